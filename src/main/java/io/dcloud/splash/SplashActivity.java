/*
 * Shows a full-screen splash view built from a bitmap and registers itself under the key "splash"
 * so ActivityRegistry can close it. The live instance is also kept statically so showSplashWaiting
 * can reach its view from anywhere. onCreate sets that instance before building the view, and
 * onDestroy clears it and recycles the bitmap.
 */
package io.dcloud.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import io.dcloud.DHInterface.SplashView;
import io.dcloud.adapter.io.DHFile;
import io.dcloud.adapter.util.AndroidResources;
import io.dcloud.util.PdrUtil;

import java.io.IOException;

public class SplashActivity extends Activity {
    static SplashActivity currentInstance = null;
    Bitmap splashBitmap =null;
    SplashView splashView=null;
    public static void showSplashWaiting(){
    	// Does nothing when no splash is alive, because onDestroy resets currentInstance to null.
    	if(currentInstance != null){
    		currentInstance.splashView.showWaiting();
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentInstance = this;
        ActivityRegistry.register("splash", this);
        Intent intent = getIntent();
        try {
          String appid=null;
          String splashfile=null; 
          if(intent!=null){
        	  appid=intent.getStringExtra("appid");
          }
		  if (!PdrUtil.isEmpty(splashfile)) {
		    	if(DHFile.isExist(splashfile)){
		    		splashBitmap = BitmapFactory.decodeFile(splashfile);
		    	}
		  }

            // Falls back to the drawable resource named "splash" whenever no bitmap was decoded
            // from a file.
            if (splashBitmap == null) {
            	splashBitmap = BitmapFactory.decodeResource(AndroidResources.mResources, AndroidResources.getIdentifier("splash", "drawable"));
            }
            
		} catch (IOException e) {
			e.printStackTrace();
		}
    	// Built outside the try, so the view is still created if decoding failed and the bitmap
    	// stays null.
    	splashView = new SplashView(this, splashBitmap);
        setContentView(splashView);
    }

    @Override
    protected void onDestroy() {
        currentInstance = null;
        if (splashBitmap != null) {
            try {
                splashBitmap.recycle();
                splashBitmap = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        super.onDestroy();
        System.out.println("SplashActivity onDestroy");
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Back closes every registered activity, not only the splash, and returns true so the key
        // goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("splash", "splash will finish all Activities");
            ActivityRegistry.finishAll();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Raises a shared flag each time the splash leaves the foreground.
        AndroidResources.splashBacking = true;
    }

}
