package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: train tickets. Trains run daily from data/train_lines.json; a day's free seats
 * are the line's count less the tickets of that day's live orders. Also the member's 12306 account,
 * passengers (shared with the plane order screen), orders, cancel, refund and pay request data.
 * Paying itself never happens here: orders stay 待支付 until cancelled.
 */
public class TrainRoutes implements Routes {
    private static final String TRAIN = "/appapi/train/";
    private static final String LIST = TRAIN + "getTrainList", ORDERS = TRAIN + "queryTrainOrder",
            DELETE = TRAIN + "deleteTrainOrder", PASSENGERS = TRAIN + "trainPassengerList",
            ACCOUNT = TRAIN + "queryTrainAccount", BIND = TRAIN + "bindTrainAccount", UNBIND = TRAIN + "unbindTrainAccount",
            ADD = TRAIN + "addTrainPassenger", ALTER = TRAIN + "alterTrainPassenger", DEL_PSG = TRAIN + "deleteTrainPassenger",
            CREATE = TRAIN + "createTrain", REFUND = TRAIN + "rufendTrainOrder", CANCEL = TRAIN + "cancelTrain",
            ALIPAY = "/appapi/alipays/pay", WXPAY = "/appapi/wxpays/pay";
    private static final String[] TYPES = {"成人票", "儿童票", "学生票", "残军票"};

    @Override
    public String[] paths() {
        return new String[]{LIST, ORDERS, DELETE, PASSENGERS, ACCOUNT, BIND, UNBIND, ADD, ALTER, DEL_PSG,
                CREATE, REFUND, CANCEL, ALIPAY, WXPAY};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        if (path.equals(LIST)) {
            return trains(req, store);
        }
        if (path.equals(ORDERS) && "order".equals(req.get("queryType"))) {
            JsonObject order = store.find("train_orders", "order_id", req.get("orderId"));
            return order == null ? Store.refuse("订单不存在") : ok(order);
        }
        if (path.equals(DELETE) || path.equals(CANCEL) || path.equals(REFUND)) {
            return changeOrder(path, req, store);
        }
        if (path.equals(DEL_PSG) || path.equals(ALTER)) {
            JsonObject psg = store.find("train_passengers", "passenger_id", req.get("passengerId"));
            if (psg == null) {
                return Store.refuse("乘客不存在");
            }
            if (path.equals(DEL_PSG)) {
                store.table("train_passengers").remove(psg);
                return done("删除成功");
            }
            return savePassenger(req, store, psg);
        }
        JsonObject member = store.find("members", "member_id", req.get("memberId"));
        if (member == null) {
            return Store.refuse("请先登录");
        }
        String memberId = req.get("memberId");
        JsonObject account = store.find("train_accounts", "member_id", memberId);
        if (path.equals(ORDERS)) {
            List<JsonObject> orders = Store.where(store.table("train_orders"), "member_id", memberId);
            Collections.reverse(orders);
            return ok(orders);
        }
        if (path.equals(PASSENGERS)) {
            return ok(Store.where(store.table("train_passengers"), "member_id", memberId));
        }
        if (path.equals(ACCOUNT)) {
            return account == null ? Store.refuse("未绑定12306账号") : ok(account);
        }
        if (path.equals(BIND)) {
            if (req.missing("trainUser", "trainPassword", "telphone") != null) {
                return Store.refuse("请填写12306账号、密码和联系方式");
            }
            if (account == null) {
                account = new JsonObject();
                account.addProperty("member_id", memberId);
                store.table("train_accounts").add(account);
            }
            account.addProperty("train_user", req.get("trainUser"));
            account.addProperty("train_password", req.get("trainPassword"));
            account.addProperty("telphone", req.get("telphone"));
            return done("绑定成功");
        }
        if (path.equals(UNBIND)) {
            return store.table("train_accounts").remove(account) ? done("解绑成功") : Store.refuse("未绑定12306账号");
        }
        if (path.equals(ADD)) {
            JsonObject psg = new JsonObject();
            psg.addProperty("passenger_id", store.newId("train_passengers", "passenger_id"));
            psg.addProperty("member_id", memberId);
            return savePassenger(req, store, psg);
        }
        if (path.equals(CREATE)) {
            return create(req, store, memberId, account);
        }
        return pay(path, req, store, memberId);
    }

    /** The day's trains between the two cities, filtered by category and departure slot, then sorted. */
    private Object trains(Request req, Store store) {
        Date day = Store.parse("yyyy-MM-dd", req.get("Dptime"));
        if (day == null || day.before(Store.today())) {
            return Store.refuse("请选择今天或以后的出发日期");
        }
        String category = "-1", slot = "-1";
        if (req.get("filter") != null && !req.get("filter").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(req.get("filter")).getAsJsonArray()) {
                JsonObject rule = e.getAsJsonObject();
                if ("category".equals(Store.str(rule, "key"))) {
                    category = Store.str(rule, "value");
                } else if ("time".equals(Store.str(rule, "key"))) {
                    slot = Store.str(rule, "value");
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject line : store.table("train_lines")) {
            boolean fast = "GDC".indexOf(Store.str(line, "trainId").charAt(0)) >= 0;
            int start = minutes(Store.str(line, "startTime"));
            if (!Store.str(line, "from").equals(req.get("dptCode")) || !Store.str(line, "to").equals(req.get("eptCode"))
                    || category.equals("1") && !fast || category.equals("2") && fast
                    || !slot.equals("-1") && start / 360 + 1 != Integer.parseInt(slot)) {
                continue;
            }
            int length = minutes(Store.str(line, "arriveTime")) + 1440 * line.get("days").getAsInt() - start;
            JsonObject train = new JsonObject();
            for (String key : new String[]{"trainId", "startTime", "arriveTime"}) {
                train.add(key, line.get(key));
            }
            train.addProperty("arriveDate", Store.shift(req.get("Dptime"), line.get("days").getAsInt()));
            train.addProperty("lastTime", length / 60 + "小时" + length % 60 + "分");
            train.add("fromStation", named(Store.str(line, "fromStation")));
            train.add("toStation", named(Store.str(line, "toStation")));
            JsonArray seats = new JsonArray();
            for (JsonElement e : line.getAsJsonArray("seats")) {
                JsonObject seat = e.getAsJsonObject().deepCopy();
                int sold = sold(store, Store.str(line, "trainId"), req.get("Dptime"), Store.str(seat, "name"));
                seat.addProperty("count", Math.max(0, seat.get("count").getAsInt() - sold));
                seats.add(seat);
            }
            train.add("trainSeatList", seats);
            train.addProperty("length", length);
            found.add(train);
        }
        final String sort = String.valueOf(req.get("sort"));
        if (sort.equals("price") || sort.equals("startTime") || sort.equals("duration")) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(key(a), key(b));
                }

                private double key(JsonObject t) {
                    return sort.equals("price") ? t.getAsJsonArray("trainSeatList").get(0).getAsJsonObject().get("price").getAsDouble()
                            : sort.equals("startTime") ? minutes(Store.str(t, "startTime")) : t.get("length").getAsInt();
                }
            });
        }
        return ok(found);
    }

    /** Tickets of the train, day and seat held by orders that are neither cancelled nor refunded. */
    private static int sold(Store store, String trainNo, String day, String seat) {
        int sold = 0;
        for (JsonObject order : Store.where(store.table("train_orders"), "train_no", trainNo)) {
            String status = Store.str(order, "order_status");
            if (Store.str(order, "start_date").startsWith(day) && seat.equals(Store.str(order, "train_seat"))
                    && !status.equals("已取消") && !status.equals("退票成功")) {
                sold += order.getAsJsonArray("psg_list").size();
            }
        }
        return sold;
    }

    private Object savePassenger(Request req, Store store, JsonObject psg) {
        if (req.missing("passengerName", "passengerIc", "mobilePhone", "passengerType") != null) {
            return Store.refuse("请完善乘客信息");
        }
        String ic = req.get("passengerIc");
        Date birthday = ic.length() == 18 ? Store.parse("yyyyMMdd", ic.substring(6, 14)) : null;
        int type = req.num("passengerType", 0);
        if (birthday == null || type < 1 || type > 4) {
            return Store.refuse("证件号码或乘客类型有误");
        }
        psg.addProperty("passenger_name", req.get("passengerName"));
        psg.addProperty("passenger_ic", ic);
        psg.addProperty("passenger_type", type);
        psg.addProperty("passenger_birthday", new SimpleDateFormat("yyyy-MM-dd").format(birthday));
        psg.addProperty("mobile_phone", req.get("mobilePhone"));
        if (!store.table("train_passengers").contains(psg)) {
            store.table("train_passengers").add(psg);
        }
        return done("保存成功");
    }

    private Object create(Request req, Store store, String memberId, JsonObject account) {
        if (req.missing("flightdata", "cabindata", "psgdata", "traindata", "linkmobile") != null) {
            return Store.refuse("订单信息不完整");
        }
        JsonObject traindata = JsonParser.parseString(req.get("traindata")).getAsJsonObject();
        if (account == null || !Store.str(account, "train_user").equals(Store.str(traindata, "trainuser"))) {
            return Store.refuse("请先绑定12306账号");
        }
        JsonObject train = JsonParser.parseString(req.get("flightdata")).getAsJsonObject();
        JsonObject line = store.find("train_lines", "trainId", Store.str(train, "trainId"));
        String seatName = Store.str(JsonParser.parseString(req.get("cabindata")).getAsJsonObject(), "name");
        JsonObject seat = null;
        for (JsonElement e : line == null ? new JsonArray() : line.getAsJsonArray("seats")) {
            if (Store.str(e.getAsJsonObject(), "name").equals(seatName)) {
                seat = e.getAsJsonObject();
            }
        }
        JsonArray people = JsonParser.parseString(req.get("psgdata")).getAsJsonArray();
        if (seat == null || people.size() == 0) {
            return Store.refuse("请选择车次、席别和乘客");
        }
        String day = Store.shift(Store.str(train, "arriveDate"), -line.get("days").getAsInt());
        if (seat.get("count").getAsInt() - sold(store, Store.str(line, "trainId"), day, seatName) < people.size()) {
            return Store.refuse("余票不足");
        }
        BigDecimal price = seat.get("price").getAsBigDecimal();
        int id = store.newId("train_orders", "order_id");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(id));
        order.addProperty("order_no", "T" + now.replaceAll("\\D", "") + id);
        order.addProperty("vendor_order_id", "V" + now.replaceAll("\\D", "") + id);
        order.addProperty("member_id", Integer.parseInt(memberId));
        order.addProperty("create_date", now);
        order.addProperty("update_date", now);
        order.addProperty("start_date", day + " " + Store.str(line, "startTime") + ":00");
        order.addProperty("end_date", Store.str(train, "arriveDate") + " " + Store.str(line, "arriveTime") + ":00");
        order.addProperty("from_station_name", Store.str(line, "fromStation"));
        order.addProperty("to_station_name", Store.str(line, "toStation"));
        order.addProperty("train_no", Store.str(line, "trainId"));
        order.addProperty("train_seat", seatName);
        String money = price.multiply(new BigDecimal(people.size())).stripTrailingZeros().toPlainString();
        order.addProperty("pay_money", money);
        order.addProperty("pay_fee", money);
        order.addProperty("order_status", "待支付");
        order.addProperty("order_fail_reason", "");
        order.addProperty("out_trade_no", "");
        order.addProperty("trade_type", "");
        order.addProperty("link_mobile", req.get("linkmobile"));
        JsonArray list = new JsonArray();
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject(), psg = new JsonObject();
            String ni = Store.str(p, "psgni");
            int type = p.get("psgtype").getAsInt();
            psg.addProperty("psgName", Store.str(p, "psgname"));
            psg.addProperty("psgNi", ni);
            psg.addProperty("psgNiHide", ni.length() > 8 ? ni.substring(0, 4) + "**********" + ni.substring(ni.length() - 4) : ni);
            psg.addProperty("psgType", TYPES[Math.max(0, Math.min(3, type - 1))]);
            psg.addProperty("ticketTypeCode", String.valueOf(type));
            psg.addProperty("psgStauts", "待支付");
            psg.addProperty("seatName", seatName);
            psg.addProperty("seatNo", "");
            psg.addProperty("seatPrice", price);
            psg.addProperty("ticketPrice", price.stripTrailingZeros().toPlainString());
            psg.addProperty("refundPrice", 0);
            list.add(psg);
        }
        order.add("psg_list", list);
        store.table("train_orders").add(order);
        return ok(order);
    }

    /** Delete (by order id), cancel (by vendor order id, while unpaid) and refund (issued tickets). */
    private Object changeOrder(String path, Request req, Store store) {
        JsonObject order = path.equals(CANCEL) ? store.find("train_orders", "vendor_order_id", req.get("vendorOrderId"))
                : store.find("train_orders", "order_id", req.get("orderId"));
        if (order == null) {
            return Store.refuse("订单不存在");
        }
        String status = Store.str(order, "order_status");
        if (path.equals(DELETE)) {
            store.table("train_orders").remove(order);
            return done("删除成功");
        }
        if (path.equals(CANCEL)) {
            if (!status.equals("待支付")) {
                return Store.refuse("订单" + status + "，不能取消");
            }
            setStatus(order, "已取消");
            return done("订单已取消");
        }
        if (!status.equals("已出票") && !status.equals("退票失败")
                || !Store.str(order, "vendor_order_id").equals(req.get("vendorOrderId"))
                || req.missing("refundReason", "passengerList") != null) {
            return Store.refuse("该订单不能退票");
        }
        JsonArray asked = JsonParser.parseString(req.get("passengerList")).getAsJsonArray();
        for (JsonElement e : asked) {
            boolean held = false;
            for (JsonElement p : order.getAsJsonArray("psg_list")) {
                held |= Store.str(p.getAsJsonObject(), "psgName").equals(Store.str(e.getAsJsonObject(), "psgName"))
                        && Store.str(p.getAsJsonObject(), "seatNo").equals(Store.str(e.getAsJsonObject(), "seatNo"));
            }
            if (!held) {
                return Store.refuse("乘客不在此订单中");
            }
        }
        for (JsonElement p : order.getAsJsonArray("psg_list")) {
            JsonObject psg = p.getAsJsonObject();
            for (JsonElement e : asked) {
                if (Store.str(psg, "psgName").equals(Store.str(e.getAsJsonObject(), "psgName"))) {
                    psg.addProperty("psgStauts", "已退票");
                    psg.add("refundPrice", psg.get("seatPrice"));
                }
            }
        }
        order.addProperty("refund_reason", req.get("refundReason"));
        order.addProperty("refund_remark", req.get("refundRemark"));
        order.addProperty("order_status", asked.size() == order.getAsJsonArray("psg_list").size() ? "退票成功" : status);
        return done("退票申请已提交");
    }

    /** The data a pay SDK needs for the member's unpaid order; the order itself stays unpaid. */
    private Object pay(String path, Request req, Store store, String memberId) {
        JsonObject order = store.find("train_orders", "order_id", req.get("orderId"));
        String amount = req.get(path.equals(WXPAY) ? "totalFee" : "totalAmount");
        if (order == null || !memberId.equals(Store.str(order, "member_id"))
                || !"待支付".equals(Store.str(order, "order_status"))
                || amount == null || !Store.str(order, "pay_money").equals(amount)) {
            return Store.refuse("订单不能支付");
        }
        String outTradeNo = Store.str(order, "order_no") + System.currentTimeMillis() / 1000;
        order.addProperty("out_trade_no", outTradeNo);
        order.addProperty("trade_type", req.get("tradeType"));
        if (path.equals(ALIPAY)) {
            String info = "out_trade_no=" + outTradeNo + "&total_amount=" + amount + "&subject=" + req.get("subject");
            return ok(info + "&sign=" + Store.md5(info));
        }
        return ok(Store.wxPay("wx" + outTradeNo));
    }

    private static void setStatus(JsonObject order, String status) {
        order.addProperty("order_status", status);
        for (JsonElement p : order.getAsJsonArray("psg_list")) {
            p.getAsJsonObject().addProperty("psgStauts", status);
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = done("成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> done(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", msg);
        return answer;
    }

    private static JsonObject named(String name) {
        JsonObject station = new JsonObject();
        station.addProperty("name", name);
        return station;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }
}
