/*
 * Lets a driver attach a customer sign-off image to an order and upload it. onCreate reads an
 * OrderUnloadBean and a fee string from the launching intent, and init fills the read-only rows
 * and wires the clicks. Tapping the image row offers camera or gallery, and onActivityResult
 * compresses the chosen file into bytes held in imageCache[0] and shows them in signFile. Save
 * runs only once those bytes exist, and it sends the stored token, the order's ids and the bytes
 * through orderNet.unloadGoods; unloadGoods(CommonRet) then closes the loading dialog and either
 * reports failure or finishes. tempFile is kept in the saved instance state so a camera result can
 * still find its file after the activity is recreated.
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

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderUnloadBean;
import renren.frame.com.yjt.net.OrderNet;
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
 * The activity is its own View.OnClickListener, so the back button, the save button and the
 * signature image all share one onClick, which switches on the view id.
 */
public class SignOrderAct extends BaseActivity implements View.OnClickListener {

    /**
     * The fields below are filled by SignOrderAct_ViewBinding when ButterKnife.bind runs in
     * onCreate, and they are nulled on unbind. They are null before binding, so init must run
     * after ButterKnife.bind.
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
    @BindView(R.id.image_vehicle_num)
    ImageView imageVehicleNum;
    @BindView(R.id.tv_vehicle_num)
    TextView tvVehicleNum;
    @BindView(R.id.vehicle_num)
    TextView vehicleNum;
    @BindView(R.id.image_vehicle_type)
    ImageView imageVehicleType;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.image_driver_name)
    ImageView imageDriverName;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.image_order_no)
    ImageView imageOrderNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.image_self_no)
    ImageView imageSelfNo;
    @BindView(R.id.tv_self_no)
    TextView tvSelfNo;
    @BindView(R.id.self_no)
    TextView selfNo;
    @BindView(R.id.image_shipper_name)
    ImageView imageShipperName;
    @BindView(R.id.tv_shipper_name)
    TextView tvShipperName;
    @BindView(R.id.shipper_name)
    TextView shipperName;
    @BindView(R.id.image_consigner_address)
    ImageView imageConsignerAddress;
    @BindView(R.id.tv_consigner_address)
    TextView tvConsignerAddress;
    @BindView(R.id.consinger_address)
    TextView consingerAddress;
    @BindView(R.id.image_consignee_address)
    ImageView imageConsigneeAddress;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.consingee_address)
    TextView consingeeAddress;
    @BindView(R.id.image_consigner_phone)
    ImageView imageConsignerPhone;
    @BindView(R.id.tv_consigner_phone)
    TextView tvConsignerPhone;
    @BindView(R.id.consigner_phone)
    TextView consignerPhone;
    @BindView(R.id.image_consignee_phone)
    ImageView imageConsigneePhone;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.consignee_phone)
    TextView consigneePhone;
    @BindView(R.id.image_goods_name)
    ImageView imageGoodsName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.tv_pay_fee)
    TextView tvPayFee;
    @BindView(R.id.show_fee)
    TextView showFee;
    /**
     * init hides tvPaymentStyle and paymentStyle, so the payment row never shows on this screen.
     */
    @BindView(R.id.tv_payment_style)
    TextView tvPaymentStyle;
    @BindView(R.id.payment_style)
    TextView paymentStyle;
    /**
     * Tapping signFile opens the camera/gallery chooser. It shows the timg placeholder while an
     * image compresses and the compressed image afterwards.
     */
    @BindView(R.id.sign_file)
    ImageView signFile;
    @BindView(R.id.save)
    TextView save;

    /**
     * The order being signed for comes from the "bean" intent extra. init and save read it without
     * a null check, so the launching intent must supply it.
     */
    private OrderUnloadBean entity;
    /**
     * onActivityResult matches these request codes. REQUEST_IMAGE expects a "select_result" list
     * of paths, CROP_PHOTO a picked content Uri, and PHOTO_REQUEST_CAREMA a photo written to
     * tempFile.
     */
    public static final int REQUEST_IMAGE = 320;
    public static final int CROP_PHOTO = 330;
    public static final int PHOTO_REQUEST_CAREMA = 340;
    /**
     * File the camera writes into. It is set only when external storage is mounted, so the camera
     * result can see a null file otherwise.
     */
    File tempFile;
    /**
     * This is the output Uri handed to the camera: a file Uri below API 24, otherwise a MediaStore
     * content Uri. The camera result handler reads tempFile rather than this Uri.
     */
    private Uri imageUri;

    @InjectSrv(OrderNet.class)
    private OrderNet orderNet;
    /**
     * The login token is read from SPUtils in init. It stays empty until then and is sent with the
     * upload.
     */
    private String token = "";
    /**
     * This single slot holds the latest compressed image bytes. It stays null until an image has
     * been compressed, which is what checkData tests, and each later pick overwrites it, so only
     * the newest image is uploaded.
     */
    private byte[][] imageCache = new byte[1][];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_order_act);
        // This must come after setContentView so the views exist, and before init, which
        // dereferences them.
        ButterKnife.bind(this);
        entity = (OrderUnloadBean) getIntent().getSerializableExtra("bean");
        // When the activity is recreated, this restores the camera file chosen by openCamera so
        // the PHOTO_REQUEST_CAREMA result can still open it.
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }
        String fee = CommonUtil.StringValueOf(getIntent().getStringExtra("fee"));
        // init fills the views from entity, so entity must already be assigned.
        init(fee);
        showData(entity);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this instance; its result is read back from tempFile.
        outState.putSerializable("tempFile", tempFile);
    }

    private void showData(OrderUnloadBean bean) {
    }

    /**
     * Reads the token, sets the header title, hides the right header item and the payment rows,
     * wires the three clicks, and copies the order fields into the value views.
     */
    private void init(String fee) {
        token = SPUtils.getString(this, "token");
        headerText.setText("客户签收");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        // For example, a fee of "120" shows as "120 元".
        showFee.setText(fee + " 元");
        save.setOnClickListener(this);
        signFile.setOnClickListener(this);

        vehicleNum.setText(entity.getVehicle_num());
        vehicleType.setText(entity.getVehicle_type_name());
        driverName.setText(entity.getDriver_name());
        consingerAddress.setText(entity.getConsigner_address());
        consingeeAddress.setText(entity.getConsignee_address());
        consignerPhone.setText(entity.getConsigner_tel());
        consigneePhone.setText(entity.getConsignee_tel());
        goodsName.setText(entity.getGoods_name());
        orderNo.setText(entity.getOrder_no());
        selfNo.setText(entity.getSelf_no());
        // The shipper row shows the bean's area name.
        shipperName.setText(entity.getArea_name());
        tvPaymentStyle.setVisibility(View.GONE);
        paymentStyle.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:    // 返回
                finish();
                break;
            case R.id.save: // 保存
                // Save goes ahead only after checkData finds a compressed image; otherwise
                // checkData shows its own tip.
                if(checkData()) {
                    save();
                }
                break;
            case R.id.sign_file:
                showSelectCamera();
                break;
            default:
                break;
        }
    }
    // 拍照选择框
    private void showSelectCamera(){

        // Only the inner camera_select_view of the inflated layout becomes the dialog content. The
        // two option rows are looked up in that same inflated tree.
        View view = getLayoutInflater().inflate(R.layout.camera_select_dialog, null);
        final View camera_select_view = view.findViewById(R.id.camera_select_view);
        final RelativeLayout rv_camera = (RelativeLayout)view.findViewById(R.id.rv_camera);
        final RelativeLayout rv_select_phone = (RelativeLayout)view.findViewById(R.id.rv_select_phone);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(camera_select_view);

        // dialog is final so both option listeners can dismiss it before they launch their picker.
        final AlertDialog dialog = builder.create();
        final Resources resource = this.getResources();
        rv_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tints the tapped row, closes the chooser, then starts the camera with this
                // activity as the caller, so the result comes back to onActivityResult.
                rv_camera.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                openCamera(SignOrderAct.this);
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
     * Picks an output location for the full-size photo. Below Android 7.0 it passes a file Uri for
     * tempFile. From 7.0 on it inserts a MediaStore image row whose DATA column is tempFile's path
     * and passes that content Uri.
     */
    private void openCamera(Activity activity) {     // 打开相机
        int currentapiVersion = Build.VERSION.SDK_INT;
        // 创建 Intent，用于启动手机的照相机拍照 Android 7.0打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Without mounted storage, no output file is set and tempFile stays null. The capture then
        // still starts, and the result handler reports that the photo can't be read.
        tempFile = null;
        if (hasSdcard()){
            // The file is named by the current second, so two captures within the same second
            // share one file name.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
            if (currentapiVersion < Build.VERSION_CODES.N){
                // 从文件中创建uri
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }else{
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                // Without write-storage permission it shows a toast and returns before launching,
                // leaving tempFile pointing at a file that was never written.
                if(ContextCompat.checkSelfPermission(SignOrderAct.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(SignOrderAct.this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }

        }

        // This line is reached with or without an output Uri; only the permission branch above
        // returns early.
        activity.startActivityForResult(intent, PHOTO_REQUEST_CAREMA);

    }
    // 判断SD卡是否可用
    public static boolean hasSdcard() {
        // Returns true only for the MEDIA_MOUNTED state, so a read-only mount counts as
        // unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void showPhotoAlbum() {
        openGallery();
    }

    /**
     * Launches a picker limited to image types. The CROP_PHOTO branch of onActivityResult reads
     * the picked image's Uri from data.getData().
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // 如果要限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
        intent.setType("image/*");
        intent.putExtra("crop", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Returns true only when imageCache[0] holds bytes; otherwise it shows an info tip and returns
     * false.
     */
    private boolean checkData() {
        boolean checkRet = false;
        if(imageCache[0] == null) {
            QMUITipDialogUtils.info(this, "请上传签收图片");
        }
        else checkRet = true;
        return checkRet;
    }

    /**
     * Each branch needs RESULT_OK and runs the same pipeline. It gets a File, compresses it with
     * CompressImageUtils and shows the timg placeholder on subscribe. It then stores the bytes in
     * imageCache[0] and loads them into signFile. Errors go to CompressImageUtils.unreadable.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Every path is compressed and each emission overwrites imageCache[0]. With several
            // paths, whichever emits last is the one uploaded.
            for (int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));
                // subscribeOn and observeOn both use the main thread. That keeps the placeholder
                // in doOnSubscribe and the Glide load in the callback on the UI thread, where
                // signFile can be touched.
                CompressImageUtils.compressImage(getApplicationContext(), file)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(getApplicationContext()).load(R.mipmap.timg).into(signFile);

                            }
                        })
                        .subscribe(new Action1<byte[]>() {
                            @Override
                            public void call(byte[] bytes) {
                                // The bytes are cached before Glide loads them. If Glide fails to
                                // decode them, it shows camera_sign while the bytes stay cached
                                // for upload.
                                imageCache[0] = bytes;
                                Glide.with(getApplicationContext()).load(bytes)
                                        .error(R.mipmap.camera_sign)
                                        .placeholder(R.mipmap.timg)
                                        .dontAnimate()
                                        .dontTransform()
                                        .fitCenter().into(signFile);
                            }
                        }, CompressImageUtils.unreadable(SignOrderAct.this));
            }
        }
        if(requestCode == CROP_PHOTO && resultCode == RESULT_OK) {
            // A null result Intent ends handling here and leaves any earlier image in place.
            if(data == null) return;
            try {
                Uri selectedImage = data.getData(); //获取系统返回的照片的Uri
                // 图片路径
                String picturePath = UriTofilePath.getFilePathByUri(this, selectedImage);
                File file = new File(picturePath);
                CompressImageUtils.compressImage(getApplicationContext(), file)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(getApplicationContext()).load(R.mipmap.timg).into(signFile);

                            }
                        })
                        .subscribe(new Action1<byte[]>() {
                            @Override
                            public void call(byte[] bytes) {
                                imageCache[0] = bytes;
                                Glide.with(getApplicationContext()).load(bytes)
                                        .error(R.mipmap.camera_sign)
                                        .placeholder(R.mipmap.timg)
                                        .dontAnimate()
                                        .dontTransform()
                                        .fitCenter().into(signFile);
                            }
                        }, CompressImageUtils.unreadable(SignOrderAct.this));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(requestCode == PHOTO_REQUEST_CAREMA && resultCode == RESULT_OK) {
            // tempFile was set by openCamera or restored in onCreate; the Intent returned by the
            // camera is not consulted.
            File file = tempFile;
            CompressImageUtils.compressImage(getApplicationContext(), file)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            Glide.with(getApplicationContext()).load(R.mipmap.timg).into(signFile);
                        }
                    })
                    .subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            imageCache[0] = bytes;
                            Glide.with(getApplicationContext()).load(bytes)
                                    .error(R.mipmap.camera_sign)
                                    .placeholder(R.mipmap.timg)
                                    .dontAnimate()
                                    .dontTransform()
                                    .fitCenter().into(signFile);
                        }
                    }, CompressImageUtils.unreadable(SignOrderAct.this));
        }
    }

    /**
     * Opens the loading dialog that unloadGoods(CommonRet) later closes. It then sends the token,
     * the bean's order id, the bean's own id and the cached bytes.
     */
    private void save() {
        showLoadingDialog("正在上传");
        orderNet.unloadGoods(token, entity.getOrder_id(), entity.getId(), imageCache[0]);
    }

    /**
     * A null ret shows the generic failure text, a ret whose success is false shows its text
     * field, and success shows a toast and finishes the activity.
     */
    public void unloadGoods(CommonRet ret){
        closeLoading();
        if(ret == null || !ret.success){
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "上传失败");
        }else{
            ToastUtils.s("上传签收图片成功");
            finish();
        }
    }
}
