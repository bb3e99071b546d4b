/*
 * Empty final class with no fields or methods.
 */
package com.evnorex.tooltip;

public final class Spacer {
}
