// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The home screen: menu permissions, system messages, the shop QR code and the shop statistics.
 * Statistics are computed from the collection "shopSales" (one record per paid order, dated
 * "daysAgo" days before the stand-in started, so the figures stay current on any day; register
 * gives each record its createTime), "shopVisits" (daily visitor counts, index = days ago) and
 * "shopEvaluations" (buyers' scores). Date ranges run from startTime to endTime, the end excluded.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(SellerBackend b) {
        LocalDate today = LocalDate.now();
        for (JsonElement e : b.store.list("shopSales")) {
            JsonObject sale = e.getAsJsonObject();
            if (sale.has("daysAgo")) {
                sale.addProperty("createTime", today.minusDays(sale.get("daysAgo").getAsInt()) + " " + sale.get("time").getAsString());
            }
        }

        b.route("getAuthority", r -> {
            JsonObject own = b.store.find("authority", "userId", r.userId());
            return own == null ? new JsonArray() : own.get("resources");
        });

        // system messages of the logged-in seller, newest first, 10 a page
        b.route("news/getNews", r -> {
            List<JsonObject> mine = myNews(b, r);
            String wmRead = r.param("wmRead");
            if (wmRead != null) mine.removeIf(n -> !n.get("wmRead").getAsString().equals(wmRead));
            mine.sort(Comparator.comparing((JsonObject n) -> n.get("wmCreated").getAsString()).reversed());
            JsonObject pager = new JsonObject();
            pager.add("records", Store.page(mine, r.intParam("page", 1), 10));
            pager.addProperty("total", mine.size());
            return pager;
        });
        b.route("news/checkWmReadNews", r -> {
            int count = 0;
            for (JsonObject n : myNews(b, r)) {
                if (n.get("wmRead").getAsInt() == 1) count++;
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", count);
            return result;
        });
        b.route("news/autoSetRead", r -> {
            synchronized (b.store) {
                for (JsonObject n : myNews(b, r)) {
                    if (n.get("id").getAsString().equals(r.param("newsId"))) {
                        n.addProperty("wmRead", 0);
                        return null;
                    }
                }
            }
            throw new SellerBackend.ApiError(500, "消息不存在");
        });

        b.route("QRCode/createQRCode", r -> {
            String link = "https://mall.example/shop/" + r.shopId() + "?shopType=" + r.param("shopType", "1");
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new SellerBackend.Raw("image/png", out.toByteArray());
        });

        b.route("shopInfo/getTodayData", r -> {
            Totals t = totals(b, shopId(r), day(r, "startTime"), day(r, "endTime"));
            JsonObject result = new JsonObject();
            result.addProperty("totalPrice", money(t.amount));
            result.addProperty("peopleNum", t.buyers.size());
            result.addProperty("itemNum", t.items);
            result.addProperty("orderNum", t.orders);
            result.addProperty("accessPercent", String.format(Locale.ROOT, "%.2f%%", t.conversion() * 100));
            return result;
        });

        b.route("shopInfo/getShopRatings", r -> {
            int shopId = shopId(r);
            List<JsonObject> all = b.store.findAll("shopEvaluations", "shopId", shopId);
            double description = 0, service = 0, arrival = 0;
            for (JsonObject e : all) {
                description += e.get("description").getAsDouble();
                service += e.get("service").getAsDouble();
                arrival += e.get("arrival").getAsDouble();
            }
            int n = Math.max(1, all.size());
            JsonObject result = new JsonObject();
            result.addProperty("shopId", shopId);
            result.addProperty("allCount", all.size());
            result.addProperty("shopDescription", round1(description / n));
            result.addProperty("shopService", round1(service / n));
            result.addProperty("shopArrival", round1(arrival / n));
            result.addProperty("shopReputation", round1((description + service + arrival) / (3.0 * n)));
            return result;
        });

        // best sellers of the range by pieces sold; ratingRise = places gained since a week before the end
        b.route("shopInfo/getProductRating", r -> {
            int shopId = shopId(r);
            LocalDate from = day(r, "startTime");
            LocalDate to = day(r, "endTime");
            List<String> now = ranking(b, shopId, from, to);
            List<String> weekBefore = ranking(b, shopId, from, to.minusDays(7));
            JsonArray result = new JsonArray();
            for (int i = 0; i < Math.min(10, now.size()); i++) {
                int before = weekBefore.indexOf(now.get(i));
                JsonObject row = new JsonObject();
                row.addProperty("itemName", now.get(i));
                // a newcomer counts as coming from below the whole list
                row.addProperty("ratingRise", (before < 0 ? now.size() : before) - i);
                result.add(row);
            }
            return result;
        });

        // sales amount per day for a range of up to 31 days, else per month
        b.route("shopInfo/getShopBusiness", r -> {
            int shopId = shopId(r);
            LocalDate from = day(r, "startTime");
            LocalDate to = day(r, "endTime");
            JsonArray result = new JsonArray();
            if (ChronoUnit.DAYS.between(from, to) <= 31) {
                for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) {
                    result.add(business(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), totals(b, shopId, d, d.plusDays(1))));
                }
            } else {
                for (YearMonth m = YearMonth.from(from); !m.atDay(1).isAfter(to.minusDays(1)); m = m.plusMonths(1)) {
                    LocalDate start = from.isAfter(m.atDay(1)) ? from : m.atDay(1);
                    LocalDate end = to.isBefore(m.plusMonths(1).atDay(1)) ? to : m.plusMonths(1).atDay(1);
                    result.add(business(m.getYear(), m.getMonthValue(), 0, totals(b, shopId, start, end)));
                }
            }
            return result;
        });

        // the dayNum days up to endDate, every day a row
        b.route("businessData/queryTimeData", r -> {
            LocalDate end = day(r, "endDate");
            int days = r.intParam("dayNum", 7);
            JsonArray rows = new JsonArray();
            for (LocalDate d = end.minusDays(days - 1); !d.isAfter(end); d = d.plusDays(1)) {
                rows.add(row(d.getYear(), d.getMonthValue(), d, totals(b, r.shopId(), d, d.plusDays(1))));
            }
            return rows(rows);
        });
        // the days of a month that have orders
        b.route("businessData/queryOrderDataByMonth", r -> {
            YearMonth month = YearMonth.of(r.intParam("year", 0), r.intParam("month", 0));
            JsonArray rows = new JsonArray();
            for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
                Totals t = totals(b, r.shopId(), d, d.plusDays(1));
                if (t.orders > 0) rows.add(row(d.getYear(), d.getMonthValue(), d, t));
            }
            return rows(rows);
        });
        // the months of a year that have orders
        b.route("businessData/queryOrderDataByYear", r -> {
            int year = r.intParam("year", 0);
            JsonArray rows = new JsonArray();
            for (int m = 1; m <= 12; m++) {
                YearMonth month = YearMonth.of(year, m);
                Totals t = totals(b, r.shopId(), month.atDay(1), month.plusMonths(1).atDay(1));
                if (t.orders > 0) rows.add(row(year, m, null, t));
            }
            return rows(rows);
        });
    }

    private static List<JsonObject> myNews(SellerBackend b, Request r) {
        return b.store.findAll("news", "wmToUsername", r.user().get("username").getAsString());
    }

    private static int shopId(Request r) {
        return r.intParam("shopId", r.shopId());
    }

    /** A yyyy-MM-dd parameter (a time part is ignored); a missing one means today. */
    private static LocalDate day(Request r, String name) {
        String v = r.param(name);
        return v == null || v.length() < 10 ? LocalDate.now() : LocalDate.parse(v.substring(0, 10));
    }

    /** Sums of the shop's orders from one day to another (excluded), and the visitors of those days. */
    private static final class Totals {
        double amount;
        final Set<Integer> buyers = new HashSet<>();
        int items;
        int orders;
        int visitors;

        double conversion() {
            return visitors == 0 ? 0 : (double) buyers.size() / visitors;
        }
    }

    private static Totals totals(SellerBackend b, int shopId, LocalDate from, LocalDate to) {
        Totals t = new Totals();
        for (JsonObject sale : sales(b, shopId, from, to)) {
            t.orders++;
            t.buyers.add(sale.get("buyerId").getAsInt());
            for (JsonElement e : sale.getAsJsonArray("items")) {
                t.items += e.getAsJsonObject().get("num").getAsInt();
                t.amount += e.getAsJsonObject().get("payPrice").getAsDouble();
            }
        }
        JsonObject visits = b.store.find("shopVisits", "shopId", shopId);
        if (visits != null) {
            JsonArray daily = visits.getAsJsonArray("visitorsByDaysAgo");
            LocalDate today = LocalDate.now();
            for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) {
                long ago = ChronoUnit.DAYS.between(d, today);
                if (ago >= 0 && ago < daily.size()) t.visitors += daily.get((int) ago).getAsInt();
            }
        }
        return t;
    }

    private static List<JsonObject> sales(SellerBackend b, int shopId, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sale : b.store.findAll("shopSales", "shopId", shopId)) {
            LocalDate d = LocalDate.parse(sale.get("createTime").getAsString().substring(0, 10));
            if (!d.isBefore(from) && d.isBefore(to)) out.add(sale);
        }
        return out;
    }

    /** Item names by pieces sold in the range, most first (amount, then name, break ties). */
    private static List<String> ranking(SellerBackend b, int shopId, LocalDate from, LocalDate to) {
        Map<String, double[]> sold = new LinkedHashMap<>();
        for (JsonObject sale : sales(b, shopId, from, to)) {
            for (JsonElement e : sale.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                double[] s = sold.computeIfAbsent(item.get("itemName").getAsString(), k -> new double[2]);
                s[0] += item.get("num").getAsInt();
                s[1] += item.get("payPrice").getAsDouble();
            }
        }
        List<String> names = new ArrayList<>(sold.keySet());
        names.sort(Comparator.comparingDouble((String n) -> -sold.get(n)[0])
                .thenComparingDouble(n -> -sold.get(n)[1]).thenComparing(n -> n));
        return names;
    }

    private static JsonObject business(int year, int month, int day, Totals t) {
        JsonObject o = new JsonObject();
        o.addProperty("year", String.valueOf(year));
        o.addProperty("month", String.valueOf(month));
        if (day > 0) o.addProperty("day", String.valueOf(day));
        o.addProperty("price", money(t.amount));
        return o;
    }

    private static JsonObject row(int year, int month, LocalDate date, Totals t) {
        JsonObject o = new JsonObject();
        if (date != null) o.addProperty("dealDate", date.toString());
        o.addProperty("year", String.valueOf(year));
        o.addProperty("month", String.valueOf(month));
        o.addProperty("payPriceTotal", Double.parseDouble(money(t.amount)));
        o.addProperty("buyPersonNum", t.buyers.size());
        o.addProperty("payGoodsNum", t.items);
        o.addProperty("orderNum", t.orders);
        o.addProperty("payConversion", Math.round(t.conversion() * 10000) / 10000.0);
        return o;
    }

    private static JsonObject rows(JsonArray rows) {
        JsonObject result = new JsonObject();
        result.add("rows", rows);
        result.addProperty("total", String.valueOf(rows.size()));
        return result;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
