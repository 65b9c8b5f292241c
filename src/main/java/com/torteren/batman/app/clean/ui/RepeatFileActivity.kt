package com.torteren.batman.app.clean.ui

/** Another name of the duplicate-file screen. */
typealias RepeatFileActivity = com.torteren.batman.app.fc.ui.RepeatFileCleanActivity
