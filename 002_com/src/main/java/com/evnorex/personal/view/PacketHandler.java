package com.evnorex.personal.view;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.task.FileWriteTask;
import com.evnorex.personal.sync.task.PendingItemTask;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.menu.CommandAction;

public final class PacketHandler implements EventSink,SystemIntegration.ExtraButtonListener {
  MainFrame frame;
  
  public PacketHandler(MainFrame frame) {
    if (FileDialogs.isAlternatePlatform())
      SystemIntegration.addExtraButtonListener(this);
    this.frame = frame;
  }
  
  @Override
  public void onExtraButton(int button) {
    if (FileDialogs.isAlternatePlatform())
      if (!SystemIntegration.isWindowActive(Launcher.getMainWindow(),true))
        return;
    
    if (button == 4)
      CommandAction.performCommand(frame,900);
    if (button == 5)
      CommandAction.performCommand(frame,901);
  }

  // EventSink
  @Override
  public void attachTo(EventSink sink) {
  }
  
  @Override
  public void handlePacket(ImageMessage message) {
    switch (message.getOpcode()) {
      case 52 : {
        frame.openItem(message.getNode());
        break;
        }
        
      case 122 : {
          int location;
          
          ModelStore store = new ModelStore(frame.getCommonModel());
          new NodeModel(store);
          if ((location = store.lookupId(com.evnorex.common.model.ValueUtil.intOrDefault(message.getNode()))) != -1) {
            try { new PendingItemTask(new Integer(store.getId()),message.getNode(),frame.getCommonModel()).execute2(); } catch(Exception e) { e.printStackTrace(); } 
            try { new FileWriteTask(new Integer(store.getId()),message.getNode(),location,true,frame.getCommonModel()).execute2(); } catch(Exception e) { e.printStackTrace(); } 
          }

          break;
        }
        
      case 200 : {
        frame.scheduleRefresh();
        CommandAction.updateAllEnabled();
        break;
        }
    }
  }
}
