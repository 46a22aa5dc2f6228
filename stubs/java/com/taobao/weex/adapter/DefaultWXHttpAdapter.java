// Stand-in for the Weex SDK (before 0.18) default HTTP adapter: sends the request with
// HttpURLConnection on a worker thread and reports through the listener.
package com.taobao.weex.adapter;

import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultWXHttpAdapter implements IWXHttpAdapter {
    @Override
    public void sendRequest(final WXRequest request, final OnHttpListener listener) {
        if (listener != null) {
            listener.onHttpStart();
        }
        // Each request gets a new thread, and no headers or timeouts are set, where Weex's adapter
        // runs requests on a shared executor.
        new Thread(() -> {
            WXResponse response = new WXResponse();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod(request.method == null ? "GET" : request.method);
                if (request.body != null && !"GET".equals(connection.getRequestMethod())) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(request.body.getBytes("UTF-8"));
                }
                int code = connection.getResponseCode();
                response.statusCode = String.valueOf(code);
                if (listener != null) {
                    listener.onHeadersReceived(code, connection.getHeaderFields());
                }
                response.originalData = readAll(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            } catch (IOException e) {
                // Only the status code -1 marks a failure here; Weex's adapter also fills in an
                // error code and message.
                response.statusCode = "-1";
            }
            if (listener != null) {
                listener.onHttpFinish(response);
            }
        }).start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
        }
        return out.toByteArray();
    }
}
