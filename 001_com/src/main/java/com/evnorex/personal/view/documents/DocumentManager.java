/*
 * Manages named layout documents saved as files in a subfolder of the folder that DocumentFacade
 * reports for the main window, and restores the editor's force-directed scene from them. One
 * lazily created instance is tied to the launcher's main frame. It first moves matching files from
 * the base folder into the subfolder, then lists, renames, deletes, saves and loads them. Saving
 * turns the current scene into a LocationList of node keys, positions and flags plus two view
 * parameters and writes it with ConfigWriter. Loading parses a file with ConfigParser and, on a
 * background thread, pauses the layout, opens missing nodes, repositions cells and removes extra
 * ones; the field current tracks the document last loaded or saved.
 */
package com.evnorex.personal.view.documents;

import com.evnorex.multipart.NameValuePair;
import com.evnorex.ids.PathUtil;
import com.evnorex.common.net.TaskState;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;
import com.evnorex.layout.ForceDirectedLayout;
import com.evnorex.layout.MapTool;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.PageResult;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import org.apache.commons.io.FileUtils;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class DocumentManager
{
	public static final String defaultValue = StringDecryptor.decryptXorString("");
	private static final String fileSuffix = StringDecryptor.decryptXorString("");
	private static final String blank = StringDecryptor.decryptXorString("");
	static final Logger logger = LoggerFactory.getLogger(DocumentManager.class);
	/**
	 * Sorted document names filled by listNames; the same Vector is cleared and refilled on each
	 * call and returned to callers, and openIndex and goBack index into it.
	 */
	private Vector names;
	/**
	 * Window whose editor, editor pane and config this manager drives; set once in the
	 * constructor, and several methods return early when it is null.
	 */
	MainFrame host;
	/**
	 * Name of the document last loaded or saved, or null when none; rename follows it to the new
	 * name, delete and clearCurrent reset it, and save uses it both as the default name and to
	 * decide whether to ask before overwriting.
	 */
	String current;

	/**
	 * Shared source of localized text; the fields ending in Name are passed as dialog titles and
	 * those ending in Key as dialog messages.
	 */
	private static final LocalizedStrings decoder = LocalizedStrings.getInstance();
	private static final String lookupName = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String lookupKey = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String warning = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String selectionName = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String selectionKey = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String renameName = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String renameKey = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String deleteName = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String deleteKey = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String guardName = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String guardKey = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String stateName = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private static final String stateKey = decoder.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	// Blocks until the editor reports MODE_LIST again.
	final void waitForIdle()
	{
		if (host == null)
		{
			return;
		}

		MapController editor;

		if ((editor = host.getEditor()) == null)
		{
			return;
		}

		short mode;

		if ((mode = editor.getMode()) == MapController.MODE_LIST)
		{
			return;
		}
		// Asks the main frame to switch to list mode, then polls the editor every 100 ms, logging
		// a running count, until the mode changes; a failed sleep is only logged and polling goes
		// on.
		Launcher.getMainFrame().setPanelState(MapController.MODE_LIST, false);

		int count = 0;

		while (mode != MapController.MODE_LIST)
		{
			try
			{
				Thread.sleep(100);
			}
			catch (Exception ex1)
			{
				DocumentManager.logger.error(StringDecryptor.decryptXorString(""), ex1);
			}

			mode = editor.getMode();

			DocumentManager.logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(count++).toString());
		}
	}

	/**
	 * Private so instances come only from getInstance; building one also runs the file migration,
	 * so each reset followed by getInstance migrates again.
	 */
	private DocumentManager(MainFrame host)
	{
		this.host = host;
		names = new Vector();
		current = null;

		migrateLegacyFiles();
	}

	// Moves matching files from the base folder into its documents subfolder.
	private void migrateLegacyFiles()
	{
		if (1 == 0)
		{
			return;
		}

		DocumentFacade dbf = DocumentFacade.forWindow(host);
		// The base folder comes from the facade's current value; without one nothing is moved.
		String source_path = dbf.getCurrentValue();

		if (source_path == null)
		{
			return;
		}

		File downloads_path = new File(source_path);
		// The subfolder sits directly under the base folder; rename, loadDocument, listNames,
		// saveCurrent, save and delete build the same path from the same value.
		File evnorex_path = new File(new StringBuilder(String.valueOf(downloads_path.getAbsolutePath())).append(File.separator).append(StringDecryptor.decryptXorString("")).toString());

		if (!evnorex_path.exists())
		{
			evnorex_path.mkdir();
		}

		// mkdir can fail without throwing, so existence and being a directory are checked again
		// before anything is moved.
		if (!evnorex_path.exists() || !evnorex_path.isDirectory())
		{
			return;
		}

		File[] file_list = downloads_path.listFiles();

		if (file_list == null)
		{
			return;
		}

		int i = 0;

		while (i < file_list.length)
		{
			File file = file_list[i];

			if (file.isFile())
			{
				String file_name = file.getName();

				// A file qualifies only if its name is longer than the fixed suffix and ends with
				// it, so a file named exactly the suffix is left alone.
				if (file_name.length() > StringDecryptor.decryptXorString("").length())
				{
					String suffix = file_name.substring(file_name.length() - StringDecryptor.decryptXorString("").length());

					if (suffix.equals(StringDecryptor.decryptXorString("")))
					{
						File source = file;
						File dest = new File(new StringBuilder(String.valueOf(evnorex_path.getAbsolutePath())).append(File.separator).append(source.getName()).toString());

						// A file whose name already exists in the subfolder stays where it is;
						// otherwise it is copied and the source deleted, and a failure in either
						// step is logged before the loop moves to the next file.
						if (!dest.exists())
						{
							try
							{
								FileUtils.copyFile(source, dest);

								FileUtils.forceDelete(source);
							}
							catch (Exception ex1)
							{
								DocumentManager.logger.error(StringDecryptor.decryptXorString(""), ex1);
							}
						}
					}
				}
			}

			++i;
		}
	}

	/**
	 * Asks for a new name for an existing document and moves its file; returns the trimmed new
	 * name, or null when the base folder is unknown, the file is missing, the dialog is cancelled,
	 * the input is blank or unchanged, the target exists, or the move throws.
	 */
	public String rename(String name)
	{
		DocumentFacade dbf = DocumentFacade.forWindow(host);
		String source_path = dbf.getCurrentValue();

		if (source_path == null)
		{
			return null;
		}

		File evnorex_path = new File(new StringBuilder(String.valueOf(source_path)).append(File.separator).append(StringDecryptor.decryptXorString("")).toString());

		File source = new File(new StringBuilder(String.valueOf(evnorex_path.getAbsolutePath())).append(File.separator).append(name).append(StringDecryptor.decryptXorString("")).toString());

		if (!source.exists() || !source.isFile())
		{
			return null;
		}

		Object result = Launcher.askInputDialog(renameKey, renameName, -1, null, name);

		if (result == null)
		{
			return null;
		}

		String newName = (String)result;

		if (newName.trim().length() == 0)
		{
			return null;
		}
		newName = newName.trim();

		if (newName.equals(name))
		{
			return null;
		}

		File dest = new File(new StringBuilder(String.valueOf(evnorex_path.getAbsolutePath())).append(File.separator).append(newName).append(StringDecryptor.decryptXorString("")).toString());

		// An existing target is never overwritten: the user gets a notice and the rename is
		// abandoned.
		if (dest.exists())
		{
			Launcher.askYesNo(stateKey, stateName, 0);

			return null;
		}

		try
		{
			FileUtils.moveFile(source, dest);

			// Keeps current pointing at the renamed document so later saves go to the new file.
			if (current != null && current.equals(name))
			{
				current = newName;
			}

			return newName;
		}
		catch (Exception ex1)
		{
			DocumentManager.logger.error(StringDecryptor.decryptXorString(""), ex1);
		}

		return null;
	}

	/**
	 * Maps a stored location to its node by name, returning it only when isAvailable accepts it;
	 * null input or an unavailable node gives null.
	 */
	private com.evnorex.common.node.Node2 resolveItem(Location node)
	{
		if (node == null)
		{
			return null;
		}

		com.evnorex.common.node.Node2 evnorex_node = DocumentFacade.getNodeByKey(node.getName());

		if (isAvailable(evnorex_node))
		{
			return evnorex_node;
		}

		return null;
	}

	/**
	 * Pauses (false) or resumes (true) the force-directed layout of both the current scene and the
	 * editor's next scene; it does nothing unless the editor is in list mode, which is why
	 * loadDocument calls waitForIdle first.
	 */
	private void setEnabled(boolean status)
	{
		if (host == null)
		{
			return;
		}

		MapController editor;

		if ((editor = host.getEditor()) == null)
		{
			return;
		}

		if (editor.getMode() != MapController.MODE_LIST)
		{
			return;
		}
		MapTool scene = editor.getCurrentScene();

		if (scene != null && scene instanceof ForceDirectedLayout)
		{
			ForceDirectedLayout auto_scene = (ForceDirectedLayout)scene;

			if (!status)
			{
				auto_scene.pause();
			}
			else
			{
				auto_scene.unpause();
			}
		}

		// The next scene is the one loadDocument fills with cells, so it is paused and resumed
		// together with the current one.
		scene = editor.prepareNextScene();

		if (scene != null && scene instanceof ForceDirectedLayout)
		{
			ForceDirectedLayout auto_scene = (ForceDirectedLayout)scene;

			if (!status)
			{
				auto_scene.pause();
			}
			else
			{
				auto_scene.unpause();
			}
		}
	}

	/**
	 * Drops the singleton so the next getInstance builds a fresh manager for whatever main frame
	 * the launcher then returns.
	 */
	public static void reset()
	{
		instance = null;
	}

	/**
	 * Places the scene cell for one stored location at its saved coordinates and applies its
	 * modified and selected flags. Returns true only when a cell for the node already sat exactly
	 * there; moving or creating a cell returns false, so loadDocument calls it again. Example: a
	 * cell at (10,20) stored as (40,50) is moved and reinitialized, giving false; the next call
	 * sees (40,50) and returns true.
	 */
	private boolean updateItem(Location node, MapTool scene)
	{
		boolean found = false;

		com.evnorex.common.node.Node2 item = DocumentFacade.getNodeByKey(node.getName());

		NameValuePair nvp;

		boolean modified = false;
		boolean selected = false;

		// Both flags stay false when the attribute is absent; otherwise
		// LocationList.isDefaultValue decides whether the stored text counts as set.
		if ((nvp = node.getAttribute(StringDecryptor.decryptXorString(""))) != null)
		{
			modified = LocationList.isDefaultValue(nvp.getValue());
		}

		if ((nvp = node.getAttribute(StringDecryptor.decryptXorString(""))) != null)
		{
			selected = LocationList.isDefaultValue(nvp.getValue());
		}

		double orig_x = node.getX();
		double orig_y = node.getY();

		Cell thought;

		if ((thought = scene.findNode(item)) != null)
		{
			if (thought.x == orig_x && thought.y == orig_y)
			{
				found = true;
			}
			else
			{
				thought.x = orig_x;
				thought.y = orig_y;

				thought.reinit();
			}
		}
		else
		{
			// No cell yet: a new one is attached for the page the config finds for this node,
			// using the editor pane's settings; if the style cannot be built the error is logged
			// and the cell gets a null style.
			thought = new Cell();

			int index = 7;
			int incoming_index = 10;
			int incoming_count = 100;
			int outgoing_index = 1;
			DisplaySettings settings = host.getEditorPane().getSettings();

			com.evnorex.bfc.brain.Thought visual_node = host.getConfig().findPage(item);

			ItemStyle style = null;

			try
			{
				style = scene.createItemStyle(visual_node, settings);
			}
			catch (Exception ex1)
			{
				DocumentManager.logger.error(StringDecryptor.decryptXorString(""), ex1);
			}

			thought.attach(settings, visual_node, (int)orig_x, (int)orig_y, index, incoming_index, incoming_count, outgoing_index, scene, style);

			scene.addNode(thought);
		}

		// The dirty flag is overwritten in both branches, while selection is only ever added here,
		// never cleared.
		thought.dirty = modified;

		if (selected)
		{
			scene.selectNode(thought);
		}

		return found;
	}

	// Returns true if name sorts before other_name.
	private boolean isNameLess(String name, String other_name)
	{
		int i = 0;

		for (i = 0; i < name.length() && i < other_name.length(); ++i)
		{
			char current_letter = name.charAt(i);
			char other_letter = other_name.charAt(i);

			// Characters are compared by char value, so ordering is case-sensitive: 'Z' sorts
			// before 'a'.
			if (current_letter < other_letter)
			{
				return true;
			}

			if (current_letter > other_letter)
			{
				return false;
			}

			// Handles a proper prefix. Example: "ab" vs "abc" matches at 0 and 1, then 1+1 equals
			// 2 and 2 < 3, so true; "abc" vs "ab" leaves the loop and returns false, as do equal
			// strings and an empty name.
			if (i + 1 == name.length() && i + 1 < other_name.length())
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Parses the named document on the calling thread and hands the scene work to a new thread.
	 * Returns true once that thread has started, false when the base folder is unknown, the file
	 * is missing, or parsing yields null or throws; true does not mean the scene was rebuilt,
	 * since the thread can still stop early.
	 */
	public boolean loadDocument(String name)
	{
		DocumentFacade dbf = DocumentFacade.forWindow(host);
		String source_path = dbf.getCurrentValue();

		if (source_path == null)
		{
			return false;
		}

		File evnorex_path = new File(new StringBuilder(String.valueOf(source_path)).append(File.separator).append(StringDecryptor.decryptXorString("")).toString());

		final File file;

		if (!(file = new File(new StringBuilder(String.valueOf(evnorex_path.getAbsolutePath())).append(File.separator).append(name).append(StringDecryptor.decryptXorString("")).toString())).exists())
		{
			return false;
		}

		final LocationList list;
		final ConfigParser parser;
		final MainFrame main_frame = host;
		final DocumentFacade facade = dbf;

		parser = new ConfigParser();

		try
		{
			if ((list = parser.load(file)) == null)
			{
				return false;
			}
			Runnable runnable =
				new Runnable()
				{
					@Override
					public void run()
					{
						// The selected location is the one buildSnapshot stores as the root; a
						// document without one is ignored.
						Location central_item = list.findSelected();

						if (central_item == null)
						{
							return;
						}

						com.evnorex.common.node.Node2 central_node = resolveItem(central_item);

						// Collects every stored node that isAvailable accepts; the next loop
						// removes those already shown in page entry 1, leaving only nodes that
						// must be opened.
						Vector missing_list = new Vector();

						int i;

						for (i = 0; i < list.count(); ++i)
						{
							Location node = list.getAt(i);
							com.evnorex.common.node.Node2 evnorex_node = resolveItem(node);

							if (evnorex_node != null)
							{
								missing_list.add(evnorex_node);
							}
						}

						PageResult current_list = facade.getEntryAt(1);

						for (i = 0; i < current_list.count(); ++i)
						{
							com.evnorex.bfc.brain.Thought visual_node = current_list.nodeAt(i);

							// If the saved root is already displayed there is no need to navigate
							// to it, so central_node is cleared and the first node still to open
							// becomes the target instead.
							if (central_node != null && central_node.equals(visual_node.getNode()))
							{
								central_node = null;
							}

							if (missing_list.contains(visual_node.getNode()))
							{
								missing_list.remove(visual_node.getNode());
							}
						}

						if (central_node == null && missing_list.size() > 0)
						{
							central_node = (com.evnorex.common.node.Node2)missing_list.get(0);
						}

						// With nothing to navigate to and nothing to open, the thread ends without
						// repositioning any cell.
						if (central_node == null)
						{
							return;
						}

						// Looks the location up again by the node's string key, the same form
						// buildSnapshot uses for location names.
						central_item = list.findLocation(central_node.toString());

						MapController editor;

						if ((editor = main_frame.getEditor()) == null)
						{
							return;
						}

						GameBoard board;

						if ((board = main_frame.getEditorPane()) == null)
						{
							return;
						}

						DisplaySettings settings;

						if ((settings = board.getSettings()) == null)
						{
							return;
						}
						// Order matters: the editor is disabled, list mode is awaited, then
						// layouts are paused, because setEnabled acts only in list mode.
						editor.disable();

						waitForIdle();

						setEnabled(false);

						// Navigation is requested only when the target is not already the facade's
						// current node.
						if (!central_node.equals(facade.getCurrentNode()))
						{
							sendRequest(central_item);
						}

						NameValuePair profile;

						// Restores settings slot 3 and the layout zoom, the same two values
						// buildSnapshot reads as an int and a double.
						if ((profile = list.getParameter(StringDecryptor.decryptXorString(""))) != null)
						{
							settings.setValue(3, Integer.parseInt(profile.getValue()));
						}

						if ((profile = list.getParameter(StringDecryptor.decryptXorString(""))) != null)
						{
							ForceDirectedLayout.setZoom(Double.parseDouble(profile.getValue()));
						}

						// The nodes to open are copied into an array in collection order and
						// opened in one call.
						if (missing_list.size() > 0)
						{
							com.evnorex.common.node.Node2[] nodes = new com.evnorex.common.node.Node2[missing_list.size()];

							for (i = 0; i < missing_list.size(); ++i)
							{
								nodes[i] = (com.evnorex.common.node.Node2)missing_list.get(i);
							}
							main_frame.getConfig().openFromArray(nodes);
						}

						// The next scene must be a ForceDirectedLayout here, since the cast throws
						// otherwise.
						ForceDirectedLayout scene = (ForceDirectedLayout)editor.prepareNextScene();

						for (i = 0; i < list.count(); ++i)
						{
							Location node = list.getAt(i);
							com.evnorex.common.node.Node2 item = DocumentFacade.getNodeByKey(node.getName());

							// Only newly opened nodes are positioned; cells already on the page
							// keep their places.
							if (missing_list.contains(item))
							{
								// For virtual nodes a navigation request is sent for the node and
								// then again for the root before positioning.
								if (DocumentFacade.isVirtual(item))
								{
									sendRequest(node);

									sendRequest(central_item);
								}

								int losing_streak = 0;

								// Normally the first call moves or creates the cell and the second
								// confirms it; once more than 1000 retries fail, the node and
								// scene are logged and the node is skipped.
								while (!updateItem(node, scene))
								{
									++losing_streak;

									if (losing_streak > 1000)
									{
										DocumentManager.logger.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(node).append(StringDecryptor.decryptXorString("")).append(scene).toString());

										break;
									}
								}
							}
						}

						boolean success_points = true;

						// scene.refresh is retried until it completes without an exception,
						// logging each failure.
						while (success_points)
						{
							try
							{
								scene.refresh(settings);

								success_points = false;
							}
							catch (Exception ex1)
							{
								DocumentManager.logger.error(StringDecryptor.decryptXorString(""), ex1);
							}
						}

						// Drops cells for nodes not in the document before the final relayout.
						pruneItems(list, scene);

						editor.relayout(settings, true);

						editor.enable();

						setEnabled(true);

						// The document becomes current unless its name equals one fixed name
						// string.
						if (!name.equals(StringDecryptor.decryptXorString("")))
						{
							current = name;
						}
					}
				};
			// The scene work runs on its own thread, so the caller is not held by waitForIdle's
			// polling or the retry loops.
			new Thread(runnable).start();
		}
		catch (Exception ex1)
		{
			DocumentManager.logger.error(StringDecryptor.decryptXorString(""), ex1);

			return false;
		}

		return true;
	}

	/**
	 * Rebuilds names from the subfolder: each file ending in the document suffix contributes its
	 * name without the suffix, except one fixed name, and is insertion-sorted with isNameLess. An
	 * unknown base folder or an unlistable subfolder yields an empty list.
	 */
	public Vector listNames()
	{
		names.clear();

		DocumentFacade dbf = DocumentFacade.forWindow(host);
		String source_path = dbf.getCurrentValue();

		if (source_path == null)
		{
			return names;
		}

		File evnorex_path = new File(new StringBuilder(String.valueOf(source_path)).append(File.separator).append(StringDecryptor.decryptXorString("")).toString());

		File[] file_list = evnorex_path.listFiles();

		if (file_list == null)
		{
			return names;
		}

		int i = 0;

		while (i < file_list.length)
		{
			File file = file_list[i];

			if (file.isFile())
			{
				String file_name = file.getName();

				if (file_name.length() > StringDecryptor.decryptXorString("").length())
				{
					String suffix = file_name.substring(file_name.length() - StringDecryptor.decryptXorString("").length());

					if (suffix.equals(StringDecryptor.decryptXorString("")))
					{
						file_name = file_name.substring(0, file_name.length() - StringDecryptor.decryptXorString("").length());

						if (!file_name.equals(StringDecryptor.decryptXorString("")))
						{
							int j;
							boolean added_file = false;

							// Inserts before the first entry the new name sorts before, else
							// appends, so equal names stay in arrival order. Example: files b, a,
							// c give [b], then [a, b], then [a, b, c].
							for (j = 0; j < names.size(); ++j)
							{
								String other_file = (String)names.get(j);

								if (isNameLess(file_name, other_file))
								{
									names.add(j, file_name);

									added_file = true;

									break;
								}
							}

							if (!added_file)
							{
								names.add(names.size(), file_name);
							}
						}
					}
				}
			}

			++i;
		}

		return names;
	}

	/**
	 * Saves the open scene under a new name, offering the current name as default; nothing happens
	 * when no document is current or the input is cancelled, blank or unchanged after trimming.
	 */
	public void saveCurrent()
	{
		if (current == null)
		{
			return;
		}

		Object result = Launcher.askInputDialog(selectionKey, selectionName, -1, null, current);

		if (result == null)
		{
			return;
		}

		String name = (String)result;

		if (name.trim().length() == 0)
		{
			return;
		}
		name = name.trim();

		if (current.equals(name))
		{
			return;
		}

		DocumentFacade dbf = DocumentFacade.forWindow(host);
		String source_path = dbf.getCurrentValue();

		if (source_path == null)
		{
			return;
		}

		File evnorex_path = new File(new StringBuilder(String.valueOf(source_path)).append(File.separator).append(StringDecryptor.decryptXorString("")).toString());

		File file = new File(new StringBuilder(String.valueOf(evnorex_path.getAbsolutePath())).append(File.separator).append(name).append(StringDecryptor.decryptXorString("")).toString());

		LocationList list;

		if (file.exists())
		{
			// Overwriting an existing file needs confirmation; any answer other than the first
			// option cancels.
			int option = Launcher.askYesNo((Object)guardKey, guardName, 2);

			if (option != 0)
			{
				return;
			}
		}

		if ((list = buildSnapshot()) != null)
		{
			try
			{
				ConfigWriter writer = new ConfigWriter(list);

				writer.save(file);
			}
			catch (Exception ex1)
			{
				DocumentManager.logger.error(StringDecryptor.decryptXorString(""), ex1);
			}

			// current moves to the new name whenever a snapshot was built, even if writing it
			// threw.
			current = name;
		}
	}

	// Removes scene nodes whose keys are not in the list, repeating until a pass removes nothing.
	private void pruneItems(LocationList list, MapTool scene)
	{
		boolean exclude_list = false;

		for (boolean completed = false; !completed; completed = exclude_list)
		{
			int i;
			exclude_list = true;

			// Cells without an item key are kept. Whole passes repeat until one removes nothing,
			// so every cell left afterwards has a key found in the list.
			for (i = 0; i < scene.getNodeCount();)
			{
				Cell node = scene.getNodeAt(i);
				com.evnorex.common.node.Node2 item;

				if ((item = node.getItemKey()) != null)
				{
					if (!list.hasLocation(item.toString()))
					{
						scene.removeNode(node);

						exclude_list = false;
					}
				}

				++i;
			}
		}
	}

	/**
	 * Sends the host a TaskState of kind 52 whose previous target is the facade's entry for the
	 * location's node, found or created with both flags false.
	 */
	private void sendRequest(Location node)
	{
		DocumentFacade dbf = DocumentFacade.forWindow(host);

		com.evnorex.common.node.Node2 item = DocumentFacade.getNodeByKey(node.getName());

		TaskState request = new TaskState(null);

		request.setPreviousTarget(dbf.findOrCreate(item, false, false));
		request.setKind((short)52);

		host.sendMessage(request);
	}

	public String getCurrent()
	{
		return current;
	}

	/**
	 * Deletes a saved document after the user picks the first option in a message with the name
	 * substituted in; returns true only when the file was removed, clearing current if it named
	 * that document.
	 */
	public boolean delete(String name)
	{
		DocumentFacade dbf = DocumentFacade.forWindow(host);
		String source_path = dbf.getCurrentValue();

		if (source_path == null)
		{
			return false;
		}

		File evnorex_path = new File(new StringBuilder(String.valueOf(source_path)).append(File.separator).append(StringDecryptor.decryptXorString("")).toString());

		File file = new File(new StringBuilder(String.valueOf(evnorex_path.getAbsolutePath())).append(File.separator).append(name).append(StringDecryptor.decryptXorString("")).toString());

		if (!file.exists() || !file.isFile())
		{
			return false;
		}

		String title = deleteName;
		String message = deleteKey;
		message = decoder.replaceText(message, StringDecryptor.decryptXorString(""), name);
		int option = Launcher.askYesNo((Object)message, title, 2);

		if (option != 0)
		{
			return false;
		}

		try
		{
			FileUtils.forceDelete(file);

			if (current != null && current.equals(name))
			{
				current = null;
			}

			return true;
		}
		catch (Exception ex1)
		{
			DocumentManager.logger.error(StringDecryptor.decryptXorString(""), ex1);
		}

		return false;
	}

	/**
	 * Opens the document at a position in names as last filled by listNames; an out-of-range index
	 * or missing host returns false.
	 */
	public boolean openIndex(int index)
	{
		if (host == null)
		{
			return false;
		}

		if (index < 0 || index >= names.size())
		{
			return false;
		}

		String name = (String)names.get(index);

		return loadDocument(name);
	}

	/**
	 * Captures the current force-directed scene: settings slot 3 and the zoom as parameters, then
	 * the origin cell marked selected, then every other cell with an item key marked unselected,
	 * each with position and dirty flag. Returns null when the host, pane, settings, editor or
	 * scene is missing, the scene is not force-directed, or no cell holds the origin.
	 */
	private LocationList buildSnapshot()
	{
		if (host == null)
		{
			return null;
		}

		GameBoard board;

		if ((board = host.getEditorPane()) == null)
		{
			return null;
		}

		DisplaySettings settings;

		if ((settings = board.getSettings()) == null)
		{
			return null;
		}

		int profile = settings.getValue(3);

		MapController editor;

		if ((editor = host.getEditor()) == null)
		{
			return null;
		}

		MapTool scene;

		if ((scene = editor.getCurrentScene()) == null)
		{
			return null;
		}

		if (!(scene instanceof ForceDirectedLayout))
		{
			return null;
		}

		double zoom = ForceDirectedLayout.getZoom();

		LocationList result = new LocationList();

		result.addParameter(new NameValuePair(StringDecryptor.decryptXorString(""), Integer.toString(profile)));
		result.addParameter(new NameValuePair(StringDecryptor.decryptXorString(""), Double.toString(zoom)));

		Cell root;

		if ((root = scene.findNode(scene.originThought)) == null)
		{
			return null;
		}

		String name = root.getItemKey().toString();

		double node_x = root.getX();
		double node_y = root.getY();

		boolean selected = true;
		boolean modified = root.dirty;

		Location item = new Location(name, node_x, node_y);

		item.addAttribute(new NameValuePair(StringDecryptor.decryptXorString(""), selected ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")));
		item.addAttribute(new NameValuePair(StringDecryptor.decryptXorString(""), modified ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")));

		result.add(item);

		int i;

		for (i = 0; i < scene.getNodeCount(); ++i)
		{
			Cell node;

			if ((node = scene.getNodeAt(i)) == null)
			{
				continue;
			}

			if (node.getItemKey() == null)
			{
				continue;
			}

			// Skips cells with the root's key so the root is stored once.
			if (root.getItemKey().equals(node.getItemKey()))
			{
				continue;
			}

			name = node.getItemKey().toString();

			node_x = node.getX();
			node_y = node.getY();

			selected = false;
			modified = node.dirty;

			Location subitem = new Location(name, node_x, node_y);

			subitem.addAttribute(new NameValuePair(StringDecryptor.decryptXorString(""), selected ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")));
			subitem.addAttribute(new NameValuePair(StringDecryptor.decryptXorString(""), modified ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")));

			result.add(subitem);
		}

		return result;
	}

	/**
	 * Decides whether a stored node may be restored: non-special nodes must be locked in the
	 * facade, special virtual nodes need a view for their root id, other special nodes qualify,
	 * and null never does.
	 */
	private boolean isAvailable(com.evnorex.common.node.Node2 node)
	{
		if (node == null)
		{
			return false;
		}

		DocumentFacade dbf = DocumentFacade.forWindow(host);

		if (!DocumentFacade.isSpecial(node))
		{
			if (!dbf.isLocked(node))
			{
				return false;
			}
		}
		else if (DocumentFacade.isVirtual(node) && dbf.findView(Integer.toString(DocumentFacade.getRootId(node))) == null)
		{
			return false;
		}

		return true;
	}

	/**
	 * Single shared manager, created by getInstance and cleared by reset.
	 */
	private static DocumentManager instance = null;

	/**
	 * Synchronized so concurrent first calls create only one manager; it binds to the launcher's
	 * main frame at that moment.
	 */
	public static synchronized DocumentManager getInstance()
	{
		if (instance == null)
		{
			instance = new DocumentManager(Launcher.getMainFrame());
		}

		return instance;
	}

	/**
	 * Forgets the current document so the next save with a null name prompts for one.
	 */
	public void clearCurrent()
	{
		current = null;
	}

	/**
	 * Saves the scene under name, falling back to current; with neither, the user is prompted.
	 * silent skips the overwrite question and leaves current unchanged.
	 */
	public void save(String name, boolean silent)
	{
		if (name == null)
		{
			name = current;
		}

		if (name == null)
		{
			boolean warning_shown = true;

			name = StringDecryptor.decryptXorString("");

			while (warning_shown)
			{
				Object result = Launcher.askInputDialog(lookupKey, lookupName, -1, null, name);

				if (result == null)
				{
					return;
				}

				name = (String)result;

				if (name.trim().length() == 0)
				{
					return;
				}
				name = name.trim();

				String sanitized_name;

				// A name that PathUtil.normalize would change is rejected with a warning and
				// offered again in its normalized form, so the loop ends only on a name that
				// normalizes to itself, or on cancel or blank input.
				if (name.equals(sanitized_name = PathUtil.normalize(name)))
				{
					warning_shown = false;
				}
				else
				{
					name = sanitized_name;

					Launcher.showAlert(warning);
				}
			}
		}

		DocumentFacade dbf = DocumentFacade.forWindow(host);
		String source_path = dbf.getCurrentValue();

		if (source_path == null)
		{
			return;
		}

		File evnorex_path = new File(new StringBuilder(String.valueOf(source_path)).append(File.separator).append(StringDecryptor.decryptXorString("")).toString());

		File file = new File(new StringBuilder(String.valueOf(evnorex_path.getAbsolutePath())).append(File.separator).append(name).append(StringDecryptor.decryptXorString("")).toString());

		LocationList list;

		// Confirmation is asked only when no document is current, the file exists and silent is
		// false; other saves overwrite without asking.
		if (current == null && file.exists() && !silent)
		{
			int option = Launcher.askYesNo((Object)guardKey, guardName, 2);

			if (option != 0)
			{
				return;
			}
		}

		if ((list = buildSnapshot()) != null)
		{
			try
			{
				ConfigWriter writer = new ConfigWriter(list);

				writer.save(file);
			}
			catch (Exception ex1)
			{
				DocumentManager.logger.error(StringDecryptor.decryptXorString(""), ex1);
			}

			if (!silent)
			{
				current = name;
			}
		}
	}

	/** Re-reads the list of saved documents (after the view mode changed). */
	public void refresh()
	{
		listNames();
	}

	/** Opens the saved document listed before the current one. */
	public boolean goBack()
	{
		// Refreshes names first so the index matches the folder; false when there is no current
		// document, it is not listed, or it is first. Example: names [a, b, c] with current b
		// gives index 1 and opens a.
		listNames();
		int index = (current == null) ? -1 : names.indexOf(current);
		return index > 0 && openIndex(index - 1);
	}
}
