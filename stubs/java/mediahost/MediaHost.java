// Stand-in for the media host media-host.example, which can't be reached here: serves the files of
// a folder to GET and POST alike, 404 for what the folder lacks. stubs/hosts points the host's name
// at 127.0.0.1. Alone: java -cp target/classes mediahost.MediaHost [folder] [port]
package mediahost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;

public final class MediaHost {
    private MediaHost() {
    }

    public static HttpServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getRequestBody().readAllBytes();
                File file = new File(folder, exchange.getRequestURI().getPath());
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                String type = URLConnection.guessContentTypeFromName(file.getName());
                if (type != null) {
                    exchange.getResponseHeaders().set("Content-Type", type);
                }
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "stubs/media"), args.length > 1 ? Integer.parseInt(args[1]) : 80);
    }
}
