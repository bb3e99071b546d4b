package com.evnorex.transport.message;

import java.io.Serializable;

/**
 * Marker interface for serializable messages.
 */
public interface Message extends Serializable {
}
