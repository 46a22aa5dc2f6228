/*
 * Provides the RxJava pay API as a lazily created singleton over one RxJavaPayService that is
 * generated when the class loads. The static initializer runs initService, which builds an OkHttp
 * client and a Retrofit instance against a different base URL from PayApiImpl's. It adds an RxJava
 * call adapter so that service methods return Observables. The generated service is kept in a
 * static field that every instance shares.
 */
package com.uh.rdsp.home.pay.data.cloud.rxjava;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Description: 支付接口的RxJava的实现类
 */
public class RxJavaPayApiImpl extends AbsRxJavaPayApiImpl {
    private RxJavaPayApiImpl() {
    }

    static {
        initService();
    }

    /**
     * Declared after the static block and without an initializer, so the service set there
     * survives class initialization; an explicit null initializer would overwrite it.
     */
    private static RxJavaPayService payService;
    private static RxJavaPayApiImpl instance;

    private static void initService() {
        // The timeouts here are 20 seconds, shorter than the Call-based client's 30, with the same
        // modern connection spec.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectionSpecs(Collections.singletonList(ConnectionSpec.MODERN_TLS))
                .build();

        // The RxJava call adapter is what lets service methods return Observable; without it, the
        // first service call would throw.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://pay.pay-service.example/pay-agent/")
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        payService = retrofit.create(RxJavaPayService.class);
    }

    /**
     * Creates the instance on the first call, and every instance forwards to the same static
     * service.
     */
    public static RxJavaPayApiImpl getInstance() {
        if (instance == null) {
            instance = new RxJavaPayApiImpl();
        }
        return instance;
    }

    @Override
    protected RxJavaPayService getPayService() {
        if (payService == null) {
            initService(); // can't happen
        }
        return payService;
    }
}
