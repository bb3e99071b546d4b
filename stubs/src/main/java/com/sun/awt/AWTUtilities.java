// Stand-in for the JDK 6/7-internal com.sun.awt.AWTUtilities (gone from Java 17): window translucency through
// the public API that replaced it. Where per-pixel translucency is not supported, the window stays opaque.
package com.sun.awt;

import java.awt.Color;
import java.awt.GraphicsDevice;
import java.awt.Window;

public final class AWTUtilities {
    private AWTUtilities() {
    }

    public static void setWindowOpaque(Window window, boolean opaque) {
        GraphicsDevice gd = window.getGraphicsConfiguration().getDevice();
        if (!opaque && !gd.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT))
            return;
        Color c = window.getBackground();
        if (c == null)
            c = Color.WHITE;
        window.setBackground(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaque ? 255 : 0));
    }

    public static boolean isWindowOpaque(Window window) {
        return window.isOpaque();
    }
}
