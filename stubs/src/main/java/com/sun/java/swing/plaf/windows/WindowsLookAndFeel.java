// Stand-in for the JDK-internal Windows look and feel (com.sun.java.swing.plaf.windows.WindowsLookAndFeel), which
// Java 17 neither exports nor ships off Windows. Built on Metal, so it runs on any system; it paints "classic"
// (no XP visual styles) unless the Windows desktop reports an active XP theme.
package com.sun.java.swing.plaf.windows;

import java.awt.Toolkit;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel {
    private static boolean mnemonicHidden;

    public String getName() {
        return "Windows";
    }

    public String getID() {
        return "Windows";
    }

    public String getDescription() {
        return "Windows look and feel (stand-in built on Metal)";
    }

    public boolean isNativeLookAndFeel() {
        return System.getProperty("os.name", "").startsWith("Windows");
    }

    public boolean isSupportedLookAndFeel() {
        return true;
    }

    /** @return true unless Windows reports an active XP visual style */
    public static boolean isClassicWindows() {
        return !Boolean.TRUE.equals(Toolkit.getDefaultToolkit().getDesktopProperty("win.xpstyle.themeActive"));
    }

    /** @return whether mnemonic underlines are hidden until Alt is pressed (never, unless set) */
    public static boolean isMnemonicHidden() {
        return mnemonicHidden;
    }

    public static void setMnemonicHidden(boolean hidden) {
        mnemonicHidden = hidden;
    }
}
