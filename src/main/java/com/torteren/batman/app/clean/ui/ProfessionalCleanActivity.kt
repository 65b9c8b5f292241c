package com.torteren.batman.app.clean.ui

/** Another name of the chat-app clean screen. */
typealias ProfessionalCleanActivity = com.torteren.batman.app.fc.ui.OneScanCleanActivity
