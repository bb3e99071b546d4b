package com.evnorex.personal.windows;

import javax.swing.JWindow;

/**
 * The small notification window the main window hides when it resets.
 */
public class NotifierWindow extends JWindow {
}
