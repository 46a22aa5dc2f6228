/*
 * One article or video of a zone, with its author's name, rank, hospital and department, a view
 * count and share data. The same class serves both kinds, so an article leaves the video fields
 * unused and a video may leave the content unused. All fields are read-only.
 */
package com.uh.rdsp.bean.diseasearea;

/**
 * One zone knowledge article or forum video, with its author.
 */
public class DiseaseKnowledgeDetailBean {
    private String title;
    private String content;
    private String createdate;
    /**
     * pictureurl and imgurl are two separate image addresses.
     */
    private String pictureurl;
    private String imgurl;
    private String doctorname;
    private String doctorrank;
    private String hospitalname;
    private String deptname;
    /**
     * The view count is an int, while every other field is a string.
     */
    private int seenum;
    /**
     * The video's length as text, together with its address and cover picture below.
     */
    private String time_len;
    private String vedio_url;
    private String vedio_picurl;
    /**
     * The address and picture used when the item is shared.
     */
    private String shareurl;
    private String sharepic;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getDoctorrank() {
        return doctorrank;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getDeptname() {
        return deptname;
    }

    public int getSeenum() {
        return seenum;
    }

    public String getTime_len() {
        return time_len;
    }

    public String getVedio_url() {
        return vedio_url;
    }

    public String getVedio_picurl() {
        return vedio_picurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getSharepic() {
        return sharepic;
    }
}
