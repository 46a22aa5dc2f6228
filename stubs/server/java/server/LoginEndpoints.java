/*
 * Handles sign-in, registration, password and profile requests by reading and changing in-memory
 * JSON rows held by Server: users sit in "users", with their third-party accounts in each row's
 * "binds" array, and each phone has at most one pending code in "smscodes". sendValiCode stores a
 * random six-digit code and prints it to standard output, and useCode deletes it on a match, so
 * each code works once. Password and SMS sign-ins then call takeChannel, which copies the user's
 * userid and phone onto the matching "channels" row. Fields that are missing or JSON null read as
 * empty strings through text.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Stand-in endpoints for signing in, registering, passwords and the profile. Users are the rows of
 * "users" (their third-party accounts under "binds"); SMS codes are kept in "smscodes" and printed,
 * in place of the SMS gateway. A sign-in with a channelid gives that push channel to the user.
 */
public class LoginEndpoints {

    private static final Random RANDOM = new Random();

    public static void register(Server s) {
        s.register("phone/sendValiCodeNew", LoginEndpoints::sendValiCode);
        s.register("app/harsUserinfo/login", LoginEndpoints::login);
        s.register("app/harsUserinfo/loginbyphone", LoginEndpoints::loginByPhone);
        s.register("app/harsUserinfo/thirdLogin", LoginEndpoints::thirdLogin);
        s.register("app/harsUserinfo/thirdBindLogin", LoginEndpoints::thirdBindLogin);
        s.register("app/harsUserinfo/insert", LoginEndpoints::userRegister);
        s.register("app/harsUserinfo/resetPassword", LoginEndpoints::resetPassword);
        s.register("app/harsUserinfo/modifypwd", LoginEndpoints::modifyPassword);
        s.register("app/harsUserinfo/modify", LoginEndpoints::modifyUserInfo);
        s.register("app/harsUserinfo/modifyheadimg", LoginEndpoints::modifyHeadImg);
    }

    /** otype "0" resetting a password needs a known phone, "1" registering a new one. */
    static Object sendValiCode(JsonObject body, Server s) {
        String phone = text(body, "phone");
        String otype = text(body, "otype");
        if (phone.isEmpty()) {
            return s.fail("手机号不能为空");
        }
        JsonObject user = s.find("users", "phone", phone);
        if ("0".equals(otype) && user == null) {
            return s.fail("该手机号未注册");
        }
        if ("1".equals(otype) && user != null) {
            return s.fail("该手机号已注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = s.find("smscodes", "phone", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("phone", phone);
            s.table("smscodes").add(row);
        }
        row.addProperty("code", code);
        System.out.println("  SMS to " + phone + ": verification code " + code);
        return s.ok("验证码已发送");
    }

    static Object login(JsonObject body, Server s) {
        JsonObject user = s.find("users", "phone", text(body, "phone"));
        if (user == null || !text(user, "userpwd").equals(text(body, "userpwd"))) {
            return s.fail("用户名或密码错误");
        }
        takeChannel(s, body, user);
        return s.ok(user);
    }

    /** Signs in with an SMS code, making the account when the phone is new. */
    static Object loginByPhone(JsonObject body, Server s) {
        String phone = text(body, "phone");
        if (!useCode(s, phone, text(body, "code"))) {
            return s.fail("验证码错误");
        }
        JsonObject user = s.find("users", "phone", phone);
        if (user == null) {
            user = newUser(s, phone, "");
        }
        takeChannel(s, body, user);
        return s.ok(user);
    }

    static Object thirdLogin(JsonObject body, Server s) {
        JsonObject user = boundUser(s, text(body, "sid"), text(body, "openid"));
        return user == null ? s.fail(0, "该账号未绑定手机号", null) : s.ok(user);
    }

    /**
     * Binds the third-party account to the phone's user; code 0 when the phone has no account, the
     * code then kept for the registration that follows (RegisterBindActivity sends it again).
     */
    static Object thirdBindLogin(JsonObject body, Server s) {
        String phone = text(body, "phone");
        JsonObject user = s.find("users", "phone", phone);
        JsonObject sent = s.find("smscodes", "phone", phone);
        if (sent == null || !text(sent, "code").equals(text(body, "code"))) {
            return s.fail(2, "验证码错误", null);
        }
        if (user == null) {
            return s.fail(0, "该手机号未注册", null);
        }
        useCode(s, phone, text(body, "code"));
        bind(user, body);
        return s.ok(user);
    }

    /** Code 2 asks for the SMS code. */
    static Object userRegister(JsonObject body, Server s) {
        String phone = text(body, "phone");
        if (s.find("users", "phone", phone) != null) {
            return s.fail("该手机号已注册");
        }
        if (text(body, "code").isEmpty()) {
            return s.fail(2, "请输入短信验证码", "请输入短信验证码");
        }
        if (!useCode(s, phone, text(body, "code"))) {
            return s.fail("验证码错误");
        }
        JsonObject user = newUser(s, phone, text(body, "userpwd"));
        for (String field : new String[]{"username", "idcard", "addrprovince", "addrcity", "addrcountry"}) {
            user.addProperty(field, text(body, field));
        }
        if (body.has("openid")) {
            bind(user, body);
        }
        return s.ok("注册成功");
    }

    static Object resetPassword(JsonObject body, Server s) {
        String phone = text(body, "phone");
        JsonObject user = s.find("users", "phone", phone);
        if (user == null) {
            return s.fail("该手机号未注册");
        }
        if (!useCode(s, phone, text(body, "code"))) {
            return s.fail("验证码错误");
        }
        user.addProperty("userpwd", text(body, "userpwd"));
        return s.ok("密码重置成功");
    }

    static Object modifyPassword(JsonObject body, Server s) {
        JsonObject user = s.find("users", "userid", text(body, "userid"));
        if (user == null || !text(user, "userpwd").equals(text(body, "oldpwd"))) {
            return s.fail("原密码错误");
        }
        user.addProperty("userpwd", text(body, "newpwd"));
        return s.ok("密码修改成功，请重新登录");
    }

    static Object modifyUserInfo(JsonObject body, Server s) {
        JsonObject user = s.find("users", "userid", text(body, "userid"));
        if (user == null) {
            return s.fail("用户不存在");
        }
        for (String field : new String[]{"username", "idcard", "addrprovince", "addrcity", "addrcountry", "address"}) {
            user.addProperty(field, text(body, field));
        }
        return s.ok("修改成功");
    }

    static Object modifyHeadImg(JsonObject body, Server s) {
        JsonObject user = s.find("users", "userid", text(body, "userid"));
        if (user == null) {
            return s.fail("用户不存在");
        }
        user.addProperty("headimg", text(body, "headimg"));
        return s.ok("头像修改成功");
    }

    private static JsonObject newUser(Server s, String phone, String password) {
        int id = s.nextId("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.addProperty("userid", String.valueOf(1000 + id));
        user.addProperty("phone", phone);
        user.addProperty("userpwd", password);
        user.add("binds", new JsonArray());
        s.table("users").add(user);
        return user;
    }

    /** The push channel the app signs in from (channelid, saved by savechannel) goes to the user. */
    private static void takeChannel(Server s, JsonObject body, JsonObject user) {
        JsonObject channel = s.find("channels", "channelid", text(body, "channelid"));
        if (channel != null) {
            channel.addProperty("userid", text(user, "userid"));
            channel.addProperty("phone", text(user, "phone"));
        }
    }

    /** A code is good once: the one last sent to the phone. */
    private static boolean useCode(Server s, String phone, String code) {
        JsonObject row = s.find("smscodes", "phone", phone);
        if (row == null || code.isEmpty() || !text(row, "code").equals(code)) {
            return false;
        }
        s.table("smscodes").remove(row);
        return true;
    }

    private static JsonObject boundUser(Server s, String sid, String openid) {
        for (JsonObject user : s.rows("users")) {
            if (user.has("binds")) {
                for (JsonElement bind : user.getAsJsonArray("binds")) {
                    JsonObject b = bind.getAsJsonObject();
                    if (text(b, "sid").equals(sid) && text(b, "openid").equals(openid)) {
                        return user;
                    }
                }
            }
        }
        return null;
    }

    private static void bind(JsonObject user, JsonObject body) {
        JsonObject bind = new JsonObject();
        bind.addProperty("sid", text(body, "sid"));
        bind.addProperty("openid", text(body, "openid"));
        if (!user.has("binds")) {
            user.add("binds", new JsonArray());
        }
        user.getAsJsonArray("binds").add(bind);
    }

    static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
