/*
 * Defines a fixed five-column layout for a table: each column is bound to a model index from 0 to
 * 4, given a localized header, and limited by minimum, maximum and preferred widths.
 */
package com.evnorex.personal.reminder;

import com.evnorex.personal.view.LocalizedStrings;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import unnamed.StringDecryptor;

/**
 * Defines attributes for the entry column model.
 */
public final class EntryColumnModel 
                    extends DefaultTableColumnModel {

    /**
     * messages is declared below but still ready here, because Java runs field initializers before
     * the constructor body.
     */
    public EntryColumnModel() {
        initColumns();
    }
    
    
    final private LocalizedStrings messages = LocalizedStrings.getInstance();
    
    /**
     * Create the columns and column model.
     */
    private void initColumns()  {
        TableColumn column = null;

        // The width passed to TableColumn matches the preferred width; users can resize this
        // column between 20 and 260 pixels.
        column = new TableColumn(0, 180);
        column.setHeaderValue(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        column.setMinWidth(20);
        column.setMaxWidth(260);
        column.setPreferredWidth(180);
        addColumn(column);

        // The widest column, starting at 300 pixels and staying between 80 and 360.
        column = new TableColumn(1, 300);
        column.setHeaderValue(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        column.setMinWidth(80);
        column.setMaxWidth(360);
        column.setPreferredWidth(300);
        addColumn(column);
        
        column = new TableColumn(2, 200);
        column.setHeaderValue(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        column.setMinWidth(40);
        column.setMaxWidth(280);
        column.setPreferredWidth(200);
        addColumn(column);
        
        // Same starting and maximum width as the previous column but a larger minimum of 80.
        column = new TableColumn(3, 200);
        column.setHeaderValue(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        column.setMinWidth(80);
        column.setMaxWidth(280);
        column.setPreferredWidth(200);
        addColumn(column);

        // Mirrors the column at index 2: 200 preferred, 40 to 280.
        column = new TableColumn(4, 200);
        column.setHeaderValue(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        column.setMinWidth(40);
        column.setMaxWidth(280);
        column.setPreferredWidth(200);
        addColumn(column);
    }    
}
