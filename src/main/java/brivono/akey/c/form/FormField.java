/*
 * Holds one form entry read from XML: name, value, the raw DisplayOnScreen text and a dimmed flag,
 * set through setters and read back when rows are drawn.
 */
package brivono.akey.c.form;

public class FormField {

	String name;

	String value;

	String displayOnScreen;

	boolean dimmed;

	final FormXmlHandler owner;

	public FormField(FormXmlHandler owner) {

		this.owner = owner;

	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setDimmed(boolean dimmed) {
		this.dimmed = dimmed;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}



	public final void setDisplayOnScreen(String displayOnScreen) {
		this.displayOnScreen = displayOnScreen;
	}

	public final boolean isDisplayOnScreen() {

		boolean isDisplay = false;

		try {

			// Boolean.parseBoolean returns true only for "true" in any letter case, so null, empty
			// or any other text leaves the field hidden.
			isDisplay = Boolean.parseBoolean(displayOnScreen);

		} catch (Exception e) {
		}

		return isDisplay;
	}

	public final boolean isDimmed() {
		return dimmed;
	}


}
