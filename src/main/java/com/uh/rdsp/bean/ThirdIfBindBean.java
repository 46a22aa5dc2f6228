package com.uh.rdsp.bean;

/**
 * One third-party account binding of the user; the code reads none of its fields.
 */
public class ThirdIfBindBean {
}
