// Stand-in for the JDK-internal Windows table header UI (com.sun.java.swing.plaf.windows.WindowsTableHeaderUI): the
// basic table header UI.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicTableHeaderUI;

public class WindowsTableHeaderUI extends BasicTableHeaderUI {
}
