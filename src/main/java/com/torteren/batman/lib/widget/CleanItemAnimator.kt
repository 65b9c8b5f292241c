package com.torteren.batman.lib.widget

import androidx.recyclerview.widget.DefaultItemAnimator

/** Item animator of the junk list while its cleaned rows are taken out. */
class CleanItemAnimator : DefaultItemAnimator()
