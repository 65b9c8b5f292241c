package com.torteren.batman.app.clean.ui

/** Another name of the video clean screen. */
typealias VideoCleanActivity = PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN
