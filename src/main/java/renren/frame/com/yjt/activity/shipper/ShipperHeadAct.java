/*
 * Runs a screen where a shipper views their current avatar, replaces it with a camera photo or a
 * gallery pick, and uploads it. init reads the token and area from SPUtils and asks approveNet for
 * the shipper's info, whose result comes back through getShipperInfo. Tapping the avatar opens a
 * chooser that leads to openCamera or openGallery. onActivityResult compresses the chosen file,
 * stores the bytes in imageCache[0] and previews them. Save uploads those bytes only after
 * checkData passes, and uploadAreaUserImg handles the reply. tempFile, imageUri and imageCache
 * carry state between these steps.
 */
package renren.frame.com.yjt.activity.shipper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.Shipper;
import renren.frame.com.yjt.net.ApproveNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.CompressImageUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;
import renren.frame.com.yjt.utils.UriTofilePath;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ShipperHeadAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;


    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.save)
    TextView save;

    /**
     * Read from SPUtils in init and passed to both the info request and the upload request.
     */
    private String token = "";
    private String appArea = "";

    /**
     * Marked with InjectSrv; init and save call it without a null check, so it must be set by the
     * time init runs.
     */
    @InjectSrv(ApproveNet.class)
    private ApproveNet approveNet;

    private Shipper entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipper_head_act);
        ButterKnife.bind(ShipperHeadAct.this);
        // Restores the capture file before init, so a camera result delivered to a recreated
        // screen can still reach the photo.
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for the camera result, in case this screen is recreated while the camera is open.
        outState.putSerializable("tempFile", tempFile);
    }

    /**
     * Wires the header and click listeners, then opens a loading dialog that stays up until
     * getShipperInfo closes it.
     */
    private void init() {
        token = SPUtils.getString(this, "token");
        appArea = SPUtils.getString(this, "app_area");
        headerText.setText("用户头像");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        save.setOnClickListener(this);
        userHead.setOnClickListener(this);
        showLoadingDialog("请稍候");
        approveNet.getShipperInfo(token, appArea);
    }


    /**
     * Closes the loading dialog from init first, whether or not the call succeeded. On success, a
     * user_img that CommonUtil.StringValueOf turns into an empty string leaves the avatar view as
     * laid out; any other value is appended to a fixed host prefix and loaded with placeholder and
     * error images.
     */
    public void getShipperInfo(CommonRet<Shipper> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            String img = CommonUtil.StringValueOf(ret.data.getUser_img());
            if (!img.equals("")) {
                Glide.with(ShipperHeadAct.this)
                        .load("https://203.0.113.10/" + img)
                        .error(R.mipmap.header)
                        .placeholder(R.mipmap.camera_user)
                        .dontAnimate()
                        .fitCenter()
                        .dontTransform()
                        .into(userHead);
            }
        } else {
            // This branch is also taken when ret is null (request failed).
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "加载失败");
        }
    }

    @Override
    public void onClick(View view) {
        // Back finishes the screen, save uploads only when checkData passes, and tapping the
        // avatar opens the source chooser.
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.save:
                if (checkData()) {
                    save();
                }
                break;
            case R.id.user_head:
                showSelectCamera();
                break;
        }
    }


    /**
     * The dialog shows only the camera_select_view child of the inflated layout, so both rows must
     * sit inside that view. Each row tints itself, dismisses the dialog, and then starts its own
     * source.
     */
    private void showSelectCamera() {

        View inflate = getLayoutInflater().inflate(R.layout.camera_select_dialog, null);
        View view = inflate.findViewById(R.id.camera_select_view);
        RelativeLayout rv_camera = (RelativeLayout) inflate.findViewById(R.id.rv_camera);
        RelativeLayout rv_select_phone = (RelativeLayout) inflate.findViewById(R.id.rv_select_phone);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        final Resources resource = this.getResources();
        rv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_camera.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                openCamera(ShipperHeadAct.this);
            }

        });
        rv_select_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_select_phone.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                showPhotoAlbum();
            }
        });
        dialog.show();

    }

    /**
     * Target file for the camera photo: set in openCamera, saved across recreation, and read by
     * the camera branch of onActivityResult.
     */
    File tempFile;
    /**
     * Request codes that onActivityResult uses to tell the three result sources apart;
     * REQUEST_IMAGE results must carry a "select_result" string list.
     */
    public static final int REQUEST_IMAGE = 320;
    public static final int CROP_PHOTO = 330;
    public static final int PHOTO_REQUEST_CAREMA = 340;// 照相

    /**
     * Without the CAMERA permission it only requests it with code 120, and the camera is not
     * launched on that call.
     */
    private void openCamera(Activity act) {
        String[] CAMERA = {Manifest.permission.CAMERA};
        // 验证是否许可权限
        if (!EasyPermissions.hasPermissions(this, CAMERA)) {
            // 没有打开相机权限、申请权限
            EasyPermissions.requestPermissions(this, "没有访问您的相机权限,请点击确定开启", 120, CAMERA);
        } else {
            int currentapiVersion = Build.VERSION.SDK_INT;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Cleared on every attempt so a file from an earlier capture is never reused.
            tempFile = null;
            // 判断存储卡是否可以用，可用进行存储
            if (hasSdcard()) {
                // Names have one-second precision, so two captures within the same second target
                // the same file.
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String filename = timeStampFormat.format(new Date());
                tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
                // Below Android N the camera gets a file Uri. From N on, passing a file Uri to
                // another app throws FileUriExposedException, so a MediaStore content Uri is
                // inserted for the same path instead.
                if (currentapiVersion < Build.VERSION_CODES.N) {
                    // 从文件中创建uri
                    imageUri = Uri.fromFile(tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                    int hasWritePermission = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The MediaStore insert needs storage write access. Without it the method
                    // toasts and returns before starting the camera.
                    if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(act, "请开启存储权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    imageUri = act.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // 声明intent启动拍照
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }
            }
            // When no card is mounted, EXTRA_OUTPUT is never set and tempFile stays null, so the
            // camera result handler reports that the photo can't be read.
            act.startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
        }
    }

    /**
     * 判断是否存在存储卡
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts as available; a read-only or missing card returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The capture destination handed to the camera app as EXTRA_OUTPUT.
     */
    private Uri imageUri;

    private void showPhotoAlbum() {
        openGallery();
    }

    /**
     * Asks a picker for any image type. The crop and return-data extras are only requests to the
     * picking app; the CROP_PHOTO branch reads the picked Uri from getData rather than returned
     * bitmap data.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra("crop", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Three independent checks, one per request code, each ignoring results other than RESULT_OK.
     * Every branch compresses a file through CompressImageUtils, shows the timg placeholder on
     * subscribe, then stores the bytes in imageCache[0] and previews them. Compression errors go
     * to CompressImageUtils.unreadable.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Each selected path overwrites the same slot, so with several paths the last one to
            // finish compressing becomes the pending avatar.
            for (int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));
                CompressImageUtils.compressImage(getApplicationContext(), file)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(getApplicationContext())
                                        .load(R.mipmap.timg)
                                        .into(userHead);
                            }
                        })
                        .subscribe(new Action1<byte[]>() {
                            @Override
                            public void call(byte[] bytes) {
                                imageCache[0] = bytes;
                                Glide.with(getApplicationContext())
                                        .load(bytes)
                                        .error(R.mipmap.camera_sign)
                                        .placeholder(R.mipmap.timg)
                                        .dontAnimate()
                                        .dontTransform()
                                        .fitCenter()
                                        .into(userHead);
                            }
                        }, CompressImageUtils.unreadable(ShipperHeadAct.this));

            }
        }
        if (requestCode == CROP_PHOTO && resultCode == Activity.RESULT_OK) {// 打开相冊

            // A picker that returns no intent leaves the current avatar and cache unchanged.
            if (data == null) {
                return;
            }
            // Catches failures while resolving the Uri to a path; for example, a null path makes
            // new File throw NullPointerException. Errors raised later inside the compression
            // stream go to the unreadable handler instead.
            try {

                Uri selectedImage = data.getData();
                String picturePath = UriTofilePath.getFilePathByUri(ShipperHeadAct.this, selectedImage);
                File file = new File(picturePath);
                CompressImageUtils.compressImage(getApplicationContext(), file)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(getApplicationContext())
                                        .load(R.mipmap.timg)
                                        .into(userHead);
                            }
                        })
                        .subscribe(new Action1<byte[]>() {
                            @Override
                            public void call(byte[] bytes) {
                                imageCache[0] = bytes;
                                Glide.with(getApplicationContext())
                                        .load(bytes)
                                        .error(R.mipmap.camera_sign)
                                        .placeholder(R.mipmap.timg)
                                        .dontAnimate()
                                        .dontTransform()
                                        .fitCenter()
                                        .into(userHead);
                            }
                        }, CompressImageUtils.unreadable(ShipperHeadAct.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestCode == PHOTO_REQUEST_CAREMA && resultCode == Activity.RESULT_OK) {// 拍照

            // Uses the tempFile set by openCamera, or the one restored in onCreate if the screen
            // was recreated.
            CompressImageUtils.compressImage(getApplicationContext(), tempFile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            Glide.with(getApplicationContext())
                                    .load(R.mipmap.timg)
                                    .into(userHead);
                        }
                    })
                    .subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            imageCache[0] = bytes;
                            Glide.with(getApplicationContext())
                                    .load(bytes)
                                    .error(R.mipmap.camera_sign)
                                    .placeholder(R.mipmap.timg)
                                    .dontAnimate()
                                    .dontTransform()
                                    .fitCenter()
                                    .into(userHead);
                        }
                    }, CompressImageUtils.unreadable(ShipperHeadAct.this));

        }
    }

    /**
     * 表单校验
     *
     * @return boolean
     */
    private boolean checkData() {
        // Passes only once some result branch has stored compressed bytes. Otherwise it shows an
        // info tip and returns false.
        boolean result = false;

        if (imageCache[0] == null) {
            result = false;
            QMUITipDialogUtils.info(this, "请上传用户头像");
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Sends the cached compressed bytes. The loading dialog opened here is closed in
     * uploadAreaUserImg.
     */
    private void save() {
        showLoadingDialog("正在上传");
        approveNet.uploadAreaUserImg(token, appArea, imageCache[0]);

    }

    /**
     * Holds the single pending avatar as a one-slot array. Null means nothing has been picked yet.
     */
    private byte[][] imageCache = new byte[1][];

    /**
     * On success it stores the returned "img" value under "user_img" in SPUtils and finishes the
     * screen. On failure it shows the server text, or a fallback message when ret is null, and
     * keeps the cached image so save can be tried again.
     */
    public void uploadAreaUserImg(CommonRet<Map<String, Object>> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            String img = CommonUtil.StringValueOf(ret.data.get("img"));
            SPUtils.put(this, "user_img", img);
            ToastUtils.s("上传签收图片成功");
            finish();
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "上传失败");
        }
    }



}
