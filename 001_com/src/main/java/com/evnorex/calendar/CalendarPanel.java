/*
 * Draws a calendar as a tree of nested year, month, week and day cells, and turns mouse and key
 * input into view changes, date selection and event selection. rebuildCells runs the recursive
 * layoutCells from viewDate and viewMode and stores the flat cell list in visuals, which painting,
 * hit testing, hover and arrow-key navigation all read; it does no layout until getGraphics
 * returns a Graphics. Events for a day come from the added EventSource repositories. The selection
 * lives in selectedEvents, and changes are reported to the added CalendarListener objects, with
 * adapters for entry providers and PopupListener. Each doLayout call restarts a one-shot 100 ms
 * timer whose actionPerformed rebuilds and repaints, and day view also shows a scroll pane holding
 * a DayPanel below the header row.
 */
package com.evnorex.calendar;


import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public
class CalendarPanel
extends JPanel
implements MouseListener, MouseMotionListener, ComponentListener, KeyListener,ActionListener  {

	/**
	 * The date whose year, month, week or day is laid out, as chosen by viewMode; setSelectedDate
	 * makes it the same object as selectedDate, while applyView stores the caller's calendar
	 * without copying it.
	 */
	GregorianCalendar viewDate;
	/**
	 * View Modes
	 */
	public static final int NO_VIEW    = -1;
	/**
	 * DAY_VIEW through YEAR_VIEW rise from the smallest period to the largest, so a root header
	 * click can step out with newViewMode++ and canSplit can test viewMode >= MONTH_VIEW; NO_VIEW
	 * marks the weekday row cells, whose headers handleMouseClick ignores.
	 */
	public static final int DAY_VIEW   = 0;
	public static final int WEEK_VIEW  = 1;
	public static final int MONTH_VIEW = 2;
	public static final int YEAR_VIEW  = 3;
	/**
	 * The last Date selected by the user
	 */
	GregorianCalendar selectedDate;
	/**
	 * Allows the compact month layout
	 */
	boolean compactMode = false;
	/**
	 * Flat list of all cells from the last layout, in the order layoutCells created them; it stays
	 * null until rebuildCells first gets a Graphics, and until then getCells returns null.
	 */
	private Vector<CalendarCell> visuals;
	private EventRenderer renderer;

	/**
	 * Height of a header row
	 */
	private int rowHeight = 16;
	/**
	 * Background color
	 */
	private Color backgroundColor;
	/**
	 * Hover state: the data and start-date text of the event last treated as hovered, with
	 * hoverActive telling whether they are set; mouseMoved compares against them so the same event
	 * does not cause another repaint.
	 */
	private Object hoverId = null;
	private String hoverLabel = unnamed.x.d("");
	private boolean hoverActive = false;

	/**
	 * Mouse position from the last mouseMoved; paintComponent draws the hover popup only while it
	 * is non-null, and clearHover resets it.
	 */
	private Point lastMousePoint = null;

	/**
	 * Shown inside scrollPane, which applyView makes visible only in day view and componentResized
	 * places below the header row.
	 */
	private DayPanel content; 
	private JScrollPane scrollPane;
	/**
	 * Scroll offsets keyed by year; getScrollPosition answers -1 for a year with none stored.
	 */
	private Hashtable<Integer, Integer> scrollPositions = new Hashtable<Integer, Integer>();

	/**
	 * Current event selection in click order; membership is decided by each event's getData(), by
	 * equals in containsEvent and by toString in isSelected and toggleSelection.
	 */
	private List<CalendarEvent2> selectedEvents = new java.util.ArrayList<CalendarEvent2>(); 

	/**
	 * Created on the first doLayout as a one-shot 100 ms timer with this panel as its listener,
	 * then restarted by each later doLayout.
	 */
	private javax.swing.Timer relayoutTimer;
	/**
	 * getEventsOn concatenates each source's events for a day in the order the sources were added.
	 */
	private Vector<EventSource> repositories = new Vector<EventSource>( );
	private Vector<CalendarListener> listeners = new Vector<CalendarListener>();
	private int viewMode = YEAR_VIEW;

	/**
	 * mouseMoved sets this to each cell it checks in turn, so it ends on the day cell under the
	 * mouse or, when none matched, on the last cell walked; paintComponent reads the hovered event
	 * from it.
	 */
	private CalendarCell hoverCell;

	/**
	 * Keeps the selected date and switches mode through applyView, which also makes selectedDate
	 * the view date.
	 */
	public void setViewMode( int mode ){
		applyView( selectedDate, mode );
	}
	/**
	 * The most recent DAY_VIEW cell built by layoutCells.
	 */
	private CalendarCell dayCell;

	/**
	 * Shared by every panel: the last width above one pixel seen by componentResized.
	 */
	private static int lastWidth = -1;

	/**
	 * Per-year maps handed out by getYearMap; rebuildCells clears all of them before each layout,
	 * even when it then finds no Graphics.
	 */
	private Hashtable<Integer, Hashtable> monthCache = new Hashtable<Integer, Hashtable>();

	/**
	 * When false, header clicks skip week view and canSplit never makes room for the week number
	 * column.
	 */
	private boolean clickable = true;

	/**
	 * Pixel width of the year edit field, which showYearField centres in the root header.
	 */
	int yearFieldWidth = 40;
	/**
	 * Time the year field was last hidden. mousePressed hides the field before mouseReleased
	 * handles the click, so showYearField refuses to reopen it within 500 ms; a click on the year
	 * header while the field is open therefore closes it instead of reopening it.
	 */
	long lastHiddenTime;
	/**
	 * When true, getFirstDayOfWeek returns Monday, and a full week view less than twice as wide as
	 * tall uses the 2 by 3 grid in which Saturday and Sunday share the last box.
	 */
	boolean mondayFirst = true;
	boolean selectable = true;
	boolean editable = true;
	/**
	 * Edits the year shown in year view; YearDocument keeps it to four digits and keyPressed
	 * applies it on Enter.
	 */
	JTextField yearField;

	/**
	 * A press hides the year field; the click itself is handled on release.
	 */
	public void mousePressed( MouseEvent event ){
		hideYearField();
	}

	public void mouseReleased( MouseEvent event ){
		handleMouseClick(event, true);
	}

	/**
	 * Matches on year, month and day only, so the time of day is ignored; returns the first
	 * matching DAY_VIEW cell in layout order, or null when no laid-out day cell carries the date.
	 */
	protected CalendarCell findCellFor( Calendar date ){
		for( Enumeration cells = getCellsOfMode(CalendarPanel.DAY_VIEW ); 
		cells.hasMoreElements(); ) {

			CalendarCell cell = (CalendarCell)cells.nextElement();
			Calendar cellDate = cell.date;
			if ( cellDate.get( Calendar.YEAR ) == date.get( Calendar.YEAR )  
					&& cellDate.get( Calendar.MONTH ) == date.get( Calendar.MONTH )
					&& cellDate.get( Calendar.DAY_OF_MONTH ) == date.get( Calendar.DAY_OF_MONTH )  ){
				return cell;
			}
		}
		return null;
	}

	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Paints the background, then every cell in layout order, so later cells draw over earlier
	 * ones; an exception from one cell is printed and the rest still paint. Finally, when the
	 * mouse rests on an event in hoverCell, the renderer draws that event once more on top.
	 */
	public void paintComponent( Graphics graphics ){

		Graphics2D g2 = (Graphics2D)graphics;
		Rectangle bounds = this.getBounds();
		g2.setColor( backgroundColor );
		g2.fillRect( 0,0,bounds.width,bounds.height);

		// Draw all standard cells
		Enumeration cells = getCells();
		// There are no cells before the first successful layout, so only the background is drawn.
		if ( cells == null ){
			return;
		}
		while( cells.hasMoreElements() ){
			CalendarCell cell = (CalendarCell)cells.nextElement();
			try {
				cell.paint( g2 );
			} catch( Exception e ){
				e.printStackTrace();
			}
		}

		if ( viewMode == CalendarPanel.YEAR_VIEW ){
			for( Enumeration c2 = cells = getCellsOfMode(CalendarPanel.MONTH_VIEW); c2.hasMoreElements(); ){
				CalendarCell cell = (CalendarCell)c2.nextElement();
			}
		}
		
		if ( lastMousePoint == null ){
			return;
		}

		CalendarEvent2 hitEvent = null;
		if ( hoverCell!= null ){
			hitEvent = hoverCell.getEventAt( lastMousePoint );
		}

		if ( hitEvent == null ){
			return;
		}

		// The clip covers the panel less its last pixel column, so the popup drawn for the hovered
		// event stays inside the visible width.
		Rectangle clip = new Rectangle( 0, 0, getWidth(), getHeight() );
		clip.width = clip.width - 1;
		renderer.drawEvent( g2, hoverCell.fontMetrics, hitEvent, hoverCell.findEventBounds( lastMousePoint ), clip, viewMode );
	}

	/**
	 * A click count of exactly two sends onEventHovered instead of onEventClicked. A null
	 * mouseEvent, as clearSelection passes, counts as a single click, so listeners receive
	 * onEventClicked(null, null) whenever the selection is cleared.
	 */
	public void fireEventClicked(  CalendarEvent2 event, MouseEvent mouseEvent ){
		boolean dbl = mouseEvent != null && mouseEvent.getClickCount() == 2;
		for( int i = 0; i < listeners.size(); i++ ){
			CalendarListener lListener = listeners.elementAt(i);
			if ( dbl ){
				lListener.onEventHovered( event );
			} else {
				lListener.onEventClicked( event, mouseEvent );
			}
		}
	}

	/**
	 * Enables the compact side-by-side month layout for wide areas.
	 */
	public void setCompactMode( boolean lCompact ){
		// layoutCells reads this only for the root month cell, and only when that cell is more
		// than twice as wide as it is tall.
		compactMode = lCompact;
	}


	public EventRenderer getRenderer(){
		return renderer;
	}
	/**
	 * Positions the scroll pane below the header row.
	 */
	public void componentResized( ComponentEvent e){

		// Example: a 400 by 300 panel with rowHeight 16 gives the scroll pane 400 by 284 at y 16.
		// A width of one pixel or less is raised to 2 and is not recorded in lastWidth.
		Rectangle bounds = new Rectangle( 0, 0, getWidth(), getHeight() );
		bounds.y += rowHeight;
		bounds.height -= rowHeight ;
		if ( bounds.width <= 1 ){
			bounds.width = 2;
		} else {
			lastWidth = bounds.width;
		}
		scrollPane.setBounds( bounds );
		scrollPane.doLayout();
	}

	public static int getLastWidth(){
		return lastWidth;
	}

	public void componentShown( ComponentEvent e ){

	}

	/**
	 * Determines if the provided event is in the selected event collection
	 */
	public boolean containsEvent(CalendarEvent2 lEvent) {

		// Compares data with equals, unlike isSelected, which compares toString results; a null
		// event is never contained.
		if ( lEvent == null ){
			return false;
		}

		for( int i=0; i < selectedEvents.size(); i++ ){
			if ( selectedEvents.get(i).getData().equals( lEvent.getData() ) ){
				return true;
			}
		}

		return false;
	}

	/**
	 * Determines if an entry of the other calendar model is in the selected event collection:
	 * its owner is the data of a selected event.
	 */
	public boolean containsEvent(CalendarEntry2 lEvent) {

		// Same rule, except that an entry matches when its owner equals the data of a selected
		// event.
		if ( lEvent == null ){
			return false;
		}

		for( int i=0; i < selectedEvents.size(); i++ ){
			if ( selectedEvents.get(i).getData().equals( lEvent.getOwner() ) ){
				return true;
			}
		}

		return false;
	}

	/**
	 * Position and size the cells for the given view type, recursing into the
	 * smaller views.
	 *    
	 * @param parentCell is the parent Cell
	 */
	private Vector<CalendarCell> layoutCells(Graphics g, GregorianCalendar date, int type, Rectangle area, CalendarCell parentCell, 
			double computedColumnWidth, double computedColumnHeight, boolean isRootCell){

		// Works on a copy of the date because the loops below advance it; area is not copied, and
		// the header steps shrink the caller's rectangle in place. Each cell is returned before
		// its arrow cells and children, and the cells from recursive calls are appended after it.
		date = (GregorianCalendar)date.clone();
		Vector cells = new Vector();
		FontMetrics metrics = g.getFontMetrics();

		// Width of each previous and next arrow cell placed beside a stand-alone header.
		int pad = rowHeight;
		// Taken from the area on entry; only the week layout uses it.
		double aspect = (double)area.width/(double)area.height;

		/*
		 * Build 12 mini month for the year view.
		 */
		if ( type == CalendarPanel.YEAR_VIEW ){

			// The header strip is one row tall; a stand-alone root gives up pad pixels on each
			// side for the arrow cells that addAdjacentCells puts there.
			Rectangle footer = new Rectangle( area );
			footer.height = rowHeight;
			if ( parentCell == null ){
				footer.width -= pad*2;
				footer.x += pad;
			}
			CalendarCell cell = new CalendarCell
			( this, parentCell, date, type, area, footer, computedColumnWidth, computedColumnHeight,false,true );
			cells.add( cell );

			if ( parentCell == null ){
				// For a stand alone calendar it needs these adjacent year cells 
				addAdjacentCells( date, type, cells, pad, footer, cell );
			}

			// The area below the header is cut into 3 rows of 4 months, January at top left. Each
			// edge is rounded on its own, and a box's size is the difference of two rounded edges,
			// so the boxes tile without gaps: with w = 133.33 the edges fall at 0, 133, 267 and
			// 400, giving widths 133, 134 and 133.
			area.height = (area.height - rowHeight );
			area.y += rowHeight ;

			double h = (double)area.height/3.0D;
			double w = (double)area.width/4.0D;
			date.set( Calendar.MONTH, 0 );

			for( int y=0; y < 3; y++ ){
				for( int x =0; x < 4; x++ ){

					Rectangle box = new Rectangle( area );
					box.y = area.y + (int)(0.5+h*(y));
					box.height = area.y + (int)(0.5+h*(y+1))-box.y;

					box.x = area.x + (int)(0.5+w*(x));
					box.width =  area.x + (int)(0.5+w*(x+1))-box.x;

					Vector vCells = 
						layoutCells
						(g, date, CalendarPanel.MONTH_VIEW, box, cell, w, h,false );

					cells.addAll(vCells);
					date.add( Calendar.MONTH, 1 );
				}
			}

		}

		/*
		 * Build mini weeks
		 */
		if ( type == CalendarPanel.MONTH_VIEW ){

			// Smallest size a full month grid needs: 1.2 times the width of a fixed text in the
			// current font, and 6.5 text lines.
			int monthWidth = (int)(metrics.stringWidth(unnamed.x.d("")) * 1.2D);
			int monthHeight = (int)(metrics.getHeight() * 6.5D);

			// When the space left after the header row is too small, the month becomes a single
			// cell with no week or day children.
			if ( computedColumnWidth < monthWidth
					|| computedColumnHeight-rowHeight < monthHeight ){
				
				CalendarCell cell = 
					new CalendarCell( this, 
							parentCell, 
							date, 
							type, 
							area, 
							area, 
							computedColumnWidth, 
							computedColumnHeight, 
							false,
							true );
				cells.add( cell );
			}

			
			else if ( computedColumnWidth > computedColumnHeight * 2.0D 
					&& isRootCell && compactMode) {


				// Compact layout: the current month fills the left 66 percent, and the right strip
				// is split into top and bottom halves holding the next and the previous month.
				// Example: a 900 by 300 area gives splitter 594, so the side months are 306 wide,
				// with the next month 150 tall at the top and the previous month below it.
				int splitter = 0;

				Rectangle boxLeft = new Rectangle(area);
				splitter = (int)((computedColumnWidth*0.66D) + 0.5 );
				boxLeft.width = splitter ;
				// Laid out with no parent, so the main month gets its own arrows; isRootCell false
				// stops this call from taking the compact branch again.
				Vector<CalendarCell> compactCells = 
					layoutCells( g, date, CalendarPanel.MONTH_VIEW, boxLeft, null, boxLeft.width, computedColumnHeight, false );

				Enumeration et = filterByMode( compactCells, CalendarPanel.MONTH_VIEW);
				// The first MONTH_VIEW cell is the main month, because each month branch adds it
				// before its arrow cells; it becomes the parent of both side months.
				CalendarCell cell1 = (CalendarCell)et.nextElement();

				date.add( Calendar.MONTH, 1 );

				Rectangle boxRight = new Rectangle( area );
				boxRight.width = area.width - splitter;
				boxRight.x += splitter;
				boxRight.height = area.height-(int)((double)boxRight.height/2D );
				Vector<CalendarCell> ec = 
					layoutCells( g, date, CalendarPanel.MONTH_VIEW, boxRight, cell1, boxRight.width, computedColumnHeight / 2.0D, false );

				compactCells.addAll( ec );

				boxRight = new Rectangle( boxRight);
				// After the +1 above, -2 lands on the month before the viewed one.
				date.add( Calendar.MONTH, -2 );
				boxRight.y += boxRight.height;
				ec = 
						layoutCells( g, date, CalendarPanel.MONTH_VIEW, boxRight, cell1, boxRight.width, computedColumnHeight / 2.0D, false );
				compactCells.addAll( ec );
				cells.addAll( compactCells );
			} 
			
			
			/*
			 * Normal month view
			 */
			else {

				Rectangle footer = new Rectangle( area );
				footer.height = rowHeight;
				if ( parentCell == null ){
					footer.width -= pad*2;
					footer.x += pad;
				}
				CalendarCell cell = new CalendarCell( this, parentCell, date, type, area, footer, 
						computedColumnWidth, computedColumnHeight, false ,true);
				cells.add( cell );

				if ( parentCell == null ){
					// For a mini month stand alone calendar, it needs these 
					// adjacent month cells 
					addAdjacentCells( date, type, cells, pad, footer, cell );
				}

				// The header row is taken off both the rectangle and the height budget used for
				// the rows below.
				area.height = (area.height - rowHeight );
				computedColumnHeight -= rowHeight;
				area.y += rowHeight ;

				int textOffset = 0;
				// A weekday row 0.8 rows tall is added only when seven rows would each be over 1.5
				// rows high. Example: rowHeight 16 with 200 pixels left gives 28.6 > 24, so a 12
				// pixel row is added and the weeks share 188.
				if ( (computedColumnHeight/7.0) > (double)rowHeight*1.5 ){

					Rectangle rDays = (Rectangle)area.clone();
					rDays.height = (int)((double)rowHeight*0.8D);
					area.height = (area.height - rDays.height );
					computedColumnHeight -= rDays.height;
					area.y += rDays.height;

					// Uses the same test as the week rows below, which each get one sixth of the
					// height, so the weekday columns shift right by the week number column exactly
					// when the weeks do.
					if( canSplit( computedColumnWidth, computedColumnHeight/6D, metrics ) ){
						rDays.width -= rowHeight;
						textOffset += rowHeight;
					}

					double w = (double)rDays.width/7.0;
					GregorianCalendar dayDate = (GregorianCalendar)date.clone();
					// Moves to the first weekday of the week containing date, so the seven header
					// cells carry the weekdays in column order.
					dayDate.set( Calendar.DAY_OF_WEEK, getFirstDayOfWeek() );

					for( int x =0; x < 7; x++ ){

						Rectangle dayBox = new Rectangle( area );
						rDays.x = area.x + textOffset + (int)(0.5+w*(x));
						rDays.width =  area.x + textOffset + (int)(0.5+w*(x+1))-rDays.x;

						CalendarCell dayCell = 
							new CalendarCell
							( this, 
									cell, 
									dayDate, 
									CalendarPanel.NO_VIEW, 
									rDays, 
									rDays, 
									w, 
									rDays.height, 
									false ,true);
						cells.add( dayCell );

						dayDate.add( Calendar.DAY_OF_MONTH, 1 );
					}
				}

				// Six rows always cover a month, because any month touches at most six weeks; each
				// row starts from a date seven days later, and the week branch backs it up to the
				// first weekday.
				double h = computedColumnHeight/6.0D;
				date.set( Calendar.DAY_OF_MONTH, 1 );

				for( int y=0; y < 6; y++ ){
					Rectangle box = new Rectangle( area );
					box.y = area.y + (int)(0.5+h*(y));
					box.height = area.y + (int)(0.5+h*(y+1))-box.y;

					Vector vCells = 
						layoutCells
						(g, date, CalendarPanel.WEEK_VIEW, box, cell, computedColumnWidth, h,false );

					date.add( Calendar.DATE, 7 );
					cells.addAll(vCells);
				}
			}
		}

		/*
		 * Build week days
		 */
		if ( type == CalendarPanel.WEEK_VIEW ){

			boolean overFlowSplit = true;
			// A full week view taller than half its width is drawn as a grid; in every other case,
			// including week rows inside a month, the seven days go in one row.
			if ( viewMode == CalendarPanel.WEEK_VIEW && aspect < 2 ){
				overFlowSplit = false;
			}

			if ( overFlowSplit  ){

				CalendarCell left = null;
				// Week number column: a rowHeight-wide WEEK_VIEW cell whose header is the whole
				// strip, so a click on it opens that week; the days become its children.
				if ( canSplit( computedColumnWidth, computedColumnHeight, metrics ) ){

					Rectangle boxLeft = new Rectangle( area );
					boxLeft.width = rowHeight;

					left = new CalendarCell( this, parentCell, date, 
							type, area, boxLeft, boxLeft.width, computedColumnHeight, false ,true);
					cells.add( left );

					area.width = (area.width - rowHeight );
					computedColumnWidth -= rowHeight;
					area.x += rowHeight ;
				}

				// In week view the header row with arrows becomes the parent of the days instead.
				if ( viewMode == CalendarPanel.WEEK_VIEW){
					Rectangle footer = new Rectangle( area );
					footer.height = rowHeight;
					if ( parentCell == null ){
						footer.width -= pad*2;
						footer.x += pad;
					}
					left = new CalendarCell( this, parentCell, date, 
							type, area, footer, computedColumnWidth, footer.height ,false,true );
					cells.add( left );

					if ( parentCell == null ){
						addAdjacentCells( date, type, cells, pad, footer, left );
					}

					area.height = (area.height - rowHeight );
					computedColumnHeight -= rowHeight;
					area.y += rowHeight ;
				}

				/*
				 * Lay out the seven days of the week in one row
				 */
				CalendarCell parent = left; 
				if ( left == null ){
					parent = parentCell;
				}

				double w = (double)area.width/7.0;
				double h = computedColumnHeight;
				// Backs date up to the first weekday. Example with Monday first (2): a Sunday (1)
				// is below 2, so offset becomes -5 and the date moves back 6 days; a Wednesday (4)
				// moves back 2.
				int dow = date.get( Calendar.DAY_OF_WEEK );
				int offset = getFirstDayOfWeek();
				if ( dow < offset ){
					offset -= 7;
				}

				date.add( Calendar.DAY_OF_MONTH, - ( dow - offset ) );
				for( int x=0;  x < 7; x++ ){

					Rectangle box = new Rectangle( area );
					box.x = area.x + (int)(0.5+w*(x));
					box.width = area.x + (int)(0.5+w*(x+1))-box.x;

					Vector vCells = layoutCells( g, date, CalendarPanel.DAY_VIEW, box, parent, 
							w, h , false );

					cells.addAll( vCells );
					date.add( Calendar.DATE, 1 );
				}

			} else if ( mondayFirst ){

				// Monday-first grid: a header row, then 2 rows of 3 boxes; the last box is halved
				// for Saturday and Sunday, so six boxes hold seven days.
				Rectangle footer = new Rectangle( area );
				footer.height = rowHeight;
				if ( parentCell == null ){
					footer.width -= pad*2;
					footer.x += pad;
				}
				int height = footer.height;
				CalendarCell cell = new CalendarCell
				( this, parentCell, date, type, area, footer, computedColumnWidth, height, false ,true );
				cells.add( cell );

				if ( parentCell == null ){
					// For a stand alone calendar it needs these adjacent week cells 
					addAdjacentCells( date, type, cells, pad, footer, cell );
				}

				area.height = (area.height - rowHeight );
				computedColumnHeight -= rowHeight;
				area.y += rowHeight ;
				double w = area.width/3D;
				double h = area.height/2D;
				int dow = date.get(Calendar.DAY_OF_WEEK);
				// Fixed to Calendar.MONDAY, the value 2, whatever the locale.
				int offset = 2;
				if ( dow < offset ){
					offset -= 7;
				}
				date.add( Calendar.DAY_OF_MONTH, -( dow - offset ) );

				for( int y=0; y < 2; y++ ){
					for( int x =0; x < 3; x++ ){

						Rectangle box = new Rectangle( area );
						box.y = area.y + (int)(0.5+h*(y));
						box.height = area.y + (int)(0.5+h*(y+1))-box.y;

						box.x = area.x + (int)(0.5+w*(x));
						box.width =  area.x + (int)(0.5+w*(x+1))-box.x;

						if ( y == 1 && x == 2  ){

							// The extra date step between the halves, plus the one at the end of
							// the loop, moves past both weekend days.
							box.height = box.height/2;
							Rectangle box1 = new Rectangle( box );
							Rectangle box2 = new Rectangle( box );
							box2.y += box2.height;

							Vector<CalendarCell> vCells = layoutCells(g, date, CalendarPanel.DAY_VIEW , 
									box1, cell, w, h/2D, false);
							cells.addAll( vCells );

							date.add( Calendar.DAY_OF_MONTH, 1 );
							vCells = layoutCells(g, date, CalendarPanel.DAY_VIEW , 
									box2, cell, w, h/2D, false );
							cells.addAll(vCells);

						} else {
							Vector<CalendarCell> vCells = layoutCells
							(g, date, CalendarPanel.DAY_VIEW , box, cell, w, h, false );
							cells.addAll(vCells);
						}

						date.add( Calendar.DAY_OF_MONTH, 1 );
					}
				}
			} else {

				// Otherwise 2 rows of 4 boxes: the first box holds the week header cell, with
				// arrows when stand-alone, and the other seven hold the days.
				double w = area.width/4D;
				double h = area.height/2D;
				int dow = date.get(Calendar.DAY_OF_WEEK);
				int offset = getFirstDayOfWeek();
				if ( dow < offset ){
					offset -= 7;
				}

				date.add( Calendar.DAY_OF_MONTH, -( dow - offset ) );

				CalendarCell parent = null;
				for( int y=0; y < 2; y++ ){
					for( int x =0; x < 4; x++ ){

						Rectangle box = new Rectangle( area );
						box.y = area.y + (int)(0.5+h*(y));
						box.height = area.y + (int)(0.5+h*(y+1))-box.y;

						box.x = area.x + (int)(0.5+w*(x));
						box.width =  area.x + (int)(0.5+w*(x+1))-box.x;

						if ( y == 0 && x == 0 ){

							if ( parentCell == null ){
								box.width -= pad*2;
								box.x += pad;
							}
							parent = new CalendarCell
							( this, parentCell, date, type, area, box, w-pad*2, h, false, true );
							cells.add( parent );

							if ( parentCell == null ){
								addAdjacentCells( date, type, cells, pad, box, parent );
							}
							// Skips the date step so the first day lands in the second box.
							continue;
						}			
						Vector<CalendarCell> vCells = 
							layoutCells
							(g, date, CalendarPanel.DAY_VIEW, box, parent, w, h, false);
						cells.addAll(vCells);
						date.add( Calendar.DAY_OF_MONTH, 1 );
					}
				}
			}
		}

		/**
		 * Build day cell
		 */
		if ( type == CalendarPanel.DAY_VIEW ){

			// The last constructor flag is false only when the panel itself is in day view.
			boolean arrow = true;
			if ( viewMode == CalendarPanel.DAY_VIEW ){
				arrow = false;
			} 

			Rectangle footer = new Rectangle( area );
			footer.height = rowHeight;

			if ( parentCell == null ){
				footer.width -= pad*2;
				footer.x += pad;
			}
			dayCell = new CalendarCell( this, parentCell, date, type, area, footer, 
					computedColumnWidth, footer.height,false,arrow);

			// multiple day cells can call this, the last call wins
			if ( viewMode == CalendarPanel.DAY_VIEW ){
				content.initialize( this, parentCell, date, type );
			} 

			cells.add( dayCell );
			if ( parentCell == null ){
				addAdjacentCells( date, type, cells, pad, footer, dayCell );
			}
		}

		return cells;
	}

	public JScrollPane getScrollPane(){
		return scrollPane;
	}

	/**
	 * Walks every cell for one mouse release or popup trigger. A hit on a typed header changes the
	 * view, and a hit inside a day cell selects an event, opens the day or reports the date. The
	 * selection is cleared at the end unless a header or an event was hit or the multi-select key
	 * is held.
	 */
	private void handleMouseClick( MouseEvent mouseEvent, boolean isReleased  ){

		boolean clearSelection = true;
		boolean isPopupTrigger = mouseEvent.isPopupTrigger();
		boolean isDoubleClick = mouseEvent.getClickCount() == 2 && isReleased;

		// Returns only for a non-popup event that is not a release.
		if ( !isPopupTrigger && !isReleased ){
			return;
		}

		Enumeration cells = getCells();	
		if ( cells != null )
			for( ; cells.hasMoreElements(); ){

				CalendarCell cell = (CalendarCell)cells.nextElement();
				if ( cell.headerContains( mouseEvent.getPoint() ) 
						&& cell.viewType != NO_VIEW ){

					int newViewMode = cell.viewType;
					CalendarCell rootCell = findRootCell();

					// Clicking the root header steps out to the next larger view,
					// or edits the year in year view
					if( cell == rootCell ){
						if ( cell.viewType != CalendarPanel.YEAR_VIEW ){
							newViewMode++;
						} else {
							Rectangle header = cell.getHeaderBounds();
							showYearField( header );
						}
					}

                    // When not clickable the week view is skipped
                    if ( !clickable && newViewMode == CalendarPanel.WEEK_VIEW ){
                        newViewMode++;
                    }
                    
					// Year cells for 1900 or earlier, or 2200 or later, are not opened, and other
					// cells outside 1900 to 2200 are refused just below. Example: in year view for
					// 1901 the previous arrow cell holds 1900 and does nothing; in month view for
					// January 1900 the previous arrow cell holds December 1899 and does nothing.
					if ( ( cell.date.get(Calendar.YEAR)<=1900 
							|| cell.date.get(Calendar.YEAR )>= 2200) 
							&& cell.viewType == CalendarPanel.YEAR_VIEW ){

						if ( !isMultiSelectClick( mouseEvent ) ){
							clearSelection();
						}
						return;
					}
					
					if ( cell.date.get(Calendar.YEAR)< 1900 
							|| cell.date.get(Calendar.YEAR )> 2200  
							 ){

						if ( !isMultiSelectClick( mouseEvent ) ){
							clearSelection();
						}
						return;
					}

					
					// A header hit keeps the selection; the view changes only on a plain release.
					clearSelection = false;
					if ( !isPopupTrigger && isReleased ){
						applyView( cell.date, newViewMode );
					}
				} 

				if ( cell.containsPoint( mouseEvent.getPoint() ) && cell.viewType == CalendarPanel.DAY_VIEW ){

					// A click on an event follows the handleEventMouse rule; then a popup trigger
					// reports the whole selection, and any other click reports the event.
					CalendarEvent2 event = cell.getEventAt( mouseEvent.getPoint() );
					if ( event != null ){

						if ( !isMultiSelectClick( mouseEvent ) ){
							// A popup trigger on an event that is already selected keeps the other
							// selected events, and toggleSelection never removes anything on a
							// popup.
							if ( !isPopupTrigger || !isSelected(event) ){
								clearSelection();
							}
						}
						toggleSelection( event, isPopupTrigger );
						clearSelection = false;

						if ( isPopupTrigger ){
							fireSelectionChanged( mouseEvent, (List)selectedEvents );
						} else {
							fireEventClicked( event, mouseEvent  );
						}

					} else if ( isDoubleClick ){
                        // event is null here, so a double click on empty space reaches listeners
                        // as onEventHovered(null).
                        fireEventClicked( event, mouseEvent );
                    } else if ( cell.viewType == CalendarPanel.DAY_VIEW 
							&& isPopupTrigger ){
						clearSelection();
						fireSelectionChanged( mouseEvent, (List)selectedEvents );
					} else if ( cell.getRowAt( mouseEvent.getPoint() ) == -2 ){
						//  empty day cell clicked
						applyView( cell.date, CalendarPanel.DAY_VIEW );
					}

					// Every plain release inside a day cell reports that cell's date, after any
					// view change above.
					if ( !isPopupTrigger && isReleased ){
					    fireDateSelected( cell.date );
					}
					// resetHover forgets the current hover event, so the hover is worked out again
					// for the new state.
					resetHover( mouseEvent );
				}
			}

		if ( !isMultiSelectClick( mouseEvent ) && clearSelection ){
			clearSelection();
		}


	}

	/**
	 * Add a listener to the view.
	 */
	public void addListener( CalendarListener lListener ){
		((Vector)listeners).add( lListener );
	} 

	/**
	 * Returns the first cell in layout order whose previousCell is null, or null when there is
	 * none.
	 */
	private CalendarCell findRootCell() {
		for( int i = 0; i < visuals.size(); i ++ ){
			CalendarCell cell = visuals.elementAt( i );
			if ( cell.previousCell == null ){
				return cell;
			}
		}
		return null;
	}

	protected void fireDateSelected( GregorianCalendar date ){
		for( int i = 0; i < listeners.size(); i++ ){
			CalendarListener lListener = listeners.elementAt(i);
			lListener.onDateSelected(date);
		}
	}

	public int getViewMode(){
		return viewMode;
	}

	public int getRowHeight(){
		return rowHeight;
	}

	/**
	 * Returns the map kept for the given year, creating it when missing.
	 */
	public Hashtable<String,Integer> getYearMap( Integer year ){

		// Maps live until the next rebuildCells clears monthCache, so the same year returns the
		// same map only within one layout.
		Hashtable map = monthCache.get( year );
		if ( map == null ){
			map = new Hashtable();
			monthCache.put( year, map );
		}
		return map;
	}

	/**
	 * Runs when the relayout timer fires, 100 ms after the last doLayout.
	 */
	public  void actionPerformed( ActionEvent e ){
		rebuildCells();
		repaint();
	}

	public void mouseExited( MouseEvent event ){
		clearHover();
	}


	/**
	 * Places a previous and a next cell, pad wide, just outside the two ends of the header strip,
	 * dated one unit of the view's field before and after. Example: a header at x 16, width 368,
	 * with pad 16 gives the previous cell x 0 and the next cell x 384.
	 */
	private void addAdjacentCells( GregorianCalendar date, int type, Vector cells, int pad, Rectangle footer, CalendarCell parent) {
		Rectangle r = new Rectangle(footer);

		// A taller header keeps the arrows one row tall, centred vertically.
		if ( r.height > rowHeight ){
			r.y += (r.height-rowHeight)/2;
			r.height = rowHeight;
		}

		GregorianCalendar adjacent = (GregorianCalendar)date.clone();
		r.x -= pad;
		r.width = pad;

		int dField = 0;
		if ( type == CalendarPanel.YEAR_VIEW){
			dField = Calendar.YEAR;
		} else if ( type == CalendarPanel.MONTH_VIEW ){
			dField = Calendar.MONTH;
		} else if ( type == CalendarPanel.WEEK_VIEW ){
			dField = Calendar.WEEK_OF_YEAR;
		} else if ( type == CalendarPanel.DAY_VIEW ){
			dField = Calendar.DAY_OF_MONTH;
		}

		// -1 then +2 leaves the second cell one unit after the original date.
		adjacent.add(  dField, -1 );
		cells.add( new CalendarCell(this, parent, adjacent, type, r, r, r.width, r.height, true ,true));
		r.x += footer.width + pad;
		adjacent.add( dField, 2 );
		cells.add( new CalendarCell(this,parent, adjacent, type, r, r, r.width, r.height, true,true));
	}

	/** 
	 * Add a repository to the view.
	 */
	public void addRepository(EventSource r) {
		((Vector)repositories).add( r );
	}

 	public void setScrollPosition( Integer year, Integer y ){
		int yearValue = year;
		// getScrollPosition reads the stored value back for the same year.
		scrollPositions.put( year, y );

		Hashtable map = monthCache.get(year );

		for( int i =0; i < visuals.size(); i++ ){
			CalendarCell cell = visuals.get(i);
			if ( cell.viewType != DAY_VIEW ){
				continue;
			}

			if( cell.getBounds().y == yearValue ){
				cell.paint( (Graphics2D)this.getGraphics() );
			}
		}


	}

	/**
	 * Matches by the toString of the events' data. A match is removed, except on a popup trigger,
	 * where the selection stays as it is; an event with no match is appended, so a popup never
	 * deselects.
	 */
	public void toggleSelection(  CalendarEvent2 newEvent, boolean isPopupTrigger ){

		for( int i = 0; i < selectedEvents.size(); i++ ){

			CalendarEvent2 event = selectedEvents.get(i);
			if ( event.getData().toString().equals( newEvent.getData().toString() ) ){
				if ( !isPopupTrigger  ){
					selectedEvents.remove(i);
				}
				return;
			}

		}

		((List)selectedEvents).add( newEvent );
	}

	public void keyTyped( KeyEvent e){

	}

	public void componentHidden( ComponentEvent e){

	}


	private void showYearField( Rectangle header ){
		if ( System.currentTimeMillis()-lastHiddenTime < 500 ){
			return;		
		}
		// Example: a header at x 100, width 200, with yearFieldWidth 40 puts the field at x 180,
		// width 40; the rectangle passed in is changed.
		header.x += header.width/2;
		header.x -= yearFieldWidth/2;
		header.width = yearFieldWidth;
		yearField.setBounds( header );
		String year = getViewDate().get(Calendar.YEAR)+"";
		yearField.setText(year);
		yearField.setVisible( true );
		yearField.requestFocus();
	}

	public void setClickable( boolean lFlag ){
		clickable = lFlag;
	}

	/**
	 * Draw the full text for a day cell when mouse hovers
	 */
	public void mouseMoved(MouseEvent mouseEvent) {

		// No hover text in day view
		if ( viewMode == CalendarPanel.DAY_VIEW ){
			// Day view has no hover popup, so an active one is cleared.
			if ( hoverActive ){
				clearHover();
			}
			return;
		}

		Enumeration cells = getCells();
		lastMousePoint = mouseEvent.getPoint();
		for( ; cells != null && cells.hasMoreElements(); ){

			hoverCell = (CalendarCell)cells.nextElement();
			CalendarEvent2 event = hoverCell.getEventAt( lastMousePoint );
			// getEventAt is asked before the cell is checked; only a DAY_VIEW cell that contains
			// the point is handled, and the others are skipped.
			if ( !hoverCell.containsPoint( lastMousePoint ) || hoverCell.viewType != CalendarPanel.DAY_VIEW ){
				continue;
			}

			if ( hoverCell.fontMetrics == null ){
				updateUI();
			} 

			// When the mouse is on a day cell but not on an event, any hover ends.
			if ( event == null ) {
				if ( hoverActive ){
					clearHover();
				}
				return;
			}

			String title = event.getTitle().trim();
			Object eventId = event.getData();
			String etext = event.getStartDate().toString();
			// A new event, or the same data with a different start text, becomes the hover if its
			// trimmed title passes the text check; the repaint lets paintComponent draw its popup.
			if ( !title.equals(unnamed.x.d("")) && ( !eventId.equals( hoverId ) || !etext.equals(hoverLabel ) ) ) {

				if ( hoverActive ){
					clearHover();
					lastMousePoint = mouseEvent.getPoint();
				} 
				repaint();
				hoverId = event.getData();
				hoverLabel = event.getStartDate().toString();
				hoverActive = true;
				return;
			}

			// The same event is still under the mouse, so nothing changes and no repaint is made.
			if ( eventId.equals( hoverId ) && etext.equals(hoverLabel )  ){
				return;
			}
		}
		// No day cell holds the mouse, so any hover ends.
		if ( hoverActive ){
			clearHover();
		}
	}
	/**
	 * Keeps the cells' order, so the first element is the first cell of that mode that was laid
	 * out.
	 */
	private Enumeration<CalendarCell> filterByMode( Vector<CalendarCell> cells, int mode ){

		Vector subset = new Vector();
		for( int i =0; i < cells.size(); i++ ){
			CalendarCell cell = cells.elementAt( i );
			if ( cell.viewType == mode ){
				subset.add( cell );
			}
		}
		return subset.elements();
	}

	public Dimension getViewportSize() {
		return scrollPane.getViewport().getSize();
	}

	/**
	 * When an event is selected, ensure its put into the current selected list
	 */
	public void handleEventMouse(  CalendarEvent2 event, MouseEvent mouseEvent ){

		// Same selection rule as a click on an event in handleMouseClick, but no listener is told;
		// mouseEvent must not be null.
		boolean isPopupTrigger = mouseEvent.isPopupTrigger();
		if ( !isMultiSelectClick( mouseEvent ) ){
			if ( !isPopupTrigger || !isSelected(event) ){
				clearSelection();
			}
		}
		toggleSelection( event, isPopupTrigger );
	}

	public CalendarCell getHoverCell(){
		return hoverCell;
	}

	/**
	 * Repaint the calendar after the UI stops changing.
	 */
	public void doLayout(){

		// The relayout is delayed: a burst of doLayout calls, as during a drag resize, rebuilds
		// the cells once, 100 ms after the last call.
		super.doLayout();

		if ( relayoutTimer == null ){
			relayoutTimer = new javax.swing.Timer( 100, this );
			relayoutTimer.setRepeats(false);
			relayoutTimer.start();
		} else {
			relayoutTimer.restart();
		}

	}
	protected void fireSelectionChanged(  MouseEvent mouseEvent, List<CalendarEvent2> selectedEvents ){
		for( int i = 0; i < listeners.size(); i++ ){
			CalendarListener lListener = listeners.elementAt(i);
			lListener.onEventsSelected( mouseEvent, selectedEvents );
		}
	}
	public GregorianCalendar getViewDate(){
		return viewDate;
	}
	/**
	 * Drops the events held by each cell; the cells themselves stay in place.
	 */
	public void refreshCells(){		
		Enumeration cells = getCells();
		if ( cells == null ){
			return;
		}

		while( cells.hasMoreElements() ){
			CalendarCell cell = (CalendarCell)cells.nextElement();
			cell.clearEvents();
		}
	}

	/** The entries (of the other calendar model) of the selected events. */
	public List<CalendarEntry2> getEvents(){
		// Keeps the selection order and skips events that entryOf maps to null.
		List<CalendarEntry2> entries = new ArrayList<CalendarEntry2>();
		for( int i = 0; i < selectedEvents.size(); i++ ){
			CalendarEntry2 entry = EntryEvent.entryOf( selectedEvents.get(i) );
			if( entry != null ) entries.add( entry );
		}
		return entries;
	}

	/** Clears the selection and paints the view again. */
	public void clearEvents(){
		selectedEvents.clear();
		repaint();
	}

	/** Shows the entries (of the other calendar model) that the provider gives for a day. */
	public void addEventSource( final EventProvider provider ){
		// Each provider entry is wrapped in an EntryEvent; a null vector from the provider gives
		// an empty result.
		addRepository( new EventSource(){
			public Vector getEventsForDay( Calendar day, boolean isWeekView ){
				Vector events = new Vector();
				Vector entries = provider.getEventsFor( day, isWeekView );
				for( int i = 0; entries != null && i < entries.size(); i++ ){
					events.add( new EntryEvent( (CalendarEntry2)entries.get(i) ) );
				}
				return events;
			}
		});
	}

	/** Tells a listener of the other calendar model of the clicks on its entries and of the dates chosen. */
	public void addListener( final PopupListener listener ){
		// A null event, as sent when the selection is cleared, is passed on as null, and events
		// not made from an entry are dropped; onEventsSelected passes on only the entries found in
		// the selection.
		addListener( new CalendarListener(){
			public void onDateSelected( GregorianCalendar date ){
				listener.dateChanged( date );
			}
			public void onEventClicked( CalendarEvent2 event, MouseEvent mouseEvent ){
				if ( event == null || EntryEvent.entryOf( event ) != null )
					listener.itemClicked( EntryEvent.entryOf( event ), mouseEvent );
			}
			public void onEventsSelected( MouseEvent mouseEvent, List events ){
				List entries = new ArrayList();
				for( int i = 0; events != null && i < events.size(); i++ ){
					if ( EntryEvent.entryOf( events.get(i) ) != null ) entries.add( EntryEvent.entryOf( events.get(i) ) );
				}
				listener.listClicked( mouseEvent, entries );
			}
			public void onEventHovered( CalendarEvent2 event ){
				if ( event == null || EntryEvent.entryOf( event ) != null )
					listener.itemChanged( EntryEvent.entryOf( event ) );
			}
		});
	}

	/** Selects the event of an entry of the other calendar model, as a click on it does. */
	public void select( CalendarEntry2 entry, MouseEvent mouseEvent ){
		// mouseEvent must not be null, because its popup and modifier flags are read.
		handleEventMouse( new EntryEvent( entry ), mouseEvent );
	}

	/** Moves the view to the given date. */
	public void dateChanged( GregorianCalendar date ){
		// Null, same-day and out-of-range dates are ignored, as setSelectedDate decides.
		setSelectedDate( date );
	}

	/** Shows and selects the given day (the reminder views call it when an item is picked). */
	public void onDateSelected( GregorianCalendar date ){
		setSelectedDate( date );
	}

	/** Drops a pending re-layout; the caller paints the grid at once. */
	public void stopRefresh(){
		if ( relayoutTimer != null ){
			relayoutTimer.stop();
		}
	}

	/**
	 * Needs a completed layout, because visuals is null before the first rebuildCells.
	 */
	private Enumeration<CalendarCell> getCellsOfMode( int mode){
		return filterByMode( (Vector<CalendarCell>)(Vector)visuals, mode );
	}

	/**
	 * Listeners get the cleared state as onEventClicked(null, null) through fireEventClicked.
	 */
	public void clearSelection() {
		selectedEvents.clear();
		fireEventClicked( null, null );
		updateUI();
	}

	public boolean getClickable(){
		return clickable;
	}
	public DayPanel getContent() {
		return content;
	}

	/**
	 * Otherwise this is the first weekday of selectedDate's calendar, which the constructor sets
	 * before any layout.
	 */
	public int getFirstDayOfWeek() {
		if ( mondayFirst == true ) {
			return Calendar.MONDAY;
		}
		return selectedDate.getFirstDayOfWeek();
	}
	/**
	 * The time is stored only when the field was open, and the 500 ms guard in showYearField
	 * measures from it.
	 */
	void hideYearField() {
		if ( yearField.isVisible() ){
			yearField.setVisible(false);
			lastHiddenTime = System.currentTimeMillis();
		}
	}
	public GregorianCalendar getSelectedDate() {
		return selectedDate;
	}

	public void componentMoved( ComponentEvent e){

	}

	/**
	 * Always asks the sources with isWeekView true.
	 */
	Vector getEventsOn(Calendar date){

		Vector events = new Vector();
		for( int i =0; i < this.repositories.size(); i++ ){
			EventSource rep = repositories.elementAt(i);
			events.addAll( rep.getEventsForDay(date, true ) );
		}
		return events;
	}

	/**
	 * Keys from the year field and from the panel arrive here alike, because the constructor adds
	 * this listener to the panel, the scroll pane and the field; the event source tells them
	 * apart.
	 */
	public void keyPressed( KeyEvent e){

		int key = e.getKeyCode();
		if ( e.getSource().equals( yearField ) ){

			switch( key ){

			case KeyEvent.VK_ESCAPE:
				hideYearField();
				break;
			case KeyEvent.VK_ENTER:

				// Runs once, and break leaves it early. Text that is not a number, including empty
				// text, prints the error and leaves the view as it was. A valid year is set on a
				// copy of the view date, and setSelectedDate ignores years outside 1900 to 2200.
				for(;;){
					hideYearField();
					String text = yearField.getText();
					int year = 0;
					try {
						year = Integer.parseInt( text);
					} catch( NumberFormatException nfe ){
						nfe.printStackTrace();
						break;
					}

					GregorianCalendar newDate = (GregorianCalendar)getViewDate().clone();
					newDate.set( Calendar.YEAR, year );
					setSelectedDate( newDate );
					break;
				}

	
			}
			return;
		}

		switch( key ){

		// Enter on the panel reports the selected date again.
		case KeyEvent.VK_ENTER:
			if ( selectedDate != null ){
				fireDateSelected( selectedDate );
			}
			break;

		case KeyEvent.VK_RIGHT: 
		case KeyEvent.VK_UP: 
		case KeyEvent.VK_DOWN: 
		case KeyEvent.VK_LEFT: 			

			// Runs once. The next date is the day cell under a point one cell away from the
			// selected day's events area. Example: an area at x 100, width 50 is probed at x 151
			// for Right and x 99 for Left; Up probes one area height higher, and Down one height
			// plus a pixel lower.
			for(;;){
				Calendar next = null;

				CalendarCell cell = findCellFor( selectedDate );
				if( cell == null ) {
					break;
				}

				Rectangle area = cell.getEventsArea();

				if ( key == KeyEvent.VK_DOWN ){ 
					area.setBounds( area.x, area.y+area.height+1, area.width, area.height );
				} else if ( key == KeyEvent.VK_UP ){
					area.setBounds( area.x, area.y-area.height, area.width, area.height );
				} else if ( key == KeyEvent.VK_RIGHT ){
					area.setBounds( area.x+area.width+1, area.y, area.width, area.height );
				} else if ( key == KeyEvent.VK_LEFT ){
					area.setBounds( area.x-1, area.y, area.width, area.height );
				}


				next = getDateAt( new Point( area.x, area.y ) );
				// Left on the 1st with no cell to the left: if the previous day is not laid out,
				// it is selected directly and the relayout shows it, so May 1 goes to April 30.
				if ( next == null && key == KeyEvent.VK_LEFT && selectedDate.get(Calendar.DAY_OF_MONTH ) == 1 ){

					Calendar previous = new GregorianCalendar();
					previous.setTime( selectedDate.getTime() );
					previous.add( Calendar.DAY_OF_MONTH, -1 );

					cell = findCellFor( previous );
					if ( cell == null && previous instanceof GregorianCalendar ){
						setSelectedDate( (GregorianCalendar)previous );
					}
				}

				// getDateAt returns the cell's own calendar, and setSelectedDate stores a copy of
				// it.
				if (  next != null && next instanceof GregorianCalendar ){
					setSelectedDate( (GregorianCalendar)next );
				}

				break;
			}
		}
	}

	public void mouseClicked( MouseEvent event ){

	}

	/**
	 * setSelectedDate runs before content is made; rebuildCells does no layout at that point,
	 * because getGraphics is null until the panel is displayable.
	 */
	public CalendarPanel(){
		backgroundColor = getBackground();
		setSelectedDate( new GregorianCalendar() );
		content = new DayPanel();
		scrollPane = new JScrollPane( content, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
		scrollPane.setVisible( false );
		yearField = new JTextField();
		add( yearField );
		yearField.addKeyListener( this );
		yearField.setDocument( new YearDocument() );
		yearField.setHorizontalAlignment( JTextField.CENTER );
		yearField.addFocusListener( new FocusListener(){
			public void focusLost( FocusEvent e ){
				hideYearField();
			}

			public void focusGained( FocusEvent e ){
			}
		});
		renderer = new EventRenderer( this );
		add( scrollPane );
		// With no layout manager, the scroll pane and the year field keep the bounds set by
		// componentResized and showYearField.
		setLayout( null );
		addComponentListener( this );
		addMouseListener( this );
		addMouseMotionListener( this );
		addKeyListener( this );
		scrollPane.addKeyListener( this );
	}

	/**
	 * Determines if there is room for the week number column.
	 */
	private boolean canSplit( double width, double height, FontMetrics metrics ){
		// Only when clickable and showing month or year. Example: rowHeight 16 needs a width above
		// 192 and a height above 1.1 times a fixed text's width.
		if ( clickable && viewMode >= CalendarPanel.MONTH_VIEW ){
			if ( width/8.0 > rowHeight*1.5 && height > metrics.stringWidth(unnamed.x.d("")) * 1.1 ){
				return true;
			}
			return false;
		}
		return false;
	}

	private void applyView( GregorianCalendar date, int mode ){
		// viewDate takes the caller's calendar without a copy; layoutCells copies it before
		// stepping through dates.
		scrollPane.setVisible( mode == CalendarPanel.DAY_VIEW );
		viewDate = date;
		viewMode = mode;
		rebuildCells();
		repaint();
	}

	public List<CalendarEvent2> getSelectedEvents(){
		// The live list is returned, so changes made through it change the selection.
		return (List<CalendarEvent2>)(List)selectedEvents;
	}

	public static boolean isMultiSelectClick( MouseEvent mouseEvent ){
		// Meta is the multi-select key when a system property contains a fixed text; otherwise
		// Control is.
		if( System.getProperty( unnamed.x.d("") ).indexOf(unnamed.x.d("") ) != -1 ){
			return mouseEvent.isMetaDown();
		}
		return mouseEvent.isControlDown();
	}

	private void clearHover(){
		// The repaint also removes the popup, because lastMousePoint is now null.
		hoverActive = false;
		hoverId = null;
		hoverLabel = unnamed.x.d("");
		lastMousePoint = null;
		repaint();
	}

	public void removeListener( CalendarListener listener){
		listeners.remove(listener);
	}

	public void mouseDragged( MouseEvent event ){
	}

	public int getScrollPosition( int year ){
		Integer out;
		// The int year is boxed for the lookup; a year with no stored position gives -1.
		if ( (out = scrollPositions.get( year ) )== null ){
			return -1;
		}
		return out;
	}

	public boolean isSelected(CalendarEvent2 event) {
		for( int i=0; i < selectedEvents.size(); i++ ){
			// Two events whose data print the same text count as the same event.
			if ( selectedEvents.get(i).getData().toString().equals( event.getData().toString() ) ){
				return true;
			}
		}
		return false;
	}
	public static void setLastWidth(int lastWidth) {
		CalendarPanel.lastWidth = lastWidth;
	}
	public void rebuildCells() {

		// The year maps are cleared even when no layout follows.
		monthCache.clear();
		Graphics g = getGraphics();
		if( g == null ){
			return;
		}
		// The bounds are one pixel smaller than the panel in each direction, and rowHeight follows
		// the current font height, rounded.
		Rectangle b = new Rectangle( 0, 0, getWidth()-1, getHeight()-1 );
		rowHeight = (int)(0.5+(double)g.getFontMetrics().getHeight()*( 1.0D) );
		visuals = (Vector<CalendarCell>)(Vector)layoutCells( g, viewDate, viewMode, b, null, b.width, b.height, true);	
		// The Graphics from getGraphics is disposed once the layout has used its font metrics.
		g.dispose();
	}
	public Calendar getDateAt(Point point) {
		// Returns the date of the first DAY_VIEW cell that contains the point, or null; needs a
		// completed layout, because getCells is null before one.
		Enumeration cells = getCells();
		CalendarCell cell = null;
		for( ; cells.hasMoreElements(); ){
			cell = (CalendarCell)cells.nextElement();
			if ( cell.viewType != CalendarPanel.DAY_VIEW ){
				cell = null;
				continue;
			}
			if ( cell.containsPoint( point ) ){
				break;
			} 
			cell = null;
		}
		return cell!= null ? cell.date : null;
	}

	public void mouseEntered( MouseEvent event ){

	}

	public Enumeration<CalendarCell> getCells() {

		if ( visuals == null ){
			return null;
		}

		// Enumerates the live vector; a rebuild replaces visuals with a new vector, which leaves
		// earlier enumerations on the old cells.
		return (Enumeration<CalendarCell>)(Enumeration)visuals.elements();
	}

	/**
	 * Sets the selection and edit flags of the view.
	 */
	public void setSelectionModes(boolean lSelectable, boolean lEditable){
		selectable = lSelectable;
		editable = lEditable;
	}

	protected void resetHover( MouseEvent mouseEvent){
		// Clearing hoverId makes mouseMoved treat the event under the mouse as new, so its popup
		// is shown again.
		hoverId= null;
		hoverActive = false;
		mouseMoved( mouseEvent );
	}
	public void setSelectedDate( GregorianCalendar date ) {

		// Null, a year outside 1900 to 2200, or the same calendar day as now (time ignored)
		// changes nothing. Otherwise a copy becomes both selectedDate and viewDate, and the cells
		// are rebuilt in the current view mode.
		if ( date == null ){
			return;
		}

		if ( date.get(Calendar.YEAR) < 1900
			|| date.get(Calendar.YEAR) > 2200 ){
			return;
		}
		
		if ( selectedDate != null 
				&& date.get( Calendar.YEAR ) == selectedDate.get( Calendar.YEAR )
				&& date.get( Calendar.MONTH ) == selectedDate.get( Calendar.MONTH )
				&& date.get( Calendar.DAY_OF_MONTH ) == selectedDate.get( Calendar.DAY_OF_MONTH )
				){
			return;
		}
		this.selectedDate =  (GregorianCalendar)date.clone();
		this.viewDate = selectedDate;
		rebuildCells();
		repaint();
	}

	public void removeRepository( EventSource lRep ){
		repositories.remove( lRep );
	}

	/**
	 * Accepts at most four digits for the year field.
	 */
	final class YearDocument extends PlainDocument {

		/**
		 * A string that would make the text longer than four characters is refused whole with a
		 * beep, and any non-digits count toward that length. Otherwise non-digits are dropped,
		 * each with a beep and an error line. Example: pasting 20a5 into an empty field inserts
		 * 205 with one beep, while pasting 20245 inserts nothing.
		 */
		public void insertString( int offset, String string, AttributeSet a)
		throws BadLocationException {

			if ( string.length() + getLength() > 4 ){
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			char[] source = string.toCharArray();
			char[] result = new char[source.length];
			int j = 0;

			for (int i = 0; i < result.length; i++){
				if ( Character.isDigit( source[i]) ){
					result[j++] = source[i];
				} else {
					Toolkit.getDefaultToolkit().beep();
					System.err.println( unnamed.x.d("") + source[i]);
				}
			}
			super.insertString( offset, new String(result, 0, j), a);
		}
	}
}
