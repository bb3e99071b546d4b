package com.evnorex.personal.view;

import com.evnorex.common.util.window.DecoratedFrame;
import com.evnorex.common.util.window.WindowDecorator;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.StateListener;
import com.evnorex.personal.view.dialogs.CellFormat;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

public final class MainWindow extends DecoratedFrame implements StateListener
{
	WindowDecorator.Callback clickCallback;
	MainFrame controller;
	private boolean hidden = false;

	// Child windows that move along with this frame
	protected ArrayList<Window> childWindows = new ArrayList<Window>();
	public void addChild(Window child)
	{
		if (!childWindows.contains(child))
			childWindows.add(child);
	}
	public boolean hasDialogOpen()
	{
		// Check if the search popup is showing
		if(CellFormat.isPopupShowing())
			return true;
		
		// Check if any owned dialog is visible
		Window[] owned = getOwnedWindows();
		for(int i = 0; i < owned.length; i++)
		{
			if(owned[i].isVisible() && (owned[i] instanceof JDialog))
				return true;
		}
		return false;
	}
	public void removeChild(Window child)
	{
		childWindows.remove(child);
	}
	public void paint(Graphics g)
	{
		if(FileDialogs.isSwingPlatform())
		{
			// Clear the whole area before painting
			g.clearRect(0, 0, getWidth(), getHeight());
		}
		super.paint(g);
	}
	public MainWindow(MainFrame controller)
	{
		super(null);
		
		// Define global mouse click callback
		clickCallback = new WindowDecorator.Callback()
		{
			@Override
			public void onClick(MouseEvent event)
			{
				// Only do it for left mouse click
				if(event.getButton() == MouseEvent.BUTTON1)
					MainWindow.this.controller.toggleSplitLayout();
			}
		};
		setCallback(clickCallback);
		
		// Save controller
		this.controller = controller;

		// Register listener
		addComponentListener(new ComponentAdapter()
		{
			public void componentMoved(ComponentEvent e)
			{
				// Protect against null
				if (lastLocation != null)
				{
					// Retrieve location
					Point currentLocation = getBounds().getLocation();

					// Go through all opened sub-windows
					Iterator<Window> i = childWindows.iterator();
					while (i.hasNext())
					{
						// Retrieve location
						Window childFrame = i.next();
						Rectangle currentRect = childFrame.getBounds();

						// Apply the same movement
						currentRect.x += (currentLocation.x - lastLocation.x);
						currentRect.y += (currentLocation.y - lastLocation.y);

						// Re-apply
						childFrame.setBounds(currentRect);
					}
				}

				// Update location
				lastLocation = getBounds().getLocation();
			}
		});

		// Set icon
		Image icon = new ImageIcon(Launcher.getAppDataDir() + unnamed.z.c("")).getImage();
		setIconImage(icon);

		// Add this as a listener
		FileDialogs.addListener(this);
	}

	protected Point lastLocation = null;

	public void setBounds(Rectangle r)
	{
		// Update
		super.setBounds(r);
	}
	
	@Override
	public void stateChanged(boolean isForeground)
	{
		// Only if visible
		if(isVisible() && hidden)
		{
			// Check if we are in foreground
			if(isForeground)
			{
				if(controller.hasItemFilter())
					controller.toggleSplitLayout();
			}
			else if(!hasDialogOpen() && !controller.hasItemFilter())
			{
				controller.toggleSplitLayout();
			}
		}
	}
}
