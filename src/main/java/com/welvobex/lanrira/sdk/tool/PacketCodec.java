/*
 * Encodes and decodes packet fields. Each field is a 4-byte big-endian length followed by its
 * bytes, padded so the next field starts on a 4-byte boundary. The write methods fill a
 * caller-supplied array in place and return the next offset. readString returns that offset inside
 * a DecodedString; readJson returns only the parsed object.
 */
package com.welvobex.lanrira.sdk.tool;

import android.util.Log;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 通讯包编解码处理
 */
public class PacketCodec {
	
	/**
	 * Big-endian: the bytes 00 00 01 02 at pos give 258.
	 */
	public int readInt(byte[] data, int pos) {
		int value = (data[pos + 3] & 0xff) | (data[pos + 2] & 0xff) << 8
				| (data[pos + 1] & 0xff) << 16 | (data[pos + 0] & 0xff) << 24;
		return value;
	}
	
	/**
	 * 写字符串数据
	 * @param data		目标数据
	 * @param offset	目标偏移
	 * @param strbuffer	源字符串
	 * @return
	 * 		返回次函数处理完操作后的偏移位置
	 */
	public int writeString(byte[] data, int offset, String strbuffer) {
  
		byte[] m_byContent=new byte[2048];
		try {
			m_byContent = strbuffer.getBytes("UTF-8");
		} catch (Exception e) {
			Log.d("setStringData", "setStringData ERROR："+e.toString());  
			e.printStackTrace();
		}
		// The prefix holds the unpadded byte count; only the advance of the offset is rounded.
		writeInt(m_byContent.length, data, offset);
		offset+=4;
		//判断字节序列长度是否为空
		if (m_byContent.length != 0) { 
			// An empty string writes only a zero prefix. A 5-byte string advances the offset by
			// (5/4+1)*4 = 8, and the three pad bytes in data are left as they were.
			System.arraycopy(m_byContent, 0, data, offset, m_byContent.length); // 拷贝实际的数据
			//判断数据长度是否为4的倍数，计算偏移位置(填充)
			if(m_byContent.length % 4 == 0) 
				offset += m_byContent.length;
			else
				offset += (m_byContent.length/4+1)*4;
		}
		return offset;
	}
	
	/**
	 * 写json数据
	 * @param data		目标数据
	 * @param offset	目标偏移
	 * @param jsonObject	json对象
	 * @return
	 * 		返回次函数处理完操作后的偏移位置
	 */
	public int writeJson(byte[] data, int offset, JSONObject jsonObject) {
		byte[] buffer=new byte[2048];
		try {
			buffer = jsonObject.toString().getBytes("UTF-8");
		} catch (Exception e) {
			Log.d("jsondebug", "update json ERROR："+e.toString());  
		}
		// Same layout as writeString: the prefix, then the bytes, with the advance rounded up to a
		// multiple of 4.
		writeInt(buffer.length, data, offset);
		offset += 4;
		System.arraycopy(buffer, 0, data, offset, buffer.length); // 拷贝实际的数据
		//判断数据长度是否为4的倍数，计算偏移位置(填充)
		if(buffer.length % 4 == 0) 
			offset += buffer.length;
		else
			offset += (buffer.length/4+1)*4;
		return offset;
	}
	
	/**
	 * Inverse of readInt: 258 is written as 00 00 01 02, most significant byte first. The caller
	 * must leave four bytes free at pos.
	 */
	public void writeInt(int value, byte[] data, int pos) {
		data[pos + 3] = (byte) (value & 0xff);
		data[pos + 2] = (byte) (value >> 8 & 0xff);
		data[pos + 1] = (byte) (value >> 16 & 0xff);
		data[pos + 0] = (byte) (value >> 24 & 0xff);
	}
	
	/**
	 * 读取通信包中的字符串
	 * @param data		目标数据
	 * @param offset	目标偏移
	 */
	public DecodedString readString(byte[] data, int offset) {
		DecodedString ds = new DecodedString();
		try {
			int length = readInt(data, offset);
			offset += 4;
			// A negative or overrunning length returns the DecodedString with null text and a next
			// offset of 0, so callers can spot the failure.
			if (length < 0 || length > data.length - offset) {
				return ds;
			}
			byte[] textdata = new byte[length];
			System.arraycopy(data, offset, textdata, 0, length);
			ds.setText(new String(textdata));
			
			//判断数据长度是否为4的倍数，计算偏移位置
			if(length % 4 == 0)
				offset += length;
			else
				offset += (length/4+1)*4;
			ds.setNextOffset(offset);
		} catch (Exception e) {}
		return ds;
	}
	
	/**
	 * 读取通信包中的json类型数据
	 * @param data		目标数据
	 * @param offset	目标偏移
	 * @return
	 * 		取出的json数据
	 */
	public JSONObject readJson(byte[] data, int offset) {
		JSONObject json = null;
		try {
			int len =readInt(data, offset);
			offset += 4;
			Log.d("jsondebug", "json long : " + len);
			// A bad length or a parse failure returns null. So does a top-level value that is not
			// an object, because the cast below throws.
			if (len < 0 || len > data.length - offset) {
				Log.e("jsondebug", "getJsonData error: invalid length " + len);
				return null;
			}
			byte[] jsonBytes = new byte[len];
			System.arraycopy(data, offset, jsonBytes, 0, len);
			String str= new String(jsonBytes, "UTF-8");
			Log.d("jsondebug", "<<<<< download json >>>>>>\n" + str);
			json = (JSONObject)new JSONTokener(str).nextValue();
		} catch (Exception e) {
            Log.e("jsondebug", "getJsonData error:" + e.toString());
			e.printStackTrace();
		}
		return json;
	}
	
}
