// Stand-in for the in-house ad layer's AdMob source (com.advertising.source.admob): no SDK, no network;
// every request ends in no-fill.
package com.advertising.source.admob

import com.advertising.provider.ProviderBase

class AdmobProvider(val bidding: Boolean) : ProviderBase()
