/*
 * Resolves Android layout resource ids to generated ViewDataBinding objects for the androidx data
 * binding framework, and resolves tag strings back to layout ids. getDataBinder turns an R.layout
 * id into a dense index from 1 to 107 through layoutIdToIndex and rejects an untagged view. It
 * then picks a block with (index - 1) / 50: blocks 0 and 2 are switched inline, and block 1 is
 * handed to createBindingForLayoutRange. In each case the view tag must equal a String from
 * StringDecoder.decryptString, or an IllegalArgumentException is thrown; a match constructs that
 * layout's binding class. getLayoutId answers the reverse question from LayoutNameLookup.nameToId,
 * whose chain of e_2.a calls runs on first use, and collectDependencies names two further mappers.
 */
package com.torteren.batman.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mbridge.msdk.video.bt.component.e_2;

import app.databinding.AnimatedCardBinding;
import app.databinding.AppItemBinding;
import app.databinding.BottomNavBindingImpl;
import app.databinding.ButtonBarBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardRowBinding;
import app.databinding.CheckItemBinding2;
import app.databinding.CheckItemBinding3;
import app.databinding.CheckItemBinding4;
import app.databinding.CheckItemBinding5;
import app.databinding.CheckItemBindingImpl;
import app.databinding.CheckRowBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.ClusterCardBinding;
import app.databinding.ConstraintCardBinding;
import app.databinding.DeleteListBinding;
import app.databinding.DetailPanelBinding;
import app.databinding.DetailPanelBinding2;
import app.databinding.DetailScrollBinding;
import app.databinding.EmptyRecyclerBinding;
import app.databinding.ExpandableBinding;
import app.databinding.FrameBinding;
import app.databinding.FrameContentBinding;
import app.databinding.FrameHolderBinding;
import app.databinding.FrameImageBinding;
import app.databinding.FrameListBindingImpl;
import app.databinding.IconTextBinding;
import app.databinding.IconTextBinding2;
import app.databinding.IconTextItemBinding;
import app.databinding.ImageCheckItemBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.ImageTextItemBinding2;
import app.databinding.ImageTextRowBinding;
import app.databinding.IncludedLayoutBinding;
import app.databinding.InfoRowBinding;
import databinding.Layout12Binding;
import databinding.SwitchRecyclerBinding;
import databinding.Layout26Binding;
import databinding.Layout33Binding;
import databinding.Layout39Binding;
import databinding.Layout41Binding;
import databinding.Layout45Binding;
import databinding.Layout46Binding;
import databinding.Layout51Binding;
import databinding.Layout52Binding;
import databinding.Layout54Binding;
import databinding.Layout55Binding;
import databinding.Layout58Binding;
import databinding.Layout59Binding;
import databinding.Layout6Binding;
import databinding.Layout63Binding;
import databinding.Layout65Binding;
import databinding.Layout71Binding;
import databinding.Layout72Binding;
import databinding.Layout77Binding;
import databinding.Layout78Binding;
import databinding.Layout84Binding;
import databinding.Layout85Binding;
import databinding.Layout90Binding;
import databinding.Layout91Binding;
import databinding.Layout97Binding;
import databinding.Layout98Binding;
import databinding.Layout103Binding;
import app.databinding.LottieBindingImpl;
import app.databinding.LottieCardBinding;
import app.databinding.LottieItemBinding;
import app.databinding.LottieOnlyBinding;
import app.databinding.ListBindingImpl;
import app.databinding.ListScreenBinding;
import app.databinding.MainContentBinding2;
import app.databinding.MainContentBindingImpl;
import app.databinding.MainPanelBinding;
import app.databinding.MainScanBinding;
import app.databinding.MainScreenBinding;
import app.databinding.NestedScrollRecyclerBinding;
import app.databinding.PagerHostBinding;
import app.databinding.PagerLayoutBinding;
import app.databinding.ProgressItemBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerItemBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.RunningProcessBinding;
import app.databinding.ScanCardBinding;
import app.databinding.ScanResultBinding2;
import app.databinding.ScanResultFullBinding;
import app.databinding.ScanToolbarBinding;
import app.databinding.ScrollDetailBinding;
import app.databinding.SettingsScrollBinding;
import app.databinding.ShapeButtonBinding;
import app.databinding.ShapeImageBinding;
import app.databinding.ShapeImageBinding2;
import app.databinding.SimpleLayoutBinding;
import app.databinding.SingleIncludeBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SortItemBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TextImageItemBinding;
import app.databinding.TextLinearBinding;
import app.databinding.TextTripletBinding;
import app.databinding.TitleBarBinding;
import app.databinding.TitledItemBinding;
import app.databinding.TwoItemBinding;
import app.databinding.TwoTextBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.torteren.scan.clean.batman.R;

/**
 * Instances hold no fields. Both getDataBinder overloads and getLayoutId read only the static
 * tables declared below, so any number of instances behave identically and share one lookup state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The LAYOUT_* constants are dense indices from 1 to 107, not resource ids. R.layout values
     * are large generated ints, so layoutIdToIndex converts them to these small numbers, and the
     * switch statements and the (index - 1) / 50 block split depend on them. Zero is never
     * assigned because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0
     * as an unknown layout.
     */
    private static final int LAYOUT_A2 = 1;

    private static final int LAYOUT_A3 = 2;

    private static final int LAYOUT_A4 = 3;

    private static final int LAYOUT_A5 = 4;

    private static final int LAYOUT_A6 = 5;

    private static final int LAYOUT_A7 = 6;

    private static final int LAYOUT_A8 = 7;

    private static final int LAYOUT_A9 = 8;

    /**
     * The underscore name follows A9 and takes 9, so the index sequence stays gap-free even where
     * names look irregular.
     */
    private static final int LAYOUT_A_ = 9;

    private static final int LAYOUT_AA = 10;

    private static final int LAYOUT_AB = 11;

    private static final int LAYOUT_AC = 12;

    private static final int LAYOUT_AD = 13;

    private static final int LAYOUT_AE = 14;

    private static final int LAYOUT_AF = 15;

    private static final int LAYOUT_AG = 16;

    private static final int LAYOUT_AH = 17;

    private static final int LAYOUT_AI = 18;

    private static final int LAYOUT_AJ = 19;

    private static final int LAYOUT_AK = 20;

    private static final int LAYOUT_AL = 21;

    private static final int LAYOUT_AM = 22;

    private static final int LAYOUT_AN = 23;

    private static final int LAYOUT_AO = 24;

    private static final int LAYOUT_AP = 25;

    private static final int LAYOUT_AQ = 26;

    private static final int LAYOUT_AR = 27;

    private static final int LAYOUT_AS = 28;

    private static final int LAYOUT_AT = 29;

    private static final int LAYOUT_AU = 30;

    private static final int LAYOUT_AV = 31;

    private static final int LAYOUT_AW = 32;

    private static final int LAYOUT_AX = 33;

    private static final int LAYOUT_AY = 34;

    private static final int LAYOUT_AZ = 35;

    private static final int LAYOUT_B0 = 36;

    private static final int LAYOUT_B1 = 37;

    private static final int LAYOUT_B2 = 38;

    private static final int LAYOUT_B3 = 39;

    private static final int LAYOUT_B4 = 40;

    /**
     * The names jump from B4 to BV, but the value continues at 41 right after LAYOUT_B4 = 40. Only
     * the numbers matter to the switches. A gap or a duplicate here would send a layout to the
     * wrong case or block.
     */
    private static final int LAYOUT_BV = 41;

    private static final int LAYOUT_BW = 42;

    private static final int LAYOUT_BX = 43;

    private static final int LAYOUT_BY = 44;

    private static final int LAYOUT_C0 = 45;

    private static final int LAYOUT_C1 = 46;

    private static final int LAYOUT_C2 = 47;

    private static final int LAYOUT_C3 = 48;

    private static final int LAYOUT_C4 = 49;

    /**
     * Index 50 is the last value in block 0: (50 - 1) / 50 = 0, so it is switched inline in
     * getDataBinder.
     */
    private static final int LAYOUT_C5 = 50;

    /**
     * Index 51 begins block 1: (51 - 1) / 50 = 1. This index and every one up to 100 are built by
     * createBindingForLayoutRange rather than inline.
     */
    private static final int LAYOUT_C6 = 51;

    private static final int LAYOUT_C7 = 52;

    private static final int LAYOUT_C8 = 53;

    private static final int LAYOUT_C9 = 54;

    private static final int LAYOUT_C_ = 55;

    private static final int LAYOUT_CA = 56;

    /**
     * The name skips from CA to CE while the value only moves from 56 to 57.
     */
    private static final int LAYOUT_CE = 57;

    private static final int LAYOUT_CF = 58;

    private static final int LAYOUT_CG = 59;

    private static final int LAYOUT_CH = 60;

    private static final int LAYOUT_CI = 61;

    private static final int LAYOUT_CL = 62;

    private static final int LAYOUT_CP = 63;

    private static final int LAYOUT_CQ = 64;

    private static final int LAYOUT_CR = 65;

    private static final int LAYOUT_CS = 66;

    private static final int LAYOUT_CT = 67;

    private static final int LAYOUT_CU = 68;

    private static final int LAYOUT_CV = 69;

    private static final int LAYOUT_CW = 70;

    private static final int LAYOUT_CX = 71;

    private static final int LAYOUT_CY = 72;

    private static final int LAYOUT_CZ = 73;

    private static final int LAYOUT_D0 = 74;

    private static final int LAYOUT_D1 = 75;

    private static final int LAYOUT_D2 = 76;

    private static final int LAYOUT_D3 = 77;

    private static final int LAYOUT_D4 = 78;

    private static final int LAYOUT_D5 = 79;

    private static final int LAYOUT_D6 = 80;

    private static final int LAYOUT_D7 = 81;

    private static final int LAYOUT_D8 = 82;

    private static final int LAYOUT_D9 = 83;

    private static final int LAYOUT_DB = 84;

    private static final int LAYOUT_DC = 85;

    private static final int LAYOUT_DD = 86;

    private static final int LAYOUT_DE = 87;

    private static final int LAYOUT_DH = 88;

    private static final int LAYOUT_DK = 89;

    private static final int LAYOUT_DL = 90;

    private static final int LAYOUT_DM = 91;

    private static final int LAYOUT_DN = 92;

    private static final int LAYOUT_DP = 93;

    /**
     * The names change from the D series to H3, but the index stays contiguous at 94, right after
     * LAYOUT_DP = 93.
     */
    private static final int LAYOUT_H3 = 94;

    private static final int LAYOUT_H4 = 95;

    private static final int LAYOUT_H5 = 96;

    private static final int LAYOUT_H6 = 97;

    private static final int LAYOUT_H7 = 98;

    private static final int LAYOUT_H9 = 99;

    /**
     * Index 100 is the last value in block 1, since (100 - 1) / 50 = 1.
     */
    private static final int LAYOUT_H_ = 100;

    /**
     * Index 101 starts block 2: (101 - 1) / 50 = 2. It is handled by the third inline switch in
     * getDataBinder.
     */
    private static final int LAYOUT_HA = 101;

    private static final int LAYOUT_HC = 102;

    private static final int LAYOUT_HD = 103;

    private static final int LAYOUT_HE = 104;

    /**
     * Index 105 is the only layout the View[] overload of getDataBinder recognises. Its binding is
     * built from a view array even on the single-view path.
     */
    private static final int LAYOUT_HF = 105;

    private static final int LAYOUT_HG = 106;

    /**
     * Index 107 is the highest and equals the capacity of 107 given to layoutIdToIndex and
     * LayoutNameLookup.nameToId. Registering another layout would take constant 108, a put in the
     * block below, a case in the block for (108 - 1) / 50 = 2, and a step in the LayoutNameLookup
     * chain.
     */
    private static final int LAYOUT_HH = 107;

    /**
     * Maps an R.layout id to its LAYOUT_* index. SparseIntArray.get(key) yields 0 for an id that
     * was never put, which is how getDataBinder recognises layouts it does not own. The argument
     * 107 is the initial capacity and equals the number of puts below, so the arrays need not grow
     * during static initialisation.
     */
    public static final SparseIntArray layoutIdToIndex =
            new SparseIntArray(107);

    static {
        // Entries go in index order. SparseIntArray keeps its keys sorted and searches them by
        // bisection, so lookups stay logarithmic whatever the numeric order of the resource ids.
        // Each LAYOUT_* value must be paired with its own R.layout id here. Pairing a constant
        // with another id would make getDataBinder construct the wrong binding class for that
        // layout.
        layoutIdToIndex.put(R.layout.a2, LAYOUT_A2);
        layoutIdToIndex.put(R.layout.a3, LAYOUT_A3);
        layoutIdToIndex.put(R.layout.a4, LAYOUT_A4);
        layoutIdToIndex.put(R.layout.a5, LAYOUT_A5);
        layoutIdToIndex.put(R.layout.a6, LAYOUT_A6);
        layoutIdToIndex.put(R.layout.a7, LAYOUT_A7);
        layoutIdToIndex.put(R.layout.a8, LAYOUT_A8);
        layoutIdToIndex.put(R.layout.a9, LAYOUT_A9);
        layoutIdToIndex.put(R.layout.a_, LAYOUT_A_);
        layoutIdToIndex.put(R.layout.aa, LAYOUT_AA);
        layoutIdToIndex.put(R.layout.ab, LAYOUT_AB);
        layoutIdToIndex.put(R.layout.ac, LAYOUT_AC);
        layoutIdToIndex.put(R.layout.ad, LAYOUT_AD);
        layoutIdToIndex.put(R.layout.ae, LAYOUT_AE);
        layoutIdToIndex.put(R.layout.af, LAYOUT_AF);
        layoutIdToIndex.put(R.layout.ag, LAYOUT_AG);
        layoutIdToIndex.put(R.layout.ah, LAYOUT_AH);
        layoutIdToIndex.put(R.layout.ai, LAYOUT_AI);
        layoutIdToIndex.put(R.layout.aj, LAYOUT_AJ);
        layoutIdToIndex.put(R.layout.ak, LAYOUT_AK);
        layoutIdToIndex.put(R.layout.al, LAYOUT_AL);
        layoutIdToIndex.put(R.layout.am, LAYOUT_AM);
        layoutIdToIndex.put(R.layout.an, LAYOUT_AN);
        layoutIdToIndex.put(R.layout.ao, LAYOUT_AO);
        layoutIdToIndex.put(R.layout.ap, LAYOUT_AP);
        layoutIdToIndex.put(R.layout.aq, LAYOUT_AQ);
        layoutIdToIndex.put(R.layout.ar, LAYOUT_AR);
        layoutIdToIndex.put(R.layout.as, LAYOUT_AS);
        layoutIdToIndex.put(R.layout.at, LAYOUT_AT);
        layoutIdToIndex.put(R.layout.au, LAYOUT_AU);
        layoutIdToIndex.put(R.layout.av, LAYOUT_AV);
        layoutIdToIndex.put(R.layout.aw, LAYOUT_AW);
        layoutIdToIndex.put(R.layout.ax, LAYOUT_AX);
        layoutIdToIndex.put(R.layout.ay, LAYOUT_AY);
        layoutIdToIndex.put(R.layout.az, LAYOUT_AZ);
        layoutIdToIndex.put(R.layout.b0, LAYOUT_B0);
        layoutIdToIndex.put(R.layout.b1, LAYOUT_B1);
        layoutIdToIndex.put(R.layout.b2, LAYOUT_B2);
        layoutIdToIndex.put(R.layout.b3, LAYOUT_B3);
        layoutIdToIndex.put(R.layout.b4, LAYOUT_B4);
        layoutIdToIndex.put(R.layout.bv, LAYOUT_BV);
        layoutIdToIndex.put(R.layout.bw, LAYOUT_BW);
        layoutIdToIndex.put(R.layout.bx, LAYOUT_BX);
        layoutIdToIndex.put(R.layout.by, LAYOUT_BY);
        layoutIdToIndex.put(R.layout.c0, LAYOUT_C0);
        layoutIdToIndex.put(R.layout.c1, LAYOUT_C1);
        layoutIdToIndex.put(R.layout.c2, LAYOUT_C2);
        layoutIdToIndex.put(R.layout.c3, LAYOUT_C3);
        layoutIdToIndex.put(R.layout.c4, LAYOUT_C4);
        layoutIdToIndex.put(R.layout.c5, LAYOUT_C5);
        layoutIdToIndex.put(R.layout.c6, LAYOUT_C6);
        layoutIdToIndex.put(R.layout.c7, LAYOUT_C7);
        layoutIdToIndex.put(R.layout.c8, LAYOUT_C8);
        layoutIdToIndex.put(R.layout.c9, LAYOUT_C9);
        layoutIdToIndex.put(R.layout.c_, LAYOUT_C_);
        layoutIdToIndex.put(R.layout.ca, LAYOUT_CA);
        layoutIdToIndex.put(R.layout.ce, LAYOUT_CE);
        layoutIdToIndex.put(R.layout.cf, LAYOUT_CF);
        layoutIdToIndex.put(R.layout.cg, LAYOUT_CG);
        layoutIdToIndex.put(R.layout.ch, LAYOUT_CH);
        layoutIdToIndex.put(R.layout.ci, LAYOUT_CI);
        layoutIdToIndex.put(R.layout.cl, LAYOUT_CL);
        layoutIdToIndex.put(R.layout.cp, LAYOUT_CP);
        layoutIdToIndex.put(R.layout.cq, LAYOUT_CQ);
        layoutIdToIndex.put(R.layout.cr, LAYOUT_CR);
        layoutIdToIndex.put(R.layout.cs, LAYOUT_CS);
        layoutIdToIndex.put(R.layout.ct, LAYOUT_CT);
        layoutIdToIndex.put(R.layout.cu, LAYOUT_CU);
        layoutIdToIndex.put(R.layout.cv, LAYOUT_CV);
        layoutIdToIndex.put(R.layout.cw, LAYOUT_CW);
        layoutIdToIndex.put(R.layout.cx, LAYOUT_CX);
        layoutIdToIndex.put(R.layout.cy, LAYOUT_CY);
        layoutIdToIndex.put(R.layout.cz, LAYOUT_CZ);
        layoutIdToIndex.put(R.layout.d0, LAYOUT_D0);
        layoutIdToIndex.put(R.layout.d1, LAYOUT_D1);
        layoutIdToIndex.put(R.layout.d2, LAYOUT_D2);
        layoutIdToIndex.put(R.layout.d3, LAYOUT_D3);
        layoutIdToIndex.put(R.layout.d4, LAYOUT_D4);
        layoutIdToIndex.put(R.layout.d5, LAYOUT_D5);
        layoutIdToIndex.put(R.layout.d6, LAYOUT_D6);
        layoutIdToIndex.put(R.layout.d7, LAYOUT_D7);
        layoutIdToIndex.put(R.layout.d8, LAYOUT_D8);
        layoutIdToIndex.put(R.layout.d9, LAYOUT_D9);
        layoutIdToIndex.put(R.layout.db, LAYOUT_DB);
        layoutIdToIndex.put(R.layout.dc, LAYOUT_DC);
        layoutIdToIndex.put(R.layout.dd, LAYOUT_DD);
        layoutIdToIndex.put(R.layout.de, LAYOUT_DE);
        layoutIdToIndex.put(R.layout.dh, LAYOUT_DH);
        layoutIdToIndex.put(R.layout.dk, LAYOUT_DK);
        layoutIdToIndex.put(R.layout.dl, LAYOUT_DL);
        layoutIdToIndex.put(R.layout.dm, LAYOUT_DM);
        layoutIdToIndex.put(R.layout.dn, LAYOUT_DN);
        layoutIdToIndex.put(R.layout.dp, LAYOUT_DP);
        layoutIdToIndex.put(R.layout.h3, LAYOUT_H3);
        layoutIdToIndex.put(R.layout.h4, LAYOUT_H4);
        layoutIdToIndex.put(R.layout.h5, LAYOUT_H5);
        layoutIdToIndex.put(R.layout.h6, LAYOUT_H6);
        layoutIdToIndex.put(R.layout.h7, LAYOUT_H7);
        layoutIdToIndex.put(R.layout.h9, LAYOUT_H9);
        layoutIdToIndex.put(R.layout.h_, LAYOUT_H_);
        layoutIdToIndex.put(R.layout.ha, LAYOUT_HA);
        layoutIdToIndex.put(R.layout.hc, LAYOUT_HC);
        layoutIdToIndex.put(R.layout.hd, LAYOUT_HD);
        layoutIdToIndex.put(R.layout.he, LAYOUT_HE);
        layoutIdToIndex.put(R.layout.hf, LAYOUT_HF);
        layoutIdToIndex.put(R.layout.hg, LAYOUT_HG);
        // This is the last of 107 puts. The static block runs once during class initialisation,
        // before any getDataBinder call can read the table.
        layoutIdToIndex.put(R.layout.hh, LAYOUT_HH);
    }

    /**
     * Builds the binding for indices 51 to 100, the block chosen when (index - 1) / 50 equals 1 in
     * getDataBinder. layoutId here is a LAYOUT_* index, not an R.layout id, so a raw resource id
     * matches no case and yields null. A null tag is not rejected separately: String.equals
     * returns false for null, so it ends in the IllegalArgumentException branch.
     */
    public static ViewDataBinding createBindingForLayoutRange(
            DataBindingComponent component, View view, int layoutId, Object tag) {
        // Only a matching case replaces this null. Reaching the end means the index lies outside
        // 51 to 100, for example 0 or 101, and null comes back without any exception.
        ViewDataBinding binding = null;
        switch (layoutId) {
            // Index 51, the first of this block, is reached from getDataBinder because (51 - 1) /
            // 50 = 1.
            case LAYOUT_C6: {
                // equals is called on the decoded String, so a tag of any other type compares
                // false, and a String tag must match exactly, case included. The tag's own equals
                // method is never consulted.
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout51Binding(view, component);
                }
                // A mismatching tag stops construction here, so no Layout51Binding is built on a
                // view whose tag differs. The tag itself goes to e_2.e together with a fresh
                // StringBuilder, and that call's result becomes the exception's argument.
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_C7: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout52Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_C8: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 53. Each case in this method follows three steps: compare the tag,
                    // construct with (view, component) on a match, otherwise throw. None falls
                    // through to the next case, because every branch either returns or throws.
                    return new LottieBindingImpl(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_C9: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout54Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_C_: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout55Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CA: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 56, the last C-lettered value before the name skips to CE; (56 - 1) /
                    // 50 = 1 keeps it in this method.
                    return new LottieOnlyBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CE: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new ShapeButtonBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CF: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 58: (58 - 1) / 50 = 1, so getDataBinder delegates it here, and the
                    // result is returned to its caller unchanged.
                    return new Layout58Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CG: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout59Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CH: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new SingleTextBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CI: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 61. Each case decodes its expected tag at the moment it is reached, so
                    // only the case for the requested index performs a decryptString call.
                    return new TwoTextBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CL: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new ImageTextBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CP: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout63Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CQ: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 64. A binding constructed here passes straight through getDataBinder
                    // with no further check, so whatever this method returns, including null,
                    // reaches callers unchanged.
                    return new FrameImageBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CR: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout65Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CS: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 66. The constructor takes the root view first and the
                    // DataBindingComponent second, the opposite order from the
                    // ProgressItemBindingImpl constructor used for index 105.
                    return new RecyclerBindingImpl(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CT: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new CheckItemBinding2(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CU: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new CheckRowBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CV: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new ShapeImageBinding2(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CW: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new TextTripletBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CX: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 71. Layout71Binding and its neighbours come from the databinding
                    // package rather than app.databinding, but they are constructed in exactly the
                    // same way.
                    return new Layout71Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CY: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout72Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_CZ: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new TwoItemBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            // Index 74 begins the D series, yet the numbering continues directly from LAYOUT_CZ =
            // 73.
            case LAYOUT_D0: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new TextLinearBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_D1: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new CheckItemBinding4(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_D2: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new CheckItemBinding5(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_D3: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout77Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_D4: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout78Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_D5: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 79 produces CheckItemBindingImpl, while indices 75 and 76 produce
                    // CheckItemBinding4 and CheckItemBinding5. These similarly named classes
                    // belong to distinct layouts and cannot be swapped.
                    return new CheckItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_D6: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new TextImageItemBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_D7: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new FrameBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_D8: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new ImageTextItemBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_D9: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new IconTextItemBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            // Index 84 follows 83 even though the constant name jumps from D9 to DB.
            case LAYOUT_DB: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout84Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_DC: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout85Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_DD: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new InfoRowBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_DE: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new CheckableItemBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_DH: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new IconTextBinding2(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_DK: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new ClusterCardBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_DL: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 90: (90 - 1) / 50 = 1, one of the last ten indices handled before the
                    // H-named constants start.
                    return new Layout90Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_DM: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout91Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_DN: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new ListBindingImpl(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_DP: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new RecyclerItemBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            // Index 94 is the first of the H-named constants and still belongs to block 1, since
            // (94 - 1) / 50 = 1.
            case LAYOUT_H3: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new AppItemBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_H4: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new ConstraintCardBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_H5: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new ImageTextRowBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_H6: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    // Index 97; like every case here it throws rather than returning null when the
                    // tag differs, so null from this method only ever means an unmatched index.
                    return new Layout97Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_H7: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new Layout98Binding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            case LAYOUT_H9: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new DeleteListBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
            // Index 100 is the highest this method handles. Index 101 would give (101 - 1) / 50 =
            // 2 and be switched in getDataBinder instead.
            case LAYOUT_H_: {
                if (StringDecoder.decryptString("", "").equals(tag)) {
                    return new TabPagerBinding(view, component);
                }
                throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
            }
        }
        // Only reached when no case matched, so the value is still the null set at the start.
        return binding;
    }

    /**
     * Single-view entry point: given an R.layout id, it returns that layout's binding or null. A
     * known layout on an untagged view raises RuntimeException, and a tag that differs from the
     * expected string raises IllegalArgumentException. Every index from 1 to 107 has a case that
     * returns or throws, so null means only that the id is absent from layoutIdToIndex.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids that were never registered, such as layouts belonging to other mappers, come back as
        // 0.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        // Index 0 skips all work and falls to the final return null; the view's tag is not even
        // read then.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag is caught before the block switch, so all 107 layouts report it with
            // the same RuntimeException rather than an IllegalArgumentException from a case.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decryptString("", ""));
            }
            // layouts are handled in blocks of 50
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 covers indices 1 to 50. Example: index 1 gives (1 - 1) / 50 = 0 and
                // matches LAYOUT_A2 below.
                case 0: {
                    switch(localizedLayoutId) {
                        // The cases in this block repeat the pattern of
                        // createBindingForLayoutRange. Each returns or throws, so no matched case
                        // reaches the break after the inner switch.
                        case LAYOUT_A2: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new RunningProcessBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_A3: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new MainScanBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_A4: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new RecyclerListBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_A5: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new IncludedLayoutBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_A6: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                // Index 5: (5 - 1) / 50 = 0.
                                return new MainScreenBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_A7: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new Layout6Binding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_A8: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new AnimatedCardBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_A9: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new MainPanelBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        // Index 9 sits between LAYOUT_A9 = 8 and LAYOUT_AA = 10. Renumbering these
                        // constants without updating the puts would change which binding class
                        // each layout id produces.
                        case LAYOUT_A_: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new MainContentBinding2(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AA: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new PagerHostBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AB: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ExpandableBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AC: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new Layout12Binding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AD: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new PagerLayoutBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AE: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                // Index 14 yields MainContentBindingImpl, while index 9 yields
                                // MainContentBinding2; the two names belong to separate layouts.
                                return new MainContentBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AF: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new CardItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AG: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new CheckItemBinding3(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AH: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ScanResultBinding2(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AI: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ListScreenBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AJ: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new LottieItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AK: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                // Index 20. SwitchRecyclerBinding is imported from the databinding
                                // package, not app.databinding, which does not change how it is
                                // constructed.
                                return new SwitchRecyclerBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AL: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ScanCardBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AM: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ScanToolbarBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AN: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new FrameContentBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AO: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new SimpleLayoutBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AP: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ButtonRowBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AQ: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new Layout26Binding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AR: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                // Index 27; (27 - 1) / 50 = 0.
                                return new BottomNavBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AS: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ShapeImageBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AT: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ImageCheckItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AU: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new EmptyRecyclerBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AV: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new WebViewBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AW: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new CardRowBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AX: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new Layout33Binding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AY: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ScrollDetailBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_AZ: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new TitledItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_B0: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new SingleIncludeBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_B1: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new RecyclerListBinding2(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_B2: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ButtonBarBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_B3: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new Layout39Binding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        // Index 40. The next case, LAYOUT_BV, is 41, so the block has no missing
                        // indices despite the name jump.
                        case LAYOUT_B4: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new FrameListBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_BV: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new Layout41Binding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_BW: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new DetailPanelBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_BX: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new TitleBarBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_BY: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new DetailPanelBinding2(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_C0: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                // Index 45, the first C-lettered value; the C series spans blocks
                                // 0 and 1, splitting between 50 and 51.
                                return new Layout45Binding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_C1: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new Layout46Binding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_C2: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new IconTextBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_C3: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new DetailScrollBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_C4: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new NestedScrollRecyclerBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        // Index 50 is the last in block 0, since (50 - 1) / 50 = 0. Index 51
                        // continues in createBindingForLayoutRange.
                        case LAYOUT_C5: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new SettingsScrollBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                    }
                    // Reached only if the index had no case in this block. Control then leaves the
                    // outer switch, and the method returns null.
                    break;
                }
                // Block 1, indices 51 to 100. Its result, possibly null, is returned directly, so
                // execution never reaches the final return from here.
                case 1: {
                    return createBindingForLayoutRange(component, view, localizedLayoutId, tag);
                }
                // Block 2, indices 101 to 107. Example: index 107 gives (107 - 1) / 50 = 2 and
                // matches LAYOUT_HH.
                case 2: {
                    switch(localizedLayoutId) {
                        // Index 101. There is no LAYOUT_HB; LAYOUT_HC follows as 102.
                        case LAYOUT_HA: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new ImageTextItemBinding2(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_HC: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new FrameHolderBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_HD: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                // Index 103: (103 - 1) / 50 = 2.
                                return new Layout103Binding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_HE: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new LottieCardBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_HF: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                // Unlike the other cases, this binding takes the
                                // DataBindingComponent first and a View array. The single view is
                                // wrapped in a one-element array, so one constructor serves both
                                // getDataBinder overloads.
                                return new ProgressItemBindingImpl(component, new View[]{view});
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        case LAYOUT_HG: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                // Index 106, the last layout before LAYOUT_HH.
                                return new ScanResultFullBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                        // Index 107, the last registered layout.
                        case LAYOUT_HH: {
                            if (StringDecoder.decryptString("", "").equals(tag)) {
                                return new SortItemBinding(view, component);
                            }
                            throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                        }
                    }
                    // Same fall-through as in block 0: only an unmatched index gets here.
                    break;
                }
            }
        }
        // Returned for R.layout ids absent from layoutIdToIndex. A quotient above 2 cannot occur,
        // since the largest index, 107, gives 2.
        return null;
    }

    /**
     * Multi-root entry point. Only LAYOUT_HF is recognised, because its binding accepts several
     * root views. Any other id, including known single-root layouts, returns null here. The tag is
     * taken from the first view alone.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if(views.length != 0) {
            int localizedLayoutId = layoutIdToIndex.get(layoutId);
            if (localizedLayoutId > 0) {
                // Tags of views after the first are never examined.
                final Object tag = views[0].getTag();
                if (tag == null) {
                    // As in the single-view overload, an untagged first view fails for any known
                    // layout. For example, index 1 throws here even though this overload would
                    // otherwise answer null for it.
                    throw new RuntimeException(StringDecoder.decryptString("", ""));
                }
                // LAYOUT_HF is 105. Other positive indices skip this branch and reach return null.
                if(localizedLayoutId == LAYOUT_HF) {
                    if (StringDecoder.decryptString("", "").equals(tag)) {
                        // The caller's array is passed as is, so every root view it holds reaches
                        // the binding constructor.
                        return new ProgressItemBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException(e_2.e("", "", new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    /**
     * Lists further mappers for the androidx merged mapper to consult, so layouts from the base
     * adapters library and from the com.torteren.batman.lib module resolve even though this class
     * returns null for them. Each call builds a new list with initial capacity 2, matching its two
     * entries.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torteren.batman.lib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Reverse lookup from a tag string to an R.layout id. Null and unknown tags both give 0, which
     * is not a valid resource id, so callers can treat 0 as not found.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutNameLookup.nameToId initialises that nested class. Its chain
        // of e_2.a calls therefore runs on the first getLayoutId call rather than when this mapper
        // loads.
        Integer tmpVal = LayoutNameLookup.nameToId.get(tag);
        // The Integer is unboxed only after the null check, so a missing entry cannot throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The tag map lives in its own class, so building it waits until getLayoutId first needs it.
     */
    public static class LayoutNameLookup {
        /**
         * The capacity of 107 is only a sizing hint; the HashMap grows on its own if more entries
         * arrive.
         */
        public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(107);

        static {
            // each call takes the previous key and yields the key for the next layout
            String key = StringDecoder.decryptString("", "");
            // The first call receives the key from StringDecoder.decryptString above. Each later
            // call receives what the previous one returned.
            key = e_2.a(R.layout.a2, nameToId, key, "", "");
            key = e_2.a(R.layout.a3, nameToId, key, "", "");
            key = e_2.a(R.layout.a4, nameToId, key, "", "");
            key = e_2.a(R.layout.a5, nameToId, key, "", "");
            key = e_2.a(R.layout.a6, nameToId, key, "", "");
            key = e_2.a(R.layout.a7, nameToId, key, "", "");
            key = e_2.a(R.layout.a8, nameToId, key, "", "");
            key = e_2.a(R.layout.a9, nameToId, key, "", "");
            key = e_2.a(R.layout.a_, nameToId, key, "", "");
            key = e_2.a(R.layout.aa, nameToId, key, "", "");
            key = e_2.a(R.layout.ab, nameToId, key, "", "");
            key = e_2.a(R.layout.ac, nameToId, key, "", "");
            key = e_2.a(R.layout.ad, nameToId, key, "", "");
            key = e_2.a(R.layout.ae, nameToId, key, "", "");
            key = e_2.a(R.layout.af, nameToId, key, "", "");
            key = e_2.a(R.layout.ag, nameToId, key, "", "");
            key = e_2.a(R.layout.ah, nameToId, key, "", "");
            key = e_2.a(R.layout.ai, nameToId, key, "", "");
            key = e_2.a(R.layout.aj, nameToId, key, "", "");
            key = e_2.a(R.layout.ak, nameToId, key, "", "");
            key = e_2.a(R.layout.al, nameToId, key, "", "");
            key = e_2.a(R.layout.am, nameToId, key, "", "");
            key = e_2.a(R.layout.an, nameToId, key, "", "");
            key = e_2.a(R.layout.ao, nameToId, key, "", "");
            key = e_2.a(R.layout.ap, nameToId, key, "", "");
            key = e_2.a(R.layout.aq, nameToId, key, "", "");
            key = e_2.a(R.layout.ar, nameToId, key, "", "");
            key = e_2.a(R.layout.as, nameToId, key, "", "");
            key = e_2.a(R.layout.at, nameToId, key, "", "");
            key = e_2.a(R.layout.au, nameToId, key, "", "");
            key = e_2.a(R.layout.av, nameToId, key, "", "");
            key = e_2.a(R.layout.aw, nameToId, key, "", "");
            key = e_2.a(R.layout.ax, nameToId, key, "", "");
            key = e_2.a(R.layout.ay, nameToId, key, "", "");
            key = e_2.a(R.layout.az, nameToId, key, "", "");
            key = e_2.a(R.layout.b0, nameToId, key, "", "");
            key = e_2.a(R.layout.b1, nameToId, key, "", "");
            key = e_2.a(R.layout.b2, nameToId, key, "", "");
            key = e_2.a(R.layout.b3, nameToId, key, "", "");
            key = e_2.a(R.layout.b4, nameToId, key, "", "");
            key = e_2.a(R.layout.bv, nameToId, key, "", "");
            key = e_2.a(R.layout.bw, nameToId, key, "", "");
            key = e_2.a(R.layout.bx, nameToId, key, "", "");
            key = e_2.a(R.layout.by, nameToId, key, "", "");
            key = e_2.a(R.layout.c0, nameToId, key, "", "");
            key = e_2.a(R.layout.c1, nameToId, key, "", "");
            key = e_2.a(R.layout.c2, nameToId, key, "", "");
            key = e_2.a(R.layout.c3, nameToId, key, "", "");
            key = e_2.a(R.layout.c4, nameToId, key, "", "");
            key = e_2.a(R.layout.c5, nameToId, key, "", "");
            // The calls follow the same layout order as the puts into layoutIdToIndex, from
            // R.layout.a2 to R.layout.hg. Because each call's input key is the previous call's
            // output, inserting, removing or reordering a line changes the key every later call
            // receives.
            key = e_2.a(R.layout.c6, nameToId, key, "", "");
            key = e_2.a(R.layout.c7, nameToId, key, "", "");
            key = e_2.a(R.layout.c8, nameToId, key, "", "");
            key = e_2.a(R.layout.c9, nameToId, key, "", "");
            key = e_2.a(R.layout.c_, nameToId, key, "", "");
            key = e_2.a(R.layout.ca, nameToId, key, "", "");
            key = e_2.a(R.layout.ce, nameToId, key, "", "");
            key = e_2.a(R.layout.cf, nameToId, key, "", "");
            key = e_2.a(R.layout.cg, nameToId, key, "", "");
            key = e_2.a(R.layout.ch, nameToId, key, "", "");
            key = e_2.a(R.layout.ci, nameToId, key, "", "");
            key = e_2.a(R.layout.cl, nameToId, key, "", "");
            key = e_2.a(R.layout.cp, nameToId, key, "", "");
            key = e_2.a(R.layout.cq, nameToId, key, "", "");
            key = e_2.a(R.layout.cr, nameToId, key, "", "");
            key = e_2.a(R.layout.cs, nameToId, key, "", "");
            key = e_2.a(R.layout.ct, nameToId, key, "", "");
            key = e_2.a(R.layout.cu, nameToId, key, "", "");
            key = e_2.a(R.layout.cv, nameToId, key, "", "");
            key = e_2.a(R.layout.cw, nameToId, key, "", "");
            key = e_2.a(R.layout.cx, nameToId, key, "", "");
            key = e_2.a(R.layout.cy, nameToId, key, "", "");
            key = e_2.a(R.layout.cz, nameToId, key, "", "");
            key = e_2.a(R.layout.d0, nameToId, key, "", "");
            key = e_2.a(R.layout.d1, nameToId, key, "", "");
            key = e_2.a(R.layout.d2, nameToId, key, "", "");
            key = e_2.a(R.layout.d3, nameToId, key, "", "");
            key = e_2.a(R.layout.d4, nameToId, key, "", "");
            key = e_2.a(R.layout.d5, nameToId, key, "", "");
            key = e_2.a(R.layout.d6, nameToId, key, "", "");
            key = e_2.a(R.layout.d7, nameToId, key, "", "");
            key = e_2.a(R.layout.d8, nameToId, key, "", "");
            key = e_2.a(R.layout.d9, nameToId, key, "", "");
            key = e_2.a(R.layout.db, nameToId, key, "", "");
            key = e_2.a(R.layout.dc, nameToId, key, "", "");
            key = e_2.a(R.layout.dd, nameToId, key, "", "");
            key = e_2.a(R.layout.de, nameToId, key, "", "");
            key = e_2.a(R.layout.dh, nameToId, key, "", "");
            key = e_2.a(R.layout.dk, nameToId, key, "", "");
            key = e_2.a(R.layout.dl, nameToId, key, "", "");
            key = e_2.a(R.layout.dm, nameToId, key, "", "");
            key = e_2.a(R.layout.dn, nameToId, key, "", "");
            key = e_2.a(R.layout.dp, nameToId, key, "", "");
            // The chain runs on unbroken across the block boundaries used by getDataBinder; the
            // (index - 1) / 50 split plays no part in this lookup.
            key = e_2.a(R.layout.h3, nameToId, key, "", "");
            key = e_2.a(R.layout.h4, nameToId, key, "", "");
            key = e_2.a(R.layout.h5, nameToId, key, "", "");
            key = e_2.a(R.layout.h6, nameToId, key, "", "");
            key = e_2.a(R.layout.h7, nameToId, key, "", "");
            key = e_2.a(R.layout.h9, nameToId, key, "", "");
            key = e_2.a(R.layout.h_, nameToId, key, "", "");
            key = e_2.a(R.layout.ha, nameToId, key, "", "");
            key = e_2.a(R.layout.hc, nameToId, key, "", "");
            key = e_2.a(R.layout.hd, nameToId, key, "", "");
            key = e_2.a(R.layout.he, nameToId, key, "", "");
            key = e_2.a(R.layout.hf, nameToId, key, "", "");
            // The key returned for R.layout.hg is not passed to another e_2.a call; the put below
            // uses it directly.
            key = e_2.a(R.layout.hg, nameToId, key, "", "");
            // The last layout is put directly, without an e_2.a call. The final key of the chain
            // becomes the map key for R.layout.hh, and getLayoutId resolves a tag equal to it to
            // that id.
            nameToId.put(key, R.layout.hh);
        }
    }

    /**
     * Its static block runs once, the first time the class is initialised.
     */
    public static class SparseArrayHolder {
        static {
            // The decoded String is stored at key 0 of a one-slot SparseArray that exists only
            // inside this block.
            new SparseArray<>(1).put(0, StringDecoder.decryptString("", ""));
        }
    }
}
