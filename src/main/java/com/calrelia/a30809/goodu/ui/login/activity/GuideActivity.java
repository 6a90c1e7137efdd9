/*
 * Shows a first-run guide as a swipeable pager of full-screen images and leads to login from its
 * last page. onCreate makes the status bar translucent (or the window fullscreen below KitKat) and
 * binds views through the generated binding. It then calls getViewPage, which builds one empty
 * ImageView per page, adds the listener that shows the start button only on the last page, and
 * installs GuideAdapter, which decodes each page's image only when the pager asks for it. Pressing
 * start stores guide_showed, so the welcome screen skips the guide afterwards, then opens
 * LoginActivity and finishes.
 */
package com.calrelia.a30809.goodu.ui.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calrelia.a30809.goodu.R;
import com.nordelor.common.utils.DrawableUtil;
import com.nordelor.common.utils.SpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Route(path = "/activity/GuideActivity")
public class GuideActivity extends AppCompatActivity {
    /**
     * One pre-created ImageView per page; GuideAdapter hands out these same instances, so the size
     * of this list is the page count.
     */
    protected ArrayList<View> pageViews;
    /**
     * Page count used both to fill pageViews and as the modulus when advancing pages; it equals
     * the three entries in start, which instantiateItem indexes with the same position.
     */
    private int bannerNumber = 3;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.btn_start)
    TextView btnStart;
    private Handler handler;
    /**
     * Delay in milliseconds between automatic page advances in handleMessage.
     */
    public static final int PAUSE_TIME = 2000;
    //准备数据源集合-图片
    private int[] start = {R.drawable.start_one, R.drawable.start_two, R.drawable.start_three};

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
        // Posted so it runs after layout, when the measured height is known. Half the height
        // becomes the corner radius, which gives a pill shape: for example, a 96 px tall button
        // gets radius 96 >> 1 = 48.
        btnStart.post(() -> {
            Drawable round = DrawableUtil.getRoundDrawable(btnStart.getMeasuredHeight() >> 1, Color.WHITE);
            btnStart.setBackground(round);
        });
    }

    private void getViewPage() {
        pageViews = new ArrayList<>();
        for (int i = 0; i < bannerNumber; i++) {
            ImageView imageView = new ImageView(this);
            pageViews.add(imageView);
        }
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With three images this tests for index 2, so the button shows only on the final
                // page; INVISIBLE keeps the button's space, so the layout does not shift while
                // swiping.
                if (position == start.length - 1) {
                    btnStart.setVisibility(View.VISIBLE);
                } else {
                    btnStart.setVisibility(View.INVISIBLE);
                }
            }
        });

        vpGuide.setAdapter(new GuideAdapter());
        btnStart.setOnClickListener(v -> {
            // Written before navigating so that any later launch goes past the guide.
            SpUtil.putBoolean("guide_showed", true);
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes the guide from the back stack, so pressing back on login does not
            // return here.
            finish();
        });
    }

    /**
     * Advances one page and re-queues itself after PAUSE_TIME, so a single message with what 0
     * keeps the cycle running. The modulo wraps the last page back to the first: from position 2
     * with three pages, (2 + 1) % 3 = 0.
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
     * Holds the activity weakly so a queued message does not keep a finished activity in memory;
     * messages that arrive after the activity is collected are dropped.
     */
    private static class SimpleHandler extends Handler {
        private WeakReference<GuideActivity> guideActivity;

        public SimpleHandler(GuideActivity guideActivity) {
            this.guideActivity = new WeakReference<>(guideActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (guideActivity != null) {
                GuideActivity activity = guideActivity.get();
                if (activity != null) {
                    activity.handleMessage(msg);
                }
            }
        }
    }

    /**
     * Pager adapter over pageViews that uses the View-container callbacks. Each page object is the
     * ImageView itself, which isViewFromObject matches by identity.
     */
    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The state and update hooks do nothing, so no page state is saved when the activity is
         * recreated.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public Object instantiateItem(View view, int position) {
            ImageView imageView = (ImageView) pageViews.get(position);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel instead of the default four, which halves the
            // memory used by each full-screen bitmap.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            InputStream is = getResources().openRawResource(start[position]);
            Bitmap pic = BitmapFactory.decodeStream(is, null, opt);
            // The stream is closed once decoding is done; a failure to close is only logged, and
            // the decoded bitmap is still shown.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageView.setImageBitmap(pic);
            ((ViewPager) view).addView(imageView);
            return pageViews.get(position);
        }

        /**
         * Called when the pager drops a page outside its kept range; if that page comes back,
         * instantiateItem decodes its bitmap again.
         */
        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

}
