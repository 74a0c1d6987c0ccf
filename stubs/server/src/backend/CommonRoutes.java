// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Endpoints several screens share: verification codes (the stand-in is also the SMS and mail
 * gateway: it logs each code it "sends" and keeps the latest one per phone, address or key) and
 * file upload.
 */
final class CommonRoutes {
    private CommonRoutes() {
    }

    private static final Random RANDOM = new Random();

    /** Makes, logs and keeps a new 6-digit code for target. */
    static String sendCode(SellerBackend b, String target) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        b.codes.put(target, code);
        System.out.println("[back-end stand-in] verification code for " + target + ": " + code);
        return code;
    }

    static void register(SellerBackend b) {
        b.route("captcha/sendCaptcha", r -> {
            String phone = r.param("phone");
            if (phone == null || phone.isEmpty()) throw new SellerBackend.ApiError(500, "手机号不能为空");
            sendCode(b, phone);
            return null;
        });
        b.route("captcha/sendEmail", r -> {
            String email = r.param("email");
            if (email == null || !email.contains("@")) throw new SellerBackend.ApiError(500, "邮箱格式不正确");
            sendCode(b, email);
            return null;
        });
        b.open("captcha/validateCaptcha", r -> {
            String expected = b.codes.get(r.param("phone", ""));
            if (expected == null || !expected.equals(r.param("code"))) {
                throw new SellerBackend.ApiError(500, "验证码错误");
            }
            return null;
        });
        b.route("fileUpload/fixedUploadVideo", r -> {
            byte[] data = r.file("file");
            if (data == null) throw new SellerBackend.ApiError(500, "未收到文件");
            JsonObject result = new JsonObject();
            result.addProperty("url", b.saveFile(r.fileName("file"), data));
            return result;
        });
    }
}
