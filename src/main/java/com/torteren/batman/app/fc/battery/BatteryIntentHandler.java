package com.torteren.batman.app.fc.battery;

import android.content.Intent;

import androidx.lifecycle.i1_2;

import com.torteren.batman.lib.utils.Converter;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.p1_2;

public final class BatteryIntentHandler implements Converter {
    public final BatteryActivity activity;

    public BatteryIntentHandler(BatteryActivity batteryActivity) {
        this.activity = batteryActivity;
    }

    @Override
    public final Object apply(Object o) {
        Intent intent = (Intent) o;
        BatteryActivity.Companion companion = BatteryActivity.COMPANION;
        BatteryViewModel batteryViewModel = (BatteryViewModel) this.activity.viewModel.getValue();
        k_2.b(i1_2.a(batteryViewModel), p1_2.b, null, new BatteryRefresher(batteryViewModel, null), 2);
        return null;
    }
}
