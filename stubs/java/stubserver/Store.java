package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in backend server: the data file and everything posted since the start,
 * held in memory. Callers hold the store's lock (StubServer synchronizes on it).
 */
final class Store {

    static final SimpleDateFormat DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final JsonObject mData;
    private final File mFilesDir;
    final String baseUrl;

    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** Vouchers per user id; each holds deal_id, turned into the deal when replied. */
    final Map<Integer, List<JsonObject>> vouchers = new HashMap<>();
    final Map<Integer, JsonObject> devices = new LinkedHashMap<>();
    final Map<Integer, JsonObject> notifications = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    final List<JsonObject> qrScans = new ArrayList<>();
    final List<JsonObject> sentMails = new ArrayList<>();
    /** Deal purchases and webshop orders by their code. */
    final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    /** Remaining stock by deal id, webshop variation uid and option uid. */
    final Map<String, Integer> stock = new HashMap<>();
    private final Map<String, byte[]> mUploads = new HashMap<>();

    private int mNextUserId = 100;
    private int mNextDeviceId = 1;
    private int mNextNotificationId = 1;
    private int mNextVoucherId = 100;
    private int mNextOrder = 10001;

    Store(File serverDir, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        mFilesDir = new File(serverDir, "files");
        String json = new String(Files.readAllBytes(new File(serverDir, "data.json").toPath()), StandardCharsets.UTF_8);
        mData = new JsonParser().parse(json).getAsJsonObject();

        for (JsonElement e : mData.getAsJsonArray("users")) {
            JsonObject user = copy(e).getAsJsonObject();
            JsonArray userVouchers = (JsonArray) user.remove("vouchers");
            List<JsonObject> list = new ArrayList<>();
            if (userVouchers != null) {
                for (JsonElement v : userVouchers) list.add(v.getAsJsonObject());
            }
            int id = user.get("id").getAsInt();
            users.put(id, user);
            vouchers.put(id, list);
        }
        for (Map.Entry<String, JsonElement> m : mData.getAsJsonObject("modules").entrySet()) {
            JsonObject content = m.getValue().getAsJsonObject();
            for (String key : new String[]{"homedeals", "loyaltydeals"}) {
                if (!content.has(key)) continue;
                for (JsonElement d : content.getAsJsonArray(key)) {
                    stock.put("deal:" + d.getAsJsonObject().get("id").getAsInt(), d.getAsJsonObject().get("stock").getAsInt());
                }
            }
            if (content.has("items")) {
                for (JsonElement item : content.getAsJsonArray("items")) {
                    if (!item.getAsJsonObject().has("variations")) continue;
                    for (String key : new String[]{"variations", "options"}) {
                        for (JsonElement v : item.getAsJsonObject().getAsJsonArray(key)) {
                            stock.put(v.getAsJsonObject().get("uid").getAsString(), v.getAsJsonObject().get("stock").getAsInt());
                        }
                    }
                }
            }
        }
    }

    JsonObject data() {
        return mData;
    }

    File filesDir() {
        return mFilesDir;
    }

    static JsonElement copy(JsonElement e) {
        return new JsonParser().parse(e.toString());
    }

    static String now() {
        synchronized (DATE_TIME) {
            return DATE_TIME.format(new Date());
        }
    }

    static Date parseDate(String s) {
        try {
            synchronized (DATE_TIME) {
                return DATE_TIME.parse(s);
            }
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static int integer(JsonObject o, String key) throws ApiException {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            throw ApiException.badRequest("error_invalid_request", key + " must be a number");
        }
    }

    // ---- tokens, companies, instances, modules ----

    boolean isKnownToken(String token) {
        for (JsonElement c : mData.getAsJsonArray("companies")) {
            if (c.getAsJsonObject().getAsJsonObject("authentication").get("api_token").getAsString().equals(token)) {
                return true;
            }
        }
        return false;
    }

    JsonObject company(int id) throws ApiException {
        for (JsonElement c : mData.getAsJsonArray("companies")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        throw ApiException.notFound("error_company_not_found", "No company " + id);
    }

    /** The company an instance belongs to (the first that lists it). */
    JsonObject companyOf(int instanceId) {
        for (JsonElement c : mData.getAsJsonArray("companies")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("instances")) {
                if (i.getAsInt() == instanceId) return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The instance's Model, as /instance/get replies it. */
    JsonObject instance(int id) throws ApiException {
        JsonElement e = mData.getAsJsonObject("instances").get(String.valueOf(id));
        if (e == null) throw ApiException.notFound("error_instance_not_found", "No instance " + id);
        return e.getAsJsonObject();
    }

    /** The module entry of an instance's module list; instance_id is added to the result. */
    JsonObject module(int id) throws ApiException {
        for (Map.Entry<String, JsonElement> inst : mData.getAsJsonObject("instances").entrySet()) {
            for (JsonElement m : inst.getValue().getAsJsonObject().getAsJsonArray("modules")) {
                if (m.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject module = copy(m).getAsJsonObject();
                    module.addProperty("instance_id", Integer.parseInt(inst.getKey()));
                    return module;
                }
            }
        }
        throw ApiException.notFound("error_module_not_found", "No module " + id);
    }

    /** The module of this id and type, or a 404 the app shows through ApiError. */
    JsonObject module(int id, String type) throws ApiException {
        JsonObject module = module(id);
        if (!type.equals(str(module, "type"))) {
            throw ApiException.notFound("error_module_not_found", "Module " + id + " is no " + type + " module");
        }
        return module;
    }

    /** The stored content of a module (not a copy). */
    JsonObject content(int moduleId) {
        JsonElement e = mData.getAsJsonObject("modules").get(String.valueOf(moduleId));
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    /** The first module of a type in an instance, or null. */
    JsonObject moduleOfType(int instanceId, String type) throws ApiException {
        for (JsonElement m : instance(instanceId).getAsJsonArray("modules")) {
            if (type.equals(str(m.getAsJsonObject(), "type"))) return module(m.getAsJsonObject().get("id").getAsInt());
        }
        return null;
    }

    // ---- users and devices ----

    JsonObject user(int id) throws ApiException {
        JsonObject user = users.get(id);
        if (user == null) throw ApiException.notFound("error_user_not_found", "No user " + id);
        return user;
    }

    JsonObject device(int id) throws ApiException {
        JsonObject device = devices.get(id);
        if (device == null) throw ApiException.notFound("error_device_not_found", "No device " + id);
        return device;
    }

    int nextUserId() {
        return mNextUserId++;
    }

    int nextDeviceId() {
        return mNextDeviceId++;
    }

    int nextNotificationId() {
        return mNextNotificationId++;
    }

    int nextVoucherId() {
        return mNextVoucherId++;
    }

    String nextOrderCode(String prefix) {
        return prefix + (mNextOrder++);
    }

    void putUpload(String name, byte[] bytes) {
        mUploads.put(name, bytes);
    }

    byte[] upload(String name) {
        return mUploads.get(name);
    }

    void addCredits(int userId, int credits) {
        JsonObject user = users.get(userId);
        if (user != null) user.addProperty("credits", user.get("credits").getAsInt() + credits);
    }
}
