package com.rennolio.itaxer.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.StubServer;
import com.neusoft.tax.fragment.shuiqifuwu.UrlConfig;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.util.PrefsHelper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ContentHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

/** Test set-up shared by the chat tests: the stand-in server, the chat domain and a chat login. */
public final class ChatTestSupport
{
	private ChatTestSupport()
	{
	}

	/**
	 * Starts the stand-in and points the chat domain at it as the app's screens do (UrlConfig from the server
	 * setting, then setDomain); returns the domain.
	 */
	public static String start(Application app) throws Exception
	{
		StubServer.start(app);
		// init has to run first, because itaxUrl is only set from the server setting.
		UrlConfig.init(app);
		((EtaxApplication) app).setDomain(UrlConfig.itaxUrl);
		return UrlConfig.itaxUrl;
	}

	/**
	 * The chat login's session for a taxpayer (the stand-in's login the 纳税服务 grid calls), kept where the app keeps
	 * it; returns the user id.
	 */
	public static String login(Context context, String account) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(UrlConfig.webUrl_by_login + account)
				.openConnection();
		InputStream in = connection.getInputStream();
		// The "\\A" delimiter reads the whole body as a single token; an empty body throws
		// NoSuchElementException.
		JSONObject reply = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		in.close();
		PrefsHelper prefs = PrefsHelper.getInstance(context);
		prefs.putString("userToken", reply.getString("access_token"));
		prefs.putString("userServerId", reply.getString("user_id"));
		prefs.putString("city_id", "2");
		return reply.getString("user_id");
	}

	/** The text of the latest toast, also of the toasts with an icon (a view of their own). */
	/** Starts hold-to-talk on the chat screen, then the system takes the touch away (ACTION_CANCEL). */
	public static void cancelTalk(Activity chat)
	{
		chat.findViewById(R.id.voice_send_btn).performClick();
		View talk = chat.findViewById(R.id.voice_input);
		long now = SystemClock.uptimeMillis();
		talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Same place, 500 ms later. CANCEL rather than UP is how the system ends a touch it takes
		// away.
		talk.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_CANCEL, 10, 10, 0));
	}

	public static String lastToast()
	{
		// null when no toast has been shown yet.
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null)
		{
			return null;
		}
		// A toast with its own view gives no text through the shadow, so the text is collected
		// from its views.
		if (toast.getView() == null)
		{
			return ShadowToast.getTextOfLatestToast();
		}
		return text(toast.getView());
	}

	/** All the texts in a view, joined by "|". */
	public static String text(View view)
	{
		if (view instanceof TextView)
		{
			return ((TextView) view).getText().toString();
		}
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				// Hidden children are skipped, and so are empty ones, so no "|" is ever doubled.
				if (group.getChildAt(i).getVisibility() == View.VISIBLE)
				{
					String child = text(group.getChildAt(i));
					if (!child.isEmpty())
					{
						// The separator goes only between parts, never before the first.
						sb.append(sb.length() > 0 ? "|" : "").append(child);
					}
				}
			}
		}
		return sb.toString();
	}

	/** The view showing the text, or null. */
	public static View viewWithText(View view, String text)
	{
		// Matches the whole text exactly and returns the first view found, searching depth-first.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
		{
			return view;
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** The window opened last (a popup menu), as the screen shows it. */
	public static View lastWindow()
	{
		List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
		// Throws when no window is open.
		return views.get(views.size() - 1);
	}

	public static void waitForToast(String text) throws Exception
	{
		StubServer.idleUntil(() -> text.equals(lastToast()));
	}

	private static boolean streams;

	/**
	 * The host's part: on a device URLConnection.getContent() gives the body as a stream for any type, where the
	 * JVM turns pictures into AWT image sources; this gives the JVM the device's behaviour.
	 */
	public static synchronized void deviceContentHandler()
	{
		// URLConnection.setContentHandlerFactory may be set only once per JVM and throws an Error
		// on a second call; this flag and the synchronized guard ensure a single call.
		if (!streams)
		{
			streams = true;
			URLConnection.setContentHandlerFactory(type -> new ContentHandler()
			{
				@Override
				public Object getContent(URLConnection connection) throws IOException
				{
					// Gives the raw body stream for every content type.
					return connection.getInputStream();
				}
			});
		}
	}

	/**
	 * The host's part: a device's media store, which takes in the camera's output file before the camera app gets it
	 * (the framework asks it to scan the file and hands the camera its content uri).
	 */
	public static void deviceMediaStore()
	{
		// Registered under the media store authority, so the framework's call goes to
		// MediaScanner.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
	}

	public static class MediaScanner extends ContentProvider
	{
		private int count;

		@Override
		public Bundle call(String method, String arg, Bundle extras)
		{
			Bundle out = new Bundle();
			// Each call gives a new content uri, numbered 1, 2 and so on.
			out.putParcelable(Intent.EXTRA_STREAM,
					Uri.parse("content://media/external/images/media/" + (++count)));
			return out;
		}

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
		{
			// Only call() is used; the other methods return empty values.
			return null;
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args)
		{
			return 0;
		}
	}

	/** A picture file of the given size, as a photo the album or camera gives. */
	public static File picture(String name, int width, int height) throws IOException
	{
		return picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), width, height);
	}

	public static File picture(File file, int width, int height) throws IOException
	{
		// A new TYPE_INT_RGB image is all black; only its size matters to the tests.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(image, "png", file);
		return file;
	}
}
