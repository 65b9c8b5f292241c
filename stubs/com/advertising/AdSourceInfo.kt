// Stand-in for the in-house ad layer's ad source entry (network name and unit id) (com.advertising).
package com.advertising

class AdSourceInfo(val source: String, val id: String)
