// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The shop's settings: basic info and open/closed state ("shopSettings", per shop), clerks and
 * their permissions ("clerks", "clerkResources"), the header colour, and the shop notices
 * ("shopNotices", ordered by sortNum). The seeded pictures (paths "seed-*.png") are served as
 * small generated images under the file address.
 */
final class StoreRoutes {
    private StoreRoutes() {
    }

    static final int CLERK_PAGE_SIZE = 10;
    static final int NOTICE_PAGE_SIZE = 10;
    /** A clerk's password after a reset. */
    static final String INITIAL_CLERK_PASSWORD = "123456";
    private static final Pattern SEED_PICTURE = Pattern.compile("seed-[A-Za-z0-9-]+\\.png");

    static void register(SellerBackend b) {
        seedPictures(b);

        // ---- shop basic info and open/closed state
        b.route("shopInfo/getShopBaseInfo", r -> {
            synchronized (b.store) {
                JsonObject shop = shop(b, r);
                JsonObject result = new JsonObject();
                result.add("shopInfo", shop.get("shopInfo").deepCopy());
                result.add("auditStatus", shop.get("auditStatus"));
                result.add("categoryNameList", shop.get("categoryNameList").deepCopy());
                return result;
            }
        });
        b.route("shopInfo/modifyShopInfo", r -> {
            synchronized (b.store) {
                JsonObject shop = shop(b, r);
                JsonObject info = shop.getAsJsonObject("shopInfo");
                for (Map.Entry<String, JsonElement> e : r.body().entrySet()) {
                    // the open/closed state changes only through shopOpenButton
                    if (info.has(e.getKey()) && !e.getKey().equals("runStatus") && !e.getKey().equals("status")) {
                        info.add(e.getKey(), e.getValue());
                    }
                }
                shop.addProperty("auditStatus", 0); // the changed info goes to audit
                return null;
            }
        });
        b.route("shopInfo/shopOpenButton", r -> {
            int runStatus = r.intParam("runStatus", 0);
            if (runStatus != 1 && runStatus != 2) throw new SellerBackend.ApiError(500, "店铺状态错误");
            synchronized (b.store) {
                shop(b, r).getAsJsonObject("shopInfo").addProperty("runStatus", runStatus);
                return null;
            }
        });

        // ---- header colour
        b.route("shopDecoration/queryShopHeadBgColor", r -> {
            synchronized (b.store) {
                return shop(b, r).get("mobileHeadBgColor");
            }
        });
        b.route("shopDecoration/updateMobileHeadBgColor", r -> {
            String color = r.param("mobileHeadBgColor", "");
            synchronized (b.store) {
                shop(b, r).addProperty("mobileHeadBgColor", color.startsWith("#") ? color : "#" + color);
                return null;
            }
        });

        // ---- clerks
        b.route("authority/queryList", r -> {
            String keyword = r.param("keyword", "");
            int page = r.intParam("page", 1);
            synchronized (b.store) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject clerk : b.store.findAll("clerks", "shopId", r.shopId())) {
                    if (clerk.get("username").getAsString().contains(keyword)
                            || clerk.get("nickName").getAsString().contains(keyword)) {
                        found.add(clerk);
                    }
                }
                JsonArray records = new JsonArray();
                for (JsonElement e : Store.page(found, page, CLERK_PAGE_SIZE)) {
                    JsonObject clerk = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("userId", clerk.get("userId"));
                    row.add("username", clerk.get("username"));
                    row.add("nickName", clerk.get("nickName"));
                    row.addProperty("resourceIds", resourceNames(b, clerk.getAsJsonArray("resources")));
                    records.add(row);
                }
                JsonObject result = new JsonObject();
                result.addProperty("totalPage", (found.size() + CLERK_PAGE_SIZE - 1) / CLERK_PAGE_SIZE);
                result.addProperty("totalCount", found.size());
                result.add("records", records);
                return result;
            }
        });
        b.route("authority/deleteEmploy", r -> {
            synchronized (b.store) {
                b.store.remove("clerks", clerk(b, r, r.param("userId")));
                return null;
            }
        });
        b.route("authority/shopEmployeeUpdate", r -> {
            int moduleType = r.intParam("moduleType", 2);
            synchronized (b.store) {
                JsonArray resources = new JsonArray();
                for (JsonObject res : b.store.findAll("clerkResources", "moduleType", moduleType)) {
                    JsonObject row = new JsonObject();
                    row.add("id", res.get("id"));
                    row.add("resourceName", res.get("resourceName"));
                    resources.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("resources", resources);
                return result;
            }
        });
        b.route("authority/updateEmploy", r -> {
            JsonArray ids = new JsonArray();
            for (String id : r.param("checkbox", "").split(",")) {
                if (!id.trim().isEmpty()) ids.add(id.trim());
            }
            synchronized (b.store) {
                clerk(b, r, r.param("userId")).add("resources", ids);
                return null;
            }
        });
        b.route("authority/resetPwt", r -> {
            synchronized (b.store) {
                clerk(b, r, r.param("userId")).addProperty("password", INITIAL_CLERK_PASSWORD);
                return null;
            }
        });

        // ---- notices
        b.route("notice/queryList", r -> {
            int page = r.intParam("page", 1);
            synchronized (b.store) {
                List<JsonObject> notices = notices(b, r);
                JsonObject result = new JsonObject();
                result.addProperty("totalCount", notices.size());
                result.addProperty("totalPage", (notices.size() + NOTICE_PAGE_SIZE - 1) / NOTICE_PAGE_SIZE);
                result.add("records", Store.page(notices, page, NOTICE_PAGE_SIZE));
                return result;
            }
        });
        b.route("notice/status", r -> {
            int status = r.intParam("status", -1);
            if (status != 1 && status != 2) throw new SellerBackend.ApiError(500, "公告状态错误");
            synchronized (b.store) {
                JsonObject notice = notice(b, r, r.param("id"));
                notice.addProperty("status", status);
                notice.addProperty("modified", now());
                return null;
            }
        });
        b.route("notice/deleteNotice", r -> {
            synchronized (b.store) {
                b.store.remove("shopNotices", notice(b, r, r.param("id")));
                return null;
            }
        });
        b.route("notice/updateNoticeSortNum", r -> {
            int modifyNum = r.intParam("modifyNum", 0);
            synchronized (b.store) {
                JsonObject moved = notice(b, r, r.param("id"));
                List<JsonObject> notices = notices(b, r);
                int to = Math.max(0, Math.min(notices.size() - 1, notices.indexOf(moved) + modifyNum));
                notices.remove(moved);
                notices.add(to, moved);
                for (int i = 0; i < notices.size(); i++) notices.get(i).addProperty("sortNum", i + 1);
                return null;
            }
        });
        b.route("notice/save", r -> {
            String title = r.param("title", "");
            String content = r.param("content", "");
            synchronized (b.store) {
                JsonObject notice;
                if (r.param("id") != null) {
                    notice = notice(b, r, r.param("id"));
                } else {
                    // a new notice comes first, unpublished
                    for (JsonObject other : notices(b, r)) other.addProperty("sortNum", other.get("sortNum").getAsInt() + 1);
                    notice = new JsonObject();
                    notice.addProperty("id", b.store.nextId("shopNotices", "id"));
                    notice.addProperty("shopId", r.shopId());
                    notice.addProperty("platformId", 1);
                    notice.addProperty("sortNum", 1);
                    notice.addProperty("status", 0);
                    notice.addProperty("created", now());
                    b.store.list("shopNotices").add(notice);
                }
                notice.addProperty("title", title);
                notice.addProperty("content", content);
                notice.addProperty("modified", now());
                return null;
            }
        });
    }

    /** The logged-in seller's shop settings. */
    static JsonObject shop(SellerBackend b, Request r) throws SellerBackend.ApiError {
        JsonObject shop = b.store.find("shopSettings", "shopId", r.shopId());
        if (shop == null) throw new SellerBackend.ApiError(500, "店铺不存在");
        return shop;
    }

    private static JsonObject clerk(SellerBackend b, Request r, String userId) throws SellerBackend.ApiError {
        JsonObject clerk = b.store.find("clerks", "userId", userId);
        if (clerk == null || clerk.get("shopId").getAsInt() != r.shopId()) throw new SellerBackend.ApiError(500, "店员不存在");
        return clerk;
    }

    private static JsonObject notice(SellerBackend b, Request r, String id) throws SellerBackend.ApiError {
        JsonObject notice = b.store.find("shopNotices", "id", id);
        if (notice == null || notice.get("shopId").getAsInt() != r.shopId()) throw new SellerBackend.ApiError(500, "公告不存在");
        return notice;
    }

    /** The shop's notices in display order. */
    private static List<JsonObject> notices(SellerBackend b, Request r) {
        List<JsonObject> notices = b.store.findAll("shopNotices", "shopId", r.shopId());
        notices.sort(Comparator.comparingInt(n -> n.get("sortNum").getAsInt()));
        return notices;
    }

    /** Resource ids -> their names joined with "|", as the clerk list shows them. */
    private static String resourceNames(SellerBackend b, JsonArray ids) {
        StringBuilder names = new StringBuilder();
        for (JsonElement id : ids) {
            JsonObject res = b.store.find("clerkResources", "id", id.getAsString());
            if (res == null) continue;
            if (names.length() > 0) names.append('|');
            names.append(res.get("resourceName").getAsString());
        }
        return names.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Serves every "seed-*.png" picture that the seed data names as a small generated image. */
    private static void seedPictures(SellerBackend b) {
        List<String> names = new ArrayList<>();
        for (String collection : new String[]{"sellerArchives", "shopSettings", "shopNotices"}) {
            Matcher m = SEED_PICTURE.matcher(b.store.list(collection).toString());
            while (m.find()) names.add(m.group());
        }
        for (String name : names) {
            BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
            int color = 0x404040 + (name.hashCode() & 0x7F7F7F);
            for (int x = 0; x < 60; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, color);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            b.files.put(name, out.toByteArray());
        }
    }
}
