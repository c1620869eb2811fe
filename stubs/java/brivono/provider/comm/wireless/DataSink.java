// Stand-in for the U-key vendor's audio transport (missing vendor class): collects recorded audio of one session.
package brivono.provider.comm.wireless;

import java.io.ByteArrayOutputStream;

public class DataSink {

	final int sampleRate;
	final ByteArrayOutputStream data = new ByteArrayOutputStream();

	public DataSink(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	void write(byte[] frame, int size) {
		if (size > 0) {
			data.write(frame, 0, size);
		}
	}
}
