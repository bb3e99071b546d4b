// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ui.dialogs;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * The Windows open/save file dialog. It cannot be shown here: getOpenFileName returns false, as
 * if cancelled, and no file is chosen.
 */
public class OpenSaveFileDialog
{
    private final Window owner;
    private final String title;
    private final String initialPath;
    private final Options options = new Options();
    private final List files = new ArrayList();
    private String filter;

    public OpenSaveFileDialog(Window owner, String title, String initialPath)
    {
        this.owner = owner;
        this.title = title;
        this.initialPath = initialPath;
    }

    public Window getOwner()
    {
        return owner;
    }

    public String getTitle()
    {
        return title;
    }

    public String getInitialPath()
    {
        return initialPath;
    }

    public String getFilter()
    {
        return filter;
    }

    public void setFilter(String filter)
    {
        this.filter = filter;
    }

    public Options getOptions()
    {
        return options;
    }

    public boolean getOpenFileName()
    {
        return false;
    }

    /**
     * The chosen files (java.io.File); empty, as no dialog is shown.
     */
    public List getFiles()
    {
        return files;
    }

    /**
     * The options of the dialog.
     */
    public static class Options
    {
        private boolean multiselectionAllowed;

        public boolean isMultiselectionAllowed()
        {
            return multiselectionAllowed;
        }

        public void setMultiselectionAllowed(boolean multiselectionAllowed)
        {
            this.multiselectionAllowed = multiselectionAllowed;
        }
    }
}
