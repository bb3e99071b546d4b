package com.evnorex.servlet;

public final class MessageDispatcher
    implements MessageRelay {

    /**
     * Inner message sink.
     */
    private MessageSink sink;

    /**
     * Sets the message sink.
     *
     * @param sink Sink for outbound messages.
     */
    private void setSink(MessageSink sink) {

        this.sink = sink;
    }

    /**
     * Does nothing.
     *
     * @param args Command line arguments.
     */
    public static void main(String[] args) {
    }

    /**
     * Uses the given object as sink if it is a message sink.
     */
    @Override
    public void setListener(Object synchronizer) {
        if (synchronizer instanceof MessageSink) {

            setSink((MessageSink)synchronizer);
        }
    }

    @Override
    public void deliver(Object data) {
        if (sink != null) {

            sink.deliver(data);
        }
    }

}
