/*
 * Exercises the wallet reached from the My tab for the driver and the shipper. It covers the
 * balance overview, recharge through Alipay and WeChat, adding, editing and deleting bank
 * accounts, applying for a withdrawal, failures after Jobs.offline(), and the withdrawal,
 * account-change and score record lists. The helpers open the wallet and wait for a known balance,
 * then open a row's screen. They simulate a return to a screen by pausing and resuming it, and the
 * tests rely on that resume to reload its data. onlyRow reads a list that must hold exactly one
 * row.
 */
package renren.frame.com.yjt.common;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.MyWalletAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Wallet jobs: the overview and the screens it opens, for both roles. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    /** Logs in, opens the "my" tab's wallet row and waits for the balance. */
    private static MyWalletAct wallet(String user, String balance) {
        Activity main = Jobs.login(user);
        main.findViewById(R.id.button_my).performClick();
        Jobs.until(() -> main.findViewById(R.id.user_wallet) != null);
        main.findViewById(R.id.user_wallet).performClick();
        MyWalletAct wallet = Jobs.next(main);
        // The wait is on an exact string, so the account must hold that seeded balance, for
        // example 200.00 for the driver or 1000.00 for the shipper.
        Jobs.until(() -> Jobs.text(wallet, R.id.account).equals(balance));
        return wallet;
    }

    /** Opens a wallet row's screen. */
    private static <T extends Activity> T open(Activity from, int row) {
        from.findViewById(row).performClick();
        // The generic return lets callers assign the screen type they expect. An Activity of a
        // different type fails with ClassCastException where it is assigned to a narrower type.
        return Jobs.next(from);
    }

    /** Returns to a screen after the one it opened has closed. */
    private static void back(Activity a) {
        // Pause and then resume are called by hand so the screen's onResume runs again, as it
        // would when the screen above it closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static ListView list(Activity a) {
        return Jobs.list(a.getWindow().getDecorView());
    }

    /** Waits for a list screen's first page and returns what its only row shows, after tapping it. */
    private static String onlyRow(Activity a) {
        ListView list = list(a);
        List<String> rows = Jobs.rows(list);
        // Fails before the tap unless the list holds exactly one row, and the text returned is
        // what the row showed before the tap.
        assertEquals(1, rows.size());
        list.performItemClick(Jobs.row(list, 0), 0, 0);
        return rows.get(0);
    }

    @Test
    public void walletShowsTheAccount() {
        MyWalletAct wallet = wallet(Jobs.DRIVER, "200.00");
        assertEquals("0.00", Jobs.text(wallet, R.id.freeze_account));
        assertEquals("优秀", Jobs.text(wallet, R.id.credit));
        assertEquals("90", Jobs.text(wallet, R.id.score));
        assertEquals("司机接单数", Jobs.text(wallet, R.id.title_count));
        assertEquals("1", Jobs.text(wallet, R.id.count));
        assertEquals("认证成功", Jobs.text(wallet, R.id.approve_state));
    }

    @Test
    public void rechargeStaysUnpaidUnlessThePaymentSucceeds() {
        MyWalletAct wallet = wallet(Jobs.DRIVER, "200.00");
        Activity pay = open(wallet, R.id.rv_rechange);
        pay.findViewById(R.id.save).performClick();
        // An empty amount is rejected at once, before any payment call.
        assertTrue(Jobs.dialogText().contains("请输入充值金额"));

        // Alipay (the default) answers unpaid: the screen stays open and says nothing of success.
        type(pay, R.id.recharge_amount, "50");
        pay.findViewById(R.id.save).performClick();
        // A log under the "msp" tag marks that the Alipay call was made, and only then is the
        // screen checked as still open.
        Jobs.until(() -> !ShadowLog.getLogsForTag("msp").isEmpty());
        Jobs.until(() -> true);
        assertFalse(pay.isFinishing());
        // WeChat sends its request and closes at once; no payment is reported.
        pay.findViewById(R.id.pay_wx).performClick();
        pay.findViewById(R.id.save).performClick();
        Jobs.until(pay::isFinishing);
        // No toast has been shown in this test, so neither the Alipay nor the WeChat attempt
        // reported a payment.
        assertNull(ShadowToast.getTextOfLatestToast());

        // A paid Alipay answer closes the screen with a success message.
        Activity paid = open(wallet, R.id.rv_rechange);
        // The next Alipay call answers with resultStatus 9000, which this screen treats as paid.
        PayTask.setNextResult(Map.of("resultStatus", "9000", "result", "", "memo", ""));
        type(paid, R.id.recharge_amount, "50");
        paid.findViewById(R.id.save).performClick();
        Jobs.until(paid::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankAccountsAreAddedEditedAndDeleted() {
        MyWalletAct wallet = wallet(Jobs.DRIVER, "200.00");
        Activity bank = open(wallet, R.id.rv_cash_account);
        // The driver starts with no bank accounts.
        assertEquals(0, Jobs.rows(list(bank)).size());

        bank.findViewById(R.id.header_right_text).performClick();
        Activity add = Jobs.next(bank);
        add.findViewById(R.id.save).performClick();
        // Saving with every field empty reports the bank name and sends no request.
        assertTrue(Jobs.dialogText().contains("请输入银行名称"));
        type(add, R.id.bank_name, "中国农业银行");
        type(add, R.id.account_name, "赵师傅");
        type(add, R.id.account_number, "6228480000000005");
        add.findViewById(R.id.save).performClick();
        Jobs.until(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The account list is reloaded on resume, so the new account appears only after this step.
        back(bank);
        String row = onlyRow(bank);
        assertTrue(row, row.contains("赵师傅\n") && row.contains("中国农业银行\n") && row.contains("银行卡\n")
                && row.contains("账号:6228480000000005\n"));

        Jobs.press(Jobs.row(list(bank), 0), "修改");
        Activity edit = Jobs.next(bank);
        assertEquals("中国农业银行", Jobs.text(edit, R.id.bank_name));
        type(edit, R.id.bank_name, "中国建设银行");
        // Only the bank name changes, and the other fields keep the values loaded into the edit
        // screen.
        edit.findViewById(R.id.save).performClick();
        Jobs.until(edit::isFinishing);
        back(bank);
        assertTrue(onlyRow(bank).contains("中国建设银行\n"));

        Jobs.press(Jobs.row(list(bank), 0), "删除");
        Jobs.confirm("确定要删除吗？");
        Jobs.until(() -> Jobs.dialogText().contains("删除成功!"));
        // After the delete message the list is counted at once and must be empty.
        assertEquals(0, Jobs.rows(list(bank)).size());
    }

    @Test
    public void withdrawalIsAppliedForFromAnAccount() {
        MyWalletAct wallet = wallet(Jobs.SHIPPER, "1000.00");
        Activity apply = open(wallet, R.id.rv_apply_cash);
        apply.findViewById(R.id.save).performClick();
        assertTrue(Jobs.dialogText().contains("请选择提现账户"));

        Jobs.choose(apply, R.id.rv_cash_account, 0);
        // The chosen account shows as the holder's name followed by the account number in
        // brackets.
        assertEquals("王货主(6222020000000001)", Jobs.text(apply, R.id.cash_account));
        apply.findViewById(R.id.save).performClick();
        assertTrue(Jobs.dialogText().contains("请输入提现金额"));

        type(apply, R.id.cash_amount, "5000");
        apply.findViewById(R.id.save).performClick();
        // 5000 is more than the 1000.00 balance. The refusal comes back from the request, so it is
        // polled for.
        Jobs.until(() -> Jobs.dialogText().contains("可提现余额不足"));
        type(apply, R.id.cash_amount, "100");
        apply.findViewById(R.id.save).performClick();
        Jobs.until(apply::isFinishing);
        assertEquals("保存成功,请等待审核", ShadowToast.getTextOfLatestToast());
        back(wallet);
        // The 100 applied for shows as the frozen amount once the wallet reloads on resume.
        Jobs.until(() -> Jobs.text(wallet, R.id.freeze_account).equals("100.00"));
    }

    @Test
    public void walletScreensShowTheirFailureOffline() {
        MyWalletAct wallet = wallet(Jobs.SHIPPER, "1000.00");
        Activity apply = open(wallet, R.id.rv_apply_cash);
        Jobs.choose(apply, R.id.rv_cash_account, 0);
        type(apply, R.id.cash_amount, "100");
        // The network goes down only after the form is complete, so the save request itself fails
        // and the screen stays open.
        Jobs.offline();
        apply.findViewById(R.id.save).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("保存失败"));
        assertFalse(apply.isFinishing());

        // Each of these screens fails its first load offline.
        for (int row : new int[]{R.id.rv_apply_cash, R.id.rv_cash_record, R.id.rv_score_record}) {
            open(wallet, row);
            Jobs.until(() -> Jobs.dialogText().contains("加载失败"));
        }
        back(wallet);
        // Resuming the wallet offline makes its own reload fail as well.
        Jobs.until(() -> Jobs.dialogText().contains("加载失败"));
    }

    @Test
    public void withdrawalRecordsAreListed() {
        Activity records = open(wallet(Jobs.SHIPPER, "1000.00"), R.id.rv_cash_record);
        // A withdrawal row lists the bank, the status, the account, the amount and the time, one
        // per line.
        assertEquals("中国工商银行\n当前状态:已打款\n银行账号:6222020000000001\n提现金额:500.00\n2024-04-22 10:00:00\n",
                onlyRow(records));
    }

    @Test
    public void accountChangesAreListed() {
        Activity log = open(wallet(Jobs.SHIPPER, "1000.00"), R.id.rv_account_change);
        String row = onlyRow(log);
        assertTrue(row, row.contains("账户充值") && row.contains("1000.00") && row.contains("2024-04-20 10:00:00"));
    }

    @Test
    public void scoreChangesAreListed() {
        Activity log = open(wallet(Jobs.SHIPPER, "1000.00"), R.id.rv_score_record);
        String row = onlyRow(log);
        assertTrue(row, row.contains("完成订单") && row.contains("+5") && row.contains("2024-04-25 10:00:00"));
    }
}
