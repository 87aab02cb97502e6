/*
 * Screen where a driver enters a name and ID number and supplies five photos (portrait, both sides
 * of the ID card, both sides of the driving licence) for approval. init reads the token and driver
 * id from shared preferences and requests the current profile, which getDriverInfo uses to fill
 * the fields and show any stored photos. Tapping a photo opens a camera-or-album dialog whose
 * request code encodes the slot. onActivityResult compresses the returned image and keeps the
 * bytes in imageCache at that slot's index. Save runs checkData, then sends the text fields and
 * all five byte slots, and saveDriverApprove stores the returned profile values and closes the
 * screen.
 */
package renren.frame.com.yjt.activity.driver;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.libframe.utils.StringUtils;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.DriverBean;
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

/**
 * The activity is its own click listener, so onClick tells every registered view apart by id.
 */
public class DriverApproveAct extends BaseActivity implements View.OnClickListener {

    /**
     * Bound fields are package-visible rather than private because the binding class in the same
     * package assigns them directly.
     */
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
    @BindView(R.id.image_driver_name)
    ImageView imageDriverName;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.driver_name)
    EditText driverName;
    @BindView(R.id.image_driver_phone)
    ImageView imageDriverPhone;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.driver_phone)
    TextView driverPhone;
    @BindView(R.id.image_id_card)
    ImageView imageIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.real_pic)
    ImageView realPic;
    @BindView(R.id.id_card_front_pic)
    ImageView idCardFrontPic;
    @BindView(R.id.id_card_reverse_pic)
    ImageView idCardReversePic;
    @BindView(R.id.driving_licence_front)
    ImageView drivingLicenceFront;
    @BindView(R.id.driving_licence_reverse)
    ImageView drivingLicenceReverse;
    @BindView(R.id.save)
    TextView save;

    /**
     * Set by the base framework's injection before init uses it; each request's reply arrives in a
     * public method of this class.
     */
    @InjectSrv(ApproveNet.class)
    private ApproveNet approveNet;

    /**
     * Compressed image bytes for the five photo slots: 0 portrait, 1 ID front, 2 ID back, 3
     * licence front, 4 licence back. A slot stays null until the user picks or shoots a new image
     * for it, and checkData then accepts the server's stored path instead.
     */
    private byte[][] imageCache = new byte[5][];

    /**
     * Target file of the pending camera shot; set in openCamera and read back in onActivityResult
     * after the camera returns.
     */
    File tempFile;

    /**
     * Album codes run 330–334 and camera codes 340–344, one per slot in imageCache order;
     * onActivityResult maps both ranges back to the same slot.
     */
    public static final int CROP_PHOTO_1 = 330;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_approve_act);
        ButterKnife.bind(this);
        // Non-null only when the activity is being recreated; restoring before init keeps the
        // pending camera target for the result callback.
        if(savedInstanceState != null){
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this instance; its result is read back from tempFile.
        outState.putSerializable("tempFile", tempFile);
    }

    /**
     * Session values read once in init and sent with both the load and the save request.
     */
    private String token = "";
    private String driverId = "";
    private void init() {
        token = SPUtils.getString(this, "token");
        driverId = SPUtils.getString(this, "driver_id");

        headerText.setText("司机认证");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        save.setOnClickListener(this);
        realPic.setOnClickListener(this);
        idCardFrontPic.setOnClickListener(this);
        idCardReversePic.setOnClickListener(this);
        drivingLicenceFront.setOnClickListener(this);
        drivingLicenceReverse.setOnClickListener(this);

        // The dialog opened here is closed by getDriverInfo on success and on failure alike.
        showLoadingDialog("请稍候");
        approveNet.getDriverInfo(token, driverId);
    }

    /**
     * Profile from the last successful load; it stays null if loading failed, and checkData then
     * refuses to save.
     */
    private DriverBean entity;

    /**
     * Callback for approveNet.getDriverInfo, matched by name. On failure it shows ret.text, or
     * "加载失败" when there is no reply. Stored paths are appended to the server base; an empty
     * path keeps the layout's camera placeholder.
     */
    public void getDriverInfo(CommonRet<DriverBean> ret) {
        closeLoading();
        if(ret != null && ret.success){
            entity = ret.data;

            String real_pic = CommonUtil.StringValueOf(ret.data.getReal_pic());
            String id_card_front_pic = CommonUtil.StringValueOf(ret.data.getId_card_front_pic());
            String id_card_reverse_pic = CommonUtil.StringValueOf(ret.data.getId_card_reverse_pic());
            String driving_licence_front = CommonUtil.StringValueOf(ret.data.getDriving_licence_front());
            String driving_licence_reverse = CommonUtil.StringValueOf(ret.data.getDriving_licence_reverse());

            driverName.setText(CommonUtil.StringValueOf(entity.getDriver_name()));
            driverPhone.setText(CommonUtil.StringValueOf(entity.getDriver_phone()));
            idCard.setText(CommonUtil.StringValueOf(entity.getId_card()));

            // Each stored photo loads the same way: the slot's own camera placeholder shows while
            // loading, a shared header image on error, and dontAnimate skips the fade-in.
            if(!real_pic.equals("")) {
                Glide.with(DriverApproveAct.this)
                        .load("https://203.0.113.10/" + real_pic)
                        .error(R.mipmap.header)
                        .placeholder(R.mipmap.camera_realman)
                        .dontAnimate()
                        .fitCenter()
                        .dontTransform()
                        .into(realPic);
            }

            if(!id_card_front_pic.equals("")) {
                Glide.with(DriverApproveAct.this)
                        .load("https://203.0.113.10/" + id_card_front_pic)
                        .error(R.mipmap.header)
                        .placeholder(R.mipmap.camera_id1)
                        .dontAnimate()
                        .fitCenter()
                        .dontTransform()
                        .into(idCardFrontPic);
            }

            if(!id_card_reverse_pic.equals("")) {
                Glide.with(DriverApproveAct.this)
                        .load("https://203.0.113.10/" + id_card_reverse_pic)
                        .error(R.mipmap.header)
                        .placeholder(R.mipmap.camera_id2)
                        .dontAnimate()
                        .fitCenter()
                        .dontTransform()
                        .into(idCardReversePic);
            }

            if(!driving_licence_front.equals("")) {
                Glide.with(DriverApproveAct.this)
                        .load("https://203.0.113.10/" + driving_licence_front)
                        .error(R.mipmap.header)
                        .placeholder(R.mipmap.camera_driver1)
                        .dontAnimate()
                        .fitCenter()
                        .dontTransform()
                        .into(drivingLicenceFront);
            }

            if(!driving_licence_reverse.equals("")) {
                Glide.with(DriverApproveAct.this)
                        .load("https://203.0.113.10/" + driving_licence_reverse)
                        .error(R.mipmap.header)
                        .placeholder(R.mipmap.camera_driver2)
                        .dontAnimate()
                        .fitCenter()
                        .dontTransform()
                        .into(drivingLicenceReverse);
            }
        }else{
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "加载失败");
        }
    }

    @Override
    public void onClick(View v) {
        // The five photo views share one path; the view id is passed into the dialog so each
        // choice can pick that slot's request code.
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
            case R.id.real_pic:
            case R.id.id_card_front_pic:
            case R.id.id_card_reverse_pic:
            case R.id.driving_licence_front:
            case R.id.driving_licence_reverse:
                showSelectCamera(v.getId());
                break;
            case R.id.save:
                // Nothing is sent unless every check passes; checkData shows its own message when
                // one fails.
                if(checkData()){
                    save();
                }
                break;
        }
    }

    /**
     * Only the camera_select_view child becomes the dialog's content, while the two choice rows
     * are looked up in the same inflated tree; dismissing the dialog before launching keeps it
     * from lingering over the result.
     */
    private void showSelectCamera(final int id) {
        final View inflate = getLayoutInflater().inflate(R.layout.camera_select_dialog, null);
        View view = inflate.findViewById(R.id.camera_select_view);
        final RelativeLayout rv_camera = (RelativeLayout) inflate.findViewById(R.id.rv_camera);
        final RelativeLayout rv_select_phone = (RelativeLayout) inflate.findViewById(R.id.rv_select_phone);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        final Resources resource = getResources();

        rv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_camera.setBackgroundColor(resource.getColor(R.color.gray_line)); //设置点击的时候的一种颜色
                dialog.dismiss();
                // The code stays 0 only for an id outside the five photo views, which onClick
                // never passes; for example, tapping id_card_front_pic gives 341 here and 331 in
                // the album branch.
                int code = 0;
                if(id == R.id.real_pic){
                    code = PHOTO_REQUEST_CAREMA_1;
                }else if(id == R.id.id_card_front_pic){
                    code = PHOTO_REQUEST_CAREMA_2;
                }else if(id == R.id.id_card_reverse_pic){
                    code = PHOTO_REQUEST_CAREMA_3;
                }else if(id == R.id.driving_licence_front){
                    code = PHOTO_REQUEST_CAREMA_4;
                }else if(id == R.id.driving_licence_reverse){
                    code = PHOTO_REQUEST_CAREMA_5;
                }

                openCamera(DriverApproveAct.this, code);
            }
        });

        rv_select_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_select_phone.setBackgroundColor(resource.getColor(R.color.gray_line)); //设置点击的时候的一种颜色
                dialog.dismiss();
                int code = 0;
                if(id == R.id.real_pic){
                    code = CROP_PHOTO_1;
                }else if(id == R.id.id_card_front_pic){
                    code = CROP_PHOTO_2;
                }else if(id == R.id.id_card_reverse_pic){
                    code = CROP_PHOTO_3;
                }else if(id == R.id.driving_licence_front){
                    code = CROP_PHOTO_4;
                }else if(id == R.id.driving_licence_reverse){
                    code = CROP_PHOTO_5;
                }

                showPhotoAlbum(code);
            }
        });

        dialog.show();
    }

    private Uri imageUri;

    /**
     * Starts the system camera writing to a JPEG in the external storage root, named from the
     * current time to the second.
     */
    private void openCamera(Activity activity, int code) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE );
        String filename;
        // Cleared first so the result handler cannot read a file left from an earlier shot.
        tempFile = null;
        if(DriverApproveAct.hasSdcard()){
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            filename = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    filename +".jpg");
            if(currentapiVersion < Build.VERSION_CODES.N){
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }else{
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                int mediaPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without write permission the camera is not started at all; the user sees only
                // the toast.
                if (mediaPermission != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        // When storage is not mounted, the intent carries no output location.
        activity.startActivityForResult(intent, code);
    }

    /**
     * True only for MEDIA_MOUNTED, which means readable and writable; a read-only mount counts as
     * absent.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    private void showPhotoAlbum(int code) {
        openGallery(code);
    }

    //打开相册
    public void openGallery(int code) {
        // Asks a picker for any image; the crop and return-data extras are hints that a picker may
        // ignore, and onActivityResult reads only the returned URI, not inline data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra("crop", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, code);
    }

    public static final int CROP_PHOTO_2 = 331;
    public static final int CROP_PHOTO_3 = 332;
    public static final int CROP_PHOTO_4 = 333;
    public static final int CROP_PHOTO_5 = 334;
    public static final int PHOTO_REQUEST_CAREMA_1 = 340;
    public static final int PHOTO_REQUEST_CAREMA_2 = 341;
    public static final int PHOTO_REQUEST_CAREMA_3 = 342;
    public static final int PHOTO_REQUEST_CAREMA_4 = 343;
    public static final int PHOTO_REQUEST_CAREMA_5 = 344;

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final ImageView targetImage;
        final int index;

        // Maps the request code to its slot; for example, 332 or 342 lead to idCardReversePic at
        // index 2. Any code not matched falls to slot 4, but only the ten known codes lead to any
        // work below.
        if(requestCode == CROP_PHOTO_1 || requestCode == PHOTO_REQUEST_CAREMA_1){
            targetImage = realPic;
            index = 0;
        }else if(requestCode == CROP_PHOTO_2 || requestCode == PHOTO_REQUEST_CAREMA_2){
            targetImage = idCardFrontPic;
            index = 1;
        }else if(requestCode == CROP_PHOTO_3 || requestCode == PHOTO_REQUEST_CAREMA_3){
            targetImage = idCardReversePic;
            index = 2;
        }else if(requestCode == CROP_PHOTO_4 || requestCode == PHOTO_REQUEST_CAREMA_4){
            targetImage = drivingLicenceFront;
            index = 3;
        }else {
            targetImage = drivingLicenceReverse;
            index = 4;
        }

        // Album result; a cancelled pick leaves the slot and its image unchanged.
        if((requestCode == CROP_PHOTO_1 || requestCode == CROP_PHOTO_2 || requestCode == CROP_PHOTO_3 || requestCode == CROP_PHOTO_4 || requestCode == CROP_PHOTO_5)
                && resultCode == RESULT_OK) {
            if (null == data) {
                return;
            }
            try {
                Uri uri = data.getData();
                // The picker's URI is resolved to a file path for the compressor; any exception
                // here is caught and only logged, so the slot keeps its previous content.
                String filePath = UriTofilePath.getFilePathByUri(this, uri);
                File fileTemp = new File(filePath);
                // observeOn and subscribeOn both use the main thread, so the loading callback and
                // the result callback can update views directly.
                CompressImageUtils.compressImage(getApplicationContext(), fileTemp)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(getApplicationContext())
                                        .load(R.mipmap.timg)
                                        .into(targetImage);
                            }
                        })
                        .subscribe(new Action1<byte[]>() {
                            @Override
                            public void call(byte[] bytes) {
                                // The stored bytes are what checkData and save use; the ImageView
                                // itself is never read for the upload.
                                imageCache[index] = bytes;
                                Glide.with(getApplicationContext())
                                        .load(bytes)
                                        .error(R.mipmap.camera_sign)
                                        .placeholder(R.mipmap.timg)
                                        .dontAnimate()
                                        .dontTransform()
                                        .fitCenter()
                                        .into(targetImage);
                            }
                        }, CompressImageUtils.unreadable(DriverApproveAct.this));
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        // Camera result; it reads the file that openCamera told the camera to write.
        if((requestCode == PHOTO_REQUEST_CAREMA_1 || requestCode == PHOTO_REQUEST_CAREMA_2 || requestCode == PHOTO_REQUEST_CAREMA_3 || requestCode == PHOTO_REQUEST_CAREMA_4 || requestCode == PHOTO_REQUEST_CAREMA_5)
                && resultCode == RESULT_OK) {

            // tempFile is only assigned when storage was mounted in openCamera; if it was not, it
            // is null here.
            CompressImageUtils.compressImage(getApplicationContext(), tempFile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            Glide.with(getApplicationContext())
                                    .load(R.mipmap.timg)
                                    .into(targetImage);
                        }
                    })
                    .subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            imageCache[index] = bytes;
                            Glide.with(getApplicationContext())
                                    .load(bytes)
                                    .error(R.mipmap.camera_sign)
                                    .placeholder(R.mipmap.timg)
                                    .dontAnimate()
                                    .dontTransform()
                                    .fitCenter()
                                    .into(targetImage);
                        }
                    }, CompressImageUtils.unreadable(DriverApproveAct.this));
        }
    }

    /**
     * Checks run in a fixed order and only the first problem is shown. A photo passes if the
     * server already holds a path for it or a new image is cached: an empty stored real_pic with
     * imageCache[0] set passes, and so does a stored real_pic with imageCache[0] null.
     */
    private boolean checkData() {
        boolean checkRet = false;
        if(entity == null){
            QMUITipDialogUtils.info(this, "司机不存在");
        }else if(StringUtils.isEmpty(driverName.getText().toString().trim())){
            QMUITipDialogUtils.info(this, "请输入司机姓名");
        }else if(StringUtils.isEmpty(driverPhone.getText().toString().trim())){
            QMUITipDialogUtils.info(this, "请输入司机手机号");
        }else if(StringUtils.isEmpty(idCard.getText().toString().trim())){
            QMUITipDialogUtils.info(this, "请输入司机身份证号");
        }else if(StringUtils.isEmpty(entity.getReal_pic()) && imageCache[0] ==  null){
            QMUITipDialogUtils.info(this, "请上传司机头像");
        }else if(StringUtils.isEmpty(entity.getId_card_front_pic()) && imageCache[1] ==  null){
            QMUITipDialogUtils.info(this, "请上传身份证正面照");
        }else if(StringUtils.isEmpty(entity.getId_card_reverse_pic()) && imageCache[2] ==  null){
            QMUITipDialogUtils.info(this, "请上传身份证背面照");
        }else if(StringUtils.isEmpty(entity.getDriving_licence_front()) && imageCache[3] ==  null){
            QMUITipDialogUtils.info(this, "请上传驾驶证正证");
        }else if(StringUtils.isEmpty(entity.getDriving_licence_reverse()) && imageCache[4] ==  null){
            QMUITipDialogUtils.info(this, "请上传驾驶证副证");
        }else {
            checkRet = true;
        }
        return checkRet;
    }

    /**
     * Sends the trimmed text fields, the approval id from the loaded profile and all five slots,
     * passing null for any slot the user did not replace. The loading dialog is closed in
     * saveDriverApprove.
     */
    private void save() {
        showLoadingDialog("正在上传");
        approveNet.saveDriverApprove(token, driverId, driverPhone.getText().toString().trim(), entity.getApprove_id(), driverName.getText().toString().trim(), idCard.getText().toString().trim(), imageCache[0], imageCache[1], imageCache[2], imageCache[3], imageCache[4]);
    }

    /**
     * Callback for approveNet.saveDriverApprove. On success the returned profile values are stored
     * in shared preferences before the screen closes; a failure shows ret.text, or "上传失败" when
     * there is no reply.
     */
    public void saveDriverApprove(CommonRet<Map<String, Object>> ret) {
        closeLoading();
        // Preferences are written before finish, so screens that read them afterwards see the new
        // portrait, phone, nickname and approval state.
        if(ret != null && ret.success){
            String user_img = CommonUtil.StringValueOf(ret.data.get("real_pic"));
            SPUtils.put(DriverApproveAct.this, "user_img", user_img);
            SPUtils.put(DriverApproveAct.this, "driver_phone", CommonUtil.StringValueOf(ret.data.get("user_phone")));
            SPUtils.put(DriverApproveAct.this, "user_nickname", CommonUtil.StringValueOf(ret.data.get("user_nickname")));
            SPUtils.put(DriverApproveAct.this, "approve_state", CommonUtil.StringValueOf(ret.data.get("approve_state")));

            ToastUtils.s(CommonUtil.StringValueOf(ret.data.get("msg")));
            finish();
        }else{
            QMUITipDialogUtils.fail(DriverApproveAct.this, ret != null ? ret.text : "上传失败");
        }
    }
}
