/*
 * Pager adapter that shows count ImageViews, creating each lazily and caching it by page position
 * so a revisited page reuses the same view. Loading and clicks are delegated to a
 * PhotoLoadListener: instantiateItem asks it to display the image and wires a click handler that
 * reports the position modulo count.
 */
package com.nordelor.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BannerPagerAdapter extends PagerAdapter {
    private SparseArray<ImageView> sparseArray;

    private int count;
    private PhotoLoadListener photoLoadListener;

    public BannerPagerAdapter(int count) {
        this.count = count;
        sparseArray = new SparseArray<>(count);
    }

    private ImageView getImageView(Context context, int pos) {
        ImageView imageView = sparseArray.get(pos);
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            sparseArray.put(pos, imageView);
        }
        return imageView;
    }

    /**
     * Click listener that keeps a position fixed at construction and passes it to the two-argument
     * onClick.
     */
    public abstract static class IndexOnClickListener implements View.OnClickListener {
        private int pos = 0;

        public IndexOnClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            onClick(v, pos);
        }

        public abstract void onClick(View v, int pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int pos, Object object) {
        // The removed view stays in the cache and is added back on the next instantiateItem for
        // that position.
        container.removeView((View) object);
    }

    @Override
    public ImageView instantiateItem(ViewGroup container, final int pos) {
        ImageView imageView = getImageView(container.getContext(), pos);

        container.addView(imageView);

        // With no listener set, pages are added with no image and no click handler from this
        // adapter.
        if (photoLoadListener != null) {
            // pos % count maps the page position onto an image index; with count 3, position 4
            // would give 1.
            photoLoadListener.display(imageView, pos % count);

            imageView.setOnClickListener(new IndexOnClickListener(pos) {
                @Override
                public void onClick(View v, int pos) {
                    photoLoadListener.onClick(v, pos % count);
                }
            });
        }
        return imageView;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setOnPhotoLoadListener(PhotoLoadListener listener) {
        photoLoadListener = listener;
    }

    public interface PhotoLoadListener {
        void display(ImageView imageView, int pos);

        void onClick(View view, int pos);
    }
}
