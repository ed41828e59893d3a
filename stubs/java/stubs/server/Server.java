// Replacement server for the app's back ends (booking/IKI, hotelbooking/HOBS, mobile/MIKI, images, sso,
// log, myjourney, tdoors): not the real ones. It answers from stubs/server/data.json and keeps state in memory.
// Requests arrive as http://127.0.0.1:<port>/<first DNS label of the real host>/<path>.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class Server {

    /** One received request, as recorded for tests (headers look-ups ignore case; query is raw). */
    public record Call(String method, String path, String query, Map<String, List<String>> headers, String body, int status) {}

    /**
     * A null type leaves Content-Type unset, and an empty body is sent as no body at all.
     */
    private record Resp(int status, String type, byte[] body) {}

    /**
     * Static, so it outlives a stopped server and is cleared only by start; iterating needs the
     * list's own lock, which requests takes while copying.
     */
    private static final List<Call> CALLS = Collections.synchronizedList(new ArrayList<>());
    /**
     * Each element is one object from a log POST's events array, stored as received.
     */
    private static final List<JsonObject> LOG_EVENTS = Collections.synchronizedList(new ArrayList<>());
    /**
     * The server last made by start, read by credentials from other threads; a server started
     * earlier keeps running, since start does not stop it.
     */
    private static volatile Server current;

    /**
     * Keeps null fields in the output and leaves characters such as < and = unescaped in JSON
     * strings.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Matches a whole value such as now+1d-2h@08:30: the base word, any run of signed day, hour or
     * minute offsets, then an optional time of day.
     */
    private static final Pattern RELATIVE = Pattern.compile("(now|today)((?:[+-]\\d+[dhm])*)(?:@(\\d\\d:\\d\\d))?");
    /**
     * Walks the offset run one piece at a time; +1d gives the groups +1 and d.
     */
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([dhm])");
    /**
     * Seconds are always written and no fraction or zone, so these strings sort in time order as
     * plain text.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer http;
    /**
     * Set for each request in exchange and read by route, tDoors and error, which puts it in error
     * bodies.
     */
    private String path; // of the request being answered
    private final JsonObject data;
    /**
     * Seeded with every user's ssoToken; logout removes one, and only a new start brings it back.
     */
    private final Set<String> validTokens = new HashSet<>();
    /**
     * Door endpoints keyed by deviceId, each holding status, invitation code and tsm id.
     */
    private final Map<String, JsonObject> endpoints = new LinkedHashMap<>();
    /**
     * Issued keys by credential id in issue order; each value is the issue-key request body with a
     * checkedOut flag added.
     */
    private final Map<Long, JsonObject> keys = new LinkedHashMap<>();
    /**
     * Starts at the data's firstCredentialId and rises by one per issued key.
     */
    private long nextCredentialId;
    private int nextTsmId = 1;

    private Server(int port, JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement u : data.getAsJsonArray("users")) validTokens.add(str(u.getAsJsonObject(), "ssoToken"));
        // The data file must carry firstCredentialId; without it get returns null and construction
        // fails.
        nextCredentialId = data.get("firstCredentialId").getAsLong();
        // Bound to loopback only; port 0 asks the system for a free port, which port() then
        // reports, and backlog 0 leaves the queue length to the system.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context on / sends every path to exchange, which does its own routing.
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with fresh state from the data file. */
    public static Server start(int port) {
        try {
            // The stubs.server.data system property overrides the default file, which is resolved
            // against the working directory.
            Path file = Path.of(System.getProperty("stubs.server.data", "stubs/server/data.json"));
            JsonObject data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            // The static lists are cleared before the new server exists, so requests and logEvents
            // show traffic from this start on.
            CALLS.clear();
            LOG_EVENTS.clear();
            current = new Server(port, data);
            return current;
        } catch (IOException e) {
            // Read or bind failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException("Cannot start the replacement server", e);
        }
    }

    /**
     * The port actually bound, which differs from the argument when that was 0.
     */
    public int port() { return http.getAddress().getPort(); }

    /**
     * A delay of 0 closes without waiting for exchanges still in progress.
     */
    public void stop() { http.stop(0); }

    /** Every request received so far, in order. */
    public static List<Call> requests() { synchronized (CALLS) { return new ArrayList<>(CALLS); } }

    /** Every remote-log event ({level, event, payload}) received so far. */
    public static List<JsonObject> logEvents() { synchronized (LOG_EVENTS) { return new ArrayList<>(LOG_EVENTS); } }

    /** Credential ids issued to the endpoint and not checked out (what a door-key SDK would list). */
    public static List<Long> credentials(String endpointId) {
        // current is read once, so this call works against one server even if start runs
        // meanwhile; with no server the list is empty.
        Server s = current;
        List<Long> ids = new ArrayList<>();
        if (s == null) return ids;
        // Locks the same monitor exchange holds while routing, so keys is not read while a handler
        // changes it.
        synchronized (s) {
            // Ids come in issue order; a key leaves the list when checked out or when its endpoint
            // is deleted.
            s.keys.forEach((id, k) -> { if (endpointId.equals(str(k, "deviceId")) && !k.get("checkedOut").getAsBoolean()) ids.add(id); });
        }
        return ids;
    }

    public static void main(String[] args) {
        // Without an argument the port is 8089; a non-numeric argument throws before any server
        // starts.
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Replacement server listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        // The body is read whole and decoded as UTF-8 before routing, so handlers get it as a
        // string.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Kept percent-encoded; tDoors decodes its segments itself, and the recorded call keeps
        // this raw form.
        path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        Map<String, String> q = new HashMap<>();
        // Pairs without = or with an empty name are dropped and a repeated name keeps its last
        // value: a=1&b&=2&a=3 gives only a mapped to 3. Names and values are URL-decoded, so +
        // becomes a space.
        if (rawQuery != null) for (String p : rawQuery.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(decode(p.substring(0, i)), decode(p.substring(i + 1)));
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        // URLs built from {base} use the Host the client sent, so they point back at this server
        // however it was reached; without that header the loopback address and bound port are
        // used.
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        Resp r;
        // Routing runs under the instance lock, so at most one handler at a time reads or changes
        // the tokens, endpoints, keys and id counters.
        synchronized (this) {
            try {
                r = route(ex.getRequestMethod(), q, ex.getRequestHeaders(), body, base);
            } catch (RuntimeException e) {
                r = error(400, "Bad request: " + e);
            }
        }
        Headers headers = new Headers(); // keeps look-ups case-insensitive
        headers.putAll(ex.getRequestHeaders());
        // Recorded before the response is sent, so a client that already has its reply finds the
        // call in requests().
        CALLS.add(new Call(ex.getRequestMethod(), path, rawQuery, headers, body, r.status));
        if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
        // For HttpExchange, -1 means no response body; otherwise the exact length is announced.
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(r.body); }
    }

    private Resp route(String method, Map<String, String> q, Headers h, String body, String base) {
        // Limit 3 keeps the rest whole: /booking/api/client/login splits into an empty string,
        // booking and api/client/login.
        String[] seg = path.split("/", 3);
        String label = seg.length > 1 ? seg[1] : "";
        String rest = seg.length > 2 ? seg[2] : "";
        // Only booking and sso drop the api/ prefix, giving GET client/login for the example;
        // myjourney keeps it, which its case labels expect.
        if ((label.equals("booking") || label.equals("sso")) && rest.startsWith("api/")) rest = rest.substring(4);
        String call = method + " " + rest;
        // Checked before the label, so a GET on any label whose path ends in download and has a
        // pass parameter gets a wallet pass.
        if (method.equals("GET") && rest.endsWith("download") && q.containsKey("pass")) return pass(q.get("pass"), base);
        switch (label) {
            case "booking": return iki(call, q, base);
            case "hotelbooking": return hobs(call, q, h, base);
            case "mobile": return miki(call, q);
            case "images": return image(call);
            case "sso": return sso(call, body);
            case "log": return log(call, body);
            case "myjourney": return myJourney(call, q, base);
            // Only paths under api/v1.0/ reach the door handler, with those nine characters cut
            // off; other tdoors paths fall past the switch to the 404.
            case "tdoors":
                if (rest.startsWith("api/v1.0/")) return tDoors(method, rest.substring(9), body);
        }
        return error(404, "No route " + method + " " + path);
    }

    // ---- booking (IKI API and the Club One card-use POST) ----

    private Resp iki(String call, Map<String, String> q, String base) {
        switch (call) {
            // The token must belong to a user and still be valid, so after logout this answers
            // 401.
            case "GET client/login": {
                JsonObject user = userByToken(q.get("ssoToken"));
                return user == null ? error(401, "Invalid SSO token") : json(200, resolve(user.get("login"), base));
            }
            case "GET client/clubone": {
                // The number must match exactly and both names ignoring case; an absent parameter
                // never matches, giving 404.
                JsonObject user = userByClubOne(q.get("clubOneNumber"), q.get("firstName"), q.get("lastName"));
                return user == null ? error(404, "No Club One member") : json(200, resolve(user.get("login"), base));
            }
            case "POST client/clubone/card/v2": {
                JsonObject user = userByClubOne(q.get("clubOneNumber"), q.get("firstName"), q.get("lastName"));
                // Only the member lookup is checked; the reply is an empty object.
                return user == null ? error(404, "No Club One member") : json(200, new JsonObject());
            }
            case "GET client/upcomingReservations/v2": {
                JsonObject user = userByToken(q.get("ssoToken"));
                return user == null ? error(401, "Invalid SSO token") : json(200, upcomingTrips(user, base));
            }
            // This form finds the user by Club One details under different parameter names; both
            // forms return the same trip list.
            case "GET client/upcomingReservations": {
                JsonObject user = userByClubOne(q.get("clubOneAccountNumber"), q.get("clubOneAccountFirstName"), q.get("clubOneAccountLastName"));
                return user == null ? error(404, "No Club One member") : json(200, upcomingTrips(user, base));
            }
            case "GET reservation": {
                JsonObject res = null;
                // resToken wins when both are given; a resId lookup also needs the matching pin,
                // and when several entries match the last one is used.
                if (q.containsKey("resToken")) res = reservationByToken(q.get("resToken"));
                else if (q.containsKey("resId")) for (JsonElement e : data.getAsJsonArray("reservations")) {
                    JsonObject t = e.getAsJsonObject().getAsJsonObject("trip");
                    if (str(t, "resId").equals(q.get("resId")) && str(t, "pin").equals(q.get("pin"))) res = e.getAsJsonObject();
                }
                if (res == null) return error(404, "Reservation not found");
                // Resolved on each call, so relative dates are computed against the current clock
                // before the expiry check.
                JsonObject trip = resolve(res.get("trip"), base).getAsJsonObject();
                return isExpired(trip) ? error(410, "Reservation has expired") : json(200, trip);
            }
            case "GET bookingChange/reservationUpgradeOptions": {
                JsonObject res = reservationByToken(q.get("resToken"));
                if (res == null) return error(404, "Reservation not found");
                JsonObject trip = resolve(res.get("trip"), base).getAsJsonObject();
                if (isExpired(trip)) return error(410, "Reservation has expired");
                // checkedIn becomes true when any passenger on either sail has isCheckedIn true; a
                // sail or passengers value that is not an object is skipped.
                boolean checkedIn = false;
                for (String s : new String[] {"outwardSail", "returnSail"})
                    if (trip.get(s) instanceof JsonObject sail && sail.get("passengers") instanceof JsonObject ps)
                        for (String k : ps.keySet()) checkedIn |= ps.getAsJsonObject(k).get("isCheckedIn").getAsBoolean();
                JsonObject out = new JsonObject();
                out.addProperty("reservationCheckedIn", checkedIn);
                // Copied as stored; an absent flag becomes JSON null, which GSON writes because
                // nulls are serialized.
                out.add("reservationSupported", trip.get("isReservationChangeSupported"));
                // upgradeOptions, like cabinUpgrades below, is returned as stored without resolve,
                // and an absent list becomes an empty array.
                out.add("options", res.has("upgradeOptions") ? res.get("upgradeOptions") : new JsonArray());
                return json(200, out);
            }
            case "GET upgradableTravelClasses": {
                JsonObject res = reservationByToken(q.get("resToken"));
                if (res == null) return error(404, "Reservation not found");
                if (isExpired(resolve(res.get("trip"), base).getAsJsonObject())) return error(410, "Reservation has expired");
                return json(200, res.has("cabinUpgrades") ? res.get("cabinUpgrades") : new JsonArray());
            }
        }
        return error(404, "No route " + call);
    }

    private JsonArray upcomingTrips(JsonObject user, String base) {
        // A trip is listed when any of its passengers carries this user's clientId and it has not
        // expired.
        String clientId = str(user.getAsJsonObject("login"), "clientId");
        List<JsonObject> trips = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("reservations")) {
            JsonObject trip = resolve(e.getAsJsonObject().get("trip"), base).getAsJsonObject();
            boolean travels = false;
            for (JsonElement p : trip.getAsJsonArray("passengers")) travels |= clientId.equals(str(p.getAsJsonObject(), "clientId"));
            if (travels && !isExpired(trip)) trips.add(trip);
        }
        // Sorts by departure text, which is time order when all values share one ISO layout such
        // as resolve writes; List.sort is stable, so equal departures keep data order.
        trips.sort(Comparator.comparing(t -> str(t.getAsJsonObject("outwardSail"), "departureDateTime")));
        JsonArray out = new JsonArray();
        trips.forEach(out::add);
        return out;
    }

    /** A trip is over once its last sail has arrived. */
    private static boolean isExpired(JsonObject trip) {
        // The return sail counts when it is an object, otherwise the outward sail.
        JsonObject last = trip.get("returnSail") instanceof JsonObject r ? r : trip.getAsJsonObject("outwardSail");
        // Expired only when arrival is strictly before now; an arrival equal to now still counts
        // as upcoming.
        return LocalDateTime.parse(str(last, "arrivalDateTime")).isBefore(LocalDateTime.now());
    }

    // ---- hotelbooking (HOBS) ----

    private Resp hobs(String call, Map<String, String> q, Headers h, String base) {
        if (!call.equals("GET profile/bookings")) return error(404, "No route " + call);
        // The token comes from the SSO-Token header, matched regardless of case, not from the
        // query.
        JsonObject user = userByToken(h.getFirst("SSO-Token"));
        if (user == null) return error(401, "Invalid SSO token");
        String clientId = str(user.getAsJsonObject("login"), "clientId");
        // Missing bounds leave that side open through LocalDate.MIN or MAX.
        LocalDate from = q.containsKey("startDate") ? day(q.get("startDate")) : LocalDate.MIN;
        LocalDate to = q.containsKey("endDate") ? day(q.get("endDate")) : LocalDate.MAX;
        // max defaults to 10; a non-numeric value throws and becomes a 400.
        int max = q.containsKey("max") ? Integer.parseInt(q.get("max")) : 10;
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("hotelBookings")) {
            JsonObject b = resolve(e.getAsJsonObject().get("booking"), base).getAsJsonObject();
            // A booking is kept when it overlaps the range, ending on or after startDate and
            // starting on or before endDate; once max matches are listed the rest are skipped.
            if (clientId.equals(str(e.getAsJsonObject(), "clientId")) && list.size() < max
                    && !day(str(b, "endReservationDate")).isBefore(from) && !day(str(b, "startReservationDate")).isAfter(to)) list.add(b);
        }
        JsonObject out = new JsonObject();
        out.add("reservations", list);
        return json(200, out);
    }

    private static LocalDate day(String s) {
        // Only the first ten characters count, so a date-time gives its date; text without a dash
        // is read as compact yyyyMMdd and rewritten with dashes, and shorter text throws.
        String d = s.length() >= 10 ? s.substring(0, 10) : s;
        return LocalDate.parse(d.contains("-") ? d : d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8));
    }

    // ---- mobile (MIKI image API) ----

    private Resp miki(String call, Map<String, String> q) {
        JsonObject images = data.getAsJsonObject("shipImages");
        if (call.equals("GET shipImage")) {
            // shipCode is preferred over market; with neither, or no entry for the value, the
            // answer is 404.
            JsonElement name = q.containsKey("shipCode") ? images.getAsJsonObject("byShipCode").get(q.get("shipCode"))
                    : q.containsKey("market") ? images.getAsJsonObject("byMarket").get(q.get("market")) : null;
            if (name == null) return error(404, "No image");
            JsonObject out = new JsonObject();
            // Only the image name varies in the returned URL; that host's first label, images, is
            // the one image() serves.
            out.addProperty("backgroundImagePath", "https://images.ferryline.example/" + name.getAsString() + ".png");
            return json(200, out);
        }
        return error(404, "No route " + call);
    }

    /** The image host: a solid PNG in the colour that data.json gives the image's name. */
    private Resp image(String call) {
        if (call.startsWith("GET ") && call.endsWith(".png")) {
            // Cuts GET and .png off the call, so GET ship.png looks up the name ship in the data's
            // images object; a name with slashes keeps them.
            JsonElement colour = data.getAsJsonObject("images").get(call.substring(4, call.length() - 4));
            if (colour == null) return error(404, "No image");
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            var g = img.createGraphics();
            // Color.decode reads forms such as #RRGGBB; an unreadable value throws and becomes a
            // 400.
            g.setColor(Color.decode(colour.getAsString()));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", png); } catch (IOException e) { throw new IllegalStateException(e); }
            return new Resp(200, "image/png", png.toByteArray());
        }
        return error(404, "No route " + call);
    }

    // ---- sso ----

    private Resp sso(String call, String body) {
        JsonObject out = new JsonObject();
        switch (call) {
            case "POST token/validate":
                // The body must be a JSON object; a token that was never valid or was logged out
                // gives false with status 200.
                out.addProperty("valid", validTokens.contains(str(JsonParser.parseString(body).getAsJsonObject(), "token")));
                return json(200, out);
            case "POST logout":
                // Removing an unknown token still answers 200; afterwards every lookup by that
                // token fails with 401.
                validTokens.remove(str(JsonParser.parseString(body).getAsJsonObject(), "token"));
                return json(200, out);
        }
        return error(404, "No route " + call);
    }

    // ---- log (remote logging) ----

    private Resp log(String call, String body) {
        if (!call.equals("POST log")) return error(404, "No route " + call);
        // The body must hold an events array of objects; they are appended in order, and the reply
        // is an empty object.
        for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("events")) LOG_EVENTS.add(e.getAsJsonObject());
        return json(200, new JsonObject());
    }

    // ---- myjourney (MyJ API, notifications) and file downloads ----

    private Resp myJourney(String call, Map<String, String> q, String base) {
        // The same resToken parameter serves both routes: the hotel route matches hotel
        // operaResToken values, notifications try ferry tokens first.
        String token = q.get("resToken");
        switch (call) {
            case "GET api/reservation": {
                JsonObject b = hotelByToken(token);
                // A JSON null roomNr means the guest has no room yet, answered with 404.
                if (b == null || b.get("roomNr").isJsonNull()) return error(404, "No hotel check-in");
                JsonObject checkIn = new JsonObject();
                checkIn.add("roomNr", b.get("roomNr"));
                JsonObject out = new JsonObject();
                out.add("hotelCheckIn", checkIn);
                return json(200, out);
            }
            case "GET api/notification": {
                JsonObject res = reservationByToken(token);
                // A token known only as a hotel booking gets an empty notifications list.
                if (res == null && hotelByToken(token) == null) return error(404, "Reservation not found");
                JsonArray list = new JsonArray();
                // Each notification comes from a resolved copy, so adding the countdown below
                // never changes the data.
                if (res != null) for (JsonElement e : resolve(res.get("notifications"), base).getAsJsonArray()) {
                    JsonObject n = e.getAsJsonObject();
                    // Negative once the time has passed; for a dateTime of now+1h the value is at
                    // most 3,600,000, since resolve truncates to the minute while this now does
                    // not.
                    n.addProperty("millisecondsToNotification",
                            Duration.between(LocalDateTime.now(), LocalDateTime.parse(str(n, "dateTime"))).toMillis());
                    list.add(n);
                }
                JsonObject out = new JsonObject();
                out.add("notifications", list);
                return json(200, out);
            }
        }
        return error(404, "No route " + call);
    }

    /** Wallet passes: "clubone-<number>" (member card) or "ticket-<resToken>-<outward|return>" (boarding pass). */
    private Resp pass(String id, String base) {
        JsonObject pass = new JsonObject();
        pass.addProperty("formatVersion", 1);
        pass.addProperty("serialNumber", id);
        pass.addProperty("organizationName", "Replacement server");
        // clubone- has eight characters, so the rest is the member number; if several users share
        // it the last one wins.
        if (id.startsWith("clubone-")) {
            JsonObject login = null;
            for (JsonElement u : data.getAsJsonArray("users"))
                if (id.substring(8).equals(str(u.getAsJsonObject().getAsJsonObject("login"), "clubOneNumber"))) login = u.getAsJsonObject().getAsJsonObject("login");
            if (login == null) return error(404, "No pass " + id);
            pass.addProperty("description", "Club One " + str(login, "clubOneLevel") + " " + str(login, "firstName") + " " + str(login, "lastName"));
        } else if (id.startsWith("ticket-") && id.lastIndexOf('-') > 7) {
            JsonObject res = reservationByToken(id.substring(7, id.lastIndexOf('-')));
            String leg = id.substring(id.lastIndexOf('-') + 1);
            JsonObject trip = res == null ? null : resolve(res.get("trip"), base).getAsJsonObject();
            // The leg must name a sail object, so only outward and return can match.
            if (trip == null || !(trip.get(leg + "Sail") instanceof JsonObject sail)) return error(404, "No pass " + id);
            pass.addProperty("description", str(sail.getAsJsonObject("from"), "port") + " - " + str(sail.getAsJsonObject("to"), "port")
                    + " " + str(sail, "departureDateTime") + " " + str(sail, "shipCode") + " reservation " + str(trip, "resId"));
        } else {
            return error(404, "No pass " + id);
        }
        // The pass is a zip archive holding the single entry pass.json, sent with the pkpass media
        // type.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("pass.json"));
            z.write(GSON.toJson(pass).getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Resp(200, "application/vnd.apple.pkpass", zip.toByteArray());
    }

    // ---- tdoors (door server) ----

    private Resp tDoors(String method, String rest, String body) {
        // Segments are split before decoding, so an encoded slash stays inside its segment: GET
        // endpoint/status/dev%2F1 gives the call GET endpoint/status and the id dev/1.
        String[] p = rest.split("/");
        for (int i = 0; i < p.length; i++) p[i] = decode(p[i]);
        // The call holds only the first two segments; ids after them are checked by count in each
        // case.
        String call = method + " " + p[0] + (p.length > 1 ? "/" + p[1] : "");
        switch (call) {
            case "POST tenant/invitation": {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                String id = str(req, "deviceId"), email = str(req, "email");
                // Absent fields read as empty text, so they fail this check too.
                if (id.isBlank() || email.isBlank()) return error(400, "deviceId and email are required");
                JsonObject ep = new JsonObject();
                ep.addProperty("id", id);
                ep.addProperty("email", email);
                ep.addProperty("status", "PENDING");
                // Eight upper-case hex digits from a random UUID, new for each invitation.
                ep.addProperty("invitationCode", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
                ep.addProperty("tsmId", nextTsmId++);
                // Inviting the same deviceId again replaces its endpoint with a fresh code and
                // PENDING status; keys already issued to it stay in keys.
                endpoints.put(id, ep);
                JsonObject out = new JsonObject();
                out.add("invitationCode", ep.get("invitationCode"));
                out.addProperty("endpointId", id);
                return json(200, out);
            }
            case "GET endpoint/activate": {
                // Only the exact form endpoint/activate/<id> is accepted.
                JsonObject ep = p.length == 3 ? endpoints.get(p[2]) : null;
                if (ep == null) return error(404, "Unknown endpoint");
                ep.addProperty("status", "ACTIVE");
                return new Resp(200, null, new byte[0]);
            }
            case "GET endpoint/status": {
                JsonObject ep = p.length == 3 ? endpoints.get(p[2]) : null;
                if (ep == null) return error(404, "Unknown endpoint");
                JsonObject out = new JsonObject();
                out.add("endpointStatus", ep.get("status"));
                return json(200, out);
            }
            case "POST tenant/issue-key": {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                JsonObject ep = endpoints.get(str(req, "deviceId"));
                if (ep == null) return error(404, "Unknown endpoint");
                // Keys are issued only to endpoints activated after their invitation.
                if (!str(ep, "status").equals("ACTIVE")) return error(403, "Endpoint is not active");
                if (facility(str(req, "facilityCode"), str(req, "doorNr")) == null) return error(404, "Unknown door");
                // Both times are ISO local date-times; an expireTime equal to startTime is refused
                // as well.
                if (!LocalDateTime.parse(str(req, "expireTime")).isAfter(LocalDateTime.parse(str(req, "startTime"))))
                    return error(400, "expireTime must be after startTime");
                // An id is taken only after every check passes, so refused requests leave no gaps.
                long id = nextCredentialId++;
                // The request object itself is stored, so credentials and check-out read its
                // deviceId.
                req.addProperty("checkedOut", false);
                keys.put(id, req);
                // The door server provisions the key to the phone's SDK, which lists it on its next update.
                com.assaabloy.mobilekeys.api.MobileKeysStandIn.addIssuedKey(str(ep, "invitationCode"), String.valueOf(id));
                JsonObject out = new JsonObject();
                out.addProperty("credentialID", id);
                return json(200, out);
            }
            case "POST tenant/check-out": {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                // credentialID must be a number; when absent the lookup throws and the answer is
                // 400.
                JsonObject key = keys.get(req.get("credentialID").getAsLong());
                // A key belonging to another device is reported as unknown rather than forbidden.
                if (key == null || !str(key, "deviceId").equals(str(req, "deviceId"))) return error(404, "Unknown credential");
                // The key stays in the map, only hidden from credentials; a second check-out also
                // answers 200.
                key.addProperty("checkedOut", true);
                return new Resp(200, null, new byte[0]);
            }
            case "GET tenant/door": {
                // Only tenant/door/<facility>/<door> is accepted.
                JsonObject f = p.length == 4 ? facility(p[2], p[3]) : null;
                if (f == null) return error(404, "Unknown door");
                JsonObject out = new JsonObject();
                // An absent openTime is sent as JSON null.
                out.add("openTime", f.get("openTime"));
                return json(200, out);
            }
        }
        // endpoint/<id> is handled after the switch because its call text carries the id and so
        // cannot be a case label.
        if (p.length == 2 && p[0].equals("endpoint")) {
            JsonObject ep = endpoints.get(p[1]);
            if (ep == null) return error(404, "Unknown endpoint");
            if (method.equals("DELETE")) {
                endpoints.remove(p[1]);
                keys.values().removeIf(k -> str(k, "deviceId").equals(p[1]));
                return new Resp(200, null, new byte[0]);
            }
            if (method.equals("GET")) {
                JsonObject out = new JsonObject();
                // Device details are fixed values; only status and tsm id come from the endpoint.
                out.addProperty("applicationVersion", "1.0");
                out.addProperty("bleCapability", true);
                out.addProperty("deviceManufacturer", "unknown");
                out.addProperty("deviceModel", "unknown");
                out.add("endpointStatus", ep.get("status"));
                out.addProperty("hceCapability", true);
                out.addProperty("nfcCapability", true);
                out.addProperty("osVersion", "unknown");
                out.addProperty("seosAppletVersion", "1.0");
                out.add("seosTsmEndpointId", ep.get("tsmId"));
                return json(200, out);
            }
        }
        // Other methods on endpoint/<id> and unknown paths end here, naming the raw path.
        return error(404, "No route " + method + " " + path);
    }

    /** The facility entry when it has this door (a facility without a door list has every door). */
    private JsonObject facility(String code, String door) {
        for (JsonElement e : data.getAsJsonArray("facilities")) {
            JsonObject f = e.getAsJsonObject();
            // The first facility with this code that has the door wins, so a later entry with the
            // same code can still match; doors are compared as JSON strings, so numeric entries in
            // a doors list never match.
            if (str(f, "facilityCode").equals(code) && (!f.has("doors") || f.getAsJsonArray("doors").contains(new JsonPrimitive(door)))) return f;
        }
        return null;
    }

    // ---- data look-ups ----

    private JsonObject userByToken(String token) {
        // A logged-out token fails here even though its user is still in the data.
        if (token == null || !validTokens.contains(token)) return null;
        for (JsonElement u : data.getAsJsonArray("users")) if (token.equals(str(u.getAsJsonObject(), "ssoToken"))) return u.getAsJsonObject();
        return null;
    }

    private JsonObject userByClubOne(String number, String first, String last) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject l = e.getAsJsonObject().getAsJsonObject("login");
            // Null arguments never match, since equals and equalsIgnoreCase return false for null.
            if (str(l, "clubOneNumber").equals(number) && str(l, "firstName").equalsIgnoreCase(first) && str(l, "lastName").equalsIgnoreCase(last))
                return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject reservationByToken(String token) {
        for (JsonElement e : data.getAsJsonArray("reservations"))
            if (str(e.getAsJsonObject().getAsJsonObject("trip"), "resToken").equals(token)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject hotelByToken(String token) {
        for (JsonElement e : data.getAsJsonArray("hotelBookings")) {
            JsonObject b = e.getAsJsonObject().getAsJsonObject("booking");
            // Returns the inner booking as stored, not resolved and without the entry's clientId.
            if (str(b, "operaResToken").equals(token)) return b;
        }
        return null;
    }

    // ---- helpers ----

    /** A copy with relative dates and "{base}" resolved. */
    private static JsonElement resolve(JsonElement e, String base) {
        // Builds a deep copy of objects and arrays, so callers may add fields to the result
        // without changing the data.
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), resolve(en.getValue(), base)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolve(x, base)));
            return a;
        }
        // Numbers, booleans and nulls are returned as the same element, not copied.
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        String s = e.getAsString();
        Matcher m = RELATIVE.matcher(s);
        // A string that is not a whole relative date only gets {base} replaced, wherever it
        // appears.
        if (!m.matches()) return new JsonPrimitive(s.replace("{base}", base));
        // Starts from the current minute, with seconds and smaller dropped.
        LocalDateTime t = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        Matcher o = OFFSET.matcher(m.group(2));
        // Offsets apply left to right, then @ sets the time of day: now+1d-2h@08:30 moves one day
        // on, two hours back, and then sets 08:30, so the hour offset only matters when it crosses
        // midnight.
        while (o.find()) {
            long n = Long.parseLong(o.group(1));
            t = o.group(2).equals("d") ? t.plusDays(n) : o.group(2).equals("h") ? t.plusHours(n) : t.plusMinutes(n);
        }
        if (m.group(3) != null) t = t.with(LocalTime.parse(m.group(3)));
        // today gives just the date as yyyy-MM-dd; now gives the full DATE_TIME text, ending
        // T08:30:00 for the example above.
        return new JsonPrimitive(m.group(1).equals("today") ? t.toLocalDate().toString() : t.format(DATE_TIME));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Absent or JSON null gives an empty string; an object value throws, which within routing
        // becomes a 400.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Form decoding, so + also becomes a space, not only %20.
     */
    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static Resp json(int status, JsonElement body) {
        // Every JSON reply is UTF-8 with the charset named in Content-Type.
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Error body in the door server's error shape {timestamp, code, message, path}. */
    private Resp error(int status, String message) {
        // The error body repeats the status as code and carries the current request's path and an
        // ISO-8601 UTC timestamp.
        JsonObject o = new JsonObject();
        o.addProperty("timestamp", Instant.now().toString());
        o.addProperty("code", status);
        o.addProperty("message", message);
        o.addProperty("path", path);
        return json(status, o);
    }
}
