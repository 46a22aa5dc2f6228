/*
 * Lazily created single pool that runs the background side of every pay request started through
 * call.
 */
package com.uh.rdsp.home.pay.domain.rxjava.executor;

import android.support.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.JobThreadFactory;

public class JobExecutor implements ThreadExecutor {
	private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

	private final ThreadPoolExecutor threadPoolExecutor;

	private static JobExecutor instance;

	public static JobExecutor getInstance() {
		if (instance == null) {
			instance = new JobExecutor();
		}
		return instance;
	}

	private JobExecutor() {
		final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
		final ThreadFactory threadFactory = new JobThreadFactory();

		// Three core threads, up to five, idle extras kept ten seconds; because the
		// LinkedBlockingQueue is unbounded, tasks queue once three threads are busy and the pool
		// does not grow past three.
		threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10,   
				keepAliveUnit, workQueue, threadFactory);
	}

	@Override
	public void execute(@NonNull Runnable command) {
		threadPoolExecutor.execute(command);
	}

}
