package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the stand-in backend server: start-up (company, instance, dictionary, icons, demo
 * login), accounts, devices, feedback, notifications, instance settings, app logs and files.
 */
final class AppRoutes {

    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Store mStore;
    private final Random mRandom = new Random();
    private int mUploads;

    AppRoutes(Store store) {
        mStore = store;
    }

    void register(StubServer s) {
        s.get("/company/get/(\\d+)", r -> company(r.intArg(0)));
        s.get("/company/get/(\\d+)/(-?\\d+)", r -> company(r.intArg(0)));
        s.get("/instance/get/(-?\\d+)", r -> Store.copy(mStore.instance(r.intArg(0))));
        s.get("/utilities/dictionary/getapp/([^/]+)/([^/]+)", r -> dictionary(r.arg(0), r.arg(1)));
        s.get("/utilities/icons/get", r -> icons());
        s.post("/demo/login", r -> demoLogin(r.body()));
        s.get("/instances/fields/get/(-?\\d+)", r -> Store.wrap("instancefields", instanceFields(r.intArg(0))));
        s.get("/instances/settings/get/(-?\\d+)", r -> instanceSettings(r.intArg(0)));
        s.get("/user/get/(-?\\d+)", r -> userRoot(mStore.user(r.intArg(0))));
        s.post("/user/save", r -> userRoot(saveUser(r.body(), null)));
        s.post("/user/edit/(-?\\d+)", r -> userRoot(saveUser(r.body(), mStore.user(r.intArg(0)))));
        s.post("/user/connectdevice/(-?\\d+)", r -> connectDevice(r.intArg(0), r.body()));
        s.post("/user/resend/?", r -> resendClientcode(r.body()));
        s.post("/user/savefeedback", r -> saveFeedback(r.body()));
        s.post("/user/savedevice", r -> saveDevice(r.body()));
        s.post("/user/editdevice/(-?\\d+)", r -> editDevice(mStore.device(r.intArg(0)), r.body()));
        s.get("/notifications/device/get/(-?\\d+)", r -> notifications(r.intArg(0)));
        s.post("/notifications/device/edit/(-?\\d+)", r -> editNotification(r.intArg(0), r.body()));
        s.get("/notifications/device/delete/(-?\\d+)", r -> deleteNotification(r.intArg(0)));
        s.post("/log/saveapplog", r -> saveLog(r.body()));
        // Not called by the app: lets a test or a person see the logs the app has sent.
        s.get("/log/getapplogs", r -> Store.wrap("logs", logs()));
        s.get("/files/(.+)", r -> StubServer.file(mStore, r.arg(0)));
    }

    // ---- start-up ----

    private JsonObject company(int id) throws ApiException {
        JsonObject company = mStore.company(id);
        JsonArray instances = new JsonArray();
        for (JsonElement i : company.getAsJsonArray("instances")) {
            JsonObject inst = mStore.instance(i.getAsInt()).getAsJsonObject("instance");
            JsonObject entry = new JsonObject();
            entry.addProperty("id", inst.get("id").getAsInt());
            entry.addProperty("name", inst.get("name").getAsString());
            instances.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("authentication", Store.copy(company.get("authentication")));
        reply.add("instances", instances);
        return reply;
    }

    /**
     * The casual English texts, overlaid with the locale's language ("de_DE" gives "de") and,
     * for the formal style, with the formal texts of that language.
     */
    private JsonObject dictionary(String locale, String style) throws ApiException {
        JsonObject all = mStore.data().getAsJsonObject("dictionary");
        if (!all.has(style)) {
            throw ApiException.badRequest("error_invalid_request", "Style must be casual or formal, not " + style);
        }
        String language = locale.split("[_-]")[0].toLowerCase();
        JsonObject texts = Store.copy(all.getAsJsonObject("casual").get("en")).getAsJsonObject();
        overlay(texts, all.getAsJsonObject("casual").getAsJsonObject(language));
        if (style.equals("formal")) overlay(texts, all.getAsJsonObject("formal").getAsJsonObject(language));
        return Store.wrap("dictionary", texts);
    }

    private static void overlay(JsonObject target, JsonObject texts) {
        if (texts == null) return;
        for (Map.Entry<String, JsonElement> e : texts.entrySet()) target.add(e.getKey(), e.getValue());
    }

    /** Icons keyed "1", "2", ... as IconWrapper reads them. */
    private JsonObject icons() {
        JsonObject icons = new JsonObject();
        int key = 1;
        for (JsonElement icon : mStore.data().getAsJsonArray("icons")) {
            icons.add(String.valueOf(key++), Store.copy(icon));
        }
        return Store.wrap("icons", icons);
    }

    private JsonObject demoLogin(JsonObject body) throws ApiException {
        String username = Store.str(body, "username");
        String password = Store.str(body, "password");
        if (username.isEmpty() || password.isEmpty()) {
            throw ApiException.badRequest("demo_alert_intro_missing_code_title", "Username and password are required");
        }
        for (JsonElement e : mStore.data().getAsJsonArray("demo_accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("username").getAsString().equalsIgnoreCase(username)
                    && account.get("password").getAsString().equals(password)) {
                JsonObject preview = new JsonObject();
                preview.addProperty("id", 1);
                preview.add("demo_code", account.get("demo_code"));
                preview.add("company_id", account.get("company_id"));
                preview.add("instance_id", account.get("instance_id"));
                return Store.wrap("preview", preview);
            }
        }
        throw new ApiException(401, "demo_alert_intro_incorrect_code_title", "Unknown demo code or wrong password");
    }

    private JsonArray instanceFields(int instanceId) throws ApiException {
        mStore.instance(instanceId);
        JsonElement fields = mStore.data().getAsJsonObject("instance_fields").get(String.valueOf(instanceId));
        return fields == null ? new JsonArray() : Store.copy(fields).getAsJsonArray();
    }

    private JsonObject instanceSettings(int instanceId) throws ApiException {
        mStore.instance(instanceId);
        return Store.wrap("settings", Store.copy(mStore.data().getAsJsonObject("instance_settings").get(String.valueOf(instanceId))));
    }

    // ---- accounts ----

    /** {user, vouchers} as the app's UserRootModel reads it. */
    private JsonObject userRoot(JsonObject user) throws ApiException {
        JsonArray list = new JsonArray();
        for (JsonObject v : mStore.vouchers.get(user.get("id").getAsInt())) {
            JsonObject deal = ModuleRoutes.dealById(mStore, v.get("deal_id").getAsInt());
            JsonObject voucher = new JsonObject();
            voucher.add("id", v.get("id"));
            voucher.add("code", v.get("code"));
            voucher.add("created", v.get("created"));
            voucher.add("deal", deal);
            Date expiration = deal == null ? null : Store.parseDate(Store.str(deal, "expiration"));
            voucher.addProperty("active", v.get("active").getAsBoolean()
                    && (expiration == null || expiration.after(new Date())));
            list.add(voucher);
        }
        JsonObject reply = new JsonObject();
        reply.add("user", Store.copy(user));
        reply.add("vouchers", list);
        return reply;
    }

    /**
     * Registers a user (existing == null) or edits one, after the checks the registration form's
     * fields ask for. Returns the stored user.
     */
    private JsonObject saveUser(JsonObject body, JsonObject existing) throws ApiException {
        int instanceId = Store.integer(body, "instance_id");
        if (instanceId == 0 && existing != null) instanceId = existing.get("instance_id").getAsInt();
        mStore.instance(instanceId);

        String firstname = Store.str(body, "firstname");
        String lastname = Store.str(body, "lastname");
        String email = Store.str(body, "email");
        if (firstname.isEmpty() || lastname.isEmpty() || email.isEmpty()) {
            throw ApiException.badRequest("general_form_alert_missing_fields_text", "firstname, lastname and email are required");
        }
        if (!email.matches(EMAIL)) throw ApiException.badRequest("error_email_invalid", "Not an e-mail address: " + email);
        for (JsonObject other : mStore.users.values()) {
            if (other != existing && other.get("instance_id").getAsInt() == instanceId
                    && other.get("email").getAsString().equalsIgnoreCase(email)) {
                throw ApiException.badRequest("error_email_taken", email + " is already registered");
            }
        }
        JsonArray userfields = checkUserFields(instanceId, body.get("userfields"));
        byte[] photo = body.has("filebin") && body.get("filebin").isJsonObject()
                ? imageData(body.getAsJsonObject("filebin")) : null;

        JsonObject user = existing != null ? existing : new JsonObject();
        if (existing == null) {
            int id = mStore.nextUserId();
            user.addProperty("id", id);
            user.addProperty("clientcode", clientcode());
            user.addProperty("credits", 0);
            user.add("image", Store.wrap("thumb", new JsonPrimitive(mStore.baseUrl + "files/avatar.png")));
            mStore.users.put(id, user);
            mStore.vouchers.put(id, new ArrayList<JsonObject>());
        }
        int id = user.get("id").getAsInt();
        user.addProperty("instance_id", instanceId);
        user.addProperty("firstname", firstname);
        user.addProperty("lastname", lastname);
        user.addProperty("email", email);
        user.add("userfields", userfields);
        if (photo != null) {
            String name = "users/" + id + "-" + (++mUploads) + ".jpg";
            mStore.putUpload(name, photo);
            user.add("image", Store.wrap("thumb", new JsonPrimitive(mStore.baseUrl + "files/" + name)));
        }
        int deviceId = Store.integer(body, "device_id");
        if (deviceId > 0 && mStore.devices.containsKey(deviceId)) {
            mStore.devices.get(deviceId).addProperty("user_id", id);
        }
        return user;
    }

    /** Checks each value against its instance field and that every required field has one. */
    private JsonArray checkUserFields(int instanceId, JsonElement given) throws ApiException {
        JsonArray fields = instanceFields(instanceId);
        JsonArray result = new JsonArray();
        List<Integer> filled = new ArrayList<>();
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject value = e.getAsJsonObject();
                int fieldId = Store.integer(value, "instancefield_id");
                JsonObject field = null;
                for (JsonElement f : fields) {
                    if (f.getAsJsonObject().get("id").getAsInt() == fieldId) field = f.getAsJsonObject();
                }
                if (field == null) throw ApiException.badRequest("error_field_invalid", "No instance field " + fieldId);
                String text = Store.str(value, "value");
                if (text.isEmpty()) continue;
                checkValue(field, text);
                JsonObject stored = new JsonObject();
                stored.addProperty("instancefield_id", fieldId);
                stored.add("fieldtype_id", field.get("fieldtype_id"));
                stored.addProperty("value", text);
                stored.add("icon_id", field.get("icon_id"));
                result.add(stored);
                filled.add(fieldId);
            }
        }
        for (JsonElement f : fields) {
            JsonObject field = f.getAsJsonObject();
            if (field.get("required").getAsBoolean() && !filled.contains(field.get("id").getAsInt())) {
                throw ApiException.badRequest("general_form_alert_missing_fields_text",
                        "Required field missing: " + Store.str(field, "label"));
            }
        }
        return result;
    }

    private static void checkValue(JsonObject field, String value) throws ApiException {
        JsonObject type = field.getAsJsonObject("fieldtype");
        String label = Store.str(field, "label");
        boolean ok;
        switch (Store.str(type, "type").toUpperCase()) {
            case "INT":
                ok = value.matches("-?\\d+");
                break;
            case "FLOAT":
            case "CURRENCY":
                ok = value.matches("-?\\d+([.,]\\d+)?");
                break;
            case "BOOLEAN":
                ok = value.matches("(?i)true|false|1|0");
                break;
            case "EMAIL":
                ok = value.matches(EMAIL);
                break;
            case "ZIPCODE":
                ok = value.matches("[0-9A-Za-z -]{3,10}");
                break;
            case "DATETIME":
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                format.setLenient(false);
                try {
                    format.parse(value);
                    ok = value.matches("\\d{2}/\\d{2}/\\d{4}");
                } catch (ParseException e) {
                    ok = false;
                }
                if (!ok) throw ApiException.badRequest("user_incorrect_date_format_toast", label + " must be dd/mm/yyyy");
                break;
            case "ENUM":
                ok = false;
                JsonElement custom = field.get("customdata");
                if (custom != null && custom.isJsonArray()) {
                    for (JsonElement c : custom.getAsJsonArray()) ok |= c.getAsString().equals(value);
                } else if (type.has("options")) {
                    for (JsonElement o : type.getAsJsonArray("options")) {
                        ok |= o.getAsJsonObject().get("value").getAsString().equals(value);
                    }
                }
                break;
            default:
                ok = true;
        }
        if (!ok) throw ApiException.badRequest("error_field_invalid", label + " does not accept " + value);
    }

    /**
     * The photo of a registration: filebin holds a file name and the Base64 image; the key
     * names are not fixed, so the name is the string ending in an image extension and the data
     * the other string.
     */
    private static byte[] imageData(JsonObject filebin) throws ApiException {
        for (Map.Entry<String, JsonElement> e : filebin.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            String value = e.getValue().getAsString();
            if (value.matches("(?i)[^/\\s]{1,200}\\.(jpe?g|png)")) continue;
            try {
                byte[] bytes = Base64.getMimeDecoder().decode(value);
                if (bytes.length > 0) return bytes;
            } catch (IllegalArgumentException ignored) {
                // not the data
            }
        }
        throw ApiException.badRequest("error_invalid_request", "filebin holds no Base64 image");
    }

    private String clientcode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(CODE_CHARS.charAt(mRandom.nextInt(CODE_CHARS.length())));
        return code.toString();
    }

    /** Recovers an account on a device: the e-mail and client code must match one user. */
    private JsonObject connectDevice(int deviceId, JsonObject body) throws ApiException {
        JsonObject device = mStore.device(deviceId);
        String email = Store.str(body, "email");
        String clientcode = Store.str(body, "clientcode");
        if (email.isEmpty() || clientcode.isEmpty()) {
            throw ApiException.badRequest("clientcard_alert_inputmissing_text", "email and clientcode are required");
        }
        for (JsonObject user : mStore.users.values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(email)
                    && user.get("clientcode").getAsString().equalsIgnoreCase(clientcode)) {
                device.addProperty("user_id", user.get("id").getAsInt());
                return userRoot(user);
            }
        }
        throw ApiException.notFound("error_account_not_found", "No account for " + email + " with that client code");
    }

    /** "Sends" the client code: the mail is kept in the server's outbox. */
    private JsonObject resendClientcode(JsonObject body) throws ApiException {
        String email = Store.str(body, "email");
        int instanceId = Store.integer(body, "instance_id");
        if (!email.matches(EMAIL)) throw ApiException.badRequest("error_email_invalid", "Not an e-mail address: " + email);
        for (JsonObject user : mStore.users.values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(email)
                    && (instanceId == 0 || user.get("instance_id").getAsInt() == instanceId)) {
                JsonObject mail = new JsonObject();
                mail.addProperty("to", email);
                mail.addProperty("text", "Your client code is " + user.get("clientcode").getAsString());
                mail.addProperty("sent", Store.now());
                mStore.sentMails.add(mail);
                JsonObject reply = new JsonObject();
                reply.addProperty("message", "The client code has been sent to " + email);
                return reply;
            }
        }
        throw ApiException.notFound("error_email_unknown", "No account uses " + email);
    }

    private JsonObject saveFeedback(JsonObject body) throws ApiException {
        String message = Store.str(body, "message");
        if (message.isEmpty()) throw ApiException.badRequest("settings_feedback_alert_empty_text", "message is empty");
        mStore.instance(Store.integer(body, "instance_id"));
        mStore.device(Store.integer(body, "device_id"));
        JsonObject feedback = Store.copy(body).getAsJsonObject();
        feedback.addProperty("id", mStore.feedback.size() + 1);
        feedback.addProperty("created", Store.now());
        mStore.feedback.add(feedback);
        return Store.wrap("feedback", feedback);
    }

    // ---- devices and notifications ----

    private JsonObject saveDevice(JsonObject body) throws ApiException {
        int instanceId = Store.integer(body, "instance_id");
        mStore.instance(instanceId);
        JsonObject device = Store.copy(body).getAsJsonObject();
        int id = mStore.nextDeviceId();
        device.addProperty("id", id);
        mStore.devices.put(id, device);

        JsonElement templates = mStore.data().getAsJsonObject("notifications").get(String.valueOf(instanceId));
        if (templates != null) {
            for (JsonElement t : templates.getAsJsonArray()) {
                JsonObject n = new JsonObject();
                int nid = mStore.nextNotificationId();
                n.addProperty("id", nid);
                n.addProperty("device_id", id);
                n.addProperty("read", false);
                n.addProperty("removed", false);
                n.add("created", t.getAsJsonObject().get("created"));
                n.add("message", t.getAsJsonObject().get("message"));
                mStore.notifications.put(nid, n);
            }
        }
        JsonObject reply = Store.wrap("device", Store.copy(device));
        JsonObject company = mStore.companyOf(instanceId);
        if (company != null) reply.add("authentication", Store.copy(company.get("authentication")));
        return reply;
    }

    private JsonObject editDevice(JsonObject device, JsonObject body) throws ApiException {
        if (body.has("instance_id")) mStore.instance(Store.integer(body, "instance_id"));
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id")) device.add(e.getKey(), e.getValue());
        }
        return Store.wrap("device", Store.copy(device));
    }

    /** The device's notifications that are not deleted, newest first. */
    private JsonObject notifications(int deviceId) throws ApiException {
        mStore.device(deviceId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : mStore.notifications.values()) {
            if (n.get("device_id").getAsInt() == deviceId && !n.get("removed").getAsBoolean()) list.add(n);
        }
        list.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        JsonArray array = new JsonArray();
        for (JsonObject n : list) array.add(Store.copy(n));
        return Store.wrap("notifications", array);
    }

    private JsonObject notification(int id) throws ApiException {
        JsonObject n = mStore.notifications.get(id);
        if (n == null || n.get("removed").getAsBoolean()) {
            throw ApiException.notFound("error_notification_not_found", "No notification " + id);
        }
        return n;
    }

    private JsonObject editNotification(int id, JsonObject body) throws ApiException {
        JsonObject n = notification(id);
        if (body.has("read")) n.addProperty("read", body.get("read").getAsBoolean());
        return Store.wrap("notification", Store.copy(n));
    }

    private JsonObject deleteNotification(int id) throws ApiException {
        JsonObject n = notification(id);
        n.addProperty("removed", true);
        JsonObject reply = Store.wrap("notification", Store.copy(n));
        reply.addProperty("success", true);
        return reply;
    }

    private JsonArray logs() {
        JsonArray array = new JsonArray();
        for (JsonObject log : mStore.logs) array.add(Store.copy(log));
        return array;
    }

    private JsonObject saveLog(JsonObject body) {
        JsonObject log = Store.copy(body).getAsJsonObject();
        log.addProperty("id", mStore.logs.size() + 1);
        log.addProperty("received", Store.now());
        mStore.logs.add(log);
        return Store.wrap("log", log);
    }
}
