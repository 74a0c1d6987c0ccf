// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The seller's archive (collection "sellerArchives", one record per seller uid, in six audited
 * sections) and the onboarding progress ("sellerProgress", per shop). A saved section goes back
 * to audit: status 1 (待审核), its rejection remark cleared. Region codes ("p,c,d") are named
 * from the region table the app ships (src/main/assets, or -Dbackend.regions).
 */
final class ArchiveRoutes {
    private ArchiveRoutes() {
    }

    /** editType of sellerInfo/modifySeller -> the section it saves and that section's status field. */
    private static final String[][] SECTIONS = {
            {"userAccountDTO", "bankAccountStatus"},
            {"userDTO", "auditStatus"},
            {"userBusinessDTO", "businessStatus"},
            {"userOrganizationDTO", "organizationStatus"},
            {"userTaxDTO", "taxStatus"},
            {"userManageDTO", "userManageStatus"},
    };
    /** Label field of each section's status, in the same order. */
    private static final String[] LABELS = {
            "bankAccountStatusLabel", "userAuditStatusLabel", "businessStatusLabel",
            "organizationStatusLabel", "taxStatusLabel", null};
    private static final String[] STATUS_LABEL = {"审核驳回", "待审核", "审核通过"};
    /** Contact fields the seller may change; the account name, mobile and email belong to the login account. */
    private static final String[] CONTACT_FIELDS = {"nickname", "linkMan", "linkPhoneNum", "department"};

    private static Map<String, String> regions;

    static void register(SellerBackend b) {
        b.route("sellerInfo/initLoad", r -> {
            synchronized (b.store) {
                return sellerInfo(r, archive(b, r));
            }
        });
        b.route("sellerInfo/modifySeller", r -> {
            int editType = r.intParam("editType", -1);
            JsonElement info = r.body().get("userInfoDTO");
            if (editType < 0 || editType >= SECTIONS.length || info == null || !info.isJsonObject()) {
                throw new SellerBackend.ApiError(500, "参数错误");
            }
            String section = SECTIONS[editType][0];
            JsonElement sent = info.getAsJsonObject().get(section);
            if (sent == null || !sent.isJsonObject()) throw new SellerBackend.ApiError(500, "参数错误");
            synchronized (b.store) {
                JsonObject archive = archive(b, r);
                JsonObject stored = archive.getAsJsonObject(section);
                for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) {
                    if (editType == 1 && !java.util.Arrays.asList(CONTACT_FIELDS).contains(e.getKey())) continue;
                    if (e.getKey().equals(SECTIONS[editType][1]) || e.getKey().equals("auditRemark")) continue;
                    stored.add(e.getKey(), e.getValue());
                }
                if (editType == 2 && !sent.getAsJsonObject().has("businessLicenceIndate")) {
                    stored.remove("businessLicenceIndate"); // no end date: the licence never expires
                }
                if (editType == 5) stored.addProperty(SECTIONS[editType][1], "1");
                else stored.addProperty(SECTIONS[editType][1], 1);
                stored.addProperty("auditRemark", "");
                return null;
            }
        });
        b.route("sellerInfo/initProgress", r -> {
            synchronized (b.store) {
                JsonObject progress = b.store.find("sellerProgress", "shopId", r.shopId());
                if (progress == null) throw new SellerBackend.ApiError(500, "未找到入驻信息");
                JsonObject shop = StoreRoutes.shop(b, r);
                JsonObject result = new JsonObject();
                for (String step : new String[]{"shopSalesTerritoryAudit", "auditStatus", "contractStatus", "shopStatus"}) {
                    result.add(step, status(progress.get(step).getAsString()));
                }
                result.add("runStatus", status(shop.getAsJsonObject("shopInfo").get("runStatus").getAsString()));
                JsonObject shopInfo = new JsonObject();
                shopInfo.add("shopName", shop.getAsJsonObject("shopInfo").get("shopName"));
                result.add("shopInfo", shopInfo);
                return result;
            }
        });
    }

    private static JsonObject archive(SellerBackend b, Request r) throws SellerBackend.ApiError {
        JsonObject archive = b.store.find("sellerArchives", "uid", r.userId());
        if (archive == null) throw new SellerBackend.ApiError(500, "未找到商家档案");
        return archive;
    }

    /** The initLoad result: the archive's sections with their labels, and the named addresses. */
    private static JsonObject sellerInfo(Request r, JsonObject archive) {
        JsonObject user = r.user();
        JsonObject dto = new JsonObject();
        dto.addProperty("userId", r.userId());
        dto.add("extendId", archive.get("extendId"));
        for (int i = 0; i < SECTIONS.length; i++) {
            JsonObject section = archive.getAsJsonObject(SECTIONS[i][0]).deepCopy();
            if (LABELS[i] != null) {
                section.addProperty(LABELS[i], STATUS_LABEL[section.get(SECTIONS[i][1]).getAsInt()]);
            }
            dto.add(SECTIONS[i][0], section);
        }
        JsonObject contact = dto.getAsJsonObject("userDTO");
        contact.add("uname", user.get("username"));
        contact.add("umobile", user.get("umobile"));
        contact.add("userEmail", user.get("uemail"));

        JsonObject business = dto.getAsJsonObject("userBusinessDTO");
        JsonObject result = new JsonObject();
        result.addProperty("bindUserId", r.userId());
        result.addProperty("busLicAddress", regionText(business.get("businessLicenceAddress")));
        result.addProperty("companyAddress", regionText(business.get("companyAddress")));
        result.addProperty("bankAddress", regionText(dto.getAsJsonObject("userAccountDTO").get("bankBranchIsLocated")));
        result.add("userInfoDTO", dto);
        return result;
    }

    private static JsonObject status(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", value);
        return o;
    }

    /** "330000,330100,330106" -> "浙江省 杭州市 西湖区" (a city named like its province is left out). */
    static String regionText(JsonElement codes) {
        if (codes == null || codes.isJsonNull()) return "";
        StringBuilder text = new StringBuilder();
        String last = null;
        for (String code : codes.getAsString().split(",")) {
            String name = regions().get(code.trim());
            if (name == null || name.equals(last)) continue;
            if (text.length() > 0) text.append(' ');
            text.append(name);
            last = name;
        }
        return text.toString();
    }

    private static synchronized Map<String, String> regions() {
        if (regions == null) {
            regions = new HashMap<>();
            File dir = new File(System.getProperty("backend.regions", "src/main/assets"));
            for (String file : new String[]{"province.json", "city.json", "area.json", "town.json"}) {
                try {
                    JsonArray items = SellerBackend.parse(SellerBackend.readFile(new File(dir, file))).getAsJsonArray();
                    for (JsonElement e : items) {
                        regions.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject().get("name").getAsString());
                    }
                } catch (Exception e) {
                    System.out.println("[back-end stand-in] no region file " + new File(dir, file) + ": " + e);
                }
            }
        }
        return regions;
    }
}
