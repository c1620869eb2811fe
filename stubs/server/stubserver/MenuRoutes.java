package stubserver;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.TaxServer.Request;
import stubserver.TaxServer.Response;

/**
 * Routes of 申报缴税, 我要查询 and 为您提醒 (newfragment/menu_two, menu_three, menu_five); 自然人注册 uses the
 * registration routes of InvoiceRoutes, 我有意见 and 我的下载 call no server. Seed data in data/menus.json:
 * social insurance registrations and their assessment orders (核定单), 双定户 taxes, filings, applications,
 * deliveries and reminders. Orders the app makes are kept in the same list and come back on the queries; a
 * payment is an order of the session (jk, sdhhd, jkNEW), its UnionPay serial number (TaxQuery.json) and the
 * app's feedback (jkfk, sdhjkfk, jkfknew), which marks the orders paid.
 */
final class MenuRoutes
{
	private static final String BY_MOBILE = "/wsbs/InteractionByMobileAction.do?method=";
	private static final String MOBILE = "/wsbs/InteractionMobileAction.do?method=";
	private static final String PENDING = "menusPayment";
	private static final String SBH = "menusSbh";
	private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis() % 1000000L);

	private MenuRoutes()
	{
	}

	static void register(final TaxServer server)
	{
		// ---- 个人社保费 and 城乡居民医保: registrations, orders and their lines ----
		server.route(BY_MOBILE + "getSbdjxx", r -> items(registrations(server, "personal", r.jsonField("nsrlsh"))));
		server.route(BY_MOBILE + "getSbdjxxnew", r -> items(registrations(server, "resident", r.jsonField("nsrlsh"))));
		server.route(BY_MOBILE + "getHeDingDanXX", r -> {
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> order : orders(server, registration(server, r)))
			{
				if (!Boolean.TRUE.equals(order.get("paid")))
				{
					rows.add(pick(order, "hddh", "ssq", "hdrq", "je"));
				}
			}
			return items(rows);
		});
		server.route(BY_MOBILE + "getHeDingDanXXNEW", r -> {
			Map<String, Object> registration = registration(server, r);
			if (registration == null)
			{
				return Response.json(coded("0", "没有找到该社保号的登记信息"));
			}
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> order : orders(server, registration))
			{
				Map<String, Object> row = pick(order, "hddh", "ssq", "sfzhm", "je", "xm");
				row.put("sfzjhm", text(order, "sfzhm"));
				row.put("jfzt", Boolean.TRUE.equals(order.get("paid")) ? "已缴费" : "未缴费");
				rows.add(row);
			}
			Map<String, Object> out = coded("1", "");
			out.put("items", rows);
			return Response.json(out);
		});
		server.route(BY_MOBILE + "queryHeDingMX", r -> {
			Map<String, Object> order = order(server, r.jsonField("hddh"));
			if (order == null || Boolean.TRUE.equals(order.get("paid")))
			{
				return items(new ArrayList<Object>());
			}
			pending(r, "sbh", listOf(order), registrationOf(server, order));
			return items(list(order, "lines"));
		});
		server.route(BY_MOBILE + "sentHeDingDanXX", r -> makeOrder(server, r));
		server.route(BY_MOBILE + "jk", r -> {
			Map<String, Object> payment = payment(r);
			if (payment == null || !"sbh".equals(payment.get("type")))
			{
				return message("没有待缴款的核定单");
			}
			return Response.json(pick(payment, "dzsph", "swjg", "nsrsbh"));
		});
		server.route(BY_MOBILE + "jkNEW", r -> {
			List<Map<String, Object>> chosen = new ArrayList<Map<String, Object>>();
			Object numbers = r.json().get("hdbhs");
			for (Object number : numbers instanceof List ? (List<?>) numbers : new ArrayList<Object>())
			{
				Map<String, Object> order = order(server, String.valueOf(number));
				if (order == null)
				{
					return Response.json(coded("0", "核定单" + number + "不存在"));
				}
				if (Boolean.TRUE.equals(order.get("paid")))
				{
					return Response.json(coded("0", "核定单" + number + "已缴费"));
				}
				chosen.add(order);
			}
			if (chosen.isEmpty())
			{
				return Response.json(coded("0", "请至少选择一条核定信息"));
			}
			Map<String, Object> payment = pending(r, "CXJMYLBX", chosen, registrationOf(server, chosen.get(0)));
			Map<String, Object> out = coded("1", "");
			out.putAll(pick(payment, "dzsph", "swjg", "nsrsbh"));
			return Response.json(out);
		});

		// ---- 双定户缴款 (legal persons): the session taxpayer's unpaid fixed taxes ----
		server.route(BY_MOBILE + "sdhhd", r -> {
			String nsrsbh = taxpayer(server, r);
			List<Map<String, Object>> unpaid = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> item : server.list("sdhItems"))
			{
				if (!nsrsbh.isEmpty() && nsrsbh.equals(text(item, "nsrsbh")) && !Boolean.TRUE.equals(item.get("paid")))
				{
					unpaid.add(item);
				}
			}
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> item : unpaid)
			{
				rows.add(pick(item, "zsxm", "zspm", "ssq", "je"));
			}
			if (!unpaid.isEmpty())
			{
				out.putAll(pick(pending(r, "sdh", unpaid, unpaid.get(0)), "dzsph", "swjg", "nsrsbh"));
			}
			out.put("items", rows);
			return Response.json(out);
		});

		// ---- UnionPay order (the signed fields of SignedRequest) and the payment's feedback ----
		server.route("/TaxQuery.json", r -> {
			Map<String, Object> payment = payment(r);
			if (r.param("sign").isEmpty() || payment == null || !r.param("usr_num").equals(payment.get("dzsph"))
					|| !r.param("col_organ_cd").equals(payment.get("swjg"))
					|| !r.param("tax_payer_id").equals(payment.get("nsrsbh")))
			{
				return message("缴款信息不符，无法生成支付订单");
			}
			String tn = "TN" + LocalDate.now().toString().replace("-", "") + SERIAL.incrementAndGet();
			payment.put("tn", tn);
			// The payment serial number is read from the key "" (base/PaymentResponseHandler).
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("", tn);
			return Response.json(out);
		});
		server.route(BY_MOBILE + "jkfk", r -> feedback(server, r, "sbh"));
		server.route(BY_MOBILE + "sdhjkfk", r -> feedback(server, r, "sdh"));
		server.route(BY_MOBILE + "jkfknew", r -> feedback(server, r, "CXJMYLBX"));

		// ---- 我要查询: filings (encrypted with the session key), applications and deliveries ----
		server.route(MOBILE + "taxserWssbcx", r -> {
			String key = MenuOneRoutes.sessionKey(r.session);
			if (key.isEmpty())
			{
				return message("请先登录");
			}
			@SuppressWarnings("unchecked")
			Map<String, Object> in = (Map<String, Object>) Json.parse(
					URLDecoder.decode(Crypto.decrypt(r.param("json"), key), "UTF-8"));
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> filing : between(server, "filings", r, "SB_RQ", text(in, "SBRQ_Q"), text(in, "SBRQ_Z")))
			{
				rows.add(pick(filing, "BB_MC", "SB_RQ", "SKHJ_JE", "SBZB_LSH", "LYBJ", "SBZT"));
			}
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("items", rows);
			Map<String, Object> reply = new LinkedHashMap<String, Object>();
			reply.put("json", Crypto.encrypt(Json.write(out), key));
			return Response.json(reply);
		});
		server.route(MOBILE + "taxserWssbcxmx", r -> items(steps(server, "filings", r, "SBZB_LSH", "lines")));
		server.route(MOBILE + "taxserSssxBljd", r -> items(rowsBetween(server, "applications", r)));
		server.route(MOBILE + "taxserSssxBljdmx", r -> items(steps(server, "applications", r, "ZJ", "steps")));
		server.route(MOBILE + "taxserWljdcx", r -> items(rowsBetween(server, "deliveries", r)));
		server.route(MOBILE + "taxserWljdcxmx", r -> items(steps(server, "deliveries", r, "ZJ", "steps")));

		// ---- 为您提醒: the session taxpayer's reminders and the filing period's start and deadline ----
		server.route(MOBILE + "taxserTxfw", r -> {
			String from = r.jsonField("SBRQ_Q");
			String to = r.jsonField("SBRQ_Z");
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> reminder : between(server, "taxReminders", r, "NOTIFY_TIME", from, to))
			{
				rows.add(pick(reminder, "NOTIFY", "NOTIFY_TIME", "LSH"));
			}
			if (from.matches("\\d{4}-\\d{2}-\\d{2}") && to.matches("\\d{4}-\\d{2}-\\d{2}"))
			{
				for (LocalDate day = LocalDate.parse(from); !day.isAfter(LocalDate.parse(to)); day = day.plusDays(1))
				{
					if (day.getDayOfMonth() == 1 || day.getDayOfMonth() == 15)
					{
						Map<String, Object> row = new LinkedHashMap<String, Object>();
						row.put("NOTIFY", day.getDayOfMonth() == 1
								? day.getYear() + "年" + day.getMonthValue() + "月征期开始，申报缴税截止日为" + day.getMonthValue() + "月15日"
								: "今日为" + day.getYear() + "年" + day.getMonthValue() + "月申报缴税截止日，请按时申报缴税");
						row.put("NOTIFY_TIME", day.toString());
						row.put("LSH", "ZQ" + day.toString().replace("-", ""));
						rows.add(row);
					}
				}
			}
			return items(rows);
		});
	}

	// ---- registrations and orders ----

	/** The registrations of one kind whose taxpayer (nsrsbh or nsrlsh) is the given one. */
	static List<Object> registrations(TaxServer server, String kind, String taxpayer)
	{
		List<Object> rows = new ArrayList<Object>();
		for (Map<String, Object> registration : server.list("sbRegistrations"))
		{
			if (kind.equals(registration.get("kind")) && !taxpayer.isEmpty()
					&& (taxpayer.equals(text(registration, "nsrsbh")) || taxpayer.equals(text(registration, "nsrlsh"))))
			{
				Map<String, Object> row = pick(registration, "jbjg", "jbjg_dm", "sbh", "pzxx");
				row.put("pzmx", registration.containsKey("pzmx") ? registration.get("pzmx") : new ArrayList<Object>());
				rows.add(row);
			}
		}
		return rows;
	}

	/** The registration a query names by jbjg_dm and sbh; remembered as the session's for new orders. */
	static Map<String, Object> registration(TaxServer server, Request r)
	{
		for (Map<String, Object> registration : server.list("sbRegistrations"))
		{
			if (text(registration, "sbh").equals(r.jsonField("sbh"))
					&& text(registration, "jbjg_dm").equals(r.jsonField("jbjg_dm")))
			{
				r.session.put(SBH, registration);
				return registration;
			}
		}
		r.session.remove(SBH);
		return null;
	}

	static Map<String, Object> registrationOf(TaxServer server, Map<String, Object> order)
	{
		for (Map<String, Object> registration : server.list("sbRegistrations"))
		{
			if (text(registration, "sbh").equals(text(order, "sbh")))
			{
				return registration;
			}
		}
		return new LinkedHashMap<String, Object>();
	}

	static List<Map<String, Object>> orders(TaxServer server, Map<String, Object> registration)
	{
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> order : server.list("sbOrders"))
		{
			if (registration != null && text(order, "sbh").equals(text(registration, "sbh")))
			{
				found.add(order);
			}
		}
		return found;
	}

	static Map<String, Object> order(TaxServer server, String hddh)
	{
		for (Map<String, Object> order : server.list("sbOrders"))
		{
			if (!hddh.isEmpty() && hddh.equals(text(order, "hddh")))
			{
				return order;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static List<Object> list(Map<String, Object> record, String field)
	{
		Object rows = record.get(field);
		return rows instanceof List ? (List<Object>) rows : new ArrayList<Object>();
	}

	/**
	 * A new order of the session's registration (the one its last order query named): the insurance xianz at
	 * the level dangci (养老保险 only) for the half-year or year ssq (1, 2, 3 as the app counts them from today), or
	 * for the months SBRQ_Q..SBRQ_Z (yyyy-MM) within that year. A choice left open gives no lines.
	 */
	@SuppressWarnings("unchecked")
	static Response makeOrder(TaxServer server, Request r)
	{
		Map<String, Object> registration = (Map<String, Object>) r.session.get(SBH);
		Map<String, Object> in = r.json();
		String xianz = text(in, "xianz");
		String dangci = text(in, "dangci");
		String ssq = text(in, "ssq");
		String from = text(in, "SBRQ_Q");
		String to = text(in, "SBRQ_Z");
		Map<String, Object> rates = (Map<String, Object>) server.data.get("sbRates");
		List<Object> levels = rates == null ? null : (List<Object>) rates.get(xianz);
		if (registration == null || levels == null || (!from.isEmpty() ? to.isEmpty() : !ssq.matches("[123]")))
		{
			return items(new ArrayList<Object>());
		}
		int level = levels.size() == 1 ? 1 : dangci.matches("\\d") ? Integer.parseInt(dangci) : 0;
		if (level < 1 || level > levels.size())
		{
			return items(new ArrayList<Object>());
		}
		YearMonth[] year = halfYears();
		YearMonth start;
		YearMonth end;
		if (!from.isEmpty())
		{
			start = YearMonth.parse(from);
			end = YearMonth.parse(to);
			if (start.isBefore(year[0]) || end.isAfter(year[3]) || start.isAfter(end))
			{
				return message("所属期应在" + year[0] + "至" + year[3] + "之间");
			}
		}
		else
		{
			start = ssq.equals("2") ? year[2] : year[0];
			end = ssq.equals("1") ? year[1] : year[3];
		}
		int months = (end.getYear() - start.getYear()) * 12 + end.getMonthValue() - start.getMonthValue() + 1;
		BigDecimal amount = new BigDecimal(String.valueOf(levels.get(level - 1))).multiply(new BigDecimal(months));
		String period = start.atDay(1) + "~" + end.atEndOfMonth();

		Map<String, Object> line = new LinkedHashMap<String, Object>();
		line.put("pm", insuranceName(registration, xianz));
		line.put("ssq", period);
		line.put("je", amount.setScale(2).toPlainString());
		Map<String, Object> order = new LinkedHashMap<String, Object>();
		order.put("sbh", text(registration, "sbh"));
		order.put("hddh", "HD" + LocalDate.now().toString().replace("-", "") + SERIAL.incrementAndGet());
		order.put("ssq", period);
		order.put("hdrq", LocalDate.now().toString());
		order.put("je", line.get("je"));
		order.put("xm", text(registration, "xm"));
		order.put("sfzhm", text(registration, "sfzhm"));
		order.put("lines", listOf((Object) line));
		order.put("paid", Boolean.FALSE);
		server.list("sbOrders").add(order);
		pending(r, "sbh", listOf(order), registration);
		return items(listOf(line));
	}

	/** The second half-year, the next first half-year (their first and last months), as the app counts them. */
	static YearMonth[] halfYears()
	{
		LocalDate today = LocalDate.now();
		int year = today.isBefore(LocalDate.of(today.getYear(), 6, 30)) ? today.getYear() - 1 : today.getYear();
		return new YearMonth[] { YearMonth.of(year, 7), YearMonth.of(year, 12), YearMonth.of(year + 1, 1),
				YearMonth.of(year + 1, 6) };
	}

	@SuppressWarnings("unchecked")
	static String insuranceName(Map<String, Object> registration, String xianz)
	{
		Object items = registration.get("pzmx");
		for (Object item : items instanceof List ? (List<Object>) items : new ArrayList<Object>())
		{
			if (xianz.equals(text((Map<String, Object>) item, "zspm")))
			{
				return text((Map<String, Object>) item, "zspmmc");
			}
		}
		return xianz.equals("1") ? "养老保险" : "医疗保险";
	}

	// ---- payments ----

	/** The session's payment: its type, its orders or taxes, a new receipt number dzsph, the office and taxpayer. */
	static Map<String, Object> pending(Request r, String type, List<Map<String, Object>> orders,
			Map<String, Object> owner)
	{
		Map<String, Object> payment = new LinkedHashMap<String, Object>();
		payment.put("type", type);
		payment.put("orders", orders);
		payment.put("dzsph", "DZ" + LocalDate.now().toString().replace("-", "") + SERIAL.incrementAndGet());
		payment.put("swjg", text(owner, "swjg"));
		payment.put("nsrsbh", text(owner, "nsrsbh"));
		r.session.put(PENDING, payment);
		return payment;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> payment(Request r)
	{
		return (Map<String, Object>) r.session.get(PENDING);
	}

	/** bj "1" marks the orders of the session's paid payment (one with a serial number) paid; either way it ends. */
	@SuppressWarnings("unchecked")
	static Response feedback(TaxServer server, Request r, String type)
	{
		Map<String, Object> payment = payment(r);
		if (payment == null || !type.equals(payment.get("type")))
		{
			return Response.json(coded("0", "没有待反馈的缴款"));
		}
		boolean paid = "1".equals(r.jsonField("bj")) && payment.containsKey("tn");
		if (paid)
		{
			for (Map<String, Object> order : (List<Map<String, Object>>) payment.get("orders"))
			{
				order.put("paid", Boolean.TRUE);
			}
		}
		Map<String, Object> record = pick(payment, "type", "dzsph", "tn", "nsrsbh");
		record.put("result", paid ? "success" : "fail");
		server.list("payments").add(record);
		r.session.remove(PENDING);
		return Response.json(coded("1", paid ? "缴款成功" : "缴款未完成"));
	}

	// ---- 我要查询 and 为您提醒 ----

	/** The nsrsbh of the session's logged-in user (StartRoutes), "" when nobody is logged in. */
	static String taxpayer(TaxServer server, Request r)
	{
		Map<String, Object> user = MenuOneRoutes.userByAccount(server, MenuOneRoutes.sessionUser(r.session));
		return user == null ? "" : text(user, "nsrsbh");
	}

	/** The session taxpayer's records of a list whose date field lies in from..to (yyyy-MM-dd). */
	static List<Map<String, Object>> between(TaxServer server, String list, Request r, String field, String from,
			String to)
	{
		String nsrsbh = taxpayer(server, r);
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> record : server.list(list))
		{
			String date = text(record, field);
			if (!nsrsbh.isEmpty() && nsrsbh.equals(text(record, "nsrsbh")) && date.compareTo(from) >= 0
					&& date.substring(0, Math.min(10, date.length())).compareTo(to) <= 0)
			{
				found.add(record);
			}
		}
		return found;
	}

	static List<Object> rowsBetween(TaxServer server, String list, Request r)
	{
		List<Object> rows = new ArrayList<Object>();
		for (Map<String, Object> record : between(server, list, r, "SQ_RQ", r.jsonField("SQRQ_Q"), r.jsonField("SQRQ_Z")))
		{
			rows.add(pick(record, "SQZL_MC", "SQ_RQ", "DQZT", "ZJ"));
		}
		return rows;
	}

	/** The detail rows (under field) of the session taxpayer's record whose key is the row's key. */
	static List<Object> steps(TaxServer server, String list, Request r, String key, String field)
	{
		String nsrsbh = taxpayer(server, r);
		for (Map<String, Object> record : server.list(list))
		{
			if (!nsrsbh.isEmpty() && nsrsbh.equals(text(record, "nsrsbh")) && !r.jsonField(key).isEmpty()
					&& r.jsonField(key).equals(text(record, key)))
			{
				return list(record, field);
			}
		}
		return new ArrayList<Object>();
	}

	// ---- helpers ----

	static Response items(List<Object> rows)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("items", rows);
		return Response.json(out);
	}

	static Response message(String message)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("msg", message);
		out.put("items", new ArrayList<Object>());
		return Response.json(out);
	}

	static Map<String, Object> coded(String code, String message)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("code", code);
		out.put("message", message);
		return out;
	}

	static Map<String, Object> pick(Map<String, Object> from, String... keys)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String key : keys)
		{
			out.put(key, from.get(key) == null ? "" : String.valueOf(from.get(key)));
		}
		return out;
	}

	@SafeVarargs
	static <T> List<T> listOf(T... values)
	{
		List<T> list = new ArrayList<T>();
		for (T value : values)
		{
			list.add(value);
		}
		return list;
	}

	static String text(Map<String, Object> map, String key)
	{
		Object value = map == null ? null : map.get(key);
		return value == null ? "" : String.valueOf(value).trim();
	}
}
