package net.java.solrator.windows.ui;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.Element;
import javax.swing.text.View;

import net.java.solrator.windows.text.WindowsViewUI;

public final class WindowsEditorPaneUI extends WindowsViewUI
{

	public static ComponentUI createWindowsEditorUI(JComponent c)
	{
		return new WindowsEditorPaneUI();
	}
	
	public View create( Element elem )
	{
            return new Comments2( elem );            
    }

}
