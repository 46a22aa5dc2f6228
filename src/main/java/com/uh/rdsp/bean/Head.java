package com.uh.rdsp.bean;

/**
 * The head part of an older reply; the screens parse it but read none of its fields.
 */
public class Head {
}
