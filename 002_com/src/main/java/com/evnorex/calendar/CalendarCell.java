/*
 * Models one rectangle of a calendar grid, whose kind is set by mode (day, month, week, vertical
 * or -1), and paints its background, border, date header and the event rows for its date. At
 * construction a day cell that shows entries asks the controller for its date's events. It lays
 * them into rows using a table the controller returns for the cell's y coordinate, keyed by owner
 * and start time. It writes any row it picks back into that table. paint derives the font, fills
 * the background, draws the header and then the event rows, ending with an arrow and a
 * hidden-event count when rows run out of room. The hit tests getIndexAt, getEventAt and
 * getSpanBounds read metrics, lineHeight and visibleRows as left by the last paint, so before the
 * first paint they find nothing.
 */
package com.evnorex.calendar;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class CalendarCell {
  /**
   * Strip at the top of the cell that holds the date label; event rows start below it, as
   * getContentBounds and getCellBounds show.
   */
  private Rectangle headerBounds;

  /**
   * Y of the overflow arrow, set by drawEvents when a row does not fit; while it is -1, getIndexAt
   * never reports HEADER_HIT.
   */
  private int footerY = -1;

  /**
   * Returned by getIndexAt for a point at or below footerY, so callers can tell the overflow area
   * apart from -1, which means no row.
   */
  public static final int HEADER_HIT = -2;

  private CalendarPanel controller;

  /**
   * Number of rows drawn by the last drawEvents; hit testing searches only these.
   */
  private int visibleRows;

  /**
   * Height of one event row, taken from the header font in paint; it stays 0 until then.
   */
  private int lineHeight;

  /**
   * Null until paint runs, and getIndexAt returns -1 while it is null.
   */
  protected FontMetrics metrics = null;

  /**
   * Suffixes for the hidden-event count in drawEvents, all four replaced by setLabels; longLabel
   * and shortLabel are used when the overflow begins at row 0, pluralLabel and singularLabel
   * otherwise.
   */
  private static String longLabel = StringDecryptor.decrypt("");

  /**
   * 86,400,000 ms, which still fits in an int product; events shorter than this are treated as
   * occupying only one cell.
   */
  private static long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;

  private static String shortLabel = StringDecryptor.decrypt("");

  private static String singularLabel = StringDecryptor.decrypt("");

  private static String pluralLabel = StringDecryptor.decrypt("");

  /**
   * The controller's font, captured at construction; computeFont derives bold and shrunk variants
   * from it.
   */
  private Font baseFont = null;

  /**
   * Whole cell in panel coordinates, copied at construction so later changes to the caller's
   * rectangle do not move it.
   */
  private Rectangle bounds;

  /**
   * Tests the first visibleRows rows in order and returns the first row that contains the point,
   * or HEADER_HIT for the footer area, or -1.
   */
  public int getIndexAt(Point point) {
    if (cells != null && metrics != null) {
      if (point.y >= footerY && footerY != -1) {
        return HEADER_HIT;
      }
      for (int a = 0; a < cells.length && visibleRows > a; a++) {
        if (getCellBounds(a, lineHeight, true).contains(point)) {
          return a;
        }
      }
    }
    return -1;
  }

  public boolean containsPoint(Point point) {
    return bounds.contains(point);
  }

  public Rectangle getBounds() {
    return bounds;
  }

  /**
   * Returns null for both -1 and HEADER_HIT; for a row index it may still return null, because
   * empty rows hold null.
   */
  public CalendarEntry2 getEventAt(Point point) {
    int idx = getIndexAt(point);
    if (idx < 0) {
      return null;
    } else {
      return cells[idx];
    }
  }

  /**
   * Widens rect to the left across the cells of earlier days until it reaches the cell of the
   * entry's start date, adding each cell's width. For an entry starting Monday drawn in
   * Wednesday's cell, rect.x moves to Tuesday's x and then Monday's x, and the width grows by
   * those two widths.
   */
  private Rectangle extendBounds(CalendarEntry2 entry, Rectangle rect, int a) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date.getTime());

    Calendar endCal = Calendar.getInstance();
    endCal.setTime(entry.getStart());

    // The entry starts on this cell's date, so the bar needs no extension.
    if (cal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)
        && cal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)
        && cal.get(Calendar.DATE) == endCal.get(Calendar.DATE)) {
      return rect;
    }
    cal.add(Calendar.DATE, -1);

    CalendarCell cell = controller.findCell(cal);
    while (cell != null) {
      Rectangle bounds = cell.getCellBounds(a, lineHeight, false);
      // A different y means the previous day lies on another grid line, such as the end of the
      // previous week, so the bar stops at the start of this line.
      if (bounds.y != rect.y) {
        return rect;
      }
      rect.x = bounds.x;
      rect.width += bounds.width;
      if (cal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)
          && cal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)
          && cal.get(Calendar.DATE) == endCal.get(Calendar.DATE)) {
        return rect;
      }
      cal.add(Calendar.DATE, -1);
      cell = controller.findCell(cal);
    }
    return rect;
  }

  public Rectangle getHeaderBounds() {
    return headerBounds;
  }

  /**
   * Walks backwards so that removals do not shift indices not yet visited. It compares times
   * truncated to the minute, and an event whose start equals time is kept even if its end does
   * too. An event from 22:00 to the next midnight is therefore dropped from the next day's cell.
   */
  private void removeEventsEndingAt(long time, Vector<CalendarEntry2> entries) {
    Calendar cal = Calendar.getInstance();
    for (int a = entries.size() - 1; a >= 0; a--) {
      CalendarEntry2 event = entries.get(a);
      cal.setTime(event.getStart());
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      if (cal.getTimeInMillis() != time) {
        cal.setTime(event.getEnd());
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (cal.getTimeInMillis() == time) {
          entries.remove(a);
        }
      }
    }
  }

  /**
   * Returns the rectangle covering the whole bar of the event under the point. An event shorter
   * than a day gets just its row. Otherwise the method walks right through the following days'
   * cells while they show an event at the shifted point on the same line, then extends leftwards
   * from the last such cell. The extension starts from this cell's rectangle, so with equal cell
   * widths a Monday-to-Friday event picked on Wednesday yields Monday's x and five widths.
   */
  public Rectangle getSpanBounds(Point point) {
    CalendarEntry2 entry = getEventAt(point);
    if (entry == null) {
      return null;
    }
    for (int a = 0; a < cells.length && visibleRows > a; a++) {
      Rectangle rect = getCellBounds(a, lineHeight, false);
      if (!rect.contains(point)) {
        continue;
      }
      if (entry.getEnd().getTime() - entry.getStart().getTime() < MILLIS_PER_DAY) {
        return rect;
      }
      CalendarCell cell = this;

      Calendar cal = Calendar.getInstance();
      cal.setTime(date.getTime());

      Calendar endCal = Calendar.getInstance();
      endCal.setTime(entry.getEnd());

      // follow the entry through the following cells on the same row
      CalendarCell next = null;
      // When this cell is already the end date, next stays null and the walk is skipped.
      if (cal.get(Calendar.YEAR) != endCal.get(Calendar.YEAR)
          || cal.get(Calendar.MONTH) != endCal.get(Calendar.MONTH)
          || cal.get(Calendar.DATE) != endCal.get(Calendar.DATE)) {
        cal.add(Calendar.DATE, 1);
        next = controller.findCell(cal);
        // The probe point moves right by this cell's width to land on the same row in the next
        // day's cell.
        point = new Point(point.x + rect.width, point.y);
      }

      // Stops when there is no cell for the next date, no event at the probe point, or the next
      // cell's row lies on another line.
      while (next != null && next.getEventAt(point) != null
          && next.getCellBounds(a, lineHeight, false).y == rect.y) {
        cell = next;
        if (cal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)
            && cal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)
            && cal.get(Calendar.DATE) == endCal.get(Calendar.DATE)) {
          break;
        }
        cal.add(Calendar.DATE, 1);
        next = controller.findCell(cal);
        point = new Point(point.x + rect.width, point.y);
      }
      rect = cell.extendBounds(entry, rect, a);
      return rect;
    }
    return null;
  }

  /**
   * Because && binds tighter than ||, the cell is bold when its mode equals the view mode, or when
   * it is not a day cell and mode + 1 >= view mode. For example, a month cell (1) in week view (2)
   * is bold, and a day cell (0) in week view is not. A 12-point font in a day cell narrower than
   * 24 px shrinks to 9.6 points.
   */
  private Font computeFont() {
    Font font = baseFont;
    if (!showsArrow
        && (mode == controller.getViewMode() || mode + 1 >= controller.getViewMode()
            && mode != MODE_DAY)) {
      font = baseFont.deriveFont(Font.BOLD);
    }
    if (mode == -1
        || mode == MODE_DAY && measuredWidth < font.getSize() * 2) {
      // shrink the font for the smallest mode or for a day cell too narrow
      // for it
      font = font.deriveFont((float) (font.getSize() * .8));
    }
    return font;
  }

  /**
   * Compares year and day of year, so time of day plays no part.
   */
  public boolean isSameDay(GregorianCalendar c1, GregorianCalendar c2) {
    if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
        && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)) {
      return true;
    }
    return false;
  }

  /**
   * Returns a copy of bounds with the header strip cut off the top.
   */
  public Rectangle getContentBounds() {
    Rectangle rect = new Rectangle(bounds);
    rect.y += headerBounds.height;
    rect.height -= headerBounds.height;
    return rect;
  }

  public boolean headerContains(Point point) {
    return headerBounds.contains(point);
  }

  /**
   * Static, so the new labels apply to every cell from the next paint on.
   */
  public static void setLabels(String plural, String singular,
      String shortLabel, String longLabel) {
    pluralLabel = plural;
    singularLabel = singular;
    CalendarCell.shortLabel = shortLabel;
    CalendarCell.longLabel = longLabel;
  }

  /**
   * Sizes the row array as the larger of the event count and the highest stored row index + 1. It
   * then makes three passes: the first sizes the array, the second places events that have a
   * stored row, and the third puts the rest into the first free slot and records that slot. With
   * two events, one stored at row 3, the array has 4 slots, row 3 holds that event, the other goes
   * to slot 0, and slots 1 and 2 stay null. The third pass does not apply the earlier-start,
   * under-a-day skip.
   */
  private CalendarEntry2[] buildCells() {
    long currentTime;
    Vector entries;
    int spaces = 0;
    // start of this day at 00:00
    Calendar cal = Calendar.getInstance();
    cal.setTime(date.getTime());
    cal.set(Calendar.HOUR, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    // HOUR is the 12-hour field, so AM_PM must be set too for the result to be 00:00 and not
    // 12:00.
    cal.set(Calendar.AM_PM, Calendar.AM);
    currentTime = cal.getTimeInMillis();

    entries = controller.collectEvents((Calendar) date);
    // drop events that end exactly at the start of this day
    removeEventsEndingAt(currentTime, entries);
    spaces = entries.size();
    // Maps owner.toString() plus start millis to a row index; the key into the controller is this
    // cell's y.
    Hashtable lines = controller.getEventCounts(Integer.valueOf(bounds.y));
    // First pass: a stored row index r needs at least r + 1 slots.
    for (int a = 0; a < entries.size(); a++) {
      CalendarEntry2 entry = (CalendarEntry2) entries.get(a);
      if (entry.getStart().getTime() < currentTime && entry.getEnd().getTime() - entry.getStart().getTime() < MILLIS_PER_DAY) {
        continue;
      }
      Integer count = (Integer) lines.get(entry.getOwner().toString()
          + entry.getStart().getTime());
      if (count != null) {
        if (count.intValue() + 1 > spaces) {
          spaces = count.intValue() + 1;
        }
      }
    }
    CalendarEntry2[] result = new CalendarEntry2[spaces];
    for (int a = 0; a < entries.size(); a++) {
      CalendarEntry2 event = (CalendarEntry2) entries.get(a);
      if (event.getStart().getTime() < currentTime && event.getEnd().getTime() - event.getStart().getTime() < MILLIS_PER_DAY) {
        // skip events that started before this day and last less than a day
        continue;
      }
      Integer count = (Integer) lines.get(event.getOwner().toString()
          + event.getStart().getTime());
      if (count != null) {
        // Two events with the same key and row overwrite each other here.
        result[count.intValue()] = event;
      }
    }
    // Third pass: if no slot is free the event is left out, and its key gets no row.
    for (int a = 0; a < entries.size(); a++) {
      CalendarEntry2 entry = (CalendarEntry2) entries.get(a);
      // put events without an assigned row into the first free slot
      Integer count = (Integer) lines.get(entry.getOwner().toString()
          + entry.getStart().getTime());
      if (count == null) {
        for (int b = 0; b < result.length; b++) {
          if (result[b] == null) {
            result[b] = entry;
            lines.put(entry.getOwner().toString() + entry.getStart().getTime(),
                Integer.valueOf(b));
            break;
          }
        }
      }
    }
    return result;
    
  }

  /**
   * Counts non-null rows from index x to the end, which drawEvents shows as the number of hidden
   * events.
   */
  private int countFilled(CalendarEntry2[] entries, int x) {
    int count = 0;
    for (int a = x; a < entries.length; a++) {
      if (entries[a] != null) {
        count++;
      }
    }
    return count;
  }

  /**
   * Multiplies the line height by the first non-null entry's span days and by cellCount; it
   * returns 0 when every row is null. With line height 14 and span 1, row 3 starts 42 px below the
   * header, plus the 3 px getCellBounds adds.
   */
  private int computeSpan(int cellCount, int lineHeight) {
    for (int a = 0; a < cells.length; a++) {
      CalendarEntry2 cell = cells[a];
      if (cell != null) {
        return lineHeight * cell.getSpanDays() * cellCount;
      }
    }
    return 0;
  }

  /**
   * Draws rows in order until one is the stored overflow row or would not leave room for the
   * footer, except in day view, where every row counts as fitting. At that row it draws the arrow
   * and count and returns, so later rows are neither drawn nor counted in visibleRows.
   */
  private void drawEvents(Graphics2D graphics, FontMetrics metrics) {
    visibleRows = 0;
    if (controller.getViewMode() == MODE_MONTH
        || controller.getViewMode() == MODE_WEEK) {
      graphics.setColor(PopupColors.getGridColor());
      graphics.drawLine(bounds.x, bounds.y + headerBounds.height - 1, bounds.x
          + bounds.width, bounds.y + headerBounds.height - 1);
      graphics.setColor(PopupColors.getTextColor());
    }

    if (cells == null) {
      return;
    }
    int count;
    int lineHeight = this.lineHeight;
    // The overflow row index stored for this cell's y, or a negative value while none is stored.
    int offset = controller.lookupOffset(bounds.y);
    for (int a = 0; a < cells.length; a++) {
      CalendarEntry2 cell = cells[a];
      Rectangle cellBounds = getCellBounds(a, lineHeight, true);
      // Reserves one and a half rows for the footer, or one row for the last row. With 14 px rows,
      // a middle row fits only if its top plus 23 px stays inside the cell.
      double footerHeight = cellBounds.height * 1.5;
      if (cells.length - 1 == a) {
        footerHeight = cellBounds.height;
      }
      if (offset != a
          && (!(cellBounds.y + footerHeight + 2 > (bounds.y + bounds.height)) || controller.getViewMode() == MODE_DAY)) {
        visibleRows++;
        if (cell != null) {
          // Stretches the row leftwards so a multi-day event is painted as one bar reaching back
          // to its start day.
          cellBounds = extendBounds(cell, cellBounds, a);
          boolean selected = controller.containsEvent(cell);
          Color fill = PopupColors.getStateColor(cell.getColorIndex(),
              selected, cell.isHighlighted());
          if (fill != null) {
            graphics.setColor(fill);
            graphics.fillRoundRect(cellBounds.x, cellBounds.y,
                cellBounds.width, cellBounds.height, metrics.getHeight(),
                metrics.getHeight());
          }
          graphics.setColor(PopupColors.getAltStateColor(cell.getColorIndex(),
              selected, cell.isHighlighted()));
          int x = cellBounds.x + 4;
          int y = cellBounds.y + metrics.getAscent();
          // Copy of the current font, restored after the detail text, which may be bold.
          Font oldFont = new Font(graphics.getFont().getAttributes());
          String first = cell.getTitle();
          first = first + StringDecryptor.decrypt("");
          graphics.drawString(first, x, y);
          // The detail text starts where the title ends, measured in the font in use.
          int firstWidth = graphics.getFontMetrics().stringWidth(first);
          String second = cell.getDetail();
          graphics.setFont(oldFont);
          graphics.setColor(PopupColors.getAltStateColor(cell.getColorIndex(),
              selected, cell.isHighlighted()));
          if (cell.isBold()) {
            graphics.setFont(graphics.getFont().deriveFont(Font.BOLD));
          }
          graphics.drawString(second, x + firstWidth, y);
          int secondWidth = firstWidth
              + graphics.getFontMetrics().stringWidth(second);
          // The strike line crosses only the detail text, a third of the ascent above the
          // baseline, and ends 4 px short of its end.
          if (cell.isStruckThrough()) {
            graphics.drawLine(x + firstWidth, y - metrics.getAscent() / 3, x
                + secondWidth - 4, y - metrics.getAscent() / 3);
          }
          graphics.setFont(oldFont);
          graphics.setColor(PopupColors.getTextColor());
        }
      } else {
        // Records the first overflow row under this cell's y, the same key lookupOffset is queried
        // with.
        if (offset < 0) {
          controller.setOffset(Integer.valueOf(bounds.y), Integer.valueOf(a));
        }
        graphics.setColor(PopupColors.getCaptionColor());
        // 9 px above the bottom, which leaves room for the 6 px tall arrow.
        footerY = bounds.y + bounds.height - 9;
        drawArrow(graphics, cellBounds.x + 4, footerY);
        // no room for a count label when even the first row does not fit
        if (a == 0 && metrics.getAscent() * 2 > bounds.height) {
          return;
        }
        count = countFilled(cells, a);
        if (count >= 1) {
          String label = StringDecryptor.decrypt("");
          // The suffix depends on the hidden count and on the row width: thresholds of 73 and 40
          // px when the overflow starts below row 0, and 47 and 43 px when it starts at row 0.
          // Narrower rows keep the default label.
          if (a > 0) {
            if (count > 1 && cellBounds.width > 73) {
              label = StringDecryptor.decrypt("") + pluralLabel;
            } else if (count == 1 && cellBounds.width > 73) {
              label = StringDecryptor.decrypt("") + singularLabel;
            } else if (cellBounds.width > 40) {
              label = StringDecryptor.decrypt("") + singularLabel;
            }
          } else {
            if (count > 1 && cellBounds.width > 47) {
              label = StringDecryptor.decrypt("") + longLabel;
            } else if (cellBounds.width > 43) {
              label = StringDecryptor.decrypt("") + shortLabel;
            }
          }
          StringTokenizer tokens = new StringTokenizer(StringDecryptor.decrypt("") + count + label,
              StringDecryptor.decrypt(""));
          int x = cellBounds.x + 10;
          int y = bounds.y + bounds.height - 2;
          while (tokens.hasMoreTokens()) {
            String line = tokens.nextToken();
            graphics.drawString(line, x, y);
          }
          return;
        }
      }
    }
  }

  /**
   * The order matters: computeFont and the header metrics set lineHeight, which hit testing and
   * computeHeight use later. Events are drawn with the smaller font, but their rows keep the
   * header font's line height.
   */
  public void paint(Graphics2D graphics) {
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    Font font = computeFont();
    metrics = graphics.getFontMetrics(font);
    lineHeight = metrics.getHeight();
    graphics.setFont(font);

    if (!showsArrow) {
      fillBackground(graphics, metrics);
      graphics.setColor(PopupColors.getBorderColor());
      graphics.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    drawHeader(graphics, metrics);

    // draw events
    if (!showsArrow && cells != null) {
      font = getSmallFont();
      metrics = graphics.getFontMetrics(font);
      graphics.setFont(font);
      drawEvents(graphics, metrics);
    }

    // outline today's cell
    if (controller.showTitles && mode == MODE_DAY) {
      GregorianCalendar now = new GregorianCalendar();
      if (isSameDay(now, date)) {
        Rectangle rect = (Rectangle) bounds.clone();
        // Insets the rectangle by 1 px so the outline sits inside the border drawn earlier.
        rect.grow(-1, -1);
        graphics.setColor(PopupColors.getContrastColor());
        graphics.drawRect(rect.x, rect.y, rect.width, rect.height);
        graphics.setColor(PopupColors.getTextColor());
      }
    }
  }

  /**
   * Plain style at 90% of the computed size; 12 points becomes 10.8.
   */
  private Font getSmallFont() {
    Font font = computeFont();
    return font.deriveFont(Font.PLAIN, font.getSize() * ((float) .9));
  }

  /**
   * The graphics argument is not used; the result depends on lineHeight from the last paint and is
   * 0 before it.
   */
  public int computeHeight(Graphics2D graphics) {
    return cells == null ? 0 : computeSpan(cells.length, lineHeight);
  }

  /**
   * An arrow cell draws a triangle pointing right, or pointing left when the neighbour's date is
   * later, which requires a neighbour. Other cells format the date with a SimpleDateFormat pattern
   * chosen by mode, view mode and width. When the available width exceeds a sample string's width,
   * that sample's pattern is used.
   */
  private void drawHeader(Graphics2D graphics, FontMetrics metrics) {
    if (headerBounds.height == 0) { // don't bother
      return;
    }
    graphics.setColor(PopupColors.getTextColor());
    String label = null;
    if (showsArrow) {
      Rectangle rect = (Rectangle) headerBounds.clone();
      rect.grow(-4, -4);
      int size = rect.height;
      // A negative size mirrors the triangle: its two base points move right of centre and the tip
      // points left.
      if (neighbor.date.after(date)) {
        size = -size;
      }
      int offset = -size / 2;
      int[] xPoints = new int[] { rect.x + rect.width / 2 + offset,
          rect.x + rect.width / 2 + offset, rect.x + rect.width / 2 + size + offset };
      int[] yPoints = new int[] { rect.y, rect.y + rect.height,
          rect.y + rect.height / 2 };
      graphics.fillPolygon(xPoints, yPoints, 3);
      label = StringDecryptor.decrypt("");
    } else {
      String pattern = null;
      boolean shorten = false;
      String prefix = StringDecryptor.decrypt("");
      if (mode == CalendarCell.MODE_VERTICAL) {
        pattern = StringDecryptor.decrypt("");
      } else if (mode == CalendarCell.MODE_WEEK) {
        if (controller.getViewMode() == mode) {
          pattern = StringDecryptor.decrypt("");
        } else {
          if (measuredWidth < metrics.stringWidth(StringDecryptor.decrypt(""))) {
            pattern = StringDecryptor.decrypt("");
          } else {
            pattern = StringDecryptor.decrypt("");
          }
        }
      } else if (mode == CalendarCell.MODE_MONTH) {
        // Month cells outside month view measure against fallbackWidth instead.
        double width = measuredWidth;
        if (mode == CalendarCell.MODE_MONTH
            && controller.getViewMode() != CalendarCell.MODE_MONTH) {
          width = fallbackWidth;
        }
        if (width > metrics.stringWidth(StringDecryptor.decrypt(""))
            && controller.getViewMode() == CalendarCell.MODE_MONTH) {
          prefix = CalendarCell.prefix + StringDecryptor.decrypt("");
          pattern = StringDecryptor.decrypt("");
        } else if (width > metrics.stringWidth(StringDecryptor.decrypt(""))) {
          prefix = CalendarCell.prefix + StringDecryptor.decrypt("");
          pattern = StringDecryptor.decrypt("");
        } else {
          prefix = StringDecryptor.decrypt("");
          pattern = StringDecryptor.decrypt("");
        }
      } else if (mode == CalendarCell.MODE_DAY) {
        if (controller.getViewMode() == CalendarCell.MODE_DAY) {
          if (measuredWidth > metrics.stringWidth(StringDecryptor.decrypt(""))) {
            pattern = StringDecryptor.decrypt("");
          } else if (measuredWidth > metrics.stringWidth(StringDecryptor.decrypt(""))) {
            pattern = StringDecryptor.decrypt("");
          } else if (measuredWidth > metrics.stringWidth(StringDecryptor.decrypt(""))) {
            pattern = StringDecryptor.decrypt("");
          } else {
            pattern = StringDecryptor.decrypt("");
          }
        } else if (controller.getViewMode() == CalendarCell.MODE_MONTH) {
          if (measuredWidth > metrics.stringWidth(StringDecryptor.decrypt(""))) {
            pattern = StringDecryptor.decrypt("");
          } else if (measuredWidth > metrics.stringWidth(StringDecryptor.decrypt(""))) {
            pattern = StringDecryptor.decrypt("");
          } else if (measuredWidth > metrics.stringWidth(StringDecryptor.decrypt(""))) {
            pattern = StringDecryptor.decrypt("");
          } else {
            pattern = StringDecryptor.decrypt("");
          }
        } else {
          pattern = StringDecryptor.decrypt("");
        }
      } else if (mode == -1) {
        if (measuredWidth > metrics.stringWidth(StringDecryptor.decrypt(""))) {
          pattern = StringDecryptor.decrypt("");
        } else if (measuredWidth > metrics.stringWidth(StringDecryptor.decrypt(""))) {
          pattern = StringDecryptor.decrypt("");
        } else {
          pattern = StringDecryptor.decrypt("");
          shorten = true;
        }
      }
      SimpleDateFormat formatter = new SimpleDateFormat(pattern);
      // For this pattern the clone uses Monday-first weeks with at least four days in the first
      // week, which are the ISO 8601 week rules.
      if (pattern.equals(StringDecryptor.decrypt(""))) {
        Calendar cal = (Calendar) date.clone();
        cal.setMinimalDaysInFirstWeek(4);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        formatter.setCalendar(cal);
        label = prefix + formatter.format(date.getTime());
      } else {
        label = prefix + formatter.format(date.getTime());
      }
      if (shorten) {
        // Keeps only the first character, so the formatted label must not be empty.
        label = label.substring(0, 1);
      }
    }
    // render alignment
    int alignment = 0;

    // 0 centres the label, 2 right-aligns it for day cells outside day view, and 3 draws it
    // vertically for month cells outside month view.
    if (mode == MODE_DAY && controller.getViewMode() != mode) {
      alignment = 2;
    }
    if (mode == MODE_MONTH && controller.getViewMode() != MODE_MONTH) {
      alignment = 3;
    }
    // Centres the label. A 40 px label in a 100 px header starts 30 px from its left edge, with
    // the baseline half an ascent below the middle.
    int x = (int) (headerBounds.width / 2.0 - metrics.stringWidth(label) / 2.0)
        + headerBounds.x;
    int y = (int) (headerBounds.height / 2. + metrics.getAscent() / 2.0)
        + headerBounds.y - 1;
    if (alignment == 1) { // left justify
      y = headerBounds.y + metrics.getAscent();
      x = headerBounds.x + metrics.getHeight() / 8;
    }
    if (alignment == 2) { // right justify
      y = headerBounds.y + metrics.getAscent();
      int width = metrics.stringWidth(label);
      if (width > headerBounds.width) {
        width = headerBounds.width;
      }
      x = headerBounds.x + headerBounds.width - width - 2;
    }
    AffineTransform saved = graphics.getTransform();
    // Rotates by -90 degrees around the starting point so the text reads bottom to top. y lies
    // half the label's width below the centre, which centres the rotated text.
    if (alignment == 3) { // vertical
      x = headerBounds.x + metrics.getAscent();
      y = headerBounds.y + headerBounds.height / 2 + metrics.stringWidth(label)
          / 2;
      AffineTransform transform = (AffineTransform) saved.clone();
      // rotate the text around its starting point
      transform.translate(x, y);
      transform.rotate(-Math.PI / 2.);
      transform.translate(-x, -y);
      graphics.setTransform(transform);
    }
    graphics.drawString(label, x, y);
    // Restores the transform in every case, so later drawing is not rotated.
    graphics.setTransform(saved);
  }

  /**
   * Takes effect on the next paint, where computeFont and drawHeader compare against it.
   */
  public void setMeasuredWidth(double width) {
    measuredWidth = width;
  }

  /**
   * The tip sits at y + width, which equals half the height, so the triangle is symmetric about
   * its tip.
   */
  private void drawArrow(Graphics2D graphics, int xPos, int yPos) {
    // small filled triangle pointing right
    int height = 6, width = 3;
    Point point = new Point(xPos, yPos);
    GeneralPath stroke = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
    stroke.moveTo((float) point.getX(), (float) point.getY());
    stroke.lineTo((float) point.getX(), (float) (point.getY() + height));
    stroke.lineTo((float) (point.getX() + width),
        (float) (point.getY() + width));
    stroke.lineTo((float) point.getX(), (float) point.getY());
    graphics.draw(stroke);
    graphics.fill(stroke);
  }

  /**
   * True for day cells in week or vertical view whose month differs from the reference month. The
   * reference comes from the neighbour if it is a week cell, otherwise from the neighbour's
   * neighbour, so those must exist.
   */
  private boolean startsNewMonth() {

    if (mode == MODE_DAY && controller.getViewMode() >= MODE_WEEK) {
      int startingRef;
      if (neighbor.mode == MODE_WEEK) {
        startingRef = neighbor.date.get(Calendar.MONTH);
      } else {
        startingRef = neighbor.neighbor.date.get(Calendar.MONTH);
      }
      if (date.get(Calendar.MONTH) != startingRef) {
        return true;
      }
    }
    return false;
  }

  /**
   * Later checks override earlier ones, so a selected day wins over another-month day, which wins
   * over a weekend; 1 and 7 are Calendar.SUNDAY and Calendar.SATURDAY.
   */
  private void fillBackground(Graphics2D graphics, FontMetrics metrics) {
    // if weekend, draw in alternate color
    Color color = PopupColors.getWindowColor();

    int day = date.get(Calendar.DAY_OF_WEEK);
    if (mode == MODE_DAY && (day == 1 || day == 7)) {
      color = PopupColors.getAltBackground();
    }
    // days of another month than the enclosing week's month
    if (startsNewMonth()) {
      color = PopupColors.getControlColor();
    }
    // draw background for selected day
    if (controller.showLabels && isSameDay(controller.selectedDate, date)
        && mode == MODE_DAY) {
      color = PopupColors.getHighlightColor();
    }
    graphics.setColor(color);
    graphics.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
  }

  /**
   * Copies date, bounds and headerBounds. buildCells reads controller, date and bounds, so it must
   * stay after their assignment. A non-day cell with showsEntries true keeps a null row array, so
   * paint skips its events and hit tests find nothing.
   */
  public CalendarCell(CalendarPanel controller, CalendarCell neighbor,
      GregorianCalendar date, int mode, Rectangle bounds,
      Rectangle headerBounds, double measuredWidth, double fallbackWidth,
      boolean showsArrow, boolean showsEntries) {
    this.controller = controller;
    this.neighbor = neighbor;
    this.date = (GregorianCalendar) date.clone();
    this.mode = mode;
    this.bounds = (Rectangle) bounds.clone();
    this.headerBounds = (Rectangle) headerBounds.clone();
    this.measuredWidth = measuredWidth;
    this.fallbackWidth = fallbackWidth;
    this.showsArrow = showsArrow;
    if (mode == MODE_DAY && showsEntries) {
      this.cells = buildCells();
    } else if (!showsEntries) {
      this.cells = new CalendarEntry2[0];
    }
    baseFont = controller.getFont();
  }

  /**
   * An empty array, unlike null, still lets paint call drawEvents, which draws the separator line
   * but no rows.
   */
  public void clearCells() {
    cells = new CalendarEntry2[0];
  }

  /**
   * Row a starts below the header at the span offset plus a pixels, one per earlier row, and is
   * inset 1 px for the grid line. With a 20 px header, 14 px rows of span 1 and a = 2, the top is
   * bounds.y + 50.
   */
  private Rectangle getCellBounds(int a, int lineHeight, boolean offset) {
    int offsetx = 1; // grid lines
    int offsety = 0;
    return new Rectangle(bounds.x + offsetx, bounds.y + headerBounds.height
        + +(computeSpan(a, lineHeight) + (a * 1)), bounds.width - offsety,
        lineHeight);
  }

  public CalendarEntry2[] getCells() {
    return cells;
  }

  /**
   * One slot per row, where a null slot is an empty row; the whole array is null when the cell has
   * no rows.
   */
  private CalendarEntry2[] cells = null;

  final GregorianCalendar date;

  /**
   * One of the MODE_ constants or -1, which computeFont shrinks and drawHeader formats separately.
   */
  int mode;

  /**
   * A cell that paints only its triangle header, with no background, border or events.
   */
  boolean showsArrow;

  /**
   * Read by drawHeader for the arrow direction and by startsNewMonth for the reference month.
   */
  CalendarCell neighbor;

  private static final int DEFAULT_MODE = CalendarCell.MODE_MONTH;

  /**
   * computeFont and startsNewMonth compare these values numerically, so their order matters.
   */
  public static final int MODE_DAY = 0;

  public static final int MODE_MONTH = 1;

  public static final int MODE_WEEK = 2;

  public static final int MODE_VERTICAL = 3;

  /**
   * Public and static, prepended to month headers in every cell.
   */
  public static String prefix = StringDecryptor.decrypt("");

  /**
   * Width that header patterns and the day font size are measured against; setMeasuredWidth can
   * change it.
   */
  double measuredWidth;

  /**
   * Used in place of measuredWidth for month cells when the view is not month.
   */
  double fallbackWidth;
}
