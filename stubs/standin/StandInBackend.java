/*
 * Serves many endpoints over HTTP on the loopback address from one JSON tree kept in memory. Each
 * request is first read fully, then routed while holding the lock on `store`. That lock also
 * guards the code, session and media maps and the `seq` id counter. Dispatch takes the first
 * registered route whose path pattern and method both match. It answers 405 when only the path
 * matched and 404 when nothing did. Handlers return a `Reply` or throw `HttpError`, which becomes
 * a JSON `{"detail": ...}` body, and any other runtime exception gives 500. `start` resolves the
 * relative dates before the constructor copies the store into `initial`, so `reset` brings back
 * the dates of the day the file was loaded, not of the current day.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN BACKEND for local runs and tests; not part of the app and not a real server.
 *
 * One small HTTP server (JDK HttpServer + Gson, listening on 127.0.0.1 only) in place of the
 * three servers the app's jobs talk to: the club backend (Settings.BACKEND_URL, every Retrofit
 * interface ServiceFactory creates), the VK API (/method/wall.get, /method/video.get) and the
 * Facebook Graph feed (/v2.12/{domain}/feed). Point Settings.BACKEND_URL, ServiceFactory.VK_BASE_URL
 * and ServiceFactory.FB_BASE_URL at {@link #url()}.
 *
 * Everything is served from one in-memory JSON store loaded from a data file at start (see
 * sample-data.json next to this file): reads come from the store and writes change it. In the
 * data file a string "today", "today+N" or "today-N" at the start of a value becomes that date
 * (yyyy-MM-dd) when loaded, so sample dates stay current; weekly lessons are stored by weekday
 * and get their dates for whatever range is asked.
 *
 * Sign-in is a plain stand-in: no SMS is sent; the code issued for a phone is kept here and can
 * be read by a test with {@link #issuedCode(String)}. A correct code sets the cookie
 * "token=...; Path=/" that the app's cookie interceptors keep; calls that need it answer 401
 * without it. Card payment is never taken: the payment check answers "not available" unless a
 * test calls {@link #setPaymentAvailable(boolean)}, and the payment form only says so. Paying
 * from a deposit does move its balance (403 when it holds too little).
 */
public final class StandInBackend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY_KEY = DateTimeFormatter.BASIC_ISO_DATE;
    private static final DateTimeFormatter RU_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final Pattern RELATIVE_DATE = Pattern.compile("^today(?:([+-]\\d+))?((?: .*)?)$");

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject store;
    private final JsonObject initial;
    private final List<Route> routes = new ArrayList<Route>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, Integer> sessions = new HashMap<String, Integer>();
    private final Map<String, byte[]> media = new HashMap<String, byte[]>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 100000;
    private boolean paymentAvailable = false;

    // ---------------------------------------------------------------- public API

    /** Starts on 127.0.0.1:port (0 = any free port) with the store read from the JSON data file. */
    public static StandInBackend start(int port, File data) throws IOException {
        InputStream in = new FileInputStream(data);
        try {
            JsonObject store = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new StandInBackend(port, (JsonObject) resolveDates(store));
        } finally {
            in.close();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The code last issued for the phone (any formatting; only digits count), or null. */
    public String issuedCode(String phone) {
        synchronized (store) {
            return codes.get(digits(phone));
        }
    }

    /** The push token last registered for the device, or null. */
    public String deviceToken(String deviceId) {
        synchronized (store) {
            JsonObject device = object(store, "devices").getAsJsonObject(deviceId);
            return device == null ? null : s(device, "token");
        }
    }

    /** Only tests may make card payment "available"; the server always starts with false. */
    public void setPaymentAvailable(boolean available) {
        synchronized (store) {
            paymentAvailable = available;
        }
    }

    /** Back to the data the server started with: no sessions, codes or uploads (for tests). */
    public void reset() {
        synchronized (store) {
            for (String key : new ArrayList<String>(store.keySet())) {
                store.remove(key);
            }
            for (Map.Entry<String, JsonElement> entry : initial.entrySet()) {
                store.add(entry.getKey(), entry.getValue().deepCopy());
            }
            codes.clear();
            sessions.clear();
            media.clear();
            paymentAvailable = false;
        }
    }

    // ---------------------------------------------------------------- routing table

    private StandInBackend(int port, JsonObject store) throws IOException {
        this.store = store;
        this.initial = store.deepCopy();
        // Club backend: sign-in, devices and profile
        route("POST", "/accounts/get_secret_code/", false, this::issueCode);
        route("POST", "/accounts/login_by_sms/", false, this::login);
        route("POST", "/accounts/login_by_sms_to_club/", false, this::login);
        route("POST", "/accounts/change_user_data/", true, this::changeUserData);
        route("GET", "/media/{name}", false, this::mediaFile);
        route("POST", "/accounts/change_club/", true, this::changeClub);
        route("POST", "/notifications/register_device/", false, this::registerDevice);
        route("POST", "/accounts/set_yandex_metrica_device_id/", false, this::metricaDevice);
        route("POST", "/accounts/search_clients/", true, this::searchClients);
        // Content
        route("GET", "/notifications/get_messages/", false, this::notifications);
        route("GET", "/attachments/get_shared_analysis/", false, c -> materials(null));
        route("POST", "/attachments/get_analysis/", true, c -> materials(c.user));
        route("GET", "/promotions/get/{clubId}/", false, this::promotions);
        route("GET", "/clubs/get_admin_emails/{clubId}/", false, this::adminEmails);
        route("POST", "/goods/get_goods_and_services_v2/{clubId}/", false, this::goodsTree);
        route("GET", "/goods/get_goods_and_services/{clubId}/", false, this::goodsList);
        route("GET", "/team/get/{clubId}/", false, this::team);
        route("POST", "/team/get_coach_services_v2/", false, this::coachServicesTree);
        route("POST", "/team/get_coach_services/", false, this::coachServices);
        route("POST", "/team/get_coach_busy_time/", false, this::coachBusyTime);
        // Schedule and bookings
        route("GET", "/schedule/get_timetable/{clubId}/", false, this::timetable);
        route("GET", "/schedule/get_group_lessons_v2/{clubId}/", false, c -> weeklyLessons(c, 0));
        route("GET", "/schedule/get_martial_arts_v2/{clubId}/", false, c -> weeklyLessons(c, 1));
        route("GET", "/schedule/get_sections_v2/{clubId}/", false, c -> weeklyLessons(c, 2));
        route("POST", "/schedule/get_record_status/", true, this::recordStatus);
        route("POST", "/schedule/lesson_available_v2/", true, this::lessonAvailable);
        route("POST", "/schedule/apply_for_group_lesson/", true, this::applyForLesson);
        route("POST", "/schedule/cancel_lesson/", true, this::cancelLesson);
        route("POST", "/accounts/set_appointment_for_approval/", true, c -> personalRequest(c, false));
        route("POST", "/team/apply_for_personal_lesson/", true, c -> personalRequest(c, true));
        route("POST", "/accounts/cancel_appointment_for_approval/", true, this::cancelPersonalRequest);
        route("GET", "/schedule/get_scheduled_lessons/", true, this::scheduledLessons);
        route("GET", "/schedule/get_lesson_history/", true, this::lessonHistory);
        // Account and payments
        route("GET", "/accounts/get_full_client_profile/", true, this::fullProfile);
        route("POST", "/accounts/get_membership_detail/", true, this::membershipDetail);
        route("POST", "/accounts/freeze/", true, this::freeze);
        route("POST", "/accounts/get_deposit_details/", true, this::depositDetails);
        route("GET", "/accounts/get_deposits/", true, c -> ok(deposits(c.user)));
        route("GET", "/accounts/get_debts/", true, c -> ok(account(c.user).get("debts")));
        route("GET", "/payment/get_all_debts_order/", true, this::debtsOrder);
        route("GET", "/payment/is_payment_available/", false, c -> ok(obj("payment_available", paymentAvailable)));
        route("POST", "/payment/pay_from_deposit/", true, this::payFromDeposit);
        route("POST", "/payment/get_payment_form/", true, c -> ok(obj("form",
                "<html><body><p>Оплата картой на тестовом сервере не проводится.</p></body></html>", "base_url", url())));
        // Chat
        route("GET", "/chat/get_rooms/", true, this::rooms);
        route("POST", "/chat/get_room_id/", true, this::roomWithUser);
        route("POST", "/chat/get_admin_messages/", true, c -> messages(c, adminRoom(c, false)));
        route("POST", "/chat/send_message_to_admin/", true, c -> send(c, adminRoom(c, true)));
        route("POST", "/chat/get_messages/", true, c -> messages(c, memberRoom(c)));
        route("POST", "/chat/send_message/", true, c -> send(c, memberRoom(c)));
        route("POST", "/chat/get_companion_info/", true, this::companionInfo);
        // VK API and Facebook Graph
        route("GET", "/method/wall.get", false, this::vkWall);
        route("GET", "/method/video.get", false, this::vkVideo);
        route("GET", "/v2.12/{domain}/feed", false, this::fbFeed);

        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    private interface Handler {
        Reply handle(Call call) throws HttpError;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean needsSession;
        final Handler handler;

        Route(String method, Pattern path, boolean needsSession, Handler handler) {
            this.method = method;
            this.path = path;
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    private void route(String method, String path, boolean needsSession, Handler handler) {
        Pattern pattern = Pattern.compile(Pattern.quote(path).replaceAll("\\{\\w+\\}", "\\\\E([^/]+)\\\\Q"));
        routes.add(new Route(method, pattern, needsSession, handler));
    }

    /** One request: path parameters, query, JSON body or multipart parts, and the session user. */
    private static final class Call {
        final List<String> params = new ArrayList<String>();
        final Map<String, String> query = new HashMap<String, String>();
        JsonObject body = new JsonObject();
        final Map<String, Part> parts = new HashMap<String, Part>();
        JsonObject user;

        String param(int i) {
            return params.get(i);
        }

        int clubId() throws HttpError {
            try {
                return Integer.parseInt(params.get(0));
            } catch (NumberFormatException e) {
                throw new HttpError(404, "Unknown club");
            }
        }
    }

    private static final class Part {
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        String cookie;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] raw = readAll(exchange.getRequestBody());
            synchronized (store) {
                reply = dispatch(exchange, raw);
            }
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        try {
            exchange.getResponseHeaders().add("Content-Type", reply.type);
            if (reply.cookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", reply.cookie);
            }
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(HttpExchange exchange, byte[] raw) throws HttpError {
        String path = exchange.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            Call call = new Call();
            for (int i = 1; i <= m.groupCount(); i++) {
                call.params.add(m.group(i));
            }
            parseQuery(exchange.getRequestURI().getRawQuery(), call.query);
            parseBody(exchange.getRequestHeaders().getFirst("Content-Type"), raw, call);
            call.user = sessionUser(exchange.getRequestHeaders().get("Cookie"));
            if (route.needsSession && call.user == null) {
                return error(401, "Authentication credentials were not provided.");
            }
            return route.handler.handle(call);
        }
        return pathKnown ? error(405, "Method not allowed") : error(404, "Not found");
    }

    /** The app sends each stored Set-Cookie string verbatim, possibly as several Cookie headers. */
    private JsonObject sessionUser(List<String> cookieHeaders) {
        if (cookieHeaders == null) {
            return null;
        }
        for (String header : cookieHeaders) {
            for (String piece : header.split("[;,]")) {
                String p = piece.trim();
                if (p.startsWith("token=") && sessions.containsKey(p.substring(6))) {
                    return first(list(store, "users"), "id", String.valueOf(sessions.get(p.substring(6))));
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- sign-in and profile

    private Reply issueCode(Call c) throws HttpError {
        String phone = digits(s(c.body, "phone"));
        if (phone.isEmpty()) {
            throw new HttpError(400, "Phone is required");
        }
        codes.put(phone, String.format("%04d", random.nextInt(10000)));
        return ok(new JsonObject());
    }

    /** Both sign-in calls; the club variant also records the user's club. */
    private Reply login(Call c) throws HttpError {
        String phone = digits(s(c.body, "phone"));
        String code = s(c.body, "code");
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new HttpError(400, "Wrong code");
        }
        if (c.body.has("club_id")) {
            club(i(c.body, "club_id", 0));
        }
        codes.remove(phone);
        JsonObject user = first(list(store, "users"), "phone", phone);
        if (user == null) {
            user = obj("id", ++seq, "phone", phone, "crm_id", "", "name", "", "last_name", "", "email", "",
                    "birth_date", "", "gender", "", "image", "", "role", "client", "club_id", 0);
            list(store, "users").add(user);
        }
        if (c.body.has("club_id")) {
            user.addProperty("club_id", i(c.body, "club_id", 0));
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), i(user, "id", 0));
        Reply reply = ok(obj("user", userDto(user)));
        reply.cookie = "token=" + token + "; Path=/";
        return reply;
    }

    private static JsonObject userDto(JsonObject u) {
        return obj("id", i(u, "id", 0), "image", s(u, "image"), "name", s(u, "name"), "last_name", s(u, "last_name"),
                "email", s(u, "email"), "birth_date", s(u, "birth_date"), "gender", s(u, "gender"), "role", s(u, "role"));
    }

    /** Multipart: name, last_name, gender; email and birth_date (left out = cleared); image file. */
    private Reply changeUserData(Call c) throws HttpError {
        if (!c.parts.containsKey("name") || !c.parts.containsKey("last_name") || !c.parts.containsKey("gender")) {
            throw new HttpError(400, "name, last_name and gender are required");
        }
        String birthDate = c.parts.containsKey("birth_date") ? c.parts.get("birth_date").text() : "";
        if (!birthDate.isEmpty()) {
            parseDate(birthDate);
        }
        JsonObject u = c.user;
        u.addProperty("name", c.parts.get("name").text());
        u.addProperty("last_name", c.parts.get("last_name").text());
        u.addProperty("gender", c.parts.get("gender").text());
        u.addProperty("email", c.parts.containsKey("email") ? c.parts.get("email").text() : "");
        u.addProperty("birth_date", birthDate);
        Part image = c.parts.get("image");
        if (image != null) {
            String name = "avatar_" + s(u, "id") + "_" + (++seq) + ".jpg";
            media.put(name, image.data);
            u.addProperty("image", url() + "media/" + name);
        }
        return ok(userDto(u));
    }

    private Reply mediaFile(Call c) throws HttpError {
        byte[] data = media.get(c.param(0));
        if (data == null) {
            throw new HttpError(404, "No such file");
        }
        return new Reply(200, data, "image/jpeg");
    }

    private Reply changeClub(Call c) throws HttpError {
        JsonObject club = club(i(c.body, "club_id", 0));
        c.user.addProperty("club_id", i(club, "id", 0));
        return ok(new JsonObject());
    }

    /** Binds the device's push token to the device, and to the user when signed in. */
    private Reply registerDevice(Call c) throws HttpError {
        if (s(c.body, "device_id").isEmpty() || s(c.body, "token").isEmpty()) {
            throw new HttpError(400, "device_id and token are required");
        }
        object(store, "devices").add(s(c.body, "device_id"), obj("token", s(c.body, "token"),
                "user_id", c.user == null ? null : i(c.user, "id", 0)));
        return ok(new JsonObject());
    }

    private Reply metricaDevice(Call c) throws HttpError {
        if (s(c.body, "yandex_metrica_device_id").isEmpty()) {
            throw new HttpError(400, "yandex_metrica_device_id is required");
        }
        object(store, "metrica_devices").add(s(c.body, "yandex_metrica_device_id"),
                c.user == null ? JsonNull.INSTANCE : new JsonPrimitive(i(c.user, "id", 0)));
        return ok(new JsonObject());
    }

    /** Managers (and club admins) only: clients whose name, last name or phone contains the text. */
    private Reply searchClients(Call c) throws HttpError {
        if (!"manager".equals(s(c.user, "role")) && !b(c.user, "is_admin")) {
            throw new HttpError(403, "Managers only");
        }
        String text = s(c.body, "value").toLowerCase();
        JsonArray result = new JsonArray();
        for (JsonObject u : objects(list(store, "users"))) {
            String haystack = (s(u, "name") + " " + s(u, "last_name") + " " + s(u, "phone")).toLowerCase();
            if ("client".equals(s(u, "role")) && haystack.contains(text)) {
                result.add(obj("name", s(u, "name"), "last_name", s(u, "last_name"), "phone", s(u, "phone"),
                        "crm_id", s(u, "crm_id"), "image", s(u, "image")));
            }
        }
        return ok(result);
    }

    // ---------------------------------------------------------------- content

    /** Notifications for everybody plus, when signed in, the user's own. */
    private Reply notifications(Call c) {
        JsonArray result = new JsonArray();
        for (JsonObject n : forUser(list(store, "notifications"), c.user)) {
            result.add(obj("id", i(n, "id", 0), "title", s(n, "title"), "description", s(n, "description"),
                    "date", s(n, "date")));
        }
        return ok(result);
    }

    /** Shared materials, plus the user's own on the signed-in call. */
    private Reply materials(JsonObject user) {
        JsonArray result = new JsonArray();
        for (JsonObject m : forUser(list(store, "materials"), user)) {
            result.add(obj("title", s(m, "title"), "file", s(m, "file")));
        }
        return ok(result);
    }

    private Reply promotions(Call c) throws HttpError {
        club(c.clubId());
        JsonArray result = new JsonArray();
        for (JsonObject p : ofClub(list(store, "promotions"), c.clubId())) {
            result.add(obj("title", s(p, "title"), "description", s(p, "description"), "imageUrl", s(p, "imageUrl"),
                    "url", s(p, "url")));
        }
        return ok(result);
    }

    private Reply adminEmails(Call c) throws HttpError {
        return ok(list(club(c.clubId()), "admin_emails"));
    }

    private Reply goodsTree(Call c) throws HttpError {
        club(c.clubId());
        JsonElement tree = object(store, "goods").get(String.valueOf(c.clubId()));
        return ok(tree == null ? obj("category", "Категории", "child_categories", new JsonArray(), "products", new JsonArray()) : tree);
    }

    private Reply goodsList(Call c) throws HttpError {
        club(c.clubId());
        JsonArray result = new JsonArray();
        JsonElement tree = object(store, "goods").get(String.valueOf(c.clubId()));
        if (tree != null) {
            collectProducts(tree.getAsJsonObject(), result);
        }
        return ok(result);
    }

    private static void collectProducts(JsonObject category, JsonArray into) {
        for (JsonObject p : objects(list(category, "products"))) {
            JsonObject copy = p.deepCopy();
            if (s(copy, "category").isEmpty()) {
                copy.addProperty("category", s(category, "category"));
            }
            into.add(copy);
        }
        for (JsonObject child : objects(list(category, "child_categories"))) {
            collectProducts(child, into);
        }
    }

    private Reply team(Call c) throws HttpError {
        club(c.clubId());
        JsonArray result = new JsonArray();
        for (JsonObject coach : ofClub(list(store, "coaches"), c.clubId())) {
            result.add(obj("id", s(coach, "id"), "name", fullName(coach), "position", s(coach, "position"),
                    "phone", s(coach, "phone"), "email", s(coach, "email"), "text", s(coach, "text"),
                    "image", s(coach, "image"), "working_hours", s(coach, "working_hours"),
                    "departments", list(coach, "departments")));
        }
        return ok(result);
    }

    /** The coach's services as a one-level goods tree. */
    private Reply coachServicesTree(Call c) throws HttpError {
        JsonObject coach = coach(s(c.body, "coach_id"));
        JsonArray products = new JsonArray();
        for (JsonObject service : objects(list(coach, "services"))) {
            products.add(obj("id", s(service, "id"), "name", s(service, "name"), "description", s(service, "description"),
                    "category", fullName(coach), "price", d(service, "price"), "bonusPrice", 0, "imageUrl", ""));
        }
        return ok(obj("category", fullName(coach), "child_categories", new JsonArray(), "products", products));
    }

    private Reply coachServices(Call c) throws HttpError {
        JsonArray result = new JsonArray();
        for (JsonObject service : objects(list(coach(s(c.body, "coach_id")), "services"))) {
            result.add(obj("id", s(service, "id"), "name", s(service, "name"), "status", "", "count", 0,
                    "duration", i(service, "duration", 60)));
        }
        return ok(result);
    }

    /** Busy = the coach's group lessons that day plus personal appointments with anyone. */
    private Reply coachBusyTime(Call c) throws HttpError {
        JsonObject coach = coach(s(c.body, "coach_id"));
        JsonArray result = new JsonArray();
        for (String[] interval : busy(s(coach, "id"), parseDate(s(c.body, "date")))) {
            result.add(obj("start_time", interval[0], "end_time", interval[1]));
        }
        return ok(result);
    }

    private List<String[]> busy(String coachId, LocalDate date) {
        List<String[]> result = new ArrayList<String[]>();
        for (JsonObject lesson : objects(list(store, "lessons"))) {
            if (coachId.equals(s(lesson, "coach_id")) && onWeekday(lesson, date)) {
                result.add(new String[]{s(lesson, "start_time"), s(lesson, "end_time")});
            }
        }
        for (JsonObject a : objects(list(store, "appointments"))) {
            if (coachId.equals(s(a, "coach_id")) && date.toString().equals(s(a, "date"))) {
                result.add(new String[]{s(a, "start_time"), s(a, "end_time")});
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- schedule and bookings

    /** Lessons of every day from start_date up to (not including) end_date. */
    private Reply timetable(Call c) throws HttpError {
        JsonObject club = club(c.clubId());
        LocalDate start = parseDate(c.query.get("start_date"));
        LocalDate end = parseDate(c.query.get("end_date"));
        JsonArray lessons = new JsonArray();
        for (LocalDate day = start; day.isBefore(end); day = day.plusDays(1)) {
            for (JsonObject lesson : ofClub(list(store, "lessons"), c.clubId())) {
                if (onWeekday(lesson, day)) {
                    lessons.add(obj("name", s(lesson, "name"), "startTime", s(lesson, "start_time"),
                            "endTime", s(lesson, "end_time"), "place", s(lesson, "place"),
                            "description", s(lesson, "description"), "date", day.toString(),
                            "coach_id", s(lesson, "coach_id"), "color", s(lesson, "color"), "pay", b(lesson, "pay"),
                            "availability", freeSlots(lesson, appointmentId(lesson, day)),
                            "service_id", s(lesson, "service_id"), "appointment_id", appointmentId(lesson, day),
                            "appointment", !lesson.has("appointment") || b(lesson, "appointment"),
                            "tab_id", i(lesson, "tab_id", 0)));
                }
            }
        }
        JsonArray trainers = new JsonArray();
        for (JsonObject coach : ofClub(list(store, "coaches"), i(club, "id", 0))) {
            trainers.add(obj("crm_id", s(coach, "id"), "full_name", fullName(coach), "name", s(coach, "name"),
                    "last_name", s(coach, "last_name"), "position", s(coach, "position"), "image", s(coach, "image"),
                    "description", s(coach, "text")));
        }
        JsonArray tabs = new JsonArray();
        for (JsonObject tab : ofClub(list(store, "tabs"), c.clubId())) {
            tabs.add(obj("id", i(tab, "id", 0), "name", s(tab, "name")));
        }
        return ok(obj("lessons", lessons, "trainers", trainers, "tabs", tabs));
    }

    /** The old weekly schedule: one entry per lesson and weekday, dated with its next occurrence. */
    private Reply weeklyLessons(Call c, int type) throws HttpError {
        club(c.clubId());
        JsonArray result = new JsonArray();
        for (JsonObject lesson : ofClub(list(store, "lessons"), c.clubId())) {
            if (i(lesson, "type", 0) != type) {
                continue;
            }
            JsonObject coach = first(list(store, "coaches"), "id", s(lesson, "coach_id"));
            for (JsonElement weekday : list(lesson, "weekdays")) {
                LocalDate day = LocalDate.now();
                while (day.getDayOfWeek().getValue() != weekday.getAsInt()) {
                    day = day.plusDays(1);
                }
                result.add(obj("name", s(lesson, "name"), "startTime", s(lesson, "start_time").replace(':', '.'),
                        "endTime", s(lesson, "end_time").replace(':', '.'), "teacher", coach == null ? "" : fullName(coach),
                        "place", s(lesson, "place"), "description", s(lesson, "description"),
                        "weekDay", weekday.getAsInt(), "type", type,
                        "teacher_v2", coach == null ? null : obj("name", fullName(coach), "position", s(coach, "position"),
                                "imageUrl", s(coach, "image"), "short_name", s(coach, "name")),
                        "color", s(lesson, "color"), "pay", b(lesson, "pay"),
                        "availability", freeSlots(lesson, appointmentId(lesson, day)),
                        "service_id", s(lesson, "service_id"), "appointment_id", appointmentId(lesson, day),
                        "appointment", !lesson.has("appointment") || b(lesson, "appointment"), "date", day.toString()));
            }
        }
        return ok(result);
    }

    private Reply recordStatus(Call c) throws HttpError {
        occurrence(s(c.body, "appointment_id"));
        return ok(obj("Entry", booking(c.user, s(c.body, "appointment_id")) != null));
    }

    /** Whether the user may enrol: slots left, not started, and for paid lessons a bought visit. */
    private Reply lessonAvailable(Call c) throws HttpError {
        String id = s(c.body, "appointment_id");
        Occurrence o = occurrence(id);
        int slots = freeSlots(o.lesson, id);
        boolean paid = b(o.lesson, "pay");
        boolean bought = !paid || count(service(account(c.user), s(o.lesson, "service_id"))) > 0;
        JsonObject r = obj("access", !o.started() && slots != 0 && bought,
                "price", paid && !bought ? d(o.lesson, "price") : 0, "available_slots", slots,
                "hide_appointment_button", false);
        if (o.started()) {
            r.addProperty("error_code", 1026);
            r.addProperty("error_message", "Запись закрыта");
            r.addProperty("error_message_full", "Занятие уже началось, запись на него закрыта");
        } else if (slots == 0) {
            r.addProperty("error_message", "Нет мест");
            r.addProperty("error_message_full", "На занятии не осталось свободных мест");
        }
        return ok(r);
    }

    /** 200 enrolled (or already), 403 started / no bought visit for a paid lesson, 406 no slots. */
    private Reply applyForLesson(Call c) throws HttpError {
        String id = s(c.body, "appointment_id");
        Occurrence o = occurrence(id);
        if (booking(c.user, id) != null) {
            return ok(new JsonObject());
        }
        if (o.started()) {
            throw new HttpError(403, "The lesson has started");
        }
        if (freeSlots(o.lesson, id) == 0) {
            throw new HttpError(406, "No slots left");
        }
        String usedService = "";
        if (b(o.lesson, "pay")) {
            JsonObject service = service(account(c.user), s(o.lesson, "service_id"));
            if (count(service) <= 0) {
                throw new HttpError(403, "The lesson is not paid");
            }
            service.addProperty("count", count(service) - 1);
            usedService = s(service, "id");
        }
        list(store, "bookings").add(obj("user_id", i(c.user, "id", 0), "appointment_id", id, "service_id", usedService));
        return ok(new JsonObject());
    }

    /** Cancels the user's group booking or approved personal appointment; a used visit returns. */
    private Reply cancelLesson(Call c) throws HttpError {
        String id = s(c.body, "appointment_id");
        JsonObject booking = booking(c.user, id);
        if (booking != null) {
            if (occurrence(id).started()) {
                throw new HttpError(403, "The lesson has started");
            }
            list(store, "bookings").remove(booking);
            refund(c.user, s(booking, "service_id"));
            return ok(new JsonObject());
        }
        return cancelAppointment(c, true);
    }

    private Reply cancelPersonalRequest(Call c) throws HttpError {
        return cancelAppointment(c, false);
    }

    private Reply cancelAppointment(Call c, boolean approved) throws HttpError {
        for (JsonObject a : objects(list(store, "appointments"))) {
            if (s(a, "id").equals(s(c.body, "appointment_id")) && i(a, "user_id", 0) == i(c.user, "id", 0)
                    && b(a, "approved") == approved) {
                if (start(a).isBefore(LocalDateTime.now())) {
                    throw new HttpError(403, "The lesson has started");
                }
                list(store, "appointments").remove(a);
                refund(c.user, s(a, "service_id"));
                return ok(new JsonObject());
            }
        }
        throw new HttpError(404, "No such appointment");
    }

    /**
     * A personal lesson: 200 requested, 402 no bought visit of the service, 406 the coach has no
     * such service or the time has passed, 409 the coach is busy then. Uses one visit.
     */
    private Reply personalRequest(Call c, boolean approved) throws HttpError {
        JsonObject coach = coach(s(c.body, "coach_id"));
        JsonObject offered = first(list(coach, "services"), "id", s(c.body, "service_id"));
        LocalDateTime start;
        try {
            start = LocalDateTime.parse(s(c.body, "datetime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        } catch (DateTimeParseException e) {
            throw new HttpError(400, "datetime must be yyyy-MM-dd HH:mm");
        }
        if (offered == null || start.isBefore(LocalDateTime.now())) {
            throw new HttpError(406, "No such service or time");
        }
        JsonObject service = service(account(c.user), s(offered, "id"));
        if (count(service) <= 0) {
            throw new HttpError(402, "The service is not paid");
        }
        LocalTime from = start.toLocalTime();
        LocalTime to = from.plusMinutes(i(offered, "duration", 60));
        for (String[] interval : busy(s(coach, "id"), start.toLocalDate())) {
            if (from.isBefore(LocalTime.parse(interval[1])) && LocalTime.parse(interval[0]).isBefore(to)) {
                throw new HttpError(409, "The coach is busy");
            }
        }
        service.addProperty("count", count(service) - 1);
        list(store, "appointments").add(obj("id", "pa-" + (++seq), "user_id", i(c.user, "id", 0),
                "coach_id", s(coach, "id"), "service_id", s(offered, "id"), "date", start.toLocalDate().toString(),
                "start_time", from.toString(), "end_time", to.toString(), "approved", approved));
        return ok(new JsonObject());
    }

    /** Upcoming group bookings and personal appointments of the user. */
    private Reply scheduledLessons(Call c) throws HttpError {
        List<JsonObject> result = new ArrayList<JsonObject>();
        int userId = i(c.user, "id", 0);
        for (JsonObject booking : objects(list(store, "bookings"))) {
            Occurrence o = occurrence(s(booking, "appointment_id"));
            if (i(booking, "user_id", 0) == userId && !o.date.isBefore(LocalDate.now())) {
                result.add(obj("name", s(o.lesson, "name"), "date", o.date.toString(),
                        "start_time", s(o.lesson, "start_time"), "end_time", s(o.lesson, "end_time"),
                        "appointment_id", s(booking, "appointment_id"), "place", s(o.lesson, "place"),
                        "is_approved", true, "coach", coachDto(s(o.lesson, "coach_id")), "type", "Group",
                        "color", s(o.lesson, "color"), "description", s(o.lesson, "description"),
                        "available_slots", freeSlots(o.lesson, s(booking, "appointment_id"))));
            }
        }
        for (JsonObject a : objects(list(store, "appointments"))) {
            if (i(a, "user_id", 0) == userId && !parseDate(s(a, "date")).isBefore(LocalDate.now())) {
                result.add(obj("name", serviceName(a), "date", s(a, "date"), "start_time", s(a, "start_time"),
                        "end_time", s(a, "end_time"), "appointment_id", s(a, "id"), "place", "",
                        "is_approved", b(a, "approved"), "coach", coachDto(s(a, "coach_id")), "type", "Personal",
                        "color", "", "description", "", "available_slots", -1));
            }
        }
        Collections.sort(result, (x, y) -> (s(x, "date") + s(x, "start_time")).compareTo(s(y, "date") + s(y, "start_time")));
        JsonArray array = new JsonArray();
        for (JsonObject o : result) {
            array.add(o);
        }
        return ok(array);
    }

    /** Stored history plus the user's group bookings and approved appointments already past. */
    private Reply lessonHistory(Call c) throws HttpError {
        JsonArray result = new JsonArray();
        int userId = i(c.user, "id", 0);
        for (JsonObject t : objects(list(account(c.user), "history"))) {
            result.add(obj("name", s(t, "name"), "cost", i(t, "cost", 0), "date", parseDate(s(t, "date")).format(RU_DATE),
                    "type", s(t, "type"), "trainer", s(t, "trainer")));
        }
        for (JsonObject booking : objects(list(store, "bookings"))) {
            Occurrence o = occurrence(s(booking, "appointment_id"));
            if (i(booking, "user_id", 0) == userId && o.date.isBefore(LocalDate.now())) {
                JsonObject coach = first(list(store, "coaches"), "id", s(o.lesson, "coach_id"));
                result.add(obj("name", s(o.lesson, "name"), "cost", b(o.lesson, "pay") ? i(o.lesson, "price", 0) : 0,
                        "date", o.date.format(RU_DATE), "type", "Group", "trainer", coach == null ? "" : fullName(coach)));
            }
        }
        for (JsonObject a : objects(list(store, "appointments"))) {
            if (i(a, "user_id", 0) == userId && b(a, "approved") && parseDate(s(a, "date")).isBefore(LocalDate.now())) {
                JsonObject coach = first(list(store, "coaches"), "id", s(a, "coach_id"));
                JsonObject offered = coach == null ? null : first(list(coach, "services"), "id", s(a, "service_id"));
                result.add(obj("name", serviceName(a), "cost", offered == null ? 0 : i(offered, "price", 0),
                        "date", parseDate(s(a, "date")).format(RU_DATE), "type", "Personal",
                        "trainer", coach == null ? "" : fullName(coach)));
            }
        }
        return ok(result);
    }

    /** A lesson on one date; its appointment id is "lessonId_yyyyMMdd". */
    private static final class Occurrence {
        JsonObject lesson;
        LocalDate date;

        boolean started() {
            return !LocalDateTime.of(date, LocalTime.parse(s(lesson, "start_time"))).isAfter(LocalDateTime.now());
        }
    }

    private static String appointmentId(JsonObject lesson, LocalDate day) {
        return s(lesson, "id") + "_" + day.format(DAY_KEY);
    }

    private Occurrence occurrence(String appointmentId) throws HttpError {
        int cut = appointmentId.lastIndexOf('_');
        Occurrence o = new Occurrence();
        o.lesson = cut < 0 ? null : first(list(store, "lessons"), "id", appointmentId.substring(0, cut));
        try {
            o.date = LocalDate.parse(appointmentId.substring(cut + 1), DAY_KEY);
        } catch (DateTimeParseException e) {
            o.lesson = null;
        }
        if (o.lesson == null || !onWeekday(o.lesson, o.date)) {
            throw new HttpError(404, "No such lesson");
        }
        return o;
    }

    private static boolean onWeekday(JsonObject lesson, LocalDate day) {
        for (JsonElement weekday : list(lesson, "weekdays")) {
            if (weekday.getAsInt() == day.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    /** -1 when the lesson has no limit. */
    private int freeSlots(JsonObject lesson, String appointmentId) {
        int capacity = i(lesson, "capacity", -1);
        if (capacity < 0) {
            return -1;
        }
        int booked = 0;
        for (JsonObject booking : objects(list(store, "bookings"))) {
            if (appointmentId.equals(s(booking, "appointment_id"))) {
                booked++;
            }
        }
        return Math.max(0, capacity - booked);
    }

    private JsonObject booking(JsonObject user, String appointmentId) {
        for (JsonObject booking : objects(list(store, "bookings"))) {
            if (appointmentId.equals(s(booking, "appointment_id")) && i(booking, "user_id", 0) == i(user, "id", 0)) {
                return booking;
            }
        }
        return null;
    }

    private static LocalDateTime start(JsonObject appointment) {
        return LocalDateTime.of(LocalDate.parse(s(appointment, "date")), LocalTime.parse(s(appointment, "start_time")));
    }

    private String serviceName(JsonObject appointment) {
        JsonObject coach = first(list(store, "coaches"), "id", s(appointment, "coach_id"));
        JsonObject offered = coach == null ? null : first(list(coach, "services"), "id", s(appointment, "service_id"));
        return offered == null ? "" : s(offered, "name");
    }

    private JsonObject coachDto(String coachId) {
        JsonObject coach = first(list(store, "coaches"), "id", coachId);
        if (coach == null) {
            return obj("name", "", "last_name", "", "image", "", "crm_id", coachId, "phone", "", "position", "");
        }
        return obj("name", s(coach, "name"), "last_name", s(coach, "last_name"), "image", s(coach, "image"),
                "crm_id", s(coach, "id"), "phone", s(coach, "phone"), "position", s(coach, "position"));
    }

    // ---------------------------------------------------------------- account and payments

    private Reply fullProfile(Call c) {
        JsonObject account = account(c.user);
        return ok(obj("deposits", deposits(c.user), "memberships", account.get("memberships"),
                "packages", account.get("packages"), "services", account.get("services"), "debts", account.get("debts")));
    }

    private JsonArray deposits(JsonObject user) {
        JsonArray result = new JsonArray();
        for (JsonObject deposit : objects(list(account(user), "deposits"))) {
            result.add(obj("id", s(deposit, "id"), "name", s(deposit, "name"), "balance", d(deposit, "balance"),
                    "bonus", b(deposit, "bonus")));
        }
        return result;
    }

    private Reply membershipDetail(Call c) throws HttpError {
        return ok(membership(c));
    }

    private JsonObject membership(Call c) throws HttpError {
        JsonObject membership = first(list(account(c.user), "memberships"), "id", s(c.body, "id"));
        if (membership == null) {
            throw new HttpError(404, "No such membership");
        }
        return membership;
    }

    /** Freezes an active membership for count days (min_freeze_count..freeze_balance). */
    private Reply freeze(Call c) throws HttpError {
        JsonObject membership = membership(c);
        int days = i(c.body, "count", 0);
        if (!"Active".equals(s(membership, "status")) || days < Math.max(1, i(membership, "min_freeze_count", 1))
                || days > i(membership, "freeze_balance", 0)) {
            throw new HttpError(400, "Cannot freeze for " + days + " days");
        }
        membership.addProperty("freeze_balance", i(membership, "freeze_balance", 0) - days);
        membership.addProperty("status", "Frozen");
        if (!s(membership, "end_date").isEmpty()) {
            membership.addProperty("end_date", parseDate(s(membership, "end_date")).plusDays(days).toString());
        }
        return ok(new JsonObject());
    }

    private Reply depositDetails(Call c) throws HttpError {
        for (JsonObject deposit : objects(list(account(c.user), "deposits"))) {
            if (s(deposit, "id").equals(s(c.body, "deposit_id")) && b(deposit, "bonus") == b(c.body, "bonus")) {
                list(deposit, "transactions");
                return ok(deposit);
            }
        }
        throw new HttpError(404, "No such deposit");
    }

    /** One order for all current debts (order_id "" when there are none). */
    private Reply debtsOrder(Call c) {
        JsonObject account = account(c.user);
        JsonArray documents = new JsonArray();
        double amount = 0;
        for (JsonObject debt : objects(list(account, "debts"))) {
            documents.add(s(debt, "document_id"));
            amount += d(debt, "cost");
        }
        if (documents.size() == 0) {
            return ok(obj("id", null, "order_id", "", "amount", 0));
        }
        int id = ++seq;
        list(account, "orders").add(obj("id", id, "order_id", "order-" + id, "amount", amount, "documents", documents));
        return ok(obj("id", id, "order_id", "order-" + id, "amount", amount));
    }

    /**
     * Pays from a deposit: a debt (by document id in service_id), all debts of an order, or a
     * service / product / paid lesson, which adds a visit to the user's services. The price is
     * the server's own where it knows one. 403 when the deposit holds too little.
     */
    private Reply payFromDeposit(Call c) throws HttpError {
        JsonObject account = account(c.user);
        JsonObject deposit = first(list(account, "deposits"), "id", s(c.body, "deposit_id"));
        if (deposit == null) {
            throw new HttpError(404, "No such deposit");
        }
        String serviceId = s(c.body, "service_id");
        String orderId = s(c.body, "order_id");
        List<JsonObject> settled = new ArrayList<JsonObject>();
        JsonObject item = null;
        double price;
        String name;
        if (b(c.body, "debt") && !orderId.isEmpty()) {
            JsonObject order = first(list(account, "orders"), "order_id", orderId);
            if (order == null) {
                throw new HttpError(404, "No such order");
            }
            for (JsonElement document : list(order, "documents")) {
                JsonObject debt = first(list(account, "debts"), "document_id", document.getAsString());
                if (debt != null) {
                    settled.add(debt);
                }
            }
            price = 0;
            for (JsonObject debt : settled) {
                price += d(debt, "cost");
            }
            name = "Оплата задолженности";
        } else if (b(c.body, "debt")) {
            JsonObject debt = first(list(account, "debts"), "document_id", serviceId);
            if (debt == null) {
                throw new HttpError(404, "No such debt");
            }
            settled.add(debt);
            price = d(debt, "cost");
            name = s(debt, "name");
        } else {
            item = priced(serviceId);
            price = item == null ? d(c.body, "amount") : d(item, "price");
            name = item == null ? serviceId : s(item, "name");
        }
        if (price <= 0) {
            throw new HttpError(400, "Nothing to pay");
        }
        if (d(deposit, "balance") < price) {
            throw new HttpError(403, "Not enough money on the deposit");
        }
        deposit.addProperty("balance", d(deposit, "balance") - price);
        list(deposit, "transactions").add(obj("id", "t-" + (++seq), "date", LocalDateTime.now().format(DATE_TIME),
                "name", name, "cost", -price));
        for (JsonObject debt : settled) {
            list(account, "debts").remove(debt);
        }
        if (!b(c.body, "debt")) {
            JsonObject service = service(account, serviceId);
            if (service == null) {
                service = obj("id", serviceId, "name", name, "status", "Active", "count", 0,
                        "duration", item == null ? 0 : i(item, "duration", 0));
                list(account, "services").add(service);
            }
            service.addProperty("count", count(service) + 1);
        }
        return ok(new JsonObject());
    }

    /** The name and price the server knows for a service id: lesson, coach service or product. */
    private JsonObject priced(String serviceId) {
        for (JsonObject lesson : objects(list(store, "lessons"))) {
            if (!serviceId.isEmpty() && serviceId.equals(s(lesson, "service_id"))) {
                return obj("name", s(lesson, "name"), "price", d(lesson, "price"), "duration", 0);
            }
        }
        for (JsonObject coach : objects(list(store, "coaches"))) {
            JsonObject offered = first(list(coach, "services"), "id", serviceId);
            if (offered != null) {
                return offered;
            }
        }
        for (Map.Entry<String, JsonElement> tree : object(store, "goods").entrySet()) {
            JsonArray products = new JsonArray();
            collectProducts(tree.getValue().getAsJsonObject(), products);
            JsonObject product = first(products, "id", serviceId);
            if (product != null) {
                return product;
            }
        }
        return null;
    }

    private JsonObject account(JsonObject user) {
        JsonObject accounts = object(store, "accounts");
        String key = s(user, "id");
        if (!accounts.has(key)) {
            accounts.add(key, new JsonObject());
        }
        JsonObject account = accounts.getAsJsonObject(key);
        for (String part : new String[]{"deposits", "memberships", "packages", "services", "debts", "history", "orders"}) {
            list(account, part);
        }
        return account;
    }

    private static JsonObject service(JsonObject account, String id) {
        return first(list(account, "services"), "id", id);
    }

    private static int count(JsonObject service) {
        return service == null ? 0 : i(service, "count", 0);
    }

    private void refund(JsonObject user, String serviceId) {
        JsonObject service = service(account(user), serviceId);
        if (!serviceId.isEmpty() && service != null) {
            service.addProperty("count", count(service) + 1);
        }
    }

    // ---------------------------------------------------------------- chat

    /** Rooms of the user, each with the other member and the last message. */
    private Reply rooms(Call c) {
        JsonArray result = new JsonArray();
        for (JsonObject room : objects(list(store, "rooms"))) {
            if (!member(room, c.user)) {
                continue;
            }
            JsonObject r = obj("id", i(room, "id", 0), "user", profile(companion(room, c.user)));
            JsonArray messages = list(room, "messages");
            if (messages.size() > 0) {
                JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
                r.add("last_message", obj("id", i(last, "id", 0), "text", s(last, "text"), "user", i(last, "user", 0),
                        "date", s(last, "date"), "is_read", b(last, "is_read")));
            }
            result.add(r);
        }
        return ok(result);
    }

    /** The room with the app user whose CRM id is given, made on first use; 404 when nobody has it. */
    private Reply roomWithUser(Call c) throws HttpError {
        String crmId = s(c.body, "user_crm_id");
        JsonObject other = crmId.isEmpty() ? null : first(list(store, "users"), "crm_id", crmId);
        if (other == null || i(other, "id", 0) == i(c.user, "id", 0)) {
            throw new HttpError(404, "The user does not use the app");
        }
        JsonObject room = room(c.user, other, true);
        return ok(obj("room_id", i(room, "id", 0), "user", profile(other)));
    }

    /** The user's room with the admin of the club in the body (null when none yet and not made). */
    private JsonObject adminRoom(Call c, boolean create) throws HttpError {
        int clubId = i(c.body, "club_id", 0);
        club(clubId);
        for (JsonObject u : objects(list(store, "users"))) {
            if (b(u, "is_admin") && i(u, "club_id", 0) == clubId) {
                return room(c.user, u, create);
            }
        }
        throw new HttpError(404, "The club has no administrator");
    }

    private JsonObject memberRoom(Call c) throws HttpError {
        JsonObject room = first(list(store, "rooms"), "id", s(c.body, "room_id"));
        if (room == null || !member(room, c.user)) {
            throw new HttpError(404, "No such room");
        }
        return room;
    }

    /** Messages of the room, newest first; the others' messages count as read from now on. */
    private Reply messages(Call c, JsonObject room) {
        JsonArray result = new JsonArray();
        if (room == null) {
            return ok(result);
        }
        List<JsonObject> messages = objects(list(room, "messages"));
        Collections.reverse(messages);
        for (JsonObject m : messages) {
            boolean mine = i(m, "user", 0) == i(c.user, "id", 0);
            if (!mine) {
                m.addProperty("is_read", true);
            }
            result.add(obj("text", s(m, "text"), "user", i(m, "user", 0), "date", s(m, "date"),
                    "room", s(room, "id"), "is_my_message", mine));
        }
        return ok(result);
    }

    private Reply send(Call c, JsonObject room) throws HttpError {
        String text = s(c.body, "message_body");
        if (text.trim().isEmpty()) {
            throw new HttpError(400, "Empty message");
        }
        list(room, "messages").add(obj("id", ++seq, "user", i(c.user, "id", 0), "text", text,
                "date", LocalDateTime.now().format(DATE_TIME), "is_read", false));
        return ok(new JsonObject());
    }

    private Reply companionInfo(Call c) throws HttpError {
        JsonObject u = companion(memberRoom(c), c.user);
        return ok(obj("name", s(u, "name"), "last_name", s(u, "last_name"), "phone", s(u, "phone"),
                "email", s(u, "email"), "image", s(u, "image"), "birth_date", s(u, "birth_date"),
                "gender", s(u, "gender"), "crm_id", s(u, "crm_id")));
    }

    private JsonObject room(JsonObject a, JsonObject b, boolean create) {
        for (JsonObject room : objects(list(store, "rooms"))) {
            if (member(room, a) && member(room, b)) {
                return room;
            }
        }
        if (!create) {
            return null;
        }
        JsonArray members = new JsonArray();
        members.add(i(a, "id", 0));
        members.add(i(b, "id", 0));
        JsonObject room = obj("id", ++seq, "members", members, "messages", new JsonArray());
        list(store, "rooms").add(room);
        return room;
    }

    private static boolean member(JsonObject room, JsonObject user) {
        for (JsonElement id : list(room, "members")) {
            if (id.getAsInt() == i(user, "id", 0)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject companion(JsonObject room, JsonObject user) {
        for (JsonElement id : list(room, "members")) {
            if (id.getAsInt() != i(user, "id", 0)) {
                JsonObject other = first(list(store, "users"), "id", id.getAsString());
                if (other != null) {
                    return other;
                }
            }
        }
        return new JsonObject();
    }

    private static JsonObject profile(JsonObject u) {
        return obj("club_id", i(u, "club_id", 0), "is_admin", b(u, "is_admin"), "id", i(u, "id", 0),
                "name", s(u, "name"), "last_name", s(u, "last_name"), "image", s(u, "image"));
    }

    // ---------------------------------------------------------------- VK API and Facebook Graph

    /** wall.get: {"response": {"count", "items"}} by domain, offset and count. */
    private Reply vkWall(Call c) {
        // Only the `domain` query parameter selects a wall. The real `wall.get` also accepts
        // `owner_id`, but a request that names the wall only by `owner_id` gets the error 100
        // reply below.
        JsonElement wall = object(object(store, "vk"), "walls").get(String.valueOf(c.query.get("domain")));
        if (wall == null) {
            return ok(obj("error", obj("error_code", 100, "error_msg", "One of the parameters specified was missing or invalid: domain")));
        }
        JsonArray items = page(wall.getAsJsonArray(), c.query.get("offset"), c.query.get("count"), 20);
        return ok(obj("response", obj("count", wall.getAsJsonArray().size(), "items", items)));
    }

    /** video.get: the videos named "ownerId_id[_accessKey],..." with their player links. */
    private Reply vkVideo(Call c) {
        JsonArray items = new JsonArray();
        String wanted = c.query.containsKey("videos") ? c.query.get("videos") : "";
        // Only the owner id and video id of each key are compared. A third part after a second
        // underscore is ignored, whereas the real API uses that access key to decide whether a
        // private video is returned. Each match is added as the stored object unchanged.
        for (String key : wanted.split(",")) {
            String[] p = key.trim().split("_");
            for (JsonObject video : objects(list(object(store, "vk"), "videos"))) {
                if (p.length >= 2 && s(video, "owner_id").equals(p[0]) && s(video, "id").equals(p[1])) {
                    items.add(video);
                }
            }
        }
        return ok(obj("response", obj("count", items.size(), "items", items)));
    }

    /** Graph feed: {"data": [...]} by offset and limit. */
    private Reply fbFeed(Call c) throws HttpError {
        // The real Graph API requires an access token for a page feed. This route ignores any
        // token and answers from the stored feed alone.
        JsonElement feed = object(object(store, "fb"), "feeds").get(c.param(0));
        if (feed == null) {
            // The real Graph API reports errors as an `{"error": {...}}` object. Here an unknown
            // page gets a 404 with the `{"detail": ...}` body used by every other route, so error
            // handling written against this reply may not fit the real one.
            throw new HttpError(404, "Unknown page " + c.param(0));
        }
        // The reply holds only `data`, with no `paging` object as the real Graph API returns. A
        // client that follows paging links to load more will stop after this one page, and further
        // pages come only from the `offset` it sends itself.
        return ok(obj("data", page(feed.getAsJsonArray(), c.query.get("offset"), c.query.get("limit"), 25)));
    }

    private static JsonArray page(JsonArray all, String offset, String count, int defaultCount) {
        int from = toInt(offset, 0);
        int size = Math.min(100, toInt(count, defaultCount));
        JsonArray result = new JsonArray();
        for (int k = Math.max(0, from); k < all.size() && k < from + size; k++) {
            result.add(all.get(k));
        }
        return result;
    }

    // ---------------------------------------------------------------- store helpers

    private JsonObject club(int id) throws HttpError {
        JsonObject club = first(list(store, "clubs"), "id", String.valueOf(id));
        if (club == null) {
            throw new HttpError(404, "Unknown club");
        }
        return club;
    }

    private JsonObject coach(String id) throws HttpError {
        JsonObject coach = first(list(store, "coaches"), "id", id);
        if (coach == null) {
            throw new HttpError(404, "Unknown coach");
        }
        return coach;
    }

    private static String fullName(JsonObject person) {
        return (s(person, "name") + " " + s(person, "last_name")).trim();
    }

    private static List<JsonObject> ofClub(JsonArray items, int clubId) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject o : objects(items)) {
            if (i(o, "club_id", 0) == clubId) {
                result.add(o);
            }
        }
        return result;
    }

    /** Items without a user_id (for everybody) and those of the given user. */
    private static List<JsonObject> forUser(JsonArray items, JsonObject user) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject o : objects(items)) {
            if (!o.has("user_id") || (user != null && i(o, "user_id", 0) == i(user, "id", 0))) {
                result.add(o);
            }
        }
        return result;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonElement e : array) {
            result.add(e.getAsJsonObject());
        }
        return result;
    }

    private static JsonObject first(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.isJsonObject() && value != null && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static JsonObject object(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String key, int def) {
        try {
            return s(o, key).isEmpty() ? def : (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double d(JsonObject o, String key) {
        try {
            return s(o, key).isEmpty() ? 0 : Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean b(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    /** obj("k1", v1, "k2", v2, ...) with String / Number / Boolean / JsonElement / null values. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            Object v = keysAndValues[k + 1];
            o.add((String) keysAndValues[k], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolveDates(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) {
                a.set(k, resolveDates(a.get(k)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) {
                long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
                return new JsonPrimitive(LocalDate.now().plusDays(days) + m.group(2));
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static Reply ok(JsonElement body) {
        return new Reply(200, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static Reply error(int status, String detail) {
        return new Reply(status, GSON.toJson(obj("detail", detail)).getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    private static LocalDate parseDate(String text) throws HttpError {
        try {
            return LocalDate.parse(text == null ? "" : text);
        } catch (DateTimeParseException e) {
            throw new HttpError(400, "Dates must be yyyy-MM-dd: " + text);
        }
    }

    private static int toInt(String text, int def) {
        try {
            return text == null ? def : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A JSON object body, or multipart/form-data parts (the profile call). */
    private static void parseBody(String contentType, byte[] raw, Call call) throws HttpError {
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!m.find()) {
                throw new HttpError(400, "No multipart boundary");
            }
            parseMultipart(raw, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), call.parts);
        } else if (raw.length > 0) {
            try {
                JsonElement body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    call.body = body.getAsJsonObject();
                }
            } catch (JsonSyntaxException e) {
                throw new HttpError(400, "Malformed JSON");
            }
        }
    }

    private static void parseMultipart(byte[] raw, byte[] boundary, Map<String, Part> into) {
        int at = indexOf(raw, boundary, 0);
        while (at >= 0) {
            int headersStart = at + boundary.length + 2;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(raw, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                Part part = new Part();
                int end = Math.max(headersEnd + 4, next - 2);
                part.data = new byte[end - headersEnd - 4];
                System.arraycopy(raw, headersEnd + 4, part.data, 0, part.data.length);
                into.put(name.group(1), part);
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int k = Math.max(0, from); k <= data.length - pattern.length; k++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[k + j] != pattern[j]) {
                    continue outer;
                }
            }
            return k;
        }
        return -1;
    }
}
