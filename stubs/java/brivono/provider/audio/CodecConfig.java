// Stand-in for the U-key vendor's audio transport (missing vendor class): the audio modem's settings.
package brivono.provider.audio;

/**
 * Settings of the audio modem: encoder/decoder flags, quality and sample rate (saved by
 * SettingsStore), the playback volume and the framing parameters handed to the native modem.
 */
public class CodecConfig {

	private int encodeFlag;
	private int quality;
	private int sampleRate = 8000;
	private int decodeFlag;
	private int volume = 15;
	private final int[] params = new int[8];

	public CodecConfig() {
	}

	public int getEncodeFlag() { return encodeFlag; }
	public void setEncodeFlag(int encodeFlag) { this.encodeFlag = encodeFlag; }
	public int getQuality() { return quality; }
	public void setQuality(int quality) { this.quality = quality; }
	public int getSampleRate() { return sampleRate; }
	public void setSampleRate(int sampleRate) { this.sampleRate = sampleRate; }
	public int getDecodeFlag() { return decodeFlag; }
	public void setDecodeFlag(int decodeFlag) { this.decodeFlag = decodeFlag; }
	public int getVolume() { return volume; }
	public int getFlags() { return encodeFlag; }
	public int getExtraFlags() { return decodeFlag; }
	public int getParam1() { return params[0]; }
	public int getParam2() { return params[1]; }
	public int getParam3() { return params[2]; }
	public int getParam4() { return params[3]; }
	public int getParam5() { return params[4]; }
	public int getParam6() { return params[5]; }
	public int getParam7() { return params[6]; }
	public int getParam8() { return params[7]; }
}
