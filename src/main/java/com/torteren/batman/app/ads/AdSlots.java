/*
 * Builds, once during class initialization, every AdSlot the app uses, each pairing an identifier
 * decoded by StringDecoder with an AdType. The first static block creates the open, banner,
 * interstitial and native slots and groups them into lists. The second block reads those fields,
 * binds the per-screen top and bottom names to slots that already exist, and creates separate
 * banner middle and interstitial exit slots. Java runs static blocks in textual order, so the
 * second block must stay after the first. The fields are final, but the ArrayLists remain mutable,
 * so a change made by any caller is seen by all.
 */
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

    /**
     * Holds bannerSlot1 through bannerSlot8 in numeric order.
     */
    @NotNull
    public static final ArrayList<AdSlot> bannerSlots;
    /**
     * Drawn from interstitialSlot12 through interstitialSlot18. Index 0 is interstitialSlot12 and
     * the last index is interstitialSlot18.
     */
    @NotNull
    public static final ArrayList<AdSlot> interstitialSlotsA;
    /**
     * Index i holds interstitialSlot(i+1), covering slots 1 through 11.
     */
    @NotNull
    public static final ArrayList<AdSlot> interstitialSlotsB;
    /**
     * Its six slots are locals of the first static block, so this list is the only way to reach
     * them.
     */
    @NotNull
    public static final ArrayList<AdSlot> interstitialSlotsC;
    /**
     * Holds interstitialSlot19 through interstitialSlot26, with slot 26 placed third, between
     * slots 20 and 21.
     */
    @NotNull
    public static final ArrayList<AdSlot> interstitialSlotsD;
    /**
     * Index i holds nativeSlot(i+1), covering slots 1 through 12.
     */
    @NotNull
    public static final ArrayList<AdSlot> nativeSlotsA;
    /**
     * A one-element list holding the local nativeSlotB1.
     */
    @NotNull
    public static final ArrayList<AdSlot> nativeSlotsB;
    /**
     * A one-element list holding nativeSlot27.
     */
    @NotNull
    public static final ArrayList<AdSlot> nativeSlotsC;

    /**
     * Each banner slot is also an element of bannerSlots, so the field and the list entry are the
     * same object.
     */
    @NotNull public static final AdSlot bannerSlot1;
    @NotNull public static final AdSlot bannerSlot2;
    @NotNull public static final AdSlot bannerSlot3;
    @NotNull public static final AdSlot bannerSlot4;
    @NotNull public static final AdSlot bannerSlot5;
    @NotNull public static final AdSlot bannerSlot6;
    @NotNull public static final AdSlot bannerSlot7;
    @NotNull public static final AdSlot bannerSlot8;

    /**
     * Slots 1 to 11 belong to interstitialSlotsB, 12 to 18 to interstitialSlotsA, and 19 to 26 to
     * interstitialSlotsD.
     */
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
    /**
     * Slots 1 to 12 belong to nativeSlotsA in index order.
     */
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
    /**
     * Built in the first block but added to none of the lists, so this field is the only reference
     * to it.
     */
    @NotNull public static final AdSlot nativeSlot13;
    @NotNull public static final AdSlot nativeSlot27;
    /**
     * The only slot of AdType.Open, and it is the first slot created.
     */
    @NotNull public static final AdSlot openSlot;
    /**
     * Refers to the same object as openSlot, so the two compare equal with == and any state held
     * by the slot is shared.
     */
    @NotNull public static final AdSlot exemptSlot;

    // Slots of the function screens (BaseFunctionActivity): top and bottom are the result page's interstitial
    // and native slots of the same function, preloaded while the function runs; middle is shown in the
    // screen's ad container, exit when the function ends.
    @NotNull public static final AdSlot topNeg2099292965;
    /**
     * Each top and bottom pair uses the same number in both families. For example, topNeg105394128
     * is interstitialSlot2 and bottomNeg105394128 is nativeSlot2.
     */
    @NotNull public static final AdSlot bottomNeg2099292965;
    @NotNull public static final AdSlot topNeg1500576267;
    @NotNull public static final AdSlot bottomNeg1500576267;
    @NotNull public static final AdSlot topNeg1225981463;
    @NotNull public static final AdSlot bottomNeg1225981463;
    /**
     * Bound to interstitialSlot5, and photoBottom to nativeSlot5.
     */
    @NotNull public static final AdSlot photoTop;
    @NotNull public static final AdSlot photoBottom;
    @NotNull public static final AdSlot topNeg347109435;
    @NotNull public static final AdSlot bottomNeg347109435;
    @NotNull public static final AdSlot topNeg105394128;
    @NotNull public static final AdSlot bottomNeg105394128;
    @NotNull public static final AdSlot top735007067;
    @NotNull public static final AdSlot bottom735007067;
    @NotNull public static final AdSlot top1366275791;
    @NotNull public static final AdSlot bottom1366275791;
    @NotNull public static final AdSlot top1370596741;
    @NotNull public static final AdSlot bottom1370596741;
    @NotNull public static final AdSlot top1566201066;
    @NotNull public static final AdSlot bottom1566201066;
    @NotNull public static final AdSlot top1934780818;
    @NotNull public static final AdSlot bottom1934780818;
    /**
     * The fallback pair is interstitialSlot10 and nativeSlot10.
     */
    @NotNull public static final AdSlot defaultTop;
    @NotNull public static final AdSlot defaultBottom;
    /**
     * These banner slots are separate objects and not members of bannerSlots.
     */
    @NotNull public static final AdSlot photoCompressMiddle;
    @NotNull public static final AdSlot photoCleanMiddle;
    @NotNull public static final AdSlot middleNeg105394128;
    @NotNull public static final AdSlot middle735007067;
    @NotNull public static final AdSlot middle1366275791;
    @NotNull public static final AdSlot middle1370596741;
    @NotNull public static final AdSlot middle1934780818;
    @NotNull public static final AdSlot defaultMiddle;
    /**
     * These interstitial exit slots are separate objects in none of the lists.
     */
    @NotNull public static final AdSlot photoExit;
    @NotNull public static final AdSlot exitNeg105394128;
    @NotNull public static final AdSlot exit735007067;
    @NotNull public static final AdSlot exit1366275791;
    @NotNull public static final AdSlot exit1370596741;
    @NotNull public static final AdSlot exit1934780818;
    @NotNull public static final AdSlot defaultExit;

    static {
        // Must be assigned before the next line, because reading a static final field by its
        // simple name before it is definitely assigned does not compile.
        openSlot = new AdSlot(StringDecoder.decryptString("", ""), AdType.Open);
        exemptSlot = openSlot;

        // Each identifier is decoded during class initialization. If decryptString throws, the
        // class fails to initialize: the first access raises ExceptionInInitializerError, and
        // later accesses raise NoClassDefFoundError.
        bannerSlot1 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot2 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot3 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot4 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot5 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot6 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot7 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        bannerSlot8 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);

        // Creation order does not affect the lists, whose order is set only by the arrays passed
        // to arrayListOf.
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

        // nativeSlot13 is created here with the others, but only nativeSlot1 to nativeSlot12 go
        // into nativeSlotsA.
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
        // Reachable only through nativeSlotsB.
        AdSlot nativeSlotB1 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);

        // Must be assigned before nativeSlotsC is built at the end of this block.
        nativeSlot27 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Native);
        // arrayListOf copies the array elements into a new mutable ArrayList in array order, so
        // index 0 is bannerSlot1.
        bannerSlots = CollectionsKt.arrayListOf(new AdSlot[]{bannerSlot1, bannerSlot2, bannerSlot3, bannerSlot4, bannerSlot5, bannerSlot6, bannerSlot7, bannerSlot8});

        interstitialSlotsA = CollectionsKt.arrayListOf(new AdSlot[]{interstitialSlot12, interstitialSlot13, interstitialSlot14, interstitialSlot15, interstitialSlot16, interstitialSlot16, interstitialSlot17, interstitialSlot18});

        // Indexes line up with the numbers, so index 3 is interstitialSlot4, which the second
        // block also binds to topNeg1500576267.
        interstitialSlotsB = CollectionsKt.arrayListOf(new AdSlot[]{interstitialSlot1, interstitialSlot2, interstitialSlot3, interstitialSlot4, interstitialSlot5, interstitialSlot6, interstitialSlot7, interstitialSlot8, interstitialSlot9, interstitialSlot10, interstitialSlot11});

        // For indexes 0 to 10 this list lines up with interstitialSlotsB. Index 11, nativeSlot12,
        // has no interstitial partner in that list.
        nativeSlotsA = CollectionsKt.arrayListOf(new AdSlot[]{nativeSlot1, nativeSlot2, nativeSlot3, nativeSlot4, nativeSlot5, nativeSlot6, nativeSlot7, nativeSlot8, nativeSlot9, nativeSlot10, nativeSlot11, nativeSlot12});

        interstitialSlotsC = CollectionsKt.arrayListOf(new AdSlot[]{interstitialSlotC1, interstitialSlotC2, interstitialSlotC3, interstitialSlotC4, interstitialSlotC5, interstitialSlotC6});

        nativeSlotsB = CollectionsKt.arrayListOf(new AdSlot[]{nativeSlotB1});

        // Order is significant to anyone reading by index: index 2 is interstitialSlot26 and index
        // 3 is interstitialSlot21.
        interstitialSlotsD = CollectionsKt.arrayListOf(new AdSlot[]{interstitialSlot19, interstitialSlot20, interstitialSlot26, interstitialSlot21, interstitialSlot22, interstitialSlot23, interstitialSlot24, interstitialSlot25});

        nativeSlotsC = CollectionsKt.arrayListOf(new AdSlot[]{nativeSlot27});
    }

    static {
        // These assignments copy references to slots created in the first block, so each name and
        // its source field point to the same object.
        topNeg2099292965 = interstitialSlot11;
        bottomNeg2099292965 = nativeSlot11;
        topNeg1500576267 = interstitialSlot4;
        bottomNeg1500576267 = nativeSlot4;
        topNeg1225981463 = interstitialSlot8;
        bottomNeg1225981463 = nativeSlot8;
        photoTop = interstitialSlot5;
        photoBottom = nativeSlot5;
        topNeg347109435 = interstitialSlot7;
        bottomNeg347109435 = nativeSlot7;
        topNeg105394128 = interstitialSlot2;
        bottomNeg105394128 = nativeSlot2;
        top735007067 = interstitialSlot1;
        bottom735007067 = nativeSlot1;
        top1366275791 = interstitialSlot3;
        bottom1366275791 = nativeSlot3;
        top1370596741 = interstitialSlot6;
        bottom1370596741 = nativeSlot6;
        top1566201066 = interstitialSlot9;
        bottom1566201066 = nativeSlot9;
        // interstitialSlot12 is also the first entry of interstitialSlotsA, while nativeSlot12 is
        // the last entry of nativeSlotsA.
        top1934780818 = interstitialSlot12;
        bottom1934780818 = nativeSlot12;
        // The default pair uses index 10 of interstitialSlotsB and of nativeSlotsA.
        defaultTop = interstitialSlot10;
        defaultBottom = nativeSlot10;
        // New Banner slots, each with its own decoded identifier, unlike the top and bottom names,
        // which reuse existing slots.
        photoCompressMiddle = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        photoCleanMiddle = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        middleNeg105394128 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        middle735007067 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        middle1366275791 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        middle1370596741 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        middle1934780818 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        defaultMiddle = new AdSlot(StringDecoder.decryptString("", ""), AdType.Banner);
        // New Interstitial slots in none of the lists, so the exit names are the only references
        // to them.
        photoExit = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        exitNeg105394128 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        exit735007067 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        exit1366275791 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        exit1370596741 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        exit1934780818 = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
        defaultExit = new AdSlot(StringDecoder.decryptString("", ""), AdType.Interstitial);
    }
}
