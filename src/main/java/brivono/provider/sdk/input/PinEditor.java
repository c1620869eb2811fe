/*
 * Makes an EditText into a masked PIN entry. It attaches the masking watcher, the key blocker and
 * the touch listener, and keeps one byte array per typed character in buffer. getPin joins those
 * arrays in order. An optional PinProcessor copies each character as it is typed and receives the
 * joined PIN. Without a processor, every slot is null and getPin returns an empty array. clear
 * zeroes the stored bytes and hides the keyboard.
 */
package brivono.provider.sdk.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Arrays;

import brivono.provider.sdk.SdkConfig;

public class PinEditor {

	public PinEditor(EditText editText) {
		this.editText = editText;
		editText.addTextChangedListener(new MaskingTextWatcher(this, editText));
		editText.setOnKeyListener(new KeyBlocker(this));
		editText.setOnTouchListener(new TouchFocusListener(this, editText));
	}

	private EditText editText;
	/**
	 * At most 100 slots, one per character, filled by MaskingTextWatcher; length counts the slots
	 * in use.
	 */
	byte[][] buffer = new byte[100][];
	int length = 0;
	/**
	 * Toggled by the watcher so it can skip the change caused by its own setText.
	 */
	boolean updating;

	// 由 MaskingTextWatcher 调用，将输入的字符交给转换器处理
	byte[] encrypt(byte... bs) {
		if (encryptor != null) {
			return encryptor.copyBytes(bs);
		} else {
			return null;
		}
	}

	/**
	 * 将给定字节逐个追加到输入框中。
	 */
	private void echoMasked(byte[] data) {
		// Each append fires the watcher, which masks the field and stores the byte; length is then
		// set to the number of bytes appended.
		for (int i = 0; i < data.length && i < buffer.length; i++) {
			editText.append(new String(new byte[] { data[i] }));
			length = i + 1;
		}
	}

	private PinProcessor encryptor;

	/**
	 * 设置当前pin密文/明文转换器，在获取pin字段值的时候会进行自动转换。
	 */
	public void setEncryptor(PinProcessor encryptor) {
		this.encryptor = encryptor;
	}

	/**
	 * 获取当前输入的Pin
	 * 
	 * @return Pin码
	 */
	public byte[] getPin() throws Exception {
		// Scratch space of four bytes per slot; the result is cut down to the i bytes actually
		// copied.
		byte[] psw = new byte[length * 4];
		int i = 0;
		for (int j = 0; j < length && j < buffer.length; j++) {
			// Stops at the first empty slot, so no slot after it is read.
			if (buffer[j] == null) {
				break;
			}

			for (int k = 0; k < buffer[j].length; k++) {
				psw[i] = buffer[j][k];
				i++;
			}
		}
		byte[] ret = new byte[i];
		System.arraycopy(psw, 0, ret, 0, i);
		// Zeroes the scratch copy, so only ret holds the PIN bytes.
		Arrays.fill(psw, (byte) 0);
		if (encryptor != null) {
			// The processor gets the field and the final bytes before they are returned.
			encryptor.process(editText, ret);
		}
		return ret;
	}

	public void clear() {
		// Zeroes each stored array in place; the arrays stay in their slots.
		for (byte[] bs : buffer) {
			if (bs != null) {
				for (int j = 0; j < bs.length; j++) {
					bs[j] = 0;
				}
			}
		}
		// setText fires the watcher, so length is reset only after it.
		editText.setText("");
		length = 0;
		Context context = editText.getContext().getApplicationContext();
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard is toggled only when an input method is active.
		if (imm.isActive()) {
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	/**
	 * 清空输入后，将SDK提供的字符串填入输入框。
	 */
	public void fillFromSdk() {
		// Wipes the field first, then echoes the SDK version string byte by byte, if one is set.
		clear();
		if (SdkConfig.getVersion() != null) {
			byte[] keyInfo = SdkConfig.getVersion().getBytes();
			echoMasked(keyInfo);
		}
	}
}
