package com.neusoft.tax.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.json.JSONObject;

import java.util.Map;

import app.lanrira.auth.LanriRaClient;

/**
 * Messages, progress dialogs, the server address and VPN settings, the login session and the input rules shared
 * by every screen. Settings live in the private preferences "setting", the login session in "loginMessage".
 */
public class AppUtils {

	/**
	 * Preference file names. Renaming either one makes every stored value read as its default.
	 */
	static final String SETTINGS = "setting";
	static final String LOGIN = "loginMessage";

	public AppUtils() {
	}

	// ---- messages and progress dialogs ----

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/** Shows a modal "please wait" dialog; the caller dismisses it. */
	public Dialog showProgressDialog(Context context, String title, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		// Back cannot close it, so the caller must dismiss the returned dialog.
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	public Dialog showLoadingDialog(Context context, String title, String message) {
		return showProgressDialog(context, title, message);
	}

	public Dialog showProgress(Context context, String title, String message) {
		return showProgressDialog(context, title, message);
	}

	public Dialog createProgressDialog(Context context, String title, String message) {
		return showProgressDialog(context, title, message);
	}

	public Dialog createLoadingDialog(Context context, String title, String message) {
		return showProgressDialog(context, title, message);
	}

	// ---- server address and VPN settings ----

	static SharedPreferences settings(Context context) {
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
	}

	static String setting(Context context, String key) {
		// A missing setting reads as "", never null, so callers may call length() or matches() on
		// it.
		return settings(context).getString(key, "");
	}

	static void putSetting(Context context, String key, String value) {
		// commit writes synchronously, so the next read sees the value.
		settings(context).edit().putString(key, value).commit();
	}

	/** Nothing to prepare: every setting has its default where it is read. */
	public void init(Context context) {
	}

	/** The tax server root, without a trailing slash: the VPN tunnel's local port while one is up. */
	public String getServerUrl(Context context) {
		// The default is used only while "serverUrl" has never been stored. Once stored, a later
		// saveDirectInput has no effect until applyDirectAddress or setLocalPort rewrites it.
		return settings(context).getString("serverUrl", getDefaultServerUrl(context));
	}

	public String getBaseUrl(Context context) {
		return getServerUrl(context);
	}

	public String getServerAddress(Context context) {
		return getServerUrl(context);
	}

	public String getServerPath(Context context) {
		return getServerUrl(context);
	}

	/** The direct (non-VPN) root: the address typed in Settings, else the built-in one. */
	public String getDefaultServerUrl(Context context) {
		String direct = getDirectAddress(context);
		// An empty typed address gives the built-in R.string.appUrl as it is; only a typed address
		// passes through toRoot.
		return direct.length() == 0 ? context.getString(R.string.appUrl) : toRoot(direct);
	}

	public void setServerUrl(String url, Context context) {
		putSetting(context, "serverUrl", url);
	}

	public String getApkUrl(Context context) {
		return getServerUrl(context);
	}

	public String getDirectAddress(Context context) {
		return setting(context, "directAddress");
	}

	public void applyDirectAddress(String address, Context context) {
		// Null or empty falls back to getDefaultServerUrl, which reads the stored "directAddress".
		// Call saveDirectInput first if that stored value should count.
		setServerUrl(address == null || address.length() == 0 ? getDefaultServerUrl(context) : toRoot(address),
				context);
	}

	public void saveDirectInput(String address, Context context) {
		putSetting(context, "directAddress", address);
	}

	public void saveVpnInput(String address, Context context) {
		putSetting(context, "vpnInput", address);
	}

	/** "host[:port][/path]" or a full URL, as a root without a trailing slash. */
	static String toRoot(String address) {
		String root = address.trim();
		if (!root.startsWith("http://") && !root.startsWith("https://")) {
			root = "http://" + root;
		}
		while (root.endsWith("/")) {
			root = root.substring(0, root.length() - 1);
		}
		return root;
	}

	public boolean isVpnEnabled(Context context) {
		// Off until the user turns it on.
		return settings(context).getBoolean("vpnEnabled", false);
	}

	public boolean isPushEnabled(Context context) {
		// Reads the same "vpnEnabled" key; there is no separate push setting.
		return isVpnEnabled(context);
	}

	public void setVpnEnabled(boolean enabled, Context context) {
		settings(context).edit().putBoolean("vpnEnabled", enabled).commit();
	}

	public boolean isAudioVpnEnabled(Context context) {
		return settings(context).getBoolean("audioVpnEnabled", false);
	}

	public boolean isAutoUpdateEnabled(Context context) {
		// Reads the same "audioVpnEnabled" key as the audio-card VPN.
		return isAudioVpnEnabled(context);
	}

	public void setAudioVpnEnabled(boolean enabled, Context context) {
		settings(context).edit().putBoolean("audioVpnEnabled", enabled).commit();
	}

	public void setProxyEnabled(boolean enabled, Context context) {
		settings(context).edit().putBoolean("proxyEnabled", enabled).commit();
	}

	/** The SSL-VPN gateway, from the Settings fields 2 and 3. */
	public String getVpnServerIp(Context context) {
		// The gateway IP is kept under the key "email", the field saveEmail writes.
		return getEmail(context);
	}

	public String getVpnServerPort(Context context) {
		String port = getMobileNo(context);
		// Anything other than one or more digits, including "", gives "0", so a numeric parse of
		// the result does not meet letters. For example, "8443" stays "8443" and "84a3" becomes
		// "0".
		return port.matches("\\d+") ? port : "0";
	}

	/** The audio-card VPN gateway, from the Settings fields 5 and 6. */
	public String getVpnAddress(Context context) {
		// The audio-card gateway is kept under "taxCode", and its port under "address".
		return getTaxCode(context);
	}

	public String getVpnPort(Context context) {
		String port = getAddress(context);
		return port.matches("\\d+") ? port : "0";
	}

	/** The tax server's address as the SSL-VPN gateway publishes it, from the Settings field 4. */
	public String getResourceIp(Context context) {
		// Kept under "bankCardNo".
		return getBankCardNo(context);
	}

	public String getVpnResourceIp(Context context) {
		return getResourceIp(context);
	}

	/** The SSL-VPN tunnel's local port: the server is reached through it. */
	public void setLocalPort(String port, Context context) {
		setServerUrl("http://127.0.0.1:" + port, context);
	}

	public void setVpnLocalPort(String port, Context context) {
		setLocalPort(port, context);
	}

	/** The audio-card VPN proxy's local port: the server is reached through it. */
	public void setLocalProxyPort(String port, Context context) {
		setLocalPort(port, context);
	}

	public void saveProxyPort(String port, Activity activity) {
		setLocalPort(port, activity);
	}

	public void setVpnHandler(Context context, Handler handler) {
		// Stored on the instance getInstance returns, so a later call replaces the handler an
		// earlier screen set.
		LanriRaClient client = LanriRaClient.getInstance();
		client.callback = handler;
		client.callbackId = 100;
	}

	public void loginVpn(String ip, int port, String uid, String password) {
		LanriRaClient.getInstance().start(ip, port, uid, password);
	}

	public void startVpn(String ip, int port, String uid, String password) {
		loginVpn(ip, port, uid, password);
	}

	public void stopVpn() {
		LanriRaClient.getInstance().stop();
	}

	// ---- Settings screen fields ----

	public String getName(Context context) {
		// Returns the VPN address typed in Settings, the value saveVpnInput stores.
		return setting(context, "vpnInput");
	}

	public String getEmail(Context context) {
		return setting(context, "email");
	}

	public void saveEmail(String value, Context context) {
		putSetting(context, "email", value);
	}

	public String getMobileNo(Context context) {
		return setting(context, "mobileNo");
	}

	public void saveMobileNo(String value, Context context) {
		putSetting(context, "mobileNo", value);
	}

	public String getBankCardNo(Context context) {
		return setting(context, "bankCardNo");
	}

	public void saveBankCardNo(String value, Context context) {
		putSetting(context, "bankCardNo", value);
	}

	public String getTaxCode(Context context) {
		return setting(context, "taxCode");
	}

	public void saveTaxCode(String value, Context context) {
		putSetting(context, "taxCode", value);
	}

	public String getAddress(Context context) {
		return setting(context, "address");
	}

	public void saveAddress(String value, Context context) {
		putSetting(context, "address", value);
	}

	// ---- login session ----

	static SharedPreferences login(Context context) {
		return context.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
	}

	static String loginValue(Context context, String key) {
		return login(context).getString(key, "");
	}

	static void putLogin(Context context, String key, String value) {
		login(context).edit().putString(key, value).commit();
	}

	/** Keeps every entry: swzclsh, flag, userName, nsrsbh, nsrlsh. */
	public void saveLoginInfo(Map<String, String> info, Activity activity) {
		// One editor and one commit: all entries are written together. Keys absent from the map
		// keep their old values.
		SharedPreferences.Editor editor = login(activity).edit();
		for (Map.Entry<String, String> entry : info.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.commit();
	}

	public Map<String, ?> getUserInfo(Activity activity) {
		// Returns every key in "loginMessage", not just the login entries. This includes account,
		// privateKey and the SMS flags.
		return login(activity).getAll();
	}

	/** "0" legal person, "1" natural person. */
	public void saveUserType(String type, Activity activity) {
		putLogin(activity, "userType", type);
	}

	public String getUserType(Context context) {
		return loginValue(context, "userType");
	}

	public String getLoginFlag(Context context) {
		// "false" until a login stores a flag. canOpenMenu accepts only the exact text "true".
		return login(context).getString("flag", "false");
	}

	public String getLoginState(Context context) {
		return getLoginFlag(context);
	}

	public String getLoginStatus(Context context) {
		return getLoginFlag(context);
	}

	public boolean canOpenMenu(Activity activity) {
		return "true".equals(getLoginFlag(activity));
	}

	public String getUserName(Context context) {
		return loginValue(context, "userName");
	}

	public String getDisplayName(Context context) {
		return getUserName(context);
	}

	public String getLoginAccount(Context context) {
		return loginValue(context, "swzclsh");
	}

	public String getTaxpayerId(Context context) {
		return loginValue(context, "nsrsbh");
	}

	public String getTaxpayerSerialNo(Context context) {
		return loginValue(context, "nsrlsh");
	}

	/** The logged-in taxpayer's code (统一信用代码), which the login keeps as nsrsbh. */
	public String getSwdm(Context context) {
		return getTaxpayerId(context);
	}

	/** Forgets the logged-in user; the remembered account name stays. */
	public void clearSession(Activity activity) {
		// flag is set to "false" rather than removed. The SMS flags verifyFlag, codeSendFlag and
		// smsStatus are kept.
		login(activity).edit().remove("swzclsh").remove("userName").remove("nsrsbh").remove("nsrlsh")
				.remove("userType").remove("privateKey").putString("flag", "false").commit();
	}

	public void saveAccount(String account, Activity activity) {
		putLogin(activity, "account", account);
	}

	public String getSavedAccount(Activity activity) {
		return loginValue(activity, "account");
	}

	/** The login captcha: the key of the encrypted requests and replies of this session. */
	public void savePrivateKey(String key, Activity activity) {
		// Removed again by clearSession, so after logout getVerifyCode gives "" and CryptoUtil
		// returns null.
		putLogin(activity, "privateKey", key);
	}

	public String getVerifyCode(Context context) {
		return loginValue(context, "privateKey");
	}

	// ---- SMS-code countdown flags: "1" while a code is out, "0" when idle ----

	public void setVerifyFlag(String flag, Activity activity) {
		putLogin(activity, "verifyFlag", flag);
	}

	public String getVerifyFlag(Activity activity) {
		// "0" until a flag has been stored.
		return login(activity).getString("verifyFlag", "0");
	}

	public void setCodeSendFlag(String flag, Activity activity) {
		putLogin(activity, "codeSendFlag", flag);
	}

	public String getCodeSendFlag(Activity activity) {
		return login(activity).getString("codeSendFlag", "0");
	}

	public void saveCodeSendState(String flag, Activity activity) {
		// saveCodeSendState and its three aliases write "smsStatus", a key separate from
		// "codeSendFlag".
		putLogin(activity, "smsStatus", flag);
	}

	public void saveSendState(String flag, Activity activity) {
		saveCodeSendState(flag, activity);
	}

	public void saveCountdownFlag(String flag, Activity activity) {
		saveCodeSendState(flag, activity);
	}

	public void saveFlag(String flag, Activity activity) {
		saveCodeSendState(flag, activity);
	}

	public String getSmsStatus(Activity activity) {
		return login(activity).getString("smsStatus", "0");
	}

	// ---- input rules ----

	/** A PRC ID number: 15 digits, or 17 digits and a digit or X. */
	public boolean isIdCard(String text) {
		// matches() must cover the whole text. Only the format is checked, not the last check
		// digit. For example, "11010119900307123X" passes and a 16-digit number fails.
		return text != null && text.matches("\\d{15}|\\d{17}[\\dXx]");
	}

	public boolean isValidIdCard(String text) {
		return isIdCard(text);
	}

	public boolean isValidIdNumber(String text) {
		return isIdCard(text);
	}

	public boolean validateIdCard(String text) {
		return isIdCard(text);
	}

	/** An 11-digit mobile number starting with 1. */
	public boolean isMobileNo(String text) {
		// Exactly 11 digits: spaces, "+86" or dashes make it fail.
		return text != null && text.matches("1\\d{10}");
	}

	public boolean isMobileNumber(String text) {
		return isMobileNo(text);
	}

	public boolean isValidMobile(String text) {
		return isMobileNo(text);
	}

	public boolean isValidPhone(String text) {
		return isMobileNo(text);
	}

	public boolean validatePhone(String text) {
		return isMobileNo(text);
	}

	/** At least 8 characters with an upper-case letter, a lower-case letter and a digit. */
	public boolean isStrongPassword(String text) {
		// Only ASCII letters count as upper or lower case. For example, "Abcdefg1" passes, while
		// "abcdefg1" and "Abcdef1" fail.
		return text != null && text.length() >= 8 && text.matches(".*[A-Z].*") && text.matches(".*[a-z].*")
				&& text.matches(".*\\d.*");
	}

	public boolean isValidPassword(String text) {
		return isStrongPassword(text);
	}

	/** Letters, digits and underscores only. */
	public boolean isValidAccount(String text) {
		// Without the UNICODE_CHARACTER_CLASS flag, \w is only [a-zA-Z0-9_], so Chinese characters
		// and "" are rejected.
		return text != null && text.matches("\\w+");
	}

	/** At least 6 letters, digits or underscores. */
	public boolean isValidUserName(String text) {
		return text != null && text.matches("\\w{6,}");
	}

	/** An invoice code: 10 or 12 digits. */
	public boolean isInvoiceCode(String text) {
		// Only 10 or 12 digits; 11 digits is rejected.
		return text != null && text.matches("\\d{10}|\\d{12}");
	}

	/** An invoice number: 8 digits. */
	public boolean isInvoiceNumber(String text) {
		return text != null && text.matches("\\d{8}");
	}

	/** An invoice query code: letters and digits. */
	public boolean isValidQueryCode(String text) {
		return text != null && text.matches("[0-9A-Za-z]+");
	}

	// ---- replies ----

	/** The reply's "flag" and "message". */
	public TaxpayerBrief parseTaxpayerBrief(JSONObject reply) {
		TaxpayerBrief brief = new TaxpayerBrief();
		// optString gives "" for a missing key, so flag and message are never null.
		brief.setFlag(reply.optString("flag"));
		brief.setMessage(reply.optString("message"));
		return brief;
	}

	public TaxpayerBrief parseTaxpayer(JSONObject reply) {
		return parseTaxpayerBrief(reply);
	}

	public TaxpayerBrief parseResponse(JSONObject reply) {
		return parseTaxpayerBrief(reply);
	}

	public TaxpayerBrief parseResult(JSONObject reply) {
		return parseTaxpayerBrief(reply);
	}

	// ---- 纳税服务 (fragment/nashuifuwu) and 网上预约 (fragment/wangshangyuyue) replies ----

	/** A submitted enquiry, report or complaint: "status" ("success") and its query "number". */
	public com.neusoft.tax.fragment.nashuifuwu.SubmitResult parseSubmitResult(JSONObject reply) {
		com.neusoft.tax.fragment.nashuifuwu.SubmitResult result = new com.neusoft.tax.fragment.nashuifuwu.SubmitResult();
		result.setStatus(reply.optString("status"));
		result.setNumber(reply.optString("number"));
		result.setNote(reply.optString("message"));
		return result;
	}

	/** An enquiry looked up: the status as sourceCode, the enquiry as remark and the reply as queryName. */
	public com.neusoft.tax.fragment.nashuifuwu.QueryParams parseQueryParams(JSONObject reply) {
		com.neusoft.tax.fragment.nashuifuwu.QueryParams params = new com.neusoft.tax.fragment.nashuifuwu.QueryParams();
		// The field names do not match their content. Whoever reads the object must use this same
		// mapping.
		params.setSourceCode(reply.optString("status"));
		params.setRemark(reply.optString("sendText"));
		params.setQueryName(reply.optString("reply"));
		return params;
	}

	/**
	 * A report looked up, into the fields ReportDetailHandler reads: status as sessionId, the reporter's name,
	 * phone and address as userName, idNumber, phone, the accused's as email, address, taxNumber, the title as
	 * queryType, the content as queryCode and the reply as ticket.
	 */
	public com.neusoft.tax.fragment.nashuifuwu.QueryCredentials parseQueryCredentials(JSONObject reply) {
		com.neusoft.tax.fragment.nashuifuwu.QueryCredentials report = new com.neusoft.tax.fragment.nashuifuwu.QueryCredentials();
		// The status goes into sessionId and the reply into ticket; ReportDetailHandler reads them
		// back from these fields.
		report.setSessionId(reply.optString("status"));
		report.setUserName(reply.optString("jbrmc"));
		report.setIdNumber(reply.optString("jbrdh"));
		report.setPhone(reply.optString("jbrdz"));
		report.setEmail(reply.optString("bjbrmc"));
		report.setAddress(reply.optString("bjbrdh"));
		report.setTaxNumber(reply.optString("bjbrdz"));
		report.setQueryType(reply.optString("jbbt"));
		report.setQueryCode(reply.optString("jbnr"));
		report.setTicket(reply.optString("reply"));
		return report;
	}

	/** A complaint looked up. */
	public com.neusoft.tax.fragment.nashuifuwu.ComplaintDetail parseComplaintDetail(JSONObject reply) {
		com.neusoft.tax.fragment.nashuifuwu.ComplaintDetail complaint = new com.neusoft.tax.fragment.nashuifuwu.ComplaintDetail();
		complaint.setStatus(reply.optString("status"));
		complaint.setComplainantName(reply.optString("tsrmc"));
		complaint.setComplainantPhone(reply.optString("tsrdh"));
		complaint.setComplainantAddress(reply.optString("tsrdz"));
		complaint.setRespondentName(reply.optString("btsrmc"));
		complaint.setRespondentPhone(reply.optString("btsrdh"));
		complaint.setRespondentAddress(reply.optString("btsrdz"));
		complaint.setTitle(reply.optString("tsbt"));
		complaint.setContent(reply.optString("tsnr"));
		complaint.setReply(reply.optString("reply"));
		return complaint;
	}

	/** The entries {DM, MC, ZT} of the reply's list under key, as code, name and status. */
	static java.util.List<com.neusoft.tax.fragment.shuiwuzhuce.CertType> codeList(JSONObject reply, String key) {
		java.util.List<com.neusoft.tax.fragment.shuiwuzhuce.CertType> items = new java.util.ArrayList<com.neusoft.tax.fragment.shuiwuzhuce.CertType>();
		org.json.JSONArray list = reply.optJSONArray(key);
		// A missing key or a non-array value gives an empty list. Entries that are not objects are
		// skipped, so positions in the result can differ from those in the reply.
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject entry = list.optJSONObject(i);
			if (entry != null) {
				com.neusoft.tax.fragment.shuiwuzhuce.CertType item = new com.neusoft.tax.fragment.shuiwuzhuce.CertType(
						entry.optString("DM"), entry.optString("MC"));
				item.setStatus(entry.optString("ZT"));
				items.add(item);
			}
		}
		return items;
	}

	/** The appointment business types (YYLXLIST). */
	public java.util.List<com.neusoft.tax.fragment.shuiwuzhuce.CertType> parseBusinessTypes(JSONObject reply) {
		return codeList(reply, "YYLXLIST");
	}

	/** The service halls under key. */
	public com.neusoft.tax.fragment.shuiwuzhuce.CertType[] parseServiceHalls(JSONObject reply, String key) {
		// A zero-length array makes toArray allocate one of the right size.
		return codeList(reply, key).toArray(new com.neusoft.tax.fragment.shuiwuzhuce.CertType[0]);
	}

	/** The time slots under key; status "0" free, "1" full, "2" closed. */
	public com.neusoft.tax.fragment.shuiwuzhuce.CertType[] parseTimeSlots(JSONObject reply, String key) {
		return codeList(reply, key).toArray(new com.neusoft.tax.fragment.shuiwuzhuce.CertType[0]);
	}

	/** My appointments (WDYYLIST): serial number, business type, hall and date with time. */
	public java.util.List<com.neusoft.tax.fragment.wangshangyuyue.AppointmentInfo> parseAppointments(JSONObject reply) {
		java.util.List<com.neusoft.tax.fragment.wangshangyuyue.AppointmentInfo> items = new java.util.ArrayList<com.neusoft.tax.fragment.wangshangyuyue.AppointmentInfo>();
		org.json.JSONArray list = reply.optJSONArray("WDYYLIST");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject entry = list.optJSONObject(i);
			if (entry != null) {
				items.add(new com.neusoft.tax.fragment.wangshangyuyue.AppointmentInfo(entry.optString("LSH"),
						entry.optString("YYYWLX_MC"), entry.optString("BSFFT_MC"), entry.optString("YYSJ")));
			}
		}
		return items;
	}

	// ---- 税务注册 (fragment/shuiwuzhuce) replies ----

	/** The code table under key (encodeDMTable: "zj" certificate types, "zy" occupations), as code, name, status. */
	public com.neusoft.tax.fragment.shuiwuzhuce.CertType[] parseItems(JSONObject reply, String key) {
		return codeList(reply, key).toArray(new com.neusoft.tax.fragment.shuiwuzhuce.CertType[0]);
	}

	/** The entries of a code table lookup (taxserfour, taxserfive): its list DMLIST. */
	public com.neusoft.tax.fragment.shuiwuzhuce.CertType[] parseItems(JSONObject reply) {
		return parseItems(reply, "DMLIST");
	}

	public com.neusoft.tax.fragment.shuiwuzhuce.CertType[] parseCertTypes(JSONObject reply) {
		return parseItems(reply);
	}

	/** The provinces of the registration address; each one's cities come from taxserfour. */
	public String[] getSpinnerItems() {
		// Fixed in the app, not fetched from the server.
		return new String[] { "北京市", "上海市", "广东省", "湖北省", "四川省" };
	}

	// ---- start (base/LoginDialog) replies ----

	/** The card login's reply (LoginCa, CA_BZ=8): flag "success" as content, message as remark, and the session. */
	public com.neusoft.tax.fragment.model.InvoiceDetail parseLoginResult(JSONObject reply) {
		com.neusoft.tax.fragment.model.InvoiceDetail result = new com.neusoft.tax.fragment.model.InvoiceDetail();
		// The login reply is carried in invoice fields: flag as content, message as remark,
		// swzclsh as amount, userName as title and nsrlsh as time.
		result.setContent(reply.optString("flag"));
		result.setRemark(reply.optString("message"));
		result.setAmount(reply.optString("swzclsh"));
		result.setTitle(reply.optString("userName"));
		result.setTime(reply.optString("nsrlsh"));
		return result;
	}

	// ---- 自然人注册 (newfragment/ziranren_zhuce_fragment): the same lookups as 税务注册 ----

	/** The provinces of the registration address. */
	public String[] getCertTypeNames() {
		return getSpinnerItems();
	}

	/** The areas of a city (taxserfive). */
	public com.neusoft.tax.fragment.shuiwuzhuce.CertType[] getCertTypeNames(JSONObject reply) {
		return parseItems(reply);
	}

	// ---- sdk (the SSL-VPN client's login) ----

	/** The SSL-VPN password, which the code withholds: the setting "vpnPassword". */
	public String getVpnPassword(Context context) {
		// "" until a value is stored under "vpnPassword".
		return setting(context, "vpnPassword");
	}
}
