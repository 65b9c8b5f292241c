package com.torteren.batman.app

/**
 * Marks a screen for which VirusListActivity.isEnabled() answers false.
 */
interface ExemptActivity
