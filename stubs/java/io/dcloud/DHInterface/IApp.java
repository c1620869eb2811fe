// Stand-in for the DCloud 5+ runtime (io.dcloud): a web app of the runtime.
package io.dcloud.DHInterface;

public interface IApp {
}
