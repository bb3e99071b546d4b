/*
 * Frame counterpart of the decorated dialog, passing content, title, compact mode and callback
 * changes to a WindowDecorator; unlike the dialog, this class can be subclassed.
 */
package com.evnorex.common.window;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class DecoratedFrame extends JFrame
{
	WindowDecorator decorator;

	/**
	 * super() runs first with no title, then the decorator installs its root panel and removes
	 * native decoration through the apply methods.
	 */
	public DecoratedFrame(final WindowDecorator.Callback callback)
	{
		decorator = new WindowDecorator(this, callback);
	}

	public void setCallback(WindowDecorator.Callback callback)
	{
		decorator.setCallback(callback);
	}

	public void setTitle(String title)
	{
		super.setTitle(title);
		decorator.setTitle(title);
	}

	public void setCompact(boolean compact)
	{
		decorator.setCompact(compact);
	}

	void applyContentPane(JPanel contentPanel)
	{
		super.setContentPane(contentPanel);
	}

	public void applyUndecorated(boolean undecorated)
	{
		super.setUndecorated(undecorated);
	}

	/**
	 * Puts the component into the decorator's inner panel instead of replacing the frame's real
	 * content pane.
	 */
	public void setContentPane(Container component)
	{
		decorator.setContent(component);
	}

	public Container getContentPane()
	{
		return decorator.getContentPanel();
	}

	public Rectangle getContentBounds()
	{
		return decorator.getContentBounds();
	}

	public void setUndecorated(boolean undecorated)
	{
		decorator.setPanelsHidden(undecorated);
	}

	/**
	 * The decorator enlarges the given rectangle by its visible panels, so the bounds describe the
	 * content area.
	 */
	public void setWindowBounds(Rectangle bounds)
	{
		decorator.setWindowBounds(bounds);
	}
}
