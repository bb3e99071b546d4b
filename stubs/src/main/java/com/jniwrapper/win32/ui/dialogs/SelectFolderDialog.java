// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ui.dialogs;

import java.awt.Window;

/**
 * The Windows folder chooser. It cannot be shown here: execute returns false, as if cancelled,
 * and no folder is chosen.
 */
public class SelectFolderDialog
{
    private final Window owner;
    private String title;
    private String folder;

    public SelectFolderDialog(Window owner)
    {
        this.owner = owner;
    }

    public Window getOwner()
    {
        return owner;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setFolder(String folder)
    {
        this.folder = folder;
    }

    public String getFolder()
    {
        return folder;
    }

    public boolean execute()
    {
        return false;
    }
}
