/*
 * Logs the outcome of a request through AppLog.debug, with the tag and message decoded by
 * StringDecoder on every call; nothing else is done with the result.
 */
package com.torteren.batman.app.ads;

import com.dashi.sirius.android.api.RequestCallback;

import com.torteren.batman.app.StringDecoder;

import com.torteren.batman.lib.log.AppLog;

import kotlin.Metadata;

import org.json.JSONObject;

/** Callback that logs the result of an API request. */
@Metadata
public final class AdLogListener implements RequestCallback {
    @Override
    public final void onSuccess(JSONObject jSONObject) {
        // Only fixed text is logged, and the response body is ignored.
        AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""));
    }

    @Override
    public final void onFailure(int i, String str) {
        // The message ends with the code and the message text joined by a comma, so 404 and "Not
        // Found" end it with "404,Not Found".
        AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + i + "," + str);
    }
}
