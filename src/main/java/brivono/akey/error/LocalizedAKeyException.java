package brivono.akey.error;

import brivono.akey.resource.LocalizedStrings;
import brivono.provider.sdk.io.AKeyException;

/**
 * Wraps an AKeyException so that its error code maps to a user-facing message; the code is passed
 * to the superclass and the original exception is kept for lookup.
 */
public class LocalizedAKeyException extends AKeyException {

	private static final long serialVersionUID = 1L;

	private AKeyException cause;

	public LocalizedAKeyException(AKeyException e) {

		super(e.getErrorCode());

		this.cause = e;
	}

	/**
	 * Unlisted codes fall back to the generic unknown-error text. The three "connect the key"
	 * codes share one string from LocalizedStrings, while the rest are fixed literals. Hex
	 * literals above 0x7FFFFFFF are negative ints, and a switch still matches them by bit pattern.
	 */
	private String messageForCode(int errorCode) {
		String message = "未知错误";
		switch (errorCode) {
        case 0xA0000001:
        	message = "手机系统内部错误，建议重起手机后重试";	
            break;
        case 0xA0000002:
        	message = "手机系统内部错误，建议重起手机后重试";	
            break;
        case 0xA0000004:
        	message = "请关闭蓝牙设备连接后重试";	
            break;
        case 0xA0000005:
        	message = "请关闭正在播放的音乐后重试";	
            break;
        case 0xA0000006:
        	message = "通信正忙";	
            break;
        case 0xA0000007:
        	message = LocalizedStrings.getString("icbc_UkeyManage_please_connect_ukey");	
            break;
        case 0xE0100001:
        	message = "内存不足";	
            break;
        case 0xE0100002:
        	message = "用户取消";	
            break;
        case 0xE0101001:
        	message = LocalizedStrings.getString("icbc_UkeyManage_please_connect_ukey");	
            break;
        case 0xE0101003:
        	message = "没有数据";	
            break;
        case 0xE0101004:
        	message = "校验位错误";	
            break;
        case 0xE0101007:
        	message = "数据错误（数据不足）";	
            break;
        case 0xE0101008:
        	message = "不正确的设备序号";	
            break;
        case 0xE0101009:
        	message = "不正确的主机序号";	
            break;
        case 0xE0102001:
        	message = LocalizedStrings.getString("icbc_UkeyManage_please_connect_ukey");	
            break;
        case 0xE0102002:
        	message = "不匹配设备（外壳号不同）";	
            break;
        case 0xE0102003:
        	message = "证书未下载。请登录我行个人网上银行，在“安全中心-通用U盾管理-通用U盾证书下载”栏目下载您的证书。";	
            break;
        case 0xE0102004:
        	message = "不匹配证书（CN不同）";	
            break;
        case 0xE0102005:
        	message = "无效参数";	
            break;
        case 0xE0102006:
        	message = "无效密钥";	
            break;
        case 0xE0102007:
        	message = "无效客户ID号";	
            break;
        case 0xE0102008:
        	message = "无效数据(应用)";	
            break;
        case 0xE0102009:
        	message = "存储数据被破坏";	
            break;
        case 0xE0103001:
        	message = "脏数据（需要重新加载）";	
            break;
        case 0xE0201001:
        	message = "通信中断";	
            break;
        case 0xE0201002:
        	message = "签名失败";	
            break;
        case 0xE0E00000:
        	message = "执行指令的SW错误";	
            break;
        case 0xE0E063C0:
        	message = "密钥错误: msg=&0F=剩余密码尝试次数";	
            break;
        case 0xE0E06926:
        	message = "对公钥加密结果解码失败（公钥不对）";	
            break;
        case 0xE0E06982:
        	message = "条件不满足（默认密码）";	
            break;
        case 0xE0E06983:
        	message = "您的通用U盾密码已输入超过六次，现已冻结，请到银行重置后使用。";	
            break;
        case 0xE0E09001:
        	message = "由于您上次非正常退出通用U盾，请您点击通用U盾上的取消按钮（C键）后重新交易。";	
            break;
        case 0xE0E0900C:
        	message = "用户取消";	
            break;
        case 0xE0E0900F:
        	message = "操作超时";	
            break;
        case 0xE0E10000:
        	message = "执行指令的SW错误（卡片）";	
            break;
        case 0xFFFFFFF0:
        	message = "密码错误掩码";	
            break;

			default:
				break;
		}
		return message;
	}

	/**
	 * The message is derived from the wrapped exception's code each time, not from a stored
	 * string.
	 */
	@Override
	public String getMessage() {
		return messageForCode(cause.getErrorCode());
	}

}
