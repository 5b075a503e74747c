// Stand-in for the app's backend, for tests and the start command: course packages, orders, coupons, order state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The course tab, course details, buying, coupons and my orders. Packages come from the seed
 * ("packages", each with its SubjectId); a user owns a package once one of its orders is paid.
 * Billing: a paid package's order stays unpaid; the pay-parameter calls answer, but nothing pays
 * them; the coupon they or the order state name is kept on the order. Only {@link #markOrderPaid},
 * a Java call a test makes on the server object (there is no HTTP route to it), marks an order
 * paid, less its coupon. A package whose price is "0" is signed up for with a zero order, which
 * counts as paid; the zero flag on a priced package is refused.
 */
public class CourseHandlers {

    private static final Map<BackendServer, CourseHandlers> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter TRADE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** One order of one package. */
    private static class Order {
        String orderId;
        String tradeNo;
        JsonObject pack;
        String cash;
        LocalDateTime created;
        boolean zero;
        boolean paid;
        JsonObject coupon;
    }

    private final BackendServer server;
    private final Map<User, List<Order>> orders = new HashMap<>();
    /** Per user: the seed's coupons, copied on first use: WeiShiYong, YiShiYong, YiGuoQi. */
    private final Map<User, JsonObject> coupons = new HashMap<>();
    private int nextOrderId = 20001;

    CourseHandlers(BackendServer server) {
        this.server = server;
        INSTANCES.put(server, this);
        server.on("Common.KeCheng.GetShouYeTuiJianShop", this::packageList);
        server.on("Common.KeCheng.GetShopDetails", this::packageDetails);
        server.on("Common.KeCheng.InsertOrder_New", this::insertOrder);
        server.on("Order.OrderInfo.GetOrderList", this::orderList);
        server.on("JingJiShiApi.UserInfoApiV2.GetOrderXiangQIng", this::orderDetails);
        server.on("JingJiShiApi.UserInfoApiV2.GetOrderState", this::orderState);
        server.on("JingJiShiApi.UserInfoApiV2.GetAliPayKeyString", this::payParameters);
        server.on("JingJiShiApi.UserInfoApiV2.GetWeiXinParam", this::payParameters);
        server.on("JingJiShiApi.KeChengV2.YouHuiJuanList", this::coupons);
    }

    /** The course handlers of this server. */
    public static CourseHandlers of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /**
     * For tests only: marks the order with this OrderId (or TradeNo) paid, as a real payment
     * would: the price less the order's coupon is charged and the coupon is used. Throws if there
     * is no such order.
     */
    public void markOrderPaid(String orderId) {
        synchronized (server) {
            for (Map.Entry<User, List<Order>> mine : orders.entrySet()) {
                for (Order o : mine.getValue()) {
                    if (o.orderId.equals(orderId) || o.tradeNo.equals(orderId)) {
                        if (!o.paid && o.coupon != null && couponsOf(mine.getKey()).getAsJsonArray("WeiShiYong").remove(o.coupon)) {
                            couponsOf(mine.getKey()).getAsJsonArray("YiShiYong").add(o.coupon);
                            o.cash = new BigDecimal(o.cash).subtract(new BigDecimal(o.coupon.get("Jian").getAsString()))
                                    .max(BigDecimal.ZERO).toPlainString();
                        }
                        o.paid = true;
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    // ---- packages

    /** SubjectId, PageIndex (from 1), PageSize: ResultData {PackageList, MyZhiBo}. */
    private JsonObject packageList(Call c) {
        User u = c.userOrNull();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("packages")) {
            if (e.getAsJsonObject().get("SubjectId").getAsString().equals(c.str("SubjectId"))) {
                matching.add(e.getAsJsonObject());
            }
        }
        int size = parse(c.str("PageSize"), 10);
        int from = (parse(c.str("PageIndex"), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, matching.size()); i++) {
            JsonObject p = matching.get(i).deepCopy();
            p.addProperty("ExistFlag", owns(u, p) ? "1" : "0");
            p.addProperty("BuyCount", buyers(p));
            page.add(p);
        }
        return BackendServer.ok("ResultData", BackendServer.obj("PackageList", page, "MyZhiBo", new JsonArray()));
    }

    /** PackageId: ResultData {Price, ExistFlag, ImageUrl, BuyCount, FangXiang, ImageDesList, ImageTetList}. */
    private JsonObject packageDetails(Call c) {
        User u = c.userOrNull();
        JsonObject p = pack(c.str("PackageId"));
        if (p == null) {
            return BackendServer.fail("1", "课程不存在");
        }
        return BackendServer.ok("ResultData", BackendServer.obj(
                "Price", p.get("Price"),
                "ExistFlag", owns(u, p) ? "1" : "0",
                "ImageUrl", p.get("ImageUrl"),
                "BuyCount", buyers(p),
                "FangXiang", p.get("FangXiang"),
                "ImageDesList", p.get("ImageDesList"),
                "ImageTetList", p.get("ImageTetList")));
    }

    // ---- orders

    /**
     * PackageId, ZeroOrderFlag (Cash is the app's copy of the price; the seed's price is used).
     * An owned package is errCode "300". A free package gets a zero order (paid); a priced one
     * an unpaid order, the same one again while it stays unpaid.
     */
    private JsonObject insertOrder(Call c) {
        User u = c.user();
        JsonObject p = pack(c.str("PackageId"));
        if (p == null) {
            return BackendServer.fail("1", "课程不存在");
        }
        if (owns(u, p)) {
            return BackendServer.fail("300", "商品已购买");
        }
        boolean free = new BigDecimal(p.get("Price").getAsString()).signum() == 0;
        if ("1".equals(c.str("ZeroOrderFlag")) && !free) {
            return BackendServer.fail("1", "该课程不是免费课程");
        }
        Order order = null;
        for (Order o : ordersOf(u)) {
            if (!free && !o.paid && o.pack == p) {
                order = o;
            }
        }
        if (order == null) {
            order = new Order();
            order.orderId = String.valueOf(nextOrderId++);
            order.created = LocalDateTime.now().withNano(0);
            order.tradeNo = "JJS" + TRADE_TIME.format(order.created) + order.orderId;
            order.pack = p;
            order.cash = p.get("Price").getAsString();
            order.zero = free;
            order.paid = free;
            ordersOf(u).add(order);
        }
        return BackendServer.ok("ResultData", BackendServer.obj(
                "Cash", order.cash,
                "TradeNo", order.tradeNo,
                "OrderId", order.orderId,
                "CreateTime", TIME.format(order.created)));
    }

    /** The user's orders, newest first. */
    private JsonObject orderList(Call c) {
        List<Order> mine = new ArrayList<>(ordersOf(c.user()));
        Collections.reverse(mine);
        JsonArray rows = new JsonArray();
        for (Order o : mine) {
            String name = o.pack.get("PackageName").getAsString();
            String state = !o.paid ? "1" : o.zero ? "4" : "3";
            JsonArray sub = new JsonArray();
            sub.add(BackendServer.obj(
                    "ProductName", name,
                    "ResourceName", name,
                    "CourseTypeName", o.pack.get("FangXiang").getAsString(),
                    "LongServiceLimitDate", o.created.plusYears(1).toLocalDate().toString(),
                    "OrderRelationId", o.tradeNo,
                    "OrderType", "1",
                    "Process", "0"));
            rows.add(BackendServer.obj(
                    "OrderId", o.orderId,
                    "CreateDate", TIME.format(o.created),
                    "OldOrder", 0,
                    "OrderState", state,
                    "OrderStateName", !o.paid ? "待付款" : o.zero ? "交易完成" : "已付款",
                    "ParentId", "0",
                    "PayCash", o.paid ? o.cash : "0",
                    "PayType", 1,
                    "QianFeiCash", o.paid ? "0" : o.cash,
                    "SplitCash", "0",
                    "SubOrderList", sub));
        }
        return BackendServer.ok("ResultData", rows);
    }

    /** OrderId: Data [{PackageName, PayCash}]. */
    private JsonObject orderDetails(Call c) {
        Order o = order(c.user(), c.str("OrderId"));
        if (o == null) {
            return BackendServer.fail("1", "订单不存在");
        }
        JsonArray data = new JsonArray();
        data.add(BackendServer.obj("PackageName", o.pack.get("PackageName").getAsString(), "PayCash", o.cash));
        return BackendServer.ok("Data", data);
    }

    /** OrderId, YouHuiJuanId (see {@link #takeCoupon}): Result "true" only when the order is paid. */
    private JsonObject orderState(Call c) {
        Order o = order(c.user(), c.str("OrderId"));
        if (o == null) {
            return BackendServer.fail("1", "订单不存在");
        }
        takeCoupon(c.user(), o, c);
        return o.paid ? BackendServer.ok() : BackendServer.fail("1", "订单未支付");
    }

    /** Alipay (Jian: see {@link #takeCoupon}) / WeChat pay parameters of an unpaid order; they pay nothing. */
    private JsonObject payParameters(Call c) {
        Order o = order(c.user(), c.str("OrderId"));
        if (o == null) {
            return BackendServer.fail("1", "订单不存在");
        }
        if (o.paid) {
            return BackendServer.fail("1", "订单已支付");
        }
        takeCoupon(c.user(), o, c);
        return BackendServer.ok("Data", BackendServer.obj("OrderId", o.orderId));
    }

    // ---- coupons

    /** Data [{WeiShiYong, YiShiYong, YiGuoQi}]: the user's coupons. */
    private JsonObject coupons(Call c) {
        JsonArray data = new JsonArray();
        data.add(couponsOf(c.user()));
        return BackendServer.ok("Data", data);
    }

    private JsonObject couponsOf(User u) {
        return coupons.computeIfAbsent(u, k -> server.seed.getAsJsonObject("coupons").deepCopy());
    }

    /**
     * YouHuiJuanId ("0" = none) or, without it, Jian: the user's unused coupon with that id or
     * amount becomes the unpaid order's coupon when the price reaches its ManKeYong; none when no
     * such coupon. A call with neither leaves the order's coupon as it is.
     */
    private void takeCoupon(User u, Order o, Call c) {
        String id = c.str("YouHuiJuanId");
        if (o.paid || (id.isEmpty() && c.str("Jian").isEmpty())) {
            return;
        }
        o.coupon = null;
        for (JsonElement e : couponsOf(u).getAsJsonArray("WeiShiYong")) {
            JsonObject coupon = e.getAsJsonObject();
            if ((id.isEmpty() ? coupon.get("Jian").getAsString().equals(c.str("Jian")) : coupon.get("YouHuiJuanId").getAsString().equals(id))
                    && new BigDecimal(o.cash).compareTo(new BigDecimal(coupon.get("ManKeYong").getAsString())) >= 0) {
                o.coupon = coupon;
            }
        }
    }

    // ---- helpers

    private List<Order> ordersOf(User u) {
        return orders.computeIfAbsent(u, k -> new ArrayList<>());
    }

    /** Whether the user owns the package with this id (for the lesson lists). */
    boolean ownsPackage(User u, String packageId) {
        JsonObject p = pack(packageId);
        return p != null && owns(u, p);
    }

    private boolean owns(User u, JsonObject p) {
        if (u == null) {
            return false;
        }
        for (Order o : ordersOf(u)) {
            if (o.pack.get("PackageId").equals(p.get("PackageId")) && o.paid) {
                return true;
            }
        }
        return false;
    }

    /** How many users own the package. */
    private int buyers(JsonObject p) {
        int n = 0;
        for (User u : orders.keySet()) {
            n += owns(u, p) ? 1 : 0;
        }
        return n;
    }

    private Order order(User u, String orderId) {
        for (Order o : ordersOf(u)) {
            if (o.orderId.equals(orderId) || o.tradeNo.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject pack(String packageId) {
        for (JsonElement e : server.seed.getAsJsonArray("packages")) {
            if (e.getAsJsonObject().get("PackageId").getAsString().equals(packageId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
