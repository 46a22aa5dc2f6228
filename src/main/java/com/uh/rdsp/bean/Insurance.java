/*
 * One insurance service as read-only strings: its names and codes, the description and picture,
 * state, term, start and end dates, recipient, fee and a guide field, plus a list of Ensure items.
 * Dates and fee stay as text and are not parsed or checked here.
 */
package com.uh.rdsp.bean;

import java.util.List;

/**
 * One insurance (present) service: its policy, term, state and what it ensures.
 */
public class Insurance {
    private String id;
    private String name;
    /**
     * present_name, present_code and present_no describe the present itself, apart from the
     * service's own name.
     */
    private String present_name;
    private String present_code;
    private String present_no;
    private String presentdesc;
    private String propicurl;
    private String state;
    private String term;
    /**
     * Kept as text, so comparing dates or working out the term from them is left to the caller.
     */
    private String start_date;
    private String end_date;
    private String rec_name;
    private String fee;
    private String guite;
    /**
     * Each entry is one ensured item with its title, price text and description. The getter hands
     * out this list object itself.
     */
    private List<Ensure> ensurelist;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPresent_name() {
        return present_name;
    }

    public String getPresent_code() {
        return present_code;
    }

    public String getPresent_no() {
        return present_no;
    }

    public String getPresentdesc() {
        return presentdesc;
    }

    public String getPropicurl() {
        return propicurl;
    }

    public String getState() {
        return state;
    }

    public String getTerm() {
        return term;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getRec_name() {
        return rec_name;
    }

    public String getFee() {
        return fee;
    }

    public String getGuite() {
        return guite;
    }

    public List<Ensure> getEnsurelist() {
        return ensurelist;
    }

    /**
     * One ensured item with its price and description.
     */
    public static class Ensure {
        /**
         * All three values are plain strings, the price included.
         */
        private String title;
        private String titleprice;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getTitleprice() {
            return titleprice;
        }

        public String getValue() {
            return value;
        }
    }
}
