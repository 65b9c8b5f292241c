/*
 * Empty class with only a public no-argument constructor.
 */
package com.torteren.batman.app.fc.util;

public class UtilHolder {
    public UtilHolder() {
    }
}
