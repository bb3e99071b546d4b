package com.evnorex.personal.view;

import javax.swing.JLabel;

/**
 * The status line at the foot of the main window.
 */
public class StatusBar extends JLabel {
}
