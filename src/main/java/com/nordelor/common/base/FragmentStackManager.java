/*
 * Declares how a host adds fragments, optionally onto a back stack or with a result Bundle, and
 * pops them.
 */
package com.nordelor.common.base;

import android.os.Bundle;

public interface FragmentStackManager<T> {
    void addFragment(T fragment, boolean addToStack);

    void addFragmentForResult(T fragment, Bundle bundle, boolean addToStack);

    boolean popFragmentOnBackStack();

    boolean popFragmentOnResult(Bundle bundle);
}
