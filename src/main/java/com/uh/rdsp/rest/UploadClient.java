package com.uh.rdsp.rest;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Client of the image server, whose address the callers pass. It answers plain JSON with no
 * "body" envelope: read as text (the callers parse it) or as a JsonElement.
 */
public class UploadClient {

    /**
     * A new Retrofit is built on every call because the base address varies. Scalars comes first
     * so that String replies stay raw text.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return Clients.retrofit(baseUrl, ScalarsConverterFactory.create(), GsonConverterFactory.create())
                .create(serviceClass);
    }
}
