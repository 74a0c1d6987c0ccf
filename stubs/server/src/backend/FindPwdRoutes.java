// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Password recovery without a session: the image captcha (a PNG drawn here, its code kept under
 * the key the app chose), the account check, the code sent to the account's phone or mailbox, and
 * the new password. These replies always carry a result object, because the app reads its message
 * on success and on failure alike.
 */
final class FindPwdRoutes {
    private FindPwdRoutes() {
    }

    private static final Random RANDOM = new Random();

    /** 5x7 glyphs of the digits 0-9, one string of 7 rows of 5 bits each. */
    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    static void register(SellerBackend b) {
        b.open("findPwd/acquireOnlyNum/*", r -> {
            String key = r.path.substring("findPwd/acquireOnlyNum/".length());
            String code = String.format("%04d", RANDOM.nextInt(10000));
            b.codes.put(key, code);
            return new SellerBackend.Raw("image/png", captchaPng(code));
        });
        b.open("findPwd/verifyUser", r -> {
            String key = r.param("key", "");
            String expected = b.codes.remove(key);
            if (expected == null || !expected.equalsIgnoreCase(r.param("captcha", ""))) {
                return reply(500, "验证码错误", message("验证码错误，请重新输入"));
            }
            JsonObject user = findAccount(b, r.param("loginInfo", ""));
            if (user == null) return reply(500, "账号不存在", message("该账号不存在"));
            JsonObject result = new JsonObject();
            result.addProperty("loginName", user.get("loginName").getAsString());
            result.addProperty("umobile", text(user, "umobile"));
            result.addProperty("uemail", text(user, "uemail"));
            return result;
        });
        b.open("findPwd/sendCaptcha", r -> {
            JsonObject user = b.store.find("users", "loginName", r.param("userId"));
            if (user == null) return reply(500, "账号不存在", message("该账号不存在"));
            boolean byMail = "2".equals(r.param("findType"));
            String target = text(user, byMail ? "uemail" : "umobile");
            if (target.isEmpty()) return reply(500, "未绑定", message(byMail ? "该账号未绑定邮箱" : "该账号未绑定手机"));
            String codeKey = UUID.randomUUID().toString().replace("-", "");
            // captcha/validateCaptcha checks the code under the key the app sends as "phone"
            b.codes.put(codeKey, CommonRoutes.sendCode(b, target));
            b.codes.put("findPwd:" + user.get("loginName").getAsString(), codeKey);
            JsonObject result = message("验证码已发送至" + (byMail ? "邮箱 " : "手机 ") + mask(target));
            result.addProperty("codekey", codeKey);
            return result;
        });
        b.open("findPwd/modifyPwd", r -> {
            String loginName = r.param("userId", "");
            String pwd = r.param("pwd", "");
            synchronized (b.store) {
                JsonObject user = b.store.find("users", "loginName", loginName);
                // the code sent for this account, under the codekey that findPwd/sendCaptcha gave
                String codeKey = b.codes.get("findPwd:" + loginName);
                if (user == null || codeKey == null || !codeKey.equals(r.param("codekey", ""))
                        || !r.param("code", "").equals(b.codes.get(codeKey))) {
                    return reply(500, "请先获取验证码", message("请先完成身份验证"));
                }
                b.codes.remove("findPwd:" + loginName);
                b.codes.remove(codeKey);
                user.addProperty("password", pwd);
            }
            return new JsonObject();
        });
    }

    /** The account whose user name, phone or email is the given text. */
    private static JsonObject findAccount(SellerBackend b, String loginInfo) {
        JsonObject user = b.store.find("users", "username", loginInfo);
        if (user == null) user = b.store.find("users", "umobile", loginInfo);
        if (user == null) user = b.store.find("users", "uemail", loginInfo);
        return user;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static String mask(String target) {
        int at = target.indexOf('@');
        if (at > 0) return target.charAt(0) + "***" + target.substring(at);
        return target.length() < 7 ? target : target.substring(0, 3) + "****" + target.substring(target.length() - 4);
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** A non-200 envelope that still carries a result. */
    private static SellerBackend.Raw reply(int code, String message, JsonObject result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("result", result);
        return new SellerBackend.Raw("application/json; charset=utf-8",
                SellerBackend.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Draws the code's digits, scaled up, on a light background with a few noise dots. */
    private static byte[] captchaPng(String code) throws IOException {
        int scale = 4;
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, RANDOM.nextInt(12) == 0 ? 0xB0B0B0 : 0xF2F2F2);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            int left = 10 + i * 27;
            int top = 8 + RANDOM.nextInt(6);
            int color = 0x203060 + RANDOM.nextInt(0x40) * 0x10000;
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if (glyph.charAt(row * 5 + col) != '1') continue;
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            image.setRGB(left + col * scale + dx, top + row * scale + dy, color);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
