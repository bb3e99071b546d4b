/*
 * Draws a navigable calendar as a flat list of date views rebuilt for the current level (year,
 * month, week or day) and turns mouse and key input on those views into navigation and listener
 * callbacks. layoutViews measures the font row height and calls buildViews, which recurses from a
 * year into 12 months, from a month into weeks and from a week into days, adding previous and next
 * buttons beside a top-level label. paintComponent paints the list in order, then month outlines
 * in year view and a popup for the event under the mouse. Clicks on labels call showView, which
 * sets displayDate and viewType and rebuilds the list; day view shows the scroll pane holding
 * CalendarPanel2 instead of day cells. Events come from registered event sources, and registered
 * listeners hear about selections, event clicks, clears and opens.
 */
package com.evnorex.calendar.paint;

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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Registers itself for its own mouse, motion and component events, for key events of the year
 * field and for actions of its popup menu items.
 */
public class CalendarPanel extends JPanel
								implements
									MouseListener,
									MouseMotionListener,
									ComponentListener,
									KeyListener,
									ActionListener
									{

	/**
	 * Given to weekday header views so mouseClicked never navigates from them.
	 */
	public static final int VIEW_NONE = -1;

	/**
	 * The levels must stay in this order: mouseClicked goes one level up by adding 1, and
	 * canShowWeekNumbers compares against VIEW_MONTH.
	 */
	public static final int VIEW_DAY = 0;

	public static final int VIEW_WEEK = 1;

	public static final int VIEW_MONTH = 2;

	public static final int VIEW_YEAR = 3;

	/**
	 * Pixel width of the year field, centered over the clicked label by showYearField.
	 */
	int yearFieldWidth = 40;

	/**
	 * Static, so every panel shares it; componentResized records only widths above 1.
	 */
	private static int lastWidth = -1;

	/**
	 * CalendarListener objects, notified in registration order by the fire methods.
	 */
	private Vector listeners = new Vector();

	/**
	 * EventSource objects whose results getEventsFor concatenates.
	 */
	private Vector eventSources = new Vector();

	/**
	 * Filled through setData while a day is built with the whole panel in day view.
	 */
	private CalendarPanel2 contentPanel;

	/**
	 * Visible only in day view, set by showView, and placed below the top row by componentResized.
	 */
	private JScrollPane scrollPane;

	int viewType = VIEW_YEAR;

	boolean weekViewEnabled = true;

	/**
	 * When true, weeks start on Monday whatever the locale, and a tall top-level week uses the 3x2
	 * grid.
	 */
	boolean mondayFirst = true;

	boolean highlightToday = true;

	boolean highlightActive = true;

	/**
	 * Applies only to a top-level month more than twice as wide as tall.
	 */
	boolean splitMonths = false;

	/**
	 * setDate points this and displayDate at the same clone; showView replaces only displayDate.
	 */
	GregorianCalendar selectedDate;

	GregorianCalendar displayDate;

	JTextField yearField;

	/**
	 * Lets showYearField ignore a request arriving right after the field was hidden.
	 */
	long lastHiddenTime = 0l;

	public CalendarPanel()
	{
		// The panel has no Graphics yet, so layoutViews returns before building any views here.
		setDate(new GregorianCalendar());
		contentPanel = new CalendarPanel2();
		scrollPane = new JScrollPane(contentPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		scrollPane.setVisible(false);
		yearField = new JTextField();
		// With the null layout the field keeps a zero size until showYearField gives it bounds.
		this.add(yearField);
		yearField.addKeyListener(this);
		yearField.setDocument(new DigitDocument(this));
		yearField.setHorizontalAlignment(SwingConstants.CENTER);
		this.add(scrollPane);
		// Children are positioned by hand in componentResized and showYearField.
		this.setLayout(null);
		this.addComponentListener(this);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}

	/**
	 * Limits the year field to at most four characters and keeps only digits, beeping on every
	 * rejected character.
	 */
	static class DigitDocument extends PlainDocument
	{

		final CalendarPanel panel;

		DigitDocument(CalendarPanel panel)
		{
			this.panel = panel;
		}

		public void insertString(
			int offs,
			String str,
			AttributeSet attributes)
			throws BadLocationException
		{
			// The limit counts the text before filtering: pasting "20a1" into an empty field
			// passes (4 chars) and inserts "201", while "12345" is refused whole.
			if (str.length() + getLength() > 4)
			{
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			char[] s = str.toCharArray();
			char[] result = new char[s.length];
			int j = 0;
			// j counts the kept digits; result is as long as the input, so it cannot overflow.
			for (int i = 0; i < result.length; i++)
			{
				if (Character.isDigit(s[i]))
					result[j++] = s[i];
				else
				{
					Toolkit.getDefaultToolkit().beep();
					System.err
							.println("Invalid character " + s[i]);
				}
			}
			// Only the first j kept characters go in; if all were rejected an empty string is
			// inserted.
			super.insertString(offs, new String(result, 0, j), attributes);
		}

	}

	/**
	 * Only stores the flags; nothing is laid out or repainted here.
	 */
	public void setHighlights(boolean today, boolean active)
	{
		highlightToday = today;
		highlightActive = active;
	}

	/**
	 * Read by canShowWeekNumbers and by mouseClicked, which skips the week level when this is
	 * false.
	 */
	public void setWeekViewEnabled(boolean enable)
	{
		this.weekViewEnabled = enable;
	}

	public void setSplitMonths(boolean enable)
	{
		this.splitMonths = enable;
	}

	/**
	 * Returns the stored instance itself, so changes by the caller reach this panel.
	 */
	public GregorianCalendar getSelectedDate()
	{
		return selectedDate;
	}

	public GregorianCalendar getDisplayDate()
	{
		return displayDate;
	}

	public void setDate(GregorianCalendar date)
	{
		// Years outside 1900..2200 are ignored silently, e.g. 1899 leaves both dates unchanged.
		if (date.get(Calendar.YEAR) < 1900
				|| date.get(Calendar.YEAR) > 2200)
			return;
		// Cloned so the caller's later changes to its own object do not move the panel.
		this.selectedDate = (GregorianCalendar) date.clone();
		this.displayDate = selectedDate;
		layoutViews();
		repaint();
	}

	/**
	 * Navigates from the selected date, not the displayed one.
	 */
	public void setViewType(int type)
	{
		showView(selectedDate, type);
		layoutViews();
		repaint();
	}

	/**
	 * Rebuilds the views whenever Swing lays the panel out, such as after a resize.
	 */
	public void doLayout()
	{
		super.doLayout();
		layoutViews();
	}

	/**
	 * Font line height; stays 16 until layoutViews first finds a Graphics.
	 */
	int rowHeight = 16;

	public void layoutViews()
	{
		// getGraphics gives null while the panel is not displayable, and then views are left as
		// they were.
		Graphics g = this.getGraphics();
		if (g == null)
			return;
		// One pixel smaller than the panel so the right and bottom borders fall inside it.
		Rectangle rect = new Rectangle(0, 0, this.getWidth() - 1, this
				.getHeight()
				- 1);
		// getHeight is already an int, so this gives the font's line height unchanged.
		rowHeight = (int) (g.getFontMetrics()
				.getHeight() * 1.0 + .5);
		views = buildViews(g, displayDate, viewType,
				rect, null, rect.width, rect.height, true);
		g.dispose();
	}

	/**
	 * Null until the first layout that finds a Graphics.
	 */
	private Vector views = null;

	/**
	 * Returns a flat list in creation order: each parent before its children and nav buttons right
	 * after their view. It changes the passed rect, so callers hand in fresh rectangles; width and
	 * height carry the unrounded size.
	 */
	private Vector buildViews(
		Graphics g,
		GregorianCalendar date,
		int type,
		Rectangle rect,
		DateView parentVisual,
		double width,
		double height,
		boolean topLevel)
	{
		int i;
		// Cloned because the loops below advance the date.
		date = (GregorianCalendar) date.clone();
		Vector ret = new Vector();
		FontMetrics metrics = g.getFontMetrics();
		int navWidth = rowHeight;
		double aspectRatio = (double) rect.width / (double) rect.height;
		// Top row is the year label, narrowed at top level to leave one nav button width on each
		// side.
		if (type == VIEW_YEAR)
		{
			Rectangle labelRect = new Rectangle(rect);
			labelRect.height = rowHeight;
			if (parentVisual == null)
			{
				labelRect.width -= navWidth * 2;
				labelRect.x += navWidth;
			}
			DateView yearView = new DateView(this, parentVisual, date,
					type, rect, labelRect, width, height, false, true);
			ret.add(yearView);
			if (parentVisual == null)
				addNavButtons(date, type, ret, navWidth, labelRect,
						yearView);
			rect.height -= rowHeight;
			rect.y += rowHeight;
			// The rest is a grid of 3 rows by 4 months, January first.
			double monthHeight = rect.height / 3.0;
			double monthWidth = rect.width / 4.0;
			date.set(GregorianCalendar.MONTH, 0);
			for (int row = 0; row < 3; row++)
				for (i = 0; i < 4; i++)
				{
					Rectangle mRect = new Rectangle(rect);
					// Cell edges are rounded cumulative positions, so neighbours share borders
					// without gaps: with rect.width 401 the column width is 100.25 and column 1
					// runs from 100 to 201, width 101.
					mRect.y = rect.y
							+ (int) ((double) row * monthHeight + .5);
					mRect.height = rect.y
							+ (int) ((double) (row + 1) * monthHeight + .5)
							- mRect.y;
					mRect.x = rect.x + (int) ((double) i * monthWidth + .5);
					mRect.width = rect.x
							+ (int) ((double) (i + 1) * monthWidth + .5)
							- mRect.x;
					ret.addAll(buildViews(g, date,
							VIEW_MONTH, mRect, yearView,
							monthWidth, monthHeight, false));
					date.add(GregorianCalendar.MONTH, 1);
				}
		}
		if (type == VIEW_MONTH)
		{
			// Needs room for seven two-digit day numbers plus 20%, and about 6.5 text rows; below
			// that the month becomes one compact view whose label fills its whole rect.
			int minWidth = (int) (metrics
					.stringWidth("20212223242526") * 1.2);
			int minHeight = (int) (metrics.getHeight() * 6.5);
			if (width < minWidth || height - rowHeight < minHeight)
			{
				DateView monthView = new DateView(this, parentVisual,
						date, type, rect, rect, width, height, false, true);
				ret.add(monthView);
			} else if (width > height * 2 && topLevel && splitMonths)
			{
				Rectangle mRect = new Rectangle(rect);
				int mainMonthWidth = (int) (width * .66+.5);
				mRect.width = mainMonthWidth;
				ret.addAll(buildViews(g, date, VIEW_MONTH, mRect, null, mRect.width,
						height, false));
				// filterViews keeps order, so the first month view is the main month's own view,
				// used as parent of the two side months.
				Enumeration e = filterViews(ret, VIEW_MONTH);
				DateView mainMonth = (DateView) e.nextElement();
				date.add(GregorianCalendar.MONTH, 1);
				mRect = new Rectangle(rect);
				mRect.width = rect.width - mainMonthWidth;
				mRect.x += mainMonthWidth;
				// mRect.height still equals rect.height here, so the upper half gets the larger
				// part: 301 gives 151.
				mRect.height = rect.height - mRect.height / 2;
				ret
						.addAll(buildViews(g, date, VIEW_MONTH,
								mRect, mainMonth, mRect.width,
								height / 2.0, false));
				mRect = new Rectangle(mRect);
				// Back two months from the next month gives the previous one.
				date.add(GregorianCalendar.MONTH, -2);
				mRect.y += mRect.height;
				ret.addAll(buildViews(g, date, VIEW_MONTH,
						mRect, mainMonth, mRect.width, height / 2.0,
						false));
			} else
			{
				Rectangle labelRect = new Rectangle(rect);
				labelRect.height = rowHeight;
				if (parentVisual == null)
				{
					labelRect.width -= navWidth * 2;
					labelRect.x += navWidth;
				}
				DateView monthView = new DateView(this, parentVisual,
						date, type, rect, labelRect, width, height, false,
						true);
				ret.add(monthView);
				if (parentVisual == null)
					addNavButtons(date, type, ret, navWidth, labelRect,
							monthView);
				rect.height -= rowHeight;
				height -= rowHeight;
				rect.y += rowHeight;
				int weekStartX = 0;
				// Weekday headers, 0.8 of a row high, appear only if each of seven rows would
				// exceed 1.5 text rows.
				if (height / 7 > rowHeight * 1.5)
				{
					Rectangle dayHeaderRect = (Rectangle) rect.clone();
					dayHeaderRect.height = (int) (rowHeight * 0.8);
					rect.height -= dayHeaderRect.height;
					height -= dayHeaderRect.height;
					rect.y += dayHeaderRect.height;
					// Asks with the same width and per-week height the week rows get below, so the
					// header shifts right exactly when they add a week-number column.
					if (canShowWeekNumbers(width, height / 6, metrics))
					{
						dayHeaderRect.width -= rowHeight;
						weekStartX += rowHeight;
					}
					double dayWidth = dayHeaderRect.width / 7.0;
					GregorianCalendar headerDate = (GregorianCalendar) date
							.clone();
					// Moves to the first weekday of the week holding date so headers start on the
					// configured day.
					headerDate.set(GregorianCalendar.DAY_OF_WEEK,
							getFirstDayOfWeek());
					for (i = 0; i < 7; i++)
					{
						Rectangle dRect = new Rectangle(rect);
						dayHeaderRect.x = rect.x
								+ weekStartX
								+ (int) ((double) i * dayWidth + .5);
						dayHeaderRect.width = rect.x
								+ weekStartX
								+ (int) ((double) (i + 1) * dayWidth + .5)
								- dayHeaderRect.x;
						ret
								.add(new DateView(this, monthView,
										headerDate, -1, dayHeaderRect,
										dayHeaderRect, dayWidth,
										dayHeaderRect.height, false,
										true));
						headerDate.add(GregorianCalendar.DATE, 1);
					}
				}
				double weekHeight = height / 6.0;
				// Rows start at the week holding the 1st; six rows fit any month, since 31 days
				// span at most six weeks.
				date.set(GregorianCalendar.DATE, 1);
				for (i = 0; i < 6; i++)
				{
					Rectangle wRect = new Rectangle(rect);
					wRect.y = rect.y
							+ (int) ((double) i * weekHeight + .5);
					wRect.height = rect.y
							+ (int) ((double) (i + 1) * weekHeight + .5)
							- wRect.y;
					ret.addAll(buildViews(g, date, VIEW_WEEK,
							wRect, monthView, width, weekHeight, false));
					date.add(GregorianCalendar.DATE, 7);
				}
			}
		}
		if (type == VIEW_WEEK)
		{
			boolean horizontalWeekLayout = true;
			// A week stays horizontal unless it is the top level and its area is less than twice
			// as wide as tall.
			if(this.viewType==VIEW_WEEK && aspectRatio<2.0)
				horizontalWeekLayout = false;
			if(horizontalWeekLayout)
			{			
				DateView weekView = null;
				// A column one row wide on the left for the week number.
				if (canShowWeekNumbers(width, height, metrics))
				{
					Rectangle labelRect = new Rectangle(rect);
					labelRect.width = rowHeight;
					weekView = new DateView(this, parentVisual, date, type,
							rect, labelRect, labelRect.width, height, false,
							true);
					ret.add(weekView);
					rect.width -= rowHeight;
					width -= rowHeight;
					rect.x += rowHeight;
				}
				// A top-level week also gets a label row with nav buttons; that label view then
				// becomes the parent of the days.
				if(this.viewType==VIEW_WEEK)
				{
					Rectangle labelRect = new Rectangle(rect);
					labelRect.height = rowHeight;
					if (parentVisual == null)
					{
						labelRect.width -= navWidth * 2;
						labelRect.x += navWidth;
					}
					weekView = new DateView(this, parentVisual, date, type,
							rect, labelRect, width, labelRect.height, false, true);
					ret.add(weekView);
					if (parentVisual == null)
						addNavButtons(date, type, ret, navWidth, labelRect, weekView);		
					rect.height -= rowHeight;
					height -= rowHeight;
					rect.y += rowHeight;								
				}
				DateView dayParent = weekView;
				if(dayParent==null)
					dayParent = parentVisual;
				double dayWidth = rect.width/7.0;
				// Steps back to the first shown day: Wednesday (4) with Monday (2) first goes back
				// 2; Sunday (1) makes first -5, so it goes back 6 to the previous Monday.
				int dayOfWeek = date.get(GregorianCalendar.DAY_OF_WEEK);
				int firstDayOfWeek = getFirstDayOfWeek();
				// korrigiere das erste Wochendatum auf das
				// erste angezeigte Wochendatum
				if (dayOfWeek<firstDayOfWeek)
					firstDayOfWeek-=7;
				date
						.add(GregorianCalendar.DAY_OF_MONTH,
								-(dayOfWeek-firstDayOfWeek));
				for (i = 0; i < 7; i++)
				{
					Rectangle dRect = new Rectangle(rect);
					dRect.x = rect.x
							+ (int) ((double) i * dayWidth + .5);
					dRect.width = rect.x
							+ (int) ((double) (i + 1) * dayWidth + .5)
							- dRect.x;
					ret.addAll(buildViews(g, date, VIEW_DAY,
							dRect, dayParent, dayWidth, height, false));
					date.add(GregorianCalendar.DATE, 1);
				}
			}
			else if(this.mondayFirst)
			{
				Rectangle labelRect = new Rectangle(rect);
				labelRect.height = rowHeight;
				if (parentVisual == null)
				{
					labelRect.width -= navWidth * 2;
					labelRect.x += navWidth;
				}
				DateView weekView = new DateView(this, parentVisual, date, type,
						rect, labelRect, width, labelRect.height, false, true);
				ret.add(weekView);
				if (parentVisual == null)
					addNavButtons(date, type, ret, navWidth, labelRect, weekView);		
				rect.height -= rowHeight;
				height -= rowHeight;
				rect.y += rowHeight;
				double dayWidth = rect.width / 3.0;
				double dayHeight = rect.height / 2.0;
				int dayOfWeek = date.get(GregorianCalendar.DAY_OF_WEEK);
				// Calendar.MONDAY, the fixed start of this layout.
				int firstDayOfWeek = 2;
				// korrigiere das erste Wochendatum auf das
				// erste angezeigte Wochendatum
				if (dayOfWeek<firstDayOfWeek)
					firstDayOfWeek-=7;
				date
						.add(GregorianCalendar.DAY_OF_MONTH,
								-(dayOfWeek-firstDayOfWeek));
				for (int row = 0; row < 2; row++)
					for (i = 0; i < 3; i++)
					{
						Rectangle mRect = new Rectangle(rect);
						mRect.y = rect.y
								+ (int) ((double) row * dayHeight
										+ .5);
						mRect.height = rect.y
								+ (int) ((double) (row + 1)
										* dayHeight + .5)
								- mRect.y;
						mRect.x = rect.x
								+ (int) ((double) i * dayWidth + .5);
						mRect.width = rect.x
								+ (int) ((double) (i + 1) * dayWidth + .5)
								- mRect.x;
						if (row == 1 && i == 2)
						{
							mRect.height /= 2;
							Rectangle satRect = new Rectangle(mRect);
							Rectangle sunRect = new Rectangle(mRect);
							sunRect.y += sunRect.height;
							ret.addAll(buildViews(g, date,
									VIEW_DAY, satRect, weekView,
									dayWidth, dayHeight / 2, false));
							// Sunday is one day after Saturday; the loop's own step then moves
							// past Sunday.
							date.add(GregorianCalendar.DAY_OF_MONTH, 1);
							ret.addAll(buildViews(g, date,
									VIEW_DAY, sunRect, weekView,
									dayWidth, dayHeight / 2, false));
						} else
							ret.addAll(buildViews(g, date,
									VIEW_DAY, mRect, weekView,
									dayWidth, dayHeight, false));
						date.add(GregorianCalendar.DATE, 1);
					}
			}
			else
			{
				// Other vertical layout: a 4x2 grid whose first cell holds the week label and the
				// other seven hold the days.
				double dayWidth = rect.width / 4.0;
				double dayHeight = rect.height / 2.0;
				int dayOfWeek = date.get(GregorianCalendar.DAY_OF_WEEK);
				int firstDayOfWeek = getFirstDayOfWeek();
				if (dayOfWeek<firstDayOfWeek)
					firstDayOfWeek-=7;
				date
						.add(GregorianCalendar.DAY_OF_MONTH,
								-(dayOfWeek-firstDayOfWeek));
				DateView weekView = null;
				for (int row = 0; row < 2; row++)
					for (i = 0; i < 4; i++)
					{
						Rectangle mRect = new Rectangle(rect);
						mRect.y = rect.y
								+ (int) ((double) row * dayHeight
										+ .5);
						mRect.height = rect.y
								+ (int) ((double) (row + 1)
										* dayHeight + .5)
								- mRect.y;
						mRect.x = rect.x
								+ (int) ((double) i * dayWidth + .5);
						mRect.width = rect.x
								+ (int) ((double) (i + 1) * dayWidth + .5)
								- mRect.x;
						// The label is built first so the seven days after it can use it as
						// parent.
						if (row == 0 && i == 0)
						{
							if (parentVisual == null)
							{
								mRect.width -= navWidth * 2;
								mRect.x += navWidth;
							}
							weekView = new DateView(this, parentVisual,
									date, type, rect, mRect, dayWidth
											- navWidth * 2, dayHeight,
									false, true);
							ret.add(weekView);
							if (parentVisual == null)
								addNavButtons(date, type, ret, navWidth,
										mRect, weekView);
						} else
						{
							ret.addAll(buildViews(g, date,
									VIEW_DAY, mRect, weekView,
									dayWidth, dayHeight, false));
							date.add(GregorianCalendar.DATE, 1);
						}
					}
			}
		}
		if (type == VIEW_DAY)
		{
			boolean addEvents = true;
			// With the whole panel in day view, the day's content goes to the scroll pane through
			// setData instead.
			if (this.viewType == VIEW_DAY)
				addEvents = false;
			Rectangle labelRect = new Rectangle(rect);
			labelRect.height = rowHeight;
			if (parentVisual == null)
			{
				labelRect.width -= navWidth * 2;
				labelRect.x += navWidth;
			}
			DateView dayView = new DateView(this, parentVisual, date, type,
					rect, labelRect, width, labelRect.height, false,
					addEvents);
			if (this.viewType == VIEW_DAY)
			{
				contentPanel.setData(this, parentVisual, date, type);
			}
			ret.add(dayView);
			if (parentVisual == null)
				addNavButtons(date, type, ret, navWidth, labelRect, dayView);		
		}
		return ret;
	}

	/**
	 * Adds a previous and a next button left and right of the label, dated one unit of the view's
	 * level before and after.
	 */
	private void addNavButtons(
		GregorianCalendar date,
		int type,
		Vector ret,
		int navWidth,
		Rectangle labelRect,
		DateView parentView)
	{
		Rectangle navRect = new Rectangle(labelRect);
		// Centers the button on a label taller than one row: label height 40 with row 16 moves it
		// down 12.
		if (navRect.height > rowHeight)
		{
			navRect.y += (navRect.height - rowHeight) / 2;
			navRect.height = rowHeight;
		}
		GregorianCalendar navDate = (GregorianCalendar) date.clone();
		navRect.x -= navWidth;
		navRect.width = navWidth;
		int movementFactor = 0;
		if (type == VIEW_YEAR)
			movementFactor = GregorianCalendar.YEAR;
		else if (type == VIEW_MONTH)
			movementFactor = GregorianCalendar.MONTH;
		else if (type == VIEW_WEEK)
			movementFactor = GregorianCalendar.WEEK_OF_YEAR;
		else if (type == VIEW_DAY)
			movementFactor = GregorianCalendar.DATE;
		// -1 then +2 leaves the second button one unit after the original, e.g. March gives
		// February and April.
		navDate.add(movementFactor, -1);
		ret.add(new DateView(this, parentView, navDate, type, navRect,
				navRect, navRect.width, navRect.height, true, true));
		// Jumps from just left of the label to just right of it.
		navRect.x += labelRect.width + navWidth;
		navDate.add(movementFactor, 2);
		ret.add(new DateView(this, parentView, navDate, type, navRect,
				navRect, navRect.width, navRect.height, true, true));
	}

	private boolean canShowWeekNumbers(
		double width,
		double height,
		FontMetrics metrics)
	{
		// Week numbers appear only if enabled and the panel shows a month or a year.
		if (!weekViewEnabled
				|| viewType < VIEW_MONTH)
			return false;
		// Needs a column 1.5 rows wide in one eighth of the width (over 192 pixels when rows are
		// 16) and enough height for "w22".
		if (width / 8 > rowHeight * 1.5
				&& height > metrics.stringWidth("w22") * 1.1)
			return true;
		return false;
	}

	public Enumeration getViews()
	{
		return views.elements();
	}

	private Enumeration getViewsOfType(int type)
	{
		return filterViews(views, type);
	}

	/**
	 * Keeps the original order, which split months rely on.
	 */
	private Enumeration filterViews(Vector vector, int type)
	{
		Vector ret = new Vector();
		for (int i = 0; i < vector.size(); i++)
		{
			DateView v = (DateView) vector.elementAt(i);
			if (v.viewType == type)
				ret.add(v);
		}
		return ret.elements();
	}

	public void paintComponent(Graphics g1)
	{
		Graphics2D g2d = (Graphics2D) g1;
		Rectangle rect = this.getBounds();
		g2d.setColor(Color.white);
		// Paints in list order, so children drawn after their parents cover them.
		g2d.fillRect(0, 0, rect.width, rect.height);
		DateView v;
		Enumeration e = getViews();
		while (e.hasMoreElements())
		{
			v = (DateView) e.nextElement();
			v.paint(g2d);
		}
		// Month outlines go last so day cells cannot cover them.
		if (viewType == VIEW_YEAR)
		{
			e = getViewsOfType(VIEW_MONTH);
			while (e.hasMoreElements())
			{
				v = (DateView) e.nextElement();
				v.paintOutline(g2d);
			}
		}
		// The event under the mouse is drawn again on top of everything, inside the panel less its
		// right pixel.
		if (hoverPoint == null)
			return;
		CalendarEvent calendarEvent = hoverView.
			getEventAt(hoverPoint);
		if (calendarEvent == null)
			return;
		Rectangle thisRectangle = new Rectangle(0, 0, this.getWidth(), this.getHeight());
		thisRectangle.width--;
		EventPainter.drawEvent(g2d, hoverView.eventData,
				calendarEvent, hoverView.getEventAreaAt(hoverPoint),
				thisRectangle);
	}

	public void mouseClicked(MouseEvent event)
	{
		DateView v;
		Enumeration e = getViews();
		while (e.hasMoreElements())
		{
			v = (DateView) e.nextElement();
			// Nav buttons, months, weeks and days switch to their own level at their date; only
			// the first view with no parent, the main label, goes one level up.
			if (v.labelContains(event.getPoint())
					&& v.viewType != CalendarPanel.VIEW_NONE)
			{
				int nextViewType = v.viewType;
				if (v == findUnattachedView())
				{
					// gehe eine View hoch
					if (v.viewType != VIEW_YEAR)
						nextViewType++;
					else
						showYearField(v.getLabelRect());
				}
				if (!weekViewEnabled && nextViewType == VIEW_WEEK)
					nextViewType++;
				// A year label at 1900 or 2200 does nothing, so navigation stops at the range
				// ends.
				if ((v.date.get(GregorianCalendar.YEAR) <= 1900 || v.date
						.get(GregorianCalendar.YEAR) >= 2200)
						&& v.viewType == VIEW_YEAR)
					return;
				if (v.date.get(GregorianCalendar.YEAR) >= 1900
						&& v.date.get(GregorianCalendar.YEAR) <= 2200)
				{
					// The loop keeps going over the views listed before this call rebuilt them.
					showView(v.date, nextViewType);
				} else
					return;
			}
			if (v.containsPoint(event.getPoint())
					&& v.viewType == VIEW_DAY)
			{
				CalendarEvent content = v.getEventAt(event
						.getPoint());
				if (content != null)
				{
					boolean doubleClick = event.getClickCount() == 2;
					// Right click opens the popup with the event; other buttons report a single or
					// a double click.
					if (event.getButton() == MouseEvent.BUTTON3)
						showPopupMenu(event, content);
					else
						fireEventClicked(content, doubleClick);
				} else if (v.viewType == VIEW_DAY
						&& event.getButton() == MouseEvent.BUTTON3)
					showPopupMenu(event, null);
				else if (v.getHitArea(event.getPoint()) == -2)
				{
					// A click on the day's area returning -2 opens that day.
					showView(v.date, VIEW_DAY);
				}
				// Any click inside a day selects it, whatever happened above.
				fireDateSelected(v.date);
				refreshHover(event);
			}
		}
	}
	
	public void mouseDragged(MouseEvent event){}

	/**
	 * Forgets the current key so the same event is shown again after the click.
	 */
	protected void refreshHover(MouseEvent mouseEvent)
	{
		hoverKey = null;
		hoverActive = false;
		mouseMoved(mouseEvent);
	}

	/**
	 * Key of the event whose popup is shown; equal keys mean no repaint.
	 */
	private Object hoverKey = null;

	private boolean hoverActive = false;

	/**
	 * Null means paintComponent draws no popup.
	 */
	private Point hoverPoint = null;

	private DateView hoverView;

	public void mouseMoved(MouseEvent mouseEvent)
	{
		// Hover popups are off in day view.
		if (viewType == VIEW_DAY)
		{
			if (hoverActive)
				clearHover();
			return;
		}
		Enumeration e = getViews();
		hoverPoint = mouseEvent.getPoint();
		while (e.hasMoreElements())
		{
			hoverView = (DateView) e.nextElement();
			if (hoverView.containsPoint(hoverPoint)
					&& hoverView.viewType == VIEW_DAY)
			{
				if (hoverView.eventData == null)
					updateUI();
				CalendarEvent calendarEvent = hoverView.
					getEventAt(hoverPoint);
				if (calendarEvent == null)
				{
					if (hoverActive)
						clearHover();
					return;
				} else if (!calendarEvent.getText().trim().equals("")
						&& !calendarEvent.getKey()
								.equals(hoverKey))
				{
					if (hoverActive)
					{
						clearHover();
						// clearHover nulled the point, so it is restored before repainting.
						hoverPoint = mouseEvent.getPoint();
					}
					repaint();
					hoverKey = calendarEvent.
						getKey();
					hoverActive = true;
					return;
				} else if (calendarEvent.getKey()
						.equals(hoverKey))
					return;
			}
		}
		if (hoverActive)
			clearHover();
	}

	private void clearHover()
	{
		hoverActive = false;
		hoverKey = null;
		hoverPoint = null;
		repaint();
	}

	/**
	 * buildViews adds the top-level view first, so this is the panel's main label view.
	 */
	private DateView findUnattachedView()
	{
		for (int i = 0; i < views.size(); i++)
		{
			DateView v = (DateView) views.elementAt(i);
			if (v.parent == null)
				return v;
		}
		return null;
	}

	protected void fireDateSelected(GregorianCalendar date)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			CalendarListener listener = (CalendarListener) listeners.elementAt(i);
			listener.dateSelected(date);
		}
	}

	/**
	 * Each listener gets either the double-click or the single-click call, not both.
	 */
	protected void fireEventClicked(
		CalendarEvent content,
		boolean doubleClick)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			CalendarListener listener = (CalendarListener) listeners.elementAt(i);
			if (doubleClick)
				listener.eventDoubleClicked(content);
			else
				listener.eventClicked(content);
		}
	}

	protected void fireCleared()
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			CalendarListener listener = (CalendarListener) listeners.elementAt(i);
			listener.cleared();
		}
	}

	protected void fireEventOpened(CalendarEvent content)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			CalendarListener listener = (CalendarListener) listeners.elementAt(i);
			listener.eventOpened(content);
		}
	}

	public void addCalendarListener(CalendarListener listener)
	{
		listeners.add(listener);
	}

	public void removeCalendarListener(CalendarListener listener)
	{
		listeners.remove(listener);
	}

	public void addEventSource(EventSource rep)
	{
		eventSources.add(rep);
	}

	public void removeEventSource(EventSource rep)
	{
		eventSources.remove(rep);
	}

	/**
	 * Concatenates events from every source in registration order without removing duplicates.
	 */
	Vector getEventsFor(Calendar date)
	{
		Vector events = new Vector();
		for (int i = 0; i < eventSources.size(); i++)
		{
			EventSource rep = (EventSource) eventSources.elementAt(i);
			events.addAll(rep.getEvents(date));
		}
		return events;
	}

	protected void showView(GregorianCalendar date, int type)
	{
		// Switching to day hands the display to the scroll pane; other levels hide it.
		scrollPane.setVisible(type == VIEW_DAY);
		this.displayDate = date;
		viewType = type;
		layoutViews();
		repaint();
	}

	public void mouseEntered(MouseEvent e)
	{}

	public void mouseExited(MouseEvent e)
	{}

	public void mousePressed(MouseEvent e)
	{
		// A press comes before its click, so the 500 ms guard in showYearField keeps the same
		// click from reopening the field.
		hideYearField();
	}

	/**
	 * Monday when mondayFirst, otherwise the locale's first day held by selectedDate.
	 */
	public int getFirstDayOfWeek()
	{
		if (this.mondayFirst)
			return Calendar.MONDAY;
		return this.selectedDate.getFirstDayOfWeek();
	}

	public void mouseReleased(MouseEvent e)
	{}

	public void componentHidden(ComponentEvent event)
	{}

	public void componentMoved(ComponentEvent event)
	{}

	public void componentResized(ComponentEvent componentEvent)
	{
		Rectangle rect = new Rectangle(0, 0, this.getWidth(), this.getHeight());
		// The scroll pane sits below the top label row.
		rect.y += rowHeight;
		rect.height -= rowHeight;
		// A width of 1 or less becomes 2 and is not recorded.
		if (rect.width <= 1)
			rect.width = 2;
		else
			lastWidth = rect.width;
		scrollPane.setBounds(rect);
		scrollPane.doLayout();
	}

	public void componentShown(ComponentEvent event)
	{}

	public int getRowHeight()
	{
		return rowHeight;
	}

	public Dimension getViewportSize()
	{
		return scrollPane.getViewport().getSize();
	}

	public JScrollPane getScrollPane()
	{
		return scrollPane;
	}

	public CalendarPanel2 getContentPanel()
	{
		return contentPanel;
	}

	public static int getLastWidth()
	{
		return lastWidth;
	}

	public static void setLastWidth(int width)
	{
		lastWidth = width;
	}

	public void keyPressed(KeyEvent event)
	{
		int key = event.getKeyCode();
		switch (key)
		{
		// The field holds only digits, so parsing fails only on empty text, leaving the date
		// unchanged.
		case KeyEvent.VK_ENTER:
			hideYearField();
			String yearString = yearField.getText();
			int year = 0;
			try
			{
				year = Integer.parseInt(yearString);
			} catch (NumberFormatException e)
			{
				e.printStackTrace();
				break;
			}
			GregorianCalendar vDate = (GregorianCalendar) this
					.getDisplayDate().clone();
			// setDate ignores the result outside 1900..2200, e.g. "123".
			vDate.set(GregorianCalendar.YEAR, year);
			setDate(vDate);
			break;
		case KeyEvent.VK_ESCAPE:
			hideYearField();
			break;
		}
	}

	void hideYearField()
	{
		// The time is stored only on a real hide.
		if (yearField.isVisible())
		{
			yearField.setVisible(false);
			lastHiddenTime = System.currentTimeMillis();
		}
	}

	void showYearField(Rectangle rect)
	{
		// ignore requests right after the field was hidden
		if ((System.currentTimeMillis()-this.lastHiddenTime) < 500)
			return;
		// Centers the field on the label: x 20 and width 200 give x 100 and width 40.
		rect.x += rect.width/2;
		rect.x -= this.yearFieldWidth/2;
		rect.width = this.yearFieldWidth;
		yearField.setBounds(rect);
		String yearString = this.getDisplayDate().get(Calendar.YEAR)+"";
		yearField.setText(yearString);
		yearField.setVisible(true);
		// Focus lets Enter and Escape reach keyPressed.
		yearField.requestFocus();
	}

	public void keyReleased(KeyEvent event)
	{}

	public void keyTyped(KeyEvent event)
	{}
	
	JPopupMenu popupMenu = null;
	CalendarEvent popupEvent = null;

	protected void showPopupMenu(MouseEvent mouseEvent, CalendarEvent calendarEvent)
	{
		// Remembered for MENU_OPEN; null when a day's empty area was right-clicked.
		this.popupEvent = calendarEvent;
		if (popupMenu != null)
		{
			popupMenu.setVisible(false);
		}
		popupMenu = new JPopupMenu();
		// Clear is always offered, Open only with an event.
		addMenuItem(popupMenu, DateView.MENU_CLEAR);
		if (calendarEvent!=null)
		{
			addMenuItem(popupMenu, DateView.MENU_OPEN);
		}
		popupMenu.pack();
		popupMenu.show(this, mouseEvent.getX(), mouseEvent.getY());
	}

	protected void addMenuItem(JPopupMenu menu, String entryText)
	{
		JMenuItem item = menu.add(entryText);
		item.setEnabled(true);
		item.addActionListener(this);
	}

	public void actionPerformed(ActionEvent actionEvent)
	{
		// A menu item's action command defaults to its text, so the menu constants identify the
		// item.
		if (actionEvent.getActionCommand()
				.equals(DateView.MENU_CLEAR))
			fireCleared();
		else if (actionEvent.getActionCommand()
				.equals(DateView.MENU_OPEN))
			fireEventOpened(popupEvent);
	}

}
