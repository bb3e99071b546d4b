package com.evnorex.personal.view.dock;

import com.jniwrapper.win32.ui.Wnd;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.view.MainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Small always-on-top tab that sticks to a work-area edge, reveals its host when clicked, dragged
 * over or hot-keyed, and can be dragged to another edge.
 */
public class AutoHideFrame extends JFrame implements MouseListener,
		MouseMotionListener, DropTargetListener, ActionListener
{
	int dragThreshold = 5;
	private static int timerDelay = 250;
	private static int checkInterval = 10;
	int tickCount = 0;

	/**
	 * Paints the tab image over a filled background. Its size is always the image size, whatever
	 * the layout gives it.
	 */
	static class AutoHideLabel extends JLabel
	{
		Image image;
		String text;
		Color background;
		int width;
		int height;
		final AutoHideFrame owner;

		public AutoHideLabel( AutoHideFrame owner, Image image, String text,
				Color background )
		{
			this.owner = owner;
			this.image = image;
			this.text = text;
			this.background = background;
			width = image.getWidth( null );
			height = image.getHeight( null );
		}

		public void paintComponent( Graphics g )
		{
			g.setColor( background );
			g.fillRect( 0, 0, width, height );
			g.drawImage( image, 0, 0, this );
		}

		public Dimension getSize()
		{
			return new Dimension( image.getWidth( null ), image
					.getHeight( null ) );
		}

		public Dimension getPreferredSize()
		{
			return new Dimension( image.getWidth( null ), image
					.getHeight( null ) );
		}
	}

	private static int edgeMargin = 0;
	private Point dragOrigin;
	private int maxDragX = 0;
	private int maxDragY = 0;
	private Point frameOrigin;
	private DockFrame host;
	private Timer timer;
	private int dockSide = -1;
	private boolean appBarActive;
	private boolean hideRequested = false;
	private boolean wasActive = false;

	public AutoHideFrame(DockFrame frame)
{
		host = frame;

		String loc = App.getResPath() + "/autohideTab.gif";
		Image image = null;
		try
		{
			image = Toolkit.getDefaultToolkit().createImage( loc );
			// Wait until the image is fully loaded
			MediaTracker tracker = new MediaTracker( this );
			tracker.addImage( image, 0 );
			tracker.waitForAll();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return;
		}

		AutoHideLabel label = new AutoHideLabel( this, image, App
				.getShortAppName(), Color.black );
		this.getContentPane().add( label );
		this.setUndecorated( true );
		pack();
		this.addMouseListener( this );
		this.addMouseMotionListener( this );
		OperatingSystem.setTopmost( this, true );
		OperatingSystem.setWindowIcon( this, image );
		setAppBar( false );
		setVisible( false );

		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Move off screen
		int x = (int) dim.getWidth() * 3 / 2;
		int y = (int) dim.getHeight() / 3;
		// super is used because the override ignores moves while the window is invisible.
		super.setLocation( new Point( x, y ) );
		enableDrop();

		// Start Timer
		timer = new Timer( timerDelay, this );
		// Ticks every 250 ms.
		timer.start();
	}

	private void enableDrop()
	{
		DropTarget dropTarget = new DropTarget( this, this );
		dropTarget.setActive( true );
	}

	public void mouseClicked( MouseEvent e1 )
	{ /* Ignore event */
	}

	public void mouseEntered( MouseEvent e1 )
	{
	}

	private void hideWindow()
	{
		reveal( false );
	}

	private void reveal( boolean byHotkey )
	{

		// If not on the host's screen, move the host to this screen
		if( !ScreenUtils.isSameScreen( getLocation(), host.getCenter() ) )
		{
			// Moves the host to the origin of the screen the tab is on.
			host.setLocation( ScreenUtils.getScreenBounds( getLocation() )
					.getLocation() );
		}
		host.setCollapsed( false );
		host.requestFocus();
		if( byHotkey )
		{
			App.getMainWindow().refreshRepeatedly();
		}
	}

	/**
	 * Reveals the host window when the tab was clicked rather than dragged.
	 *
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased( MouseEvent e1 )
	{
		// Under 5 px of movement on both axes counts as a click, not a drag.
		if( maxDragX < dragThreshold && maxDragY < dragThreshold )
		{
			hideWindow();
		}
	}

	public void mousePressed( MouseEvent e1 )
	{
		maxDragY = maxDragX = 0;
		dragOrigin = e1.getPoint();
		frameOrigin = getLocation();
		// Press point in the same frame-offset coordinates that mouseDragged uses.
		dragOrigin.x += frameOrigin.x;
		dragOrigin.y += frameOrigin.y;
	}

	public void mouseExited( MouseEvent e1 )
	{
	}

	public void mouseDragged( MouseEvent e1 )
	{
		Point p = e1.getPoint();
		Point loc = getLocation();
		p.x += loc.x;
		p.y += loc.y;
		int dx = dragOrigin.x - p.x;
		int dy = dragOrigin.y - p.y;
		if( Math.abs( dx ) > maxDragX )
			maxDragX = Math.abs( dx );
		if( Math.abs( dy ) > maxDragY )
			maxDragY = Math.abs( dy );

		Point curLoc = new Point( frameOrigin );
		curLoc.x -= dx;
		curLoc.y -= dy;

		// Dragging past the screen docks the tab at the point where it left.
		if( ScreenUtils.isOnScreen( p ) )
		{
			setLocation( curLoc );
		}
		else
		{
			dockAt( p );
		}
	}

	private void dockAt( Point p )
	{
		dockSide = ScreenUtils.getEdgeFor( p );
		ScreenUtils.getScreenBounds( p );
		p = ScreenUtils.snapPointToEdge( p, dockSide, getSize() );
		super.setLocation( p );
	}

	/**
	 * Keeps the tab on the work area's edge nearest to the given point; a
	 * point off screen docks the tab there instead.
	 *
	 * @see java.awt.Window#setLocation(java.awt.Point)
	 */
	public void setLocation( Point p )
	{
		// While hidden, moves are ignored.
		if( !isVisible() )
			return;
		if( !ScreenUtils.isOnScreen( p ) )
		{
			dockAt( p );
			return;
		}
		final int ICON_WIDTH_ADJUST = -1;
		final int ICON_HEIGHT_ADJUST = +2;

		Dimension winDim = getSize();
		Rectangle workRect = DockFrame.getWorkArea();
		workRect.width += ICON_WIDTH_ADJUST;
		workRect.height += ICON_HEIGHT_ADJUST;
		Rectangle pointEdges = new Rectangle( workRect );
		pointEdges.width -= winDim.width;
		pointEdges.height -= winDim.height;

		// First clamps so the whole window stays inside the adjusted work area.
		p.x = ( p.x < pointEdges.x + edgeMargin ? pointEdges.x + edgeMargin
				: p.x );
		p.x = ( p.x > pointEdges.x + pointEdges.width - edgeMargin ? pointEdges.x
				+ pointEdges.width - edgeMargin
				: p.x );
		p.y = ( p.y < pointEdges.y + edgeMargin ? pointEdges.y + edgeMargin
				: p.y );
		p.y = ( p.y > pointEdges.y + pointEdges.height - edgeMargin ? pointEdges.y
				+ pointEdges.height - edgeMargin
				: p.y );

		// The edge is chosen by which side of the work area's two diagonals
		// the window's center lies on

		// The moved window's center point (actual position needn't be on the
		// screen)
		Point cenPoint = new Point( p.x + winDim.width / 2, p.y + winDim.height
				/ 2 );

		double slope1 = ( (double) workRect.width / (double) workRect.height );
		double slope2 = ( (double) workRect.width / (double) -workRect.height );

		// Compares the center against both diagonals. In a 100x100 area, a center at (10,50) gives
		// 1.8 > 1 and -1.8 < -1, so the left edge is chosen.
		double pSlope1 = ( (double) workRect.width - ( cenPoint.x - workRect.x ) )
				/ ( (double) workRect.height - ( cenPoint.y - workRect.y ) );
		double pSlope2 = ( (double) workRect.width - ( cenPoint.x - workRect.x ) )
				/ ( 0d - ( cenPoint.y - workRect.y ) );

		int side;
		if( pSlope1 > slope1 )
		{
			if( pSlope2 > slope2 )
			{
				side = 3;
			}
			else
			{
				side = 0;
			}
		}
		else
		{
			if( pSlope2 > slope2 )
			{
				side = 2;
			}
			else
			{
				side = 1;
			}
		}

		switch( side )
		{
		case 0: // left edge
			p.x = ( workRect.x + edgeMargin );
			break;
		case 1: // top edge
			p.y = ( workRect.y + edgeMargin );
			break;
		case 2: // right edge
			p.x = ( workRect.x + workRect.width - winDim.width - edgeMargin );
			break;
		case 3: // bottom edge
			p.y = ( workRect.y + workRect.height - winDim.height - edgeMargin );
			break;
		}
		dockSide = side;
		// Only the coordinate across the chosen edge is pinned, and the other keeps its clamped
		// value.
		super.setLocation( p );
	}

	public int getDockSide()
	{
		return dockSide;
	}

	public int getXLocation()
	{
		return getX();
	}

	public int getYLocation()
	{
		return getY();
	}

	public void mouseMoved( MouseEvent e1 )
	{
	}

	public void setXLocation( int xLocation )
	{
		setLocation( xLocation, getY() );
	}

	public void setYLocation( int yLocation )
	{
		setLocation( getX(), yLocation );
	}

	public boolean dockTo( int side )
	{
		// Returns false when already on that side, and does not move.
		if( dockSide == side )
		{
			return false;
		}
		Point curPos;
		if( dockSide != -1 )
		{
			// If already docked, mimic current position
			curPos = getLocation();
		}
		else
		{
			// If not docked, use host center
			curPos = host.getCenter();
		}
		Rectangle workRect = DockFrame.getWorkArea();
		// If not on the current screen, look for the screen
		if( !ScreenUtils.isOnScreen( curPos ) )
		{
			workRect = ScreenUtils.getScreenBounds( curPos );
		}
		// Starts from the work area's center, then pins the coordinate for the requested edge.
		Point p = new Point( workRect.x + workRect.width / 2, workRect.y
				+ workRect.height / 2 );
		Dimension winDim = getSize();
		switch( side )
		{
		case 0: // left edge
			p.x = ( workRect.x + edgeMargin );
			break;
		case 1: // top edge
			p.y = ( workRect.y + edgeMargin );
			break;
		case 2: // right edge
			p.x = ( workRect.x + workRect.width - winDim.width - edgeMargin );
			break;
		case 3: // bottom edge
			p.y = ( workRect.y + workRect.height - winDim.height - edgeMargin );
			break;
		}
		dockSide = side;
		super.setLocation( p );
		return true;
	}

	public void dragEnter( DropTargetDragEvent dtde )
	{
		hideWindow();
	}

	public void dragOver( DropTargetDragEvent dtde )
	{
		hideWindow();
	}

	public void dropActionChanged( DropTargetDragEvent dtde )
	{
	}

	public void drop( DropTargetDropEvent dtde )
	{
	}

	public void dragExit( DropTargetEvent dte )
	{
	}

	private void setAppBar( boolean val )
	{
		appBarActive = OperatingSystem.setAppBar( this, val );
	}

	/**
	 * Timer tick: keeps the tab in position, checks the hot key when its
	 * state turns on, and periodically reasserts the topmost state.
	 */
	public void actionPerformed( ActionEvent e1 )
	{

		if( !OperatingSystem.isSupported() )
			return;
		// Force ourselves into position
		setLocation( getLocation() );

		boolean newState = WindowsOSHelper.isWindowFocused( this, false );
		// The hot key brings the tab to the front; reacts only when that state turns on, so holding it does not repeat.
		if( !wasActive && newState )
		{
			checkHotKey();
		}
		wasActive = newState;

		// With a 250 ms timer and an interval of 10, topmost is reasserted every 2.5 s.
		if( tickCount % checkInterval == 0 )
		{
			// Reassert to keep the tab on top
			OperatingSystem.setTopmost( this, true );
		}
		tickCount++;
	}

	public void checkHotKey()
	{
		if( WindowsShell.isMouseButtonDown() ) return;
		Wnd.HotKey pbHotKey = WindowsOSHelper.hotKey;
		if( pbHotKey == null ) return;

		// With no mouse button down, a hot key and an active item in place, each modifier's state must match
		// the hot key's.
		if( App.getMainWindow().getActionHandler().getActiveItem() == null )
			return;

		// Reveal the window only if the modifier key states match the hot key

		if( WindowsOSHelper.isKeyDown( 16L ) != pbHotKey
				.isAlt() )
		{
			return;
		}
		if( WindowsOSHelper.isKeyDown( 18L ) != pbHotKey
				.isShift() )
		{
			return;
		}
		if( WindowsOSHelper.isKeyDown( 17L ) != pbHotKey
				.isControl() )
		{
			return;
		}
		// Hot key path, so reveal also starts the host's update timer.
		reveal( true );
	}

	public void requestHide()
	{
		hideRequested = true;
	}
}
