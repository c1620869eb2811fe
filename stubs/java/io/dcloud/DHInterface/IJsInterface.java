// Stand-in for the DCloud 5+ runtime (io.dcloud.DHInterface.IJsInterface): the JavaScript bridge's entry points.
package io.dcloud.DHInterface;

public interface IJsInterface {

	String exec(String serviceName, String action, String jsonArgs);

	String prompt(String info, String defaultPrompt);
}
