package com.evnorex.personal.sync.tasks;

import java.util.Calendar;

import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.clipboard.Launcher;

public class NoOpSyncListener {

	

	public NoOpSyncListener() {

	}

	

	

	
	public void reportMessage(String message) {
		BackupState state = new BackupState(Launcher.getMainFrame());
		state.showMessage(message);
	}

	

	

	

	

	

	public boolean canRun() {
		return true;
	}

	

	public Node2 currentNode() {
		return null;
	}

	

	public void onStart() {		
	}
	
	public void onRefresh()
	{		
	}
	
	public void onResume()
	{		
	}
	
	public void onNodeSelected(Node2 node)
	{		
	}
	
	public void onNodeAdded(Node2 node)
	{
	}
	
	public void onNodeRemoved(Node2 node)
	{		
	}
	
	public void onNameChanged(String name)
	{	
	}
	
	public void onNodesMoved(Node2 node, Node2 parent)
	{		
	}
	
	public void onNodeFlagged(Node2 node, boolean status)
	{		
	}
	
	public void onNodeStateChanged(Node2 node, boolean flag)
	{		
	}
	
	public void onNodeUpdated(NodeSet set)
	{		
	}
	
	public void onCancel()
	{		
	}
	
	public void onNodeLoaded(Node2 node)
	{		
	}

	

	

	

	public void onMessage(String message) {
	}
	
	public void onComplete() {
		
	}

	public void onPause() {
		
	}

	public Calendar lastSyncTime() {
		return null;
	}

	public ItemRowLayout pendingChange() {
		return null;
	}

	public SettingsXml currentState() {
		return null;
	}
}
