package com.rennolio.itaxer.bean.parser;

/**
 * 解析器基类，用来解析bean
 */
public abstract class BeanParser<T> {
}
