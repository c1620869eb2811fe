/*
 * SAX handler that fills a map from string elements: each element's name attribute becomes the key
 * and its text the value. The target map is a static field set by each parse call. Parse errors
 * are swallowed, and the stream is closed in every case.
 */
package brivono.provider.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class XmlStringParser extends DefaultHandler {
	String currentName, currentValue;
	private String currentTag;
	static Map<String, String> target;

	public static void parse(Map<String, String> dest, InputStream stream) {
		target = dest;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			reader.setContentHandler(new XmlStringParser());
			reader.parse(new InputSource(stream));
		}
		catch (Exception ex) {
		}
		finally {
			try {
				stream.close();
			}
			catch (IOException ex) {
			}
		}
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
			String value = new String(ch, start, length);
			if (currentTag.equals("string")) {
				currentValue = value;
			}
		}
	}

	/**
	 * Fires on every closing tag and puts the current name and value pair into the map, then
	 * clears currentTag so text between elements is ignored.
	 */
	public void endElement(String uri, String localName, String qName) {
		target.put(currentName, currentValue);
		currentTag = null;
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ("string".equals(qName)) {
			// The name is saved at the opening tag because the value only arrives later, through
			// characters().
			currentName = attributes.getValue("name");
		}
		currentTag = qName;
	}
}
