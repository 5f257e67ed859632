// Stand-in server for every outside address the app names (none of them exists here): the REST backend
// (/api/...), the geocoder, the SMS gateway, the push sender, the token signer and call server of the
// video-call service, the terms page and the app store's version answer. It keeps an in-memory store
// seeded from stubs/seed.json and does the work each endpoint stands for.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("M-d-yyyy");
    private static final String[] WEEK = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
    private static StubServer shared;

    private final HttpServer server;
    private final String seedPath;
    private final byte[] signerKey = ("signer-" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
    public JsonObject db;
    public final List<JsonObject> sms = new ArrayList<>();
    public final List<JsonObject> pushes = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> offers = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();

    /** The server of this JVM, started on a free port on first use; app.host points the app at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(System.getProperty("stub.seed", "stubs/seed.json"), 0);
            System.setProperty("app.host", shared.url());
        }
        return shared;
    }

    public StubServer(String seedPath, int port) throws IOException {
        this.seedPath = seedPath;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 1 ? args[1] : "stubs/seed.json", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on " + stub.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Drops every change and reloads the seed data, dates counted from today. */
    public synchronized void reset() throws IOException {
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String list : new String[]{"appointments", "videoAppointments", "articles"}) {
            for (JsonObject o : list(list)) {
                LocalDate date = LocalDate.now().plusDays(o.remove("dayOffset").getAsInt());
                o.addProperty(list.equals("articles") ? "articleDate" : "appointmentDate", date.format(DAY));
            }
        }
        sms.clear();
        pushes.clear();
        feedback.clear();
        offers.clear();
        images.clear();
    }

    // ---------------------------------------------------------------- plumbing

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT).replaceAll("/+$", "");
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        byte[] in = read(exchange.getRequestBody());
        try {
            if (path.startsWith("/images/") && images.containsKey(path)) {
                send(exchange, 200, "image/png", images.get(path));
                return;
            }
            if (path.equals("/termsncondition.html")) {
                send(exchange, 200, "text/html", "<html><body><h1>Terms and conditions</h1><p>Use of this app is subject to these terms.</p></body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/signer")) {
                send(exchange, 200, "text/plain", sign(new String(in, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement body = in.length == 0 ? JsonNull.INSTANCE : new JsonParser().parse(new String(in, StandardCharsets.UTF_8));
            Object[] answer = route(path, q, body);
            if (answer == null) {
                send(exchange, 404, "application/json", json(fail("Not found: " + path)));
            } else {
                send(exchange, (Integer) answer[0], "application/json", json((JsonElement) answer[1]));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 400, "application/json", json(fail("Bad request: " + e)));
        }
    }

    private static byte[] json(JsonElement e) {
        return new Gson().toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").toLowerCase(Locale.ROOT);
                q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static Object[] ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", "Success");
        o.add("data", data);
        return new Object[]{200, o};
    }

    private static Object[] okMessage(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        return new Object[]{200, o};
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    private static Object[] refused(String message) {
        return new Object[]{200, fail(message)};
    }

    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String list, String key, long id) {
        for (JsonObject o : list(list)) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == id) return o;
        }
        return null;
    }

    private int nextId(String list, String key) {
        int max = 0;
        for (JsonObject o : list(list)) max = Math.max(max, o.get(key).getAsInt());
        return max + 1;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static long num(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v.trim());
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static LocalDate date(String text) {
        return LocalDate.parse(text.trim(), DAY);
    }

    private static boolean sameDay(String a, String b) {
        return a != null && b != null && date(a).equals(date(b));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k) : JsonNull.INSTANCE);
        return o;
    }

    public void setStoreVersion(String versionName) {
        db.getAsJsonObject("store").addProperty("versionName", versionName);
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signerKey, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String saveImage(String name, String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        String path = "/images/" + name.toLowerCase(Locale.ROOT) + "-" + images.size() + ".png";
        images.put(path, Base64.getDecoder().decode(base64));
        return url() + path;
    }

    // ---------------------------------------------------------------- routes

    private Object[] route(String path, Map<String, String> q, JsonElement body) {
        JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (path) {
            // login, registration, password
            case "/api/doctorregistration/login": return login(q);
            case "/api/doctorregistration/setdeviceid": return setDeviceId(b);
            case "/api/doctorregistration/forgotpassword": return forgotPassword(q);
            case "/api/doctorregistration/changepassword": return changePassword(b);
            case "/api/doctorregistration/doctorregistration": return register(b);
            case "/api/doctortype/loaddoctortype": return ok(db.get("doctorTypes"));
            case "/api/country/loadcountry": return ok(db.get("countries"));
            case "/api/state/loadstate": return ok(array(filter("states", o -> o.get("countryId").getAsLong() == num(q, "countryid"))));
            case "/api/city/loadcity": return ok(array(filter("cities", o -> o.get("stateId").getAsLong() == num(q, "stateid"))));
            case "/sms/user/urlsms.php": return sendSms(q);
            // main screen
            case "/api/doctorfeedback/sendfeedback": return sendFeedback(b);
            case "/api/faq/loadfaq": return ok(db.get("faqs"));
            case "/store/apps/details": return new Object[]{200, db.getAsJsonObject("store")};
            case "/fcm/send": return push(b);
            default: return null;
        }
    }

    private List<JsonObject> filter(String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(list)) if (test.test(o)) out.add(o);
        return out;
    }

    private String doctorTypeName(JsonObject doctor) {
        JsonObject type = find("doctorTypes", "doctorTypeId", doctor.get("doctorTypeId").getAsLong());
        return type == null ? null : str(type, "doctorType");
    }

    private String doctorImage(JsonObject doctor) {
        return str(doctor, "doctorImage");
    }

    /** A doctor as login and the profile's "details" answer it. */
    private JsonObject details(JsonObject d) {
        JsonObject o = pick(d, "doctorId", "doctorName", "degreeName", "dateOfBirth", "contactNo", "email", "address", "pincode",
                "countryId", "stateId", "cityId", "workingHistory", "aboutDoctor");
        o.addProperty("doctorType", doctorTypeName(d));
        o.addProperty("doctorImage", doctorImage(d));
        String start = str(d, "startDate");
        o.addProperty("calculateExperience", start == null ? 0 : Period.between(date(start), LocalDate.now()).getYears());
        return o;
    }

    private Object[] login(Map<String, String> q) {
        for (JsonObject d : list("doctors")) {
            if (d.get("contactNo").getAsString().equals(q.get("contactno"))) {
                return d.get("password").getAsString().equals(q.get("password")) ? ok(details(d)) : refused("Invalid password.");
            }
        }
        return refused("Mobile number is not registered.");
    }

    private Object[] setDeviceId(JsonObject b) {
        JsonObject d = find("doctors", "doctorId", b.get("getDoctorId").getAsLong());
        if (d == null) return refused("Doctor not found.");
        d.add("deviceId", b.get("getDeviceId"));
        return okMessage("Device id saved.");
    }

    private Object[] forgotPassword(Map<String, String> q) {
        for (JsonObject d : list("doctors")) {
            if (d.get("contactNo").getAsString().equals(q.get("contactno"))) return ok(pick(d, "doctorId"));
        }
        return refused("User not found.");
    }

    private Object[] changePassword(JsonObject b) {
        JsonObject d = find("doctors", "doctorId", b.get("getDoctorId").getAsLong());
        if (d == null) return refused("User not found.");
        d.add("password", b.get("getPassword"));
        return okMessage("Password changed.");
    }

    private Object[] register(JsonObject b) {
        String phone = str(b, "getContactNo");
        if (!filter("doctors", o -> o.get("contactNo").getAsString().equals(phone)).isEmpty()) {
            return refused("Contact number is already registered.");
        }
        JsonObject d = new JsonObject();
        d.addProperty("doctorId", nextId("doctors", "doctorId"));
        String[][] keys = {{"getDoctorName", "doctorName"}, {"getContactNo", "contactNo"}, {"getPassword", "password"}, {"getEmail", "email"},
                {"getDateOfBirth", "dateOfBirth"}, {"getGender", "gender"}, {"getAddress", "address"}, {"getPincode", "pincode"},
                {"getDoctorTypeId", "doctorTypeId"}, {"getCountryId", "countryId"}, {"getStateId", "stateId"}, {"getCityId", "cityId"},
                {"getRegistrationNumber", "registrationNumber"}, {"getAdharcard", "adharcard"}, {"getPancard", "pancard"},
                {"getServiceStartDate", "startDate"}};
        for (String[] k : keys) d.add(k[1], b.has(k[0]) ? b.get(k[0]) : JsonNull.INSTANCE);
        d.addProperty("degreeName", "");
        d.add("bankDetail", JsonNull.INSTANCE);
        d.add("services", new JsonArray());
        db.getAsJsonArray("doctors").add(d);
        return okMessage("Registration successful.");
    }

    private Object[] sendSms(Map<String, String> q) {
        JsonObject m = new JsonObject();
        m.addProperty("to", q.get("dest_mobileno"));
        m.addProperty("text", q.get("message"));
        sms.add(m);
        System.out.println("[stub sms] to " + q.get("dest_mobileno") + ": " + q.get("message"));
        JsonObject o = new JsonObject();
        o.addProperty("messageId", sms.size());
        return new Object[]{200, o};
    }

    private Object[] sendFeedback(JsonObject b) {
        if (find("doctors", "doctorId", b.get("getUserId").getAsLong()) == null) return refused("Doctor not found.");
        feedback.add(b);
        return okMessage("Feedback received.");
    }

    /** Counts the push's recipients this sender knows as devices, and keeps the message. */
    private Object[] push(JsonObject b) {
        int success = 0, failure = 0;
        for (JsonElement to : b.getAsJsonArray("registration_ids")) {
            String id = to.isJsonNull() ? null : to.getAsString();
            boolean known = id != null && !filter("patients", p -> id.equals(str(p, "deviceId"))).isEmpty()
                    || id != null && !filter("doctors", p -> id.equals(str(p, "deviceId"))).isEmpty();
            if (known) success++; else failure++;
        }
        pushes.add(b);
        System.out.println("[stub push] " + b);
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("failure", failure);
        return new Object[]{200, o};
    }
}
