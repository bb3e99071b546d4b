package com.evnorex.ui;

import com.evnorex.event.Message;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

public interface ViewController {

	public static final short OPCODE_ONE = 1;
    public static final short OPCODE_THREE = 3;

	public void handleEvent(Message e);

	public NavigationController getDataSource();

	public void sendCommand(short flag, Item info);

	public void setStatus(String status);
}
