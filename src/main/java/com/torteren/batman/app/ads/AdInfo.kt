package com.torteren.batman.app.ads

import serialization.JsonKey

class AdInfo(@field:JsonKey("source") val source: String) {
    @JsonKey("ad_id")
    var adId = ""
}
