package com.uh.rdsp.bean.homebean;

/**
 * One article of the health news.
 */
public class HealNewsBean {
    private int id;
    private String title;
    private String content;
    private String creatorname;
    private String createtime;
    private String imagesurl;
    private String shareurl;
    private String sharepic;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatorname() {
        return creatorname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImagesurl() {
        return imagesurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getSharepic() {
        return sharepic;
    }
}
