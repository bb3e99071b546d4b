/*
 * Static helpers for screen geometry across several monitors. getScreenBounds and getScreenDevice
 * pick the first screen whose default configuration contains a point, and fall back to the default
 * screen when none does. getNearestEdge and snapToEdge share the edge codes 0 left, 1 top, 2 right
 * and 3 bottom, so one's result can be passed to the other to dock a window.
 */
package com.evnorex.personal.archive2;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

public final class ScreenUtils {
  public ScreenUtils() {}

  /**
   * Checks the edges in the order left, right, top, bottom, and a strict comparison means the
   * earlier edge wins a tie. For example, with bounds (0,0,1920,1080) and pos (1900,500), the
   * distances are left 1900, right 20, top 500 and bottom 580, so the result is 2. For a point off
   * every screen, the default screen is used and a negative distance wins.
   */
  public static int getNearestEdge(final Point pos) {
    final Rectangle screenBounds = getScreenBounds(pos);
    int ret = 0;
    int min = pos.x - screenBounds.x;
    int dist;
    if ((dist = screenBounds.x + screenBounds.width - pos.x) < min) {
      min = dist;
      ret = 2;
    }
    if ((dist = pos.y - screenBounds.y) < min) {
      min = dist;
      ret = 1;
    }
    if ((dist = screenBounds.y + screenBounds.height - pos.y) < min) {
      ret = 3;
    }
    return ret;
  }

  public static boolean isOnDefaultScreen(final Point pos) {
    final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    final GraphicsDevice gd = ge.getDefaultScreenDevice();
    final GraphicsConfiguration gc = gd.getDefaultConfiguration();
    final Rectangle bounds = gc.getBounds();
    return bounds.contains(pos);
  }

  /**
   * Where screens overlap, the first device in the array that contains the point decides.
   */
  public static Rectangle getScreenBounds(final Point pos) {
    Rectangle bounds = null;
    final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    final GraphicsDevice[] gs = ge.getScreenDevices();
    for (int j = 0; j < gs.length; j++) {
      final GraphicsConfiguration config = gs[j].getDefaultConfiguration();
      if (config.getBounds().contains(pos)) {
        bounds = gs[j].getDefaultConfiguration().getBounds();
        break;
      }
    }
    if (bounds == null) {
      final GraphicsDevice gd = ge.getDefaultScreenDevice();
      final GraphicsConfiguration gc = gd.getDefaultConfiguration();
      bounds = gc.getBounds();
    }
    return bounds;
  }

  /**
   * The union starts from an empty rectangle at the origin, so the result always includes point
   * (0,0). With no screens, it stays that empty rectangle.
   */
  public static Rectangle getAllScreensBounds() {
    Rectangle bounds = new Rectangle();
    final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    final GraphicsDevice[] gs = ge.getScreenDevices();
    for (int j = 0; j < gs.length; j++) {
      bounds = bounds.union(gs[j].getDefaultConfiguration().getBounds());
    }
    return bounds;
  }

  /**
   * The mouse is tested against the screen chosen by pos, not against the screen under the mouse.
   */
  public static boolean isWithinScreen(final Point pos, final Point mouse) {
    final Rectangle bounds = getScreenBounds(pos);
    return bounds.contains(mouse);
  }

  /**
   * Moves one coordinate to the chosen edge, then clamps the window inside the screen. For
   * example, with width 1920, size.width 300 and edge 2, x becomes 1620. An unknown edge code only
   * clamps. If the window is larger than the screen, the right and bottom clamps run last and win.
   */
  public static Point snapToEdge(final Point pos, final int edge, final Dimension size) {
    final Point loc = new Point(pos);
    final Rectangle bounds = getScreenBounds(pos);
    switch(edge) {
    case 0:
      loc.x = bounds.x;
      break;
    case 2:
      loc.x = bounds.x + bounds.width - size.width;
      break;
    case 1:
      loc.y = bounds.y;
      break;
    case 3:
      loc.y = bounds.y + bounds.height - size.height;
      break;
    }
    if (loc.x < bounds.x) {
      loc.x = bounds.x;
    }
    if (loc.y < bounds.y) {
      loc.y = bounds.y;
    }
    if (loc.x + size.width > bounds.x + bounds.width) {
      loc.x = bounds.x + bounds.width - size.width;
    }
    if (loc.y + size.height > bounds.y + bounds.height) {
      loc.y = bounds.y + bounds.height - size.height;
    }
    return loc;
  }

  public static void main(final String[] args) {
  }

  public static GraphicsDevice getScreenDevice(final Point pos) {
    final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    final GraphicsDevice[] gs = ge.getScreenDevices();
    for (int j = 0; j < gs.length; j++) {
      final GraphicsDevice device = gs[j];
      final GraphicsConfiguration config = device.getDefaultConfiguration();
      if (config.getBounds().contains(pos)) {
        return device;
      }
    }
    return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
  }
}
