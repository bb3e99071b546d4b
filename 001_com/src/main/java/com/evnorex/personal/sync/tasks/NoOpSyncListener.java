/*
 * Sync listener whose hooks do nothing or return fixed values; a subclass can override just the
 * hooks it needs. The convenience methods at the end forward to those hooks. Overriding one hook,
 * such as onRefresh, therefore also changes refresh, refreshAll and refresh(node, flag). Only
 * reportMessage has a visible effect here, showing the message through a BackupState.
 */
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

	

	

	
	/**
	 * A new BackupState is built for each message, tied to the window from
	 * Launcher.getMainFrame().
	 */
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

	// Calls of the sync tasks; without a window there is nothing to update.

	public void flush() {
	}

	/**
	 * flushQueue and execute both call flush, and reopen calls onResume.
	 */
	public void flushQueue() {
		flush();
	}

	public void reopen() {
		onResume();
	}

	public void beginUpdate() {
	}

	public void endUpdate() {
	}

	public void commit() {
	}

	public void refresh() {
		onRefresh();
	}

	public void refresh(Node2 node, boolean flag) {
		onRefresh();
	}

	public void refreshAll() {
		onRefresh();
	}

	/**
	 * refreshNode, addNode, removeNode and markActive each pass their argument on to one on* hook.
	 */
	public void refreshNode(NodeSet set) {
		onNodeUpdated(set);
	}

	public void addNode(Node2 node) {
		onNodeAdded(node);
	}

	public void removeNode(Node2 node) {
		onNodeRemoved(node);
	}

	public void markActive(Node2 node) {
		onNodeSelected(node);
	}

	public void enqueue(Node2 node) {
	}

	public void setModified(Node2 node, boolean flag) {
	}

	public void setActive(Node2 node, boolean flag) {
	}

	public void scheduleUpdate(Node2 node, boolean flag) {
	}

	public void scheduleNode(Node2 node, boolean flag) {
	}

	/** The stored data of the node changed (a file or path of it); its shown state is refreshed. */
	public void notifyChange(Node2 node, boolean flag) {
		// refresh(node, flag) drops both arguments and calls onRefresh.
		refresh(node, flag);
	}

	/** The node is to be shown again as it is stored now. */
	public void notifyAdded(Node2 node) {
		// scheduleNode ignores its arguments here, so this call has an effect only when a subclass
		// overrides it.
		scheduleNode(node, false);
	}

	public void markPending(Node2 node, boolean flag) {
	}

	public void execute() {
		flush();
	}

	/**
	 * peekActive, peekPending and getRowLayout return their getter's result, which is null unless
	 * overridden.
	 */
	public Node2 peekActive() {
		return currentNode();
	}

	public ItemRowLayout peekPending() {
		return pendingChange();
	}

	public ItemRowLayout getRowLayout() {
		return pendingChange();
	}
}
