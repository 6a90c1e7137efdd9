/*
 * Copies an asset file into a "databases" folder under the app's data directory, only when the
 * target file does not exist yet. It copies byte by byte through buffered streams. On an IO
 * failure it deletes the target and rethrows. Both streams are closed in finally.
 */
package com.example.lf.applibrary.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DatabaseUtil {
    public static void copySQLite2Databases(Context context, String assetName, String outName) throws IOException {
        // getFilesDir().getParent() is the app's data directory, so dir is that directory's
        // "databases" child.
        File dir = new File(context.getFilesDir().getParent(), "databases");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File outFile = new File(dir, outName);
        if (!outFile.exists()) {
            // The asset is opened before the try, so if the open fails, no output file has been
            // created and nothing needs closing.
            BufferedInputStream bi = new BufferedInputStream(context.getAssets().open(assetName));
            BufferedOutputStream bo = null;
            try {
                bo = new BufferedOutputStream(new FileOutputStream(outFile));
                int i;
                while ((i = bi.read()) != -1) {
                    bo.write(i);
                }
                bo.flush();
            } catch (IOException e) {
                // A partial copy would pass the exists check above on every later call.
                outFile.delete();
                throw e;
            } finally {
                if (bo != null) {
                    bo.close();
                }
                bi.close();
            }
        }
    }
}
