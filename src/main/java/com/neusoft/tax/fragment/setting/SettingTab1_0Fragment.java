/*
 * First-level settings page. It loads six stored profile values into text fields, each with its
 * own text watcher, and sets four switches from the gesture and guide preferences and from
 * AppUtils push and auto-update settings. Two text views get CheckVersionClickListener and
 * RealNameClickListener. Version checking runs through checkUpdate, which opens UpdateDialog or
 * VersionMessageDialog. UpdateDialog's update button calls downloadApk, which starts
 * ApkDownloadTask, and installApk opens the downloaded package.
 */
package com.neusoft.tax.fragment.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvobex.lanrira.sdk.model.ServiceExt;
import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.model.DataRecord;
import com.neusoft.tax.custom.WiperSwitch;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @className SettingTab1_0Fragment
 * @description 「设置」模块第一级页面
 *
 */
public class SettingTab1_0Fragment extends BaseFragment  {
	
	public EditText nameEdit;
	EditText emailEdit;
	EditText mobileEdit;
	EditText bankCardEdit;
	EditText taxCodeEdit;
	EditText addressEdit;
	
	public WiperSwitch gestureSwitch;
	public WiperSwitch guideSwitch;
	public WiperSwitch pushSwitch;
	public WiperSwitch autoUpdateSwitch;
	
	private TextView privacyText;
	private TextView agreementText;

	AppUtils utils = new AppUtils();
	
	/** 手势密码设置标记 */
	SharedPreferences gesturePrefs;
	/** 用户指导标记 */
	SharedPreferences guidePrefs;
	
	
	com.welvobex.lanrira.sdk.VpnClient vpnService = null;
	/** vpn登陆前缀 */
	String loginPrefix = "LOGIN:";
	int statusCode;
	com.welvobex.lanrira.sdk.tool.SessionInfo vpnTool = null;
	List<ServiceExt> serviceList = null;
	com.welvobex.lanrira.sdk.relay.ProxyServer vpnClient;
	String pendingText;
	
	Dialog versionDialog;
	Dialog updateDialog;
	/**
	 * Both handlers are created with the fragment, so they exist before any listener or task posts
	 * to them.
	 */
	public Handler versionHandler = new VpnStatusHandler(this);
	public Handler downloadHandler = new ProxyLoginHandler(this);

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setting_tab1_0, null, true);
		LinearLayout layout = (LinearLayout)view.findViewById(R.id.linearLayout1);
		emailEdit = (EditText)view.findViewById(R.id.fragment_setting_tab1_0_editText2);
		mobileEdit = (EditText)view.findViewById(R.id.fragment_setting_tab1_0_editText3);
		bankCardEdit = (EditText)view.findViewById(R.id.fragment_setting_tab1_0_editText6);
		taxCodeEdit = (EditText)view.findViewById(R.id.fragment_setting_tab1_0_editText7);
		addressEdit = (EditText)view.findViewById(R.id.fragment_setting_tab1_0_editText8);
		
		String name = utils.getName(getActivity());
		String email = utils.getEmail(getActivity());
		String mobileNo = utils.getMobileNo(getActivity());
		String bankcardNo = utils.getBankCardNo(getActivity());
		String taxCode = utils.getTaxCode(getActivity());
		String address = utils.getAddress(getActivity());
		
		// The layout with this id is hidden on every view build.
		layout.setVisibility(View.GONE);
		nameEdit = (EditText)view.findViewById(R.id.fragment_setting_tab1_0_editText1);
		nameEdit.setText(name);
		// The field is filled before its watcher is added, so setting the stored name does not
		// trigger the watcher.
		nameEdit.addTextChangedListener(new VpnTextWatcher(this));
		
		emailEdit.setText(email);
		emailEdit.addTextChangedListener(new EmailTextWatcher(this));
		
		mobileEdit.setText(mobileNo);
		mobileEdit.addTextChangedListener(new MobileTextWatcher(this));
		
		bankCardEdit.setText(bankcardNo);
		bankCardEdit.addTextChangedListener(new BankCardTextWatcher(this));
		
		taxCodeEdit.setText(taxCode);
		taxCodeEdit.addTextChangedListener(new TaxCodeTextWatcher(this));
		
		addressEdit.setText(address);
		addressEdit.addTextChangedListener(new AddressTextWatcher(this));
		
		
		// Private preference file shared with GestureSwitchListener, which writes SET_FLAG when
		// the switch changes.
		gesturePrefs = getActivity().getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE);
		boolean gestureFlag = gesturePrefs.getBoolean("SET_FLAG", false);
		gestureSwitch = (WiperSwitch) view.findViewById(R.id.fragment_setting_tab1_0_wiperSwitch1);
		gestureSwitch.setChecked(gestureFlag);
		// The stored state is applied before the listener is attached, so setChecked here does not
		// reach GestureSwitchListener.
		gestureSwitch.setOnChangedListener(new GestureSwitchListener(this));
		
		guidePrefs = getActivity().getSharedPreferences("GUIDE", Context.MODE_PRIVATE);
		boolean guideFlag = guidePrefs.getBoolean("GUIDE_SET_FLAG", false);
		guideSwitch = (WiperSwitch) view.findViewById(R.id.fragment_setting_tab1_0_wiperSwitch2);
		guideSwitch.setChecked(guideFlag);
		guideSwitch.setOnChangedListener(new GuideSwitchListener(this));
		
		boolean push = utils.isPushEnabled(getActivity());
		pushSwitch = (WiperSwitch) view.findViewById(R.id.fragment_setting_tab1_0_wiperSwitch3);
		pushSwitch.setChecked(push);
		pushSwitch.setOnChangedListener(new VpnSwitchListener(this));
		
		boolean autoUpdate = utils.isAutoUpdateEnabled(getActivity());
		autoUpdateSwitch = (WiperSwitch) view.findViewById(R.id.fragment_setting_tab1_0_wiperSwitch4);
		autoUpdateSwitch.setChecked(autoUpdate);
		autoUpdateSwitch.setOnChangedListener(new AudioCardVpnSwitchListener(this));
		
		privacyText = (TextView) view.findViewById(R.id.textView13);
		privacyText.setOnClickListener(new CheckVersionClickListener(this));

		agreementText = (TextView) view.findViewById(R.id.textView14);
		agreementText.setOnClickListener(new RealNameClickListener(this));
		
		return view;
	}
	
	/**
	 * Returns null when the context or package manager is null, or when the package name is not
	 * found; in the last case it also prints the stack trace. Flags of 0 request no extra package
	 * details.
	 */
	public PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;
		try {		
			if (context != null) {
				PackageManager pm = context.getPackageManager();
				if (pm != null) {
					pi = pm.getPackageInfo(context.getPackageName(), 0);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi;
	}
	
	/**
	 * Asks the system to open hbdsonline_android.apk from the root of external storage as an
	 * Android package archive. The file must already be there.
	 */
	public void installApk(Activity activity) {
		// 把绝对地址转换成可以包含Url的URI，即如“file:///sdcard/download/Test.apk”的URI
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), "hbdsonline_android.apk")),
				"application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
	
	/**
	 * Compares the server's versionCode with the installed one. For a newer version it fills a
	 * DataRecord and shows UpdateDialog, and otherwise it shows VersionMessageDialog with the
	 * installed versionName. A JSONException shows a "check failed" toast.
	 */
	public void checkUpdate(Context context, JSONObject json){
		PackageInfo info = getPackageInfo(context);		
		
		if (info == null) {
			AppUtils.showToast(context, "PackageInfo初始化失败");
		}
		
		DataRecord record = new DataRecord();		
		try{
			// The server version string is held in the record's type slot until it is parsed
			// below.
			if(json.has("versionCode")){
				String version = json.getString("versionCode");
				record.setType(version);
			}			
			// For example, with a server value of "12" and an installed versionCode of 11, 12 > 11
			// and the update dialog opens. Equal codes fall to the latest-version message.
			int currentVersion = info.versionCode;			
			int latestVersion = Integer.parseInt(record.getType());					
			
			// DataRecord's generic slots are reused: code holds versionName, name holds
			// information, date holds size, number holds isConstraint, and status holds date.
			// UpdateDialog reads them with the same mapping.
			if(latestVersion > currentVersion){
				
				if(json.has("versionName")){
					record.setCode(json.getString("versionName"));
				}
				
				if(json.has("information")){
					record.setName(json.getString("information"));
				}

				if(json.has("size")){
					record.setDate(json.getString("size"));
				}
				
				if(json.has("isConstraint")){
					record.setNumber(json.getString("isConstraint"));
				}
				
				if(json.has("date")){
					record.setStatus(json.getString("date"));
				}
				
				new UpdateDialog(this, this.getActivity(), R.style.MyDialog, record).show();
			}else{				
				new VersionMessageDialog(this, this.getActivity(), R.style.MyDialog, String.valueOf(info.versionName)).show();
			}
		}catch(JSONException e){
			e.printStackTrace();
			AppUtils.showToast(context, "检测版本失败");
		}
	}
	
	/**
	 * Each call starts a new ApkDownloadTask for the given path, bound to this fragment.
	 */
	public void downloadApk(String apkpath, Activity activity){
		
		new ApkDownloadTask(this, apkpath, activity).execute();

	}
}
