/*
 * Base activity that shows a stack of fragments in one container and sends back-key presses,
 * activity results and permission results to the top of that stack. wrapContent must run before
 * any fragment call, because it creates the FragmentStack and binds ButterKnife fields; onDestroy
 * later unbinds them. addFragmentForResult hides or removes the current top and then adds the new
 * fragment. popFragmentOnResult removes the top, shows the fragment beneath it and passes that
 * fragment any result Bundle. Dialog calls go to a DialogHelperImpl that is created on the first
 * showDialog.
 */
package com.example.lf.applibrary.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lf.applibrary.R;
import com.nordelor.common.base.BaseSimpleActivity;
import com.nordelor.common.base.FragmentStackManager;
import com.nordelor.common.dialog.DialogHelper;
import com.nordelor.common.dialog.DialogHelperImpl;
import com.nordelor.common.utils.DrawableUtil;
import com.nordelor.common.utils.InputMethodManagerUtil;

public abstract class BaseActivity extends BaseSimpleActivity implements CapacityUniformContext ,
		FragmentStackManager<BaseDefaultFragment> ,DialogHelper{

	/**
	 * Set in wrapContent and released in onDestroy, so onDestroy relies on wrapContent having run.
	 */
	private Unbinder unbinder;
	/**
	 * The first element is the visible fragment; push and pop are package-private, so only this
	 * package changes the stack.
	 */
	private FragmentStack<BaseDefaultFragment> fragmentStack;
	/**
	 * Null until the first showDialog; the other dialog methods treat null as no dialog, so
	 * setProgressDrawables before that call has no effect.
	 */
	private DialogHelper dialogHelper;

	@Override
	public int getHeadBackgroundColor() {
		return Constant.HEAD_BACKGROUND_COLOR;
	}

	@Override
	protected int getStatusBarColor() {
		return Constant.STATUS_BAR_COLOR;
	}

	@Override
	protected void wrapContent(View view) {
		super.wrapContent(view);
		unbinder = ButterKnife.bind(this);
		fragmentStack = new FragmentStack<>();

		/*则使用手机竖屏的方向*/
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}


	public FragmentStack<BaseDefaultFragment> getFragmentStack() {
		return fragmentStack;
	}

	@Override
	public void initView(View view) {
		if (requestHeadLayout()){
			setLeftShow(DrawableUtil.getDrawable(R.drawable.icon_returns));
		}
	}

	@Override
	public DialogHelper dialogHelper() {
		// Returns the activity itself, so every dialog call goes through the lazily created helper
		// below.
		return this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void showDialog(String message) {
		if (dialogHelper == null){
			dialogHelper = new DialogHelperImpl(this);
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
	public boolean isShowDialog() {
		return dialogHelper != null && dialogHelper.isShowDialog();
	}


	@Override
	public void setProgressDrawables(Drawable dr) {
		if (dialogHelper != null){
			dialogHelper.setProgressDrawables(dr);
		}
	}

	//region Fragment基类

	@Override
	public final void addFragment(BaseDefaultFragment fragment, boolean needSave) {
		// A null bundle leaves the fragment's existing arguments untouched.
		addFragmentForResult(fragment, null, needSave);
	}


	@Override
	public void addFragmentForResult(BaseDefaultFragment fragment, Bundle bundle, boolean needSave) {
		if (bundle != null)
			fragment.setArguments(bundle);

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();

		// needSave decides what happens to the old top: true hides it and keeps it on the stack so
		// a later pop can show it again; false removes it from both the FragmentManager and the
		// stack.
		BaseFragment cur = fragmentStack.peek();
		if (cur != null) {
			if(!needSave){
				transaction.remove(cur);
				fragmentStack.pop();
			}else{
				transaction.hide(cur);
			}
		}

		int layoutId = getFragmentWrapLayoutId();
		// Subclasses must override getFragmentWrapLayoutId with a real container id. The default
		// 0 throws here.
		if (0 == layoutId)
			throw new IllegalArgumentException("getFragmentWrapLayoutId() 返回为0");
		transaction.add(layoutId, fragment).commit();

		fragmentStack.push(fragment);
		// Gives the fragment this activity as its manager, so its own add and pop calls come back
		// here.
		fragment.setFragmentStackManager(this);
		InputMethodManagerUtil.closeInputDialog(activity());
	}


	@Override
	public final boolean popFragmentOnBackStack() {
		return popFragmentOnResult(null);
	}


	@Override
	public boolean popFragmentOnResult(Bundle result) {

		InputMethodManagerUtil.closeInputDialog(activity());

		boolean res;
		// With zero or one fragment nothing is popped. The default shouldFinishOnLastPop of true
		// makes this return false, and onKeyDown then finishes the activity. Example: stack [A]
		// returns false; stack [B, A] removes B, shows A and returns true.
		if (fragmentStack.size() <= 1) {
			res = !shouldFinishOnLastPop();
		} else {
			BaseDefaultFragment cur = fragmentStack.pop();
			BaseDefaultFragment pop = fragmentStack.peek();
			// The popped fragment leaves the FragmentManager as it leaves the stack.
			getSupportFragmentManager().beginTransaction().show(pop).remove(cur)
					.commit();
			if (result != null)
				pop.onPopResult(result);
			res = true;
		}

		return res;
	}

	/**
	 * 布局向添加的Fragment最外层的包裹布局id
	 */
	@IdRes
	protected int getFragmentWrapLayoutId() {
		// The default 0 makes addFragmentForResult throw, so a subclass that adds fragments must
		// return a real container id.
		return 0;
	}

	/**
	 * 判断当退出时是否应该退出整个Activity  默认应该退出
	 */
	protected boolean shouldFinishOnLastPop() {
		return true;
	}
	//endregion




	//region 拦截返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed: either a fragment is popped or the activity finishes.
		boolean res = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean eaten = popFragmentOnBackStack();
			if (!eaten) {
				finish();
			}
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}
	//endregion

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the top fragment receives the result; hidden fragments lower in the stack do not.
		BaseDefaultFragment fragment =  fragmentStack.peek();
		if (fragment != null)
		fragment.onActivityResult(requestCode,resultCode,data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Requests made with ActivityCompat on this activity answer here: the top fragment gets them too.
		BaseDefaultFragment fragment = fragmentStack.peek();
		if (fragment != null)
		fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public BaseActivity self() {
		return this;
	}
}
