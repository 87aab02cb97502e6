/*
 * Drives one screen that creates, edits or displays a push message. onCreate reads the message id
 * and read mode from the intent, then starts a chain of requests: getDics stores the four
 * dictionary lists and requests user groups, listUserGroup stores the groups and calls loadData,
 * and load fills the form when an id was given. Choice rows open menu dialogs whose chosen label
 * is mapped back to a dictionary key by the matching select method. onActivityResult takes in the
 * picked users, location, a compressed image and an attached file. commitData checks the form and
 * sends one save request, and save closes the screen on success.
 */
package renren.frame.com.yjt.urgency.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.libframe.utils.StringUtils;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.PushMessageBean;
import renren.frame.com.yjt.net.PushMessageNet;
import renren.frame.com.yjt.urgency.entity.DicBean;
import renren.frame.com.yjt.urgency.entity.DicBeans;
import renren.frame.com.yjt.urgency.entity.GroupName;
import renren.frame.com.yjt.urgency.net.MessageManageListNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.CompressImageUtils;
import renren.frame.com.yjt.utils.FileUtil;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;
import renren.frame.com.yjt.utils.UriTofilePath;
import renren.frame.com.yjt.utils.WebBrowseUrl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 消息管理保存
 *
 */

public class EmerMessageSaveAct extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for the two image sources. onActivityResult routes both to ivImgFile, and
     * showSelectCamera chooses between them.
     */
    public static final int CROP_PHOTO_1 = 330;
    public static final int PHOTO_REQUEST_CAREMA_1 = 340;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_msg_type)
    TextView tvMsgType;
    @BindView(R.id.ll_msg_type)
    LinearLayout llMsgType;
    @BindView(R.id.tv_msg_level)
    TextView tvMsgLevel;
    @BindView(R.id.ll_msg_level)
    LinearLayout llMsgLevel;
    @BindView(R.id.tv_push_flag)
    TextView tvPushFlag;
    @BindView(R.id.ll_push_flag)
    LinearLayout llPushFlag;
    @BindView(R.id.tv_message_group_ids)
    TextView tvMessageGroupIds;
    @BindView(R.id.ll_message_group_ids)
    LinearLayout llMessageGroupIds;
    @BindView(R.id.tv_message_user_idname)
    TextView tvMessageUserIdname;
    @BindView(R.id.ll_message_user_idname)
    LinearLayout llMessageUserIdname;
    @BindView(R.id.tv_push_message_type)
    TextView tvPushMessageType;
    @BindView(R.id.ll_push_message_type)
    LinearLayout llPushMessageType;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_img_file)
    ImageView ivImgFile;
    @BindView(R.id.et_other_phone_name)
    EditText etOtherPhoneName;
    @BindView(R.id.save)
    TextView save;
    /**
     * Read from SPUtils in initData and passed to every network request on this screen.
     */
    private String token;
    /**
     * When non-empty together with pushMessageId, readMode() locks the form. When non-empty on its
     * own, the file row opens the stored file in a browser instead of picking a new one.
     */
    private String readMode;
    /**
     * Address strings returned by the map picker are kept only so they can be handed back when the
     * picker is opened again.
     */
    private String locationAddress1;
    private String locationAddress2;

    /**
     * Kept boxed so they stay null until a location is loaded or picked. The map picker only gets
     * coordinate extras when these are set.
     */
    private Double lat1;
    private Double lng1;

    @InjectSrv(MessageManageListNet.class)
    private MessageManageListNet messageManageListNet;
    @InjectSrv(PushMessageNet.class)
    private PushMessageNet pushMessageNet;
    private AlertDialog dialog;
    /**
     * Output URI handed to the camera. It is a file URI below Android N and a MediaStore content
     * URI from N on.
     */
    private Uri imageUri;
    @BindView(R.id.ll_other_file)
    LinearLayout llOtherFile;
    @BindView(R.id.tv_other_file)
    TextView tvOtherFile;

    /**
     * Holds compressed image bytes. onActivityResult always writes slot 0, and commitData sends
     * only slot 0. Each slot is null until an image has been compressed into it.
     */
    private byte[][] imageCache = new byte[2][];

    /**
     * An empty id means a new message, so nothing is loaded. A non-empty id triggers load() and is
     * sent back as the id on save.
     */
    private String pushMessageId = "";

    /**
     * Each choice is stored as a pair. The value is the dictionary item key that is sent to the
     * server, and the text is its label. Empty values make checkData reject the form.
     */
    private String msgTypeValue = "";
    private String msgTypeText = "";
    private String msgLevelValue = "";
    private String msgLevelText = "";
    private String pushMessageTypeValue = "";
    private String pushMessageTypeText = "";
    private String pushFlagValue = "";
    private String pushFlagText = "";


    /**
     * Positions to pre-check in each menu dialog, where -1 means no row is checked. The show
     * methods refresh them from the displayed text before opening the dialog.
     */
    private int msgTypeIndex = -1;
    private int msgLevelIndex = -1;
    private int pushMessageTypeIndex = -1;
    private int pushFlagIndex = -1;

    /**
     * The lists start empty, so a menu dialog opened before getDics succeeds has no rows, and
     * load() finds no index for any key.
     */
    private List<DicBean> msgTypeList = new ArrayList<DicBean>();
    private List<DicBean> msgLevelList = new ArrayList<DicBean>();
    private List<DicBean> pushMessageTypeList = new ArrayList<DicBean>();
    private List<DicBean> pushFlagList = new ArrayList<DicBean>();

    /**
     * Groups from listUserGroup. Positions in this list are what selectGroupName receives and what
     * intMessageGroupIndexs stores.
     */
    private List<GroupName> gruopNameList = new ArrayList<GroupName>();

    /**
     * Comma-terminated lists built in list order, for example "3,7," for the ids and the group
     * names in the same order. Only the ids are sent on save.
     */
    private String messageGroupIds = "";
    private String messageGroupNames = "";
    /**
     * Positions in gruopNameList that are currently selected. GroupNameDialogShow uses them to
     * pre-check the multi-select dialog.
     */
    ArrayList<Integer> intMessageGroupIndexs = new ArrayList<>();

    /**
     * Comma-terminated user ids and names from the user picker or from load(). commitData turns
     * the ids into a JSON array.
     */
    private String messageUserIds = "";
    private String messageUserNames = "";
    private String messageUserIndex = "";

    /**
     * tempFile is where the camera writes its photo. It is saved in onSaveInstanceState and
     * restored in onCreate.
     */
    File tempFile;
    File otherFile;

    /**
     * Request code for the any-file picker opened from the file row.
     */
    private int FILE_REQUEST_CODE = 405;

    /**
     * other_file holds the chosen file as Base64 text, and other_suffer holds its extension. Both
     * stay empty unless a file is picked, and both are sent on save.
     */
    private String other_file = "";
    private String other_suffer = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emer_message_save2);
        // Later checks compare these values with the empty string, so they are taken through
        // CommonUtil.StringValueOf as soon as they are read.
        pushMessageId = CommonUtil.StringValueOf(getIntent().getStringExtra("pushMessageId"));
        readMode = CommonUtil.StringValueOf(getIntent().getStringExtra("readMode"));
        ButterKnife.bind(this);
        // Restores the camera target so a photo taken while this instance was destroyed can still
        // be read from tempFile.
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }
        // initData and initClick touch views, so they run after ButterKnife.bind.
        initData();
        initClick();
        // readMode must run after initClick. setOnClickListener marks a view clickable again, so
        // running it first would let initClick undo the setClickable(false) calls.
        readMode();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this instance; its result is read back from tempFile.
        outState.putSerializable("tempFile", tempFile);
    }

    /**
     * Sets up the empty form and starts the request chain. Fixed defaults are applied for message
     * level and push message type before any dictionary has arrived.
     */
    private void initData() {
        token = SPUtils.getString(this, "token");
        headerText.setText("消息管理");
        // The first step of the chain getDics → listUserGroup → loadData → load. Each later step
        // is started from the handler of the one before it.
        pushMessageNet.getDics(token);

        // The group and user rows stay hidden until a push flag of "3" or "2" is chosen or loaded.
        headerRightText1.setVisibility(View.GONE);
        llMessageGroupIds.setVisibility(View.GONE);
        llMessageUserIdname.setVisibility(View.GONE);

        // Defaults to level key "1" with label 紧急. Index 1 is used as the pre-checked row until
        // load() or a pick replaces it.
        msgLevelIndex = 1;
        msgLevelValue = "1";
        msgLevelText = "紧急";
        tvMsgLevel.setText(msgLevelText);

        // Defaults to push message type key "0" at index 0.
        pushMessageTypeIndex = 0;
        pushMessageTypeValue = "0";
        pushMessageTypeText = "信息推送";
        tvPushMessageType.setText(pushMessageTypeText);
    }


    /**
     * Keeps the previous lists when ret is null or unsuccessful. It asks for user groups in every
     * case, so the chain still reaches load() even if the dictionaries failed.
     */
    public void getDics(CommonRet<DicBeans> ret) {
        if (ret != null) {
            if (ret.success == true) {
                msgTypeList = ret.data.getPush_msg_type();
                msgLevelList = ret.data.getMsg_level();
                pushFlagList = ret.data.getPush_flag();
                pushMessageTypeList = ret.data.getPush_message_type();
            }
        }
        // The groups must be present before load() runs, because load() maps stored group ids to
        // names and positions in gruopNameList.
        messageManageListNet.listUserGroup(token, "");
    }

    /**
     * Replaces gruopNameList only on success, then calls loadData whatever the outcome.
     */
    public void listUserGroup(CommonRet<List<GroupName>> ret) {
        if (ret != null) {
            if (ret.success == true) {
                gruopNameList = ret.data;
            }
        }
        // Called last in the chain, so load() sees both the dictionaries and the groups when it
        // maps keys and ids.
        loadData();
    }


    private void initClick() {
        headerLeftImage.setOnClickListener(this);
        llMsgType.setOnClickListener(this);
        llMsgLevel.setOnClickListener(this);
        llPushFlag.setOnClickListener(this);
        llPushMessageType.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        llMessageGroupIds.setOnClickListener(this);
        llMessageUserIdname.setOnClickListener(this);
        llOtherFile.setOnClickListener(this);
        save.setOnClickListener(this);
        ivImgFile.setOnClickListener(this);
    }

    /**
     * New messages (empty pushMessageId) skip loading and keep the defaults from initData.
     */
    private void loadData() {
        if (!pushMessageId.equals("")) {
            messageManageListNet.load(token, pushMessageId);
        }
    }

    /**
     * Applies only to an existing message opened with a read mode. Focus is removed from the
     * inputs and clicks from the choice rows. The file row is left active so the stored file can
     * still be opened.
     */
    private void readMode() {
        if (!pushMessageId.equals("") && !readMode.equals("")) {
            etTitle.setFocusable(false);
            etContent.setFocusable(false);
            etOtherPhoneName.setFocusable(false);

            // llOtherFile is left out on purpose. Its click handler switches to opening the file
            // when readMode is set.
            llMsgType.setClickable(false);
            llMsgLevel.setClickable(false);
            llPushFlag.setClickable(false);
            llPushMessageType.setClickable(false);
            llLocation.setClickable(false);
            llMessageGroupIds.setClickable(false);
            llMessageUserIdname.setClickable(false);
            // The save button is both made unclickable and hidden, so commitData cannot run in
            // read mode.
            save.setClickable(false);
            ivImgFile.setClickable(false);
            save.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from the first bean of the result. The display labels are taken directly from
     * the bean. The keys are then searched in each dictionary list to set the index that the
     * matching dialog pre-checks. A key that is not found leaves its index unchanged.
     */
    public void load(CommonRet<List<PushMessageBean>> ret) {
        if (ret != null) {
            if (ret.success == true) {
                if (ret.data.size() != 0) {
                    // Only the first element is used. An empty list falls through to the 数据不存在 tip
                    // below.
                    PushMessageBean bean = ret.data.get(0);
                    etTitle.setText(CommonUtil.StringValueOf(bean.getTitle()));
                    etContent.setText(CommonUtil.StringValueOf(bean.getContent()));
                    tvMsgType.setText(CommonUtil.StringValueOf(bean.getMsg_type_text()));
                    tvMsgLevel.setText(CommonUtil.StringValueOf(bean.getMsg_level_text()));
                    tvPushFlag.setText(CommonUtil.StringValueOf(bean.getPush_flag_text()));
                    tvPushMessageType.setText(CommonUtil.StringValueOf(bean.getPush_message_type_text()));

                    msgTypeValue = CommonUtil.StringValueOf(bean.getMsg_type());
                    msgLevelValue = CommonUtil.StringValueOf(bean.getMsg_level());
                    pushFlagValue = CommonUtil.StringValueOf(bean.getPush_flag());
                    pushMessageTypeValue = CommonUtil.StringValueOf(bean.getPush_message_type());

                    // Linear search by item key. For example, with msgTypeList keys ["0","1","2"]
                    // and a stored value "2", msgTypeIndex becomes 2, and the first match wins if
                    // keys repeat.
                    for (int i = 0; i < msgTypeList.size(); i++) {
                        DicBean dic = msgTypeList.get(i);
                        if (dic.getItemKey().equals(msgTypeValue)) {
                            msgTypeIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < msgLevelList.size(); i++) {
                        DicBean dic = msgLevelList.get(i);
                        if (dic.getItemKey().equals(msgLevelValue)) {
                            msgLevelIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < pushFlagList.size(); i++) {
                        DicBean dic = pushFlagList.get(i);
                        if (dic.getItemKey().equals(pushFlagValue)) {
                            pushFlagIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < pushMessageTypeList.size(); i++) {
                        DicBean dic = pushMessageTypeList.get(i);
                        if (dic.getItemKey().equals(pushMessageTypeValue)) {
                            pushMessageTypeIndex = i;
                            break;
                        }
                    }

                    // Maps stored group ids to names and list positions. The outer loop runs over
                    // gruopNameList, so names come out in list order. For example, ids "7,3"
                    // against groups [id 3 "A", id 7 "B"] give "A,B," and positions [0,1].
                    messageGroupIds = CommonUtil.StringValueOf(bean.getMessage_group_ids());
                    if (!messageGroupIds.equals("")) {
                        // Ids that match no group are dropped, so both the label and
                        // intMessageGroupIndexs list only groups known from listUserGroup.
                        String[] groupAry = messageGroupIds.split(",");
                        for (int i = 0; i < gruopNameList.size(); i++) {
                            for (int j = 0; j < groupAry.length; j++) {
                                if (groupAry[j].equals(gruopNameList.get(i).getId())) {
                                    messageGroupNames = messageGroupNames + gruopNameList.get(i).getGroup_name() + ",";
                                    intMessageGroupIndexs.add(i);
                                }
                            }
                        }
                        tvMessageGroupIds.setText(messageGroupNames);
                    }

                    // The user ids are stored as a JSON array of objects. The "id" of each object
                    // is appended to messageUserIds with a trailing comma, which matches the
                    // format commitData splits.
                    String jsonUserId = CommonUtil.StringValueOf(bean.getMessage_user_ids());
                    if (!jsonUserId.equals("")) {
                        Gson gson = new Gson();
                        List<Map<String, Object>> ary = gson.fromJson(jsonUserId, new TypeToken<List<Map<String, Object>>>() {
                        }.getType());
                        for (Map<String, Object> map : ary) {
                            messageUserIds = messageUserIds + CommonUtil.StringValueOf(map.get("id")) + ",";
                        }
                    }

                    // Same row and selection rules as selectPushFlag: "1" hides both rows and
                    // clears both selections, "2" shows the user row and clears groups, and "3"
                    // shows the group row and clears users.
                    if (pushFlagValue.equals("1")) {
                        llMessageGroupIds.setVisibility(View.GONE);
                        llMessageUserIdname.setVisibility(View.GONE);
                        messageGroupIds = "";
                        messageGroupNames = "";
                        messageUserIds = "";
                        messageUserNames = "";
                        tvMessageGroupIds.setText("");
                        tvMessageUserIdname.setText("");
                    }
                    if (pushFlagValue.equals("2")) {
                        llMessageGroupIds.setVisibility(View.GONE);
                        llMessageUserIdname.setVisibility(View.VISIBLE);
                        messageGroupIds = "";
                        messageGroupNames = "";
                        tvMessageGroupIds.setText("");
                    }
                    if (pushFlagValue.equals("3")) {
                        llMessageGroupIds.setVisibility(View.VISIBLE);
                        llMessageUserIdname.setVisibility(View.GONE);
                        messageUserIds = "";
                        messageUserNames = "";
                        tvMessageUserIdname.setText("");
                    }

                    messageUserNames = CommonUtil.StringValueOf(bean.getMessage_user_idname());
                    tvMessageUserIdname.setText(CommonUtil.StringValueOf(bean.getMessage_user_idname()));
                    etOtherPhoneName.setText(CommonUtil.StringValueOf(bean.getOther_phone_name()));

                    // Each coordinate is parsed only when present. Non-numeric text makes
                    // Double.parseDouble throw, and nothing here catches it.
                    String location_longitude = CommonUtil.StringValueOf(bean.getLocation_longitude());
                    String location_latitude = CommonUtil.StringValueOf(bean.getLocation_latitude());
                    if (!location_latitude.equals("")) {
                        lat1 = Double.parseDouble(location_latitude);
                    }
                    if (!location_longitude.equals("")) {
                        lng1 = Double.parseDouble(location_longitude);
                    }
                    // Shown as "longitude,latitude", the same order used after a map pick, and
                    // only when both are known.
                    if (!location_longitude.equals("") && !location_latitude.equals("")) {
                        tvLocation.setText(lng1 + "," + lat1);
                    }
                    // The stored image path is relative and is joined to the server base before
                    // Glide loads it. The header image is shown if the load fails.
                    String imagePath = CommonUtil.StringValueOf(bean.getImg_file());
                    if (!imagePath.equals("")) {
                        Glide.with(this)
                                .load("https://203.0.113.10/" + imagePath)
                                .error(R.mipmap.header)
                                .placeholder(R.mipmap.timg)
                                .dontAnimate()
                                .fitCenter()
                                .dontTransform()
                                .into(ivImgFile);
                    }
                    // Keeps the server-relative path of the stored file. In read mode the file row
                    // joins it to the server base and opens it in a browser.
                    tvOtherFile.setText(CommonUtil.StringValueOf(bean.getOther_file()));
                } else {
                    // A successful reply with no rows shows 数据不存在. An unsuccessful reply shows the
                    // server's text, and a null ret shows nothing.
                    QMUITipDialogUtils.fail(this, "数据不存在");
                }
            } else {
                QMUITipDialogUtils.fail(this, ret.text);
            }
        }

    }

    /**
     * Routes each bound row or button. Choice rows open their dialogs, pickers are launched for
     * results, and save runs commitData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image://返回
                finish();
                break;
            case R.id.iv_img_file://发送图片
                showSelectCamera(v.getId());
                break;
            case R.id.ll_location://位置
                // Opens the map picker with request code 5000. Coordinates are added only when
                // known, so a first pick gets only the address extras.
                Intent intent = new Intent(EmerMessageSaveAct.this, EmerMapSelectAddressAct.class);
                if (lat1 != null) {
                    intent.putExtra("latitude", lat1);
                }
                if (lng1 != null) {
                    intent.putExtra("longitude", lng1);
                }
                intent.putExtra("address1", CommonUtil.StringValueOf(locationAddress1));
                intent.putExtra("address2", CommonUtil.StringValueOf(locationAddress2));
                startActivityForResult(intent, 5000);
                break;
            case R.id.ll_message_group_ids://消息推送分组
                GroupNameDialogShow();
                break;
            case R.id.ll_message_user_idname://消息推送人员
                // Opens the user picker with the current selection so it can be pre-checked. The
                // result comes back under request code 499.
                Intent intent2 = new Intent(EmerMessageSaveAct.this, EmerUserSelectListAct.class);
                intent2.putExtra("userIds", messageUserIds);
                intent2.putExtra("userNames", messageUserNames);
                startActivityForResult(intent2, 499);
                break;
            case R.id.ll_msg_level://消息级别
                msgLevelDialogShow();
                break;
            case R.id.ll_msg_type://消息类型
                msgTypeDialogShow();
                break;
            case R.id.ll_other_file://选择文件
                // In read mode this row opens the stored file in a browser and does nothing when
                // no file name is shown. Otherwise it picks a new file.
                if (!readMode.equals("")) {
                    String otherFile = tvOtherFile.getText().toString().trim();
                    if (!otherFile.equals("")) {
                        WebBrowseUrl.openBrowser(this, "https://203.0.113.10/" + otherFile);
                    }
                } else {
                    // Without read access, only the permission request is made, using request code
                    // 120, and no picker opens on this tap.
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (!EasyPermissions.hasPermissions(this, perms)) {
                        EasyPermissions.requestPermissions(this, "没有访问文件的权限,请点击确定开启", 120, perms);
                    } else {
                        // Asks for a single openable file of any MIME type. The result is read
                        // under FILE_REQUEST_CODE.
                        Intent intent5 = new Intent(Intent.ACTION_GET_CONTENT);
                        intent5.setType("*/*");
                        intent5.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        intent5.addCategory(Intent.CATEGORY_OPENABLE);

                        intent5.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent5, FILE_REQUEST_CODE);
                    }
                }
                break;
            case R.id.ll_push_flag://推送类型
                pushFlagShow();
                break;
            case R.id.ll_push_message_type:
                pushMessageTypeDialogShow();
                break;
            case R.id.save://提交
                commitData();
                break;
        }
    }

    /**
     * Inflates a two-choice dialog for camera or gallery. Each choice dismisses the dialog and
     * converts the tapped view id into the request code onActivityResult expects. Any id other
     * than iv_img_file gives code 0, which no branch of onActivityResult handles.
     */
    private void showSelectCamera(final int id) {
        LayoutInflater inflater = getLayoutInflater();
        View inflate = inflater.inflate(R.layout.camera_select_dialog, null);
        View view = inflate.findViewById(R.id.camera_select_view);
        final RelativeLayout rv_camera = (RelativeLayout) inflate.findViewById(R.id.rv_camera);
        final RelativeLayout rv_select_phone = (RelativeLayout) inflate.findViewById(R.id.rv_select_phone);
        AlertDialog.Builder builder = new AlertDialog.Builder(EmerMessageSaveAct.this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        final Resources resource = getResources();
        rv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_camera.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                // For example, tapping the image view gives PHOTO_REQUEST_CAREMA_1 here, and the
                // photo is then compressed into imageCache[0].
                int code = 0;
                if (id == R.id.iv_img_file) {//发送图片
                    code = PHOTO_REQUEST_CAREMA_1;
                }
                openCamera(EmerMessageSaveAct.this, code);
            }
        });
        rv_select_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_select_phone.setBackgroundColor(resource.getColor(R.color.gray_line));
                dialog.dismiss();
                int code = 0;
                if (id == R.id.iv_img_file) {
                    code = CROP_PHOTO_1;
                }
                showPhotoAlbum(code);
            }
        });
        dialog.show();
    }

    /**
     * Needs the CAMERA permission. When it is missing, only the request is made and no camera
     * starts. Otherwise a timestamped .jpg target is prepared on external storage, if storage is
     * mounted, before the capture intent is launched.
     */
    private void openCamera(Activity activity, int code) {
        String[] perms = {Manifest.permission.CAMERA};
        // Shares request code 120 with the storage permission requests.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "没有访问您的相机权限,请点击确定开启", 120, perms);
        } else {
            int currentapiVersion = Build.VERSION.SDK_INT;//Build.VERSION.SDK_INT：获取当前设备平台的版本，版本高低不一样，则创建的方式也不一样
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动相机的动作；
            // Without mounted storage tempFile stays null, and the result reports that the photo can't be read.
            tempFile = null;
            //外部存储器是否可用
            if (hasSdcard()) {
                // The file name comes from the current time in the pattern yyyy_MM_dd_HH_mm_ss, so
                // photos taken within the same second get the same name.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");//日期时间混合格式
                String filename = timeStampFormat.format(new Date());
                tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");//文件路径
                if (currentapiVersion < Build.VERSION_CODES.N) {
                    // 从文件中创建uri
                    imageUri = Uri.fromFile(tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                } else {
                    //兼容android7.0 使用共享文件的形式
                    ContentValues contentValues = new ContentValues(1);
                    // The entry's DATA column is set to tempFile's path, so the camera writes
                    // where onActivityResult later reads.
                    contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());//设置文件路径
                    //检测是否有写的权限
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The content URI returned by the insert is passed as EXTRA_OUTPUT.
                        // Without write permission the method returns above and the camera is not
                        // started.
                        imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);//向媒体存储中插入图片
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    }
                }
            }
            // When storage is not mounted, the intent goes out without EXTRA_OUTPUT and tempFile
            // stays null.
            activity.startActivityForResult(intent, code);
        }
    }


    /**
     * True only when external storage state is MEDIA_MOUNTED. Read-only mounts count as
     * unavailable.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();

        return state.equals(Environment.MEDIA_MOUNTED);
    }



    /**
     * Needs READ_EXTERNAL_STORAGE. When it is missing, only the request is made and the gallery is
     * not opened.
     */
    private void showPhotoAlbum(int code) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "没有访问文件的权限,请点击确定开启", 120, perms);
        } else {
            openGallery(code);
        }

    }

    /**
     * Opens the image picker with the given request code. The result is handled by the
     * CROP_PHOTO_1 branch.
     */
    public void openGallery(int code) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        //设置裁剪
        intent.putExtra("crop", true);
        // These extras ask the picker for a crop and inline data. The result handler only reads
        // data.getData().
        intent.putExtra("return-data", true);
        startActivityForResult(intent, code);
    }

    /**
     * Dispatches by request code. 499 sets the selected users, 5000 sets the location, the two
     * image codes compress into imageCache[0] and ivImgFile, and FILE_REQUEST_CODE loads an
     * attachment. Each branch except the camera one needs RESULT_OK and non-null data where data
     * is read.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageView imgView = null;
        int index = 0;
        //推送人员
        if (requestCode == 499 && resultCode == RESULT_OK) {
            if (data == null) { // 有可能数据是空的
                return;
            }
            messageUserIds = CommonUtil.StringValueOf(data.getStringExtra("userIds"));
            messageUserNames = CommonUtil.StringValueOf(data.getStringExtra("userNames"));
            tvMessageUserIdname.setText(messageUserNames);
        }

        // Missing extras default to 0. Both coordinates are rounded to 6 decimals with HALF_UP
        // through BigDecimal, for example 39.12345678 becomes 39.123457, before they are shown and
        // later sent.
        if (requestCode == 5000) {
            if (resultCode == RESULT_OK) {
                if (data == null) { // 有可能数据是空的
                    return;
                }
                String address1 = CommonUtil.StringValueOf(data.getStringExtra("address1"));
                String address2 = CommonUtil.StringValueOf(data.getStringExtra("address2"));
                locationAddress1 = address1;
                locationAddress2 = address2;
                // Assigning the primitive result makes lat1 non-null from here on, so later map
                // opens pass the picked point back.
                lat1 = data.getDoubleExtra("latitude", 0);
                BigDecimal valueDecimal = new BigDecimal(lat1);
                lat1 = valueDecimal.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();

                lng1 = data.getDoubleExtra("longitude", 0);
                BigDecimal valueDecimal2 = new BigDecimal(lng1);
                lng1 = valueDecimal2.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();

                tvLocation.setText(lng1 + "," + lat1);
            }
        } else {
            // Only the two image codes get a target view. For any other code iv stays null, but
            // those codes never reach the image branches below.
            if (requestCode == CROP_PHOTO_1 || requestCode == PHOTO_REQUEST_CAREMA_1) {
                imgView = ivImgFile;
            }
        }
        // Copied into a final local so the anonymous Rx callbacks can capture it.
        final ImageView iv = imgView;
        if (requestCode == CROP_PHOTO_1) {  //相册选择图片

            // The picked URI is resolved to a file path. Any failure, such as a null path, is
            // caught and only logged, and the previous image stays in place; a file that can't be
            // read as an image shows a tip.
            if (resultCode == RESULT_OK && null != data) {
                try {
                    Uri selectedImage = data.getData();
                    String picturePath = UriTofilePath.getFilePathByUri(this, selectedImage);
                    File file = new File(picturePath);
                    // The compressed bytes are delivered on the main thread. doOnSubscribe first
                    // shows the loading placeholder, the bytes then replace it, and errors go to
                    // CompressImageUtils.unreadable, which reports the file as unreadable.
                    CompressImageUtils.compressImage(getApplicationContext(), file)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    Glide.with(getApplicationContext()).load(R.mipmap.timg).into(iv);
                                }
                            })
                            .subscribe(new Action1<byte[]>() {
                                @Override
                                public void call(byte[] bytes) {
                                    // Stored before display, so commitData sends the compressed
                                    // bytes even if Glide then fails and shows camera_sign.
                                    imageCache[index] = bytes;
                                    Glide.with(getApplicationContext())
                                            .load(bytes)
                                            .error(R.mipmap.camera_sign)
                                            .placeholder(R.mipmap.timg)
                                            .dontAnimate()
                                            .dontTransform()
                                            .fitCenter()
                                            .into(iv);
                                }
                            }, CompressImageUtils.unreadable(EmerMessageSaveAct.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == PHOTO_REQUEST_CAREMA_1) {
            // Reads the photo from tempFile, which was set in openCamera or restored from saved
            // state. Cancelling the camera leaves the previous image and bytes in place.
            if (resultCode == RESULT_OK) {
                CompressImageUtils.compressImage(getApplicationContext(), tempFile)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                Glide.with(getApplicationContext()).load(R.mipmap.timg).into(iv);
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
                                        .into(iv);
                            }
                        }, CompressImageUtils.unreadable(EmerMessageSaveAct.this));
            }
        } else if (requestCode == FILE_REQUEST_CODE && resultCode == RESULT_OK) {  //上传文件
            // Resolves the returned URI to a path. An empty path leaves the previous attachment
            // untouched.
            Uri selectedImage = data.getData();
            String picturePath = FileUtil.getPath(this, selectedImage);

            if (!StringUtils.isEmpty(picturePath)) {
                // The extension is the text after the last dot. For example, "/sdcard/report.pdf"
                // gives "pdf". A path with no dot gives lastIndexOf -1, so the whole path is used.
                String fileType = picturePath.substring(picturePath.lastIndexOf(".") + 1);
                // The whole file is encoded to Base64 and held in memory until save.
                other_file = FileUtil.fileToBase64(picturePath);
                other_suffer = fileType;
                tvOtherFile.setText(picturePath);
            }
        }
    }

    /**
     * Builds the label array from msgTypeList and checks the row whose label equals the displayed
     * text. If no label matches, the previous msgTypeIndex is kept. The dialog is given the name
     * of the select method that takes the chosen label.
     */
    private void msgTypeDialogShow() {
        String[] items = new String[msgTypeList.size()];
        ArrayList<String> aryItems = new ArrayList<String>();
        for (DicBean bean : msgTypeList) {
            aryItems.add(bean.getItemText());
        }
        aryItems.toArray(items);
        //处理选中
        String msgType = tvMsgType.getText().toString().trim();
        // An empty label skips matching, so the default or loaded index is used as is.
        if (!msgType.equals("")) {
            for (int i = 0; i < aryItems.size(); i++) {
                String name = aryItems.get(i);
                if (msgType.equals(name)) {
                    msgTypeIndex = i;
                    break;
                }
            }
        }
        // The method name string must match the public method below exactly. Renaming
        // selectMsgType without changing this string breaks the callback.
        QMUIDialogUtils.MenuDialog(this, items, this, "selectMsgType", msgTypeIndex);
    }

    /**
     * Shows the chosen label and looks it up by text to set the key. An empty name changes
     * nothing. If two items share a label, the first one's key is used.
     */
    public void selectMsgType(String name) {
        if (!name.equals("")) {
            tvMsgType.setText(name);
            for (DicBean bean : msgTypeList) {
                String name1 = bean.getItemText();
                if (name.equals(name1)) {
                    msgTypeValue = bean.getItemKey();
                    msgTypeText = bean.getItemText();
                    break;
                }
            }
        }
    }

    /**
     * Same flow as msgTypeDialogShow for msgLevelList, with the callback method named
     * selectMsgLevel.
     */
    private void msgLevelDialogShow() {
        String[] items = new String[msgLevelList.size()];
        ArrayList<String> aryItems = new ArrayList<String>();
        for (DicBean bean : msgLevelList) {
            aryItems.add(bean.getItemText());
        }
        aryItems.toArray(items);
        //处理选中
        String msgLevel = tvMsgLevel.getText().toString().trim();
        if (!msgLevel.equals("")) {
            for (int i = 0; i < aryItems.size(); i++) {
                String name = aryItems.get(i);
                if (msgLevel.equals(name)) {
                    msgLevelIndex = i;
                    break;
                }
            }
        }
        QMUIDialogUtils.MenuDialog(this, items, this, "selectMsgLevel", msgLevelIndex);
    }

    /**
     * Text-to-key lookup for level, like selectMsgType. It overwrites the key "1" and label
     * default set in initData.
     */
    public void selectMsgLevel(String name) {
        if (!name.equals("")) {
            tvMsgLevel.setText(name);
            for (DicBean bean : msgLevelList) {
                String name1 = bean.getItemText();
                if (name.equals(name1)) {
                    msgLevelValue = bean.getItemKey();
                    msgLevelText = bean.getItemText();
                    break;
                }
            }
        }
    }

    /**
     * Same flow for pushMessageTypeList, with the callback method named selectPushMessageType.
     */
    private void pushMessageTypeDialogShow() {
        String[] items = new String[pushMessageTypeList.size()];
        ArrayList<String> aryItems = new ArrayList<String>();
        for (DicBean bean : pushMessageTypeList) {
            aryItems.add(bean.getItemText());
        }
        aryItems.toArray(items);
        //处理选中
        String pushMessageType = tvPushMessageType.getText().toString().trim();
        if (!pushMessageType.equals("")) {
            for (int i = 0; i < aryItems.size(); i++) {
                String name = aryItems.get(i);
                if (pushMessageType.equals(name)) {
                    pushMessageTypeIndex = i;
                    break;
                }
            }
        }
        QMUIDialogUtils.MenuDialog(this, items, this, "selectPushMessageType", pushMessageTypeIndex);
    }

    /**
     * Text-to-key lookup for push message type. An empty name leaves the default key "0" in place.
     */
    public void selectPushMessageType(String name) {
        if (!name.equals("")) {
            tvPushMessageType.setText(name);
            for (DicBean bean : pushMessageTypeList) {
                String name1 = bean.getItemText();
                if (name.equals(name1)) {
                    pushMessageTypeValue = bean.getItemKey();
                    pushMessageTypeText = bean.getItemText();
                    break;
                }
            }
        }
    }

    /**
     * Same flow for pushFlagList, with the callback method named selectPushFlag.
     */
    private void pushFlagShow() {
        String[] items = new String[pushFlagList.size()];
        ArrayList<String> aryItems = new ArrayList<String>();
        for (DicBean bean : pushFlagList) {
            aryItems.add(bean.getItemText());
        }
        aryItems.toArray(items);
        //处理选中
        String pushFlag = tvPushFlag.getText().toString().trim();
        if (!pushFlag.equals("")) {
            for (int i = 0; i < aryItems.size(); i++) {
                String name = aryItems.get(i);
                if (pushFlag.equals(name)) {
                    pushFlagIndex = i;
                    break;
                }
            }
        }
        QMUIDialogUtils.MenuDialog(this, items, this, "selectPushFlag", pushFlagIndex);
    }

    /**
     * Sets the push flag key from the chosen label, then shows the row for the recipients that key
     * needs and clears the selection that no longer applies. Keys other than "1", "2" and "3"
     * leave the rows and selections as they were.
     */
    public void selectPushFlag(String name) {
        if (!name.equals("")) {
            tvPushFlag.setText(name);
            for (DicBean bean : pushFlagList) {
                String name1 = bean.getItemText();
                if (name.equals(name1)) {
                    pushFlagValue = bean.getItemKey();
                    pushFlagText = bean.getItemText();
                    break;
                }
            }

            // Key "1" needs neither groups nor users, so both rows are hidden and both selections
            // cleared. checkData then asks for no recipients.
            if (pushFlagValue.equals("1")) {
                llMessageGroupIds.setVisibility(View.GONE);
                llMessageUserIdname.setVisibility(View.GONE);
                messageGroupIds = "";
                messageGroupNames = "";
                messageUserIds = "";
                messageUserNames = "";
                tvMessageGroupIds.setText("");
                tvMessageUserIdname.setText("");
            }
            if (pushFlagValue.equals("2")) {
                llMessageGroupIds.setVisibility(View.GONE);
                llMessageUserIdname.setVisibility(View.VISIBLE);
                messageGroupIds = "";
                messageGroupNames = "";
                tvMessageGroupIds.setText("");
            }
            if (pushFlagValue.equals("3")) {
                llMessageGroupIds.setVisibility(View.VISIBLE);
                llMessageUserIdname.setVisibility(View.GONE);
                messageUserIds = "";
                messageUserNames = "";
                tvMessageUserIdname.setText("");
            }
        }
    }

    /**
     * Lists group names in gruopNameList order and pre-checks the positions saved in
     * intMessageGroupIndexs. The dialog is given the name of the selectGroupName callback.
     */
    private void GroupNameDialogShow() {
        String[] items = new String[gruopNameList.size()];
        ArrayList<String> aryItems = new ArrayList<String>();
        for (GroupName bean : gruopNameList) {
            aryItems.add(bean.getGroup_name());
        }
        aryItems.toArray(items);
        // The dialog takes a primitive int array, so the boxed positions are unboxed one by one.
        // An empty selection gives an empty array.
        Integer[] positions = new Integer[intMessageGroupIndexs.size()];
        int[] positions1 = new int[intMessageGroupIndexs.size()];
        if (intMessageGroupIndexs.size() > 0) {
            intMessageGroupIndexs.toArray(positions);
            for (int i = 0; i < positions.length; i++) {
                positions1[i] = positions[i].intValue();
            }
        }
        QMUIDialogUtils.MultiDialog(this, items, this, "selectGroupName", positions1);
    }


    /**
     * Receives chosen positions as a comma-terminated string. It replaces the whole group
     * selection and rebuilds ids, names and positions in the order given. An empty string keeps
     * the previous selection.
     */
    public void selectGroupName(String indexs) {
        if (!indexs.equals("")) {
            // Drops the trailing comma before splitting. For example, "0,2," becomes ["0","2"],
            // which gives ids "id0,id2," taken from gruopNameList positions 0 and 2.
            String[] indexAry = indexs.substring(0, indexs.length() - 1).split(",");
            messageGroupIds = "";
            messageGroupNames = "";
            intMessageGroupIndexs.clear();
            for (int i = 0; i < indexAry.length; i++) {
                int index = Integer.valueOf(indexAry[i]);
                messageGroupIds = messageGroupIds + gruopNameList.get(index).getId() + ",";
                messageGroupNames = messageGroupNames + gruopNameList.get(index).getGroup_name() + ",";
                intMessageGroupIndexs.add(index);
            }
            tvMessageGroupIds.setText(messageGroupNames);
        }
    }

    //检查数据
    private boolean checkData() {
        // Runs the checks in order and toasts only the first failure: title, content, type, level,
        // push message type, push flag, then the recipients the flag needs. It returns true only
        // when every check passes.
        boolean check = false;
        String title = CommonUtil.StringValueOf(etTitle.getText().toString().trim());
        String content = CommonUtil.StringValueOf(etContent.getText().toString().trim());
        String msgType = CommonUtil.StringValueOf(msgTypeValue);
        String msgLevel = CommonUtil.StringValueOf(msgLevelValue);
        String pushMessageType = CommonUtil.StringValueOf(pushMessageTypeValue);
        String pushFlag = CommonUtil.StringValueOf(pushFlagValue);
        String userIds = CommonUtil.StringValueOf(messageUserIds);
        String groupIds = CommonUtil.StringValueOf(messageGroupIds);

        if (title.equals("")) {
            ToastUtils.s("请输入消息标题");
        } else if (content.equals("")) {
            ToastUtils.s("请输入消息内容");
        } else if (msgType.equals("")) {
            ToastUtils.s("请选择推送类型");
        } else if (msgLevel.equals("")) {
            ToastUtils.s("请选择消息级别");
        } else if (pushMessageType.equals("")) {
            ToastUtils.s("请选择推送种类");
        } else if (pushFlag.equals("")) {
            ToastUtils.s("请选择推送人员");
        } else if (pushFlag.equals("2") && userIds.equals("")) {
            ToastUtils.s("请选择推送的指定人员");
        } else if (pushFlag.equals("3") && groupIds.equals("")) {
            ToastUtils.s("请选择推送的指定分组");
        }  else {
            check = true;
        }
        return check;
    }

    //提交
    private void commitData() {
        // Builds the save request from the current state. The message id is empty for a new
        // message. Only imageCache[0] is sent, and it is null when no image was compressed on this
        // screen.
        if (checkData()) {
            String id = pushMessageId;
            String title = CommonUtil.StringValueOf(etTitle.getText().toString().trim());
            String content = CommonUtil.StringValueOf(etContent.getText().toString().trim());
            String msgType = CommonUtil.StringValueOf(msgTypeValue);
            String msgLevel = CommonUtil.StringValueOf(msgLevelValue);
            String pushMessageType = CommonUtil.StringValueOf(pushMessageTypeValue);
            String pushFlag = CommonUtil.StringValueOf(pushFlagValue);
            String userIds = CommonUtil.StringValueOf(messageUserIds);
            String userNames = CommonUtil.StringValueOf(messageUserNames);
            String groupIds = CommonUtil.StringValueOf(messageGroupIds);
            String location_longitude = CommonUtil.StringValueOf(lng1);
            String location_latitude = CommonUtil.StringValueOf(lat1);
            String otherPhone = CommonUtil.StringValueOf(etOtherPhoneName.getText().toString().trim());
            // Turns "5,9," into [{"id":"5"},{"id":"9"}]. split drops the trailing empty element,
            // and the ids go out as strings. With no users the JSON stays empty.
            String userIdJson = "";
            if (!userIds.equals("")) {
                String[] userIdAry = userIds.split(",");
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (int i = 0; i < userIdAry.length; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", userIdAry[i]);
                    list.add(map);
                }
                Gson gson = new Gson();
                userIdJson = gson.toJson(list);
            }
            // The argument order must match MessageManageListNet.save. The group ids keep their
            // trailing comma, and the other file and its extension are empty when nothing was
            // picked.
            messageManageListNet.save(token, id, title, content, msgType, msgLevel, pushMessageType, pushFlag, userIdJson, userNames, groupIds, location_longitude, location_latitude, otherPhone, imageCache[0], other_file, other_suffer);
        }
    }

    /**
     * On success it shows 保存成功 and closes the screen. On failure it shows the server's text and
     * keeps the form, and a null ret does nothing.
     */
    public void save(CommonRet ret) {
        if (ret != null) {
            if (ret.success == true) {
                ToastUtils.s("保存成功");
                finish();
            } else {
                QMUITipDialogUtils.fail(this, ret.text);
            }
        }
    }

}
