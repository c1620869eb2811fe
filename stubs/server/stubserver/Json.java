/*
 * Any run of the characters +-0123456789.eE is taken as a number here, so +5 is accepted, though
 * the JSON standard rejects a leading plus.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads and writes JSON text as Map, List, String, Number, Boolean and null. */
public final class Json
{
	private final String text;
	private int pos;

	private Json(String text)
	{
		this.text = text;
	}

	public static Object parse(String text)
	{
		Json json = new Json(text);
		Object value = json.value();
		json.space();
		if (json.pos != text.length())
		{
			throw new IllegalArgumentException("trailing text at " + json.pos);
		}
		return value;
	}

	private Object value()
	{
		space();
		char c = text.charAt(pos);
		if (c == '{')
		{
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			pos++;
			space();
			if (text.charAt(pos) == '}')
			{
				pos++;
				return map;
			}
			do
			{
				space();
				String key = string();
				space();
				expect(':');
				map.put(key, value());
				space();
			}
			while (text.charAt(pos++) == ',');
			check(text.charAt(pos - 1) == '}');
			return map;
		}
		if (c == '[')
		{
			List<Object> list = new ArrayList<Object>();
			pos++;
			space();
			if (text.charAt(pos) == ']')
			{
				pos++;
				return list;
			}
			do
			{
				list.add(value());
				space();
			}
			while (text.charAt(pos++) == ',');
			check(text.charAt(pos - 1) == ']');
			return list;
		}
		if (c == '"')
		{
			return string();
		}
		for (String word : new String[] { "true", "false", "null" })
		{
			if (text.startsWith(word, pos))
			{
				pos += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word);
			}
		}
		int start = pos;
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0)
		{
			pos++;
		}
		check(pos > start);
		String number = text.substring(start, pos);
		return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
	}

	private String string()
	{
		expect('"');
		StringBuilder out = new StringBuilder();
		for (char c; (c = text.charAt(pos++)) != '"';)
		{
			if (c == '\\')
			{
				c = text.charAt(pos++);
				switch (c)
				{
					case 'n': out.append('\n'); break;
					case 'r': out.append('\r'); break;
					case 't': out.append('\t'); break;
					case 'b': out.append('\b'); break;
					case 'f': out.append('\f'); break;
					case 'u': out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
					// The JSON standard allows only the escapes above plus \", \\ and \/, but here
					// any other escaped character is kept as it stands, so \q gives q.
					default: out.append(c);
				}
			}
			else
			{
				out.append(c);
			}
		}
		return out.toString();
	}

	private void space()
	{
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
		{
			pos++;
		}
	}

	private void expect(char c)
	{
		check(text.charAt(pos++) == c);
	}

	private void check(boolean ok)
	{
		if (!ok)
		{
			throw new IllegalArgumentException("bad JSON at " + pos);
		}
	}

	public static String write(Object value)
	{
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out)
	{
		if (value instanceof Map)
		{
			out.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
			{
				out.append(first ? "" : ",");
				first = false;
				write(String.valueOf(entry.getKey()), out);
				out.append(':');
				write(entry.getValue(), out);
			}
			out.append('}');
		}
		else if (value instanceof List)
		{
			out.append('[');
			boolean first = true;
			for (Object item : (List<?>) value)
			{
				out.append(first ? "" : ",");
				first = false;
				write(item, out);
			}
			out.append(']');
		}
		else if (value instanceof String)
		{
			out.append('"');
			for (char c : ((String) value).toCharArray())
			{
				if (c == '"' || c == '\\')
				{
					out.append('\\').append(c);
				}
				else if (c < 0x20)
				{
					out.append(String.format("\\u%04x", (int) c));
				}
				else
				{
					out.append(c);
				}
			}
			out.append('"');
		}
		else
		{
			out.append(value);
		}
	}
}
