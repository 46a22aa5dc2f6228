/*
 * Declares one method, back, which passes an int position to an implementer.
 */
package com.uh.rdsp.able;

/**
 * 回调接口
 *
 */
public interface ICallBack {
	public void back(int pos);
}
