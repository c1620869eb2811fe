/*
 * Contract for a device channel: lifecycle calls, connecting, adding and removing listeners, raw
 * block reads, and state and length queries.
 */
package brivono.provider.sdk.io;

public interface CardReader {

	void open();

	void pause();

	void resume();

	void close();

	void connect() throws AKeyException;

	void addListener(StatusListener listener);

	void removeListener(StatusListener listener);

	byte[] readBlock(int blockLength) throws AKeyException;

	int getState();

	byte[] receive() throws AKeyException;

	int getLength();
}
