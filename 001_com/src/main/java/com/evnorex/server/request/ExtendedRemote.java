/*
 * An EventSink subtype that declares no methods of its own.
 */
package com.evnorex.server.request;

public interface ExtendedRemote
  extends com.evnorex.common.net.EventSink
{
}
