package com.torteren.batman.app.push

import android.content.Context

/** The title and text of a push notification, read from string resources. */
object PushResources {
    fun load(context: Context, titleRes: Int, msgRes: Int): PushPair =
        PushPair(context.getString(titleRes), context.getString(msgRes))
}
