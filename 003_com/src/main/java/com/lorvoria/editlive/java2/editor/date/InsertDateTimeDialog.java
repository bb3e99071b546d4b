/*
 * Offers the current moment as a list of locale-formatted date, time and date-time strings, and
 * hands back the one the user picks. Each constructor runs populateDateFormats, which builds the
 * strings and then calls buildDialog to lay out a label, a single-selection list and the OK/Cancel
 * buttons. After the dialog closes, the caller reads the chosen string with getDate.
 */
package com.lorvoria.editlive.java2.editor.date;

import com.lorvoria.editlive.java2.editor.ui.OkCancelDialogBase;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class InsertDateTimeDialog extends OkCancelDialogBase {

    private JLabel label;
    private JList  dateList;
    private JScrollPane listScroll;

    public InsertDateTimeDialog(Frame parent) {
        super(parent);
        populateDateFormats();
    }

    public InsertDateTimeDialog(Dialog parent) {
        super(parent);
        populateDateFormats();
    }

    /**
     * All strings come from one Date, so every entry shows the same instant. The short date always
     * comes first and is preselected. Each later style is added only if its text is not already in
     * the list, so locales where, for example, LONG and FULL print the same value show it only
     * once. The result is at most ten entries.
     */
    protected void populateDateFormats() {
        Vector formats = new Vector();
        Date now = new Date();
        Locale loc = Languages.getLocale();

        formats.add(DateFormat.getDateInstance(DateFormat.SHORT, loc).format(now));

        if (!formats.contains(DateFormat.getDateInstance(DateFormat.FULL,loc).format(now))) {
            formats.add(DateFormat.getDateInstance(DateFormat.FULL,loc).format(now));
        }
        if (!formats.contains(DateFormat.getDateInstance(DateFormat.LONG,loc).format(now))) {
            formats.add(DateFormat.getDateInstance(DateFormat.LONG,loc).format(now));
        }
        if (!formats.contains(DateFormat.getDateInstance(DateFormat.MEDIUM,loc).format(now))) {
            formats.add(DateFormat.getDateInstance(DateFormat.MEDIUM,loc).format(now));
        }
        // These are the two combined date-time entries: a medium date with either a short or a
        // full time.
        if (!formats.contains(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.SHORT,loc).format(now))) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.SHORT,loc).format(now));
        }
        if (!formats.contains(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.FULL,loc).format(now))) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.FULL,loc).format(now));
        }

        if (!formats.contains(DateFormat.getTimeInstance(DateFormat.SHORT,loc).format(now))) {
            formats.add(DateFormat.getTimeInstance(DateFormat.SHORT,loc).format(now));
        }
        if (!formats.contains(DateFormat.getTimeInstance(DateFormat.MEDIUM,loc).format(now))) {
            formats.add(DateFormat.getTimeInstance(DateFormat.MEDIUM,loc).format(now));
        }
        if (!formats.contains(DateFormat.getTimeInstance(DateFormat.LONG,loc).format(now))) {
            formats.add(DateFormat.getTimeInstance(DateFormat.LONG,loc).format(now));
        }
        if (!formats.contains(DateFormat.getTimeInstance(DateFormat.FULL,loc).format(now))) {
            formats.add(DateFormat.getTimeInstance(DateFormat.FULL,loc).format(now));
        }

        buildDialog(formats);
    }

    /**
     * The components sit on grid rows 0, 1 and 2: the label, then the scroll list, then the button
     * panel. Each row inherits the insets left by the previous one unless they are reset.
     */
    protected void buildDialog(Vector formats) {
        setModal(true);
        setResizable(false);
        setTitle(Languages.getString(1202));

        label = new JLabel(Languages.getString(1203));

        dateList = new JList(formats);
        dateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Preselecting index 0 means getDate returns the short date if the user accepts without
        // choosing.
        dateList.setSelectedIndex(0);
        dateList.setVisibleRowCount(12);
        // The preferred size is fixed at the list's natural width plus 30 pixels, so the
        // always-visible vertical scrollbar does not cover the longest entry.
        dateList.setPreferredSize(new Dimension(dateList.getPreferredSize().width+30,dateList.getPreferredSize().height));


        listScroll = new JScrollPane(dateList,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);


        JComponent okCancelPanel = createButtonPanel();

        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.anchor=GridBagConstraints.LINE_START;

        gbc.insets.top = 20;
        gbc.insets.left = 20;
        gbc.insets.right = 20;

        getContentPane().add(label,gbc);

        gbc.gridy=1;

        gbc.insets.top = 0;
        gbc.insets.bottom = 12;

        getContentPane().add(listScroll,gbc);

        gbc.gridy=2;

        gbc.anchor=GridBagConstraints.LINE_END;
        gbc.insets.bottom = 20;

        DialogLayoutUtils.layoutButtonPanel(getContentPane(),okCancelPanel, gbc);

        pack();
        UIUtils.positionDialog(this);
    }

    /**
     * Returns the selected string, or "" if nothing is selected.
     */
    public String getDate() {
        Object selected = dateList.getSelectedValue();
        return selected == null ? "" : selected.toString();
    }
}
