// Stand-in ad server: the ad service that ExitActivity asks is not rebuilt here.
// Run: java stubs/AdServer.java PORT FILE
// A POST to /service/image_fetch_exit.php answers FILE, a JSON array of ads, and logs the app_name
// it was sent; a GET serves the image named by its path from FILE's folder.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdServer {
	public static void main(String[] args) throws Exception {
		Path ads = Paths.get(args[1]).toAbsolutePath();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			Path file = ads.resolveSibling(path.substring(1));
			if (path.equals("/service/image_fetch_exit.php")) {
				String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				System.out.println("ads asked for: " + URLDecoder.decode(form, StandardCharsets.UTF_8));
				file = ads;
			}
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("ad server on 127.0.0.1:" + server.getAddress().getPort());
	}
}
