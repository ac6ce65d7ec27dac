/*
 * Robolectric tests that walk the app's paying screens (course purchase with study coins, coin
 * recharge, VIP, cart orders, coupons and order lists) against an in-process backend store. Each
 * test signs in, clicks through activities, and checks shown texts, toasts and started intents,
 * then reads or edits store rows (users, orders, userCoupons, cartItems) to set up or verify
 * state. The payment tests check that a cancelled or client-reported payment leaves the order at
 * status "0", and that only providerPaid with the order number credits coins, VIP or a paid
 * course. The private helpers at the end share sign-in, order building and dialog confirming.
 */
package com.selritor;

import static com.selritor.App.all;
import static com.selritor.App.click;
import static com.selritor.App.providerPaid;
import static com.selritor.App.text;
import static com.selritor.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selritor.dialog.VipDialog;
import com.selritor.person.activity.CoursesInOrderActivity;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.activity.PayThePreferentialActivity;
import com.selritor.study.activity.PaymentOrderActivity;
import com.selritor.study.activity.PaymentOrderTwoActivity;
import com.selritor.study.grade.activity.VipOpenActivity;
import com.selritor.study.grade.activity.XuexibigoumaiActivity;
import com.selritor.utils.ApplicationUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * J12-J17: buying a course with study coins, recharging coins and opening VIP (paid only by the provider's
 * notice, which only a test sends), the course cart and course orders, my courses, coupons.
 */
@Config(qualifiers = "w360dp-h780dp")
public class PayingJobsTest extends AppTest {
    /**
     * Handle to the backend's store, taken afresh before every test and used by the helpers user
     * and lastOrder.
     */
    private Store store;

    @Before
    public void keepStore() throws Exception {
        store = App.backend().store();
    }

    @Test
    public void buyACourseWithStudyCoins() throws Exception {
        App.signIn();
        // Ten coins is below the course price of 29, so the first purchase attempt must fail with
        // the insufficient-coins toast.
        user().addProperty("coins", 10);
        Activity course = App.open(new Intent(ApplicationUtil.context, CourseDetailsActivityNew.class).putExtra("id", "1"));
        assertTrue(App.waitFor(() -> course.findViewById(R.id.tv_pay) != null));
        Activity buy = App.clickOpen(course, R.id.tv_pay);
        assertTrue(App.waitFor(() -> text(buy, R.id.tv_balance).equals("余额：10")));
        assertEquals("29.0 币", text(buy, R.id.tv_shifu));
        click(buy, R.id.tv_stuffbuy);
        assertEquals("学习币不足", ShadowToast.getTextOfLatestToast());
        click(buy, R.id.tv_chongzhi);
        // The recharge button only starts an intent; App.next returns it so the target class can
        // be checked without opening that screen.
        assertEquals(XuexibigoumaiActivity.class.getName(), App.next(buy).getComponent().getClassName());

        // Raising the balance in the store, then reopening the buy screen, shows that the balance
        // is read again from the backend: 50 - 29 leaves the 21 checked at the end.
        user().addProperty("coins", 50);
        Activity again = App.clickOpen(course, R.id.tv_pay);
        assertTrue(App.waitFor(() -> text(again, R.id.tv_balance).equals("余额：50")));
        click(again, R.id.tv_stuffbuy);
        assertTrue(App.waitFor(again::isFinishing));
        assertTrue(ShadowToast.showedToast("购买成功"));
        // A bought course hides its bottom buy bar on the still-open course screen.
        assertEquals(View.GONE, course.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(ApplicationUtil.isBuy);
        assertEquals(21.0, user().get("coins").getAsDouble(), 0);
    }

    @Test
    public void rechargeIsPaidOnlyByTheProvidersNotice() throws Exception {
        MainActivity home = person();
        assertTrue(App.waitFor(() -> text(home, R.id.tv_learning_c).equals("当前剩余：0币")));
        Activity pay = App.clickOpen(home, R.id.btn_learning_charge);
        // The single row is the user's one coupon; clicking it below applies it to the recharge.
        assertTrue(App.waitFor(() -> all(pay, R.id.tv_code_cost).size() == 1));
        assertEquals("提示：冲50币送5币、冲100币送15币、冲200币送40币", text(pay, R.id.tv_prompt));
        ((EditText) pay.findViewById(R.id.ed_price)).setText("100");
        ((RecyclerView) pay.findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        // Entering 100 with the 5-yuan coupon selected gives 100 - 5 = 95 to pay.
        assertEquals("实付：¥95.0", text(pay, R.id.tv_real_pay));
        click(pay, R.id.ll_zhifubao);
        click(pay, R.id.tv_buy);
        // The stubbed Alipay task reports a cancel by default, yet the order has already been
        // written to the store.
        assertTrue(App.waitFor(() -> "您已经取消支付".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject order = lastOrder();
        assertEquals("0", Store.str(order, "status"));
        assertEquals("95", Store.str(order, "amount"));
        // A cancelled payment credits nothing, so the user row still has no coins property.
        assertFalse(user().has("coins"));

        // Sends the provider's paid notice for this order number, the step that actually settles
        // it.
        providerPaid(Store.str(order, "orderNum"));
        MainActivity later = person();
        // 100 coins plus the 15 bonus from the prompt's 100-coin tier gives 115.
        assertTrue(App.waitFor(() -> text(later, R.id.tv_learning_c).equals("当前剩余：115币")));
        // The coupon is marked used only once the order is paid, not when it is placed.
        assertEquals("1", Store.str(store.get("userCoupons", 1), "status"));
    }

    @Test
    public void openVipFromTheRechargeOffer() throws Exception {
        MainActivity home = person();
        Activity charge = App.clickOpen(home, R.id.btn_learning_charge);
        // Opening the recharge screen pops the VIP offer dialog on its own.
        assertTrue(App.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VipDialog));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("立即开通 ¥68", ((TextView) offer.findViewById(R.id.tv_new_price)).getText().toString());
        offer.findViewById(R.id.ll_open_vip).performClick();
        // The dialog's open button starts the VIP screen from the recharge screen; the test opens
        // that intent itself.
        Activity vip = App.open(App.next(charge));
        assertTrue(vip instanceof VipOpenActivity);
        assertEquals("支付金额  ¥68", text(vip, R.id.tv_vip_price));
        click(vip, R.id.ll_zhifubao);
        click(vip, R.id.tv_buy);
        assertTrue(App.waitFor(() -> "您已经取消支付".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject order = lastOrder();
        assertEquals("vip", Store.str(order, "kind"));
        assertEquals("0", Store.str(order, "status"));

        providerPaid(Store.str(order, "orderNum"));
        MainActivity later = person();
        // The VIP badge on the person page appears only after the provider notice.
        assertTrue(App.waitFor(() -> later.findViewById(R.id.iv_vip_out).getVisibility() == View.VISIBLE));
    }

    @Test
    public void courseCartToOrderAndPayment() throws Exception {
        MainActivity home = person();
        Activity cart = App.clickOpen(home, R.id.rel_gouwu);
        // The cart holds two course items; selecting all totals 30.00.
        assertTrue(App.waitFor(() -> all(cart, R.id.tv_title).size() == 2));
        click(cart, R.id.ll_select);
        assertEquals("¥30.00", text(cart, R.id.tv_money));
        Activity sure = App.clickOpen(cart, R.id.tv_jiesuan);
        assertTrue(App.waitFor(() -> text(sure, R.id.tv_card_voucher_title).equals("去选择优惠券")));
        Intent pick = clickNext(sure, R.id.ll_card_voucher);
        Activity coupons = App.open(pick);
        assertTrue(coupons instanceof PayThePreferentialActivity);
        assertTrue(App.waitFor(() -> all(coupons, R.id.ll_item).size() == 1));
        all(coupons, R.id.ll_item).get(0).performClick();
        // Robolectric does not pass activity results between screens by itself, so the coupon
        // screen's result is fed into the order screen by hand.
        shadowOf(sure).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // 30.00 minus the 5-yuan coupon leaves 25.00.
        assertEquals("¥ 25.00", text(sure, R.id.tv_real_pay));
        Activity pay = App.clickOpen(sure, R.id.id_commit);
        assertTrue(pay instanceof PaymentOrderTwoActivity);
        assertEquals("¥ 25.00", text(pay, R.id.id_money));
        // Paying needs a confirming dialog, which confirm answers.
        confirm(pay, R.id.ll_pay);
        assertTrue(App.waitFor(() -> "您已经取消支付".equals(ShadowToast.getTextOfLatestToast())));
        // Placing the order empties the cart even though the payment was then cancelled.
        assertTrue(store.all("cartItems").isEmpty());

        Activity orders = App.clickOpen(home, R.id.rel_courses_in_order);
        // The order placed above is listed as unpaid with its coupon code.
        assertTrue(App.waitFor(() -> text(orders, R.id.tv_order_type).equals("未支付")));
        assertEquals("STUDY5", text(orders, R.id.tv_coupons_code));
        // Paying again from the list goes through the order details screen to a different payment
        // screen than the first attempt.
        Activity again = App.clickOpen(App.clickOpen(orders, R.id.tv_pay), R.id.id_commit);
        assertTrue(again instanceof PaymentOrderActivity);
        confirm(again, R.id.ll_pay);
        assertTrue(App.waitFor(again::isFinishing));
        JsonObject order = lastOrder();
        assertEquals("0", Store.str(order, "status"));

        providerPaid(Store.str(order, "orderNum"));
        // A fresh order list is opened so the status is loaded again after the notice.
        Activity paid = App.open(new Intent(home, CoursesInOrderActivity.class));
        assertTrue(App.waitFor(() -> text(paid, R.id.tv_order_type).equals("支付成功")));
        assertEquals("1", Store.str(store.get("userCoupons", 1), "status"));
    }

    @Test
    public void fullCutCouponsListTheFullCutOnes() throws Exception {
        // A copy of coupon 1 without its id, stored as a further row, made a full-cut coupon whose
        // price limit of 30 the cart total meets.
        JsonObject fullCut = store.get("userCoupons", 1).deepCopy();
        fullCut.remove("id");
        fullCut.addProperty("code", "MJ30OFF5");
        fullCut.addProperty("type", "1");
        fullCut.addProperty("priceLimit", "30");
        store.add("userCoupons", fullCut);
        Activity cart = App.clickOpen(person(), R.id.rel_gouwu);
        assertTrue(App.waitFor(() -> all(cart, R.id.tv_title).size() == 2));
        click(cart, R.id.ll_select);
        Activity sure = App.clickOpen(cart, R.id.tv_jiesuan);
        Intent pick = clickNext(sure, R.id.ll_full_cut_coupons);
        Activity coupons = App.open(pick);
        assertTrue(App.waitFor(() -> all(coupons, R.id.ll_item).size() == 1)); // STUDY5 is no full-cut coupon
        all(coupons, R.id.ll_item).get(0).performClick();
        shadowOf(sure).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // The copy keeps coupon 1's 5-yuan value, so 30.00 - 5 = 25.00.
        assertEquals("¥ 25.00", text(sure, R.id.tv_real_pay));
    }

    @Test
    public void myCoursesOpenEachCourse() throws Exception {
        // A paid courseware order made just now, which the my-courses list reads to show course 1.
        JsonObject bought = order("courseware", "1", 0);
        bought.addProperty("coursewareId", "1");
        bought.addProperty("payTime", System.currentTimeMillis());
        store.add("orders", bought);
        Activity mine = App.clickOpen(person(), R.id.rel_i_of_course);
        assertTrue(App.waitFor(() -> texts(mine, R.id.tv_cateName).equals(Arrays.asList("四年级/信息技术"))));
        assertEquals("[一年级, 二年级, 三年级, 四年级, 五年级, 六年级, 趣味电路]", texts(mine, R.id.tv_name).toString());
        assertEquals("29币", text(mine, R.id.tv_price));
        // Clicking the course row starts the course details screen for id "1".
        Intent course = clickNext(mine, R.id.ll_item);
        assertEquals(CourseDetailsActivityNew.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("id"));
    }

    @Test
    public void couponsListAndRedeemACode() throws Exception {
        MainActivity home = person();
        Activity coupons = App.clickOpen(home, R.id.rel_card_voucher);
        assertTrue(App.waitFor(() -> all(coupons, R.id.tv_code_cost).size() == 1));
        assertEquals("5元", text(coupons, R.id.tv_code_cost));
        click(coupons, R.id.tv_cash_coupon);
        // Pairs of typed code and expected toast; order matters, since the second NEWUSER10 must
        // report the code as already redeemed.
        String[][] tries = {{"", "兑换码不能为空"}, {"WRONG1", "兑换码不存在"}, {"NEWUSER10", "操作成功！"},
                {"NEWUSER10", "该兑换码已兑换"}};
        for (String[] t : tries) {
            ((EditText) coupons.findViewById(R.id.ed_conversion_code)).setText(t[0]);
            click(coupons, R.id.tv_ok);
            assertTrue(t[1], App.waitFor(() -> t[1].equals(ShadowToast.getTextOfLatestToast())));
        }
        Activity again = App.clickOpen(home, R.id.rel_card_voucher);
        // The redeemed code adds a second coupon to the original one.
        assertTrue(App.waitFor(() -> all(again, R.id.tv_code_cost).size() == 2));
        // Building the activity through its full lifecycle and recreating it checks that the
        // restored list is not filled twice.
        Activity turned = Robolectric.buildActivity(again.getClass(), again.getIntent()).setup().recreate().get();
        assertTrue(App.waitFor(() -> all(turned, R.id.tv_code_cost).size() == 2)); // recreated, the list shows once
    }

    @Test
    public void couponsComePageByPage() throws Exception {
        // The existing coupon plus 24 copies makes 25, one full page of 20 and a second of 5.
        for (int i = 0; i < 24; i++) { // 25 coupons: pages of 20 and 5
            JsonObject m = store.get("userCoupons", "1").deepCopy();
            m.remove("id");
            store.add("userCoupons", m);
        }
        Activity coupons = App.clickOpen(person(), R.id.rel_card_voucher);
        XRecyclerView rows = coupons.findViewById(R.id.XRecyclerView);
        int chrome = 2; // the refresh header and the load-more footer
        // 20 rows of the first page plus header and footer give 22 adapter items.
        assertTrue(App.waitFor(() -> rows.getAdapter().getItemCount() == chrome + 20));
        App.scrollToEnd(rows);
        assertTrue(App.waitFor(() -> rows.getAdapter().getItemCount() > chrome + 20));
        // 2 + 25 = 27 shows the second page appended only its 5 rows.
        assertEquals(chrome + 25, rows.getAdapter().getItemCount()); // the first page not again
    }

    @Test
    public void nothingButTheProvidersNoticePays() throws Exception {
        Activity pay = App.clickOpen(person(), R.id.btn_learning_charge);
        // Without choosing Alipay the recharge tries WeChat, which the test device lacks; the
        // order is still created unpaid.
        click(pay, R.id.tv_buy);
        assertTrue(App.waitFor(() -> "您未安装微信app".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", Store.str(lastOrder(), "status"));

        // Makes the stubbed Alipay task report success for the next payment.
        PayTask.setNextPaymentPaid();
        click(pay, R.id.ll_zhifubao);
        click(pay, R.id.tv_buy);
        assertTrue(App.waitFor(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast())));
        // A success reported by the client leaves the order unpaid and credits no coins.
        assertEquals("0", Store.str(lastOrder(), "status"));
        assertFalse(user().has("coins"));
    }

    @Test
    public void unpaidCourseOrdersAreCancelledByHandOrAfterADay() throws Exception {
        store.add("orders", order("course", "0", 0));
        // This second order is 25 hours old, past one day.
        store.add("orders", order("course", "0", 25 * 3600 * 1000L));
        Activity orders = App.clickOpen(person(), R.id.rel_courses_in_order);
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).equals(Arrays.asList("已取消", "未支付"))));
        // Loading the list cancels the day-old unpaid order, which is store row 2 and is listed
        // first.
        assertEquals("-1", Store.str(store.get("orders", 2), "status"));
        all(orders, R.id.tv_cancel_order).get(0).performClick();
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).equals(Arrays.asList("已取消", "已取消"))));
        assertEquals("取消订单成功！", ShadowToast.getTextOfLatestToast());
        // The remaining order is cancelled by hand through its cancel button.
        assertEquals("-1", Store.str(store.get("orders", 1), "status"));
    }

    /**
     * Signs in and switches to the person tab, where most of the entry buttons live.
     */
    private static MainActivity person() throws Exception {
        MainActivity home = App.signIn();
        click(home, R.id.rb_person);
        return home;
    }

    private JsonObject user() {
        // Row 1 of users, the account the tests sign in with.
        return store.get("users", 1);
    }

    /** An order of user 1 for topic 2 made that long ago. */
    private static JsonObject order(String kind, String status, long age) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", 1);
        // nanoTime keeps order numbers distinct when several orders are built in one test.
        o.addProperty("orderNum", "T" + System.nanoTime());
        o.addProperty("kind", kind);
        o.addProperty("amount", 29);
        o.addProperty("status", status);
        o.addProperty("topicIds", "2");
        o.addProperty("videoQty", 2);
        // createTime is moved back by age milliseconds, so age 0 means made now.
        o.addProperty("createTime", System.currentTimeMillis() - age);
        return o;
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = store.all("orders");
        // The test takes the last row of orders as the order the screen just placed.
        return orders.get(orders.size() - 1);
    }

    /** Clicks the view and confirms the dialog it shows. */
    private static void confirm(Activity a, int id) throws InterruptedException {
        click(a, id);
        // Waits until the confirm dialog is both created and showing before its OK button is
        // clicked.
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Clicks the view and returns the intent it started, without opening the next screen; callers
     * open it with App.open when they need it.
     */
    private static Intent clickNext(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        return App.next(a);
    }

}
