/*
 * Dialog whose content pane, title and decoration calls go to a WindowDecorator, which builds its
 * own title bar and footer around an inner content panel.
 */
package com.evnorex.common.window;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JPanel;

public final class DecoratedDialog extends JDialog
{
	WindowDecorator decorator;

	/**
	 * Returns the decorator's inner panel, so components added here sit between its top and footer
	 * panels.
	 */
	public Container getContentPane()
	{
		return decorator.getContentPanel();
	}

	/**
	 * Only removes or restores the drawn top and footer panels; native decoration changes go
	 * through applyUndecorated.
	 */
	public void setUndecorated(boolean undecorated)
	{
		decorator.setPanelsHidden(undecorated);
	}

	public void setTitle(String title)
	{
		super.setTitle(title);
		decorator.setTitle(title);
	}

	/**
	 * Reaches JDialog's own setContentPane, which the decorator uses to install its root panel
	 * past the redirecting override.
	 */
	void applyContentPane(JPanel contentPanel)
	{
		super.setContentPane(contentPanel);
	}

	public void applyUndecorated(boolean undecorated)
	{
		super.setUndecorated(undecorated);
	}

	public DecoratedDialog(Frame owner, String title, boolean modal, WindowDecorator.Callback callback)
	{
		super(owner, title, modal);
		// The decorator is created after super(), and its constructor calls back applyContentPane
		// and applyUndecorated.
		decorator = new WindowDecorator(this, callback);
	}

	public Rectangle getContentBounds()
	{
		return decorator.getContentBounds();
	}

	public void setContentPane(Container component)
	{
		decorator.setContent(component);
	}

	public void setWindowBounds(Rectangle bounds)
	{
		decorator.setWindowBounds(bounds);
	}
}
