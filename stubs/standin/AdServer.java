// The stand-in ad server (not the app's code): answers each request under a host with the ad data
// it is given (the file root/host/path) or, without one, with no fill (204, no content), and keeps
// the body of each request.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdServer implements HttpHandler {

    public final File root;
    public final List<String> requestBodies = new CopyOnWriteArrayList<>();

    private AdServer(File root) {
        this.root = root;
    }

    /** Answers the requests to host ("ad.nend.net") on the server. */
    public static AdServer install(StandInServer server, String host) {
        AdServer adServer = new AdServer(server.root);
        server.handle("/" + host + "/", adServer);
        return adServer;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream input = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
        }
        requestBodies.add(new String(body.toByteArray(), StandardCharsets.UTF_8));
        File file = new File(root, exchange.getRequestURI().getPath());
        if (!file.isFile()) {
            StandInServer.send(exchange, 204, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        StandInServer.send(exchange, 200, type == null ? "application/json" : type, Files.readAllBytes(file.toPath()));
    }
}
