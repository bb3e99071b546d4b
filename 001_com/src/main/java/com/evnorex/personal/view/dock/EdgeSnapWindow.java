/*
 * An undecorated tab window that sits on an edge of the screen's work area and brings the host
 * MainFrame forward when it is clicked, when something is dragged over it, or when a hot-key check
 * passes. While the user drags it, it follows the cursor, and the overriding setLocation keeps it
 * inside the work area and pushes it onto one of the four edges. That edge is recorded in edge as
 * 0 left, 1 top, 2 right or 3 bottom. A Swing timer started in the constructor calls
 * actionPerformed every 250 ms, which repeats the snapping, runs the hot-key check when the window
 * has just become foreground, and now and then reasserts always-on-top. mousePressed must run
 * before mouseDragged, because the drag arithmetic uses the press point and origin that it stores.
 */
package com.evnorex.personal.view.dock;

import com.jniwrapper.win32.ui.Wnd;
import com.evnorex.common.window.DecoratedFrame;
import com.evnorex.common.window.WindowDecorator;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.support.ScreenUtils;

import unnamed.StringDecryptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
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

import javax.swing.JLabel;
import javax.swing.Timer;

public final class EdgeSnapWindow extends DecoratedFrame implements MouseListener, MouseMotionListener, DropTargetListener, ActionListener
{
	/**
	 * Fills the tab with background, or clears it when background is null, then paints the image
	 * on top. It reports the image's own size as both its size and preferred size, so pack() fits
	 * the frame to the image. width and height are read once in the constructor, so the image must
	 * already be loaded; an image still loading reports -1.
	 */
	final class TabLabel extends JLabel
	{
	    int width;
	    int height;
		Image image;
		String text;
		Color background;

	    @Override
	    public void paintComponent(Graphics g)
	    {
	    	if (background != null)
	    	{
	    		g.setColor(background);
	    		g.fillRect(0, 0, width, height);
	    	}
	    	else
	    		g.clearRect(0, 0, width, height);
	    	g.drawImage(image, 0, 0, this);
	    }
	    
	    public TabLabel(Image image, String text, Color background)
	    {
	    	this.image = image;
	    	this.text = text;
	    	this.background = background;
	    	this.width = image.getWidth(null);
	    	this.height = image.getHeight(null);
	    }

	    @Override
	    public Dimension getSize()
	    {
	    	return new Dimension(image.getWidth(null), image.getHeight(null));
	    }

	    @Override
	    public Dimension getPreferredSize()
	    {
	    	return new Dimension(image.getWidth(null), image.getHeight(null));
	    }
	}

    /**
     * Timer period in milliseconds. With refreshInterval 10, always-on-top is reasserted on every
     * tenth tick, which is about every 2500 ms.
     */
    private static int timerDelay = 250;
    private static int refreshInterval = 10;
    private Timer timer;
	
	/**
	 * Largest movement in pixels, on either axis, that a press can make and still count as a click
	 * when the button is released.
	 */
	int dragThreshold = 5;
	/**
	 * The edge the window is docked to: 0 left, 1 top, 2 right, 3 bottom. It stays -1 until the
	 * window is first snapped or docked.
	 */
	private int edge;
	private MainFrame host;
    /**
     * The press point and the window origin at that moment, both in screen coordinates.
     * mousePressed captures them and every later mouseDragged reads them.
     */
    private Point pressPoint;
    private Point windowOriginAtPress;
	int tickCount = 0;
	/**
	 * Foreground state from the previous tick, so checkHotKey runs only on the tick where the
	 * window becomes foreground.
	 */
	private boolean wasInFocus;
	private static int edgeMargin = 0;
	private boolean topmost;
	/**
	 * Largest absolute distance from the press point seen during the current drag; each press
	 * resets it.
	 */
	private int maxDragX = 0;
	private int maxDragY = 0;

	/**
	 * Picks the image path and fill colour according to the start mode, and starts the window
	 * hidden. It places the window with super.setLocation because the overriding setLocation
	 * ignores hidden windows. If loading the image throws, the constructor returns at once, and
	 * the window is left without its label, drop target and timer.
	 */
	public EdgeSnapWindow(MainFrame host)
	{
		super(new WindowDecorator.Callback() {
			@Override
			public void onMouseClicked(MouseEvent mouseEvent) {}
		});
		edge = -1;
		wasInFocus = false;
		this.host = host;
	    setUndecorated(true);
		addMouseListener(this);
	    addMouseMotionListener(this);
	    
		Image background = null;
	    String imgName = Launcher.getRootDir() + StringDecryptor.decryptXorString("");
	    Color color = Color.black;
	    if (Launcher.isNormalStart())
	    {
	    	color = null;
	    	imgName = Launcher.getRootDir() + StringDecryptor.decryptXorString("");
	    }
	    try
	    {
		    background = Toolkit.getDefaultToolkit().createImage(imgName);
		    MediaTracker mediaTracker = new MediaTracker(this);
		    mediaTracker.addImage(background, 0);
			// Blocks until the image has loaded, because TabLabel reads its width and height in
			// its constructor.
			mediaTracker.waitForAll();		    
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();    	
	    	return;
	    }
	    
	    TabLabel label = new TabLabel(background, Launcher.getAppTitle(), color);
	    this.getContentPane().add(label);
	    this.pack();
		
		FileDialogs.setAlwaysOnTop(this, true);
		// The frame icon is set to the tab image only when the start is not normal.
		if (!Launcher.isNormalStart())
			FileDialogs.applyFrameIcon(this, background);
	    setTopmost(false);
	    setVisible(false);
		
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int top = (int) dim.getWidth() * 3 / 2;
		int left = (int) dim.getHeight() / 3;
		super.setLocation(new Point(top, left));
		
		registerDropTarget();

	    // Each tick calls actionPerformed on this window, which drives the re-snapping, the
	    // hot-key check and the always-on-top refresh.
	    timer = new Timer(timerDelay, this);
	    timer.start();
	}

	public void setTop(int top)
	{
		setLocation(this.getX(), top);
	}
	
	/**
	 * Used for points that lie on no screen. ScreenUtils supplies both the edge and the snapped
	 * position for this window's size, and the move skips the clamping done in the overriding
	 * setLocation.
	 */
	private void snapTo(Point ptBase)
	{
		edge = ScreenUtils.getEdgeFor(ptBase);
		ScreenUtils.getScreenBounds(ptBase);
		Point pt = ScreenUtils.snapPointToEdge(ptBase, edge, this.getSize());
		super.setLocation(pt);
	}

	public void setLeft(int left)
	{
		setLocation(left, this.getY());
	}

	@Override
	public void mouseClicked(MouseEvent mouseevent)
	{
	}

	public int getEdge()
	{
		return edge;
	}

	/**
	 * Moves the window by the cursor's total offset from the press, not by the change since the
	 * last event. Example: press at screen (110, 20) with origin (100, 0) and cursor now at (150,
	 * 60) gives dx = -40 and dy = -40, so the new origin is (140, 40).
	 */
	@Override
	public void mouseDragged(MouseEvent e)
	{
		Point ptCurrent = e.getPoint();
		Point loc = getLocation();
		ptCurrent.x += loc.x;
		ptCurrent.y += loc.y;

		int dx = pressPoint.x - ptCurrent.x;
		int dy = pressPoint.y - ptCurrent.y;
		if (Math.abs(dx) > maxDragX)
			maxDragX = Math.abs(dx);
		if (Math.abs(dy) > maxDragY)
			maxDragY = Math.abs(dy);
		Point ptNew = new Point(windowOriginAtPress);
        ptNew.x -= dx;
        ptNew.y -= dy;
        
        // While the cursor is on a screen, the move goes through the overriding setLocation, which
        // clamps and snaps the window. When the cursor is on no screen, the cursor point itself is
        // snapped.
        if (ScreenUtils.isOnAnyScreen(ptCurrent))
        	setLocation(ptNew);
        else
        	snapTo(ptCurrent);
	}

	public int getTop()
	{
		return getY();
	}

	public int getLeft()
	{
		return getX();
	}

	@Override
	public void mouseMoved(MouseEvent mouseevent)
	{
	}

	@Override
	public void mousePressed(MouseEvent mouseevent)
	{
		// Turns the component-relative press into screen coordinates by adding the window origin.
		maxDragX = maxDragY = 0;
		pressPoint = mouseevent.getPoint();
		windowOriginAtPress = getLocation();
		pressPoint.x += windowOriginAtPress.x;
		pressPoint.y += windowOriginAtPress.y;
	}
	
	/**
	 * With dragThreshold 5, a press whose cursor strayed at most 4 pixels on both axes raises the
	 * host. A move of 5 pixels on either axis makes it a drag, and releasing does nothing.
	 */
	@Override
	public void mouseReleased(MouseEvent mouseevent)
	{
		// a press without a real drag counts as a click
		if ((maxDragX < dragThreshold) && (maxDragY < dragThreshold))
			focusHost();
	}
	
	/**
	 * If the host's centre is on a different screen from this window, the host is first moved to
	 * the top-left of this window's screen, then unhidden and focused. When maximize is set, it
	 * also calls refreshRepeatedly on the host.
	 */
	private void raiseHost(boolean maximize)
	{
		if (!ScreenUtils.isSameScreen(getLocation(), host.getCenter()))
			host.setLocation(ScreenUtils.getScreenBounds(getLocation()).getLocation());
		host.setHidden(false);
		host.requestFocus();
		if (maximize)
			((com.evnorex.personal.view.MainFrame) host).refreshRepeatedly();
	}

	private void focusHost()
	{
		raiseHost(false);
	}

	/**
	 * Returns false without moving if the window is already on the requested edge. The reference
	 * point is the current location once docked, otherwise the host's centre. The target area is
	 * the work area, or that point's screen bounds if the point lies on no screen. Only the
	 * coordinate across the chosen edge is pushed out from the area's centre; any other edge value
	 * leaves the window at the centre but is still recorded. Example: area (0,0,1000,500), size
	 * 100x50, edge 2 gives (900, 250).
	 */
	public boolean dockToEdge(int edge)
	{
		if (this.edge == edge)
			return false;
		Point ptMouse;
		Rectangle rect;
		if (this.edge != -1)
			ptMouse = this.getLocation();
		else
			ptMouse = host.getCenter();
		rect = MainFrame.getWorkArea();
		if (!ScreenUtils.isOnAnyScreen(ptMouse))
			rect = ScreenUtils.getScreenBounds(ptMouse);
		Point pt = new Point(rect.x + rect.width / 2, rect.y + rect.height / 2);
		Dimension size = getSize();
		switch (edge)
		{
		default:
			break;
		case 0:
			pt.x = rect.x + edgeMargin;
			break;

		case 1:
			pt.y = rect.y + edgeMargin;
			break;

		case 2:
			pt.x = rect.x + rect.width - size.width - edgeMargin;
			break;

		case 3:
			pt.y = rect.y + rect.height - size.height - edgeMargin;
			break;
		}
		this.edge = edge;
		super.setLocation(pt);

		return true;
	}

	@Override
	public void mouseEntered(MouseEvent mouseevent)
	{
	}

	@Override
	public void mouseExited(MouseEvent mouseevent)
	{
	}

	@Override
	public void dragEnter(DropTargetDragEvent dropTargetDragEvent)
	{
		focusHost();
	}

	@Override
	public void dragExit(DropTargetEvent dropTargetEvent)
	{
	}

	@Override
	public void dragOver(DropTargetDragEvent dropTargetDragEvent)
	{
		focusHost();
	}

	@Override
	public void drop(DropTargetDropEvent dropTargetDropEvent)
	{
	}

	@Override
	public void dropActionChanged(DropTargetDragEvent dropTargetDragEvent)
	{
	}

	/**
	 * Raises and refreshes the host only when all of these hold: no mouse button is down, a hot
	 * key is registered in WindowsShell, the host was not just toggled, an item is active, and the
	 * results of the two key checks equal the hot key's flags as they are paired here.
	 */
	public void checkHotKey()
	{
    	if (WindowsShell.isMouseButtonDown())
    		return;
    	Wnd.HotKey hotKey;
    	if ((hotKey = WindowsShell.hotKey) == null)
    		return;
    	if (host.isRecentlyToggled())
    		return;
    	if ((Launcher.getMainFrame().getActionHandler().getActiveItem() != null) && 
    		(WindowsShell.isKeyPressed(18L /* VK_MENU */) == hotKey.isShift()) && 
    		(WindowsShell.isKeyPressed(17L /* VK_CONTROL */) == hotKey.isControl()))
    	{
    		raiseHost(true);
    	}
	}
	
	/**
	 * Does nothing unless FileDialogs reports native mode. Setting the current location again
	 * repeats the clamping and edge snapping on every tick. tickCount starts at 0, so the first
	 * tick on which the window is visible already reasserts always-on-top.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
    	if (!FileDialogs.isNativeMode())
    		return;
    	Point ptMouse = getLocation();
    	setLocation(ptMouse);
    	boolean inFocus = WindowsShell.isWindowForeground((Window) this, false);
    	if (!wasInFocus && inFocus)
    		checkHotKey();
    	wasInFocus = inFocus;
		if (isVisible() && ((tickCount % refreshInterval) == 0))
			FileDialogs.setAlwaysOnTop(this, true);
    	tickCount++;
	}

	/**
	 * Stores in topmost what FileDialogs.setFrameFlag returns, not the value that was requested.
	 */
	private void setTopmost(boolean topmost)
	{
		this.topmost = FileDialogs.setFrameFlag(this, topmost);
	}

    /**
     * Makes the whole window a drop target handled by this instance. Dragging content over it
     * raises the host through dragEnter and dragOver, while drop itself does nothing here.
     */
    private void registerDropTarget()
    {
        DropTarget dropTarget = new DropTarget(this, this);
        dropTarget.setActive(true);
    }

	/**
	 * Does nothing while the window is hidden, and uses snapTo for points that are on no screen.
	 * Otherwise it clamps the top-left corner into the work area, picks an edge from the window's
	 * centre, and moves the window flush against that edge.
	 */
	@Override
	public void setLocation(Point pt)
	{
		if (!isVisible())
			return;
		if (!ScreenUtils.isOnAnyScreen(pt))
		{
			snapTo(pt);
			return;
		}
		// When the start is not normal, the work area's width is changed by -1 and its height by
		// +2 before clamping. A normal start uses the work area as it is.
		int compX = -1;
		int compY = 2;
		if (Launcher.isNormalStart())
		{
	    	compX = compY = 0;
		}
		Dimension size = this.getSize();
		Rectangle bounds = MainFrame.getWorkArea();
		bounds.width += compX;
		bounds.height += compY;
		// bounds2 is the range the top-left corner may take: the work area shrunk by the window
		// size, so the whole window stays inside. Example: a 1000x500 work area at the origin and
		// a 100x50 window allow x from 0 to 900 and y from 0 to 450.
		Rectangle bounds2 = new Rectangle(bounds);
		bounds2.width -= size.width;
		bounds2.height -= size.height;
		pt.x = pt.x < bounds2.x + edgeMargin ? bounds2.x + edgeMargin : pt.x;
	    pt.x = pt.x > bounds2.x + bounds2.width - edgeMargin ? bounds2.x + bounds2.width - edgeMargin : pt.x;
		pt.y = pt.y < bounds2.y + edgeMargin ? bounds2.y + edgeMargin : pt.y;
	    pt.y = pt.y > bounds2.y + bounds2.height - edgeMargin ? bounds2.y + bounds2.height - edgeMargin : pt.y;
	    
		// pick the edge by the diagonal sector of the work area that holds the window centre
		Point pt2 = new Point(pt.x + size.width / 2, pt.y + size.height / 2);
		// The centre's distances to the right and bottom sides are compared with the slopes of
		// both diagonals. Example on a 1000x500 area: centre (50, 225) gives 950/275 ≈ 3.45 > 2
		// and 950/-225 ≈ -4.2, which is not > -2, so edge 0. Centre (500, 475) gives 20 > 2 and
		// about -1.05 > -2, so edge 3.
		double diagonalRatio = (double) bounds.width / bounds.height;
		double antiDiagonalRatio = (double) bounds.width / -bounds.height;
		double centerRatio = ((double) bounds.width - (pt2.x - bounds.x)) / ((double) bounds.height - (pt2.y - bounds.y));
		double centerAntiRatio = ((double) bounds.width - (pt2.x - bounds.x)) / (0.0 - (pt2.y - bounds.y));
		int newEdge;
		if (centerRatio > diagonalRatio)
			if (centerAntiRatio > antiDiagonalRatio)
				newEdge = 3;
			else
				newEdge = 0;
		else if (centerAntiRatio > antiDiagonalRatio)
			newEdge = 2;
		else
			newEdge = 1;

		// Only the coordinate across the chosen edge changes; the other keeps its clamped value,
		// so the window slides along the edge.
		switch (newEdge)
		{
		default:
			break;

		case 0:
			pt.x = bounds.x + edgeMargin;
			break;

		case 1:
			pt.y = bounds.y + edgeMargin;
			break;

		case 2:
			pt.x = bounds.x + bounds.width - size.width - edgeMargin;
			break;

		case 3:
			pt.y = bounds.y + bounds.height - size.height - edgeMargin;
			break;
		}

		edge = newEdge;
		super.setLocation(pt);
	}
}
