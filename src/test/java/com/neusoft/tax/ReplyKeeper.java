package com.neusoft.tax;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Keeps each HTTP reply handler alive until its reply is delivered. loopj 1.4.4 posts a reply to the main looper
 * through a Handler that holds the app's response handler only weakly; a device runs its looper at once, but the
 * tests' looper is paused until they idle it, and a garbage collection in between would drop the reply. Registered
 * for every test in robolectric.properties.
 */
@Implements(Handler.class)
public class ReplyKeeper
{
	/**
	 * Strong references to the response handlers. Static, so they live on past a test until
	 * StubServer.start calls clear() for the next one.
	 */
	private static final List<Object> KEPT = new ArrayList<Object>();

	@RealObject
	private Handler realHandler;

	@Implementation
	public boolean sendMessageAtTime(Message message, long uptimeMillis)
	{
		// Matched by class name; every other Handler goes straight to the real method.
		if (realHandler.getClass().getName().equals("com.loopj.android.http.AsyncHttpResponseHandler$ResponderHandler"))
		{
			try
			{
				Field responder = realHandler.getClass().getDeclaredField("mResponder");
				responder.setAccessible(true);
				synchronized (KEPT)
				{
					// mResponder holds a Reference, and its referent is what gets kept.
					// Synchronized because replies are sent from the HTTP threads.
					KEPT.add(((Reference<?>) responder.get(realHandler)).get());
				}
			}
			catch (ReflectiveOperationException e)
			{
				// A renamed field or type fails the test loudly instead of letting replies vanish.
				throw new IllegalStateException(e);
			}
		}
		// @Direct runs the framework's Handler code; calling realHandler.sendMessageAtTime here
		// would land back in this shadow.
		return reflector(HandlerReflector.class, realHandler).sendMessageAtTime(message, uptimeMillis);
	}

	/** Lets go of the handlers of earlier tests. */
	static void clear()
	{
		synchronized (KEPT)
		{
			KEPT.clear();
		}
	}

	@ForType(Handler.class)
	interface HandlerReflector
	{
		@Direct
		boolean sendMessageAtTime(Message message, long uptimeMillis);
	}
}
