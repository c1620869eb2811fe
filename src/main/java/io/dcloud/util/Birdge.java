/*
 * Passes each IJsInterface call unchanged to the interface given to the constructor and returns
 * that interface's result; a null there makes exec and prompt throw NullPointerException.
 */
package io.dcloud.util;

import io.dcloud.DHInterface.IJsInterface;

public class Birdge implements IJsInterface {

	IJsInterface mJsInterface;

	public Birdge(IJsInterface jsInterface) {
		this.mJsInterface = jsInterface;
	}

	@Override
	public String exec(String serviceName, String action, String jsonArgs) {
		return mJsInterface.exec(serviceName, action, jsonArgs);
	}

	@Override
	public String prompt(String info, String defaultPrompt) {
		return mJsInterface.prompt(info, defaultPrompt);
	}
}
