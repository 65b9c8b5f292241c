/*
 * Holds empty nested classes with no members, plus one array of integer ids, under a single final
 * holder class.
 */
package com.torteren.batman.lib;

public final class ResourceIds {
    public final static class ResourceTypeA {}
    public final static class ResourceTypeB {}
    public final static class ResourceTypeC {}
    public final static class ResourceTypeD {}
    public final static class ResourceTypeE {}
    public final static class ResourceTypeF {}
    public final static class ResourceTypeG {}
    public final static class ResourceTypeH {}
    public final static class ResourceTypeI {}
    public final static class ResourceTypeJ {}
    public final static class ResourceTypeK {}
    public final static class ResourceTypeL {}
    public final static class ResourceTypeM {}
    public final static class ResourceTypeN {}
    public final static class ResourceTypeO {}
    public final static class ResourceTypeQ {}

    public static final class Styleable {
        /**
         * Seven int ids in a fixed order; code that indexes into this array relies on positions 0
         * to 6 staying exactly as listed.
         */
        public static final int[] attrIds =
                { 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130969467 };
    }
}
