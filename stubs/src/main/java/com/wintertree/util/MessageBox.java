// Stand-in for the Wintertree utility message box (com.wintertree.util.MessageBox): shows a message in a dialog.
package com.wintertree.util;

import javax.swing.JOptionPane;

public class MessageBox {
    public static void createMessageBox(String title, String message) {
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
}
