// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Creating a product from master data and editing products (seed/productdata.json), on the
 * products, brands and categories of ProductRoutes (seed/products.json):
 * "masterData" (masterDataId, masterDataName, cid = leaf platform category, brandId, productModel,
 * pictures, rich-text describeUrl/packingList/afterService, attributesStr = "attrId:valueId;"
 * pairs), "categoryAttributes" (attributes of a platform category and everything under it;
 * attrType 1 picks from values, 2 is free text whose entered texts are kept as values),
 * "saleAttributes" (the shop's own sale attributes and their values), "freightTemplates", and
 * "productDetails" (what the seeded products hold beyond the list fields; merged into the
 * products at start). A product then also holds ad, productModel, origin, weight, volume,
 * keywords, priceDescribe, freightTemplateId, extnServiceType, the rich texts, attributesStr,
 * sellPrice/costPrice/marketPrice2, its video, and per SKU the sale attributes ("attributes"),
 * costPrice and pictures; spec is the names of the SKU's sale-attribute values.
 */
final class ProductEditRoutes {
    private ProductEditRoutes() {
    }

    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(SellerBackend b) {
        mergeDetails(b);
        servePictures(b);

        b.route("productManager/getMasterDataList", r -> {
            synchronized (b.store) {
                String name = r.param("itemName", "");
                String id = r.param("masterDataId", "0");
                String model = r.param("productModel", "");
                int cid = r.intParam("cid", 0);
                int first = r.intParam("platformId1", 0);
                int second = r.intParam("platformId2", 0);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject m : Store.all(b.store.list("masterData"))) {
                    List<Integer> path = categoryPath(b, m.get("cid").getAsInt());
                    if (m.get("masterDataName").getAsString().contains(name)
                            && ("0".equals(id) || m.get("masterDataId").getAsString().startsWith(id))
                            && m.get("productModel").getAsString().contains(model)
                            && (cid == 0 || path.contains(cid))
                            && (first == 0 || path.get(0) == first)
                            && (second == 0 || path.size() > 1 && path.get(1) == second)) {
                        JsonObject row = new JsonObject();
                        row.add("masterDataId", m.get("masterDataId"));
                        row.add("masterDataName", m.get("masterDataName"));
                        row.addProperty("category", category(b, m.get("cid").getAsInt()).get("cname").getAsString());
                        row.addProperty("imageUrl", first(m.getAsJsonArray("pictures")));
                        found.add(row);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("records", Store.page(found, r.intParam("page", 1), PAGE_SIZE));
                result.addProperty("totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                return result;
            }
        });

        b.route("productManager/toAddGoodUseGMD", r -> {
            synchronized (b.store) {
                JsonObject m = master(b, r.param("masterDataId"));
                if (category(b, m.get("cid").getAsInt()).get("status").getAsInt() != 1) {
                    throw new SellerBackend.ApiError(500, "该主数据所属类目已关闭，不能发布商品");
                }
                return null;
            }
        });

        b.route("productManager/getMasterDataDetail", r -> {
            synchronized (b.store) {
                return masterDetail(b, master(b, r.param("masterDataId")));
            }
        });

        b.route("category/getFirstCategory", r -> {
            synchronized (b.store) {
                return platformCategories(b, 0);
            }
        });

        b.route("category/getChildCategory", r -> {
            synchronized (b.store) {
                return platformCategories(b, r.intParam("cid", -1));
            }
        });

        b.route("shopCategory/getFirstCategory", r -> {
            synchronized (b.store) {
                return shopCategories(b, r, r.intParam("parentCid", 0));
            }
        });

        b.route("shopCategory/getShopCategory", r -> {
            synchronized (b.store) {
                return shopCategories(b, r, r.intParam("parentCid", -1));
            }
        });

        b.route("brand/getShopBrandsList", r -> {
            synchronized (b.store) {
                return b.store.list("brands").deepCopy();
            }
        });

        b.route("freightTemplate/getList", r -> {
            synchronized (b.store) {
                JsonArray result = new JsonArray();
                for (JsonObject t : b.store.findAll("freightTemplates", "shopId", r.shopId())) result.add(t.deepCopy());
                return result;
            }
        });

        b.route("freightTemplate/queryById", r -> {
            synchronized (b.store) {
                JsonObject t = b.store.find("freightTemplates", "id", r.param("id", ""));
                if (t == null || t.get("shopId").getAsInt() != r.shopId()) throw new SellerBackend.ApiError(500, "运费模板不存在");
                return t.deepCopy();
            }
        });

        b.route("attribute/getPlantformCategory", r -> {
            synchronized (b.store) {
                String keyword = r.param("keyword", "");
                JsonArray result = new JsonArray();
                for (JsonObject a : categoryAttributes(b, r.intParam("cid", 0))) {
                    if (!a.get("attrName").getAsString().contains(keyword)) continue;
                    JsonObject out = new JsonObject();
                    out.add("attrAttrId", a.get("attrId"));
                    out.add("attrId", a.get("attrId"));
                    out.add("attrAttrName", a.get("attrName"));
                    out.add("attrType", a.get("attrType"));
                    out.add("attrCid", a.get("cid"));
                    out.addProperty("keyAttr", 0);
                    JsonArray values = new JsonArray();
                    // A free-text attribute offers no values: the item's own text is shown.
                    if (a.get("attrType").getAsInt() == 1) {
                        for (JsonObject v : Store.all(a.getAsJsonArray("values"))) {
                            JsonObject value = new JsonObject();
                            value.add("attrValueId", v.get("valueId"));
                            value.add("attrAttrId", a.get("attrId"));
                            value.add("attrValueName", v.get("valueName"));
                            values.add(value);
                        }
                    }
                    out.add("valueList", values);
                    result.add(out);
                }
                return result;
            }
        });

        b.route("attribute/getItemSaleAttrs", r -> {
            synchronized (b.store) {
                JsonArray result = new JsonArray();
                for (JsonObject a : b.store.findAll("saleAttributes", "shopId", r.shopId())) result.add(a.deepCopy());
                return result;
            }
        });

        // Adds values to a sale attribute of the shop (a new one when no id is sent). A name the shop
        // already has is not made twice: that attribute or value is used and given back.
        b.route("attribute/saveShopSellAttribute", r -> {
            synchronized (b.store) {
                JsonArray result = new JsonArray();
                for (JsonObject entry : Store.all(list(r))) {
                    JsonObject attr = null;
                    if (entry.has("id") && !entry.get("id").isJsonNull()) {
                        attr = saleAttribute(b, r, entry.get("id").getAsInt());
                    } else {
                        String name = text(entry, "name").trim();
                        if (name.isEmpty()) throw new SellerBackend.ApiError(500, "属性名称不能为空");
                        for (JsonObject other : b.store.findAll("saleAttributes", "shopId", r.shopId())) {
                            if (other.get("name").getAsString().equals(name)) attr = other;
                        }
                        if (attr == null) {
                            attr = new JsonObject();
                            attr.addProperty("id", b.store.nextId("saleAttributes", "id"));
                            attr.addProperty("name", name);
                            attr.addProperty("shopId", r.shopId());
                            attr.addProperty("status", 1);
                            attr.addProperty("attrChoseType", 0);
                            attr.add("values", new JsonArray());
                            b.store.list("saleAttributes").add(attr);
                        }
                    }
                    JsonObject added = attr.deepCopy();
                    added.add("values", new JsonArray());
                    for (JsonObject v : Store.all(entry.getAsJsonArray("values"))) {
                        String name = text(v, "name").trim();
                        if (name.isEmpty()) throw new SellerBackend.ApiError(500, "属性值不能为空");
                        JsonObject value = null;
                        for (JsonObject other : Store.all(attr.getAsJsonArray("values"))) {
                            if (other.get("name").getAsString().equals(name)) value = other;
                        }
                        if (value == null) {
                            value = new JsonObject();
                            value.addProperty("id", nextSaleValueId(b));
                            value.add("attrId", attr.get("id"));
                            value.addProperty("name", name);
                            value.addProperty("status", 1);
                            attr.getAsJsonArray("values").add(value);
                        }
                        added.getAsJsonArray("values").add(value.deepCopy());
                    }
                    result.add(added);
                }
                return result;
            }
        });

        b.route("attribute/modifySaleAttr", r -> {
            synchronized (b.store) {
                for (JsonObject entry : Store.all(list(r))) {
                    String name = text(entry, "name").trim();
                    if (name.isEmpty()) throw new SellerBackend.ApiError(500, "名称不能为空");
                    int id = entry.get("id").getAsInt();
                    JsonObject target = "1".equals(text(entry, "attrType")) ? saleAttribute(b, r, id) : saleValue(b, r, id);
                    target.addProperty("name", name);
                    renameInSpecs(b, r);
                }
                return null;
            }
        });

        b.route("attribute/deleteSaleAttr", r -> {
            synchronized (b.store) {
                for (JsonObject entry : Store.all(list(r))) {
                    int id = entry.get("id").getAsInt();
                    boolean whole = "1".equals(text(entry, "attrType"));
                    JsonObject target = whole ? saleAttribute(b, r, id) : saleValue(b, r, id);
                    for (JsonObject p : b.store.findAll("products", "shopId", r.shopId())) {
                        for (JsonObject sku : Store.all(p.getAsJsonArray("skus"))) {
                            String pairs = ";" + text(sku, "attributes");
                            if (whole ? pairs.contains(";" + id + ":") : pairs.contains(":" + id + ";")) {
                                throw new SellerBackend.ApiError(500, "“" + target.get("name").getAsString() + "”已被商品使用，不能删除");
                            }
                        }
                    }
                    if (whole) {
                        b.store.remove("saleAttributes", target);
                    } else {
                        saleAttribute(b, r, target.get("attrId").getAsInt()).getAsJsonArray("values").remove(target);
                    }
                }
                return null;
            }
        });

        b.route("attribute/getType2AttrValueId", r -> {
            synchronized (b.store) {
                JsonArray result = new JsonArray();
                for (JsonObject entry : Store.all(list(r))) {
                    String value = text(entry, "attrValue").trim();
                    JsonObject attr = b.store.find("categoryAttributes", "attrId", entry.get("attrId").getAsInt());
                    if (attr == null || attr.get("attrType").getAsInt() != 2) throw new SellerBackend.ApiError(500, "属性不存在");
                    if (value.isEmpty()) {
                        result.add((JsonElement) null);
                        continue;
                    }
                    JsonObject found = null;
                    for (JsonObject v : Store.all(attr.getAsJsonArray("values"))) {
                        if (v.get("valueName").getAsString().equals(value)) found = v;
                    }
                    if (found == null) {
                        found = new JsonObject();
                        found.addProperty("valueId", nextCategoryValueId(b));
                        found.addProperty("valueName", value);
                        attr.getAsJsonArray("values").add(found);
                    }
                    JsonObject out = new JsonObject();
                    out.add("id", found.get("valueId"));
                    out.add("attrId", attr.get("attrId"));
                    out.add("name", found.get("valueName"));
                    result.add(out);
                }
                return result;
            }
        });

        b.route("productManager/save", r -> {
            JsonObject body = r.body();
            synchronized (b.store) {
                JsonObject p = new JsonObject();
                p.addProperty("itemId", b.store.nextId("products", "itemId"));
                p.addProperty("shopId", r.shopId());
                p.addProperty("cid", body.get("cid").getAsInt());
                p.addProperty("itemStatus", body.has("itemStatus") ? body.get("itemStatus").getAsInt() : 1);
                p.addProperty("newest", 0);
                p.addProperty("newestSort", 0);
                p.addProperty("marketPrice", 0);
                p.addProperty("brand", 0);
                p.addProperty("shopCid", 0);
                p.addProperty("created", LocalDateTime.now().format(TIME));
                p.add("pictures", new JsonArray());
                p.add("skus", new JsonArray());
                apply(b, r, body, p);
                b.store.list("products").add(p);
                return null;
            }
        });

        b.route("productManager/getDetail", r -> {
            synchronized (b.store) {
                return detail(b, product(b, r, r.intParam("itemId", 0)));
            }
        });

        b.route("productManager/editGoodsInfo", r -> {
            JsonObject body = r.body();
            synchronized (b.store) {
                JsonObject p = product(b, r, body.has("itemId") ? body.get("itemId").getAsInt() : 0);
                apply(b, r, body, p);
                return null;
            }
        });
    }

    /** Writes what a save or an edit sends into the product (fields not sent stay as they are). */
    private static void apply(SellerBackend b, Request r, JsonObject body, JsonObject p) throws SellerBackend.ApiError {
        String name = text(body, "itemName").trim();
        if (name.isEmpty()) throw new SellerBackend.ApiError(500, "商品名称不能为空");
        JsonArray skuInfos = body.has("skuInfos") && body.get("skuInfos").isJsonArray() ? body.getAsJsonArray("skuInfos") : new JsonArray();
        if (skuInfos.size() == 0) throw new SellerBackend.ApiError(500, "商品至少要有一个SKU");
        Set<String> codes = new HashSet<>();
        for (JsonObject other : b.store.findAll("products", "shopId", r.shopId())) {
            if (other == p) continue;
            for (JsonObject sku : Store.all(other.getAsJsonArray("skus"))) codes.add(sku.get("sellerSkuCode").getAsString());
        }
        JsonArray skus = new JsonArray();
        long nextSkuId = nextSkuId(b);
        for (JsonObject s : Store.all(skuInfos)) {
            String code = text(s, "sellerSkuCode").trim();
            if (!codes.add(code)) throw new SellerBackend.ApiError(500, "商家SKU编码" + code + "已存在");
            JsonObject sku = null;
            if (s.has("skuId") && !s.get("skuId").isJsonNull()) {
                for (JsonObject old : Store.all(p.getAsJsonArray("skus"))) {
                    if (old.get("skuId").getAsInt() == s.get("skuId").getAsInt()) sku = old.deepCopy();
                }
            }
            if (sku == null) {
                sku = new JsonObject();
                sku.addProperty("skuId", nextSkuId++);
            }
            String attributes = text(s, "attributes");
            sku.addProperty("sellerSkuCode", code);
            sku.addProperty("attributes", attributes);
            sku.addProperty("spec", specOf(b, r, attributes));
            JsonObject price = firstObject(s, "sellPrices");
            sku.addProperty("price", number(price, "sellPrice"));
            sku.addProperty("costPrice", number(price, "costPrice"));
            sku.addProperty("inventory", (int) number(s, "skuInventory"));
            JsonArray pictures = new JsonArray();
            if (s.has("skuPics") && s.get("skuPics").isJsonArray()) {
                for (JsonObject pic : Store.all(s.getAsJsonArray("skuPics"))) pictures.add(text(pic, "picUrl"));
            }
            sku.add("pictures", pictures);
            skus.add(sku);
        }
        p.add("skus", skus);
        p.addProperty("itemName", name);
        for (String f : new String[]{"ad", "productModel", "origin", "priceDescribe", "keywords", "describeUrl", "packingList",
                "afterService", "extnServiceType", "picVideoUrl", "picVideoName", "attributesStr"}) {
            if (body.has(f) && !body.get(f).isJsonNull()) p.add(f, body.get(f));
        }
        for (String f : new String[]{"marketPrice", "marketPrice2", "weight", "volume"}) {
            if (body.has(f) && !body.get(f).isJsonNull()) p.addProperty(f, number(body, f));
        }
        for (String f : new String[]{"newest", "newestSort", "shopCid", "brand"}) {
            if (body.has(f) && !body.get(f).isJsonNull()) p.addProperty(f, body.get(f).getAsInt());
        }
        if (body.has("shopFreightTemplateId") && !body.get("shopFreightTemplateId").isJsonNull()) {
            p.addProperty("freightTemplateId", body.get("shopFreightTemplateId").getAsInt());
        }
        if (body.has("picUrls") && body.get("picUrls").isJsonArray()) p.add("pictures", body.get("picUrls"));
        JsonObject price = firstObject(body, "sellPrices");
        if (price.has("sellPrice")) p.addProperty("sellPrice", number(price, "sellPrice"));
        if (price.has("costPrice")) p.addProperty("costPrice", number(price, "costPrice"));
    }

    /** A product as productManager/getDetail gives it: the item and its shop categories. */
    private static JsonObject detail(SellerBackend b, JsonObject p) {
        JsonObject item = new JsonObject();
        for (String f : new String[]{"itemId", "itemName", "shopId", "cid", "brand", "shopCid", "itemStatus", "newest", "newestSort",
                "marketPrice", "created", "picVideoUrl", "picVideoName", "extnServiceType"}) {
            if (p.has(f)) item.add(f, p.get(f));
        }
        for (String f : new String[]{"ad", "productModel", "origin", "priceDescribe", "keywords", "describeUrl", "packingList", "afterService"}) {
            item.addProperty(f, text(p, f));
        }
        for (String f : new String[]{"marketPrice2", "weight", "volume"}) item.addProperty(f, number(p, f));
        item.addProperty("weightUnit", "kg");
        item.addProperty("shopFreightTemplateId", (int) number(p, "freightTemplateId"));
        JsonObject category = category(b, p.get("cid").getAsInt());
        item.addProperty("cName", category.get("status").getAsInt() == 1 ? category.get("cname").getAsString() : null);
        JsonObject brand = b.store.find("brands", "brandId", p.get("brand").getAsInt());
        item.addProperty("brandName", brand == null ? null : brand.get("brandName").getAsString());
        item.add("picUrls", p.getAsJsonArray("pictures").deepCopy());
        item.addProperty("picUrl", first(p.getAsJsonArray("pictures")));
        item.addProperty("addSource", 1);
        item.addProperty("operator", 1);
        item.addProperty("hasPrice", 1);

        List<JsonObject> skus = Store.all(p.getAsJsonArray("skus"));
        skus.sort(skuOrder(b, p.get("shopId").getAsInt()));
        JsonArray skuInfos = new JsonArray();
        StringBuilder saleStr = new StringBuilder();
        int inventory = 0;
        double lowest = Double.MAX_VALUE;
        for (JsonObject sku : skus) {
            JsonObject info = new JsonObject();
            info.add("skuId", sku.get("skuId"));
            info.addProperty("attributes", text(sku, "attributes"));
            info.add("sellerSkuCode", sku.get("sellerSkuCode"));
            info.add("skuInventory", sku.get("inventory"));
            info.add("skuName", sku.get("spec"));
            JsonObject price = new JsonObject();
            price.add("skuId", sku.get("skuId"));
            price.add("sellPrice", sku.get("price"));
            price.addProperty("costPrice", number(sku, "costPrice"));
            price.addProperty("areaName", "全国");
            JsonArray prices = new JsonArray();
            prices.add(price);
            info.add("sellPrices", prices);
            JsonArray pics = new JsonArray();
            int sort = 1;
            for (JsonElement url : sku.has("pictures") ? sku.getAsJsonArray("pictures") : new JsonArray()) {
                JsonObject pic = new JsonObject();
                pic.add("skuId", sku.get("skuId"));
                pic.addProperty("sortNumber", sort++);
                pic.add("picUrl", url);
                pics.add(pic);
            }
            info.add("skuPics", pics);
            skuInfos.add(info);
            saleStr.append(text(sku, "attributes"));
            inventory += sku.get("inventory").getAsInt();
            lowest = Math.min(lowest, sku.get("price").getAsDouble());
        }
        item.add("skuInfos", skuInfos);
        item.addProperty("inventory", inventory);
        item.addProperty("attrSaleStr", saleStr.toString());
        item.add("attrSale", saleAttributesOf(b, saleStr.toString()));
        item.addProperty("attributesStr", text(p, "attributesStr"));
        item.add("attributes", categoryAttributesOf(b, text(p, "attributesStr")));
        JsonObject sellPrice = new JsonObject();
        sellPrice.addProperty("sellPrice", p.has("sellPrice") ? p.get("sellPrice").getAsDouble() : lowest);
        sellPrice.addProperty("costPrice", number(p, "costPrice"));
        sellPrice.add("maketPirce", p.get("marketPrice"));
        sellPrice.addProperty("areaName", "全国");
        JsonArray sellPrices = new JsonArray();
        sellPrices.add(sellPrice);
        item.add("sellPrices", sellPrices);

        JsonObject shopCategory = new JsonObject();
        JsonObject second = b.store.find("shopCategories", "cid", p.get("shopCid").getAsInt());
        JsonObject firstLevel = second == null ? null : b.store.find("shopCategories", "cid", second.get("parentCid").getAsInt());
        shopCategory.addProperty("firstId", firstLevel == null ? 0 : firstLevel.get("cid").getAsInt());
        shopCategory.addProperty("firstName", firstLevel == null ? null : firstLevel.get("cname").getAsString());
        shopCategory.addProperty("secondName", second == null ? null : second.get("cname").getAsString());

        JsonObject result = new JsonObject();
        result.add("itemDTO", item);
        result.add("itemShopCategory", shopCategory);
        return result;
    }

    /**
     * SKUs in the order the product screen pairs them with its combinations of chosen values: by
     * the shop's sale attributes in turn, each by its value order.
     */
    private static Comparator<JsonObject> skuOrder(SellerBackend b, int shopId) {
        List<JsonObject> attrs = b.store.findAll("saleAttributes", "shopId", shopId);
        return (x, y) -> {
            for (JsonObject attr : attrs) {
                int d = Integer.compare(valueIndex(attr, text(x, "attributes")), valueIndex(attr, text(y, "attributes")));
                if (d != 0) return d;
            }
            return 0;
        };
    }

    private static int valueIndex(JsonObject attr, String pairs) {
        JsonArray values = attr.getAsJsonArray("values");
        for (int i = 0; i < values.size(); i++) {
            if ((";" + pairs).contains(";" + attr.get("id").getAsInt() + ":" + values.get(i).getAsJsonObject().get("id").getAsInt() + ";")) return i;
        }
        return -1;
    }

    /** The sale attributes named in "attrId:valueId;" pairs, each with the values named. */
    private static JsonArray saleAttributesOf(SellerBackend b, String pairs) {
        JsonArray out = new JsonArray();
        for (JsonObject attr : Store.all(b.store.list("saleAttributes"))) {
            JsonArray values = new JsonArray();
            for (JsonObject v : Store.all(attr.getAsJsonArray("values"))) {
                if ((";" + pairs).contains(";" + attr.get("id").getAsInt() + ":" + v.get("id").getAsInt() + ";") && !contains(values, v)) {
                    values.add(v.deepCopy());
                }
            }
            if (values.size() == 0) continue;
            JsonObject a = attr.deepCopy();
            a.add("values", values);
            out.add(a);
        }
        return out;
    }

    /** The category attributes named in "attrId:valueId;" pairs, as {id, name, attrChoseType, values}. */
    private static JsonArray categoryAttributesOf(SellerBackend b, String pairs) {
        JsonArray out = new JsonArray();
        for (JsonObject attr : Store.all(b.store.list("categoryAttributes"))) {
            JsonArray values = new JsonArray();
            for (JsonObject v : Store.all(attr.getAsJsonArray("values"))) {
                if ((";" + pairs).contains(";" + attr.get("attrId").getAsInt() + ":" + v.get("valueId").getAsInt() + ";")) {
                    JsonObject value = new JsonObject();
                    value.add("id", v.get("valueId"));
                    value.add("attrId", attr.get("attrId"));
                    value.add("name", v.get("valueName"));
                    values.add(value);
                }
            }
            if (values.size() == 0) continue;
            JsonObject a = new JsonObject();
            a.add("id", attr.get("attrId"));
            a.add("name", attr.get("attrName"));
            a.add("attrChoseType", attr.get("attrType"));
            a.add("values", values);
            out.add(a);
        }
        return out;
    }

    private static boolean contains(JsonArray values, JsonObject v) {
        for (JsonObject o : Store.all(values)) if (o.get("id").equals(v.get("id"))) return true;
        return false;
    }

    /** The master data record as productManager/getMasterDataDetail gives it. */
    private static JsonObject masterDetail(SellerBackend b, JsonObject m) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"masterDataId", "masterDataName", "productModel", "describeUrl", "packingList", "afterService", "created"}) {
            out.add(f, m.get(f));
        }
        int cid = m.get("cid").getAsInt();
        out.addProperty("categoryId", String.valueOf(cid));
        out.addProperty("category", category(b, cid).get("cname").getAsString());
        JsonObject map = new JsonObject();
        String[] levels = {"oneName", "twoName", "treeName"};
        List<String> names = new ArrayList<>();
        List<Integer> path = categoryPath(b, cid);
        for (int i = 0; i < path.size(); i++) {
            String cname = category(b, path.get(i)).get("cname").getAsString();
            map.addProperty(levels[i], cname);
            names.add(cname);
        }
        map.addProperty("allName", String.join(">", names));
        out.add("categoryMap", map);
        JsonObject brand = b.store.find("brands", "brandId", m.get("brandId").getAsInt());
        out.addProperty("brandId", String.valueOf(m.get("brandId").getAsInt()));
        out.addProperty("brandName", brand == null ? null : brand.get("brandName").getAsString());
        out.add("picUrl", m.getAsJsonArray("pictures").deepCopy());
        JsonArray listed = new JsonArray();
        JsonArray typed = new JsonArray();
        for (JsonElement e : categoryAttributesOf(b, m.get("attributesStr").getAsString())) {
            JsonObject a = e.getAsJsonObject();
            JsonObject attr = new JsonObject();
            attr.add("id", a.get("id"));
            attr.add("attrName", a.get("name"));
            if (a.get("attrChoseType").getAsInt() == 1) {
                JsonArray child = new JsonArray();
                for (JsonObject v : Store.all(a.getAsJsonArray("values"))) {
                    JsonObject c = new JsonObject();
                    c.add("id", v.get("id"));
                    c.add("attrId", v.get("attrId"));
                    c.add("valueName", v.get("name"));
                    child.add(c);
                }
                attr.add("child", child);
                listed.add(attr);
            } else {
                attr.add("value", a.getAsJsonArray("values").get(0).getAsJsonObject().get("name"));
                typed.add(attr);
            }
        }
        out.add("masterDataAttrType1", listed);
        out.add("masterDataAttrType2", typed);
        return out;
    }

    private static JsonObject master(SellerBackend b, String id) throws SellerBackend.ApiError {
        JsonObject m = id == null ? null : b.store.find("masterData", "masterDataId", id);
        if (m == null) throw new SellerBackend.ApiError(500, "主数据不存在");
        return m;
    }

    private static JsonObject product(SellerBackend b, Request r, int itemId) throws SellerBackend.ApiError {
        JsonObject p = b.store.find("products", "itemId", itemId);
        if (p == null || p.get("shopId").getAsInt() != r.shopId()) throw new SellerBackend.ApiError(500, "商品不存在");
        return p;
    }

    private static JsonObject category(SellerBackend b, int cid) {
        return b.store.find("platformCategories", "cid", cid);
    }

    /** The platform category's ids from the first level down to itself. */
    private static List<Integer> categoryPath(SellerBackend b, int cid) {
        List<Integer> path = new ArrayList<>();
        for (JsonObject c = category(b, cid); c != null; c = category(b, c.get("parentCid").getAsInt())) {
            path.add(0, c.get("cid").getAsInt());
        }
        return path;
    }

    /** The open platform categories under parentCid (0: the first level), as {cid, cname}. */
    private static JsonArray platformCategories(SellerBackend b, int parentCid) {
        JsonArray out = new JsonArray();
        for (JsonObject c : b.store.findAll("platformCategories", "parentCid", parentCid)) {
            if (c.get("status").getAsInt() != 1) continue;
            JsonObject o = new JsonObject();
            o.add("cid", c.get("cid"));
            o.add("cname", c.get("cname"));
            out.add(o);
        }
        return out;
    }

    /** The attributes of a platform category: those of the category and of the categories above it. */
    private static List<JsonObject> categoryAttributes(SellerBackend b, int cid) {
        List<Integer> path = categoryPath(b, cid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.all(b.store.list("categoryAttributes"))) {
            if (path.contains(a.get("cid").getAsInt())) out.add(a);
        }
        return out;
    }

    /** The seller's shop categories under parentCid (0: the first level), by sort number. */
    private static JsonArray shopCategories(SellerBackend b, Request r, int parentCid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : b.store.findAll("shopCategories", "shopId", r.shopId())) {
            if (c.get("parentCid").getAsInt() == parentCid) found.add(c);
        }
        found.sort(Comparator.comparingInt(c -> c.get("sortNumber").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject c : found) out.add(c.deepCopy());
        return out;
    }

    private static JsonObject saleAttribute(SellerBackend b, Request r, int id) throws SellerBackend.ApiError {
        JsonObject a = b.store.find("saleAttributes", "id", id);
        if (a == null || a.get("shopId").getAsInt() != r.shopId()) throw new SellerBackend.ApiError(500, "销售属性不存在");
        return a;
    }

    private static JsonObject saleValue(SellerBackend b, Request r, int id) throws SellerBackend.ApiError {
        for (JsonObject a : b.store.findAll("saleAttributes", "shopId", r.shopId())) {
            for (JsonObject v : Store.all(a.getAsJsonArray("values"))) {
                if (v.get("id").getAsInt() == id) return v;
            }
        }
        throw new SellerBackend.ApiError(500, "属性值不存在");
    }

    /** The names of the sale-attribute values in "attrId:valueId;" pairs, e.g. "5斤装 礼盒装". */
    private static String specOf(SellerBackend b, Request r, String pairs) throws SellerBackend.ApiError {
        List<String> names = new ArrayList<>();
        for (String pair : pairs.split(";")) {
            if (pair.trim().isEmpty()) continue;
            names.add(saleValue(b, r, Integer.parseInt(pair.substring(pair.indexOf(':') + 1).trim())).get("name").getAsString());
        }
        return String.join(" ", names);
    }

    /** Renaming a value renames it in the specs of the shop's SKUs that use it. */
    private static void renameInSpecs(SellerBackend b, Request r) throws SellerBackend.ApiError {
        for (JsonObject p : b.store.findAll("products", "shopId", r.shopId())) {
            for (JsonObject sku : Store.all(p.getAsJsonArray("skus"))) {
                if (!text(sku, "attributes").isEmpty()) sku.addProperty("spec", specOf(b, r, text(sku, "attributes")));
            }
        }
    }

    private static long nextSkuId(SellerBackend b) {
        long max = 0;
        for (JsonObject p : Store.all(b.store.list("products"))) {
            for (JsonObject sku : Store.all(p.getAsJsonArray("skus"))) max = Math.max(max, sku.get("skuId").getAsLong());
        }
        return max + 1;
    }

    private static long nextSaleValueId(SellerBackend b) {
        long max = 0;
        for (JsonObject a : Store.all(b.store.list("saleAttributes"))) {
            for (JsonObject v : Store.all(a.getAsJsonArray("values"))) max = Math.max(max, v.get("id").getAsLong());
        }
        return max + 1;
    }

    private static long nextCategoryValueId(SellerBackend b) {
        long max = 0;
        for (JsonObject a : Store.all(b.store.list("categoryAttributes"))) {
            for (JsonObject v : Store.all(a.getAsJsonArray("values"))) max = Math.max(max, v.get("valueId").getAsLong());
        }
        return max + 1;
    }

    /** A JSON array body (the attribute endpoints take a list). */
    private static JsonArray list(Request r) {
        JsonElement e = SellerBackend.parse(new String(r.raw, StandardCharsets.UTF_8));
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    /** A number sent as a number or as text; 0 when absent or empty. */
    private static double number(JsonObject o, String f) {
        String v = text(o, f).trim();
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static JsonObject firstObject(JsonObject o, String f) {
        return o.has(f) && o.get(f).isJsonArray() && o.getAsJsonArray(f).size() > 0 ? o.getAsJsonArray(f).get(0).getAsJsonObject() : new JsonObject();
    }

    private static String first(JsonArray array) {
        return array.size() == 0 ? null : array.get(0).getAsString();
    }

    /** Merges the seeded products' details (productDetails) into the products, SKU by SKU. */
    private static void mergeDetails(SellerBackend b) {
        for (JsonObject d : Store.all(b.store.list("productDetails"))) {
            JsonObject p = b.store.find("products", "itemId", d.get("itemId").getAsInt());
            if (p == null) continue;
            for (String f : d.keySet()) {
                if (!f.equals("itemId") && !f.equals("skus")) p.add(f, d.get(f));
            }
            for (JsonObject s : Store.all(d.getAsJsonArray("skus"))) {
                for (JsonObject sku : Store.all(p.getAsJsonArray("skus"))) {
                    if (sku.get("skuId").equals(s.get("skuId"))) {
                        for (String f : s.keySet()) sku.add(f, s.get(f));
                    }
                }
            }
        }
        JsonArray merged = b.store.list("productDetails");
        while (merged.size() > 0) merged.remove(0);
    }

    /** Serves a plain coloured square for each master-data picture under the file address. */
    private static void servePictures(SellerBackend b) {
        for (JsonObject m : Store.all(b.store.list("masterData"))) {
            for (JsonElement e : m.getAsJsonArray("pictures")) {
                BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((m.get("cid").getAsInt() % 7) / 7f, 0.35f, 0.9f);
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
