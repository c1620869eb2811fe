package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

/** An application entry of a service (element type of aapp_list). */
public class Aapp implements Serializable {
	/**
	 * A fixed id keeps stored forms readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
}
