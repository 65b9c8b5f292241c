/*
 * Callback interface whose two methods default to doing nothing, so implementers override only
 * what they need.
 */
package com.torteren.batman.lib.utils;

public interface PackageChangeListener {
    default void onPackageAdded(String pkg) {

    }

    default void onPackageRemoved(String pkg) {

    }
}
