package com.rennolio.itaxer.bean;

import java.io.Serializable;

/**
 * Base of the beans the parsers fill.
 */
public class BaseBean<T> implements Serializable {
	/**
	 * A fixed id means Java serialization does not derive one from the class's shape.
	 */
	private static final long serialVersionUID = 1L;
}
