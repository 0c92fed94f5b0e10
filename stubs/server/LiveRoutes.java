/** Stand-in backend: a destination's lives (photos and videos), uploads, ticket orders and coupons. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lives are the rows of termini_videos (shared with TerminiRoutes): a spot's published ones
 * (audit_status 100) newest or most read first, a member's own ones newest first. Uploaded files
 * are kept (oss_files) and answered with their path; a live added from such paths waits for
 * review (audit_status 0). A ticket order is priced from termini_tickets (b2bPrice x goods_num,
 * less a usable coupon of termini_coupons, which it then uses up) and stays unpaid (0) until
 * cancelled (50). Ticket orders' create and cancel share their paths with food orders:
 * CateringRoutes hands them here (see {@link #ticketOrder}); it pays and reviews either.
 */
public class LiveRoutes implements Routes {
    private static final String DESTINATION = "/appapi/destination/", ORDER = "/order/order_new/";
    private static final String NEW = DESTINATION + "getnewvideo", HOT = DESTINATION + "gethotvideo", MINE = DESTINATION + "getMyvideo",
            DELETE = DESTINATION + "delvideo", ADD = DESTINATION + "addVideo", UPLOAD = "/thirdparty/oss/upload",
            COUPONS = "/product/coupon/employ", ORDERS = ORDER + "orderTicketList", DETAIL = ORDER + "OrderTicketDetail",
            CREATE = ORDER + "create", CANCEL = ORDER + "cancelOrder";
    private static final String LIVES = "termini_videos";
    static final String ORDER_TABLE = "termini_orders";

    @Override
    public String[] paths() {
        return new String[]{NEW, HOT, MINE, DELETE, ADD, UPLOAD, COUPONS, ORDERS, DETAIL};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        if (path.equals(UPLOAD)) {
            return upload(req, store);
        }
        if (path.equals(NEW) || path.equals(HOT)) {
            List<JsonObject> lives = Store.where(Store.where(store.table(LIVES), "spot_id", req.get("id")), "audit_status", "100");
            Store.sort(lives, path.equals(NEW) ? "id" : "read_num", true);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject live : lives) {
                JsonObject item = live.deepCopy();
                JsonObject member = store.find("members", "member_id", Store.str(live, "user_id"));
                item.addProperty("nickname", member == null ? "" : Store.str(member, "nickname"));
                item.addProperty("litpic", member == null || !member.has("litpic") ? "" : Store.str(member, "litpic"));
                items.add(item);
            }
            return Store.data(req, Store.paged(items, req));
        }
        if (path.equals(DELETE)) {
            JsonObject live = store.find(LIVES, "id", req.get("id"));
            if (live == null) {
                return Store.headRefuse(req, "直播不存在");
            }
            store.table(LIVES).remove(live);
            return Store.data(req, null);
        }
        if (path.equals(DETAIL)) {
            JsonObject order = store.find(ORDER_TABLE, "order_id", req.get("order_id"));
            return order == null ? Store.headRefuse(req, "订单不存在") : Store.data(req, order);
        }
        String userId = req.get("user_id");
        JsonObject member = store.find("members", "member_id", userId);
        if (member == null) {
            return Store.headRefuse(req, "请先登录");
        }
        if (path.equals(MINE)) {
            List<JsonObject> lives = Store.where(store.table(LIVES), "user_id", userId);
            Store.sort(lives, "id", true);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("video", Store.paged(lives, req));
            JsonObject user = new JsonObject();
            user.add("nickname", member.get("nickname"));
            user.addProperty("litpic", member.has("litpic") ? Store.str(member, "litpic") : "");
            data.put("user", user);
            return Store.data(req, data);
        }
        if (path.equals(ADD)) {
            return add(req, store, userId);
        }
        if (path.equals(COUPONS)) {
            return Store.data(req, Collections.singletonMap("result", usable(store, userId, req.get("productId"), req.get("price"))));
        }
        List<JsonObject> orders = Store.where(store.table(ORDER_TABLE), "user_id", userId);
        Store.sort(orders, "order_id", true);
        return Store.data(req, Collections.singletonMap("result", orders));
    }

    /** A ticket order's create (goods_type "10") or cancel answered here, else null (a food order's). */
    static Object ticketOrder(String path, Request req, Store store) {
        if (path.equals(CREATE) && "10".equals(req.get("goods_type"))) {
            return create(req, store);
        }
        JsonObject order = path.equals(CANCEL) ? store.find(ORDER_TABLE, "order_id", req.get("id")) : null;
        return order == null ? null : cancel(req, order);
    }

    /** Cancels (50) an order still at status 0 or 10 and answers 1, else answers 0. */
    static Object cancel(Request req, JsonObject order) {
        int status = order.get("order_status").getAsInt();
        boolean cancels = status == 0 || status == 10;
        if (cancels) {
            order.addProperty("order_status", 50);
        }
        return Store.data(req, cancels ? 1 : 0);
    }

    private static Object create(Request req, Store store) {
        String userId = req.get("user_id");
        if (store.find("members", "member_id", userId) == null) {
            return Store.headRefuse(req, "请先登录");
        }
        JsonObject ticket = store.find("termini_tickets", "id", req.get("ticket_id"));
        if (ticket == null) {
            return Store.headRefuse(req, "门票不存在");
        }
        if (req.missing("name", "mobile", "visitDate") != null
                || "1".equals(Store.str(ticket, "is_ider")) && req.missing("icard") != null) {
            return Store.headRefuse(req, "请填写完整的取票人信息");
        }
        int num = req.num("goods_num", 0);
        if (num < 1) {
            return Store.headRefuse(req, "请选择购买数量");
        }
        BigDecimal price = new BigDecimal(Store.str(ticket, "b2bPrice"));
        BigDecimal total = price.multiply(BigDecimal.valueOf(num));
        BigDecimal pay = total;
        String couponId = req.get("coupon_id");
        if (couponId != null) {
            JsonObject coupon = null;
            for (JsonObject c : usable(store, userId, Store.str(ticket, "productId"), price.toPlainString())) {
                coupon = couponId.equals(Store.str(c, "coupon_id")) ? c : coupon;
            }
            if (coupon == null) {
                return Store.headRefuse(req, "优惠券不可用");
            }
            coupon.addProperty("used", true);
            pay = pay.subtract(new BigDecimal(Store.str(coupon, "free"))).max(BigDecimal.ZERO);
        }
        // one sequence with the food orders, as the cancel path takes either
        int id = Math.max(store.newId(ORDER_TABLE, "order_id"), store.newId("catering_orders", "id"));
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("order_sn", Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(now)) * 1000 + id % 1000);
        order.addProperty("user_id", userId);
        order.addProperty("ticket_id", ticket.get("id").getAsInt());
        order.addProperty("entity_id", Store.str(ticket, "spot_id"));
        order.add("title", ticket.get("goodsName"));
        order.add("ticket_name", ticket.get("goodsName"));
        order.add("url", ticket.get("url"));
        order.add("placeToAddr", ticket.get("visitAddress"));
        order.add("notice", ticket.get("notice"));
        order.addProperty("unit_price", price.stripTrailingZeros().toPlainString());
        order.addProperty("goods_num", String.valueOf(num));
        order.addProperty("num", String.valueOf(num));
        order.addProperty("totle_price", total.stripTrailingZeros().toPlainString());
        order.addProperty("pay_price", pay.stripTrailingZeros().toPlainString());
        order.addProperty("order_status", 0);
        order.addProperty("time", req.get("visitDate"));
        order.addProperty("visitDate", req.get("visitDate"));
        order.addProperty("use_name", req.get("name"));
        order.addProperty("mobile", req.get("mobile"));
        order.addProperty("icard", req.get("icard") == null ? "" : req.get("icard"));
        order.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        store.table(ORDER_TABLE).add(order);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"order_id", "order_sn", "title", "pay_price", "create_at"}) {
            data.add(field, order.get(field));
        }
        return Store.data(req, data);
    }

    /** The member's unused, unexpired coupons for the product (or any) that the price reaches. */
    private static List<JsonObject> usable(Store store, String userId, String productId, String price) {
        List<JsonObject> found = new ArrayList<>();
        BigDecimal amount = new BigDecimal(price == null ? "0" : price);
        for (JsonObject coupon : Store.where(store.table("termini_coupons"), "user_id", userId)) {
            String only = Store.str(coupon, "productId");
            if (!coupon.has("used") && coupon.get("use_end").getAsLong() > System.currentTimeMillis() / 1000
                    && amount.compareTo(new BigDecimal(Store.str(coupon, "full"))) >= 0
                    && (only.isEmpty() || only.equals(productId))) {
                found.add(coupon);
            }
        }
        return found;
    }

    /** Keeps each file sent and answers the paths where they are kept, in the order sent. */
    private static Object upload(Request req, Store store) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (req.files.isEmpty()) {
            answer.put("status", "1");
            answer.put("message", "请选择文件");
            return answer;
        }
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
            int id = store.newId("oss_files", "id");
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("code", req.get("code"));
            row.addProperty("path", "/static/upload/" + id + "/" + file.getKey());
            row.addProperty("size", file.getValue().length);
            store.table("oss_files").add(row);
            paths.add(Store.str(row, "path"));
        }
        answer.put("status", "0");
        answer.put("message", "上传成功");
        answer.put("path", paths);
        return answer;
    }

    /** A live of the member at the spot from the paths its files were uploaded to; it waits for review. */
    private static Object add(Request req, Store store, String userId) {
        if (store.find("termini_spots", "id", req.get("id")) == null) {
            return Store.headRefuse(req, "景点不存在");
        }
        if (req.missing("title") != null) {
            return Store.headRefuse(req, "请输入标题");
        }
        JsonArray urls = req.params.has("urls") && req.params.get("urls").isJsonArray() ? req.params.getAsJsonArray("urls") : new JsonArray();
        int type = req.num("type", 0);
        if (urls.size() == 0 || type != 1 && type != 2) {
            return Store.headRefuse(req, "请上传图片或视频");
        }
        JsonObject live = new JsonObject();
        live.addProperty("id", store.newId(LIVES, "id"));
        live.addProperty("spot_id", req.num("id", 0));
        live.addProperty("user_id", userId);
        live.addProperty("title", req.get("title"));
        live.addProperty("media_type", type);
        live.add("media_urls", urls);
        live.addProperty("cover_img_url", type == 2 ? urls.get(0).getAsString() : "");
        live.addProperty("read_num", 0);
        live.addProperty("audit_status", 0);
        store.table(LIVES).add(live);
        return Store.data(req, Collections.singletonMap("id", live.get("id")));
    }
}
