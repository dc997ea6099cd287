/*
 * Runs a JDK HttpServer on the loopback address whose single context hands every request to serve,
 * which reads the whole body, builds a Req and calls dispatch while holding this object's monitor.
 * put, remove, all, confirmPayment and the search socket's searchAnswer take the same monitor, so
 * tests and requests never touch the tables at once. dispatch picks the route with the most
 * literal path parts for the method. A thrown Fail becomes its status with an error body, any
 * other runtime exception a 400, and a null result a 204 with no body.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend (the REST API behind com.soltator.retrofit.SoltatorGoRestInterface),
 * which can't be had: a small HTTP server on this machine that keeps everything in memory. Each
 * endpoint does its job on what the server holds: sign-in issues tokens for stored users, posts
 * store, queries filter and page the stored records, bad input gets a 4xx with an ErrorResponse
 * body ({"error": {"code", "message"}}). Records that the app only reads (vintages, merchants,
 * clubs, ...) are put in with {@link #put} or a seed file of {"table": [records]}. Routes are one
 * table: adding an endpoint is one {@code route(...)} line.
 */
public final class BackendServer {
    public static final String PREFIX = "/v/9.0.0/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A 4xx answer: status, error code and message. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: path parameters, query, form or JSON body, bearer user. */
    final class Req {
        final Map<String, String> path = new HashMap<>();
        final Map<String, List<String>> query;
        final Map<String, String> headers = new HashMap<>();
        final String body;
        byte[] raw;

        Req(Map<String, List<String>> query, String body) {
            this.query = query;
            this.body = body;
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, Collections.emptyList());
        }

        int qi(String name, int fallback) {
            String value = q(name);
            try {
                return value == null ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Fail(400, "invalid_parameter", name + " must be a number");
            }
        }

        Double qd(String name) {
            String value = q(name);
            try {
                return value == null ? null : Double.valueOf(value);
            } catch (NumberFormatException e) {
                throw new Fail(400, "invalid_parameter", name + " must be a number");
            }
        }

        /** A form field (x-www-form-urlencoded body). */
        String f(String name) {
            return parseQuery(body).getOrDefault(name, Collections.singletonList(null)).get(0);
        }

        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                // reported below
            }
            throw new Fail(400, "invalid_body", "a JSON object is required");
        }

        /** The signed-in user of the bearer token; 401 without a valid token. */
        JsonObject user() {
            String auth = headers.get("authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : auth;
            JsonObject grant = token == null ? null : table("tokens").get(token);
            if (grant == null || grant.get("expired").getAsBoolean()) {
                throw new Fail(401, "invalid_token", "sign-in required");
            }
            return find("users", str(grant, "user_id"));
        }

        /** The user named in the path: only the signed-in user may act for it. */
        JsonObject self() {
            JsonObject user = user();
            if (!str(user, "id").equals(p("id"))) {
                throw new Fail(403, "forbidden", "not your account");
            }
            return user;
        }
    }

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }
    }

    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final HttpServer server;
    private SearchSocket searchSocket;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        routes();
    }

    /** Starts a server on this machine's loopback address; port 0 takes a free one. Its search socket takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        backend.searchSocket = new SearchSocket(backend::searchAnswer);
        return backend;
    }

    /** The base URL to give the app (its setting soltator.server). */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The search socket's URL to give the app (its setting soltator.socket). */
    public String socketUrl() {
        return "ws://" + server.getAddress().getAddress().getHostAddress() + ":" + searchSocket.port() + "/ws/search";
    }

    public void stop() {
        server.stop(0);
        try {
            searchSocket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** Stores a record in a table, giving it an id when it has none; returns the stored copy. */
    public synchronized JsonObject put(String table, JsonObject record) {
        JsonObject copy = record.deepCopy();
        if (!copy.has("id")) {
            copy.addProperty("id", ids.incrementAndGet());
        }
        table(table).put(str(copy, "id"), copy);
        return copy;
    }

    /** Loads a seed file: {"table": [records], ...}. */
    public void seed(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                for (JsonElement record : entry.getValue().getAsJsonArray()) {
                    put(entry.getKey(), record.getAsJsonObject());
                }
            }
        }
    }

    /** Takes a record out of a table (a test taking back what it put). */
    public synchronized void remove(String table, Object id) {
        table(table).remove(String.valueOf(id));
    }

    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(table(table).values());
    }

    private Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    // The endpoints, as SoltatorGoRestInterface names them.
    private void routes() {
        // Sign-in
        route("POST", "oauth/token", r -> {
            if (blank(r.f("client_id"))) {
                throw new Fail(400, "invalid_client", "client_id is required");
            }
            if ("password".equals(r.f("grant_type"))) {
                JsonObject user = where("users", u -> r.f("username") != null && r.f("username").equalsIgnoreCase(str(u, "email")))
                        .stream().findFirst().orElseThrow(() -> new Fail(400, "non_existing_user", "no user with this email"));
                if (!str(user, "password").equals(r.f("password") == null ? "" : r.f("password"))) {
                    throw new Fail(400, "invalid_credentials", "wrong password");
                }
                return grant(str(user, "id"));
            }
            if ("refresh_token".equals(r.f("grant_type"))) {
                JsonObject old = where("tokens", t -> str(t, "refresh_token").equals(r.f("refresh_token")))
                        .stream().findFirst().orElseThrow(() -> new Fail(400, "invalid_grant", "unknown refresh token"));
                table("tokens").remove(str(old, "access_token"));
                return grant(str(old, "user_id"));
            }
            if ("magic_link".equals(r.f("grant_type"))) {
                JsonObject link = table("login_links").remove(String.valueOf(r.f("token")));
                if (link == null) {
                    throw new Fail(400, "invalid_grant", "unknown or used sign-in link");
                }
                return grant(str(link, "user_id"));
            }
            if ("facebook".equals(r.f("grant_type")) || "google".equals(r.f("grant_type"))) {
                JsonObject user = where("users", u -> u.has("social") && !blank(r.f("external_user_id"))
                        && r.f("external_user_id").equals(str(u.getAsJsonObject("social"), r.f("grant_type"))))
                        .stream().findFirst().orElseThrow(() -> new Fail(400, "non_existing_user", "no user with this account"));
                return grant(str(user, "id"));
            }
            throw new Fail(400, "unsupported_grant_type", "grant_type must be password, refresh_token, facebook or google");
        });
        route("POST", "oauth/expire", r -> {
            JsonObject grant = table("tokens").get(String.valueOf(r.f("access_token")));
            if (grant == null) {
                throw new Fail(404, "not_found", "unknown token");
            }
            grant.addProperty("expired", true);
            return null;
        });
        route("POST", "oauth/logout", r -> {
            r.user();
            table("tokens").remove(r.headers.get("authorization").substring(7));
            return null;
        });
        route("POST", "users/merge", r -> {
            JsonObject user = r.user();
            JsonObject other = table("tokens").get(String.valueOf(r.f("access_token")));
            if (other == null) {
                throw new Fail(400, "invalid_token", "unknown access_token");
            }
            find("users", str(other, "user_id")).addProperty("merged_into", str(user, "id"));
            return null;
        });

        // Users
        route("POST", "users", r -> {
            JsonObject body = r.json();
            JsonObject known = where("users", u -> body.has("email") && str(body, "email").equalsIgnoreCase(str(u, "email"))).stream().findFirst().orElse(null);
            if (known != null) {
                // only the signed-in owner of an account without a password (signed in by a link) completes it
                if (r.headers.get("authorization") == null || !str(r.user(), "id").equals(str(known, "id")) || !str(known, "password").isEmpty()) {
                    throw new Fail(400, "email_taken", "an account with this email exists");
                }
                known.addProperty("password", str(body, "password"));
                return publicUser(known);
            }
            JsonObject user = new JsonObject();
            long id = ids.incrementAndGet();
            user.addProperty("id", id);
            user.addProperty("email", body.has("email") ? str(body, "email") : "user" + id + "@unregistered.invalid");
            user.addProperty("password", body.has("password") ? str(body, "password") : "");
            user.addProperty("alias", body.has("alias") ? str(body, "alias") : null);
            user.addProperty("seo_name", "user-" + id);
            user.addProperty("visibility", "all");
            user.addProperty("is_featured", false);
            if (!EMAIL.matcher(str(user, "email")).matches()) {
                throw new Fail(400, "invalid_email", "email is not valid");
            }
            return publicUser(put("users", user));
        });
        route("GET", "users/email_validity", r -> {
            JsonObject out = new JsonObject();
            String email = r.q("email");
            if (email == null || !EMAIL.matcher(email).matches()) {
                out.addProperty("error", "This email address is not valid.");
            } else {
                out.addProperty("valid", true);
                out.addProperty("exists", where("users", u -> email.equalsIgnoreCase(str(u, "email"))).size() > 0);
            }
            return out;
        });
        route("PUT", "users/{id}/settings", r -> {
            JsonObject user = r.self();
            for (Map.Entry<String, JsonElement> setting : r.json().entrySet()) {
                if (setting.getKey().equals("notification_settings")) {
                    // the user's notification settings, each by its id
                    for (JsonElement changed : setting.getValue().getAsJsonArray()) {
                        JsonObject stored = find("notification_settings", str(changed.getAsJsonObject(), "id"));
                        if (!str(user, "id").equals(str(stored, "user_id"))) {
                            throw new Fail(403, "forbidden", "not your setting");
                        }
                        stored.add("deliverDevice", changed.getAsJsonObject().get("deliverDevice"));
                    }
                } else if (!setting.getKey().equals("id") && !setting.getKey().equals("password")) {
                    user.add(setting.getKey(), setting.getValue());
                }
            }
            return publicUser(user);
        });
        route("GET", "user", r -> publicUser(r.q("id") == null ? r.user() : find("users", r.q("id"))));
        route("GET", "users/{id}", r -> {
            JsonObject user = table("users").get(r.p("id"));
            if (user == null) {
                user = where("users", u -> r.p("id").equals(str(u, "seo_name"))).stream().findFirst()
                        .orElseThrow(() -> new Fail(404, "not_found", "no such user"));
            }
            JsonObject out = publicUser(user);
            if ("true".equals(r.q("statistics"))) {
                JsonObject statistics = new JsonObject();
                statistics.addProperty("followers_count", followers(str(user, "id")).size());
                statistics.addProperty("followings_count", following(str(user, "id")).size());
                String id = str(user, "id");
                statistics.addProperty("ratings_count", where("activities", a -> id.equals(str(a, "subject_id"))
                        && "reviewed".equals(str(a, "verb"))).size());
                statistics.addProperty("activity_stories_count", where("stories", x -> id.equals(str(x, "user_id"))).size());
                out.add("statistics", statistics);
            }
            if ("true".equals(r.q("relationship"))) {
                out.add("relationship", relationship(r.user(), user));
            }
            return out;
        });
        route("GET", "users/{id}/roles", r -> {
            JsonObject user = r.self();
            return user.has("roles") ? user.get("roles") : new JsonArray();
        });
        route("GET", "users/featured", r -> page(r, users(where("users", u -> bool(u, "is_featured")))));
        route("GET", "users/{id}/following", r -> related(r, following(r.p("id"))));
        route("GET", "users/{id}/followers", r -> related(r, followers(r.p("id")).stream().map(f -> find("users", str(f, "follower_id"))).collect(Collectors.toList())));
        route("GET", "rankings", r -> {
            if (blank(r.q("country"))) {
                throw new Fail(400, "invalid_parameter", "country is required");
            }
            return ranks(r, where("users", u -> r.q("country").equalsIgnoreCase(str(u, "country"))));
        });
        route("GET", "users/{id}/rankings", r -> {
            List<JsonObject> users = following(r.p("id"));
            users.add(find("users", r.p("id")));
            JsonObject out = ranks(r, users);
            out.addProperty("description", "Friends");
            return out;
        });
        route("POST", "social/{network}", r -> {
            JsonObject user = r.user();
            if (blank(r.f("external_user_id")) || blank(r.f("token"))) {
                throw new Fail(400, "invalid_parameter", "external_user_id and token are required");
            }
            JsonObject connections = user.has("social") ? user.getAsJsonObject("social") : new JsonObject();
            connections.addProperty(network(r), r.f("external_user_id"));
            user.add("social", connections);
            return null;
        });
        route("GET", "social/{network}/friends", r -> {
            String network = network(r);
            if (blank(r.q("external_user_id"))) {
                throw new Fail(400, "invalid_parameter", "external_user_id is required");
            }
            return users(where("users", u -> u.has("social") && u.getAsJsonObject("social").has(network)
                    && !r.q("external_user_id").equals(str(u.getAsJsonObject("social"), network))));
        });
        route("GET", "users/{id}/adventures", r -> where("adventures", a -> r.p("id").equals(str(a, "user_id"))));
        route("GET", "users/{id}/notification_settings", r -> ownedBy(r, "notification_settings"));
        route("GET", "users/{id}/notifications", r -> page(r, ownedBy(r, "notifications")));
        route("GET", "users/{id}/places", r -> ownedBy(r, "places"));
        route("GET", "country_managers/{country}", r -> find("country_managers", r.p("country")));

        // Activities
        route("GET", "activities", r -> {
            long startId = Long.parseLong(r.q("start_id") == null ? "0" : r.q("start_id"));
            List<JsonObject> followed = following(str(r.user(), "id"));
            List<JsonObject> feed = where("activities", a -> (startId <= 0 || num(a, "id") < startId)
                    && followed.stream().anyMatch(u -> str(u, "id").equals(str(a, "subject_id"))));
            feed.sort(Comparator.comparingDouble((JsonObject a) -> num(a, "id")).reversed());
            return feed.stream().limit(r.qi("limit", 20)).map(this::withPeople).collect(Collectors.toList());
        });
        route("GET", "activities/{id}", r -> {
            JsonObject activity = withPeople(find("activities", r.p("id")));
            activity.add("comments", GSON.toJsonTree(where("comments", c -> r.p("id").equals(str(c, "activity_id")))));
            return activity;
        });
        route("GET", "activities/{id}/likes", r -> users(where("likes", l -> r.p("id").equals(str(l, "activity_id")))
                .stream().map(l -> find("users", str(l, "user_id"))).collect(Collectors.toList())));
        route("GET", "users/{id}/activities", r -> page(r, where("activities",
                a -> r.p("id").equals(str(a, "subject_id")) && (r.q("verb") == null || r.q("verb").equals(str(a, "verb"))))));
        route("POST", "activities/{id}/comments", r -> {
            JsonObject user = r.user();
            find("activities", r.p("id"));
            JsonObject comment = r.json();
            if (comment.entrySet().isEmpty()) {
                throw new Fail(400, "invalid_body", "the comment is empty");
            }
            comment.remove("id");
            comment.addProperty("activity_id", Long.parseLong(r.p("id")));
            comment.add("user", publicUser(user));
            return put("comments", comment);
        });
        route("PUT", "activities/{id}/comments/{comment}", r -> {
            JsonObject user = r.user();
            JsonObject comment = find("comments", r.p("comment"));
            if (!r.p("id").equals(str(comment, "activity_id"))) {
                throw new Fail(404, "not_found", "no such comment on this activity");
            }
            if (!str(user, "id").equals(str(comment.getAsJsonObject("user"), "id"))) {
                throw new Fail(403, "forbidden", "not your comment");
            }
            for (Map.Entry<String, JsonElement> field : r.json().entrySet()) {
                if (!field.getKey().equals("id") && !field.getKey().equals("user")) {
                    comment.add(field.getKey(), field.getValue());
                }
            }
            return comment;
        });
        route("GET", "stories/{id}", r -> find("stories", r.p("id")));
        route("GET", "users/{id}/stories", r -> where("stories", x -> r.p("id").equals(str(x, "user_id"))));
        route("GET", "signal_types", r -> all("signal_types"));
        route("GET", "contents/{id}", r -> find("contents", r.p("id")));

        // Wines
        route("GET", "vintages/{id}", r -> find("vintages", r.p("id")));
        route("POST", "wines/{id}/vintages/{year}", r -> {
            JsonObject wine = find("wines", r.p("id"));
            if (!r.p("year").matches("(1[7-9]|20)\\d\\d")) {
                throw new Fail(400, "invalid_year", "year must be a year such as 2015");
            }
            List<JsonObject> known = where("vintages", v -> r.p("id").equals(str(v.getAsJsonObject("wine"), "id"))
                    && r.p("year").equals(str(v, "year")));
            if (!known.isEmpty()) {
                return known.get(0);
            }
            JsonObject vintage = new JsonObject();
            vintage.addProperty("year", Integer.parseInt(r.p("year")));
            vintage.add("wine", wine);
            return put("vintages", vintage);
        });
        route("GET", "wines/{id}/highlights", r -> page(r, where("highlights", h -> r.p("id").equals(str(h, "wine_id")))));
        route("GET", "wines/{id}/value_for_money", r -> {
            JsonObject wine = find("wines", r.p("id"));
            if (r.qd("price") == null) {
                throw new Fail(400, "invalid_parameter", "price is required");
            }
            List<Double> prices = where("vintages", v -> v.has("price") && v.has("wine")
                    && str(wine, "style_id").equals(str(v.getAsJsonObject("wine"), "style_id")))
                    .stream().map(v -> num(v, "price")).sorted().collect(Collectors.toList());
            if (prices.isEmpty()) {
                throw new Fail(404, "not_found", "no prices for this style");
            }
            int n = prices.size();
            JsonObject median = new JsonObject();
            median.addProperty("median", n % 2 == 1 ? prices.get(n / 2) : (prices.get(n / 2 - 1) + prices.get(n / 2)) / 2);
            return median;
        });
        route("GET", "wineries/{id}/sponsorship", r -> where("sponsorships", s -> r.p("id").equals(str(s, "wineryId")))
                .stream().findFirst().orElseThrow(() -> new Fail(404, "not_found", "no sponsorship")));
        route("GET", "users/{id}/vintages/{vintage}/match", r -> {
            JsonObject vintage = find("vintages", r.p("vintage"));
            JsonArray preferences = profile(r.p("id")).getAsJsonArray("interested");
            JsonObject match = new JsonObject();
            int matched = 0;
            for (JsonElement preference : preferences) {
                if (describes(preference.getAsJsonObject(), vintage)) {
                    matched++;
                }
            }
            match.addProperty("matchPercentage", preferences.size() == 0 ? 0 : 100 * matched / preferences.size());
            match.addProperty("status", preferences.size() == 0 ? "no_preferences" : "ok");
            return match;
        });
        route("GET", "grapes/{id}", r -> find("grapes", r.p("id")));
        route("GET", "regions/{id}", r -> find("regions", r.p("id")));
        route("GET", "countries/{code}", r -> find("countries", r.p("code")));

        // Explore and recommendations
        route("GET", "explore", r -> explore(r, v -> true));
        route("GET", "top_lists", r -> where("top_lists", t -> r.q("country_code") == null || !t.has("country_code")
                || r.q("country_code").equals(str(t, "country_code"))));
        route("GET", "top_lists/{id}", r -> find("top_lists", r.p("id")));
        route("GET", "explore/uwpp", r -> {
            JsonArray preferences = profile(str(r.user(), "id")).getAsJsonArray("interested");
            return explore(r, v -> {
                for (JsonElement preference : preferences) {
                    if (describes(preference.getAsJsonObject(), v)) {
                        return true;
                    }
                }
                return preferences.size() == 0;
            });
        });
        route("GET", "users/{id}/wine_style_recommendations", r -> {
            JsonArray styles = new JsonArray();
            for (JsonElement preference : profile(r.p("id")).getAsJsonArray("interested")) {
                if ("STYLE".equals(str(preference.getAsJsonObject(), "objectTypeId"))) {
                    styles.add(preference.getAsJsonObject().get("objectId"));
                }
            }
            return styles;
        });
        route("GET", "recommendations/vintages", r -> {
            JsonArray preferences = profile(str(r.user(), "id")).getAsJsonArray("interested");
            Double min = r.qd("price_range_min");
            Double max = r.qd("price_range_max");
            return where("vintages", v -> (min == null || num(v, "price") >= min) && (max == null || num(v, "price") <= max)
                    && preferences.asList().stream().anyMatch(p -> describes(p.getAsJsonObject(), v)))
                    .stream().limit(r.qi("limit", 20)).collect(Collectors.toList());
        });
        route("GET", "merchandizing_campaigns", r -> where("merchandizing_campaigns", c -> r.q("country") == null || !c.has("countries")
                || c.getAsJsonArray("countries").contains(new JsonPrimitive(r.q("country")))));
        route("GET", "users/{id}/super_cards", r -> where("super_cards", c -> r.q("type").equals(str(c, "cardType"))
                && (!c.has("user_id") || r.p("id").equals(str(c, "user_id")))));
        route("GET", "users/{id}/wine_preference_profile", r -> profile(r.p("id")));
        route("POST", "users/{id}/wine_preferences", r -> {
            r.self();
            JsonObject form = r.json();
            if (!form.has("wineTypes") || !form.get("wineTypes").isJsonArray()) {
                throw new Fail(400, "invalid_body", "wineTypes is required");
            }
            JsonObject profile = profile(r.p("id"));
            for (JsonElement type : form.getAsJsonArray("wineTypes")) {
                JsonObject preference = type.getAsJsonObject().deepCopy();
                preference.addProperty("typeOf", "DECLARED");
                profile.getAsJsonArray("interested").add(preference);
            }
            return put("profiles", profile);
        });
        route("GET", "users/{id}/mixed_cases", r -> {
            Double maxCase = r.qd("max_case_price");
            JsonObject out = new JsonObject();
            out.add("mixedCases", GSON.toJsonTree(where("mixed_cases", c -> (maxCase == null || num(c, "totalPrice") <= maxCase)
                    && (r.q("merchant_id") == null || r.q("merchant_id").equals(str(c, "merchantId")))
                    && (r.q("wine_style_id") == null || r.q("wine_style_id").equals(str(c, "wineStyleId"))))));
            return out;
        });

        // Shopping
        route("GET", "merchants/{id}", r -> find("merchants", r.p("id")));
        route("GET", "wines/{id}/exclusive_prices", r -> {
            JsonObject out = new JsonObject();
            out.add("prices", GSON.toJsonTree(where("prices", p -> r.p("id").equals(str(p, "wine_id")) && bool(p, "exclusive"))));
            return out;
        });
        route("GET", "checkout_prices/{id}", r -> {
            Map<String, JsonArray> byMerchant = new LinkedHashMap<>();
            for (JsonObject price : where("prices", p -> r.p("id").equals(str(p, "vintage_id")))) {
                byMerchant.computeIfAbsent(str(price, "merchant_id"), k -> new JsonArray()).add(bottled(price));
            }
            JsonArray merchants = new JsonArray();
            for (Map.Entry<String, JsonArray> entry : byMerchant.entrySet()) {
                JsonObject item = new JsonObject();
                item.add("merchant", find("merchants", entry.getKey()));
                item.add("prices", entry.getValue());
                merchants.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("merchants_with_prices", merchants);
            // the availability is the vintage's lowest price
            JsonObject lowest = null;
            for (JsonArray prices : byMerchant.values()) {
                for (JsonElement price : prices) {
                    if (lowest == null || num(price.getAsJsonObject(), "amount") < num(lowest, "amount")) {
                        lowest = price.getAsJsonObject();
                    }
                }
            }
            if (lowest != null) {
                JsonObject availability = new JsonObject();
                JsonObject vintage = new JsonObject();
                vintage.addProperty("id", Long.parseLong(r.p("id")));
                availability.add("vintage", vintage);
                availability.add("price", lowest);
                out.add("availability", availability);
            }
            return out;
        });
        route("GET", "address_formats/{country}", r -> find("address_formats", r.p("country")));
        route("GET", "merchants/{id}/shipping_locations", r -> {
            JsonObject merchant = find("merchants", r.p("id"));
            JsonArray entries = new JsonArray();
            if (merchant.has("shipping_countries")) {
                for (JsonElement code : merchant.getAsJsonArray("shipping_countries")) {
                    // An entry maps a country code to its name; the app reads the codes (the keys).
                    JsonObject entry = new JsonObject();
                    entry.add(code.getAsString(), code);
                    entries.add(entry);
                }
            }
            JsonObject country = new JsonObject();
            country.add("entries", entries);
            JsonObject out = new JsonObject();
            out.add("country", country);
            return out;
        });
        route("POST", "carts/items", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            JsonObject price = find("prices", str(body, "price_id"));
            int count = body.has("bottle_count") ? body.get("bottle_count").getAsInt() : 0;
            if (count <= 0) {
                throw new Fail(400, "invalid_bottle_count", "bottle_count must be positive");
            }
            String merchantId = str(price, "merchant_id");
            JsonObject cart = where("carts", c -> str(c, "user_id").equals(str(user, "id")) && str(c, "merchant_id").equals(merchantId))
                    .stream().findFirst().orElse(null);
            if (cart == null) {
                cart = new JsonObject();
                cart.add("user_id", user.get("id"));
                cart.add("merchant_id", price.get("merchant_id"));
                cart.add("merchant", find("merchants", merchantId));
                cart.add("currency", price.get("currency"));
                cart.add("items", new JsonArray());
                cart.addProperty("shipping_country", r.q("country"));
                cart.addProperty("shipping_state", r.q("state"));
                // The merchant's shipping services, and whether it asks for delivery instructions.
                JsonObject merchant = find("merchants", merchantId);
                if (merchant.has("carrier_services")) {
                    cart.add("carrier_service_details", merchant.get("carrier_services"));
                }
                cart.add("delivery_instructions_required", merchant.has("delivery_instructions_required") ? merchant.get("delivery_instructions_required") : new JsonPrimitive(false));
                cart = put("carts", cart);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", ids.incrementAndGet());
            // The item carries the vintage as the backend holds it (its name shows in the cart and the order).
            String vintageId = str(price.has("vintage_id") ? price : body, price.has("vintage_id") ? "vintage_id" : "seen_vintage_id");
            JsonObject vintage = table("vintages").containsKey(vintageId) ? find("vintages", vintageId).deepCopy() : new JsonObject();
            vintage.addProperty("id", Long.parseLong(vintageId));
            item.add("vintage", vintage);
            item.add("price", bottled(price));
            item.addProperty("bottle_count", count);
            item.addProperty("valid", true);
            cart.getAsJsonArray("items").add(item);
            return totals(cart);
        });
        route("PUT", "carts/{id}", r -> {
            JsonObject cart = ownCart(r);
            JsonObject body = r.json();
            if (body.has("coupon_code") && !body.get("coupon_code").isJsonNull()) {
                cart.add("coupon_discount", find("coupons", str(body, "coupon_code")));
            }
            for (String field : new String[] {"shipping_country", "shipping_state", "shipping_zip", "ice_pack"}) {
                if (body.has(field)) {
                    cart.add(field, body.get(field));
                }
            }
            // A chosen shipping service sets the shipping amount; a relay one needs the picked pickup point.
            if (body.has("carrier_service_system_id") && !body.get("carrier_service_system_id").isJsonNull()) {
                JsonObject service = null;
                for (JsonElement offered : cart.has("carrier_service_details") ? cart.getAsJsonArray("carrier_service_details") : new JsonArray()) {
                    if (str(body, "carrier_service_system_id").equals(str(offered.getAsJsonObject(), "carrierServiceSystemId"))) {
                        service = offered.getAsJsonObject();
                    }
                }
                if (service == null) {
                    throw new Fail(400, "invalid_carrier_service", "the cart offers no such shipping service");
                }
                cart.add("carrier_service_system_id", body.get("carrier_service_system_id"));
                cart.addProperty("shipping_amount", service.has("cart_total") ? num(service.getAsJsonObject("cart_total"), "shipping_amount") : 0);
                if (body.has("pickup_location_id") && !body.get("pickup_location_id").isJsonNull()) {
                    JsonObject pickup = new JsonObject();
                    pickup.add("id", body.get("pickup_location_id"));
                    cart.add("pickup_location_details", pickup);
                }
            }
            return totals(cart);
        });
        route("DELETE", "carts/{id}/items/{item}", r -> {
            JsonObject cart = ownCart(r);
            JsonArray items = cart.getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                if (r.p("item").equals(str(items.get(i).getAsJsonObject(), "id"))) {
                    items.remove(i);
                    return totals(cart);
                }
            }
            throw new Fail(404, "not_found", "no such item in the cart");
        });
        route("POST", "carts/{id}/checkout", r -> {
            JsonObject cart = ownCart(r);
            JsonObject body = r.json();
            if (cart.getAsJsonArray("items").size() == 0) {
                throw new Fail(400, "empty_cart", "the cart is empty");
            }
            JsonObject shipping = body.has("shipping") && body.get("shipping").isJsonObject() ? body.getAsJsonObject("shipping") : null;
            if (shipping == null || blank(str(shipping, "email"))) {
                throw new Fail(400, "invalid_shipping", "a shipping email is required");
            }
            // The order stays unpaid, and the cart stays, until its payment is confirmed (confirmPayment); checking the cart out
            // again gives the same unpaid order as it now stands.
            JsonObject order = where("purchase_orders", o -> str(cart, "id").equals(str(o, "cart_id")) && !bool(o, "paid")).stream().findFirst()
                    .orElseGet(JsonObject::new);
            if (!order.has("id")) {
                order.addProperty("id", "PO-" + ids.incrementAndGet());
            }
            order.add("cart_id", cart.get("id"));
            order.addProperty("paid", false);
            order.add("user_id", cart.get("user_id"));
            order.addProperty("status", "New");
            order.add("created_at", GSON.toJsonTree(new java.util.Date()));
            JsonObject tokens = new JsonObject();
            tokens.addProperty("Cancelled", UUID.randomUUID().toString());
            order.add("tokens", tokens);
            order.add("currency_code", cart.get("currency"));
            order.add("merchant", cart.get("merchant"));
            order.add("shipping", shipping);
            order.add("items_total_sum", cart.get("total_amount"));
            JsonArray items = new JsonArray();
            for (JsonElement element : cart.getAsJsonArray("items")) {
                JsonObject item = new JsonObject();
                item.add("vintage", element.getAsJsonObject().get("vintage"));
                item.add("bottleCount", element.getAsJsonObject().get("bottle_count"));
                items.add(item);
            }
            order.add("items", items);
            order.add("shipments", new JsonArray());
            return put("purchase_orders", order);
        });
        route("GET", "users/{id}/purchase_orders", r -> {
            r.self();
            return page(r, where("purchase_orders", o -> r.p("id").equals(str(o, "user_id")) && bool(o, "paid")));
        });
        route("GET", "purchase_orders/{id}", r -> ownOrder(r));
        route("GET", "purchase_orders/{id}/shipments", r -> ownOrder(r).get("shipments"));
        route("PATCH", "purchase_orders/{id}", r -> {
            JsonObject order = ownOrder(r);
            String status = str(r.json(), "status");
            JsonObject tokens = order.getAsJsonObject("tokens");
            if (!tokens.has(status) || !str(tokens, status).equals(r.q("token"))) {
                throw new Fail(403, "invalid_token", "no valid token for this status");
            }
            if (!"New".equals(str(order, "status"))) {
                throw new Fail(409, "not_cancellable", "only a new order can change its status");
            }
            order.addProperty("status", status);
            order.add("cancellation_type_id", r.json().get("cancellation_type_id"));
            return order;
        });

        // Wine club
        route("GET", "wine_clubs", r -> where("wine_clubs", c -> !c.has("countries") || clubCountry(r.q("locale")) == null
                || c.getAsJsonArray("countries").contains(new JsonPrimitive(clubCountry(r.q("locale"))))));
        route("GET", "wine_clubs/payments", r -> {
            JsonObject user = r.user();
            List<JsonObject> payments = where("payments", p -> str(user, "id").equals(str(p, "user_id")));
            if (payments.isEmpty()) {
                // The payment of a first box is set up on asking; it is not paid ("paid" stays unset) until a test
                // marks it so, there being no payment service.
                JsonObject payment = new JsonObject();
                long id = ids.incrementAndGet();
                payment.addProperty("id", id);
                payment.add("user_id", user.get("id"));
                payment.addProperty("paymentId", id);
                payment.addProperty("setupintentId", "seti_" + id);
                payment.addProperty("clientSecret", "seti_" + id + "_secret_" + UUID.randomUUID());
                payments = Collections.singletonList(put("payments", payment));
            }
            return payments;
        });
        route("GET", "wine_clubs/{id}/preview", r -> {
            JsonObject club = find("wine_clubs", r.p("id"));
            int option = r.qi("option", 0);
            JsonArray cases = club.has("cases") ? club.getAsJsonArray("cases") : new JsonArray();
            if (option < 0 || option >= cases.size()) {
                throw new Fail(400, "invalid_option", "the club has no such option");
            }
            JsonObject preview = cases.get(option).getAsJsonObject().deepCopy();
            JsonArray options = club.getAsJsonArray("options");
            if (options != null && option < options.size()) {
                preview.add("shippingCost", options.get(option).getAsJsonObject().get("shippingCost"));
            }
            return preview;
        });
        route("POST", "wine_clubs/{id}/subscriptions", r -> {
            JsonObject user = r.user();
            JsonObject club = find("wine_clubs", r.p("id"));
            JsonObject body = r.json();
            if (!body.has("option") || body.get("option").isJsonNull()) {
                throw new Fail(400, "invalid_option", "an option is required");
            }
            if (where("payments", p -> str(user, "id").equals(str(p, "user_id")) && str(p, "paymentId").equals(str(body, "paymentId"))
                    && p.has("paid") && p.get("paid").getAsBoolean()).isEmpty()) {
                throw new Fail(402, "payment_required", "the payment was not confirmed paid");
            }
            JsonObject subscription = new JsonObject();
            subscription.add("user_id", user.get("id"));
            subscription.add("ixdaTixId", club.get("id"));
            subscription.addProperty("status", "ACTIVE");
            subscription.add("selectedOption", body.get("option"));
            subscription.add("shippingAddress", body.get("shippingAddress"));
            subscription.add("billingAddress", body.get("billingAddress"));
            JsonObject box = new JsonObject();
            box.addProperty("id", ids.incrementAndGet());
            box.addProperty("status", "SCHEDULED");
            subscription.add("boxNext", box);
            return put("subscriptions", subscription);
        });
        route("PUT", "wine_clubs/{id}/subscriptions/{subscription}", r -> {
            JsonObject subscription = ownSubscription(r);
            JsonObject body = r.json();
            for (String[] field : new String[][] {{"option", "selectedOption"}, {"shippingAddress", "shippingAddress"},
                    {"billingAddress", "billingAddress"}, {"preview", "preview"}}) {
                if (body.has(field[0]) && !body.get(field[0]).isJsonNull()) {
                    subscription.add(field[1], body.get(field[0]));
                }
            }
            return subscription;
        });
        route("GET", "wine_clubs/{id}/subscriptions/{subscription}", r -> ownSubscription(r));
        route("GET", "wine_clubs/subscriptions", r -> {
            String userId = str(r.user(), "id");
            return where("subscriptions", s -> userId.equals(str(s, "user_id")));
        });
        route("GET", "wine_clubs/reasons/{kind}", r -> where("reasons", reason -> r.p("kind").equals(str(reason, "kind"))));
        route("POST", "wine_clubs/boxes/{id}/unskip", r -> {
            JsonObject user = r.user();
            for (JsonObject subscription : where("subscriptions", s -> str(user, "id").equals(str(s, "user_id")))) {
                JsonObject box = subscription.getAsJsonObject("boxNext");
                if (box != null && r.p("id").equals(str(box, "id"))) {
                    if (!"SKIPPED".equals(str(box, "status"))) {
                        throw new Fail(409, "not_skipped", "the box is not skipped");
                    }
                    box.addProperty("status", "SCHEDULED");
                    return null;
                }
            }
            throw new Fail(404, "not_found", "no such box");
        });
        route("POST", "wine_clubs/boxes/{id}/skip", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            if (blank(str(body, "reason"))) {
                throw new Fail(400, "invalid_reason", "a reason is required");
            }
            for (JsonObject subscription : where("subscriptions", s -> str(user, "id").equals(str(s, "user_id")))) {
                JsonObject box = subscription.getAsJsonObject("boxNext");
                if (box != null && r.p("id").equals(str(box, "id"))) {
                    if (!"SCHEDULED".equals(str(box, "status"))) {
                        throw new Fail(409, "not_scheduled", "only a scheduled box can be skipped");
                    }
                    box.addProperty("status", "SKIPPED");
                    box.add("skipReason", body);
                    return null;
                }
            }
            throw new Fail(404, "not_found", "no such box");
        });
        route("POST", "wine_clubs/{id}/subscriptions/{subscription}/cancel", r -> {
            JsonObject subscription = ownSubscription(r);
            JsonObject body = r.json();
            if (blank(str(body, "reason"))) {
                throw new Fail(400, "invalid_reason", "a reason is required");
            }
            if ("INACTIVE".equals(str(subscription, "status"))) {
                throw new Fail(409, "not_active", "the subscription is already cancelled");
            }
            subscription.addProperty("status", "INACTIVE");
            subscription.remove("boxNext");
            subscription.add("cancelReason", body);
            return null;
        });

        // Referrals
        route("POST", "label_scans", r -> {
            JsonObject user = r.user();
            // a JPEG starts with the bytes FF D8
            if (r.raw.length < 2 || (r.raw[0] & 0xff) != 0xff || (r.raw[1] & 0xff) != 0xd8) {
                throw new Fail(400, "invalid_image", "a JPEG image is required");
            }
            JsonObject scan = new JsonObject();
            scan.add("user_id", user.get("id"));
            scan.addProperty("image_size", r.raw.length);
            scan.addProperty("latitude", r.qd("latitude"));
            scan.addProperty("longitude", r.qd("longitude"));
            JsonObject vintage = LabelRecognizer.match(r.raw, where("vintages", v -> true));
            scan.addProperty("match_status", vintage != null ? "Matched" : "Failed");
            if (vintage != null) {
                JsonObject shown = vintage.deepCopy();
                shown.remove("label_image");
                scan.add("vintage_id", vintage.get("id"));
                scan.add("vintage", shown);
            }
            return put("label_scans", scan);
        });
        route("GET", "label_scans/{id}", r -> {
            JsonObject scan = find("label_scans", r.p("id"));
            if (!str(r.user(), "id").equals(str(scan, "user_id"))) {
                throw new Fail(403, "forbidden", "not your scan");
            }
            return scan;
        });
        route("POST", "referrals", r -> {
            JsonObject user = r.user();
            // A signed-in user who gives no address refers with their own.
            String email = r.f("email") == null ? str(user, "email") : r.f("email");
            if (email == null || !EMAIL.matcher(email).matches()) {
                throw new Fail(400, "invalid_email", "email is not valid");
            }
            List<JsonObject> known = where("referrals", x -> email.equalsIgnoreCase(str(x, "email")) && str(user, "id").equals(str(x, "user_id")));
            if (!known.isEmpty()) {
                return known.get(0);
            }
            JsonObject referral = new JsonObject();
            String code = Long.toString(ids.incrementAndGet(), 36);
            referral.addProperty("email", email);
            referral.add("user_id", user.get("id"));
            referral.addProperty("short_link_code", code);
            referral.addProperty("claim_link", baseUrl() + "/r/" + code);
            referral.addProperty("shares", 0);
            return put("referrals", referral);
        });
        route("POST", "referrals/{code}/share", r -> {
            JsonObject referral = where("referrals", x -> r.p("code").equals(str(x, "short_link_code"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(404, "not_found", "unknown referral code"));
            referral.addProperty("shares", referral.get("shares").getAsInt() + 1);
            return null;
        });

        // Background work
        route("POST", "users/login_email", r -> {
            String email = r.f("email");
            JsonObject user = where("users", u -> email != null && email.equalsIgnoreCase(str(u, "email"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(404, "non_existing_user", "no user with this email"));
            JsonObject mail = new JsonObject();
            mail.add("user_id", user.get("id"));
            mail.addProperty("to", str(user, "email"));
            mail.addProperty("kind", "login_link");
            String token = UUID.randomUUID().toString();
            JsonObject link = new JsonObject();
            link.addProperty("id", token);
            link.add("user_id", user.get("id"));
            put("login_links", link);
            mail.addProperty("link", "soltator://magic_link?token=" + token);
            put("emails", mail);
            return null;
        });
        route("GET", "users/{id}/vintages", r -> ownedBy(r, "user_vintages"));
        route("PUT", "users/{id}/vintages/{vintage}/place", r -> {
            JsonObject record = ownedBy(r, "user_vintages").stream()
                    .filter(x -> x.has("vintage") && r.p("vintage").equals(str(x.getAsJsonObject("vintage"), "id"))).findFirst().orElse(null);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("user_id", Long.parseLong(r.p("id")));
                record.add("vintage", find("vintages", r.p("vintage")));
                record = put("user_vintages", record);
            }
            if (blank(r.q("place_id"))) {
                record.remove("scan_location_id");
            } else {
                record.addProperty("scan_location_id", Long.parseLong(r.q("place_id")));
            }
            return record;
        });
        route("PUT", "users/{id}/vintages/{vintage}/review", r -> {
            // the user's wine (made when there is none) takes the review; the user's "reviewed" activity shows it
            String user = str(r.self(), "id");
            double rating = r.f("rating") == null ? 0 : Double.parseDouble(r.f("rating"));
            if (rating <= 0 || rating > 5) {
                throw new Fail(400, "invalid_rating", "rating must be above 0 and at most 5");
            }
            JsonObject record = where("user_vintages", x -> user.equals(str(x, "user_id")) && x.has("vintage")
                    && r.p("vintage").equals(str(x.getAsJsonObject("vintage"), "id"))).stream().findFirst().orElse(null);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("user_id", Long.parseLong(user));
                record.add("vintage", find("vintages", r.p("vintage")));
                record = put("user_vintages", record);
            }
            JsonObject review = record.has("review") ? record.getAsJsonObject("review") : new JsonObject();
            if (!review.has("id")) {
                review.addProperty("id", ids.incrementAndGet());
            }
            review.addProperty("rating", rating);
            review.addProperty("note", r.f("note"));
            record.add("review", review);
            JsonObject saved = record;
            JsonObject activity = where("activities", a -> user.equals(str(a, "subject_id")) && "reviewed".equals(str(a, "verb"))
                    && str(saved, "id").equals(str(a.getAsJsonObject("object"), "id"))).stream().findFirst().orElse(new JsonObject());
            activity.addProperty("subject_id", Long.parseLong(user));
            activity.addProperty("verb", "reviewed");
            activity.addProperty("object_type", "user_vintage");
            activity.add("object", record.deepCopy());
            put("activities", activity);
            return record;
        });
        route("POST", "users/{id}/friend_actions", r -> {
            String me = str(r.user(), "id");
            String other = str(find("users", r.p("id")), "id");
            String action = String.valueOf(r.f("action"));
            Predicate<JsonObject> mine = x -> me.equals(str(x, "follower_id")) && other.equals(str(x, "followee_id"));
            Predicate<JsonObject> theirs = x -> other.equals(str(x, "follower_id")) && me.equals(str(x, "followee_id"));
            switch (action) {
                case "follow":
                case "following":
                    if (where("follows", mine).isEmpty()) {
                        put("follows", relation(me, other));
                    }
                    break;
                case "unfollow":
                    where("follows", mine).forEach(x -> table("follows").remove(str(x, "id")));
                    break;
                case "requested":
                    if (where("follow_requests", mine).isEmpty()) {
                        put("follow_requests", relation(me, other));
                    }
                    break;
                case "unrequest":
                    where("follow_requests", mine).forEach(x -> table("follow_requests").remove(str(x, "id")));
                    break;
                case "allow":
                case "ignore":
                    List<JsonObject> requests = where("follow_requests", theirs);
                    if (requests.isEmpty()) {
                        throw new Fail(404, "not_found", "no follow request from this user");
                    }
                    requests.forEach(x -> table("follow_requests").remove(str(x, "id")));
                    if (action.equals("allow")) {
                        put("follows", relation(other, me));
                    }
                    break;
                default:
                    throw new Fail(400, "invalid_parameter", "unknown action " + action);
            }
            return null;
        });
        route("POST", "users/{id}/wishlist", r -> {
            r.self();
            String vintage = String.valueOf(r.f("vintage_id"));
            find("vintages", vintage);
            if (where("wishlist", x -> r.p("id").equals(str(x, "user_id")) && vintage.equals(str(x, "vintage_id"))).isEmpty()) {
                put("wishlist", record(r.p("id"), "vintage_id", vintage));
            }
            return null;
        });
        route("GET", "users/{id}/wishlist", r -> where("wishlist", x -> r.p("id").equals(str(x, "user_id"))).stream().map(x -> {
            JsonObject entry = new JsonObject();
            entry.add("vintage", find("vintages", str(x, "vintage_id")));
            return entry;
        }).collect(Collectors.toList()));
        route("POST", "users/{id}/cellar", r -> {
            r.self();
            JsonObject entry = record(r.p("id"), "vintage_id", String.valueOf(r.f("vintage_id")));
            if (r.f("count") == null || !r.f("count").matches("\\d+")) {
                throw new Fail(400, "invalid_parameter", "count must be a number, not negative");
            }
            entry.addProperty("count", Integer.parseInt(r.f("count")));
            entry.addProperty("type", r.f("type"));
            return put("cellar_records", entry);
        });
        route("PUT", "users/{id}/image", r -> {
            JsonObject user = r.self();
            if (r.body == null || r.body.isEmpty()) {
                throw new Fail(400, "invalid_body", "an image is required");
            }
            user.addProperty("image_id", String.valueOf(ids.incrementAndGet()));
            return null;
        });
        route("DELETE", "users/{id}/{kind}", r -> {
            JsonObject user = r.self();
            if (!r.p("kind").matches("image|background_image")) {
                throw new Fail(404, "not_found", "unknown image " + r.p("kind"));
            }
            user.remove(r.p("kind"));
            user.remove(r.p("kind") + "_id");
            return null;
        });
        route("DELETE", "users/{id}/wine_preferences/{preference}", r -> {
            r.self();
            JsonArray interested = profile(r.p("id")).getAsJsonArray("interested");
            for (int i = 0; i < interested.size(); i++) {
                if (r.p("preference").equals(str(interested.get(i).getAsJsonObject(), "id"))) {
                    interested.remove(i);
                    return null;
                }
            }
            throw new Fail(404, "not_found", "no such preference");
        });
        route("POST", "ws/search", r -> {
            // the search socket's request ({"id", "payload": {"search", "offset", "limit"}}), answered
            // with the wines whose name (or a vintage's) holds each of the words, each with its vintages
            JsonObject request = r.json();
            JsonObject payload = request.has("payload") ? request.getAsJsonObject("payload") : new JsonObject();
            String words = str(payload, "search").trim().toLowerCase();
            if (words.isEmpty()) {
                throw new Fail(400, "invalid_search", "search is required");
            }
            if (words.startsWith("@")) {
                return people(request, payload, words.substring(1));
            }
            Map<String, JsonObject> wines = new LinkedHashMap<>();
            for (JsonObject v : where("vintages", v -> v.has("wine") && Arrays.stream(words.split("\\s+"))
                    .allMatch((str(v, "name") + " " + str(v.getAsJsonObject("wine"), "name")).toLowerCase()::contains))) {
                JsonObject wine = v.getAsJsonObject("wine");
                JsonObject hit = wines.computeIfAbsent(str(wine, "id"), id -> {
                    JsonObject w = wine.deepCopy();
                    w.add("vintages", new JsonArray());
                    return w;
                });
                JsonObject vintage = v.deepCopy();
                vintage.remove("wine");
                hit.getAsJsonArray("vintages").add(vintage);
            }
            JsonArray results = new JsonArray();
            wines.values().stream().skip((long) num(payload, "offset")).limit(payload.has("limit") ? (long) num(payload, "limit") : wines.size())
                    .forEach(w -> {
                        JsonObject hit = new JsonObject();
                        hit.add("wine", w);
                        results.add(hit);
                    });
            JsonObject answer = new JsonObject();
            answer.add("id", request.get("id"));
            answer.add("results", results);
            return answer;
        });
        route("POST", "stories", r -> {
            if (r.raw.length == 0) {
                throw new Fail(400, "invalid_image", "a photo is required");
            }
            JsonObject story = new JsonObject();
            story.add("user_id", r.user().get("id"));
            story.addProperty("text", r.q("text"));
            story.addProperty("image_size", r.raw.length);
            return put("stories", story);
        });
        route("PUT", "stories/{id}", r -> {
            JsonObject story = find("stories", r.p("id"));
            if (!str(r.user(), "id").equals(str(story, "user_id"))) {
                throw new Fail(403, "forbidden", "not your story");
            }
            story.addProperty("text", r.f("text"));
            return null;
        });
        route("GET", "users/{id}/segments", r -> {
            r.self();
            return where("segments", x -> r.p("id").equals(str(x, "user_id"))).stream().map(x -> str(x, "name")).collect(Collectors.toList());
        });
        route("POST", "signals", r -> {
            String user = str(r.user(), "id");
            if (blank(r.f("type"))) {
                throw new Fail(400, "invalid_parameter", "type is required");
            }
            JsonObject signal = record(user, "object_id", String.valueOf(r.f("object_id")));
            signal.addProperty("type", r.f("type"));
            return put("signals", signal);
        });
        route("GET", "markets/{country}", r -> {
            JsonObject market = table("markets").get(r.p("country"));
            return market != null ? market : new JsonObject();
        });
        route("GET", "translation/languages", r -> all("languages").stream().map(x -> str(x, "code")).collect(Collectors.toList()));
    }

    // Helpers of the routes.

    /** A feed activity with its subject user, up to three of its likers, and its likes and comments counts. */
    private JsonObject withPeople(JsonObject activity) {
        JsonObject out = activity.deepCopy();
        JsonObject subject = table("users").get(str(activity, "subject_id"));
        if (subject != null) {
            out.add("subject", publicUser(subject));
        }
        List<JsonObject> likes = where("likes", l -> str(activity, "id").equals(str(l, "activity_id")));
        out.add("likes", GSON.toJsonTree(likes.stream().limit(3).map(l -> publicUser(find("users", str(l, "user_id")))).collect(Collectors.toList())));
        out.addProperty("likes_count", likes.size());
        out.addProperty("comments_count", where("comments", c -> str(activity, "id").equals(str(c, "activity_id"))).size());
        return out;
    }

    /** The answer to a people search ("@name"): the users whose alias holds the name, each as {"user"}, paged. */
    private JsonObject people(JsonObject request, JsonObject payload, String name) {
        JsonArray results = new JsonArray();
        where("users", u -> str(u, "alias").toLowerCase().contains(name)).stream().skip((long) num(payload, "offset"))
                .limit(payload.has("limit") ? (long) num(payload, "limit") : Long.MAX_VALUE).forEach(u -> {
                    JsonObject hit = new JsonObject();
                    hit.add("user", publicUser(u));
                    results.add(hit);
                });
        JsonObject answer = new JsonObject();
        answer.add("id", request.get("id"));
        answer.add("results", results);
        return answer;
    }

    /** The search socket's answer to one message: what ws/search answers, or its error body. */
    private String searchAnswer(String message) {
        try {
            synchronized (this) {
                return GSON.toJson(dispatch("POST", "ws/search", new Req(new HashMap<>(), message)));
            }
        } catch (Fail fail) {
            return "{\"error\":{\"code\":" + GSON.toJson(fail.code) + ",\"message\":" + GSON.toJson(fail.getMessage()) + "}}";
        } catch (IOException | RuntimeException e) {
            return "{\"error\":{\"code\":\"bad_request\",\"message\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}}";
        }
    }

    private static JsonObject record(String userId, String field, String value) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", Long.parseLong(userId));
        record.addProperty(field, value);
        return record;
    }

    private static JsonObject relation(String follower, String followee) {
        JsonObject relation = new JsonObject();
        relation.addProperty("follower_id", Long.parseLong(follower));
        relation.addProperty("followee_id", Long.parseLong(followee));
        return relation;
    }

    private JsonObject find(String table, String id) {
        JsonObject record = id == null ? null : table(table).get(id);
        if (record == null) {
            throw new Fail(404, "not_found", "no " + table + " " + id);
        }
        return record;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).values().stream().filter(test).collect(Collectors.toList());
    }

    private List<JsonObject> ownedBy(Req r, String table) {
        r.self();
        return where(table, x -> r.p("id").equals(str(x, "user_id")));
    }

    private static List<JsonObject> page(Req r, List<JsonObject> list) {
        int offset = r.qi("offset", 0);
        int limit = r.qi("limit", list.size());
        if (offset < 0 || limit < 0) {
            throw new Fail(400, "invalid_parameter", "offset and limit must not be negative");
        }
        return list.stream().skip(offset).limit(limit).collect(Collectors.toList());
    }

    private JsonObject grant(String userId) {
        JsonObject grant = new JsonObject();
        grant.addProperty("access_token", UUID.randomUUID().toString());
        grant.addProperty("refresh_token", UUID.randomUUID().toString());
        grant.addProperty("token_type", "bearer");
        grant.addProperty("user_id", Long.parseLong(userId));
        grant.addProperty("expired", false);
        table("tokens").put(str(grant, "access_token"), grant);
        return grant;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.addProperty("has_password", !str(user, "password").isEmpty());
        out.remove("password");
        out.remove("social");
        return out;
    }

    private static List<JsonObject> users(List<JsonObject> users) {
        return users.stream().map(BackendServer::publicUser).collect(Collectors.toList());
    }

    private List<JsonObject> following(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject follow : where("follows", f -> userId.equals(str(f, "follower_id")))) {
            out.add(find("users", str(follow, "followee_id")));
        }
        return out;
    }

    /** Users of the path's user as a page, each with the signed-in user's relationship to it when asked. */
    private List<JsonObject> related(Req r, List<JsonObject> users) {
        find("users", r.p("id"));
        JsonObject me = "true".equals(r.q("relationship")) ? r.user() : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : users) {
            JsonObject item = publicUser(user);
            if (me != null) {
                item.add("relationship", relationship(me, user));
            }
            out.add(item);
        }
        return page(r, out);
    }

    private List<JsonObject> followers(String userId) {
        return where("follows", f -> userId.equals(str(f, "followee_id")));
    }

    private JsonObject relationship(JsonObject me, JsonObject user) {
        JsonObject relationship = new JsonObject();
        relationship.addProperty("is_followed_by_me", following(str(me, "id")).contains(user));
        relationship.addProperty("is_following_me", following(str(user, "id")).contains(me));
        return relationship;
    }

    private static JsonObject ranks(Req r, List<JsonObject> users) {
        users.sort(Comparator.comparingDouble((JsonObject u) -> num(u, "ratings_count")).reversed());
        JsonArray rankings = new JsonArray();
        int rank = 0;
        for (JsonObject user : page(r, users)) {
            JsonObject item = new JsonObject();
            item.addProperty("rank", r.qi("offset", 0) + ++rank);
            item.add("user", publicUser(user));
            rankings.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("rankings", rankings);
        return out;
    }

    private static String network(Req r) {
        if (!r.p("network").matches("facebook|twitter|google")) {
            throw new Fail(404, "not_found", "unknown network " + r.p("network"));
        }
        return r.p("network");
    }

    private JsonObject profile(String userId) {
        find("users", userId);
        JsonObject profile = table("profiles").get(userId);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("id", Long.parseLong(userId));
            profile.add("interested", new JsonArray());
        }
        return profile;
    }

    /** Whether a preference (objectTypeId, objectId) names the vintage's style, grape, region or wine type. */
    private static boolean describes(JsonObject preference, JsonObject vintage) {
        JsonObject wine = vintage.has("wine") ? vintage.getAsJsonObject("wine") : new JsonObject();
        String id = str(preference, "objectId");
        switch (str(preference, "objectTypeId")) {
            case "STYLE":
                return id.equals(str(wine, "style_id"));
            case "GRAPE":
                return wine.has("grape_ids") && wine.getAsJsonArray("grape_ids").asList().stream().anyMatch(g -> id.equals(g.getAsString()));
            case "REGION":
                return id.equals(str(wine, "region_id"));
            default:
                return id.equals(str(wine, "type_id"));
        }
    }

    /** Vintages matching the explore filters (styles, grapes, regions, merchants, price, words), paged. */
    private Object explore(Req r, Predicate<JsonObject> extra) {
        Double min = r.qd("price_range_min");
        Double max = r.qd("price_range_max");
        String words = r.q("q") == null ? null : r.q("q").toLowerCase();
        Double minRating = r.qd("min_rating");
        List<JsonObject> matches = where("vintages", v -> {
            JsonObject wine = v.has("wine") ? v.getAsJsonObject("wine") : new JsonObject();
            return anyOf(r.qs("wine_style_ids[]"), str(wine, "style_id"))
                    && anyOf(r.qs("wine_type_ids[]"), str(wine, "type_id"))
                    && anyOf(r.qs("country_codes[]"), str(wine, "country_code"))
                    && (minRating == null || v.has("statistics") && num(v.getAsJsonObject("statistics"), "ratings_average") >= minRating)
                    && anyOf(r.qs("region_ids[]"), str(wine, "region_id"))
                    && anyOf(r.qs("merchant_ids[]"), str(v, "merchant_id"))
                    && (r.qs("grape_ids[]").isEmpty() || wine.has("grape_ids")
                            && wine.getAsJsonArray("grape_ids").asList().stream().anyMatch(g -> r.qs("grape_ids[]").contains(g.getAsString())))
                    && (min == null || num(v, "price") >= min) && (max == null || num(v, "price") <= max)
                    && (words == null || (str(v, "name") + " " + str(wine, "name")).toLowerCase().contains(words))
                    && (r.q("campaign_id") == null || v.has("campaign_ids")
                            && v.getAsJsonArray("campaign_ids").asList().stream().anyMatch(c -> c.getAsString().equals(r.q("campaign_id"))))
                    && extra.test(v);
        });
        JsonObject out = new JsonObject();
        out.addProperty("records_matched", matches.size());
        JsonArray page = new JsonArray();
        for (JsonObject vintage : page(r, matches)) {
            JsonObject match = new JsonObject();
            match.add("vintage", vintage);
            // the vintage's lowest offer, as its price
            where("prices", p -> str(vintage, "id").equals(str(p, "vintage_id"))).stream()
                    .min(Comparator.comparingDouble(p -> num(p, "amount"))).ifPresent(p -> match.add("price", bottled(p)));
            page.add(match);
        }
        out.add("matches", page);
        out.add("market", table("markets").get(r.q("country_code")));
        // the facets: how many matches have each wine type, country and merchant
        JsonObject facets = new JsonObject();
        facets.add("wine_type_ids", facet(matches, v -> v.has("wine") ? str(v.getAsJsonObject("wine"), "type_id") : ""));
        facets.add("country_codes", facet(matches, v -> v.has("wine") ? str(v.getAsJsonObject("wine"), "country_code") : ""));
        facets.add("merchant_ids", facet(matches, v -> str(v, "merchant_id")));
        out.add("facets", facets);
        return out;
    }

    private static JsonObject facet(List<JsonObject> matches, java.util.function.Function<JsonObject, String> value) {
        JsonObject counts = new JsonObject();
        for (JsonObject match : matches) {
            String key = value.apply(match);
            if (!key.isEmpty()) {
                counts.addProperty(key, counts.has(key) ? counts.get(key).getAsInt() + 1 : 1);
            }
        }
        return counts;
    }

    private static boolean anyOf(List<String> wanted, String value) {
        return wanted.isEmpty() || wanted.contains(value);
    }

    private JsonObject ownCart(Req r) {
        JsonObject cart = find("carts", r.p("id"));
        if (!str(r.user(), "id").equals(str(cart, "user_id"))) {
            throw new Fail(403, "forbidden", "not your cart");
        }
        return cart;
    }

    private JsonObject ownOrder(Req r) {
        JsonObject order = find("purchase_orders", r.p("id"));
        if (!str(r.user(), "id").equals(str(order, "user_id"))) {
            throw new Fail(403, "forbidden", "not your order");
        }
        return order;
    }

    /**
     * The country whose clubs are asked for: the app sends a country code, a language or a locale tag; a country code
     * or a tag's region ("en-US") names a country, a bare language none (then every club is listed).
     */
    private static String clubCountry(String value) {
        if (blank(value)) {
            return null;
        }
        String region = Locale.forLanguageTag(value.replace('_', '-')).getCountry();
        if (!region.isEmpty()) {
            return region.toLowerCase(Locale.ROOT);
        }
        return Arrays.asList(Locale.getISOCountries()).contains(value.toUpperCase(Locale.ROOT)) ? value.toLowerCase(Locale.ROOT) : null;
    }

    private JsonObject ownSubscription(Req r) {
        JsonObject subscription = find("subscriptions", r.p("subscription"));
        if (!r.p("id").equals(str(subscription, "ixdaTixId")) || !str(r.user(), "id").equals(str(subscription, "user_id"))) {
            throw new Fail(404, "not_found", "no such subscription of yours");
        }
        return subscription;
    }

    /**
     * The payment service confirmed the payment of the order (there is no payment service here: only a test that paid through
     * the payment stand-in says so): the order is placed, its cart is gone, and its user has one more order.
     */
    public synchronized void confirmPayment(String orderId) {
        JsonObject order = find("purchase_orders", orderId);
        order.addProperty("paid", true);
        table("carts").remove(str(order, "cart_id"));
        JsonObject user = find("users", str(order, "user_id"));
        user.addProperty("purchase_order_count", (int) num(user, "purchase_order_count") + 1);
    }

    /** A price as served: in the standard bottle (bottle type 1) unless the record names another. */
    private static JsonObject bottled(JsonObject price) {
        JsonObject copy = price.deepCopy();
        if (!copy.has("bottle_type_id")) {
            copy.addProperty("bottle_type_id", 1);
        }
        return copy;
    }

    /** Recomputes a cart's bottle count and totals (less its coupon's amount, with its shipping) from its items. */
    private static JsonObject totals(JsonObject cart) {
        double total = 0;
        int bottles = 0;
        for (JsonElement element : cart.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            int count = item.get("bottle_count").getAsInt();
            bottles += count;
            total += count * num(item.getAsJsonObject("price"), "amount");
        }
        if (cart.has("coupon_discount") && cart.get("coupon_discount").isJsonObject()) {
            total = Math.max(0, total - num(cart.getAsJsonObject("coupon_discount"), "amount"));
        }
        total += num(cart, "shipping_amount");
        cart.addProperty("total_bottle_count", bottles);
        cart.addProperty("total_amount", total);
        return cart;
    }

    private static String str(JsonObject o, String field) {
        JsonElement value = o == null ? null : o.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static double num(JsonObject o, String field) {
        JsonElement value = o == null ? null : o.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static boolean bool(JsonObject o, String field) {
        JsonElement value = o.get(field);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // HTTP

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        String out;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (!path.startsWith(PREFIX)) {
                throw new Fail(404, "not_found", "no such endpoint");
            }
            byte[] raw;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            Req req = new Req(parseQuery(exchange.getRequestURI().getRawQuery()), new String(raw, StandardCharsets.UTF_8));
            req.raw = raw;
            exchange.getRequestHeaders().forEach((name, values) -> req.headers.put(name.toLowerCase(), values.get(0)));
            Object result;
            synchronized (this) {
                result = dispatch(exchange.getRequestMethod(), path.substring(PREFIX.length()), req);
            }
            status = result == null ? 204 : 200;
            out = result == null ? null : GSON.toJson(result);
        } catch (Fail fail) {
            status = fail.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", fail.code);
            error.addProperty("message", fail.getMessage());
            JsonObject wrapper = new JsonObject();
            wrapper.add("error", error);
            out = GSON.toJson(wrapper);
        } catch (RuntimeException e) {
            status = 400;
            out = "{\"error\":{\"code\":\"bad_request\",\"message\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}}";
        }
        byte[] bytes = out == null ? new byte[0] : out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs the route that matches the path with the most literal parts ("users/featured" before "users/{id}"). */
    private Object dispatch(String method, String path, Req req) throws IOException {
        String[] parts = path.split("/");
        Route best = null;
        int bestLiterals = -1;
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != parts.length) {
                continue;
            }
            int literals = 0;
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (!route.parts[i].startsWith("{")) {
                    literals++;
                    match = route.parts[i].equals(URLDecoder.decode(parts[i], "UTF-8"));
                }
            }
            pathKnown |= match;
            if (match && route.method.equals(method) && literals > bestLiterals) {
                best = route;
                bestLiterals = literals;
            }
        }
        if (best == null) {
            throw pathKnown ? new Fail(405, "method_not_allowed", method + " is not allowed here") : new Fail(404, "not_found", "no such endpoint");
        }
        for (int i = 0; i < parts.length; i++) {
            if (best.parts[i].startsWith("{")) {
                req.path.put(best.parts[i].substring(1, best.parts[i].length() - 1), URLDecoder.decode(parts[i], "UTF-8"));
            }
        }
        return best.handler.handle(req);
    }

    private static Map<String, List<String>> parseQuery(String query) {
        Map<String, List<String>> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            } catch (IOException | IllegalArgumentException e) {
                throw new Fail(400, "invalid_parameter", "malformed query");
            }
        }
        return params;
    }

    /** Runs the server on its own: {@code BackendServer [port [seed.json]]}. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) {
            backend.seed(args[1]);
        }
        System.out.println("Backend stand-in on " + backend.baseUrl() + ", search socket " + backend.socketUrl());
    }
}
