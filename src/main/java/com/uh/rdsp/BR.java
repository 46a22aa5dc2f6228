package com.uh.rdsp;

/**
 * The data binding variable ids (the data binding compiler would have generated this class); the
 * same ids as DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
    /**
     * _all (0) stands for every variable; each id must match InnerBrLookup's.
     */
    public static final int _all = 0;
    public static final int bed = 1;
    public static final int item = 2;
    public static final int eventHandler = 3;
}
