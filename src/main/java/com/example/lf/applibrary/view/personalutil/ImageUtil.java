/*
 * Decodes an image file down-sampled by a power of two. The first decode reads only the
 * dimensions, the loop picks the sample size, and the second decode loads the pixels at that size.
 */
package com.example.lf.applibrary.view.personalutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片压缩
 */
public class ImageUtil {

    /**
     * 按2的倍数缩小读取, 缩到再小一半就比reqWidth x reqHeight小为止
     */
    public static Bitmap getScaledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 4000x3000 image with a 1000x700 request. Size 2 gives 2000x1500 and size 4
        // gives 1000x750; size 8 would give 500 wide, so the result is 4. A zero or negative
        // request keeps size 1.
        while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
