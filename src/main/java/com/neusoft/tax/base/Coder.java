/*
 * Holds the output buffer a coder fills and the count of bytes written.
 */
package com.neusoft.tax.base;

abstract class Coder {
  public byte[] output;
  public int outputLength;
}
