// The local stand-in server (not the app's code): on 127.0.0.1 it answers the requests that the
// app sends to the outside hosts it names, once app.settings.HostSetting points them here.
package standin;

import app.settings.HostSetting;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET /host/path answers with the file root/host/path that the server is given; a path whose
 * answer is computed gets its own handler through {@link #handle}.
 */
public final class StandInServer implements Closeable {

    public final HttpServer http;
    public final File root;

    private StandInServer(File root) throws IOException {
        this.root = root;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serveFile);
        http.start();
    }

    /** Starts a server on the files under root and points the app's hosts at it. */
    public static StandInServer start(File root) throws IOException {
        StandInServer server = new StandInServer(root);
        System.setProperty(HostSetting.PROPERTY, server.base());
        return server;
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Answers the requests under path ("/host/path...") with handler. */
    public StandInServer handle(String path, HttpHandler handler) {
        http.createContext(path, handler);
        return this;
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath());
        if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        http.stop(0);
        System.clearProperty(HostSetting.PROPERTY);
    }
}
