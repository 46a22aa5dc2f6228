// Stands in for Fast Android Networking (com.androidnetworking.interfaces.StringRequestListener):
// receives a request's body as text, on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
