package com.evnorex.calendar.paint;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * One rectangle of a CalendarPanel layout: a year, month, week or day, a weekday header
 * (VIEW_NONE) or a navigation button. It paints its label and, for days, the day's events one per
 * row, and answers which event or area lies under a point.
 */
public class DateView {

	/** Popup menu entry that clears the calendar. */
	public static final String MENU_CLEAR = "Clear";

	/** Popup menu entry that opens the event under the mouse. */
	public static final String MENU_OPEN = "Open";

	/** getHitArea's answer for a point on the label. */
	public static final int HIT_LABEL = -2;

	/** getHitArea's answer for a point outside the label and the event rows. */
	public static final int HIT_NONE = -1;

	private static final Color GRID_COLOR = new Color(192, 192, 192);

	private static final Color WEEKEND_COLOR = new Color(245, 245, 245);

	private static final Color TODAY_COLOR = new Color(255, 255, 200);

	private static final Color ACTIVE_COLOR = new Color(220, 230, 250);

	private static final Color OTHER_MONTH_COLOR = Color.gray;

	final CalendarPanel panel;

	final DateView parent;

	final GregorianCalendar date;

	final int viewType;

	final Rectangle rect;

	final Rectangle labelRect;

	final double width;

	final double height;

	/** True for the previous/next buttons beside a top-level label. */
	final boolean navButton;

	/** The events of the day, one per row; empty for other views. */
	final Vector rows = new Vector();

	/** The metrics of the font the events were last painted or measured with; null before. */
	FontMetrics fontMetrics = null;

	/** The metrics the hover box of an event is drawn with; null before the first paint. */
	FontMetrics eventData = null;

	/** The width the view was last laid out with. */
	int lastWidth;

	public DateView(
		CalendarPanel panel,
		DateView parent,
		GregorianCalendar date,
		int viewType,
		Rectangle rect,
		Rectangle labelRect,
		double width,
		double height,
		boolean navButton,
		boolean addEvents)
	{
		this.panel = panel;
		this.parent = parent;
		this.date = (GregorianCalendar) date.clone();
		this.viewType = viewType;
		this.rect = new Rectangle(rect);
		this.labelRect = new Rectangle(labelRect);
		this.width = width;
		this.height = height;
		this.navButton = navButton;
		this.lastWidth = rect.width;
		if (addEvents && !navButton && viewType == CalendarPanel.VIEW_DAY)
			rows.addAll(panel.getEventsFor(this.date));
	}

	private int getRowHeight()
	{
		int h = panel.getRowHeight();
		return h > 0 ? h : 16;
	}

	/** The part of the view below its label, where the event rows go. */
	private Rectangle getEventsRect()
	{
		Rectangle r = new Rectangle(rect);
		if (labelRect.height > 0 && labelRect.y <= rect.y)
		{
			r.y = labelRect.y + labelRect.height;
			r.height = rect.y + rect.height - r.y;
		}
		return r;
	}

	/** The bounds of the given row, whether or not it fits the view. */
	private Rectangle getRowRect(int row)
	{
		Rectangle events = getEventsRect();
		return new Rectangle(events.x + 1, events.y + row * getRowHeight(),
				Math.max(events.width - 1, 0), getRowHeight());
	}

	/** The row under the point, or -1 when no shown event row is there. */
	private int getRowAt(Point point)
	{
		if (rows.size() == 0 || !rect.contains(point))
			return -1;
		Rectangle events = getEventsRect();
		if (!events.contains(point))
			return -1;
		int row = (point.y - events.y) / getRowHeight();
		if (row < 0 || row >= rows.size())
			return -1;
		if (!rect.contains(getRowRect(row).getLocation()))
			return -1;
		return row;
	}

	public boolean containsPoint(Point point)
	{
		return rect.contains(point);
	}

	public boolean labelContains(Point point)
	{
		return labelRect.width > 0 && labelRect.height > 0
				&& labelRect.contains(point);
	}

	/** A copy of the label's bounds. */
	public Rectangle getLabelRect()
	{
		return new Rectangle(labelRect);
	}

	public Rectangle getPaintableArea()
	{
		return new Rectangle(rect);
	}

	public CalendarEvent getEventAt(Point point)
	{
		int row = getRowAt(point);
		if (row < 0)
			return null;
		return (CalendarEvent) rows.elementAt(row);
	}

	/** The bounds of the event row under the point, or null. */
	public Rectangle getEventAreaAt(Point point)
	{
		int row = getRowAt(point);
		if (row < 0)
			return null;
		return getRowRect(row);
	}

	public Rectangle getEventBounds(Point point)
	{
		return getEventAreaAt(point);
	}

	/** The row under the point, HIT_LABEL on the label, else HIT_NONE. */
	public int getHitArea(Point point)
	{
		int row = getRowAt(point);
		if (row >= 0)
			return row;
		if (labelContains(point))
			return HIT_LABEL;
		return HIT_NONE;
	}

	/** The height that shows the label and every event row. */
	public int computeHeight(Graphics2D g)
	{
		if (g != null)
		{
			fontMetrics = g.getFontMetrics(panel.getFont() != null ? panel.getFont() : g.getFont());
			eventData = fontMetrics;
		}
		Rectangle events = getEventsRect();
		return (events.y - rect.y) + rows.size() * getRowHeight() + 2;
	}

	private boolean isSameDay(Calendar a, Calendar b)
	{
		return a != null && b != null
				&& a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	/** True when the view's period holds the given date. */
	private boolean covers(Calendar other)
	{
		if (other == null)
			return false;
		if (other.get(Calendar.YEAR) != date.get(Calendar.YEAR))
			return false;
		if (viewType == CalendarPanel.VIEW_YEAR)
			return true;
		if (viewType == CalendarPanel.VIEW_MONTH)
			return other.get(Calendar.MONTH) == date.get(Calendar.MONTH);
		return isSameDay(date, other);
	}

	private String getLabel(FontMetrics fm)
	{
		double w = labelRect.width;
		switch (viewType)
		{
		case CalendarPanel.VIEW_YEAR:
			return format("yyyy");
		case CalendarPanel.VIEW_MONTH:
			if (parent == null || parent.viewType != CalendarPanel.VIEW_YEAR)
			{
				String s = format("MMMM yyyy");
				return fm.stringWidth(s) <= w ? s : format("MMM yyyy");
			}
			String s = format("MMMM");
			return fm.stringWidth(s) <= w ? s : format("MMM");
		case CalendarPanel.VIEW_WEEK:
		{
			GregorianCalendar c = (GregorianCalendar) date.clone();
			c.setFirstDayOfWeek(Calendar.MONDAY);
			c.setMinimalDaysInFirstWeek(4);
			String week = "w" + c.get(Calendar.WEEK_OF_YEAR);
			if (parent == null && fm.stringWidth(week + " " + format("yyyy")) <= w)
				return week + " " + format("yyyy");
			// A narrow week-number column shows the number alone.
			return fm.stringWidth(week) <= w ? week : String.valueOf(c.get(Calendar.WEEK_OF_YEAR));
		}
		case CalendarPanel.VIEW_DAY:
			if (parent == null || panel.viewType == CalendarPanel.VIEW_WEEK)
			{
				String[] patterns = { "EEEE d MMMM yyyy", "EEEE d MMMM", "EEE d MMM", "EEE d", "d" };
				for (int i = 0; i < patterns.length; i++)
				{
					String t = format(patterns[i]);
					if (fm.stringWidth(t) <= w)
						return t;
				}
				return format("d");
			}
			return format("d");
		case CalendarPanel.VIEW_NONE:
		{
			String t = format("EEE");
			if (fm.stringWidth(t) <= w)
				return t;
			return t.length() > 0 ? t.substring(0, 1) : t;
		}
		}
		return "";
	}

	private String format(String pattern)
	{
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setCalendar((Calendar) date.clone());
		return f.format(date.getTime());
	}

	/** Previous/next buttons point away from their top-level view's date. */
	private void paintNavButton(Graphics2D g)
	{
		Rectangle r = new Rectangle(labelRect);
		r.grow(-4, -4);
		if (r.width <= 0 || r.height <= 0)
			return;
		boolean next = parent != null && date.after(parent.date);
		int size = Math.min(r.width, r.height);
		int cx = r.x + r.width / 2;
		int half = size / 2;
		int[] xs;
		if (next)
			xs = new int[] { cx - half / 2, cx - half / 2, cx + half / 2 };
		else
			xs = new int[] { cx + half / 2, cx + half / 2, cx - half / 2 };
		int top = r.y + (r.height - size) / 2;
		int[] ys = { top, top + size, top + size / 2 };
		g.setColor(Color.darkGray);
		g.fillPolygon(xs, ys, 3);
	}

	public void paint(Graphics2D g)
	{
		Font font = panel.getFont() != null ? panel.getFont() : g.getFont();
		lastWidth = rect.width;
		if (navButton)
		{
			paintNavButton(g);
			return;
		}
		Font labelFont = font;
		if (viewType == panel.viewType || viewType == CalendarPanel.VIEW_YEAR && parent == null)
			labelFont = font.deriveFont(Font.BOLD);
		if (viewType == CalendarPanel.VIEW_NONE)
			labelFont = font.deriveFont(font.getSize2D() * 0.8f);
		FontMetrics fm = g.getFontMetrics(font);
		fontMetrics = fm;
		eventData = fm;
		if (viewType == CalendarPanel.VIEW_DAY)
		{
			Color bg = null;
			int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY)
				bg = WEEKEND_COLOR;
			if (panel.highlightToday && isSameDay(date, new GregorianCalendar()))
				bg = TODAY_COLOR;
			if (panel.highlightActive && isSameDay(date, panel.selectedDate))
				bg = ACTIVE_COLOR;
			if (bg != null)
			{
				g.setColor(bg);
				g.fillRect(rect.x, rect.y, rect.width, rect.height);
			}
			g.setColor(GRID_COLOR);
			g.drawRect(rect.x, rect.y, rect.width, rect.height);
		} else if (viewType != CalendarPanel.VIEW_NONE && parent == null)
		{
			if (panel.highlightActive && covers(panel.selectedDate))
			{
				g.setColor(ACTIVE_COLOR);
				g.fillRect(labelRect.x, labelRect.y, labelRect.width, labelRect.height);
			}
		}
		paintLabel(g, labelFont);
		if (viewType == CalendarPanel.VIEW_DAY)
			paintEvents(g, font, fm);
	}

	private void paintLabel(Graphics2D g, Font labelFont)
	{
		if (labelRect.width <= 0 || labelRect.height <= 0)
			return;
		FontMetrics fm = g.getFontMetrics(labelFont);
		String label = getLabel(fm);
		if (label.length() == 0)
			return;
		Color color = Color.black;
		// Days of the neighbouring months in a month grid are greyed out.
		DateView month = parent;
		while (month != null && month.viewType != CalendarPanel.VIEW_MONTH)
			month = month.parent;
		if (viewType == CalendarPanel.VIEW_DAY && month != null
				&& month.date.get(Calendar.MONTH) != date.get(Calendar.MONTH))
			color = OTHER_MONTH_COLOR;
		g.setFont(labelFont);
		g.setColor(color);
		int textWidth = fm.stringWidth(label);
		int x = labelRect.x + (labelRect.width - textWidth) / 2;
		// A day inside a larger view shows its number in the top right corner.
		if (viewType == CalendarPanel.VIEW_DAY && parent != null
				&& panel.viewType != CalendarPanel.VIEW_WEEK)
			x = labelRect.x + labelRect.width - Math.min(textWidth, labelRect.width) - 2;
		int y = labelRect.y + (labelRect.height + fm.getAscent() - fm.getDescent()) / 2;
		java.awt.Shape clip = g.getClip();
		g.clipRect(labelRect.x, labelRect.y, labelRect.width + 1, labelRect.height + 1);
		g.drawString(label, x, y);
		g.setClip(clip);
	}

	private void paintEvents(Graphics2D g, Font font, FontMetrics fm)
	{
		if (rows.size() == 0)
			return;
		java.awt.Shape clip = g.getClip();
		g.clipRect(rect.x + 1, rect.y, Math.max(rect.width - 1, 0), rect.height);
		g.setFont(font);
		for (int i = 0; i < rows.size(); i++)
		{
			Rectangle r = getRowRect(i);
			if (!rect.contains(r.getLocation()))
				break;
			CalendarEvent event = (CalendarEvent) rows.elementAt(i);
			String text = event.getTitle();
			if (text == null)
				text = "";
			String time = event.getTime();
			// A time without a colon means the event has no time of day.
			if (time != null && time.indexOf(':') >= 0)
				text = time + " " + text;
			Color color = event.getColor();
			g.setColor(color != null ? color : Color.black);
			int y = r.y + (r.height + fm.getAscent() - fm.getDescent()) / 2;
			g.drawString(text, r.x + 2, y);
			if (event.isStrikeThrough())
			{
				int w = Math.min(fm.stringWidth(text), r.width - 2);
				int lineY = y - (fm.getAscent() - fm.getDescent()) / 2;
				g.drawLine(r.x + 2, lineY, r.x + 2 + w, lineY);
			}
		}
		g.setClip(clip);
	}

	/** Draws the view's border; the year view draws its months' borders over the day cells. */
	public void paintOutline(Graphics2D g)
	{
		g.setColor(Color.darkGray);
		g.drawRect(rect.x, rect.y, rect.width, rect.height);
	}
}
