/*
 * Stand-in for the operator's servers that the app's real clients call when the developer mock
 * switch is off: the home back end (homes, devices and their commands, groups, connectors, terms,
 * eligibility, remote-control option, Hue bridge pairing), the smart-use (dorbevio) service, the
 * version and what's-new services, the consent reset service and the sign-in service (WT API,
 * Mobile Connect, forgotten-password and account-creation pages).
 *
 * It is not the operator's platform: it commands no device, accepts any password but an empty one,
 * and answers only from its data, kept in memory as the calls create, change or delete things. The
 * data starts from OperatorServer.json beside this file (the forms of src/main/assets/mock/); a
 * variant named at the start, OperatorServer-<variant>.json, replaces the keys it gives.
 *
 * Run from the checkout (JDK only, 127.0.0.1): java stubs/server/OperatorServer.java [port] [variant]
 * The port defaults to 8080, the one the app's *_endpoint_url strings name.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OperatorServer {

    private final Map<String, Object> data;
    /** Sign-in sessions: cookie or token given by the WT API or Mobile Connect -> login. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Mobile Connect requests waiting for the user: id -> [login, polls so far]. */
    private final Map<String, Object[]> pending = new HashMap<>();
    private final Map<String, Map<String, Object>> connectorOptions = new HashMap<>();
    private final List<String> consentTokens = new ArrayList<>();
    private int nextId = 1;

    OperatorServer(Map<String, Object> data) {
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = Path.of(OperatorServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) Json.parse(Files.readString(dir.resolve("OperatorServer.json")));
        if (args.length > 1) {
            data.putAll(Json.object(Json.parse(Files.readString(dir.resolve("OperatorServer-" + args[1] + ".json")))));
        }
        OperatorServer server = new OperatorServer(data);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", server::handle);
        http.start();
        System.out.println("OperatorServer on http://127.0.0.1:" + port + "/" + (args.length > 1 ? " (" + args[1] + ")" : ""));
    }

    /** A call's answer: status, content type, body (null for none) and where to go on, if anywhere. */
    record Answer(int status, String type, String body, String location) {
        Answer(int status, String type, String body) { this(status, type, body, null); }
        static Answer json(Object value) { return new Answer(200, "application/json", Json.write(value)); }
        static Answer none() { return new Answer(204, null, null); }
        static Answer error(int status, String message) {
            return new Answer(status, "application/json", Json.write(Map.of("code", status, "message", message)));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String route = ex.getRequestMethod() + " " + path.substring(1);
        Answer answer;
        try {
            if (Json.list(data.get("unavailable")).stream().anyMatch(p -> path.substring(1).startsWith((String) p))) {
                answer = Answer.error(503, "service unavailable");
            } else if (path.startsWith("/backend/v3/")) {
                answer = backend(route.replaceFirst("backend/v3/", ""), body);
            } else if (path.startsWith("/dorbevio/v1/")) {
                answer = smartUses(route.replaceFirst("dorbevio/v1/", ""), query, body);
            } else if (path.startsWith("/sso/")) {
                answer = signIn(route.replaceFirst("sso/", ""), query, body, ex.getRequestHeaders().getFirst("Cookie"));
            } else if (path.startsWith("/consent/")) {
                answer = consent(route.replaceFirst("consent/", ""), body, ex.getRequestHeaders().getFirst("Authorization"));
            } else if (route.equals("GET versions/version")) {
                answer = Answer.json(data.get("version"));
            } else if (route.equals("GET whatsnew/")) {
                answer = Answer.json(data.get("whatsNew"));
            } else {
                answer = Answer.error(404, "no such path");
            }
        } catch (RuntimeException e) {
            answer = Answer.error(400, String.valueOf(e));
        }
        System.out.println(route + (query != null ? "?" + query : "") + (body.isEmpty() ? "" : " " + body) + " -> " + answer.status());
        if (answer.location() != null) ex.getResponseHeaders().set("Location", answer.location());
        if (answer.body() == null) {
            ex.sendResponseHeaders(answer.status(), -1);
        } else {
            byte[] bytes = answer.body().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", answer.type() + "; charset=utf-8");
            ex.sendResponseHeaders(answer.status(), bytes.length);
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    /**
     * The path segments that stand for `*` in pattern ("METHOD path", any method for `*`), or null
     * when the route is not the pattern.
     */
    static List<String> match(String route, String pattern) {
        String[] r = route.split("[ /]", -1), p = pattern.split("[ /]", -1);
        if (r.length != p.length) return null;
        List<String> found = new ArrayList<>();
        for (int k = 0; k < p.length; k++) {
            if (p[k].equals("*") && k > 0) found.add(r[k]);
            else if (!p[k].equals("*") && !p[k].equals(r[k])) return null;
        }
        return found;
    }

    static String method(String route) {
        return route.substring(0, route.indexOf(' '));
    }

    // ---- home back end -------------------------------------------------------------------------

    private Answer backend(String route, String body) {
        Map<String, Object> installation = Json.object(data.get("installation"));
        List<Object> devices = Json.list(installation.get("devices"));
        List<Object> groups = Json.list(installation.get("groups"));
        List<Object> homes = Json.list(data.get("homes"));
        List<String> m;
        if (route.equals("GET homes")) return Answer.json(homes);
        if (route.equals("POST homes")) {
            Map<String, Object> config = Json.object(Json.object(Json.object(Json.parse(body)).get("joinUser")).get("notificationConfig"));
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("_id", "member-" + nextId);
            member.put("trackingId", "tracking-" + nextId);
            member.put("notificationTokens", new ArrayList<>(List.of(config.get("firebaseToken"))));
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("liveObjectsHomeId", "home-" + nextId++);
            home.put("members", new ArrayList<>(List.of(member)));
            home.put("profile", "PROD");
            home.put("activationStatus", "ACTIVATED");
            home.put("userOperator", "OFR");
            homes.add(home);
            return Answer.json(home);
        }
        if (route.equals("DELETE home")) {
            homes.clear();
            return Answer.none();
        }
        if ((m = match(route, "PUT home/members/*/usage")) != null
                || (m = match(route, "POST home/members/*/testnotification")) != null) {
            return member(homes, m.get(0)) != null ? Answer.none() : Answer.error(404, "no such member");
        }
        if ((m = match(route, "POST home/members/*/tokens")) != null) {
            Map<String, Object> member = member(homes, m.get(0));
            if (member == null) return Answer.error(404, "no such member");
            Json.list(member.get("notificationTokens")).add(Json.object(Json.parse(body)).get("token"));
            return Answer.none();
        }
        if (route.equals("GET eligibility")) return Answer.json(data.get("eligibility"));
        if (route.equals("GET termsofservice/status")) return Answer.json(data.get("termsOfService"));
        if (route.equals("POST termsofservice/accept") || route.equals("POST termsofservice/revoke")) {
            Json.object(data.get("termsOfService")).put("status", route.endsWith("accept") ? "ACCEPTED" : "MUST_BE_ACCEPTED");
            return Answer.none();
        }
        if (route.equals("GET services/djingorcu")) return Answer.json(data.get("rcu"));
        if (route.equals("PUT services/djingorcu")) {
            data.put("rcu", Json.parse(body));
            return Answer.none();
        }
        if (route.equals("POST services/reactivations") || route.equals("POST services/deactivations")) {
            if (homes.isEmpty()) return Answer.error(404, "no home");
            Json.object(homes.get(0)).put("activationStatus", route.endsWith("reactivations") ? "ACTIVATED" : "SUSPENDED");
            return Answer.none();
        }
        if (route.equals("POST home/huebridge/startPairing")) return Answer.none();
        if (route.equals("GET home/huebridge/check")) {
            boolean paired = Json.list(installation.get("gateways")).stream()
                    .anyMatch(g -> "HUE_BRIDGE".equals(Json.object(Json.object(g).get("key")).get("group")));
            return paired ? Answer.none() : Answer.error(404, "no Hue bridge paired");
        }
        if (route.equals("PUT home/livebox/startPairing")) {
            // The Livebox's radio search finds the device put in pairing mode. There is no radio
            // here: one device of each kind that pairs over DECT ULE (the data's "pairing") answers,
            // not installed yet, and the app takes the one of the kind it installs. Those that an
            // earlier search found and no install took are dropped.
            devices.removeIf(d -> "notInstalledYet".equals(Json.object(d).get("serviceStatus")));
            for (Object template : Json.list(data.get("pairing"))) {
                Map<String, Object> device = Json.object(Json.parse(Json.write(template)));
                device.put("key", Map.of("id", "dect-" + nextId++, "group", "DECT_ULE"));
                device.put("serviceStatus", "notInstalledYet");
                devices.add(device);
            }
            return Answer.none();
        }
        if (route.equals("GET home/livebox/wifi")) return Answer.json(data.get("liveboxWifi"));
        if (route.equals("GET home/installation")) return Answer.json(installation);
        if (route.equals("GET home/devices")) return Answer.json(devices);
        if (route.contains(" home/devices/")) {
            m = List.of(route.substring(route.indexOf("home/devices/") + "home/devices/".length()).split("/"));
            return m.size() >= 2 ? device(route, m, devices, groups, body) : Answer.error(404, "no such path");
        }
        if (route.equals("GET home/groups")) return Answer.json(groups);
        if (route.equals("POST home/groups")) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("groupId", "group-" + nextId++);
            group.putAll(Json.object(Json.parse(body)));
            groups.add(group);
            return Answer.json(Map.of("groupId", group.get("groupId")));
        }
        if ((m = match(route, "* home/groups/*")) != null || (m = match(route, "POST home/groups/*/commands")) != null) {
            String id = m.get(0);
            Map<String, Object> group = find(groups, g -> id.equals(g.get("groupId")));
            if (group == null) return Answer.error(404, "no such group");
            if (route.startsWith("PUT")) group.putAll(Json.object(Json.parse(body)));
            if (route.startsWith("DELETE")) groups.remove(group);
            if (route.endsWith("/commands")) {
                Map<String, Object> command = Json.object(Json.parse(body));
                for (Object key : Json.list(group.get("devices"))) {
                    Map<String, Object> device = find(devices, d -> key.equals(d.get("key")));
                    if (device != null) command(device, command);
                }
            }
            return Answer.none();
        }
        return connectors(route, body, devices);
    }

    private Answer device(String route, List<String> m, List<Object> devices, List<Object> groups, String body) {
        String method = method(route);
        String rest = String.join("/", m.subList(2, m.size()));
        String id = m.get(1);
        Map<String, Object> key = Map.of("id", id, "group", m.get(0));
        Map<String, Object> device = find(devices, d -> key.equals(d.get("key")));
        if (device == null) return Answer.error(404, "no such device");
        Map<String, Object> params = body.isEmpty() ? Map.of() : Json.object(Json.parse(body));
        switch (method + " " + rest) {
            case "DELETE " -> {
                devices.remove(device);
                groups.forEach(g -> Json.list(Json.object(g).get("devices")).remove(key));
                return Answer.none();
            }
            case "PUT installation" -> {
                device.put("name", params.get("name"));
                device.put("location", params.get("location"));
                if (params.get("usage") != null) device.put("usage", params.get("usage"));
                device.put("serviceStatus", "installed");
                return Answer.none();
            }
            case "PUT properties" -> {
                device.putAll(params);
                return Answer.none();
            }
            case "PUT properties/notification" -> {
                device.put("notificationEnabled", params.get("enabled"));
                return Answer.none();
            }
            case "PUT properties/cloud_recording" -> {
                device.put("cloudRecording", params.get("enabled"));
                return Answer.none();
            }
            case "POST commands" -> {
                return command(device, params) ? Answer.none() : Answer.error(400, "command not supported by this device");
            }
            case "GET events" -> {
                return Answer.json(Json.object(data.get("events")).getOrDefault(id, List.of()));
            }
            case "GET last_week_energy_consumptions" -> {
                return Answer.json(Json.object(data.get("energy")).getOrDefault(id, List.of()));
            }
            case "GET video_stream" -> {
                Object stream = Json.object(Json.object(data.get("video")).get(id)).get("stream");
                return stream != null ? Answer.json(stream) : Answer.error(404, "no video stream");
            }
            case "GET video_records" -> {
                return Answer.json(Json.object(Json.object(data.get("video")).get(id)).getOrDefault("records", List.of()));
            }
            default -> {
                List<String> r = match(rest, "video_records/*/stream");
                if (method.equals("GET") && r != null) {
                    Map<String, Object> record = find(Json.list(Json.object(Json.object(data.get("video")).get(id)).get("records")),
                            rec -> r.get(0).equals(rec.get("id")));
                    return record != null ? Answer.json(record.get("stream")) : Answer.error(404, "no such record");
                }
                return Answer.error(404, "no such path");
            }
        }
    }

    /** Applies a device command to the device's state; false when the device has no such state. */
    static boolean command(Map<String, Object> device, Map<String, Object> command) {
        Map<String, Object> p = Json.object(command.get("payload"));
        return switch ((String) command.get("commandType")) {
            case "on" -> set(device, "switchState", true);
            case "off" -> set(device, "switchState", false);
            case "toggle" -> set(device, "switchState", !Boolean.TRUE.equals(device.get("switchState")));
            case "set_level" -> set(device, "COLOR".equals(p.get("mode")) ? "dimmerColorLevel" : "dimmerLevel", p.get("level"))
                    && set(device, "switchState", true);
            case "set_color" -> set(device, "hue", p.get("hue")) && set(device, "saturation", p.get("saturation"))
                    && set(device, "currentMode", "COLOR");
            case "white_mode" -> set(device, "currentMode", "WHITE");
            case "set_temperature" -> set(device, "temperature", p.get("temperature")) && set(device, "currentMode", "WHITE");
            case "set_thermostat_mode" -> set(device, "energyMode", p.get("mode"))
                    && (p.get("target_value") == null || set(device, "energyTargetTemperature", p.get("target_value")));
            case "open" -> set(device, "positionLevel", 100);
            case "close" -> set(device, "positionLevel", 0);
            // the motor stops where it is, or goes to the position it keeps itself
            case "stop", "my" -> device.containsKey("positionLevel");
            case "privacy_on" -> set(device, "privacy", true);
            case "privacy_off" -> set(device, "privacy", false);
            default -> false;
        };
    }

    /** Sets a state the device has, and its lastUpdate... date when it has one. */
    static boolean set(Map<String, Object> device, String field, Object value) {
        if (!device.containsKey(field)) return false;
        device.put(field, value);
        String stamp = "lastUpdate" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
        if (device.containsKey(stamp)) device.put(stamp, Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        return true;
    }

    private Answer connectors(String route, String body, List<Object> devices) {
        List<Object> connectors = Json.list(data.get("connectors"));
        List<String> m;
        if (route.equals("GET home/connectors")) return Answer.json(connectors);
        if (route.equals("POST home/connectors/tuya/pairing_started")) return Answer.none();
        if ((m = match(route, "GET home/connectors/tuya/pairing_token/*")) != null) {
            return Answer.json(Map.of("token", random(), "expires_in", 600,
                    "extra", Map.of("region", "EU", "secret", random(), "encrypt_key", random(), "random", random())));
        }
        if ((m = match(route, "POST home/connectors/*")) != null) {
            String type = m.get(0);
            if (find(connectors, c -> type.equals(c.get("type"))) == null) connectors.add(new LinkedHashMap<>(Map.of("type", type)));
            return Answer.none();
        }
        if ((m = match(route, "* home/connectors/*")) == null && (m = match(route, "* home/connectors/*/*")) == null) {
            return Answer.error(404, "no such path");
        }
        String type = m.get(0);
        Map<String, Object> connector = find(connectors, c -> type.equals(c.get("type")));
        if (connector == null) return Answer.error(404, "no such connector");
        Map<String, Object> options = connectorOptions.computeIfAbsent(type, t -> new LinkedHashMap<>());
        String group = type.startsWith("tuya") ? "TUYA" : type.toUpperCase();
        List<Object> own = devices.stream().filter(d -> group.equals(Json.object(Json.object(d).get("key")).get("group"))).toList();
        switch (method(route) + (m.size() > 1 ? "/" + m.get(1) : "")) {
            case "DELETE" -> connectors.remove(connector);
            case "GET/state" -> {
                long connected = own.stream().filter(d -> Boolean.TRUE.equals(Json.object(d).get("connected"))).count();
                return Answer.json(Map.of("status", connected == own.size() ? "OK" : "ALL_DEVICES_NOT_AVAILABLE",
                        "numberOfExpectedDevices", own.size(), "numberOfAvailableDevices", connected));
            }
            case "GET/options" -> {
                return Answer.json(options);
            }
            case "PATCH/options" -> options.putAll(Json.object(Json.parse(body)));
            case "POST/commands" -> {
                // enableCloudRecordingForAllCameras, the one command there is
                options.put("cloudRecording", true);
                own.stream().map(Json::object).filter(d -> "CAMERA".equals(d.get("type"))).forEach(d -> d.put("cloudRecording", true));
            }
            default -> {
                return Answer.error(404, "no such path");
            }
        }
        return Answer.none();
    }

    // ---- smart uses ----------------------------------------------------------------------------

    private Answer smartUses(String route, String query, String body) {
        List<Object> uses = Json.list(data.get("smartUses"));
        Map<String, String> q = form(query);
        List<String> m;
        if (route.equals("GET userconfigs")) {
            return Answer.json(uses.stream().map(Json::object)
                    .filter(u -> q.get("dorbevioUserName") == null || q.get("dorbevioUserName").equals(u.get("dorbevioUserName")))
                    .filter(u -> q.get("dorbevioType") == null || q.get("dorbevioType").equals(u.get("dorbevioType")))
                    .toList());
        }
        if (route.equals("POST userconfigs")) {
            Map<String, Object> use = new LinkedHashMap<>(Json.object(Json.parse(body)));
            use.put("id", "smartuse-" + nextId++);
            use.put("instanceNumber", 1);
            use.put("modificationDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            use.put("deploymentStatus", "RULES_WRITTEN");
            use.put("activated", true);
            use.put("version", 1);
            uses.add(use);
            return Answer.json(Map.of("id", use.get("id")));
        }
        if ((m = match(route, "* userconfigs/*")) == null && (m = match(route, "* userconfigs/*/*")) == null) {
            return Answer.error(404, "no such path");
        }
        String id = m.get(0);
        Map<String, Object> use = find(uses, u -> id.equals(u.get("id")));
        if (use == null) return Answer.error(404, "no such smart use");
        switch (method(route) + (m.size() > 1 ? "/" + m.get(1) : "")) {
            case "GET" -> {
                return Answer.json(use);
            }
            case "DELETE" -> uses.remove(use);
            case "PUT" -> {
                use.putAll(Json.object(Json.parse(body)));
                use.put("version", ((Number) use.getOrDefault("version", 1)).intValue() + 1);
                use.put("modificationDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
                return Answer.json(Map.of("version", use.get("version")));
            }
            case "PUT/enabled" -> use.put("activated", Boolean.parseBoolean(q.get("value")));
            case "POST/reset" -> use.put("deploymentStatus", "RULES_WRITTEN");
            default -> {
                return Answer.error(404, "no such path");
            }
        }
        return Answer.none();
    }

    // ---- consent reset -------------------------------------------------------------------------

    private Answer consent(String route, String body, String authorization) {
        if (route.equals("POST sessions")) {
            String token = random();
            consentTokens.add(token);
            return Answer.json(Map.of("access_token", token));
        }
        List<String> m = match(route, "DELETE consents/users/*");
        if (m == null) return Answer.error(404, "no such path");
        if (authorization == null || !consentTokens.contains(authorization.replaceFirst("Bearer ", ""))) {
            return Answer.error(401, "no session");
        }
        return Json.object(data.get("consents")).remove(m.get(0)) != null ? Answer.json(Map.of()) : Answer.error(404, "no consents");
    }

    // ---- sign-in -------------------------------------------------------------------------------

    private Answer signIn(String route, String query, String body, String cookie) {
        Map<String, String> form = form(body);
        List<String> m;
        if (route.equals("POST api/wt")) {
            String login = form.containsKey("wt-msisdn") ? form.get("wt-msisdn") : form.get("wt-email");
            if (form.containsKey("wt-pwd")) {
                if (login == null || form.get("wt-pwd").isEmpty()) {
                    return new Answer(401, "text/plain", "Identifiant ou mot de passe incorrect");
                }
            } else {
                // a stored identity signs in again with its token or session cookie
                String session = form.getOrDefault("tokenSDK",
                        cookie == null ? "" : cookie.replaceFirst("^.*wassup=([^;]*).*$", "$1"));
                login = sessions.get(session);
                if (login == null) return new Answer(401, "text/plain", "Session inconnue");
            }
            StringBuilder xml = new StringBuilder("<WTResponse><ident>");
            identity(login).forEach((k, v) -> xml.append('<').append(k).append('>')
                    .append(String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;")).append("</").append(k).append('>'));
            return new Answer(200, "application/xml", xml.append("</ident></WTResponse>").toString());
        }
        if (route.equals("GET v2/signin/authnMeansAvailability")) {
            String login = form(query).getOrDefault("login", "");
            if (!"msisdn".equals(form(query).get("loginType"))) {
                return Answer.error(404, "Mobile Connect is not available for this login");
            }
            return Answer.json(Map.of("displayMsisdnMC", login.replaceAll("\\d(?=\\d{2})", "*")));
        }
        if (route.equals("POST v2/authenticate/ralvirex")) {
            String id = random();
            pending.put(id, new Object[] {form.get("login"), 0});
            return new Answer(201, "application/json", Json.write(Map.of("pollingDelay", 1, "pollingPeriod", 1)),
                    "/v2/authenticate/ralvirex/" + id);
        }
        if ((m = match(route, "GET v2/authenticate/ralvirex/*")) != null) {
            // A request here is never refused and never runs out of time; it stays in pending
            // until its second poll. With Mobile Connect, the request waits on the user's answer
            // on the phone, and the user can decline it.
            Object[] request = pending.get(m.get(0));
            if (request == null) return Answer.error(404, "no such request");
            // the user accepts on the phone by the second poll
            if ((int) request[1] < 1) {
                request[1] = (int) request[1] + 1;
                return Answer.none();
            }
            pending.remove(m.get(0));
            return Answer.json(identity((String) request[0]));
        }
        if (route.startsWith("GET ")) {
            String title = form(query).containsKey("mode") ? "Mot de passe oublié" : "Création de compte";
            return new Answer(200, "text/html", "<html><body><h1>" + title + "</h1><p>Page du service d'identification"
                    + " (remplaçant local).</p></body></html>");
        }
        return Answer.error(404, "no such path");
    }

    /** The identity fields the sign-in library reads, for a new session of this login. */
    private Map<String, Object> identity(String login) {
        String session = random();
        sessions.put(session, login);
        boolean phone = login.matches("\\+?[0-9 ]+");
        Map<String, Object> ident = new LinkedHashMap<>();
        ident.put("uit", phone ? "0" : "1");
        ident.put("ulo", login);
        ident.put("msisdn", phone ? login : "");
        ident.put("cooses", session);
        ident.put("hashSDK", Integer.toHexString(login.hashCode()));
        ident.put("tokenSDK", session);
        ident.put("lang", "fr");
        ident.put("mco", "OFR");
        return ident;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The pairs of a form body or query string, taken as sent (the sign-in library sends them unencoded). */
    static Map<String, String> form(String text) {
        Map<String, String> pairs = new HashMap<>();
        if (text == null || text.isEmpty()) return pairs;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            pairs.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        return pairs;
    }

    static Map<String, Object> member(List<Object> homes, String id) {
        for (Object home : homes) {
            Map<String, Object> member = find(Json.list(Json.object(home).get("members")), mb -> id.equals(mb.get("_id")));
            if (member != null) return member;
        }
        return null;
    }

    static Map<String, Object> find(List<Object> items, java.util.function.Predicate<Map<String, Object>> test) {
        for (Object item : items) if (test.test(Json.object(item))) return Json.object(item);
        return null;
    }

    static String random() {
        return UUID.randomUUID().toString();
    }

    /** Just enough JSON: objects are LinkedHashMaps, arrays ArrayLists, numbers Long or Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json p = new Json(text);
            Object value = p.value();
            p.space();
            if (p.i != text.length()) throw new IllegalArgumentException("JSON: text after the value at " + p.i);
            return value;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> object(Object value) {
            return value == null ? new LinkedHashMap<>() : (Map<String, Object>) value;
        }

        @SuppressWarnings("unchecked")
        static List<Object> list(Object value) {
            return value == null ? new ArrayList<>() : (List<Object>) value;
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private char next() {
            space();
            if (i >= s.length()) throw new IllegalArgumentException("JSON: unexpected end");
            return s.charAt(i);
        }

        private void expect(char c) {
            if (next() != c) throw new IllegalArgumentException("JSON: '" + c + "' expected at " + i);
            i++;
        }

        private Object value() {
            char c = next();
            if (c == '{') {
                i++;
                Map<String, Object> map = new LinkedHashMap<>();
                if (next() == '}') { i++; return map; }
                do {
                    String key = string();
                    expect(':');
                    map.put(key, value());
                } while (next() == ',' && i++ >= 0);
                expect('}');
                return map;
            }
            if (c == '[') {
                i++;
                List<Object> list = new ArrayList<>();
                if (next() == ']') { i++; return list; }
                do list.add(value()); while (next() == ',' && i++ >= 0);
                expect(']');
                return list;
            }
            if (c == '"') return string();
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String number = s.substring(start, i);
            if (number.isEmpty()) throw new IllegalArgumentException("JSON: value expected at " + start);
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> b.append(e);
                }
            }
            return b.toString();
        }

        static String write(Object value) {
            StringBuilder b = new StringBuilder();
            write(b, value);
            return b.toString();
        }

        private static void write(StringBuilder b, Object value) {
            if (value instanceof String text) {
                b.append('"');
                for (char c : text.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else if (value instanceof Map<?, ?> map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    b.append(sep);
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (value instanceof List<?> list) {
                b.append('[');
                for (int k = 0; k < list.size(); k++) {
                    if (k > 0) b.append(',');
                    write(b, list.get(k));
                }
                b.append(']');
            } else {
                b.append(value);
            }
        }
    }
}
