package com.evnorex.cache;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Vector;

//----------------------------------------------------------------------------
/**
 * Keeps windows within the usable bounds of the available screens.
 */
public final class ScreenBounds
{
	private static Vector screens;
	private static boolean screensCached = false;


	/**
	 * @param		gc
	 * @return		Rectangle
	 * @throws		HeadlessException
	 */
	private static Rectangle usableBounds (GraphicsConfiguration gc) throws HeadlessException
	{
		Rectangle bounds = gc.getBounds ();
		Insets	insets = Toolkit.getDefaultToolkit ().getScreenInsets (gc);
		bounds.x += insets.left;
		bounds.y += insets.top;
		bounds.width -= insets.left + insets.right;
		bounds.height -= insets.top + insets.bottom;
		return bounds;
	} // usableBounds


	/**
	 * @param		location
	 * @return		Rectangle
	 */
	public static Rectangle screenContaining (Point location)
	{
		getScreens ();
		for (int i= 0; i < screens.size (); i++)
		{
			Rectangle screen = (Rectangle) screens.elementAt (i);
			if (screen.contains (location))
			{
				return screen;
			} // if
		} // for
		throw new RuntimeException (unnamed.x.d (""));
	} // screenContaining


	/**
	 * @param		window
	 */
	public static void ensureVisible (Window window)
	{
		fitOnScreen (window, window.getBounds ());
	} // ensureVisible


	/**
	 * @return		java.util.Vector
	 */
	public static Vector getScreens ()
	{
		if (screens == null || !screensCached)
		{
			screens = new Vector ();
			GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment ();
			GraphicsDevice[] devices = environment.getScreenDevices ();
			for (int i= 0; i < devices.length; i++)
			{
				GraphicsDevice graphicsDevice = devices [i];
				GraphicsConfiguration gc = graphicsDevice.getDefaultConfiguration ();
				Rectangle bounds = usableBounds (gc);
				screens.add (bounds);
			} // for
		} // if
		return screens;
	} // getScreens


	/**
	 * @param		window
	 * @param		windowBounds
	 */
	public static void fitOnScreen (Window window, Rectangle windowBounds)
	{
		getScreens ();
		for (int i= 0; i < screens.size (); i++)
		{
			Rectangle screen = (Rectangle) screens.elementAt (i);
			if (screen.intersects (windowBounds))
			{
				if (screen.contains (windowBounds))
				{
					// no fix required, already visible on a screen
					return;
				} // if

				// fix it by resizing/moving into the screen
				
				// first check if the width or height are too big
				if(windowBounds.width > screen.width)
				{
					windowBounds.width = screen.width;
				} // if
				if(windowBounds.height > screen.height)
				{
					windowBounds.height = screen.height;
				} // if
				
				// sort out the x and y
				if(windowBounds.x < screen.x)
				{
					windowBounds.x = screen.x;
				} // if
				if(windowBounds.y < screen.y)
				{
					windowBounds.y = screen.y;
				} // if
				
				// check if bottom right extends beyond the screen
				if((windowBounds.x + windowBounds.width) > (screen.x + screen.width))
				{
					windowBounds.x -= (windowBounds.x + windowBounds.width) - (screen.x + screen.width);
				} // if
				if((windowBounds.y + windowBounds.height) > (screen.y + screen.height))
				{
					windowBounds.y -= (windowBounds.y + windowBounds.height) - (screen.y + screen.height);
				} // if

				System.out.println (new StringBuilder (unnamed.x.d ("")).append (window.getName ()).append (unnamed.x.d ("")).append (windowBounds.toString ()).toString ());
				window.setBounds (windowBounds);
				return;
			} // if
		} // for

		// if we get here, the window is not on a screen, 
		// move it so it is in the center of the default screen.
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment ();
		Rectangle defaultScreen = usableBounds (environment.getDefaultScreenDevice ().getDefaultConfiguration ());
		
		// make sure the window is not bigger than the screen
		if(windowBounds.width > defaultScreen.width)
		{
			windowBounds.width = defaultScreen.width;
		} // if
		if(windowBounds.height > defaultScreen.height)
		{
			windowBounds.height = defaultScreen.height;
		} // if
		
		windowBounds.x = defaultScreen.x + defaultScreen.width / 2 - windowBounds.width / 2;
		windowBounds.y = defaultScreen.y + defaultScreen.height / 2 - windowBounds.height / 2;
		window.setBounds (windowBounds);
	} // fitOnScreen
} // ScreenBounds
