// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonObject;

/**
 * Login, session refresh and logout.
 */
final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(SellerBackend b) {
        b.open("login", r -> {
            String username = r.param("username", "");
            String password = r.param("password", "");
            synchronized (b.store) {
                JsonObject user = b.store.find("users", "username", username);
                if (user == null || !password.equals(user.get("password").getAsString())) {
                    throw new SellerBackend.ApiError(401, "用户名或密码错误");
                }
                r.openSession(user.get("uid").getAsInt());
                JsonObject result = user.deepCopy();
                result.remove("password");
                result.remove("payPassword");
                result.addProperty("token", java.util.UUID.randomUUID().toString());
                result.addProperty("ftpserverdir", r.fileBase());
                return result;
            }
        });
        b.route("extendToken", r -> null);
        b.route("loginOut", r -> {
            r.endSession();
            return null;
        });
    }
}
