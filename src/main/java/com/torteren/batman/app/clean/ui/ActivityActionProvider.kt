/*
 * Picks one of three actions by the type number given at construction: type 0 returns the screen's
 * binding, type 1 moves to the main screen, and any other type reports an event and wires the two
 * action buttons.
 */
package com.torteren.batman.app.clean.ui

import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.MainActivity
import app.databinding.ActionBaseBinding
import com.torteren.batman.app.fc.ui.ScanEntryActivity

class ActivityActionProvider(private val activity: ScanEntryActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // Only this branch returns the binding, cast to ActionBaseBinding, so a binding of
                // another kind throws ClassCastException here.
                return activity.binding as ActionBaseBinding
            }
            1 -> {
                activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decode("", "")))
                // Finishing after startActivity removes this screen from the back stack, so Back
                // does not return to it.
                activity.finish()
            }
            else -> {
                // A missing extra falls back to an empty entry, so the report and both listeners
                // always get a non-null value.
                val entry = activity.intent.getStringExtra(StringDecoder.decode("", "")) ?: ""

                StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decode("", ""), StringDecoder.decode("", ""), activity.source, entry)
                val binding2 = activity.binding4.value
                (binding2 as ActionBaseBinding).primaryButton.setOnClickListener(ActionClickListener(activity, entry, 0))
                binding2.secondaryButton.setOnClickListener(ActionClickListener(activity, entry, 1))
            }
        }
        return Unit
    }
}
