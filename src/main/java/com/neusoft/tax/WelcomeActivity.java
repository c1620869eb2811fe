/*
 * Splash screen that shows the welcome image, initializes configuration and the HTTP client,
 * connects through a VPN or directly, and posts the app signature check to the server. Responses
 * come back through callbacks into the public methods here. handleVersionResponse either shows an
 * update dialog or posts message 1000 after two seconds. Message 1000 runs chooseNextScreen, which
 * fills the shared intent and posts 1001. Message 1001 runs launchNextScreen. The intent,
 * guideShown and gestureSet fields carry state between these steps.
 */
package com.neusoft.tax;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BitmapLoader;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.base.Md5Util;
import com.neusoft.tax.base.ObjectSerializer;
import com.neusoft.tax.base.model.DataRecord;
import com.way.locus.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends Activity
{
	public ImageView imageView;
	BitmapLoader bitmapLoader;
	int loadCount;
	int retryCount;
	ProgressDialog progressDialog;
	/**
	 * Filled by chooseNextScreen and started by launchNextScreen. The two must run in that order,
	 * and the 1000 and 1001 messages enforce it.
	 */
	public Intent intent = new Intent();
	boolean guideShown = false;
	boolean gestureSet = false;
	AppUtils config = new AppUtils();
	/**
	 * Receives message codes 1000 and 1001, which drive choosing and then launching the next
	 * screen.
	 */
	public Handler welcomeHandler = new WelcomeNavigationHandler(this);
	public Handler vpnHandler = new VpnStatusHandler(this) ;
	
	//解析图片信息
	private List splitUrls(String urlstr)
	{
		List retlist = new ArrayList();
		// String.split drops trailing empty strings. For example, "x;y;" gives [x, y].
		String[] urls = urlstr.split(";");
		for(String url : urls)
		{
			retlist.add(url);
		}
		return retlist;
	}
	
    private Handler actionHandler = new DownloadProgressHandler(this);

    
    void sendAction(int Code) 
    {
        // Each call builds a new Message whose what field carries the code. actionHandler handles
        // these messages in the order they were sent.
        Message m = new Message();
        m.what = Code;
        this.actionHandler.sendMessage(m);
    }
    
    
    private Signature[] getSignatures(Context context, String packageName){
    	// Returns the package's signing certificates. It shows a toast and returns null when the
    	// name is null or empty, when the package is not installed, or when no info comes back.
    	if(packageName == null || packageName.length() == 0) 
    	{
    		AppUtils.showToast(this, "包名为空");
    		return null;
    	}
      
      PackageInfo info;
      try{
    	  info = context.getPackageManager().getPackageInfo(packageName,
    			  PackageManager.GET_SIGNATURES);
      }catch (PackageManager.NameNotFoundException e){
    	  AppUtils.showToast(this, "NameNotFoundException");
    	  return null;
      }

      if (info == null){
    	  AppUtils.showToast(this, "Info is null");
    	  return null;
      }
      return info.signatures;
    }
    
    //获取签名信息
    final String getSignatureMd5(String packageName){
    	// Concatenates the MD5 of each certificate in array order with no separator. One
    	// certificate gives a single hash string, and two give both hashes back to back.
    	Signature[] signatures = getSignatures(this, packageName);
    	if(signatures == null || signatures.length == 0)
    	{
    		AppUtils.showToast(this, "签名信息为空");
    	}
    	int signCount = signatures.length;
    	StringBuffer signvalbufBuffer = new StringBuffer();
    	for (int i = 0; i < signCount; i++) 
    	{
    		Signature sig = signatures[i];
    		byte[] data = sig.toByteArray();
    		String signMd5String = Md5Util.toMd5(data);
    		signvalbufBuffer.append(signMd5String);
    	}
    	return signvalbufBuffer.toString();
    }
    
    
    /**
     * <p>方法描述：[获取当前应用的包信息]</p>
     */
    public PackageInfo getPackageInfo(Context context) 
    {
    	// Returns null when the context or package manager is null, or when the app's own package
    	// is not found. Flags 0 request only basic fields such as versionCode.
    	PackageManager packageManager = null;
        PackageInfo      pi = null;
        try 
        {
            if (context != null) 
            {
                packageManager = context.getPackageManager();
                if (packageManager != null)
                {
                    pi = packageManager.getPackageInfo(context.getPackageName(), 0);
                }
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
        	e.printStackTrace();
        }
        return pi;
    }
    
    /**
     * <p>方法描述：[检测本地与服务器的版本]</p>
     */
    public void checkVersion() {
    	String ip_address = config.getServerAddress(this);
    	String requestmode = "/CheckVersionbyMobileAction.do?method=checkVersion";
    	String requestUrl = ip_address + requestmode;
    	// VersionCheckCallback handles the reply. The request carries no parameters and uses a
    	// 5000 ms timeout.
    	VersionCheckCallback responseHandler = new VersionCheckCallback(this);
    	AsyncHttpClient httpClient = HttpClientManager.getInstance().getHttpClient(this.getBaseContext());
    	httpClient.setTimeout(5000);
    	httpClient.post(requestUrl, responseHandler);
    }
    
    
    //安装已下载的apk
    public void installApk(Activity activity) {
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	// Opens the system package installer on a file with a fixed name at the root of external
    	// storage.
    	Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "hbdsonline_android.apk"));
    	intent.setDataAndType(uri, "application/vnd.android.package-archive");
    	activity.startActivity(intent);
    }

    /**
     * <p>方法描述：[获取是否需要更新、最新版本号、更新内容]</p>
     */
    public void handleVersionResponse (final Context context, JSONObject root) {
    	
    	// Compares the server versionCode with the installed one. For example, server "12" against
    	// installed 11 shows the update dialog. A server value of "11" or lower posts message 1000
    	// after 2000 ms so navigation continues.
    	PackageInfo packInfo = getPackageInfo(context);
    	
    	if (null == packInfo) {
    		AppUtils.showToast(context, "PackageInfo初始化失败");  
    	}
    	
    	// The DataRecord setters are used as plain slots: type holds the server version code, code
    	// the version name, name the update text, date the size, number the forced-update flag,
    	// and status the release date.
    	DataRecord dataRecord = new DataRecord(); 
    	//获取服务器版本号
    	try {
	    	if (root.has("versionCode")) {
	    		dataRecord.setType(root.getString("versionCode"));
	    	}
	    	
	    	//本地存在的版本号
	    	int versionCode = packInfo.versionCode;
	    	
	    	int serverVersionCode = Integer.parseInt(dataRecord.getType());
	    	if (serverVersionCode > versionCode) {
	    		if (root.has("versionName")) {
	    			dataRecord.setCode(root.getString("versionName"));
	    		}
	    		
	    		if (root.has("information")) {
	    			dataRecord.setName(root.getString("information"));
	    		}
	    		
	    		if (root.has("size")) {
	    			dataRecord.setDate(root.getString("size"));
	    		}
	    		
	    		if (root.has("isConstraint")) {
	    			dataRecord.setNumber(root.getString("isConstraint"));
	    		}
	    		
	    		if (root.has("date")) {
	    			dataRecord.setStatus(root.getString("date"));
	    		}
	    		//弹出更新提示框
	    		UpdateMessageDialog upgradeDialog = new UpdateMessageDialog(this, this, R.style.MyDialog, dataRecord);
	    		upgradeDialog.show();
	    	} else {
	    		welcomeHandler.sendEmptyMessageDelayed(1000, 2000);
	    	}
    	} catch (JSONException ex) {
    		ex.printStackTrace();
    		// A JSON error ends here with a toast. No message is posted, so navigation does not
    		// continue from this path.
    		AppUtils.showToast(context, "检测版本失败");
    	}
    }
    
    
    public void downloadApk (String downUrl, Activity activity) {
    	// The download runs in ApkDownloadTask; this method only builds and starts the task.
    	ApkDownloadTask apktask = new ApkDownloadTask(this, downUrl, activity);
    	apktask.execute();
    }
    
	//保存图片地址
	protected void saveImageUrls(JSONObject root){
		SharedPreferences sp;
		try {
			// Stores the list only when both keys exist and the server date differs from the
			// stored one. The default "1990-01-01" means a first run stores any other date.
			if(root.has("urllist") && root.has("urldate")){
				String datestr = root.getString("urldate");
				List urllist = splitUrls(root.getString("urllist"));
				
				sp = getSharedPreferences("test", MODE_PRIVATE);
				String urldate = sp.getString("imageupdateflag", "1990-01-01");
				if(urldate.compareTo(datestr) != 0){
					SharedPreferences.Editor e = sp.edit();
					// Clears the whole "test" preference file, not just these keys. The new date
					// and the serialized list are then written in a second commit.
					e.clear();
					e.commit();
					
					e = sp.edit();
					e.putString("imageupdateflag", datestr);
					e.putString("imagurlelist",  ObjectSerializer.serialize(urllist));
					e.commit();
				}
			}
			else{		
				System.out.println("@@@@@@@-----------> 没有初始化图片信息");			
			}
		}
		catch(JSONException e){
			e.printStackTrace();
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}
	
	/*
	 * 根据引导页和手势密码的设置选择下一个界面
	 */
	public void chooseNextScreen(){
		// Guide flag set opens ViewPagerActivity, with set_flag=true added when a gesture password
		// is set. Otherwise a gesture password opens LoginActivity, and neither flag opens
		// NewMainActivity. Each branch posts 1001 after 2000 ms.
		SharedPreferences guideshare = getSharedPreferences("GUIDE", MODE_PRIVATE);
		guideShown = guideshare.getBoolean("GUIDE_SET_FLAG", false);

		SharedPreferences getgesture = getSharedPreferences("GESTUREPWD", Context.MODE_PRIVATE);
		gestureSet = getgesture.getBoolean("SET_FLAG", false);
		
		if(guideShown){
			intent.setClass(this, ViewPagerActivity.class);
			if(gestureSet){
				intent.putExtra("set_flag", true);
			}
			welcomeHandler.sendEmptyMessageDelayed(1001, 2000);
		}
		else{
			if(gestureSet){
				intent.setClass(this, LoginActivity.class);
				welcomeHandler.sendEmptyMessageDelayed(1001, 2000);
			}
			else{
				intent.setClass(this, NewMainActivity.class);
				welcomeHandler.sendEmptyMessageDelayed(1001, 2000);
			}
		}
	}
	
	public void launchNextScreen(){
		// Starts the screen chooseNextScreen placed in intent and finishes the splash so back does
		// not return to it.
		startActivity(intent);
		finish();
		onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_welcome);
		imageView = (ImageView)findViewById(R.id.activity_welcome_imageView1);
		bitmapLoader = BitmapLoader.getInstance(this);
		// RGB_565 uses two bytes per pixel, half of ARGB_8888, for the full-screen welcome image.
		Bitmap bitmap = bitmapLoader.loadBitmap(R.drawable.welcome, Bitmap.Config.RGB_565);
		imageView.setImageBitmap(bitmap);
		bitmapLoader.release();
		
		//初始化config
        config.init(this);
		
		HttpClientManager manager = HttpClientManager.getInstance();
		manager.getHttpClient(this);
		//每次启动时，先清除cookies
		manager.getCookieStore().clear();

		//获取签名信息
		String MD5 = getSignatureMd5(this.getPackageName());
		Log.i("TAX", "本机签名MD5:" + MD5.toUpperCase());
		
	     // With VPN enabled, vpnHandler is registered before loginVpn is called. The port setting
	     // goes through Integer.parseInt, so it must hold a decimal number. Otherwise the
	     // configured direct address is applied.
	     if(config.isVpnEnabled(this))
	     {
	    	 config.setVpnHandler(this,vpnHandler);
	    	 config.loginVpn(config.getVpnServerIp(this),    //资源ip
					Integer.parseInt(config.getVpnServerPort(this)),    //服务器端口
					"",     //uid
					config.getVpnPassword(this));      //登陆密码
	     }
	     else
	     {
	    	String resipString = config.getDirectAddress(this);
	    	config.applyDirectAddress(resipString, this);
	     }

		//向服务器校验签名
        String ip_address = config.getServerAddress(this);
        String requestmode = "/SignMD5byMobileAction.do?method=checkMD5";
        String requestString = ip_address + requestmode;
        // SignatureCheckCallback receives the reply. The post sends no parameters and uses a
        // five-second timeout.
        SignatureCheckCallback responseHandler = new SignatureCheckCallback(this);
        AsyncHttpClient httpClient = HttpClientManager.getInstance().getHttpClient(this.getBaseContext());
        httpClient.setTimeout(5000);
        httpClient.post(requestString, responseHandler);
	}
}
