// Stand-in for the in-house ad layer's MAX paid-event data (com.advertising.source.max); never reported here.
package com.advertising.source.max

class MaxPaidImpl
