/*
 * Models and paints one cell of a calendar grid owned by a CalendarPanel, which supplies the
 * events, view mode, font, per-row maps, scroll positions and cell lookup. The constructor copies
 * the date and rectangles, and for day cells it builds a row-indexed event array with buildEvents,
 * sharing row assignments through a map keyed by the cell's top y so a multi-day event keeps one
 * row along a line of cells. paint picks a font, fills the background, draws the header label and
 * then the event rows; paintEvents records visibleRows and moreRowY, which getRowAt, getEventAt
 * and findEventBounds read, so hit testing reflects the latest paint. previousCell points back to
 * an earlier cell for month-boundary shading and arrow direction, and findCellFor lets event bars
 * be widened across neighbouring cells.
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
     * Prepended to the week labels chosen in drawLabel; being public and static, a change affects
     * every cell from its next paint.
     */
    public static String prefix = StringDecryptor.decryptXorString("");
    /**
     * Text appended to the hidden-event count in paintEvents when more than one event is hidden
     * after at least one drawn row; replaced for all cells by setLabels.
     */
    private static String multiMoreLabel = StringDecryptor
            .decryptXorString("");
    private static String singleMoreLabel = StringDecryptor
            .decryptXorString("");
    private static String shortCountLabel = StringDecryptor
            .decryptXorString("");
    private static String longCountLabel = StringDecryptor
            .decryptXorString("");

    /**
     * Sets the texts shown after the count of hidden events.
     *
     * @param multiMoreLabel
     *            label when several events follow a visible one
     * @param singleMoreLabel
     *            label when one event follows a visible one
     * @param shortCountLabel
     *            short label when no event is visible
     * @param longCountLabel
     *            long label when no event is visible
     */
    public static void setLabels(String multiMoreLabel, String singleMoreLabel,
                                 String shortCountLabel, String longCountLabel) {
        // Static fields, so the new labels apply to every cell and show up at the next paint
        // rather than immediately.
        CalendarCell.multiMoreLabel = multiMoreLabel;
        CalendarCell.singleMoreLabel = singleMoreLabel;
        CalendarCell.shortCountLabel = shortCountLabel;
        CalendarCell.longCountLabel = longCountLabel;
    }

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000, which fits in int arithmetic before widening; events
     * lasting less than this count as single-day events in buildEvents and findEventBounds.
     */
    private static long millisPerDay = 1000 * 60 * 60 * 24;

    private final static int KIND_AGENDA = 1;

    /**
     * Kinds are compared with viewType and with model.getViewMode(); their order day 0 < week 1 <
     * month 2 < year 3 matters for the comparisons in pickFont and startsNewMonth, and drawLabel
     * and pickFont also treat -1 as a further kind.
     */
    public final static int KIND_WEEK = 1;

    public final static int KIND_MONTH = 2;

    public final static int KIND_YEAR = 3;

    public final static int KIND_DAY = 0;

    /**
     * Negative so getEventAt, which returns null for any row below zero, treats a hit on the
     * "more" marker like a miss.
     */
    public final static int HIT_HEADER = -2;

    /**
     * Panel that owns this cell and answers every query about events, view mode, scroll positions
     * and neighbouring cells.
     */
    private CalendarPanel model;
    /**
     * Number of rows drawn by the last paintEvents, empty slots included; getRowAt and
     * findEventBounds ignore rows at or past this count.
     */
    private int visibleRows;

    /**
     * Stays null until paint runs, and getRowAt returns -1 while it is null, so hit testing finds
     * nothing before the first paint.
     */
    protected FontMetrics fontMetrics = null;
    protected FontMetrics metrics = null;

    /**
     * Read without a null check by startsNewMonth and by the compact branch of drawLabel, so it
     * must be set whenever those paths run.
     */
    CalendarCell previousCell;

    final GregorianCalendar date;

    /**
     * Slot i holds the event drawn in row i and null means an empty row; the array stays null for
     * non-day cells built with checkEvents true.
     */
    private CalendarEvent2[] events = null;

    private Font baseFont = null;

    /**
     * Ninety percent of the header font, e.g. 12pt becomes 10.8pt; used for event text only.
     */
    private Font getSmallFont() {
        Font font = pickFont();
        font = font.deriveFont(Font.PLAIN, font.getSize() * 0.90f);
        return font;
    }

    /**
     * Bold applies when not compact and either the kind matches the panel mode or, for non-day
     * kinds, kind + 1 reaches it: a week cell (1) in month mode (2) gives 2 >= 2, so bold, while a
     * day cell in week mode stays plain. The font then shrinks to 80% for kind -1 or for a day
     * cell narrower than twice the font size, e.g. a 12pt font in a 20px cell becomes 9.6pt.
     */
    private Font pickFont() {
        final Font font = baseFont;
        Font result = font;
        if (!compact) {
            if ((viewType == model.getViewMode())
                    || (((viewType + 1) >= model.getViewMode()) && (viewType != KIND_DAY))) {
                result = result.deriveFont(Font.BOLD);
            }
        }
        if ((viewType == -1)
                || ((viewType == KIND_DAY) && (cellWidth < (result.getSize() * 2)))) {
            result = result.deriveFont((float) (result.getSize() * 0.80));
        }
        return result;
    }

    private Rectangle bounds;

    /**
     * Height of the header font from the latest paint; every event row uses it, so it is zero
     * before the first paint.
     */
    private int rowHeight;

    int viewType;

    /**
     * Width the header label must fit; drawLabel measures sample strings against it to choose a
     * date pattern.
     */
    double cellWidth;

    /**
     * Used instead of cellWidth for week cells when the panel is not in week mode.
     */
    double altWidth;

    /**
     * When set, paint draws only an arrow in the header, with no background, border or events.
     */
    boolean compact;

    private Rectangle headerBounds;

    /**
     * Y of the "more" triangle from the last paintEvents, or -1 if none was drawn; getRowAt maps
     * points at or below it to HIT_HEADER.
     */
    private int moreRowY = -1;

    // Places the day's events into rows, reusing the row already assigned to an event in this line of cells.
    private CalendarEvent2[] buildEvents() {
        // Midnight at the start of the cell's day: the hour, minute, second and millisecond are
        // cleared and AM_PM is forced to AM.
        final Calendar monthOfInterest = Calendar.getInstance();
        monthOfInterest.setTime(date.getTime());
        monthOfInterest.set(Calendar.HOUR, 0);
        monthOfInterest.set(Calendar.MINUTE, 0);
        monthOfInterest.set(Calendar.SECOND, 0);
        monthOfInterest.set(Calendar.MILLISECOND, 0);
        monthOfInterest.set(Calendar.AM_PM, Calendar.AM);
        final Vector dayEvents = model.getEventsOn(date);
        // Removes events that merely end at this midnight, so an event from 22:00 the day before
        // until 00:00 takes no row here.
        trimEventsBefore(monthOfInterest.getTimeInMillis(), dayEvents);
        // Starts at the event count and grows so every stored row index fits: with two events, one
        // stored at row 4, depth becomes 5.
        int depth = dayEvents.size();
        final Hashtable yearMap = model.getYearMap(Integer.valueOf(bounds.y));
        for (int i = 0; i < dayEvents.size(); i++) {
            final CalendarEvent2 evt = (CalendarEvent2) dayEvents.get(i);
            // Events that started before this day and last under a day neither size nor fill the
            // array from a stored row.
            if ((evt.getStartDate().getTime() < monthOfInterest
                    .getTimeInMillis())
                    && ((evt.getEndDate().getTime() - evt.getStartDate()
                    .getTime()) < millisPerDay)) {
                continue;
            }
            // The key joins the event data's string with its start millis, so the same event
            // looked up from the next cell in this line finds the same row.
            final String key = evt.getData().toString() + evt.getStartDate().getTime();
            final Integer offset = (Integer) yearMap.get(key);
            if (offset == null) {
                continue;
            }
            if ((offset.intValue() + 1) > depth) {
                depth = offset.intValue() + 1;
            }
        }
        final CalendarEvent2[] ret = new CalendarEvent2[depth];
        // Second pass puts each event with a stored row into that slot; if two share a row, the
        // later one in the list replaces the earlier.
        for (int i = 0; i < dayEvents.size(); i++) {
            final CalendarEvent2 evt = (CalendarEvent2) dayEvents.get(i);
            if ((evt.getStartDate().getTime() < monthOfInterest
                    .getTimeInMillis())
                    && ((evt.getEndDate().getTime() - evt.getStartDate()
                    .getTime()) < millisPerDay)) {
                continue;
            }
            final String key = evt.getData().toString() + evt.getStartDate().getTime();
            final Integer offset = (Integer) yearMap.get(key);
            if (offset == null) {
                continue;
            }
            ret[offset.intValue()] = evt;
        }
        // Third pass gives each event without a stored row the first free slot and records it in
        // the map for the following cells; since depth is at least the event count, a free slot
        // exists for each.
        for (int i = 0; i < dayEvents.size(); i++) {
            final CalendarEvent2 evt = (CalendarEvent2) dayEvents.get(i);
            final String key = evt.getData().toString() + evt.getStartDate().getTime();
            final Integer offset = (Integer) yearMap.get(key);
            if (offset != null) {
                continue;
            }
            for (int ii = 0; ii < ret.length; ii++) {
                if (ret[ii] != null) {
                    continue;
                }
                ret[ii] = evt;
                yearMap.put(evt.getData().toString() + evt.getStartDate().getTime(),
                        ii);
                break;
            }
        }
        return ret;
    }

    // Drops events that end exactly at the given time without also starting at it.
    private void trimEventsBefore(final long timeInMillis,
                                  final Vector<CalendarEvent2> dayEvents) {
        final Calendar c = Calendar.getInstance();
        // Walks backwards so removing an element does not shift entries still to be visited.
        for (int i = dayEvents.size() - 1; i >= 0; i--) {
            final CalendarEvent2 evt = dayEvents.get(i);
            c.setTime(evt.getStartDate());
            // Seconds and milliseconds are cleared, so an end time of 00:00:30 still counts as
            // ending at midnight.
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            // An event that starts at the given time is kept even when it also ends there.
            if (c.getTimeInMillis() != timeInMillis) {
                c.setTime(evt.getEndDate());
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                if (c.getTimeInMillis() == timeInMillis) {
                    dayEvents.remove(i);
                }
            }
        }
    }

    public CalendarEvent2[] getEvents() {
        return events;
    }

    /**
     * Hands back the same array getEvents does, not a copy.
     */
    public CalendarEvent2[] getCells() {
        return getEvents();
    }

    public Rectangle getSpanBounds(Point point) {
        return findEventBounds(point);
    }

    public Rectangle getContentBounds() {
        return getEventsArea();
    }

    public int computeHeight(Graphics2D graphics) {
        return getRequiredHeight(graphics);
    }

    private void drawLabel(final Graphics2D g, final FontMetrics fm) {
        // A zero-height header draws nothing, not even the compact arrow.
        if (headerBounds.height == 0) {
            return;
        }
        g.setColor(ColorScheme.getTextColor());
        String label = null;
        if (compact) {
            // The arrow is inset 4px and its width equals its height. With height 10 and centre x
            // 50 the offset is -5, giving points 45, 45 and 55, pointing right; when the previous
            // cell's date is later the width is -10, the offset 5, and the points 55, 55 and 45
            // point left.
            Rectangle arrowRect = (Rectangle) headerBounds.clone();
            arrowRect.grow(-4, -4);
            final int height = arrowRect.height;
            int triangleWidth = height;
            if (previousCell.date.after(date)) {
                triangleWidth = -triangleWidth;
            }
            final int offset = -triangleWidth / 2;
            final int xpoints[] = {
                    (arrowRect.x + (arrowRect.width / 2)) + offset,
                    (arrowRect.x + (arrowRect.width / 2)) + offset,
                    (arrowRect.x + (arrowRect.width / 2)) + triangleWidth
                            + offset};
            final int ypoints[] = {arrowRect.y, arrowRect.y + height,
                    arrowRect.y + (height / 2)};
            g.fillPolygon(xpoints, ypoints, 3);
            label = StringDecryptor.decryptXorString("");
        } else {
            // Each branch picks a SimpleDateFormat pattern from the cell kind, the panel mode and
            // the width available, comparing that width with the rendered width of a sample string
            // and moving to the next pattern when it does not fit.
            String desc = null;
            boolean firstLetterOnly = false;
            String labelPrefix = StringDecryptor.decryptXorString("");
            if (viewType == CalendarCell.KIND_YEAR) {
                desc = StringDecryptor.decryptXorString("");
            } else {
                // Month cells use a fixed pattern when the panel itself shows months; otherwise
                // the choice depends on width.
                if (viewType == CalendarCell.KIND_MONTH) {
                    if (model.getViewMode() == viewType) {
                        desc = StringDecryptor.decryptXorString("");
                    } else {
                        if (cellWidth < fm.stringWidth(StringDecryptor
                                .decryptXorString(""))) {
                            desc = StringDecryptor.decryptXorString("");
                        } else {
                            desc = StringDecryptor.decryptXorString("");
                        }
                    }
                } else {
                    if (viewType == CalendarCell.KIND_WEEK) {
                        // Week cells measure against altWidth unless the panel is in week mode,
                        // and the wider choices add the shared prefix in front of the date.
                        double cWidth = cellWidth;
                        if (viewType == CalendarCell.KIND_WEEK) {
                            if (model.getViewMode() != CalendarCell.KIND_WEEK) {
                                cWidth = altWidth;
                            }
                        }
                        if ((cWidth > fm.stringWidth(StringDecryptor
                                .decryptXorString("")))
                                && (model.getViewMode() == CalendarCell.KIND_WEEK)) {
                            labelPrefix = prefix
                                    + StringDecryptor.decryptXorString("");
                            desc = StringDecryptor.decryptXorString("");
                        } else {
                            if (cWidth > fm.stringWidth(StringDecryptor
                                    .decryptXorString(""))) {
                                labelPrefix = prefix
                                        + StringDecryptor.decryptXorString("");
                                desc = StringDecryptor.decryptXorString("");
                            } else {
                                labelPrefix = StringDecryptor.decryptXorString("");
                                desc = StringDecryptor.decryptXorString("");
                            }
                        }
                    } else {
                        if (viewType == CalendarCell.KIND_DAY) {
                            // Day cells try three width thresholds in day mode and three in week
                            // mode, and use one pattern in any other mode.
                            if (model.getViewMode() == CalendarCell.KIND_DAY) {

                                if (cellWidth > fm
                                        .stringWidth(StringDecryptor
                                                .decryptXorString(""))) {
                                    desc = StringDecryptor.decryptXorString("");
                                } else if (cellWidth > fm
                                        .stringWidth(StringDecryptor
                                                .decryptXorString(""))) {
                                    desc = StringDecryptor.decryptXorString("");
                                } else if (cellWidth > fm
                                        .stringWidth(StringDecryptor
                                                .decryptXorString(""))) {
                                    desc = StringDecryptor.decryptXorString("");
                                } else {
                                    desc = StringDecryptor.decryptXorString("");
                                }
                            } else if (model.getViewMode() == CalendarCell.KIND_WEEK) {
                                if (cellWidth > fm
                                        .stringWidth(StringDecryptor
                                                .decryptXorString(""))) {
                                    desc = StringDecryptor.decryptXorString("");
                                } else if (cellWidth > fm
                                        .stringWidth(StringDecryptor
                                                .decryptXorString(""))) {
                                    desc = StringDecryptor.decryptXorString("");
                                } else if (cellWidth > fm
                                        .stringWidth(StringDecryptor
                                                .decryptXorString(""))) {
                                    desc = StringDecryptor.decryptXorString("");
                                } else {
                                    desc = StringDecryptor.decryptXorString("");
                                }
                            } else {
                                desc = StringDecryptor.decryptXorString("");
                            }
                        } else if (viewType == -1) {
                            // For kind -1 the last fallback also sets firstLetterOnly, so only the
                            // first character of the formatted label is drawn.
                            if (cellWidth > fm.stringWidth(StringDecryptor
                                    .decryptXorString(""))) {
                                desc = StringDecryptor.decryptXorString("");
                            } else if (cellWidth > fm
                                    .stringWidth(StringDecryptor
                                            .decryptXorString(""))) {
                                desc = StringDecryptor.decryptXorString("");
                            } else {
                                desc = StringDecryptor.decryptXorString("");
                                firstLetterOnly = true;
                            }
                        }
                    }
                }
            }
            // Any kind other than year, month, week, day or -1 reaches here with desc still null,
            // which the SimpleDateFormat constructor rejects.
            final SimpleDateFormat dateFormat = new SimpleDateFormat(desc);
            if (desc.equals(StringDecryptor.decryptXorString(""))) {
                // ISO week numbering
                final Calendar isoCalendar = (Calendar) date.clone();
                // Monday as first day with at least four days in week 1 makes week 1 the week that
                // holds the year's first Thursday; a year starting on a Friday puts its first days
                // in the last week of the previous year.
                isoCalendar.setMinimalDaysInFirstWeek(4);
                isoCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                dateFormat.setCalendar(isoCalendar);
                label = labelPrefix + dateFormat.format(date.getTime());
            } else {
                label = labelPrefix + dateFormat.format(date.getTime());
            }
            if (firstLetterOnly) {
                label = label.substring(0, 1);
            }
        }
        // Placement mode: 0 centres the label, 2 puts it top-right for day cells outside day mode,
        // and 3 draws it vertically for week cells outside week mode.
        int type = 0;
        if (viewType == CalendarCell.KIND_DAY) {
            if (model.getViewMode() != viewType) {
                type = 2;
            }
        }
        if (viewType == CalendarCell.KIND_WEEK) {
            if (model.getViewMode() != CalendarCell.KIND_WEEK) {
                type = 3;
            }
        }
        // Centred placement: header at x 10, width 100, label width 40 and ascent 12 give x = 50 -
        // 20 + 10 = 40, and y = half the header height + 6 + header y - 1.
        int x = (int) ((headerBounds.width / 2.0) - (fm.stringWidth(label) / 2.0))
                + headerBounds.x;
        int y = (int) ((headerBounds.height / 2.0) + (fm.getAscent() / 2.0))
                + headerBounds.y - 1;
        if (type == 1) {
            y = headerBounds.y + fm.getAscent();
            x = headerBounds.x + (fm.getHeight() / 8);
        }
        if (type == 2) {
            y = headerBounds.y + fm.getAscent();
            int w = fm.stringWidth(label);
            // The width is capped at the header width, so an over-long label starts 2px left of
            // the header edge instead of further left.
            if (w > headerBounds.width) {
                w = headerBounds.width;
            }
            x = headerBounds.x + headerBounds.width - w - 2;

        }
        // The transform is saved before any rotation and restored after drawing, so later painting
        // is not rotated.
        final AffineTransform saveAT = g.getTransform();
        if (type == 3) {
            // vertical label, rotated around its drawing point
            x = headerBounds.x + fm.getAscent();
            // The label is rotated -90 degrees about its own drawing point so it reads bottom to
            // top; y is the header middle plus half the label width, which centres it vertically.
            y = headerBounds.y + (headerBounds.height / 2)
                    + (fm.stringWidth(label) / 2);
            AffineTransform newAT = (AffineTransform) saveAT.clone();
            newAT.translate(x, y);
            newAT.rotate(-Math.PI / 2);
            newAT.translate(-x, -y);
            g.setTransform(newAT);
        }
        g.drawString(label, x, y);
        g.setTransform(saveAT);
    }

    public boolean containsPoint(final Point pt) {
        // Rectangle.contains includes the left and top edges but not the right and bottom ones, so
        // neighbouring cells do not both claim a shared border.
        return bounds.contains(pt);
    }

    private void paintBackground(final Graphics2D g, final FontMetrics fm) {
        // Later rules override earlier ones: weekend day cells get the alternate colour, the first
        // cell of a new month gets the control colour, and the selected date in an editable panel
        // gets the highlight.
        Color bg = ColorScheme.getWindowColor();
        final int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
        if (viewType == KIND_DAY
                && (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY)) {
            bg = ColorScheme.getAltBackground();
        }
        if (startsNewMonth()) {
            bg = ColorScheme.getControlColor();
        }
        if (model.editable && isSameDay(model.selectedDate, date)
                && viewType == KIND_DAY) {
            bg = ColorScheme.getHighlightColor();
        }
        g.setColor(bg);
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public Rectangle getBounds() {
        // Returns the cell's own rectangle, so a caller that changes it moves the cell for
        // painting and hit testing.
        return bounds;
    }

    public void clearEvents() {
        // An empty array rather than null, so paintEvents still draws the header divider and
        // getRowAt finds no rows.
        events = new CalendarEvent2[0];
    }

    private void drawTriangle(final Graphics2D g, final int x, final int y) {
        // A right-pointing marker 6px high and 3px wide, with points (x, y), (x, y + 6) and (x +
        // 3, y + 3), outlined and filled.
        final int h = 6;
        final int w = 3;
        final Point io = new Point(x, y);
        final GeneralPath gp0 = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        gp0.moveTo((float) io.getX(), (float) io.getY());
        gp0.lineTo((float) io.getX(), (float) (io.getY() + h));
        gp0.lineTo((float) (io.getX() + w), (float) (io.getY() + w));
        gp0.lineTo((float) io.getX(), (float) io.getY());
        g.draw(gp0);
        g.fill(gp0);
    }

    /**
     * Returns offset times the priority of the first non-null event times height, and zero when
     * every slot is empty: row 2 with priority 1 and height 15 gives 30.
     */
    private int computeEventOffset(final int offset, final int height) {
        int offs = 0;
        for (int i = 0; i < events.length; i++) {
            if (events[i] != null) {
                offs = offset * events[i].getPriority() * height;
                break;
            }
        }
        return offs;
    }

    // Bounds of the event under the point, widened over the following cells the event spans.
    public Rectangle findEventBounds(Point point) {
        final CalendarEvent2 evt = getEventAt(point);
        if (evt == null) {
            return null;
        }
        // Only rows drawn in the last paint are tested, matching getRowAt.
        for (int i = 0; (i < events.length) && (visibleRows > i); i++) {
            Rectangle rect = getEventRect(i, rowHeight, false);
            if (rect.contains(point)) {
                // An event under a day long covers just this cell's row.
                if ((evt.getEndDate().getTime() - evt.getStartDate().getTime()) < CalendarCell.millisPerDay) {
                    return rect;
                }
                CalendarCell prevCell = this;
                final Calendar endDate = Calendar.getInstance();
                endDate.setTime(this.date.getTime());
                final Calendar lastDay = Calendar.getInstance();
                lastDay.setTime(evt.getEndDate());
                CalendarCell nextCell = null;
                boolean firstRound = false;
                // When this cell is not the event's last day, the walk moves to the next day's
                // cell and shifts the point right by one cell width so it lands on the same row
                // there.
                if ((endDate.get(Calendar.YEAR) != lastDay.get(Calendar.YEAR))
                        || (endDate.get(Calendar.MONTH) != lastDay
                        .get(Calendar.MONTH))
                        || (endDate.get(Calendar.DAY_OF_MONTH) != lastDay
                        .get(Calendar.DAY_OF_MONTH))) {
                    endDate.add(Calendar.DATE, 1);
                    nextCell = model.findCellFor(endDate);
                    point = new Point(point.x + rect.width, point.y);
                    firstRound = true;
                } else {
                    firstRound = false;
                }
                // The first round skips the checks; later rounds advance while the next cell has
                // an event under the point at the same row y, and stop on the event's last day.
                while (true) {
                    if (!firstRound) {
                        if ((nextCell == null)
                                || (nextCell.getEventAt(point) == null)) {
                            break;
                        }
                        if (nextCell.getEventRect(i, rowHeight, false).y != rect.y) {
                            break;
                        }
                        prevCell = nextCell;
                        if ((endDate.get(Calendar.YEAR) == lastDay
                                .get(Calendar.YEAR))
                                && (endDate.get(Calendar.MONTH) == lastDay
                                .get(Calendar.MONTH))
                                && (endDate.get(Calendar.DAY_OF_MONTH) == lastDay
                                .get(Calendar.DAY_OF_MONTH))) {
                            break;
                        }
                        endDate.add(Calendar.DATE, 1);
                        nextCell = model.findCellFor(endDate);
                        point = new Point(point.x + rect.width, point.y);
                    }
                    firstRound = false;
                }
                // The row rectangle is widened leftwards from the last cell reached back to the
                // event's start day, so the result covers the whole run in this line.
                rect = prevCell.extendSpanRect(evt, rect, i);
                return rect;
            }
        }
        return null;
    }

    public Rectangle getEventsArea() {
        // The area below the header where event rows are laid out.
        final Rectangle area = new Rectangle(bounds);
        area.y += headerBounds.height;
        area.height -= headerBounds.height;
        return area;
    }

    public boolean isSameDay(final GregorianCalendar d1,
                             final GregorianCalendar d2) {
        // Matching year and day of year means the same calendar day whatever the time of day.
        if (d1.get(Calendar.YEAR) != d2.get(Calendar.YEAR)) {
            return false;
        }
        if (d1.get(Calendar.DAY_OF_YEAR) != d2.get(Calendar.DAY_OF_YEAR)) {
            return false;
        }
        return true;
    }

    /**
     * Counts non-null slots from offset to the end, i.e. the events hidden once row offset does
     * not fit.
     */
    private int countEventsFrom(final CalendarEvent2[] events2, final int offset) {
        int count = 0;
        for (int i = offset; i < events2.length; i++) {
            if (events2[i] != null) {
                count++;
            }
        }
        return count;
    }

    public CalendarEvent2 getEventAt(final Point point) {
        // Both -1 and HIT_HEADER are negative, so neither indexes the array.
        final int row = getRowAt(point);
        if (row < 0) {
            return null;
        }
        return events[row];
    }

    public void setCellWidth(final double width) {
        cellWidth = width;
    }

    /**
     * Answers for the number of pixels this cell needs.
     */
    public int getRequiredHeight(final Graphics2D g2) {
        // events.length rows at the first event's priority times rowHeight: 3 rows, priority 1 and
        // rowHeight 15 give 45; zero before the first paint or when events is null.
        final int rh = rowHeight;
        return (events == null) ? 0 : computeEventOffset(events.length, rh);
    }

    private boolean startsNewMonth() {
        // Applies only to day cells in month or year mode; if the previous cell is not a month
        // cell, the one before it is used.
        if (viewType == KIND_DAY && (model.getViewMode() >= KIND_MONTH)) {
            CalendarCell prev = previousCell;
            if (prev.viewType != KIND_MONTH) {
                prev = prev.previousCell;
            }
            final int lastMonth = prev.date.get(Calendar.MONTH);
            if (date.get(Calendar.MONTH) != lastMonth) {
                return true;
            }
        }
        return false;
    }

    public void paint(final Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // rowHeight comes from the header font, while the events are drawn with the smaller font,
        // so rows are sized by the larger one.
        Font f = pickFont();
        fontMetrics = g2.getFontMetrics(f);
        metrics = fontMetrics;
        rowHeight = fontMetrics.getHeight();
        g2.setFont(f);
        if (!compact) {
            paintBackground(g2, fontMetrics);
            g2.setColor(ColorScheme.getWindowBorderColor());
            g2.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
        }
        drawLabel(g2, fontMetrics);
        if (!compact && (events != null)) {
            f = getSmallFont();
            fontMetrics = g2.getFontMetrics(f);
            metrics = fontMetrics;
            g2.setFont(f);
            paintEvents(g2, fontMetrics);
        }
        // Today's cell gets a contrast outline inset by 1px inside the border in selectable
        // panels.
        if (model.selectable && (viewType == CalendarCell.KIND_DAY)) {
            final GregorianCalendar today = new GregorianCalendar();
            final boolean isToday = isSameDay(today, date);
            if (isToday) {
                final Rectangle outline = (Rectangle) bounds.clone();
                outline.grow(-1, -1);
                g2.setColor(ColorScheme.getContrastTextColor());
                g2.drawRect(outline.x, outline.y, outline.width, outline.height);
                g2.setColor(ColorScheme.getTextColor());
            }
        }
    }

    private Rectangle getEventRect(final int i, final int rowHeight,
                                   final boolean applyOffset) {
        final int eventOffset = 1;
        final int shave = 0;
        int x = bounds.x + 1;
        // Rows start below the header, each offset by computeEventOffset plus a 1px gap per row:
        // cell y 100, header 20, row 2, priority 1 and rowHeight 15 give 100 + 20 + 30 + 2 = 152.
        int y = bounds.y + headerBounds.height;
        y = y + computeEventOffset(i, rowHeight) + (i * eventOffset);
        final int w = bounds.width - shave;
        int h = rowHeight;

        return new Rectangle(x, y, w, h);
    }

    private void paintEvents(final Graphics2D g2, final FontMetrics fm) {
        // Reset on each paint, so hit testing reflects only the rows drawn this time.
        visibleRows = 0;
        if ((model.getViewMode() == CalendarCell.KIND_WEEK)
                || (model.getViewMode() == CalendarCell.KIND_MONTH)) {
            g2.setColor(ColorScheme.getMutedBorderColor());
            g2.drawLine(bounds.x, bounds.y + headerBounds.height - 1, bounds.x
                    + bounds.width, bounds.y + headerBounds.height - 1);
            g2.setColor(ColorScheme.getTextColor());
        }
        if (events == null) {
            return;
        }
        // Stored row index for cells at this y, negative when none is stored yet.
        final int hsp = model.getScrollPosition(bounds.y);
        for (int i = 0; i < events.length; i++) {
            final CalendarEvent2 evt = events[i];
            Rectangle rect = getEventRect(i, rowHeight, true);
            // A row that is not last must leave room for one and a half rows so the "more" marker
            // still fits under it; the last row needs only its own height.
            final double blockHeight = rect.height * 1.5;
            final boolean isLast = (events.length - 1) == i;
            double adj = isLast ? rect.height : blockHeight;
            // The first row that does not fit shows the "more" marker and the hidden count instead.
            if ((hsp == i)
                    || (((rect.y + adj + 2) > (bounds.y + bounds.height)) && (model
                    .getViewMode() != CalendarCell.KIND_DAY))) {
                // Storing the first overflowing row under this y makes later paints of cells at
                // the same y stop at the same row.
                if (hsp < 0) {
                    model.setScrollPosition(Integer.valueOf(bounds.y),
                            Integer.valueOf(i));
                }
                g2.setColor(ColorScheme.getActiveCaptionTextColor());
                moreRowY = bounds.y + bounds.height - 9;
                drawTriangle(g2, rect.x + 4, moreRowY);
                // When the first row already overflows and the cell is shorter than two ascents,
                // only the triangle is drawn.
                if ((i == 0) && ((fm.getAscent() * 2) > bounds.height)) {
                    return;
                }
                final int eventsFromHere = countEventsFrom(events, i);
                if (eventsFromHere < 1) {
                    continue;
                }
                String str = StringDecryptor.decryptXorString("");
                // Label width thresholds: 73px and 40px when rows are shown above, 47px and 43px
                // when none are; a narrower cell shows only the count.
                if (i > 0) {
                    if ((eventsFromHere > 1) && (rect.width > 73)) {
                        str = StringDecryptor.decryptXorString("")
                                + multiMoreLabel;
                    } else if ((eventsFromHere == 1) && (rect.width > 73)) {
                        str = StringDecryptor.decryptXorString("")
                                + singleMoreLabel;
                    } else if (rect.width > 40) {
                        str = StringDecryptor.decryptXorString("")
                                + singleMoreLabel;
                    }
                } else {
                    if ((eventsFromHere > 1) && (rect.width > 47)) {
                        str = StringDecryptor.decryptXorString("")
                                + longCountLabel;
                    } else if (rect.width > 43) {
                        str = StringDecryptor.decryptXorString("")
                                + shortCountLabel;
                    }
                }
                final StringTokenizer st = new StringTokenizer(
                        StringDecryptor.decryptXorString("")
                                + eventsFromHere + str, StringDecryptor.decryptXorString(""));
                // The text is drawn 10px right of the row start and 2px above the cell bottom.
                int x = rect.x + 10;
                final int y = bounds.y + bounds.height - 2;
                while (st.hasMoreTokens()) {
                    final String target = st.nextToken();
                    g2.drawString(target, x, y);
                }
                // Rows after the marker are not painted and not counted in visibleRows.
                return;
            }
            // Empty slots are counted too, so row indexes stay aligned with the events array.
            visibleRows++;
            if (evt == null) {
                continue;
            }
            // The bar is widened back to the event's start day so a multi-day event shows as one
            // bar.
            rect = extendSpanRect(evt, rect, i);
            final boolean canSee = model.containsEvent(evt);
            final Color c = ColorScheme.getEventFillColor(evt.getColorIndex(),
                    canSee, evt.isAllDay());
            // A null colour skips the fill, leaving only the text.
            if (c != null) {
                g2.setColor(c);
                g2.fillRoundRect(rect.x, rect.y, rect.width, rect.height,
                        fm.getHeight(), fm.getHeight());
            }
            g2.setColor(ColorScheme.getEventTextColor(evt.getColorIndex(),
                    canSee, evt.isAllDay()));
            int x = rect.x + 4;
            final int y = rect.y + fm.getAscent();
            final Font f = new Font(g2.getFont().getAttributes());
            String title = evt.getPrefix();
            title = title + StringDecryptor.decryptXorString("");
            g2.drawString(title, x, y);
            // The prefix width is measured with the current font, so the title starts right after
            // it.
            final int prefixWidth = g2.getFontMetrics().stringWidth(title);

            title = evt.getTitle();
            g2.setFont(f);
            g2.setColor(ColorScheme.getEventTextColor(evt.getColorIndex(),
                    canSee, evt.isAllDay()));
            if (evt.isBold()) {
                g2.setFont(g2.getFont().deriveFont(Font.BOLD));
            }
            g2.drawString(title, x + prefixWidth, y);
            final int w = prefixWidth + g2.getFontMetrics().stringWidth(title);

            if (evt.isStrikethrough()) {
                // The strike line sits a third of the ascent above the baseline and stops 4px
                // short of the text end.
                g2.drawLine(x + prefixWidth, y - (fm.getAscent() / 3), x + w - 4, y
                        - (fm.getAscent() / 3));
            }
            // Resets the font after a bold title so the next row starts plain.
            g2.setFont(f);
            g2.setColor(ColorScheme.getTextColor());
        }
    }

    // Widens the rectangle leftwards over the earlier cells in the same row back to the event's start day.
    private Rectangle extendSpanRect(final CalendarEvent2 evt,
                                     Rectangle rect, final int row) {
        final Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(this.date.getTime());
        final Calendar startDate = Calendar.getInstance();
        startDate.setTime(evt.getStartDate());
        // When this cell is the event's start day the rectangle is returned unchanged.
        if ((currentDate.get(Calendar.YEAR) == startDate.get(Calendar.YEAR))
                && (currentDate.get(Calendar.MONTH) == startDate
                .get(Calendar.MONTH))
                && (currentDate.get(Calendar.DAY_OF_MONTH) == startDate
                .get(Calendar.DAY_OF_MONTH))) {
            return rect;
        }
        currentDate.add(Calendar.DATE, -1);
        CalendarCell c = model.findCellFor(currentDate);
        CalendarCell rval = c;
        // Steps one day back per round while the earlier cell exists and its row lies at the same
        // y, changing the passed rectangle in place. An event Monday to Wednesday drawn in
        // Wednesday's cell at x 200, width 100, becomes x 100 width 200 after Tuesday and x 0
        // width 300 after Monday, where the walk stops.
        while (c != null) {
            final Rectangle r2 = rval.getEventRect(row, rowHeight, false);
            if (r2.y != rect.y) {
                break;
            }
            rect.x = r2.x;
            rect.width += r2.width;
            if ((currentDate.get(Calendar.YEAR) == startDate
                    .get(Calendar.YEAR))
                    && (currentDate.get(Calendar.MONTH) == startDate
                    .get(Calendar.MONTH))
                    && (currentDate.get(Calendar.DAY_OF_MONTH) == startDate
                    .get(Calendar.DAY_OF_MONTH))) {
                break;
            } else {
                currentDate.add(Calendar.DATE, -1);
                c = model.findCellFor(currentDate);
                rval = c;

            }
        }
        return rect;
    }

    public int getRowAt(final Point point) {
        if ((events == null) || (fontMetrics == null)) {
            return -1;
        }
        // Points on or below the "more" marker report HIT_HEADER before any row is tested.
        if ((point.y >= moreRowY) && (moreRowY != -1)) {
            return CalendarCell.HIT_HEADER;
        }
        // Returns the first drawn row whose rectangle holds the point, or -1 if none does.
        for (int i = 0; (i < events.length) && (visibleRows > i); i++) {
            final Rectangle rect = getEventRect(i, rowHeight, true);
            if (rect.contains(point)) {
                return i;
            }
        }
        return -1;
    }

    public boolean headerContains(final Point p) {
        return headerBounds.contains(p);
    }

    public Rectangle getHeaderBounds() {
        return headerBounds;
    }

    public CalendarCell(final CalendarPanel model, final CalendarCell previous,
                        final GregorianCalendar date, final int viewType,
                        final Rectangle bounds, final Rectangle headerBounds,
                        final double cellWidth, final double altWidth,
                        final boolean compact, final boolean checkEvents) {
        super();
        this.model = model;
        previousCell = previous;
        // The date and both rectangles are cloned, so the caller may reuse or change its own
        // objects.
        this.date = (GregorianCalendar) date.clone();
        this.viewType = viewType;
        this.bounds = (Rectangle) bounds.clone();
        this.headerBounds = (Rectangle) headerBounds.clone();
        this.cellWidth = cellWidth;
        this.altWidth = altWidth;
        this.compact = compact;
        // bounds and model are set before buildEvents runs because it reads bounds.y and queries
        // the panel; non-day cells built with checkEvents true keep events null.
        if ((viewType == CalendarCell.KIND_DAY) && checkEvents) {
            events = buildEvents();
        } else if (!checkEvents) {
            events = new CalendarEvent2[0];
        }
        baseFont = model.getFont();
    }
}
