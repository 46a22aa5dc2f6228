/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.uh.rdsp.bean;

public class HosDepositBean {
}
