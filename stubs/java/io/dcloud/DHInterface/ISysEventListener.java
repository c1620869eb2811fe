// Stand-in for the DCloud 5+ runtime (io.dcloud): the system events the host forwards to the runtime.
package io.dcloud.DHInterface;

public interface ISysEventListener {

	enum SysEventType {
		OnActivityResult, OnCreateOptionMenu, OnKeyDown, OnKeyUp, onKeyLongPress
	}
}
