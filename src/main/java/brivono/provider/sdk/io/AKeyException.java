/*
 * Device SDK error that carries either an integer code or free text. Both constructors fill a
 * static table from code to display text. getMessage prefers an explicit message, then the table
 * entry, then an unknown-error text with the code in hex. The int constructor turns
 * ERROR_COMM_CANCELLED into ERROR_USER_CANCELLED. The String constructor parses numeric text as a
 * code and keeps any other text as the message.
 */
package brivono.provider.sdk.io;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class AKeyException extends Exception {

	public static final int ERROR_BAD_HOST_SERIAL = -535818231; // 不正确的主机序号

	public static final int ERROR_DEVICE_NOT_FOUND = -535814143; // 没有找到设备

	public static final int ERROR_DEVICE_MISMATCH = -535814142; // 不匹配设备

	public static final int ERROR_NO_CERTIFICATE = -535814141; // 没有证书

	public static final int ERROR_CERTIFICATE_MISMATCH = -535814140; // 不匹配证书

	public static final int ERROR_INVALID_PARAMETER = -535814139; // 无效参数

	public static final int ERROR_INVALID_KEY = -535814138; // 无效密钥

	public static final int ERROR_INVALID_CUSTOMER_ID = -535814137; // 无效客户ID号

	public static final int ERROR_INVALID_DATA = -535814136; // 无效数据(应用)

	public static final int ERROR_STORAGE_CORRUPTED = -535814135; // 存储数据被破坏

	public static final int ERROR_DIRTY_DATA = -535810047; // 脏数据

	public static final int ERROR_SW = -522190848; // 执行指令的SW错误

	public static final int ERROR_SW_CARD = -522125312; // 执行指令的SW错误（卡片）

	public static final int ERROR_USER_CONFIRMED = -522153974; // 用户确认

	public static final int ERROR_DEVICE_USER_CANCELLED = -522153972; // 用户取消

	public static final int ERROR_KEY_PRESS_TIMEOUT = -522153969; // 等待按键超时

	public static final int ERROR_USER_INTERACTION_REQUIRED = -522153983; // 需要用户交互

	public static final int ERROR_WRONG_PIN = -522165312; // 密钥错误

	public static final int ERROR_WRONG_PIN_MASK = -16; // 密码错误掩码

	public static final int ERROR_PIN_LOCKED = -522163837; // 密码锁定

	public static final int ERROR_CONDITIONS_NOT_SATISFIED = -522163838; // 条件不满足（默认密码）

	public static final int ERROR_PUBLIC_KEY_DECRYPT = -522163930; // 对公钥加密结果解码失败

	public static final int ERROR_COMM_INTERRUPTED = -534769663; // 通信中断

	public static final int ERROR_SIGN_FAILED = -534769662; // 签名失败

	/**
	 * Fixed, so serialized instances stay compatible while it is unchanged.
	 */
	private static final long serialVersionUID = 1552947017865285390L;

	public static final int ERROR_RECORD_PERMISSION = -1342177279; // 录音权限

	public static final int ERROR_NO_CHANNEL = -1610612733; // 无可用通信

	public static final int ERROR_SYSTEM_INTERNAL = -1610612735; // 手机系统内部错误

	public static final int ERROR_NO_DEVICE_INSERTED = -1610612729; // 没有检测到设备插入

	public static final int ERROR_PHONE_BUSY = -1610612727; // 电话正忙

	public static final int ERROR_CALL_INTERRUPTED = -1610612728; // 电话接入导致通信中断

	public static final int ERROR_RECORDER_INIT = -1610612726; // 录音设备初始化失败

	public static final int ERROR_SYSTEM_FAILURE = -1610612734; // 手机系统内部错误

	public static final int ERROR_BLUETOOTH_ACTIVE = -1610612732; // 请关闭蓝牙设备连接

	public static final int ERROR_MUSIC_PLAYING = -1610612731; // 请关闭正在播放的音乐

	public static final int ERROR_CHANNEL_BUSY = -1610612730; // 通信正忙

	public static final int ERROR_LOW_BATTERY = -1610612722; // 设备电量低

	public static final int ERROR_BATTERY_EMPTY = -1610612721; // 设备电量已耗尽

	/**
	 * Has no table entry, so getMessage for code 0 gives the unknown-error text with "0" in it.
	 */
	public static final int SUCCESS = 0;

	/**
	 * Has no table entry either, so its message is the hex fallback.
	 */
	public static final int ERROR_COMM_OTHER = -535756801;

	public static final int ERROR_OUT_OF_MEMORY = -535822335; // 内存不足

	public static final int ERROR_USER_CANCELLED = -535822334; // 用户取消

	public static final int ERROR_COMM_TIMEOUT = -535818239; // 通信超时

	/**
	 * The int constructor never keeps this code; it stores ERROR_USER_CANCELLED instead. The
	 * String constructor can still store it.
	 */
	public static final int ERROR_COMM_CANCELLED = -535818238; // 构造时转换为用户取消

	public static final int ERROR_NO_DATA = -535818237; // 没有数据

	public static final int ERROR_CHECKSUM = -535818236; // 校验位错误

	public static final int ERROR_INSUFFICIENT_DATA = -535818233; // 数据错误（数据不足）

	public static final int ERROR_BAD_DEVICE_SERIAL = -535818232; // 不正确的设备序号

	/**
	 * One table shared by all instances and refilled with the same pairs on every construction; it
	 * stays empty until the first exception is built. A HashMap is used instead of SparseArray,
	 * which is why the lint warning is suppressed.
	 */
	@SuppressLint("UseSparseArrays")
	protected static final HashMap<Integer, String> messages = new HashMap<Integer, String>();
	/**
	 * -1 unless set; it stays -1 when the String constructor gets non-numeric text.
	 */
	int errorCode = -1;
	/**
	 * Separate from Throwable's own message, which stays null because no text is passed to the
	 * super constructor.
	 */
	String message;

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Repeating these puts on each construction doesn't grow the table, since put with an existing
	 * key replaces its value.
	 */
	public AKeyException(int errorCode) {
		messages.put(ERROR_RECORD_PERMISSION, "请检查软件录音权限是否打开");
		messages.put(ERROR_NO_DEVICE_INSERTED, "没有检测到设备插入");
		messages.put(ERROR_PHONE_BUSY, "电话正忙，请在结束通话后重试");
		messages.put(ERROR_CALL_INTERRUPTED, "电话接入导致通信中断");
		messages.put(ERROR_RECORDER_INIT, "录音设备初始化失败，请检查是否有其它应用占用");
		messages.put(ERROR_SYSTEM_INTERNAL, "手机系统内部错误，建议重起手机后重试");
		// Two codes share this text, just as both user-cancel codes below share theirs.
		messages.put(ERROR_SYSTEM_FAILURE, "手机系统内部错误，建议重起手机后重试");
		messages.put(ERROR_BLUETOOTH_ACTIVE, "请关闭蓝牙设备连接后重试");
		messages.put(ERROR_MUSIC_PLAYING, "请关闭正在播放的音乐后重试");
		messages.put(ERROR_CHANNEL_BUSY, "通信正忙");
		// The texts from here on start with a space, so the messages do too.
		messages.put(ERROR_OUT_OF_MEMORY, " 内存不足");
		messages.put(ERROR_USER_CANCELLED, " 用户取消");
		messages.put(ERROR_COMM_TIMEOUT, " 通信超时");
		messages.put(ERROR_NO_DATA, " 没有数据");
		messages.put(ERROR_CHECKSUM, " 校验位错误");
		messages.put(ERROR_INSUFFICIENT_DATA, " 数据错误（数据不足）");
		messages.put(ERROR_BAD_DEVICE_SERIAL, " 不正确的设备序号");
		messages.put(ERROR_BAD_HOST_SERIAL, " 不正确的主机序号");
		messages.put(ERROR_DEVICE_NOT_FOUND, " 没有找到设备");
		messages.put(ERROR_DEVICE_MISMATCH, " 不匹配设备（外壳号不同）");
		messages.put(ERROR_NO_CERTIFICATE, " 没有证书");
		messages.put(ERROR_CERTIFICATE_MISMATCH, " 不匹配证书（CN不同）");
		messages.put(ERROR_INVALID_PARAMETER, " 无效参数");
		messages.put(ERROR_INVALID_KEY, " 无效密钥");
		messages.put(ERROR_INVALID_CUSTOMER_ID, " 无效客户ID号");
		messages.put(ERROR_INVALID_DATA, " 无效数据(应用)");
		messages.put(ERROR_STORAGE_CORRUPTED, " 存储数据被破坏");
		messages.put(ERROR_DIRTY_DATA, " 脏数据（需要重新加载）");
		messages.put(ERROR_SW, " 执行指令的SW错误");
		messages.put(ERROR_SW_CARD, " 执行指令的SW错误（卡片）");
		messages.put(ERROR_USER_CONFIRMED, " 用户确认");
		messages.put(ERROR_DEVICE_USER_CANCELLED, " 用户取消");
		messages.put(ERROR_KEY_PRESS_TIMEOUT, " 等待按键超时");
		messages.put(ERROR_USER_INTERACTION_REQUIRED, " 需要用户交互");
		// The text says the low four bits of a wrong-PIN status hold the remaining tries; this
		// class only stores that text.
		messages.put(ERROR_WRONG_PIN, " 密钥错误, &0F=剩余密码尝试次数");
		messages.put(ERROR_WRONG_PIN_MASK, " 密码错误掩码");
		messages.put(ERROR_PIN_LOCKED, " 密码锁定");
		messages.put(ERROR_CONDITIONS_NOT_SATISFIED, " 条件不满足（默认密码）");
		messages.put(ERROR_PUBLIC_KEY_DECRYPT, " 对公钥加密结果解码失败（公钥不对）");
		messages.put(ERROR_COMM_INTERRUPTED, " 通信中断");
		messages.put(ERROR_SIGN_FAILED, " 签名失败");
		messages.put(ERROR_LOW_BATTERY, " 设备电量低");
		messages.put(ERROR_BATTERY_EMPTY, " 设备电量已耗尽");
		messages.put(ERROR_NO_CHANNEL, "无可用通信");
		// The swap happens after the table fill. For example, new
		// AKeyException(ERROR_COMM_CANCELLED) reports ERROR_USER_CANCELLED and the user-cancel
		// text.
		this.errorCode = (errorCode == ERROR_COMM_CANCELLED ? ERROR_USER_CANCELLED : errorCode); // 转换为用户取消错误
	}

	/**
	 * Same table fill as the int constructor; both lists must be kept identical when a code is
	 * added.
	 */
	public AKeyException(String message) {
		messages.put(ERROR_RECORD_PERMISSION, "请检查软件录音权限是否打开");
		messages.put(ERROR_NO_DEVICE_INSERTED, "没有检测到设备插入");
		messages.put(ERROR_PHONE_BUSY, "电话正忙，请在结束通话后重试");
		messages.put(ERROR_CALL_INTERRUPTED, "电话接入导致通信中断");
		messages.put(ERROR_RECORDER_INIT, "录音设备初始化失败，请检查是否有其它应用占用");
		messages.put(ERROR_SYSTEM_INTERNAL, "手机系统内部错误，建议重起手机后重试");
		messages.put(ERROR_SYSTEM_FAILURE, "手机系统内部错误，建议重起手机后重试");
		messages.put(ERROR_BLUETOOTH_ACTIVE, "请关闭蓝牙设备连接后重试");
		messages.put(ERROR_MUSIC_PLAYING, "请关闭正在播放的音乐后重试");
		messages.put(ERROR_CHANNEL_BUSY, "通信正忙");
		messages.put(ERROR_OUT_OF_MEMORY, " 内存不足");
		messages.put(ERROR_USER_CANCELLED, " 用户取消");
		messages.put(ERROR_COMM_TIMEOUT, " 通信超时");
		messages.put(ERROR_NO_DATA, " 没有数据");
		messages.put(ERROR_CHECKSUM, " 校验位错误");
		messages.put(ERROR_INSUFFICIENT_DATA, " 数据错误（数据不足）");
		messages.put(ERROR_BAD_DEVICE_SERIAL, " 不正确的设备序号");
		messages.put(ERROR_BAD_HOST_SERIAL, " 不正确的主机序号");
		messages.put(ERROR_DEVICE_NOT_FOUND, " 没有找到设备");
		messages.put(ERROR_DEVICE_MISMATCH, " 不匹配设备（外壳号不同）");
		messages.put(ERROR_NO_CERTIFICATE, " 没有证书");
		messages.put(ERROR_CERTIFICATE_MISMATCH, " 不匹配证书（CN不同）");
		messages.put(ERROR_INVALID_PARAMETER, " 无效参数");
		messages.put(ERROR_INVALID_KEY, " 无效密钥");
		messages.put(ERROR_INVALID_CUSTOMER_ID, " 无效客户ID号");
		messages.put(ERROR_INVALID_DATA, " 无效数据(应用)");
		messages.put(ERROR_STORAGE_CORRUPTED, " 存储数据被破坏");
		messages.put(ERROR_DIRTY_DATA, " 脏数据（需要重新加载）");
		messages.put(ERROR_SW, " 执行指令的SW错误");
		messages.put(ERROR_SW_CARD, " 执行指令的SW错误（卡片）");
		messages.put(ERROR_USER_CONFIRMED, " 用户确认");
		messages.put(ERROR_DEVICE_USER_CANCELLED, " 用户取消");
		messages.put(ERROR_KEY_PRESS_TIMEOUT, " 等待按键超时");
		messages.put(ERROR_USER_INTERACTION_REQUIRED, " 需要用户交互");
		messages.put(ERROR_WRONG_PIN, " 密钥错误, &0F=剩余密码尝试次数");
		messages.put(ERROR_WRONG_PIN_MASK, " 密码错误掩码");
		messages.put(ERROR_PIN_LOCKED, " 密码锁定");
		messages.put(ERROR_CONDITIONS_NOT_SATISFIED, " 条件不满足（默认密码）");
		messages.put(ERROR_PUBLIC_KEY_DECRYPT, " 对公钥加密结果解码失败（公钥不对）");
		messages.put(ERROR_COMM_INTERRUPTED, " 通信中断");
		messages.put(ERROR_SIGN_FAILED, " 签名失败");
		messages.put(ERROR_LOW_BATTERY, " 设备电量低");
		messages.put(ERROR_BATTERY_EMPTY, " 设备电量已耗尽");
		messages.put(ERROR_NO_CHANNEL, "无可用通信");
		// Numeric text becomes the code and the message stays null, so "5" gives code 5. Parsed
		// codes skip the cancel swap: the text of ERROR_COMM_CANCELLED keeps that code.
		try {
			this.errorCode = Integer.parseInt(message);
		} catch (Exception e) {
			this.message = message;
		}
	}

	@Override
	public String getMessage() {
		// Lookup order: explicit message, then table text, then toHexString of the code, which
		// shows negatives in two's complement (-1 gives ffffffff).
		return (this.message != null) ? this.message
				: (messages.get(getErrorCode()) != null) ? messages
						.get(getErrorCode()) : String.format("未知错误(%s)",
						Integer.toHexString(getErrorCode()));
	}
}
