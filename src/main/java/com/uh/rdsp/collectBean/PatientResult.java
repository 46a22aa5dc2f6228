/*
 * Mutable holder for two strings, a value and a treattype, each with its own getter and setter.
 */
package com.uh.rdsp.collectBean;

public class PatientResult {
	private String value;
	private String treattype;
	public String getTreattype() {
		return treattype;
	}
	public void setTreattype(String treattype) {
		this.treattype = treattype;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
