/*
 * Adds a shared header bar above a fragment's content and wires it up. When requestHeadLayout is
 * true, which is the default, wrapView inflates the root layout, sets up the header through
 * initHeadView and places the content view inside it; otherwise the content view is used as is.
 * Clicks on the back icon, the right icon and both header text views all go to clickHeadView,
 * which does nothing unless overridden. The set methods look up header views through mRootView, so
 * they need wrapView to have run first, and they throw when there is no header or the argument is
 * null.
 */
package com.nordelor.common.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelor.common.R;
import com.nordelor.common.utils.ContextWrapUtil;
import com.nordelor.common.utils.DrawableUtil;

public abstract class SimpleBaseFragment extends BaseAbstractFragment implements HeadView {
    /**
     * Outermost view returned by wrapView; every header setter searches it for its target view.
     */
    private View mRootView;

    @Override
    protected View wrapView(View view) {
        // Subclasses return false from requestHeadLayout to skip the header; mRootView is then the
        // bare content view.
        if (requestHeadLayout()) {
            View layout = ContextWrapUtil.inflate(context(), R.layout.layout_root);
            initHeadView(layout.findViewById(R.id.head));
            ((FrameLayout) layout.findViewById(R.id.wrap_view)).addView(view);
            view = layout;
            mRootView = layout;
        } else {
            mRootView = view;
        }
        return view;
    }

    @Override
    public boolean requestHeadLayout() {
        return true;
    }

    @Override
    public void initHeadView(View head) {
        checkError();
        int headBackgroundColor = getHeadBackgroundColor();
        head.setBackgroundColor(headBackgroundColor);

        ImageView back = head.findViewById(R.id.head_back);
        TextView title = head.findViewById(R.id.head_title);
        ImageView rig = head.findViewById(R.id.head_rig);

        // Both icons use the same colour pair, BaseUtil.get2AlphaColor of the header colour plus
        // transparent, each turned into its own click drawable by DrawableUtil.
        ColorDrawable colorDrawable = new ColorDrawable(BaseUtil.get2AlphaColor(getHeadBackgroundColor()));
        ColorDrawable transparentColor = new ColorDrawable(Color.TRANSPARENT);
        Drawable backBackground = DrawableUtil.getSelectorClickDrawable(colorDrawable, transparentColor);
        Drawable rigBackground = DrawableUtil.getSelectorClickDrawable(colorDrawable, transparentColor);

        back.setBackground(backBackground);
        rig.setBackground(rigBackground);
        title.setText(initHeadTitle());

        // One listener serves all four header views, so overrides of clickHeadView can tell them
        // apart by the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHeadView(view);
            }
        };
        back.setOnClickListener(listener);
        head.findViewById(R.id.head_back_text).setOnClickListener(listener);
        head.findViewById(R.id.head_right_text).setOnClickListener(listener);

        rig.setOnClickListener(listener);
    }

    @Override
    public void clickHeadView(View view) {

    }

    @Override
    public final void setRightShow(Drawable drawable) {
        checkError();
        isNull(drawable);
        ImageView right = mRootView.findViewById(R.id.head_rig);
        right.setVisibility(View.VISIBLE);
        right.setImageDrawable(drawable);
    }

    /**
     * Guards every header method, because without the header layout the views they look up are not
     * in the tree.
     */
    private void checkError() {
        if (!requestHeadLayout()) {
            throw new RuntimeException("当前fragment 没有头布局");
        }
    }

    private static <T> void isNull(T t) {
        if (t == null) {
            throw new NullPointerException("t is null");
        }
    }

    @Override
    public void setLeftShow(Drawable drawable) {
        checkError();
        isNull(drawable);
        ImageView back = mRootView.findViewById(R.id.head_back);
        back.setVisibility(View.VISIBLE);
        back.setImageDrawable(drawable);
    }

    @Override
    public void setLeftText(String text) {
        checkError();
        isNull(text);

        TextView backText = mRootView.findViewById(R.id.head_back_text);
        backText.setVisibility(View.VISIBLE);
        backText.setText(text);
    }

    @Override
    public void setRightText(String text) {
        checkError();
        isNull(text);

        TextView backText = mRootView.findViewById(R.id.head_right_text);
        backText.setVisibility(View.VISIBLE);
        backText.setText(text);
    }
}
