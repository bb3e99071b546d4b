/*
 * Reacts to ImageMessage packets as an EventSink. A message from an InputController with flag 100
 * stores its BoardController document and passes this handler to that document's sendTo. Messages
 * from neither an InputController nor a BoardController carry a NodeCollection. On flag 201 each
 * TopicNode in it gets a fresh MarkerLayer; on flag 354 existing layers are attached with the
 * message bounds and paint. The method is synchronized, so one handler processes one packet at a
 * time.
 */
package com.evnorex.tooltip;

import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.InputController;
import com.evnorex.layout.NodeCollection;
import unnamed.StringDecryptor;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class MessageHandler implements EventSink {

	private BoardController session = null;
	
	public MessageHandler() {
	}

	@Override
	public void attachTo(EventSink eventSink) {
	}

	@Override
	public synchronized void handlePacket(ImageMessage message) {
		// Returns after any InputController message, so flags other than 100 from it are ignored.
		if (message.getOwner() instanceof InputController) {
			switch (message.getFlags()) {
				case 100: 
					session = message.getDocument();
					session.sendTo(this); 
					break;
			}
			return;
		}
		if (!(message.getOwner() instanceof BoardController)) {
			NodeCollection shapes = message.getShape();
			if (shapes != null) {
				boolean completed = false;
				// When the collection changes mid-pass, the ConcurrentModificationException clears
				// completed and the whole pass restarts with a new snapshot iterator. Under 201
				// this reassigns layers to nodes already visited. The loop ends only after a pass
				// finishes without that exception.
				while (!completed) {
					completed = true;
					Iterator iter = shapes.snapshotIterator();
					try {
						switch (message.getFlags()) {
							case 201: 
								while (iter.hasNext()) {
									TopicNode node = (TopicNode)iter.next();
									node.setDecoration(new MarkerLayer());
								}
								break;
							case 354: 
								while (iter.hasNext()) {
									TopicNode node = (TopicNode)iter.next();
									if (node != null) {
										MarkerLayer layer = node.getDecoration();
										// Nodes that never received a layer, for instance through
										// flag 201, are skipped.
										if (layer != null) {
											layer.attach(message.getBounds(), message.getPaint(), node);
										}
									}
								}
								break;
						}
					}
					catch (ConcurrentModificationException e) {
						System.out.println(StringDecryptor.decrypt("")); //$NON-NLS-1$
						completed = false;
						continue;
					}
				}
			}
		}
	}

}
