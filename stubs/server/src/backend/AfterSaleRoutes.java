// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * After-sale refund and return requests (collection "afterSaleCases", seed/aftersale.json): the
 * list with its status filter and order-id search, the detail, the seller's agree/reject with the
 * settlement and pay-password checks before it, and the return shipment's tracking. The proof and
 * product pictures (collection "afterSaleFiles") are served under the file address.
 *
 * Case states: 1 待确认, 2 拒绝, 3 等待买家退货, 4 待收货, 5 已关闭, 6 退款成功, 7 退款中, 8 退款失败,
 * 9 退货待接收确认 (or 退款待接收确认 when isCustomerService is "0"; the list filter calls that 91).
 */
final class AfterSaleRoutes {
    private AfterSaleRoutes() {
    }

    /** The fields of a case that the app's TradeReturnGoodsDTO reads. */
    private static final String[] DTO_FIELDS = {"id", "state", "isCustomerService", "buyerName", "codeNo", "orderId",
            "orderPrice", "refundGoods", "createdDt", "returnAddress", "returnPhone", "returnPostcode", "returnResult",
            "remark", "expressName", "expressNo", "picDTOList"};

    static void register(SellerBackend b) {
        for (JsonElement e : b.store.list("afterSaleFiles")) {
            JsonObject f = e.getAsJsonObject();
            b.files.put(f.get("name").getAsString(), Base64.getDecoder().decode(f.get("png").getAsString()));
        }

        b.route("afterSaleSeller/refundSellerList", r -> {
            int state = r.intParam("state", 0);
            String orderId = r.param("orderId");
            List<JsonObject> found = new ArrayList<>();
            synchronized (b.store) {
                for (JsonObject c : Store.all(b.store.list("afterSaleCases"))) {
                    if (c.get("shopId").getAsInt() != r.shopId()) continue;
                    if (orderId != null && !orderId.equals(c.get("orderId").getAsString())) continue;
                    if (state != 0 && !hasState(c, state)) continue;
                    found.add(dto(c));
                }
            }
            found.sort((x, y) -> y.get("createdDt").getAsString().compareTo(x.get("createdDt").getAsString()));
            JsonObject page = new JsonObject();
            page.add("records", Store.page(found, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
            page.addProperty("total", found.size());
            return page;
        });

        b.route("afterSaleSeller/refundInfoSeller", r -> {
            JsonObject user = r.user();
            synchronized (b.store) {
                JsonObject c = theCase(b, r, r.param("refundGoodId"));
                JsonObject order = c.getAsJsonObject("order");
                JsonObject orderDto = new JsonObject();
                orderDto.add("orderId", c.get("orderId"));
                orderDto.add("orderTime", order.get("orderTime"));
                orderDto.add("paymentTime", order.get("paymentTime"));
                orderDto.add("freight", order.get("freight"));
                orderDto.add("paymentPrice", order.get("paymentPrice"));
                JsonArray products = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    p.add("returnGoodsId", c.get("id"));
                    products.add(p);
                }
                JsonObject result = new JsonObject();
                result.addProperty("orderId", c.get("orderId").getAsLong());
                result.add("tradeReturnGoodsDTO", dto(c));
                result.add("tradeOrdersDTO", orderDto);
                result.add("tradeReturnGoodsDetailList", products);
                result.add("orderItemState", order.get("orderItemState"));
                result.add("createPrice", order.get("createPrice"));
                result.add("refundPriceTotal", c.get("refundGoods"));
                result.add("shopName", user.get("shopname"));
                result.add("sellerName", user.get("loginName"));
                result.add("sellerMobile", user.get("umobile"));
                return result;
            }
        });

        b.route("afterSaleSeller/verifySettleMent", r -> {
            synchronized (b.store) {
                JsonObject c = null;
                for (JsonObject o : b.store.findAll("afterSaleCases", "orderId", r.param("orderId"))) {
                    if (o.get("shopId").getAsInt() == r.shopId()) c = o;
                }
                if (c == null) throw new SellerBackend.ApiError(500, "订单不存在");
                JsonObject result = new JsonObject();
                result.add("selfShop", r.user().get("selfShop"));
                result.add("success", c.get("settled"));
                return result;
            }
        });

        // The refund screens check the seller's payment password here before they agree.
        b.route("afterSaleSeller/getAskByPayType", r -> {
            JsonElement stored = r.user().get("payPassword");
            String paypwd = r.param("paypwd");
            if (stored == null || stored.isJsonNull() || !stored.getAsString().equals(paypwd)) {
                throw new SellerBackend.ApiError(500, "支付密码错误");
            }
            return null;
        });

        b.route("afterSaleSeller/updateTradeReturn", r -> {
            String type = r.param("type", "");
            synchronized (b.store) {
                JsonObject c = theCase(b, r, r.param("refundGoodId"));
                int state = c.get("state").getAsInt();
                int next;
                if ("1".equals(type) && state == 1) {
                    // agreed: a return waits for the buyer's parcel, a plain refund is paid out
                    next = c.get("needReturn").getAsBoolean() ? 3 : 6;
                } else if ("3".equals(type) && state == 4) {
                    next = 6; // the returned goods arrived and the refund is paid
                } else if ("5".equals(type) && (state == 1 || state == 4)) {
                    next = 6; // settled order: the seller refunds offline
                } else if ("2".equals(type) && (state == 1 || state == 4)) {
                    c.addProperty("auditRemark", r.param("auditRemark"));
                    next = 2;
                } else {
                    throw new SellerBackend.ApiError(500, "该售后单状态已变更，请刷新后重试");
                }
                c.addProperty("state", next);
                if (next == 6) c.getAsJsonObject("order").addProperty("orderItemState", 8);
                return null;
            }
        });

        b.route("delivery/selectDeliveryMessageByTradeReturnId", r -> {
            synchronized (b.store) {
                JsonObject c = theCase(b, r, r.param("returnGoodId"));
                JsonObject result = new JsonObject();
                result.add("tradeReturnGoodsDTO", dto(c));
                if (c.has("track")) {
                    JsonObject track = c.getAsJsonObject("track");
                    JsonObject lastResult = new JsonObject();
                    lastResult.add("data", track.get("data"));
                    JsonObject push = new JsonObject();
                    push.add("billstatus", track.get("billstatus"));
                    push.addProperty("message", "ok");
                    push.add("lastResult", lastResult);
                    result.add("pushDelivery", push);
                }
                return result;
            }
        });
    }

    /** Whether a case matches a list filter; 9 and 91 tell the two kinds of state 9 apart. */
    private static boolean hasState(JsonObject c, int filter) {
        int state = c.get("state").getAsInt();
        boolean service = "0".equals(c.get("isCustomerService").getAsString());
        if (filter == 91) return state == 9 && service;
        if (filter == 9) return state == 9 && !service;
        return state == filter;
    }

    /** The seller's case with this id, or a 500 answer. */
    private static JsonObject theCase(SellerBackend b, Request r, String id) throws SellerBackend.ApiError {
        JsonObject c = b.store.find("afterSaleCases", "id", id);
        if (c == null || c.get("shopId").getAsInt() != r.shopId()) {
            throw new SellerBackend.ApiError(500, "售后单不存在");
        }
        return c;
    }

    private static JsonObject dto(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String f : DTO_FIELDS) {
            if (c.has(f)) o.add(f, c.get(f).deepCopy());
        }
        return o;
    }
}
