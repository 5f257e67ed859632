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
    /** Paths that answer with the given HTTP code and status false, as a failing server would. */
    public final Map<String, Integer> failing = new HashMap<>();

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
        for (String list : new String[]{"timeSlots", "videoTimeSlots"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject slot : list(list)) {
                for (JsonElement day : slot.remove("days").getAsJsonArray()) {
                    JsonObject row = slot.deepCopy();
                    row.add("day", day);
                    rows.add(row);
                }
            }
            db.add(list, rows);
        }
        sms.clear();
        pushes.clear();
        feedback.clear();
        offers.clear();
        images.clear();
        failing.clear();
    }

    // ---------------------------------------------------------------- plumbing

    private volatile long lastAnswer;
    private volatile int answering;

    /** True when no request came in the last given milliseconds, so the app has had its answers. */
    public boolean quietFor(long millis) {
        return answering == 0 && System.nanoTime() - lastAnswer > millis * 1_000_000;
    }

    private void handle(HttpExchange exchange) throws IOException {
        answering++;
        try {
            answer(exchange);
        } finally {
            lastAnswer = System.nanoTime();
            answering--;
        }
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT).replaceAll("/+$", "");
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        byte[] in = read(exchange.getRequestBody());
        try {
            if (failing.containsKey(path)) {
                send(exchange, failing.get(path), "application/json", json(fail("Failed: " + path)));
                return;
            }
            if (path.startsWith("/images/") && images.containsKey(path)) {
                send(exchange, 200, "image/png", images.get(path));
                return;
            }
            if (path.equals("/termsncondition.html")) {
                send(exchange, 200, "text/html", "<html><body><h1>Terms and conditions</h1><p>Use of this app is subject to these terms.</p></body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/sms/user/urlsms.php")) {
                send(exchange, 200, "text/plain", sendSms(q).getBytes(StandardCharsets.UTF_8));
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

    /** Whether a date that is given can be read back (an absent one changes nothing). */
    private static boolean readable(String text) {
        try {
            return text == null || date(text) != null;
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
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
            // main screen
            case "/api/doctorfeedback/sendfeedback": return sendFeedback(b);
            case "/api/faq/loadfaq": return ok(db.get("faqs"));
            // Answers with a JSON object holding versionName, where the real store path serves an
            // HTML page.
            case "/store/apps/details": return new Object[]{200, db.getAsJsonObject("store")};
            case "/fcm/send": return push(b);
            // dashboard and profile
            case "/api/appointment/dashboard": return dashboard(q);
            case "/api/doctorregistration/getdoctordetails": return profile(q);
            case "/api/doctorregistration/doctorprofileupdate": return updateDoctor(b, new String[][]{{"getDoctorName", "doctorName"},
                    {"getDateOfBirth", "dateOfBirth"}, {"getDegreeName", "degreeName"}, {"getContactNo", "contactNo"}, {"getEmail", "email"},
                    {"getAddress", "address"}, {"getCountryId", "countryId"}, {"getStateId", "stateId"}, {"getCityId", "cityId"}, {"getPincode", "pincode"}}, "getDoctorId");
            case "/api/doctorhistory/savedoctorhistory": return !readable(str(b, "StartDate")) ? refused("Start date is not a date.") : updateDoctor(b, new String[][]{{"StartDate", "startDate"},
                    {"WorkingHistory", "workingHistory"}, {"DescriptionAboutDoctor", "aboutDoctor"}}, "DoctorId");
            case "/api/doctorservices/savedoctorservices": return addService(b);
            case "/api/doctorservices/removedoctorservices": return removeService(b);
            case "/api/doctorservices/loaddoctorservices": return ok(doctor(num(q, "doctorid")).get("services"));
            case "/api/doctorimage/savedoctorimage": return saveDoctorImage(b);
            case "/api/doctorbankdetail/savedoctorbankdetail": return saveBankDetail(b);
            case "/api/clinic/saveclinic": return saveClinic(b, null);
            case "/api/clinic/updateclinic": return saveClinic(b, find("clinics", "clinicId", b.get("ClinicId").getAsLong()));
            case "/api/clinic/refreshclinicdetails": return ok(array(filter("clinics", c -> c.get("clinicId").getAsLong() == num(q, "clinicid"), this::clinic)));
            case "/maps/api/geocode/json": return geocode(q);
            // time slots
            case "/api/timeslot/loadtimeslot": return slots("timeSlots", q);
            case "/api/videotimeslot/loadvideotimeslot":
            case "/api/videotimeslot": return slots("videoTimeSlots", q);
            case "/api/timeslot/addtimeslot": return addSlots("timeSlots", body.getAsJsonArray());
            case "/api/videotimeslot/addvideotimeslot": return addSlots("videoTimeSlots", body.getAsJsonArray());
            case "/api/timeslot/updatetimeslot": return updateSlot("timeSlots", b);
            case "/api/videotimeslot/updatevideotimeslot": return updateSlot("videoTimeSlots", b);
            // appointments
            case "/api/appointment/loadappointment": return ok(array(filter("appointments", appointmentQuery(q, true), this::appointmentRow)));
            case "/api/appointment/totalnormalappointment": return count("appointments", appointmentQuery(q, true));
            case "/api/appointment/upadateappointmentstatus": return updateStatus("appointments", "appointmentId", b);
            case "/api/videoappointment/loadvideoappointment": return ok(array(filter("videoAppointments", appointmentQuery(q, false), this::appointmentRow)));
            case "/api/videoappointment/totalvideoappointment": return count("videoAppointments", appointmentQuery(q, false));
            case "/api/videoappointment/upadatevideoappointmentstatus": return updateStatus("videoAppointments", "videoAppointmentId", b);
            // patients and payments
            case "/api/appointment/loadallpatient":
            case "/api/appointment/searchpatient": return patients(q);
            case "/api/userregistration/getuserdetails": return ok(find("patients", "userId", num(q, "userid")));
            case "/api/appointment/allpaymenthistory": return ok(array(filter("appointments", payment(q), this::paymentRow)));
            case "/api/appointment/paymenthistory": return q.containsKey("userid") ? paymentHistory(q) : ok(array(filter("appointments", payment(q), this::paymentRow)));
            case "/api/appointment/paymentdetail": return paymentDetail(q);
            // articles
            case "/api/doctorarticles/loaddoctorarticles": return articles("");
            case "/api/doctorarticles/searchdoctorarticles": return articles(q.getOrDefault("searchcriteria", ""));
            case "/api/doctorarticles/savedoctorarticles": return postArticle(b);
            case "/api/doctorarticles/doctorarticledetail": return articleDetail(q);
            // the video-call service
            case "/call": return call(b);
            default: return null;
        }
    }

    private List<JsonObject> filter(String list, Predicate<JsonObject> test) {
        return filter(list, test, o -> o);
    }

    private List<JsonObject> filter(String list, Predicate<JsonObject> test, java.util.function.Function<JsonObject, JsonObject> row) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(list)) if (test.test(o)) out.add(row.apply(o));
        return out;
    }

    private JsonObject doctor(long id) {
        return find("doctors", "doctorId", id);
    }

    private JsonObject patient(JsonObject appointment) {
        return find("patients", "userId", appointment.get("userId").getAsLong());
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

    /** Keeps the message and answers in plain text, as an SMS gateway does. */
    private String sendSms(Map<String, String> q) {
        JsonObject m = new JsonObject();
        m.addProperty("to", q.get("dest_mobileno"));
        m.addProperty("text", q.get("message"));
        sms.add(m);
        System.out.println("[stub sms] to " + q.get("dest_mobileno") + ": " + q.get("message"));
        return "Message accepted, id " + sms.size();
    }

    private Object[] sendFeedback(JsonObject b) {
        if (find("doctors", "doctorId", b.get("getUserId").getAsLong()) == null) return refused("Doctor not found.");
        feedback.add(b);
        return okMessage("Feedback received.");
    }

    /** Counts the push's recipients this sender knows as devices, and keeps the message. */
    private Object[] push(JsonObject b) {
        // FCM counts success and failure by whether each registration token is valid, but here an
        // id counts as a success only when a seeded or saved patient or doctor has it as deviceId.
        // The Authorization header is never read, where FCM's legacy send refuses a bad server key
        // with 401. The answer holds only success and failure, where FCM's also carries
        // multicast_id, canonical_ids and one results entry per token.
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

    // ---------------------------------------------------------------- dashboard and profile

    private Object[] dashboard(Map<String, String> q) {
        long doctorId = num(q, "doctorid"), clinicId = num(q, "clinicid");
        String today = q.get("todaydate");
        Predicate<JsonObject> ours = a -> a.get("doctorId").getAsLong() == doctorId && a.get("clinicId").getAsLong() == clinicId;
        JsonObject data = new JsonObject();
        data.add("todaysAppointment", array(filter("appointments", a -> ours.test(a) && sameDay(str(a, "appointmentDate"), today)
                && str(a, "appointmentStatus").equals(q.get("appointmentstatus")), a -> {
            JsonObject row = pick(patient(a), "userName", "contactNo", "userImage");
            row.add("appointmentDate", a.get("appointmentDate"));
            return row;
        })));
        data.add("todaysArticles", array(filter("articles", a -> sameDay(str(a, "articleDate"), today),
                a -> pick(a, "title", "description", "articleDate", "articleImage"))));
        List<JsonObject> all = filter("appointments", ours);
        java.util.Set<Long> patients = new java.util.HashSet<>();
        double business = 0;
        for (JsonObject a : all) {
            patients.add(a.get("userId").getAsLong());
            if ("Paid".equals(str(a, "paymentStatus"))) business += a.get("totalFees").getAsDouble();
        }
        data.add("totalAppoints", one("totalAppointment", all.size()));
        data.add("totalPatients", one("totalRegisteredPatient", patients.size()));
        data.add("totalBusiness", one("totalBusiness", business));
        return ok(data);
    }

    private static JsonObject one(String key, Number value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private String name(String list, String key, JsonObject of, String field) {
        JsonObject o = of.get(key).isJsonNull() ? null : find(list, key, of.get(key).getAsLong());
        return o == null ? null : str(o, field);
    }

    private JsonObject clinic(JsonObject c) {
        JsonObject o = pick(c, "clinicId", "clinicName", "clinicContactNo", "clinicAddress", "pincode", "consultingFeeFirstTime",
                "consultingFeeRepeated", "videoConsultingFee", "countryId", "stateId", "cityId");
        o.addProperty("clinicImage", c.has("clinicImage") ? str(c, "clinicImage") : "");
        o.addProperty("country", name("countries", "countryId", c, "country"));
        o.addProperty("state", name("states", "stateId", c, "state"));
        o.addProperty("city", name("cities", "cityId", c, "city"));
        return o;
    }

    private Object[] profile(Map<String, String> q) {
        JsonObject d = doctor(num(q, "doctorid"));
        if (d == null) return refused("Doctor not found.");
        JsonObject data = new JsonObject();
        data.add("details", details(d));
        data.add("doctorImage", one("imageUrl", 0));
        data.getAsJsonObject("doctorImage").addProperty("imageUrl", doctorImage(d) == null ? "" : doctorImage(d));
        data.add("clinic", array(filter("clinics", c -> c.get("doctorId").getAsLong() == d.get("doctorId").getAsLong(), this::clinic)));
        data.add("bankDetail", d.get("bankDetail"));
        data.add("services", d.get("services"));
        return ok(data);
    }

    private Object[] updateDoctor(JsonObject b, String[][] keys, String idKey) {
        JsonObject d = doctor(b.get(idKey).getAsLong());
        if (d == null) return refused("Doctor not found.");
        for (String[] k : keys) if (b.has(k[0])) d.add(k[1], b.get(k[0]));
        return okMessage("Updated.");
    }

    private int nextServiceId() {
        int max = 0;
        for (JsonObject d : list("doctors")) for (JsonElement e : d.getAsJsonArray("services")) max = Math.max(max, e.getAsJsonObject().get("serviceId").getAsInt());
        return max + 1;
    }

    private Object[] addService(JsonObject b) {
        JsonObject d = doctor(b.get("getDoctorId").getAsLong());
        if (d == null) return refused("Doctor not found.");
        JsonObject service = new JsonObject();
        service.addProperty("serviceId", nextServiceId());
        service.add("serviceName", b.get("getServiceName"));
        service.add("serviceFee", b.get("getServiceFee"));
        d.getAsJsonArray("services").add(service);
        return okMessage("Service saved.");
    }

    private Object[] removeService(JsonObject b) {
        long id = b.get("getServiceId").getAsLong();
        for (JsonObject d : list("doctors")) {
            JsonArray services = d.getAsJsonArray("services");
            for (int i = 0; i < services.size(); i++) {
                if (services.get(i).getAsJsonObject().get("serviceId").getAsLong() == id) {
                    services.remove(i);
                    return okMessage("Service removed.");
                }
            }
        }
        return refused("Service not found.");
    }

    private Object[] saveDoctorImage(JsonObject b) {
        JsonObject d = doctor(b.get("DoctorId").getAsLong());
        if (d == null) return refused("Doctor not found.");
        d.addProperty("doctorImage", saveImage("doctor", str(b, "DoctorImage")));
        return okMessage("Image saved.");
    }

    private Object[] saveBankDetail(JsonObject b) {
        JsonObject d = doctor(b.get("getDoctorId").getAsLong());
        if (d == null) return refused("Doctor not found.");
        JsonObject bank = new JsonObject();
        String[][] keys = {{"getBankName", "bankName"}, {"getAccountHolderName", "accountHolderName"}, {"getBranchName", "branchName"},
                {"getAccountNumber", "accountNumber"}, {"getIFSCCode", "ifscCode"}, {"getBranchAddress", "branchAddress"}};
        for (String[] k : keys) bank.add(k[1], b.has(k[0]) ? b.get(k[0]) : JsonNull.INSTANCE);
        d.add("bankDetail", bank);
        return okMessage("Bank detail saved.");
    }

    /** Adds a clinic (clinic null) or updates one; the add answers the new clinic's id. */
    private Object[] saveClinic(JsonObject b, JsonObject clinic) {
        boolean add = clinic == null;
        if (add) {
            if (doctor(b.get("DoctorId").getAsLong()) == null) return refused("Doctor not found.");
            clinic = new JsonObject();
            clinic.addProperty("clinicId", nextId("clinics", "clinicId"));
            clinic.add("doctorId", b.get("DoctorId"));
            clinic.addProperty("pincode", "");
            db.getAsJsonArray("clinics").add(clinic);
        }
        String[][] keys = {{"ClinicName", "clinicName"}, {"ClinicContactNo", "clinicContactNo"}, {"ClinicAddress", "clinicAddress"},
                {"Pincode", "pincode"}, {"ConsultingFeeFirstTime", "consultingFeeFirstTime"}, {"ConsultingFeeRepeated", "consultingFeeRepeated"},
                {"VideoConsultingFee", "videoConsultingFee"}, {"CountryId", "countryId"}, {"StateId", "stateId"}, {"CityId", "cityId"},
                {"Latitude", "latitude"}, {"Longitude", "longitude"}};
        for (String[] k : keys) if (b.has(k[0])) clinic.add(k[1], b.get(k[0]));
        String image = saveImage("clinic", str(b, "ClinicImage"));
        if (image != null) clinic.addProperty("clinicImage", image);
        return add ? ok(one("column1", clinic.get("clinicId").getAsInt())) : okMessage("Clinic updated.");
    }

    private Object[] geocode(Map<String, String> q) {
        String address = q.getOrDefault("address", "").toLowerCase(Locale.ROOT);
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        // Google's geocoder reads any address, needs an API key (without one it answers
        // REQUEST_DENIED) and can give several results with address parts. Here no key is checked,
        // and at most one result comes back: the first listed place whose name appears in the
        // lowercased address, carrying only geometry.location.
        for (JsonObject place : list("places")) {
            if (address.contains(str(place, "name"))) {
                JsonObject location = pick(place, "lat", "lng");
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.add("geometry", geometry);
                results.add(result);
                break;
            }
        }
        answer.add("results", results);
        answer.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return new Object[]{200, answer};
    }

    // ---------------------------------------------------------------- time slots

    /** A day's slots when the query names a day, else the week's slots by day with the highest slot number, or no data when there are none. */
    private Object[] slots(String list, Map<String, String> q) {
        long doctorId = num(q, "doctorid"), clinicId = num(q, "clinicid");
        List<JsonObject> ours = filter(list, o -> o.get("doctorId").getAsLong() == doctorId && o.get("clinicId").getAsLong() == clinicId);
        java.util.function.Function<JsonObject, JsonObject> row = o -> pick(o, "slotNo", "day", "startTime", "endTime", "noOfPatient");
        if (q.containsKey("day")) {
            String day = q.get("day");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : ours) if (str(o, "day").equalsIgnoreCase(day)) out.add(row.apply(o));
            out.sort((x, y) -> Integer.parseInt(str(x, "slotNo")) - Integer.parseInt(str(y, "slotNo")));
            return ok(array(out));
        }
        if (ours.isEmpty()) return ok(JsonNull.INSTANCE);
        JsonObject week = new JsonObject();
        int max = 0;
        for (String day : WEEK) week.add(day, new JsonArray());
        for (JsonObject o : ours) {
            week.getAsJsonArray(str(o, "day").toLowerCase(Locale.ROOT)).add(row.apply(o));
            max = Math.max(max, Integer.parseInt(str(o, "slotNo")));
        }
        week.add("maxSlotNo", one("maxSlotNo", max));
        return ok(week);
    }

    /** Takes the seven [doctor, clinic, day, start, end, capacity, slot number] rows and keeps the days that have times. */
    private Object[] addSlots(String list, JsonArray rows) {
        int added = 0;
        for (JsonElement e : rows) {
            JsonArray r = e.getAsJsonArray();
            if (r.get(3).isJsonNull() || r.get(3).getAsString().isEmpty()) continue;
            JsonObject slot = new JsonObject();
            slot.addProperty("doctorId", r.get(0).getAsInt());
            slot.addProperty("clinicId", r.get(1).getAsInt());
            slot.add("day", r.get(2));
            slot.add("startTime", r.get(3));
            slot.add("endTime", r.get(4));
            slot.addProperty("noOfPatient", Integer.parseInt(r.get(5).getAsString()));
            slot.add("slotNo", r.get(6));
            db.getAsJsonArray(list).add(slot);
            added++;
        }
        return added == 0 ? refused("No day has a time.") : okMessage("Time slots saved.");
    }

    private Object[] updateSlot(String list, JsonObject b) {
        for (JsonObject o : list(list)) {
            if (o.get("doctorId").getAsLong() == b.get("DoctorId").getAsLong() && o.get("clinicId").getAsLong() == b.get("ClinicId").getAsLong()
                    && str(o, "day").equalsIgnoreCase(str(b, "Day")) && str(o, "slotNo").equals(str(b, "SlotNo"))) {
                o.add("startTime", b.get("StartTime"));
                o.add("endTime", b.get("EndTime"));
                o.add("noOfPatient", b.get("NoOfPatient"));
                return okMessage("Time slot updated.");
            }
        }
        return refused("Time slot not found.");
    }

    // ---------------------------------------------------------------- appointments

    private static Predicate<JsonObject> appointmentQuery(Map<String, String> q, boolean byClinic) {
        return a -> a.get("doctorId").getAsLong() == num(q, "doctorid")
                && (!byClinic || a.get("clinicId").getAsLong() == num(q, "clinicid"))
                && sameDay(str(a, "appointmentDate"), q.get("appointmentdate"))
                && (!q.containsKey("appointslotno") || str(a, "appointmentSlotNo").equals(q.get("appointslotno")))
                && (!q.containsKey("appointmentstatus") || str(a, "appointmentStatus").equals(q.get("appointmentstatus")));
    }

    private JsonObject appointmentRow(JsonObject a) {
        JsonObject row = a.deepCopy();
        row.remove("services");
        JsonObject p = patient(a);
        for (String k : new String[]{"userName", "contactNo", "userImage"}) row.add(k, p.has(k) ? p.get(k) : JsonNull.INSTANCE);
        row.add("patientDeviceId", p.get("deviceId"));
        return row;
    }

    private Object[] count(String list, Predicate<JsonObject> test) {
        return ok(one("totalAppointment", filter(list, test).size()));
    }

    private Object[] updateStatus(String list, String idKey, JsonObject b) {
        JsonObject a = find(list, idKey, b.get("AppointmentId").getAsLong());
        if (a == null) return refused("Appointment not found.");
        a.add("appointmentStatus", b.get("AppointmentStatus"));
        a.add("paymentStatus", b.get("PaymentStatus"));
        return okMessage("Status updated.");
    }

    // ---------------------------------------------------------------- patients and payments

    private Object[] patients(Map<String, String> q) {
        String search = q.getOrDefault("searchcriteria", "").toLowerCase(Locale.ROOT);
        Map<Long, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject a : filter("appointments", payment(q))) {
            JsonObject p = patient(a);
            if (str(p, "userName").toLowerCase(Locale.ROOT).contains(search)) out.put(p.get("userId").getAsLong(), pick(p, "userId", "userName", "contactNo", "userImage"));
        }
        return ok(array(new ArrayList<>(out.values())));
    }

    /** A doctor's clinic appointments with the status asked, and the patient's name holding the search text. */
    private Predicate<JsonObject> payment(Map<String, String> q) {
        String search = q.getOrDefault("searchcriteria", "").toLowerCase(Locale.ROOT);
        return a -> a.get("doctorId").getAsLong() == num(q, "doctorid") && a.get("clinicId").getAsLong() == num(q, "clinicid")
                && str(a, "appointmentStatus").equals(q.get("appointmentstatus"))
                && str(patient(a), "userName").toLowerCase(Locale.ROOT).contains(search);
    }

    private JsonObject paymentRow(JsonObject a) {
        JsonObject row = pick(a, "appointmentId", "paymentStatus", "totalFees");
        JsonObject p = patient(a);
        for (String k : new String[]{"userName", "contactNo", "userImage"}) row.add(k, p.has(k) ? p.get(k) : JsonNull.INSTANCE);
        return row;
    }

    private Object[] paymentHistory(Map<String, String> q) {
        List<JsonObject> paid = filter("appointments", a -> a.get("userId").getAsLong() == num(q, "userid") && "Paid".equals(str(a, "paymentStatus")), a -> {
            JsonObject row = pick(a, "appointmentDate", "paymentMode", "totalFees");
            row.add("doctorName", doctor(a.get("doctorId").getAsLong()).get("doctorName"));
            return row;
        });
        return paid.isEmpty() ? refused("No payment found.") : ok(array(paid));
    }

    private Object[] paymentDetail(Map<String, String> q) {
        JsonObject a = find("appointments", "appointmentId", num(q, "appointmentid"));
        if (a == null) return refused("Payment not found.");
        JsonObject row = paymentRow(a);
        row.add("appointmentDate", a.get("appointmentDate"));
        row.add("paymentMode", a.get("paymentMode"));
        row.add("clinicName", find("clinics", "clinicId", a.get("clinicId").getAsLong()).get("clinicName"));
        List<String> services = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("services")) services.add(e.getAsString());
        row.addProperty("services", String.join(", ", services));
        return ok(row);
    }

    // ---------------------------------------------------------------- articles

    private Object[] articles(String search) {
        String text = search.toLowerCase(Locale.ROOT);
        List<JsonObject> out = filter("articles", a -> (str(a, "title") + " " + str(a, "description")).toLowerCase(Locale.ROOT).contains(text), a -> {
            JsonObject row = pick(a, "articleId", "title", "description");
            row.addProperty("image", a.has("articleImage") ? str(a, "articleImage") : "");
            row.add("doctorName", doctor(a.get("doctorId").getAsLong()).get("doctorName"));
            return row;
        });
        java.util.Collections.reverse(out);
        return ok(array(out));
    }

    private Object[] postArticle(JsonObject b) {
        if (doctor(b.get("getDoctorId").getAsLong()) == null) return refused("Doctor not found.");
        JsonObject a = new JsonObject();
        a.addProperty("articleId", nextId("articles", "articleId"));
        a.add("doctorId", b.get("getDoctorId"));
        a.add("title", b.get("getTitle"));
        a.add("subTitle", b.get("getSubTitle"));
        a.add("description", b.get("getDescription"));
        a.addProperty("articleDate", date(str(b, "getArticleDate")).format(DAY));
        a.addProperty("articleImage", saveImage("article", str(b, "getImage")));
        db.getAsJsonArray("articles").add(a);
        return okMessage("Article posted.");
    }

    private Object[] articleDetail(Map<String, String> q) {
        JsonObject a = find("articles", "articleId", num(q, "articleid"));
        if (a == null) return refused("Article not found.");
        JsonObject d = doctor(a.get("doctorId").getAsLong());
        JsonObject data = new JsonObject();
        data.add("articleDetails", pick(a, "title", "description", "articleDate", "articleImage"));
        JsonObject author = pick(d, "doctorName", "degreeName");
        author.addProperty("doctorType", doctorTypeName(d));
        author.addProperty("doctorImage", doctorImage(d) == null ? "" : doctorImage(d));
        data.add("doctorDetails", author);
        return ok(data);
    }

    // ---------------------------------------------------------------- the video-call service

    /**
     * Checks the call's signed token, relays the offer to the device that the call's push went to,
     * and answers with that device's SDP answer, built from the offer's codecs.
     */
    private Object[] call(JsonObject b) {
        String code = str(b, "callCode"), token = str(b, "token");
        if (token == null || !sign(token).equals(str(b, "signature")) || !token.contains(":" + code + ":")) {
            return new Object[]{403, fail("Invalid signature.")};
        }
        String device = null;
        for (JsonObject p : pushes) {
            JsonObject data = p.getAsJsonObject("data");
            if (data != null && code.equals(str(data, "roomName"))) device = p.getAsJsonArray("registration_ids").get(0).getAsString();
        }
        String to = device;
        if (to == null || filter("patients", p -> to.equals(str(p, "deviceId"))).isEmpty()) {
            return new Object[]{404, fail("No patient device was invited to " + code + ".")};
        }
        offers.add(b);
        StringBuilder answer = new StringBuilder("v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (String line : str(b, "sdp").split("\r\n")) {
            if (line.startsWith("m=") || line.startsWith("a=rtpmap:")) answer.append(line).append("\r\n");
        }
        JsonObject o = new JsonObject();
        o.addProperty("device", to);
        o.addProperty("sdp", answer.toString());
        return new Object[]{200, o};
    }
}
