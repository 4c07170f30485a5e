/*
 * Only the constructor sets the fields; LocalImageHolderView reads just getImageRes to fill a
 * banner page.
 */
package com.lm.zk.model;

/**
 * 一页轮播：本地图片和它的链接
 */
public class ConvernBannerInfo {
    private int imageRes;
    private String url;

    public ConvernBannerInfo(int imageRes, String url) {
        this.imageRes = imageRes;
        this.url = url;
    }

    public int getImageRes() {
        return imageRes;
    }
}
