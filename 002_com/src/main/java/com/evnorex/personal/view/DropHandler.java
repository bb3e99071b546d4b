package com.evnorex.personal.view;

import com.evnorex.c.a.c.transfer.ConfigMap;

import java.awt.dnd.DropTargetDropEvent;
import java.util.Hashtable;

public interface DropHandler {
	boolean acceptDrop(DropTargetDropEvent dtde);
	void handleDrop(DropTargetDropEvent dtde,int currentNodeSelector,ConfigMap map,Hashtable<String,Boolean> copyNodes);
}
