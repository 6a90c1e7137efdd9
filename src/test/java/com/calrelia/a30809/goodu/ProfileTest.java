/*
 * Drives the personal-info screen from a logged-in home screen with Robolectric, entering name,
 * school, date, gender and a photo, saving, then opening a new screen to see them again. Photo
 * capture is played out by hand: pickSource taps a source in the bottom popup, and takePhoto
 * answers first the source app's request and then the crop request with results, writing a PNG
 * where the crop was told to write when asked. Before each test, camera and storage permissions
 * are granted and MediaStoreStandIn is registered under the media store authority, so the app's
 * inserts and lookups of photo paths reach its list. Other tests cover a screen recreated while
 * the camera is open, a crop that wrote nothing, and refused storage.
 */
package com.calrelia.a30809.goodu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.calrelia.a30809.goodu.ui.home.activity.PersonalActivity;
import com.nordelor.common.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25 personal info. */
public class ProfileTest extends AppTest {

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the string
     * exactly. Children are tried in index order, so with duplicate texts the earliest in that
     * walk wins.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null makes a caller's chained performClick throw, which fails the test where the
        // expected label is missing.
        return null;
    }

    /** The phone's media store as an app targeting API 33 finds it: it records a file's path (_data) and names it by a content Uri. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Paths in insertion order; a path's id is its index plus one, so the first insert gets id
         * 1 and its Uri ends in /1.
         */
        private final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The _data value is stored as given; a duplicate gets a new id, while query answers
            // with the first one's id.
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the first selection argument is used: a known path gives one row holding its id
            // as text, e.g. the second inserted path gives "2", and an unknown path gives an empty
            // cursor. The row has one value, so MatrixCursor.addRow throws unless the projection
            // has exactly one column.
            if (paths.contains(args[0])) cursor.addRow(new Object[]{String.valueOf(paths.indexOf(args[0]) + 1)});
            return cursor;
        }
        /**
         * Other operations do nothing: no type, and zero rows deleted or updated.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void phone() {
        // Granted up front so the photo flow goes straight to its intents;
        // refusedStorageIsAnswered denies storage again afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Done per test, so each test gets a new provider with an empty path list before any
        // screen opens.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(MediaStoreStandIn.class));
    }

    private static PersonalActivity openPersonal(MainActivity home) {
        // Tapping the avatar on home starts the personal screen, which next() checks and brings
        // up.
        home.findViewById(R.id.iv_CircleImageView).performClick();
        return next(PersonalActivity.class);
    }

    /** Picks the photo source in the bottom popup. */
    private static void pickSource(Activity personal, String source) {
        personal.findViewById(R.id.ll_ImageView).performClick();
        // The tap opens a popup window; the idle lets it show before its content is searched.
        idleFor(100);
        // Takes the application's latest popup, so no other popup may have opened since the tap.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        withText(popup, source).performClick();
    }

    /** Picks the photo source, then answers as the camera or gallery app and the crop app would; the crop app may write nothing. */
    private static void takePhoto(PersonalActivity personal, String source, Intent picked, Uri photo, boolean cropWrites) throws Exception {
        pickSource(personal, source);
        ShadowActivity screen = shadowOf(personal);
        // The first request for a result after the tap is taken as the source app's, camera or
        // gallery.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        // picked is what the source app returns: the chosen image's Uri for the gallery, null for
        // the camera, which writes to the EXTRA_OUTPUT it was given.
        screen.receiveResult(pick, Activity.RESULT_OK, picked);
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // The crop must work on the photo: the picked Uri when one is passed, otherwise the output
        // that the camera request named.
        assertEquals(photo == null ? pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : photo, crop.getData());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes an 80×80 PNG to the crop's output path as a crop app would; with cropWrites false
        // the file is left untouched.
        if (cropWrites) try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The crop answers OK with an empty intent, so the screen has to read the picture from the
        // output file.
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void personalInfoIsKeptOnThePhoneAndShownAgain() throws Exception {
        MainActivity home = logIn("13800000000", "123456");
        PersonalActivity personal = openPersonal(home);
        ((EditText) personal.findViewById(R.id.et_Name)).setText("小明");
        ((EditText) personal.findViewById(R.id.et_School)).setText("第一中学");
        // The date field opens a picker; confirming without moving it keeps today, which the
        // screen shows as yyyy-MM-dd.
        personal.findViewById(R.id.tv_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        idleFor(100);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) personal.findViewById(R.id.tv_date)).getText().toString());
        personal.findViewById(R.id.male).performClick();
        // Gallery answer: this Uri is the result data and also what the crop must receive.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        takePhoto(personal, "相册", new Intent().setData(picked), picked, true);
        // A set photo hides iv_ImageView; it stays visible when reading the crop fails.
        assertEquals(View.GONE, personal.findViewById(R.id.iv_ImageView).getVisibility());
        // The save action sits in the header included as frameLayout, hence the nested lookup.
        personal.findViewById(R.id.frameLayout).findViewById(R.id.head_right_text).performClick();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        personal.finish();

        // A new screen after finish, so the values below must come from what was stored, not from
        // the old views.
        personal = openPersonal(home);
        assertEquals("小明", ((EditText) personal.findViewById(R.id.et_Name)).getText().toString());
        assertEquals("第一中学", ((EditText) personal.findViewById(R.id.et_School)).getText().toString());
        assertEquals(today, ((TextView) personal.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(((RadioButton) personal.findViewById(R.id.male)).isChecked());
        assertEquals(View.GONE, personal.findViewById(R.id.iv_ImageView).getVisibility());
        // A drawable in the avatar shows the saved photo was loaded back.
        assertNotNull(((ImageView) personal.findViewById(R.id.iv_CircleImageView1)).getDrawable());
    }

    @Test
    public void cameraPhotoGoesThroughTheCrop() throws Exception {
        PersonalActivity personal = openPersonal(logIn("13800000000", "123456"));
        takePhoto(personal, "拍照", null, null, true);
        // A camera photo that the crop wrote ends up stored under the key "image".
        assertFalse(SpUtil.getString("image", "").isEmpty());
    }

    @Test
    public void cropThatWroteNothingLeavesThePhotoAsItWasAndSaysSo() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);   // as a phone's decoder, which reads no picture from an empty file
        PersonalActivity personal = openPersonal(logIn("13800000000", "123456"));
        // cropWrites false leaves the output empty, so decoding it fails.
        takePhoto(personal, "拍照", null, null, false);
        assertEquals("裁剪后的图片读取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.iv_ImageView).getVisibility());
    }

    /** Hands a result to the screen as the system does to one that it has made anew. */
    private static void answer(Activity screen, int requestCode, int resultCode) {
        // Reflection reaches the protected onActivityResult; the data intent is null, so the
        // screen must rely on what it kept about its request, such as the output Uri.
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult", ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, null));
    }

    @Test
    public void cameraAnswerReachesAScreenMadeAnewMeanwhile() {
        logIn("13800000000", "123456").findViewById(R.id.iv_CircleImageView).performClick();
        // Built through a controller instead of next() so the test can recreate it.
        ActivityController<PersonalActivity> personal = Robolectric.buildActivity(PersonalActivity.class, nextIntent()).setup();
        pickSource(personal.get(), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(personal.get()).getNextStartedActivityForResult();
        personal.recreate();   // the process was let go while the camera was open
        // The answer carries the request code that the old instance sent.
        answer(personal.get(), camera.requestCode, Activity.RESULT_OK);
        ShadowActivity.IntentForResult crop = shadowOf(personal.get()).getNextStartedActivityForResult();
        // The new instance must still know the camera's output Uri and hand it to the crop.
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop's output file already exists before the crop answers.
        assertTrue(new File(out.getPath()).exists());
        answer(personal.get(), crop.requestCode, Activity.RESULT_CANCELED);
        // A cancelled crop makes the screen delete that output file.
        assertFalse(new File(out.getPath()).exists());
    }

    @Test
    public void refusedStorageIsAnswered() {
        // Storage is denied after the @Before grant; the camera stays granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalActivity personal = openPersonal(logIn("13800000000", "123456"));
        pickSource(personal, "拍照");
        ShadowActivity.PermissionsRequest request = shadowOf(personal).getLastRequestedPermission();
        // Both requested permissions are answered as denied; the array of two results assumes two
        // permissions were asked.
        personal.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("你拒绝了某些必要权限，所以不能进行相片操作", ShadowToast.getTextOfLatestToast());
    }
}
