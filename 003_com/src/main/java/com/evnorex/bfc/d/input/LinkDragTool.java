package com.evnorex.bfc.d.input;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.LinkProperties;
import com.evnorex.bfc.view.LinkRep;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.layout.PlexConfiguration;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A tool that manages the creation of new links by dragging.
 */
public class LinkDragTool implements EventListener2
{
	private EventListener2 listener = null;
	private BrainEvent event = null;
	private int pressX = 0;
	private int pressY = 0;
	/**
	 * Gates are zones reported by zoneAt. A value of -1 means no gate.
	 */
	private int lastGate = -1;
	private int currentGate = -1;
	private int pressedGate = -1;
	private Link existingLink = null;
	private Plex view = null;
	private Brain model = null;
	private BrainContext plex = null;
	/**
	 * The hover thought at press time. destThought is the pressed representation's thought and
	 * fromRep is that representation, the one that moves.
	 */
	private Thought sourceThought = null;
	private Thought destThought = null;
	private Thought parentThought = null;
	private ThoughtRep fromRep = null;
	private ThoughtRep toRep = null;
	private boolean dragging = false;
	private boolean armed = false;

	public LinkDragTool()
	{
		super();
		event = new BrainEvent(this);
	}

	public void handleEvent(BrainEvent event) {
	    onEvent(event);
	}

	/**
	 * Handles the events sent to this tool. Events other than the context
	 * event are ignored until a model is known.
	 */
	public synchronized void onEvent(BrainEvent incoming)
	{
		// The check reads as: null, or any event other than 100 while no model is known.
		if (incoming == null || incoming.getType() != 100 && model == null)
		{
			return;

		}
		int x = incoming.getX();
		int y = incoming.getY();

		switch (incoming.getType())
		{
			case 100:
				model = incoming.getBrain();
				plex = incoming.getBrainContext();
				view = incoming.getPlex();
				break;
			case 54:
				/*
				 * In case the plex is missing then we must ignore the event.
				 */
				if (view.getConfiguration() != null && !isPlexBusy())
				{
					pressX = x;
					pressY = y;
					pressedGate = view.getConfiguration().zoneAt(x, y);
					// lastGate starts at the pressed gate, so gate handling in updateLink waits
					// until the pointer enters another gate.
					lastGate = pressedGate;
					ThoughtRep rep = plex.currentRep;
					// Only mode 1 arms a drag, and only when the context reports a hover thought.
					if (rep != null && plex.mode == 1)
					{
						sourceThought = plex.hoverThought == null ? null : plex.hoverThought.getThought();
						if (sourceThought != null)
						{
							fromRep = rep;
							destThought = rep.getThought();
							toRep = view.getConfiguration().findThoughtRep(sourceThought.getId());
							// This runs after pressedGate is set, because findExistingLink uses it
							// to choose the source.
							existingLink = findExistingLink(destThought);
							armed = true;
						}
					}
				}
				break;
			case 56:
				if (view.getConfiguration() != null)
				{
					currentGate = view.getConfiguration().zoneAt(x, y);
					/**
					 * Prevent creating a link to itself.
					 */
					if (armed && (!sourceThought.getId().equals(destThought.getId()) || view.getMode() == Plex.MODE_NO_LINK))
					{
						updateLink(x, y);
					}
				}
				break;
			case 53:
			case 55:
				// A release or cancel only acts after updateLink has started a real drag. Armed is
				// cleared in every case.
				if (view.getConfiguration() != null && dragging)
				{
					/**
					 * Prevent creating a link to itself.
					 */
					if (!sourceThought.getId().equals(destThought.getId()) && view.getMode() != Plex.MODE_NO_LINK)
					{
						/**
						 * External representations get their temporary links removed
						 * before the release is handled.
						 */
						if (isExternal(fromRep))
						{
							view.getConfiguration().removeLink(fromRep, toRep);

							/**
							 * Also remove the temporary link to the visible parent.
							 */
							if (parentThought != null)
							{
								ThoughtRep visibleThoughtRep = view.getConfiguration().findThoughtRep(parentThought.getId());
								if (visibleThoughtRep != null)
								{
									view.getConfiguration().removeLink(fromRep, visibleThoughtRep);
								}
							}
						}
		
						releaseLink(x, y);
						parentThought = null;
						// The current representation and existing link are cleared before type 152
						// is sent.
						plex.currentRep = null;
						existingLink = null;
						event.setEventListener(LinkDragTool.this);
						event.setEventType((short) 152);
						listener.onEvent(event);
						dragging = false;
					}
				}
				armed = false;
				dragging = false;
				break;
		}
	}

	/**
	 * Sets the listener that the events of this tool are sent to.
	 */
	public void setListener(EventListener2 listener)
	{
		this.listener = listener;
	}

	private boolean isExternal(ThoughtRep rep)
	{
		boolean external = false;
		// Representation types 2 and 3 count as external.
		if (rep.getRepType() == 3 || rep.getRepType() == 2)
		{
			external = true;
		}
		return external;
	}

	/**
	 * Provides an easy means of testing whether it is okay to proceed with
	 * dragging depending on the context.
	 *
	 * @return boolean
	 */
	private boolean isPlexBusy()
	{
		if (plex != null)
		{
			// Unlike LinkTool, a missing context counts as not busy here.
			return (plex.getBoolean(3));
		}
		return false;
	}

	private void updateLink(int x, int y)
	{
		// The drag needs more than 10 pixels on either axis. From a press at (100,100), a move to
		// (111,100) starts it, but (110,110) does not.
		if (Math.abs(x - pressX) > 10 || Math.abs(y - pressY) > 10)
		{
			dragging = true;

			event.setRelatedThought(destThought);

			fromRep.moveTo(x, y);

			// Gate work is done only when the gate changes. Same-thought drags and MODE_NO_LINK
			// only move the representation.
			if (currentGate == lastGate || view.getMode() == Plex.MODE_NO_LINK || sourceThought.getId().equals(destThought.getId()))
			{
				return;

			}
			switch (currentGate)
			{
				case -1:
				case 4:
				case 5:
				case 6:
					// Leaving to a neutral gate restores the shape from the pressed gate: 0→1,
					// 1→3, 2→2, 3→4. Any other pressed gate gives 0.
					int pressedRepRelation = 0;
					switch (pressedGate)
					{
						case 0:
							pressedRepRelation = 1;
							break;
						case 1:
							pressedRepRelation = 3;
							break;
						case 2:
							pressedRepRelation = 2;
							break;
						case 3:
							pressedRepRelation = 4;
							break;
					}
					if (fromRep != null)
					{
						fromRep.shapeType = pressedRepRelation;
					}
					sendSimpleEvent((short) 357);
					lastGate = currentGate;
					// This always returns, because lastGate was just set to one of these gates.
					switch (lastGate)
					{
						case -1:
						case 4:
						case 5:
						case 6:
							return;
					}
			}

			if (isExternal(fromRep) && view.getConfiguration().isInZone(currentGate, fromRep.getThought().getId()))
			{
				sendSimpleEvent((short) 357);
				lastGate = currentGate;
				return;
			}

			// Gates 0, 1 and 2 give link types 1, 3 and 2. Any other gate leaves 0, and
			// applyLinkType then only clears the shape bits.
			int linkType = 0;

			switch (currentGate)
			{
				case 0:
					linkType = 1;
					break;
				case 1:
					linkType = 3;
					break;
				case 2:
					linkType = 2;
					break;
				case 3:
					if (pressedGate == 3)
					{
						if (parentThought == null)
						{
							parentThought = findVisibleParent();
						}
						if (parentThought != null && fromRep != null)
						{
							fromRep.shapeType = 4;
						}
						sendSimpleEvent((short) 357);
					}
					else
					{
						if (parentThought == null)
						{
							parentThought = findVisibleParent();
						}
						if (parentThought != null)
						{
							// The temporary link from the hover representation is replaced by one
							// from the visible parent, shaped 4 with link type 1.
							view.getConfiguration().removeLink(toRep, fromRep);
							LinkRep linkRep = new LinkRep();
							linkRep.configure(view.getConfiguration().findThoughtRep(parentThought.getId()), fromRep,
									existingLink,
									(byte) 0,
									0,
									0,
									0,
									0,
									createLinkProperties(linkRep));

							applyLinkType(linkRep, 4, 1);

							/**
							 * Avoid adding the same link twice.
							 */
							if (!view.getConfiguration().hasLinkBetween(linkRep.getSource(), linkRep.getDest()))
							{
								view.getConfiguration().addLinkRep(linkRep);
							}
						}
					}
					break;
			}


			if (currentGate != 3)
			{
				// Leaving gate 3 after pressing in it removes the temporary links from visible
				// parents that destThought relates to as 2.
				if (pressedGate == 3 && (lastGate == 3 || lastGate == -1 || lastGate == 4 || lastGate == 6 || lastGate == 5))
				{
					/**
					 * Remove the links from the visible parents that are parents of the dragged thought.
					 */
					Enumeration elements = view.getConfiguration().isIconScaling().elements();
					while (elements.hasMoreElements())
					{
						Thought visibleParent = (Thought) elements.nextElement();
						if (destThought.relateTo(visibleParent.getId()) == 2)
						{
							view.getConfiguration().removeLink(fromRep, view.getConfiguration().findThoughtRep(visibleParent.getId()));
						}
					}
				}

				if (lastGate == 3 && pressedGate != 3)
				{
					sendSimpleEvent((short) 357);
				}

				// An existing temporary link is reused and reconfigured rather than duplicated.
				LinkRep linkRep = view.getConfiguration().findLink(toRep, fromRep);
				if (linkRep == null)
				{
					linkRep = new LinkRep();
					linkRep.configure(toRep, fromRep,
							existingLink,
							(byte) 0,
							0,
							0,
							0,
							0,
							createLinkProperties(linkRep));
				}
				applyLinkType(linkRep, linkType, linkType);

				/**
				 * Avoid adding the same link twice.
				 */
				if (!view.getConfiguration().hasLinkBetween(linkRep.getSource(), linkRep.getDest()))
				{
					view.getConfiguration().addLinkRep(linkRep);
				}
			}

			lastGate = currentGate;
		}
	}

	private void releaseLink(int x, int y)
	{
		// This uses the same 10-pixel threshold as updateLink, so a short click never links.
		if (Math.abs(x - pressX) > 10 || Math.abs(y - pressY) > 10)
		{
			/**
			 * No change to the link after the drag so bail out.
			 */
			if (currentGate == pressedGate)
			{
				return;

			}
			switch (currentGate)
			{
				// Neutral gates, and gate 7, end the drag without any link change.
				case -1:
				case 4:
				case 5:
				case 6:
				case 7:
					return;
			}

			if (isExternal(fromRep) && view.getConfiguration().isInZone(currentGate, fromRep.getThought().getId()))
			{
				return;
			}

			int linkType = 0;

			if (canLink())
			{
				switch (currentGate)
				{
					case 0:
						linkType = 1;
						break;
					case 1:
						linkType = 3;
						break;
					case 2:
						linkType = 2;
						break;
					case 3:
						if (parentThought != null)
						{
							attachThought(parentThought, 4, 1);
						}
						break;
				}

				if (currentGate != 3)
				{
					// A drag that started in gate 3 first unlinks destThought from every parent it
					// relates to as 2.
					if (pressedGate == 3)
					{
						Thought thought = model.getThought(sourceThought.getId());

						Enumeration elements = thought.getParentIds().elements();
						while (elements.hasMoreElements())
						{
							ThoughtId parentId = (ThoughtId) elements.nextElement();
							if (destThought.relateTo(parentId) == 2)
							{
								sendLinkEvent((short) 158, destThought, model.getThought(parentId), 0, false);
							}
						}
					}

					attachThought(sourceThought, linkType, linkType);
				}
			}
		}
	}

	/**
	 * Asks the model whether the link may be created.
	 *
	 * @return boolean
	 */
	private boolean canLink()
	{
		// Gate 3 asks about linking to the visible parent; every other gate asks about linking to
		// the hover thought.
		Thought destination = sourceThought;
		if (currentGate == 3)
		{
			destination = parentThought;
		}

		event.setThought(destThought);
		event.setTargetThought(destination);
		event.setEventType((short) 157);

		return model.isAllowed(event);
	}

	/**
	 * Sends the events that link the dragged thought to the given source thought
	 * and updates the shape type of the dragged representation.
	 *
	 * @param linkSrc Thought
	 * @param thoughtRepType int
	 * @param linkType int
	 */
	private void attachThought(Thought linkSrc, int thoughtRepType, int linkType)
	{
		// The old link to the hover thought is removed only when attaching to a different thought.
		if (!sourceThought.getId().equals(linkSrc.getId()))
		{
			sendLinkEvent((short) 158, destThought, sourceThought, 0, false);
		}
		sendLinkEvent((short) 157, linkSrc, destThought, linkType, false);

		// Only the low 4 bits of shapeType are replaced. For example, 0x23 with type 4 becomes
		// 0x24.
		fromRep.shapeType &= ~0xf;
		fromRep.shapeType |= thoughtRepType;
		if (view.getConfiguration().getGateRepManager() != null)
		{
			sendRepEvent((short) 354, toRep);
			sendRepEvent((short) 354, fromRep);
		}
	}

	private void applyLinkType(LinkRep linkRep, int thoughtRepType, int linkType)
	{
		if (linkRep == null)
		{
			return;

		}
		fromRep.shapeType &= ~0xf;
		fromRep.shapeType |= thoughtRepType;

		int srcGate = 0;
		int destGate = 0;
		// Link types 1, 2 and 3 map to source/destination gates (0,1), (1,0) and (2,2). Any other
		// type returns with the shape set but the link left unchanged.
		switch (linkType)
		{
			case 1:
				srcGate = 0;
				destGate = 1;
				break;
			case 2:
				srcGate = 1;
				destGate = 0;
				break;
			case 3:
				srcGate = 2;
				destGate = 2;
				break;
			default:
				return;
		}

		linkRep.configure(linkRep.getSource(), linkRep.getDest(),
				linkRep.getLink(),
				(byte) linkType,
				0,
				srcGate,
				destGate,
				0,
				createLinkProperties(linkRep));
	}

	/**
	 * Finds a visible thought, other than the dragged one, that can serve as
	 * the parent of a shortcut link.
	 *
	 * @return Thought
	 */
	private Thought findVisibleParent()
	{
		// Returns the first visible thought, or the second when the first is the dragged thought.
		// Returns null when none remains.
		Thought visibleParent = null;

		PlexConfiguration config = view.getConfiguration();
		Vector visible = config.isIconScaling();
		if (visible.size() != 0)
		{
			visibleParent = (Thought) visible.firstElement();
			if (destThought.equals(visibleParent) && visible.size() > 1)
			{
				visibleParent = (Thought) visible.elementAt(1);
			}

			if (destThought.equals(visibleParent))
			{
				visibleParent = null;
			}
		}
		return visibleParent;
	}

	/**
	 * This is a convenience method used to locate an existing link
	 * within the brain model.
	 *
	 * @param dest Thought - The destination thought for the desired link.
	 * @return Link - The computed link (may be null).
	 */
	private Link findExistingLink(Thought dest)
	{
		Thought source = null;
		Link link = null;

		if (pressedGate == 3)
		{
			source = findVisibleParent();
		}
		else
		{
			source = sourceThought;
		}

		if (source != null && dest != null)
		{
			link = model.getLink(source.getId(), dest.getId());
		}
		return link;
	}

	private LinkProperties createLinkProperties(LinkRep linkRep)
	{
		LinkProperties prop = null;
		try
		{
			// The properties class named by the context is built reflectively. Any failure falls
			// back to the base LinkProperties, so the result is never null.
			prop = (LinkProperties) Class.forName(plex.getLinkRepProperties()).newInstance();
			prop.setLinkRep(linkRep);
			prop.setContext(plex);
		}
		catch (Exception ex)
		{
			prop = null;
			ex.printStackTrace();
		}
		if (prop == null)
		{
			prop = new LinkProperties(linkRep, plex);
		}
		return (prop);
	}

	private void sendLinkEvent(short type, Thought src, Thought dest, int linkType, boolean resetPlex)
	{
		event.setEventType(type);
		event.setThought(src);
		event.setTargetThought(dest);
		event.setLinkType(linkType);
		event.setEventListener(this);
		event.setConsumed(false);
		event.setRedraw(false);
		event.setSelectAfter(false);
		event.setRetainFocus(false);
		listener.onEvent(event);
	}

	private void sendRepEvent(short type, ThoughtRep rep)
	{
		event.setEventType(type);
		event.setThoughtRep(rep);
		event.setEventListener(this);
		listener.onEvent(event);
	}

	private void sendSimpleEvent(short type)
	{
		event.setEventType(type);
		event.setEventListener(this);
		listener.onEvent(event);
	}
}
