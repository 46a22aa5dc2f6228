/*
 * One insurance notice: a title and picture, a type, a url and a product_code, all read-only
 * strings.
 */
package com.uh.rdsp.bean;

/**
 * One notice of the insurance service.
 */
public class InsuranceNews {
    private String title;
    private String pictureurl;
    private String type;
    private String url;
    private String product_code;

    public String getTitle() {
        return title;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getProduct_code() {
        return product_code;
    }
}
