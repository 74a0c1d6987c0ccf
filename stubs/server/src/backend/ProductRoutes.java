// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The shop's products, new products and shop categories (seed/products.json):
 * "products" (itemId, itemName, shopId, cid = leaf platform category, brand, shopCid = second-level
 * shop category, itemStatus, newest, newestSort, marketPrice, pictures, created, skus with skuId,
 * sellerSkuCode, spec, price, inventory), "platformCategories" (three levels; status 0 = closed, and
 * a product in a closed category is listed without a category name), "brands" and
 * "shopCategories" (two levels; homeShow 1 shown on the shop home page, 2 hidden).
 */
final class ProductRoutes {
    private ProductRoutes() {
    }

    static final int PAGE_SIZE = 10;

    /** Item status names (as the filters send them) and their codes (as the lists show them). */
    static final Map<String, Integer> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put("NOT_PUBLISH", 1);
        STATUS.put("AUDITING", 2);
        STATUS.put("SHELVING", 3);
        STATUS.put("SALING", 4);
        STATUS.put("UNSHELVED", 5);
        STATUS.put("LOCKED", 6);
        STATUS.put("APPLYING", 7);
        STATUS.put("NOT_EDIT", 8);
        STATUS.put("SALING_AUDITING", 10);
        STATUS.put("REJECTED", 20);
    }

    static void register(SellerBackend b) {
        servePictures(b);

        b.route("productManager/productList", r -> {
            synchronized (b.store) {
                List<Integer> statuses = statusCodes(strings(r, "itemStatus"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject p : shopProducts(b, r)) {
                    if (matches(p, r.param("keyword")) && (statuses.isEmpty() || statuses.contains(p.get("itemStatus").getAsInt()))) {
                        found.add(goodsInfo(b, p));
                    }
                }
                return page(found, r.intParam("page", 1));
            }
        });

        b.route("newProduct/newProductList", r -> {
            synchronized (b.store) {
                String newest = r.param("newest");
                List<String> cids = strings(r, "cidList");
                List<String> brands = strings(r, "brandIdList");
                List<Integer> statuses = statusCodes(strings(r, "statusList"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject p : shopProducts(b, r)) {
                    if ((newest == null || newest.equals(p.get("newest").getAsString()))
                            && matches(p, r.param("keyword"))
                            && (cids.isEmpty() || cids.contains(p.get("shopCid").getAsString()))
                            && (brands.isEmpty() || brands.contains(p.get("brand").getAsString()))
                            && (statuses.isEmpty() || statuses.contains(p.get("itemStatus").getAsInt()))) {
                        found.add(p);
                    }
                }
                if ("1".equals(newest)) found.sort(Comparator.comparingInt(p -> p.get("newestSort").getAsInt()));
                List<JsonObject> records = new ArrayList<>();
                for (JsonObject p : found) records.add(itemQueryOut(b, p));
                return page(records, r.intParam("page", 1));
            }
        });

        b.route("newProduct/editNewProduct", r -> {
            synchronized (b.store) {
                List<JsonObject> items = products(b, r, r.param("itemIds", ""));
                int newest = r.intParam("newest", 1);
                for (JsonObject p : items) {
                    p.addProperty("newest", newest);
                    if (r.param("newestSort") != null) p.addProperty("newestSort", r.intParam("newestSort", 0));
                }
            }
            throw ok("设置成功");
        });

        b.route("productManager/goodsPublish", r -> {
            int status = r.intParam("status", 0);
            synchronized (b.store) {
                List<JsonObject> items = products(b, r, r.param("itemIdStr", ""));
                for (JsonObject p : items) {
                    int from = p.get("itemStatus").getAsInt();
                    boolean allowed = status == 3 ? from == 1 : status == 4 ? from == 3 || from == 5 : status == 5 && from == 4;
                    if (!allowed) throw new SellerBackend.ApiError(500, "商品“" + p.get("itemName").getAsString() + "”当前状态不能执行此操作");
                }
                for (JsonObject p : items) p.addProperty("itemStatus", status);
            }
            throw ok(status == 3 ? "发布成功" : status == 4 ? "上架成功" : "下架成功");
        });

        b.route("screen/queryAllScreen", r -> {
            synchronized (b.store) {
                JsonObject result = new JsonObject();
                JsonArray statuses = new JsonArray();
                for (String name : STATUS.keySet()) statuses.add(name);
                result.add("itemStatusEnum", statuses);
                result.add("brands", b.store.list("brands").deepCopy());
                JsonArray cats = new JsonArray();
                for (JsonObject parent : shopCategories(b, r, 0)) {
                    JsonObject c = new JsonObject();
                    c.add("cid", parent.get("cid"));
                    c.add("cname", parent.get("cname"));
                    c.add("shopId", parent.get("shopId"));
                    JsonArray children = new JsonArray();
                    for (JsonObject child : shopCategories(b, r, parent.get("cid").getAsInt())) {
                        JsonObject cc = new JsonObject();
                        cc.add("cid", child.get("cid"));
                        cc.add("cname", child.get("cname"));
                        children.add(cc);
                    }
                    c.add("childShopCategory", children);
                    cats.add(c);
                }
                result.add("shopCidList", cats);
                return result;
            }
        });

        b.route("shopCategory/toList", r -> {
            synchronized (b.store) {
                JsonArray result = new JsonArray();
                for (JsonObject parent : shopCategories(b, r, 0)) {
                    JsonObject c = parent.deepCopy();
                    JsonArray children = new JsonArray();
                    for (JsonObject child : shopCategories(b, r, parent.get("cid").getAsInt())) children.add(child.deepCopy());
                    c.add("childShopCategory", children);
                    result.add(c);
                }
                return result;
            }
        });

        b.route("shopCategory/saveShopCategory", r -> {
            JsonObject body = r.body();
            synchronized (b.store) {
                JsonArray parents = new JsonArray();
                JsonArray children = new JsonArray();
                if (body.has("parentName") && body.get("parentName").isJsonArray()) {
                    for (JsonElement name : body.getAsJsonArray("parentName")) {
                        parents.add(newShopCategory(b, r, name.getAsString(), 0));
                    }
                }
                if (body.has("childList") && body.get("childList").isJsonArray()) {
                    for (JsonElement e : body.getAsJsonArray("childList")) {
                        JsonObject c = e.getAsJsonObject();
                        int parentCid = c.has("parentCid") ? c.get("parentCid").getAsInt() : 0;
                        JsonObject parent = shopCategory(b, r, parentCid);
                        if (parent == null || parent.get("parentCid").getAsInt() != 0) {
                            throw new SellerBackend.ApiError(500, "上级分类不存在");
                        }
                        children.add(newShopCategory(b, r, c.has("childCategoryName") ? c.get("childCategoryName").getAsString() : "", parentCid));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("parent", parents);
                result.add("child", children);
                return result;
            }
        });

        b.route("shopCategory/updateCName", r -> {
            synchronized (b.store) {
                JsonObject c = existingShopCategory(b, r, r.intParam("id", 0));
                String name = r.param("cname", "");
                if (name.isEmpty()) throw new SellerBackend.ApiError(500, "分类名称不能为空");
                c.addProperty("cname", name);
                return null;
            }
        });

        b.route("shopCategory/UpOrDown", r -> {
            synchronized (b.store) {
                JsonObject c = existingShopCategory(b, r, r.intParam("id", 0));
                c.addProperty("homeShow", "SHOW".equals(r.param("type")) ? 1 : 2);
                return null;
            }
        });

        b.route("shopCategory/deleteShopCategory", r -> {
            synchronized (b.store) {
                JsonObject c = existingShopCategory(b, r, r.intParam("cid", 0));
                int cid = c.get("cid").getAsInt();
                if (!shopCategories(b, r, cid).isEmpty()) throw new SellerBackend.ApiError(500, "请先删除该分类下的子分类");
                for (JsonObject p : shopProducts(b, r)) {
                    if (p.get("shopCid").getAsInt() == cid) throw new SellerBackend.ApiError(500, "该分类下还有商品，不能删除");
                }
                b.store.remove("shopCategories", c);
            }
            throw ok("删除成功");
        });
    }

    /** A reply with code 200 and its own message (the envelope's message otherwise says "success"). */
    private static SellerBackend.ApiError ok(String message) {
        return new SellerBackend.ApiError(200, message);
    }

    /** The seller's products, newest first (none when the request names another shop). */
    private static List<JsonObject> shopProducts(SellerBackend b, Request r) {
        String shopId = r.param("shopId");
        if (shopId != null && !shopId.isEmpty() && !shopId.equals(String.valueOf(r.shopId()))) return new ArrayList<>();
        List<JsonObject> out = b.store.findAll("products", "shopId", r.shopId());
        out.sort(Comparator.comparingInt((JsonObject p) -> p.get("itemId").getAsInt()).reversed());
        return out;
    }

    /** The seller's products named in a comma-separated id list; an unknown id is an error. */
    private static List<JsonObject> products(SellerBackend b, Request r, String ids) throws SellerBackend.ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject p = b.store.find("products", "itemId", id.trim());
            if (p == null || p.get("shopId").getAsInt() != r.shopId()) throw new SellerBackend.ApiError(500, "商品不存在");
            out.add(p);
        }
        return out;
    }

    /** A keyword matches the product name, the item id or a SKU's seller code; none matches all. */
    private static boolean matches(JsonObject p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim();
        if (p.get("itemName").getAsString().contains(k) || p.get("itemId").getAsString().contains(k)) return true;
        for (JsonElement s : p.getAsJsonArray("skus")) {
            if (s.getAsJsonObject().get("sellerSkuCode").getAsString().contains(k)) return true;
        }
        return false;
    }

    /** A list field: a JSON array in the body, or a comma-separated value. */
    private static List<String> strings(Request r, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.body().get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) out.add(v.getAsString());
        } else if (r.param(name) != null) {
            for (String v : r.param(name).split(",")) if (!v.trim().isEmpty()) out.add(v.trim());
        }
        return out;
    }

    private static List<Integer> statusCodes(List<String> names) throws SellerBackend.ApiError {
        List<Integer> out = new ArrayList<>();
        for (String name : names) {
            Integer code = STATUS.get(name);
            if (code == null) throw new SellerBackend.ApiError(500, "未知的商品状态 " + name);
            out.add(code);
        }
        return out;
    }

    private static JsonObject page(List<JsonObject> records, int page) {
        JsonObject result = new JsonObject();
        result.add("records", Store.page(records, page, PAGE_SIZE));
        result.addProperty("totalCount", records.size());
        result.addProperty("totalPage", (records.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return result;
    }

    /** The leaf category's name, or null when the category is closed. */
    private static String categoryName(SellerBackend b, JsonObject p) {
        JsonObject c = b.store.find("platformCategories", "cid", p.get("cid").getAsInt());
        return c == null || c.get("status").getAsInt() != 1 ? null : c.get("cname").getAsString();
    }

    private static String brandName(SellerBackend b, JsonObject p) {
        JsonObject brand = b.store.find("brands", "brandId", p.get("brand").getAsInt());
        return brand == null ? null : brand.get("brandName").getAsString();
    }

    private static String picture(JsonObject p) {
        JsonArray pictures = p.getAsJsonArray("pictures");
        return pictures.size() == 0 ? null : pictures.get(0).getAsString();
    }

    /** A product as productManager/productList lists it. */
    private static JsonObject goodsInfo(SellerBackend b, JsonObject p) {
        JsonObject g = common(b, p);
        g.addProperty("picUrl", picture(p));
        JsonArray prices = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject price = new JsonObject();
            price.add("skuId", e.getAsJsonObject().get("skuId"));
            price.add("sellPrice", e.getAsJsonObject().get("price"));
            prices.add(price);
        }
        g.add("sellPrices", prices);
        return g;
    }

    /** A product as newProduct/newProductList lists it (sellPrice is its lowest SKU price). */
    private static JsonObject itemQueryOut(SellerBackend b, JsonObject p) {
        JsonObject g = common(b, p);
        g.addProperty("pictureUrl", picture(p));
        double min = Double.MAX_VALUE;
        for (JsonElement e : p.getAsJsonArray("skus")) min = Math.min(min, e.getAsJsonObject().get("price").getAsDouble());
        g.addProperty("sellPrice", min);
        g.addProperty("minSkuPrice", min);
        return g;
    }

    private static JsonObject common(SellerBackend b, JsonObject p) {
        JsonObject g = new JsonObject();
        for (String f : Arrays.asList("itemId", "itemName", "shopId", "cid", "brand", "shopCid", "itemStatus", "newest", "newestSort", "marketPrice", "created")) {
            g.add(f, p.get(f));
        }
        g.addProperty("cName", categoryName(b, p));
        g.addProperty("brandName", brandName(b, p));
        int inventory = 0;
        for (JsonElement e : p.getAsJsonArray("skus")) inventory += e.getAsJsonObject().get("inventory").getAsInt();
        g.addProperty("inventory", inventory);
        return g;
    }

    /** The seller's shop categories under parentCid (0: the first level), by sort number. */
    private static List<JsonObject> shopCategories(SellerBackend b, Request r, int parentCid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : b.store.findAll("shopCategories", "shopId", r.shopId())) {
            if (c.get("parentCid").getAsInt() == parentCid) out.add(c);
        }
        out.sort(Comparator.comparingInt(c -> c.get("sortNumber").getAsInt()));
        return out;
    }

    private static JsonObject shopCategory(SellerBackend b, Request r, int cid) {
        JsonObject c = b.store.find("shopCategories", "cid", cid);
        return c == null || c.get("shopId").getAsInt() != r.shopId() ? null : c;
    }

    private static JsonObject existingShopCategory(SellerBackend b, Request r, int cid) throws SellerBackend.ApiError {
        JsonObject c = shopCategory(b, r, cid);
        if (c == null) throw new SellerBackend.ApiError(500, "分类不存在");
        return c;
    }

    /** Stores a new category (hidden from the home page, last in its level) and returns {id, cname}. */
    private static JsonObject newShopCategory(SellerBackend b, Request r, String name, int parentCid) throws SellerBackend.ApiError {
        if (name.trim().isEmpty()) throw new SellerBackend.ApiError(500, "分类名称不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("cid", b.store.nextId("shopCategories", "cid"));
        c.addProperty("cname", name);
        c.addProperty("parentCid", parentCid);
        c.addProperty("shopId", r.shopId());
        c.addProperty("sellerId", r.userId());
        c.addProperty("status", 1);
        c.addProperty("sortNumber", shopCategories(b, r, parentCid).size() + 1);
        c.addProperty("homeShow", 2);
        b.store.list("shopCategories").add(c);
        JsonObject created = new JsonObject();
        created.add("id", c.get("cid"));
        created.add("cname", c.get("cname"));
        created.add("parentCid", c.get("parentCid"));
        return created;
    }

    /** Serves a plain coloured square for each seeded product picture under the file address. */
    private static void servePictures(SellerBackend b) {
        for (JsonObject p : Store.all(b.store.list("products"))) {
            for (JsonElement e : p.getAsJsonArray("pictures")) {
                BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((p.get("itemId").getAsInt() % 12) / 12f, 0.45f, 0.95f);
                for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, rgb);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "png", out);
                } catch (IOException ex) {
                    throw new IllegalStateException(ex);
                }
                b.files.put(e.getAsString(), out.toByteArray());
            }
        }
    }
}
