package server;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the member's coupons and points, and the points shop. A member's points are
 * the sum of his point history (data/personal_scores.json); an exchange that his points reach
 * adds a spending row to that history and counts the goods as sold.
 */
public class PersonalRoutes implements Routes {
    private static final String COUPONS = "/appapi/memberpub/couponList", SCORES = "/appapi/memberpub/listScore",
            GOODS = "/appapi/score/scoreGoods", EXCHANGE = "/appapi/score/scoreExchange";

    @Override
    public String[] paths() {
        return new String[]{COUPONS, SCORES, GOODS, EXCHANGE};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        if (path.equals(GOODS)) {
            List<JsonObject> goods = Store.where(store.table("personal_goods"), "type", req.get("type"));
            return Store.ok(Store.paged(goods, req));
        }
        String memberId = req.get("member_id");
        if (store.find("members", "member_id", memberId) == null) {
            return Store.refuse("请先登录");
        }
        if (path.equals(COUPONS)) {
            return Store.ok(Collections.singletonMap("data", Store.where(store.table("personal_coupons"), "member_id", memberId)));
        }
        List<JsonObject> scores = Store.where(store.table("personal_scores"), "member_id", memberId);
        int sum = 0;
        for (JsonObject row : scores) {
            sum += row.get("score").getAsInt();
        }
        if (path.equals(SCORES)) {
            // newest first
            Store.sort(scores, "add_time", true);
            Map<String, Object> body = Store.paged(scores, req);
            body.put("sumScore", sum);
            return Store.ok(body);
        }
        if (req.missing("goods_id", "num", "mobile") != null) {
            return Store.refuse("请填写兑换数量和手机号");
        }
        JsonObject goods = store.find("personal_goods", "id", req.get("goods_id"));
        int num = req.num("num", 0);
        if (goods == null || num < 1) {
            return Store.refuse("该商品不存在");
        }
        int cost = goods.get("score").getAsInt() * num;
        if (sum < cost) {
            return Store.refuse("积分不足，还差" + (cost - sum) + "积分");
        }
        JsonObject spent = new JsonObject();
        spent.addProperty("member_id", memberId);
        spent.addProperty("action", "兑换" + Store.str(goods, "title"));
        spent.addProperty("score", -cost);
        spent.addProperty("add_time", System.currentTimeMillis() / 1000);
        spent.addProperty("mobile", req.get("mobile"));
        store.table("personal_scores").add(spent);
        goods.addProperty("sale_num", goods.get("sale_num").getAsInt() + num);
        return Store.ok(null);
    }
}
