package com.uh.rdsp.bean.homebean.hospitalservice;

import java.io.Serializable;

/**
 * Reply of queryDailyListNew; statecostpro 2 means the daily fee lists are available.
 */
public class ListingFeesBean implements Serializable {
    /**
     * Stays 0 when the reply leaves it out; only 2 means the lists are available.
     */
    private int statecostpro;

    public int getStatecostpro() {
        return statecostpro;
    }
}
