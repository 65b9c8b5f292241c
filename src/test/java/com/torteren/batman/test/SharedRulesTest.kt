/*
 * Robolectric tests for shared rules: the keyed settings store, the install bit mask checked by
 * AppUtils.checkAllowed, size formatting and day starts. ConfigStore keeps each value in a named
 * preferences file, and null selects a default file. A ConfigStore subclass binds delegated
 * properties to its own file. The checkAllowed tests first set up a device state with the device
 * helper and a mask with bits. They then assert which masks pass, following the bit meanings
 * listed above them.
 */
package com.torteren.batman.test

import android.content.Context
import android.telephony.TelephonyManager
import cleaner.SizeFormatter
import com.torteren.batman.lib.AppBuildConfig
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.DateUtils
import config.ConfigStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SharedRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A store bound to group_file. count uses its property name as key with default 7, while label
     * is stored under key_label with default none, as the group test checks.
     */
    object Group : ConfigStore("group_file") {
        var count: Int by intField(7)
        var label: String by stringField("none", "key_label")
    }

    @Before
    fun setUp() {
        // Every test starts with the holder pointing at this test's application.
        ContextHolder.context = app
    }

    // --- settings store ---

    @Test
    fun aValueStaysInItsFile() {
        // The argument orders differ. putInt takes the value first, putLong and putString take the
        // key first and the value last, and getInt puts its default first.
        ConfigStore.putInt(3, "k", "file_a")
        ConfigStore.putLong("t", "file_a", 42L)
        // A null file name means the default file, which getPrefs(null) also opens.
        ConfigStore.putString("s", "x", null)
        assertEquals(3, ConfigStore.getInt(0, "k", "file_a"))
        // The same key in another file, or in the default file, is absent, so the default 0 comes
        // back.
        assertEquals(0, ConfigStore.getInt(0, "k", "file_b"))
        assertEquals(0, ConfigStore.getInt(0, "k", null))
        assertEquals(42L, ConfigStore.getLong("t", "file_a", -1L))
        assertEquals(-1L, ConfigStore.getLong("t", "file_b", -1L))
        assertEquals("x", ConfigStore.getString("s", null))
        // getString has no default argument; for a key absent from that file it returns an empty
        // string.
        assertEquals("", ConfigStore.getString("s", "file_a"))
        assertTrue(ConfigStore.getPrefs(null).contains("s"))
    }

    @Test
    fun absentOrOtherTypedValuesReadAsTheDefault() {
        assertEquals(5, ConfigStore.getInt(5, "missing", null))
        // With an unknown file f and a missing key, the given default true is returned.
        assertTrue(ConfigStore.getBoolean("missing", "f", true))
        ConfigStore.putLong("mixed", null, 9L)
        // A Long stored under mixed is not read as an Int: the type mismatch falls back to the
        // default 8 instead of failing the read.
        assertEquals(8, ConfigStore.getInt(8, "mixed", null))
    }

    @Test
    fun groupFieldsLiveInTheGroupsFile() {
        assertEquals(7, Group.count)
        assertEquals("none", Group.label)
        // Assigning the delegated properties writes through to group_file under their keys, count
        // and key_label.
        Group.count = 2
        Group.label = "set"
        assertEquals(2, ConfigStore.getInt(0, "count", "group_file"))
        assertEquals("set", ConfigStore.getString("key_label", "group_file"))
    }

    // --- AppUtils.checkAllowed: bit 0 CN with SIM, 1 no SIM, 2 natural, 3 non-natural, 4 empty source, 5 any installer ---

    private fun device(sim: Boolean, country: String, source: String, installer: String?) {
        // Sets the four inputs the allow check is tested against: SIM state, build country, the
        // stored install attribution in __global_config__, and the installer package.
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setSimState(if (sim) TelephonyManager.SIM_STATE_READY else TelephonyManager.SIM_STATE_ABSENT)
        AppBuildConfig.country = country
        ConfigStore.putString("key_user_install_attribution", source, "__global_config__")
        // A null installer models an app with no recorded installer, which the last installer test
        // uses.
        @Suppress("DEPRECATION") app.packageManager.setInstallerPackageName(app.packageName, installer)
    }

    /**
     * Builds a mask from bit positions: bits(1, 2, 4) is 2 + 4 + 16 = 22.
     */
    private fun bits(vararg b: Int) = b.fold(0) { acc, i -> acc or (1 shl i) }

    @Test
    fun emptyInstallSourceNeedsBits4And2() {
        device(sim = false, country = "US", source = "", installer = "com.android.vending")
        // With no SIM in the US and an empty source, the mask needs bit 1 for the missing SIM plus
        // both bits 2 and 4. Dropping either 4 or 2 fails.
        assertTrue(AppUtils.checkAllowed(bits(1, 2, 4), ""))
        assertFalse(AppUtils.checkAllowed(bits(1, 2), ""))
        assertFalse(AppUtils.checkAllowed(bits(1, 4), ""))
    }

    @Test
    fun nonNaturalSourceNeedsBit3() {
        device(sim = false, country = "US", source = "campaign", installer = "com.android.vending")
        // A campaign source is non-natural. It passes with bit 3 plus bit 1 for no SIM, while the
        // empty-source bits 2 and 4 do not allow it.
        assertTrue(AppUtils.checkAllowed(bits(1, 3), ""))
        assertFalse(AppUtils.checkAllowed(bits(1, 2, 4), ""))
    }

    @Test
    fun simAndCountryBits() {
        device(sim = false, country = "US", source = "organic", installer = "com.android.vending")
        // Bit 2 alone fails without a SIM and passes with one in the US. With a SIM in CN it fails
        // until bit 0 is added.
        assertFalse(AppUtils.checkAllowed(bits(2), ""))
        device(sim = true, country = "US", source = "organic", installer = "com.android.vending")
        assertTrue(AppUtils.checkAllowed(bits(2), ""))
        device(sim = true, country = "CN", source = "organic", installer = "com.android.vending")
        assertFalse(AppUtils.checkAllowed(bits(2), ""))
        assertTrue(AppUtils.checkAllowed(bits(0, 2), ""))
    }

    @Test
    fun onlyThePlayInstallerPassesUnlessBit5() {
        device(sim = true, country = "US", source = "organic", installer = "com.other.store")
        // An installer other than com.android.vending fails with bit 2 alone, and bit 5 lets it
        // through. A null installer also fails without bit 5.
        assertFalse(AppUtils.checkAllowed(bits(2), ""))
        assertTrue(AppUtils.checkAllowed(bits(2, 5), ""))
        device(sim = true, country = "US", source = "organic", installer = null)
        assertFalse(AppUtils.checkAllowed(bits(2), ""))
    }

    // --- sizes as text (1 KB = 1024 B) and day starts ---

    @Test
    fun sizesTakeTheLargestUnitBelow1024() {
        // Values below 1024 stay in bytes with no decimal. From KB up, one decimal is shown, so
        // 1536 B is 1536 / 1024 = 1.5 KB.
        assertEquals("0 B", SizeFormatter.format(0L))
        assertEquals("512 B", SizeFormatter.format(512L))
        assertEquals("1.5 KB", SizeFormatter.format(1536L))
        // 12.3 MB in bytes, truncated to a Long, still shows as 12.3 with the single decimal kept.
        assertEquals("12.3 MB", SizeFormatter.format((12.3 * 1024 * 1024).toLong()))
        // formatSize returns number and unit apart: 2 shl 30 is 2 × 1024³ bytes, that is 2.0 GB,
        // kept with one decimal even when whole.
        assertArrayEquals(arrayOf("2.0", "GB"), SizeFormatter.formatSize(2L shl 30))
    }

    @Test
    fun aDayStartsAtLocalMidnight() {
        // GregorianCalendar uses the default time zone, so both values are local times on the same
        // day.
        val noon = java.util.GregorianCalendar(2024, 2, 5, 12, 30).timeInMillis
        val midnight = java.util.GregorianCalendar(2024, 2, 5).timeInMillis
        assertEquals(midnight, DateUtils.getDayStart(noon))
        // A time already at midnight maps to itself.
        assertEquals(midnight, DateUtils.getDayStart(midnight))
    }
}
