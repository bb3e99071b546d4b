/*
 * Forwards cache requests carried in packets to a remote endpoint at a fixed URL. Flags 167 wrap
 * the CacheRequest payload in a ContainerMessage, flags 168 wrap it in a
 * ContainerReferenceMessage, and flags 169 send a SpareMessage. Each message goes through
 * exchange, which opens a new UrlExchange per call and turns a Result reply into a CacheException.
 * handlePacket is synchronized, so only one exchange per handler runs at a time. Replies are
 * discarded and failures are printed, not passed on.
 */
package com.evnorex.data.stream;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.data.ServiceHandler;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.ContainerMessage;
import com.evnorex.net.message.ContainerReferenceMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.SpareMessage;
import com.evnorex.net.message.UrlExchange;
import com.evnorex.request.handler.Result;

import java.io.IOException;
import java.net.URL;

public final class RemoteCallHandler implements ServiceHandler {
	private URL url;
	private EventSink sink;

	public RemoteCallHandler( URL u ) {
		url = u;
	}

	private void sendPacket( CacheRequest r ) throws Exception {
		ContainerReferenceMessage message = new ContainerReferenceMessage();
		message.setContainer( r );
		exchange( message );
	}

	@Override
	public synchronized void handlePacket( ImageMessage packet ) {
		switch( packet.getFlags() )
		{
			case 167: {
				// Payloads that are not CacheRequests are ignored without any message being sent.
				if ( packet.getPayload() != null && packet.getPayload() instanceof CacheRequest ) {
					try {
						sendMessage( (CacheRequest)packet.getPayload() );
					} catch( Exception e ) { e.printStackTrace(); }
				}
			}
			break;

			case 168: {
				if ( packet.getPayload() != null && packet.getPayload() instanceof CacheRequest ) {
					try {
						sendPacket( (CacheRequest)packet.getPayload() );
					} catch( Exception e ) { e.printStackTrace(); }
				}
			}
			break;

			case 169: {
				try {
					sendPing();
				} catch( Exception e ) {e.printStackTrace();}
			}
			break;

			default:
			break;
		}
	}

	/**
	 * A new UrlExchange is built for every message, so no connection state carries over between
	 * calls.
	 */
	private Object exchange( Message m ) throws CacheException, ClassNotFoundException, IOException {
		UrlExchange channel = new UrlExchange( url );
		Object reply = channel.exchange( m );
		checkFault( reply );
		return reply;
	}

	@Override
	public void attachTo( EventSink eventSink )
	{
		sink = eventSink;
	}

	private void sendMessage( CacheRequest r ) throws Exception {
		ContainerMessage message = new ContainerMessage();
		message.setContainer( r );
		exchange( message );
	}

	/**
	 * Any Result reply counts as a fault, whatever its code, and other reply types pass through
	 * unchanged.
	 */
	private void checkFault( Object reply ) throws CacheException {
		if ( reply instanceof Result ) {
			Result r = (Result)reply;
			throw new CacheException( r.getCode(), r.getMessage() );
		}
	}

	private void sendPing() throws Exception {
		SpareMessage load = new SpareMessage();
		exchange( load );
	}

}
