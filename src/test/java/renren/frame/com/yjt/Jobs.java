package renren.frame.com.yjt;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import com.google.gson.Gson;
import com.libframe.xhttp.NetAdapter;

import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.UserBean;
import renren.frame.com.yjt.net.App;
import renren.frame.com.yjt.net.LoginNet;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.urgency.activity.EmerLoginAct;
import renren.frame.com.yjt.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the back-end stand-in, logging in through the launcher as a user
 * would, and running the main looper until a network reply has arrived.
 */
public final class Jobs {

    /** Seeded accounts (stubs/server/server/seed.json), all with password 123456. */
    public static final String MANAGER = "13800000001", MEMBER = "13800000002",
            SHIPPER = "13900000001", DRIVER = "13700000001", PASSWORD = "123456";

    private Jobs() {
    }

    /** Starts the back-end stand-in with fresh tables, points the JVM's HTTPS at it and trusts its key. */
    public static void server() throws Exception {
        int port = server.Server.start(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(server.Server.tls().getSocketFactory());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    /** Takes the phone off the network: the app's interceptor then vetoes each request, whose reply is null. */
    public static void offline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds; replies come from worker threads. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the launcher (privacy already accepted) and opens the screen it starts. */
    public static Activity login(String user) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "is_read", true);
        EmerLoginAct login = Robolectric.buildActivity(EmerLoginAct.class).setup().get();
        ((TextView) login.findViewById(R.id.et_user_name)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Creates, starts and resumes the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The words the latest dialog shows (tip dialogs, yes/no dialogs). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : text(dialog.getWindow().getDecorView());
    }

    /** The text of the screen's TextView with this id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view, in layout order. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(text(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** The texts shown under the view: as text(), leaving out views that are not VISIBLE. */
    public static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(shown(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** What each row of the list shows (headers and footers left out), as its adapter binds it. */
    public static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++)
            out.add(shown(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** The row that the list's adapter draws at this position. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The first row of the list that shows the text, as its adapter draws it. */
    public static View row(ListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) return row(list, list.getHeaderViewsCount() + i);
        }
        throw new AssertionError("no row shows " + text + " in " + rows);
    }

    /** Taps the row of the list (or grid) that shows the text. */
    public static void item(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row).contains(text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Runs the looper until the list under the view has loaded (its refresh layout stopped), and returns it. */
    public static ListView list(View root) {
        SwipeRefreshLayout refresh = find(root, SwipeRefreshLayout.class);
        until(() -> refresh == null || !refresh.isRefreshing());
        return find(root, ListView.class);
    }

    /** The fragment of the type that the activity hosts, directly or inside another fragment. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager().getFragments(), type);
        if (found == null) throw new AssertionError("no " + type.getName());
        return found;
    }

    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T child = fragment(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Clicks the view under root that shows exactly this text (a row's button, a menu entry). */
    public static void press(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in:\n" + text(root));
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers "确定" to the latest yes/no dialog, which must ask this question. */
    public static void confirm(String question) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (!question.equals(String.valueOf(shadowOf(dialog).getMessage())))
            throw new AssertionError("asked: " + shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Taps the row until its menu has items (they come in their own reply), then picks the item. */
    public static void choose(Activity screen, int row, int item) {
        until(() -> {
            screen.findViewById(row).performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            if (menu.getListView().getAdapter().getCount() > 0) return true;
            menu.dismiss();
            return false;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Opens the map picker from the row and answers it with the address, as the picker does. */
    public static void pickAddress(Activity screen, int row, String address, double latitude, double longitude) {
        screen.findViewById(row).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", address)
                .putExtra("latitude", latitude).putExtra("longitude", longitude));
    }

    /**
     * Gives the screen a photo as a user would: tap the image, choose "从相册选择" in the camera
     * dialog and return a picture from the gallery. The screen's compression runs at once.
     */
    public static void pickPhoto(Activity screen, View image) throws IOException {
        pickPhoto(screen, image, "content://gallery");
    }

    /** As pickPhoto, the picker answering with the picture's path under the scheme, as "file://" from a file manager. */
    public static void pickPhoto(Activity screen, View image, String scheme) throws IOException {
        image.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_phone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        File file = new File(screen.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse(scheme + file.getPath())));
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a file from the gallery, as pickPhoto does, that isn't an image. */
    public static void pickUnreadablePhoto(Activity screen, View image) throws IOException {
        image.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_phone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(screen.getCacheDir(), "notes.png");
        Files.write(file.toPath(), "not an image".getBytes());
        ShadowBitmapFactory.setAllowInvalidImageData(false);  // it then decodes to null, as on a phone
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery" + file.getPath())));
    }

    /**
     * Taps the image and takes a photo while no storage is mounted, so the camera leaves no file
     * behind; the screen must say so and stay usable.
     */
    public static void photoWithoutStorage(Activity screen, View image) {
        image.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rv_camera).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        until(() -> dialogText().equals("图片读取失败\n"));
    }

    /**
     * Takes a photo with the camera from the image's dialog, the screen being recreated by the
     * system while the camera is open; returns the new screen once the photo is compressed.
     */
    public static <T extends Activity> T takePhotoAcrossARecreate(ActivityController<T> screen, int image) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A media store that takes the camera file's path, as it does for an app targeting 28.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        screen.get().findViewById(image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rv_camera).performClick();
        int camera = shadowOf(screen.get()).getNextStartedActivityForResult().requestCode;
        File photo = new File(shadowOf(screen.get().getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DATA));
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.recreate();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            shadowOf(screen.get()).callOnActivityResult(camera, Activity.RESULT_OK, null);
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** The gallery: answers a picked image's file path (content://gallery/path) as MediaStore does. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Another user's step of the job, as their own app sends it: logs in as them, posts the form
     * with their token to the back end, and checks that it succeeded.
     */
    public static Map<?, ?> as(String user, String path, String... fields) {
        Map<?, ?> login = post("app$login/login", "user_uname", user, "user_pwd", PASSWORD);
        String[] all = Arrays.copyOf(fields, fields.length + 2);
        all[fields.length] = "$token";
        all[fields.length + 1] = (String) ((Map<?, ?>) login.get("data")).get("$token");
        Map<?, ?> reply = post(path, all);
        assertEquals(String.valueOf(reply.get("text")), true, reply.get("success"));
        return reply;
    }

    /** Posts a form (name, value, ...) to the back end, through the same proxy setting as the app. */
    public static Map<?, ?> post(String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(App.Url + "/" + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            http.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            return new Gson().fromJson(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Another party's order steps that send a file (a sign-off photo), made through the app's own
     * OrderNet as their app would; each reply must succeed.
     */
    public static final class Party {
        private final String token;
        private CommonRet<?> ret;

        public Party(String user) {
            NetAdapter.create(LoginNet.class, this).login(user, PASSWORD);
            until(() -> ret != null);
            token = ((UserBean) ret.data).get$token();
        }

        public void call(BiConsumer<OrderNet, String> call) {
            ret = null;
            call.accept(NetAdapter.create(OrderNet.class, this), token);
            until(() -> ret != null);
            assertTrue(ret.text, ret.success);
        }

        public void login(CommonRet<UserBean> ret) {
            this.ret = ret;
        }

        public void unloadGoods(CommonRet<?> ret) {
            this.ret = ret;
        }

        public void ownerToScore(CommonRet<?> ret) {
            this.ret = ret;
        }

        public void carrierToScore(CommonRet<?> ret) {
            this.ret = ret;
        }
    }
}
