/*
 * A single no-argument cleanUp hook for subscribers to implement.
 */
package com.uh.rdsp.able.net;

public interface ISubscriberClean {
    public void cleanUp();
}
