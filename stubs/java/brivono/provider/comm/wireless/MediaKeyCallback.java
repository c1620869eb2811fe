// Stand-in for the U-key vendor's audio transport (missing vendor class): the key's button as a media key.
package brivono.provider.comm.wireless;

public interface MediaKeyCallback {

	/** state 1: pressed, 0: released. */
	void onKeyEvent(int state);
}
