package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Stand-in backend: signing in, by mobile and password or by a code sent to the mobile. Members
 * come from data/members.json; an answer carries the member without the password, and a new token.
 */
public class SignInRoutes implements Routes {
    private static final String BY_USER = "/user/permission/byUser", BY_SMS = "/user/permission/bySms",
            SEND_SMS = "/thirdparty/sms/sendSms";
    private final SecureRandom random = new SecureRandom();

    @Override
    public String[] paths() {
        return new String[]{BY_USER, BY_SMS, SEND_SMS};
    }

    @Override
    public Object answer(String path, Request req, Store store) {
        String mobile = req.get("mobile");
        JsonObject member = store.find("members", "mobile", mobile);
        if (path.equals(SEND_SMS)) {
            if (req.missing("mobile", "type") != null) {
                return Store.headRefuse(req, "请输入手机号");
            }
            if ("login".equals(req.get("type")) && member == null) {
                return Store.headRefuse(req, "该手机号未注册");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("mobile", mobile);
            sent.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            store.table("sms_codes").removeAll(Store.where(store.table("sms_codes"), "mobile", mobile));
            store.table("sms_codes").add(sent);
            // The stand-in's "SMS": the code is shown where the server runs.
            System.out.println("SMS to " + mobile + ": " + sent.get("code").getAsString());
            return Store.data(req, null);
        }
        boolean byUser = path.equals(BY_USER);
        if (req.missing("mobile", byUser ? "password" : "code") != null) {
            return Store.headRefuse(req, byUser ? "请输入手机号和密码" : "请输入手机号和验证码");
        }
        boolean known = byUser ? member != null && req.get("password").equals(Store.str(member, "password"))
                // a code counts once
                : store.table("sms_codes").removeAll(Store.where(Store.where(store.table("sms_codes"), "mobile", mobile),
                        "code", req.get("code"))) && member != null;
        if (!known) {
            return Store.headRefuse(req, byUser ? "手机号或密码错误" : "验证码错误");
        }
        JsonObject data = member.deepCopy();
        data.remove("password");
        req.token = UUID.randomUUID().toString();
        return Store.data(req, data);
    }
}
