/*
 * Holds one snapshot of battery readings and turns its numeric status and health codes into string
 * resources for display. BatteryInfoActivity reads the two label properties along with the raw
 * level, temperature and voltage. toString writes every field plus both resolved labels as
 * indented JSON, resolving them through ContextHolder's shared context.
 */
package com.torteren.batman.app.fc.battery

import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

import org.json.JSONObject

class BatteryState(
    val level: Int,
    val status: Int,
    val health: Int,
    val temperature: Int,
    val voltage: Int,
    val technology: String,
    val capacity: Int,
    val remainingMinutes: Int
) {
    /**
     * Recomputed on each read. Codes 2 to 7 each get their own string; any other value, such as 0,
     * 1 or a negative, falls back to R.string.be, the same fallback statusTextRes uses.
     */
    val healthTextRes: Int
        get() {
            return when (health) {
                2 -> R.string.b3
                3 -> R.string.b5
                4 -> R.string.b1
                5 -> R.string.b4
                6 -> R.string.b6
                7 -> R.string.b0
                else -> R.string.be
            }
        }

    /**
     * Only codes 2 to 5 have their own labels; for example, status 1 or 6 yields R.string.be.
     */
    val statusTextRes: Int
        get() {
            return when (status) {
                2 -> R.string.b8
                3 -> R.string.b9
                4 -> R.string.ba
                5 -> R.string.b_
                else -> R.string.be
            }
        }

    override fun toString(): String {
        val jSONObject = JSONObject()
        // An exception from put or getString is swallowed, so a failure partway leaves only the
        // keys added before it.
        runCatching {
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                level
            )
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                status
            )
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                ContextHolder.context.getString(statusTextRes)
            )
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                health
            )
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                ContextHolder.context.getString(healthTextRes)
            )
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                temperature
            )
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                voltage
            )
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                technology
            )
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                capacity
            )
            jSONObject.put(
                StringDecoder.decryptString("", ""),
                remainingMinutes
            )
        }
        // Indents by two spaces per level, so the result spans several lines.
        return jSONObject.toString(2)
    }
}
