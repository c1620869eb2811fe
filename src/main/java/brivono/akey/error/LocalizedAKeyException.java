/*
 * Wraps an AKeyException and gives it a user-facing message. It keeps the wrapped error code and
 * maps it to a message through a switch over the AKeyException error constants. getMessage builds
 * the text anew on each call from the wrapped exception's code. Most texts are fixed Chinese
 * literals, and a few come from LocalizedStrings.
 */
package brivono.akey.error;

import brivono.akey.resource.LocalizedStrings;
import brivono.provider.sdk.io.AKeyException;

public class LocalizedAKeyException extends AKeyException {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the wrapped exception; getMessage reads its code, not the one passed to super.
	 */
	private AKeyException cause;

	public LocalizedAKeyException(AKeyException e) {

		// Passing the code on makes getErrorCode on the wrapper return the same value as on the
		// wrapped exception.
		super(e.getErrorCode());

		this.cause = e;
	}

	/**
	 * Unlisted codes fall back to the generic unknown-error text. The three "connect the key"
	 * codes share one string from LocalizedStrings, while the rest are fixed literals.
	 */
	private String messageForCode(int errorCode) {
		// The starting text ("unknown error") stays for any code without a case.
		String message = "未知错误";
		switch (errorCode) {
        // ERROR_SYSTEM_INTERNAL and ERROR_SYSTEM_FAILURE show the same advice: an internal phone
        // system error, so restart the phone and retry.
        case ERROR_SYSTEM_INTERNAL:
        	message = "手机系统内部错误，建议重起手机后重试";	
            break;
        case ERROR_SYSTEM_FAILURE:
        	message = "手机系统内部错误，建议重起手机后重试";	
            break;
        case ERROR_BLUETOOTH_ACTIVE:
        	message = "请关闭蓝牙设备连接后重试";	
            break;
        case ERROR_MUSIC_PLAYING:
        	message = "请关闭正在播放的音乐后重试";	
            break;
        case ERROR_CHANNEL_BUSY:
        	message = "通信正忙";	
            break;
        case ERROR_NO_DEVICE_INSERTED:
        	message = LocalizedStrings.getString("icbc_UkeyManage_please_connect_ukey");	
            break;
        case ERROR_OUT_OF_MEMORY:
        	message = "内存不足";	
            break;
        case ERROR_USER_CANCELLED:
        	message = "用户取消";	
            break;
        case ERROR_COMM_TIMEOUT:
        	message = LocalizedStrings.getString("icbc_UkeyManage_please_connect_ukey");	
            break;
        case ERROR_NO_DATA:
        	message = "没有数据";	
            break;
        case ERROR_CHECKSUM:
        	message = "校验位错误";	
            break;
        case ERROR_INSUFFICIENT_DATA:
        	message = "数据错误（数据不足）";	
            break;
        case ERROR_BAD_DEVICE_SERIAL:
        	message = "不正确的设备序号";	
            break;
        case ERROR_BAD_HOST_SERIAL:
        	message = "不正确的主机序号";	
            break;
        case ERROR_DEVICE_NOT_FOUND:
        	message = LocalizedStrings.getString("icbc_UkeyManage_please_connect_ukey");	
            break;
        case ERROR_DEVICE_MISMATCH:
        	message = "不匹配设备（外壳号不同）";	
            break;
        case ERROR_NO_CERTIFICATE:
        	// Tells the user the certificate is not downloaded and where in online banking to
        	// download it.
        	message = "证书未下载。请登录我行个人网上银行，在“安全中心-通用U盾管理-通用U盾证书下载”栏目下载您的证书。";	
            break;
        case ERROR_CERTIFICATE_MISMATCH:
        	message = "不匹配证书（CN不同）";	
            break;
        case ERROR_INVALID_PARAMETER:
        	message = "无效参数";	
            break;
        case ERROR_INVALID_KEY:
        	message = "无效密钥";	
            break;
        case ERROR_INVALID_CUSTOMER_ID:
        	message = "无效客户ID号";	
            break;
        case ERROR_INVALID_DATA:
        	message = "无效数据(应用)";	
            break;
        case ERROR_STORAGE_CORRUPTED:
        	message = "存储数据被破坏";	
            break;
        case ERROR_DIRTY_DATA:
        	message = "脏数据（需要重新加载）";	
            break;
        case ERROR_COMM_INTERRUPTED:
        	message = "通信中断";	
            break;
        case ERROR_SIGN_FAILED:
        	message = "签名失败";	
            break;
        case ERROR_SW:
        	message = "执行指令的SW错误";	
            break;
        case ERROR_WRONG_PIN:
        	message = "密钥错误: msg=&0F=剩余密码尝试次数";	
            break;
        case ERROR_PUBLIC_KEY_DECRYPT:
        	message = "对公钥加密结果解码失败（公钥不对）";	
            break;
        case ERROR_CONDITIONS_NOT_SATISFIED:
        	message = "条件不满足（默认密码）";	
            break;
        case ERROR_PIN_LOCKED:
        	// Says the key password is frozen after more than six wrong tries and must be reset at
        	// the bank.
        	message = "您的通用U盾密码已输入超过六次，现已冻结，请到银行重置后使用。";	
            break;
        case ERROR_USER_INTERACTION_REQUIRED:
        	// Matches the interaction case that SignTask retries. It tells the user to press the
        	// cancel (C) key on the device and start the transaction again.
        	message = "由于您上次非正常退出通用U盾，请您点击通用U盾上的取消按钮（C键）后重新交易。";	
            break;
        // Shows the same "user cancelled" text as ERROR_USER_CANCELLED, so the two codes look
        // alike to the user.
        case ERROR_DEVICE_USER_CANCELLED:
        	message = "用户取消";	
            break;
        case ERROR_KEY_PRESS_TIMEOUT:
        	message = "操作超时";	
            break;
        case ERROR_SW_CARD:
        	message = "执行指令的SW错误（卡片）";	
            break;
        case ERROR_WRONG_PIN_MASK:
        	message = "密码错误掩码";	
            break;

			default:
				break;
		}
		return message;
	}

	/**
	 * Replaces the superclass message, so callers get the mapped text for the wrapped code.
	 */
	@Override
	public String getMessage() {
		return messageForCode(cause.getErrorCode());
	}

}
