/*
 * Collects a vehicle-call request: the use time, the sender and receiver addresses with
 * coordinates from a map picker, both phone numbers, a service fee, a remark and up to three
 * photos. onCreate reads the intent extras. init then fills defaults and wires the listeners, and
 * in "update" mode showData overwrites those defaults from a passed SbdGoodsSourceBean. Photos
 * come from the camera or the gallery through onActivityResult, are compressed to bytes and kept
 * in imageCache by slot; the camera path depends on tempFile, which openCamera sets. Saving runs
 * checkData, copies the form into the bean and hands it, with the three byte arrays, to
 * SendGoodsPayAct.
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
import android.text.Editable;
import android.text.TextWatcher;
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

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.MapSelectAddressAct;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.net.GoodsSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.CompressImageUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.UriTofilePath;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Acts as the click listener for the header, address rows, photo views, add and delete buttons and
 * save; onClick dispatches on the view id.
 */
public class CallCar2Act extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.image_receive_date)
    ImageView imageReceiveDate;
    @BindView(R.id.tv_receive_date)
    TextView tvReceiveDate;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.rv_receive_date)
    RelativeLayout rvReceiveDate;
    @BindView(R.id.receive_date)
    TextView receiveDate;
    @BindView(R.id.image_consigner_address)
    ImageView imageConsignerAddress;
    @BindView(R.id.tv_consigner_address)
    TextView tvConsignerAddress;
    @BindView(R.id.consinger_address)
    TextView consingerAddress;
    @BindView(R.id.rv_consigner_address)
    RelativeLayout rvConsignerAddress;
    @BindView(R.id.image_consignee_address)
    ImageView imageConsigneeAddress;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.consingee_address)
    TextView consingeeAddress;
    @BindView(R.id.rv_consignee_address)
    RelativeLayout rvConsigneeAddress;
    @BindView(R.id.image_consigner_phone)
    ImageView imageConsignerPhone;
    @BindView(R.id.tv_consigner_phone)
    TextView tvConsignerPhone;
    @BindView(R.id.consigner_phone)
    EditText consignerPhone;
    @BindView(R.id.image_consignee_phone)
    ImageView imageConsigneePhone;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.consignee_phone)
    EditText consigneePhone;
    @BindView(R.id.image_remark)
    ImageView imageRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.img_path)
    ImageView imgPath;
    @BindView(R.id.lv_img_path_up)
    LinearLayout lvImgPathUp;
    @BindView(R.id.img_path2)
    ImageView imgPath2;
    @BindView(R.id.lv_img_path2_up)
    LinearLayout lvImgPath2Up;
    @BindView(R.id.img_path3)
    ImageView imgPath3;
    @BindView(R.id.lv_img_path3_up)
    LinearLayout lvImgPath3Up;
    @BindView(R.id.add_picture)
    TextView addPicture;
    @BindView(R.id.del_picture)
    TextView delPicture;
    @BindView(R.id.image_service_fee)
    ImageView imageServiceFee;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.service_fee)
    EditText serviceFee;
    @BindView(R.id.show_fee)
    TextView showFee;
    @BindView(R.id.tv_pay_fee)
    TextView tvPayFee;
    @BindView(R.id.save)
    TextView save;


    /**
     * Sender (1) and receiver (2) coordinates stay null until showData parses them or the address
     * picker returns. Only non-null values are passed back to the picker as its starting point.
     */
    private Double lat1,lng1,lat2,lng2;


    /**
     * Request codes for startActivityForResult. In the gallery (33x) and camera (34x) codes the
     * last digit names the photo slot, and onActivityResult maps each pair to the same ImageView
     * and imageCache index.
     */
    public static final int REQUEST_IMAGE = 320;        // 请求相册
    public static final int CROP_PHOTO_1 = 330;  // 相册选择图片1
    public static  final int PHOTO_REQUEST_CAREMA_1 = 340;// 拍照图片1
    public static final int CROP_PHOTO_2 = 331;  // 相册选择图片2
    public static  final int PHOTO_REQUEST_CAREMA_2 = 341;// 拍照图片2
    public static final int CROP_PHOTO_3 = 332;  // 相册选择图片3
    public static  final int PHOTO_REQUEST_CAREMA_3 = 342;// 拍照图片3
    /**
     * Output target handed to the camera: a file URI below Android N, otherwise a MediaStore
     * content URI; set in openCamera.
     */
    private Uri imageUri;
    /**
     * JPEG path the camera writes to; it is null when external storage was not mounted when the
     * camera was opened.
     */
    File tempFile;

    /**
     * In update mode this holds the bean from the intent, so save keeps any fields this screen
     * does not set; in add mode save creates a fresh bean.
     */
    private SbdGoodsSourceBean entity; // 货源传递到下一个界面

    @InjectSrv(GoodsSourceNet.class)
    private GoodsSourceNet goodsSourceNet;


    /**
     * Compared with "add" in init and with "update" in onCreate; any other value gets neither the
     * default fee nor the prefilled data.
     */
    private String optFlag = "";

    /**
     * Read from SharedPreferences in init; ownerAppArea is copied into the bean on save.
     */
    private String token = "";
    private String ownerAppArea = "";



    /* reqdata */
    private String  vehicleTypeId = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_car2_act);
        ButterKnife.bind(this);
        // Restores tempFile so that a camera result arriving after the activity was recreated can
        // still find the photo.
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }
        vehicleTypeId = CommonUtil.StringValueOf(getIntent().getStringExtra("vehicleTypeId"));
        // optFlag must be set before init runs, because init checks it for "add". showData runs
        // after init so the bean's values replace init's defaults, such as the current date and
        // the stored phone.
        optFlag = CommonUtil.StringValueOf(getIntent().getStringExtra("optFlag"));
        String fee = CommonUtil.StringValueOf(getIntent().getStringExtra("fee"));
         init(fee);

        // Update mode expects the caller to put the bean under "bean"; launch puts only
        // vehicleTypeId, optFlag and fee.
        if (optFlag.equals("update")){  // 编辑时显示已有数据
            entity = (SbdGoodsSourceBean)getIntent().getSerializableExtra("bean");
            showData(entity);
        }


        imgPath.setOnClickListener(this);
        imgPath2.setOnClickListener(this);
        imgPath3.setOnClickListener(this);
        addPicture.setOnClickListener(this);
        delPicture.setOnClickListener(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for the camera result, in case this screen is recreated while the camera is open.
        outState.putSerializable("tempFile", tempFile);
    }





    /**
     * Loads the stored token and area, sets default field values, hides photo slots 2 and 3, and
     * attaches the fee watcher. It must run after optFlag is known.
     */
    private void init(String fee) {
        token = SPUtils.getString(this,"token");
        ownerAppArea =  SPUtils.getString(this,"app_area");
        headerText.setText("我要叫车");

        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);

        rvReceiveDate.setOnClickListener(this);
        receiveDate.setText(CommonUtil.getCurrentDate());
        // The sender phone defaults to the logged-in user's stored phone, or empty when none is
        // stored.
        String phone = SPUtils.getString(this, "user_phone") == null ? "" : SPUtils.getString(this, "user_phone");
        consignerPhone.setText(phone);
        rvConsignerAddress.setOnClickListener(this);
         rvConsigneeAddress.setOnClickListener(this);


        // Only the first photo slot starts visible; addPicture1 reveals the others one at a time.
        imgPath2.setVisibility(View.GONE);
        lvImgPath2Up.setVisibility(View.GONE);
        imgPath3.setVisibility(View.GONE);
        lvImgPath3Up.setVisibility(View.GONE);

        save.setOnClickListener(this);

        // The watcher is attached before any fee text is set, so every later setText (the default
        // fee below or the amount in showData) also refreshes showFee. Example: fee "50" shows "50
        // 元".
        serviceFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showFee.setText(editable + " 元");
            }
        });

        // In add mode the fee from the intent becomes the default; the explicit showFee line
        // writes the same text the watcher just wrote.
        if (optFlag.equals("add")){ // 获取默认费用
            serviceFee.setText(fee);
           showFee.setText(fee + " 元");
        }

    }

    /**
     * 界面数据显示
     */
    private void showData(SbdGoodsSourceBean bean){
        receiveDate.setText(bean.getReceive_date());
        consingerAddress.setText(bean.getConsigner_address());
        consingeeAddress.setText(bean.getConsignee_address());
        consignerPhone.setText(bean.getConsigner_tel());
        consigneePhone.setText(bean.getConsignee_tel());
        serviceFee.setText(bean.getAmount());
        remark.setText(bean.getRemark());
        // Each coordinate is parsed only when its string is non-empty; a missing value leaves the
        // field null, and the picker then opens without that start point.
        if (!CommonUtil.StringValueOf(bean.getConsigner_latitude()).equals("")){
            lat1 = Double.valueOf(bean.getConsigner_latitude());
        }
        if (!CommonUtil.StringValueOf(bean.getConsigner_longitude()).equals("")){
            lng1 = Double.valueOf(bean.getConsigner_longitude());
        }
        if (!CommonUtil.StringValueOf(bean.getConsignee_latitude()).equals("")){
            lat2 = Double.valueOf(bean.getConsignee_latitude());
        }
        if (!CommonUtil.StringValueOf(bean.getConsignee_longitude()).equals("")){
            lng2 = Double.valueOf(bean.getConsignee_longitude());
        }


        /* image加载 */

        String imagePath = CommonUtil.StringValueOf(bean.getImg_path());
        // Server images are only displayed. imageCache stays null for them, so save passes null
        // for those slots unless the user picks a new photo.
        if (!imagePath.equals("")){
            Glide.with(this)
                    .load("https://203.0.113.10/" +imagePath)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath);
        }

        String imagePath2 = CommonUtil.StringValueOf(bean.getImg_path2());
        // Slots 2 and 3 become visible only when the bean has a path for them; otherwise they stay
        // hidden as init left them.
        if (!imagePath2.equals("")){
            imgPath2.setVisibility(View.VISIBLE);
            lvImgPath2Up.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load("https://203.0.113.10/" +imagePath2)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath2);
        }

        String imagePath3 = CommonUtil.StringValueOf(bean.getImg_path3());
        if (!imagePath3.equals("")){
            imgPath3.setVisibility(View.VISIBLE);
            lvImgPath3Up.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load("https://203.0.113.10/" +imagePath3)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath3);
        }





    }


    /**
     * Starts this screen and then finishes the calling activity, so pressing back here does not
     * return to the caller.
     */
    public static void launch(Activity ac,String vehicleTypeId,String optFlag,String fee){
        Intent it = new Intent(ac,CallCar2Act.class);
        it.putExtra("vehicleTypeId",vehicleTypeId);
        it.putExtra("optFlag",optFlag);
        it.putExtra("fee",fee);
        ac.startActivity(it);
        ac.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_left_image:
                finish();
                break;
            case R.id.rv_receive_date: // 选择用车时间
                // The date-time picker writes the chosen value straight into receiveDate.
                CommonUtil.showDateTimePicker(this,new StringBuilder(),receiveDate);
                break;
            case R.id.rv_consigner_address:  // 发货地
                // The current address text and any known coordinates seed the picker. Its result
                // comes back in onActivityResult under REQUEST_CONSIGNER_ADDRESS, or
                // REQUEST_CONSIGNEE_ADDRESS for the receiver below.
                Intent intent = new Intent(this, MapSelectAddressAct.class);
                if (lat1 != null){
                    intent.putExtra("latitude",lat1);
                }
                if (lng1 != null){
                    intent.putExtra("longitude",lng1);
                }
                intent.putExtra("address",consingerAddress.getText().toString().trim());
                startActivityForResult(intent, MapSelectAddressAct.REQUEST_CONSIGNER_ADDRESS);
                break;

            case R.id.rv_consignee_address:  // 收货地
                Intent intent2 = new Intent(this, MapSelectAddressAct.class);
                if (lat2 != null){
                    intent2.putExtra("latitude",lat2);
                }
                if (lng2 != null){
                    intent2.putExtra("longitude",lng2);
                }
                intent2.putExtra("address",consingeeAddress.getText().toString().trim());
                startActivityForResult(intent2, MapSelectAddressAct.REQUEST_CONSIGNEE_ADDRESS);

                break;

            // All three image views share one handler; the view id tells showSelectCamera which
            // slot's request codes to use.
            case R.id.img_path:
            case R.id.img_path2:
            case R.id.img_path3:
                showSelectCamera(view.getId());
                break;
            case R.id.add_picture:
                addPicture1();
                break;
            case R.id.del_picture:
                deletePicture();
                break;

            case R.id.save:
                // save runs only when checkData finds every required field filled.
                if (checkData()){
                    save();
                }
                break;

        }

    }

    /**
     * Reveals slot 2 first, then slot 3. When both are already visible it shows the three-image
     * limit message instead. Example: with slot 2 hidden, it becomes visible and slot 3 stays
     * hidden.
     */
    private void addPicture1() {
        if (imgPath2.getVisibility() == View.GONE){
            imgPath2.setVisibility(View.VISIBLE);
            lvImgPath2Up.setVisibility(View.VISIBLE);
        }else if (imgPath3.getVisibility() == View.GONE){
            imgPath3.setVisibility(View.VISIBLE);
            lvImgPath3Up.setVisibility(View.VISIBLE);
        }else {
            QMUITipDialogUtils.info(this,"最多只能添加三张图片!");
        }

    }

    /**
     * Works in the reverse order of addPicture1: it hides slot 3 if visible, otherwise slot 2,
     * resets that view to the camera icon and drops its compressed bytes. Slot 1 is never removed,
     * so the last branch fires when only slot 1 remains.
     */
    private void deletePicture(){
        if (imgPath3.getVisibility() == View.VISIBLE){
            imgPath3.setVisibility(View.GONE);
            lvImgPath3Up.setVisibility(View.GONE);
            imgPath3.setImageResource(R.mipmap.camera_goods_source);
            imageCache[2] = null;
        }else if (imgPath2.getVisibility() == View.VISIBLE){
            imgPath2.setVisibility(View.GONE);
            lvImgPath2Up.setVisibility(View.GONE);
            imgPath2.setImageResource(R.mipmap.camera_goods_source);
            imageCache[1] = null;
        }else {
            QMUITipDialogUtils.info(this,"不能删除图片了!");
        }
    }



    /*+++++++++++++++++++++++++++++++++++++选择图片来源 +++++++++++++++*/
    private void showSelectCamera(int id) {
        View inflate = getLayoutInflater().inflate(R.layout.camera_select_dialog, null);
        View view = inflate.findViewById(R.id.camera_select_view);
        RelativeLayout rv_camera = (RelativeLayout) inflate.findViewById(R.id.rv_camera);
        RelativeLayout rv_select_phone = (RelativeLayout) inflate.findViewById(R.id.rv_select_phone);
        AlertDialog.Builder builder = new AlertDialog.Builder(CallCar2Act.this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        final Resources resource = getResources();
        rv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_camera.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                //拍照
                int code = 0;
                // The tapped view id picks the camera request code, and the gallery row does the
                // same with the CROP codes. An unrecognised id leaves code 0, which
                // onActivityResult does not handle.
                if (id == R.id.img_path){
                    code = PHOTO_REQUEST_CAREMA_1;
                }else if (id == R.id.img_path2){
                    code = PHOTO_REQUEST_CAREMA_2;
                }else if (id == R.id.img_path3){
                    code = PHOTO_REQUEST_CAREMA_3;
                }
                openCamera(CallCar2Act.this, code);
            }
        });

        rv_select_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_select_phone.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                int code = 0;
                if (id == R.id.img_path){
                    code = CROP_PHOTO_1;
                }else if (id == R.id.img_path2){
                    code = CROP_PHOTO_2;
                }else if (id == R.id.img_path3){
                    code = CROP_PHOTO_3;
                }
                //相册
                showPhotoAlbum(code);
            }
        });
        dialog.show();
    }

    private void openCamera(Activity activity, int code) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Cleared first so that a file from an earlier shot is not reused for this request.
        // Without mounted storage the intent carries no EXTRA_OUTPUT and tempFile stays null.
        tempFile = null;
        if(hasSdcard()){
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyy_MM_dd_HH_mm_ss");
            // The file is named by the current time to the second and placed in the root of
            // external storage.
            String filename = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(), filename+".jpg");
            // Below Android N the camera receives a file URI. From N up, the path is inserted into
            // MediaStore and the resulting content URI is sent instead.
            if(currentapiVersion < Build.VERSION_CODES.N){
                // 从文件中创建uri
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            }else {
                //兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA,tempFile.getAbsolutePath());

                //检查权限
                if (ContextCompat.checkSelfPermission(CallCar2Act.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // On N and above, missing storage permission shows a toast and returns without
                    // starting the camera.
                    Toast.makeText(CallCar2Act.this,"请开启存储权限",Toast.LENGTH_SHORT).show();
                    return;
                }
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            }
        }
        activity.startActivityForResult(intent, code);
    }

    /**
     * Returns true only for MEDIA_MOUNTED, so read-only or absent media both count as no storage.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    private void showPhotoAlbum(int code) {
        openGallery(code);
    }
    /**
     * Asks for any image via ACTION_PICK. onActivityResult reads only data.getData(), not any
     * bitmap the picker may return for "return-data".
     */
    public void openGallery(int code) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");//可选择图片
        intent.putExtra("crop", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, code);
    }



    /**
     * 储存压缩后的图片
     */
    private byte[][] imageCache = new byte[3][];
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // One-element arrays hold the target view and slot so the anonymous Rx callbacks can
        // capture them as final. For address results they stay unset and are not read.
        final ImageView[] imgView = new ImageView[1];
        final int[] j = new int[1];
        if (requestCode == CROP_PHOTO_1 || requestCode == PHOTO_REQUEST_CAREMA_1){
            imgView[0] = imgPath;
            j[0] = 0;
        }else if (requestCode == CROP_PHOTO_2 || requestCode == PHOTO_REQUEST_CAREMA_2){
            imgView[0] = imgPath2;
            j[0] = 1;
        }else if (requestCode == CROP_PHOTO_3 || requestCode == PHOTO_REQUEST_CAREMA_3){
            imgView[0] = imgPath3;
            j[0] = 2;
        }

        /* 选择了地址 */
        if (requestCode == MapSelectAddressAct.REQUEST_CONSIGNER_ADDRESS){  // 发货地
            // Coordinates fall back to 0 if the address picker returns none, and
            // after that they are no longer null.
            if (resultCode == RESULT_OK){
                // Only a RESULT_OK result with data changes the address; cancelling keeps the
                // previous text and coordinates.
                if (data != null){
                    String address = data.getStringExtra("address");
                    consingerAddress.setText(address);
                    lat1 = data.getDoubleExtra("latitude",0);
                    lng1 = data.getDoubleExtra("longitude",0);
                }
            }
        }else if (requestCode == MapSelectAddressAct.REQUEST_CONSIGNEE_ADDRESS){  // 收货地
            if (resultCode == RESULT_OK){
                if (data != null){
                    String address = data.getStringExtra("address");
                    consingeeAddress.setText(address);
                    lat2 = data.getDoubleExtra("latitude",0);
                    lng2 = data.getDoubleExtra("longitude",0);
                }
            }
        }else if(requestCode == CROP_PHOTO_1||requestCode == CROP_PHOTO_2
                ||requestCode == CROP_PHOTO_3) {//相册
            // A gallery pick needs both RESULT_OK and a data intent, because the image URI comes
            // from data.getData().
            if (resultCode == RESULT_OK && data != null) {
                try {
                    Uri selectedImage = data.getData();
                    // The URI is converted to a file path for the compressor. If that yields null,
                    // new File(null) throws NullPointerException. Any exception here is caught and
                    // only printed, leaving the slot unchanged.
                    String path = UriTofilePath.getFilePathByUri(this,selectedImage);

                    File f = new File(path);
                    // While compressing, the slot shows the timg placeholder. On success the bytes
                    // overwrite imageCache at the slot and are displayed, with camera_sign shown
                    // if loading them fails.
                    CompressImageUtils.compressImage(getApplicationContext(), f)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext())
                                            .load(R.mipmap.timg)
                                            .into(imgView[0]);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[j[0]] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.camera_sign)
                                            .placeholder(R.mipmap.timg)
                                            .dontAnimate()
                                            .dontTransform()
                                            .fitCenter()
                                            .into(imgView[0]);
                                }
                            }, CompressImageUtils.unreadable(CallCar2Act.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }else if (requestCode == PHOTO_REQUEST_CAREMA_1||
                requestCode == PHOTO_REQUEST_CAREMA_2||
                requestCode == PHOTO_REQUEST_CAREMA_3
                )  {// 拍照
            // Only the result code is checked here, not data, because the photo is written to the
            // EXTRA_OUTPUT target rather than returned in the intent.
            if (resultCode == RESULT_OK) {
                // Camera results always compress tempFile, which openCamera sets only when
                // external storage is mounted (kept across a recreation by onSaveInstanceState);
                // if it was not mounted, tempFile is null and the error handler reports it.
                CompressImageUtils.compressImage(getApplicationContext(),tempFile)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(getApplicationContext())
                                        .load(R.mipmap.timg)
                                        .into(imgView[0]);
                            }
                        }).subscribe(new Action1<byte[]>() {
                            @Override
                            public void call(byte[] bytes) {
                                imageCache[j[0]] = bytes;
                                Glide.with(getApplicationContext())
                                        .load(bytes)
                                        .error(R.mipmap.camera_sign)
                                        .placeholder(R.mipmap.timg)
                                        .dontAnimate()
                                        .dontTransform()
                                        .fitCenter()
                                        .into(imgView[0]);

                            }
                        }, CompressImageUtils.unreadable(CallCar2Act.this));
                }
             }
         }

    /*+++++++++++++++++++++++++++++++++验证数据+++++++++++++++*/
    private  boolean checkData(){
        // Checks the required fields in a fixed order and reports only the first empty one.
        // Example: with the date and sender address filled but the receiver address blank, it
        // shows the receiver-address prompt and returns false without checking the phones. The
        // remark and photos are optional.
        boolean success = false;
        if (receiveDate.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请选择用车时间");
        }else if (consingerAddress.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入发货地址");
        }else if (consingeeAddress.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入收货地址");
        }else if (consignerPhone.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入发货电话");
        }else if (consigneePhone.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入收货电话");
        }else if (serviceFee.getText().toString().trim().equals("") ){
            QMUITipDialogUtils.info(this,"请输入服务费");
        } else {
            success = true;
        }

        return success;
    }

    /**
     * Does not call the network. It fills the bean from the form and moves to SendGoodsPayAct,
     * which receives the bean and the three image slots.
     */
    private void save(){
        if (entity == null){
            entity = new SbdGoodsSourceBean();
        }

        // Issue type is fixed to "4". Names and goods name are sent as empty strings, overwriting
        // whatever an edited bean held.
        entity.setIssue_type("4");
        entity.setAmount(serviceFee.getText().toString().trim());
        entity.setConsigner_name("");
        entity.setConsignee_name("");
        entity.setConsigner_address(consingerAddress.getText().toString().trim());
        entity.setConsignee_address(consingeeAddress.getText().toString().trim());
        entity.setVehicle_type_id(vehicleTypeId);
        entity.setGoods_name("");
        entity.setConsigner_tel(consignerPhone.getText().toString().trim());
        entity.setConsignee_tel(consigneePhone.getText().toString().trim());
        entity.setOwner_app_area(ownerAppArea);
        entity.setReceive_date(receiveDate.getText().toString().trim());
        /* remark */
        entity.setRemark(remark.getText().toString().trim());
        // Coordinates are converted with String.valueOf from whatever showData or the address
        // picker last stored.
        entity.setConsigner_latitude(String.valueOf(lat1));
        entity.setConsigner_longitude(String.valueOf(lng1));
        entity.setConsignee_latitude(String.valueOf(lat2));
        entity.setConsignee_longitude(String.valueOf(lng2));
        /* 图片 三张 */
        SendGoodsPayAct.launchCallcarGoodsSource(CallCar2Act.this,entity,imageCache[0],imageCache[1],imageCache[2]);

    }





}
