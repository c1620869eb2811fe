package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's listener of a platform action's outcome (the SDK calls it; nothing here does).
 */
public interface PlatformActionListener {
}
