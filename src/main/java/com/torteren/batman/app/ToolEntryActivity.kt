package com.torteren.batman.app

typealias ToolEntryActivity = SettingsONESCANCLEAN
