// Stand-in for the app's content server (the *.example hosts): serves the files of a data folder over HTTP on this machine.
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Answers GET /path with the file data/path (the request's path below the host, e.g.
 * /op_dev/18/cfg/all.json), 404 when there is none. Start it with
 * java -cp target/classes contentserver.ContentServer stubs/contentserver/data [port], then point
 * the app at it with -Dcoloringbook.server=http://127.0.0.1:port (RequestClientFactory.SERVER).
 */
public final class ContentServer {

    /** Serves root on the loopback address; port 0 takes a free one (see getAddress()). */
    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = root.getCanonicalPath() + File.separator;
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!file.getPath().startsWith(base) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }
}
