/*
 * Answers lookup packets locally. For flags 166 it takes the packet text and inserts a fixed
 * string before each apostrophe (char 39). When the Evaluator is an AbstractGraphStore, it then
 * asks that store to collect nodes for the text. The resulting EdgeTable goes back to the attached
 * EventSink in a new packet with flags 208, so attachTo must run before any such packet arrives.
 */
package com.evnorex.data.stream;

import com.evnorex.data.ServiceHandler;
import com.evnorex.connection.AbstractGraphStore;
import com.evnorex.connection.Evaluator;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.EdgeTable;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import unnamed.StringDecryptor;

public final class LookupRequestHandler implements ServiceHandler {
	private EventSink sink = null;
	private Evaluator resolver = null;
	/**
	 * Returns null when the resolver is not an AbstractGraphStore, so the reply may carry a null
	 * table.
	 */
	private EdgeTable resolve( final String query, int mode ) throws Exception {
		if ( resolver instanceof AbstractGraphStore )
			return ((AbstractGraphStore)resolver).collectNodes( query, mode );
		return null;
	}

	@Override
	public void attachTo( EventSink eventSink ) {
		sink = eventSink;
	}

	/**
	 * The reply packet names this handler as its source. If attachTo was never called, sink is
	 * null and this throws NullPointerException.
	 */
	private void sendReply( short flags, EdgeTable table ) {
		ImageMessage packet = new ImageMessage(this);
		packet.setFlags( flags );
		packet.setPayload( table );
		sink.handlePacket( packet );
	}

	private QueryRegistry context = null;
	public LookupRequestHandler(Evaluator resolver, QueryRegistry context) {
		this.resolver = resolver;
		this.context = context;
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
					// Sub-code 258 selects mode 1, and any other sub-code leaves mode 0.
					int b = 0;
					if ( packet.getSubCode() == 258 )
						b = 1;
					t = new String( packet.getText() );
					// The apostrophe is kept because bRemove is false. With inserted string S, the
					// text it's becomes itS's.
					t = replaceChar(t, StringDecryptor.decrypt(""), 39, false);
					EdgeTable table = new EdgeTable();
					// If resolve throws, the trace is printed and the reply still goes out with
					// the fresh empty table. A null returned by resolve is sent as is.
					try {
						table = resolve( t, b );
					} catch( Exception e ) {e.printStackTrace();}
					sendReply((short) 208, table);
				}
			}

			break;

			default:
			break;
		}
	}
	// Writes chars before every occurrence of replaceChar, or in its place when bRemove is set.
	public static String replaceChar(String sourceString, String chars, int replaceChar, boolean bRemove) {
		// Copies one char at a time until read returns -1. For example, a'b with replaceChar 39
		// and chars X gives aX'b, or aXb when bRemove is true.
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
