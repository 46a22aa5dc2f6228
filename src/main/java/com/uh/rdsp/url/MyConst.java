package com.uh.rdsp.url;

/**
 * Values the older request bodies and replies share with the server.
 */
public class MyConst {

    /** Reply "code" of a success / a failure. */
    public static final String DOWN_RESULT_SUCC = "1";
    public static final String DOWN_RESULT_FAIL = "0";

    /**
     * Page size sent with paged requests.
     */
    public static final int PAGESIZE = 10;

    /** Booking order "state": 0 not yet seen, 1 seen (number taken), 2 missed, 3 cancelled (util.StateUtil). */
    public static final String BOOKORDER_TYPE_DJZ = "0";
    public static final String BOOKORDER_TYPE_YQH = "1";
    public static final String BOOKORDER_TYPE_SY = "2";
    public static final String BOOKORDER_TYPE_YQX = "3";
    /** Sent as "endtreat" (the order's visit has ended). */
    public static final String BOOKORDER_TYPE_YTZ = "1";

    /** Booking for today. */
    public static final String ORDER_DAT = "1";

    /** Favourite "ftype" / "targettype": hospital 1, doctor 2 (service.DirectorMainActivity sends "2" for a doctor). */
    public static final String COLLECT_HOS = "1";
    public static final String COLLECT_DOC = "2";
    /**
     * Same values as COLLECT_HOS and COLLECT_DOC, kept apart for the "targettype" field.
     */
    public static final String TARGETTYPE_HOS = "1";
    public static final String TARGETTYPE_DOC = "2";

    /** A common patient's "pullblack" when the patient is blacklisted. */
    public static final String PULL_BLACK = "1";
}
