/*
 * Shows a first-run guide whose pager is filled through the shared BannerPagerAdapter with Glide
 * and whose swipes are tracked by a GuidePageView indicator. onCreate sets the status-bar flags
 * and binds views. getViewPage then sizes the adapter and the indicator from the start array,
 * loads each page's drawable on demand, forwards scroll offsets to the indicator and shows the
 * start button only on the last page. Pressing start stores guide_showed, routes to the main
 * screen by its ARouter path and finishes.
 */
package com.calrelia.a30809.goodu.ui.login.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.calrelia.a30809.goodu.R;
import com.nordelor.common.adapter.BannerPagerAdapter;
import com.nordelor.common.utils.DrawableUtil;
import com.nordelor.common.utils.SpUtil;
import com.nordelor.common.view.GuidePageView;

import java.lang.ref.WeakReference;

@Route(path = "/activity/GuideActivity")
public class GuideActivity1 extends AppCompatActivity {
    /**
     * Modulus for automatic advancing in handleMessage; it holds the same count as start.
     */
    private int bannerNumber = 3;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.btn_start)
    TextView btnStart;
    @BindView(R.id.guidePageView)
    GuidePageView guidePageView;
    private Handler handler;
    public static final int PAUSE_TIME = 2000;
    //准备数据源集合-图片
    private int[] start = {R.drawable.calrelia_logo, R.drawable.calrelia_logo, R.drawable.calrelia_logo};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // 低于 4.4的版本
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        //实例化事件管理器
        handler = new SimpleHandler(this);
        getViewPage();
        btnStart.post(() -> {
            Drawable round = DrawableUtil.getRoundDrawable(btnStart.getMeasuredHeight() >> 1, Color.WHITE);
            btnStart.setBackground(round);
        });
    }

    private void getViewPage() {
        // The adapter and the indicator both take start.length, so they agree on the number of
        // pages.
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(start.length);
        guidePageView.setNumber(start.length);
        bannerPagerAdapter.setOnPhotoLoadListener(new BannerPagerAdapter.PhotoLoadListener() {
            @Override
            public void display(ImageView imageView, int i) {
                // The modulo keeps the index in range if the adapter passes a larger position; for
                // example, position 4 with three images loads start[1]. Using the application
                // context ties the image load to the app rather than to this activity.
                Glide.with(getApplicationContext()).load(start[i % start.length]).into(imageView);
            }

            // Page taps do nothing on this screen.
            @Override
            public void onClick(View v, int position) {
            }
        });

        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Passing the fractional offset lets the indicator follow the drag smoothly;
                // halfway from page 0 to page 1 it receives (0, 0.5).
                guidePageView.setCurrentPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Shows start only on the final page, which is index 2 with three images.
                if (position == start.length - 1) {
                    btnStart.setVisibility(View.VISIBLE);
                } else {
                    btnStart.setVisibility(View.INVISIBLE);
                }
            }
        });

        vpGuide.setAdapter(bannerPagerAdapter);
        btnStart.setOnClickListener(v -> {
            SpUtil.putBoolean("guide_showed", true);
            // Navigates by route path, so the target is whichever activity is registered for
            // /activity/MainActivity; finish then drops the guide from the back stack.
            ARouter.getInstance().build("/activity/MainActivity").navigation();
            finish();
        });
    }

    /**
     * Moves to the next page and queues the next step after PAUSE_TIME; with three pages, position
     * 2 wraps to (2 + 1) % 3 = 0.
     */
    private void handleMessage(Message msg) {
        if (msg.what == 0) {
            int position = vpGuide.getCurrentItem();
            position = (position + 1) % bannerNumber;
            vpGuide.setCurrentItem(position);
            handler.sendEmptyMessageDelayed(0, PAUSE_TIME);
        }
    }

    /**
     * Forwards messages to the activity through a weak reference, so pending messages neither keep
     * a destroyed activity alive nor reach it once it is collected.
     */
    private static class SimpleHandler extends Handler {
        private WeakReference<GuideActivity1> guideActivity;

        public SimpleHandler(GuideActivity1 guideActivity) {
            this.guideActivity = new WeakReference<>(guideActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (guideActivity != null) {
                GuideActivity1 activity = guideActivity.get();
                if (activity != null) {
                    activity.handleMessage(msg);
                }
            }
        }
    }
}
