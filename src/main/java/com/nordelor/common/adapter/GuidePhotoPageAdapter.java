/*
 * Pager adapter over a caller-built list of ImageViews, adding the view at a position to the
 * container on demand and removing it when the pager destroys that page; getImageViewById builds a
 * center-cropped ImageView from a drawable resource for such a list.
 */
package com.nordelor.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class GuidePhotoPageAdapter extends PagerAdapter {
    private ArrayList<ImageView> list;

    public GuidePhotoPageAdapter(ArrayList<ImageView> list) {
        this.list = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = list.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    public static ImageView getImageViewById(Context context, int resourceId) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resourceId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
