/*
 * Registers HTTP routes on a Backend, under both the old .htm paths and the new user/ paths, that
 * keep accounts, SMS codes, sessions and class memberships as JsonObjects in a shared Store. Each
 * handler reads request fields through Req and reports errors by throwing Backend.Fail with code
 * 1. On success it returns a JsonObject, an array, a string or null. SMS codes are six random
 * digits kept per phone in st.sms: registration and password or phone changes spend the code,
 * while the validate routes leave it in place. A login stores a random session id in st.sessions
 * and sets it as the JSESSIONID cookie, and a password reset removes every session of that user.
 * Joining a class writes blongClass, blongGrade and belongSchool on the user; quitting points
 * blongClass at the last remaining membership or removes it, and userInfo reads blongClass back as
 * theClass.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/** Accounts, SMS codes, sessions, class membership, configuration texts, uploads and the test-only calls. */
final class Accounts {
    private static final Random RANDOM = new Random();
    /** Profile fields partys/update and partys/add may set. */
    private static final String[] PROFILE = {"nickName", "parentName", "sex", "profile", "sign", "belongSchool",
            "blongGrade", "blongClass", "address", "detailAddress", "contact", "contactPhone", "zipCode",
            "prRid", "ciRid", "arRid"};

    private Accounts() {
    }

    static void register(Backend b) {
        Store st = b.store;

        // ---- test-only calls (the SMS gateway and the payment provider are not rebuilt) ----
        b.route("test/sms", r -> {
            String code = st.sms.get(r.need("phone"));
            if (code == null) throw new Backend.Fail(1, "no code for this phone");
            return code;
        });
        b.route("test/paid", r -> {
            JsonObject o = st.markPaid(r.need("orderId"));
            if (o == null) throw new Backend.Fail(1, "no such order");
            return o;
        });

        // ---- SMS codes ----
        b.old("biz/gl/v1/smsHis/add.htm", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Backend.Fail(1, "手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.sms.put(phone, code);
            System.out.println("SMS " + phone + " " + code);
            r.msg = "验证码发送成功";
            return null;
        });
        Backend.Handler validate = r -> {
            checkSms(st, r.need("phone"), r.s("smsCode", r.s("validCode")), false);
            r.msg = "验证成功";
            return null;
        };
        b.old("biz/ou/v1/partys/vaildSmsCode.htm", validate);
        b.old("biz/ou/v1/partys/vaildSmsCodes.htm", validate);
        b.old("biz/gl/v1/smsHis/validate.htm", validate);

        // ---- registration and login ----
        b.neu("user/regist", r -> {
            String phone = r.need("phoneNumber");
            String pwd = r.need("password");
            JsonObject u = newUser(st, phone, r.s("validCode"), Store.md5(pwd));
            u.addProperty("userName", r.s("userName", "wy_" + phone));
            u.addProperty("userType", r.s("userType", "0"));
            return userInfo(st, u);
        });
        b.old("biz/ou/v1/partys/add.htm", r -> {
            JsonObject u = newUser(st, r.need("phone"), r.s("smsCode"), r.need("password").toLowerCase());
            setProfile(st, r, u);
            return wrap("partyView", partyView(st, u));
        });
        b.old("biz/ou/v1/partys/login.htm", r -> {
            JsonObject u = st.first("users", "phone", r.need("phone"));
            if (u == null) throw new Backend.Fail(1, "该手机号未注册");
            if (!r.need("password").equalsIgnoreCase(Store.str(u, "password"))) throw new Backend.Fail(1, "密码错误");
            String sid = UUID.randomUUID().toString().replace("-", "");
            st.sessions.put(sid, u.get("id").getAsLong());
            r.ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
            JsonObject o = wrap("partyView", partyView(st, u));
            o.addProperty("sid", sid);
            r.msg = "登录成功";
            return o;
        });
        b.neu("user/loginForApp", r -> {
            JsonObject u = byIdOrSession(st, r);
            if (Store.str(u, "nickName") == null || Store.str(u, "nickName").isEmpty()) {
                r.code = 8;
                r.msg = "请完善个人信息";
            } else if (st.where("classMembers", "userId", Store.str(u, "id")).isEmpty()) {
                r.code = 7;
                r.msg = "尚未加入班级";
            }
            return userInfo(st, u);
        });
        b.neu("user/getUserInfoById", r -> userInfo(st, byIdOrSession(st, r)));

        // ---- profile ----
        b.old("biz/ou/v1/partys/get.htm", r -> wrap("partyView", partyView(st, r.user())));
        b.old("biz/ou/v1/partys/update.htm", r -> {
            setProfile(st, r, r.user());
            r.msg = "修改成功";
            return null;
        });
        b.neu("user/perfectiUserInformation", r -> {
            JsonObject u = r.user();
            u.addProperty("nickName", r.need("nickName"));
            if (r.s("imageUrl") != null) u.addProperty("profile", r.s("imageUrl"));
            if (r.s("userSex") != null) u.addProperty("sex", r.s("userSex"));
            if (r.s("userType") != null) u.addProperty("userType", r.s("userType"));
            return userInfo(st, u);
        });

        // ---- password and phone ----
        Backend.Handler resetPwd = r -> {
            String phone = r.need("phone");
            JsonObject u = st.first("users", "phone", phone);
            if (u == null) throw new Backend.Fail(1, "该手机号未注册");
            String pwd = r.need("password");
            if (r.s("comfirePassword") != null && !pwd.equalsIgnoreCase(r.s("comfirePassword"))) {
                throw new Backend.Fail(1, "两次输入的密码不一致");
            }
            checkSms(st, phone, r.s("smsCode"), true);
            u.addProperty("password", pwd.toLowerCase());
            st.sessions.values().removeIf(id -> id == u.get("id").getAsLong());
            r.msg = "密码修改成功，请重新登录";
            return null;
        };
        b.old("biz/ou/v1/partys/updatePwd.htm", resetPwd);
        b.old("biz/ou/v1/partys/updatePassWordNoLogin.htm", resetPwd);
        b.old("biz/ou/v1/partys/updatePhone.htm", r -> {
            JsonObject u = r.user();
            String phone = r.need("phone");
            JsonObject other = st.first("users", "phone", phone);
            if (other != null && other != u) throw new Backend.Fail(1, "该手机号已注册");
            checkSms(st, phone, r.s("smsCode"), true);
            u.addProperty("phone", phone);
            r.msg = "手机号修改成功";
            return null;
        });

        // ---- classes ----
        b.neu("user/addClassV3", r -> {
            JsonObject me = r.user();
            JsonObject u = r.s("phoneNum") == null ? null : st.first("users", "phone", r.s("phoneNum"));
            if (u == null) u = me;
            JsonObject c = null;
            for (JsonObject x : st.all("classes")) {
                if (r.need("classCode").equalsIgnoreCase(Store.str(x, "classCode"))) c = x;
            }
            if (c == null) throw new Backend.Fail(1, "班级码不存在");
            String uid = Store.str(u, "id"), cid = Store.str(c, "id");
            JsonObject m = null;
            for (JsonObject x : st.where("classMembers", "userId", uid)) if (cid.equals(Store.str(x, "classId"))) m = x;
            if (m == null) {
                m = new JsonObject();
                m.addProperty("userId", u.get("id").getAsLong());
                m.addProperty("classId", c.get("id").getAsLong());
                st.add("classMembers", m);
            }
            joined(st, u, c);
            return classView(st, m);
        });
        b.neu("user/getStudentClassesV3", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : st.where("classMembers", "userId", r.uid())) a.add(classView(st, m));
            return a;
        });
        b.neu("user/quitClassV3", r -> {
            JsonObject u = r.user();
            JsonObject m = st.get("classMembers", r.need("classRecordId"));
            if (m == null || !r.uid().equals(Store.str(m, "userId"))) throw new Backend.Fail(1, "未加入该班级");
            st.all("classMembers").remove(m);
            List<JsonObject> left = st.where("classMembers", "userId", r.uid());
            joined(st, u, left.isEmpty() ? null : st.get("classes", Store.str(left.get(left.size() - 1), "classId")));
            return null;
        });

        // ---- configuration texts (agreements, about, help) and the two agreement pages ----
        b.old("biz/gl/v1/glConfigs/get.htm", r -> {
            JsonObject c = st.first("glConfigs", "key", r.need("key"));
            if (c == null) throw new Backend.Fail(1, "配置不存在");
            return wrap("glConfigViews", c);
        });
        b.old("biz/gl/v1/glConfigs/getById.htm", b.get("glConfigs", "id", "glConfigViews"));
        b.old("biz/gl/v1/glConfigs/list.htm", b.list("glConfigs", "glConfigViews", "type=help"));
        for (String page : new String[]{"materialbag/shoping_agreement", "vip/vip_agreement"}) {
            String key = page.substring(page.indexOf('/') + 1);
            b.route(page, r -> {
                JsonObject c = st.first("glConfigs", "key", key);
                if (c == null) throw new Backend.Fail(1, "not found");
                return "<html><head><meta charset=\"utf-8\"><title>" + Store.str(c, "title") + "</title></head><body>"
                        + Store.str(c, "content") + "</body></html>";
            });
        }

        // ---- uploads: base64 images to the backend, Qiniu tokens for direct uploads ----
        b.old("biz/gl/v1/upload/upLoadImages.htm", r -> {
            String img = r.need("image");
            byte[] bytes = Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1));
            JsonObject rec = new JsonObject();
            st.add("uploads", rec);
            String key = "images/" + rec.get("id") + "." + r.s("suffix", "jpg").replace(".", "");
            rec.addProperty("key", key);
            st.files.put(key, bytes);
            String url = r.base() + "/files/" + key;
            r.top.addProperty("imageUrl", url);
            return wrap("imageUrl", new com.google.gson.JsonPrimitive(url));
        });
        b.old("biz/gl/v1/videos/getToken.htm", r -> {
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = b64("{\"scope\":\"edu-files\",\"deadline\":" + deadline + "}");
            // Qiniu signs the URL-safe base64 put policy with HMAC-SHA1 keyed by the secret key;
            // here plain SHA-1 over a fixed key string joined with the policy stands in, so the
            // token only has Qiniu's accessKey:sign:policy shape.
            String token = "local-ak:" + b64(sha1(("local-sk" + policy).getBytes(StandardCharsets.UTF_8))) + ":" + policy;
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("deadline", deadline);
            st.add("qiniuTokens", t);
            return wrap("upToken", new com.google.gson.JsonPrimitive(token));
        });
    }

    /** Checks the last code issued to the phone; a used code is spent. */
    static void checkSms(Store st, String phone, String code, boolean spend) {
        if (code == null || !code.equals(st.sms.get(phone))) throw new Backend.Fail(1, "验证码错误");
        if (spend) st.sms.remove(phone);
    }

    static JsonObject newUser(Store st, String phone, String smsCode, String md5) {
        if (st.first("users", "phone", phone) != null) throw new Backend.Fail(1, "该手机号已注册");
        checkSms(st, phone, smsCode, true);
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("password", md5);
        u.addProperty("userType", "0");
        return st.add("users", u);
    }

    static void setProfile(Store st, Req r, JsonObject u) {
        for (String f : PROFILE) if (r.s(f) != null) u.addProperty(f, r.s(f));
        for (String pre : new String[]{"pr", "ci", "ar"}) {
            JsonObject area = r.s(pre + "Rid") == null ? null : st.get("cates", r.s(pre + "Rid"));
            if (area != null) u.addProperty(pre + "Name", Store.str(area, "name"));
        }
    }

    static JsonObject byIdOrSession(Store st, Req r) {
        JsonObject u = r.s("userId") == null ? r.user() : st.get("users", r.s("userId"));
        if (u == null) throw new Backend.Fail(1, "用户不存在");
        return u;
    }

    /** Records the class on the user the way the login reads it back (blongClass = class id). */
    static void joined(Store st, JsonObject u, JsonObject c) {
        if (c == null) {
            u.remove("blongClass");
            return;
        }
        u.addProperty("blongClass", Store.str(c, "id"));
        u.addProperty("blongGrade", Store.str(c, "gradeId"));
        JsonObject school = st.get("schools", Store.str(c, "schoolId"));
        if (school != null) u.addProperty("belongSchool", Store.str(school, "school"));
    }

    /** The old API's partyView: the user without password, with counters computed from the store. */
    static JsonObject partyView(Store st, JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        String id = Store.str(u, "id");
        for (String f : new String[]{"sex", "nickName"}) if (!v.has(f)) v.addProperty(f, "");
        v.addProperty("topicQty", st.where("topics", "partyId", id).size());
        v.addProperty("collectQty", st.where("records", "userId", id).size());
        String[][] unseen = {{"systemQty", "sysMessages"}, {"teachQty", "taskAnswerLogs"},
                {"postsQty", "topicLogs"}, {"orderQty", "orderLogs"}};
        for (String[] q : unseen) {
            v.addProperty(q[0], st.where(q[1], o -> id.equals(Store.str(o, "userId"))
                    && !"1".equals(Store.str(o, "isSee"))).size());
        }
        return v;
    }

    /** The new API's user record (getUserInfoById, loginForApp, regist). */
    static JsonObject userInfo(Store st, JsonObject u) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "userName", "nickName", "phone", "userType"}) v.addProperty(f, Store.str(u, f));
        v.addProperty("userSex", Store.str(u, "sex"));
        v.addProperty("imageUrl", Store.str(u, "profile"));
        v.addProperty("theClass", Store.str(u, "blongClass"));
        JsonObject c = st.get("classes", Store.str(u, "blongClass"));
        v.addProperty("className", c == null ? null : Store.str(c, "theClass"));
        return v;
    }

    /** A class membership as user/getStudentClassesV3 lists it. */
    static JsonObject classView(Store st, JsonObject m) {
        JsonObject c = st.get("classes", Store.str(m, "classId"));
        JsonObject grade = st.get("grades", Store.str(c, "gradeId"));
        JsonObject school = st.get("schools", Store.str(c, "schoolId"));
        JsonObject teacher = st.get("users", Store.str(c, "teacherId"));
        JsonObject v = new JsonObject();
        v.add("id", m.get("id"));
        v.add("classId", c.get("id"));
        v.addProperty("className", Store.str(c, "theClass"));
        v.addProperty("classCode", Store.str(c, "classCode"));
        v.addProperty("gradeName", Store.str(grade, "grade"));
        v.addProperty("schoolName", Store.str(school, "school"));
        v.addProperty("teacherName", Store.str(teacher, "nickName"));
        v.addProperty("studentCount", st.where("classMembers", "classId", Store.str(c, "id")).size());
        return v;
    }

    static JsonObject wrap(String name, com.google.gson.JsonElement e) {
        JsonObject o = new JsonObject();
        o.add(name, e);
        return o;
    }

    static String b64(String s) {
        return b64(s.getBytes(StandardCharsets.UTF_8));
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's file hash: 4 MB blocks; one block = 0x16 + sha1, more = 0x96 + sha1 of the block sha1s. */
    static String etag(byte[] data) {
        int block = 4 << 20;
        byte[] out;
        if (data.length <= block) {
            out = concat((byte) 0x16, sha1(data));
        } else {
            java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block) {
                all.write(sha1(java.util.Arrays.copyOfRange(data, i, Math.min(data.length, i + block))), 0, 20);
            }
            out = concat((byte) 0x96, sha1(all.toByteArray()));
        }
        return b64(out);
    }

    private static byte[] concat(byte head, byte[] rest) {
        byte[] o = new byte[rest.length + 1];
        o[0] = head;
        System.arraycopy(rest, 0, o, 1, rest.length);
        return o;
    }
}
