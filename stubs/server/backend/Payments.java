package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Money: the study-coin wallet and courseware bought with coins, coin recharge and VIP orders, the old
 * course cart and course orders, coupons. Every order to be paid is an item of "orders" (userId, orderNum,
 * kind, amount, status "0" unpaid / "1" paid / "-1" cancelled); only the provider's notice (Store.markPaid,
 * the test call /test/paid) settles one, and the paid hooks here give what was bought.
 */
final class Payments {
    private static final long DAY = 24L * 3600 * 1000;

    private Payments() {
    }

    static void register(Backend b) {
        Store st = b.store;
        st.paidHooks.add(o -> paid(st, o));

        // ---- study-coin wallet and courseware bought with coins ----
        b.neu("teacher/courseware/getTotalAmout", r -> num(coins(r.user())));
        b.neu("teacher/courseware/payCourseware", r -> {
            JsonObject u = r.user();
            String cid = r.need("coursewareId");
            JsonObject c = courseware(st, cid);
            if (c == null) throw new Backend.Fail(1, "课件不存在");
            if (bought(st, Store.str(u, "id"), cid)) throw new Backend.Fail(1, "已购买该课件");
            double price = Double.parseDouble(Store.str(c, "price"));
            if (coins(u) < price) throw new Backend.Fail(1, "学习币不足");
            u.addProperty("coins", coins(u) - price);
            JsonObject o = order(st, u, "courseware", price);
            o.addProperty("coursewareId", cid);
            o.addProperty("status", "1");
            o.addProperty("payTime", System.currentTimeMillis());
            r.msg = "购买成功";
            return null;
        });
        b.neu("teacher/courseware/getMyCoursewareOrderList", r -> {
            String grade = r.s("gradeName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(st, r, "courseware")) {
                JsonObject c = courseware(st, Store.str(o, "coursewareId"));
                String g = Store.str(c, c.has("gradeName") ? "gradeName" : "grade");
                if (!"1".equals(Store.str(o, "status")) || grade != null && !grade.equals(g)) continue;
                JsonObject v = new JsonObject();
                v.addProperty("cid", Store.str(c, "id"));
                v.addProperty("title", Store.str(c, c.has("subject") ? "subject" : "courseTitle"));
                v.addProperty("coverUrl", Store.str(c, c.has("img") ? "img" : "coverUrl"));
                v.addProperty("gradeName", g);
                v.addProperty("cateName", c.has("cateName") ? Store.str(c, "cateName") : "");
                v.addProperty("price", Store.str(o, "amount"));
                v.addProperty("createTime", time(o.get("payTime").getAsLong()));
                rows.add(v);
            }
            return b.wrapList(r, rows, "page");
        });

        // ---- coupons: redeem a code, list them ----
        b.neu("coupon/exchange", r -> {
            JsonObject u = r.user();
            String code = r.need("codeNumber");
            JsonObject c = st.first("coupons", "codeNumber", code);
            if (c == null || !"0".equals(Store.str(c, "status"))) throw new Backend.Fail(1, "兑换码不存在");
            if (expired(c)) throw new Backend.Fail(1, "兑换码已过期");
            for (JsonObject m : st.where("userCoupons", "userId", Store.str(u, "id"))) {
                if (code.equals(Store.str(m, "code"))) throw new Backend.Fail(1, "该兑换码已兑换");
            }
            JsonObject m = new JsonObject();
            m.addProperty("userId", u.get("id").getAsLong());
            m.addProperty("code", code);
            for (String f : new String[]{"type", "price", "priceLimit", "limitTime"}) m.addProperty(f, Store.str(c, f));
            m.addProperty("status", "0");
            st.add("userCoupons", m);
            return null;
        });
        b.neu("coupon/getList", r -> {
            List<JsonObject> a = new ArrayList<>();
            for (JsonObject m : st.where("userCoupons", x -> r.uid().equals(Store.str(x, "userId"))
                    && "0".equals(Store.str(x, "status")))) {
                JsonObject v = new JsonObject();
                for (String f : new String[]{"id", "type", "price", "priceLimit", "limitTime", "status"}) v.add(f, m.get(f));
                v.addProperty("expired", expired(m) ? 1 : 0);
                a.add(v);
            }
            return b.wrapList(r, a, null);
        });
        b.neu("coupon/getRechargeActivity", r -> Store.array(st.all("rechargeActivities")));

        // ---- coin recharge ----
        b.neu("pay/saveOrder/v2", r -> {
            JsonObject u = r.user();
            double price = Double.parseDouble(r.need("price"));
            if (price <= 0) throw new Backend.Fail(1, "请输入充值金额");
            double cut = 0;
            JsonObject coupon = null;
            if (r.s("couponId") != null) {
                coupon = st.get("userCoupons", r.s("couponId"));
                if (coupon == null || !usable(st, r, price).contains(coupon)) throw new Backend.Fail(1, "优惠券不可用");
                cut = Double.parseDouble(Store.str(coupon, "price"));
            }
            double bonus = 0;
            for (JsonObject a : st.all("rechargeActivities")) {
                if (price >= Double.parseDouble(Store.str(a, "rechargePrice"))) {
                    bonus = Math.max(bonus, Double.parseDouble(Store.str(a, "giveCoin")));
                }
            }
            JsonObject o = order(st, u, "recharge", Math.max(0, price - cut));
            o.addProperty("coins", price + bonus);
            if (coupon != null) o.addProperty("couponIds", Store.str(coupon, "id"));
            if (Math.max(0, price - cut) == 0) st.markPaid(Store.str(o, "id")); // nothing left to pay
            JsonObject v = new JsonObject();
            v.addProperty("orderNum", Store.str(o, "orderNum"));
            v.addProperty("status", Store.str(o, "status"));
            return v;
        });
        b.neu("app/alipay/toPay", r -> alipay(payable(st, r, r.need("orderNum"))));
        b.neu("app/weChat/toPay", r -> wechat(payable(st, r, r.need("orderNum"))));

        // ---- VIP membership ----
        b.neu("vip/getVipRole", r -> {
            JsonObject u = r.user();
            JsonObject v = st.all("vipConfig").get(0).deepCopy();
            v.remove("id");
            boolean vip = vipEnd(u) > System.currentTimeMillis();
            v.addProperty("vip", vip ? 1 : 0);
            if (vip) v.addProperty("endTime", time(vipEnd(u)));
            return v;
        });
        b.neu("vip/saveOrder", r -> {
            JsonObject c = st.all("vipConfig").get(0);
            String price = Store.str(c, c.get("useDiscount").getAsBoolean() ? "discountPrice" : "price");
            JsonObject o = order(st, r.user(), "vip", Double.parseDouble(price));
            o.addProperty("days", c.get("days").getAsInt());
            return Store.str(o, "id");
        });
        b.neu("vip/updateOrderToPay", r -> {
            JsonObject o = payable(st, r, r.need("orderId"));
            return "1".equals(r.s("payWay")) ? wechat(o) : alipay(o);
        });

        // ---- old course cart, course orders and their coupons ----
        b.old("biz/ec/v1/cartItems/list.htm", r -> b.wrapList(r, cartRows(st, r, null), "cartItemViews"));
        b.old("biz/ec/v1/cartItems/delete.htm", b.delete("cartItems", "ids", "userId"));
        b.old("ec/so/v1/soEntitys/getComfireOrderByCartId.htm", r -> {
            List<String> ids = Arrays.asList(r.need("cartIds").split(","));
            return Accounts.wrap("cartItemViews", Store.array(cartRows(st, r, ids)));
        });
        b.old("ec/pay/v1/couponExchanges/listByPartyId.htm", r -> {
            List<JsonObject> all = usable(st, r, Double.parseDouble(r.s("amout", "0")));
            JsonObject page = (JsonObject) b.wrapList(r, all, "all");
            JsonArray dk = new JsonArray(), mj = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("all")) {
                JsonObject m = e.getAsJsonObject(), v = new JsonObject();
                boolean fullCut = "1".equals(Store.str(m, "type"));
                v.add("id", m.get("id"));
                v.add("partyId", m.get("userId"));
                v.addProperty("amout", Double.parseDouble(Store.str(m, "price")));
                if (fullCut) v.addProperty("exchangeAmout", Double.parseDouble(Store.str(m, "priceLimit")));
                v.addProperty("endTime", endOf(m));
                v.addProperty("exchangeCode", Store.str(m, "code"));
                v.addProperty("exchangeType", Integer.parseInt(Store.str(m, "type")));
                v.addProperty("status", 0);
                (fullCut ? mj : dk).add(v);
            }
            JsonObject o = new JsonObject();
            o.add("couponExchangeView", dk);
            o.add("couponExchangeMJView", mj);
            return o;
        });
        b.old("ec/so/v1/soEntitys/add.htm", r -> {
            JsonObject u = r.user();
            double total = 0;
            int videos = 0;
            List<String> topicIds = new ArrayList<>();
            for (String id : r.need("bbstopicIds").split(",")) {
                JsonObject t = st.get("topics", id.trim());
                if (t == null) throw new Backend.Fail(1, "课程不存在");
                if (boughtTopic(st, Store.str(u, "id"), id.trim())) throw new Backend.Fail(1, "课程已购买：" + Store.str(t, "subject"));
                total += Double.parseDouble(Store.str(t, "price"));
                videos += t.has("videoQty") ? t.get("videoQty").getAsInt() : 0;
                topicIds.add(id.trim());
            }
            StringBuilder used = new StringBuilder();
            double cut = 0;
            for (String code : new String[]{r.s("dkCode"), r.s("mjCode")}) {
                if (code == null) continue;
                JsonObject m = null;
                for (JsonObject c : usable(st, r, total)) if (code.equals(Store.str(c, "code"))) m = c;
                if (m == null) throw new Backend.Fail(1, "优惠券不可用");
                cut += Double.parseDouble(Store.str(m, "price"));
                used.append(used.length() == 0 ? "" : ",").append(Store.str(m, "id"));
            }
            JsonObject o = order(st, u, "course", Math.max(0, total - cut));
            o.addProperty("total", total);
            o.addProperty("topicIds", String.join(",", topicIds));
            o.addProperty("videoQty", videos);
            if (used.length() > 0) o.addProperty("couponIds", used.toString());
            for (String f : new String[]{"dkCode", "mjCode"}) if (r.s(f) != null) o.addProperty(f, r.s(f));
            if (r.s("carItemIds") != null) {
                for (String id : r.s("carItemIds").split(",")) {
                    JsonObject item = st.get("cartItems", id.trim());
                    if (item != null && Store.str(u, "id").equals(Store.str(item, "userId"))) st.all("cartItems").remove(item);
                }
            }
            JsonObject v = new JsonObject();
            v.add("id", new JsonPrimitive(Store.str(o, "id")));
            v.addProperty("orderNo", Store.str(o, "orderNum"));
            v.add("amount", o.get("amount"));
            return Accounts.wrap("soEntityView2", v);
        });
        Backend.Handler payCourse = r -> {
            JsonObject o = payable(st, r, r.need("entityid"));
            return "2".equals(r.s("type")) ? wechat(o).toString() : alipay(o);
        };
        b.old("ec/pay/v2/payRecharges/add.htm", payCourse);
        b.old("ec/pay/v1/payRecharges/add.htm", payCourse);
        b.old("ec/bbs/v1/bbsTopics/partyOrder.htm", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(st, r, "course")) {
                String[] ids = Store.str(o, "topicIds").split(",");
                JsonObject t = st.get("topics", ids[0]);
                StringBuilder names = new StringBuilder(Store.str(t, "subject"));
                for (int i = 1; i < ids.length; i++) names.append("、").append(Store.str(st.get("topics", ids[i]), "subject"));
                JsonObject v = new JsonObject();
                v.add("id", new JsonPrimitive(Store.str(o, "id")));
                v.addProperty("orderNo", Store.str(o, "orderNum"));
                String s = Store.str(o, "status");
                v.addProperty("payStatus", "1".equals(s) ? 2 : "0".equals(s) ? 1 : 0);
                v.add("payTime", o.has("payTime") ? o.get("payTime") : o.get("createTime"));
                v.add("price", o.get("amount"));
                v.add("amount", o.get("amount"));
                v.addProperty("subject", names.toString());
                v.addProperty("summary", Store.str(t, "summary"));
                v.addProperty("img", Store.str(t, "img"));
                v.add("videoQty", o.get("videoQty"));
                for (String f : new String[]{"dkCode", "mjCode"}) if (o.has(f)) v.add(f, o.get(f));
                rows.add(v);
            }
            return b.wrapList(r, rows, "bbsTopicViews");
        });
        b.old("ec/pay/v1/payRecharges/cancle.htm", r -> {
            JsonObject o = st.first("orders", "orderNum", r.need("orderNo"));
            if (o == null || !r.uid().equals(Store.str(o, "userId")) || !"0".equals(Store.str(o, "status"))) {
                throw new Backend.Fail(1, "订单无法取消");
            }
            o.addProperty("status", "-1");
            r.msg = "取消订单成功";
            return null;
        });
    }

    /** What a paid order gives: coins for a recharge, a year of VIP; its coupons are spent. */
    private static void paid(Store st, JsonObject o) {
        JsonObject u = st.get("users", Store.str(o, "userId"));
        String kind = Store.str(o, "kind");
        if (u == null || kind == null) return;
        if (kind.equals("recharge")) u.addProperty("coins", coins(u) + o.get("coins").getAsDouble());
        if (kind.equals("vip")) {
            long from = Math.max(System.currentTimeMillis(), vipEnd(u));
            u.addProperty("vipEnd", from + o.get("days").getAsInt() * DAY);
        }
        if (o.has("couponIds")) {
            for (String id : Store.str(o, "couponIds").split(",")) st.get("userCoupons", id).addProperty("status", "1");
        }
    }

    static JsonObject order(Store st, JsonObject u, String kind, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.get("id").getAsLong());
        o.addProperty("kind", kind);
        o.add("amount", num(amount));
        o.addProperty("status", "0");
        st.add("orders", o);
        o.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", o.get("id").getAsLong()));
        return o;
    }

    /** The signed-in user's unpaid order, by id or order number, for a pay request. */
    static JsonObject payable(Store st, Req r, String idOrNum) {
        JsonObject o = st.get("orders", idOrNum);
        if (o == null) o = st.first("orders", "orderNum", idOrNum);
        if (o == null || !r.uid().equals(Store.str(o, "userId"))) throw new Backend.Fail(1, "订单不存在");
        if ("1".equals(Store.str(o, "status"))) throw new Backend.Fail(1, "订单已支付");
        if (!"0".equals(Store.str(o, "status"))) throw new Backend.Fail(1, "订单已取消");
        return o;
    }

    /** An Alipay app-pay order string for the order (the provider that would answer it is not rebuilt). */
    static String alipay(JsonObject o) {
        String biz = "{\"out_trade_no\":\"" + Store.str(o, "orderNum") + "\",\"total_amount\":\"" + Store.str(o, "amount")
                + "\",\"subject\":\"" + Store.str(o, "kind") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String s = "app_id=local-app&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + biz;
        return s + "&sign=" + Store.md5(s);
    }

    /** WeChat's app-pay parameters for the order. */
    static JsonObject wechat(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("appid", "local-app");
        p.addProperty("partnerid", "local-partner");
        p.addProperty("prepayid", "wx" + Store.str(o, "orderNum"));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", Store.md5(Store.str(o, "orderNum")).substring(0, 16));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", Store.md5(p.toString()).toUpperCase());
        return p;
    }

    /** The signed-in user's orders of a kind, newest first. */
    private static List<JsonObject> mine(Store st, Req r, String kind) {
        String uid = r.uid();
        List<JsonObject> l = st.where("orders", o -> uid.equals(Store.str(o, "userId")) && kind.equals(Store.str(o, "kind")));
        Collections.reverse(l);
        return l;
    }

    /** The signed-in user's unused, unexpired coupons that an order of that amount may use. */
    private static List<JsonObject> usable(Store st, Req r, double amount) {
        return st.where("userCoupons", m -> r.uid().equals(Store.str(m, "userId")) && "0".equals(Store.str(m, "status"))
                && !expired(m) && Double.parseDouble(Store.str(m, "priceLimit")) <= amount);
    }

    /** A courseware of the course catalogue or of the teachers' shared ones. */
    private static JsonObject courseware(Store st, String id) {
        JsonObject c = st.get("coursewares", id);
        return c != null ? c : st.get("teacherCoursewares", id);
    }

    static boolean bought(Store st, String uid, String coursewareId) {
        return !st.where("orders", o -> uid.equals(Store.str(o, "userId")) && "courseware".equals(Store.str(o, "kind"))
                && coursewareId.equals(Store.str(o, "coursewareId"))).isEmpty();
    }

    static boolean boughtTopic(Store st, String uid, String topicId) {
        return !st.where("orders", o -> uid.equals(Store.str(o, "userId")) && "course".equals(Store.str(o, "kind"))
                && "1".equals(Store.str(o, "status"))
                && Arrays.asList(Store.str(o, "topicIds").split(",")).contains(topicId)).isEmpty();
    }

    static boolean isVip(JsonObject u) {
        return vipEnd(u) > System.currentTimeMillis();
    }

    private static List<JsonObject> cartRows(Store st, Req r, List<String> ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : st.where("cartItems", "userId", r.uid())) {
            if (ids != null && !ids.contains(Store.str(item, "id"))) continue;
            JsonObject t = st.get("topics", Store.str(item, "topicId"));
            JsonObject v = new JsonObject();
            v.add("id", new JsonPrimitive(Store.str(item, "id")));
            v.add("saleId", new JsonPrimitive(Store.str(t, "id")));
            v.addProperty("name", Store.str(t, "subject"));
            v.addProperty("listPrice", Double.parseDouble(Store.str(t, "price")));
            v.addProperty("mainCloudPath", Store.str(t, "img"));
            v.add("videoQty", t.get("videoQty"));
            rows.add(v);
        }
        return rows;
    }

    private static double coins(JsonObject u) {
        return u.has("coins") ? u.get("coins").getAsDouble() : 0;
    }

    private static long vipEnd(JsonObject u) {
        return u.has("vipEnd") ? u.get("vipEnd").getAsLong() : 0;
    }

    private static long endOf(JsonObject coupon) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(Store.str(coupon, "limitTime")).getTime() + DAY - 1;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean expired(JsonObject coupon) {
        return endOf(coupon) < System.currentTimeMillis();
    }

    /** A whole amount as an integer (the app's beans read some prices as int), else as it is. */
    private static JsonPrimitive num(double d) {
        return d == Math.rint(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }
}
