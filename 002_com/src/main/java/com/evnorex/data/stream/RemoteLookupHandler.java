/*
 * Answers lookup packets by asking a remote endpoint. For flags 166 it maps the sub-code to a mode
 * and escapes apostrophes in the packet text. It then sends the text and mode in a
 * CountedNameMessage through a fresh UrlExchange and replies to the attached sink with flags 208
 * and the returned EdgeTable. A Result reply becomes a CacheException, which resolve catches, so a
 * failed lookup still gets a reply carrying an empty table.
 */
package com.evnorex.data.stream;

import com.evnorex.data.ServiceHandler;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.CacheException;
import com.evnorex.model.EdgeTable;
import com.evnorex.net.message.CountedNameMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.UrlExchange;
import com.evnorex.request.handler.Result;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import unnamed.StringDecryptor;

public final class RemoteLookupHandler implements ServiceHandler {
	private URL url;
	private EventSink sink = null;
	public RemoteLookupHandler( URL u ) {
		url = u;
	}

	private void checkFault( Object reply ) throws CacheException {
		if ( reply instanceof Result ) {
			Result r = (Result)reply;
			throw new CacheException( r.getCode(), r.getMessage() );
		}
	}

	@Override
	public void attachTo( EventSink eventSink ) {
		sink = eventSink;
	}

	/**
	 * If attachTo was never called, sink is null and this throws NullPointerException.
	 */
	private void sendReply( short flags, EdgeTable table ) {
		ImageMessage packet = new ImageMessage(this);
		packet.setFlags( flags );
		packet.setPayload( table );
		sink.handlePacket( packet );
	}

	@Override
	public void handlePacket( ImageMessage packet )
	{
		String t = null;
		switch( packet.getFlags() )
		{
			case 166: {
				t = null;
				if ( t == null ) {
					// Sub-code 258 gives mode 1, 283 gives mode 2, and any other sub-code leaves
					// mode 0.
					int b = 0;
					if ( packet.getSubCode() == 258 )
						b = 1;
					if ( packet.getSubCode() == 283 )
						b = 2;
					t = new String( packet.getText() );
					EdgeTable table = resolve( t, b );
					sendReply((short) 208, table);
				}
			}

			break;

			default:
			break;
		}
	}

	private Object exchange( Message m ) throws CacheException, ClassNotFoundException, IOException {
		UrlExchange channel = new UrlExchange( url );
		Object reply = channel.exchange( m );
		checkFault( reply );
		return reply;
	}

	private EdgeTable resolve(String s, int i) {
		CountedNameMessage r = new CountedNameMessage();
		// This empty table is the result for null text and for any failed exchange.
		EdgeTable proof = new EdgeTable();
		if ( s == null )
			return proof;
		// The apostrophe is kept and the fixed string goes in front of it, so O'Neil becomes
		// OS'Neil for inserted string S.
		s = replaceChar(s, StringDecryptor.decrypt(""), 39, false);
		r.assign( s, i );
		// A reply that is not an EdgeTable fails the cast. That failure is caught like any other,
		// and the empty table is returned.
		try { proof = (EdgeTable)exchange( r ); } catch( Exception e ) { e.printStackTrace(); }
		return proof;
	}
	// Writes chars before every occurrence of replaceChar, or in its place when bRemove is set.
	private String replaceChar(String sourceString, String chars, int replaceChar, boolean bRemove) {
		// Each input char is written once, with chars written just before any char equal to
		// replaceChar. It stops when read returns -1.
		StringWriter stringwriter = new StringWriter();
		StringReader stringreader = new StringReader(sourceString);
		boolean done = false;
		try {
			do {
				if (done)
					break;
				int c = stringreader.read();
				if (c == -1)
					done = true;
				else
				if (c == replaceChar) {
					stringwriter.write(chars);
					if (!bRemove)
						stringwriter.write(c);
				} else {
					stringwriter.write(c);
				}
			} while (true);
		} catch (IOException e) {
			return null;
		}
		return stringwriter.toString();
	}
}
