/*
 * Holds an integer code and varargs parameters; getParams returns the array as stored.
 */
package brivono.provider.sdk.io;

public final class CommandSpec {
	private int code;
	private int[] params;

	public CommandSpec(int code, int... params) {
		this.code = code;
		this.params = params;
	}

	public int[] getParams() {
		return params;
	}

	public int getCode() {
		return code;
	}
}
