package com.evnorex.bfc.util;

/**
 * A component that reports its failures through the ERROR attribute of the servlet context.
 */
public interface ErrorAware {
}
