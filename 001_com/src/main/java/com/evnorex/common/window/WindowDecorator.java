/*
 * Builds a drawn title bar and footer around a dialog's or frame's content and manages them
 * afterwards. The constructor makes a root panel with the inner content, top and footer panels the
 * real content pane, removes native decoration, and wires dragging to the title, resizing to the
 * footer handle and clicks to the callback. Later calls from the owning window hide the panels,
 * collapse or compact the title, and convert between content and window bounds using the panels'
 * current sizes.
 */
package com.evnorex.common.window;

import com.sun.awt.AWTUtilities;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.view.ThemeColors;
import com.evnorex.personal.view.dialogs.components.ShadowLabel;
import com.evnorex.personal.view.dialogs.components.WindowMover;
import com.evnorex.personal.view.dialogs.components.WindowResizer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.UnhandledException;

import unnamed.StringDecryptor;

public final class WindowDecorator
{
	/**
	 * usesDialog decides which one of decoratedDialog and decoratedFrame is set; the other stays
	 * null.
	 */
	boolean collapsed=false, panelsHidden=false, compact = false, usesDialog;
	JLabel titleLabel;
	protected Window window;
	protected DecoratedDialog decoratedDialog;
	protected DecoratedFrame decoratedFrame;
	JPanel contentPanel, topPanel, footerPanel, titlePanel, rootPanel, titleBarPanel;
	Callback callback;

	/**
	 * Shrinks the window to 1x1 at its current position and applies the shell palette to
	 * decoratedFrame while the window is shown, then hides it again.
	 */
	private void refreshWindow()
	{
		window.setBounds(window.getX(), window.getY(), 1, 1);
		window.setVisible(true);
		WindowsShell.setFramePalette(decoratedFrame, false);
		window.setVisible(false);
	}

	public Container getContentPanel() { return contentPanel; }

	protected void setCollapsed(boolean collapsed)
	{
		// A repeated call with the same value does nothing; collapsing leaves only the top panel
		// visible.
		if (this.collapsed == collapsed) {return;}
		this.collapsed = collapsed;

		// Hide collapsible panel if collapsed
		contentPanel.setVisible(!this.collapsed);
		footerPanel.setVisible(!this.collapsed);
	}

	public void setCallback(Callback callback)
	{
		this.callback = callback;
	}

	public void setTitle(String title)
	{
		// The title is shown between a fixed prefix and suffix; the owning window sets its own
		// title separately.
		titleLabel.setText(StringDecryptor.decryptXorString("") + title + StringDecryptor.decryptXorString(""));
	}

	public WindowDecorator(Window window, final Callback callback)
	{
		// Only the two decorated window types are accepted, because content pane and decoration
		// changes go through their apply methods.
		if (!(window instanceof DecoratedDialog) && !(window instanceof DecoratedFrame)) {throw new UnhandledException(StringDecryptor.decryptXorString(""), null);}
		usesDialog = window instanceof DecoratedDialog;

		if (usesDialog) {decoratedDialog = (DecoratedDialog)window;}
		else {decoratedFrame = (DecoratedFrame)window;}

		this.window = window;
		this.callback = callback;

		this.rootPanel = new JPanel(new BorderLayout());
		this.contentPanel = new JPanel(new BorderLayout());

		rootPanel.add(contentPanel, StringDecryptor.decryptXorString(""));

		// The root panel becomes the real content pane through the apply method, because the
		// window's own setContentPane is redirected into contentPanel.
		if (usesDialog) {decoratedDialog.applyContentPane(rootPanel);}
		else {decoratedFrame.applyContentPane(rootPanel);}

		this.topPanel = new JPanel(new BorderLayout());
		this.footerPanel = new JPanel(new BorderLayout());

		rootPanel.add(topPanel, StringDecryptor.decryptXorString(""));
		rootPanel.add(footerPanel, StringDecryptor.decryptXorString(""));

		// Moves topPanel to the highest index, which Swing paints first, so the content and footer
		// draw over it where they overlap.
		rootPanel.setComponentZOrder(topPanel, rootPanel.getComponentCount()-1);

		titlePanel = new JPanel(new BorderLayout(2, 2))
		{
			protected void paintComponent(Graphics g)
			{
				// In compact mode the rounded background is skipped and only the children are
				// painted.
				if (compact) {return;}

				Graphics2D g2=(Graphics2D)g;

				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				g2.setColor(ThemeColors.frameColor);
				Rectangle bounds = this.getBounds();

				// getBounds is in parent coordinates; zeroing x and y paints at the panel's own
				// origin.
				bounds.x = bounds.y = 0;

				g2.fillRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, ThemeColors.spacing, ThemeColors.spacing);

				g2.setColor(ThemeColors.shadowColor);
				// The outline is one pixel smaller so its right and bottom edges fall inside the
				// panel.
				g2.drawRoundRect(bounds.x, bounds.y, bounds.width-1, bounds.height-1, ThemeColors.spacing, ThemeColors.spacing);
			}
		};

		titlePanel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));

		this.titleLabel = new ShadowLabel(StringDecryptor.decryptXorString(""));
		titlePanel.setOpaque(false);
		titlePanel.add(titleLabel, StringDecryptor.decryptXorString(""));
		JLabel icon = new JLabel(new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString("")));
		titlePanel.add(icon, StringDecryptor.decryptXorString(""));
		// Capping the maximum at the preferred size stops BoxLayout from stretching the title, so
		// the glue on both sides centers it.
		titlePanel.setMaximumSize(titlePanel.getPreferredSize());

		titleBarPanel = new JPanel();
		titleBarPanel.setLayout(new BoxLayout(titleBarPanel, BoxLayout.X_AXIS));
		titleBarPanel.add(Box.createHorizontalGlue());
		titleBarPanel.add(titlePanel);
		titleBarPanel.add(Box.createHorizontalGlue());
		titleBarPanel.setOpaque(false);

		topPanel.add(titleBarPanel, StringDecryptor.decryptXorString(""));
		topPanel.add(Box.createHorizontalGlue(), StringDecryptor.decryptXorString(""));
		topPanel.add(Box.createHorizontalGlue(), StringDecryptor.decryptXorString(""));
		topPanel.add(Box.createVerticalStrut(2), StringDecryptor.decryptXorString(""));

		topPanel.setOpaque(false);
		footerPanel.setOpaque(false);

		JLabel bottomHandle = new JLabel(new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString("")));
		bottomHandle.setOpaque(false);
		footerPanel.add(bottomHandle, StringDecryptor.decryptXorString(""));

		// Dragging the title panel moves the window, and dragging the bottom handle resizes it
		// under a south-east cursor.
		WindowMover windowMover = new WindowMover(window);
		windowMover.attach(titlePanel);

		WindowResizer windowKeeper = new WindowResizer(window);
		windowKeeper.attach(bottomHandle);
		bottomHandle.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));

		// Native decoration is removed through the apply methods, because setUndecorated on these
		// windows only hides the drawn panels.
		if (usesDialog) {decoratedDialog.applyUndecorated(true);}
		else {decoratedFrame.applyUndecorated(true);}

		FileDialogs.setAlwaysOnTop(window, true);

		if (Launcher.isNormalStart())
		{
			// The window is made non-opaque only on a normal start.
			AWTUtilities.setWindowOpaque(window, false);
		}

		if (FileDialogs.isEmbeddedMode())
		{
			JRootPane rootPane = usesDialog?decoratedDialog.getRootPane():decoratedFrame.getRootPane();
			rootPane.putClientProperty(StringDecryptor.decryptXorString(""), false);
			rootPane.putClientProperty(StringDecryptor.decryptXorString(""), false);
		}

		if (FileDialogs.isNativeMode())
		{
		}

		titlePanel.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent event)
			{
				// The callback field is read at click time, so a later setCallback takes effect
				// and a null callback ignores clicks.
				if (WindowDecorator.this.callback != null)
				{
					WindowDecorator.this.callback.onMouseClicked(event);
				}
			}
		});
	}

	public void setPanelsHidden(boolean panelsHidden)
	{
		// Hiding removes the top and footer panels from the root panel, so setWindowBounds stops
		// adding their heights.
		if (this.panelsHidden == panelsHidden) {return;}
		this.panelsHidden = panelsHidden;

		if (this.panelsHidden)
		{
			rootPanel.remove(topPanel);
			rootPanel.remove(footerPanel);
		}
		else
		{
			rootPanel.add(topPanel, StringDecryptor.decryptXorString(""));
			rootPanel.add(footerPanel, StringDecryptor.decryptXorString(""));
		}
	}

	public void setCompact(boolean compact)
	{
		if (this.compact == compact) {return;}
		this.compact = compact;

		// The title bar is rebuilt each time: compact mode keeps only the leading glue, which
		// pushes the title panel right, hides the footer and drops the label; normal mode restores
		// the trailing glue to center it again.
		titleBarPanel.removeAll();
		titleBarPanel.add(Box.createHorizontalGlue());
		titleBarPanel.add(titlePanel);

		if (this.compact)
		{
			footerPanel.setVisible(false);
			titlePanel.remove(titleLabel);
		}
		else
		{
			titleBarPanel.add(Box.createHorizontalGlue());
			footerPanel.setVisible(true);
			titlePanel.add(titleLabel, StringDecryptor.decryptXorString(""));
		}
	}

	public Rectangle getContentBounds()
	{
		Rectangle bounds = contentPanel.getBounds();
		Point point;
		// The content panel's origin is converted from its parent's coordinates to screen
		// coordinates; width and height stay unchanged.
		SwingUtilities.convertPointToScreen(point = new Point(bounds.x, bounds.y), contentPanel.getParent());
		bounds.x = point.x; bounds.y = point.y;
		return bounds;
	}

	public void setWindowBounds(Rectangle bounds)
	{
		// Visible panels are added around the content: content at y 100 with height 300, a
		// 20-pixel top and a 10-pixel footer gives a window at y 80 with height 330. The passed
		// rectangle itself is modified.
		if (!panelsHidden)
		{
			bounds.height += topPanel.getHeight();
			bounds.height += footerPanel.getHeight();
			bounds.y -= topPanel.getHeight();
		}

		window.setBounds(bounds);
	}

	public void setContent(Container component)
	{
		// After this call the inner panel holds only the given component.
		contentPanel.removeAll();
		contentPanel.add(component, StringDecryptor.decryptXorString(""));
	}

	public interface Callback
	{
		void onMouseClicked(MouseEvent e);
	}
}
