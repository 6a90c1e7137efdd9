/*
 * Activity base that draws a colored status bar on KitKat and later. It makes the system status
 * bar translucent, adds a view of status-bar height in the subclass's color to the decor view, and
 * makes the content fit system windows so it is laid out below that bar.
 */
package com.nordelor.common.base;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.nordelor.common.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseStatusBarActivity extends RxAppCompatActivity {
    protected void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = this.createStatusView(getStatusBarColor());
            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            decor.addView(statusBarView);
            // Reads the first child of the content frame, so setContentView must already have run;
            // each call also adds another bar view to the decor.
            ViewGroup contentView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            contentView.setFitsSystemWindows( true );
            contentView.setClipToPadding( true );
        }
    }
    private View createStatusView(int color) {
        // The height comes from the platform dimen status_bar_height, looked up by name.
        int resourceId = getResources().getIdentifier( "status_bar_height", "dimen", "android" );
        int statusBarHeight = getResources().getDimensionPixelSize( resourceId );
        View statusBarView = new View( getApplicationContext() );
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight );
        statusBarView.setLayoutParams( params );
        statusBarView.setBackgroundColor( color );
        statusBarView.setId(R.id.status_bar_view);
        return statusBarView;
    }

    protected abstract int getStatusBarColor();
}
