package com.torteren.batman.app.clean.ui

/**
 * Marks a function screen whose page view BaseFunctionActivity does not report.
 */
interface AppScreenActivity
