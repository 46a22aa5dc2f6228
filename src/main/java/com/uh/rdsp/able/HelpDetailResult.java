/*
 * Wraps one HelpDetailBean in a field named result, with a plain getter and setter.
 */
package com.uh.rdsp.able;

public class HelpDetailResult {
	private HelpDetailBean result;

	public HelpDetailBean getResult() {
		return result;
	}

	public void setResult(HelpDetailBean result) {
		this.result = result;
	}
}
