/*
 * Gives the Apache HttpClient a fixed keep-alive period for every response, without reading any
 * keep-alive timeout the response itself states.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

class KeepAliveStrategy implements ConnectionKeepAliveStrategy {
    final HttpClientOwner owner;
    KeepAliveStrategy(HttpClientOwner httpclient) {
        this.owner = httpclient;
    }

    // Keep idle connections alive for three minutes.
    public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
        return 180000L;
    }
}
