/*
 * Registers handlers on the TaxServer that answer from its shared named lists. Hall lookups,
 * listed pages and downloads only read the seed lists. The chat login, the complaint form and the
 * two pre-application saves append records that later lookups, such as the complaint query, read
 * back. Each application or complaint is numbered from a fixed base plus the list's current size,
 * so the first 减免税 application is JM1001 and the first complaint TS2001. Hall images are not
 * stored files: each is built on request as a one-colour PNG, 96x72 for a photo and 160x120 for a
 * snapshot.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import stubserver.TaxServer.Request;
import stubserver.TaxServer.Response;

/**
 * Routes of 税企服务 pages and 涉税申请 (fragment/shuiqifuwu, sheshuishenqing): the web host's /mobile/*.jsp pages,
 * its /images/ and downloads, the hall list and hall status (dtywJiekou.json), the chat login (echatJiekou.json),
 * and the 减免税 / 停复业 pre-applications. Seed data in data/pages.json; the applications the app submits are kept
 * in jmsApplications / tfyApplications, the chat sessions it opens in echatUsers.
 */
final class PageRoutes
{
	private static final String INTERACTION = "/wsbs/InteractionByMobileAction.do?method=";

	private PageRoutes()
	{
	}

	static void register(final TaxServer server)
	{
		// 大厅实况: type=JG&code=<city code> -> the city's halls; type=DT&code=<hall code> -> that hall's status
		server.route("/webroot/dtywJiekou.json", r -> {
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("C_LRSJ", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			List<Object> datas = new ArrayList<Object>();
			for (Map<String, Object> hall : server.list("dtHalls"))
			{
				if ("JG".equals(r.param("type")) && r.param("code").equals(hall.get("city")))
				{
					datas.add(pick(hall, "C_DAT_BM", "C_DAT_MC", "C_DIZ", "C_LIANX_FS", "C_BANS_ZT", "C_TPN", "C_FLAG",
							"C_WEID", "C_JINGD"));
				}
				else if ("DT".equals(r.param("type")) && r.param("code").equals(hall.get("C_DAT_BM")))
				{
					Map<String, Object> status = pick(hall, "C_DAT_MC", "C_CHUANGK", "C_BANJ_RS", "C_BANS_ZT",
							"C_DENGH_RS", "C_PINGJ_SJ");
					status.put("C_LRSJ", out.get("C_LRSJ"));
					status.put("C_DAT_TP", server.root() + "/webroot/images/" + hall.get("C_DAT_TP"));
					datas.add(status);
				}
			}
			out.put("DATAS", datas);
			return Response.json(out);
		});

		// 智能客服 login: code=<user code> -> {code 0, user_id, access_token} for a taxpayer, else code 1
		server.route("/webroot/echatJiekou.json", r -> {
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			Map<String, Object> user = taxpayer(server, "account", r.param("code"));
			if (!"YH".equals(r.param("type")) || user == null)
			{
				out.put("code", 1);
				out.put("message", "用户不存在");
				return Response.json(out);
			}
			Map<String, Object> session = new LinkedHashMap<String, Object>();
			session.put("usercode", r.param("code"));
			session.put("user_id", "U" + r.param("code"));
			session.put("access_token", UUID.randomUUID().toString().replace("-", ""));
			server.list("echatUsers").add(session);
			out.put("code", 0);
			out.put("user_id", session.get("user_id"));
			out.put("access_token", session.get("access_token"));
			return Response.json(out);
		});

		// the web host: pages, images and downloads (callers write ".../webroot//mobile/...")
		server.route("/webroot/*", r -> {
			String path = r.path.replaceAll("/+", "/");
			if (path.startsWith("/webroot/images/"))
			{
				return image(server, path.substring("/webroot/images/".length()));
			}
			if (path.startsWith("/webroot/files/"))
			{
				return download(server, path.substring("/webroot/files/".length()));
			}
			if (path.startsWith("/webroot/mobile/"))
			{
				return mobilePage(server, r, path.substring("/webroot/mobile/".length()));
			}
			return new Response(404, "text/plain", ("no page: " + path).getBytes(StandardCharsets.UTF_8));
		});

		// 大厅指南 of one hall
		server.route("/nsfwpt/mobile/dtgj.jsp", r -> {
			for (Map<String, Object> hall : server.list("dtHalls"))
			{
				if (r.param("dtbm").equals(hall.get("C_DAT_BM")))
				{
					return Response.html("大厅指南", "<p>" + esc(hall.get("C_DAT_MC")) + "</p><p>地址：" + esc(hall.get("C_DIZ"))
							+ "</p><p>电话：" + esc(hall.get("C_LIANX_FS")) + "</p><p>" + esc(hall.get("guide")) + "</p>");
				}
			}
			return Response.html("大厅指南", "<p>未找到该办税服务厅</p>");
		});

		// the knowledge base's demo page
		server.route("/nsfw/demo/cs1.jsp", r -> Response.html("知识库", list(server, "swdt.jsp", "20")));

		// 减免税预申请
		server.route(INTERACTION + "getSqJmlx", r -> {
			List<Object> items = new ArrayList<Object>();
			for (Map<String, Object> type : server.list("jmsTypes"))
			{
				if (r.jsonField("SQLX_DM").equals(type.get("SQLX_DM")))
				{
					items.add(pick(type, "SQJMLX_DM", "SQJMLX_MC"));
				}
			}
			return Response.json(one("items", items));
		});
		server.route(INTERACTION + "getSqJmZsxm",
				r -> Response.json(one("SQJMSZLIST", byType(server.list("jmsTaxItems"), r.jsonField("jmlx_dm")))));
		server.route(INTERACTION + "getSqJmCl",
				r -> Response.json(one("SQJMSCLLIST", byType(server.list("jmsMaterials"), r.jsonField("jmlx_dm")))));
		server.route("/wsbs/InteractionByMobileSssqAction.do?method=saveJmSqTb", r -> saveJms(server, r));

		// 停复业预申请
		server.route(INTERACTION + "tfySave", r -> saveTfy(server, r));
	}

	/** A 减免税 application (multipart: json + theFile01..04): checked like the app checks it, then kept. */
	@SuppressWarnings("unchecked")
	private static Response saveJms(TaxServer server, Request r)
	{
		Map<String, byte[]> parts = multipart(r);
		String text = parts.containsKey("json") ? new String(parts.get("json"), StandardCharsets.UTF_8).trim() : "";
		if (text.startsWith("%"))
		{
			text = TaxServer.decode(text);
		}
		Object parsed = text.isEmpty() ? null : Json.parse(text);
		Map<String, Object> in = parsed instanceof Map ? (Map<String, Object>) parsed : new LinkedHashMap<String, Object>();
		String type = in.get("jmlx_dm") == null ? "" : String.valueOf(in.get("jmlx_dm"));
		if (byType(server.list("jmsTaxItems"), type).isEmpty())
		{
			return result("fail", "减免类型不存在");
		}
		if (in.get("jmsly") == null || String.valueOf(in.get("jmsly")).trim().isEmpty())
		{
			return result("fail", "请输入申请理由!");
		}
		List<Object> items = in.get("jmsz") instanceof List ? (List<Object>) in.get("jmsz") : new ArrayList<Object>();
		if (items.isEmpty())
		{
			return result("fail", "请填写减免税种信息!");
		}
		for (Object value : items)
		{
			Map<String, Object> item = (Map<String, Object>) value;
			try
			{
				double yjse = Double.parseDouble(String.valueOf(item.get("yjse")));
				double jmse = Double.parseDouble(String.valueOf(item.get("jmse")));
				if (jmse > yjse)
				{
					return result("fail", item.get("zsxm_mc") + "：减免税额不应大于应缴税额！");
				}
				if (String.valueOf(item.get("ssqq")).compareTo(String.valueOf(item.get("ssqz"))) > 0
						|| !String.valueOf(item.get("ssqq")).matches("\\d{4}-\\d{2}-\\d{2}"))
				{
					return result("fail", item.get("zsxm_mc") + "：税款所属期输入错误！");
				}
			}
			catch (NumberFormatException e)
			{
				return result("fail", "请输入完整的" + item.get("zsxm_mc") + "信息！");
			}
		}
		List<Map<String, Object>> materials = byType(server.list("jmsMaterials"), type);
		Map<String, Object> files = new LinkedHashMap<String, Object>();
		for (int i = 0; i < materials.size(); i++)
		{
			byte[] file = parts.get(String.format("theFile%02d", i + 1));
			if (file == null || file.length == 0)
			{
				return result("fail", "请上传" + materials.get(i).get("name") + "!");
			}
			files.put(String.valueOf(materials.get(i).get("name")), file.length);
		}
		List<Map<String, Object>> kept = server.list("jmsApplications");
		Map<String, Object> application = new LinkedHashMap<String, Object>(in);
		application.put("number", "JM" + (1001 + kept.size()));
		application.put("files", files);
		kept.add(application);
		return result("success", "申请已提交，编号" + application.get("number"));
	}

	/** A 停复业 application: the taxpayer's serial number, a period whose start is not after its end, a reason. */
	private static Response saveTfy(TaxServer server, Request r)
	{
		Map<String, Object> in = r.json();
		if (taxpayer(server, "nsrlsh", r.jsonField("selectedLSH")) == null)
		{
			return result("fail", "纳税人流水号不存在!");
		}
		String begin = r.jsonField("tyDateBegin");
		String end = r.jsonField("tyDateEnd");
		if (!begin.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}"))
		{
			return result("fail", "请选择停业时间段!");
		}
		if (begin.compareTo(end) > 0)
		{
			return result("fail", "停业期限起始时间大于截止时间!");
		}
		if (!r.jsonField("tylx").matches("0[123]"))
		{
			return result("fail", "请选择停业原因类型!");
		}
		List<Map<String, Object>> kept = server.list("tfyApplications");
		Map<String, Object> application = new LinkedHashMap<String, Object>(in);
		application.put("number", "TY" + (1001 + kept.size()));
		kept.add(application);
		return result("succ", "申请已提交，编号" + application.get("number"));
	}

	/** A page of the web host's /mobile/. */
	private static Response mobilePage(TaxServer server, Request r, String page)
	{
		if (page.equals("wdts.jsp"))
		{
			return complaint(server, r);
		}
		if (page.equals("tsxxcx.jsp"))
		{
			return complaintQuery(server, r);
		}
		if (page.equals("wddy.jsp") || page.equals("wdyy.jsp") || page.equals("nsxx.jsp"))
		{
			return userPage(server, r, page.substring(0, page.indexOf('.')));
		}
		for (Map<String, Object> known : server.list("mobilePages"))
		{
			if (page.equals(known.get("page")) && r.param("type").equals(known.get("type")))
			{
				return Response.html(String.valueOf(known.get("title")), list(server, page, r.param("type")));
			}
		}
		return new Response(404, "text/plain", ("no page: " + page).getBytes(StandardCharsets.UTF_8));
	}

	/** The items of a listed page; a download item links to its file. */
	@SuppressWarnings("unchecked")
	private static String list(TaxServer server, String page, String type)
	{
		StringBuilder body = new StringBuilder("<ul>");
		for (Map<String, Object> known : server.list("mobilePages"))
		{
			if (page.equals(known.get("page")) && type.equals(known.get("type")))
			{
				for (Object value : (List<Object>) known.get("items"))
				{
					Map<String, Object> item = (Map<String, Object>) value;
					body.append("<li>");
					if (item.get("file") != null)
					{
						body.append("<a href=\"/webroot/files/").append(esc(item.get("file"))).append("\">")
								.append(esc(item.get("title"))).append("</a>");
					}
					else
					{
						body.append(esc(item.get("title"))).append(" <small>").append(esc(item.get("date")))
								.append("</small>");
					}
					body.append("</li>");
				}
			}
		}
		return body.append("</ul>").toString();
	}

	/** 我要投诉: the form (GET) and the submission (POST), which gets a number to look it up with. */
	private static Response complaint(TaxServer server, Request r)
	{
		String form = "<form method=\"post\" action=\"/webroot/mobile/wdts.jsp\"><p>投诉标题 <input name=\"tsbt\"></p>"
				+ "<p>投诉内容 <textarea name=\"tsnr\"></textarea></p><p><input type=\"submit\" value=\"提交\"></p></form>";
		if (!"POST".equals(r.method))
		{
			return Response.html("我要投诉", form);
		}
		if (r.param("tsbt").trim().isEmpty() || r.param("tsnr").trim().isEmpty())
		{
			return Response.html("我要投诉", "<p>投诉标题和内容不可以为空</p>" + form);
		}
		List<Map<String, Object>> kept = server.list("mobileComplaints");
		Map<String, Object> complaint = new LinkedHashMap<String, Object>();
		complaint.put("number", "TS" + (2001 + kept.size()));
		complaint.put("tsbt", r.param("tsbt"));
		complaint.put("tsnr", r.param("tsnr"));
		kept.add(complaint);
		return Response.html("我要投诉", "<p>投诉已提交，编号" + complaint.get("number") + "</p>");
	}

	/** 投诉查询: a complaint by its number. */
	private static Response complaintQuery(TaxServer server, Request r)
	{
		String form = "<form action=\"/webroot/mobile/tsxxcx.jsp\"><p>投诉编号 <input name=\"number\"></p>"
				+ "<p><input type=\"submit\" value=\"查询\"></p></form>";
		if (r.param("number").isEmpty())
		{
			return Response.html("投诉查询", form);
		}
		for (Map<String, Object> complaint : server.list("mobileComplaints"))
		{
			if (r.param("number").equals(complaint.get("number")))
			{
				return Response.html("投诉查询", "<p>" + esc(complaint.get("tsbt")) + "</p><p>" + esc(complaint.get("tsnr"))
						+ "</p><p>答复：" + (complaint.get("reply") == null ? "正在处理" : esc(complaint.get("reply"))) + "</p>");
			}
		}
		return Response.html("投诉查询", "<p>未找到该投诉</p>" + form);
	}

	/** 我的订阅 / 我的预约 / 纳税信息 of the user code given. */
	private static Response userPage(TaxServer server, Request r, String kind)
	{
		String title = kind.equals("wddy") ? "我的订阅" : kind.equals("wdyy") ? "我的预约" : "纳税信息";
		if (r.param("usercode").isEmpty() || taxpayer(server, "account", r.param("usercode")) == null)
		{
			return Response.html(title, "<p>请先登录</p>");
		}
		StringBuilder body = new StringBuilder("<ul>");
		for (Map<String, Object> record : server.list("mobileUserRecords"))
		{
			if (r.param("usercode").equals(record.get("usercode")) && kind.equals(record.get("kind")))
			{
				body.append("<li>").append(esc(record.get("title"))).append("</li>");
			}
		}
		return Response.html(title, body.append("</ul>").toString());
	}

	/** A file of a download item. */
	@SuppressWarnings("unchecked")
	private static Response download(TaxServer server, String name)
	{
		for (Map<String, Object> known : server.list("mobilePages"))
		{
			for (Object value : (List<Object>) known.get("items"))
			{
				Map<String, Object> item = (Map<String, Object>) value;
				if (name.equals(item.get("file")))
				{
					return new Response(200, "application/octet-stream",
							String.valueOf(item.get("content")).getBytes(StandardCharsets.UTF_8));
				}
			}
		}
		return new Response(404, "text/plain", ("no file: " + name).getBytes(StandardCharsets.UTF_8));
	}

	/** A hall's photo or snapshot (named in the hall data): a picture in a colour of its own. */
	private static Response image(TaxServer server, String name)
	{
		for (Map<String, Object> hall : server.list("dtHalls"))
		{
			boolean photo = name.equals(hall.get("C_TPN"));
			if (photo || name.equals(hall.get("C_DAT_TP")))
			{
				return new Response(200, "image/png", png(photo ? 96 : 160, photo ? 72 : 120, name.hashCode()));
			}
		}
		return new Response(404, "text/plain", ("no image: " + name).getBytes(StandardCharsets.UTF_8));
	}

	/** A PNG of one colour. */
	private static byte[] png(int width, int height, int rgb)
	{
		byte[] raw = new byte[height * (1 + width * 3)];
		for (int y = 0, i = 0; y < height; y++)
		{
			raw[i++] = 0;
			for (int x = 0; x < width; x++)
			{
				raw[i++] = (byte) (rgb >> 16);
				raw[i++] = (byte) (rgb >> 8);
				raw[i++] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished())
		{
			zipped.write(buffer, 0, deflater.deflate(buffer));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' }, 0, 8);
		byte[] header = { 0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0 };
		put(header, 0, width);
		put(header, 4, height);
		chunk(out, "IHDR", header);
		chunk(out, "IDAT", zipped.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data)
	{
		byte[] length = new byte[4];
		put(length, 0, data.length);
		out.write(length, 0, 4);
		byte[] typeAndData = new byte[4 + data.length];
		System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, typeAndData, 0, 4);
		System.arraycopy(data, 0, typeAndData, 4, data.length);
		out.write(typeAndData, 0, typeAndData.length);
		CRC32 crc = new CRC32();
		crc.update(typeAndData);
		byte[] sum = new byte[4];
		put(sum, 0, (int) crc.getValue());
		out.write(sum, 0, 4);
	}

	private static void put(byte[] bytes, int at, int value)
	{
		bytes[at] = (byte) (value >>> 24);
		bytes[at + 1] = (byte) (value >>> 16);
		bytes[at + 2] = (byte) (value >>> 8);
		bytes[at + 3] = (byte) value;
	}

	/** The parts of a multipart/form-data body by name. */
	private static Map<String, byte[]> multipart(Request r)
	{
		Map<String, byte[]> parts = new LinkedHashMap<String, byte[]>();
		String type = r.contentType == null ? "" : r.contentType;
		int at = type.indexOf("boundary=");
		if (at < 0)
		{
			return parts;
		}
		String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
		String body = new String(r.body, StandardCharsets.ISO_8859_1);
		for (String part : body.split(java.util.regex.Pattern.quote(boundary)))
		{
			int split = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (split < 0 || name < 0 || name > split)
			{
				continue;
			}
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n"))
			{
				content = content.substring(0, content.length() - 2);
			}
			parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
		}
		return parts;
	}

	/** A taxpayer of the start data ("users": account is the login name, swzclsh) with the value in the field, or null. */
	private static Map<String, Object> taxpayer(TaxServer server, String field, String value)
	{
		if (value.isEmpty())
		{
			return null;
		}
		for (Map<String, Object> taxpayer : server.list("users"))
		{
			if (value.equals(String.valueOf(taxpayer.get(field))))
			{
				return taxpayer;
			}
		}
		return null;
	}

	/** The {code, name} records of one 减免 type. */
	private static List<Map<String, Object>> byType(List<Map<String, Object>> records, String type)
	{
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> record : records)
		{
			if (type.equals(record.get("jmlx_dm")))
			{
				found.add(pick(record, "code", "name"));
			}
		}
		return found;
	}

	private static Map<String, Object> pick(Map<String, Object> record, String... keys)
	{
		Map<String, Object> picked = new LinkedHashMap<String, Object>();
		for (String key : keys)
		{
			picked.put(key, record.get(key));
		}
		return picked;
	}

	private static Map<String, Object> one(String key, Object value)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put(key, value);
		return out;
	}

	private static Response result(String flag, String message)
	{
		Map<String, Object> out = one("flag", flag);
		out.put("message", message);
		return Response.json(out);
	}

	private static String esc(Object value)
	{
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"",
				"&quot;");
	}
}
