/*
 * Edits a profile screen (nickname, school, date, gender and a round avatar) and keeps every value
 * in SpUtil key-value storage. initView loads the avatar from a Base64 string. initData fills the
 * fields and attaches a gender listener that writes back on each change, and the header's right
 * text button saves the three text fields. Tapping the avatar area opens a two-item popup, and
 * both camera and gallery first create a paired origin file and crop file. onActivityResult then
 * chains the camera or gallery result into a crop request and finally scales, shows and stores the
 * cropped image, while onSaveInstanceState and initBefore carry the file fields across process
 * death.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.view.ClearEditText;
import com.example.lf.applibrary.view.personalutil.BottomPopupOption;
import com.example.lf.applibrary.view.personalutil.CircleImageView1;
import com.example.lf.applibrary.view.personalutil.FileUtil;
import com.example.lf.applibrary.view.personalutil.ImageUtil;
import com.example.lf.applibrary.view.personalutil.PersonalTools;
import com.calrelia.a30809.goodu.R;
import com.nordelor.common.utils.SpUtil;
import com.nordelor.common.utils.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public class PersonalFragment extends BaseDefaultFragment {
    /**
     * Set only by the radio group listener in getSex, alongside the stored "gender" boolean;
     * starts as MALE.
     */
    private GENDER_TYPE gender_type = GENDER_TYPE.MALE;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.femle)
    RadioButton femle;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_School)
    EditText etSchool;
    @BindView(R.id.iv_ImageView)
    ImageView mImageView;
    @BindView(R.id.et_Name)
    ClearEditText etName;
    @BindView(R.id.iv_CircleImageView1)
    CircleImageView1 iv_CircleImageView1;
    @BindView(R.id.ll_ImageView)
    LinearLayout ll_ImageView;

    /**
     * The camera writes its photo to mImageFile, and the crop writes its result to mCropFile; both
     * names share one timestamp.
     */
    private File mImageFile;
    private File mCropFile;

    /**
     * mImageUri is handed to the camera as its output, and mCropUri is handed to the crop action
     * as its output.
     */
    private Uri mImageUri;
    private Uri mCropUri;

    /**
     * REQUEST_PERMISSION tags the permission request; the other three tell the activity results
     * apart in onActivityResult.
     */
    public final static int REQUEST_PERMISSION = 0;
    public final static int REQUEST_CAMERA = 1;
    public final static int REQUEST_GALLERY = 2;
    public final static int REQUEST_CROP = 3;
    private BottomPopupOption bottomPopupOption;

    /* 保存状态 */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera, gallery and crop apps answer into these files, and the process may be killed
        // while one of them is open.
        outState.putSerializable("image_file", mImageFile);
        outState.putSerializable("crop_file", mCropFile);
        outState.putParcelable("crop_uri", mCropUri);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        super.initBefore(savedInstanceState);
        // Null on first creation, so the file fields stay null until the popup creates them.
        if (savedInstanceState != null) {
            mImageFile = (File) savedInstanceState.getSerializable("image_file");
            mCropFile = (File) savedInstanceState.getSerializable("crop_file");
            mCropUri = savedInstanceState.getParcelable("crop_uri");
        }
    }

    /* 加载布局 */
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_personal;
    }

    /* 加载头 */
    @Override
    public String initHeadTitle() {
        return "个人中心";
    }

    /* 初始化 */
    @Override
    public void initView(View view) {
        super.initView(view);
        if (requestHeadLayout()) {
            setRightText("保存");
        }
        //取值
        getBitmapFromSharedPreferences();
    }

    /* 存值 */
    private void saveBitmapToSharedPreferences(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        byte[] bitmapByte = byteArrayOutputStream.toByteArray();
        // PNG is lossless, so the quality value 80 has no effect. Base64.DEFAULT is the same flag
        // the read side decodes with.
        SpUtil.putString("image", Base64.encodeToString(bitmapByte, Base64.DEFAULT));
    }

    /* 取值 */
    private void getBitmapFromSharedPreferences() {
        // A missing key yields the default, which decodes to zero bytes and selects the
        // placeholder icon.
        String encodedImage = SpUtil.getString("image", "");
        byte[] bitmapArray = Base64.decode(encodedImage, Base64.DEFAULT);
        if (bitmapArray.length == 0) {
            mImageView.setImageResource(R.mipmap.icon_photo);
        } else {
            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bitmapArray));
            // Hiding the placeholder image lets the circular view show the stored avatar.
            mImageView.setVisibility(View.GONE);
            iv_CircleImageView1.setImageBitmap(bitmap);
        }
    }

    /* 数据 */
    @Override
    public void initData() {
        super.initData();
        // The listener is attached before the checked state is restored below, so setChecked fires
        // it and writes the same gender back while also setting gender_type.
        getSex();
        // Fills the PersonalTools default date and range that showDate reads, so showDate relies
        // on initData having run.
        PersonalTools.setTime();
        etName.setText(SpUtil.getString("nick_name"));
        etSchool.setText(SpUtil.getString("school"));
        // Key "data" holds the date text that clickHeadView writes.
        tvDate.setText(SpUtil.getString("data"));
        // True means male, matching what the listener in getSex stores.
        boolean gender = SpUtil.getBoolean("gender");
        if (gender) {
            male.setChecked(true);
        } else {
            femle.setChecked(true);
        }

    }

    /* 单击事件 */
    @Override
    public void clickHeadView(View v) {
        super.clickHeadView(v);
        // Only the three text fields are saved here; gender is stored on each change and the
        // avatar when a crop completes.
        if (v.getId() == R.id.head_right_text) {
            SpUtil.putString("nick_name", EditTextUtil.getEditText(etName));
            SpUtil.putString("school", EditTextUtil.getEditText(etSchool));
            SpUtil.putString("data", tvDate.getText().toString());
            ToastUtil.showShort("已保存");
        }
    }

    /* 性别 */
    private void getSex() {
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.male) {
                gender_type = GENDER_TYPE.MALE;
                SpUtil.putBoolean("gender", true);
            } else {
                gender_type = GENDER_TYPE.FEMALE;
                SpUtil.putBoolean("gender", false);
            }
        });

    }

    /* 时间 */
    private void showDate() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {//选中事件回调
            // The formatted date is only shown here; it reaches storage when the header save is
            // pressed.
            String time = PersonalTools.getTime(date);
            tvDate.setText(time);
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(0xFF0078FF)//标题背景颜色
                .setDate(PersonalTools.mDate)// 默认选中的日期
                .setRangDate(PersonalTools.startDate, PersonalTools.endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否显示为对齐样式
                .build();
        pvTime.show();
    }

    /* 性别类型 */
    enum GENDER_TYPE {MALE, FEMALE}

    /* 监听事件*/
    @OnClick({R.id.tv_date, R.id.et_School, R.id.et_Name, R.id.ll_ImageView})
    public void onViewClicked(View view) {
        // et_School and et_Name are also routed here but fall to default, so their clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_date:
                showDate();
                break;
            case R.id.ll_ImageView:
                // A new popup is built on each tap, and the listener below dismisses the one held
                // in the field, which is this newest popup.
                bottomPopupOption = new BottomPopupOption(getActivity());
                bottomPopupOption.setItemText("拍照", "相册");
                bottomPopupOption.showPopupWindow();
                bottomPopupOption.setItemClickListener(which -> {
                    bottomPopupOption.dismiss();
                    // Item indices follow the setItemText order: 0 is the camera and 1 is the
                    // gallery.
                    switch (which) {
                        //拍照
                        case 0:
                            // This only starts the permission request; the camera intent is
                            // launched in the same call without waiting for the answer.
                            initRequestPermissions();
                            if (initFileAndUriSuccess()) {
                                toCamera();
                            }
                            break;
                        //相册
                        case 1:
                            if (initFileAndUriSuccess()) {
                                toGallery();
                            }
                            break;
                    }
                });
                break;
            default:
                break;
        }
    }

    /* 请求权限*/
    private void initRequestPermissions() {
        //内存读写权限和相机权限
        String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Only the storage permission is checked, and when it is missing, storage and camera are
        // requested together.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //如果没有授予该权限，就去提示用户请求
            ActivityCompat.requestPermissions(getActivity(), permissionArray, REQUEST_PERMISSION);
        }
    }

    /* 初始化文件和uri*/
    private boolean initFileAndUriSuccess() {
        boolean result = false;
        // One timestamp names both files, such as Origin_<millis>.jpg and Crop_<millis>.jpg, so
        // each crop file pairs with its origin.
        long timeParam = System.currentTimeMillis();
        mImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Origin_" + timeParam + ".jpg");
        mCropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Crop_" + timeParam + ".jpg");
        // If either file cannot be created, the exception is caught, result stays false and no
        // intent is launched.
        try {
            //创建文件的路径
            mImageFile.createNewFile();
            mCropFile.createNewFile();
            // The camera gets a URI from FileUtil, while the crop output is a plain file URI.
            mImageUri = FileUtil.getOriginalUriFromFile(getActivity(), mImageFile);
            mCropUri = Uri.fromFile(mCropFile);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally means the caller gets false after any exception in the try
            // block.
            return result;
        }
    }

    /* 相机*/
    private void toCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With an output URI and no returned data, the full photo goes into mImageFile instead of
        // arriving in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /* 相册*/
    private void toGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /* 切割*/
    private void toCrop(Uri uri) {
        // Reads the image at uri, writes the cropped image to mCropUri and answers as
        // REQUEST_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropUri);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /* 处理返回结果*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel at any step deletes both files, including the unused origin file on the gallery
        // path. The fragment that a restored screen adds anew over the restored one gets the
        // result too, with no files of its own.
        if (resultCode != Activity.RESULT_OK) {
            if (mImageFile != null) {
                mImageFile.delete();
                mCropFile.delete();
            }
            return;
        }
        // The camera and gallery results each lead into a crop request, and only the crop result
        // changes what is shown and stored.
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The camera output is passed on as a content URI built from the origin file.
                toCrop(FileUtil.getContentUriFromFile(getActivity(), mImageFile));
                break;
            case REQUEST_GALLERY:
                // The gallery answers with the picked image's URI, and that URI is cropped
                // directly.
                toCrop(data.getData());
                break;
            case REQUEST_CROP:
                try {
                    // The origin file is no longer needed once the crop has run; on the gallery
                    // path it is the empty file created earlier.
                    mImageFile.delete();
                    //获取iv控件的宽高
                    int rectWidth = iv_CircleImageView1.getWidth() / 2;
                    int rectHeight = iv_CircleImageView1.getHeight() / 2;
                    //压缩图片，获取bitmap
                    Bitmap cropBitmap = ImageUtil.getScaledBitmap(mCropFile.getAbsolutePath(), rectWidth, rectHeight);
                    if (cropBitmap == null) {
                        // The crop app left nothing readable: the photo shown and saved stays as it was.
                        ToastUtil.showShort("裁剪后的图片读取失败");
                        break;
                    }
                    mImageView.setVisibility(View.GONE);
                    iv_CircleImageView1.setImageBitmap(cropBitmap);
                    // The stored bitmap is the scaled one, so the avatar reloaded in initView
                    // matches what is shown now.
                    saveBitmapToSharedPreferences(cropBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }

    /* 授权结果*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Index 0 is the storage permission, the first entry in the requested array; when
                // it is granted, nothing more is done.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ToastUtil.showShort("你拒绝了某些必要权限，所以不能进行相片操作");
                    // On denial the circular avatar view is disabled after the toast.
                    iv_CircleImageView1.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }
}
