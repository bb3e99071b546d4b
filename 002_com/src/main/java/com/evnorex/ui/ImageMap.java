/*
 * Draws one clickable hotspot and turns pointer packets into hover and link actions. handlePacket
 * dispatches on the packet flags: 100 builds the hotspot once from the view's color entry for
 * pageName, 53 opens the hotspot URL through the applet context, and 57 and 59 handle press and
 * release. Hover changes go to the sink, which attachTo only accepts as an InputController, as
 * flag 112 on entry and 113 on exit. setHasLogo only has effect if called before the flag-100
 * packet builds the hotspot, since that packet reads pageName and hasLogo.
 */
package com.evnorex.ui;

import com.evnorex.ui.canvas.tooltip.ItemObject;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.InputController;

import java.applet.AppletContext;
import java.awt.Graphics;
import java.awt.Image;

import unnamed.StringDecryptor;

public final class ImageMap
	implements Renderable,
			   EventSink
{

	static final String emptyText = StringDecryptor.decrypt("");
	private EventSink sink;
	private static final String separatorText = StringDecryptor.decrypt("");
	/**
	 * Coordinates of the latest packet; paint re-runs the hover check at this point.
	 */
	private int lastX;
	private String pageName;
	private EventSink replyTarget;
	private boolean hasLogo;
	private ImageMessage outMessage;
	private PlaceholderImage placeholder;
	private ViewSettings context;
	private boolean loaded;
	private GameCanvas pageFrame = null;
	private int lastY;
	private AppletContext browser;
	static final String labelText = StringDecryptor.decrypt("");
	private ItemObject hotspot;

	public void handlePress(int px, int py)
	{
		if(hotspot == null)
		{
			return;
		}
		if(context == null)
		{
			return;
		}
		// A press inside the hotspot marks it hovered and activates the view; a press outside only
		// deactivates the view and leaves clearing hovered to handleMouseMove.
		if(hotspot.getBounds().contains(px, py))
		{
			outMessage.setFlags((short)112);
			outMessage.setOwner(this);
			sink.handlePacket(outMessage);
			context.setActive(true);
			hovered = true;
		} else
		{
			context.setActive(false);
		}
	}

	@Override
	public void handlePacket(ImageMessage event)
	{
		// Every packet, whatever its flags, updates the point that paint later tests for hover.
		lastX = event.getOriginX();
		lastY = event.getOriginY();
		int localX = event.getOriginX();
		int localY = event.getOriginY();
		switch(event.getFlags())
		{
		case 53: // '5'
			openLinkAt(localX, localY);
			break;

		case 57: // '9'
			handlePress(localX, localY);
			break;

		case 59: // ';'
			handleRelease(localX, localY);
			break;

		case 100: // 'd'
			// the hotspot is built only once, from the view's entry for this page
			if(loaded)
			{
				return;
			}
			context = event.getBounds();
			pageFrame = event.getTicket();
			replyTarget = pageFrame.getListener();
			browser = pageFrame.getAppletContextValue();
			String colors[];
			// loaded is set only when a color entry is found, so a later flag-100 packet retries
			// the lookup; indices 1, 2 and 4 of the entry must exist.
			if((colors = context.findColorEntry(pageName)) != null)
			{
				String colorName = colors[1];
				String idText = colors[2];
				String logoText = colors[4];
				Image logoImg = null;
				if(!hasLogo)
				{
					placeholder = new PlaceholderImage();
					logoImg = placeholder.createImage();
				} else
				if(replyTarget != null)
				{
					// The request carries a null image and idText; the listener may fill in the
					// image on the shared message, so it is read back after the call. Without a
					// listener logoImg stays null.
					outMessage.setFlags((short)205);
					outMessage.setImage(logoImg);
					outMessage.setDescription(idText);
					replyTarget.handlePacket(outMessage);
					logoImg = outMessage.getImage();
				}
				hotspot = new ItemObject();
				hotspot.setCompact(false);
				hotspot.configure(pageName, colorName, idText, logoImg, StringDecryptor.decrypt(""), -1);
				hotspot.setLayout(ItemObject.codeOf(logoText));
				if(logoImg != null)
				{
					// Grows the view's top offset so the logo fits: a 17-pixel logo with padding 3
					// raises an offset of 10 to 20, while an offset of 25 is kept.
					if(hotspot.isAlignTop() && context.getTopOffset() < logoImg.getHeight(null) + hotspot.getPaddingY())
					{
						context.setTopOffset(logoImg.getHeight(null) + hotspot.getPaddingY());
					}
					if(hotspot.isAlignBottom() && context.getMargin() < logoImg.getHeight(null) + hotspot.getPaddingY())
					{
						context.setBottom(logoImg.getHeight(null) + hotspot.getPaddingY());
					}
				}
				loaded = true;
			}
		}
	}

	public void handleMouseMove(int px, int py)
	{
		// While inside, 112 is sent on every call; on leaving, 113 is sent once, guarded by
		// hovered. paint calls this only after hotspot is set.
		if(hotspot.getBounds().contains(px, py))
		{
			outMessage.setFlags((short)112);
			outMessage.setOwner(this);
			sink.handlePacket(outMessage);
			hovered = true;
		} else
		if(hovered)
		{
			outMessage.setFlags((short)113);
			outMessage.setOwner(this);
			sink.handlePacket(outMessage);
			hovered = false;
		}
	}

	@Override
	public void paint(Graphics g, ViewSettings v)
	{
		if(hotspot != null)
		{
			hotspot.paint(g, v);
			handleMouseMove(lastX, lastY);
		}
	}

	@Override
	public void paintOverlay(Graphics g, ViewSettings v)
	{
	}

	public void handleRelease(int px, int py)
	{
		// Release ends hover wherever it happens, unlike press, which tests the hotspot bounds.
		if(context == null)
		{
			return;
		} else
		{
			outMessage.setFlags((short)113);
			outMessage.setOwner(this);
			sink.handlePacket(outMessage);
			context.setActive(false);
			hovered = false;
			return;
		}
	}

	@Override
	public void update(ViewSettings v)
	{
	}

	private boolean hovered;
	public ImageMap()
	{
		context = null;
		browser = null;
		hotspot = null;
		pageName = StringDecryptor.decrypt("");
		lastX = 0;
		lastY = 0;
		hovered = false;
		loaded = false;
		replyTarget = null;
		outMessage = new ImageMessage(this);
		sink = null;
		placeholder = null;
		hasLogo = false;
	}

	public void openLinkAt(int px, int py)
	{
		if(hotspot == null)
		{
			return;
		}
		if(browser == null)
		{
			return;
		}
		if(hotspot.getBounds().contains(px, py))
		{
			browser.showDocument(hotspot.getUrl(), StringDecryptor.decrypt(""));
		}
	}

	public void setHasLogo(boolean flag)
	{
		hasLogo = flag;
		// Only picks pageName; it takes effect at the next flag-100 packet that has not yet loaded
		// the hotspot.
		if(hasLogo)
		{
			pageName = StringDecryptor.decrypt("");
		} else
		{
			pageName = StringDecryptor.decrypt("");
		}
	}

	@Override
	public void attachTo(EventSink s)
	{
		if(s == null)
		{
			return;
		}
		// A null sink, or one of any other type, leaves the current sink unchanged.
		if(s instanceof InputController)
		{
			sink = s;
		}
	}

}
