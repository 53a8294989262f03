// Stand-in for the app's HTTP middleware server (not the real one): an in-memory store seeded from seed.json, over HTTPS.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Answers the endpoints of the app's data/api/Api.kt, plus GET authorize and GET home, on https://127.0.0.1:8443/
 * and https://localhost:8443/ (the url and redirect_url of the two servers in res/xml/servers.xml). Records are Gson JsonObjects kept per object type; reads resolve the
 * relationship objects (Room__r, Case__r, SOP__r, ...) from the id fields and add Salesforce-like "attributes".
 *
 * Object types (records(type)): seeded Employee__c, Site__c, Site_Employee__c, Site_Equipment__c, Building__c,
 * FunctionalArea__c, Asset__c, Room__c, RecordType, Case, EmailMessage, ContentDocumentLink, ContentVersion,
 * E_Daily_Assignment__c, SOP__c, E_Daily_SOP__c, SOP_Step__c; created by the app: E_Daily_Interruption__c,
 * HSE_Issue__c, Equipment_Usage__c, Site_Shift__c, and whatever object api/insertQuery names.
 *
 * The seed is read from system property stubserver.seed (default stubs/server/seed.json, relative to the working
 * directory); "{today}" in it becomes today's date (yyyy-MM-dd). The key store server.p12 lies next to it.
 * Key material, made in stubs/server with:
 *   keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -startdate 2020/01/01 -validity 36500 -dname "CN=127.0.0.1"
 *       -ext san=ip:127.0.0.1,dns:localhost -keystore server.p12 -storetype PKCS12 -storepass changeit
 *   keytool -exportcert -alias server -keystore server.p12 -storepass changeit -rfc -file /tmp/stubserver.crt
 *   keytool -importcert -noprompt -alias server -file /tmp/stubserver.crt -keystore truststore.p12 -storetype PKCS12
 *       -storepass changeit
 * Clients trust it with -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit.
 */
public class MiddlewareServer {
    public static final int PORT = 8443;
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final String SAM = "http://schemas.xmlsoap.org/claims/sAMAccountName";
    private static final String EMPLOYEE_ID = "http://schemas.xmlsoap.org/claims/employeeID";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    // id field -> target type and the target's fields copied into the relationship object (field name __c -> __r)
    private static final Map<String, String[]> RELATIONS = Map.ofEntries(
            Map.entry("Assigned_Site__c", new String[]{"Site__c", "Name"}),
            Map.entry("Assigned_Employee__c", new String[]{"Employee__c", "FullName__c"}),
            Map.entry("Site_Employee__c", new String[]{"Site_Employee__c", "Assigned_Employee__r"}),
            Map.entry("Room__c", new String[]{"Room__c", "Name", "floorPicklist__c"}),
            Map.entry("Building__c", new String[]{"Building__c", "Name"}),
            Map.entry("BuildingNew__c", new String[]{"Building__c", "Name"}),
            Map.entry("Functional_Area__c", new String[]{"FunctionalArea__c", "Name"}),
            Map.entry("FunctionalArea__c", new String[]{"FunctionalArea__c", "Name"}),
            Map.entry("Asset__c", new String[]{"Asset__c", "Name"}),
            Map.entry("Site_Equipment__c", new String[]{"Site_Equipment__c", "Name"}),
            Map.entry("Case__c", new String[]{"Case", "Contact_Visible__c", "Contact"}),
            Map.entry("SOP__c", new String[]{"SOP__c", "Id", "Name", "Sign_Of_Required__c"}));
    // request key -> stored field, per object type written by the app (other keys are stored as sent)
    private static final Map<String, Map<String, String>> FIELDS = Map.of(
            "E_Daily_Assignment__c", pairs("status", "Status__c", "picture", "Picture__c", "picture1", "Picture_1__c",
                    "picture2", "Picture_2__c", "comments", "Comments__c", "q1", "HealthSafetyQues1__c",
                    "q2", "HealthSafetyQues2__c", "q3", "HealthSafetyQues3__c", "startTime", "Start_Time__c",
                    "endTime", "End_Time__c", "signature", "Signature__c", "lastUpdatedOn", "Last_Updated_On__c"),
            "SOP_Step__c", pairs("assignmentStep", "SOP_Step_Completed__c"),
            "E_Daily_Interruption__c", pairs("interruptionCode", "Interruption_Code__c", "startTime", "Start_Time__c",
                    "edaId", "E_Daily_Assignment__c", "comment", "Comment__c", "endTime", "End_Time__c", "EndTime", "End_Time__c"),
            "HSE_Issue__c", pairs("edaId", "E_Daily_Assignment__c", "startTime", "Start_Time__c", "hseIssue", "Issue__c",
                    "endTime", "End_Time__c", "EndTime", "End_Time__c"),
            "Equipment_Usage__c", pairs("uvcId", "Site_Equipment__c", "startTime", "Start_Time__c", "startSign", "Start_Signature__c",
                    "siteId", "Site__c", "empId", "Site_Employee__c", "endTime", "End_Time__c", "endSignature", "End_Signature__c"),
            "Site_Shift__c", pairs("siteId", "Site__c", "siteEmployeeId", "Site_Employee__c",
                    "shiftStartTime", "Shift_Start_Time__c", "shiftEndTime", "Shift_End_Time__c"));

    private record Session(String employeeId, String accessToken, String idToken, String refreshToken) {}

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** When set, an api/ request whose endpoint and body it matches is answered with HTTP 500, as a failing server does. */
    public volatile BiPredicate<String, JsonObject> refuse;
    private final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private String lastHost;
    private final HttpsServer http;
    private int counter;

    private MiddlewareServer() throws Exception {
        Path seed = Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        String text = Files.readString(seed).replace("{today}", LocalDate.now().toString());
        String now = now();
        for (Map.Entry<String, JsonElement> type : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            if (!type.getValue().isJsonArray()) continue; // "_comment"
            for (JsonElement e : type.getValue().getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (!r.has("CreatedDate")) r.addProperty("CreatedDate", now);
                if (!r.has("LastModifiedDate")) r.addProperty("LastModifiedDate", now);
                list(type.getKey()).add(r);
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(seed.resolveSibling("server.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLSv1.2");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters p = ssl.getDefaultSSLParameters();
                p.setProtocols(new String[]{"TLSv1.2"});
                params.setSSLParameters(p);
            }
        });
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:PORT with a store freshly seeded from seed.json. */
    public static MiddlewareServer start() {
        try {
            MiddlewareServer server = new MiddlewareServer();
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("Stub middleware server did not start", e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The live records of one object type. */
    public synchronized List<JsonObject> records(String sObjectType) {
        return new ArrayList<>(list(sObjectType));
    }

    /** "METHOD /path" of every request received, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The Host header of the latest request: which of the app's server addresses it was sent to. */
    public synchronized String lastHost() {
        return lastHost;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        requests.add(ex.getRequestMethod() + " /" + path);
        lastHost = ex.getRequestHeaders().getFirst("Host");
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject query = form(ex.getRequestURI().getRawQuery());
            switch (path) {
                case "home" -> send(ex, 200, "text/html; charset=utf-8", "<html><body>Signed in.</body></html>");
                case "authorize" -> {
                    String redirect = need(query, "redirect_uri");
                    String code = token("code");
                    codes.put(code, ssoEmployee());
                    // The redirect carries only the code. Any state parameter the client sent is
                    // not returned, whereas OAuth 2.0 requires the authorization server to echo
                    // it.
                    ex.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
                    send(ex, 302, "text/plain", "");
                }
                case "logout" -> {
                    sessions.removeIf(s -> s.idToken().equals(str(query, "id_token_hint")));
                    json(ex, 200, result(null));
                }
                case "token" -> json(ex, 200, token(form(body)));
                case "generateAuthToken" -> json(ex, 200, generateAuthToken(parse(body)));
                case "decodeAccessToken" -> json(ex, 200, decodeAccessToken(parse(body)));
                default -> {
                    if (!path.startsWith("api/")) throw new Fail(404, "Unknown path /" + path);
                    String token = ex.getRequestHeaders().getFirst("x-access-token");
                    if (sessions.stream().noneMatch(s -> s.accessToken().equals(token)))
                        throw new Fail(402, "Missing or unknown x-access-token");
                    json(ex, 200, api(path.substring(4), parse(body)));
                }
            }
        } catch (Fail f) {
            json(ex, f.code, error(f.getMessage()));
        } catch (RuntimeException e) {
            json(ex, 500, error(e.toString()));
        }
    }

    private JsonElement api(String name, JsonObject b) {
        if (refuse != null && refuse.test(name, b)) throw new Fail(500, "Refused");
        switch (name) {
            case "getSitesByEmpId": {
                Set<String> employees = list("Employee__c").stream()
                        .filter(e -> Objects.equals(str(e, "Employee_Unique_Id__c"), str(b, "empUniqueId")))
                        .map(e -> str(e, "Id")).collect(Collectors.toSet());
                return select("Site_Employee__c", r -> employees.contains(str(r, "Assigned_Employee__c")));
            }
            case "getSiteEquipments":
                return select("Site_Equipment__c", r -> Objects.equals(str(r, "Site__c"), str(b, "siteId")));
            case "getEdailyAssignments":
            case "getEdailyAssignmentsByDate": {
                JsonObject reply = new JsonObject();
                reply.add("Data", assignments(b, name.endsWith("ByDate")));
                reply.addProperty("State", "Active");
                reply.add("ErrorMsg", JsonNull.INSTANCE);
                return reply;
            }
            case "getEdailyCount": {
                JsonObject reply = new JsonObject();
                reply.addProperty("count", assignments(b, true).size());
                return reply;
            }
            case "getEDailySOPs":
                return select("E_Daily_SOP__c", in(b, "eDailyIds", "E_Daily_Assignment__c"));
            case "getSOPSteps":
                return select("SOP_Step__c", in(b, "sopIds", "EDaily_SOP__c"));
            case "getEmailAttachments":
                return select("EmailMessage", in(b, "caseId", "ParentId").and(r -> "true".equals(str(r, "HasAttachment"))));
            case "getContentDocumentId":
                return select("ContentDocumentLink", in(b, "linkentityId", "LinkedEntityId"));
            case "getcvfiles":
                return select("ContentVersion", in(b, "docId", "ContentDocumentId"));
            case "getquery":
                return query(need(b, "query"));
            case "insertQuery": {
                if (!b.has("objectdata") || !b.get("objectdata").isJsonObject()) throw new Fail(400, "objectdata missing");
                JsonObject reply = result(insert(need(b, "object"), b.getAsJsonObject("objectdata").deepCopy()));
                reply.add("errors", new JsonArray());
                return reply;
            }
            case "updateEDailyAssignment": {
                JsonObject reply = update("E_Daily_Assignment__c", "id", b);
                // 0 when the assignment is done on the server, 1 while it stays open
                reply.addProperty("DeleteTaskFromUI", "Completed".equals(str(b, "status")) ? 0 : 1);
                reply.add("ErrorMsg", JsonNull.INSTANCE);
                return reply;
            }
            case "updateEDailySOPSteps":
                return update("SOP_Step__c", "id", b);
            case "createEDailyInterruption":
                return result(insert("E_Daily_Interruption__c", renamed("E_Daily_Interruption__c", b)));
            case "updateEDailyInterruption":
                return update("E_Daily_Interruption__c", "id", b);
            case "createHSEIssue":
                return result(insert("HSE_Issue__c", renamed("HSE_Issue__c", b)));
            case "updateHSEIssue":
                return update("HSE_Issue__c", "hseIssueId", b);
            case "saveEquipmentSign":
                return result(insert("Equipment_Usage__c", renamed("Equipment_Usage__c", b)));
            case "updateEquipmentUsageByUser":
                return update("Equipment_Usage__c", "id", b);
            case "createSiteShift":
                return result(insert("Site_Shift__c", renamed("Site_Shift__c", b)));
            case "updateSiteShift":
                return update("Site_Shift__c", "id", b);
            default:
                throw new Fail(404, "Unknown endpoint api/" + name);
        }
    }

    // The employee's assignments on the site (empId is the site-employee id), optionally those modified after lastModifiedDate.
    private JsonArray assignments(JsonObject b, boolean byDate) {
        Instant since = byDate ? instant(str(b, "lastModifiedDate")) : Instant.MIN;
        return select("E_Daily_Assignment__c", r -> Objects.equals(str(r, "Site__c"), str(b, "siteId"))
                && Objects.equals(str(r, "Site_Employee__c"), str(b, "empId"))
                && instant(str(r, "LastModifiedDate")).isAfter(since));
    }

    // SELECT ... FROM Type WHERE Field='value' [AND ...]: records of that type matching every quoted condition.
    private JsonArray query(String soql) {
        // Only the FROM type and quoted equality conditions are read. The SELECT list, OR, LIMIT,
        // ORDER BY and other comparisons are ignored, so every field of each record comes back and
        // all conditions must hold. SOQL returns just the selected fields and honours those
        // clauses.
        Matcher from = Pattern.compile("(?i)\\bfrom\\s+(\\w+)").matcher(soql);
        if (!from.find()) throw new Fail(400, "No FROM in query");
        String type = store.keySet().stream().filter(t -> t.equalsIgnoreCase(from.group(1))).findFirst().orElse(from.group(1));
        Map<String, String> where = new LinkedHashMap<>();
        Matcher m = Pattern.compile("(\\w+)\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'").matcher(soql.substring(from.end()));
        while (m.find()) where.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
        return select(type, r -> where.entrySet().stream().allMatch(c -> r.keySet().stream()
                .anyMatch(k -> k.equalsIgnoreCase(c.getKey()) && c.getValue().equals(str(r, k)))));
    }

    private JsonObject token(JsonObject form) {
        String grant = str(form, "grant_type");
        String employee;
        if ("authorization_code".equals(grant)) {
            employee = codes.remove(str(form, "code"));
        } else if ("refresh_token".equals(grant)) {
            Session old = sessions.stream().filter(s -> s.refreshToken().equals(str(form, "refresh_token"))).findFirst().orElse(null);
            sessions.remove(old);
            employee = old == null ? null : old.employeeId();
        } else {
            // handle turns this into a {success: false, ErrorMsg} body. OAuth 2.0 token errors are
            // instead a JSON object with an error field, such as unsupported_grant_type or
            // invalid_grant.
            throw new Fail(400, "Unsupported grant_type " + grant);
        }
        if (employee == null) throw new Fail(400, "invalid_grant");
        JsonObject user = tokens(newSession(employee));
        user.addProperty("is_default_login", false);
        return user;
    }

    private JsonObject generateAuthToken(JsonObject b) {
        JsonObject employee = list("Employee__c").stream()
                .filter(e -> Objects.equals(str(e, "Employee_Unique_Id__c"), str(b, "empUniqueId"))
                        && Objects.equals(str(e, "Password__c"), str(b, "password")))
                .findFirst().orElseThrow(() -> new Fail(401, "Wrong employee id or password"));
        JsonObject user = tokens(newSession(str(employee, "Id")));
        user.addProperty("is_default_login", true);
        claims(user, employee);
        return user;
    }

    private JsonObject decodeAccessToken(JsonObject b) {
        Session session = sessions.stream().filter(s -> s.accessToken().equals(str(b, "access_token")))
                .findFirst().orElseThrow(() -> new Fail(401, "Unknown access_token"));
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", session.accessToken());
        reply.addProperty("id_token", session.idToken());
        JsonObject jwt = new JsonObject();
        claims(jwt, find("Employee__c", session.employeeId()));
        reply.add("jwt_info", jwt);
        return reply;
    }

    // The SSO user: the first seeded employee.
    private String ssoEmployee() {
        return str(list("Employee__c").get(0), "Id");
    }

    private Session newSession(String employeeId) {
        Session s = new Session(employeeId, token("access"), token("id"), token("refresh"));
        sessions.add(s);
        return s;
    }

    private static JsonObject tokens(Session s) {
        JsonObject user = new JsonObject();
        user.addProperty("access_token", s.accessToken());
        user.addProperty("id_token", s.idToken());
        user.addProperty("refresh_token", s.refreshToken());
        user.addProperty("token_type", "Bearer");
        return user;
    }

    private static void claims(JsonObject target, JsonObject employee) {
        target.addProperty(SAM, str(employee, "Account_Name__c"));
        target.addProperty(EMPLOYEE_ID, str(employee, "Employee_Unique_Id__c"));
    }

    private static String token(String kind) {
        return kind + "-" + UUID.randomUUID() + UUID.randomUUID().toString().replace("-", "");
    }

    private JsonObject insert(String type, JsonObject record) {
        String initials = Arrays.stream(type.replace("__c", "").split("_")).filter(w -> !w.isEmpty())
                .map(w -> w.substring(0, 1).toUpperCase()).collect(Collectors.joining());
        // Ids are the type's initials plus a six-digit counter shared by all types. Site_Shift__c
        // loses "__c", splits into Site and Shift and becomes SS000001 if it is the first insert.
        // Salesforce issues 15- or 18-character ids instead.
        record.addProperty("Id", initials + String.format("%06d", ++counter));
        record.addProperty("CreatedDate", now());
        record.addProperty("LastModifiedDate", now());
        list(type).add(record);
        return record;
    }

    // Stores every sent field (renamed per FIELDS) on the record named by idKey.
    private JsonObject update(String type, String idKey, JsonObject b) {
        String id = need(b, idKey);
        JsonObject record = find(type, id);
        if (record == null) throw new Fail(404, type + " " + id + " not found");
        renamed(type, b).entrySet().stream().filter(e -> !e.getKey().equals(idKey)).forEach(e -> record.add(e.getKey(), e.getValue()));
        record.addProperty("LastModifiedDate", now());
        return result(record);
    }

    private static JsonObject renamed(String type, JsonObject b) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            JsonElement v = e.getValue();
            boolean flag = v.isJsonPrimitive() && ("true".equals(v.getAsString()) || "false".equals(v.getAsString()));
            r.add(FIELDS.getOrDefault(type, Map.of()).getOrDefault(e.getKey(), e.getKey()), flag ? new JsonPrimitive(v.getAsBoolean()) : v);
        }
        return r;
    }

    private JsonArray select(String type, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        list(type).stream().filter(filter).forEach(r -> out.add(out(type, r)));
        return out;
    }

    // A copy of the record with "attributes" and the relationship objects its id fields point at.
    private JsonObject out(String type, JsonObject record) {
        JsonObject o = record.deepCopy();
        JsonObject attributes = new JsonObject();
        attributes.addProperty("type", type);
        attributes.addProperty("url", "/services/data/v52.0/sobjects/" + type + "/" + str(record, "Id"));
        o.add("attributes", attributes);
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            String[] rel = RELATIONS.get(e.getKey());
            JsonObject target = rel == null ? null : find(rel[0], str(record, e.getKey()));
            if (target == null) continue;
            JsonObject full = out(rel[0], target), part = new JsonObject();
            part.add("attributes", full.get("attributes"));
            for (int i = 1; i < rel.length; i++) if (full.has(rel[i])) part.add(rel[i], full.get(rel[i]));
            o.add(e.getKey().substring(0, e.getKey().length() - 1) + "r", part);
        }
        return o;
    }

    private List<JsonObject> list(String type) {
        return store.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private JsonObject find(String type, String id) {
        return id == null ? null : list(type).stream().filter(r -> id.equals(str(r, "Id"))).findFirst().orElse(null);
    }

    // Id lists arrive as "a, b" or "'a', 'b'".
    private static Predicate<JsonObject> in(JsonObject b, String key, String field) {
        Set<String> ids = Arrays.stream(Objects.requireNonNullElse(str(b, key), "").split(","))
                .map(s -> s.trim().replaceAll("^['\"]+|['\"]+$", "")).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        return r -> ids.contains(str(r, field));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null) throw new Fail(400, key + " missing");
        return v;
    }

    private static Instant instant(String stamp) {
        if (stamp == null || stamp.isBlank()) return Instant.EPOCH;
        try {
            return OffsetDateTime.parse(stamp, STAMP).toInstant();
        } catch (DateTimeParseException e) {
            throw new Fail(400, "Bad timestamp " + stamp);
        }
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(STAMP);
    }

    private static Map<String, String> pairs(String... keyValues) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static JsonObject result(JsonObject record) {
        JsonObject r = new JsonObject();
        if (record != null) r.addProperty("id", str(record, "Id"));
        r.addProperty("success", true);
        return r;
    }

    private static JsonObject error(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("ErrorMsg", message);
        return r;
    }

    private static JsonObject parse(String body) {
        return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonObject form(String raw) {
        JsonObject o = new JsonObject();
        if (raw != null && !raw.isEmpty()) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            o.addProperty(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return o;
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
