/*
 * Implements RxJavaTestApi by forwarding each call, with its map unchanged, to the same-named
 * method of the Retrofit service that subclasses supply through getPayService. The returned
 * Observable is passed straight back and nothing here subscribes to it. getPayService is called
 * afresh on every request, so subclasses decide whether it hands out a shared or a new service.
 */
package com.uh.rdsp.data.remote.rx;

import com.uh.rdsp.test.bean.TestLoginBackBean;

import java.util.Map;

import rx.Observable;

public abstract class AbsRxJavaTestApiImpl implements RxJavaTestApi {

    protected static final long REQUEST_TIMEOUT = 20;

    @Override
    public Observable<String> login(Map<String, String> data) {
        return getPayService().login(data);
    }

    @Override
    public Observable<TestLoginBackBean> loginBackBean(Map<String,String> data) {
        return getPayService().loginBackBean(data);
    }

    @Override
    public Observable<String> medicalcardList(Map<String, String> data) {
        return getPayService().medicalcardList(data);
    }

    @Override
    public Observable<String> removeMedicalcard(Map<String, String> data) {
        // The only forward whose service method name differs: the service spells it
        // removemMedicalcard.
        return getPayService().removemMedicalcard(data);
    }

    @Override
    public Observable<String> bingMedicalcard(Map<String, String> data) {
        return getPayService().bingMedicalcard(data);
    }

    @Override
    public Observable<String> socialSecurity(Map<String, String> data) {
        return getPayService().socialSecurity(data);
    }

    @Override
    public Observable<String> commpatientType(Map<String, String> data) {
        return getPayService().commpatientType(data);
    }

    @Override
    public Observable<String> commpatient(Map<String, String> data) {
        return getPayService().commpatient(data);
    }

    @Override
    public Observable<String> submitBook(Map<String, String> data) {
        return getPayService().submitBook(data);
    }

    @Override
    public Observable<String> medcialCardState(Map<String, String> data) {
        return getPayService().medcialCardState(data);
    }

    @Override
    public Observable<String> applyMedicalcard(Map<String, String> data) {
        return getPayService().applyMedicalcard(data);
    }


    /**
     * Supplies the Retrofit service that each forward calls; it must not return null, since every
     * method dereferences it directly.
     */
    public abstract RxJavaTestService getPayService();
}
