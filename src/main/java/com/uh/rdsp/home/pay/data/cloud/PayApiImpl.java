/*
 * Provides the Call-based pay API as a lazily created singleton over one PayService that is
 * generated when the class loads. The static initializer runs initService, which builds an OkHttp
 * client and a Retrofit instance against a fixed base URL. It stores the generated service in a
 * static field that every instance shares.
 */
package com.uh.rdsp.home.pay.data.cloud;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PayApiImpl extends AbsPayApiImpl {
    private PayApiImpl() {
    }

    static {
        initService();
    }

    /**
     * Declared after the static block and without an initializer, so the value initService assigns
     * survives class initialization; writing "= null" here would overwrite it once the block has
     * run.
     */
    private static PayService payService;
    private static PayApiImpl instance;

    private static void initService() {
        // Every timeout is 30 seconds, and TLS uses the modern connection spec, which prefers
        // forward-secret suites and still accepts RSA AES-128 CBC for a server that offers only that.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectionSpecs(Collections.singletonList(ConnectionSpec.MODERN_TLS))
                .build();

        // Scalars is registered before Gson, so the Call<String> bodies come back as raw response
        // text rather than parsed JSON.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://testpay.pay-service.example/pay-agent/")
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        payService = retrofit.create(PayService.class);
    }

    /**
     * Creates the instance on the first call, and every instance forwards to the same static
     * service.
     */
    public static PayApiImpl getInstance() {
        if (instance == null) {
            instance = new PayApiImpl();
        }
        return instance;
    }

    @Override
    protected PayService getPayService() {
        if (payService == null) {
            initService(); // can't happen
        }
        return payService;
    }
}
