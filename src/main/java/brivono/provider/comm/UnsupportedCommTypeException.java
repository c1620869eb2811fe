/*
 * Checked exception for an unsupported communication type; its message is always the same fixed
 * text.
 */
package brivono.provider.comm;

/**
 * 不支持的通讯类型
 * 
 */
public class UnsupportedCommTypeException extends Exception{
	private static final long VERSION_ID = -2599315087710568173L;

	@Override
	public String getMessage() {
		return "不支持的通讯类型";
	}
}
