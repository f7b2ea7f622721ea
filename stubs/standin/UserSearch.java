// The photo site's user search (web/search/topsearch) as the local stand-in server answers it (not
// the app's code): the users whose username or full name holds the query, from the users it is given.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Answers ?query=... with {"users":[{"position":n,"user":{...}}],"status":"ok"}, the users listed
 * in the order given; a blank query matches no one.
 */
public final class UserSearch implements HttpHandler {
    public final JsonArray users;

    /** users is a JSON array of user objects (pk, username, full_name, profile_pic_url, is_verified). */
    public UserSearch(String users) {
        this.users = JsonParser.parseString(users).getAsJsonArray();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = "";
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.startsWith("query=")) {
                query = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (!query.isEmpty() && (holds(user, "username", query) || holds(user, "full_name", query))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("position", found.size());
                entry.add("user", user);
                found.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("users", found);
        answer.addProperty("status", "ok");
        StandInServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static boolean holds(JsonObject user, String name, String query) {
        return user.has(name) && user.get(name).getAsString().toLowerCase(Locale.ROOT).contains(query);
    }
}
