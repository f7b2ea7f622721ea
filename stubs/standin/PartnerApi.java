// The VPN carrier's partner API as the local stand-in server answers it (not the app's code):
// login, credentials, remaining traffic and verify, computed from the carrier, servers and traffic
// it is given.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Answers under any prefix the paths /user/login, /user/provide, /user/remainingTraffic and
 * /user/verify with the partner API's JSON: "result" is OK, UNLIMITED or NOT_AUTHORIZED. A login
 * needs the carrier id it was given; the other paths need a token that a login handed out.
 */
public final class PartnerApi implements HttpHandler {
    public final String carrierId;
    public final Map<String, String> servers;
    /** The traffic limit in bytes; negative means unlimited. */
    public volatile long trafficLimit;
    public volatile long trafficUsed;
    /** The paths asked, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Gson gson = new Gson();

    /** servers maps each server's address to its country. */
    public PartnerApi(String carrierId, Map<String, String> servers, long trafficLimit) {
        this.carrierId = carrierId;
        this.servers = servers;
        this.trafficLimit = trafficLimit;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        try (InputStream body = exchange.getRequestBody()) {
            params.putAll(params(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        String action = path.substring(path.lastIndexOf('/') + 1);
        requests.add(action);
        Map<String, Object> answer = new HashMap<>();
        if ("login".equals(action)) {
            if (carrierId.equals(params.get("carrier_id"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                answer.put("result", "OK");
                answer.put("access_token", token);
            } else {
                refuse(answer, "Unknown carrier");
            }
        } else if (!tokens.contains(params.get("access_token"))) {
            refuse(answer, "Not logged in");
        } else if ("provide".equals(action)) {
            answer.put("result", "OK");
            answer.put("username", "user-" + params.get("access_token").substring(0, 8));
            answer.put("password", params.get("access_token"));
            answer.put("expire_time", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
            List<Map<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, String> server : servers.entrySet()) {
                String country = params.getOrDefault("country", "");
                if (country.isEmpty() || country.equals(server.getValue())) {
                    Map<String, String> entry = new HashMap<>();
                    entry.put("address", server.getKey());
                    entry.put("country", server.getValue());
                    list.add(entry);
                }
            }
            answer.put("servers", list);
        } else if ("remainingTraffic".equals(action)) {
            answer.put("result", trafficLimit < 0 ? "UNLIMITED" : "OK");
            if (trafficLimit >= 0) {
                answer.put("traffic_used", trafficUsed);
                answer.put("traffic_limit", trafficLimit);
                answer.put("traffic_remaining", Math.max(0L, trafficLimit - trafficUsed));
            }
        } else if ("verify".equals(action)) {
            answer.put("result", "OK");
        } else {
            StandInServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StandInServer.send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void refuse(Map<String, Object> answer, String error) {
        answer.put("result", "NOT_AUTHORIZED");
        answer.put("error", error);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }
}
