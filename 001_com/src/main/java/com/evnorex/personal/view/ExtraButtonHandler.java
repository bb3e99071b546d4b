/*
 * Routes view events and mouse extra-button presses to the main frame. handle2 switches on the
 * event kind. One kind schedules a refresh and re-evaluates which commands are enabled, and
 * another opens the event's node. A third looks the node up in a fresh ItemStore and, when it is
 * found, runs a change task and then an update job. In native mode the constructor also registers
 * for extra-button callbacks, and onExtraButton turns two button numbers into commands on the
 * frame.
 */
package com.evnorex.personal.view;

import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.tasks.ItemChangeTask;
import com.evnorex.personal.sync.tasks.ItemUpdateJob;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.view.menu.CommandAction;

import java.awt.Window;

public final class ExtraButtonHandler implements EventSink, WindowsShell.ExtraButtonListener
{
  MainFrame controller;
  
  public ExtraButtonHandler(MainFrame controller)
  {
    if(FileDialogs.isNativeMode())
    {
      WindowsShell.addExtraButtonListener(this);
    }
    this.controller = controller;
  }

  @Override
  public void handle2(ViewItem event)
  {
    int type = event.getKind();

    switch (type)
    {
      case 200:
        
        controller.scheduleRefresh();
        CommandAction.updateAllEnabled();
        break;
      
      case 52:
        controller.openItem(event.getNode());
        break;
        
      case 122:
        ItemStore destNode = new ItemStore(controller.getDataSource());
        ThoughtActions helper = new ThoughtActions(destNode);

        // lookupIndex returns -1 when the node is absent, and in that case neither task runs.
        int index = destNode.lookupIndex(com.evnorex.common.model.ValueUtil.intOrDefault(event.getNode()));

        if (index != -1)
        {
         
          // The two tasks sit in separate try blocks, so an exception from the change task is
          // printed and the update job still runs.
          try
          {
            new ItemChangeTask(new Integer(destNode.getId()), 
                event.getNode(),
                controller.getDataSource()).execute();
          }
          catch(Exception ex)
          {
            ex.printStackTrace();    
          }
          try
          {
            // The update job receives the index found above, so it depends on the lookup having
            // succeeded.
            new ItemUpdateJob(new Integer(destNode.getId()), 
                  event.getNode(), index, true, 
                    controller.getDataSource()).execute();
          }
          catch(Exception ex)
          {
            ex.printStackTrace();    
          }
            
        }
        break;
    }
  }

  @Override
  public void forward(EventSink sink)
  {
  }
  
  @Override
  public void onExtraButton(int button)
  {
    // in native mode only react while the main window is in the foreground
    if(FileDialogs.isNativeMode() && !WindowsShell.isWindowForeground((Window)Launcher.getMainFrame(), true))
    {
      return;
    }
    // Buttons other than 4 and 5 are ignored; the two checks are independent, so exactly one
    // command is dispatched for either.
    if(button == 4)
    {
      CommandAction.dispatchCommand(controller, 900);
    }
    if(button == 5)
    {
      CommandAction.dispatchCommand(controller, 901);
    }
  }
}
