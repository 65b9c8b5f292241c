/*
 * Holds one shared Gson instance with default settings for reuse.
 */
package com.torteren.batman.lib.utils;

public class GsonHolder {

    public static final com.google.gson.Gson GSON = new com.google.gson.Gson();
}
