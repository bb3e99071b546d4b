/*
 * Contract for parts that link to a peer sink and receive ImageMessage packets.
 */
package com.evnorex.event;

public interface EventSink
{
  public void attachTo(EventSink client);

  public void handlePacket(ImageMessage message);

}
