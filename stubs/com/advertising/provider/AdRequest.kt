// Stand-in for the in-house ad layer's ad request (context and placement) (com.advertising.provider).
package com.advertising.provider

import android.content.Context
import com.advertising.AdSlot

class AdRequest(val activity: Context, val slot: AdSlot)
