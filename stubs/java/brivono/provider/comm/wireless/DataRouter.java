// Stand-in for the U-key vendor's audio transport (missing vendor class): hands recorded frames to the session's sinks.
package brivono.provider.comm.wireless;

import java.util.ArrayList;
import java.util.List;

public class DataRouter {

	private static DataRouter instance;
	private static int sessions;

	private final List<DataSink> sinks = new ArrayList<DataSink>();
	private String id;

	public static synchronized DataRouter getInstance() {
		if (instance == null) {
			instance = new DataRouter();
		}
		return instance;
	}

	/** Starts a new recording session with this sink. */
	public synchronized void addSink(DataSink sink) {
		sinks.add(sink);
		id = "session-" + (++sessions) + "-" + sink.sampleRate;
	}

	/** The name of the current recording session ("" before the first one). */
	public synchronized String getId() {
		return id == null ? "" : id;
	}

	public synchronized void write(byte[] data, int size) {
		for (DataSink sink : sinks) {
			sink.write(data, size);
		}
	}

	public synchronized void close() {
		sinks.clear();
	}
}
