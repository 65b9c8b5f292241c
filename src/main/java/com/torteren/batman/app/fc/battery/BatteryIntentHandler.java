/*
 * Turns a received Intent into a battery refresh. Each apply call gets the activity's view model
 * and launches a BatteryRefresher coroutine in that view model's scope on the IO dispatcher, then
 * returns null. The contents of the intent are never read.
 */
package com.torteren.batman.app.fc.battery;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.torteren.batman.lib.utils.Converter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BatteryIntentHandler implements Converter<Intent, Void> {
    public final BatteryInfoActivity activity;

    public BatteryIntentHandler(BatteryInfoActivity batteryActivity) {
        this.activity = batteryActivity;
    }

    @Override
    public final Void apply(Intent o) {
        Intent intent = o;
        BatteryViewModel batteryViewModel = this.activity.getViewModel();
        // Because the coroutine uses the view model scope, the refresh is cancelled when the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(batteryViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BatteryRefresher(batteryViewModel));
        return null;
    }
}
