// Stands in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions): asks the user for
// runtime permissions. Permissions already held are answered at once; the others are asked for
// through a headless fragment, and its onRequestPermissionsResult gives the answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits true once when every permission is granted, false otherwise. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    /** Emits one Permission per name, in the order given. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no names this completes at once, so request emits true; RxPermissions throws
        // IllegalArgumentException when no permission is given.
        return Observable.create(emitter -> {
            FragmentActivity host = activity != null ? activity : fragment.getActivity();
            boolean allHeld = true;
            for (String permission : permissions) {
                allHeld &= ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (allHeld) {
                for (String permission : permissions) {
                    emitter.onNext(new Permission(permission, true));
                }
                emitter.onComplete();
                return;
            }
            // When any permission is missing, every name in the call is asked for again, held ones
            // included, unlike RxPermissions, which emits held ones as granted at once and asks
            // only for the rest.
            FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : host.getSupportFragmentManager();
            RequestFragment requester = (RequestFragment) manager.findFragmentByTag(TAG);
            if (requester == null) {
                requester = new RequestFragment();
                manager.beginTransaction().add(requester, TAG).commitAllowingStateLoss();
            }
            requester.request(permissions, emitter);
        });
    }

    /** Headless fragment that sends the requests and receives their answers. */
    public static class RequestFragment extends Fragment {
        private final List<Object[]> queued = new ArrayList<>();
        private final Map<Integer, Object[]> pending = new HashMap<>();
        private int nextCode = 1;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            queued.add(new Object[]{permissions, emitter});
            if (isAdded()) {
                flush();
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            flush();
        }

        private void flush() {
            for (Object[] entry : queued) {
                int code = nextCode++;
                pending.put(code, entry);
                requestPermissions((String[]) entry[0], code);
            }
            queued.clear();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            Object[] entry = pending.remove(requestCode);
            if (entry == null) {
                return;
            }
            String[] asked = (String[]) entry[0];
            ObservableEmitter<Permission> emitter = (ObservableEmitter<Permission>) entry[1];
            for (int i = 0; i < asked.length; i++) {
                boolean granted = i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(asked[i], granted));
            }
            emitter.onComplete();
        }
    }
}
