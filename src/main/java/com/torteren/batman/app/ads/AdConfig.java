/*
 * Holds ad display settings parsed from JSON: a height and a position, three nullable priority
 * lists of AdInfo, and the interval settings. Callers read values through getters, and after
 * parsing they can replace the lists and restore some defaults with the setters and reset methods.
 * Several getters change the raw value: getStopInterval replaces zero, and the interval getters
 * widen int to long.
 */
package com.torteren.batman.app.ads;

import java.util.List;

import kotlin.Metadata;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Ad configuration model.
 *
 * <p>Fields are mapped from the snake_case JSON keys given in the
 * {@link SerializedName} annotations. Field initializers supply the values
 * used when a key is missing.
 */
@Metadata
public final class AdConfig {
    @SerializedName("height")
    private int height = 190;
    @SerializedName("position")
    private int position = -1;
    @SerializedName("new_open")
    private int newOpen = 0;
    @SerializedName("new_user_avoid_time")
    private int newUserAvoidTime;

    /**
     * Stays null when the key is absent or null in the JSON, and the getters return it unchanged,
     * so every caller must check for null.
     */
    @Nullable
    @SerializedName("ad_priority")
    private List<AdInfo> adPriority;

    @Nullable
    @SerializedName("ad_priority_media")
    private List<AdInfo> adPriorityMedia;

    @Nullable
    @SerializedName("ad_priority_organic")
    private List<AdInfo> adPriorityOrganic;

    @SerializedName("show_interval")
    private int showInterval;
    @SerializedName("show_interval_organic")
    private int showIntervalOrganic = 120;
    @SerializedName("show_interval_media")
    private int showIntervalMedia;
    @SerializedName("stop_interval") private int stopInterval = 4;
    
    /**
     * Zero is mapped to 4, so the value is 4 whether the key is missing or sent as 0; for example
     * 7 returns 7, and a negative value passes through unchanged.
     */
    public final int getStopInterval() {
        return stopInterval == 0 ? 4 : stopInterval;
    }

    public final int getPosition() {
        return position;
    }

    @Nullable
    public final List<AdInfo> getAdPriority() {
        return adPriority;
    }

    @Nullable
    public final List<AdInfo> getAdPriorityOrganic() {
        return adPriorityOrganic;
    }

    @Nullable
    public final List<AdInfo> getAdPriorityMedia() {
        return adPriorityMedia;
    }

    /**
     * Widens the stored int to long with no unit conversion.
     */
    public final long getShowInterval() {
        return showInterval;
    }

    public final long getShowIntervalOrganic() {
        return showIntervalOrganic;
    }

    public final long getNewUserAvoidTime() {
        return newUserAvoidTime;
    }

    public final long getShowIntervalMedia() {
        return showIntervalMedia;
    }

    public final int getNewOpen() {
        return newOpen;
    }

    public final void setNewOpen(int newOpen) {
        this.newOpen = newOpen;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAdPriority.
     */
    public final void setAdPriority(@Nullable List<AdInfo> list) {
        this.adPriority = list;
    }

    public final void setAdPriorityOrganic(@Nullable List<AdInfo> list) {
        this.adPriorityOrganic = list;
    }

    public final void setAdPriorityMedia(@Nullable List<AdInfo> list) {
        this.adPriorityMedia = list;
    }

    /**
     * Restores the same value as the field initializer.
     */
    public final void resetHeight() {
        this.height = 190;
    }

    public final void resetPosition() {
        this.position = 1;
    }

    /**
     * Restores the same 120 that a missing show_interval_organic key yields.
     */
    public final void resetShowIntervalOrganic() {
        this.showIntervalOrganic = 120;
    }
}
