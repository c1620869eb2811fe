/*
 * Button whose background switches between two drawables: one while it is pressed and enabled, the
 * other in every other state.
 */
package brivono.akey.ui.custom.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;

public class StateButton extends Button {

	public StateButton(Context context) {
		super(context);
	}

	public void setStateBackgrounds(Drawable pressedDrawable,
			Drawable focusedDrawable) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(View.PRESSED_ENABLED_STATE_SET, pressedDrawable);
		// StateListDrawable uses the first entry that matches, and the empty state set matches
		// every state, so this entry must stay after the pressed one.
		drawable.addState(View.EMPTY_STATE_SET, focusedDrawable);
		setBackgroundDrawable(drawable);
	}

}
