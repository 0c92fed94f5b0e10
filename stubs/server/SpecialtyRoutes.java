/**
 * Stand-in backend: local specialties: a shop with its foods, comments and merchant data, and the
 * member's delivery addresses. A shop's foods carry the member's counts from the shared shopping
 * cart (CART, filled by /appapi/shoppingcart/addCart) and its distance from the place sent. A
 * member's first address is his default; setting another one as default clears the old one.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SpecialtyRoutes implements Routes {
    private static final String SHOP = "/appapi/Specialty/shopDetails", ADDRESSES = "/appapi/Specialty/addressLists",
            ADD = "/appapi/Specialty/addAddress", DEFAULT = "/appapi/Specialty/defaultAddress";
    static final String CART = "catering_cart";

    @Override
    public String[] paths() {
        return new String[]{SHOP, ADDRESSES, ADD, DEFAULT};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        String userId = req.get("user_id");
        if (store.find("members", "member_id", userId) == null) {
            return Store.headRefuse(req, "请先登录");
        }
        List<JsonObject> addresses = Store.where(store.table("specialty_addresses"), "user_id", userId);
        if (path.equals(SHOP)) {
            JsonObject shop = store.find("specialty_shops", "id", req.get("id"));
            return shop == null ? Store.headRefuse(req, "该商家不存在") : Store.data(req, shop(shop, req, store));
        }
        if (path.equals(ADDRESSES)) {
            return Store.data(req, Collections.singletonMap("list", addresses));
        }
        if (path.equals(ADD)) {
            if (req.missing("name", "sex", "mobile", "address", "house_number") != null) {
                return Store.headRefuse(req, "请填写完整的收货信息");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", store.newId("specialty_addresses", "id"));
            row.addProperty("user_id", userId);
            for (String field : new String[]{"name", "sex", "mobile", "address", "house_number"}) {
                row.addProperty(field, req.get(field));
            }
            row.addProperty("is_default", addresses.isEmpty() ? "1" : "0");
            store.table("specialty_addresses").add(row);
            return Store.data(req, null);
        }
        JsonObject chosen = store.find("specialty_addresses", "id", req.get("id"));
        if (chosen == null || !userId.equals(Store.str(chosen, "user_id"))) {
            return Store.headRefuse(req, "该地址不存在");
        }
        for (JsonObject row : addresses) {
            row.addProperty("is_default", row == chosen ? "1" : "0");
        }
        return Store.data(req, null);
    }

    /** {shop, foods, comment, totalPrice}: the shop, its foods with the member's cart counts. */
    private static Map<String, Object> shop(JsonObject shop, Request req, Store store) {
        JsonObject head = shop.deepCopy();
        head.addProperty("distance", distance(shop, req));
        List<JsonObject> foods = foods(store, req.get("user_id"), Store.str(shop, "id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shop", head);
        data.put("foods", foods);
        data.put("comment", Store.where(store.table("specialty_comments"), "shop_id", Store.str(shop, "id")));
        data.put("totalPrice", money(total(foods)));
        return data;
    }

    /**
     * The preview of an order of the member's cart at a specialty shop (goods_type 40, the same
     * path as catering's): the shop, his default address, the goods, and the total with postage.
     */
    static Object preview(Request req, Store store) {
        JsonObject shop = store.find("specialty_shops", "id", req.get("supplier_id"));
        if (shop == null) {
            return Store.headRefuse(req, "该商家不存在");
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject food : foods(store, req.get("user_id"), Store.str(shop, "id"))) {
            if (food.get("goods_num").getAsInt() > 0) {
                food.add("goods_id", food.get("id"));
                food.add("goods_name", food.get("food_name"));
                food.add("goods_thumb", food.get("thumb"));
                goods.add(food);
            }
        }
        if (goods.isEmpty()) {
            return Store.headRefuse(req, "购物车是空的");
        }
        JsonObject supplier = new JsonObject();
        for (String field : new String[]{"shop_name", "thumb", "address", "latitude", "longitude"}) {
            supplier.addProperty(field, Store.str(shop, field));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("supplier_info", supplier);
        List<JsonObject> address = Store.where(Store.where(store.table("specialty_addresses"), "user_id", req.get("user_id")), "is_default", "1");
        data.put("address", address.isEmpty() ? null : address.get(0));
        data.put("goods_list", goods);
        data.put("packing_price", "0");
        data.put("postage_price", Store.str(shop, "postage"));
        data.put("total_price", money(total(goods) + Float.parseFloat(Store.str(shop, "postage"))));
        return Store.data(req, data);
    }

    /** Copies of the shops as the search lists them: their distance from the place sent, their foods, no tags. */
    static List<JsonObject> listed(Store store, Request req) {
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject shop : store.table("specialty_shops")) {
            JsonObject row = shop.deepCopy();
            row.addProperty("distance", distance(shop, req));
            row.add("food", Store.array(Store.where(store.table("specialty_foods"), "shop_id", Store.str(shop, "id"))));
            row.add("tag", new JsonArray());
            listed.add(row);
        }
        return listed;
    }

    /** Copies of the shop's foods, each with goods_num: the member's count in the cart (0 for none). */
    private static List<JsonObject> foods(Store store, String userId, String shopId) {
        List<JsonObject> cart = Store.where(Store.where(store.table(CART), "user_id", userId), "shop_id", shopId);
        List<JsonObject> foods = new ArrayList<>();
        for (JsonObject food : Store.where(store.table("specialty_foods"), "shop_id", shopId)) {
            List<JsonObject> inCart = Store.where(cart, "goods_id", Store.str(food, "id"));
            JsonObject row = food.deepCopy();
            row.addProperty("goods_num", inCart.isEmpty() ? "0" : Store.str(inCart.get(0), "goods_num"));
            foods.add(row);
        }
        return foods;
    }

    private static float total(List<JsonObject> foods) {
        float total = 0;
        for (JsonObject food : foods) {
            total += food.get("goods_num").getAsInt() * Float.parseFloat(Store.str(food, "price"));
        }
        return total;
    }

    private static String money(float value) {
        return String.valueOf((float) Math.round(value * 100) / 100);
    }

    /** Kilometres from the place sent to the shop, one decimal; "" when no place was sent. */
    private static String distance(JsonObject shop, Request req) {
        if (req.missing("latitude", "longitude") != null) {
            return "";
        }
        return String.format(Locale.US, "%.1f", Store.km(Double.parseDouble(req.get("latitude")),
                Double.parseDouble(req.get("longitude")), shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble()));
    }
}
