package com.evnorex.personal.support;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Screens of a multi-monitor desktop: which screen holds a point, its
 * bounds, and the screen edge (0 left, 1 top, 2 right, 3 bottom) a window
 * snaps to.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static GraphicsDevice[] devices() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    }

    /** The screen that holds the point; the default screen when none does. */
    public static GraphicsDevice getDevice(Point point) {
        GraphicsDevice[] screens = devices();
        for (int i = 0; point != null && i < screens.length; i++) {
            if (screens[i].getDefaultConfiguration().getBounds().contains(point)) {
                return screens[i];
            }
        }
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
    }

    public static Rectangle getScreenBounds() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration().getBounds();
    }

    public static Rectangle getScreenBounds(Point point) {
        return getDevice(point).getDefaultConfiguration().getBounds();
    }

    /** The bounds of the screen the component is shown on. */
    public static Rectangle getScreenBounds(Component component) {
        GraphicsConfiguration config = component == null ? null : component.getGraphicsConfiguration();
        return config == null ? getScreenBounds() : config.getBounds();
    }

    public static Rectangle getScreenBoundsAt(Point point) {
        return getScreenBounds(point);
    }

    public static Rectangle screenBoundsAt(Point point) {
        return getScreenBounds(point);
    }

    public static Rectangle boundsAt(Point point) {
        return getScreenBounds(point);
    }

    public static Rectangle screenRectFor(Point point) {
        return getScreenBounds(point);
    }

    public static Rectangle getBounds(Point point) {
        return getScreenBounds(point);
    }

    /** All screens together. */
    public static Rectangle getDesktopBounds() {
        Rectangle all = new Rectangle();
        GraphicsDevice[] screens = devices();
        for (int i = 0; i < screens.length; i++) {
            all = all.union(screens[i].getDefaultConfiguration().getBounds());
        }
        return all;
    }

    /** The default screen less the task bar and docks. */
    public static Rectangle getWorkArea() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }

    public static boolean isOnAnyScreen(Point point) {
        GraphicsDevice[] screens = devices();
        for (int i = 0; point != null && i < screens.length; i++) {
            if (screens[i].getDefaultConfiguration().getBounds().contains(point)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOnScreen(Point point) {
        return isOnAnyScreen(point);
    }

    public static boolean isSameScreen(Point a, Point b) {
        return getDevice(a) == getDevice(b);
    }

    /** The edge of its screen the point is nearest to. */
    public static int getEdgeFor(Point point) {
        Rectangle r = getScreenBounds(point);
        int[] distance = {point.x - r.x, point.y - r.y, r.x + r.width - point.x, r.y + r.height - point.y};
        int edge = 0;
        for (int i = 1; i < distance.length; i++) {
            if (distance[i] < distance[edge]) {
                edge = i;
            }
        }
        return edge;
    }

    /** Where a window of the given size at the point lies once moved against the edge. */
    public static Point snapPointToEdge(Point point, int edge, Dimension size) {
        Rectangle r = getScreenBounds(point);
        Point result = new Point(point);
        switch (edge) {
        case 0:
            result.x = r.x;
            break;
        case 1:
            result.y = r.y;
            break;
        case 2:
            result.x = r.x + r.width - size.width;
            break;
        case 3:
            result.y = r.y + r.height - size.height;
            break;
        default:
            break;
        }
        return result;
    }
}
