/*
 * Marker interface for the message types; adds nothing beyond Serializable.
 */
package com.evnorex.net.message;

import java.io.Serializable;

public interface Message extends Serializable {
}
