/*
 * Hands out one shared Retrofit instance for all service calls, with JSON read by Gson. The
 * instance is built on the first getClient() and rebuilt only when BASE_URL no longer equals the
 * address it was built with.
 */
package com.ralbezo.digidoctor.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * The server's address, ending in "/". Set the system property digidoctor.base_url or assign
     * this field before the next call; getClient() then builds a new Retrofit for it.
     */
    public static String BASE_URL = System.getProperty("digidoctor.base_url", "http://127.0.0.1:8080/");

    private static Retrofit retrofit = null;
    private static String builtUrl = null;

    public static synchronized Retrofit getClient() {
        // synchronized keeps two threads from building two clients at once, and builtUrl is how a
        // changed BASE_URL is noticed.
        if (retrofit == null || !BASE_URL.equals(builtUrl)) {
            // Reads and writes get twice the connect limit, so a slow transfer may wait up to 120
            // seconds between bytes before it fails.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    // Callbacks run on the main thread, as the screens update views from them.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            builtUrl = BASE_URL;
        }
        return retrofit;
    }
}
