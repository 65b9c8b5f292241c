package com.torteren.batman.app.push

import com.torteren.batman.app.StringResolver

/**
 * The push channel keys (hidden strings, like the other push keys): the channels PushAction.checkIfReported
 * shows a notification for; with no list from the remote config, the main and the secondary rotation take them all.
 */
object PushConfig2 {
    val validPrimaryActions: List<String> = listOf(
        StringResolver.decryptString("", ""), StringResolver.decryptString("", ""), StringResolver.decryptString("", ""),
        StringResolver.decryptString("", ""), StringResolver.decryptString("", ""), StringResolver.decryptString("", ""),
        StringResolver.decryptString("", ""), StringResolver.decryptString("", ""), StringResolver.decryptString("", ""),
        StringResolver.decryptString("", ""), StringResolver.decryptString("", ""), StringResolver.decryptString("", ""),
        StringResolver.decryptString("", ""),
    )

    val validSecondaryActions: ArrayList<String>
        get() = ArrayList(validPrimaryActions)

    val primaryTypes: List<String>
        get() = validPrimaryActions
}
