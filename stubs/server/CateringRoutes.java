/** Stand-in backend: food (catering) shops, search, cart, orders, vouchers and reviews. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Shops (data/catering_shops.json) carry their vouchers and menu; distances are worked out from
 * the place the app sends. A search remembers its keywords per device and search position ("10"
 * food, "11" specialty). The cart is kept per member and shop; an order takes the goods sent,
 * priced from the menu, and empties that cart. Pay request data is handed out, for ticket orders
 * too, but paying itself never happens here: orders stay unpaid (0) until cancelled (50).
 */
public class CateringRoutes implements Routes {
    private static final String FOODS = "/appapi/foods/", ORDER = "/order/order_new/";
    private static final String INDEX = FOODS + "index", HOT = FOODS + "hotserach", HISTORY = FOODS + "history",
            DEL_HISTORY = FOODS + "delhistory", LIST = FOODS + "foodlist", SHOW = FOODS + "show", VOUCHER = FOODS + "voucherDetails",
            ADD_CART = "/appapi/shoppingcart/addCart", SHOW_CART = "/appapi/shoppingcart/showCart",
            CLEAR_CART = "/appapi/shoppingcart/clearCart", PREVIEW = ORDER + "preview", CREATE = ORDER + "create",
            ORDERS = ORDER + "foodOrderList", DETAIL = ORDER + "orderDetail", CANCEL = ORDER + "cancelOrder", PAY = ORDER + "pay",
            VOUCHER_PREVIEW = "/product/voucher/voucher", VOUCHER_ORDER = ORDER + "voucherOrder",
            COMMENT = "/appapi/comment/add";
    private static final String SHOPS = "catering_shops", CARTS = SpecialtyRoutes.CART, ORDER_TABLE = "catering_orders";

    @Override
    public String[] paths() {
        return new String[]{INDEX, HOT, HISTORY, DEL_HISTORY, LIST, SHOW, VOUCHER, ADD_CART, SHOW_CART, CLEAR_CART,
                PREVIEW, CREATE, ORDERS, DETAIL, CANCEL, PAY, VOUCHER_PREVIEW, VOUCHER_ORDER, COMMENT};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        Object ticketOrder = LiveRoutes.ticketOrder(path, req, store);
        if (ticketOrder != null) {
            return ticketOrder;
        }
        if (path.equals(INDEX)) {
            return index(req, store);
        }
        if (path.equals(HOT)) {
            return Store.data(req, Store.one("hotserach", keywords(Store.where(store.table("catering_hotwords"), "position", req.get("position")))));
        }
        List<JsonObject> history = Store.where(Store.where(store.table("catering_history"),
                "device_num", req.get("device_num")), "position", req.get("position"));
        if (path.equals(HISTORY) || path.equals(DEL_HISTORY)) {
            if (req.missing("device_num", "position") != null) {
                return Store.headRefuse(req, "缺少设备号");
            }
            if (path.equals(DEL_HISTORY)) {
                store.table("catering_history").removeAll(history);
                return Store.data(req, null);
            }
            Collections.reverse(history);
            return Store.data(req, Store.one("history", keywords(history)));
        }
        if (path.equals(LIST)) {
            return list(req, store, history);
        }
        if (path.equals(SHOW)) {
            return show(req, store);
        }
        if (path.equals(VOUCHER) || path.equals(VOUCHER_PREVIEW)) {
            JsonObject[] found = voucher(store, req.get("id"));
            if (found == null) {
                return Store.headRefuse(req, "代金券不存在");
            }
            JsonObject shop = found[0], v = found[1], data = new JsonObject();
            data.add("shop_name", shop.get("shop_name"));
            data.add("price", v.get("price"));
            if (path.equals(VOUCHER)) {
                for (String field : new String[]{"v_name", "v_spec", "sale_num", "use_rules"}) {
                    data.add(field, v.get(field));
                }
                data.add("tag", shop.get("tag"));
            } else {
                data.addProperty("supplier_id", Store.str(shop, "id"));
                data.add("name", v.get("v_name"));
                data.add("spec", v.get("v_spec"));
                data.add("thumb", shop.get("thumb"));
            }
            return Store.data(req, data);
        }
        if (path.equals(DETAIL) || path.equals(CANCEL)) {
            JsonObject order = store.find(ORDER_TABLE, "id", req.get("id"));
            if (order == null) {
                return Store.headRefuse(req, "订单不存在");
            }
            if (path.equals(DETAIL)) {
                return Store.data(req, Store.one("data", detail(store, order)));
            }
            return LiveRoutes.cancel(req, order);
        }
        // the rest act for a member
        JsonObject member = store.find("members", "member_id", req.get("user_id"));
        if (member == null) {
            return Store.headRefuse(req, "请先登录");
        }
        String user = req.get("user_id");
        if (path.equals(ORDERS)) {
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject order : Store.where(store.table(ORDER_TABLE), "user_id", user)) {
                result.add(0, detail(store, order));
            }
            return Store.data(req, Store.one("result", result));
        }
        if (path.equals(COMMENT)) {
            return comment(req, store, member);
        }
        if (path.equals(VOUCHER_ORDER)) {
            return voucherOrder(req, store, user);
        }
        if (path.equals(PAY)) {
            JsonObject order = foodOrTicketOrder(store, req.get("order_id"));
            if (order == null || !user.equals(Store.str(order, "user_id"))) {
                return Store.headRefuse(req, "订单不存在");
            }
            if (order.get("order_status").getAsInt() != 0) {
                return Store.headRefuse(req, "订单已不能支付");
            }
            return Store.data(req, payData(req, order));
        }
        if (path.equals(PREVIEW) && "40".equals(req.get("goods_type"))) {
            return SpecialtyRoutes.preview(req, store);
        }
        String shopId = req.get(path.endsWith("Cart") ? "shop_id" : "supplier_id");
        JsonObject shop = store.find(SHOPS, "id", shopId);
        List<JsonObject> cart = Store.where(Store.where(store.table(CARTS), "user_id", user), "shop_id", shopId);
        if (path.equals(ADD_CART)) {
            // specialty shops (SpecialtyRoutes) keep their foods apart and share this cart
            List<JsonObject> special = Store.where(Store.where(store.table("specialty_foods"), "shop_id", shopId), "id", req.get("goods_id"));
            JsonObject food = req.missing("shop_id", "goods_id") != null ? null
                    : shop != null ? food(shop, req.get("goods_id")) : special.isEmpty() ? null : special.get(0);
            if (food == null || req.num("goods_num", -1) < 0) {
                return Store.headRefuse(req, "商品不存在");
            }
            store.table(CARTS).removeAll(Store.where(cart, "goods_id", req.get("goods_id")));
            if (req.num("goods_num", 0) > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", user);
                row.addProperty("shop_id", shopId);
                row.addProperty("goods_id", food.get("id").getAsInt());
                row.addProperty("goods_num", req.num("goods_num", 0));
                store.table(CARTS).add(row);
            }
            return Store.data(req, null);
        }
        if (shop == null) {
            return Store.headRefuse(req, "店铺不存在");
        }
        if (path.equals(CLEAR_CART)) {
            store.table(CARTS).removeAll(cart);
            return Store.data(req, null);
        }
        JsonArray goods = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : cart) {
            JsonObject food = food(shop, Store.str(row, "goods_id"));
            JsonObject item = new JsonObject();
            item.add("goods_id", row.get("goods_id"));
            item.add("goods_num", row.get("goods_num"));
            item.add("goods_name", food.get("food_name"));
            item.add("price", food.get("price"));
            item.add("thumb", food.get("thumb"));
            item.add("goods_thumb", food.get("thumb"));
            goods.add(item);
            total = total.add(new BigDecimal(Store.str(food, "price")).multiply(new BigDecimal(Store.str(row, "goods_num"))));
        }
        JsonObject data = new JsonObject();
        if (path.equals(SHOW_CART)) {
            data.addProperty("totalPrice", money(total));
            data.add("cart", goods);
            return Store.data(req, data);
        }
        if (path.equals(PREVIEW)) {
            if (goods.size() == 0) {
                return Store.headRefuse(req, "购物车是空的");
            }
            JsonObject supplier = new JsonObject();
            for (String field : new String[]{"shop_name", "thumb", "address", "latitude", "longitude"}) {
                supplier.add(field, shop.get(field));
            }
            data.add("supplier_info", supplier);
            data.add("goods_list", goods);
            data.addProperty("total_price", money(total));
            data.addProperty("packing_price", "0");
            data.addProperty("postage_price", "0");
            return Store.data(req, data);
        }
        return create(req, store, shop, cart);
    }

    /** Slides, the city's best sellers and its shops nearest first. */
    private static Object index(Request req, Store store) {
        List<JsonObject> shops = Store.where(Store.where(store.table(SHOPS), "shop_type", req.get("shop_type")), "city", req.get("city"));
        List<JsonObject> listed = shops(req, shops);
        sort(listed, "3");
        List<JsonObject> hot = new ArrayList<>(listed);
        sort(hot, "1");
        JsonObject data = new JsonObject();
        data.add("slider_ad", Store.array(Store.where(store.table("catering_slides"), "city", req.get("city"))));
        data.add("hot", Store.array(hot.subList(0, Math.min(4, hot.size()))));
        data.add("shop", Store.array(listed));
        return Store.data(req, data);
    }

    /**
     * A search: shops of the position and city whose name, tags or foods hold the keywords; for
     * position "11" the specialty shops (SpecialtyRoutes), which send their goods anywhere.
     */
    private static Object list(Request req, Store store, List<JsonObject> history) {
        String keywords = req.get("keywords") == null ? "" : req.get("keywords").trim();
        if (req.num("page", 1) == 1 && !keywords.isEmpty() && req.get("device_num") != null) {
            store.table("catering_history").removeAll(Store.where(history, "keywords", keywords));
            JsonObject row = new JsonObject();
            row.addProperty("device_num", req.get("device_num"));
            row.addProperty("position", req.get("position"));
            row.addProperty("keywords", keywords);
            store.table("catering_history").add(row);
        }
        List<JsonObject> listed = new ArrayList<>();
        List<JsonObject> shops = "11".equals(req.get("position")) ? SpecialtyRoutes.listed(store, req)
                : shops(req, Store.where(Store.where(store.table(SHOPS), "position", req.get("position")), "city", req.get("city")));
        for (JsonObject shop : shops) {
            StringBuilder text = new StringBuilder(Store.str(shop, "shop_name"));
            for (JsonElement e : shop.getAsJsonArray("tag")) {
                text.append(' ').append(Store.str(e.getAsJsonObject(), "tag_name"));
            }
            for (JsonElement e : shop.getAsJsonArray("food")) {
                text.append(' ').append(Store.str(e.getAsJsonObject(), "food_name"));
            }
            if (text.indexOf(keywords) >= 0) {
                listed.add(shop);
            }
        }
        sort(listed, req.get("sortType"));
        JsonObject data = new JsonObject();
        data.addProperty("count", listed.size());
        data.add("shop", Store.array(Store.page(listed, req)));
        return Store.data(req, data);
    }

    /** Copies of the shops with their distance from the place sent, and their foods in one list. */
    private static List<JsonObject> shops(Request req, List<JsonObject> shops) {
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject shop : shops) {
            JsonObject row = shop.deepCopy();
            row.addProperty("distance", distance(req, shop));
            JsonArray foods = new JsonArray();
            for (JsonElement menu : shop.getAsJsonArray("menu")) {
                foods.addAll(menu.getAsJsonObject().getAsJsonArray("foods"));
            }
            row.add("food", foods);
            row.remove("menu");
            row.remove("voucher");
            listed.add(row);
        }
        return listed;
    }

    /** Sort "1": best selling first, "2": best scored first, "3": nearest first. */
    private static void sort(List<JsonObject> shops, final String sortType) {
        Collections.sort(shops, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if ("3".equals(sortType)) {
                    return Double.compare(number(a, "distance"), number(b, "distance"));
                }
                String field = "2".equals(sortType) ? "score" : "sale_num";
                return Double.compare(number(b, field), number(a, field));
            }
        });
    }

    private Object show(Request req, Store store) {
        JsonObject shop = store.find(SHOPS, "id", req.get("id"));
        if (shop == null) {
            return Store.headRefuse(req, "店铺不存在");
        }
        List<JsonObject> cart = Store.where(Store.where(store.table(CARTS), "user_id", req.get("user_id")), "shop_id", req.get("id"));
        BigDecimal total = BigDecimal.ZERO;
        JsonArray menus = shop.getAsJsonArray("menu").deepCopy();
        for (JsonElement menu : menus) {
            for (JsonElement e : menu.getAsJsonObject().getAsJsonArray("foods")) {
                JsonObject food = e.getAsJsonObject();
                List<JsonObject> inCart = Store.where(cart, "goods_id", Store.str(food, "id"));
                int num = inCart.isEmpty() ? 0 : inCart.get(0).get("goods_num").getAsInt();
                food.addProperty("goods_num", num);
                total = total.add(new BigDecimal(Store.str(food, "price")).multiply(BigDecimal.valueOf(num)));
            }
        }
        JsonObject data = new JsonObject();
        JsonObject info = shop.deepCopy();
        info.addProperty("distance", distance(req, shop));
        info.remove("menu");
        info.remove("voucher");
        data.add("shop", info);
        JsonObject list = new JsonObject();
        list.add("voucher", shop.get("voucher"));
        list.add("menu", menus);
        data.add("list", list);
        data.add("comment", Store.array(Store.where(Store.where(store.table("catering_comments"), "entity_type", "30"), "entity_id", req.get("id"))));
        data.addProperty("totalPrice", money(total));
        return Store.data(req, data);
    }

    /** A food order from the goods sent (each must be on the shop's menu); the shop's cart is emptied. */
    private Object create(Request req, Store store, JsonObject shop, List<JsonObject> cart) {
        if (!"30".equals(req.get("goods_type"))) {
            return Store.headRefuse(req, "订单类型不支持");
        }
        JsonObject ext = req.params.has("ext") && req.params.get("ext").isJsonObject() ? req.params.getAsJsonObject("ext") : null;
        if (ext == null || Store.str(ext, "time") == null || Store.str(ext, "people") == null) {
            return Store.headRefuse(req, "请选择用餐时间和人数");
        }
        JsonArray goods = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        JsonArray sent = req.params.has("goods_list") && req.params.get("goods_list").isJsonArray() ? req.params.getAsJsonArray("goods_list") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject food = food(shop, Store.str(e.getAsJsonObject(), "goods_id"));
            int num = e.getAsJsonObject().get("goods_num").getAsInt();
            if (food == null || num <= 0) {
                return Store.headRefuse(req, "商品不存在");
            }
            goods.add(line(food.get("id"), Store.str(food, "food_name"), Store.str(food, "thumb"), Store.str(food, "price"), num));
            total = total.add(new BigDecimal(Store.str(food, "price")).multiply(BigDecimal.valueOf(num)));
        }
        if (goods.size() == 0) {
            return Store.headRefuse(req, "请先选择食品");
        }
        JsonObject order = order(req, store, shop, 30, total, goods);
        order.addProperty("remark", req.get("remark") == null ? "" : req.get("remark"));
        order.add("ext_info", ext);
        store.table(CARTS).removeAll(cart);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "order_sn", "totle_price", "create_at"}) {
            data.add(field, order.get(field));
        }
        data.add("shop_name", shop.get("shop_name"));
        return Store.data(req, data);
    }

    private Object voucherOrder(Request req, Store store, String user) {
        JsonObject list = req.params.has("goods_list") && req.params.get("goods_list").isJsonObject() ? req.params.getAsJsonObject("goods_list") : new JsonObject();
        JsonObject[] found = voucher(store, Store.str(list, "voucher_id"));
        int num;
        try {
            num = Integer.parseInt(Store.str(list, "num"));
        } catch (RuntimeException e) {
            num = 0;
        }
        if (found == null || !Store.str(found[0], "id").equals(req.get("supplier_id")) || num <= 0) {
            return Store.headRefuse(req, "代金券不存在");
        }
        if (req.missing("mobile") != null) {
            return Store.headRefuse(req, "请输入手机号");
        }
        String price = Store.str(found[1], "price");
        BigDecimal total = new BigDecimal(price).multiply(BigDecimal.valueOf(num));
        JsonArray goods = new JsonArray();
        goods.add(line(found[1].get("id"), Store.str(found[1], "v_name") + "元代金券", Store.str(found[0], "thumb"), price, num));
        JsonObject order = order(req, store, found[0], 70, total, goods);
        order.addProperty("remark", "手机号 " + req.get("mobile"));
        JsonObject ext = new JsonObject();
        ext.addProperty("time", "");
        ext.addProperty("people", "");
        order.add("ext_info", ext);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(order, "id"));
        data.addProperty("order_sn", Store.str(order, "order_sn"));
        data.addProperty("voucher_name", Store.str(found[1], "v_name") + "元代金券");
        data.add("total_price", order.get("totle_price"));
        data.add("create_at", order.get("create_at"));
        return Store.data(req, data);
    }

    /** A new unpaid order of the member at the shop. */
    private static JsonObject order(Request req, Store store, JsonObject shop, int goodsType, BigDecimal total, JsonArray goods) {
        int id = store.newId(ORDER_TABLE, "id");
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_sn", Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(now)) * 1000 + id % 1000);
        order.addProperty("user_id", req.get("user_id"));
        order.addProperty("goods_type", goodsType);
        order.addProperty("supplier_id", shop.get("id").getAsInt());
        order.addProperty("order_status", 0);
        order.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.addProperty("totle_price", money(total));
        order.add("goods", goods);
        store.table(ORDER_TABLE).add(order);
        return order;
    }

    /** The order as the list and the detail screens read it, with its shop's name, picture and phone. */
    private static JsonObject detail(Store store, JsonObject order) {
        JsonObject shop = store.find(SHOPS, "id", Store.str(order, "supplier_id"));
        JsonObject data = order.deepCopy();
        data.add("shop_id", order.get("supplier_id"));
        for (String field : new String[]{"shop_name", "thumb", "mobile"}) {
            data.add(field, shop.get(field));
        }
        return data;
    }

    private Object comment(Request req, Store store, JsonObject member) {
        JsonElement list = req.params.get("comment_list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return Store.headRefuse(req, "请填写评价");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            if (Store.str(sent, "entity_type") == null || Store.str(sent, "entity_id") == null || number(sent, "score") <= 0) {
                return Store.headRefuse(req, "请给出评分");
            }
            // a spot's comment (entity_type "10") goes where TerminiRoutes reads the spot's comments
            boolean spot = "10".equals(Store.str(sent, "entity_type"));
            String table = spot ? "termini_comments" : "catering_comments";
            JsonObject row = new JsonObject();
            if (spot) {
                row.addProperty("id", store.newId(table, "id"));
                row.add("spot_id", sent.get("entity_id"));
                row.addProperty("praise_num", "0");
            }
            row.add("entity_type", sent.get("entity_type"));
            row.add("entity_id", sent.get("entity_id"));
            row.add("nickname", member.get("nickname"));
            row.addProperty("litpic", "");
            row.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            row.addProperty("content", Store.str(sent, "content") == null ? "" : Store.str(sent, "content"));
            row.addProperty("score", number(sent, "score"));
            row.add(spot ? "image" : "comment_img", new JsonArray());
            store.table(table).add(row);
        }
        JsonObject order = foodOrTicketOrder(store, req.get("order_id"));
        if (order != null && order.get("order_status").getAsInt() == 90) {
            order.addProperty("order_status", 100);
        }
        return Store.data(req, null);
    }

    /** The food order, else the ticket order (LiveRoutes), of the id; the two share one id sequence. */
    private static JsonObject foodOrTicketOrder(Store store, String id) {
        JsonObject order = store.find(ORDER_TABLE, "id", id);
        return order != null ? order : store.find(LiveRoutes.ORDER_TABLE, "order_id", id);
    }

    /** What the pay SDK is started with: WeChat's prepay fields (pay_type 2) or Alipay's order string (1). */
    private static JsonObject payData(Request req, JsonObject order) {
        String sn = Store.str(order, "order_sn");
        JsonObject data = Store.wxPay("wx" + sn + System.currentTimeMillis() / 1000);
        String price = Store.str(order, order.has("pay_price") ? "pay_price" : "totle_price");
        // An Alipay order string carries the app id, the business content and a signature; this
        // one holds only the order number, amount and pay type, so the Alipay SDK cannot complete
        // a payment with it.
        data.addProperty("pay_str", "out_trade_no=" + sn + "&total_amount=" + price + "&pay_type=" + req.get("pay_type"));
        return data;
    }

    private static JsonObject food(JsonObject shop, String id) {
        for (JsonElement menu : shop.getAsJsonArray("menu")) {
            for (JsonElement food : menu.getAsJsonObject().getAsJsonArray("foods")) {
                if (Store.str(food.getAsJsonObject(), "id").equals(id)) {
                    return food.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** {shop, voucher} of the voucher id, or null. */
    private static JsonObject[] voucher(Store store, String id) {
        for (JsonObject shop : store.table(SHOPS)) {
            for (JsonElement v : shop.getAsJsonArray("voucher")) {
                if (Store.str(v.getAsJsonObject(), "id").equals(id)) {
                    return new JsonObject[]{shop, v.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject line(JsonElement id, String name, String thumb, String price, int num) {
        JsonObject line = new JsonObject();
        line.add("goods_id", id);
        line.addProperty("goods_name", name);
        line.addProperty("goods_thumb", thumb);
        line.addProperty("unit_price", price);
        line.addProperty("num", num);
        return line;
    }

    /** Kilometres from the place sent to the shop, "" when no place was sent. */
    private static String distance(Request req, JsonObject shop) {
        try {
            return String.format("%.1f", Store.km(Double.parseDouble(req.get("latitude")),
                    Double.parseDouble(req.get("longitude")), number(shop, "latitude"), number(shop, "longitude")));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(Store.str(row, field));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    private static String money(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static JsonArray keywords(List<JsonObject> rows) {
        JsonArray words = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject word = new JsonObject();
            word.add("keywords", row.get("keywords"));
            words.add(word);
        }
        return words;
    }
}
