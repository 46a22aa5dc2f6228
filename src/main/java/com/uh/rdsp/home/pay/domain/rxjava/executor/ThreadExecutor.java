/*
 * Executor subtype with no members of its own; JobExecutor implements it.
 */
package com.uh.rdsp.home.pay.domain.rxjava.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {

}
