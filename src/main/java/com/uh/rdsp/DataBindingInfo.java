/*
 * Declares an empty public class with no fields or methods.
 */
package com.uh.rdsp;

public class DataBindingInfo {
}
