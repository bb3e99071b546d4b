// Stand-in for the JDK-internal Windows radio button menu item UI
// (com.sun.java.swing.plaf.windows.WindowsRadioButtonMenuItemUI): the basic one.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicRadioButtonMenuItemUI;

public class WindowsRadioButtonMenuItemUI extends BasicRadioButtonMenuItemUI {
}
