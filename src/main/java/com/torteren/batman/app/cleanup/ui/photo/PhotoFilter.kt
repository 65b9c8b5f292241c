package com.torteren.batman.app.cleanup.ui.photo

/** The selection of a one-screen photo scan: photos selected, all selected, scan finished. */
class PhotoFilter(val position: Int, val checked: Boolean, val expanded: Boolean)
