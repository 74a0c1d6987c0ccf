// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's members: the member list (vipList) and one member's details (vipDetail). Members are
 * collection "members", their receiving addresses "memberAddresses" (buyerid = the member's
 * userId); spending and top items are computed from the member's records in "orders" (buyerId).
 */
final class MemberRoutes {
    private MemberRoutes() {
    }

    /** Page size of vipList; the app sends only the page. */
    static final int PAGE_SIZE = 10;
    /** Order states that count as bought: not 待付款 (1), 待付尾款 (10), 已取消 (7) or 已关闭 (8). */
    static final List<Integer> PAID_STATES = Arrays.asList(2, 3, 4, 5, 6, 9, 13);
    /** Order states of an order in refund: 待售后确认 (9), 待财务退款 (13). */
    static final List<Integer> REFUND_STATES = Arrays.asList(9, 13);

    static void register(SellerBackend b) {
        // Body {createTime (registered from, yyyy-MM-dd), email, page, searchWord (name, nickname or
        // phone), endTime (registered until, inclusive)}; newest members first.
        b.route("vipList", r -> {
            String from = r.param("createTime", "");
            String to = r.param("endTime", "");
            String email = r.param("email", "").toLowerCase();
            String word = r.param("searchWord", "");
            synchronized (b.store) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject m : b.store.findAll("members", "shopId", r.shopId())) {
                    String day = text(m, "createDt").length() >= 10 ? text(m, "createDt").substring(0, 10) : "";
                    if (!from.isEmpty() && day.compareTo(from) < 0) continue;
                    if (!to.isEmpty() && day.compareTo(to) > 0) continue;
                    if (!email.isEmpty() && !text(m, "email").toLowerCase().contains(email)) continue;
                    if (!word.isEmpty() && !text(m, "userName").contains(word) && !text(m, "nickname").contains(word)
                            && !text(m, "phone").contains(word)) continue;
                    found.add(m);
                }
                found.sort((x, y) -> text(y, "createDt").compareTo(text(x, "createDt")));
                JsonArray records = new JsonArray();
                for (JsonElement e : Store.page(found, r.intParam("page", 1), PAGE_SIZE)) {
                    records.add(listRecord(b, e.getAsJsonObject()));
                }
                JsonObject result = new JsonObject();
                result.add("records", records);
                result.addProperty("totalCount", found.size());
                return result;
            }
        });

        // Query userId: the member's profile, addresses, spending and the items bought most.
        b.route("vipDetail", r -> {
            synchronized (b.store) {
                JsonObject m = b.store.find("members", "userId", r.param("userId"));
                if (m == null || m.get("shopId").getAsInt() != r.shopId()) {
                    throw new SellerBackend.ApiError(500, "会员不存在");
                }
                JsonObject user = new JsonObject();
                user.addProperty("uid", text(m, "userId"));
                user.addProperty("uname", text(m, "userName"));
                user.addProperty("nickname", text(m, "nickname"));
                user.addProperty("umobile", text(m, "phone"));
                user.addProperty("userEmail", text(m, "email"));
                user.addProperty("created", text(m, "createDt"));
                JsonObject userInfo = new JsonObject();
                userInfo.addProperty("userId", text(m, "userId"));
                userInfo.add("userDTO", user);

                List<JsonObject> paid = paidOrders(b, m);
                JsonObject last = null;
                int refunds = 0;
                for (JsonObject o : b.store.findAll("orders", "buyerId", text(m, "userId"))) {
                    if (REFUND_STATES.contains(o.get("state").getAsInt())) refunds++;
                }
                for (JsonObject o : paid) {
                    if (last == null || text(o, "createTime").compareTo(text(last, "createTime")) > 0) last = o;
                }
                JsonObject consume = new JsonObject();
                consume.addProperty("totalPay", total(paid));
                consume.addProperty("buyCount", String.valueOf(paid.size()));
                consume.addProperty("lastPay", last == null ? "0.00" : money(new BigDecimal(text(last, "paymentPrice"))));
                consume.addProperty("lastTime", last == null ? "" : text(last, "createTime"));
                consume.addProperty("refundCount", String.valueOf(refunds));

                JsonObject result = new JsonObject();
                result.addProperty("credit", m.get("credit").getAsLong());
                result.addProperty("couponNum", m.get("couponNum").getAsInt());
                result.add("userInfo", userInfo);
                JsonArray addresses = new JsonArray();
                for (JsonObject a : b.store.findAll("memberAddresses", "buyerid", text(m, "userId"))) addresses.add(a);
                result.add("addressInfo", addresses);
                result.add("vipConsumeInfo", consume);
                result.add("itemList", topItems(paid));
                return result;
            }
        });
    }

    /** One member as a row of the member list (ShopCustomerReportDTO). */
    private static JsonObject listRecord(SellerBackend b, JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("userId", m.get("userId"));
        o.addProperty("userName", text(m, "userName"));
        o.addProperty("nikeName", text(m, "nickname"));
        o.addProperty("phone", text(m, "phone"));
        o.addProperty("createDt", text(m, "createDt"));
        o.addProperty("goodsPriceSum", total(paidOrders(b, m)));
        for (JsonObject a : b.store.findAll("memberAddresses", "buyerid", text(m, "userId"))) {
            if (a.get("isdefault").getAsInt() == 1) {
                o.addProperty("address", text(a, "fulladdress"));
                o.add("addressInfo", a);
            }
        }
        return o;
    }

    private static List<JsonObject> paidOrders(SellerBackend b, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.store.findAll("orders", "buyerId", text(m, "userId"))) {
            if (PAID_STATES.contains(o.get("state").getAsInt())) out.add(o);
        }
        return out;
    }

    private static String total(List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) sum = sum.add(new BigDecimal(text(o, "paymentPrice")));
        return money(sum);
    }

    /** The SKUs bought in the orders, most pieces first (at most PAGE_SIZE). */
    private static JsonArray topItems(List<JsonObject> orders) {
        Map<String, JsonObject> bySku = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = bySku.get(text(item, "skuId"));
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("skuId", text(item, "skuId"));
                    row.addProperty("itemId", text(item, "itemId"));
                    row.addProperty("skuName", text(item, "itemName"));
                    row.addProperty("num", "0");
                    bySku.put(text(item, "skuId"), row);
                }
                row.addProperty("num", String.valueOf(row.get("num").getAsInt() + item.get("num").getAsInt()));
            }
        }
        List<JsonObject> rows = new ArrayList<>(bySku.values());
        rows.sort((x, y) -> y.get("num").getAsInt() - x.get("num").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(rows.size(), PAGE_SIZE))) out.add(row);
        return out;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
