/*
 * Banner page holder for ConvenientBanner. createView makes and keeps one center-cropped
 * ImageView, and UpdateUI sets that view's image from the page's resource id, so createView must
 * run before UpdateUI.
 */
package com.lm.zk.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lm.zk.model.ConvernBannerInfo;

/**
 * 轮播的一页：显示本地图片
 */
public class LocalImageHolderView implements Holder<ConvernBannerInfo> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ConvernBannerInfo data) {
        imageView.setImageResource(data.getImageRes());
    }
}
