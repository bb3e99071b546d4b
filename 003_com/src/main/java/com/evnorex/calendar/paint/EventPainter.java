package com.evnorex.calendar.paint;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;

/**
 * Static helpers that paint an event's hover box. headerLineCount is shared static state that only
 * holds meaning during a single drawEvent call.
 */
public class EventPainter {

  /**
   * Counts the lines the wrapped header (first line) occupies. wrapText increments it, including
   * from its recursive calls.
   */
  private static int headerLineCount = 1;

  /**
   * Renders a calendar events text. The text is word-wrapped (if needed) in a
   * bold version of the font of g2d and rendered onto g2d. Its size will be
   * constrained by eventRectangle and paintableAreaRectangle.
   *
   * @param g2d
   *          Graphics to paint onto
   * @param metrics
   *          FontMetrics for the given graphics g2d
   * @param calendarEvent
   *          CalendarEvent to render
   * @param eventRectangle
   *          Rectangle in which the event needs to be rendered.
   * @param paintableAreaRectangle
   *          Rectangle of where the event can paint. This parameter is used so
   *          that in the event that an event cannot fit in its allotted space,
   *          it can be rendered partially out of bounds.
   */
  public static void drawEvent(Graphics2D g2d, FontMetrics metrics, CalendarEvent calendarEvent,
      Rectangle eventRectangle, Rectangle paintableAreaRectangle) {

    if (null == calendarEvent) {
      return;
    }

    // Reset before wrapText, which only ever increments the count.
    headerLineCount = 1;

    g2d.setFont(metrics.getFont());
    g2d.setColor(Color.black);

    /* Save off original graphics context for later unwinding */
    Font originalFont = new Font(g2d.getFont().getAttributes());

    /* Move the Graphics object over to a bold version of the font */
    g2d.setFont(Font.decode(g2d.getFont().getFamily() +
        "-BOLD-" + g2d.getFont().getSize()));
    // The wrap width is the room from the event's left edge to the right edge of the paintable
    // area. This lets the box grow past the event's own width.
    String eventText = EventPainter.wrapText(g2d, eventRectangle.width, paintableAreaRectangle.width - eventRectangle.x,
        calendarEvent.getText(), true);

    String timeString = calendarEvent.getTime();

    // A time with no colon is drawn as nothing and reserves no width.
    if (timeString.indexOf(":") == -1) {
      timeString = "";
    } else {
      /*
       * Use a wide placeholder time string to reserve the maximum possible
       * width for the time
       */
      timeString = "20:207  PM";
    }

    /* Need a bounding rectangle before we can render the text */
    Rectangle2D textRectangle = EventPainter.textBounds(g2d, timeString + eventText, eventRectangle,
        paintableAreaRectangle);

    /* Render a white-filled rectangle where our text will be */
    Color backgroundColor = Color.WHITE;
    Color outlineColor = Color.BLACK;

    g2d.setColor(backgroundColor);
    g2d.fillRect((int) textRectangle.getX(), (int) textRectangle.getY(), (int) textRectangle.getWidth(),
        (int) textRectangle.getHeight());

    /* Render in the event's color, black if it has none */
    if (null == calendarEvent.getColor()) {
      g2d.setColor(Color.black);
    } else {
      g2d.setColor(calendarEvent.getColor());
    }

    /* Initialize the tokenizer */
    StringTokenizer tok = null;

    /* Render the text to fill our rectangle */
    int amountOfTokens = 0; // Total count of lines of the event text

    /* Find out how many lines we've got to render (for black coloring) */
    tok = new StringTokenizer(eventText, "\n");

    // The loop below draws the time first without taking a token. So it runs amountOfTokens + 1
    // times, and only the final pass reaches the last-line branch.
    while (tok.hasMoreTokens()) {
      ++amountOfTokens;
      tok.nextToken();
    }

    /* Reinitialize the tokenizer to prepare for rendering */
    tok = new StringTokenizer(eventText, "\n");

    // Text starts 4 px in, and the first baseline sits one ascent below the top, so glyphs stay
    // inside the box.
    int x = (int) textRectangle.getX() + 4, y = (int) textRectangle.getY()
        + metrics.getAscent(), counter = 0, i = 0, xDrawnWidth = 0;

    /* Render the lines of the event */
    while (tok.hasMoreTokens()) {
      String out = "";
      // This pass draws only the gray time and consumes no token. The first text line is then
      // drawn beside it on the same baseline.
      if (i == 0) {
        out = calendarEvent.getTime();
        g2d.setColor(Color.gray);

        if (out.indexOf(":") == -1) {
          out = "";
        } else {

          /*
           * Indent single-digit hours so the times line up
           */
          if (out.indexOf(":") == 1) {
            // A colon at index 1 means a one-digit hour. Shifting right by one digit's width lines
            // it up with two-digit hours.
            xDrawnWidth = g2d.getFontMetrics().stringWidth("1");
          }
        }
      } else if (i < amountOfTokens) {
        g2d.setColor(Color.black);
        out = tok.nextToken();
      } else {
        // The last line goes back to the plain font. With no event color, it keeps whatever color
        // the previous pass set.
        g2d.setFont(originalFont);

        if (null != calendarEvent.getColor()) {
          g2d.setColor(calendarEvent.getColor());
        }

        out = tok.nextToken();
      }

      g2d.drawString(out, x + xDrawnWidth, y);

      /*
       * If the event was struck through in CalendarEvent, style it
       * accordingly
       */
      if (calendarEvent.isStrikeThrough()) {
        g2d.drawLine(x + xDrawnWidth, y - (metrics.getAscent() / 3),
            x + metrics.stringWidth(out) + xDrawnWidth, y - (metrics.getAscent() / 3));
      }

      // After the time, x moves past the placeholder width and y stays put, so the first text line
      // shares the time's row.
      if (i == 0) {
        if (out.length() > 0) {
          xDrawnWidth = g2d.getFontMetrics().stringWidth(timeString);
        }
      } else {

        /* Height of the line */
        y += metrics.getHeight();
        // Every line after the first is indented 6 px.
        xDrawnWidth = 6;
      }

      ++i;
      ++counter;
    }

    // The outline is drawn last so the fill and text cannot cover it.
    g2d.setColor(outlineColor);
    g2d.drawRect((int) textRectangle.getX(), (int) textRectangle.getY(), (int) textRectangle.getWidth(),
        (int) textRectangle.getHeight());
  }

  /**
   * Wraps the given text to fit maxWidth
   *
   * @return string of text that is wrapped to fit maxWidth
   */
  private static String wrapText(Graphics2D g2d, int minWidth, int maxWidth, String text, boolean firstLineIsHeader) {

    /* Leave room for padding around the text */
    maxWidth -= 8;

    FontMetrics metrics = g2d.getFontMetrics();

    String[] textArray = text.split("\n");
    String newString = "";
    double xSize = 0.0;

    for (int x = 0; x < textArray.length; x++) {
      String nextLine = "";

      xSize = metrics.getStringBounds(textArray[x], g2d).getWidth();

      // Words are peeled off the end into nextLine until the line fits. A line with no space, or
      // only a space at index 0 or 1, stays overlong.
      while (xSize > maxWidth) {
        int lastSpaceIndex = textArray[x].lastIndexOf(" ");

        if (lastSpaceIndex == -1 || lastSpaceIndex < 2) {
          break;
        }

        // Prepends the word. trim drops the trailing space left when nextLine was empty.
        nextLine = textArray[x].substring(lastSpaceIndex + 1, textArray[x].length()) + " " + nextLine;
        nextLine = nextLine.trim();
        textArray[x] = textArray[x].substring(0, lastSpaceIndex);

        xSize = metrics.getStringBounds(textArray[x], g2d).getWidth();
      }

      newString += (x > 0 ? "\n" : "") + textArray[x].trim();

      if (firstLineIsHeader) {
        newString += "\n";
      }

      if (nextLine.equals("")) {
        firstLineIsHeader = false;
      } else {

        if (firstLineIsHeader) {
          ++headerLineCount;
        }

        // A remainder that is still too wide is wrapped recursively. The header flag is passed
        // down so the recursion can keep counting header lines.
        if (metrics.getStringBounds(nextLine, g2d).getWidth() > maxWidth) {

          if (firstLineIsHeader && headerLineCount == 1) {
            ++headerLineCount;
          }

          nextLine = EventPainter.wrapText(g2d, minWidth, maxWidth, nextLine, firstLineIsHeader);
        }

        if (firstLineIsHeader && headerLineCount > 1 && headerLineCount < 4) {
          nextLine += "\n";
        }

        firstLineIsHeader = false;
        newString += "\n" + nextLine;
      }
    }

    // Repeated because replaceAll matches without overlap. For example, "\n\n\n" becomes "\n\n"
    // after one pass.
    while (newString.indexOf("\n\n") != -1) {
      newString = newString.replaceAll("\n\n", "\n");
    }

    return newString;
  }

  /**
   * Determines the area of a CalendarEvent including an ignorable time portion.
   *
   * @param g2d
   *          The Graphics object being drawn on
   * @param text
   *          The text of the event to find bounds
   * @param displayArea
   *          The area the event is permitted to be drawn in
   * @return The bounding Rectangle for the text.
   */
  private static Rectangle textBounds(Graphics2D g2d, String text, Rectangle displayArea,
      Rectangle permittedDrawingArea) {

    FontMetrics metrics = g2d.getFontMetrics();

    // The first entry includes the time placeholder, so its width covers the time and the first
    // text line.
    String[] textArray = text.split("\n");
    Rectangle2D[] rectangleArray = new Rectangle2D[textArray.length];

    for (int x = 0; x < textArray.length; x++) {
      rectangleArray[x] = metrics.getStringBounds(textArray[x], g2d);
    }

    /* Bounds have been determined - width and then height */
    int width = (int) rectangleArray[0].getWidth() + 6, height = (int) (rectangleArray[0].getHeight() * rectangleArray.length);

    // Any other line within 5 px of the current width widens the box to that line's width plus 10.
    for (int x = 1; x < rectangleArray.length; x++) {

      if (rectangleArray[x].getWidth() + 5 > width) {
        width = (int) rectangleArray[x].getWidth() + 10;
      }
    }

    // The box is never narrower than the event's own rectangle.
    if (width < displayArea.width) {
      width = displayArea.width;
    }

    Rectangle textAreaRectangle = new Rectangle(width, height);

    /* anchor-point x location */
    int x = displayArea.x;

    /* anchor-point y location */
    int y = displayArea.y;

    /* Determine how much we've gone through the right bounds */
    int moveBack = ((x + width) - permittedDrawingArea.width);

    /* Determine how far we've gone through the bottom bounds */
    int moveUp = (y + height) - permittedDrawingArea.height;

    /*
     * If too much was rendered in the x-axis, render leftward as much as
     * possible.
     */
    if (moveBack > 0) {
      // Shifts left by the overflow past permittedDrawingArea.width, but not past the area's left
      // edge. A box wider than the area still overflows to the right.
      x -= moveBack;

      if (x < permittedDrawingArea.x) {
        x = permittedDrawingArea.x;
      }
    }

    /*
     * If too much was rendered in the +y-axis, render upward as much as
     * possible.
     */
    if (moveUp > 0) {
      y -= moveUp;
    }

    // Applied even when no upward move happened. If the box is taller than the area, the top edge
    // wins.
    if (y < permittedDrawingArea.y) {
      y = permittedDrawingArea.y;
    }

    textAreaRectangle.setLocation(x, y);

    return textAreaRectangle;
  }
}
