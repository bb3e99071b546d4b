package com.evnorex.personal.view.attachment2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** The attachment table's model: which cells may be edited once an edit is allowed. */
public class FileTableModelTest {

    @After
    public void forbidEditingAgain() {
        // the permission is shared by every model
        new FileTableModel(StorageHandler.EMPTY_DATA, null).setCellEditAllowed(false);
    }

    @Test
    public void theEmptyTableShownBeforeAnyThoughtLetsItsAddressCellBeAsked() {
        // the panel's table starts with this one blank row until a thought's files are set
        FileTableModel empty = new FileTableModel(StorageHandler.EMPTY_DATA, null);
        empty.setCellEditAllowed(true);
        assertTrue(empty.isCellEditable(0, 4));
        assertFalse(empty.isCellEditable(0, 4)); // the permission is spent
    }
}
