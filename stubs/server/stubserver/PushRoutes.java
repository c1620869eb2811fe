package stubserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes of the push host (/webroot/appJiekou.json) and of the stand-in SSL-VPN gateway (/svpn/*) that the app's
 * SSL-VPN client (app.lanrira.auth.LanriRaClient) logs in to.
 * Data (push.json): "pushMessages" [{nsrlsh, action, title, msg, content}] (each is handed out once, then marked
 * "delivered"), "vpnAccounts" [{name, password}], "vpnResources" [{resip, resport, resname}].
 */
final class PushRoutes
{
	private PushRoutes()
	{
	}

	static void register(final TaxServer server)
	{
		// The polling service: the next message for the taxpayer, or flag "false" when there is none.
		server.route("/webroot/appJiekou.json", request -> {
			String nsrlsh = request.jsonField("nsrlsh");
			synchronized (server)
			{
				for (Map<String, Object> message : server.list("pushMessages"))
				{
					if (!nsrlsh.isEmpty() && nsrlsh.equals(message.get("nsrlsh")) && message.get("delivered") == null)
					{
						message.put("delivered", "1");
						return TaxServer.Response.json(Map.of("flag", "true", "status", "0",
								"action", text(message, "action"), "title", text(message, "title"),
								"msg", text(message, "msg"), "content", text(message, "content")));
					}
				}
			}
			return TaxServer.Response.json(Map.of("flag", "false"));
		});

		// The SSL-VPN gateway. Codes: 40001 wrong user or password, 40009 session not open, 40077 the user is
		// logged in on another device (a login with force=1 ends that session, whose status check then gives 40077).
		server.route("/svpn/login", request -> {
			String user = request.param("user");
			String client = request.param("client");
			Map<String, Object> account = null;
			for (Map<String, Object> candidate : server.list("vpnAccounts"))
			{
				if (user.equals(candidate.get("name")))
				{
					account = candidate;
				}
			}
			if (account == null || request.param("password").isEmpty()
					|| !request.param("password").equals(account.get("password")) || client.isEmpty())
			{
				return error("40001 用户名或密码错误");
			}
			synchronized (server)
			{
				List<Map<String, Object>> sessions = server.list("vpnSessions");
				for (Iterator<Map<String, Object>> it = sessions.iterator(); it.hasNext();)
				{
					Map<String, Object> session = it.next();
					if (user.equals(session.get("user")))
					{
						if (!client.equals(session.get("client")) && !request.param("force").equals("1"))
						{
							return error("40077 用户已在其他设备登录");
						}
						if (!client.equals(session.get("client")))
						{
							server.list("vpnKicked").add(session);
						}
						it.remove();
					}
				}
				String ticket = UUID.randomUUID().toString().replace("-", "");
				sessions.add(new java.util.HashMap<String, Object>(Map.of("ticket", ticket, "user", user, "client",
						client)));
				return TaxServer.Response.json(Map.of("ret", 0, "ticket", ticket));
			}
		});
		server.route("/svpn/status", request -> {
			synchronized (server)
			{
				for (Map<String, Object> kicked : server.list("vpnKicked"))
				{
					if (request.param("ticket").equals(kicked.get("ticket")))
					{
						return error("40077 用户已在其他设备登录");
					}
				}
			}
			return session(server, request) == null ? error("40009 会话已失效") : TaxServer.Response.json(Map.of("ret", 0));
		});
		server.route("/svpn/resources", request -> {
			if (session(server, request) == null)
			{
				return error("40009 会话已失效");
			}
			return TaxServer.Response.json(Map.of("ret", 0, "resources", server.list("vpnResources")));
		});
		server.route("/svpn/logout", request -> {
			synchronized (server)
			{
				server.list("vpnSessions").remove(session(server, request));
			}
			return TaxServer.Response.json(Map.of("ret", 0));
		});
	}

	private static Map<String, Object> session(TaxServer server, TaxServer.Request request)
	{
		synchronized (server)
		{
			for (Map<String, Object> session : new ArrayList<Map<String, Object>>(server.list("vpnSessions")))
			{
				if (request.param("ticket").equals(session.get("ticket")))
				{
					return session;
				}
			}
		}
		return null;
	}

	private static TaxServer.Response error(String text)
	{
		return TaxServer.Response.json(Map.of("ret", 1, "error", text));
	}

	private static String text(Map<String, Object> map, String key)
	{
		Object value = map.get(key);
		return value == null ? "" : String.valueOf(value);
	}
}
