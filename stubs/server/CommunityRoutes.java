package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the community. Articles of data/community_articles.json (rule 1: a community
 * rule, shown apart; first 1: in the home carousel), newest first, with each member's praises and
 * collections (toggled per member), comments with their replies, daily check-ins, the member's own
 * articles, collections and replies, and publishing an article with its cover image.
 */
public class CommunityRoutes implements Routes {
    private static final String COMMUNITY = "/appapi/community/";
    private static final String INDEX = COMMUNITY + "index", CHECK_IN = COMMUNITY + "checkIn", COLLECT = COMMUNITY + "ajaxCollect",
            PRAISE = COMMUNITY + "ajaxpraise", DYNAMICS = COMMUNITY + "dynamics", SHOW = COMMUNITY + "show", COMMENT = COMMUNITY + "commentAdd",
            REPLY = COMMUNITY + "reply", MESSAGE = COMMUNITY + "message", MINE = COMMUNITY + "myCommunity", MY_COLLECT = COMMUNITY + "myCollect",
            MY_REPLY = COMMUNITY + "meReply", ADD = COMMUNITY + "add";
    private static final String ARTICLES = "community_articles", PRAISES = "community_praises",
            COLLECTS = "community_collects", COMMENTS = "community_comments", REPLIES = "community_replies";

    @Override
    public String[] paths() {
        return new String[]{INDEX, CHECK_IN, COLLECT, PRAISE, DYNAMICS, SHOW, COMMENT, REPLY, MESSAGE, MINE,
                MY_COLLECT, MY_REPLY, ADD};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        String memberId = req.get("memberid");
        JsonObject member = store.find("members", "member_id", memberId);
        if (member == null) {
            return Store.refuse("请先登录");
        }
        if (path.equals(INDEX)) {
            List<JsonObject> posts = posts(store);
            List<JsonObject> first = new ArrayList<>();
            for (JsonObject a : Store.where(posts, "first", "1")) {
                first.add(brief(a));
            }
            JsonObject body = new JsonObject();
            body.addProperty("count", posts.size());
            body.addProperty("checkSatus", checkedIn(store, memberId) ? "1" : "0");
            body.add("frist_post", Store.array(first));
            body.add("hot_post", Store.array(views(store, Store.page(posts, req), memberId)));
            return Store.ok(body);
        }
        if (path.equals(CHECK_IN)) {
            if (checkedIn(store, memberId)) {
                return Store.refuse("今天已签过到了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberid", memberId);
            row.addProperty("date", today());
            store.table("community_checkins").add(row);
            return said(null, "签到成功");
        }
        if (path.equals(COLLECT) || path.equals(PRAISE)) {
            if (store.find(ARTICLES, "id", req.get("id")) == null) {
                return Store.refuse("文章不存在");
            }
            boolean collect = path.equals(COLLECT);
            List<JsonObject> marks = store.table(collect ? COLLECTS : PRAISES);
            List<JsonObject> mine = Store.where(Store.where(marks, "memberid", memberId), "id", req.get("id"));
            if (!mine.isEmpty()) {
                marks.removeAll(mine);
                return said(null, collect ? "已取消收藏" : "已取消点赞");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberid", memberId);
            row.addProperty("id", req.get("id"));
            marks.add(row);
            return said(null, collect ? "收藏成功" : "点赞成功");
        }
        if (path.equals(DYNAMICS)) {
            List<JsonObject> posts = posts(store);
            List<JsonObject> rules = new ArrayList<>();
            for (JsonObject a : Store.where(store.table(ARTICLES), "rule", "1")) {
                rules.add(brief(a));
            }
            JsonObject body = new JsonObject();
            body.addProperty("count", posts.size());
            body.add("des", Store.array(store.table("community_areas")));
            body.add("post", Store.array(views(store, Store.page(posts, req), memberId)));
            body.add("recommend", Store.array(rules));
            return Store.ok(body);
        }
        if (path.equals(SHOW)) {
            return show(req, store, memberId);
        }
        if (path.equals(COMMENT) || path.equals(REPLY)) {
            String missing = path.equals(COMMENT) ? req.missing("content", "article_id")
                    : req.missing("content", "article_id", "toid", "comment_id");
            if (missing != null) {
                return Store.refuse("content".equals(missing) ? "请输入内容" : "缺少" + missing);
            }
            if (store.find(ARTICLES, "id", req.get("article_id")) == null) {
                return Store.refuse("文章不存在");
            }
            boolean reply = path.equals(REPLY);
            if (reply && store.find(COMMENTS, "id", req.get("comment_id")) == null) {
                return Store.refuse("评论不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", store.newId(reply ? REPLIES : COMMENTS, "id"));
            row.addProperty("article_id", req.get("article_id"));
            row.addProperty("from_id", memberId);
            if (reply) {
                row.addProperty("comment_id", req.get("comment_id"));
                row.addProperty("to_id", req.get("toid"));
            }
            row.addProperty("content", req.get("content"));
            row.addProperty("add_time", System.currentTimeMillis() / 1000);
            store.table(reply ? REPLIES : COMMENTS).add(row);
            return said(info(store, member), reply ? "回复成功" : "评论成功");
        }
        if (path.equals(MESSAGE)) {
            return Store.ok(info(store, member));
        }
        if (path.equals(MINE) || path.equals(MY_COLLECT)) {
            List<JsonObject> posts = path.equals(MINE) ? Store.where(posts(store), "memberid", memberId)
                    : collected(store, memberId);
            JsonObject body = new JsonObject();
            body.addProperty("count", posts.size());
            body.add(path.equals(MINE) ? "my_post" : "collect", Store.array(views(store, Store.page(posts, req), memberId)));
            return Store.ok(body);
        }
        if (path.equals(MY_REPLY)) {
            List<JsonObject> said = new ArrayList<>(Store.where(store.table(COMMENTS), "from_id", memberId));
            said.addAll(Store.where(store.table(REPLIES), "from_id", memberId));
            Store.sort(said, "add_time", true);
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject r : Store.page(said, req)) {
                JsonObject view = new JsonObject();
                view.addProperty("title", Store.str(store.find(ARTICLES, "id", Store.str(r, "article_id")), "title"));
                view.addProperty("content", Store.str(r, "content"));
                view.addProperty("nickname", Store.str(member, "nickname"));
                view.add("add_time", r.get("add_time"));
                replies.add(view);
            }
            JsonObject body = new JsonObject();
            body.addProperty("count", said.size());
            body.add("reply", Store.array(replies));
            return Store.ok(body);
        }
        return add(req, store, memberId);
    }

    /** An article with its counts and, newest first or (value 1) oldest first, a page of comments. */
    private Object show(Request req, Store store, String memberId) {
        JsonObject a = store.find(ARTICLES, "id", req.get("id"));
        if (a == null) {
            return Store.refuse("文章不存在");
        }
        JsonObject article = view(store, a, memberId);
        List<JsonObject> all = Store.where(store.table(COMMENTS), "article_id", Store.str(a, "id"));
        Store.sort(all, "id", !"1".equals(req.get("value")));
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : Store.page(all, req)) {
            JsonObject comment = c.deepCopy();
            comment.addProperty("nickname", nickname(store, Store.str(c, "from_id")));
            comment.addProperty("litpic", avatar(Store.str(c, "from_id")));
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject r : Store.where(store.table(REPLIES), "comment_id", Store.str(c, "id"))) {
                JsonObject reply = r.deepCopy();
                reply.addProperty("from_nickname", nickname(store, Store.str(r, "from_id")));
                reply.addProperty("to_nickname", nickname(store, Store.str(r, "to_id")));
                replies.add(reply);
            }
            comment.add("reply", Store.array(replies));
            comments.add(comment);
        }
        JsonObject body = new JsonObject();
        body.addProperty("comment_count", all.size());
        body.add("article", article);
        body.add("comment", Store.array(comments));
        return Store.ok(body);
    }

    /** A new article of the member, its cover the uploaded image. */
    private Object add(Request req, Store store, String memberId) {
        if (req.missing("title", "content") != null) {
            return Store.refuse("请填写标题和内容");
        }
        if (req.files.isEmpty()) {
            return Store.refuse("请添加封面");
        }
        JsonObject a = new JsonObject();
        int id = store.newId(ARTICLES, "id");
        a.addProperty("id", id);
        a.addProperty("memberid", memberId);
        a.addProperty("title", req.get("title"));
        a.addProperty("content", req.get("content"));
        a.addProperty("thumb", "/uploads/community/" + id + "_" + req.files.keySet().iterator().next());
        a.addProperty("add_time", System.currentTimeMillis() / 1000);
        a.addProperty("share_total", 0);
        store.table(ARTICLES).add(a);
        return said(null, "发表成功");
    }

    /** The articles that are not rules, newest first. */
    private static List<JsonObject> posts(Store store) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject a : store.table(ARTICLES)) {
            if (!"1".equals(Store.str(a, "rule"))) {
                posts.add(a);
            }
        }
        Store.sort(posts, "id", true);
        return posts;
    }

    /** The member's collected articles, the latest collected first. */
    private static List<JsonObject> collected(Store store, String memberId) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject mark : Store.where(store.table(COLLECTS), "memberid", memberId)) {
            posts.add(0, store.find(ARTICLES, "id", Store.str(mark, "id")));
        }
        return posts;
    }

    private static List<JsonObject> views(Store store, List<JsonObject> articles, String memberId) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject a : articles) {
            views.add(view(store, a, memberId));
        }
        return views;
    }

    /** An article as the member sees it: author, praise and collect counts and whether they are the member's. */
    private static JsonObject view(Store store, JsonObject a, String memberId) {
        JsonObject v = a.deepCopy();
        String id = Store.str(a, "id");
        List<JsonObject> praises = Store.where(store.table(PRAISES), "id", id);
        List<JsonObject> collects = Store.where(store.table(COLLECTS), "id", id);
        v.addProperty("agree_total", praises.size());
        v.addProperty("collect_total", collects.size());
        v.addProperty("pariseSatus", Store.where(praises, "memberid", memberId).isEmpty() ? "0" : "1");
        v.addProperty("collectSatus", Store.where(collects, "memberid", memberId).isEmpty() ? "0" : "1");
        v.addProperty("nickname", nickname(store, Store.str(a, "memberid")));
        v.addProperty("litpic", avatar(Store.str(a, "memberid")));
        return v;
    }

    private static JsonObject brief(JsonObject a) {
        JsonObject b = new JsonObject();
        for (String field : new String[]{"id", "title", "content", "thumb"}) {
            b.add(field, a.get(field));
        }
        return b;
    }

    /** The member's name and picture and how many collections, articles and comments or replies they have. */
    private static JsonObject info(Store store, JsonObject member) {
        String memberId = Store.str(member, "member_id");
        JsonObject myself = new JsonObject();
        myself.addProperty("nickname", Store.str(member, "nickname"));
        myself.addProperty("litpic", avatar(memberId));
        JsonObject body = new JsonObject();
        body.add("myself", myself);
        body.addProperty("collect", Store.where(store.table(COLLECTS), "memberid", memberId).size());
        body.addProperty("my_post", Store.where(posts(store), "memberid", memberId).size());
        body.addProperty("my_reply", Store.where(store.table(COMMENTS), "from_id", memberId).size()
                + Store.where(store.table(REPLIES), "from_id", memberId).size());
        return body;
    }

    private static boolean checkedIn(Store store, String memberId) {
        return !Store.where(Store.where(store.table("community_checkins"), "memberid", memberId), "date", today()).isEmpty();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String nickname(Store store, String memberId) {
        return Store.str(store.find("members", "member_id", memberId), "nickname");
    }

    private static String avatar(String memberId) {
        return "/uploads/avatar/" + memberId + ".png";
    }

    /** {code:1, msg, body} with the message the app shows. */
    private static Map<String, Object> said(Object body, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>(Store.ok(body));
        answer.put("msg", msg);
        return answer;
    }
}
