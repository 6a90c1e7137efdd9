package host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter's start: on a phone ARouter scans the APK's dex files for its generated route
 * classes; under Robolectric there are no dex files, so this lists the same classes from the class path (the
 * build unpacks every AAR's classes, arouter-api's among them, into target/classes).
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        for (URL url : Collections.list(ShadowClassUtils.class.getClassLoader().getResources(path))) {
            String[] files = new File(url.getPath()).list();
            for (String name : files == null ? new String[0] : files) {
                if (name.endsWith(".class")) {
                    classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                }
            }
        }
        return classNames;
    }
}
