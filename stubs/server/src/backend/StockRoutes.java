// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The warehouse (cloudWare/*): inbound and outbound orders with their lines, stock per item and
 * warehouse, and the stock log. Picking changes a line's picked quantity; confirming an inbound
 * order raises the stock by what was picked, confirming an outbound order lowers it, each writes
 * a log line per item and moves the order on (inbound to 6 已入库, outbound to 7 已出库).
 * Collections (seed/stock.json): warehouses, inboundOrders, outboundOrders, inventory,
 * inventoryLogs.
 */
final class StockRoutes {
    private StockRoutes() {
    }

    /** Records per page (orders, stock rows, log lines) when the request names no size. */
    private static final int PAGE_SIZE = 10;
    private static final int IN_DONE = 6, OUT_DONE = 7;

    static void register(SellerBackend b) {
        Store s = b.store;
        b.route("cloudWare/putInList", r -> {
            synchronized (s) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject o : Store.all(s.list("inboundOrders"))) {
                    if (matches(r, o, "entryWarehouseCode", "entryNo", "status")
                            && inRange(text(o, "createDate"), r.param("createDateStart"), r.param("createDateEnd"))
                            && inRange(text(o, "entryDate"), r.param("entryDateStart"), r.param("entryDateEnd"))) {
                        hits.add(inboundView(s, o));
                    }
                }
                return pager(newestFirst(hits), r.intParam("page", 1), PAGE_SIZE);
            }
        });
        b.route("cloudWare/putOutList", r -> {
            synchronized (s) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject o : Store.all(s.list("outboundOrders"))) {
                    if (matches(r, o, "deliverWareCode", "deliverNo", "deliverOrderStatus")
                            && inRange(text(o, "createDate"), r.param("deliverOrderStart"), r.param("deliverOrderEnd"))
                            && inRange(text(o, "deliverDate"), r.param("deliverDateFrom"), r.param("deliverDateTo"))) {
                        hits.add(outboundView(s, o));
                    }
                }
                return pager(newestFirst(hits), r.intParam("page", 1), r.intParam("row", PAGE_SIZE));
            }
        });
        b.route("cloudWare/putInDetail", r -> {
            synchronized (s) {
                return inboundView(s, order(s, "inboundOrders", "entryNo", r.param("entryNo"), "入库单不存在"));
            }
        });
        b.route("cloudWare/putOutDetail", r -> {
            synchronized (s) {
                return outboundView(s, order(s, "outboundOrders", "deliverNo", r.param("deliverNo"), "出库单不存在"));
            }
        });
        b.route("cloudWare/putIn", r -> {
            JsonObject p = r.body().getAsJsonObject("entryScanParamList");
            synchronized (s) {
                JsonObject o = order(s, "inboundOrders", "entryId", p.get("entryId").getAsString(), "入库单不存在");
                pick(o, "status", new int[]{3, 4, 5}, "entryDetailDtoList", "entryDetailId", p.get("entryDetailId").getAsString(),
                        "entryQuantity", "actualQuantity", p.get("entryQuantity").getAsString());
            }
            return null;
        });
        b.route("cloudWare/putOut", r -> {
            JsonObject p = r.body().getAsJsonObject("deliverAppScanPickUpParamList");
            synchronized (s) {
                JsonObject o = order(s, "outboundOrders", "deliverId", p.get("deliverId").getAsString(), "出库单不存在");
                pick(o, "deliverOrderStatus", new int[]{3, 5, 6}, "deliverDetailList", "deliverDetailId", p.get("deliverDetailId").getAsString(),
                        "preDeliverQuantity", "actualDeliverQuantity", p.get("deliverQuantity").getAsString());
            }
            return null;
        });
        b.route("cloudWare/confirmIn", r -> {
            synchronized (s) {
                JsonObject o = order(s, "inboundOrders", "entryId", r.param("entryId"), "入库单不存在");
                confirm(s, o, "status", new int[]{3, 4, 5}, "entryDetailDtoList", "actualQuantity", "entryWarehouseCode",
                        1, "entryDetailId", "请先拣货入库");
                o.addProperty("status", IN_DONE);
                o.addProperty("entryDate", now());
                o.addProperty("entryOpterator", r.param("operator", r.user().get("loginName").getAsString()));
            }
            return null;
        });
        b.route("cloudWare/confirmOut", r -> {
            synchronized (s) {
                JsonObject o = order(s, "outboundOrders", "deliverId", r.param("deliverId"), "出库单不存在");
                confirm(s, o, "deliverOrderStatus", new int[]{3, 5, 6}, "deliverDetailList", "actualDeliverQuantity", "deliverWareCode",
                        -1, "deliverDetailId", "请先拣货出库");
                o.addProperty("deliverOrderStatus", OUT_DONE);
                o.addProperty("deliverDate", now());
                o.addProperty("deliverOpterator", r.param("operator", r.user().get("loginName").getAsString()));
            }
            return null;
        });
        b.route("cloudWare/getInventoryList", r -> {
            synchronized (s) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject row : Store.all(s.list("inventory"))) {
                    if (contains(row, "itemName", r.param("itemName")) && contains(row, "itemCode", r.param("itemCode"))
                            && contains(row, "barcodeHeader", r.param("barcodeHeader"))) {
                        JsonObject v = row.deepCopy();
                        v.addProperty("wareName", wareName(s, text(row, "wareCode")));
                        v.addProperty("assignedQuantity", assigned(s, text(row, "itemCode"), text(row, "wareCode")));
                        hits.add(v);
                    }
                }
                return pager(hits, r.intParam("pageNumber", 1), PAGE_SIZE);
            }
        });
        b.route("cloudWare/inventoryLogs", r -> {
            synchronized (s) {
                List<JsonObject> hits = s.findAll("inventoryLogs", "item", r.param("item"));
                return pager(newestFirst(hits), r.intParam("pageNumber", 1), r.intParam("pageSize", PAGE_SIZE));
            }
        });
    }

    /** The warehouse code, order number (part of it) and status filters the request sends. */
    private static boolean matches(Request r, JsonObject o, String wareField, String noField, String statusField) {
        String status = r.param(statusField);
        return (r.param(wareField) == null || r.param(wareField).equals(text(o, wareField)))
                && contains(o, noField, r.param(noField))
                && (status == null || status.equals(text(o, statusField)));
    }

    private static boolean contains(JsonObject o, String field, String part) {
        return part == null || part.isEmpty() || text(o, field).contains(part);
    }

    /** Times are "yyyy-MM-dd HH:mm:ss", so text order is time order; no bounds means no filter. */
    private static boolean inRange(String time, String from, String to) {
        if (from == null && to == null) return true;
        if (time.isEmpty()) return false;
        return (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0);
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        items.sort((x, y) -> text(y, "createDate").compareTo(text(x, "createDate")));
        return items;
    }

    private static JsonObject pager(List<JsonObject> items, int page, int size) {
        JsonObject p = new JsonObject();
        p.addProperty("page", page);
        p.addProperty("rows", size);
        p.addProperty("totalCount", items.size());
        p.addProperty("totalPage", (items.size() + size - 1) / size);
        p.add("records", Store.page(items, page, size));
        return p;
    }

    private static JsonObject order(Store s, String collection, String field, String value, String missing)
            throws SellerBackend.ApiError {
        JsonObject o = s.find(collection, field, value);
        if (o == null) throw new SellerBackend.ApiError(500, missing);
        return o;
    }

    private static String wareName(Store s, String code) {
        JsonObject w = s.find("warehouses", "wareCode", code);
        return w == null ? null : text(w, "wareName");
    }

    /** An inbound order as the list and detail read it: with its warehouse name and totals. */
    private static JsonObject inboundView(Store s, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("entryWareName", wareName(s, text(o, "entryWarehouseCode")));
        v.addProperty("preEntryQuantity", sum(o, "entryDetailDtoList", "entryQuantity"));
        v.addProperty("actualEntryQuantity", sum(o, "entryDetailDtoList", "actualQuantity"));
        return v;
    }

    private static JsonObject outboundView(Store s, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("deliverWareName", wareName(s, text(o, "deliverWareCode")));
        v.addProperty("preDeliverQuantity", sum(o, "deliverDetailList", "preDeliverQuantity"));
        v.addProperty("actualDeliverQuantity", sum(o, "deliverDetailList", "actualDeliverQuantity"));
        return v;
    }

    private static int sum(JsonObject o, String lines, String field) {
        int total = 0;
        for (JsonObject line : Store.all(o.getAsJsonArray(lines))) total += num(line, field);
        return total;
    }

    private static void checkStatus(JsonObject o, String statusField, int[] open) throws SellerBackend.ApiError {
        for (int st : open) if (num(o, statusField) == st) return;
        throw new SellerBackend.ApiError(500, "当前单据状态不能操作");
    }

    /** Adds qty (negative takes a pick back) to a line's picked quantity, kept within 0..planned. */
    private static void pick(JsonObject o, String statusField, int[] open, String lines, String idField, String lineId,
                             String plannedField, String pickedField, String qty) throws SellerBackend.ApiError {
        checkStatus(o, statusField, open);
        for (JsonObject line : Store.all(o.getAsJsonArray(lines))) {
            if (lineId.equals(text(line, idField))) {
                int picked = num(line, pickedField) + Integer.parseInt(qty);
                if (picked < 0 || picked > num(line, plannedField)) throw new SellerBackend.ApiError(500, "拣货数量超出范围");
                line.addProperty(pickedField, picked);
                return;
            }
        }
        throw new SellerBackend.ApiError(500, "单据中没有该商品");
    }

    /**
     * Moves each line's picked quantity into (sign 1) or out of (sign -1) the order's warehouse
     * stock and logs it; nothing changes when nothing is picked or the stock is short.
     */
    private static void confirm(Store s, JsonObject o, String statusField, int[] open, String lines, String pickedField,
                                String wareField, int sign, String idField, String nothingPicked) throws SellerBackend.ApiError {
        checkStatus(o, statusField, open);
        String ware = text(o, wareField);
        if (sum(o, lines, pickedField) == 0) throw new SellerBackend.ApiError(500, nothingPicked);
        for (JsonObject line : Store.all(o.getAsJsonArray(lines))) {
            JsonObject row = stockRow(s, text(line, "itemCode"), ware);
            if (sign < 0 && (row == null || num(row, "actualQuantity") < num(line, pickedField))) {
                throw new SellerBackend.ApiError(500, "库存不足：" + text(line, "itemName"));
            }
        }
        String time = now();
        for (JsonObject line : Store.all(o.getAsJsonArray(lines))) {
            int qty = num(line, pickedField);
            if (qty == 0) continue;
            JsonObject row = stockRow(s, text(line, "itemCode"), ware);
            if (row == null) {
                row = new JsonObject();
                for (String f : new String[]{"itemCode", "itemName", "barcodeHeader"}) row.add(f, line.get(f));
                row.addProperty("wareCode", ware);
                row.addProperty("actualQuantity", 0);
                s.list("inventory").add(row);
            }
            row.addProperty("actualQuantity", num(row, "actualQuantity") + sign * qty);
            JsonObject log = new JsonObject();
            log.addProperty("item", text(line, "itemCode"));
            log.addProperty("wareCode", ware);
            log.addProperty("flag", sign > 0 ? 2 : 1);
            log.addProperty("quantity", qty);
            log.addProperty(idField, text(line, idField));
            log.addProperty("createDate", time);
            s.list("inventoryLogs").add(log);
        }
    }

    private static JsonObject stockRow(Store s, String itemCode, String ware) {
        for (JsonObject row : s.findAll("inventory", "itemCode", itemCode)) {
            if (ware.equals(text(row, "wareCode"))) return row;
        }
        return null;
    }

    /** Stock held by picks on outbound orders not yet shipped from that warehouse. */
    private static int assigned(Store s, String itemCode, String ware) {
        int total = 0;
        for (JsonObject o : Store.all(s.list("outboundOrders"))) {
            int st = num(o, "deliverOrderStatus");
            if (!ware.equals(text(o, "deliverWareCode")) || st < 3 || st > 6) continue;
            for (JsonObject line : Store.all(o.getAsJsonArray("deliverDetailList"))) {
                if (itemCode.equals(text(line, "itemCode"))) total += num(line, "actualDeliverQuantity");
            }
        }
        return total;
    }
}
