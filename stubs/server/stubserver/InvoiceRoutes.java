package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Routes of 发票真伪 and 税务注册 (fragment/fapiaofangwei, shuiwuzhuce). */
final class InvoiceRoutes
{
	private static final String REGISTER = "/wsbs/InteractionMobileAction.do?method=";
	private static final String MOBILE = "/wsbs/InteractionByMobileAction.do?method=";
	private static final Random RANDOM = new Random();

	private InvoiceRoutes()
	{
	}

	static void register(TaxServer server)
	{
		// 电子发票: its state (info "4" unused, "3" used, else unknown) and marking it used.
		server.route(MOBILE + "queryInvoiceUseState", request -> {
			Map<String, Object> invoice = find(server.list("einvoices"), request.json(), "fpdm", "fphm");
			return info(invoice == null ? "0" : Boolean.TRUE.equals(invoice.get("used")) ? "3" : "4");
		});
		server.route(MOBILE + "modifyInvoiceUseState", request -> {
			Map<String, Object> invoice = find(server.list("einvoices"), request.json(), "fpdm", "fphm");
			if (invoice == null || Boolean.TRUE.equals(invoice.get("used")))
			{
				return info("fail");
			}
			invoice.put("used", Boolean.TRUE);
			return info("succ");
		});

		// 税务注册: code tables, the SMS code, the identity check and the registration.
		server.route(MOBILE + "encodeDMTable", request -> {
			String type = request.jsonField("type");
			Map<String, Object> reply = new LinkedHashMap<String, Object>();
			for (int i = 0; i + 2 <= type.length(); i += 2)
			{
				reply.put(type.substring(i, i + 2), table("swzcDmTable", server, type.substring(i, i + 2)));
			}
			return TaxServer.Response.json(reply);
		});
		TaxServer.Route children = request -> {
			Map<String, Object> reply = new LinkedHashMap<String, Object>();
			reply.put("DMLIST", table("swzcCodes", server, request.jsonField("code")));
			return TaxServer.Response.json(reply);
		};
		server.route(REGISTER + "taxserfour", children);
		server.route(REGISTER + "taxserfive", children);
		server.route(REGISTER + "taxserone", request -> {
			String phone = request.jsonField("telphone");
			if (!phone.matches("1\\d{10}"))
			{
				return result("false", "手机号不合法");
			}
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			request.session.put("swzcSms:" + phone, code);
			// no SMS gateway here: the reply tells the code
			return result("true", "验证码已发送至" + phone + "：" + code);
		});
		server.route(REGISTER + "taxsertwonew", request -> {
			Map<String, Object> json = request.json();
			String status = check(server, request, json);
			return status == null ? result("true", "身份验证通过") : result("false", status);
		});
		server.route(REGISTER + "taxserthree", request -> {
			Map<String, Object> json = request.json();
			String status = check(server, request, json);
			if (status != null)
			{
				return result("false", "1".equals(status) ? "验证码错误！" : "2".equals(status) ? "身份证号，姓名匹配失败！"
						: "该纳税人已经注册过！");
			}
			if (text(json.get("address")).isEmpty() || text(json.get("password")).length() < 6)
			{
				return result("false", "注册信息不完整！");
			}
			Map<String, Object> registered = new LinkedHashMap<String, Object>(json);
			server.list("swzcRegistered").add(registered);
			return result("true", text(json.get("name")));
		});
	}

	/** null when the SMS code, the ID number with the name and the registration state pass; else "1", "2" or "3". */
	private static String check(TaxServer server, TaxServer.Request request, Map<String, Object> json)
	{
		String code = text(request.session.get("swzcSms:" + text(json.get("telphone"))));
		if (code.isEmpty() || !code.equals(text(json.get("code")).trim()))
		{
			return "1";
		}
		if (find(server.list("swzcPersons"), json, "card", "name") == null)
		{
			return "2";
		}
		if (find(server.list("swzcRegistered"), json, "card") != null)
		{
			return "3";
		}
		return null;
	}

	/** The entry of the list whose fields equal the query's. */
	private static Map<String, Object> find(List<Map<String, Object>> list, Map<String, Object> query, String... keys)
	{
		synchronized (list)
		{
			for (Map<String, Object> entry : list)
			{
				boolean match = true;
				for (String key : keys)
				{
					match &= text(query.get(key)).trim().equalsIgnoreCase(text(entry.get(key)));
				}
				if (match)
				{
					return entry;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> table(String name, TaxServer server, String key)
	{
		Object tables = server.data.get(name);
		Object table = tables instanceof Map ? ((Map<String, Object>) tables).get(key) : null;
		return table instanceof List ? (List<Object>) table : new ArrayList<Object>();
	}

	private static String text(Object value)
	{
		return value == null ? "" : String.valueOf(value);
	}

	private static TaxServer.Response info(String info)
	{
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("info", info);
		return TaxServer.Response.json(reply);
	}

	/** The reply AppUtils.parseResult reads: flag and message. */
	private static TaxServer.Response result(String flag, String message)
	{
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("flag", flag);
		reply.put("message", message);
		return TaxServer.Response.json(reply);
	}
}
