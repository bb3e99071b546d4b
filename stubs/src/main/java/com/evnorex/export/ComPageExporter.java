// Stand-in for the Windows-only native bridge (a library installed beside the program) through which
// dropped Outlook items are saved as files: no such bridge exists here, so nothing is exported
// (null) and no item is saved (false), as the callers in SystemIntegration and DropHandler handle.
package com.evnorex.export;

import com.evnorex.c.a.c.transfer.ConfigMap;

public class ComPageExporter {

    /** The bridge installed in the given folder, with the texts it shows while it works. */
    public ComPageExporter(String libraryDir, String title, String message, String cancelText) {
    }

    /** Ids and names of the dropped items, exported (moved when move is true); null: none. */
    public String[] exportPages(boolean move, ConfigMap payload) {
        return null;
    }

    /** Saves the dropped item of the given name into the folder; false: not saved. */
    public boolean saveNamedPage(String folder, String name) {
        return false;
    }
}
