package com.evnorex.tooltip;

import javax.swing.JButton;

final class IconButton extends JButton {

}
