// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The seller's own settings: the to-do counters (counted from "orders" and "afterSaleCases"), the
 * personal profile ("personalInfo", per uid; the nickname and contact are those of the seller's
 * archive, "sellerArchives" userDTO), the receiving addresses ("sellerAddresses"; with a userId,
 * a member's "memberAddresses"; ValetRoutes adds, edits and deletes them), and the account's login and payment passwords, bound phone and
 * email, which live in the seller's "users" record.
 */
final class SettingsRoutes {
    private SettingsRoutes() {
    }

    /**
     * The to-do rows: mmid, name, the collection counted and the state its list shows (the order
     * list's state for rows 1, 2 and 5; the after-sale state RefundActivity lists for rows 3, 4).
     */
    private static final Object[][] TODO = {
            {1, "待付款订单", "orders", 1},
            {2, "待配送订单", "orders", 2},
            {3, "售后待收货", "afterSaleCases", 4},
            {4, "售后待确认", "afterSaleCases", 1},
            {5, "待评价订单", "orders", 5},
    };

    /** Fields of the profile that userInfo/updateUserPersonalInfo may change. */
    private static final String[] PROFILE_FIELDS = {"homePage", "birthday", "sex", "blood", "origin", "address",
            "income", "hobby", "evaluate"};

    static void register(SellerBackend b) {
        b.route("todo/getTodoList", r -> {
            JsonArray rows = new JsonArray();
            synchronized (b.store) {
                for (Object[] t : TODO) {
                    int count = 0;
                    for (JsonObject o : Store.all(b.store.list((String) t[2]))) {
                        if (o.has("shopId") && o.get("shopId").getAsInt() != r.shopId()) continue;
                        if (o.get("state").getAsInt() == (Integer) t[3]) count++;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("menuid", String.valueOf(t[0]));
                    row.addProperty("mmid", (Integer) t[0]);
                    row.addProperty("cName", (String) t[1]);
                    row.addProperty("counter", count);
                    row.addProperty("storeid", r.shopId());
                    row.addProperty("userid", r.userId());
                    rows.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("orderCollectTime", now());
            result.add("orderList", rows);
            return result;
        });

        // ---- personal profile
        b.route("userInfo/listUserPersonalInfo", r -> {
            synchronized (b.store) {
                JsonObject user = r.user();
                JsonObject contact = archiveContact(b, r);
                JsonObject dto = new JsonObject();
                dto.add("uname", user.get("username"));
                dto.add("nickname", contact.get("nickname"));
                dto.add("linkMan", contact.get("linkMan"));
                dto.add("umobile", user.get("umobile"));
                dto.add("userEmail", user.get("uemail"));
                dto.add("securityLevel", profile(b, r).get("securityLevel"));
                JsonObject result = new JsonObject();
                result.add("userDTO", dto);
                result.add("userPersonalInfo", profile(b, r).get("userPersonalInfo").deepCopy());
                return result;
            }
        });
        b.route("userInfo/updateUserPersonalInfo", r -> {
            JsonObject sent = r.body();
            synchronized (b.store) {
                JsonObject info = profile(b, r).getAsJsonObject("userPersonalInfo");
                for (String f : PROFILE_FIELDS) {
                    if (sent.has(f)) info.add(f, sent.get(f));
                }
                info.addProperty("lastUpdDt", now());
                JsonObject contact = archiveContact(b, r);
                if (sent.has("nickname")) contact.add("nickname", sent.get("nickname"));
                if (sent.has("linkMan")) contact.add("linkMan", sent.get("linkMan"));
                if (sent.has("uname")) r.user().add("username", sent.get("uname"));
                return null;
            }
        });

        // ---- receiving addresses: the seller's own, or a member's when the query names one (newest
        // first: the valet order's add screen hands back the first one)
        b.route("userAddress/addressList", r -> {
            String memberId = r.param("userId");
            synchronized (b.store) {
                JsonArray list = new JsonArray();
                if (memberId == null) {
                    for (JsonObject a : b.store.findAll("sellerAddresses", "buyerid", r.userId())) list.add(a);
                } else {
                    List<JsonObject> mine = b.store.findAll("memberAddresses", "buyerid", memberId);
                    mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("id").getAsLong()).reversed());
                    for (JsonObject a : mine) list.add(a);
                }
                return list;
            }
        });

        // ---- passwords: the old one checked, then changed with the SMS code sent to the bound mobile
        b.route("userInfo/checkPwd", r -> {
            synchronized (b.store) {
                checkSame(r.user(), "password", r.param("pwd"), "原密码错误");
            }
            return null;
        });
        b.route("userInfo/checkPayPwd", r -> {
            synchronized (b.store) {
                checkSame(r.user(), "payPassword", r.param("pwd"), "支付密码错误");
            }
            return null;
        });
        b.route("userInfo/modifyPwd", r -> {
            synchronized (b.store) {
                JsonObject user = r.user();
                checkSame(user, "password", r.param("oldpwd"), "原密码错误");
                String mobile = r.param("mobile", "");
                String code = b.codes.get(mobile);
                if (!mobile.equals(user.get("umobile").getAsString()) || code == null || !code.equals(r.param("captcha"))) {
                    throw new SellerBackend.ApiError(500, "验证码错误");
                }
                user.addProperty("password", r.param("loginpwd", ""));
            }
            return null;
        });
        b.route("userInfo/modifyPayPwd", r -> {
            synchronized (b.store) {
                JsonObject user = r.user();
                checkSame(user, "payPassword", r.param("oldPasswd"), "原支付密码错误");
                user.addProperty("payPassword", r.param("paypwd", ""));
            }
            return null;
        });

        // ---- bound phone or email: type "phone" changes the mobile, any other the email
        b.route("userInfo/changePorE", r -> {
            String value = r.param("phoneOrEmail", "");
            synchronized (b.store) {
                r.user().addProperty("phone".equals(r.param("type")) ? "umobile" : "uemail", value);
            }
            return null;
        });
    }

    private static void checkSame(JsonObject user, String field, String sent, String message) throws SellerBackend.ApiError {
        JsonElement stored = user.get(field);
        if (sent == null || stored == null || stored.isJsonNull() || !stored.getAsString().equals(sent)) {
            throw new SellerBackend.ApiError(500, message);
        }
    }

    private static JsonObject profile(SellerBackend b, Request r) throws SellerBackend.ApiError {
        JsonObject p = b.store.find("personalInfo", "uid", r.userId());
        if (p == null) throw new SellerBackend.ApiError(500, "未找到个人资料");
        return p;
    }

    /** The contact part (nickname, linkMan) of the seller's archive. */
    private static JsonObject archiveContact(SellerBackend b, Request r) throws SellerBackend.ApiError {
        JsonObject archive = b.store.find("sellerArchives", "uid", r.userId());
        if (archive == null) throw new SellerBackend.ApiError(500, "未找到商家档案");
        return archive.getAsJsonObject("userDTO");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
