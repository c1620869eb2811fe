/*
 * Home screen. It reads a serialized list of banner image URLs from private SharedPreferences and
 * shows them in the Kanner banner. When the list is absent or empty, it falls back to three
 * bundled drawables. It then fills six icon and label slots from menuItems. onResume attaches
 * click listeners to the icons and, when the application object reports a logged-in state, clears
 * that state and shows a login dialog. Back must be pressed twice to exit, and the static
 * exitPending flag decides which press exits.
 */
package com.neusoft.tax;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.tax.base.AppManager;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseActivity;
import com.neusoft.tax.base.BitmapLoader;
import com.neusoft.tax.base.GlobalVar;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.base.ObjectSerializer;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Zcfg_Activity;
import com.neusoft.tax.krelve.view.Kanner;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class NewMainActivity extends BaseActivity {
	private Kanner banner;
	private List cachedUrls;
	private String[] imageUrls;
	
	//
	// 程序按两次返回键退出
	//
	static Boolean exitPending = false;

	private void handleBackExit() {

		if (!exitPending) {
			exitPending = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// The Timer starts a background thread, and the task it is given runs once after 2000
			// ms.
			new Timer().schedule(new NewMainFlagResetTask(this), 2000);
		} else {
			finish();
			AppManager.finishAll();
		}
	}

	/** 当返回键被按下时调用 */
	@Override
	public void onBackPressed() {
		handleBackExit();
	}

	//
	// 应用功能菜单
	//
	public Object[][] menuItems = {
			{ R.drawable.picture1, "我的预申请", MenuOneActivity.class },
			{ R.drawable.picture2, "申报缴税", MenuTwoActivity.class },
			{ R.drawable.picture3, "我要查询", MenuThreeActivity.class },
			{ R.drawable.picture4, "我有意见", MenuFourActivity.class },
			{ R.drawable.picture5, "为您提醒", MenuFiveActivity.class },
			{ R.drawable.picture6, "税费政策", Shuiqifuwu_Zcfg_Activity.class } };
	/**
	 * onCreate fills these lists in layout order. Index i of menuIcons and menuLabels pairs with
	 * row i of menuItems: drawable id, label and activity class.
	 */
	public List<ImageView> menuIcons = new ArrayList<ImageView>();
	public List<TextView> menuLabels = new ArrayList<TextView>();

	public BitmapLoader bitmapLoader;
	
	public AppUtils utilHelper = new AppUtils();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContentView(R.layout.activity_newmain);
		// Preferences file "test" in MODE_PRIVATE, so it is readable only by this app.
		SharedPreferences sharedPreferences = getSharedPreferences(
				"test", Context.MODE_PRIVATE);
		sharedPreferences.getString("imageupdateflag", "");
		
		
		// If deserialize throws, the stack trace is printed and cachedUrls stays null. The banner
		// then falls back to the bundled images.
		String cachedUrl = sharedPreferences.getString("imagurlelist", "");
		try {
			cachedUrls = (List) ObjectSerializer.deserialize(cachedUrl);
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
			//图片动态处理
			
			
			banner = (Kanner) this.findViewById(R.id.kanner);
			
			// Only a non-null, non-empty list is used. toArray into a String[] needs every element
			// to be a String, otherwise it throws ArrayStoreException.
			if (cachedUrls != null && cachedUrls.size()>0) {
				imageUrls = (String[]) cachedUrls.toArray(new String[cachedUrls.size()]);
				banner.setImagesUrl(imageUrls);
			} else {
				/** 初始化图片资源  */
				int[] myImage = { R.drawable.main_logo,
					    R.drawable.main_logo2,
					    R.drawable.main_logo3};
			
			banner.setImagesRes(myImage);
			}
			
		
		imageView1.setClickable(false);
		// 静态界面处理
		// 图标
		menuIcons.add((ImageView) findViewById(R.id.activity_newmain_imageView1));
		menuIcons.add((ImageView) findViewById(R.id.activity_newmain_imageView2));
		menuIcons.add((ImageView) findViewById(R.id.activity_newmain_imageView3));
		menuIcons.add((ImageView) findViewById(R.id.activity_newmain_imageView4));
		menuIcons.add((ImageView) findViewById(R.id.activity_newmain_imageView5));
		menuIcons.add((ImageView) findViewById(R.id.activity_newmain_imageView6));
		// 标签
		menuLabels.add((TextView) findViewById(R.id.activity_newmain_textView1));
		menuLabels.add((TextView) findViewById(R.id.activity_newmain_textView2));
		menuLabels.add((TextView) findViewById(R.id.activity_newmain_textView3));
		menuLabels.add((TextView) findViewById(R.id.activity_newmain_textView4));
		menuLabels.add((TextView) findViewById(R.id.activity_newmain_textView5));
		menuLabels.add((TextView) findViewById(R.id.activity_newmain_textView6));
		// 压缩加载位图
		bitmapLoader = BitmapLoader.getInstance(this);
		getLayoutInflater();

		// 菜单初始化
		if (!(menuIcons.size() == menuLabels.size() && menuIcons.size() == menuItems.length)) {
			// All three sizes must match, 6 each with the current layout and table. If they
			// differ, the menu is left unset rather than indexing past the end of a list.
			return;
		}

		for (int i = 0; i < menuIcons.size(); i++) {
			// menuItems[i][0] holds a boxed Integer, and toString followed by parseInt gives back
			// the int resource id. ARGB_4444 uses 2 bytes per pixel.
			Bitmap bitmap = bitmapLoader.loadBitmap(
					Integer.parseInt(menuItems[i][0].toString()),
					Bitmap.Config.ARGB_4444);

			// 设置图标
			menuIcons.get(i).setImageBitmap(bitmap);

			// 设置标签
			menuLabels.get(i).setText(menuItems[i][1].toString());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 按钮监听器

		for (int i = 0; i < menuIcons.size(); i++) {
			// onResume runs every time the activity returns to the foreground, so each return puts
			// a new listener object on every icon.
			menuIcons.get(i)
					.setOnClickListener(new NewMainClickListener(this));
		}

		// The instanceof check stops the cast from failing when the application object is of
		// another class.
		if (getApplication() instanceof GlobalVar) {
			GlobalVar globalState = (GlobalVar) getApplication();
			// The flag is cleared before the dialog is shown, so a later onResume shows the dialog
			// again only if the flag is set again.
			if (globalState.isLoggedIn() == true) {
				globalState.setLoggedIn(false);
				LoginDialog dialog = new LoginDialog(this,
						R.style.LoginDialog, NewMainActivity.class);
				dialog.show();
			}
		}

	}

}
