/*
 * Reports a byte size: the fixed width for Field2, and the sum of its fields for Struct2.
 */
package com.pe.core;

public interface Sized {
  int size();
}
