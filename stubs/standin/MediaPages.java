// The media sites' pages as the local stand-in server answers them (not the app's code): an
// Instagram post's ?__a=1 JSON, the stories tray and a user's stories, a fb.watch page's og:video
// and the Twitter download form's videos[], computed from the media files and data it is given.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each media file is a path under the server's root and is served from there; a name ending in
 * ".mp4" is a video, any other an image. A post, a user's stories or a tweet is the list of its
 * files; the tray and the stories answer only a cookie with the session that was logged in.
 */
public final class MediaPages implements HttpHandler {
    public final StandInServer server;
    private final Gson gson = new Gson();
    private final Map<String, List<String>> posts = new LinkedHashMap<>();
    private final Map<String, List<String>> tweets = new LinkedHashMap<>();
    private final Map<String, String> fbVideos = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<Long, List<String>> stories = new LinkedHashMap<>();
    /** The sessionid cookie that a login handed out. */
    public volatile String session;

    private MediaPages(StandInServer server) {
        this.server = server;
    }

    /** Answers the sites' paths on server. */
    public static MediaPages serve(StandInServer server) {
        MediaPages pages = new MediaPages(server);
        for (String path : new String[]{"/www.instagram.com/p/", "/i.instagram.com/api/v1/", "/fb.watch/", "/twittervideodownloaderpro.com/"}) {
            server.handle(path, pages);
        }
        return pages;
    }

    public MediaPages post(String shortcode, String... files) {
        posts.put(shortcode, Arrays.asList(files));
        return this;
    }

    public MediaPages tweet(String id, String... files) {
        tweets.put(id, Arrays.asList(files));
        return this;
    }

    public MediaPages fbVideo(String id, String file) {
        fbVideos.put(id, file);
        return this;
    }

    public MediaPages user(long pk, String fullName, String picture, String... storyFiles) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("pk", pk);
        user.put("full_name", fullName);
        user.put("profile_pic_url", url(picture));
        users.put(pk, user);
        stories.put(pk, Arrays.asList(storyFiles));
        return this;
    }

    /** Where the server serves file. */
    public String url(String file) {
        return server.base() + "/" + file;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Object answer = null;
        // The query string is never read, so /p/<shortcode> answers this JSON with or without
        // ?__a=1, whereas on Instagram the plain post path is the post's HTML page.
        if ("www.instagram.com".equals(path[1]) && path.length > 3 && posts.containsKey(path[3])) {
            answer = Map.of("graphql", Map.of("shortcode_media", postJson(posts.get(path[3]))));
        } else if ("i.instagram.com".equals(path[1])) {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (session == null || cookie == null || !cookie.contains("sessionid=" + session)) {
                send(exchange, 403, Map.of("message", "login_required", "status", "fail"));
                return;
            }
            if ("reels_tray".equals(path[path.length - 1])) {
                List<Object> tray = new ArrayList<>();
                for (Map.Entry<Long, Map<String, Object>> user : users.entrySet()) {
                    if (!stories.get(user.getKey()).isEmpty()) {
                        tray.add(Map.of("user", user.getValue()));
                    }
                }
                answer = Map.of("tray", tray);
            } else if ("full_detail_info".equals(path[path.length - 1]) && stories.containsKey(Long.parseLong(path[5]))) {
                long pk = Long.parseLong(path[5]);
                List<Object> items = new ArrayList<>();
                for (String file : stories.get(pk)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", pk + "_" + items.size());
                    item.put("media_type", video(file) ? 2 : 1);
                    if (video(file)) {
                        item.put("video_versions", List.of(Map.of("url", url(file))));
                    }
                    item.put("image_versions2", Map.of("candidates", video(file) ? List.of() : List.of(Map.of("url", url(file)))));
                    items.add(item);
                }
                answer = Map.of("reel_feed", Map.of("items", items));
            }
        } else if ("fb.watch".equals(path[1]) && path.length > 2 && fbVideos.containsKey(path[2])) {
            // An fb.watch id is answered here with a page of its own that holds only og:type and
            // og:video, whereas fb.watch links on the web redirect to the video's page on
            // Facebook.
            String page = "<html><head><meta property=\"og:type\" content=\"video.other\">"
                    + "<meta property=\"og:video\" content=\"" + url(fbVideos.get(path[2])) + "\"></head><body></body></html>";
            StandInServer.send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
            return;
        } else if ("POST".equals(exchange.getRequestMethod()) && "twittervideodownloaderpro.com".equals(path[1])) {
            answer = Map.of("videos", tweetJson(tweets.getOrDefault(form(exchange).get("id"), List.of())));
        }
        if (answer == null) {
            StandInServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, answer);
        }
    }

    /** One item is the post's own media; several are its sidecar children. */
    private Map<String, Object> postJson(List<String> files) {
        if (files.size() == 1) {
            return node(files.get(0));
        }
        List<Object> edges = new ArrayList<>();
        for (String file : files) {
            edges.add(Map.of("node", node(file)));
        }
        Map<String, Object> media = node(files.get(0));
        media.put("edge_sidecar_to_children", Map.of("edges", edges));
        return media;
    }

    private Map<String, Object> node(String file) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("is_video", video(file));
        if (video(file)) {
            node.put("video_url", url(file));
        } else {
            node.put("display_url", url(file));
            node.put("display_resources", List.of(Map.of("src", url(file))));
        }
        return node;
    }

    /** Images in their order, each with type "image"; a video's variants by size, the largest last. */
    private List<Object> tweetJson(List<String> files) {
        List<String> sorted = new ArrayList<>(files);
        if (sorted.stream().anyMatch(MediaPages::video)) {
            sorted.sort(Comparator.comparingLong(file -> new File(server.root, file).length()));
        }
        List<Object> videos = new ArrayList<>();
        for (String file : sorted) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("url", url(file));
            entry.put("type", video(file) ? "video" : "image");
            entry.put("size", new File(server.root, file).length());
            videos.add(entry);
        }
        return videos;
    }

    private static boolean video(String file) {
        return file.endsWith(".mp4");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        try (InputStream body = exchange.getRequestBody()) {
            for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }

    private void send(HttpExchange exchange, int code, Object answer) throws IOException {
        StandInServer.send(exchange, code, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }
}
