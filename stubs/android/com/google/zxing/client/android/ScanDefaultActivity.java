// Stand-in for the zxing capture module's ScanDefaultActivity, which no registry serves: the camera is a device, so decoded text comes in through handleDecodeText.
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.SurfaceView;

import com.example.lf.applibrary.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;

public abstract class ScanDefaultActivity extends BaseActivity {
    protected CameraManager cameraManager;

    /** 相机预览所在的 SurfaceView */
    public abstract SurfaceView getSurfaceView();

    /** 一次解码的结果交给子类处理 */
    public abstract void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager(getApplication());
    }

    /** 相机的替身: 把解出的文字当作一次二维码解码交给 dealDecode */
    public void handleDecodeText(String text) {
        dealDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null, 1f);
    }

    public void playBeepSoundAndVibrate(boolean playBeep, boolean vibrate) {
        if (playBeep) {
            new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_BEEP, 200);
        }
        if (vibrate) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        }
    }
}
