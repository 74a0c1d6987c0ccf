// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Distribution (seed/distribution.json): "distributionItems", each one SKU of the shop's products
 * (seed/products.json) offered for distribution from startTime to endTime with a rebate in percent
 * (distributionItemId, shopId, itemId, skuId, cId, rebateProportion, startTime, endTime, remark,
 * created). Its status is not stored but follows from the times: "0" before the start, "1" until
 * the end, "2" after it; the list filter names these NotStart, Start and Stop. Also serves the
 * platform category tree (category/list) that the product chooser filters by.
 */
final class DistributionRoutes {
    private DistributionRoutes() {
    }

    static final int PAGE_SIZE = 10;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** Item status of the products on sale, the only ones that can be distributed. */
    private static final int SALING = 4;
    /** Status filter names and the status codes the records carry. */
    private static final Map<String, String> STATUS = new HashMap<>();

    static {
        STATUS.put("NotStart", "0");
        STATUS.put("Start", "1");
        STATUS.put("Stop", "2");
    }

    static void register(SellerBackend b) {
        b.route("distribution/list", r -> {
            String status = r.param("status");
            if (status != null && !STATUS.containsKey(status)) throw new SellerBackend.ApiError(500, "未知的分销状态 " + status);
            String from = r.param("startTime");
            String to = r.param("endTime");
            String itemId = r.param("itemId");
            String skuId = r.param("skuId");
            String name = r.param("itemName", "");
            String now = now();
            synchronized (b.store) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject d : shopItems(b, r)) {
                    JsonObject p = b.store.find("products", "itemId", d.get("itemId").getAsInt());
                    if (p == null) continue;
                    String start = d.get("startTime").getAsString();
                    String end = d.get("endTime").getAsString();
                    if ((from == null || start.compareTo(from) >= 0) && (to == null || end.compareTo(to) <= 0)
                            && (itemId == null || itemId.equals(d.get("itemId").getAsString()))
                            && (skuId == null || skuId.equals(d.get("skuId").getAsString()))
                            && (status == null || STATUS.get(status).equals(status(d, now)))
                            && p.get("itemName").getAsString().contains(name)) {
                        found.add(record(b, d, p, now));
                    }
                }
                JsonObject pager = new JsonObject();
                pager.add("records", Store.page(found, r.intParam("page", 1), PAGE_SIZE));
                pager.addProperty("totalCount", found.size());
                JsonObject result = new JsonObject();
                result.add("pager", pager);
                return result;
            }
        });

        b.route("distribution/deleteItem", r -> {
            synchronized (b.store) {
                JsonObject d = b.store.find("distributionItems", "distributionItemId", r.param("distributionItemId"));
                if (d == null || d.get("shopId").getAsInt() != r.shopId()) throw new SellerBackend.ApiError(500, "分销商品不存在");
                b.store.remove("distributionItems", d);
            }
            return null;
        });

        b.route("distribution/save", r -> {
            JsonObject body = r.body();
            String start = r.param("startTimeStr");
            String end = r.param("endTimeStr");
            if (start == null || end == null) throw new SellerBackend.ApiError(500, "请选择上下架时间");
            if (start.compareTo(end) > 0) throw new SellerBackend.ApiError(500, "上架时间不能大于下架时间");
            JsonArray list = body.has("itemIdList") && body.get("itemIdList").isJsonArray() ? body.getAsJsonArray("itemIdList") : new JsonArray();
            if (list.size() == 0) throw new SellerBackend.ApiError(500, "分销商品不能为空");
            synchronized (b.store) {
                List<JsonObject> added = new ArrayList<>();
                long id = b.store.nextId("distributionItems", "distributionItemId");
                for (JsonElement e : list) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject p = b.store.find("products", "itemId", in.get("itemId").getAsInt());
                    if (p == null || p.get("shopId").getAsInt() != r.shopId() || sku(p, in.get("skuId").getAsLong()) == null) {
                        throw new SellerBackend.ApiError(500, "商品不存在");
                    }
                    double rebate;
                    try {
                        rebate = Double.parseDouble(in.get("rebateProportion").getAsString());
                    } catch (RuntimeException ex) {
                        throw new SellerBackend.ApiError(500, "返佣比例只能是1到100之间的数字");
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("distributionItemId", id++);
                    d.addProperty("shopId", r.shopId());
                    d.add("itemId", p.get("itemId"));
                    d.addProperty("skuId", in.get("skuId").getAsLong());
                    d.add("cId", p.get("cid"));
                    d.addProperty("rebateProportion", rebate);
                    d.addProperty("startTime", start);
                    d.addProperty("endTime", end);
                    d.addProperty("remark", r.param("remark", ""));
                    d.addProperty("created", now());
                    added.add(d);
                }
                for (JsonObject d : added) b.store.list("distributionItems").add(d);
            }
            return null;
        });

        b.route("distribution/addItem", r -> {
            String cid = r.param("cid");
            String itemId = r.param("itemId");
            String skuId = r.param("skuId");
            String keyword = r.param("keyword", "");
            String now = now();
            synchronized (b.store) {
                List<JsonObject> products = b.store.findAll("products", "shopId", r.shopId());
                products.sort(Comparator.comparingInt((JsonObject p) -> p.get("itemId").getAsInt()).reversed());
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject p : products) {
                    if (p.get("itemStatus").getAsInt() != SALING || !p.get("itemName").getAsString().contains(keyword)
                            || (cid != null && !cid.equals(p.get("cid").getAsString()))
                            || (itemId != null && !itemId.equals(p.get("itemId").getAsString()))) {
                        continue;
                    }
                    for (JsonElement e : p.getAsJsonArray("skus")) {
                        JsonObject s = e.getAsJsonObject();
                        if (skuId == null || skuId.equals(s.get("skuId").getAsString())) found.add(inventory(b, r, p, s, now));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("records", Store.page(found, r.intParam("page", 1), PAGE_SIZE));
                result.addProperty("totalCount", found.size());
                result.addProperty("totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                return result;
            }
        });

        b.route("category/list", r -> {
            synchronized (b.store) {
                return categories(b, 0);
            }
        });
    }

    /** The seller's distribution items, newest first. */
    private static List<JsonObject> shopItems(SellerBackend b, Request r) {
        List<JsonObject> out = b.store.findAll("distributionItems", "shopId", r.shopId());
        out.sort(Comparator.comparingLong((JsonObject d) -> d.get("distributionItemId").getAsLong()).reversed());
        return out;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** "0" not started, "1" under way, "2" ended, at the time now. */
    private static String status(JsonObject d, String now) {
        if (now.compareTo(d.get("startTime").getAsString()) < 0) return "0";
        return now.compareTo(d.get("endTime").getAsString()) <= 0 ? "1" : "2";
    }

    private static JsonObject sku(JsonObject p, long skuId) {
        for (JsonElement e : p.getAsJsonArray("skus")) {
            if (e.getAsJsonObject().get("skuId").getAsLong() == skuId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The leaf category's name, or null when the category is closed. */
    private static String categoryName(SellerBackend b, JsonObject p) {
        JsonObject c = b.store.find("platformCategories", "cid", p.get("cid").getAsInt());
        return c == null || c.get("status").getAsInt() != 1 ? null : c.get("cname").getAsString();
    }

    private static String picture(JsonObject p) {
        JsonArray pictures = p.getAsJsonArray("pictures");
        return pictures.size() == 0 ? null : pictures.get(0).getAsString();
    }

    /** A distribution item as distribution/list lists it, with its product's name, category, prices and picture. */
    private static JsonObject record(SellerBackend b, JsonObject d, JsonObject p, String now) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"distributionItemId", "itemId", "skuId", "rebateProportion", "startTime", "endTime", "remark"}) {
            out.add(f, d.get(f));
        }
        out.addProperty("status", status(d, now));
        out.add("itemName", p.get("itemName"));
        out.addProperty("cName", categoryName(b, p));
        out.addProperty("picUrl", picture(p));
        out.add("itemPrice", p.get("marketPrice"));
        JsonObject s = sku(p, d.get("skuId").getAsLong());
        if (s != null) out.add("skuPrice", s.get("price"));
        return out;
    }

    /** A SKU as distribution/addItem offers it; distribution is "true" while it has a distribution not yet ended. */
    private static JsonObject inventory(SellerBackend b, Request r, JsonObject p, JsonObject s, String now) {
        boolean distributed = false;
        for (JsonObject d : b.store.findAll("distributionItems", "skuId", s.get("skuId").getAsLong())) {
            if (d.get("shopId").getAsInt() == r.shopId() && !"2".equals(status(d, now))) distributed = true;
        }
        JsonObject out = new JsonObject();
        out.add("itemId", p.get("itemId"));
        out.add("skuId", s.get("skuId"));
        out.add("cid", p.get("cid"));
        out.addProperty("cName", categoryName(b, p));
        out.add("itemName", p.get("itemName"));
        out.addProperty("distribution", String.valueOf(distributed));
        out.add("sellPrice", s.get("price"));
        out.add("marketPrice", p.get("marketPrice"));
        out.add("totalInventory", s.get("inventory"));
        JsonArray pictures = new JsonArray();
        int sort = 1;
        for (JsonElement e : p.getAsJsonArray("pictures")) {
            JsonObject pic = new JsonObject();
            pic.add("skuId", s.get("skuId"));
            pic.addProperty("sortNumber", sort++);
            pic.add("picUrl", e);
            pictures.add(pic);
        }
        out.add("skuPicture", pictures);
        return out;
    }

    /** The open platform categories under parentCid (0: the first level), each with its children. */
    private static JsonArray categories(SellerBackend b, int parentCid) {
        JsonArray out = new JsonArray();
        for (JsonObject c : b.store.findAll("platformCategories", "parentCid", parentCid)) {
            if (c.get("status").getAsInt() != 1) continue;
            JsonObject o = new JsonObject();
            o.add("cid", c.get("cid"));
            o.add("cname", c.get("cname"));
            o.add("categoryList", categories(b, c.get("cid").getAsInt()));
            out.add(o);
        }
        return out;
    }
}
