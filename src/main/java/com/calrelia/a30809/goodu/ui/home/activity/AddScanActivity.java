/*
 * Scanner screen built on ScanDefaultActivity. dealDecode takes a decoded result, beeps and
 * vibrates, and keeps the tail of the decoded text as an id. It returns that id to the caller
 * under the extra "id" with result code 2018, then closes. Tapping the head image closes the
 * screen without setting a result.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.ScanDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.nordelor.common.utils.LogUtil;

@Route(path = "/activity/AddScanActivity")
public class AddScanActivity extends ScanDefaultActivity {

    @BindView(R.id.preview_view)
    SurfaceView surfaceView;
    @BindView(R.id.image_heads)
    ImageView imageView;
    @BindView(R.id.asv_ScannerView)
    AutoScannerView autoScannerView;

    Intent resultIntent;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_addcapture;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Falls back to a direct lookup while the bound field is still null, so a surface is
        // returned even before binding has run.
        return surfaceView == null ? findViewById(R.id.preview_view) : surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        playBeepSoundAndVibrate(true, true);
        String str = rawResult.toString();
        // Keeps the last 10 characters of the decoded text, so "XY0123456789" gives "0123456789".
        // Shorter text is kept whole.
        String id = str.substring(Math.max(0, str.length() - 10));
        LogUtil.e("id", "id:" + id);
        resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        resultIntent.putExtras(bundle);
        // The caller must match result code 2018 rather than RESULT_OK; finish follows at once and
        // ends the scan after this result.
        this.setResult(2018, resultIntent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume, so the scanner view gets the inherited
        // cameraManager as it stands at that point.
        autoScannerView.setCameraManager(cameraManager);
    }

    @OnClick(R.id.image_heads)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_heads:
                finish();
                break;
        }
    }
}
