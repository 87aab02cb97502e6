/*
 * Screen where a driver enters or edits a vehicle's plate, type, maximum weight and volume, and
 * attaches three photos: the vehicle, and the main and secondary pages of its driving license. On
 * start it reads the token and driver id from SPUtils, shows a loading dialog and requests the car
 * type list and the saved vehicle record; getCarTypes and getVehicleInfo then fill carTypes and
 * the form from their CommonRet. Each photo tap opens a camera-or-gallery dialog whose request
 * code encodes both the source and the slot, and onActivityResult compresses the chosen image into
 * imageCache at that slot. Save runs checkData, then sends the text fields and the cached bytes,
 * and saveVehicle stores the returned vehicle_id and closes the screen.
 */
package renren.frame.com.yjt.activity.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CarTypeBean;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.VehicleBean;
import renren.frame.com.yjt.net.ApproveNet;
import renren.frame.com.yjt.net.BaseNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.CompressImageUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.UriTofilePath;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Implements OnClickListener so that one onClick switch handles the back button, the three photo
 * views, save and the vehicle type row.
 */
public class VehicleApproveAct extends BaseActivity implements View.OnClickListener {

    /**
     * Header bar views from the shared layout; init sets the title, hides headerRightText1 and
     * makes headerLeftImage the back button.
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
    EditText vehicleNum;
    @BindView(R.id.image_vehicle_type)
    ImageView imageVehicleType;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    /**
     * Shows the chosen type's name; it is a TextView rather than an EditText, set only from the
     * loaded record or by selectVehicleType, and checkDialogShow maps its text back to an index.
     */
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.image_weight_max)
    ImageView imageWeightMax;
    @BindView(R.id.tv_weight_max)
    TextView tvWeightMax;
    @BindView(R.id.weight_max)
    EditText weightMax;
    @BindView(R.id.image_volume_max)
    ImageView imageVolumeMax;
    @BindView(R.id.tv_volume_max)
    TextView tvVolumeMax;
    @BindView(R.id.volume_max)
    EditText volumeMax;
    @BindView(R.id.vehicle_pic)
    ImageView vehiclePic;
    @BindView(R.id.driving_license_main_pic)
    ImageView drivingLicenseMainPic;
    @BindView(R.id.driving_license_vice_pic)
    ImageView drivingLicenseVicePic;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.rv_vehicle_type)
    RelativeLayout rvVehicleType;

    // 0 车辆照片  1正证  2副证
    private byte[][] imageCache = new byte[5][];

    /**
     * Read once in init from SPUtils and passed with every request.
     */
    private String token = "";
    private String driverId = "";
    /**
     * Type id sent on save; seeded from the loaded record and replaced by selectVehicleType when
     * the picked name matches a carTypes entry.
     */
    private String vehicleTypeId = "";
    /**
     * Position in carTypes of the type shown in vehicleType, handed to the menu as the preselected
     * item; -1 until a name has matched.
     */
    private int vehicleTypeIndex = -1;
    /**
     * Vehicle record from getVehicleInfo, null until one loads successfully; when present,
     * checkData accepts its stored photo paths and save sends its id.
     */
    private VehicleBean entity;

    //拍照
    private Uri imageUri;
    /**
     * Set by openCamera before the camera starts and read back in onActivityResult for camera
     * results; null when no external storage is mounted.
     */
    File tempFile;

    /**
     * Parallel lists: carTypeNames.get(i) is carTypes.get(i).getName(), which lets a name chosen
     * in the menu be mapped back to an id.
     */
    List<CarTypeBean> carTypes = new ArrayList<>();
    List<String> carTypeNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before init, which touches them, and the saved tempFile is restored
        // first so a camera result that arrives after recreation still finds its file.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vehicle_approve_act);

        ButterKnife.bind(this);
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

    @InjectSrv(ApproveNet.class)
    private ApproveNet approveNet;
    @InjectSrv(BaseNet.class)
    private BaseNet baseNet;

    private void init(){
        token = SPUtils.getString(this, "token");
        driverId = SPUtils.getString(this,"driver_id");

        headerText.setText("车辆认证");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        save.setOnClickListener(this);
        vehiclePic.setOnClickListener(this);
        drivingLicenseMainPic.setOnClickListener(this);
        drivingLicenseVicePic.setOnClickListener(this);
        rvVehicleType.setOnClickListener(this);

        // One loading dialog covers both requests; each result handler calls closeLoading.
        showLoadingDialog("请稍候");
        baseNet.getCarTypes(token, "0", "");

        // 获取车辆信息
        approveNet.getVehicleInfo(token, driverId);
    }

    /**
     * On success replaces carTypes with ret.data and appends each name to carTypeNames in the same
     * order; on failure shows ret.text, or a fixed message when ret itself is null.
     */
    public void getCarTypes(CommonRet<List<CarTypeBean>> ret) {
        closeLoading();
        if(ret != null && ret.success){
            carTypes = ret.data;
            for(CarTypeBean bean : carTypes){
                carTypeNames.add(bean.getName());
            }
        }else{
            QMUITipDialogUtils.fail(this,ret != null ? ret.text : "加载失败");
        }
    }

    /**
     * On success keeps the record in entity and fills the form; each photo with a non-empty path
     * is loaded by Glide from the server base address joined with that path, showing the slot's
     * camera icon as placeholder and a fallback image on error.
     */
    public void getVehicleInfo(CommonRet<VehicleBean> ret){
        closeLoading();

        if(ret!= null && ret.success){
            entity = ret.data;
            String vehiclePic1 = CommonUtil.StringValueOf(ret.data.getVehicle_pic());
            String drivingLicenseMainPic1 = CommonUtil.StringValueOf(ret.data.getDriving_license_main_pic());
            String drivingLicenseVicePic1 = CommonUtil.StringValueOf(ret.data.getDriving_license_vice_pic());

            // Keeps the stored type id so that saving without reopening the type menu still sends
            // it.
            vehicleTypeId = entity.getVehicle_type();

            vehicleNum.setText(CommonUtil.StringValueOf(entity.getVehicle_num()));
            vehicleType.setText(CommonUtil.StringValueOf(entity.getVehicle_type_text()));
            weightMax.setText(CommonUtil.StringValueOf(entity.getWeight_max()));
            volumeMax.setText(CommonUtil.StringValueOf(entity.getVolume_max()));

            if(!vehiclePic1.equals("")) {
                Glide.with(this).load("https://203.0.113.10/" + vehiclePic1).error(R.mipmap.header).placeholder(R.mipmap.camera_realcar).dontAnimate().fitCenter().dontTransform().into(vehiclePic);
            }

            if(!drivingLicenseMainPic1.equals("")) {
                Glide.with(this).load("https://203.0.113.10/" + drivingLicenseMainPic1).error(R.mipmap.header).placeholder(R.mipmap.camera_car1).dontAnimate().fitCenter().dontTransform().into(drivingLicenseMainPic);
            }

            if(!drivingLicenseVicePic1.equals("")) {
                Glide.with(this).load("https://203.0.113.10/" + drivingLicenseVicePic1).error(R.mipmap.header).placeholder(R.mipmap.camera_car2).dontAnimate().fitCenter().dontTransform().into(drivingLicenseVicePic);
            }
        }else{
            QMUITipDialogUtils.fail(this,ret != null ? ret.text : "加载失败");
        }


    }

    @Override
    public void onClick(View view) {
        // The three photo views share one branch; showSelectCamera receives the view id so it can
        // pick the request codes later.
        switch (view.getId()) {
            case R.id.header_left_image:
                this.finish();
                break;
            case R.id.driving_license_main_pic:
            case R.id.driving_license_vice_pic:
            case R.id.vehicle_pic:
                showSelectCamera(view.getId());
                break;
            case R.id.save:
                // 保存数据
                if(checkData()){
                    save();
                }
                break;
            case R.id.rv_vehicle_type:
                checkDialogShow();
                break;
        }
    }

    /**
     * Builds the menu items from carTypeNames and, if vehicleType already shows a name, finds that
     * name's position in carTypes as the preselected item. When nothing matches, vehicleTypeIndex
     * keeps its previous value.
     */
    private void checkDialogShow(){
        String[] items = new String[carTypeNames.size()];
        carTypeNames.toArray(items);

        String vehcleType1 = vehicleType.getText().toString().trim();

        if(!vehcleType1.equals("")){
            for(int i=0;i< carTypes.size();i++){
                if(vehcleType1.equals(carTypes.get(i).getName())){
                    vehicleTypeIndex = i;
                    break;
                }
            }
        }

        QMUIDialogUtils.MenuDialog(this, items, this, "selectVehicleType", vehicleTypeIndex);
    }

    // 通过反射调用，所以不能修改这个方法名称
    public void selectVehicleType(String name){
        // An empty name changes nothing; otherwise the text is set and vehicleTypeId takes the id
        // of the first carTypes entry with that name, and if none matches, the previous id stays.
        if(!name.equals("")){
            vehicleType.setText(name);

            for(int i=0;i< carTypes.size();i++){
                if(name.equals(carTypes.get(i).getName())){
                    vehicleTypeId = carTypes.get(i).getId();
                    break;
                }
            }
        }
    }

    /**
     * Shows a dialog offering the camera or the gallery for the slot whose view id is passed. Each
     * option maps the id to its request code: vehicle_pic to 340 or 330, the main license to 341
     * or 331, the vice license to 342 or 332, and onActivityResult later uses that code to find
     * both slot and source.
     */
    private void showSelectCamera(int id){
        View inflate = getLayoutInflater().inflate(R.layout.camera_select_dialog, null);
        View view = inflate.findViewById(R.id.camera_select_view);
        RelativeLayout rv_camera = (RelativeLayout) inflate.findViewById(R.id.rv_camera);
        RelativeLayout rv_select_phone = (RelativeLayout) inflate.findViewById(R.id.rv_select_phone);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the camera_select_view subview becomes the dialog content, while the two option
        // rows are looked up in the same inflated tree.
        builder.setView(view);
        AlertDialog dialog = builder.create();

        final Resources resource = getResources();

        rv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_camera.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                // code stays 0 only if id matches none of the three photo views.
                int code = 0;
                if(id == R.id.vehicle_pic){
                    code = PHOTO_REQUEST_CAREMA_1;
                }else if(id == R.id.driving_license_main_pic){
                    code = PHOTO_REQUEST_CAREMA_2;
                }else if(id == R.id.driving_license_vice_pic){
                    code = PHOTO_REQUEST_CAREMA_3;
                }
                openCamera(VehicleApproveAct.this,code);
            }
        });

        rv_select_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_select_phone.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();

                int code = 0;
                if(id == R.id.vehicle_pic){
                    code = CROP_PHOTO_1;
                }else if(id == R.id.driving_license_main_pic){
                    code = CROP_PHOTO_2;
                }else if(id == R.id.driving_license_vice_pic){
                    code = CROP_PHOTO_3;
                }
                showPhotoAlbum(code);
            }
        });

        dialog.show();
    }

    /**
     * Starts the camera app with its output directed at a timestamped JPEG on external storage.
     * With no mounted storage, no output location is set and tempFile stays null.
     */
    private void openCamera(Activity activity, int code) {
        //获得当前系统的版本号
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        //用于保存调用相机拍照后所生成的文件
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Cleared first so that a file from an earlier shot is not reused when no storage is
        // mounted.
        tempFile = null;
        if (hasSdcard()) {
            // The file is named by a timestamp to the second, so a shot taken at 14:05:09 gets a
            // name ending in _14_05_09.jpg under the storage root.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    filename + ".jpg");
            // Below Android 7.0 a file Uri is handed to the camera directly; from 7.0 on, passing
            // file Uris to other apps raises FileUriExposedException, so a MediaStore entry
            // pointing at the same path is inserted and its content Uri is used instead.
            if (currentapiVersion < android.os.Build.VERSION_CODES.N) {
                // 从文件中创建uri
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                //兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                //检查是否有存储权限，以免崩溃
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        // With no storage mounted the intent carries no EXTRA_OUTPUT, so the camera is started
        // without an output location.
        activity.startActivityForResult(intent, code);
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED; a read-only mount returns false.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    private void showPhotoAlbum(int code){
        openGallery(code);
    }

    public void openGallery(int code) {
        // ACTION_PICK with an image type lets the user choose one image; onActivityResult reads
        // only data.getData() from the result.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra("crop", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, code);
    }

    /**
     * Request codes: 33x for gallery picks and 34x for camera shots, with the last digit 0, 1 or 2
     * naming the vehicle photo, main license and vice license, matching imageCache slots 0 to 2.
     */
    public static final int CROP_PHOTO_1 = 330;
    public static final int CROP_PHOTO_2 = 331;
    public static final int CROP_PHOTO_3 = 332;
    public static final int PHOTO_REQUEST_CAREMA_1 = 340;// 拍照
    public static final int PHOTO_REQUEST_CAREMA_2 = 341;
    public static final int PHOTO_REQUEST_CAREMA_3 = 342;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // First maps the request code to a target view and imageCache slot, then takes the file
        // either from the picked Uri for gallery codes or from tempFile for camera codes. Both
        // paths compress the file, show a loading image while subscribed, and store each emitted
        // byte array in the slot and display it.
        super.onActivityResult(requestCode, resultCode, data);

        ImageView imageView = null;
        int index = 0;
        if (requestCode == CROP_PHOTO_1 || requestCode == PHOTO_REQUEST_CAREMA_1) {
            imageView = vehiclePic;
            index = 0;
        } else if (requestCode == CROP_PHOTO_2 || requestCode == PHOTO_REQUEST_CAREMA_2) {
            imageView = drivingLicenseMainPic;
            index = 1;
        } else {
            imageView = drivingLicenseVicePic;
            index = 2;
        }

        if (requestCode == CROP_PHOTO_1 || requestCode == CROP_PHOTO_2 || requestCode == CROP_PHOTO_3) {
            // A cancelled pick or a null result leaves the view and cache as they were.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                try {
                    Uri selectedImage = data.getData();
                    // UriTofilePath turns the content Uri into a filesystem path, because
                    // CompressImageUtils takes a File.
                    String picturePath = UriTofilePath.getFilePathByUri(this, selectedImage);
                    //请求压缩
                    File file = new File(picturePath);
                    // Final copies so that the anonymous callbacks can capture them.
                    final ImageView finalImageView= imageView;
                    final int finalIndex = index;

                    // Subscribes and observes on the main thread; doOnSubscribe shows the timg
                    // loading image before any result arrives, and CompressImageUtils.unreadable
                    // supplies the error action of the subscription.
                    CompressImageUtils.compressImage(getApplicationContext(), file)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.timg).into(finalImageView);
                                }
                            }).subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            // These bytes are what save uploads; a later pick for the same slot
                            // overwrites them.
                            imageCache[finalIndex] = bytes;
                            Glide.with(getApplicationContext())
                                    .load(bytes).error(R.mipmap.camera_sign)
                                    .placeholder(R.mipmap.timg).dontAnimate().dontTransform()
                                    .fitCenter().into(finalImageView);
                        }
                    }, CompressImageUtils.unreadable(VehicleApproveAct.this));
                }catch (Exception e){
                    // Any exception while resolving the path or building the chain is only
                    // printed, and the slot keeps its previous content.
                    e.printStackTrace();
                }
            }
        }

        if (requestCode == PHOTO_REQUEST_CAREMA_1 || requestCode == PHOTO_REQUEST_CAREMA_2 || requestCode == PHOTO_REQUEST_CAREMA_3) {
            if (resultCode == RESULT_OK) {
                //请求压缩
                File file = tempFile;
                final ImageView finalImageView= imageView;
                final int finalIndex = index;

                CompressImageUtils.compressImage(getApplicationContext(), file)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(getApplicationContext()).load(R.mipmap.timg).into(finalImageView);
                            }
                        }).subscribe(new Action1<byte[]>() {
                    @Override
                    public void call(byte[] bytes) {
                        // Same handling as the gallery branch: the compressed bytes replace the
                        // slot's entry and are shown in its view.
                        imageCache[finalIndex] = bytes;
                        Glide.with(getApplicationContext())
                                .load(bytes).error(R.mipmap.camera_sign)
                                .placeholder(R.mipmap.timg).dontAnimate().dontTransform()
                                .fitCenter().into(finalImageView);
                    }

                }, CompressImageUtils.unreadable(VehicleApproveAct.this));
            }
        }
    }

    /**
     * Checks in a fixed order, shows a tip only for the first failure and returns true only when
     * all checks pass. Text fields must be non-blank after trimming. With no loaded record, all
     * three photos must be newly picked; with a record, a slot passes if the record already has a
     * path for it or a new image is cached, so an empty stored vehicle_pic with imageCache[0] set
     * passes.
     */
    private boolean checkData(){
        boolean ret = false;

        if(StringUtils.isEmpty(vehicleNum.getText().toString().trim())) {
            QMUITipDialogUtils.info(this, "请输入车牌号");
        }
        else if(StringUtils.isEmpty(vehicleType.getText().toString().trim())) {
            QMUITipDialogUtils.info(this, "请选择车辆类型");
        }
        else if(StringUtils.isEmpty(weightMax.getText().toString().trim())) {
            QMUITipDialogUtils.info(this, "请输入最大载重量");
        }
        else if(StringUtils.isEmpty(volumeMax.getText().toString().trim())) {
            QMUITipDialogUtils.info(this, "请输入最大载重体积");
        }
        else if(entity == null) {
            if(imageCache[0] == null) {
                QMUITipDialogUtils.info(this, "请上传车辆照片");
            }else if(imageCache[1] == null) {
                QMUITipDialogUtils.info(this, "请上传行驶证正证");
            }else if(imageCache[2] == null) {
                QMUITipDialogUtils.info(this, "请上传行驶证副证");
            }else {
                ret = true;
            }
        }
        else {
            if( StringUtils.isEmpty(entity.getVehicle_pic()) && imageCache[0] == null) {
                QMUITipDialogUtils.info(this, "请上传车辆照片");
            }else if(StringUtils.isEmpty(entity.getDriving_license_main_pic()) && imageCache[1] == null) {
                QMUITipDialogUtils.info(this, "请上传行驶证正证");
            }else if(StringUtils.isEmpty(entity.getDriving_license_vice_pic()) && imageCache[2] == null) {
                QMUITipDialogUtils.info(this, "请上传行驶证副证");
            }else {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Sends the record id when one was loaded and an empty id otherwise, together with the trimmed
     * text fields, vehicleTypeId and the three cached images; slots without a new pick are sent as
     * null.
     */
    private void save(){
        showLoadingDialog("正在上传");

        String id = "";
        if(entity != null){
            id = entity.getId();
        }

        approveNet.saveVehicle(token, driverId,
                id,vehicleNum.getText().toString().trim(),vehicleTypeId,weightMax.getText().toString().trim(),
                volumeMax.getText().toString().trim(), imageCache[0],imageCache[1],imageCache[2]);
    }

    /**
     * On success stores the returned vehicle_id through SPUtils and closes the screen; on failure
     * shows the server text or a fixed message and leaves the form as it is.
     */
    public void saveVehicle(CommonRet<Map<String,Object>> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            SPUtils.put(this,"vehicle_id",CommonUtil.StringValueOf(ret.data.get("vehicle_id")));
            this.finish();
        } else {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "上传失败");
        }
    }
}
