// Stands in for Fast Android Networking (com.androidnetworking.common.ANRequest): a built request
// sent with OkHttp; the answer goes to the listener on the main thread. Requests cancelled through
// AndroidNetworking.forceCancel get no answer.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private final Request request;
    private final Object tag;

    ANRequest(Request request, Object tag) {
        this.request = request;
        this.tag = tag;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Call call = AndroidNetworking.newCall(request, tag);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AndroidNetworking.finished(call, tag);
                if (!call.isCanceled()) {
                    final ANError error = new ANError(e);
                    main.post(() -> listener.onError(error));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AndroidNetworking.finished(call, tag);
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } finally {
                    response.close();
                }
                if (call.isCanceled()) {
                    return;
                }
                main.post(() -> {
                    // Only a 2xx status counts as success here, while Fast Android Networking
                    // reports an error only from status 400 up, so a 3xx answer goes to onError in
                    // this stub.
                    if (code >= 200 && code < 300) {
                        listener.onResponse(body);
                    } else {
                        listener.onError(new ANError(code, body));
                    }
                });
            }
        });
    }

    public static class MultiPartBuilder {
        private final String url;
        private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private Object tag;

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            body.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
            return this;
        }

        public MultiPartBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** OkHttp has no request priorities; the priority is accepted and not used. */
        public MultiPartBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).post(body.build()).build(), tag);
        }
    }
}
