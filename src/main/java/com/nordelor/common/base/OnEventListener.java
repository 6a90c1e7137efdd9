/*
 * Lets a component receive key and touch events and report whether it handled them.
 */
package com.nordelor.common.base;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface OnEventListener {



    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onTouchEvent(MotionEvent event);
}
