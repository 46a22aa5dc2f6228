/*
 * Serializes HTTP tasks: callers enqueue requests, and at most one HttpUtilTask started here runs
 * at a time, in FIFO order. dispatchNext starts the head of the queue with a copy of its request.
 * The copy's listener clears the running flag and dispatches the next task before forwarding to
 * the caller's listener.
 */
package com.b569648152.nwz.util;

import java.util.LinkedList;
import java.util.Queue;

public final class HttpUtilTaskManager {

	private static final HttpUtilTaskManager INSTANCE = new HttpUtilTaskManager();
	private static final Queue<HttpUtilTaskContext> queue = new LinkedList<HttpUtilTaskContext>();
	/**
	 * Static like the queue, so the one-at-a-time limit holds across the whole process.
	 */
	private static boolean running = false;
	
	public static HttpUtilTaskManager getInstance() {
		return INSTANCE;
	}

	private synchronized void dispatchNext() {
		if (!running && queue.size() > 0) {
			final HttpUtilTaskContext taskContext = queue.poll();
			HttpUtilReq req = taskContext.getReq();
			final HttpUtilListener listener = req.getListener();
			// A copy is sent, so wrapping the listener leaves the caller's request unchanged.
			HttpUtilReq newReq = new HttpUtilReq();
			newReq.setAction(req.getAction());
			newReq.setUrl(req.getUrl());
			newReq.setParams(req.getParams());
			newReq.setFileField(req.getFileField());
			newReq.setFileName(req.getFileName());
			newReq.setListener(new HttpUtilListener() {
				@Override
				public void onFinish(String result) {
					queue.remove(taskContext);
					running = false;
					// The next queued task starts before the caller's callback runs.
					dispatchNext();
					if (listener != null)
						listener.onFinish(result);
				}
				@Override
				public void onError(Exception error) {
					running = false;
					dispatchNext();
					if (listener != null)
						listener.onError(error);
				}
			});
			HttpUtilTask task = new HttpUtilTask(taskContext.getContext(), taskContext.getTips());
			running = true;
			task.execute(newReq);
		}
	}
	
	public void addTask(HttpUtilTaskContext context) {
		queue.add(context);
		dispatchNext();
	}
	
	public synchronized boolean isEmpty() {
		return (queue.size() == 0);
	}
	
	public synchronized void clear() {
		if (queue.size() > 0)
			queue.clear();
	}
	
}
