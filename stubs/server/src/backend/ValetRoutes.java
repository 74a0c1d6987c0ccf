// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Valet orders, placed by the seller on a member's behalf: the member's receiving addresses
 * ("memberAddresses" of seed/members.json: list, add, edit, delete; the add, edit and delete also
 * serve the seller's own, "sellerAddresses" of seed/settings.json), whether the shop delivers to
 * an address (seed/valet.json: "regions", the region table, and "deliveryCities", the cities the
 * shop delivers to), the on-sale SKUs to choose from ("products" of seed/products.json; the
 * category tree they are filtered by is DistributionRoutes' category/list), the order itself
 * (stored in "orders" as the order center reads it, state 1 待付款), and registering a member: a
 * new buyer through the info form, or a buyer already on the platform ("platformUsers") bound with
 * an SMS code.
 */
final class ValetRoutes {
    private ValetRoutes() {
    }

    static final int PAGE_SIZE = 10;

    static void register(SellerBackend b) {
        Store s = b.store;

        // Body SaveAddressRequest: fulladdress holds the street part only; the stored address is the
        // region names, fulladdress those names followed by the street part.
        b.route("userAddress/saveAddress", r -> {
            synchronized (s) {
                String book = addressBook(b, r, r.param("uid"));
                JsonObject a = new JsonObject();
                a.addProperty("id", String.valueOf(Math.max(s.nextId("memberAddresses", "id"), s.nextId("sellerAddresses", "id"))));
                a.addProperty("buyerid", r.param("uid"));
                fill(s, r, a);
                s.list(book).add(a);
                return null;
            }
        });

        b.route("userAddress/modifyAddress", r -> {
            synchronized (s) {
                fill(s, r, address(b, r, r.param("id")));
                return null;
            }
        });

        b.route("userAddress/delAddress", r -> {
            synchronized (s) {
                JsonObject a = address(b, r, r.param("addressId"));
                s.remove(addressBook(b, r, str(a, "buyerid")), a);
                return null;
            }
        });

        b.route("validateOrderAddress", r -> {
            synchronized (s) {
                checkDelivery(b, r, r.param("townId"));
                return null;
            }
        });

        // Body ValetRequest: one row per SKU of the shop's products in the given states, filtered by
        // product code (itemId), SKU code (skuId), product name (itemName), keyword (name, product
        // code or seller SKU code) and third-level platform category (cid).
        b.route("productManager/querySkuItemList", r -> {
            synchronized (s) {
                List<Integer> states = new ArrayList<>();
                JsonElement named = r.body().get("itemStatus");
                if (named != null && named.isJsonArray()) {
                    for (JsonElement e : named.getAsJsonArray()) {
                        Integer code = ProductRoutes.STATUS.get(e.getAsString());
                        if (code == null) throw new SellerBackend.ApiError(500, "未知的商品状态 " + e.getAsString());
                        states.add(code);
                    }
                }
                // A request naming another shop finds nothing.
                String shopId = r.param("shopId");
                List<JsonObject> products = shopId == null || shopId.equals(String.valueOf(r.shopId()))
                        ? s.findAll("products", "shopId", r.shopId()) : new ArrayList<>();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject p : products) {
                    if (!states.isEmpty() && !states.contains(p.get("itemStatus").getAsInt())) continue;
                    if (!matches(p, "itemId", r.param("itemId")) || !matches(p, "cid", r.param("cid"))) continue;
                    if (!str(p, "itemName").contains(r.param("itemName", ""))) continue;
                    for (JsonObject sku : Store.all(p.getAsJsonArray("skus"))) {
                        if (!matches(sku, "skuId", r.param("skuId")) || !hasKeyword(p, sku, r.param("keyword", ""))) continue;
                        rows.add(skuRow(p, sku));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("records", Store.page(rows, r.intParam("page", 1), PAGE_SIZE));
                result.addProperty("totalCount", rows.size());
                result.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                return result;
            }
        });

        // Body SubmitOrderRequest. Prices come from the stored SKUs; the order starts unpaid.
        b.route("submitOrder", r -> {
            synchronized (s) {
                JsonObject m = member(b, r, r.param("buyerId"));
                checkDelivery(b, r, r.param("townId"));
                JsonElement sent = r.body().get("items");
                if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
                    throw new SellerBackend.ApiError(500, "商品列表不能为空");
                }
                long orderItemId = 0;
                for (JsonObject o : Store.all(s.list("orders"))) {
                    for (JsonObject i : Store.all(o.getAsJsonArray("items"))) {
                        orderItemId = Math.max(orderItemId, i.get("orderItemId").getAsLong());
                    }
                }
                BigDecimal total = BigDecimal.ZERO;
                JsonArray items = new JsonArray();
                for (JsonObject line : Store.all(sent.getAsJsonArray())) {
                    JsonObject p = s.find("products", "itemId", str(line, "itemId"));
                    JsonObject sku = p == null || p.get("shopId").getAsInt() != r.shopId() ? null
                            : findIn(p.getAsJsonArray("skus"), "skuId", str(line, "skuId"));
                    if (sku == null) throw new SellerBackend.ApiError(500, "商品不存在");
                    String name = str(p, "itemName") + " " + str(sku, "spec");
                    if (p.get("itemStatus").getAsInt() != ProductRoutes.STATUS.get("SALING")) {
                        throw new SellerBackend.ApiError(500, name + " 已不在售");
                    }
                    int num = line.has("num") ? line.get("num").getAsInt() : 0;
                    if (num < 1) throw new SellerBackend.ApiError(500, "商品数量最低为1个");
                    if (num > sku.get("inventory").getAsInt()) throw new SellerBackend.ApiError(500, name + " 库存不足");
                    BigDecimal price = sku.get("price").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
                    BigDecimal lineTotal = price.multiply(BigDecimal.valueOf(num));
                    total = total.add(lineTotal);
                    JsonObject item = new JsonObject();
                    item.addProperty("orderItemId", ++orderItemId);
                    item.add("itemId", p.get("itemId"));
                    item.add("skuId", sku.get("skuId"));
                    item.add("itemName", p.get("itemName"));
                    item.add("itemAttr", sku.get("spec"));
                    item.addProperty("skuPicUrl", picture(p));
                    item.addProperty("num", num);
                    item.addProperty("payPrice", price.toPlainString());
                    item.addProperty("payPriceTotal", lineTotal.toPlainString());
                    item.addProperty("state", 1);
                    item.addProperty("refundState", 0);
                    item.addProperty("sellerCategoryCode", str(line, "sellerCategoryCode"));
                    items.add(item);
                }
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                JsonObject o = new JsonObject();
                o.addProperty("orderId", nextOrderId(s, now));
                o.add("buyerId", m.get("userId"));
                o.add("buyerName", m.get("userName"));
                o.addProperty("state", 1);
                o.addProperty("paymentPrice", total.toPlainString());
                o.addProperty("freight", "0.00");
                o.addProperty("createTime", now);
                o.add("paymentTime", null);
                o.add("paymentType", null);
                o.addProperty("name", r.param("name", ""));
                o.addProperty("mobile", r.param("mobile", ""));
                o.addProperty("phone", "");
                o.addProperty("fullAddress", r.param("fullAddress", ""));
                o.addProperty("orderType", r.intParam("orderType", 1));
                o.addProperty("shipmentType", r.intParam("shipmentType", 1));
                o.addProperty("storeDeliveryType", r.param("storeDeliveryType"));
                o.addProperty("refund", 0);
                o.addProperty("creditToMoney", 0);
                o.addProperty("invoice", r.intParam("invoice", 1));
                o.add("items", items);
                s.list("orders").add(o);
                return null;
            }
        });

        // Query phone: 200 when nobody on the platform has it (the info form follows), 501 when a
        // buyer of the platform has it (a code is sent to the phone to bind them), 500 when the
        // buyer is already a member of this shop.
        b.route("checkAddVip", r -> {
            synchronized (s) {
                String phone = r.param("phone", "");
                if (shopMember(b, r, phone) != null) throw new SellerBackend.ApiError(500, "该手机号已是本店会员");
                if (s.find("platformUsers", "phone", phone) != null) {
                    CommonRoutes.sendCode(b, phone);
                    throw new SellerBackend.ApiError(501, "该手机号已注册，请输入短信验证码完成绑定");
                }
                return null;
            }
        });

        // Query phone and code: binds the platform buyer as a member of this shop.
        b.route("checkAddSMS", r -> {
            synchronized (s) {
                String phone = r.param("phone", "");
                String code = b.codes.get(phone);
                if (code == null || !code.equals(r.param("code"))) throw new SellerBackend.ApiError(500, "验证码错误");
                JsonObject user = s.find("platformUsers", "phone", phone);
                if (user == null) throw new SellerBackend.ApiError(500, "该手机号未注册");
                if (shopMember(b, r, phone) != null) throw new SellerBackend.ApiError(500, "该手机号已是本店会员");
                b.codes.remove(phone);
                addMember(b, r, user);
                return null;
            }
        });

        // Body RegisterRequest (userName is the phone): registers a new buyer and makes them a member.
        b.route("addVip", r -> {
            synchronized (s) {
                String phone = r.param("userName", "");
                if (shopMember(b, r, phone) != null) throw new SellerBackend.ApiError(500, "该手机号已是本店会员");
                if (s.find("platformUsers", "phone", phone) != null) throw new SellerBackend.ApiError(500, "该手机号已注册");
                JsonObject user = new JsonObject();
                user.addProperty("userId", Math.max(s.nextId("members", "userId"), s.nextId("platformUsers", "userId")));
                user.addProperty("userName", r.param("name", ""));
                user.addProperty("nickname", r.param("name", ""));
                user.addProperty("phone", phone);
                user.addProperty("email", r.param("email", ""));
                user.addProperty("provinceCode", r.param("provinceCode"));
                user.addProperty("cityCode", r.param("cityCode"));
                user.addProperty("countyCode", r.param("countyCode"));
                user.addProperty("createDt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                s.list("platformUsers").add(user);
                addMember(b, r, user);
                throw new SellerBackend.ApiError(200, "会员" + str(user, "userName") + "添加成功");
            }
        });
    }

    /** A member of the seller's shop by user id. */
    private static JsonObject member(SellerBackend b, Request r, String userId) throws SellerBackend.ApiError {
        JsonObject m = b.store.find("members", "userId", userId);
        if (m == null || m.get("shopId").getAsInt() != r.shopId()) throw new SellerBackend.ApiError(500, "会员不存在");
        return m;
    }

    private static JsonObject shopMember(SellerBackend b, Request r, String phone) {
        for (JsonObject m : b.store.findAll("members", "phone", phone)) {
            if (m.get("shopId").getAsInt() == r.shopId()) return m;
        }
        return null;
    }

    private static void addMember(SellerBackend b, Request r, JsonObject user) {
        JsonObject m = new JsonObject();
        m.add("userId", user.get("userId"));
        m.addProperty("shopId", r.shopId());
        for (String f : new String[]{"userName", "nickname", "phone", "email"}) m.add(f, user.get(f));
        m.addProperty("createDt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.addProperty("credit", 0);
        m.addProperty("couponNum", 0);
        b.store.list("members").add(m);
    }

    /** Where a user's addresses are kept: the seller's own ("sellerAddresses"), or a shop member's. */
    private static String addressBook(SellerBackend b, Request r, String uid) throws SellerBackend.ApiError {
        if (String.valueOf(r.userId()).equals(uid)) return "sellerAddresses";
        member(b, r, uid);
        return "memberAddresses";
    }

    /** An address of the seller's own or of one of the shop's members. */
    private static JsonObject address(SellerBackend b, Request r, String id) throws SellerBackend.ApiError {
        JsonObject a = b.store.find("memberAddresses", "id", id);
        if (a == null) a = b.store.find("sellerAddresses", "id", id);
        if (a == null) throw new SellerBackend.ApiError(500, "收货地址不存在");
        addressBook(b, r, str(a, "buyerid"));
        return a;
    }

    /**
     * Sets contact, region codes and names and the full address of an address from the request;
     * an address picked down to its district has no town.
     */
    private static void fill(Store s, Request r, JsonObject a) throws SellerBackend.ApiError {
        if (r.param("contactperson", "").isEmpty()) throw new SellerBackend.ApiError(500, "收货人不能为空");
        if (r.param("contactphone", "").isEmpty()) throw new SellerBackend.ApiError(500, "手机号不能为空");
        if (r.param("fulladdress", "").isEmpty()) throw new SellerBackend.ApiError(500, "详细地址不能为空");
        String[] fields = {"provicecode", "citycode", "countrycode", "towncode"};
        StringBuilder names = new StringBuilder();
        a.remove("towncode");
        for (String f : fields) {
            if (f.equals("towncode") && r.param(f) == null) continue;
            JsonObject region = s.find("regions", "code", r.param(f));
            if (region == null) throw new SellerBackend.ApiError(500, "请选择所在地区");
            names.append(str(region, "name"));
            a.addProperty(f, r.param(f));
        }
        a.addProperty("contactperson", r.param("contactperson", ""));
        a.addProperty("contactphone", r.param("contactphone", ""));
        a.addProperty("address", names.toString());
        a.addProperty("fulladdress", names + r.param("fulladdress", ""));
        a.addProperty("isdefault", r.intParam("isdefault", 0));
    }

    /** The shop delivers to a town when it delivers to the town's city. */
    private static void checkDelivery(SellerBackend b, Request r, String townId) throws SellerBackend.ApiError {
        JsonObject town = b.store.find("regions", "code", townId);
        JsonObject county = town == null ? null : b.store.find("regions", "code", str(town, "parentCode"));
        if (county == null) throw new SellerBackend.ApiError(500, "请选择收货地址");
        for (JsonObject c : b.store.findAll("deliveryCities", "citycode", str(county, "parentCode"))) {
            if (c.get("shopId").getAsInt() == r.shopId()) return;
        }
        throw new SellerBackend.ApiError(500, "该地址不在本店配送范围内");
    }

    /** A SKU as a row of querySkuItemList (ValetShopResponse.ResultBean.RecordsBean). */
    private static JsonObject skuRow(JsonObject p, JsonObject sku) {
        JsonObject row = new JsonObject();
        row.addProperty("itemId", str(p, "itemId"));
        row.add("skuId", sku.get("skuId"));
        row.add("itemName", p.get("itemName"));
        row.addProperty("picUrl", picture(p));
        // The quantity a chosen SKU starts with on the order.
        row.addProperty("comm", "1");
        row.add("inventory", sku.get("inventory"));
        row.addProperty("categoryId", str(p, "cid"));
        row.addProperty("cid", str(p, "cid"));
        row.addProperty("shopCid", str(p, "shopCid"));
        row.add("created", p.get("created"));
        JsonObject price = new JsonObject();
        price.add("sellPrice", sku.get("price"));
        JsonArray prices = new JsonArray();
        prices.add(price);
        row.add("sellPrices", prices);
        JsonObject code = new JsonObject();
        code.add("sellerSkuCode", sku.get("sellerSkuCode"));
        JsonArray codes = new JsonArray();
        codes.add(code);
        row.add("skuInfos", codes);
        JsonObject value = new JsonObject();
        value.add("name", sku.get("spec"));
        JsonArray values = new JsonArray();
        values.add(value);
        JsonObject attr = new JsonObject();
        attr.addProperty("name", "规格");
        attr.add("values", values);
        JsonArray attrs = new JsonArray();
        attrs.add(attr);
        row.add("attrSale", attrs);
        return row;
    }

    /** A filter that is absent or empty matches everything. */
    private static boolean matches(JsonObject o, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || str(o, field).equals(wanted);
    }

    private static boolean hasKeyword(JsonObject p, JsonObject sku, String keyword) {
        String k = keyword.trim();
        return k.isEmpty() || str(p, "itemName").contains(k) || str(p, "itemId").contains(k)
                || str(sku, "sellerSkuCode").contains(k);
    }

    /** The date of the order followed by its number of the day, e.g. 202501100003. */
    private static String nextOrderId(Store s, String now) {
        String day = now.substring(0, 10).replace("-", "");
        int last = 0;
        for (JsonObject o : Store.all(s.list("orders"))) {
            String id = str(o, "orderId");
            if (id.startsWith(day)) last = Math.max(last, Integer.parseInt(id.substring(day.length())));
        }
        return day + String.format("%04d", last + 1);
    }

    private static JsonObject findIn(JsonArray array, String field, String value) {
        for (JsonObject o : Store.all(array)) {
            if (str(o, field).equals(value)) return o;
        }
        return null;
    }

    private static String picture(JsonObject p) {
        JsonArray pictures = p.getAsJsonArray("pictures");
        return pictures.size() == 0 ? null : pictures.get(0).getAsString();
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
