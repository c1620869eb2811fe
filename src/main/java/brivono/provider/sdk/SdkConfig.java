/*
 * Static SDK flags read by other classes; WriteTask consults isDebugMode to choose its bindReader
 * argument. The initializer leaves test and debug mode false, and getVersion returns null unless
 * version is assigned.
 */
package brivono.provider.sdk;

public class SdkConfig {
    private static boolean testMode = false;
    private static boolean debugMode = false;

    private static String version;
    private static boolean tracing;
    private static boolean logEnabled;

    static {
        debugMode = false;
        logEnabled = true;
        tracing = true;
    }
    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static String getVersion() {
        return version;
    }
}
