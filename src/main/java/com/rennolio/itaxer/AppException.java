/*
 * Describes application failures as one checked exception tagged with a numeric type, built
 * through static factories for network, HTTP and JSON errors. Each factory has a one-argument form
 * that wraps the underlying exception as the cause, and a three-argument form that records a
 * response code and the request text. Callers compare getType with the TYPE_ constants, then read
 * getCode and getRequest, which stay null unless the three-argument form was used.
 */
package com.rennolio.itaxer;

/**
 *         应用程序异常类，用于处理应用程序中的异常
 */
public class AppException extends Exception implements Thread.UncaughtExceptionHandler {

    /**
     * 异常类型 1--> 网络异常 2--> IO异常 3--> 套接字异常 4--> Http异常 5--> json解析异常
     */
    private int type;

    /**
     * 异常编码
     */
    private String code;

    /**
     * 请求
     */
    private String request;

    /**
     * Type codes returned by getType; the constructors are private and reached only through the
     * factories below, so this class produces only the NETWORK, HTTP and JSON codes.
     */
    public static final int TYPE_NETWORK = 0x01;
    public static final int TYPE_IO = 0x02;
    public static final int TYPE_SOCKET = 0x03;
    public static final int TYPE_HTTP = 0x04;
    public static final int TYPE_JSON = 0x05;

    private static final long serialVersionUID = 1L;

    private AppException(int type, Exception e) {
        super(e);
        this.type = type;
    }

    private AppException(int type, String code, String request, Exception e) {
        this.type = type;
        this.code = code;
        this.request = request;
    }

    public static AppException http(Exception e) {
        return new AppException(TYPE_HTTP, e);
    }

    public static AppException http(String code, String request, Exception e) {
        return new AppException(TYPE_HTTP, code, request, e);
    }

    public static AppException json(Exception e) {
        return new AppException(TYPE_JSON, e);
    }

    public static AppException json(String code, String request, Exception e) {
        return new AppException(TYPE_JSON, code, request, e);
    }

    public static AppException network(Exception e) {
        return new AppException(TYPE_NETWORK, e);
    }

    public static AppException network(String code, String request, Exception e) {
        return new AppException(TYPE_NETWORK, code, request, e);
    }

    public String getCode() {
        return code;
    }

    public String getRequest() {
        return request;
    }

    public int getType() {
        return type;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

    }
}
