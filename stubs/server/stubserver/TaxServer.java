/*
 * Stand-in for the tax bureau's servers (the tax server root, the web host of the service pages, the push host, the
 * SSL-VPN gateway and the chat server). It is not the real server: a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers each path the app calls, in the form its caller reads, from the seed data in
 * stubs/server/data/*.json and from what the app submitted while it runs. The gateway's HTTPS listener answers the
 * same paths with the self-signed certificate in stubs/server/data/gateway.p12 (store and key password "changeit").
 *
 * Run: javac -d target/stub-server stubs/server/stubserver/*.java && java -cp target/stub-server stubserver.TaxServer 8080 8443
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TaxServer
{
	/** Answers one request. */
	public interface Route
	{
		Response handle(Request request) throws Exception;
	}

	/** One HTTP request: query and form fields, the raw body and the caller's session. */
	public static final class Request
	{
		public final String method;
		public final String path;
		public final Map<String, String> query;
		public final Map<String, String> form;
		public final byte[] body;
		public final Map<String, Object> session;
		public final String contentType;

		Request(String method, String path, Map<String, String> query, Map<String, String> form, byte[] body,
				Map<String, Object> session, String contentType)
		{
			this.method = method;
			this.path = path;
			this.query = query;
			this.form = form;
			this.body = body;
			this.session = session;
			this.contentType = contentType;
		}

		/** A query or form field, "" when absent. */
		public String param(String name)
		{
			String value = form.containsKey(name) ? form.get(name) : query.get(name);
			return value == null ? "" : value;
		}

		/** The JSON object of the "json" field (the app URL-encodes it once more before the form does). */
		@SuppressWarnings("unchecked")
		public Map<String, Object> json()
		{
			String text = param("json").trim();
			if (text.startsWith("%"))
			{
				text = decode(text);
			}
			Object value = text.isEmpty() ? null : Json.parse(text);
			return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
		}

		/** A field of {@link #json()} as text, "" when absent. */
		public String jsonField(String name)
		{
			Object value = json().get(name);
			return value == null ? "" : String.valueOf(value);
		}
	}

	/** One HTTP reply. */
	public static final class Response
	{
		public final int status;
		public final String contentType;
		public final byte[] body;

		public Response(int status, String contentType, byte[] body)
		{
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}

		public static Response json(Object value)
		{
			return text("application/json;charset=UTF-8", Json.write(value));
		}

		public static Response text(String contentType, String text)
		{
			return new Response(200, contentType, text.getBytes(StandardCharsets.UTF_8));
		}

		public static Response html(String title, String body)
		{
			return text("text/html;charset=UTF-8", "<html><head><meta charset=\"utf-8\"><title>" + title
					+ "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
		}
	}

	/** Seed data: the top-level keys of every file in the data folder, and what the app added since. */
	public final Map<String, Object> data = new ConcurrentHashMap<String, Object>();
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<String, Map<String, Object>>();
	private HttpServer server;
	private HttpsServer gateway;
	private final File dataDir;

	public TaxServer(File dataDir) throws IOException
	{
		this.dataDir = dataDir;
		File[] files = dataDir.listFiles();
		if (files != null)
		{
			for (File file : files)
			{
				if (file.getName().endsWith(".json"))
				{
					@SuppressWarnings("unchecked")
					Map<String, Object> seed = (Map<String, Object>) Json.parse(
							new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
					data.putAll(seed);
				}
			}
		}
		StartRoutes.register(this);
		MenuOneRoutes.register(this);
		MenuRoutes.register(this);
		ServiceRoutes.register(this);
		PageRoutes.register(this);
		InvoiceRoutes.register(this);
		ChatRoutes.register(this);
		PushRoutes.register(this);
	}

	/**
	 * Adds a route. The key is the path, with "?method=name" for the *.do actions that choose by method, e.g.
	 * "/wsbs/InteractionByMobileAction.do?method=fsYzm"; a key ending in "*" matches every path it starts.
	 */
	public void route(String key, Route route)
	{
		routes.put(key, route);
	}

	/** A list of the seed data, created empty when absent. */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> list(String name)
	{
		Object value = data.get(name);
		if (!(value instanceof List))
		{
			value = new ArrayList<Map<String, Object>>();
			data.put(name, value);
		}
		return (List<Map<String, Object>>) value;
	}

	/** Starts listening on 127.0.0.1; port 0 takes a free one. */
	public int start(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server.getAddress().getPort();
	}

	/** Starts the SSL-VPN gateway's HTTPS listener on 127.0.0.1 (the same paths); port 0 takes a free one. */
	public int startGateway(int port) throws IOException, GeneralSecurityException
	{
		char[] password = "changeit".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(new File(dataDir, "gateway.p12")))
		{
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);
		gateway = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		gateway.setHttpsConfigurator(new HttpsConfigurator(ssl));
		gateway.createContext("/", this::serve);
		gateway.setExecutor(Executors.newCachedThreadPool());
		gateway.start();
		return gateway.getAddress().getPort();
	}

	/** The root URL the server answers on (once started), e.g. for links to its own files. */
	public String root()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
		if (gateway != null)
		{
			gateway.stop(0);
		}
	}

	private void serve(HttpExchange exchange) throws IOException
	{
		Response response;
		try
		{
			Request request = read(exchange);
			Route route = find(request);
			response = route == null ? new Response(404, "text/plain", ("no route: " + request.path).getBytes())
					: route.handle(request);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		exchange.getResponseHeaders().set("Content-Type", response.contentType);
		exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(response.body);
		out.close();
	}

	private Route find(Request request)
	{
		Route route = routes.get(request.path + "?method=" + request.query.get("method"));
		if (route == null)
		{
			route = routes.get(request.path);
		}
		if (route == null)
		{
			for (Map.Entry<String, Route> entry : routes.entrySet())
			{
				String key = entry.getKey();
				if (key.endsWith("*") && request.path.startsWith(key.substring(0, key.length() - 1)))
				{
					return entry.getValue();
				}
			}
		}
		return route;
	}

	private Request read(HttpExchange exchange) throws IOException
	{
		String sessionId = null;
		String cookies = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookies != null)
		{
			for (String cookie : cookies.split(";"))
			{
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals("JSESSIONID") && sessions.containsKey(pair[1]))
				{
					sessionId = pair[1];
				}
			}
		}
		if (sessionId == null)
		{
			sessionId = UUID.randomUUID().toString().replace("-", "");
			sessions.put(sessionId, new ConcurrentHashMap<String, Object>());
			exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sessionId + "; Path=/");
		}
		byte[] body = readAll(exchange.getRequestBody());
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> form = new LinkedHashMap<String, String>();
		if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
		{
			form = fields(new String(body, StandardCharsets.UTF_8));
		}
		return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
				fields(exchange.getRequestURI().getRawQuery()), form, body, sessions.get(sessionId), contentType);
	}

	static Map<String, String> fields(String encoded)
	{
		Map<String, String> fields = new LinkedHashMap<String, String>();
		if (encoded != null && !encoded.isEmpty())
		{
			for (String pair : encoded.split("&"))
			{
				String[] parts = pair.split("=", 2);
				fields.put(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
			}
		}
		return fields;
	}

	static String decode(String text)
	{
		try
		{
			return URLDecoder.decode(text, "UTF-8");
		}
		catch (Exception e)
		{
			return text;
		}
	}

	private static byte[] readAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
		{
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException, GeneralSecurityException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		int gatewayPort = args.length > 1 ? Integer.parseInt(args[1]) : 8443;
		File dataDir = new File(args.length > 2 ? args[2] : "stubs/server/data");
		TaxServer server = new TaxServer(dataDir);
		server.start(port);
		server.startGateway(gatewayPort);
		System.out.println("Stand-in tax server on http://127.0.0.1:" + port + ", SSL-VPN gateway on https://127.0.0.1:"
				+ gatewayPort + " (data: " + dataDir + ")");
	}
}
