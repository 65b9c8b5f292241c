package com.torteren.batman.app.push

import com.torteren.batman.app.StringDecoder

/**
 * The push types (the channels' names, hidden strings like the other push keys) and the lists that
 * sort them. The order of [validPrimaryActions] is that of the notification builder's pages.
 */
object PushConfig2 {

    /** A type that opens the page of [PRIMARY_KEY]. */
    @JvmField
    val SECONDARY_KEY = StringDecoder.decryptString("", "")

    @JvmField
    val PRIMARY_KEY = StringDecoder.decryptString("", "")

    /** Every push type the remote config may name. */
    @JvmField
    val validPrimaryActions: List<String> = listOf(
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "")
    )

    /** The rotation of the event pushes when the remote config names none. */
    @JvmField
    val validSecondaryActions: ArrayList<String> = arrayListOf(
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "")
    )

    /** The secondary channels when the remote config names none. */
    @JvmField
    val primaryTypes: List<String> = listOf(
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "")
    )

    /** Rotation types shown without regard to the global interval. */
    @JvmField
    val exemptTypes: List<String> = listOf(StringDecoder.decryptString("", ""))

    /**
     * Types raised by one event (install, uninstall, ad click): no default wait of their own, and
     * showing one leaves the global last-shown time alone.
     */
    @JvmField
    val tertiaryTypes: List<String> = listOf(
        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
        StringDecoder.decryptString("", "")
    )

    /** A type's notification id, which is also its request code and its re-show message code. */
    @JvmStatic
    fun codeOf(type: String): Int = 1000 + validPrimaryActions.indexOf(type)
}
