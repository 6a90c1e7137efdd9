/*
 * Activity base with the same header behavior as BaseSimpleActivity plus a title image slot,
 * implementing MainHeadView. It has no wrapContent, so a subclass must install the content view
 * itself and call initHeadView with the header view. initHeadView styles the back and right
 * buttons and routes clicks from five header views to clickHeadView.
 */
package com.nordelor.common.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelor.common.R;
import com.nordelor.common.utils.DrawableUtil;

public abstract class MainBaseSimpleActivity extends BaseAbstractActivity implements MainHeadView {


    @SuppressLint("NewApi")
    @Override
    public final void initHeadView(View headView) {
        ImageView headBack = headView.findViewById(R.id.head_back);
        TextView headTitle = headView.findViewById(R.id.head_title);
        ImageView headRig = headView.findViewById(R.id.head_rig);
        ImageView headImg = headView.findViewById(R.id.head_title_image);

        // Each button gets its own selector over a transparent normal state and a pressed state
        // derived from the header color by BaseUtil.get2AlphaColor.
        ColorDrawable pressed = new ColorDrawable(
                BaseUtil.get2AlphaColor(getHeadBackgroundColor()));
        ColorDrawable normal = new ColorDrawable(Color.TRANSPARENT);
        Drawable back = DrawableUtil.getSelectorClickDrawable(pressed, normal);
        Drawable rig = DrawableUtil.getSelectorClickDrawable(pressed, normal);
        // setBackground needs API 16, hence this check and the NewApi suppression.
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
                clickHeadView(v);
            }
        };
        headBack.setOnClickListener(onClickListener);
        headRig.setOnClickListener(onClickListener);
        // The title image also reports clicks to clickHeadView, but its id has no default action.
        headImg.setOnClickListener(onClickListener);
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
        // Only the back icon finishes by default; the text labels and the title image need an
        // override to react to clicks.
        if (view.getId() == R.id.head_back) {
            finish();
        }
    }

    @Override
    public final void setRightShow(Drawable drawable) {
        // findViewById searches the activity's content, so these setters work only once the header
        // layout is installed; each one makes its slot visible.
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
    public void setHeadShow(Drawable drawable) {
        ImageView imageView = findViewById(R.id.head_title_image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(drawable);
    }
    @Override
    public void setLeftText(String text) {
        // Null or empty text throws NullPointerException, so a label cannot be cleared through
        // this setter.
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
