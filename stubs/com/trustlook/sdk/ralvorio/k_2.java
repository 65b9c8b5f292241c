/*
 * Stand-in for the cloud virus-scan client's (com.trustlook.sdk) scan callback, under the names the app calls:
 * e() start, d(scanned, total, app) per app, then c(all apps) when done, b(code, message) on failure,
 * a() when canceled. Called on the main thread.
 */
package com.trustlook.sdk.ralvorio;

import com.trustlook.sdk.data.b_2;

import java.util.List;

public abstract class k_2 {
    public abstract void e();

    public abstract void d(int scanned, int total, b_2 info);

    public abstract void c(List<b_2> results);

    public abstract void b(int code, String message);

    public abstract void a();
}
