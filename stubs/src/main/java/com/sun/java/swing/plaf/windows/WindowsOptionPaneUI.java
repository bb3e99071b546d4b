// Stand-in for the JDK-internal Windows option pane UI (com.sun.java.swing.plaf.windows.WindowsOptionPaneUI): the
// basic option pane UI.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicOptionPaneUI;

public class WindowsOptionPaneUI extends BasicOptionPaneUI {
}
