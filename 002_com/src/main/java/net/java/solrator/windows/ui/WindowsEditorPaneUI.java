/*
 * Editor pane UI whose factory and create method make every element render as a WrappedPlainView,
 * so content is shown as plain text wrapped to the pane width.
 */
package net.java.solrator.windows.ui;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicEditorPaneUI;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.WrappedPlainView;

public final class WindowsEditorPaneUI extends BasicEditorPaneUI
{

	public static ComponentUI createWindowsEditorUI(JComponent c)
	{
		return new WindowsEditorPaneUI();
	}
	
	public View create( Element elem )
	{
            return new WrappedPlainView( elem );            
    }

}
