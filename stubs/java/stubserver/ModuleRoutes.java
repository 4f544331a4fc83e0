/*
 * Registers module, deal, webshop, payment and map routes on a StubServer and answers them from
 * one shared Store. Reads return copies of a module's stored content, with live stock, module
 * metadata or credits added. Deal purchases and webshop orders record a transaction under an order
 * code, change stock and credits, and either complete at once or wait. A GET of the payment page
 * for that code pays the waiting transaction, and its cancel link cancels it and gives back any
 * reserved stock. Geocoding and static map requests are answered from the data's places, with no
 * outside service called.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in backend server: the content of every module type, deal purchases and
 * their transactions, membership QR scans, the webshop (shop, categories, orders), the payment
 * page that stands in for the payment providers, and the geocoding service the webshop's address
 * search calls (Google's geocode/json answered from the data's places) and the static map images
 * of the contact cards (Google's staticmap, drawn here as a plain map tile with its marker).
 */
final class ModuleRoutes {

    private static final String[] PLAIN_TYPES = {"list", "markup", "webview", "document", "image", "video"};

    private final Store mStore;
    private final String mLoadedAt = Store.now();

    ModuleRoutes(Store store) {
        mStore = store;
    }

    void register(StubServer s) {
        for (String type : PLAIN_TYPES) {
            s.get("/modules/(-?\\d+)/" + type + "/get", r -> content(mStore.module(r.intArg(0), type)));
        }
        s.get("/modules/(-?\\d+)/image/facebook/get", r -> content(partner(mStore.module(r.intArg(0), "image"), "facebook")));
        s.get("/modules/(-?\\d+)/video/youtube/get", r -> content(partner(mStore.module(r.intArg(0), "video"), "youtube")));
        s.get("/modules/(-?\\d+)/webview/([^/]+)/get", r -> content(partner(mStore.module(r.intArg(0), "webview"), r.arg(1))));
        s.get("/modules/(-?\\d+)/contact/get", r -> contact(mStore.module(r.intArg(0), "contact")));
        s.get("/modules/(-?\\d+)/rss/get", r -> withMeta(mStore.module(r.intArg(0), "rss")));
        s.get("/modules/(-?\\d+)/membership/get", r -> membership(mStore.module(r.intArg(0), "membership")));
        s.post("/modules/(-?\\d+)/membership/qr/scan", r -> scan(mStore.module(r.intArg(0), "membership"), r.body()));
        s.get("/modules/(-?\\d+)/deal/get", r -> deals(mStore.module(r.intArg(0), "deal")));
        s.post("/modules/(-?\\d+)/deal/buydeal/(-?\\d+)", r -> buyDeal(mStore.module(r.intArg(0), "deal"), r.intArg(1), r.body()));
        s.get("/transaction/getstatus/([^/]+)", r -> Store.wrap("status", transaction(r.arg(0), "deal").get("status")));
        s.get("/modules/(-?\\d+)/webshop/get", r -> Store.wrap("webshop",
                Store.copy(mStore.content(mStore.module(r.intArg(0), "webshop").get("id").getAsInt()).get("webshop"))));
        s.post("/modules/(-?\\d+)/webshop/loadwebshop", r -> loadWebshop(mStore.module(r.intArg(0), "webshop"), r.body()));
        s.get("/modules/(-?\\d+)/webshop/getelement/([^/]+)", r -> category(mStore.module(r.intArg(0), "webshop"), r.arg(1)));
        s.post("/modules/(-?\\d+)/webshop/saveorder/(-?\\d+)", r -> saveOrder(mStore.module(r.intArg(0), "webshop"), r.intArg(1), r.body()));
        s.get("/modules/(-?\\d+)/webshop/getorderstatus/([^/]+)", r -> orderStatus(r.intArg(0), r.arg(1)));
        s.get("/payment/([^/]+)", r -> pay(r.arg(0)));
        s.get("/payment/([^/]+)/cancel", r -> cancelPayment(r.arg(0)));
        s.get("/payment/([^/]+)/return", r -> StubServer.Raw.html(200, "Payment finished",
                "<p>Order " + transaction(r.arg(0), null).get("code").getAsString() + ": you can go back to the app.</p>"));
        s.get("/maps/api/geocode/json", r -> geocode(r.query));
        s.get("/maps/api/staticmap", r -> staticMap(r.query));
    }

    // ---- module content ----

    private JsonObject content(JsonObject module) {
        return Store.copy(mStore.content(module.get("id").getAsInt())).getAsJsonObject();
    }

    /** A partner route answers only for a module connected to that partner. */
    private static JsonObject partner(JsonObject module, String partner) throws ApiException {
        if (!partner.equalsIgnoreCase(Store.str(module, "partner"))) {
            throw ApiException.notFound("error_partner_not_connected",
                    "Module " + module.get("id").getAsInt() + " is not connected to " + partner);
        }
        return module;
    }

    /** The module block that contact, rss and membership replies carry. */
    private JsonObject meta(JsonObject module) {
        JsonObject meta = new JsonObject();
        int id = module.get("id").getAsInt();
        meta.addProperty("id", id);
        meta.add("name", module.get("name"));
        meta.add("type", module.get("type"));
        String icon = "";
        for (JsonElement i : mStore.data().getAsJsonArray("icons")) {
            if (i.getAsJsonObject().get("id").getAsInt() == module.get("icon_id").getAsInt()) {
                icon = i.getAsJsonObject().get("name").getAsString();
            }
        }
        meta.addProperty("icon_android", icon);
        meta.addProperty("uid", "module-" + id);
        meta.addProperty("slug", Store.str(module, "name").toLowerCase().replaceAll("[^a-z0-9]+", "-"));
        JsonObject company = mStore.companyOf(module.get("instance_id").getAsInt());
        meta.addProperty("corporation_id", company == null ? 0 : company.get("id").getAsInt());
        meta.addProperty("colorscheme", "");
        meta.add("offline", module.get("offline"));
        meta.addProperty("released", module.get("enabled").getAsBoolean());
        meta.addProperty("modified", mLoadedAt);
        meta.add("cast_id", module.get("cast_id"));
        return meta;
    }

    private JsonObject withMeta(JsonObject module) {
        JsonObject reply = content(module);
        reply.add("module", meta(module));
        return reply;
    }

    private JsonObject contact(JsonObject module) {
        JsonObject reply = withMeta(module);
        reply.getAsJsonObject("info").add("unit_id", module.get("id"));
        return reply;
    }

    private JsonObject membership(JsonObject module) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("module", meta(module));
        reply.add("membership", content(module).get("membership"));
        return reply;
    }

    /** Adds credits for a QR code of this membership module; each code counts once a user. */
    private JsonObject scan(JsonObject module, JsonObject body) throws ApiException {
        JsonObject content = content(module);
        if (!content.getAsJsonObject("membership").get("qrcodes").getAsBoolean()) {
            throw ApiException.badRequest("error_qrcodes_disabled", "QR codes are off in this module");
        }
        int userId = Store.integer(body, "user_id");
        mStore.user(userId);
        String hash = Store.str(body, "qrhash");
        JsonObject code = null;
        for (JsonElement c : content.getAsJsonArray("qrcodes")) {
            if (c.getAsJsonObject().get("qrhash").getAsString().equals(hash)) code = c.getAsJsonObject();
        }
        if (code == null) throw ApiException.badRequest("error_qrcode_invalid", "Unknown QR code " + hash);
        for (JsonObject s : mStore.qrScans) {
            if (s.get("user_id").getAsInt() == userId && s.get("qrhash").getAsString().equals(hash)) {
                throw ApiException.badRequest("error_qrcode_used", "QR code already scanned by user " + userId);
            }
        }
        JsonObject record = Store.copy(body).getAsJsonObject();
        record.add("module_id", module.get("id"));
        record.add("credits", code.get("credits"));
        record.addProperty("created", Store.now());
        mStore.qrScans.add(record);
        mStore.addCredits(userId, code.get("credits").getAsInt());
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        return reply;
    }

    // ---- deals ----

    private JsonObject deals(JsonObject module) {
        JsonObject reply = content(module);
        for (String key : new String[]{"homedeals", "loyaltydeals"}) {
            for (JsonElement d : reply.getAsJsonArray(key)) {
                JsonObject deal = d.getAsJsonObject();
                deal.addProperty("stock", mStore.stock.get("deal:" + deal.get("id").getAsInt()));
            }
        }
        return reply;
    }

    /** A copy of the deal with its current stock, from any deal module; null if there is none. */
    static JsonObject dealById(Store store, int dealId) {
        for (Map.Entry<String, JsonElement> m : store.data().getAsJsonObject("modules").entrySet()) {
            for (String key : new String[]{"homedeals", "loyaltydeals"}) {
                JsonElement list = m.getValue().getAsJsonObject().get(key);
                if (list == null) continue;
                for (JsonElement d : list.getAsJsonArray()) {
                    if (d.getAsJsonObject().get("id").getAsInt() == dealId) {
                        JsonObject deal = Store.copy(d).getAsJsonObject();
                        deal.addProperty("stock", store.stock.get("deal:" + dealId));
                        return deal;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Buys a deal: loyalty deals only with credits, home deals with credits (when they have a
     * credit price) or money. Credits and free deals complete at once; paid ones get a payment
     * page on this server.
     */
    private JsonObject buyDeal(JsonObject module, int dealId, JsonObject body) throws ApiException {
        JsonObject content = mStore.content(module.get("id").getAsInt());
        JsonObject deal = null;
        boolean loyalty = false;
        for (String key : new String[]{"homedeals", "loyaltydeals"}) {
            for (JsonElement d : content.getAsJsonArray(key)) {
                if (d.getAsJsonObject().get("id").getAsInt() == dealId) {
                    deal = d.getAsJsonObject();
                    loyalty = key.equals("loyaltydeals");
                }
            }
        }
        if (deal == null || !deal.get("enabled").getAsBoolean() || deal.get("removed").getAsBoolean()) {
            throw ApiException.notFound("error_deal_not_found", "No deal " + dealId + " in module " + module.get("id"));
        }
        String type = Store.str(body, "paymenttype").toLowerCase();
        if (!type.equals("money") && !type.equals("credits")) {
            throw ApiException.badRequest("error_payment_type", "paymenttype must be money or credits");
        }
        int userId = Store.integer(body, "user_id");
        JsonObject user = mStore.user(userId);

        Date now = new Date();
        Date start = Store.parseDate(Store.str(deal, "start"));
        Date end = Store.parseDate(Store.str(deal, "end"));
        if ((start != null && start.after(now)) || (end != null && end.before(now))) {
            throw ApiException.badRequest("error_deal_expired", "Deal " + dealId + " is not running");
        }
        if (mStore.stock.get("deal:" + dealId) == 0) throw ApiException.badRequest("error_deal_sold_out", "Deal " + dealId + " is sold out");
        int limit = deal.get("userlimit").getAsInt();
        int bought = 0;
        for (JsonObject v : mStore.vouchers.get(userId)) {
            if (v.get("deal_id").getAsInt() == dealId) bought++;
        }
        if (limit > 0 && bought >= limit) {
            throw ApiException.badRequest("error_deal_user_limit", "User " + userId + " reached the limit of deal " + dealId);
        }

        int credits = deal.get("credits").getAsInt();
        double price = deal.get("price").getAsDouble();
        if (type.equals("credits") ? (!loyalty && credits <= 0) : loyalty) {
            throw ApiException.badRequest("error_payment_type", "Deal " + dealId + " cannot be paid with " + type);
        }
        JsonObject txn = new JsonObject();
        String code = mStore.nextOrderCode("DL");
        txn.addProperty("code", code);
        txn.addProperty("kind", "deal");
        txn.add("module_id", module.get("id"));
        txn.addProperty("deal_id", dealId);
        txn.addProperty("user_id", userId);
        txn.addProperty("paymenttype", type);
        txn.addProperty("created", Store.now());
        mStore.transactions.put(code, txn);

        String paymentUrl = null;
        if (type.equals("credits")) {
            int cost = Math.max(credits, 0);
            if (user.get("credits").getAsInt() < cost) {
                mStore.transactions.remove(code);
                throw ApiException.badRequest("home_deal_no_credits_toast", "User " + userId + " has too few credits");
            }
            mStore.addCredits(userId, -cost);
            txn.addProperty("amount", cost);
            completeDeal(txn);
        } else if (price <= 0) {
            txn.addProperty("amount", 0);
            completeDeal(txn);
        } else {
            txn.addProperty("amount", price);
            txn.addProperty("status", "initialized");
            paymentUrl = mStore.baseUrl + "payment/" + code;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("order_id", code);
        reply.add("payment_url", paymentUrl == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(paymentUrl));
        return reply;
    }

    /** Hands out the voucher, or cancels (refunding credits) when the stock ran out meanwhile. */
    private void completeDeal(JsonObject txn) {
        int dealId = txn.get("deal_id").getAsInt();
        int userId = txn.get("user_id").getAsInt();
        int left = mStore.stock.get("deal:" + dealId);
        if (left == 0) {
            if (txn.get("paymenttype").getAsString().equals("credits")) mStore.addCredits(userId, txn.get("amount").getAsInt());
            txn.addProperty("status", "cancelled");
            return;
        }
        if (left > 0) mStore.stock.put("deal:" + dealId, left - 1);
        JsonObject voucher = new JsonObject();
        int id = mStore.nextVoucherId();
        voucher.addProperty("id", id);
        voucher.addProperty("code", "KBJ-" + (1000 + id));
        voucher.addProperty("created", Store.now());
        voucher.addProperty("deal_id", dealId);
        voucher.addProperty("active", true);
        mStore.vouchers.get(userId).add(voucher);
        txn.addProperty("status", "completed");
    }

    private JsonObject transaction(String code, String kind) throws ApiException {
        JsonObject txn = mStore.transactions.get(code);
        if (txn == null || (kind != null && !kind.equals(txn.get("kind").getAsString()))) {
            throw ApiException.notFound("error_transaction_not_found", "No transaction " + code);
        }
        return txn;
    }

    /** The payment provider's page: opening it pays the transaction. */
    private StubServer.Raw pay(String code) {
        JsonObject txn = mStore.transactions.get(code);
        if (txn == null) return StubServer.Raw.html(404, "Unknown payment", "<p>No transaction " + code + ".</p>");
        String status = txn.get("status").getAsString();
        if (status.equals("initialized") || status.equals("open")) {
            if (txn.get("kind").getAsString().equals("deal")) {
                completeDeal(txn);
            } else {
                txn.addProperty("status", "paid");
                earnShopCredits(txn);
            }
        }
        return StubServer.Raw.html(200, "Payment " + txn.get("status").getAsString(),
                "<p>Transaction " + code + ", amount " + txn.get("amount").getAsString() + ".</p>"
                        + (txn.has("redirect_url") ? "<p><a href=\"" + txn.get("redirect_url").getAsString()
                        + "\">Back to the app</a></p>" : ""));
    }

    /**
     * The provider page's cancel link: an unpaid deal purchase or webshop order becomes
     * cancelled, and an order's stock is given back.
     */
    private StubServer.Raw cancelPayment(String code) throws ApiException {
        JsonObject txn = transaction(code, null);
        String status = txn.get("status").getAsString();
        if (status.equals("initialized") || status.equals("open")) {
            txn.addProperty("status", "cancelled");
            if (txn.has("reserved")) {
                for (Map.Entry<String, JsonElement> r : txn.getAsJsonObject("reserved").entrySet()) {
                    mStore.stock.merge(r.getKey(), r.getValue().getAsInt(), Integer::sum);
                }
            }
        }
        return StubServer.Raw.html(200, "Payment " + txn.get("status").getAsString(), "<p>Transaction " + code + ".</p>");
    }

    // ---- webshop ----

    private JsonObject loadWebshop(JsonObject module, JsonObject body) throws ApiException {
        JsonObject content = mStore.content(module.get("id").getAsInt());
        String type = Store.str(body, "delivery_type");
        if (!type.equals("pickup") && !type.equals("delivery")) {
            throw ApiException.badRequest("error_invalid_request", "delivery_type must be pickup or delivery");
        }
        JsonObject place = place(Store.str(body, "postcode"));
        if (place == null) {
            throw ApiException.notFound("catalog_order_location_notfound", "No place for " + Store.str(body, "postcode"));
        }
        JsonArray locations = new JsonArray();
        if (type.equals("delivery")) {
            if (!delivers(content, place.get("postal_code").getAsString())) {
                throw ApiException.badRequest("error_no_delivery", "No delivery to " + place.get("postal_code").getAsString());
            }
        } else {
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement l : content.getAsJsonArray("pickup_locations")) {
                JsonObject location = Store.copy(l).getAsJsonObject();
                location.addProperty("distance_meters", Math.round(distance(place.get("lat").getAsDouble(),
                        place.get("lng").getAsDouble(), location.get("latitude").getAsDouble(),
                        location.get("longitude").getAsDouble())));
                sorted.add(location);
            }
            sorted.sort((a, b) -> Double.compare(a.get("distance_meters").getAsDouble(), b.get("distance_meters").getAsDouble()));
            for (JsonObject l : sorted) locations.add(l);
        }
        JsonArray elements = new JsonArray();
        for (JsonElement c : content.getAsJsonArray("categories")) {
            JsonObject category = Store.copy(c).getAsJsonObject();
            category.remove("elements");
            elements.add(category);
        }
        JsonObject data = new JsonObject();
        data.add("shop", Store.copy(content.get("shop")));
        data.add("pickup_location", locations);
        data.add("elements", elements);
        return Store.wrap("data", data);
    }

    private static boolean delivers(JsonObject content, String postcode) {
        for (JsonElement p : content.getAsJsonArray("delivery_postcodes")) {
            if (p.getAsString().equals(postcode)) return true;
        }
        return false;
    }

    private JsonObject category(JsonObject module, String uid) throws ApiException {
        JsonObject content = mStore.content(module.get("id").getAsInt());
        for (JsonElement c : content.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            if (!category.get("uid").getAsString().equals(uid)) continue;
            JsonArray elements = new JsonArray();
            for (JsonElement itemUid : category.getAsJsonArray("elements")) elements.add(item(content, itemUid.getAsString()));
            JsonObject reply = new JsonObject();
            reply.add("name", category.get("name"));
            reply.add("elements", elements);
            return Store.wrap("category", reply);
        }
        throw ApiException.notFound("error_category_not_found", "No category " + uid);
    }

    /** A copy of the item with its current stock. */
    private JsonObject item(JsonObject content, String uid) throws ApiException {
        for (JsonElement i : content.getAsJsonArray("items")) {
            if (!i.getAsJsonObject().get("uid").getAsString().equals(uid)) continue;
            JsonObject item = Store.copy(i).getAsJsonObject();
            for (String key : new String[]{"variations", "options"}) {
                for (JsonElement v : item.getAsJsonArray(key)) {
                    v.getAsJsonObject().addProperty("stock", mStore.stock.get(v.getAsJsonObject().get("uid").getAsString()));
                }
            }
            return item;
        }
        throw ApiException.badRequest("error_product_not_found", "No product " + uid);
    }

    /**
     * Places an order at the shop (delivery) or a pickup location: prices, fees and stock come
     * from the server's data; cash orders stay open, credits pay at once, other methods get a
     * payment page.
     */
    private JsonObject saveOrder(JsonObject module, int locationId, JsonObject body) throws ApiException {
        int moduleId = module.get("id").getAsInt();
        JsonObject content = mStore.content(moduleId);
        JsonObject shop = content.getAsJsonObject("shop");
        String type = Store.str(body, "delivery_type").toLowerCase();
        JsonObject delivery;
        if (type.equals("delivery")) {
            if (shop.get("id").getAsInt() != locationId) throw ApiException.notFound("error_location_not_found", "No shop " + locationId);
            delivery = shop.getAsJsonObject("delivery");
            JsonObject address = body.has("delivery") && body.get("delivery").isJsonObject() ? body.getAsJsonObject("delivery") : new JsonObject();
            for (String key : new String[]{"zipcode", "zip_code", "postcode"}) {
                String zip = Store.str(address, key);
                if (!zip.isEmpty() && !delivers(content, zip)) throw ApiException.badRequest("error_no_delivery", "No delivery to " + zip);
            }
        } else if (type.equals("pickup")) {
            delivery = null;
            for (JsonElement l : content.getAsJsonArray("pickup_locations")) {
                if (l.getAsJsonObject().get("id").getAsInt() == locationId) delivery = l.getAsJsonObject().getAsJsonObject("delivery");
            }
            if (delivery == null) throw ApiException.notFound("error_location_not_found", "No pickup location " + locationId);
        } else {
            throw ApiException.badRequest("error_invalid_request", "delivery_type must be pickup or delivery");
        }
        int userId = Store.integer(body, "user_id");
        JsonObject user = mStore.user(userId);

        JsonElement items = body.get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw ApiException.badRequest("catalog_order_empty_basket_alert_text", "The order has no items");
        }
        Map<String, Integer> needed = new HashMap<>();
        double itemsCost = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject query = e.getAsJsonObject();
            JsonObject item = item(content, Store.str(query, "uid"));
            int count = Math.max(1, Store.integer(query, "count"));
            double unit = 0;
            JsonArray variations = item.getAsJsonArray("variations");
            if (variations.size() > 0) {
                JsonObject variation = find(variations, Store.str(query, "variation_uid"));
                if (variation == null) throw ApiException.badRequest("error_product_not_found", "No variation " + Store.str(query, "variation_uid"));
                unit += variation.get("price").getAsDouble();
                needed.merge(variation.get("uid").getAsString(), count, Integer::sum);
            }
            JsonElement options = query.get("options");
            if (options != null && options.isJsonArray()) {
                for (JsonElement o : options.getAsJsonArray()) {
                    JsonObject option = find(item.getAsJsonArray("options"), Store.str(o.getAsJsonObject(), "uid"));
                    if (option == null) throw ApiException.badRequest("error_product_not_found", "No option " + o);
                    unit += option.get("price").getAsDouble();
                    needed.merge(option.get("uid").getAsString(), count, Integer::sum);
                }
            }
            itemsCost += unit * count;
            JsonObject line = Store.copy(query).getAsJsonObject();
            line.addProperty("count", count);
            line.addProperty("price", unit * count);
            lines.add(line);
        }
        for (Map.Entry<String, Integer> n : needed.entrySet()) {
            if (mStore.stock.get(n.getKey()) < n.getValue()) {
                throw ApiException.badRequest("catalog_order_variation_out_of_stock_basket_cannot_add_alert_text",
                        "Only " + mStore.stock.get(n.getKey()) + " left of " + n.getKey());
            }
        }
        JsonArray fees = delivery.getAsJsonArray("fees");
        if (fees.size() > 0 && itemsCost < fees.get(0).getAsJsonObject().get("min").getAsDouble()) {
            throw ApiException.badRequest("error_minimum_order", "Order of " + itemsCost + " is below the minimum");
        }
        double deliveryFee = fees.size() > 1 && itemsCost < fees.get(1).getAsJsonObject().get("min").getAsDouble()
                ? fees.get(0).getAsJsonObject().get("fee").getAsDouble() : 0;
        JsonObject payment = body.has("payment") && body.get("payment").isJsonObject() ? body.getAsJsonObject("payment") : new JsonObject();
        String method = Store.str(payment, "method");
        JsonArray methods = shop.getAsJsonObject("payment").getAsJsonArray("methods");
        int methodIndex = -1;
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i).getAsString().equals(method)) methodIndex = i;
        }
        if (methodIndex < 0) throw ApiException.badRequest("error_payment_method", "Payment method not offered: " + method);
        double methodFee = shop.getAsJsonObject("payment").getAsJsonArray("methodfeelist").get(methodIndex).getAsDouble();
        double total = Math.round((itemsCost + deliveryFee + methodFee) * 100) / 100.0;
        if (method.equals("credits") && user.get("credits").getAsInt() < Math.ceil(total)) {
            throw ApiException.badRequest("home_deal_no_credits_toast", "User " + userId + " has too few credits");
        }

        JsonObject reserved = new JsonObject();
        for (Map.Entry<String, Integer> n : needed.entrySet()) {
            mStore.stock.put(n.getKey(), mStore.stock.get(n.getKey()) - n.getValue());
            reserved.addProperty(n.getKey(), n.getValue());
        }
        String code = mStore.nextOrderCode("WS");
        JsonObject order = new JsonObject();
        order.addProperty("code", code);
        order.addProperty("kind", "webshop");
        order.addProperty("module_id", moduleId);
        order.addProperty("user_id", userId);
        order.addProperty("delivery_type", type);
        order.addProperty("location_id", locationId);
        order.add("items", lines);
        order.add("reserved", reserved);
        order.add("delivery", body.get("delivery"));
        order.addProperty("method", method);
        order.addProperty("items_cost", itemsCost);
        order.addProperty("delivery_fee", deliveryFee);
        order.addProperty("method_fee", methodFee);
        order.addProperty("amount", total);
        order.addProperty("created", Store.now());
        order.addProperty("redirect_url", mStore.baseUrl + "payment/" + code + "/return?transactionid=" + code + "&moduleid=" + moduleId);
        mStore.transactions.put(code, order);

        String paymentUrl = null;
        if (method.equals("cash")) {
            order.addProperty("status", "open");
        } else if (method.equals("credits")) {
            mStore.addCredits(userId, -(int) Math.ceil(total));
            order.addProperty("status", "paid");
        } else {
            order.addProperty("status", "initialized");
            paymentUrl = mStore.baseUrl + "payment/" + code;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("order_code", code);
        reply.addProperty("payment_url", paymentUrl);
        reply.add("redirect_url", order.get("redirect_url"));
        return Store.wrap("order", reply);
    }

    private static JsonObject find(JsonArray list, String uid) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Credits a paid order earns through the instance's membership module. */
    private void earnShopCredits(JsonObject order) {
        try {
            JsonObject module = mStore.module(order.get("module_id").getAsInt());
            JsonObject membership = mStore.moduleOfType(module.get("instance_id").getAsInt(), "membership");
            if (membership == null) return;
            JsonObject rules = mStore.content(membership.get("id").getAsInt()).getAsJsonObject("membership");
            int credits = 0;
            if (rules.get("credits_webshop_order").getAsBoolean()) credits += rules.get("order_credits").getAsInt();
            if (rules.get("credits_webshop_amount").getAsBoolean()) {
                credits += (int) Math.floor(order.get("items_cost").getAsDouble()) * rules.get("amount_credits").getAsInt();
            }
            mStore.addCredits(order.get("user_id").getAsInt(), credits);
        } catch (ApiException e) {
            // the module of a stored order always exists
        }
    }

    private JsonObject orderStatus(int moduleId, String code) throws ApiException {
        JsonObject order = transaction(code, "webshop");
        if (order.get("module_id").getAsInt() != moduleId) {
            throw ApiException.notFound("error_order_not_found", "Order " + code + " is not from module " + moduleId);
        }
        JsonObject status = new JsonObject();
        status.add("transaction", order.get("status"));
        return Store.wrap("status", status);
    }

    // ---- places and geocoding ----

    /** The place of a postal code in the text, or else the first place the text matches. */
    private JsonObject place(String text) {
        Matcher m = Pattern.compile("\\b(\\d{5})\\b").matcher(text);
        List<JsonObject> matches = matchPlaces(text);
        String code = m.find() ? m.group(1) : matches.isEmpty() ? null : matches.get(0).get("postal_code").getAsString();
        if (code == null) return null;
        for (JsonElement p : mStore.data().getAsJsonArray("places")) {
            if (p.getAsJsonObject().get("postal_code").getAsString().equals(code)) return p.getAsJsonObject();
        }
        return null;
    }

    /** Places whose address holds every word of the query. */
    private List<JsonObject> matchPlaces(String query) {
        List<JsonObject> result = new ArrayList<>();
        String[] words = query.toLowerCase().replace(",", " ").trim().split("[\\s+]+");
        if (words.length == 0 || words[0].isEmpty()) return result;
        for (JsonElement e : mStore.data().getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            String text = (formatted(p) + " " + Store.str(p, "country_code")).toLowerCase();
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) result.add(p);
        }
        return result;
    }

    private static String formatted(JsonObject p) {
        return Store.str(p, "route") + " " + Store.str(p, "street_number") + ", " + Store.str(p, "postal_code")
                + " " + Store.str(p, "locality") + ", " + Store.str(p, "country");
    }

    /** Forward geocoding of the address parameter; the key and language parameters are not needed. */
    private JsonObject geocode(Map<String, String> query) {
        // Google's Geocoding API refuses a request that has no valid key, and each of its results
        // also carries a types list, plus a location_type and a viewport under geometry. This stub
        // checks no key and leaves those fields out. It also matches only the data's places,
        // keeping a place when every query word is contained in its address text, so an address
        // Google would resolve can give ZERO_RESULTS here.
        JsonObject reply = new JsonObject();
        JsonArray results = new JsonArray();
        reply.add("results", results);
        String address = query.get("address");
        if (address == null || address.trim().isEmpty()) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }
        for (JsonObject p : matchPlaces(address)) {
            JsonArray components = new JsonArray();
            components.add(component(Store.str(p, "street_number"), Store.str(p, "street_number"), "street_number"));
            components.add(component(Store.str(p, "route"), Store.str(p, "route"), "route"));
            components.add(component(Store.str(p, "locality"), Store.str(p, "locality"), "locality", "political"));
            components.add(component(Store.str(p, "country"), Store.str(p, "country_code"), "country", "political"));
            components.add(component(Store.str(p, "postal_code"), Store.str(p, "postal_code"), "postal_code"));
            JsonObject location = new JsonObject();
            location.add("lat", p.get("lat"));
            location.add("lng", p.get("lng"));
            JsonObject result = new JsonObject();
            result.add("address_components", components);
            result.addProperty("formatted_address", formatted(p));
            result.add("geometry", Store.wrap("location", location));
            result.addProperty("place_id", "place-" + Store.str(p, "postal_code") + "-" + Store.str(p, "street_number"));
            results.add(result);
        }
        reply.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return reply;
    }

    /**
     * A PNG of size=WxH (times scale 1, 2 or 4) for center=lat,lng: a light map background with a
     * street grid and, when markers= names a position, a red marker in the middle. Bad values
     * are a 400.
     */
    private static StubServer.Raw staticMap(Map<String, String> query) throws ApiException {
        // Google's Static Maps API lets center be left out when markers are given, needs zoom when
        // there are no markers, and caps size at 640x640. This stub always requires center,
        // accepts up to 999 per side before scaling, and ignores zoom, key and every other
        // parameter. The image is a fixed grid pattern rather than a map of the place.
        String center = query.get("center");
        String size = query.get("size");
        String scale = query.containsKey("scale") ? query.get("scale") : "1";
        if (center == null || size == null || !center.matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")
                || !size.matches("[1-9]\\d{0,2}x[1-9]\\d{0,2}") || !scale.matches("[124]")) {
            throw ApiException.badRequest("error_invalid_request", "center=lat,lng, size=WxH and scale 1, 2 or 4 are required");
        }
        int w = Integer.parseInt(size.split("x")[0]) * Integer.parseInt(scale);
        int h = Integer.parseInt(size.split("x")[1]) * Integer.parseInt(scale);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8E4D8));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        for (int i = 0; i < Math.max(w, h); i += 40) {
            g.fillRect(i, 0, 6, h);
            g.fillRect(0, i, w, 6);
        }
        String markers = query.get("markers");
        // A markers value without a '|' draws nothing here, although Google also draws a marker
        // for a bare location. When the dot is drawn it sits in the centre of the image, whatever
        // position the markers value names; Google places the marker at that position.
        if (markers != null && markers.contains("|")) {
            g.setColor(new Color(0xD32F2F));
            g.fillOval(w / 2 - 10, h / 2 - 10, 20, 20);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new StubServer.Raw(200, "image/png", png.toByteArray());
    }

    private static JsonObject component(String longName, String shortName, String... types) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", longName);
        c.addProperty("short_name", shortName);
        JsonArray t = new JsonArray();
        for (String type : types) t.add(new com.google.gson.JsonPrimitive(type));
        c.add("types", t);
        return c;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
