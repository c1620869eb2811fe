// Stand-in for the DCloud 5+ runtime (io.dcloud.util.BaseInfo): the runtime's run flags.
package io.dcloud.util;

public final class BaseInfo {

	/** Debug run: the runtime shows its debug overlay. */
	public static boolean ISDEBUG = false;
	/** The pages run full screen (no status bar). */
	public static boolean sFullScreen = false;

	private BaseInfo() {
	}
}
