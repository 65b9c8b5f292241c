/*
 * Publishes a fixed, ordered list of eighteen feature key strings through a singleton holder.
 * @Keep stops code shrinking from removing or renaming the class, and getFeatureKeys hands out
 * that list.
 */
package com.torteren.batman.lib;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
public final class FeatureRegistry {
    @NonNull
    public static final FeatureRegistry INSTANCE = new FeatureRegistry();

    /**
     * Built once by Kotlin's listOf from the array, so the order follows the array, ending with
     * empty_folder_clean.
     */
    @NonNull
    public static final List<String> featureNames = CollectionsKt.listOf(new String[]{
            "junk_clean",       // 垃圾清理
            "duplicate_file",   // 重复文件
            "big_file",         // 大文件
            "video_clean",      // 视频清理
            "whatsapp",         // WhatsApp
            "photo_clean",      // 照片清理
            "similar_photo_clean",      // 相似照片
            "screenshot_clean",         // 截图清理
            "blur_photo_clean",         // 模糊照片
            "photo_compress",           // 照片压缩
            "residual",
            "uninstall_package",        // 卸载软件
            "calculator",               // 计算器
            "flashlight",               // 手电筒
            "led_light",                // LED 灯
            "bmi",                      // BMI 计算器
            "unit_converter",           // 单位换算器
        "empty_folder_clean"});

    /**
     * Returns the same static list instance on every call, not a copy.
     */
    @NonNull
    public static List<String> getFeatureKeys() {
        return featureNames;
    }
}
