/*
 * Directions always come back with status OK and a route made only of legs. This is unlike the
 * Google Directions API, whose routes also carry fields such as overview_polyline and whose status
 * can be ZERO_RESULTS or NOT_FOUND.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the web services that can't be had here: the places feed
 * (/apps/NAME.php answers stubs/data/NAME.json), the weather service (/v1/public/yql, from
 * stubs/data/weather.json) and the directions service (/maps/api/directions/json, one straight
 * route at a fixed speed). start() points the JVM's http proxy at it, so the app's URLs reach it.
 */
public class DataServer {

	private static final File DATA = new File("stubs/data");
	/** Speed of the stand-in route, in km/h. */
	private static final double SPEED = 50;

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				int status = 200;
				String body;
				try {
					body = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
					if (body == null) {
						status = 404;
						body = "Not Found";
					}
				} catch (Exception e) {
					status = 400;
					body = String.valueOf(e.getMessage());
				}
				byte[] bytes = body.getBytes("UTF-8");
				exchange.sendResponseHeaders(status, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	private static String answer(String path, String query) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		Matcher feed = Pattern.compile("/apps/(\\w+)\\.php").matcher(path);
		if (feed.matches() && new File(DATA, feed.group(1) + ".json").exists()) {
			JSONArray rows = new JSONArray(read(feed.group(1) + ".json"));
			JSONArray fields = new JSONArray();
			for (int i = 0; i < rows.length(); i++) {
				fields.put(new JSONObject().put("post", rows.get(i)));
			}
			return new JSONObject().put("fields", fields).toString();
		} else if (path.equals("/v1/public/yql")) {
			return weather(params.get("q"));
		} else if (path.equals("/maps/api/directions/json")) {
			return directions(params.get("origin").split(","), params.get("destination").split(","));
		}
		return null;
	}

	/** Weather for the location that q names. */
	private static String weather(String q) throws Exception {
		Matcher location = Pattern.compile("location=\"([^\"]*)\"").matcher(q);
		JSONObject all = new JSONObject(read("weather.json"));
		JSONObject item = location.find() ? all.optJSONObject(location.group(1)) : null;
		return new JSONObject().put("query", new JSONObject()
				.put("count", item == null ? 0 : 1)
				.put("results", item == null ? JSONObject.NULL
						: new JSONObject().put("channel", new JSONObject().put("item", item)))).toString();
	}

	/** One route of one leg and one step, straight from origin to destination. */
	private static String directions(String[] origin, String[] destination) throws Exception {
		double lat1 = Math.toRadians(Double.parseDouble(origin[0]));
		double lat2 = Math.toRadians(Double.parseDouble(destination[0]));
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(Double.parseDouble(destination[1]) - Double.parseDouble(origin[1]));
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
		long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
		long seconds = Math.round(metres / (SPEED / 3.6));
		JSONObject step = new JSONObject()
				.put("distance", new JSONObject().put("value", metres)
						.put("text", String.format(java.util.Locale.US, "%.1f km", metres / 1000.0)))
				.put("duration", new JSONObject().put("value", seconds)
						.put("text", Math.max(1, Math.round(seconds / 60.0)) + " mins"))
				.put("start_location", point(origin))
				.put("end_location", point(destination));
		JSONObject leg = new JSONObject(step.toString()).put("steps", new JSONArray().put(step));
		return new JSONObject().put("status", "OK")
				.put("routes", new JSONArray().put(new JSONObject()
						.put("legs", new JSONArray().put(leg)))).toString();
	}

	private static JSONObject point(String[] latLng) throws Exception {
		return new JSONObject().put("lat", Double.parseDouble(latLng[0]))
				.put("lng", Double.parseDouble(latLng[1]));
	}

	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(DATA, name).toPath()), "UTF-8");
	}
}
