package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend: plane tickets. Flights of data/plane_flights.json fly on their weekdays between
 * the airports of data/plane_airports.json; a day's cabins are priced from the full fare and from how
 * far ahead the day is. Also the change policy, orders (create, list, detail, cancel, delete, refund)
 * and pay request data. Paying itself never happens here: orders stay 待支付 until cancelled.
 */
public class PlaneRoutes implements Routes {
    private static final String FLIGHT = "/appapi/flight/";
    private static final String LIST = FLIGHT + "index", POLICY = FLIGHT + "getChangePolicy", CREATE = FLIGHT + "order",
            ORDERS = FLIGHT + "myOrder", DETAIL = FLIGHT + "orderdetails", CANCEL = FLIGHT + "cancelOrder", DELETE = FLIGHT + "delOrder",
            REFUND = FLIGHT + "orderrefund", WXPAY = "/appapi/weix/flightorder", ALIPAY = "/appapi/alipay/flightpay";
    private static final int AIRPORT_TAX = 50, FUEL_TAX = 60, EXPRESS_FEE = 20;
    /** Statuses of ended orders, the ones that may be deleted. */
    private static final List<Integer> ENDED = Arrays.asList(6, 7, 10, 11);

    @Override
    public String[] paths() {
        return new String[]{LIST, POLICY, CREATE, ORDERS, DETAIL, CANCEL, DELETE, REFUND, WXPAY, ALIPAY};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        if (path.equals(LIST)) {
            return flights(req, store);
        }
        if (path.equals(POLICY)) {
            return policy(req, store);
        }
        if (path.equals(CREATE)) {
            return create(req, store);
        }
        if (path.equals(ORDERS)) {
            if (store.find("members", "member_id", req.get("member_id")) == null) {
                return Store.refuse("请先登录");
            }
            List<JsonObject> orders = Store.where(store.table("plane_orders"), "member_id", req.get("member_id"));
            Store.sort(orders, "add_time", true);
            return Store.ok(orders);
        }
        if (path.equals(WXPAY) || path.equals(ALIPAY)) {
            return pay(path, req, store);
        }
        JsonObject order = store.find("plane_orders", "id", req.get(path.equals(DELETE) ? "order_id" : "id"));
        if (order == null) {
            return Store.refuse("订单不存在");
        }
        int status = order.get("status").getAsInt();
        if (path.equals(DETAIL)) {
            JsonObject body = new JsonObject();
            JsonObject bare = order.deepCopy();
            bare.remove("passengers");
            body.add("order", bare);
            body.add("passengers", order.get("passengers"));
            return Store.ok(body);
        }
        if (path.equals(CANCEL)) {
            if (status != 1) {
                return Store.refuse("该订单不能取消");
            }
            order.addProperty("status", 11);
            return Store.ok(null);
        }
        if (path.equals(DELETE)) {
            if (!ENDED.contains(status)) {
                return Store.refuse("订单未结束，不能删除");
            }
            store.table("plane_orders").remove(order);
            return Store.ok(null);
        }
        return refund(req, order, status);
    }

    /** The day's flights between the two cities in the cabin class, sorted, with the days around it. */
    private Object flights(Request req, Store store) {
        if (req.missing("depCity", "arrCity", "date", "seatClass") != null) {
            return Store.refuse("请选择出发城市、到达城市和日期");
        }
        String date = req.get("date");
        if (Store.parse("yyyy-MM-dd", date) == null) {
            return Store.refuse("出发日期有误");
        }
        Set<String> deps = airports(store, req.get("depCity")), arrs = airports(store, req.get("arrCity"));
        if (deps.isEmpty() || arrs.isEmpty()) {
            return Store.refuse("暂无该航线的航班");
        }
        boolean first = "1".equals(req.get("seatClass"));
        List<JsonObject> flights = day(store, deps, arrs, date, first);
        final boolean byPrice = "3".equals(req.get("type"));
        Collections.sort(flights, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return byPrice ? Integer.compare(a.get("settlePrice").getAsInt(), b.get("settlePrice").getAsInt())
                        : Store.str(a, "depTime").compareTo(Store.str(b, "depTime"));
            }
        });
        JsonArray prices = new JsonArray();
        for (int i = -3; i <= 3; i++) {
            String around = Store.shift(date, i);
            int lowest = Integer.MAX_VALUE;
            for (JsonObject flight : day(store, deps, arrs, around, first)) {
                lowest = Math.min(lowest, flight.get("settlePrice").getAsInt());
            }
            if (lowest < Integer.MAX_VALUE) {
                JsonObject price = new JsonObject();
                price.addProperty("depDate", around);
                price.addProperty("ticketPrice", String.valueOf(lowest));
                prices.add(price);
            }
        }
        Set<String> air = new LinkedHashSet<>(), hkgs = new LinkedHashSet<>();
        air.add("不限");
        hkgs.add("不限");
        for (JsonObject flight : flights) {
            air.add(Store.str(flight, "depAirport"));
            air.add(Store.str(flight, "arrAirport"));
            hkgs.add(Store.str(flight, "airlines"));
        }
        Map<String, Object> filter = new LinkedHashMap<>();
        filter.put("air", air);
        filter.put("hkgs", hkgs);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("flight", flights);
        body.put("price", prices);
        body.put("filter", filter);
        return Store.ok(body);
    }

    /** Codes of the city's airports; "北京市" and "北京" are the same city. */
    private static Set<String> airports(Store store, String city) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject airport : store.table("plane_airports")) {
            if (Store.str(airport, "city").equals(city.replace("市", ""))) {
                codes.add(Store.str(airport, "code"));
            }
        }
        return codes;
    }

    /** The flights flying between the airports on the date (none before today). */
    private static List<JsonObject> day(Store store, Set<String> deps, Set<String> arrs, String date, boolean first) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : store.table("plane_flights")) {
            if (deps.contains(Store.str(row, "dep")) && arrs.contains(Store.str(row, "arr")) && flies(row, date)) {
                found.add(flight(store, row, date, first));
            }
        }
        return found;
    }

    private static boolean flies(JsonObject row, String date) {
        Date day = Store.parse("yyyy-MM-dd", date);
        if (day == null || day.before(Store.today())) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        return Store.str(row, "days").contains(String.valueOf(weekday));
    }

    private static JsonObject flight(Store store, JsonObject row, String date, boolean first) {
        JsonObject dep = store.find("plane_airports", "code", Store.str(row, "dep"));
        JsonObject arr = store.find("plane_airports", "code", Store.str(row, "arr"));
        JsonObject flight = new JsonObject();
        for (String key : new String[]{"flightNo", "airCode", "planeType", "depTime", "arriTime", "orgJetquay", "dstJetquay", "meal"}) {
            flight.add(key, row.get(key));
        }
        flight.addProperty("airlines", Store.str(store.find("plane_airlines", "code", Store.str(row, "airCode")), "name"));
        flight.addProperty("param1", date);
        flight.addProperty("depCity", Store.str(dep, "city"));
        flight.addProperty("arrCity", Store.str(arr, "city"));
        flight.addProperty("orgCity", Store.str(dep, "code"));
        flight.addProperty("dstCity", Store.str(arr, "code"));
        flight.addProperty("depAirport", Store.str(dep, "name"));
        flight.addProperty("arrAirport", Store.str(arr, "name"));
        flight.addProperty("fuelTax", String.valueOf(FUEL_TAX));
        flight.addProperty("airportTax", String.valueOf(AIRPORT_TAX));
        JsonArray seats = cabins(row, date, first);
        int lowest = Integer.MAX_VALUE;
        for (JsonElement seat : seats) {
            lowest = Math.min(lowest, seat.getAsJsonObject().get("parPrice").getAsInt());
        }
        flight.addProperty("settlePrice", String.valueOf(lowest));
        flight.add("seatItems", seats);
        return flight;
    }

    /**
     * Economy: Y at the full fare and one discount cabin, deeper the further ahead the day is
     * (discount as a fraction). First: F and A at 2.5 times the full fare (discount in 折).
     */
    private static JsonArray cabins(JsonObject row, String date, boolean first) {
        long ahead = (Store.parse("yyyy-MM-dd", date).getTime() - System.currentTimeMillis()) / 86400000L;
        String[] codes = first ? new String[]{"F", "A"} : new String[]{"Y", ahead >= 14 ? "K" : ahead >= 7 ? "L" : "M"};
        double[] rates = first ? new double[]{1, 0.8} : new double[]{1, ahead >= 14 ? 0.45 : ahead >= 7 ? 0.6 : 0.8};
        double fare = row.get("price").getAsInt() * (first ? 2.5 : 1);
        JsonArray seats = new JsonArray();
        for (int i = 0; i < codes.length; i++) {
            JsonObject seat = new JsonObject();
            seat.add("flightNo", row.get("flightNo"));
            seat.addProperty("seatCode", codes[i]);
            seat.addProperty("seatMsg", first ? "头等舱" : "经济舱");
            seat.addProperty("parPrice", String.valueOf(Math.round(fare * rates[i] / 10) * 10));
            seat.addProperty("discount", first ? String.valueOf(rates[i] * 10).replace(".0", "") : String.valueOf(rates[i]));
            JsonObject policy = new JsonObject();
            policy.addProperty("policyId", Store.str(row, "flightNo") + "-" + codes[i] + "-" + date.replace("-", ""));
            seat.add("policyData", policy);
            seats.add(seat);
        }
        return seats;
    }

    /** The airline's change and refund fees for the cabin: first class pays half, discount cabins three times. */
    private static Object policy(Request req, Store store) {
        if (req.missing("depCode", "arrCode", "airline", "seatClass", "date") != null) {
            return Store.refuse("暂无退改签政策");
        }
        JsonObject airline = store.find("plane_airlines", "name", req.get("airline"));
        if (airline == null) {
            return Store.refuse("暂无退改签政策");
        }
        String cabin = req.get("seatClass");
        boolean first = "FAP".contains(cabin);
        double times = first ? 0.5 : cabin.equals("Y") ? 1 : 3;
        long change = Math.round(airline.get("change").getAsInt() * times);
        long refund = Math.round(airline.get("refund").getAsInt() * times);
        JsonObject body = new JsonObject();
        body.addProperty("changeStipulate", "起飞前2小时以前收取票面价" + change + "%的改期费，2小时以内及起飞后收取" + change * 2 + "%");
        body.addProperty("refundStipulate", "起飞前2小时以前收取票面价" + refund + "%的退票费，2小时以内及起飞后收取" + refund * 2 + "%");
        body.addProperty("modifyStipulate", first || cabin.equals("Y") ? "可以签转" : "不得签转");
        body.addProperty("param1", "免费托运行李" + (first ? 40 : 20) + "公斤");
        body.addProperty("suitableAirline", "仅适用于" + Store.str(airline, "name") + "实际承运的航班");
        return Store.ok(body);
    }

    /** A new unpaid order of the member's passengers on the segment's flight and cabin, priced here. */
    private static Object create(Request req, Store store) {
        if (store.find("members", "member_id", req.get("member_id")) == null) {
            return Store.refuse("请先登录");
        }
        if (req.missing("passengers", "segments", "linkMan", "linkPhone", "trip") != null) {
            return Store.refuse("订单信息不完整");
        }
        boolean trip = "1".equals(req.get("trip"));
        if (trip && req.missing("address", "phone", "start", "message") != null) {
            return Store.refuse("请填写报销凭证的配送信息");
        }
        JsonObject segment = JsonParser.parseString(req.get("segments")).getAsJsonObject();
        String date = String.valueOf(Store.str(segment, "depDate"));
        JsonObject row = null;
        for (JsonObject r : Store.where(store.table("plane_flights"), "flightNo", Store.str(segment, "flightNo"))) {
            if (Store.str(r, "dep").equals(Store.str(segment, "depCode")) && Store.str(r, "arr").equals(Store.str(segment, "arrCode"))
                    && flies(r, date)) {
                row = r;
            }
        }
        JsonObject seat = null;
        for (boolean first : new boolean[]{false, true}) {
            for (JsonElement e : row == null ? new JsonArray() : cabins(row, date, first)) {
                if (Store.str(e.getAsJsonObject(), "seatCode").equals(Store.str(segment, "seatClass"))) {
                    seat = e.getAsJsonObject();
                }
            }
        }
        if (seat == null) {
            return Store.refuse("该舱位已售完，请重新查询");
        }
        JsonArray passengers = new JsonArray();
        for (JsonElement e : JsonParser.parseString(req.get("passengers")).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject(), psg = new JsonObject();
            if (Store.str(p, "name") == null || Store.str(p, "identityNo") == null) {
                return Store.refuse("请完善乘机人信息");
            }
            psg.add("name", p.get("name"));
            psg.add("identity_no", p.get("identityNo"));
            psg.add("phone", p.get("param1"));
            psg.addProperty("ticket_no", "");
            passengers.add(psg);
        }
        if (passengers.size() == 0) {
            return Store.refuse("请添加乘机人");
        }
        JsonObject flight = flight(store, row, date, false);
        int id = store.newId("plane_orders", "id");
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("member_id", req.get("member_id"));
        order.addProperty("order_no", "P" + now + id);
        order.addProperty("out_order_no", "F" + now + id);
        order.addProperty("policy_id", Store.str(seat.getAsJsonObject("policyData"), "policyId"));
        order.addProperty("status", 1);
        order.addProperty("add_time", System.currentTimeMillis() / 1000);
        // noon of the day, so the day reads the same in every time zone the app may be in
        order.addProperty("depdate", String.valueOf(Store.parse("yyyy-MM-dd", date).getTime() / 1000 + 12 * 3600));
        order.addProperty("deptime", Store.str(row, "depTime"));
        order.addProperty("arrtime", Store.str(row, "arriTime"));
        String[][] copied = {{"dep_city", "depCity"}, {"arr_city", "arrCity"}, {"dep_code", "orgCity"}, {"arr_code", "dstCity"},
                {"dep_airport", "depAirport"}, {"arr_airport", "arrAirport"}, {"org_jetquay", "orgJetquay"},
                {"air_code", "airCode"}, {"airlines", "airlines"}, {"flight_no", "flightNo"}};
        for (String[] pair : copied) {
            order.add(pair[0], flight.get(pair[1]));
        }
        order.addProperty("seat_class", Store.str(seat, "seatCode"));
        int each = seat.get("parPrice").getAsInt() + FUEL_TAX + AIRPORT_TAX;
        order.addProperty("settle_price", String.valueOf(each * passengers.size() + (trip ? EXPRESS_FEE : 0)));
        order.addProperty("link_man", req.get("linkMan"));
        order.addProperty("link_phone", req.get("linkPhone"));
        order.addProperty("trip", req.get("trip"));
        for (String key : trip ? new String[]{"name", "address", "phone", "start", "message", "reco"} : new String[0]) {
            order.addProperty("express_" + key, req.get(key));
        }
        order.add("passengers", passengers);
        store.table("plane_orders").add(order);
        return Store.ok(order);
    }

    /** A refund request for ticketed passengers of the order, each named with its ticket and segment. */
    private static Object refund(Request req, JsonObject order, int status) {
        if (status != 4 || req.missing("actionType", "refundTicketList") != null) {
            return Store.refuse("该订单不能退票");
        }
        JsonArray asked = JsonParser.parseString(req.get("refundTicketList")).getAsJsonArray();
        String segment = Store.str(order, "dep_code") + "-" + Store.str(order, "arr_code");
        for (JsonElement e : asked) {
            JsonObject t = e.getAsJsonObject();
            boolean held = false;
            for (JsonElement p : order.getAsJsonArray("passengers")) {
                held |= Store.str(p.getAsJsonObject(), "name").equals(Store.str(t, "passengerName"))
                        && Store.str(p.getAsJsonObject(), "ticket_no").equals(Store.str(t, "ticketNo"))
                        && segment.equals(Store.str(t, "segment"));
            }
            if (!held) {
                return Store.refuse("乘机人不在此订单中");
            }
        }
        if (asked.size() == 0) {
            return Store.refuse("请选择退票人");
        }
        order.addProperty("status", 5);
        order.addProperty("refund_type", req.get("actionType"));
        order.add("refund_tickets", asked);
        return Store.ok(null);
    }

    /** The data a pay SDK needs for the unpaid order; the order itself stays unpaid. */
    private Object pay(String path, Request req, Store store) {
        JsonObject order = store.find("plane_orders", "out_order_no", req.get("out_order_no"));
        if (order == null || order.get("status").getAsInt() != 1) {
            return Store.refuse("订单不能支付");
        }
        if (path.equals(ALIPAY)) {
            String info = "out_trade_no=" + Store.str(order, "out_order_no") + "&total_amount="
                    + Store.str(order, "settle_price") + "&subject=机票";
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 1);
            answer.put("msg", "成功");
            answer.put("data", info + "&sign=" + Store.md5(info));
            return answer;
        }
        if (req.missing("body", "app_name") != null) {
            return Store.refuse("订单不能支付");
        }
        return Store.ok(Store.wxPay("wx" + Store.str(order, "out_order_no") + System.currentTimeMillis() / 1000));
    }
}
