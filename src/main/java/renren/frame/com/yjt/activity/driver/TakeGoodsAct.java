/*
 * Collects a driver's offer to carry goods: spare weight and volume, departure time, contact
 * phone, start, end and via addresses, service fee, remark and up to three photos. It then either
 * saves the offer as a draft or saves it and publishes it. The launch extras supply an optional
 * bean and an edit flag; onCreate runs init to fill defaults and listeners, then showData refills
 * every field when editing. Each photo slot opens a camera-or-album dialog with its own request
 * code, and onActivityResult compresses the picked image into that slot's entry of imageCache.
 * Save and commit both pass checkData and then call save, which sends the entity and the three
 * cached images; the reply comes back through saveSbdVehicleSource, which for a publish chains a
 * second request whose reply reaches publishVehicleSource.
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

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;
import renren.frame.com.yjt.net.VehicleSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.CompressImageUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;
import renren.frame.com.yjt.utils.UriTofilePath;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

//我要带货
public class TakeGoodsAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.vehicle_num)
    TextView vehicleNum;
    @BindView(R.id.tv_vehicle_num)
    TextView tvVehicleNum;
    @BindView(R.id.image_vehicle_num)
    ImageView imageVehicleNum;
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.image_vehicle_type)
    ImageView imageVehicleType;
    @BindView(R.id.weight_max)
    EditText weightMax;
    @BindView(R.id.tv_weight_max)
    TextView tvWeightMax;
    @BindView(R.id.image_weight_max)
    ImageView imageWeightMax;
    @BindView(R.id.kg)
    TextView kg;
    @BindView(R.id.volume_max)
    EditText volumeMax;
    @BindView(R.id.tv_volume_max)
    TextView tvVolumeMax;
    @BindView(R.id.image_volume_max)
    ImageView imageVolumeMax;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.rv_receive_date)
    RelativeLayout rvReceiveDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.image_start_date)
    ImageView imageStartDate;
    @BindView(R.id.bargain_phone)
    EditText bargainPhone;
    @BindView(R.id.tv_bargain_phone)
    TextView tvBargainPhone;
    @BindView(R.id.image_bargain_phone)
    ImageView imageBargainPhone;
    @BindView(R.id.start_address)
    EditText startAddress;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.image_start_address)
    ImageView imageStartAddress;
    @BindView(R.id.end_address)
    EditText endAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.image_end_address)
    ImageView imageEndAddress;
    @BindView(R.id.byway_address)
    EditText bywayAddress;
    @BindView(R.id.tv_byway_address)
    TextView tvBywayAddress;
    @BindView(R.id.image_byway_address)
    ImageView imageBywayAddress;
    @BindView(R.id.service_fee)
    EditText serviceFee;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.image_service_fee)
    ImageView imageServiceFee;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.image_remark)
    ImageView imageRemark;
    @BindView(R.id.add_picture)
    TextView addPicture;
    @BindView(R.id.del_picture)
    TextView delPicture;
    @BindView(R.id.img_path)
    ImageView imgPath;
    @BindView(R.id.img_path2)
    ImageView imgPath2;
    @BindView(R.id.img_path3)
    ImageView imgPath3;
    @BindView(R.id.lv_img_path_up)
    LinearLayout lvImgPathUp;
    @BindView(R.id.lv_img_path2_up)
    LinearLayout lvImgPath2Up;
    @BindView(R.id.lv_img_path3_up)
    LinearLayout lvImgPath3Up;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.commit)
    TextView commit;

    /**
     * Injected through the InjectSrv annotation rather than created here; save and
     * saveSbdVehicleSource use it to send the save and publish requests.
     */
    @InjectSrv(VehicleSourceNet.class)
    private VehicleSourceNet vehicleSourceNet;

    /**
     * onCreate refills the form from the bean only when this equals "update"; any other value
     * leaves the form as init prepared it.
     */
    private String optFlag = "";//编辑:update
    /**
     * Read from SPUtils in init and passed as the first argument of both network calls.
     */
    private String token = "";
    private String driverId = "";
    /**
     * Comes from the "bean" extra and is null when the screen is opened without one; save creates
     * it on demand and then keeps reusing the same object, so a second tap after a failed publish
     * overwrites the same entity.
     */
    private SbdVehicleSourceBean entity;
    /**
     * Set by onClick just before save and read only when the save reply arrives, to decide whether
     * to stop there or go on to publish.
     */
    private boolean publishFlag = false;//是否发布(true:发布,false:保存)
    //图片缓存
    private byte[][] imageCache = new byte[3][];

    public static final int REQUEST_IMAGE = 320;
    /**
     * There is one camera code and one album code per photo slot: 340/330 for the first image,
     * 341/331 for the second and 342/332 for the third. onActivityResult turns these codes back
     * into the slot's view and imageCache index.
     */
    public static final int PHOTO_REQUEST_CAREMA_1 = 340;// 拍照
    public static final int PHOTO_REQUEST_CAREMA_2 = 341;// 拍照
    public static final int PHOTO_REQUEST_CAREMA_3 = 342;// 拍照
    public static final int CROP_PHOTO_1 = 330;// 相册
    public static final int CROP_PHOTO_2 = 331;// 相册
    public static final int CROP_PHOTO_3 = 332;// 相册
    /**
     * The camera writes its photo here, and onActivityResult compresses from it; it is not part of
     * the returned Intent.
     */
    File tempFile;
    /**
     * This is the output target given to the camera: a file Uri before Android N, and a MediaStore
     * content Uri from N on.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_goods_act);
        ButterKnife.bind(this);
        // This can be null for a brand-new offer; init and save both check for that.
        entity= (SbdVehicleSourceBean) getIntent().getSerializableExtra("bean");
        optFlag= CommonUtil.StringValueOf(getIntent().getStringExtra("optFlag"));
        String fee= CommonUtil.StringValueOf(getIntent().getStringExtra("fee"));
        // When the activity is recreated while the camera is open, the saved tempFile is restored
        // so that the camera result still finds its file.
        if (savedInstanceState!=null){
            tempFile= (File) savedInstanceState.getSerializable("tempFile");
        }
        // init must run before showData, because showData overwrites what init put in, for example
        // replacing the phone read from preferences with the bean's own bargain phone.
        init(fee);
        if (optFlag.equals("update")){//编辑时
            showData(entity);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this instance; its result is read back from tempFile.
        outState.putSerializable("tempFile", tempFile);
    }
    /**
     * Sets up the empty form. It reads the token, the driver id and the stored phone from SPUtils,
     * wires the click listeners, and copies the vehicle's fixed fields from the bean when one was
     * passed.
     */
    private void init(String fee){
        token= SPUtils.getString(this,"token");
        driverId= SPUtils.getString(this,"driver_id");
        headerText.setText("我要带货");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        rvReceiveDate.setOnClickListener(this);
        // The departure time starts blank, so checkData rejects the form until a time is picked
        // from the date dialog.
        startDate.setText("");
        save.setOnClickListener(this);
        commit.setOnClickListener(this);
        String phone=SPUtils.getString(this,"driver_phone");
        bargainPhone.setText(phone);
        // Number, type, maximum weight and maximum volume come from the bean here; showData sets
        // them again later, but only when editing.
        if (entity!=null) {
            vehicleNum.setText(entity.getVehicle_num());
            vehicleType.setText(entity.getVehicle_type_name());
            weightMax.setText(entity.getWeight_max());
            volumeMax.setText(entity.getVolume_max());
        }
        imgPath.setOnClickListener(this);
        imgPath2.setOnClickListener(this);
        imgPath3.setOnClickListener(this);
        addPicture.setOnClickListener(this);
        delPicture.setOnClickListener(this);
        // Only the first photo slot starts visible; addPicture reveals slots two and three one at
        // a time.
        imgPath2.setVisibility(View.GONE);
        lvImgPath2Up.setVisibility(View.GONE);
        imgPath3.setVisibility(View.GONE);
        lvImgPath3Up.setVisibility(View.GONE);
    }

    //显示数据
    private void showData(SbdVehicleSourceBean bean){
        // Copies every stored field of the bean back into the form for editing.
        vehicleNum.setText(bean.getVehicle_num());
        vehicleType.setText(bean.getVehicle_type_name());
        weightMax.setText(bean.getWeight_max());
        volumeMax.setText(bean.getVolume_max());
        startDate.setText(bean.getStart_date());
        bargainPhone.setText(bean.getBargain_phone());
        startAddress.setText(bean.getStart_address());
        endAddress.setText(bean.getEnd_address());
        bywayAddress.setText(bean.getByway_address());
        serviceFee.setText(bean.getAmount());
        remark.setText(bean.getRemark());
        // The stored image paths are relative and get prefixed with the server base before Glide
        // loads them. These server images are only displayed and never copied into imageCache, so
        // a slot left unchanged is sent to save as null.
        String imagePath=CommonUtil.StringValueOf(bean.getImg_path());
        if (!imagePath.equals("")){
            Glide.with(this).load("https://203.0.113.10/"+ imagePath)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath);
        }
        String imagePath2=CommonUtil.StringValueOf(bean.getImg_path2());
        // Slots two and three are made visible only when the bean has a non-empty path for them;
        // otherwise they keep the hidden state that init gave them.
        if (!imagePath2.equals("")){
            imgPath2.setVisibility(View.VISIBLE);
            lvImgPath2Up.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://203.0.113.10/"+ imagePath2)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath2);
        }
        String imagePath3=CommonUtil.StringValueOf(bean.getImg_path3());
        if (!imagePath3.equals("")){
            imgPath3.setVisibility(View.VISIBLE);
            lvImgPath3Up.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://203.0.113.10/"+ imagePath3)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath3);
        }
    }

    /**
     * Starts this screen with the bean, the edit flag and the fee as Intent extras. The bean
     * travels as a Serializable, which matches the way onCreate reads it back with
     * getSerializableExtra.
     */
    public static void launch(Activity activity, SbdVehicleSourceBean bean, String optFlag,String fee){
        Intent it = new Intent(activity, TakeGoodsAct.class);
        it.putExtra("bean",bean);
        it.putExtra("optFlag",optFlag);
        it.putExtra("fee",fee);
        activity.startActivity(it);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_left_image:
                finish();
                break;
            case R.id.rv_receive_date:
                // The picker writes the chosen date and time straight into startDate, which is the
                // text that checkData and save read.
                CommonUtil.showDateTimePicker(this, new StringBuilder(), startDate);
                break;
            case R.id.img_path:
            case R.id.img_path2:
            case R.id.img_path3:
                // The id of the tapped view decides the slot, so the request code later routes the
                // result to that same view.
                showSelectCamera(view.getId());
                break;
            case R.id.add_picture:
                addPicture();
                break;
            case R.id.del_picture:
                deletePicture();
                break;
            case R.id.save:
                // Validation runs before publishFlag is set, so a rejected form leaves the flag
                // from the previous attempt untouched; save reads the flag only after this check
                // passes.
                if (checkData()){
                    publishFlag=false;
                    save();
                }
                break;
            case R.id.commit:
                if (checkData()){
                    publishFlag=true;
                    save();
                }
                break;
            default:
                break;
        }
    }

    //添加图片
    private void addPicture(){
        // Reveals the first hidden slot in order. Starting with only slot one shown, the first tap
        // shows slot two, the second shows slot three, and a third tap finds both visible and only
        // shows the three-image limit message.
        if (imgPath2.getVisibility()==View.GONE){
            imgPath2.setVisibility(View.VISIBLE);
            lvImgPath2Up.setVisibility(View.VISIBLE);
        }else if (imgPath3.getVisibility()==View.GONE){
            imgPath3.setVisibility(View.VISIBLE);
            lvImgPath3Up.setVisibility(View.VISIBLE);
        }else {
            QMUITipDialogUtils.info(this,"最多只能添加三张图片!");
        }
    }
    //删除图片
    private void deletePicture(){
        // Removes from the last visible slot backwards and never removes slot one. It resets the
        // view to the camera placeholder and clears that slot's imageCache entry, so the removed
        // picture is not uploaded on save.
        if (imgPath3.getVisibility()==View.VISIBLE){
            imgPath3.setVisibility(View.GONE);
            lvImgPath3Up.setVisibility(View.GONE);
            imgPath3.setImageResource(R.mipmap.camera_vehicle_source);
            imageCache[2]=null;
        }else if (imgPath2.getVisibility()==View.VISIBLE){
            imgPath2.setVisibility(View.GONE);
            lvImgPath2Up.setVisibility(View.GONE);
            imgPath2.setImageResource(R.mipmap.camera_vehicle_source);
            imageCache[1]=null;
        }else {
            QMUITipDialogUtils.info(this,"不能删除图片了!");
        }
    }
    /**
     * Shows a two-choice dialog for taking a photo or picking one from the album. The tapped
     * slot's view id is captured by both listeners and turned into the matching request code.
     */
    private void showSelectCamera(final int id) {
        View inflate = getLayoutInflater().inflate(R.layout.camera_select_dialog,
                null);
        View view = inflate.findViewById(R.id.camera_select_view);

        final RelativeLayout rv_camera = (RelativeLayout) inflate.findViewById(R.id.rv_camera);
        final RelativeLayout rv_select_phone= (RelativeLayout) inflate
                .findViewById(R.id.rv_select_phone);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the inner camera_select_view is set as the dialog content, and the two choice rows
        // are looked up from the same inflated layout.
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        final Resources resource = getResources();


        rv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row is tinted gray as touch feedback before the dialog closes.
                rv_camera.setBackgroundColor(resource
                        .getColor(R.color.gray_line));
                dialog.dismiss();
                int code=0;
                if (id==R.id.img_path){
                    code=PHOTO_REQUEST_CAREMA_1;
                }else if (id==R.id.img_path2){
                    code=PHOTO_REQUEST_CAREMA_2;
                }else if (id==R.id.img_path3){
                    code=PHOTO_REQUEST_CAREMA_3;
                }
                openCamera(TakeGoodsAct.this,code);
            }
        });
        rv_select_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_select_phone.setBackgroundColor(resource
                        .getColor(R.color.gray_line));
                dialog.dismiss();
                int code=0;
                if (id==R.id.img_path){
                    code=CROP_PHOTO_1;
                }else if (id==R.id.img_path2){
                    code=CROP_PHOTO_2;
                }else if (id==R.id.img_path3){
                    code=CROP_PHOTO_3;
                }
                showPhotoAlbum(code);
            }
        });

        dialog.show();
    }

    /**
     * 拍照
     *
     * @param act
     * @param requestCode
     */
    private void openCamera(Activity act, int requestCode) {
        // Opens the system camera with an output target, so that the full-size photo lands in
        // tempFile instead of coming back as a thumbnail in the result Intent.
        int currentapiVersion = Build.VERSION.SDK_INT;//当前手机版本号

        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no external storage is mounted the intent is sent without EXTRA_OUTPUT and tempFile
        // stays null, so the camera branch of onActivityResult reports that the photo can't be read.
        tempFile = null;
        if (hasSdcard()) {
            // The file is named by timestamp down to the second, so two photos taken within the
            // same second would share a name.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());

            tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
            if (currentapiVersion < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                imageUri = Uri.fromFile(tempFile);
                it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without write permission the method shows a toast and returns before the camera
                // starts, even though tempFile has already been assigned.
                if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                imageUri = act.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        // The request code comes back unchanged in onActivityResult and tells it which slot the
        // photo belongs to.
        act.startActivityForResult(it, requestCode);
    }

    public static boolean hasSdcard() {
        // This is true only for the fully mounted state; read-only and unmounted storage both give
        // false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 显示图库
     */

    private void showPhotoAlbum(int code) {
        // This passes the slot's album request code straight through to openGallery.
        openGallery(code);
    }


    /**
     * 打开相册,选择图片
     */
    public void openGallery(int code) {

        // Picks any image type. The crop and return-data extras are requested, but the result
        // handler uses only the returned Uri from data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");// 相片类型
        intent.putExtra("crop", true);//请求剪切
        intent.putExtra("return-data", true);//以bitmap形式返回剪切结果
        startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Maps the request code to a slot. For example, 341 (camera) or 331 (album) both give
        // imgPath2 and index 1. Codes that match no slot leave index 0 and a null target, but such
        // codes also fail the album and camera checks below.
        int index = 0;//图片序号(最多3张)
        ImageView targetImage = null;//目标图片
        if (requestCode == CROP_PHOTO_1 || requestCode == PHOTO_REQUEST_CAREMA_1) {
            targetImage = this.imgPath;
            index = 0;
        } else if (requestCode == CROP_PHOTO_2 || requestCode == PHOTO_REQUEST_CAREMA_2) {
            targetImage = this.imgPath2;
            index = 1;
        } else if (requestCode == CROP_PHOTO_3 || requestCode == PHOTO_REQUEST_CAREMA_3) {
            targetImage = this.imgPath3;
            index = 2;
        }

        // The anonymous Rx callbacks can only capture final locals, so the chosen view and index
        // are copied here.
        final ImageView _targetImage = targetImage;
        final int _index = index;

        //从相册里面选择显示处理
        if (requestCode == CROP_PHOTO_1 || requestCode == CROP_PHOTO_2 || requestCode == CROP_PHOTO_3) {
            // A cancelled pick, or one that returns no Intent, leaves the slot and its cache entry
            // unchanged.
            if (resultCode == RESULT_OK && data != null) {
                try {

                    Uri selectedImage = data.getData();
                    // The content Uri is turned into a file path because CompressImageUtils takes
                    // a File.
                    String picturePath = UriTofilePath.getFilePathByUri(this, selectedImage);
                    File compressSrc = new File(picturePath);


                    // doOnSubscribe shows the loading placeholder while compression runs. The
                    // subscriber then stores the compressed bytes in the slot's cache entry and
                    // displays those same bytes. Errors go to the handler from
                    // CompressImageUtils.unreadable instead of the subscriber.
                    CompressImageUtils.compressImage(getApplicationContext(), compressSrc)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.timg).into(_targetImage);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    imageCache[_index] = bytes;
                                    Glide.with(getApplicationContext()).load(bytes)
                                            .error(R.mipmap.camera_sign)
                                            .placeholder(R.mipmap.timg)
                                            .dontAnimate()
                                            .dontTransform()
                                            .fitCenter()
                                            .into(_targetImage);
                                }
                            }, CompressImageUtils.unreadable(TakeGoodsAct.this));

                } catch (Exception e) {
                    // The try covers only setting up the pipeline; errors raised later inside the
                    // pipeline reach the Rx error handler and not this catch.
                    e.printStackTrace();
                }
            }
        }

        //拍照处理
        if (requestCode == PHOTO_REQUEST_CAREMA_1 || requestCode == PHOTO_REQUEST_CAREMA_2 || requestCode == PHOTO_REQUEST_CAREMA_3) {
            // There is no null check on the returned Intent here, because the camera result lives
            // in tempFile rather than in data.
            if (resultCode == RESULT_OK) {

                // This runs the same compression pipeline as the album branch, using the file
                // written by the camera, and stores the result in the same slot index.
                CompressImageUtils.compressImage(getApplicationContext(), tempFile)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(getApplicationContext()).load(R.mipmap.timg).into(_targetImage);
                            }
                        })
                        .subscribe(new Action1<byte[]>() {
                            @Override
                            public void call(byte[] bytes) {
                                imageCache[_index] = bytes;
                                Glide.with(getApplicationContext()).load(bytes)
                                        .error(R.mipmap.camera_sign)
                                        .placeholder(R.mipmap.timg)
                                        .dontAnimate()
                                        .dontTransform()
                                        .fitCenter()
                                        .into(_targetImage);
                            }
                        }, CompressImageUtils.unreadable(TakeGoodsAct.this));
            }
        }
    }

    //保存
    private void save(){
        // Copies the form into the entity and sends the save request; the reply arrives through
        // saveSbdVehicleSource.
        if (entity==null){
            entity=new SbdVehicleSourceBean();
        }
        // Both constants are written on every save, whatever the form holds.
        entity.setIssue_type("3");
        entity.setAmount(serviceFee.getText().toString().trim());
        entity.setWeight_max(weightMax.getText().toString().trim());
        entity.setVolume_max(volumeMax.getText().toString().trim());
        entity.setStart_date(startDate.getText().toString().trim());
        entity.setIs_bargain("0");
        entity.setBargain_phone(bargainPhone.getText().toString().trim());
        entity.setStart_address(startAddress.getText().toString().trim());
        entity.setEnd_address(endAddress.getText().toString().trim());
        entity.setByway_address(bywayAddress.getText().toString().trim());
        entity.setRemark(remark.getText().toString().trim());

        // The loading dialog stays open until one of the reply handlers calls closeLoading.
        this.showLoadingDialog("正在保存");
        // The images are passed by position, slots one to three. A slot that was never picked, or
        // that was deleted, is sent as null.
        vehicleSourceNet.saveSbdVehicleSource(token,entity,imageCache[0],imageCache[1],imageCache[2]);
    }
    /**
     * Handles the save reply. On success it reads the new record's id from ret.data. For a plain
     * save it shows a toast and closes the screen. For a publish it reopens the loading dialog and
     * sends publishVehicleSource with that id, and the reply to that second request goes to
     * publishVehicleSource below.
     */
    public void saveSbdVehicleSource(CommonRet<Map<String,Object>> ret){
        this.closeLoading();
        // A failure shows ret.text, or "保存失败" when there is no reply.
        if (ret!=null&&ret.success!=false){
            String id=ret.data.get("id").toString();
            if (!publishFlag){//保存
                ToastUtils.s("保存成功,请在[我的车源]中查看");
                finish();
            }else {//发布
                this.showLoadingDialog("正在提交");
                vehicleSourceNet.publishVehicleSource(token,id);
            }
        }else {
            QMUITipDialogUtils.fail(this,ret!=null?ret.text:"保存失败");
        }
    }
    /**
     * Handles the second step of a publish. Success closes the screen; otherwise it shows the
     * reply's text, or a fixed message when there is no reply.
     */
    public void publishVehicleSource(CommonRet ret){
        this.closeLoading();
        if (ret!=null&&ret.success){
            ToastUtils.s("提交成功,请在[我的车源]中查看");
            finish();
        }else {
            QMUITipDialogUtils.fail(this,ret!=null?ret.text:"提交失败");
        }
    }

    /**
     * Checks the required fields in a fixed order and stops at the first empty one, so only one
     * message shows at a time. For example, with the weight filled and the volume blank, it
     * reports the missing volume and returns false. The vehicle number, vehicle type, via address
     * and remark are not checked, so they may stay empty.
     */
    private boolean checkData(){
        boolean flag=false;
        if (weightMax.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入可带重量");
        }else if (volumeMax.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入可带体积");
        }else if (startDate.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请选择发车时间");
        }else if (bargainPhone.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入联系电话");
        }else if (startAddress.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入始发地");
        }else if (endAddress.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入目的地");
        }else if (serviceFee.getText().toString().trim().equals("")){
            QMUITipDialogUtils.info(this,"请输入服务费");
        }else {
            flag=true;
        }
        return flag;
    }
}
