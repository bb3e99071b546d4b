/*
 * Forwards two kinds of input to MainFrame: BrainEvent id 200 calls scrollToolbarBack, and mouse
 * button numbers 4 and 5 reported by WindowsOSHelper run BrainAction 900 and 901. The constructor
 * registers for mouse buttons only on Windows.
 */
package com.evnorex.personal.view;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.view.actions.BrainAction;

public class NavigationEventHandler implements EventListener2, WindowsOSHelper.MouseButtonListener
{

    MainFrame mainWindow;

    public NavigationEventHandler(MainFrame main)
    {

        if (OperatingSystem.isWindows())
        {
            WindowsOSHelper
                    .addMouseButtonListener(this);
        }
        mainWindow = main;

    }

    public void handleEvent(BrainEvent e)
    {

        switch (e.getId())
        {
            case 200:

                mainWindow.scrollToolbarBack();
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing; events are not chained to another listener.
     */
    public void setNextListener(EventListener2 listener)
    {

    }

    public void handleMouseButton(int button)
    {

        // On Windows only react while the main window is in the foreground
        if (OperatingSystem.isWindows())
        {
            // Button events are dropped unless the main window has focus.
            if (!WindowsOSHelper
                    .isWindowFocused(App.getMainWindow(), true))
            {
                return;
            }
        }
        // Only buttons 4 and 5 act; any other number is ignored.
        if (button == 4)
            BrainAction.performAction(mainWindow,
                    900);

        if (button == 5)
            BrainAction.performAction(mainWindow,
                    901);

    }
}
