// Stand-in for the in-house ad layer's AppLovin MAX source (com.advertising.source.max): no SDK, no
// network; every request ends in no-fill.
package com.advertising.source.max

import com.advertising.provider.ProviderBase

class MaxProvider(val bidding: Boolean) : ProviderBase()
