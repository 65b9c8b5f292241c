/*
 * Holds one shared constant, TRUE_FLAG, fixed to Boolean.TRUE.
 */
package com.torteren.batman.app;

public final class BoolConstants {

    public static final Boolean TRUE_FLAG = Boolean.TRUE;
}
