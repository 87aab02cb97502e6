/*
 * Collects a shipment's details (receive date, two addresses with map coordinates, goods name, two
 * phone numbers, service fee, remark and up to three photos), checks the required ones and hands
 * them to SendGoodsPayAct together with the compressed photo bytes. The screen starts with an
 * optFlag: "add" prefills the fee from the intent, and "update" fills every field from a bean sent
 * in the intent. Each address row opens MapSelectAddressAct, and its result sets both the address
 * text and the coordinates. Each photo view opens a camera-or-gallery dialog whose request code
 * names both the source and the slot, so onActivityResult can route the compressed bytes into
 * imageCache and into the matching ImageView. Save runs checkData first and then save, which
 * writes the form into the bean.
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
import android.view.LayoutInflater;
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
 * The activity is its own click listener: init and onCreate register it on the header, the address
 * and date rows, save, add/delete and the three photo views, and onClick dispatches on the view
 * id.
 */
public class SendGoods2Act extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.save)
    TextView save;
    /**
     * The branches below compare this with "add" and "update"; any other value skips both the fee
     * prefill in init and the bean loading in onCreate.
     */
    private String optFlag = "";
    private String token = "";
    private String ownerAppArea = "";
    private String goodsSourceTypeId = "";
    /**
     * Consigner coordinates are lat1/lng1 and consignee coordinates are lat2/lng2. They are boxed
     * so that null means not yet known, which onClick checks before passing them to the map
     * screen.
     */
    private Double lat1;
    private Double lng1;
    private Double lat2;
    private Double lng2;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.consigner_phone)
    EditText consignerPhone;
    @BindView(R.id.image_consigner_phone)
    ImageView imageConsignerPhone;
    @BindView(R.id.tv_consigner_phone)
    TextView tvConsignerPhone;
    @BindView(R.id.rv_consigner_address)
    RelativeLayout rvConsignerAddress;
    @BindView(R.id.consignee_phone)
    EditText consigneePhone;
    @BindView(R.id.image_consignee_phone)
    ImageView imageConsigneePhone;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.rv_consignee_address)
    RelativeLayout rvConsigneeAddress;
    @BindView(R.id.goods_name)
    EditText goodsName;
    @BindView(R.id.image_goods_name)
    ImageView imageGoodsName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.image_receive_date)
    ImageView imageReceiveDate;
    @BindView(R.id.tv_receive_date)
    TextView tvReceiveDate;
    @BindView(R.id.rv_receive_date)
    RelativeLayout rvReceiveDate;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.image_remark)
    ImageView imageRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.service_fee)
    EditText serviceFee;
    @BindView(R.id.image_service_fee)
    ImageView imageServiceFee;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_pay_fee)
    TextView tvPayFee;
    @BindView(R.id.show_fee)
    TextView showFee;
    @BindView(R.id.receive_date)
    TextView receiveDate;
    @BindView(R.id.consinger_address)
    TextView consingerAddress;
    @BindView(R.id.consingee_address)
    TextView consingeeAddress;
    @BindView(R.id.tv_consigner_address)
    TextView tvConsignerAddress;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.img_path2)
    ImageView imgPath2;
    @BindView(R.id.lv_img_path2_up)
    LinearLayout lvImgPath2Up;
    @BindView(R.id.img_path3)
    ImageView imgPath3;
    @BindView(R.id.lv_img_path3_up)
    LinearLayout lvImgPath3Up;
    @BindView(R.id.img_path)
    ImageView imgPath;
    @BindView(R.id.lv_img_path_up)
    LinearLayout lvImgPathUp;
    @BindView(R.id.add_picture)
    TextView addPicture;
    @BindView(R.id.del_picture)
    TextView delPicture;
    @InjectSrv(GoodsSourceNet.class)
    private GoodsSourceNet goodsSourceNet;

    @BindView(R.id.image_consignee_address)
    ImageView imageConsigneeAddress;
    @BindView(R.id.image_consigner_address)
    ImageView imageConsignerAddress;

    /**
     * Request codes for the three photo slots: 340 to 342 mean camera and 330 to 332 mean gallery,
     * one per slot, so a single code identifies both. They must stay distinct from each other and
     * from the MapSelectAddressAct codes, because onActivityResult tests them all in one chain.
     */
    public static final int PHOTO_REQUEST_CAREMA_1 = 340;
    public static final int PHOTO_REQUEST_CAREMA_2 = 341;
    public static final int PHOTO_REQUEST_CAREMA_3 = 342;
    public static final int CROP_PHOTO_1 = 330;
    public static final int CROP_PHOTO_2 = 331;
    public static final int CROP_PHOTO_3 = 332;
    private SbdGoodsSourceBean entity;
    /**
     * The file the camera writes into. openCamera replaces it before each capture, and the camera
     * result branch compresses whatever it points to at that moment.
     */
    File tempFile;
    private Uri imageUri;
    public static final int REQUEST_IMAGE = 320;
    /**
     * One slot per photo view: index 0 for img_path, 1 for img_path2 and 2 for img_path3. A slot
     * stays null until compression delivers bytes; deletePicture clears slots 1 and 2, and save
     * passes all three, nulls included.
     */
    private byte[][] imageCache = new byte[3][];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_goods2_act);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }
        goodsSourceTypeId = CommonUtil.StringValueOf(getIntent().getStringExtra("goodsSourceTypeId"));
        optFlag = CommonUtil.StringValueOf(getIntent().getStringExtra("optFlag"));
        String fee = CommonUtil.StringValueOf(getIntent().getStringExtra("fee"));
        // init runs before showData, so in update mode the bean's values overwrite the defaults
        // init sets (today's date, the stored phone). The fee that showData writes also reaches
        // showFee through the watcher registered in init.
        init(fee);
        if (optFlag.equals("update")) {
            entity = (SbdGoodsSourceBean) getIntent().getSerializableExtra("bean");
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

    private void init(String fee) {
        // Both values come from shared preferences; ownerAppArea is later copied into the bean by
        // save.
        this.token = SPUtils.getString(this, "token");
        this.ownerAppArea = SPUtils.getString(this, "app_area");
        headerText.setText("我要发货");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        rvReceiveDate.setOnClickListener(this);
        rvConsignerAddress.setOnClickListener(this);
        rvConsigneeAddress.setOnClickListener(this);

        // Only the first photo slot starts visible. addPicture1 reveals the second and then the
        // third, and showData reveals them when the bean carries those paths.
        this.imgPath2.setVisibility(View.GONE);
        this.lvImgPath2Up.setVisibility(View.GONE);
        this.imgPath3.setVisibility(View.GONE);
        this.lvImgPath3Up.setVisibility(View.GONE);
        this.receiveDate.setText(CommonUtil.getCurrentDate());
        // Prefills the consigner phone from the stored user phone, using empty text when nothing
        // is stored.
        String phone = (SPUtils.getString(this, "user_phone") == null ? "" : SPUtils.getString(this, "user_phone"));
        this.consignerPhone.setText(phone);
        save.setOnClickListener(this);
        this.serviceFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors every edit of the fee into the summary line; for example, typing 50
                // shows "50 元".
                showFee.setText(editable + " 元");
            }

        });
        // Only a new entry takes the fee from the launch intent; in update mode the fee comes from
        // the bean in showData.
        if (optFlag.equals("add")) {
            serviceFee.setText(fee);
            showFee.setText(fee + " 元");
        }
    }

    private void showData(SbdGoodsSourceBean bean) {
        receiveDate.setText(bean.getReceive_date());
        consingerAddress.setText(bean.getConsigner_address());
        consingeeAddress.setText(bean.getConsignee_address());
        goodsName.setText(bean.getGoods_name());
        consignerPhone.setText(bean.getConsigner_tel());
        consigneePhone.setText(bean.getConsignee_tel());
        serviceFee.setText(bean.getAmount());
        remark.setText(bean.getRemark());
        // Each coordinate is parsed only when the bean's text is non-empty, so an empty value
        // leaves the field null; text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        if (!CommonUtil.StringValueOf(bean.getConsigner_latitude()).equals("")) {
            lat1 = Double.valueOf(bean.getConsigner_latitude());
        }
        if (!CommonUtil.StringValueOf(bean.getConsigner_longitude()).equals("")) {
            lng1 = Double.valueOf(bean.getConsigner_longitude());
        }
        if (!CommonUtil.StringValueOf(bean.getConsignee_latitude()).equals("")) {
            lat2 = Double.valueOf(bean.getConsignee_latitude());
        }
        if (!CommonUtil.StringValueOf(bean.getConsignee_longitude()).equals("")) {
            lng2 = Double.valueOf(bean.getConsignee_longitude());
        }
        // Each stored path is appended to a fixed server base and loaded with Glide, which shows a
        // placeholder while loading and a fallback icon on failure. imageCache is not filled here,
        // so save passes null for a slot whose photo was only shown and not picked again.
        String imagePath = CommonUtil.StringValueOf(bean.getImg_path());
        if (!imagePath.equals("")) {
            Glide.with(this)
                    .load("https://203.0.113.10/" + imagePath)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath);
        }
        String imagePath2 = CommonUtil.StringValueOf(bean.getImg_path2());
        if (!imagePath2.equals("")) {
            imgPath2.setVisibility(View.VISIBLE);
            lvImgPath2Up.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load("https://203.0.113.10/" + imagePath2)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath2);
        }
        String imagePath3 = CommonUtil.StringValueOf(bean.getImg_path3());
        if (!imagePath3.equals("")) {
            imgPath3.setVisibility(View.VISIBLE);
            lvImgPath3Up.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load("https://203.0.113.10/" + imagePath3)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath3);
        }
    }

    /**
     * Passes the type id, mode and fee as extras and finishes the calling activity, so going back
     * from this screen does not return to it.
     */
    public static void launch(Activity activity, String typeId, String optFlag, String fee) {
        Intent it = new Intent(activity, SendGoods2Act.class);
        it.putExtra("goodsSourceTypeId", typeId);
        it.putExtra("optFlag", optFlag);
        it.putExtra("fee", fee);
        activity.startActivity(it);
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                this.finish();
                break;
            case R.id.rv_consigner_address:
                Intent intent = new Intent(this, MapSelectAddressAct.class);
                // Coordinate extras are added only when that coordinate is known; the current
                // address text is always sent.
                if (lat1 != null) {
                    intent.putExtra("latitude", lat1);
                }
                if (lng1 != null) {
                    intent.putExtra("longitude", lng1);
                }
                intent.putExtra("address", consingerAddress.getText().toString().trim());
                startActivityForResult(intent, MapSelectAddressAct.REQUEST_CONSIGNER_ADDRESS);
                break;
            case R.id.rv_consignee_address:
                Intent intent1 = new Intent(this, MapSelectAddressAct.class);
                if (lat2 != null) {
                    intent1.putExtra("latitude", lat2);
                }
                if (lng2 != null) {
                    intent1.putExtra("longitude", lng2);
                }
                intent1.putExtra("address", consingeeAddress.getText().toString().trim());
                startActivityForResult(intent1, MapSelectAddressAct.REQUEST_CONSIGNEE_ADDRESS);
                break;
            case R.id.rv_receive_date:
                // receiveDate is handed to the picker; it is the view that checkData and save
                // later read the date from.
                CommonUtil.showDateTimePicker(this, new StringBuilder(), receiveDate);
                break;
            case R.id.save:
                // save runs only once every required field has passed checkData.
                if (checkData()) {
                    save();
                }
                break;
            case R.id.add_picture://添加图片
                addPicture1();
                break;
            case R.id.del_picture://删除图片
                deletePicture();
                break;
            case R.id.img_path:
            case R.id.img_path2:
            case R.id.img_path3:
                // The three photo views share one handler; the view id is passed on so the chosen
                // request code can name the slot.
                this.showSelectCamera(view.getId());
                break;
        }
    }

    /**
     * Reveals slot two, then slot three; once both are visible it only shows a limit message,
     * which caps the photos at three.
     */
    private void addPicture1() {
        if (this.imgPath2.getVisibility() == View.GONE) {
            this.imgPath2.setVisibility(View.VISIBLE);
            this.lvImgPath2Up.setVisibility(View.VISIBLE);
        } else if (this.imgPath3.getVisibility() == View.GONE) {
            this.imgPath3.setVisibility(View.VISIBLE);
            this.lvImgPath3Up.setVisibility(View.VISIBLE);
        } else {
            QMUITipDialogUtils.info(this, "最多只能添加三张图片!");
        }
    }

    /**
     * Removes the last visible extra slot first (three before two). It resets that slot's image to
     * the camera icon and clears its cached bytes so save no longer sends them; the first slot can
     * never be removed.
     */
    private void deletePicture() {
        if (this.imgPath3.getVisibility() == View.VISIBLE) {
            this.imgPath3.setVisibility(View.GONE);
            this.lvImgPath3Up.setVisibility(View.GONE);
            this.imgPath3.setImageResource(R.mipmap.camera_goods_source);
            imageCache[2] = null;
        } else if (this.imgPath2.getVisibility() == View.VISIBLE) {
            this.imgPath2.setVisibility(View.GONE);
            this.lvImgPath2Up.setVisibility(View.GONE);
            this.imgPath2.setImageResource(R.mipmap.camera_goods_source);
            imageCache[1] = null;
        } else {
            QMUITipDialogUtils.info(this, "不能删除图片了!");
        }
    }

    private void showSelectCamera(final int id) {
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.camera_select_dialog, null);
        View selectView = view.findViewById(R.id.camera_select_view);
        final RelativeLayout rv_camera = (RelativeLayout) view.findViewById(R.id.rv_camera);
        final RelativeLayout rv_select_phone = (RelativeLayout) view.findViewById(R.id.rv_select_phone);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(selectView);
        final AlertDialog dialog = builder.create();
        final Resources resource = getResources();
        rv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_camera.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                // Example: tapping img_path2 and then the camera row gives code 341, which
                // onActivityResult maps back to imgPath2 and imageCache[1]. An unknown id leaves
                // the code at 0, which matches no branch there.
                int code = 0;
                if (id == R.id.img_path) {
                    code = PHOTO_REQUEST_CAREMA_1;
                } else if (id == R.id.img_path2) {
                    code = PHOTO_REQUEST_CAREMA_2;
                } else if (id == R.id.img_path3) {
                    code = PHOTO_REQUEST_CAREMA_3;
                }
                openCamera(SendGoods2Act.this, code);
            }
        });
        rv_select_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_select_phone.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                // This is the gallery counterpart of the camera mapping: the same three ids give
                // 330, 331 or 332.
                int code = 0;
                if (id == R.id.img_path) {
                    code = CROP_PHOTO_1;
                } else if (id == R.id.img_path2) {
                    code = CROP_PHOTO_2;
                } else if (id == R.id.img_path3) {
                    code = CROP_PHOTO_3;
                }
                showPhotoAlbum(code);
            }
        });
        dialog.show();
    }

    private void openCamera(Activity activity, int code) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 照相的Action
        // Cleared first, so a capture without mounted storage leaves tempFile null rather than
        // pointing at an earlier photo.
        tempFile = null;
        if (SendGoods2Act.hasSdcard()) {//判断sd卡是否存在
            // The name is built from the current time to the second with this pattern plus ".jpg",
            // and the file is placed in the external storage root.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
            // Before Android 7.0 a file Uri can go straight to the camera. From 7.0 on, exposing a
            // file Uri to another app throws FileUriExposedException, so a MediaStore row whose
            // DATA column holds tempFile's path is inserted and its content Uri is passed instead.
            // Both routes target tempFile, so the result branch reads the same file either way.
            if (currentapiVersion < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                SendGoods2Act.this.imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                //兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                //检查是否有存储权限，以免崩溃
                if (ContextCompat.checkSelfPermission(SendGoods2Act.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the storage permission the camera is never started: the method
                    // returns here after the toast, so no result comes back.
                    Toast.makeText(SendGoods2Act.this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }

        }
        // Without mounted storage no EXTRA_OUTPUT is set, yet the camera still starts; the result
        // handler then reads tempFile, which is null, and reports that the photo can't be read.
        activity.startActivityForResult(intent, code);
    }

    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Returns true only for MEDIA_MOUNTED; a read-only mount or missing storage gives false.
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
     * Lets the user pick one image. The result arrives with one of the gallery codes, and
     * onActivityResult reads the chosen item's Uri from data.getData().
     */
    public void openGallery(int code) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra("crop", true);// 请求剪切
        intent.putExtra("return-data", true);// 将图片信息返回data中
        startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // j and imageView are final because the anonymous Action0 and Action1 below capture them.
        // Both are chosen from the request code before the branches; for example, CROP_PHOTO_3 or
        // PHOTO_REQUEST_CAREMA_3 gives imgPath3 and slot 2.
        final int j;
        final ImageView imageView;
        if (requestCode == CROP_PHOTO_1 || requestCode == PHOTO_REQUEST_CAREMA_1) {
            imageView = imgPath;
            j = 0;
        } else if (requestCode == CROP_PHOTO_2 || requestCode == PHOTO_REQUEST_CAREMA_2) {
            imageView = imgPath2;
            j = 1;
        } else if (requestCode == CROP_PHOTO_3 || requestCode == PHOTO_REQUEST_CAREMA_3) {
            imageView = imgPath3;
            j = 2;
        } else {
            // Address results land here; imageView is unused for them.
            imageView = null;
            j = 0;
        }
        if (requestCode == MapSelectAddressAct.REQUEST_CONSIGNER_ADDRESS) {
            if (resultCode == RESULT_OK && data != null) {
                String address = data.getStringExtra("address");
                consingerAddress.setText(address);
                // If the map result lacks a coordinate, getDoubleExtra stores 0 instead of leaving
                // the field null.
                lat1 = data.getDoubleExtra("latitude", 0);
                lng1 = data.getDoubleExtra("longitude", 0);
            }
        } else if (requestCode == MapSelectAddressAct.REQUEST_CONSIGNEE_ADDRESS) {

            if (resultCode == RESULT_OK && data != null) {
                String address = data.getStringExtra("address");
                consingeeAddress.setText(address);
                lat2 = data.getDoubleExtra("latitude", 0);
                lng2 = data.getDoubleExtra("longitude", 0);
            }
        } else if (requestCode == CROP_PHOTO_1 || requestCode == CROP_PHOTO_2 || requestCode == CROP_PHOTO_3) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    // The gallery Uri is turned into a filesystem path so CompressImageUtils can
                    // read it as a File.
                    Uri selectedImage = data.getData();
                    String picturePath = UriTofilePath.getFilePathByUri(this, selectedImage);
                    File file = new File(picturePath);
                    // doOnSubscribe puts the loading placeholder in the slot as soon as
                    // compression is subscribed. The subscriber then stores the compressed bytes
                    // in imageCache[j] and displays them, and errors go to the handler from
                    // CompressImageUtils.unreadable.
                    CompressImageUtils.compressImage(SendGoods2Act.this.getApplicationContext(), file)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(SendGoods2Act.this.getApplicationContext()).load(R.mipmap.timg).into(imageView);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] data) {
                                    imageCache[j] = data;
                                    Glide.with(SendGoods2Act.this.getApplicationContext()).load(data).error(R.mipmap.camera_sign).placeholder(R.mipmap.timg).dontAnimate().dontTransform().fitCenter().into(imageView);
                                }
                            }, CompressImageUtils.unreadable(SendGoods2Act.this));
                } catch (Exception e) {
                    // Only exceptions thrown while the chain is built or subscribed are caught
                    // here; they are printed, and the slot keeps its previous image and bytes.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == PHOTO_REQUEST_CAREMA_1 || requestCode == PHOTO_REQUEST_CAREMA_2 || requestCode == PHOTO_REQUEST_CAREMA_3) {
            // Only resultCode is checked here because the camera wrote the photo to tempFile
            // through EXTRA_OUTPUT instead of returning it in data; the rest mirrors the gallery
            // branch.
            if (resultCode == RESULT_OK) {
                CompressImageUtils.compressImage(SendGoods2Act.this.getApplicationContext(), tempFile)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(SendGoods2Act.this.getApplicationContext()).load(R.mipmap.timg).into(imageView);
                            }
                        })
                        .subscribe(new Action1<byte[]>() {
                            @Override
                            public void call(byte[] data) {
                                imageCache[j] = data;
                                Glide.with(SendGoods2Act.this.getApplicationContext()).load(data).error(R.mipmap.camera_sign).placeholder(R.mipmap.timg).dontAnimate().dontTransform().fitCenter().into(imageView);
                            }
                        }, CompressImageUtils.unreadable(SendGoods2Act.this));
            }
        }
    }


    /**
     * Fields are checked in a fixed order, and only the first empty one is reported before
     * returning false. Text made only of spaces counts as empty because of trim; remark,
     * coordinates and photos are not required.
     */
    private boolean checkData() {
        boolean success = false;
        if (receiveDate.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请选择发货时间");
        } else if (consingerAddress.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入发货地址");
        } else if (consingeeAddress.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入收货地址");
        } else if (goodsName.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入货物名称");
        } else if (consignerPhone.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入发货电话");
        } else if (consigneePhone.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入收货电话");
        } else if (serviceFee.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入服务费");
        } else {
            success = true;
        }
        return success;
    }

    private void save() {
        // In update mode the bean from the intent is reused, so any field not set below keeps the
        // value it arrived with; in add mode a new bean is created.
        if (entity == null) {
            entity = new SbdGoodsSourceBean();
        }
        // The issue type is always "3" from this screen and both contact names are sent empty.
        // Everything else comes from the trimmed form text, the stored area, the type id and the
        // coordinate fields.
        entity.setIssue_type("3");
        entity.setAmount(serviceFee.getText().toString().trim());
        entity.setConsigner_name("");
        entity.setConsignee_name("");
        entity.setConsigner_address(consingerAddress.getText().toString().trim());
        entity.setConsignee_address(consingeeAddress.getText().toString().trim());
        entity.setGoods_name(goodsName.getText().toString().trim());
        entity.setConsigner_tel(consignerPhone.getText().toString().trim());
        entity.setConsignee_tel(consigneePhone.getText().toString().trim());
        entity.setOwner_app_area(ownerAppArea);
        entity.setGoods_source_type(goodsSourceTypeId);
        entity.setReceive_date(receiveDate.getText().toString().trim());
        entity.setRemark(remark.getText().toString().trim());
        entity.setConsigner_latitude(String.valueOf(lat1));
        entity.setConsigner_longitude(String.valueOf(lng1));
        entity.setConsignee_latitude(String.valueOf(lat2));
        entity.setConsignee_longitude(String.valueOf(lng2));

        // The three cached byte arrays go to the payment screen as they are; any of them is null
        // when its slot has no newly picked photo.
        SendGoodsPayAct.launchSbdGoodsSource(this, entity, imageCache[0], imageCache[1], imageCache[2]);
    }
}
