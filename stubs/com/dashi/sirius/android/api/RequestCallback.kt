// Stand-in for the Dashi Sirius SDK's request callback (com.dashi.sirius.android.api).
package com.dashi.sirius.android.api

import org.json.JSONObject

interface RequestCallback {
    fun onSuccess(jSONObject: JSONObject)

    fun onFailure(i: Int, str: String)
}
