// Stand-in for the DCloud 5+ runtime (io.dcloud): the runtime core handed to the app's status listener.
package io.dcloud.DHInterface;

public interface ICore {

	/** The app's hooks into the runtime's start and stop. */
	interface ICoreStatusListener {
		void onCoreInitEnd(ICore core);

		void onCoreReady(ICore core);

		boolean onCoreStop();
	}
}
