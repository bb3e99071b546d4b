package com.evnorex.messages;

/**
 * Marks a servlet or message that shows its errors through a localized error page.
 */
public interface ErrorPageAware {
}
