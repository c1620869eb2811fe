// Stand-in for the DCloud 5+ runtime (io.dcloud): the runtime's platform manager.
package io.dcloud.DHInterface;

public interface IMgr {
}
