/*
 * Drives the material shop against the backend's store: browsing bags by type, the cart, buying
 * with a new or saved address, and the material order list with paying, cancelling, receipt and
 * review. Each test takes the store with its data put back in @Before, may seed orders, cart lines
 * or addresses, signs in and opens the Materials tab through materials(), then moves between
 * screens with clickNext and App.open. Where the app would get a result back from a finished
 * screen, the test hands it over by hand. Payments end in the SDK's cancel unless
 * PayTask.setNextPaymentPaid is called, and a stored order stays unpaid after the app's own
 * success until providerPaid sends the notice. Assertions compare shown texts with the store's
 * records.
 */
package com.selritor;

import static com.selritor.App.PNG;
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
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.alipay.sdk.app.PayTask;
import com.always.library.pullrecyclerview.PullRecyclerView;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.fragment.MaterialsFragmentNew;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.study.grade.activity.MyOrderNewActivity;
import com.selritor.study.grade.activity.StuffBuyActivity;
import com.selritor.study.grade.activity.StuffBuyNewActivity;
import com.selritor.study.grade.activity.StuffInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/** J38-J41: the material shop: browse bags, the cart, buying with an address, material orders. */
@Config(qualifiers = "w360dp-h1600dp")
public class MaterialsJobsTest extends AppTest {
    /**
     * The backend's data for this test; tests edit it before signing in and read it back to check
     * what the app sent.
     */
    private Store store;

    @Before
    public void keepStore() throws Exception {
        // App.backend() puts the data back, so each test starts from the data file's bags, orders
        // and addresses.
        store = App.backend().store();
    }

    @Test
    public void browseBagsByTypeToTheirDetail() throws Exception {
        MainActivity home = materials();
        // Three bags in the order the server lists them, polled because the list loads after the
        // tab opens.
        assertTrue(App.waitFor(() -> bags(home).equals(Arrays.asList("阳台种植包", "剪纸工具包", "电路实验包"))));
        click(home, R.id.ll_subjects);
        // The type filter opens in a popup window, and its four rows come from a request, hence
        // the two waits.
        App.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        App.waitFor(() -> all(popup, R.id.ll_item).size() == 4);
        // Row 1 picks a type that holds only the circuit bag.
        all(popup, R.id.ll_item).get(1).performClick();
        assertTrue(App.waitFor(() -> bags(home).equals(Arrays.asList("电路实验包"))));
        all(home.findViewById(R.id.pull_recyclerview), R.id.ll_item).get(0).performClick();
        Intent detail = App.next(home);
        // The detail screen gets the bag id as a string extra; bag 1 is the circuit bag that the
        // orders below also use.
        assertEquals("1", detail.getStringExtra("materialBagId"));
        Activity info = App.open(detail);
        // Reviews and the name are polled together so that neither is read before its reply.
        assertTrue(App.waitFor(() -> texts(info, R.id.tv_name_special).equals(Arrays.asList("小红", "王老师")) && "电路实验包".equals(text(info, R.id.tv_name))));
        assertEquals("运费价格：8.0元", text(info, R.id.tv_bottom_content));
        assertEquals(Arrays.asList("标准版", "豪华版"), texts(info, R.id.mTextView));
        assertEquals("¥ 49.0", text(info, R.id.tv_price));
        // Two increments from 1 give a quantity of 3.
        click(info, R.id.tv_add_num);
        click(info, R.id.tv_add_num);
        assertEquals("3", text(info, R.id.tv_num_stuff_info));
        ((View) all(info, R.id.mTextView).get(1).getParent()).performClick();
        assertEquals("¥ 207.0", text(info, R.id.tv_price));
        assertEquals("79.0 ¥ 69.0 送课程币5个", text(info, R.id.tv_old_price) + " " + text(info, R.id.tv_new_price) + " " + text(info, R.id.tv_top_content).trim());
        // The first picture grid holds the bag's images; its first child opens the image viewer
        // with the full list.
        ViewGroup pictures = (ViewGroup) all(info, R.id.mMultiImageView).get(0);
        pictures.getChildAt(0).performClick();
        Intent viewer = App.next(info);
        assertEquals(Msg_InfoActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringArrayListExtra("data").get(0).endsWith("/files/cover1.png"));
    }

    @Test
    public void cartChangeQuantityAndAttributeDeleteAndCheckOut() throws Exception {
        MainActivity home = materials();
        assertTrue(App.waitFor(() -> bags(home).size() == 3));
        // Adds bag rows 2 and 0 to the cart; the toast is reset between them so the second wait
        // cannot pass on the first toast.
        for (int row : new int[]{2, 0}) {
            Activity info = App.open(clickNext(all(home.findViewById(R.id.pull_recyclerview), R.id.ll_item).get(row)));
            assertTrue(App.waitFor(() -> text(info, R.id.tv_price).startsWith("¥")));
            click(info, R.id.tv_shopping_card);
            assertTrue(App.waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast())));
            ShadowToast.reset();
        }
        Activity cart = App.clickOpen(home, R.id.tv_shopping);
        assertTrue(App.waitFor(() -> texts(cart, R.id.tv_title).equals(Arrays.asList("阳台种植包", "电路实验包"))));
        View list = cart.findViewById(R.id.XRecyclerView);
        // The second cart line goes from a quantity of 1 to 2.
        all(list, R.id.tv_add_num).get(1).performClick();
        assertTrue(App.waitFor(() -> texts(cart, R.id.tv_num_stuff_info).equals(Arrays.asList("1", "2"))));
        // Picking the second item in that line's attribute dialog turns it into the deluxe
        // version: 2 × 69 = 138, while the first line stays at 35.
        all(list, R.id.mTextView).get(1).performClick();
        ViewGroup attrs = ShadowDialog.getLatestDialog().findViewById(R.id.utils_goods_attr_list);
        attrs.getChildAt(1).performClick();
        assertTrue(App.waitFor(() -> texts(cart, R.id.mTextView).equals(Arrays.asList("标准版", "豪华版"))));
        assertEquals(Arrays.asList("￥35.0", "￥138.0"), texts(cart, R.id.tv_courses_money));

        // Row 0 is selected, edit mode is switched on, and the bottom button then deletes instead
        // of checking out.
        all(list, R.id.img_select).get(0).performClick();
        click(cart, R.id.tv_ll_right_tv);
        click(cart, R.id.tv_jiesuan);
        assertTrue(App.waitFor(() -> texts(cart, R.id.tv_title).equals(Arrays.asList("电路实验包"))));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Leaving edit mode turns the bottom button back to checkout; with only the circuit bag
        // left and selected, the total is 138.
        click(cart, R.id.tv_ll_right_tv);
        all(list, R.id.img_select).get(0).performClick();
        assertEquals("合计：¥138.0", text(cart, R.id.tv_all_price));
        // Checkout creates the order on the server, empties the cart and starts the payment screen
        // with the new order's id.
        Intent buy = clickNext(cart.findViewById(R.id.tv_jiesuan));
        assertTrue(App.waitFor(() -> texts(cart, R.id.tv_title).isEmpty()));
        JsonObject order = lastOrder();
        assertEquals(order.get("id").getAsInt(), buy.getIntExtra("orderId", 0));
        assertTrue(store.all("materialBagCars").isEmpty());
        Activity pay = App.open(buy);
        assertTrue(App.waitFor(() -> text(pay, R.id.tv_content).equals("电路实验包")));
        // The cart path shows a freight of 0 here, while the buy-now path below shows 8.
        assertEquals("豪华版 x2 ¥ 138 运费：0", text(pay, R.id.mTextView) + " " + text(pay, R.id.tv_num) + " "
                + text(pay, R.id.tv_price1) + " " + text(pay, R.id.tv_freightPrice));
    }

    @Test
    public void aSecondCartPageComesBelowTheFirst() throws Exception {
        // 101 cart lines for bag 1's first attribute: a first page of 100 and a second page of 1.
        for (int i = 0; i < 101; i++) {
            JsonObject line = new JsonObject();
            line.addProperty("userId", 1);
            line.addProperty("materialBagId", 1);
            line.add("attrId", attr(1, 0).get("attrId"));
            line.addProperty("buyCount", 1);
            store.add("materialBagCars", line);
        }
        Activity cart = App.clickOpen(materials(), R.id.tv_shopping);
        XRecyclerView rows = cart.findViewById(R.id.XRecyclerView);
        int chrome = 2; // the refresh header and the load-more footer
        assertTrue(App.waitFor(() -> rows.getAdapter().getItemCount() == chrome + 100));
        App.scrollToEnd(rows);
        // Scrolling to the end requests the next page: 2 + 100 items become 2 + 101.
        assertTrue(App.waitFor(() -> rows.getAdapter().getItemCount() == chrome + 101));
    }

    @Test
    public void buyNowWithANewAddressLeavesTheOrderUnpaid() throws Exception {
        MainActivity home = materials();
        assertTrue(App.waitFor(() -> bags(home).size() == 3));
        Activity info = App.open(clickNext(all(home.findViewById(R.id.pull_recyclerview), R.id.ll_item).get(2)));
        // Row 2 is the circuit bag at 49.
        assertTrue(App.waitFor(() -> text(info, R.id.tv_price).equals("¥ 49.0")));
        Activity buy = App.clickOpen(info, R.id.tv_buy);
        assertTrue(App.waitFor(() -> text(buy, R.id.tv_content).equals("电路实验包")));
        // 57 is the price 49 plus the freight 8.
        assertEquals("¥ 57 运费：8", text(buy, R.id.tv_price1) + " " + text(buy, R.id.tv_freightPrice));
        click(buy, R.id.tv_buy);
        // Without an address, the buy button only asks for one.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        Intent add = clickNext(buy.findViewById(R.id.ll_add));
        addAddress(App.open(add));
        // The address screen's result is handed back by hand so that the buy screen reloads its
        // addresses.
        shadowOf(buy).receiveResult(add, Activity.RESULT_CANCELED, null);
        assertTrue(App.waitFor(() -> texts(buy, R.id.tv_addree).equals(Arrays.asList("天津市天津市河西区友谊路1号"))));
        click(buy, R.id.tv_buy);
        // The first attempt, with the method selected at that point, ends in the
        // WeChat-not-installed toast; Alipay is chosen next.
        assertTrue(App.waitFor(() -> "您未安装微信app".equals(ShadowToast.getTextOfLatestToast())));
        click(buy, R.id.ll_zhifubao);
        click(buy, R.id.tv_buy);
        // The payment SDK reports a cancel unless told otherwise, after which the app opens the
        // order list with the order still unpaid.
        assertTrue(App.waitFor(() -> "您已经取消支付".equals(ShadowToast.getTextOfLatestToast())));
        Activity orders = App.open(App.next(buy));
        assertTrue(orders instanceof MyOrderNewActivity);
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).equals(Arrays.asList("未支付"))));
        JsonObject order = lastOrder();
        // The stored order keeps status 0 and amount 57, and points at the new address, id 1.
        assertEquals("0 57 1", Store.str(order, "status") + " " + Store.str(order, "amount") + " " + Store.str(order, "addressId"));
    }

    @Test
    public void courseMaterialBagOldFlowAndTheOldOrderList() throws Exception {
        MainActivity home = App.signIn();
        // A course detail is opened directly; its materials tab is a nested fragment, so the local
        // fragment search walks the child managers.
        Activity course = App.open(new Intent(home, CourseDetailsActivityNew.class).putExtra("id", "1"));
        assertTrue(App.waitFor(() -> fragment((FragmentActivity) course, MaterialsFragmentNew.class) != null));
        View tab = fragment((FragmentActivity) course, MaterialsFragmentNew.class).getView();
        // The course tab shows the bag's price in coins.
        assertTrue(App.waitFor(() -> ((TextView) tab.findViewById(R.id.tv_pay_number)).getText().toString().equals("49.0币")));
        tab.findViewById(R.id.tv_pay).performClick();
        Activity buy = App.open(App.next(course));
        assertTrue(buy instanceof StuffBuyActivity);
        assertEquals("电路实验包", text(buy, R.id.tv_content));
        click(buy, R.id.tv_buy);
        // The older buy screen asks for an address in its own words.
        assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());
        Intent add = clickNext(buy.findViewById(R.id.ll_add));
        addAddress(App.open(add));
        shadowOf(buy).receiveResult(add, Activity.RESULT_CANCELED, null);
        assertTrue(App.waitFor(() -> text(buy, R.id.tv_addressinfo).equals("天津市天津市河西区友谊路1号")));
        Intent edit = clickNext(buy.findViewById(R.id.iv_bianji)); // a new name keeps the region
        Activity editing = App.open(edit);
        ((EditText) editing.findViewById(R.id.et_shouhuoren)).setText("李四");
        // Saving writes the record the test reads as the last address: the new name, with the
        // region kept.
        click(editing, R.id.tv_save);
        assertTrue(App.waitFor(editing::isFinishing));
        List<JsonObject> addresses = store.all("addresses");
        JsonObject edited = addresses.get(addresses.size() - 1);
        assertEquals("李四 天津市天津市河西区", Store.str(edited, "userName") + " " + Store.str(edited, "provinceName") + Store.str(edited, "cityName") + Store.str(edited, "areaName"));
        // Handing back the edit result reloads the buy screen's address before paying.
        shadowOf(buy).receiveResult(edit, Activity.RESULT_CANCELED, null);
        click(buy, R.id.ll_zhifubao);
        click(buy, R.id.tv_buy);
        assertTrue(App.waitFor(() -> "您已经取消支付".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject order = lastOrder();
        // An order from the course flow is stored with kind materialBag, status 0 and amount 49.
        assertEquals("materialBag 0 49", Store.str(order, "kind") + " " + Store.str(order, "status") + " " + Store.str(order, "amount"));

        click(home, R.id.rb_person);
        Activity orders = App.clickOpen(home, R.id.rel_orders_for_goods);
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).equals(Arrays.asList("未支付"))));
        assertEquals("电路实验包 " + Store.str(order, "orderNum"), text(orders, R.id.tv_title) + " " + text(orders, R.id.tv_order_number));
        // Paying again from the old order list reuses the same order: the store still holds one
        // order.
        Activity again = App.clickOpen(orders, R.id.tv_pay);
        assertTrue(App.waitFor(() -> text(again, R.id.tv_addressinfo).startsWith("天津市")));
        click(again, R.id.ll_zhifubao);
        PayTask.setNextPaymentPaid();
        click(again, R.id.tv_buy);
        assertTrue(App.waitFor(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, store.all("orders").size());
        // The app's own success report leaves the stored status at 0.
        assertEquals("0", Store.str(order, "status"));

        // Cancelling needs the confirm dialog's right button, and it sets the stored status to -1.
        click(orders, R.id.tv_cancel_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).equals(Arrays.asList("已取消"))));
        assertEquals("-1", Store.str(order, "status"));
    }

    @Test
    public void materialOrdersPagedPaidAndCancelled() throws Exception {
        // 11 paid and 2 unpaid orders make 13 in all, so the first page shows 12 and loadMore
        // brings the 13th.
        for (int i = 0; i < 11; i++) {
            store.add("orders", order("1"));
        }
        // toPay is kept so the test can check which order the remaining pay button opens.
        JsonObject toPay = store.add("orders", order("0"));
        store.add("orders", order("0"));
        // An address is seeded so the payment screen has one to pay with.
        store.add("addresses", address());
        MainActivity home = materials();
        Activity orders = App.clickOpen(home, R.id.tv_order);
        PullRecyclerView list = orders.findViewById(R.id.pull_recyclerview);
        assertTrue(App.waitFor(() -> list.getRecyclerView().getAdapter().getItemCount() == 12));
        assertTrue(texts(orders, R.id.tv_order_type).toString().startsWith("[未支付, 未支付, 已支付"));
        assertTrue(list.loadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(App.waitFor(() -> list.getRecyclerView().getAdapter().getItemCount() == 13));

        // Cancels the first row, an unpaid order, after checking the dialog's question.
        all(list, R.id.tv_cancel_order).get(0).performClick();
        assertEquals("确定取消订单吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).toString().startsWith("[已取消, 未支付, 已支付")));

        // The first pay button now opens toPay, as the intent's order id shows.
        all(list, R.id.tv_pay).get(0).performClick();
        Activity pay = App.open(App.next(orders));
        assertEquals(toPay.get("id").getAsInt(), pay.getIntent().getIntExtra("orderId", 0));
        assertTrue(App.waitFor(() -> texts(pay, R.id.tv_addree).size() == 1));
        click(pay, R.id.ll_zhifubao);
        PayTask.setNextPaymentPaid();
        click(pay, R.id.tv_buy);
        assertTrue(App.waitFor(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast())));
        // Still 0 after the app's success; providerPaid then sends the notice, and the result
        // handed back makes the list reload and show the order paid.
        assertEquals("0", Store.str(toPay, "status"));
        providerPaid(Store.str(toPay, "orderNum"));
        shadowOf(orders).receiveResult(pay.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).toString().startsWith("[已取消, 已支付, 已支付")));
        // Paying also changes the bag's buyCount, the deluxe attribute's stock and the user's
        // coins in the store.
        assertEquals("13 29 5.0", Store.str(store.get("materialBags", 1), "buyCount") + " " + Store.str(attr(1, 1), "stock")
                + " " + Store.str(store.get("users", 1), "coins"));
    }

    @Test
    public void confirmReceiptReviewWithPicturesThenDelete() throws Exception {
        // Status 4 with a carrier is listed as shipped, and the carrier and tracking number take
        // the order number's place.
        JsonObject shipped = order("4");
        shipped.addProperty("freightCompany", "顺丰");
        shipped.addProperty("freightNumber", "SF1001");
        store.add("orders", shipped);
        Activity orders = App.clickOpen(materials(), R.id.tv_order);
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).equals(Arrays.asList("已发货"))));
        assertEquals("顺丰:SF1001", text(orders, R.id.tv_order_number));
        // Confirming receipt changes the row's status in place.
        click(orders, R.id.tv_confirm_the_goods);
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).equals(Arrays.asList("确认收货"))));

        Intent review = clickNext(orders.findViewById(R.id.tv_comment_order));
        assertEquals("1", review.getStringExtra("materialBagId"));
        Activity comment = App.open(review);
        // An empty review fails on the missing description first.
        click(comment, R.id.bt_ok);
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        // This rating button is stored as evaluateLevel 3.
        click(comment, R.id.ll_poor_praise);
        // The next picker call returns this one picture.
        PictureSelector.nextResult = Collections.singletonList(picture());
        click(comment, R.id.img_select_picture);
        ((EditText) comment.findViewById(R.id.et_input_evaluation)).setText("少了一节电池");
        // The first save of the review gets a 500; the screen must stay open so the user can
        // retry, and the second save goes through.
        App.failOnce("veedu-api/materialBagEvaluate/save");
        click(comment, R.id.bt_ok);
        assertTrue(App.waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()))); // a failed post is told
        assertFalse(comment.isFinishing());
        click(comment, R.id.bt_ok);
        assertTrue(App.waitFor(comment::isFinishing));
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog goes with the screen
        // Index 2 is the third stored evaluation, the one just posted.
        JsonObject evaluation = store.all("materialBagEvaluates").get(2);
        assertEquals("3 少了一节电池", Store.str(evaluation, "evaluateLevel") + " " + Store.str(evaluation, "userEvaluate"));
        assertTrue(Store.str(evaluation, "imgs").contains("/files/images/"));

        // Handing back result code 1002 makes the order list reload and show the reviewed status.
        shadowOf(orders).receiveResult(review, 1002, null);
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).equals(Arrays.asList("已评价"))));
        // On a reviewed order, this button removes the order, which leaves the list empty.
        click(orders, R.id.tv_cancel_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(App.waitFor(() -> orders.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE));
        Activity info = App.open(new Intent(orders, StuffInfoActivity.class).putExtra("materialBagId", "1"));
        // The new review is listed first among the bag's reviews.
        assertTrue(App.waitFor(() -> texts(info, R.id.tv_content_special).indexOf("少了一节电池") == 0));
    }

    @Test
    public void stockAndEmptySelectionRules() throws Exception {
        // With a stock of 2 on the first attribute, the quantity stops at 2 and the next increment
        // warns.
        attr(1, 0).addProperty("stock", 2);
        MainActivity home = materials();
        Activity info = App.open(new Intent(home, StuffInfoActivity.class).putExtra("materialBagId", "1"));
        assertTrue(App.waitFor(() -> text(info, R.id.tv_price).equals("¥ 49.0")));
        click(info, R.id.tv_add_num);
        click(info, R.id.tv_add_num);
        assertEquals("2 该材料没有库存！ ", text(info, R.id.tv_num_stuff_info) + " " + ShadowToast.getTextOfLatestToast());
        // The first add to the cart fits the stock; the second would make 4 of a stock of 2 and is
        // refused.
        String[] answers = {"已加入购物车", "库存不足"};
        for (String answer : answers) {
            click(info, R.id.tv_shopping_card);
            assertTrue(answer, App.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast())));
        }
        Activity cart = App.clickOpen(home, R.id.tv_shopping);
        assertTrue(App.waitFor(() -> texts(cart, R.id.tv_num_stuff_info).equals(Arrays.asList("2"))));
        // With no line selected, checkout starts nothing.
        click(cart, R.id.tv_jiesuan);
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
        click(cart, R.id.tv_ll_right_tv);
        click(cart, R.id.tv_jiesuan);
        // In edit mode, deleting with no selection only shows a toast, and the cart line stays.
        assertTrue(App.waitFor(() -> "请选择要删除的商品".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, store.all("materialBagCars").size());
    }

    @Test
    public void expiredAndCancelledOrdersCannotBePaid() throws Exception {
        JsonObject old = order("0");
        // Created 25 hours before now (25 × 3600 × 1000 = 90,000,000 ms); listing it marks it
        // expired and stores status 3.
        old.addProperty("createTime", System.currentTimeMillis() - 25 * 3600 * 1000L);
        store.add("orders", old);
        // Status 2 is listed as cancelled, and its payment screen refuses to pay.
        JsonObject cancelled = store.add("orders", order("2"));
        // Two addresses, so that deleting one still leaves one to pay with.
        store.add("addresses", address());
        store.add("addresses", address());
        Activity orders = App.clickOpen(materials(), R.id.tv_order);
        assertTrue(App.waitFor(() -> texts(orders, R.id.tv_order_type).equals(Arrays.asList("已取消", "订单过期"))));
        assertEquals("3", Store.str(old, "status"));

        Activity pay = App.open(new Intent(orders, StuffBuyNewActivity.class).putExtra("orderId", cancelled.get("id").getAsInt()));
        assertTrue(App.waitFor(() -> texts(pay, R.id.tv_addree).size() == 2));
        click(pay, R.id.tv_delete_address);
        // Deleting an address asks for confirmation and removes it from the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.utils_confirm_dialog_right).performClick();
        assertTrue(App.waitFor(() -> texts(pay, R.id.tv_addree).size() == 1));
        assertEquals(1, store.all("addresses").size());
        click(pay, R.id.ll_zhifubao);
        click(pay, R.id.tv_buy);
        assertTrue(App.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Fills in AddresseditActivity, trying it with each field still empty, the region from its picker. */
    private static void addAddress(Activity edit) throws Exception {
        // Each save before a field is filled shows that field's toast, in the order name, phone,
        // region, details; the field is filled after its toast.
        String[] checks = {"请输入收货人姓名", "请输入手机号", "请选择地址", "请输入详细地址"};
        for (int i = 0; i < checks.length; i++) {
            click(edit, R.id.tv_save);
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) {
                ((EditText) edit.findViewById(R.id.et_shouhuoren)).setText("张三");
            } else if (i == 1) {
                ((EditText) edit.findViewById(R.id.et_phone)).setText("13900000009");
            } else if (i == 2) {
                // The region data may load after the screen opens, so the row is tapped again
                // until the picker dialog exists.
                App.waitFor(() -> {
                    edit.findViewById(R.id.ll_address).performClick();
                    return ShadowAlertDialog.getLatestAlertDialog() != null;
                });
                AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
                List<WheelView> wheels = new ArrayList<>();
                // Collects the picker's wheels in tree order; wheels 0 and 2 are set by tapping
                // their fourth child, which the test expects to give the region asserted below.
                wheels(picker.getWindow().getDecorView(), wheels);
                ((ViewGroup) wheels.get(0)).getChildAt(3).performClick();
                ((ViewGroup) wheels.get(2)).getChildAt(3).performClick();
                picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                App.waitFor(() -> true);
                assertEquals("天津市天津市河西区", text(edit, R.id.tv_address));
            } else {
                ((EditText) edit.findViewById(R.id.et_addressinfo)).setText("友谊路1号");
            }
        }
        // With all four fields filled, the save succeeds and the screen finishes.
        click(edit, R.id.tv_save);
        assertTrue(App.waitFor(edit::isFinishing));
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
    }

    /** A material order of user 1 for one 豪华版 电路实验包. */
    private static JsonObject order(String status) {
        // One line with one deluxe circuit bag at 69; with a freight of 8, the amount is 77.
        JsonObject line = new JsonObject();
        line.addProperty("materialBagId", "1");
        line.addProperty("materialBagName", "电路实验包");
        line.addProperty("attrId", 11);
        line.addProperty("attrName", "豪华版");
        line.addProperty("buyCount", 1);
        line.addProperty("price", 69.0);
        JsonArray items = new JsonArray();
        items.add(line);
        JsonObject o = new JsonObject();
        o.addProperty("userId", 1);
        // nanoTime gives each order its own orderNum, so providerPaid reaches the intended order.
        o.addProperty("orderNum", "M" + System.nanoTime());
        o.addProperty("kind", "material");
        o.addProperty("amount", 77);
        o.addProperty("freightPrice", 8);
        o.addProperty("status", status);
        o.add("items", items);
        return o;
    }

    private static JsonObject address() {
        JsonObject a = new JsonObject();
        a.addProperty("userId", 1);
        // A complete address for user 1, enough for the payment screen to list it.
        for (String[] f : new String[][]{{"userName", "张三"}, {"phone", "13900000009"}, {"provinceName", "北京市"},
                {"cityName", "北京市"}, {"areaName", "东城区"}, {"details", "东四1号"}}) {
            a.addProperty(f[0], f[1]);
        }
        return a;
    }

    private JsonObject attr(int bag, int index) {
        // An attribute of a stored bag, by its position in the attrs array.
        return store.get("materialBags", bag).getAsJsonArray("attrs").get(index).getAsJsonObject();
    }

    private static LocalMedia picture() throws IOException {
        // Writes the one-pixel PNG into the cache, so the picker result points to a real file that
        // the app can upload.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dianchi.png");
        Files.write(f.toPath(), Base64.getDecoder().decode(PNG));
        return new LocalMedia(f.getPath(), 0, PictureMimeType.ofImage(), "image/png");
    }

    private static void wheels(View v, List<WheelView> out) {
        // Stops at a WheelView without searching inside it.
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown fragment of that type, among the activity's fragments and theirs. */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Breadth-first: each visited fragment's child fragments are appended to the list, so
        // nested tabs are found; only a fragment that has a view counts.
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i)) && all.get(i).getView() != null) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static MainActivity materials() throws Exception {
        // Signs in and switches to the Materials tab, which then loads its list.
        MainActivity home = App.signIn();
        click(home, R.id.rb_materials);
        return home;
    }

    /** The material bags the Materials tab lists. */
    private static List<String> bags(MainActivity home) {
        List<String> out = new ArrayList<>();
        // Reads the names of the visible bag rows in list order.
        for (View v : all(home.findViewById(R.id.pull_recyclerview), R.id.tv_name)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private JsonObject lastOrder() {
        // The order added last, which is the one a checkout has just created.
        List<JsonObject> orders = store.all("orders");
        return orders.get(orders.size() - 1);
    }

    private static Intent clickNext(View v) throws InterruptedException {
        v.performClick();
        // Here a view's context is its activity, so the intent that activity started is returned.
        return App.next((Activity) v.getContext());
    }

}
