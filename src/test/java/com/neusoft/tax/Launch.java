package com.neusoft.tax;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app from its launcher against the stand-in server, as a device would: run with
 * {@code mvn -q test -Dtest=Launch}. It does the host's part only: it gives the installed package a signing
 * certificate (self-made), points the server-address setting at the stand-in, launches WelcomeActivity, lets the
 * main looper run, then prints the texts on screen and saves a screenshot (launch.png in the build folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch
{
	@Test
	public void launch() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// The certificate is in place before anything starts, as on an installed package.
		DeviceSignature.install(app);
		System.out.println("stand-in server: " + StubServer.start(app));

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().visible().get();
		// The server answers on other threads, so this waits up to 15 s of wall-clock time and
		// stops early once any dialog appears. The sleep gives those threads time between looper
		// runs.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end && ShadowDialog.getLatestDialog() == null)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		// One more second of looper time lets what the dialog posted settle before the screen is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("screen: " + activity.getClass().getSimpleName());
		printTexts(activity.getWindow().getDecorView());
		if (dialog != null && dialog.isShowing())
		{
			System.out.println("dialog:");
			printTexts(dialog.getWindow().getDecorView());
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

		View screen = activity.getWindow().getDecorView();
		// The decor view has its size only after visible().
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		if (dialog != null && dialog.isShowing())
		{
			View window = dialog.getWindow().getDecorView();
			// A dim of alpha 120 out of 255 goes over the screen, then the dialog is drawn centred
			// on it. For example, a 320-wide screen and a 280-wide dialog give a 20 px left
			// offset.
			canvas.drawColor(Color.argb(120, 0, 0, 0));
			canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		// beside test-classes, in the build folder
		File png = new File(new File(Launch.class.getResource("/robolectric.properties").toURI()).getParentFile()
				.getParentFile(), "launch.png");
		try (FileOutputStream out = new FileOutputStream(png))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	static void printTexts(View view)
	{
		// Only texts that are shown and not empty are printed.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
		{
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
