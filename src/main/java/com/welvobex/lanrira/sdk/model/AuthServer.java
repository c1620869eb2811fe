package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

/** An authentication server of the portal (element type of authsvr_list). */
public class AuthServer implements Serializable {
	/**
	 * A fixed id keeps stored forms readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
}
