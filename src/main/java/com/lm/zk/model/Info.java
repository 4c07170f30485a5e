/*
 * Gson fills the private fields by matching JSON keys to field names, so thumbnail_pic_s must keep
 * its JSON spelling. Absent keys stay null.
 */
package com.lm.zk.model;

/**
 * 一条新闻：标题、链接和缩略图地址
 */
public class Info {
    private String title;
    private String url;
    private String thumbnail_pic_s;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail_pic_s() {
        return thumbnail_pic_s;
    }
}
