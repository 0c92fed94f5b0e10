package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: destinations, the spots of data/termini_spots.json with their tickets, themes,
 * comments and lives: a city's index (its spots, the most read first as hot ones, and the spots
 * nearby), spot details and product lists, introductions, ticket notices, themes with favourites,
 * comments with praise, read counts of lives, search by name and share posters. Lives shown are
 * the published ones (audit_status 100); comments come newest first.
 */
public class TerminiRoutes implements Routes {
    private static final String DESTINATION = "/appapi/destination/";
    private static final String INDEX = DESTINATION + "index", DETAILS = DESTINATION + "getSpotDetails", SPOTS = DESTINATION + "getSpotList",
            READ = DESTINATION + "addReadNumById", PRAISE = DESTINATION + "addPraise", NOTICE = DESTINATION + "getnoticeById",
            INTRO = DESTINATION + "getProductIntroduce", THEMES = DESTINATION + "getMorethematic", THEME = DESTINATION + "getthemedetails",
            FAVORITE = DESTINATION + "getFavoriteTheme", COMMENTS = DESTINATION + "getmorecomment", SEARCH = DESTINATION + "search",
            SHARE = "/appapi/share/getXcxCode";

    @Override
    public String[] paths() {
        return new String[]{INDEX, DETAILS, SPOTS, READ, PRAISE, NOTICE, INTRO, THEMES, THEME, FAVORITE, COMMENTS,
                SEARCH, SHARE};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        if (path.equals(INDEX)) {
            return index(req, store);
        }
        if (path.equals(SEARCH)) {
            String name = req.get("name");
            if (name == null || name.isEmpty()) {
                return Store.headRefuse(req, "请输入搜索内容");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonObject spot : store.table("termini_spots")) {
                if (Store.str(spot, "mainName").contains(name) || Store.str(spot, "productName").contains(name)) {
                    found.add(brief(spot));
                }
            }
            return Store.data(req, found);
        }
        if (path.equals(NOTICE)) {
            JsonObject ticket = store.find("termini_tickets", "id", req.get("id"));
            if (ticket == null) {
                return Store.headRefuse(req, "门票不存在");
            }
            return Store.data(req, Store.one("notice", ticket));
        }
        if (path.equals(READ)) {
            JsonObject video = store.find("termini_videos", "id", req.get("id"));
            if (video == null) {
                return Store.headRefuse(req, "直播不存在");
            }
            video.addProperty("read_num", video.get("read_num").getAsInt() + 1);
            return Store.data(req, Store.one("read_num", video.get("read_num")));
        }
        if (path.equals(PRAISE)) {
            return praise(req, store);
        }
        if (path.equals(THEME) || path.equals(FAVORITE)) {
            return theme(path, req, store);
        }
        JsonObject spot = store.find("termini_spots", "id", req.get(path.equals(SHARE) ? "product_id" : "id"));
        if (spot == null) {
            return Store.headRefuse(req, "景点不存在");
        }
        String id = Store.str(spot, "id");
        if (path.equals(INTRO)) {
            return Store.data(req, Store.one("imgs", spot.get("imgs")));
        }
        if (path.equals(THEMES)) {
            List<JsonObject> themes = Store.where(store.table("termini_themes"), "spot_id", id);
            return Store.data(req, Store.paged(themes, req));
        }
        if (path.equals(COMMENTS)) {
            List<JsonObject> comments = comments(store, id, req.get("user_id"));
            Map<String, Object> comment = Store.one("total", String.valueOf(comments.size()));
            comment.put("data", Store.page(comments, req));
            return Store.data(req, Store.one("comment", comment));
        }
        if (path.equals(SHARE)) {
            return Store.data(req, Store.one("posterUrl", "/static/share/xcx_" + id + "_" + req.get("type") + ".png"));
        }
        // DETAILS and SPOTS: the whole spot page.
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"banner", "traffic", "hotel", "stay", "speciality", "food"}) {
            data.put(key, spot.get(key));
        }
        data.put("ticket", Store.where(store.table("termini_tickets"), "spot_id", id));
        data.put("theme", Store.where(store.table("termini_themes"), "spot_id", id));
        data.put("video", Store.where(Store.where(store.table("termini_videos"), "spot_id", id), "audit_status", "100"));
        List<JsonObject> comments = comments(store, id, req.get("user_id"));
        data.put("comment", comments.subList(0, Math.min(3, comments.size())));
        return Store.data(req, data);
    }

    private Object index(Request req, Store store) {
        String city = req.get("city");
        if (city == null || city.isEmpty()) {
            return Store.headRefuse(req, "请选择城市");
        }
        List<JsonObject> spots = Store.where(store.table("termini_spots"), "city", city);
        List<Map<String, Object>> banner = new ArrayList<>();
        List<Map<String, Object>> like = new ArrayList<>();
        for (JsonObject spot : spots) {
            banner.add(Store.one("img", spot.getAsJsonObject("banner").get("img1")));
            like.add(brief(spot));
        }
        List<JsonObject> hot = new ArrayList<>(spots);
        Store.sort(hot, "read_num", true);
        List<Map<String, Object>> hotDestination = new ArrayList<>();
        for (JsonObject spot : hot) {
            hotDestination.add(brief(spot));
        }
        List<Map<String, Object>> periphery = new ArrayList<>();
        for (JsonObject spot : store.table("termini_spots")) {
            for (JsonElement near : spot.getAsJsonArray("nearby")) {
                if (near.getAsString().equals(city)) {
                    periphery.add(brief(spot));
                }
            }
        }
        Map<String, Object> data = Store.one("banner", banner);
        data.put("hotDestination", hotDestination);
        data.put("like", like);
        data.put("periphery", periphery);
        return Store.data(req, data);
    }

    private Object praise(Request req, Store store) {
        String userId = req.get("user_id");
        if (store.find("members", "member_id", userId) == null) {
            return Store.headRefuse(req, "请先登录");
        }
        JsonObject comment = store.find("termini_comments", "id", req.get("comment_id"));
        if (comment == null) {
            return Store.headRefuse(req, "评论不存在");
        }
        if (praised(store, Store.str(comment, "id"), userId)) {
            return Store.headRefuse(req, "已点过赞");
        }
        JsonObject praise = new JsonObject();
        praise.addProperty("comment_id", Store.str(comment, "id"));
        praise.addProperty("user_id", userId);
        store.table("termini_praises").add(praise);
        comment.addProperty("praise_num", String.valueOf(Integer.parseInt(Store.str(comment, "praise_num")) + 1));
        return Store.data(req, Store.one("praise_num", Store.str(comment, "praise_num")));
    }

    private Object theme(String path, Request req, Store store) {
        JsonObject theme = store.find("termini_themes", "id", req.get("id"));
        if (theme == null) {
            return Store.headRefuse(req, "主题不存在");
        }
        String userId = req.get("user_id");
        List<JsonObject> favorites = Store.where(store.table("termini_favorites"), "theme_id", Store.str(theme, "id"));
        boolean favorite = userId != null && !Store.where(favorites, "user_id", userId).isEmpty();
        if (path.equals(FAVORITE)) {
            if (store.find("members", "member_id", userId) == null) {
                return Store.headRefuse(req, "请先登录");
            }
            if (favorite) {
                return Store.headRefuse(req, "已收藏");
            }
            JsonObject row = new JsonObject();
            row.addProperty("theme_id", Store.str(theme, "id"));
            row.addProperty("user_id", userId);
            store.table("termini_favorites").add(row);
            return Store.data(req, Store.one("favorite", "1"));
        }
        Map<String, Object> data = Store.one("user", theme.get("user"));
        data.put("theme", theme);
        data.put("ticket", Store.where(store.table("termini_tickets"), "spot_id", Store.str(theme, "spot_id")));
        data.put("favorite", favorite ? "1" : "0");
        return Store.data(req, data);
    }

    /** The spot's comments, newest first, each with is_parise "1" when the user has praised it. */
    private static List<JsonObject> comments(Store store, String spotId, String userId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject row : Store.where(store.table("termini_comments"), "spot_id", spotId)) {
            JsonObject comment = row.deepCopy();
            comment.addProperty("is_parise", praised(store, Store.str(row, "id"), userId) ? "1" : "0");
            comments.add(0, comment);
        }
        return comments;
    }

    private static boolean praised(Store store, String commentId, String userId) {
        return userId != null && !userId.isEmpty()
                && !Store.where(Store.where(store.table("termini_praises"), "comment_id", commentId), "user_id", userId).isEmpty();
    }

    /** A spot as the lists show it. */
    private static Map<String, Object> brief(JsonObject spot) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[]{"id", "url", "mainName", "productName", "introdution"}) {
            item.put(key, spot.get(key));
        }
        return item;
    }
}
