package com.uh.rdsp.interf;

/**
 * What a pay result fragment asks of the activity that holds it.
 */
public interface IPayResult {
    void setPageTitle(String pageTitle);

    /**
     * The holding activity decides how to close once payment has finished.
     */
    void finshActivity();
}
