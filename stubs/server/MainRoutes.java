package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the home tab 出行 and what it opens, over the spots of data/main_spots.json and
 * the teams of data/main_teams.json: banners (the spots with a big image), a city's top spots, the
 * best-selling spots (within 300 km of the place sent, if one is), a city's spots nearest the place,
 * a theme's tickets five to a page, a spot's detail and the teams whose title holds a keyword.
 * Distances are km from the place sent ("" without one).
 */
public class MainRoutes implements Routes {
    private static final String BANNER = "/appapi/index/banner", TOP = "/appapi/index/peripheryTOP",
            HOT = "/appapi/index/hotSpot", NEARBY = "/appapi/index/myNearby",
            TICKETS = "/appapi/ticket/getTicketList", DETAIL = "/appapi/ticket/getProductDetail",
            TEAMS = "/appapi/team/getTeamList";
    private static final int TICKET_PAGE = 5;

    @Override
    public String[] paths() {
        return new String[]{BANNER, TOP, HOT, NEARBY, TICKETS, DETAIL, TEAMS};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        List<JsonObject> spots = store.table("main_spots");
        if (path.equals(BANNER)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject spot : spots) {
                if (spot.has("big_img")) {
                    list.add(fields(spot, "big_img", "shop_spot_id"));
                }
            }
            return Store.ok(Store.one("list", list));
        }
        if (path.equals(DETAIL)) {
            JsonObject spot = store.find("main_spots", "shop_spot_id", req.get("shop_spot_id"));
            return spot == null ? Store.refuse("景点不存在") : Store.ok(fields(spot, "title", "big_img", "shop_price", "address", "desc"));
        }
        if (path.equals(TEAMS)) {
            String keyword = req.get("keyword");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject team : store.table("main_teams")) {
                if (keyword == null || Store.str(team, "title").contains(keyword)) {
                    list.add(fields(team, "title", "thumb", "desc", "shop_price"));
                }
            }
            return Store.ok(Store.one("list", Store.page(list, req)));
        }
        if (path.equals(TICKETS)) {
            if (req.missing("theme_id") != null) {
                return Store.refuse("请选择主题");
            }
            List<JsonObject> theme = bySales(Store.where(spots, "theme_id", req.get("theme_id")));
            int from = (Math.max(1, req.num("page", 1)) - 1) * TICKET_PAGE;
            if (from >= theme.size()) {
                return Store.refuse("暂无更多数据");
            }
            List<Map<String, Object>> body = new ArrayList<>();
            for (JsonObject spot : theme.subList(from, Math.min(from + TICKET_PAGE, theme.size()))) {
                Map<String, Object> ticket = fields(spot, "title", "shop_price", "desc", "thumb", "shop_spot_id");
                ticket.put("csr", Store.str(spot, "goodPercent"));
                body.add(ticket);
            }
            return Store.ok(body);
        }
        double[] place = place(req);
        if (path.equals(HOT)) {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject spot : bySales(spots)) {
                if (hot.size() < 10 && (place == null || km(spot, place) <= 300)) {
                    hot.add(spot);
                }
            }
            return Store.ok(Store.one("list", items(hot, place)));
        }
        if (req.missing("city") != null) {
            return Store.refuse("请选择城市");
        }
        List<JsonObject> city = Store.where(spots, "city", req.get("city"));
        if (path.equals(TOP)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject spot : bySales(city)) {
                list.add(Store.one("id", spot.get("shop_spot_id").getAsInt()));
                list.get(list.size() - 1).putAll(fields(spot, "thumb", "title"));
            }
            return Store.ok(Store.one("list", list));
        }
        if (place != null) {
            final double[] from = place;
            Collections.sort(city, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(km(a, from), km(b, from));
                }
            });
        }
        return Store.ok(Store.one("list", items(city, place)));
    }

    /** The rows of MainListBean's list. */
    private static List<Map<String, Object>> items(List<JsonObject> spots, double[] place) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject spot : spots) {
            Map<String, Object> item = Store.one("id", spot.get("shop_spot_id").getAsInt());
            item.putAll(fields(spot, "thumb", "title", "grade", "theme", "commentNum", "goodPercent", "shop_price"));
            item.put("distance", place == null ? "" : String.format("%.1f", km(spot, place)));
            list.add(item);
        }
        return list;
    }

    private static List<JsonObject> bySales(List<JsonObject> spots) {
        List<JsonObject> sorted = new ArrayList<>(spots);
        Store.sort(sorted, "sales", true);
        return sorted;
    }

    /** The place sent as latitude and longitude, or null when there is none. */
    private static double[] place(Request req) {
        try {
            return new double[]{Double.parseDouble(req.get("latitude")), Double.parseDouble(req.get("longitude"))};
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km from the place to the spot. */
    private static double km(JsonObject spot, double[] place) {
        return Store.km(place[0], place[1], spot.get("lat").getAsDouble(), spot.get("lng").getAsDouble());
    }

    private static Map<String, Object> fields(JsonObject row, String... names) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String name : names) {
            out.put(name, row.get(name));
        }
        return out;
    }
}
