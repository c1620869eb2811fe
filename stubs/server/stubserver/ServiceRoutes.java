package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.TaxServer.Request;
import stubserver.TaxServer.Response;

/**
 * Stand-in for the tax server's side of 纳税服务, 设置, 网上预约 (fragment/nashuifuwu, setting, wangshangyuyue): enquiries, tax reports and
 * complaints with their look-ups, the real-name check and change, and office appointments. Seed data in
 * data/service.json; what the app submits is kept in the same lists and comes back on the look-ups.
 */
final class ServiceRoutes
{
	private static final String NSFW = "/wsbs/nsfwByMobileAction.do?method=";
	private static final String INTERACTION = "/wsbs/InteractionByMobileAction.do?method=";

	/** The fields a report and a complaint must have (the ones the app itself checks), and all they keep. */
	private static final String[] REPORT_REQUIRED = { "bjbrmc", "bjbrdz", "jbbt", "jbnr", "cxmm" };
	private static final String[] REPORT_FIELDS = { "jbrmc", "jbrdh", "jbrdz", "bjbrmc", "bjbrdh", "bjbrdz", "jbbt",
			"jbnr" };
	private static final String[] COMPLAINT_REQUIRED = { "btsrmc", "btsrdz", "tsbt", "tsnr", "cxmm" };
	private static final String[] COMPLAINT_FIELDS = { "tsrmc", "tsrdh", "tsrdz", "btsrmc", "btsrdh", "btsrdz", "tsbt",
			"tsnr" };

	private ServiceRoutes()
	{
	}

	static void register(final TaxServer server)
	{
		// 在线咨询: {sendText, qryPassword} -> {status, number}; {CXHM, CXMM} -> {status, sendText, reply}
		server.route(NSFW + "sendMessage", r -> {
			Map<String, Object> in = r.json();
			if (text(in, "sendText").isEmpty() || text(in, "qryPassword").isEmpty())
			{
				return failure("留言和查询密码不可以为空");
			}
			Map<String, Object> record = new LinkedHashMap<String, Object>();
			record.put("sendText", text(in, "sendText"));
			return submit(server.list("nsfwEnquiries"), "ZX", text(in, "qryPassword"), record);
		});
		server.route(NSFW + "showMessage", r -> lookUp(server.list("nsfwEnquiries"), r, new String[] { "sendText" }));

		// 涉税举报
		server.route(NSFW + "ssjbsendMessage",
				r -> submitForm(server.list("nsfwReports"), "JB", r, REPORT_REQUIRED, REPORT_FIELDS));
		server.route(NSFW + "ssjbshowMessage", r -> lookUp(server.list("nsfwReports"), r, REPORT_FIELDS));

		// 纳税投诉
		server.route(NSFW + "nstssendMessage",
				r -> submitForm(server.list("nsfwComplaints"), "TS", r, COMPLAINT_REQUIRED, COMPLAINT_FIELDS));
		server.route(NSFW + "nstsshowMessage", r -> lookUp(server.list("nsfwComplaints"), r, COMPLAINT_FIELDS));

		// 网上预约
		server.route(INTERACTION + "getYylx", r -> {
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("YYLXLIST", codes(server.list("yyBusinessTypes")));
			return Response.json(out);
		});
		server.route(INTERACTION + "getYyFwDt", r -> halls(server, r));
		server.route(INTERACTION + "saveYyFwDt", r -> save(server, r));
		server.route(INTERACTION + "getWdyy", r -> {
			String swdm = r.jsonField("swdm");
			List<Object> mine = new ArrayList<Object>();
			List<Map<String, Object>> all = server.list("yyAppointments");
			synchronized (all)
			{
				for (Map<String, Object> appointment : all)
				{
					if (swdm.equals(appointment.get("swdm")))
					{
						mine.add(appointment);
					}
				}
			}
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("WDYYLIST", mine);
			return Response.json(out);
		});
		server.route(INTERACTION + "cancelWdyy", r -> {
			String lsh = r.jsonField("lsh");
			List<Map<String, Object>> all = server.list("yyAppointments");
			synchronized (all)
			{
				for (Map<String, Object> appointment : all)
				{
					if (!lsh.isEmpty() && lsh.equals(appointment.get("LSH")))
					{
						all.remove(appointment);
						return flag("success", "预约" + lsh + "已取消");
					}
				}
			}
			return flag("false", "没有找到预约" + lsh);
		});

		// 实名制认证 (设置)
		server.route(INTERACTION + "zrrSMZCheck", r -> {
			Map<String, Object> user = RealName.user(server, r);
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			if (user == null)
			{
				out.put("flag", "0");
				out.put("smz_bj", "");
				out.put("message", "请先登录");
				return Response.json(out);
			}
			boolean done = RealName.verified(server, user);
			out.put("flag", "1");
			out.put("smz_bj", done ? "1" : "0");
			out.put("xm", RealName.name(user));
			out.put("zjhm", RealName.idNumber(user));
			out.put("sjhm", RealName.mobile(user));
			out.put("message", done ? "您已经进行过实名制认证！" : "请核对信息并完成实名制认证");
			return Response.json(out);
		});
		server.route(INTERACTION + "zrrSMZModify", r -> {
			Map<String, Object> in = r.json();
			Map<String, Object> user = RealName.user(server, r);
			if (user == null)
			{
				return flag("0", "请先登录");
			}
			if (!text(in, "ZJHM").equals(RealName.idNumber(user)))
			{
				return flag("0", "证件号码与登录用户不符");
			}
			if (!text(in, "SJHM").matches("1\\d{10}"))
			{
				return flag("0", "手机号不合法");
			}
			if (text(in, "YHKH").isEmpty())
			{
				return flag("0", "银行卡号不可以为空");
			}
			if (!RealName.codeMatches(r, text(in, "SJHM"), text(in, "YZM")))
			{
				return flag("0", "验证码错误");
			}
			RealName.markVerified(server, user, text(in, "SJHM"), text(in, "YHKH"));
			return flag("1", "实名制认证成功");
		});
	}

	static String text(Map<String, Object> map, String key)
	{
		Object value = map.get(key);
		return value == null ? "" : String.valueOf(value).trim();
	}

	static Response failure(String message)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("status", "failure");
		out.put("message", message);
		return Response.json(out);
	}

	static Response flag(String flag, String message)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("flag", flag);
		out.put("message", message);
		return Response.json(out);
	}

	/** Keeps a new record under the next number of its list: {status: success, number}. */
	static Response submit(List<Map<String, Object>> list, String prefix, String password, Map<String, Object> record)
	{
		synchronized (list)
		{
			int next = 1001;
			for (Map<String, Object> old : list)
			{
				String number = text(old, "number");
				if (number.startsWith(prefix) && number.substring(prefix.length()).matches("\\d+"))
				{
					next = Math.max(next, Integer.parseInt(number.substring(prefix.length())) + 1);
				}
			}
			record.put("number", prefix + next);
			record.put("password", password);
			record.put("reply", "");
			list.add(record);
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("status", "success");
			out.put("number", prefix + next);
			return Response.json(out);
		}
	}

	static Response submitForm(List<Map<String, Object>> list, String prefix, Request r, String[] required,
			String[] fields)
	{
		Map<String, Object> in = r.json();
		for (String key : required)
		{
			if (text(in, key).isEmpty())
			{
				return failure(key + "不可以为空");
			}
		}
		Map<String, Object> record = new LinkedHashMap<String, Object>();
		for (String key : fields)
		{
			record.put(key, text(in, key));
		}
		return submit(list, prefix, text(in, "cxmm"), record);
	}

	/** {CXHM, CXMM}: the record with that number and password, {status: success, fields..., reply}. */
	static Response lookUp(List<Map<String, Object>> list, Request r, String[] fields)
	{
		Map<String, Object> in = r.json();
		String number = text(in, "CXHM");
		String password = text(in, "CXMM");
		synchronized (list)
		{
			for (Map<String, Object> record : list)
			{
				if (!number.isEmpty() && number.equals(text(record, "number")) && password.equals(text(record, "password")))
				{
					Map<String, Object> out = new LinkedHashMap<String, Object>();
					out.put("status", "success");
					for (String key : fields)
					{
						out.put(key, text(record, key));
					}
					out.put("reply", text(record, "reply"));
					return Response.json(out);
				}
			}
		}
		return failure("查询编号或查询密码错误");
	}

	/** Entries {DM, MC} of a code table. */
	static List<Object> codes(List<Map<String, Object>> table)
	{
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> entry : table)
		{
			Map<String, Object> code = new LinkedHashMap<String, Object>();
			code.put("DM", text(entry, "DM"));
			code.put("MC", text(entry, "MC"));
			out.add(code);
		}
		return out;
	}

	/** "yyyy-M-d" (the app's form) or "yyyy-MM-dd"; null when it is no date. */
	static LocalDate date(String text)
	{
		String[] parts = text.trim().split("-");
		try
		{
			return parts.length == 3 ? LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
					Integer.parseInt(parts[2])) : null;
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	static String format(LocalDate date)
	{
		return date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth();
	}

	/** Appointments are taken from tomorrow on, Monday to Friday. */
	static boolean open(LocalDate date)
	{
		return date != null && date.isAfter(LocalDate.now()) && date.getDayOfWeek() != DayOfWeek.SATURDAY
				&& date.getDayOfWeek() != DayOfWeek.SUNDAY;
	}

	static LocalDate firstOpenDay()
	{
		LocalDate day = LocalDate.now().plusDays(1);
		while (!open(day))
		{
			day = day.plusDays(1);
		}
		return day;
	}

	/** The halls that take the business type. */
	static List<Map<String, Object>> hallsFor(TaxServer server, String type)
	{
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> hall : server.list("yyServiceHalls"))
		{
			Object types = hall.get("YWLX");
			if (types instanceof List && ((List<?>) types).contains(type))
			{
				out.add(hall);
			}
		}
		return out;
	}

	static Map<String, Object> find(List<Map<String, Object>> table, String code)
	{
		for (Map<String, Object> entry : table)
		{
			if (code.equals(text(entry, "DM")))
			{
				return entry;
			}
		}
		return null;
	}

	/** "0" free, "1" full, "2" closed, for a slot of a hall on a day. */
	static String status(TaxServer server, String hall, LocalDate day, Map<String, Object> slot)
	{
		if (!open(day))
		{
			return "2";
		}
		int taken = 0;
		List<Map<String, Object>> all = server.list("yyAppointments");
		synchronized (all)
		{
			for (Map<String, Object> appointment : all)
			{
				if (hall.equals(appointment.get("BSFFT_DM")) && format(day).equals(appointment.get("YYRQ"))
						&& text(slot, "DM").equals(appointment.get("YYSJD_DM")))
				{
					taken++;
				}
			}
		}
		Object places = slot.get("RS");
		return taken >= (places instanceof Number ? ((Number) places).intValue() : 1) ? "1" : "0";
	}

	/**
	 * {swdm, yyywlx_dm, qqlx, mrrq, mrbsfft_dm}: qqlx "01" asks for the first open day and the first hall, "02" (new
	 * date) and "03" (new hall) for the given ones. Answers the day (MRRQ), the hall (MRBSFFT_DM), the halls of the
	 * business type (FWDTLIST) and the hall's time slots on that day (SJDLIST).
	 */
	static Response halls(TaxServer server, Request r)
	{
		Map<String, Object> in = r.json();
		List<Map<String, Object>> halls = hallsFor(server, text(in, "yyywlx_dm"));
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (halls.isEmpty())
		{
			out.put("flag", "false");
			out.put("message", "该业务类型不能预约");
			return Response.json(out);
		}
		LocalDate day = "01".equals(text(in, "qqlx")) ? null : date(text(in, "mrrq"));
		if (day == null)
		{
			day = firstOpenDay();
		}
		Map<String, Object> hall = "01".equals(text(in, "qqlx")) ? null : find(halls, text(in, "mrbsfft_dm"));
		if (hall == null)
		{
			hall = halls.get(0);
		}
		List<Object> slots = new ArrayList<Object>();
		for (Map<String, Object> slot : server.list("yyTimeSlots"))
		{
			Map<String, Object> entry = new LinkedHashMap<String, Object>();
			entry.put("DM", text(slot, "DM"));
			entry.put("MC", text(slot, "MC"));
			entry.put("ZT", status(server, text(hall, "DM"), day, slot));
			slots.add(entry);
		}
		out.put("MRRQ", format(day));
		out.put("MRBSFFT_DM", text(hall, "DM"));
		out.put("FWDTLIST", codes(halls));
		out.put("SJDLIST", slots);
		return Response.json(out);
	}

	/** {swdm, yyywlx_dm, yyrq, bsfft_dm, yysjd_dm}: books the slot when it is free -> {flag, message}. */
	static Response save(TaxServer server, Request r)
	{
		Map<String, Object> in = r.json();
		Map<String, Object> type = find(server.list("yyBusinessTypes"), text(in, "yyywlx_dm"));
		Map<String, Object> hall = find(hallsFor(server, text(in, "yyywlx_dm")), text(in, "bsfft_dm"));
		Map<String, Object> slot = find(server.list("yyTimeSlots"), text(in, "yysjd_dm"));
		LocalDate day = date(text(in, "yyrq"));
		if (type == null || hall == null || slot == null || day == null)
		{
			return flag("false", "预约信息不完整");
		}
		List<Map<String, Object>> all = server.list("yyAppointments");
		synchronized (all)
		{
			String status = status(server, text(hall, "DM"), day, slot);
			if (!"0".equals(status))
			{
				return flag("false", "1".equals(status) ? "该时间段预约已满" : "该时间段无法预约");
			}
			Object counter = server.data.get("yyNextLsh");
			int next = counter instanceof Number ? ((Number) counter).intValue() : 1;
			server.data.put("yyNextLsh", Long.valueOf(next + 1));
			String lsh = "YY" + (100000 + next);
			Map<String, Object> appointment = new LinkedHashMap<String, Object>();
			appointment.put("LSH", lsh);
			appointment.put("swdm", text(in, "swdm"));
			appointment.put("YYYWLX_DM", text(type, "DM"));
			appointment.put("YYYWLX_MC", text(type, "MC"));
			appointment.put("BSFFT_DM", text(hall, "DM"));
			appointment.put("BSFFT_MC", text(hall, "MC"));
			appointment.put("YYRQ", format(day));
			appointment.put("YYSJD_DM", text(slot, "DM"));
			appointment.put("YYSJ", format(day) + " " + text(slot, "MC"));
			all.add(appointment);
			return flag("success", "预约成功，预约号" + lsh + "：" + text(hall, "MC") + " " + format(day) + " "
					+ text(slot, "MC"));
		}
	}
	/**
	 * The logged-in person (StartRoutes keeps {account, xm, zjhm, sjhm} under the session's "user", the last SMS code
	 * under "smsCode"/"smsPhone"); proved real name: the user's "smz" in data/start.json, or a change made here.
	 */
	static final class RealName
	{
		private RealName()
		{
		}

		@SuppressWarnings("unchecked")
		static Map<String, Object> user(TaxServer server, Request r)
		{
			Object user = r.session.get("user");
			return user instanceof Map ? (Map<String, Object>) user : null;
		}

		static String name(Map<String, Object> user)
		{
			return text(user, "xm");
		}

		static String idNumber(Map<String, Object> user)
		{
			return text(user, "zjhm");
		}

		static String mobile(Map<String, Object> user)
		{
			return text(user, "sjhm");
		}

		static boolean codeMatches(Request r, String mobile, String code)
		{
			return !code.isEmpty() && code.equals(r.session.get("smsCode")) && mobile.equals(r.session.get("smsPhone"));
		}

		static boolean verified(TaxServer server, Map<String, Object> user)
		{
			Map<String, Object> account = StartRoutes.find(server, "account", text(user, "account"));
			if (account != null && "1".equals(text(account, "smz")))
			{
				return true;
			}
			List<Map<String, Object>> list = server.list("smzVerified");
			synchronized (list)
			{
				for (Map<String, Object> done : list)
				{
					if (text(user, "account").equals(done.get("account")))
					{
						return true;
					}
				}
			}
			return false;
		}

		static void markVerified(TaxServer server, Map<String, Object> user, String mobile, String bankCard)
		{
			List<Map<String, Object>> list = server.list("smzVerified");
			synchronized (list)
			{
				Map<String, Object> done = new LinkedHashMap<String, Object>();
				done.put("account", text(user, "account"));
				done.put("zjhm", idNumber(user));
				done.put("sjhm", mobile);
				done.put("yhkh", bankCard);
				list.add(done);
			}
		}
	}
}
