package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's share platform (SinaWeibo, TencentWeibo, ...): a platform is known by its name.
 */
public abstract class Platform {

	public abstract String getName();

	/** The text, picture and link one share sends. */
	public static class ShareParams {
	}
}
