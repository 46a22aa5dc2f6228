/*
 * Otto event bus, shared as one lazily created instance, whose post delivers each event to
 * subscribers on the Android main thread, whatever thread posts it.
 */
package com.uh.rdsp.common.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * 从任何线程分派的事件均转发至主线程分发
 */
public class MainThreadBus extends Bus {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static MainThreadBus instance;

    private MainThreadBus() {
    }

    public static MainThreadBus getInstance() {
        if (instance == null)
            instance = new MainThreadBus();
        return instance;
    }

    @Override
    public void post(final Object event) {
        // Main-thread posts dispatch at once; others are queued to the main looper and return
        // before subscribers run.
        if (Looper.myLooper() == Looper.getMainLooper())
            super.post(event);
        else
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    MainThreadBus.super.post(event);
                }
            });
    }
}
