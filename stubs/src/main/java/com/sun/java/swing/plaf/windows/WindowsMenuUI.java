// Stand-in for the JDK-internal Windows menu UI (com.sun.java.swing.plaf.windows.WindowsMenuUI): the basic menu UI.
package com.sun.java.swing.plaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

public class WindowsMenuUI extends BasicMenuUI {
    public static ComponentUI createUI(JComponent c) {
        return new WindowsMenuUI();
    }

    protected class WindowsMouseInputHandler extends BasicMenuUI.MouseInputHandler {
        protected WindowsMouseInputHandler() {
        }
    }
}
