package network;

import okhttp3.OkHttpClient;

/** The shared OkHttp client of the statistics reports; made on first use. */
public class HttpClientHolder {
    public static OkHttpClient client;
}
