package com.evnorex.client.event;

import com.evnorex.event.Message;

/**
 * A message that reports a notice (flags and label) to a page listener.
 */
public class NoticeMessage extends Message {

    public NoticeMessage(Object owner) {
        super(owner);
    }
}
