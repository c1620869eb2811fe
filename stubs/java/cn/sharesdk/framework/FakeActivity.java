package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's FakeActivity (a page the SDK shows inside its own host activity; the SDK is outside code
 * that cannot be had): with no host activity there is nothing to close.
 */
public class FakeActivity {

	public void finish() {
	}
}
