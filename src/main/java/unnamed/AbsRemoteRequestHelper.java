/*
 * Builds one Retrofit service lazily and shares it through each helper's testApi. Subclasses make
 * Observables from testApi, usually with form fields from getRequestMap. They pass them to
 * request, which subscribes on the IO scheduler, observes on the main thread and keeps every
 * subscription, so that cleanUp can unsubscribe them together.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.data.helper.RemoteRequestHelper;
import com.uh.rdsp.data.remote.rx.AbsRxJavaTestApiImpl;
import com.uh.rdsp.data.remote.rx.RxJavaTestApi;
import com.uh.rdsp.data.remote.rx.RxJavaTestService;
import com.uh.rdsp.net.util.NetRequestUtil;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.DecipherEncryptUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the request helpers: each request goes to the agent server through the RxJava test API
 * with an encrypted head and body, and its reply reaches the callback on the main thread.
 * cleanUp drops the replies still pending.
 */
public abstract class AbsRemoteRequestHelper implements RemoteRequestHelper {

    /**
     * Static, so all helper instances share one service; service() creates it on first use.
     */
    private static RxJavaTestService service;

    protected final RxJavaTestApi testApi = new AbsRxJavaTestApiImpl() {
        @Override
        public RxJavaTestService getPayService() {
            return service();
        }
    };

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Synchronized on the class with a null check, so concurrent first calls build the service
     * only once.
     */
    private static synchronized RxJavaTestService service() {
        if (service == null) {
            // Scalars is registered before Gson, so String bodies and results are handled by the
            // scalars converter first.
            service = new Retrofit.Builder()
                    .baseUrl(MyUrl.BASE)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(RxJavaTestService.class);
        }
        return service;
    }

    protected final <T> void request(@NonNull Observable<T> observable, @NonNull PureResponseCallback<T> callback) {
        // Each subscription joins the composite; clear() in cleanUp unsubscribes them all but
        // leaves the composite open for later requests.
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onFailure));
    }

    /** The form fields of a request: the encrypted head and body. */
    protected final Map<String, String> getRequestMap(String body) {
        Map<String, String> map = new HashMap<>();
        // If encryption throws, the trace is printed and the map keeps whatever was put before the
        // failure: empty if the head failed, head only if the body failed.
        try {
            map.put("head", DecipherEncryptUtil.encrypt(NetRequestUtil.fromJsonHead()));
            map.put("body", DecipherEncryptUtil.encrypt(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public void cleanUp() {
        subscriptions.clear();
    }
}
