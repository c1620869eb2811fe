package brivono.akey.c.form;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that adds one FormField per "field" element to the given list, dimming the fields
 * whose names occur in displayFilter.
 */
public class FormXmlHandler extends DefaultHandler {

	private List<FormField> fields;
	private FormField currentField;
	private String displayFilter;

	public FormXmlHandler(List<FormField> fields, String displayFilter) {
		this.fields = fields;
		this.displayFilter = displayFilter;
	}

	@Override
	public void startElement(//
			String uri /* Namespace URI */,//
			String localName /* Local name */,//
			String qName /* Qualified name */,//
			Attributes attributes //
	) {

		// localName is only filled when the parser is namespace-aware.
		if ("field".equals(localName)) {

			currentField = new FormField(this);
			currentField.setName(attributes.getValue("name"));
			currentField.setValue(attributes.getValue("value"));
			currentField.setDisplayOnScreen(attributes.getValue("DisplayOnScreen"));
			// A field whose name occurs as a substring of displayFilter is dimmed. A field with no
			// name attribute makes contains throw.
			if (displayFilter.contains(attributes.getValue("name")))
			{
				currentField.setDimmed(true);
			}
			fields.add(currentField);
		}
	}
}
