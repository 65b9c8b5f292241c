package app.clean.ui

import com.torteren.batman.app.fc.ui.JunkCleanActivity

/** The junk clean screen a category row's check box reports to. */
class ClearHolder(val activity: JunkCleanActivity)
