package com.torteren.batman.lib.utils;

public class GsonHolder {

    public static final com.google.gson.k_2 GSON = new com.google.gson.k_2();
}
