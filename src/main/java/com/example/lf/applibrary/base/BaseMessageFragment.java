/*
 * Subclass of BaseDefaultFragment whose setFragmentStackManager only calls the parent method.
 */
package com.example.lf.applibrary.base;

import com.nordelor.common.base.FragmentStackManager;

public abstract class BaseMessageFragment<T> extends BaseDefaultFragment<T> {

	@Override
	public BaseFragment setFragmentStackManager(FragmentStackManager manager) {
		return super.setFragmentStackManager(manager);
	}
}
