/*
 * Fills two lookup tables once, when the class loads, from a flat list of extension and type
 * pairs.
 */
package com.torteren.batman.lib.utils;

import java.util.HashMap;

/** MIME types of the common file extensions (lower case, without the dot), and the reverse. */
public class MimeTypes {
    /**
     * Extension to MIME type. get returns null for an extension that is not listed.
     */
    public static final HashMap<String, String> mimeTypes = new HashMap<>();
    /**
     * MIME type to one extension, the first one listed for that type.
     */
    public static final HashMap<String, String> extensions = new HashMap<>();

    static {
        // Even indexes hold extensions and odd indexes hold their types, so the length must stay
        // even or pairs[i + 1] fails during class loading.
        String[] pairs = {
                "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "webp", "image/webp", "bmp", "image/bmp", "heic", "image/heic",
                "mp4", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska", "webm", "video/webm",
                "avi", "video/x-msvideo", "mov", "video/quicktime",
                "mp3", "audio/mpeg", "m4a", "audio/mp4", "aac", "audio/aac", "wav", "audio/x-wav",
                "ogg", "audio/ogg", "amr", "audio/amr", "flac", "audio/flac",
                "txt", "text/plain", "log", "text/plain", "html", "text/html", "htm", "text/html",
                "xml", "text/xml", "json", "application/json", "pdf", "application/pdf",
                "doc", "application/msword", "xls", "application/vnd.ms-excel",
                "ppt", "application/vnd.ms-powerpoint",
                "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "zip", "application/zip", "rar", "application/x-rar-compressed",
                "apk", "application/vnd.android.package-archive",
        };
        // Stepping by 2 reads one pair per pass: i = 0 gives "jpg" and "image/jpeg".
        for (int i = 0; i < pairs.length; i += 2) {
            mimeTypes.put(pairs[i], pairs[i + 1]);
            // When several extensions share a type, the first one wins. "txt" comes before "log",
            // so text/plain maps back to "txt". Likewise "jpeg" maps to "image/jpeg", but
            // "image/jpeg" maps back to "jpg".
            if (!extensions.containsKey(pairs[i + 1])) {
                extensions.put(pairs[i + 1], pairs[i]);
            }
        }
    }
}
