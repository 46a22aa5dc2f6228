package com.uh.rdsp.rest;

import com.uh.rdsp.rest.factory.CustomGsonConverterFactory;

import retrofit2.Retrofit;

/**
 * Client of the family doctor server. Replies are read by the app's CustomGsonConverterFactory.
 */
public class FamilyClient {

    public static final String BASE_URL = "https://family.example/";

    private static Retrofit retrofit;

    /**
     * Builds the Retrofit once, on the first call. It is synchronized so two threads cannot both
     * build it.
     */
    public static synchronized <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            retrofit = Clients.retrofit(BASE_URL, CustomGsonConverterFactory.create());
        }
        return retrofit.create(serviceClass);
    }
}
