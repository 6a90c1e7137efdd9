/*
 * Fragment base that forwards each add and pop request to a FragmentStackManager, which
 * BaseActivity sets when it adds the fragment. Until the manager is set, add calls do nothing and
 * pop calls return false. The head view's back button pops one level and finishes the activity
 * when nothing was popped. The extra addFragment overloads put a payload into a Bundle under a
 * fixed key before adding.
 */
package com.example.lf.applibrary.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.example.lf.applibrary.R;
import com.nordelor.common.base.FragmentStackManager;

import java.io.Serializable;

public abstract class BaseDefaultFragment<T> extends BaseFragment implements FragmentStackManager<BaseFragment> {

	/**
	 * Null until setFragmentStackManager is called; every forwarding method checks it first.
	 */
	private FragmentStackManager fragmentStackManager;




	/**
	 * 这些方法都 继续默认回调给{@link #fragmentStackManager}
	 */

	@Override
	public void addFragmentForResult(BaseFragment fragment, Bundle data, boolean needSave) {
		if (fragmentStackManager != null)
			fragmentStackManager.addFragmentForResult(fragment, data,needSave);
	}


	@Override
	public void addFragment(BaseFragment fragment, boolean needSave) {
		addFragmentForResult(fragment,null,needSave);
	}


	@Override
	public boolean popFragmentOnBackStack() {
		return fragmentStackManager!= null && fragmentStackManager.popFragmentOnBackStack();
	}


	@Override
	public boolean popFragmentOnResult(Bundle data) {
		return fragmentStackManager!= null && fragmentStackManager.popFragmentOnResult(data);
	}


	public BaseFragment setFragmentStackManager(FragmentStackManager manager) {
		fragmentStackManager = manager;
		return this;
	}

	@Override
	public void clickHeadView(View view) {

		// Clicks on views other than head_back do nothing. finish runs only when the pop returns
		// false, which happens when there is no manager or the manager declines the pop.
		if (view.getId() == R.id.head_back && !popFragmentOnBackStack())
			activity().finish();
	}

	/**
	 * 当上一{@link BaseDefaultFragment}执行{@link #popFragmentOnResult}并携带数据返回到此Fragment时回调
	 *
	 * @param result 返回的数据
	 */
	protected void onPopResult(Bundle result){

	}

	public void addFragment(BaseDefaultFragment fragment) {
		// needSave true keeps the current fragment hidden on the stack rather than removing it.
		addFragment(fragment,true);
	}

	public void addFragment(BaseDefaultFragment fragment, Bundle bundle) {
		addFragmentForResult(fragment,bundle,true);
	}

	public <D> void addFragment(BaseDefaultFragment fragment, D result, boolean needSave) {
		Bundle bundle = new Bundle();
		//传递序列化数据
		if (result instanceof Serializable){
			// Serializable is checked first, so a type that is both goes in as Serializable. A
			// value that is neither, or null, still adds the fragment, but with an empty Bundle.
			bundle.putSerializable("INTENT_KEY_8888", (Serializable) result);
		}else if (result instanceof Parcelable){
			bundle.putParcelable("INTENT_KEY_8888", (Parcelable) result);
		}
		addFragmentForResult(fragment,bundle,needSave);
	}

}
