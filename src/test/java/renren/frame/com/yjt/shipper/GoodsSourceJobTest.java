/*
 * Robolectric tests of the shipper side. setUp starts the back end with Jobs.server() and logs in
 * as the shipper, leaving MainAct in main for every test. Tests reach screens through the helpers:
 * tab shows a MainAct fragment, sendGoodsForm picks a goods type and returns SendGoods2Act,
 * sendGoodsPay goes on to SendGoodsPayAct, and myGoods opens the goods-source list. On the pay
 * screen, publish (wallet, Alipay, WeChat or cash) or commit (save only) decides whether a source
 * ends up published. Offline cases call Jobs.offline() part way through a flow and check each
 * failure message.
 */
package renren.frame.com.yjt.shipper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.CallCarViewAct;
import renren.frame.com.yjt.activity.common.MapRoutePlanningAct;
import renren.frame.com.yjt.activity.common.MyWalletAct;
import renren.frame.com.yjt.activity.common.SendGoodsViewAct;
import renren.frame.com.yjt.activity.shipper.CallCar2Act;
import renren.frame.com.yjt.activity.shipper.CallCarAct;
import renren.frame.com.yjt.activity.shipper.MainAct;
import renren.frame.com.yjt.activity.shipper.MySbdGoodsSourceListAct;
import renren.frame.com.yjt.activity.shipper.SendGoods2Act;
import renren.frame.com.yjt.activity.shipper.SendGoodsAct;
import renren.frame.com.yjt.activity.shipper.SendGoodsPayAct;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.fragment.shipper.HomeFragment;
import renren.frame.com.yjt.fragment.shipper.MyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipper jobs: the home entries, sending goods, calling a car and my goods sources. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSourceJobTest {

    /**
     * The shipper's main screen, set in setUp. Every helper starts its navigation from it.
     */
    private MainAct main;

    @Before
    public void setUp() throws Exception {
        Jobs.server();
        main = (MainAct) Jobs.login(Jobs.SHIPPER);
    }

    @Test
    public void homeShowsTheBannerAndOpensSendGoodsAndCallACar() {
        // The banner text arrives after the home fragment shows, so the test waits for it. fh then
        // starts SendGoodsAct and jc starts CallCarAct, both read back from the started intents.
        View home = tab(R.id.button_home, HomeFragment.class);
        Jobs.until(() -> Jobs.text(home).contains("货主专享运费优惠"));
        home.findViewById(R.id.fh).performClick();
        assertEquals(SendGoodsAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.jc).performClick();
        assertEquals(CallCarAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendGoodsWithAPhotoIsPublishedFromTheWallet() throws Exception {
        // The goods type 建材 sets the form's fee to 50. save checks the consigner address first.
        // With both addresses, the goods name, the phone and a photo filled in, it moves on to the
        // pay screen, which shows the same 50.
        SendGoods2Act form = sendGoodsForm("建材");
        assertEquals("50", Jobs.text(form, R.id.service_fee));
        form.findViewById(R.id.save).performClick();
        assertTrue(Jobs.dialogText().contains("请输入发货地址"));
        fill(form, "水泥");
        Jobs.pickPhoto(form, form.findViewById(R.id.img_path));
        form.findViewById(R.id.save).performClick();
        SendGoodsPayAct pay = Jobs.next(form);
        assertEquals("50", Jobs.text(pay, R.id.amount));
        // Publishing with the default payment pays from the wallet. The source is listed first as
        // published with a return action, its photo path is stored under upload/, and the wallet
        // then shows 950.00 after the 50 fee.
        pay.findViewById(R.id.publish).performClick();
        Jobs.until(pay::isFinishing);
        assertEquals("提交成功,请在[我的货源]中查看", ShadowToast.getTextOfLatestToast());

        ListView list = Jobs.list(myGoods().getWindow().getDecorView());
        String row = Jobs.rows(list).get(0);
        assertTrue(row, row.contains("水泥") && row.contains("已发布") && row.contains("退回"));
        assertTrue(((SbdGoodsSourceBean) list.getAdapter().getItem(0)).getImg_path().startsWith("upload/"));
        tab(R.id.button_my, MyFragment.class).findViewById(R.id.user_wallet).performClick();
        MyWalletAct wallet = Jobs.next(main);
        Jobs.until(() -> Jobs.text(wallet.getWindow().getDecorView()).contains("950.00"));
    }

    @Test
    public void sendGoodsSavedOnlyStaysUnpublished() {
        SendGoodsPayAct pay = sendGoodsPay();
        // commit on the pay screen only saves, so the source is listed unpublished with edit and
        // publish actions.
        pay.findViewById(R.id.commit).performClick();
        Jobs.until(pay::isFinishing);
        assertEquals("保存成功,请在[我的货源]中查看", ShadowToast.getTextOfLatestToast());
        String row = Jobs.rows(Jobs.list(myGoods().getWindow().getDecorView())).get(0);
        assertTrue(row, row.contains("纸箱") && row.contains("未发布") && row.contains("修改") && row.contains("发布"));
    }

    @Test
    public void alipayAndWeChatLeaveTheGoodsSourceUnpaid() {
        SendGoodsPayAct pay = sendGoodsPay();
        pay.findViewById(R.id.pay_alipay).performClick();
        pay.findViewById(R.id.publish).performClick();
        // With Alipay chosen, publish starts the payment call, and log output under the msp tag is
        // taken as the sign that the call was made. No payment completes, so the screen stays open
        // and no success toast appears.
        Jobs.until(() -> !ShadowLog.getLogsForTag("msp").isEmpty());
        // Jobs.until with an always-true condition gives pending callbacks a turn before the
        // checks below.
        Jobs.until(() -> true);
        assertFalse(pay.isFinishing());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // Publishing with WeChat finishes the screen without paying. The two attempts left two
        // unpublished sources at the top of the list, next to the two starting ones, which gives
        // four rows.
        pay.findViewById(R.id.pay_wx).performClick();
        pay.findViewById(R.id.publish).performClick();
        Jobs.until(pay::isFinishing);
        ListView list = Jobs.list(myGoods().getWindow().getDecorView());
        assertEquals(4, Jobs.rows(list).size());
        for (int i = 0; i < 2; i++) assertTrue(Jobs.rows(list).get(i).contains("未发布"));
    }

    @Test
    public void callACarIsPublishedForCash() {
        // Calling a car starts from the jc entry. The type grid loads from the back end, 小面包车 sets
        // a fee of 30, fill is given no goods name, and paying in cash publishes the source with
        // the car type in its row.
        tab(R.id.button_home, HomeFragment.class).findViewById(R.id.jc).performClick();
        CallCarAct types = Jobs.next(main);
        AdapterView<?> grid = (AdapterView<?>) types.findViewById(R.id.common_list);
        Jobs.until(() -> grid.getAdapter().getCount() > 0);
        Jobs.item(grid, "小面包车");
        CallCar2Act form = Jobs.next(types);
        assertEquals("30", Jobs.text(form, R.id.service_fee));
        fill(form, null);
        form.findViewById(R.id.save).performClick();
        SendGoodsPayAct pay = Jobs.next(form);
        assertEquals("我要叫车", Jobs.text(pay, R.id.header_text));
        pay.findViewById(R.id.pay_cash).performClick();
        pay.findViewById(R.id.publish).performClick();
        Jobs.until(pay::isFinishing);
        assertEquals("提交成功,请在[我的货源]中查看", ShadowToast.getTextOfLatestToast());
        String row = Jobs.rows(Jobs.list(myGoods().getWindow().getDecorView())).get(0);
        assertTrue(row, row.contains("叫车业务(小面包车)") && row.contains("已发布"));
    }

    @Test
    public void myGoodsSourcesArePublishedAndReturned() {
        MySbdGoodsSourceListAct mine = myGoods();
        View root = mine.getWindow().getDecorView();
        // The list starts with HY0001 published and HY0002 unpublished. HY0002 is published and
        // HY0001 is returned, each after confirmation, and each row is looked up again after its
        // action.
        Jobs.press(Jobs.row(Jobs.list(root), "HY0002"), "发布");
        Jobs.confirm("确定要发布货源吗？");
        Jobs.until(() -> Jobs.dialogText().contains("发布成功!"));
        assertTrue(Jobs.text(Jobs.row(Jobs.list(root), "HY0002")).contains("已发布"));

        Jobs.press(Jobs.row(Jobs.list(root), "HY0001"), "退回");
        Jobs.confirm("确定要退回货源吗？");
        Jobs.until(() -> Jobs.dialogText().contains("退回成功!"));
        assertTrue(Jobs.text(Jobs.row(Jobs.list(root), "HY0001")).contains("未发布"));
    }

    @Test
    public void myGoodsSourceIsEdited() {
        MySbdGoodsSourceListAct mine = myGoods();
        // Editing HY0002 opens CallCar2Act with its stored address. The new consigner phone, saved
        // through the pay screen's commit, updates the existing row, so the list still holds two
        // rows.
        Jobs.press(Jobs.row(Jobs.list(mine.getWindow().getDecorView()), "HY0002"), "修改");
        Jobs.until(() -> shadowOf(mine).peekNextStartedActivity() != null);
        CallCar2Act form = Jobs.next(mine);
        assertEquals("龙港市人民路8号", Jobs.text(form, R.id.consinger_address));
        ((TextView) form.findViewById(R.id.consigner_phone)).setText("13900000005");
        form.findViewById(R.id.save).performClick();
        SendGoodsPayAct pay = Jobs.next(form);
        pay.findViewById(R.id.commit).performClick();
        Jobs.until(pay::isFinishing);
        ListView list = Jobs.list(myGoods().getWindow().getDecorView());
        assertEquals(2, Jobs.rows(list).size());
        assertTrue(Jobs.text(Jobs.row(list, "HY0002")).contains("13900000005"));
    }

    @Test
    public void myGoodsSourcesAreSearchedViewedMappedAndDeleted() {
        MySbdGoodsSourceListAct mine = myGoods();
        View root = mine.getWindow().getDecorView();
        // Searching for number HY0001 narrows the list to one row. That row opens
        // SendGoodsViewAct, and its map button starts MapRoutePlanningAct with lat1 set to 27.513.
        mine.findViewById(R.id.search).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((TextView) search.findViewById(R.id.source_no)).setText("HY0001");
        search.findViewById(R.id.search_commit).performClick();
        ListView list = Jobs.list(root);
        assertEquals(1, Jobs.rows(list).size());
        Jobs.item(list, "HY0001");
        Intent view = shadowOf(mine).getNextStartedActivity();
        assertEquals(SendGoodsViewAct.class.getName(), view.getComponent().getClassName());
        Jobs.row(list, 0).findViewById(R.id.map).performClick();
        Intent map = shadowOf(mine).getNextStartedActivity();
        assertEquals(MapRoutePlanningAct.class.getName(), map.getComponent().getClassName());
        assertEquals(27.513, map.getDoubleExtra("lat1", 0), 1e-9);

        // Reset clears the search so both rows come back. HY0002 opens CallCarViewAct, its map
        // button reports that no route exists, and after HY0002 is deleted HY0001 is the only row.
        mine.findViewById(R.id.search).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reset_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.search_commit).performClick();
        list = Jobs.list(root);
        Jobs.item(list, "HY0002");
        assertEquals(CallCarViewAct.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        Jobs.row(list, "HY0002").findViewById(R.id.map).performClick();
        assertTrue(Jobs.dialogText().contains("路线不存在"));
        Jobs.press(Jobs.row(list, "HY0002"), "删除");
        Jobs.confirm("确定要删除吗？");
        Jobs.until(() -> Jobs.dialogText().contains("删除成功!"));
        list = Jobs.list(root);
        assertEquals(1, Jobs.rows(list).size());
        assertTrue(Jobs.rows(list).get(0).contains("HY0001"));
    }

    @Test
    public void goodsSourcesOfflineShowEachFailure() {
        SendGoodsPayAct pay = sendGoodsPay();
        pay.findViewById(R.id.pay_alipay).performClick();
        pay.findViewById(R.id.publish).performClick();
        Jobs.offline();  // the save already sent goes through; the Alipay request after it fails
        Jobs.until(() -> Jobs.dialogText().contains("支付失败"));
        // After the payment failure, the same pay screen's commit and then a fresh list load each
        // report their own failure while offline.
        pay.findViewById(R.id.commit).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("保存失败"));
        myGoods();
        Jobs.until(() -> Jobs.dialogText().contains("加载失败"));
    }

    @Test
    public void photosThatCantBeReadAreReportedAndACameraPhotoSurvivesARecreate() throws Exception {
        // An unreadable photo is reported on both the send-goods form and the call-car form. This
        // CallCar2Act is built directly with optFlag add and fee 30, so its controller can be used
        // to recreate it.
        SendGoods2Act goods = sendGoodsForm("建材");
        Jobs.pickUnreadablePhoto(goods, goods.findViewById(R.id.img_path));
        Jobs.until(() -> Jobs.dialogText().contains("图片读取失败"));
        ActivityController<CallCar2Act> screen = Robolectric.buildActivity(CallCar2Act.class,
                new Intent().putExtra("optFlag", "add").putExtra("fee", "30")).setup();
        Jobs.pickUnreadablePhoto(screen.get(), screen.get().findViewById(R.id.img_path));
        Jobs.until(() -> Jobs.dialogText().contains("图片读取失败"));

        // The form returned after recreation still holds the camera photo, and the pay screen
        // receives it as bytes in the img extra. The final save, made offline, then fails.
        CallCar2Act form = Jobs.takePhotoAcrossARecreate(screen, R.id.img_path);
        fill(form, null);
        form.findViewById(R.id.save).performClick();
        SendGoodsPayAct pay = Jobs.next(form);
        assertNotNull(pay.getIntent().getByteArrayExtra("img"));
        Jobs.offline();
        pay.findViewById(R.id.commit).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("保存失败"));
    }

    /** Shows the main screen's tab and returns its fragment's view. */
    private View tab(int button, Class<? extends Fragment> type) {
        main.findViewById(button).performClick();
        // Lets the fragment change from the click run before the fragment is looked up by type.
        Jobs.until(() -> true);
        return Jobs.fragment(main, type).getView();
    }

    /**
     * Opens my goods sources from the My tab and returns the started list activity; tests read its
     * rows from the decor view.
     */
    private MySbdGoodsSourceListAct myGoods() {
        tab(R.id.button_my, MyFragment.class).findViewById(R.id.user_goods).performClick();
        MySbdGoodsSourceListAct mine = Jobs.next(main);
        // The first page is in before any search, so its reply can't land after the search's.
        Jobs.list(mine.getWindow().getDecorView());
        return mine;
    }

    /**
     * The type grid is filled from the back end, so the test waits for items before picking one.
     * Picking a type finishes SendGoodsAct and starts SendGoods2Act, which is returned.
     */
    private SendGoods2Act sendGoodsForm(String type) {
        tab(R.id.button_home, HomeFragment.class).findViewById(R.id.fh).performClick();
        SendGoodsAct types = Jobs.next(main);
        AdapterView<?> grid = (AdapterView<?>) types.findViewById(R.id.common_list);
        Jobs.until(() -> grid.getAdapter().getCount() > 0);
        Jobs.item(grid, type);
        assertTrue(types.isFinishing());
        return Jobs.next(types);
    }

    private SendGoodsPayAct sendGoodsPay() {
        SendGoods2Act form = sendGoodsForm("日用百货");
        fill(form, "纸箱");
        form.findViewById(R.id.save).performClick();
        return Jobs.next(form);
    }

    /** Picks both addresses on the map and types the goods name (if any) and the consignee phone. */
    private static void fill(Activity form, String goods) {
        // Both addresses are picked with their coordinates. goods is null on the call-car forms,
        // where no goods name is typed.
        Jobs.pickAddress(form, R.id.rv_consigner_address, "龙港市世纪大道1号", 27.51, 120.55);
        Jobs.pickAddress(form, R.id.rv_consignee_address, "温州市鹿城区车站大道2号", 28.0, 120.65);
        if (goods != null) ((TextView) form.findViewById(R.id.goods_name)).setText(goods);
        ((TextView) form.findViewById(R.id.consignee_phone)).setText("13900000009");
    }
}
