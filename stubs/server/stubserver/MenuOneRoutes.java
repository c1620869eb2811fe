package stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes of 我的预申请 (newfragment/menu_one, gszmlogin, dianzipingzhengchaxun, fapiaochaxun): registration (quick,
 * checked against a bank card, after Alipay sign-in), the forgotten-password reset, the e-voucher check, the
 * tax-certificate print login and the invoice check. Seed data in data/menuone.json: bankCards (the cards a bank
 * knows: XM, ZJHM, SJHM, YHKH), alipayUsers (userId, userName, certNo, isCertified), vouchers (code, value),
 * gszmTokens (the print pages waiting for a scan) and fpcxInvoices (the invoices the check finds). The accounts are
 * the start's (StartRoutes); the SMS codes are the ones its fsYzm sent.
 */
final class MenuOneRoutes
{
	static final String ACTION = "/wsbs/InteractionByMobileAction.do?method=";

	private MenuOneRoutes()
	{
	}

	static void register(TaxServer server)
	{
		server.route(ACTION + "zrrZcSave", r -> TaxServer.Response.json(saveAccount(server, r.json())));
		server.route(ACTION + "checkZjhmAndAcount", r -> TaxServer.Response.json(checkBankCardRegistration(server, r.json())));
		server.route(ACTION + "checkYzmAndValidateUser", r -> TaxServer.Response.json(validateUser(server, r.json())));
		server.route(ACTION + "checkUnion", r -> TaxServer.Response.json(checkUnion(server, r.json())));
		server.route(ACTION + "updatePssord", r -> TaxServer.Response.json(updatePassword(server, r.json())));
		server.route("/alipayQuickLogin?method=token", r -> TaxServer.Response.json(alipayToken(server, r.param("auth_code"))));
		server.route(ACTION + "jkpzCheck", r -> encrypted(server, r, MenuOneRoutes::voucher));
		server.route(ACTION + "gszmlogin", r -> encrypted(server, r, MenuOneRoutes::certificateLogin));
		server.route("/wsbs/FpcxAction.do?method=query3", r -> TaxServer.Response.json(invoiceCheck(server, r)));
	}

	// ---- accounts ----

	/** zrrZcSave {XM, ZJHM, ZH, MM, SJHM, YZM, SMZ_BJ}: "1" saved, "0" wrong code or field, "2" account taken. */
	static Map<String, Object> saveAccount(TaxServer server, Map<String, Object> in)
	{
		String name = text(in, "XM");
		String id = text(in, "ZJHM");
		String account = text(in, "ZH");
		String password = text(in, "MM");
		String phone = text(in, "SJHM");
		String realName = text(in, "SMZ_BJ");
		if (name.isEmpty() || id.isEmpty() || account.isEmpty() || password.isEmpty() || phone.isEmpty())
		{
			return reply("0", "注册信息不完整");
		}
		if (!smsCodeMatches(server, phone, text(in, "YZM")))
		{
			return reply("0", "短信验证码不正确");
		}
		Map<String, Object> byId = userById(server, id);
		Map<String, Object> byAccount = userByAccount(server, account);
		if (byAccount != null && byAccount != byId)
		{
			return reply("2", "登录账号" + account + "已被占用");
		}
		if (byId != null && ("1".equals(realName(byId)) || !"1".equals(realName)))
		{
			return reply("2", "该身份证号码已注册，登录账号为" + account(byId));
		}
		if (byId == null)
		{
			addUser(server, account, password, name, id, phone, realName);
		}
		else
		{
			// a quick-registered person who has now proved their name: same person, real-name from now on
			updateUser(byId, account, password, name, phone, realName);
		}
		return reply("1", "注册成功");
	}

	/** checkZjhmAndAcount {XM, ZJHM, ZH, SJHM, SMZ_BJ, YHKH}: "004" the card is the person's and the account free. */
	static Map<String, Object> checkBankCardRegistration(TaxServer server, Map<String, Object> in)
	{
		Map<String, Object> byId = userById(server, text(in, "ZJHM"));
		if (byId != null && "1".equals(realName(byId)))
		{
			return reply("003", "该身份证号码已完成实名制注册，登录账号为" + account(byId));
		}
		Map<String, Object> byAccount = userByAccount(server, text(in, "ZH"));
		if (byAccount != null && byAccount != byId)
		{
			return reply("002", "登录账号" + text(in, "ZH") + "已被占用");
		}
		if (!bankCardMatches(server, in))
		{
			return reply("001", "银行卡号与姓名、身份证号码或预留手机号码不符");
		}
		return reply("004", "银行卡验证通过，请设置登录密码");
	}

	/**
	 * checkYzmAndValidateUser {XM, ZJHM, SJHM, name}: flag "0" when the name and phone go with the ID number (or
	 * nobody has it yet); existsbj/username/smz_bj tell of the account, accountflag "1" when the wanted name is free.
	 */
	static Map<String, Object> validateUser(TaxServer server, Map<String, Object> in)
	{
		String wanted = text(in, "name");
		Map<String, Object> user = userById(server, text(in, "ZJHM"));
		Map<String, Object> out;
		if (text(in, "XM").isEmpty() || text(in, "ZJHM").isEmpty() || text(in, "SJHM").isEmpty())
		{
			out = reply("1", "姓名、身份证号码和手机号码不可以为空");
		}
		else if (user == null)
		{
			out = reply("0", "该身份证号码尚未注册");
		}
		else if (!text(in, "XM").equals(name(user)))
		{
			out = reply("1", "姓名与身份证号码不一致");
		}
		else if (wanted.isEmpty() && !text(in, "SJHM").equals(phone(user)))
		{
			out = reply("1", "手机号码与注册时预留的手机号码不一致");
		}
		else
		{
			out = reply("0", "验证通过");
		}
		out.put("existsbj", user == null ? "0" : "1");
		out.put("username", user == null ? "" : account(user));
		out.put("smz_bj", user == null ? "0" : realName(user));
		out.put("accountflag", !wanted.isEmpty() && userByAccount(server, wanted) == null ? "1" : "0");
		return out;
	}

	/** checkUnion {XM, ZJHM, SJHM, YHKH}: "000" when the bank knows the card as this person's with this phone. */
	static Map<String, Object> checkUnion(TaxServer server, Map<String, Object> in)
	{
		if (!bankCardMatches(server, in))
		{
			return reply("001", "银行卡号与姓名、身份证号码或预留手机号码不符");
		}
		return reply("000", "联合校验通过");
	}

	/** updatePssord {ZJHM, NAME, PASSWORD, SJHM, YZM}: "1" the password is changed. */
	static Map<String, Object> updatePassword(TaxServer server, Map<String, Object> in)
	{
		if (!smsCodeMatches(server, text(in, "SJHM"), text(in, "YZM")))
		{
			return reply("0", "短信校验码不正确");
		}
		Map<String, Object> user = userById(server, text(in, "ZJHM"));
		if (user == null || !text(in, "NAME").equals(name(user)))
		{
			return reply("0", "用户不存在");
		}
		setPassword(user, text(in, "PASSWORD"));
		return reply("1", "密码修改成功，登录账号为" + account(user));
	}

	private static boolean bankCardMatches(TaxServer server, Map<String, Object> in)
	{
		for (Map<String, Object> card : server.list("bankCards"))
		{
			if (text(card, "YHKH").equals(text(in, "YHKH")) && text(card, "XM").equals(text(in, "XM"))
					&& text(card, "ZJHM").equals(text(in, "ZJHM")) && text(card, "SJHM").equals(text(in, "SJHM")))
			{
				return true;
			}
		}
		return false;
	}

	// ---- Alipay ----

	/**
	 * The auth code of the Alipay sign-in stand-in is "userId_targetId": the Alipay account's certified name and ID
	 * number come back as items[{flog, message, userInfo{isCertified, certNo, userName}}].
	 */
	static Map<String, Object> alipayToken(TaxServer server, String authCode)
	{
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		String userId = authCode.contains("_") ? authCode.substring(0, authCode.indexOf('_')) : "";
		Map<String, Object> found = null;
		for (Map<String, Object> user : server.list("alipayUsers"))
		{
			if (text(user, "userId").equals(userId))
			{
				found = user;
			}
		}
		if (found == null)
		{
			item.put("flog", "N");
			item.put("message", "支付宝授权码无效");
		}
		else
		{
			Map<String, Object> info = new LinkedHashMap<String, Object>();
			info.put("isCertified", text(found, "isCertified"));
			info.put("certNo", text(found, "certNo"));
			info.put("userName", text(found, "userName"));
			item.put("flog", "Y");
			item.put("message", "");
			item.put("userInfo", info);
		}
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("items", Collections.singletonList(item));
		return out;
	}

	// ---- encrypted queries (the key is the session's login captcha) ----

	interface Query
	{
		String answer(TaxServer server, Map<String, Object> session, String text);
	}

	/** json = the scanned text encrypted with the session key; the reply is {json: encrypted {value}}. */
	static TaxServer.Response encrypted(TaxServer server, TaxServer.Request request, Query query) throws Exception
	{
		String key = sessionKey(request.session);
		String value;
		try
		{
			value = key.isEmpty() ? null : query.answer(server, request.session, Crypto.decrypt(request.param("json"), key));
		}
		catch (Exception e)
		{
			value = null;
		}
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (value == null)
		{
			out.put("json", "");
		}
		else
		{
			Map<String, Object> body = new LinkedHashMap<String, Object>();
			body.put("value", value);
			out.put("json", Crypto.encrypt(Json.write(body), key));
		}
		return TaxServer.Response.json(out);
	}

	/** 电子凭证查询: the voucher of the scanned code. */
	static String voucher(TaxServer server, Map<String, Object> session, String code)
	{
		for (Map<String, Object> voucher : server.list("vouchers"))
		{
			if (text(voucher, "code").equals(code.trim()))
			{
				return text(voucher, "value");
			}
		}
		return "未查询到电子凭证" + code.trim() + "，请核对后重新扫描";
	}

	/** 个税证明打印登录: the scanned print page is logged in as the session's user. */
	static String certificateLogin(TaxServer server, Map<String, Object> session, String token)
	{
		for (Map<String, Object> page : server.list("gszmTokens"))
		{
			if (text(page, "token").equals(token.trim()))
			{
				if (!text(page, "user").isEmpty())
				{
					return "该二维码已使用，请刷新打印页面后重新扫描";
				}
				page.put("user", sessionUser(session));
				return "登录成功，请在个税证明打印页面继续操作";
			}
		}
		return "二维码无效，请刷新打印页面后重新扫描";
	}

	// ---- invoice check ----

	/**
	 * FpcxAction query3 {checkType, info, f_verifycode}: "1" info = code@number, "2" info = query code (both with the
	 * captcha of the session), "3" info = the invoice's QR text (code@number at its start, no captcha). Reply
	 * {flag, info, message}: flag "fail" with the message, else the invoice in info.
	 */
	static Map<String, Object> invoiceCheck(TaxServer server, TaxServer.Request request)
	{
		Map<String, Object> in = request.json();
		String type = text(in, "checkType");
		String info = text(in, "info");
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (!type.equals("3") && !captchaMatches(request.session, text(in, "f_verifycode")))
		{
			out.put("flag", "fail");
			out.put("message", "验证码错误，请返回重新输入");
			return out;
		}
		Map<String, Object> found = null;
		for (Map<String, Object> invoice : server.list("fpcxInvoices"))
		{
			String codeNumber = text(invoice, "code") + "@" + text(invoice, "number");
			if (type.equals("2") ? text(invoice, "queryCode").equalsIgnoreCase(info)
					: info.equals(codeNumber) || type.equals("3") && info.startsWith(codeNumber))
			{
				found = invoice;
			}
		}
		if (found == null)
		{
			out.put("flag", "fail");
			out.put("message", "找不到符合条件的发票，请核对后重新查询");
			return out;
		}
		out.put("flag", "success");
		out.put("info", "发票代码：" + text(found, "code") + "\n发票号码：" + text(found, "number") + "\n开票日期："
				+ text(found, "date") + "\n销售方：" + text(found, "seller") + "\n购买方：" + text(found, "buyer")
				+ "\n金额：" + text(found, "amount") + "\n该发票为税务机关监制的真实发票");
		out.put("message", "");
		return out;
	}

	// ---- the start's accounts, SMS codes and session (StartRoutes, data/start.json) ----

	static Map<String, Object> userById(TaxServer server, String id)
	{
		return StartRoutes.find(server, "idNumber", id);
	}

	static Map<String, Object> userByAccount(TaxServer server, String account)
	{
		return StartRoutes.find(server, "account", account);
	}

	static String account(Map<String, Object> user)
	{
		return text(user, "account");
	}

	static String name(Map<String, Object> user)
	{
		return text(user, "name");
	}

	static String phone(Map<String, Object> user)
	{
		return text(user, "phone");
	}

	/** "1" when the person proved their name (bank card or Alipay), "0" for a quick registration. */
	static String realName(Map<String, Object> user)
	{
		return "1".equals(text(user, "smz")) ? "1" : "0";
	}

	static void addUser(TaxServer server, String account, String password, String name, String id, String phone,
			String realName)
	{
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("idNumber", id);
		user.put("nsrsbh", id);
		server.list("users").add(user);
		updateUser(user, account, password, name, phone, realName);
	}

	static void updateUser(Map<String, Object> user, String account, String password, String name, String phone,
			String realName)
	{
		user.put("account", account);
		user.put("password", password);
		user.put("name", name);
		user.put("phone", phone);
		user.put("smz", realName);
		user.put("userType", "1");
	}

	static void setPassword(Map<String, Object> user, String password)
	{
		user.put("password", password);
	}

	/** The last code fsYzm sent to the phone. */
	static boolean smsCodeMatches(TaxServer server, String phone, String code)
	{
		Object codes = server.data.get("smsCodes");
		return codes instanceof Map && !code.isEmpty() && code.equals(((Map<?, ?>) codes).get(phone));
	}

	/** The key of the session's encrypted requests: the captcha its login used. */
	static String sessionKey(Map<String, Object> session)
	{
		Object key = session.get("loginCaptcha");
		return key == null ? "" : String.valueOf(key);
	}

	static String sessionUser(Map<String, Object> session)
	{
		Object user = session.get("account");
		return user == null ? "" : String.valueOf(user);
	}

	/** The captcha image last shown to this session (/generate?codename=verifycode). */
	static boolean captchaMatches(Map<String, Object> session, String code)
	{
		Object captcha = session.get("captcha");
		return captcha != null && !code.isEmpty() && String.valueOf(captcha).equalsIgnoreCase(code);
	}

	// ---- helpers ----

	static Map<String, Object> reply(String flag, String message)
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("flag", flag);
		out.put("message", message);
		return out;
	}

	static String text(Map<String, Object> map, String key)
	{
		Object value = map.get(key);
		return value == null ? "" : String.valueOf(value).trim();
	}
}
