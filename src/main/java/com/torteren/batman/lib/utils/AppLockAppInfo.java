package com.torteren.batman.lib.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * Holds one app's display data and its locked, hidden and white flags. Identity depends only on
 * packageName. Pinyin keys are derived from app names through PinyinHelper.
 */
public class AppLockAppInfo {
    public Drawable icon ;
    public String appName;
    public String packageName;
    public boolean isLocked;
    public boolean isHidden;
    public boolean isWhite;

    /**
     * Converts the name to pinyin and strips whitespace and the U+200E and U+200F direction marks.
     * Returns the first character in its original case if it is an ASCII letter, otherwise "#"; a
     * name whose key starts with a digit gives "#".
     */
    public static String getFirstLetter(String appName) {
        char s;
        String pinYin = PinyinHelper.getInstance().toPinyin(appName);
        pinYin = pinYin.replaceAll("\\s", "").replaceAll("\\u200E", "")
                .replaceAll("\\u200F", "");
        if (pinYin != null && pinYin.length() > 0) {
            char[] charArray = pinYin.toCharArray();
            s = charArray[0];
        } else {
            // 0 lies outside both letter ranges, so an empty key yields "#".
            s = 0;
        }
        if (!((s >= 'A' && s <= 'Z') || (s >= 'a' && s <= 'z'))) {
            return "#";
        }
        return new String(new char[]{s});
    }

    /**
     * Produces the same cleaned pinyin key as getFirstLetter, kept whole.
     */
    public static String normalize(String appName) {
        String key = PinyinHelper.getInstance().toPinyin(appName);
        return key.replaceAll("\\s", "").replaceAll("\\u200E", "")
                .replaceAll("\\u200F", "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof AppLockAppInfo)) return false;
        if (this == obj)
            return true;
        AppLockAppInfo other = (AppLockAppInfo) obj;
        // Entries with the same packageName are equal whatever their other fields, and two null
        // package names also count as equal.
        return TextUtils.equals(this.packageName, other.packageName);
    }

    @Override
    public final int hashCode() {
        // A null packageName hashes like "", which keeps hashCode consistent with equals.
        String safeStr = packageName;
        if (safeStr == null) safeStr = "";
        return safeStr.hashCode();
    }

    @Override
    public final String toString() {
        return "AppLockAppInfo{" +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", isWhite=" + isWhite +
                '}';
    }

}
