package com.b569648152.nwz.util;

/** Settings of the measuring module. */
public class Const {

    /** Bluetooth names of the devices: Mi Band 1A, Mi Band 1S and the Mi Scale. */
    public static final String DEVICE_MI1A = "MI";
    /**
     * BleTool compares names whole, so "MI" does not match a band named "MI1S".
     */
    public static final String DEVICE_MI1S = "MI1S";
    public static final String DEVICE_MISCALE = "MI_SCALE";

    /** The database lives in the app's own data folder (else in FILE_DIR on old systems). */
    public static final boolean DB_PATH_USER = true;
    public static final String FILE_DIR = "/sdcard/jkzm";
    public static final String LOCAL_DB_FILE = "jkzm.db";
    public static final int LOCAL_DB_VERSION = 2;

    /** The measuring server that receives the records (the setting rdsp.server of rest.Clients sends them elsewhere). */
    public static final String SERVER_URL = "https://jkzm.example/api/";
}
