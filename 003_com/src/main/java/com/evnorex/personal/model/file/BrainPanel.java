package com.evnorex.personal.model.file;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtFolders;
import com.evnorex.bfc.id.ThoughtId;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

/**
 *  Display a Brain in a Panel, which creates the illusion of an embeddable brain
 * view.
 */
public class BrainPanel extends Panel {

	protected Brain store;
	protected com.evnorex.bfc.view.BrainPanel view;

	protected boolean initialized = false;

	public BrainPanel() {
	}

	/**
	 * Opens the store and resets the view, once.
	 */
	public void load() {
		// Does nothing until createView has run. The flag keeps the store from being opened a
		// second time.
		if (view != null && !initialized) {
			openStore(false);
			if (store != null) {
				view.reset();
				initialized = true;
			}
		}
	}

	/**
	 * Creates and adds the view if there is none yet.
	 */
	public void createView() {
		if (view == null) {
			view = new com.evnorex.bfc.view.BrainPanel();
			add(view);
			view.start();
		}
	}

	/**
	 * Stops the view, if any.
	 */
	public void unload() {
		if (view != null) {
			view.stop();
		}
	}

	protected void openStore(boolean readOnly) {
		try {
			FileStore fileStore = new FileStore(null);

			if (fileStore != null) {
				store = new Brain(fileStore);
				if (store != null) {
					store.setRootString("c:\\");
					store.setDataPath("c:\\");	
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			store = null;
		} finally {
			// Runs even when opening fails, but the view only gets a store that opened fully.
			// The view must already exist.
			if (store != null) {
				view.setBrain(store);
			}
		}
	}

	public Brain getStore() {
		return store;
	}

	public com.evnorex.bfc.view.BrainPanel getView() {
		return view;
	}

	public static void main(String[] args) {
		FileStore fileStore = new FileStore(null);
   		String startingThought = "C:\\";
   		
   		ThoughtId id = ThoughtFolders.fromPath(startingThought);
   		try{
   			
   			// Loads one generation around C:\, with children, parents and jumps, and prints each
   			// thought's name.
   			Generation gen = fileStore.loadThoughtGraph(id, 1, true, true, true);
   			
   			Enumeration e1 = gen.getThoughts(1);
   	       	while (e1.hasMoreElements()){
   	       		Thought t = (Thought) e1.nextElement();
   	       		System.out.println(t.getName());
   	       	}
   	       	
   		}
   		catch (Exception ex){
   			ex.printStackTrace();
   		}
   		
		Frame frame = new Frame("My first memory brain");
		BrainPanel brainPanel = new BrainPanel();
		
		frame.setSize(600, 400);
		frame.setVisible(true);
		frame.add(brainPanel);
		// createView must come first, because load does nothing without a view.
		brainPanel.createView();
		brainPanel.load();
		
		
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we
			) {
				// Closing the window ends the whole JVM.
				System.exit(0);
			}
		});
	}
}
