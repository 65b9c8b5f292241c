package com.torteren.batman.app.fc.battery;

import kotlin.l0_2;

@l0_2
public final class BatteryConstants {
}
