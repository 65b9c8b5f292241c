package com.torteren.batman.app.ads;

import com.advertising.AdSlot;
import com.advertising.AdType;

import com.torteren.batman.app.StringDecoder;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Registry of the ad slot identifiers and their ordered priority lists.
 */
@Metadata
public final class AdSlots {
    @NotNull
    public static final AdSlots instance = new AdSlots();

    @NotNull
    public static final ArrayList<AdSlot> bannerSlots;
    @NotNull
    public static final ArrayList<AdSlot> interstitialSlotsA;
    @NotNull
    public static final ArrayList<AdSlot> interstitialSlotsB;
    @NotNull
    public static final ArrayList<AdSlot> interstitialSlotsC;
    @NotNull
    public static final ArrayList<AdSlot> interstitialSlotsD;
    @NotNull
    public static final ArrayList<AdSlot> nativeSlotsA;
    @NotNull
    public static final ArrayList<AdSlot> nativeSlotsB;
    @NotNull
    public static final ArrayList<AdSlot> nativeSlotsC;

    @NotNull public static final AdSlot bannerSlot1;
    @NotNull public static final AdSlot bannerSlot2;
    @NotNull public static final AdSlot bannerSlot3;
    @NotNull public static final AdSlot bannerSlot4;
    @NotNull public static final AdSlot bannerSlot5;
    @NotNull public static final AdSlot bannerSlot6;
    @NotNull public static final AdSlot bannerSlot7;
    @NotNull public static final AdSlot bannerSlot8;

    @NotNull public static final AdSlot interstitialSlot1;
    @NotNull public static final AdSlot interstitialSlot2;
    @NotNull public static final AdSlot interstitialSlot3;
    @NotNull public static final AdSlot interstitialSlot4;
    @NotNull public static final AdSlot interstitialSlot5;
    @NotNull public static final AdSlot interstitialSlot6;
    @NotNull public static final AdSlot interstitialSlot7;
    @NotNull public static final AdSlot interstitialSlot8;
    @NotNull public static final AdSlot interstitialSlot9;
    @NotNull public static final AdSlot interstitialSlot10;
    @NotNull public static final AdSlot interstitialSlot11;
    @NotNull public static final AdSlot interstitialSlot12;
    @NotNull public static final AdSlot interstitialSlot13;
    @NotNull public static final AdSlot interstitialSlot14;
    @NotNull public static final AdSlot interstitialSlot15;
    @NotNull public static final AdSlot interstitialSlot16;
    @NotNull public static final AdSlot interstitialSlot17;
    @NotNull public static final AdSlot interstitialSlot18;
    @NotNull public static final AdSlot interstitialSlot19;
    @NotNull public static final AdSlot interstitialSlot20;
    @NotNull public static final AdSlot interstitialSlot21;
    @NotNull public static final AdSlot interstitialSlot22;
    @NotNull public static final AdSlot interstitialSlot23;
    @NotNull public static final AdSlot interstitialSlot24;
    @NotNull public static final AdSlot interstitialSlot25;
    @NotNull public static final AdSlot interstitialSlot26;
    @NotNull public static final AdSlot nativeSlot1;
    @NotNull public static final AdSlot nativeSlot2;
    @NotNull public static final AdSlot nativeSlot3;
    @NotNull public static final AdSlot nativeSlot4;
    @NotNull public static final AdSlot nativeSlot5;
    @NotNull public static final AdSlot nativeSlot6;
    @NotNull public static final AdSlot nativeSlot7;
    @NotNull public static final AdSlot nativeSlot8;
    @NotNull public static final AdSlot nativeSlot9;
    @NotNull public static final AdSlot nativeSlot10;
    @NotNull public static final AdSlot nativeSlot11;
    @NotNull public static final AdSlot nativeSlot12;
    @NotNull public static final AdSlot nativeSlot13;
    @NotNull public static final AdSlot nativeSlot27;
    @NotNull public static final AdSlot openSlot;
    @NotNull public static final AdSlot exemptSlot;

    static {
        openSlot = new AdSlot(StringDecoder.decryptString("", ""), AdType.Open);
        exemptSlot = openSlot;

        bannerSlot1 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot2 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot3 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot4 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot5 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot6 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot7 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot8 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);

        interstitialSlot1 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot2 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot3 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot4 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot5 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot6 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot7 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot8 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot9 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot10 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot11 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot12 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot13 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot14 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot15 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot16 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot17 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot18 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot19 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot20 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot21 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot22 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot23 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot24 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot25 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        interstitialSlot26 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);

        nativeSlot1 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot2 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot3 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot4 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot5 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot6 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot7 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot8 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot9 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot10 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot11 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot12 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        nativeSlot13 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);

        // Slots only reachable through interstitialSlotsC and nativeSlotsB
        AdSlot interstitialSlotC1 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        AdSlot interstitialSlotC2 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        AdSlot interstitialSlotC3 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        AdSlot interstitialSlotC4 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        AdSlot interstitialSlotC5 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        AdSlot interstitialSlotC6 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        AdSlot nativeSlotB1 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);

        nativeSlot27 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        bannerSlots = CollectionsKt.arrayListOf(new AdSlot[]{bannerSlot1, bannerSlot2, bannerSlot3, bannerSlot4, bannerSlot5, bannerSlot6, bannerSlot7, bannerSlot8});

        interstitialSlotsA = CollectionsKt.arrayListOf(new AdSlot[]{interstitialSlot12, interstitialSlot13, interstitialSlot14, interstitialSlot15, interstitialSlot16, interstitialSlot16, interstitialSlot17, interstitialSlot18});

        interstitialSlotsB = CollectionsKt.arrayListOf(new AdSlot[]{interstitialSlot1, interstitialSlot2, interstitialSlot3, interstitialSlot4, interstitialSlot5, interstitialSlot6, interstitialSlot7, interstitialSlot8, interstitialSlot9, interstitialSlot10, interstitialSlot11});

        nativeSlotsA = CollectionsKt.arrayListOf(new AdSlot[]{nativeSlot1, nativeSlot2, nativeSlot3, nativeSlot4, nativeSlot5, nativeSlot6, nativeSlot7, nativeSlot8, nativeSlot9, nativeSlot10, nativeSlot11, nativeSlot12});

        interstitialSlotsC = CollectionsKt.arrayListOf(new AdSlot[]{interstitialSlotC1, interstitialSlotC2, interstitialSlotC3, interstitialSlotC4, interstitialSlotC5, interstitialSlotC6});

        nativeSlotsB = CollectionsKt.arrayListOf(new AdSlot[]{nativeSlotB1});

        interstitialSlotsD = CollectionsKt.arrayListOf(new AdSlot[]{interstitialSlot19, interstitialSlot20, interstitialSlot26, interstitialSlot21, interstitialSlot22, interstitialSlot23, interstitialSlot24, interstitialSlot25});

        nativeSlotsC = CollectionsKt.arrayListOf(new AdSlot[]{nativeSlot27});
    }
}
