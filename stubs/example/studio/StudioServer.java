// Stand-in for the studio's server (*.studio.example): a loopback HTTP server that answers the
// version check, the pay company and score submissions from its own settings. start() points this
// JVM's HTTP proxy (http.proxyHost/http.proxyPort) at it, so the app's own addresses reach it.
package example.studio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudioServer {
	/** The newest version of the game and where to get it. */
	public static int versionCode = 1;
	public static String updateUrl = "http://app.studio.example/download/dgzj.apk";
	/** The pay company the server tells the pay library to use. */
	public static int payCompany = 1000;
	/** The query of each score submission received. */
	public static final List<String> scores = Collections.synchronizedList(new ArrayList<String>());

	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					answer(exchange);
				}
			});
			server.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestURI().getHost();
		String path = exchange.getRequestURI().getPath();
		String body;
		if ("app.studio.example".equals(host) && "/version.php".equals(path)) {
			body = versionCode + "\n" + updateUrl;
		} else if ("app.studio.example".equals(host) && "/paycompany.php".equals(path)) {
			body = String.valueOf(payCompany);
		} else if ("rank.studio.example".equals(host) && "/service/setusernews.php".equals(path)) {
			scores.add(exchange.getRequestURI().getQuery());
			body = "ok";
		} else {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
