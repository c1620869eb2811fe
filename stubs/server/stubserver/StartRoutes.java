package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import stubserver.TaxServer.Request;
import stubserver.TaxServer.Response;

/**
 * Routes of the start and login: checkMD5, checkVersion (+ the banner images and the update package), generate,
 * LoginCa, fsYzm, checkYzm, logout.jsp.
 *
 * Data (data/start.json):
 * - "users": the taxpayers who can log in, keys account (login name), password, name (shown name), idNumber,
 *   phone (mobile; for a legal person the representative's, "" when unknown), userType ("0" legal person, "1" natural
 *   person), nsrsbh (taxpayer id), nsrlsh (taxpayer serial), smz ("1" real name proved), caSerial (card login only).
 * - "appVersion": what checkVersion publishes: versionCode, versionName, information, size, isConstraint ("1" forced),
 *   date, urllist (";"-separated banner paths on this server), urldate.
 * Kept while running: "smsCodes" {phone: last code sent}, "lastCaptcha" (the code last drawn, also printed).
 * Session keys: "captcha" (code drawn for this session), "loginCaptcha" (the captcha its login used: the key of its
 * encrypted bodies), "account" (logged-in account), "user" {account, xm, zjhm, sjhm} (logged-in person),
 * "smsCode"/"smsPhone" (last code sent to this session).
 */
final class StartRoutes
{
	private static final String ACTION = "/wsbs/InteractionByMobileAction.do?method=";
	private static final SecureRandom RANDOM = new SecureRandom();

	private StartRoutes()
	{
	}

	static void register(TaxServer server)
	{
		// The stand-in holds no publisher signature: its answer equals no certificate's MD5.
		server.route("/SignMD5byMobileAction.do?method=checkMD5", r -> Response.json(map("SignMD5", "NONE")));
		server.route("/CheckVersionbyMobileAction.do?method=checkVersion", r -> checkVersion(server, r));
		server.route("/banner/*", StartRoutes::banner);
		server.route("/Tax.apk", r -> updatePackage(server));
		server.route("/generate", r -> captcha(server, r));
		server.route("/LoginCa", r -> login(server, r));
		server.route(ACTION + "fsYzm", r -> sendCode(server, r));
		server.route(ACTION + "checkYzm", StartRoutes::checkCode);
		server.route("/logout.jsp", r -> {
			r.session.clear();
			return Response.html("已退出", "");
		});
	}

	// ---- start ----

	@SuppressWarnings("unchecked")
	static Map<String, Object> version(TaxServer server)
	{
		Object version = server.data.get("appVersion");
		return version instanceof Map ? (Map<String, Object>) version : new LinkedHashMap<String, Object>();
	}

	/** The published version; the banner paths become URLs on this server. */
	static Response checkVersion(TaxServer server, Request r)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>(version(server));
		String urls = text(out, "urllist");
		if (!urls.isEmpty())
		{
			StringBuilder list = new StringBuilder();
			for (String path : urls.split(";"))
			{
				list.append(list.length() == 0 ? "" : ";").append(server.root()).append(path);
			}
			out.put("urllist", list.toString());
		}
		return Response.json(out);
	}

	/** /banner/N.png: a plain picture in the N-th colour. */
	static Response banner(Request r) throws Exception
	{
		int[] colours = { 0x1565C0, 0x2E7D32, 0xEF6C00, 0x6A1B9A };
		String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".png", "");
		int n = name.matches("\\d+") ? Integer.parseInt(name) : 0;
		BufferedImage image = new BufferedImage(360, 150, BufferedImage.TYPE_INT_RGB);
		fill(image, 0, 0, 360, 150, colours[n % colours.length]);
		return png(image);
	}

	/** The update package of the published version: a small archive naming it (the stand-in has no real one). */
	static Response updatePackage(TaxServer server) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("VERSION"));
		zip.write(("stand-in update " + text(version(server), "versionName")).getBytes(StandardCharsets.UTF_8));
		zip.close();
		return new Response(200, "application/vnd.android.package-archive", bytes.toByteArray());
	}

	// ---- captcha and login ----

	/** /generate?codename=verifycode: a new 4-digit code for this session, drawn as a PNG. */
	static Response captcha(TaxServer server, Request r) throws Exception
	{
		String code = String.format("%04d", RANDOM.nextInt(10000));
		r.session.put("captcha", code);
		server.data.put("lastCaptcha", code);
		System.out.println("captcha: " + code);
		BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		fill(image, 0, 0, 100, 40, 0xF0F0F0);
		for (int i = 0; i < code.length(); i++)
		{
			drawDigit(image, code.charAt(i) - '0', 10 + i * 22, 6, 4, 0x1A237E);
		}
		return png(image);
	}

	/**
	 * /LoginCa. CA_BZ=7: j_username, j_password, j_verifycode encrypted with the captcha; the reply {"json": text} holds
	 * {"error": message} or, encrypted with the captcha, the taxpayer. CA_BZ=8: json {"SerialNo"} of a login card.
	 */
	static Response login(TaxServer server, Request r) throws Exception
	{
		if ("8".equals(r.param("CA_BZ")))
		{
			Map<String, Object> user = find(server, "caSerial", r.jsonField("SerialNo"));
			if (user == null)
			{
				return Response.json(map("flag", "fail", "message", "该证书未登记"));
			}
			startSession(r, user, "");
			return Response.json(map("flag", "success", "message", "登录成功", "swzclsh", text(user, "account"),
					"userName", text(user, "name"), "nsrlsh", text(user, "nsrlsh")));
		}
		String captcha = r.session.containsKey("captcha") ? String.valueOf(r.session.get("captcha")) : "";
		String code = decrypt(r.param("j_verifycode"), captcha);
		if (captcha.isEmpty() || !captcha.equals(code))
		{
			return loginError("验证码错误，请重新输入");
		}
		String account = decrypt(r.param("j_username"), captcha);
		String password = decrypt(r.param("j_password"), captcha);
		if (account == null || account.isEmpty())
		{
			return loginError("用户名不可以为空");
		}
		Map<String, Object> user = find(server, "account", account);
		if (user == null || !text(user, "password").equals(password))
		{
			return loginError("用户名或密码错误");
		}
		r.session.remove("captcha");
		startSession(r, user, captcha);
		String phone = text(user, "phone");
		Map<String, Object> taxpayer = map("username", text(user, "name"), "nsrlsh", text(user, "nsrlsh"), "NSRSBH",
				text(user, "nsrsbh"), "MESSAGE", "登录成功", "type", text(user, "userType"), "FRYDDH",
				phone.isEmpty() ? "null" : phone);
		return Response.json(map("json", Crypto.encrypt(Json.write(taxpayer), captcha)));
	}

	static Response loginError(String message)
	{
		return Response.json(map("json", Json.write(map("error", message))));
	}

	static void startSession(Request r, Map<String, Object> user, String captcha)
	{
		r.session.put("loginCaptcha", captcha);
		r.session.put("account", text(user, "account"));
		r.session.put("user", map("account", text(user, "account"), "xm", text(user, "name"), "zjhm",
				text(user, "idNumber"), "sjhm", text(user, "phone")));
	}

	/** null when the text is not encrypted with that key. */
	static String decrypt(String text, String key)
	{
		try
		{
			return key.isEmpty() ? null : Crypto.decrypt(text, key);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	// ---- SMS codes ----

	/**
	 * fsYzm {SJHM} (the login's legal-person step sends the phone under a blank key): a 6-digit code to the phone.
	 * With SMZ_BJ "0" (快速注册) the new account ZH must be free and the id ZJHM not registered yet. Reply {flag "004" sent, else "1"; message}.
	 */
	@SuppressWarnings("unchecked")
	static Response sendCode(TaxServer server, Request r)
	{
		Map<String, Object> in = r.json();
		String phone = in.containsKey("SJHM") ? text(in, "SJHM") : text(in, "");
		if (!phone.matches("1\\d{10}"))
		{
			return Response.json(map("flag", "1", "message", "手机号码不正确"));
		}
		if ("0".equals(text(in, "SMZ_BJ")))
		{
			// 快速注册 (menu_one) of a new account: the account must be free and the person not registered yet
			if (find(server, "account", text(in, "ZH")) != null)
			{
				return Response.json(map("flag", "1", "message", "登录账号" + text(in, "ZH") + "已被占用"));
			}
			if (find(server, "idNumber", text(in, "ZJHM")) != null)
			{
				return Response.json(map("flag", "1", "message", "该身份证号码已注册"));
			}
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		synchronized (server.data)
		{
			Object codes = server.data.get("smsCodes");
			if (!(codes instanceof Map))
			{
				codes = new LinkedHashMap<String, Object>();
				server.data.put("smsCodes", codes);
			}
			((Map<String, Object>) codes).put(phone, code);
		}
		r.session.put("smsCode", code);
		r.session.put("smsPhone", phone);
		System.out.println("SMS to " + phone + ": " + code);
		return Response.json(map("flag", "004", "message", "验证码已发送至尾号" + phone.substring(7) + "的手机，请注意查收"));
	}

	/** checkYzm {YZM} (the login's step sends it under a blank key): flag "0" when it is the code sent last. */
	static Response checkCode(Request r)
	{
		Map<String, Object> in = r.json();
		String code = in.containsKey("YZM") ? text(in, "YZM") : text(in, "");
		if (code.isEmpty())
		{
			return Response.json(map("flag", "1", "message", "验证码不可以为空"));
		}
		if (!code.equals(r.session.get("smsCode")))
		{
			return Response.json(map("flag", "1", "message", "验证码错误"));
		}
		r.session.remove("smsCode");
		return Response.json(map("flag", "0", "message", "验证成功"));
	}

	// ---- helpers ----

	static Map<String, Object> find(TaxServer server, String key, String value)
	{
		for (Map<String, Object> user : server.list("users"))
		{
			if (!value.isEmpty() && value.equals(text(user, key)))
			{
				return user;
			}
		}
		return null;
	}

	static String text(Map<String, Object> map, String key)
	{
		Object value = map.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	static Map<String, Object> map(Object... pairs)
	{
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2)
		{
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		}
		return map;
	}

	static void fill(BufferedImage image, int x, int y, int w, int h, int rgb)
	{
		for (int i = x; i < x + w; i++)
		{
			for (int j = y; j < y + h; j++)
			{
				image.setRGB(i, j, rgb);
			}
		}
	}

	/** 5x7 dot patterns of the digits, one row a string. */
	private static final String[][] DIGITS = {
			{ "01110", "10001", "10011", "10101", "11001", "10001", "01110" },
			{ "00100", "01100", "00100", "00100", "00100", "00100", "01110" },
			{ "01110", "10001", "00001", "00010", "00100", "01000", "11111" },
			{ "11110", "00001", "00001", "01110", "00001", "00001", "11110" },
			{ "00010", "00110", "01010", "10010", "11111", "00010", "00010" },
			{ "11111", "10000", "11110", "00001", "00001", "10001", "01110" },
			{ "00110", "01000", "10000", "11110", "10001", "10001", "01110" },
			{ "11111", "00001", "00010", "00100", "01000", "01000", "01000" },
			{ "01110", "10001", "10001", "01110", "10001", "10001", "01110" },
			{ "01110", "10001", "10001", "01111", "00001", "00010", "01100" } };

	static void drawDigit(BufferedImage image, int digit, int x, int y, int dot, int rgb)
	{
		for (int row = 0; row < 7; row++)
		{
			for (int col = 0; col < 5; col++)
			{
				if (DIGITS[digit][row].charAt(col) == '1')
				{
					fill(image, x + col * dot, y + row * dot, dot, dot, rgb);
				}
			}
		}
	}

	static Response png(BufferedImage image) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return new Response(200, "image/png", out.toByteArray());
	}
}
