package com.evnorex.calendar;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecryptor;

/**
 * Renders calendar event labels on a {@link Graphics2D} context.
 *
 * <p>The rendering algorithm:</p>
 * <ol>
 *   <li>Word-wrap the event&rsquo;s prefix+title to fit the events area
 *       width minus an indent.</li>
 *   <li>Measure the lines&rsquo; string bounds and produce a
 *       {@link Rectangle} that fully contains every wrapped line.</li>
 *   <li>Offset the rectangle so it doesn&rsquo;t extend past the end of the
 *       events area.</li>
 *   <li>Fill a rounded rectangle with the event&rsquo;s fill color, then draw
 *       the text in, with strikethrough lines for events marked as strikethrough.</li>
 * </ol>
 */
public final class EventRenderer {

    /** Reference to the owning calendar panel. */
    private CalendarPanel owner = null;

    /**
     * Prepares the renderer with a reference to its owning calendar
     * panel.
     */
    public EventRenderer(CalendarPanel owner) {
        this.owner = owner;
    }
    
    /**
     * Word-wraps a text string to fit within a pixel width limit,
     * breaking at the separator. Recursively re-wraps the
     * remainder after each successful break.
     *
     * @param g2 graphics2d used for font metrics
     * @param width maximum line width in pixels
     * @param text full text to wrap
     * @param out receives the resulting lines
     */
    private static void wrapText(Graphics2D g2, int width, String text, List out) {
        FontMetrics fontMetrics = g2.getFontMetrics();
        String remainder = StringDecryptor.decryptXorString("");
        double segmentWidth = fontMetrics.getStringBounds(text, g2).getWidth();

        while (segmentWidth >= width) {
            int splitPoint = text.lastIndexOf(StringDecryptor.decryptXorString(""));
            if (splitPoint == -1 || splitPoint < 2) {
                break;
            }
            remainder = new StringBuilder(String.valueOf(text.substring(splitPoint + 1, text.length()))).
                            append(StringDecryptor.decryptXorString("")).
                            append(remainder).toString().trim();
            text = text.substring(0, splitPoint).trim();
            segmentWidth = fontMetrics.getStringBounds(text, g2).getWidth();
        }
        
        out.add(text);
        if (remainder.length() > 0) {
            wrapText(g2, width, remainder, out);
        }
    }

    /**
     * Renders a single calendar event at the given bounds on the day
     * cell.
     *
     * @param g2  graphics2d on which to draw
     * @param fm  font metrics (for measuring text and chip height)
     * @param event  event data
     * @param bounds  rectangle within which the left/top of the rendered box will be placed
     * @param eventsArea  the overall day cell events area used for clamping
     * @param viewMode   view mode; for mode 2 the indent is 40 instead of 10
     */
    public void drawEvent(Graphics2D g2, FontMetrics fm
                         , CalendarEvent2 event
                         , Rectangle bounds, Rectangle eventsArea
                         , int viewMode) {
        bounds.width--;

        if (event == null) {
            return;
        }

        String text = new StringBuilder(String.valueOf(event.getPrefix())).
                          append(StringDecryptor.decryptXorString("")).append(event.getTitle()).toString();
        List textLines = new ArrayList();
        g2.setFont(fm.getFont());
        g2.setColor(Color.black);

        if (event.isBold()) {
            g2.setFont(g2.getFont().deriveFont(Font.BOLD));
        }

        int indent = 10;
        if (viewMode == 2) {
            indent = 40;
        }
        wrapText(g2, eventsArea.width - indent, text, textLines);

        Rectangle2D chip = measureBox(g2, textLines, bounds, eventsArea);

        double chipWidth = chip.getWidth();
        double chipHeight = chip.getHeight();
        double chipX = chip.getX();
        double chipY = chip.getY();

        if (chipY + chipHeight > eventsArea.getY() + eventsArea.getHeight()) {
            chipY -= chipY + chipHeight - (eventsArea.getY() + eventsArea.getHeight());
            if (chipY < eventsArea.y) {
                chipY = eventsArea.y;
            }
        }
        
        chip.setRect(chipX, chipY, chipWidth, chipHeight);
        g2.setColor(Color.black);

        int groupIndex = event.getColorIndex();
        boolean isDarkMode = owner.containsEvent(event);
        boolean isAllDay = event.isAllDay();
        Color background = ColorScheme.getEventFillColor(groupIndex, isDarkMode, isAllDay);
        Color windowBorder = ColorScheme.getWindowBorderColor();

        g2.setColor(background);
        g2.fillRoundRect((int) chip.getX(), (int) chip.getY()
                          , (int) (chip.getWidth() + 0.0)
                          , (int) (chip.getHeight() + 1.0), fm.getHeight(), fm.getHeight());

        g2.setColor(ColorScheme.getEventTextColor(groupIndex
                          , owner.containsEvent(event), isAllDay));

        int textX = (int) chip.getX() + 4;
        int textY = (int) chip.getY() + fm.getAscent();

        String prefix = event.getPrefix();
        if (prefix.length() > 0) {
            prefix = new StringBuilder(String.valueOf(prefix)).append(StringDecryptor.decryptXorString("")).toString();
        }

        int i = 0;
        while (i < textLines.size()) {
            String line = StringDecryptor.decryptXorString("");
            line = (String) textLines.get(i);
            int prefixWidth = 0;

            if (i == 0 && !event.isReadOnly()) {
                boolean bold = g2.getFont().isBold();
                g2.setFont(g2.getFont().deriveFont(Font.PLAIN));
                g2.drawString(prefix, textX, textY);
                line = line.substring(Math.min(prefix.length(), line.length()));
                prefixWidth = g2.getFontMetrics().stringWidth(prefix);
                if (bold) {
                    g2.setFont(g2.getFont().deriveFont(Font.BOLD));
                }
            }

            g2.drawString(line, textX + prefixWidth, textY);
            int stringWidth = g2.getFontMetrics().stringWidth(line);

            if (event.isStrikethrough() && line.trim().length() > 0) {
                int lineY = textY - fm.getAscent() / 3;
                g2.drawLine(textX + prefixWidth, lineY
                               , textX + prefixWidth + stringWidth - 4, lineY);
            }

            textY += fm.getHeight();
            stringWidth = 0;
            i++;
        }

        g2.setColor(windowBorder);
        if (!g2.getColor().equals(Color.BLACK)) {
            g2.setColor(Color.DARK_GRAY);
        }

        g2.drawRoundRect((int) chip.getX(), (int) chip.getY()
                            , (int) chip.getWidth(), (int) (chip.getHeight() + 2.0), fm.getHeight(), fm.getHeight());

        g2.setColor(Color.BLACK);
        g2.setFont(fm.getFont());
    }

    /**
     * Computes the bounding rectangle for the event chip (label).
     *
     * <p>The rectangle is measured from actual string bounds, with a
     * minimum-width clamp to the input bounds width.  The result
     * is then shifted left and up if it extends past the events area,
     * but never above or left of the area's origin.</p>
     */
    private static Rectangle measureBox(Graphics2D g2, List lines
                                         , Rectangle defaults, Rectangle eventsArea) {
        FontMetrics fontMetrics = g2.getFontMetrics();
        String[] lineArray = new String[lines.size()];

        int i = 0;
        while (i < lineArray.length) {
            lineArray[i] = (String) lines.get(i);
            i++;
        }

        Rectangle2D[] lineBounds = new Rectangle2D[lineArray.length];

        i = 0;
        while (i < lineArray.length) {
            lineBounds[i] = fontMetrics.getStringBounds(new StringBuilder(String.valueOf(lineArray[i]))
                                                              .append(StringDecryptor.decryptXorString("")).toString(), g2);
            i++;
        }

        int maxWidth = (int) lineBounds[0].getWidth();
        int totalHeight = (int) (lineBounds[0].getHeight() * (double) lineBounds.length);

        int j = 1;
        while (j < lineBounds.length) {
            if (lineBounds[j].getWidth() > maxWidth) {
                maxWidth = (int) lineBounds[j].getWidth();
            }
            j++;
        }

        if (maxWidth < defaults.width) {
            maxWidth = defaults.width;
        }

        Rectangle result = new Rectangle(maxWidth, totalHeight);
        int left = defaults.x;
        int top = defaults.y;
        int rightOverflow = left + maxWidth - eventsArea.width;
        int bottomOverflow = top + totalHeight - eventsArea.height;

        if (rightOverflow > 0) {
            left -= rightOverflow;
            if (left < eventsArea.x) {
                left = eventsArea.x;
            }
        }

        if (bottomOverflow > 0) {
            top -= bottomOverflow;
        }
        if (top < eventsArea.y) {
            top = eventsArea.y;
        }

        result.setLocation(left, top);
        return result;
    }
}
