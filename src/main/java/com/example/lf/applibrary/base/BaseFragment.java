/*
 * Fragment base that binds ButterKnife fields to its wrapped content view, shows a back icon when
 * a head layout is requested, and acts as its own DialogHelper. wrapView is final, so the binding
 * always happens and onDestroy can release it. showDialog creates a DialogHelperImpl on the
 * hosting activity the first time it is called; the other dialog methods do nothing until then.
 * onTouchEvent and onKeyDown return false by default, which means the event is not handled.
 */
package com.example.lf.applibrary.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lf.applibrary.R;
import com.nordelor.common.base.SimpleBaseFragment;
import com.nordelor.common.dialog.DialogHelper;
import com.nordelor.common.dialog.DialogHelperImpl;
import com.nordelor.common.utils.DrawableUtil;

public abstract class BaseFragment extends SimpleBaseFragment implements CapacityUniformContext, DialogHelper {
	private DialogHelper dialogHelper;
	/**
	 * Set in wrapView and released in onDestroy, so onDestroy relies on wrapView having run.
	 */
	private Unbinder unbinder;

	@Override
	protected final View wrapView(View contentView) {
		contentView = super.wrapView(contentView);
		unbinder = ButterKnife.bind(this, contentView);
		return contentView;
	}


	@Override
	public void initView(View view) {
		if (requestHeadLayout()){
			setLeftShow(DrawableUtil.getDrawable(R.drawable.icon_returns));
		}
	}

	@Override
	public void initBefore(Bundle savedInstanceState) {

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public final void initHeadView(View view) {
		super.initHeadView(view);
	}

	@Override
	public void initData() {

	}



	@Override
	public int getHeadBackgroundColor() {
		return Constant.HEAD_BACKGROUND_COLOR;
	}

	@Override
	public String initHeadTitle() {
		// Null means no head title.
		return null;
	}

	@Override
	public void showDialog(String message) {
		if (dialogHelper == null){
			// The helper is built from the hosting activity, so the first showDialog needs the
			// fragment to be attached.
			dialogHelper = new DialogHelperImpl(activity());
		}
		dialogHelper.showDialog(message);
	}

	@Override
	public void closeDialog() {
		if (dialogHelper != null){
			dialogHelper.closeDialog();
		}
	}

	@Override
	public DialogHelper dialogHelper() {
		return this;
	}

	@Override
	public BaseFragment self() {
		return this;
	}

	@Override
	public boolean isShowDialog() {
		return dialogHelper != null && dialogHelper.isShowDialog();
	}


	@Override
	public void setProgressDrawables(Drawable dr) {
		if (dialogHelper != null){
			dialogHelper.setProgressDrawables(dr);
		}
	}

	/**
	 * 侧滑手势监听
	 * @param event
	 * @return true 为处理当前滑动手势
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}


	/*监听back键*/

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return false;
	}


}
