/*
 * An empty class kept by @Keep that has no members.
 */
package com.torteren.batman.app.fc.battery;

import androidx.annotation.Keep;

@Keep
public final class BatteryConstants {
}
