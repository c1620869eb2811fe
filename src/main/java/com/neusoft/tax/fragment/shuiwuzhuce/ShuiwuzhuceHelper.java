package com.neusoft.tax.fragment.shuiwuzhuce;

/**
 * Helper slots of the tax registration screen (ShuiwuzhuceActivity holds three); it has no members of its own.
 */
public class ShuiwuzhuceHelper {
}
