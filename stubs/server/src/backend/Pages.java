// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain pages served outside the JSON endpoints.
 */
final class Pages {
    private Pages() {
    }

    /** The wallet page that WalletActivity opens with token and uid; its button calls the app back. */
    static byte[] wallet(String rawQuery) {
        Map<String, String> q = SellerBackend.parseQuery(rawQuery);
        String html = "<html><head><meta charset=\"utf-8\"><title>钱包</title></head><body>"
                + "<h2>我的钱包</h2><p>账户：" + escape(q.get("uid")) + "</p>"
                + "<p>余额：0.00 元</p>"
                + "<button onclick=\"walletObj.backToHomePage()\">返回首页</button></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
