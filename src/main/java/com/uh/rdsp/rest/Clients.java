package com.uh.rdsp.rest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit services of the five clients on one OkHttp client. The clients' base
 * addresses are the code's own hosts. The one setting, the system property {@value #SERVER_PROPERTY}
 * (for example "http://127.0.0.1:8080"), sends every request bound for one of those hosts to that
 * server instead, path kept, so full addresses passed with {@code @Url} go there too, and so do the
 * measuring module's uploads (nwz.util.JkzmDBHelper), through {@link #redirect(String)}.
 */
public final class Clients {

    static final String SERVER_PROPERTY = "rdsp.server";

    /**
     * These are written without a trailing slash because redirect adds "/" itself when it matches.
     */
    private static final String[] HOSTS = {"https://agent.example", "https://family.example",
            "https://pay.example", "http://upload.example:8015", "https://statistics.example", "https://jkzm.example"};

    private static OkHttpClient httpClient;

    private Clients() {
    }

    /**
     * One client serves every service and is built on the first call. Its interceptor rewrites
     * each request before it is sent.
     */
    public static synchronized OkHttpClient httpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                    .build();
        }
        return httpClient;
    }

    private static Request redirect(Request request) {
        String url = redirect(request.url().toString());
        // A request whose address is unchanged is passed through as the same object.
        return url.equals(request.url().toString()) ? request : request.newBuilder().url(url).build();
    }

    /** The address, sent to the setting's server when it is bound for one of the code's hosts. */
    public static String redirect(String url) {
        // The property is read on every call, so setting or clearing it affects the next request
        // without rebuilding any client.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        for (String host : HOSTS) {
            // Matching on host plus "/" stops a host from matching a longer host name that starts
            // with it. The upload host's port is part of the match. For example, with server S,
            // the pay host's ".../UH_RDSP_PAY_Agent/x" becomes S + "/UH_RDSP_PAY_Agent/x".
            if (url.startsWith(host + "/")) {
                return server + url.substring(host.length());
            }
        }
        return url;
    }

    /**
     * Converters are tried in the order given, and Retrofit uses the first one that accepts the
     * type.
     */
    static Retrofit retrofit(String baseUrl, Converter.Factory... converters) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        for (Converter.Factory converter : converters) {
            builder.addConverterFactory(converter);
        }
        return builder.build();
    }
}
