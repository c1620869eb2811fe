/*
 * Shows a form built by FormViewBuilder and holds a "reverse" flag saved in the "reverse_cfg"
 * preferences. onCreate reads the flag and sets SignTaskLauncher's command to 129 when it is true,
 * or 128 when it is false. A StateButton wired to ReverseToggleListener is added to the form only
 * when showReaders is true. The base layout and the OK/Cancel hooks are overridden with empty
 * bodies.
 */
package brivono.akey.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;

import brivono.akey.c.form.FormField;
import brivono.akey.c.form.FormViewBuilder;
import brivono.akey.c.sign.SignTaskLauncher;
import brivono.akey.ui.custom.widget.StateButton;

public class ReverseDialog extends BaseDialog {
	static String reverseKey;
	List<FormField> cardList;
	SharedPreferences prefs;
	boolean reverse;
	boolean showReaders;
	Context context3;

	protected ReverseDialog() {
		super(null, 0);

	}

	@Override
	protected void onCancel() {

	}

	@Override
	protected void onConfirm() {

	}

	@Override
	protected void buildLayout() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		SignTaskLauncher cardManager = SignTaskLauncher.getInstance2(context3);
		setButtonsVisible(false, false);
		StateButton reverseButton = new StateButton(context3);
		this.prefs = context3.getSharedPreferences("reverse_cfg",
				Context.MODE_PRIVATE);
		// With no stored value, reverse keeps its current field value (false unless set elsewhere)
		// and is not reset.
		if (this.prefs.contains("reverse")) {
			this.reverse = this.prefs.getBoolean("reverse", false);
		}
		if (this.reverse)
			cardManager.setCommand(129);
		else {
			cardManager.setCommand(128);
		}
		reverseButton.setOnClickListener(new ReverseToggleListener(this,
				cardManager));
		// The content view comes entirely from FormViewBuilder, because buildLayout is empty here.
		// When showReaders is false, the toggle button is built but never shown.
		setContentView(this.showReaders ? FormViewBuilder.buildView(context3,
				reverseKey, this.cardList, reverseButton) : FormViewBuilder
				.buildView(context3, reverseKey, this.cardList, null));
	}
}
