/*
 * Handles packets whose flags are 166 by turning the packet text into a String and asking the
 * FileItem given at construction for a page with a mode; packets with any other flags are ignored.
 */
package com.evnorex.data.stream;

import com.evnorex.data.ServiceHandler;
import com.evnorex.data.model.FileItem;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;

public final class DispatchingHandler implements ServiceHandler {
	private FileItem dispatcher = null;

	@Override
	public void attachTo( EventSink eventSink )
	{
		// unused
	}

	public DispatchingHandler( FileItem t )
	{
		dispatcher = t;
	}

	@SuppressWarnings("unused")
	@Override
	public void handlePacket( ImageMessage packet ) {
		String t = null;
		switch( packet.getFlags() )
		{
			case 166: {
				t = null;
				if ( t == null ) {
					// The mode is 1 when the sub-code is 258 and stays 0 for every other sub-code.
					int b = 0;
					if ( packet.getSubCode() == 258 )
						b = 1;
					t = new String( packet.getText() );
					dispatcher.requestPageAt( t, b );
				}
			}
			break;
			default:
			break;
		}
	}
}
