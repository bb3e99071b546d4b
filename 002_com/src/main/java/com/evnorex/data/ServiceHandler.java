/*
 * Marks an EventSink as a service handler without adding members of its own.
 */
package com.evnorex.data;

import com.evnorex.event.EventSink;

public interface ServiceHandler extends EventSink {
}
