/*
 * Gson-mapped ad record: source is fixed when the record is constructed, and adId is assigned
 * afterwards.
 */
package com.torteren.batman.app.ads

import com.google.gson.annotations.SerializedName

class AdInfo(@field:SerializedName("source") val source: String) {
    @SerializedName("ad_id")
    var adId = ""
}
