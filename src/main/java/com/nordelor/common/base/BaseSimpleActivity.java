/*
 * Activity base that wraps each screen's layout in a shared root layout with a header bar.
 * wrapContent nests the subclass view in the root's wrap_view container, hides the header or sets
 * it up through initHeadView, and finally installs the root as the content view. The header's back
 * and right buttons and their text labels share one click listener that routes to clickHeadView.
 * Setter methods show icons or text in those slots.
 */
package com.nordelor.common.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelor.common.R;
import com.nordelor.common.utils.ContextWrapUtil;
import com.nordelor.common.utils.DrawableUtil;

public abstract class BaseSimpleActivity extends BaseAbstractActivity implements HeadView {

    @Override
    protected void wrapContent(View v) {
        View content = ContextWrapUtil.inflate(this, R.layout.layout_root);
        FrameLayout root = content.findViewById(R.id.wrap_view);
        root.addView(v);
        View head = content.findViewById(R.id.head);
        // There are three outcomes: hasNoTitle hides the header and drops the window title,
        // requestHeadLayout shows and fills it, and otherwise the header is only hidden.
        if (hasNoTitle()) {
            head.setVisibility(View.GONE);
            // requestFeature must be called before setContentView, which is why it comes before
            // the content is installed below.
            this.activity().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } else if (requestHeadLayout()) {
            initHeadView(head);
            head.setBackgroundColor(getHeadBackgroundColor());
        } else {
            head.setVisibility(View.GONE);
        }
        setContentView(content);
    }


    @SuppressLint("NewApi")
    @Override
    public final void initHeadView(View headView) {
        ImageView headBack = headView.findViewById(R.id.head_back);
        TextView headTitle = headView.findViewById(R.id.head_title);
        ImageView headRig = headView.findViewById(R.id.head_rig);

        // The pressed color is the header color with each channel halved and alpha set to 0x7f,
        // computed by BaseUtil.get2AlphaColor.
        ColorDrawable pressed = new ColorDrawable(
                BaseUtil.get2AlphaColor(getHeadBackgroundColor()));
        ColorDrawable normal = new ColorDrawable(Color.TRANSPARENT);
        Drawable back = DrawableUtil.getSelectorClickDrawable(pressed, normal);
        Drawable rig = DrawableUtil.getSelectorClickDrawable(pressed, normal);
        // setBackground is only available from API 16, hence the version check and the NewApi
        // suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            headBack.setBackground(back);
        }
        headRig.setBackground(rig);
        //首先设定head内容
        headTitle.setText(initHeadTitle());
        //设定监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four header views share this listener, so clickHeadView must tell them apart
                // by view id.
                clickHeadView(v);
            }
        };
        headBack.setOnClickListener(onClickListener);
        headRig.setOnClickListener(onClickListener);
        headView.findViewById(R.id.head_back_text).setOnClickListener(onClickListener);
        headView.findViewById(R.id.head_right_text).setOnClickListener(onClickListener);

    }

    @Override
    public String initHeadTitle() {
        return "";
    }

    @Override
    public abstract int getHeadBackgroundColor();

    @Override
    public boolean requestHeadLayout() {
        return true;
    }

    @Override
    public void clickHeadView(View view) {
        // Only the back icon finishes by default; a click on head_back_text has a different id and
        // does nothing unless this method is overridden.
        if (view.getId() == R.id.head_back) {
          finish();
        }
    }

    @Override
    public final void setRightShow(Drawable drawable) {
        ImageView imageView = findViewById(R.id.head_rig);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void setLeftShow(Drawable drawable) {
        ImageView imageView = findViewById(R.id.head_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void setLeftText(String text) {
        // Null or empty text throws NullPointerException, so these setters cannot clear a label.
        if (TextUtils.isEmpty(text))
            throw new NullPointerException("text is null");
        TextView view = findViewById(R.id.head_back_text);
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    @Override
    public void setRightText(String text) {
        if (TextUtils.isEmpty(text))
            throw new NullPointerException("text is null");
        TextView view = findViewById(R.id.head_right_text);
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }
}
