package renren.frame.com.yjt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import renren.frame.com.yjt.urgency.activity.EmerLoginAct;
import renren.frame.com.yjt.utils.SPUtils;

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

    /** Starts the back-end stand-in with fresh tables and points the JVM's HTTP at it. */
    public static void server() throws Exception {
        int port = server.Server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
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
}
