/*
 * Sends analytics events through the StatisticsReporter singleton. The dialog methods take a
 * BaseFunctionActivity and send its function type, titleText and source, with one action key per
 * reportInfo method; the named report methods only forward to those. reportKnownAction filters
 * against the static knownActions list, while reportAction sends with no filter. normalize folds
 * two input values into one.
 */
package com.torteren.batman.app.tool;

import android.text.TextUtils;

import androidx.media3.common.v0_2;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.clean.ui.BaseFunctionActivity;

import java.util.ArrayList;

import app.analytics.StatisticsReporter;

/**
 * Centralized statistics reporting to reduce code duplication.
 */
public class StatsReporter {

    /**
     * Filled once in the static block with nine entries; the capacity of 6 only sizes the first
     * array, and the list grows as needed.
     */
    public static final ArrayList<String> knownActions = new ArrayList<>(6);

    static {
        knownActions.add(StringDecoder.decryptString("", ""));
        knownActions.add(StringDecoder.decryptString("", ""));
        knownActions.add(StringDecoder.decryptString("", ""));
        knownActions.add(StringDecoder.decryptString("", ""));
        knownActions.add(StringDecoder.decryptString("", ""));
        knownActions.add(StringDecoder.decryptString("", ""));
        knownActions.add(StringDecoder.decryptString("", ""));
        knownActions.add(StringDecoder.decryptString("", ""));
        knownActions.add(StringDecoder.decryptString("", ""));
    }

    /**
     * Picks one of two reporting routes by whether category is null or empty, and only the
     * non-empty route passes category as the last value.
     */
    public static void reportEvent(String value, String category) {
        if (TextUtils.isEmpty(category)) {
            // Hands the reporter, a StringDecoder key and value to a helper, with no category.
            com.applovin.mediation.adapters.a_2.v("", "", StatisticsReporter.getInstance(),
                    StringDecoder.decryptString("", ""), value);
        } else {
            StatisticsReporter.getInstance().trackEventWithValues(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    value, category);
        }
    }

    /**
     * The boolean picks the route: false sends no value, and true sends value through the same
     * helper as reportEvent's empty-category case.
     */
    public static void reportToggle(String value, boolean category) {
        if (!category) {
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""));
        } else {
            com.applovin.mediation.adapters.a_2.v("", "", StatisticsReporter.getInstance(),
                    StringDecoder.decryptString("", ""), value);
        }
    }

    /**
     * Returns a fixed replacement when value equals either of two StringDecoder strings, otherwise
     * value unchanged; TextUtils.equals accepts a null value without throwing.
     */
    public static String normalize(String value) {
        if (TextUtils.equals(value, StringDecoder.decryptString("", ""))
                || TextUtils.equals(value, StringDecoder.decryptString("", ""))) {
            return StringDecoder.decryptString("", "");
        }
        return value;
    }

    /* Other names callers use for the reports below: the exit dialog's stay (First), leave (Second) and
       showing (Third), the clean confirmed (Fourth), the clean dialog's closing (Fifth), the detail dialog's
       closing (Seventh) and showing (Ninth). */
    public static String formatSource(String value) { return normalize(value); }

    /**
     * Each alias sends exactly the event of the reportInfo method it calls, so three aliases share
     * First, three share Second and three share Third.
     */
    public static void reportDialogCancel(BaseFunctionActivity b) { reportInfoFirst(b); }

    public static void reportDialogClose(BaseFunctionActivity b) { reportInfoFirst(b); }

    public static void reportCleanDialogDismissed(BaseFunctionActivity b) { reportInfoFirst(b); }

    public static void reportDialogConfirm(BaseFunctionActivity b) { reportInfoSecond(b); }

    public static void reportDialogHome(BaseFunctionActivity b) { reportInfoSecond(b); }

    public static void reportCleanDialogExit(BaseFunctionActivity b) { reportInfoSecond(b); }

    public static void reportDialogShow(BaseFunctionActivity b) { reportInfoThird(b); }

    public static void reportExitDialog(BaseFunctionActivity b) { reportInfoThird(b); }

    public static void reportInfoQuit(BaseFunctionActivity b) { reportInfoThird(b); }

    /**
     * Fourth, Fifth, Seventh and Ninth each have a single alias here.
     */
    public static void reportCleanConfirmed(BaseFunctionActivity b) { reportInfoFourth(b); }

    public static void reportScanDialogDismissed(BaseFunctionActivity b) { reportInfoFifth(b); }

    public static void reportPendingDialogDismissed(BaseFunctionActivity b) { reportInfoSeventh(b); }

    public static void reportDetailDialog(BaseFunctionActivity b) { reportInfoNinth(b); }

    /**
     * All reportInfo methods send the same four-part event of function type, action key, titleText
     * and source, and only the StringDecoder action key differs, so changing one key changes every
     * alias routed to it.
     */
    public static void reportInfoFirst(BaseFunctionActivity b) {
        StatisticsReporter.getInstance().trackEventWithValues(
                b.getFunctionType(),
                StringDecoder.decryptString("", ""),
                b.titleText, b.source);
    }

    public static void reportInfoSecond(BaseFunctionActivity b) {
        StatisticsReporter.getInstance().trackEventWithValues(
                b.getFunctionType(),
                StringDecoder.decryptString("", ""),
                b.titleText, b.source);
    }

    public static void reportInfoThird(BaseFunctionActivity b) {
        StatisticsReporter.getInstance().trackEventWithValues(
                b.getFunctionType(),
                StringDecoder.decryptString("", ""),
                b.titleText, b.source);
    }

    public static void reportInfoFourth(BaseFunctionActivity b) {
        StatisticsReporter.getInstance().trackEventWithValues(
                b.getFunctionType(),
                StringDecoder.decryptString("", ""),
                b.titleText, b.source);
    }

    public static void reportInfoFifth(BaseFunctionActivity b) {
        StatisticsReporter.getInstance().trackEventWithValues(
                b.getFunctionType(),
                StringDecoder.decryptString("", ""),
                b.titleText, b.source);
    }

    public static void reportInfoSixth(BaseFunctionActivity b) {
        StatisticsReporter.getInstance().trackEventWithValues(
                b.getFunctionType(),
                StringDecoder.decryptString("", ""),
                b.titleText, b.source);
    }

    public static void reportInfoSeventh(BaseFunctionActivity b) {
        StatisticsReporter.getInstance().trackEventWithValues(
                b.getFunctionType(),
                StringDecoder.decryptString("", ""),
                b.titleText, b.source);
    }

    public static void reportInfoEighth(BaseFunctionActivity b) {
        StatisticsReporter.getInstance().trackEventWithValues(
                b.getFunctionType(),
                StringDecoder.decryptString("", ""),
                b.titleText, b.source);
    }

    public static void reportInfoNinth(BaseFunctionActivity b) {
        StatisticsReporter.getInstance().trackEventWithValues(
                b.getFunctionType(),
                StringDecoder.decryptString("", ""),
                b.titleText, b.source);
    }

    /**
     * Reports only actions found in knownActions; any other action returns without an event. The
     * event uses the action itself as its first value, with from and categroy in the last two
     * slots.
     */
    public static void reportKnownAction(String from, String action, String categroy) {
        if (!knownActions.contains(action)) {
            return;
        }
        StatisticsReporter.getInstance().trackEventWithValues(
                action,
                StringDecoder.decryptString("", ""),
                from, categroy);
    }

    /**
     * Same event shape as reportKnownAction but with no knownActions filter, and with time in the
     * last slot.
     */
    public static void reportAction(String from, String action, String time) {
        StatisticsReporter.getInstance().trackEventWithValues(
                action,
                StringDecoder.decryptString("", ""),
                from, time);
    }

}
