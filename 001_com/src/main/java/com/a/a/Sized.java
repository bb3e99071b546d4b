/*
 * Anything that can report its size as an int; Section and SectionList implement it.
 */
package com.a.a;

public interface Sized {
   int size();
}
