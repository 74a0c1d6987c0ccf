// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The order center: the seller's orders by state, keyword and buyer, an order's detail, price
 * changes, waybills, shipping, confirming a payment, and each shipment's trajectory. Data: seed
 * orders.json (collections "orders", "shipments", "deliveryCompanies").
 * <p>
 * Order states: 1 待付款, 10 待付尾款, 2 待发货, 3 待收货, 4 待安装, 5 待评价, 6 已完成, 7 已取消,
 * 8 已关闭, 9 待售后确认, 13 待财务退款. A shipment belongs to one order item: status 3 a courier
 * waybill (company code, number, trajectory; billstatus "check" once signed), 1 goods taken from
 * a store with a dispatch work order, 2 a worker on site.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(SellerBackend b) {
        Store s = b.store;

        b.route("order/querySeller", r -> {
            int state = r.intParam("state", 0);
            String keyWord = r.param("keyWord", "");
            String buyerId = r.param("buyerId");
            synchronized (s) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject o : Store.all(s.list("orders"))) {
                    if (state != 0 && intOf(o, "state") != state) continue;
                    if (buyerId != null && !buyerId.equals(str(o, "buyerId"))) continue;
                    if (!keyWord.isEmpty() && !matches(o, keyWord)) continue;
                    found.add(o);
                }
                // No order matches: the app takes a missing result as an empty list.
                if (found.isEmpty()) return null;
                found.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
                JsonArray records = new JsonArray();
                for (JsonElement e : Store.page(found, r.intParam("page", 1), PAGE_SIZE)) {
                    records.add(listRecord(s, r, e.getAsJsonObject()));
                }
                JsonObject result = new JsonObject();
                result.add("records", records);
                result.addProperty("totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                return result;
            }
        });

        b.route("order/queryOrderInfoSeller", r -> {
            synchronized (s) {
                JsonObject o = order(s, r.param("orderId"));
                JsonObject head = new JsonObject();
                for (String f : new String[]{"orderId", "name", "mobile", "fullAddress", "invoiceTitle", "invoiceTaxpayer",
                        "email", "ticketMobile", "fpHm", "registeredAddress", "registeredTelephone", "bank", "account",
                        "createTime", "paymentTime", "paymentType", "state", "invoice", "orderType", "shipmentType",
                        "creditToMoney"}) {
                    if (o.has(f)) head.add(f, o.get(f));
                }
                head.addProperty("shopName", r.user().get("shopname").getAsString());
                head.addProperty("orderTime", str(o, "createTime"));
                head.addProperty("freight", new BigDecimal(money(str(o, "freight"))));
                head.addProperty("paymentPrice", new BigDecimal(money(str(o, "paymentPrice"))));
                JsonArray list = new JsonArray();
                for (JsonObject item : items(o)) {
                    JsonObject row = itemRow(s, item);
                    row.add("attrs", row.remove("itemAttr"));
                    row.add("refundStatus", row.remove("refundState"));
                    row.add("sellerCategoryCode", item.get("sellerCategoryCode"));
                    list.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("tradeOrdersDTO", head);
                result.add("storeDeliveryType", o.get("storeDeliveryType"));
                result.add("list", list);
                return result;
            }
        });

        b.route("order/modifyOrderPrice", r -> {
            synchronized (s) {
                JsonObject o = order(s, r.param("orderId"));
                int state = intOf(o, "state");
                if (state != 1 && state != 10) throw new SellerBackend.ApiError(500, "订单已付款，不能修改价格");
                JsonObject item = null;
                for (JsonObject i : items(o)) {
                    if (str(i, "itemId").equals(r.param("itemId"))) item = i;
                }
                if (item == null) throw new SellerBackend.ApiError(500, "订单中没有该商品");
                item.addProperty("payPriceTotal", amount(r.param("prices"), "价格不正确").toPlainString());
                String freight = r.param("freights", "");
                if (!freight.isEmpty()) o.addProperty("freight", amount(freight, "运费不正确").toPlainString());
                BigDecimal total = new BigDecimal(money(str(o, "freight")));
                for (JsonObject i : items(o)) total = total.add(new BigDecimal(money(str(i, "payPriceTotal"))));
                o.addProperty("paymentPrice", total.toPlainString());
                return null;
            }
        });

        b.route("order/confirmReceipt", r -> {
            synchronized (s) {
                JsonObject o = order(s, r.param("orderId"));
                int state = intOf(o, "state");
                if (state != 1 && state != 10) throw new SellerBackend.ApiError(500, "当前订单状态不能确认收款");
                BigDecimal paid = amount(r.param("paymentPrice"), "收款金额不正确");
                if (paid.signum() <= 0) throw new SellerBackend.ApiError(500, "收款金额不正确");
                o.addProperty("receivedPrice", paid.toPlainString());
                o.addProperty("paymentTime", now());
                if (!o.has("paymentType") || o.get("paymentType").isJsonNull()) o.addProperty("paymentType", 3);
                setState(o, 2);
                return null;
            }
        });

        b.route("delivery/selectDeliveryCompany", r -> s.list("deliveryCompanies"));

        b.route("delivery/sendDeliberyMessage", r -> {
            synchronized (s) {
                JsonObject o = order(s, r.param("orderId"));
                JsonObject item = itemOf(o, r.param("itemId"), r.param("skuId"));
                if (shipment(s, item) != null) throw new SellerBackend.ApiError(500, "该商品已添加物流信息");
                JsonObject sh = new JsonObject();
                sh.addProperty("orderId", str(o, "orderId"));
                sh.add("orderItemId", item.get("orderItemId"));
                sh.add("skuId", item.get("skuId"));
                sh.addProperty("status", 3);
                sh.add("tracks", new JsonArray());
                waybill(s, r, sh);
                s.list("shipments").add(sh);
                return null;
            }
        });

        b.route("delivery/updateDeliberyMessage", r -> {
            synchronized (s) {
                JsonObject sh = shipment(s, itemOf(order(s, r.param("orderId")), r.param("itemId"), r.param("skuId")));
                if (sh == null) throw new SellerBackend.ApiError(500, "该商品还没有物流信息");
                waybill(s, r, sh);
                return null;
            }
        });

        b.route("delivery/deliverOrderItem", r -> {
            synchronized (s) {
                JsonObject o = order(s, r.param("orderId"));
                JsonObject item = null;
                for (JsonObject i : items(o)) {
                    if (str(i, "orderItemId").equals(r.param("orderItemId"))) item = i;
                }
                if (item == null) throw new SellerBackend.ApiError(500, "订单中没有该商品");
                if (intOf(item, "state") != 2) throw new SellerBackend.ApiError(500, "该商品不是待发货状态");
                JsonObject sh = shipment(s, item);
                if (intOf(item, "extnServiceType") == 2) {
                    // A courier parcel needs its waybill first; shipping starts its trajectory.
                    if (sh == null) throw new SellerBackend.ApiError(500, "请先添加物流信息");
                    JsonObject track = new JsonObject();
                    track.addProperty("time", now());
                    track.addProperty("status", "已发货");
                    track.addProperty("context", "卖家已发货，等待快递揽收");
                    sh.getAsJsonArray("tracks").add(track);
                    sh.addProperty("billstatus", "transit");
                } else if (sh == null) {
                    // Delivered by the shop's store: the goods leave the store.
                    sh = new JsonObject();
                    sh.addProperty("orderId", str(o, "orderId"));
                    sh.add("orderItemId", item.get("orderItemId"));
                    sh.add("skuId", item.get("skuId"));
                    sh.addProperty("status", 1);
                    JsonArray tracks = new JsonArray();
                    JsonObject track = new JsonObject();
                    track.addProperty("ts", now());
                    track.addProperty("message", "商家已发货，门店配送中");
                    tracks.add(track);
                    sh.add("itemTracks", tracks);
                    s.list("shipments").add(sh);
                }
                item.addProperty("state", 3);
                boolean allShipped = true;
                for (JsonObject i : items(o)) allShipped &= intOf(i, "state") != 2;
                if (allShipped) o.addProperty("state", 3);
                return null;
            }
        });

        b.route("delivery/selectDeliverMessageByOrderId", r -> {
            synchronized (s) {
                JsonObject o = order(s, r.param("orderId"));
                JsonObject item = null;
                for (JsonObject i : items(o)) {
                    if (str(i, "orderItemId").equals(r.param("orderItemId"))) item = i;
                }
                if (item == null) throw new SellerBackend.ApiError(500, "订单中没有该商品");
                JsonObject sh = shipment(s, item);
                JsonObject result = new JsonObject();
                JsonObject head = new JsonObject();
                head.addProperty("orderId", str(o, "orderId"));
                head.add("fullAddress", o.get("fullAddress"));
                head.add("name", o.get("name"));
                head.add("mobile", o.get("mobile"));
                head.add("state", o.get("state"));
                result.add("tradeOrdersDTO", head);
                if (sh == null) {
                    result.addProperty("status", 0);
                    result.addProperty("msg", "暂无物流信息");
                    return result;
                }
                result.add("status", sh.get("status"));
                if (sh.has("company")) {
                    JsonObject dto = new JsonObject();
                    dto.add("deliveryCompany_code", sh.get("company"));
                    dto.add("delivery_number", sh.get("number"));
                    result.add("deliveryDTO", dto);
                }
                JsonArray tracks = sh.getAsJsonArray("tracks");
                if (tracks != null && tracks.size() > 0) {
                    // Newest first, as the courier reports them.
                    List<JsonObject> sorted = Store.all(tracks);
                    sorted.sort(Comparator.comparing((JsonObject t) -> str(t, "time")).reversed());
                    JsonObject last = new JsonObject();
                    last.add("data", Store.page(sorted, 1, sorted.size()));
                    JsonObject push = new JsonObject();
                    push.add("billstatus", sh.get("billstatus"));
                    push.addProperty("message", "ok");
                    push.add("lastResult", last);
                    result.add("pushDelivery", push);
                }
                if (sh.has("deliverySelf")) result.add("itemDeliverySelfDTO", sh.get("deliverySelf"));
                if (sh.has("dispatch")) result.add("orderDispatchWorkDTO", sh.get("dispatch"));
                if (sh.has("itemTracks")) result.add("itemTracks", sh.get("itemTracks"));
                return result;
            }
        });
    }

    /** One order of order/querySeller, in the shape of SellerOrderList. */
    private static JsonObject listRecord(Store s, Request r, JsonObject o) {
        JsonObject rec = new JsonObject();
        for (String f : new String[]{"orderId", "createTime", "freight", "mobile", "name", "paymentPrice", "phone",
                "refund", "shipmentType", "state", "storeDeliveryType"}) {
            if (o.has(f)) rec.add(f, o.get(f));
        }
        rec.addProperty("shopId", r.shopId());
        rec.addProperty("shopName", r.user().get("shopname").getAsString());
        JsonArray items = new JsonArray();
        for (JsonObject item : items(o)) items.add(itemRow(s, item));
        rec.add("itemInfoList", items);
        return rec;
    }

    /** One order item with its waybill, in the shape of ItemInfoDTO. */
    private static JsonObject itemRow(Store s, JsonObject item) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"orderItemId", "itemId", "skuId", "itemName", "itemAttr", "skuPicUrl", "num",
                "payPrice", "payPriceTotal", "state", "refundState", "sourceFind"}) {
            if (item.has(f)) row.add(f, item.get(f));
        }
        row.addProperty("extnServiceType", item.has("extnServiceType") ? intOf(item, "extnServiceType") : 2);
        JsonObject sh = shipment(s, item);
        boolean waybill = sh != null && sh.has("company");
        row.addProperty("deliveryStatus", String.valueOf(waybill));
        if (waybill) {
            row.add("delivery_company", sh.get("company"));
            row.add("delivery_number", sh.get("number"));
        }
        return row;
    }

    /** Sets company (a code of the dictionary) and number of a courier shipment from the request. */
    private static void waybill(Store s, Request r, JsonObject sh) throws SellerBackend.ApiError {
        String company = r.param("company", "");
        if (s.find("deliveryCompanies", "code", company) == null) throw new SellerBackend.ApiError(500, "请选择物流公司");
        String number = r.param("number", "");
        if (number.trim().isEmpty()) throw new SellerBackend.ApiError(500, "请填写运单号");
        sh.addProperty("company", company);
        sh.addProperty("number", number.trim());
    }

    private static boolean matches(JsonObject o, String keyWord) {
        if (str(o, "orderId").contains(keyWord) || str(o, "name").contains(keyWord)
                || str(o, "buyerName").contains(keyWord) || str(o, "mobile").contains(keyWord)) {
            return true;
        }
        for (JsonObject item : items(o)) {
            if (str(item, "itemName").contains(keyWord)) return true;
        }
        return false;
    }

    private static JsonObject order(Store s, String orderId) throws SellerBackend.ApiError {
        JsonObject o = s.find("orders", "orderId", orderId);
        if (o == null) throw new SellerBackend.ApiError(500, "订单不存在");
        return o;
    }

    /** The item of an order named by itemId and skuId (the waybill requests carry no order item id). */
    private static JsonObject itemOf(JsonObject o, String itemId, String skuId) throws SellerBackend.ApiError {
        for (JsonObject i : items(o)) {
            if (str(i, "itemId").equals(itemId) && str(i, "skuId").equals(skuId)) return i;
        }
        throw new SellerBackend.ApiError(500, "订单中没有该商品");
    }

    private static JsonObject shipment(Store s, JsonObject item) {
        return item.has("orderItemId") ? s.find("shipments", "orderItemId", str(item, "orderItemId")) : null;
    }

    private static List<JsonObject> items(JsonObject o) {
        return o.has("items") ? Store.all(o.getAsJsonArray("items")) : new ArrayList<>();
    }

    /** Moves an order and all its items to a state. */
    private static void setState(JsonObject o, int state) {
        o.addProperty("state", state);
        for (JsonObject i : items(o)) i.addProperty("state", state);
    }

    private static BigDecimal amount(String text, String error) throws SellerBackend.ApiError {
        try {
            BigDecimal v = new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
            if (v.signum() < 0) throw new SellerBackend.ApiError(500, error);
            return v;
        } catch (NumberFormatException | NullPointerException e) {
            throw new SellerBackend.ApiError(500, error);
        }
    }

    private static String money(String text) {
        return text.isEmpty() ? "0.00" : new BigDecimal(text).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
