/*
 * Describes one scan feature entry: resource ints for looks and texts, layout spacing, an onClick
 * factory building an Intent, and a formatter for Long sizes.
 */
package com.torteren.batman.app.feature

import android.content.Context
import android.content.Intent
import cleaner.SizeFormatter

import com.torteren.scan.clean.batman.R

data class ScanConfig(
    val id: Int,
    val colorRes: Int,
    val sizeRes: Int,
    val description: Int = R.string.ld,
    val sizeTextResId: Int = R.string.lc,
    val titleResId: Int = R.string.ld,
    val iconRes: Int,
    val marginTop: Int,
    val marginBottom: Int,
    val paddingStart: Int,
    val paddingEnd: Int,
    val style: Int,
    val onClick: (context: Context, param1: String, param2: String) -> Intent,
    val formatter: (Long) -> String = SizeFormatter::format
)
