/*
 * Shows one breadcrumb entry as a single label with the prefix text, styled with the panel's label
 * font and prefix colour, plus one of three shared icons. The icon depends on which of two
 * localized messages the text starts with. rebuild is the only layout step here, and each call
 * replaces whatever the panel held before.
 */
package com.evnorex.personal.breadcrumb;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.Messages;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import unnamed.StringDecryptor;

public final class BreadcrumbLabel extends WrappedTextPanel {

    /**
     * Each icon is built once, when the class is loaded, from the launcher root directory and
     * three StringDecryptor segments joined by FileDialogs.separator. Every instance shares these
     * icons.
     */
    public static final ImageIcon firstMatchIcon =
        new ImageIcon(String.valueOf(Launcher.getRootDir()) +
                      FileDialogs.separator + StringDecryptor.decryptXorString("") +
                      FileDialogs.separator + StringDecryptor.decryptXorString("") +
                      FileDialogs.separator + StringDecryptor.decryptXorString(""));

    public static final ImageIcon defaultIcon =
        new ImageIcon(String.valueOf(Launcher.getRootDir()) +
                      FileDialogs.separator + StringDecryptor.decryptXorString("") +
                      FileDialogs.separator + StringDecryptor.decryptXorString("") +
                      FileDialogs.separator + StringDecryptor.decryptXorString(""));

    public static final ImageIcon secondMatchIcon =
        new ImageIcon(String.valueOf(Launcher.getRootDir()) +
                      FileDialogs.separator + StringDecryptor.decryptXorString("") +
                      FileDialogs.separator + StringDecryptor.decryptXorString("") +
                      FileDialogs.separator + StringDecryptor.decryptXorString(""));

    public BreadcrumbLabel(String prefixText, String openMarker,
                           String closeMarker, String suffixText,
                           int level) {
        super(prefixText, openMarker, closeMarker, suffixText, level);
    } // <init> method

    /**
     * Shorter form: passes prefixText as both the first and second arguments, and supplies
     * StringDecryptor values for the two middle marker arguments.
     */
    public BreadcrumbLabel(String prefixText, int level) {
        this(prefixText, prefixText,
             StringDecryptor.decryptXorString(""),
             StringDecryptor.decryptXorString(""),
             level);
    } // <init> method

    @Override
    protected void rebuild() {
        // Clearing first means repeated rebuilds leave exactly one label rather than stacking
        // them.
        removeAll();

        JLabel label = new JLabel(prefixText);
        label.setFont(labelFont);
        label.setForeground(prefixColor);

        Messages messages = Messages.getInstance();
        // The first prefix test wins: text starting with both localized strings gets
        // firstMatchIcon, and text matching neither gets defaultIcon.
        label.setIcon((prefixText.startsWith(messages.getStringWithoutMnemonic(
                           StringDecryptor.decryptXorString(""))) ?
                       BreadcrumbLabel.firstMatchIcon :
                       (prefixText.startsWith(
                           messages.getStringWithoutMnemonic(
                           StringDecryptor.decryptXorString(""))) ?
                        BreadcrumbLabel.secondMatchIcon :
                        BreadcrumbLabel.defaultIcon)));

        add(label);
    } // rebuild method

} // BreadcrumbLabel class
