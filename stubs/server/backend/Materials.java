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
 * The teaching-material shop: material bags (types, attributes with price and stock, reviews), the
 * cart, material orders bought now or from the cart and their delivery addresses; and the old course
 * material-bag purchase with its order list. Orders are items of Payments' "orders": kind "material"
 * (status "0" unpaid, "1" paid, "2" cancelled, "3" expired, "4" shipped by staff, "5" received,
 * "6" reviewed) or kind "materialBag" (old flow). Only the provider's notice pays one.
 */
final class Materials {
    private static final long DAY = 24L * 3600 * 1000;

    private Materials() {
    }

    static void register(Backend b) {
        Store st = b.store;
        st.paidHooks.add(o -> paid(st, o));

        // ---- material bags ----
        b.neu("v2/materialBag/getMaterialBagType", r -> {
            JsonArray a = new JsonArray();
            a.add(idName("0", "全部"));
            for (JsonObject c : st.where("cates", "typeKey", "materialBagType")) a.add(idName(Store.str(c, "id"), Store.str(c, "name")));
            return a;
        });
        b.neu("v2/materialBag/getMaterialBagList", r -> {
            String type = r.s("type");
            List<JsonObject> bags = st.where("materialBags", o -> type == null || "0".equals(type) || type.equals(Store.str(o, "type")));
            Collections.reverse(bags);
            if ("1".equals(r.s("sortType"))) bags.sort((x, y) -> y.get("buyCount").getAsInt() - x.get("buyCount").getAsInt());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : bags) rows.add(pick(o, "id", "name", "coverUrl", "price", "discountPrice", "buyCount"));
            return b.wrapList(r, rows, "page");
        });
        b.neu("v2/materialBag/getMaterialBagDetail", r -> bag(st, r.need("materialBagId")));
        b.neu("materialBagEvaluate/getList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : b.query(r, "materialBagEvaluates", "materialBagId", "desc")) {
                JsonObject u = st.get("users", Store.str(e, "userId"));
                JsonObject v = pick(e, "userEvaluate", "imgs", "sellerReply", "evaluateLevel");
                v.addProperty("nickName", Store.str(u, "nickName"));
                v.addProperty("icon", Store.str(u, "profile"));
                rows.add(v);
            }
            return b.wrapList(r, rows, "page");
        });
        b.neu("materialBagEvaluate/save", r -> {
            JsonObject o = mine(st, r, r.need("orderId"));
            if (!"5".equals(Store.str(o, "status"))) throw new Backend.Fail(1, "确认收货后才能评价");
            String bagId = r.s("materialBagId", Store.str(items(o).get(0), "materialBagId"));
            JsonObject e = new JsonObject();
            e.addProperty("materialBagId", bagId);
            e.add("orderId", o.get("id"));
            e.addProperty("userId", Long.parseLong(r.uid()));
            e.addProperty("evaluateLevel", r.s("evaluateLevel", "1"));
            e.addProperty("userEvaluate", r.need("userEvaluate"));
            e.addProperty("imgs", r.s("imgs", ""));
            st.add("materialBagEvaluates", e);
            o.addProperty("status", "6");
            return null;
        });

        // ---- cart ----
        b.neu("materialBagCar/save", r -> {
            JsonObject bag = bag(st, r.need("materialBagId"));
            JsonObject attr = attr(bag, r.s("attrId"));
            int count = Math.max(1, r.i("buyCount", 1));
            JsonObject line = null;
            for (JsonObject c : st.where("materialBagCars", "userId", r.uid())) {
                if (Store.str(c, "materialBagId").equals(Store.str(bag, "id")) && Store.str(c, "attrId").equals(Store.str(attr, "attrId"))) line = c;
            }
            if (line != null) count += line.get("buyCount").getAsInt();
            if (count > attr.get("stock").getAsInt()) throw new Backend.Fail(1, "库存不足");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("userId", Long.parseLong(r.uid()));
                line.add("materialBagId", bag.get("id"));
                line.add("attrId", attr.get("attrId"));
                st.add("materialBagCars", line);
            }
            line.addProperty("buyCount", count);
            r.msg = "已加入购物车";
            return null;
        });
        b.neu("materialBagCar/getList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : b.query(r, "materialBagCars", "@userId", "desc")) {
                JsonObject bag = st.get("materialBags", Store.str(c, "materialBagId"));
                JsonObject attr = attr(bag, Store.str(c, "attrId"));
                JsonObject v = pick(c, "id", "materialBagId", "buyCount");
                v.addProperty("name", Store.str(bag, "name"));
                v.addProperty("img", Store.str(bag, "coverUrl"));
                JsonObject a = pick(attr, "attrId", "attrName", "stock");
                a.addProperty("discountPrice", price(attr));
                v.add("attrEntity", a);
                v.add("attrList", bag.get("attrs"));
                rows.add(v);
            }
            return b.wrapList(r, rows, "page");
        });
        b.neu("materialBagCar/updateBuyCount", r -> {
            JsonObject c = cartLine(st, r, r.need("carId"));
            int count = r.i("buyCount", 0);
            if (count < 1) throw new Backend.Fail(1, "购买数量不能小于1");
            if (count > attr(st.get("materialBags", Store.str(c, "materialBagId")), Store.str(c, "attrId")).get("stock").getAsInt()) {
                throw new Backend.Fail(1, "库存不足");
            }
            c.addProperty("buyCount", count);
            return null;
        });
        b.neu("materialBagCar/updateAttr", r -> {
            JsonObject c = cartLine(st, r, r.need("carId"));
            JsonObject attr = attr(st.get("materialBags", Store.str(c, "materialBagId")), r.s("attrId"));
            if (c.get("buyCount").getAsInt() > attr.get("stock").getAsInt()) throw new Backend.Fail(1, "库存不足");
            c.add("attrId", attr.get("attrId"));
            return null;
        });
        b.neu("materialBagCar/delete", r -> {
            if (r.s("carIds") == null) throw new Backend.Fail(1, "请选择要删除的商品");
            for (String id : r.s("carIds").split(",")) st.all("materialBagCars").remove(cartLine(st, r, id.trim()));
            r.msg = "删除成功";
            return null;
        });

        // ---- material orders ----
        b.neu("materialBagOrder/saveOrder", r -> {
            JsonObject bag = bag(st, r.need("materialBagId"));
            return newOrder(st, r, Collections.singletonList(line(bag, attr(bag, r.s("attrId")), r.i("buyCount", 1)))).get("id");
        });
        b.neu("materialBagOrder/saveCarOrder", r -> {
            if (r.s("carIds") == null) throw new Backend.Fail(1, "请选择要结算的商品");
            List<JsonObject> cars = new ArrayList<>(), lines = new ArrayList<>();
            for (String id : r.s("carIds").split(",")) {
                JsonObject c = cartLine(st, r, id.trim());
                JsonObject bag = st.get("materialBags", Store.str(c, "materialBagId"));
                lines.add(line(bag, attr(bag, Store.str(c, "attrId")), c.get("buyCount").getAsInt()));
                cars.add(c);
            }
            JsonObject o = newOrder(st, r, lines);
            st.all("materialBagCars").removeAll(cars);
            JsonObject v = new JsonObject();
            v.add("orderId", o.get("id"));
            return v;
        });
        b.neu("materialBagOrder/getOrderDetail", r -> {
            JsonObject o = mine(st, r, r.need("orderId"));
            JsonObject v = new JsonObject();
            v.addProperty("payPrice", Store.str(o, "amount"));
            v.addProperty("freightPrice", Store.str(o, "freightPrice"));
            v.add("materialBags", o.get("items"));
            return v;
        });
        b.neu("materialBagOrder/getList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : b.query(r, "orders", "@userId", "kind=material", "desc")) {
                if (o.has("deleted")) continue;
                if ("0".equals(Store.str(o, "status")) && o.get("createTime").getAsLong() < System.currentTimeMillis() - DAY) {
                    o.addProperty("status", "3");
                }
                JsonObject v = pick(o, "id", "status", "freightPrice", "freightCompany", "freightNumber");
                v.add("materialBags", o.get("items"));
                rows.add(v);
            }
            return b.wrapList(r, rows, "page");
        });
        b.neu("materialBagOrder/delete", r -> {
            JsonObject o = mine(st, r, r.need("orderId"));
            String s = Store.str(o, "status");
            if ("0".equals(s)) o.addProperty("status", "2");
            else if (Arrays.asList("2", "3", "5", "6").contains(s)) o.addProperty("deleted", true);
            else throw new Backend.Fail(1, "订单进行中，不能删除");
            return null;
        });
        b.neu("materialBagOrder/received", r -> {
            JsonObject o = mine(st, r, r.need("orderId"));
            if (!"4".equals(Store.str(o, "status"))) throw new Backend.Fail(1, "订单未发货");
            o.addProperty("status", "5");
            o.addProperty("receivedTime", System.currentTimeMillis());
            return null;
        });
        b.neu("materialBagOrder/updateOrderToPay", r -> {
            JsonObject o = Payments.payable(st, r, r.need("orderId"));
            if (!"material".equals(Store.str(o, "kind"))) throw new Backend.Fail(1, "订单不存在");
            JsonObject a = st.get("addresses", r.need("addressId"));
            if (a == null || !r.uid().equals(Store.str(a, "userId"))) throw new Backend.Fail(1, "请选择收货地址");
            o.add("addressId", a.get("id"));
            o.addProperty("payWay", r.need("payWay"));
            return "1".equals(r.s("payWay")) ? Payments.wechat(o) : new JsonPrimitive(Payments.alipay(o));
        });

        // ---- delivery addresses (the old flow uses the newest one) ----
        b.neu("materialBagOrder/getAddressList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : b.query(r, "addresses", "@userId", "desc")) {
                JsonObject v = pick(o, "userName", "phone", "provinceName", "cityName", "areaName", "details");
                v.add("addressId", o.get("id"));
                a.add(v);
            }
            return a;
        });
        b.neu("materialBagOrder/saveAddress", b.add("addresses", "userId"));
        b.neu("materialBagOrder/deleteAddress", b.delete("addresses", "ids", "userId"));
        b.neu("materialBag/getMaterialBagAddress", r -> {
            List<JsonObject> l = b.query(r, "addresses", "@userId", "desc");
            if (l.isEmpty()) return null;
            JsonObject v = pick(l.get(0), "userName", "provinceName", "cityName", "areaName");
            v.addProperty("mobile", Store.str(l.get(0), "phone"));
            v.addProperty("address", Store.str(l.get(0), "details"));
            return v;
        });

        // ---- old flow: a course's material bags, bought one at a time with the shipping address ----
        b.neu("background/courseware/getMaterialBagList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : st.where("materialBags", "coursewareId", r.s("coursewareId"))) {
                JsonObject v = pick(o, "id", "name", "discountPrice");
                v.addProperty("cover", Store.str(o, "coverUrl"));
                v.addProperty("price", Store.str(o, "discountPrice"));
                a.add(v);
            }
            return a;
        });
        b.neu("materialBag/buyMaterialBag", r -> {
            JsonObject buy = new JsonObject();
            for (String f : new String[]{"materialBagId", "userName", "mobile", "provinceName", "cityName", "areaName", "address"}) {
                buy.addProperty(f, r.need(f));
            }
            buy.addProperty("userId", Long.parseLong(r.uid()));
            return st.add("materialBagBuys", buy).get("id");
        });
        b.neu("pay/saveOrder", r -> {
            if (!"1".equals(r.s("type"))) throw new Backend.Fail(1, "订单类型错误");
            List<JsonObject> buys = b.query(r, "materialBagBuys", "@userId", "desc");
            if (buys.isEmpty()) throw new Backend.Fail(1, "请填写收货地址");
            String bagOrNum = Store.str(buys.get(0), "materialBagId");
            // paying an unpaid order again from the old order list: it names the order by its number
            JsonObject o = st.first("orders", "orderNum", bagOrNum);
            if (o == null) {
                JsonObject bag = bag(st, bagOrNum);
                o = Payments.order(st, r.user(), "materialBag", Double.parseDouble(Store.str(bag, "discountPrice")));
                o.add("materialBagId", bag.get("id"));
            } else {
                o = Payments.payable(st, r, bagOrNum);
            }
            o.add("addressId", buys.get(0).get("id"));
            o.addProperty("payWay", r.s("payWay"));
            JsonObject v = new JsonObject();
            v.addProperty("orderNum", Store.str(o, "orderNum"));
            v.addProperty("status", Store.str(o, "status"));
            return v;
        });
        b.neu("materialBag/app/weChat/toPay", r -> Payments.wechat(Payments.payable(st, r, r.need("orderNum"))));
        b.neu("teacher/courseware/getBuyOrderBean", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : b.query(r, "orders", "@userId", "desc")) {
                boolean bagOrder = "materialBag".equals(Store.str(o, "kind"));
                if (!bagOrder && !"recharge".equals(Store.str(o, "kind"))) continue;
                JsonObject bag = bagOrder ? st.get("materialBags", Store.str(o, "materialBagId")) : null;
                JsonObject v = pick(o, "orderNum");
                v.addProperty("bagName", bagOrder ? Store.str(bag, "name") : "学习币充值");
                v.addProperty("coverUrl", bagOrder ? Store.str(bag, "coverUrl") : "");
                v.addProperty("price", Store.str(o, "amount"));
                String s = Store.str(o, "status");
                v.addProperty("status", "-1".equals(s) ? 2 : Integer.parseInt(s)); // 3: shipped by staff
                v.addProperty("type", bagOrder ? 1 : 0);
                v.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.get("createTime").getAsLong())));
                rows.add(v);
            }
            return b.wrapList(r, rows, "page");
        });
        b.neu("teacher/courseware/cancelOrder", r -> {
            JsonObject o = Payments.payable(st, r, r.need("orderNum"));
            o.addProperty("status", "-1");
            return null;
        });
    }

    /** What a paid material order gives: the bags count as bought, stock goes down, the attributes' coins are given. */
    private static void paid(Store st, JsonObject o) {
        String kind = Store.str(o, "kind");
        if ("materialBag".equals(kind)) {
            JsonObject bag = st.get("materialBags", Store.str(o, "materialBagId"));
            bag.addProperty("buyCount", bag.get("buyCount").getAsInt() + 1);
        }
        if (!"material".equals(kind)) return;
        JsonObject u = st.get("users", Store.str(o, "userId"));
        for (JsonObject item : items(o)) {
            JsonObject bag = st.get("materialBags", Store.str(item, "materialBagId"));
            JsonObject attr = attr(bag, Store.str(item, "attrId"));
            int n = item.get("buyCount").getAsInt();
            bag.addProperty("buyCount", bag.get("buyCount").getAsInt() + n);
            attr.addProperty("stock", attr.get("stock").getAsInt() - n);
            double coins = u.has("coins") ? u.get("coins").getAsDouble() : 0;
            u.addProperty("coins", coins + attr.get("giveCoin").getAsInt() * n);
        }
    }

    /** A new unpaid material order of the lines: goods at the attributes' discount price, plus the freight. */
    private static JsonObject newOrder(Store st, Req r, List<JsonObject> lines) {
        double goods = 0, freight = 0, freeOver = Double.MAX_VALUE;
        JsonArray items = new JsonArray();
        for (JsonObject l : lines) {
            goods += l.get("price").getAsDouble() * l.get("buyCount").getAsInt();
            JsonObject bag = st.get("materialBags", Store.str(l, "materialBagId"));
            freight = Math.max(freight, Double.parseDouble(Store.str(bag, "expressCost")));
            if (bag.has("freeExpressOver")) freeOver = Math.min(freeOver, bag.get("freeExpressOver").getAsDouble());
            items.add(l);
        }
        if (goods >= freeOver) freight = 0;
        JsonObject o = Payments.order(st, r.user(), "material", goods + freight);
        o.add("freightPrice", freight == Math.rint(freight) ? new JsonPrimitive((long) freight) : new JsonPrimitive(freight));
        o.add("items", items);
        return o;
    }

    /** An order line: the bag and attribute as the order shows them, within the stock. */
    private static JsonObject line(JsonObject bag, JsonObject attr, int count) {
        if (count < 1) throw new Backend.Fail(1, "购买数量不能小于1");
        if (count > attr.get("stock").getAsInt()) throw new Backend.Fail(1, "库存不足");
        JsonObject l = new JsonObject();
        l.add("materialBagId", new JsonPrimitive(Store.str(bag, "id")));
        l.addProperty("materialBagName", Store.str(bag, "name"));
        l.addProperty("img", Store.str(bag, "coverUrl"));
        l.add("attrId", attr.get("attrId"));
        l.addProperty("attrName", Store.str(attr, "attrName"));
        l.addProperty("buyCount", count);
        l.addProperty("price", price(attr));
        return l;
    }

    private static JsonObject bag(Store st, String id) {
        JsonObject bag = st.get("materialBags", id);
        if (bag == null) throw new Backend.Fail(1, "材料包不存在");
        return bag;
    }

    private static JsonObject attr(JsonObject bag, String attrId) {
        for (JsonElement e : bag.getAsJsonArray("attrs")) {
            if (Store.str(e.getAsJsonObject(), "attrId").equals(attrId)) return e.getAsJsonObject();
        }
        throw new Backend.Fail(1, "请选择规格");
    }

    private static double price(JsonObject attr) {
        return Double.parseDouble(Store.str(attr, "discountPrice"));
    }

    private static List<JsonObject> items(JsonObject order) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("items")) l.add(e.getAsJsonObject());
        return l;
    }

    /** The signed-in user's cart line. */
    private static JsonObject cartLine(Store st, Req r, String id) {
        JsonObject c = st.get("materialBagCars", id);
        if (c == null || !r.uid().equals(Store.str(c, "userId"))) throw new Backend.Fail(1, "购物车中没有该商品");
        return c;
    }

    /** The signed-in user's material order. */
    private static JsonObject mine(Store st, Req r, String id) {
        JsonObject o = st.get("orders", id);
        if (o == null || !r.uid().equals(Store.str(o, "userId")) || !"material".equals(Store.str(o, "kind")) || o.has("deleted")) {
            throw new Backend.Fail(1, "订单不存在");
        }
        return o;
    }

    private static JsonObject pick(JsonObject o, String... fields) {
        JsonObject v = new JsonObject();
        for (String f : fields) if (o.has(f)) v.add(f, o.get(f));
        return v;
    }

    private static JsonObject idName(String id, String name) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("name", name);
        return v;
    }
}
