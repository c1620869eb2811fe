/*
 * Parses a strings XML stream into a map that the caller supplies, then returns that same map.
 */
package brivono.akey.resource;

import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StringResourceParser {

	public static Map<String, String> parseStringResources(Map<String, String> strMap,
			InputStream localeStream) {
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder dBuilder;
		try {
			dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(localeStream);
			Element rootElement = doc.getDocumentElement();
			// getElementsByTagName finds string elements at any depth below the root, in document
			// order, so a repeated name keeps its last text.
			NodeList nodeList = rootElement.getElementsByTagName("string");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element element = (Element) nodeList.item(i);
				strMap.put(element.getAttribute("name"),
						element.getTextContent());
			}
			localeStream.close();
		} catch (Exception e) {
			// After a parse error the map keeps whatever entries were added before the failure,
			// and it is still returned.
			e.printStackTrace();
		}
		return strMap;
	}
}
