/*
 * Shows one AppInfo as an icon plus a name. The constructor inflates app_item into this
 * RelativeLayout and looks up the two child views. setAppInfo then stores the entry and copies its
 * resource id and label into those views. The two-argument constructor chains to the one-argument
 * one, so the views exist before setAppInfo runs. The private helpers draw a drawable into a
 * square bitmap and mask it to a rounded rectangle.
 */
package com.neusoft.tax.fragment.shuiqifuwu.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.fragment.shuiqifuwu.model.AppInfo;

/**
 * 显示图标和名称的程序项
 * 
 */
public class AppItem extends RelativeLayout {

	private Context mContext;

	private AppInfo mAppInfo;

	private PackageManager mPackageManager;

	private ImageView mAppIcon;
	private TextView mAppName;

	public AppItem(Context context) {
		super(context);
		this.mContext=context;
		mPackageManager = context.getPackageManager();
		this.mContext = context;
		this.mPackageManager = context.getPackageManager();

		// Passing this as the root attaches the layout's children directly to this view, which is
		// why findViewById on this finds icon and app_name right after.
		LayoutInflater.from(context).inflate(R.layout.app_item, this);
		
		this.mAppIcon = (ImageView) findViewById(R.id.icon);
		this.mAppName = (TextView) findViewById(R.id.app_name);
		
	}
	
	public AppItem(Context context, AppInfo appInfo) {
		this(context);
		setAppInfo(appInfo);
	}

	/**
	 * 根据资源id生成圆角的Drawable对象
	 */
	private Drawable getRoundCornerDrawable(Context context, int resId, float radius) {
		Drawable drawable = this.mContext.getResources().getDrawable(resId);
		return this.getRoundCornerDrawable(context, drawable, radius);
	}

	/**
	 * 生成圆角的Drawable对象
	 * 
	 * @param context
	 * @param drawable
	 * @param radius
	 * @return
	 */
	private Drawable getRoundCornerDrawable(Context context, Drawable drawable, float radius) {
		int dimension = context.getResources().getDimensionPixelSize(60);
		Bitmap.Config cf = null;
		// getOpacity returns -1 (PixelFormat.OPAQUE) for an opaque drawable, which can use RGB_565
		// with no alpha. Anything that may be translucent keeps its alpha in ARGB_8888.
		if (drawable.getOpacity() != -1) {
			cf = Bitmap.Config.ARGB_8888;
		} else {
			cf = Bitmap.Config.RGB_565;
		}
		Bitmap bitmap = Bitmap.createBitmap(dimension, dimension, cf);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, dimension, dimension);
		drawable.draw(canvas);
		// 设置绘制圆角矩形的各个参数
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap roundCornerBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas roundCornerCanvas = new Canvas(roundCornerBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, w, h);
		RectF rectF = new RectF(rect);
		paint.setColor(0xff424242);
		paint.setAntiAlias(true);
		// Clears the new bitmap to fully transparent, so pixels outside the rounded shape stay
		// see-through.
		roundCornerCanvas.drawARGB(0, 0, 0, 0);
		roundCornerCanvas.drawRoundRect(rectF, radius, radius, paint);
		// With SRC_IN, the next drawBitmap keeps source pixels only where the grey rounded
		// rectangle was painted. Each corner beyond radius stays transparent, and the grey itself
		// is replaced by the image.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		roundCornerCanvas.drawBitmap(bitmap, rect, rect, paint);
		bitmap = roundCornerBitmap;
		return new BitmapDrawable(bitmap);
	}

	/**
	 * show dereferences mAppInfo right away, so a null argument throws a NullPointerException. A
	 * non-null entry refreshes both views at once.
	 */
	public void setAppInfo(AppInfo appInfo) {
		this.mAppInfo = appInfo;
		show();
	}

	private void show() {
		mAppIcon.setImageResource(mAppInfo.getResourceId());
		mAppName.setText(mAppInfo.getLabel());
	}
	
}
