package com.uh.rdsp.rest;

import com.uh.rdsp.rest.factory.CustomGsonConverterFactory;

import retrofit2.Retrofit;

/**
 * Client of the agent server, the app's main back end. Replies are read by the app's CustomGsonConverterFactory.
 */
public class AgentClient {

    /**
     * The trailing slash is needed because Retrofit requires one at the end of a base address that
     * has a path.
     */
    public static final String BASE_URL = "https://agent.example/Agent_User/";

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
