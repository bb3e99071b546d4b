/*
 * Declares an empty final class with no fields or methods.
 */
package com.evnorex.autocomplete;

public final class EmptyHolder
{
}
