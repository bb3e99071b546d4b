/*
 * Keeps the keyboard accelerator table as an ordered map from command resource keys to KeyStrokes,
 * and serves it as a two-column Swing table, reads and writes it as CSV, and pushes it into an
 * InputMap. populateKeyStrokes builds every row and records the start and exclusive end index of
 * each menu section. getValueAt, assignKeyStroke and bindToInputMap rely on those ranges matching
 * the map's order. Every change to the map is followed by rebuilding the entries array, which is
 * the index-addressable view the table and the loops read. The built rows come first and a CSV is
 * read on top; setRollbackPoint or refresh before editing lets rollback or restore undo the edits.
 */
package com.evnorex.personal.accelerator;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

/**
 * Rows are the map entries in insertion order: column 0 is the command's menu path and column 1
 * its stroke as text.
 */
public class AcceleratorTableModel extends AbstractTableModel {
	/**
	 * These four keys name rows that getValueAt, assignKeyStroke, bindToInputMap and saveCsv treat
	 * apart from the menu rows.
	 */
	public static final String ABOUT_EDITION_KEY = "ABOUT_CURRENT_EDITION";
    public static final String FOCUS_SEARCH_KEY = "FOCUS_SEARCH";
    public static final String FOCUS_NOTES_KEY = "FOCUS_NOTES";
    public static final String ADD_CHILD_KEY = "ADD_CHILD";
	/**
	 * Modifier words used both when rendering strokes as text and when parsing CSV text back, so
	 * changing one changes how CSV files written with the old word are read.
	 */
	public static final String SHIFT_MODIFIER ="Shift";
	public static final String ALT_MODIFIER = "Alt";
	public static final String CTRL_MODIFIER = "Ctrl";
	public static final String OPTION_MODIFIER ="Option";
	public static final String COMMAND_MODIFIER ="Command";
	/**
	 * The user's copy lives under App.getUserPath, the shipped one under App.getResPath.
	 */
	public static final String ACCELERATORS_FILE_NAME = "accelerators.csv";
	public static final String DEFAULT_ACCELERATORS_FILE_NAME = "accelerators.default.csv";
	/**
	 * Resource key to KeyStroke, null when unbound. Insertion order is the row order, and
	 * re-putting an existing key keeps its position, so row indices stay valid across edits.
	 */
	private LinkedHashMap keyStrokes = new LinkedHashMap();
	/** The menu letters that the main menu and the notes editor's menus take (set by the notes editor). */
	public char[] mnemonics;
	/**
	 * Copy of keyStrokes taken by setRollbackPoint; null until the first one.
	 */
	private LinkedHashMap backup;
	/**
	 * Snapshot of keyStrokes' entries addressed by row index. getValueAt, assignKeyStroke,
	 * bindToInputMap and saveCsv read it rather than the map, so it must be rebuilt after each
	 * change to keyStrokes.
	 */
	private Object[] entries;
	/**
	 * Integer row indices that assignKeyStroke refuses to rebind, added by addUnchangeableRow.
	 */
	private Vector unchangeableRows = new Vector();
	/**
	 * Holds actions added by putAction and handed out by getAction and getActionMap; nothing in
	 * this class fills it.
	 */
	private ActionMap actionMap = new ActionMap();
	private static UiTextKeys resources = UiTextKeys.getInstance();
	private MainFrame mainWindow;
	/**
	 * Row of the Windows hot key, set only on Windows. Elsewhere it keeps 0, which lies inside the
	 * menu range that bindToInputMap skips.
	 */
	private int hotKeyIndex;
	/**
	 * Last row passed to bind; setAccelerator and assignKeyStroke leave it unchanged.
	 */
	private int selectedRowNumber;

	//the following "end" index variables are exclusive
	private int hotKeyEnd, menuEnd;
	/**
	 * File's range contains the Import, Export and Utilities ranges, so getValueAt has to test
	 * those first.
	 */
	private int fileStart, fileEnd;
	private int importStart, importEnd;
	private int exportStart, exportEnd;
	private int utilitiesStart, utilitiesEnd;
	private int editStart, editEnd;
	private int thoughtStart, thoughtEnd;
	private int viewStart, viewEnd;
	/**
	 * Arrange starts at the same row as Options and lies inside it.
	 */
	private int arrangeStart, arrangeEnd;
	private int windowStart, windowEnd;
	private int helpStart, helpEnd;
    private int toolbarStart, toolbarEnd;
    /**
     * Single rows of the four fixed commands; aboutIndex lies inside the Help range.
     */
    private int aboutIndex;
    private int focusSearchIndex;
    private int focusNotesIndex;
    private int addChildIndex;
    /**
     * Options covers the Arrange rows plus its own items.
     */
    private int optionsEnd, optionsStart;


	/**
	 * Builds the rows and section ranges first, so that the CSV read by loadAccelerators
	 * overwrites strokes in their fixed positions instead of appending rows.
	 */
	public AcceleratorTableModel (MainFrame mainWindow) {
		this.mainWindow = mainWindow;
		populateKeyStrokes();
		loadAccelerators ();
	}

    /**
     * Copies the map, so later puts on keyStrokes leave the backup untouched; KeyStroke values
     * need no deeper copy as they are immutable.
     */
    public void setRollbackPoint () {
		backup = new LinkedHashMap ();
		backup.putAll (keyStrokes);
	}

    /**
     * Throws when no rollback point exists. The backup map becomes the live map and entries is
     * rebuilt from it; rows appended after the point are dropped, while the section index fields
     * are left as they are.
     */
    public void rollback () {
		if (backup == null) {
			throw new  RuntimeException ("Rollback point has to be setup first.");
		}
		keyStrokes = backup;
		entries = keyStrokes.entrySet ().toArray ();
	}

    /**
     * Column 0 is the command and any other index the accelerator; the headers are fixed English
     * text.
     */
    public String getColumnName (int columnIndex) {
        if (columnIndex == 0) {
            return "Command";
        } else {
            return "Accelerator";
        }
    }

    /**
     * Edits go through bind or assignKeyStroke, which validate the stroke, never through the table
     * cells.
     */
    public boolean isCellEditable (int rowIndex, int columnIndex) {
        return false;
    }

    public int getColumnCount () {
        return 2;
    }

    /**
     * Counts the map, not entries; the two agree as long as entries is rebuilt after each change.
     */
    public int getRowCount () {
        return keyStrokes.size ();
    }

    /**
     * Column 0 builds the menu path from labels, section by section; column 1 renders the stroke.
     * Test order matters: Import, Export and Utilities lie inside File, Arrange inside Options,
     * and About inside Help, so the narrower test must come first. Example: with no hot-key row
     * fileStart is 0 and the eight File items take rows 0 to 7, so row 8, the first Import item,
     * reads as the File label, " > ", the Import label, " > ", and its own label.
     */
    public Object getValueAt (int ri, int ci) {
        Map.Entry entry = (Map.Entry) entries[ri];
		String menuConcatenator = " > ";
        if (ci == 0) {

			if (ri >= importStart && ri < importEnd) { //IMPORT sub menu has at least one item
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_FILE_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ("MAINMENU_FILE_IMPORT_TEXT"))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= exportStart && ri < exportEnd) { //EXPORT sub menu has at least one item
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_FILE_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ("MAINMENU_FILE_EXPORT_TEXT"))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= utilitiesStart && ri < utilitiesEnd) {
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_FILE_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ("MAINMENU_FILE_UTILITIES_TEXT"))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= fileStart && ri < fileEnd) { //finish checking the sub level menus of File menu
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_FILE_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= editStart && ri < editEnd) {
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_EDIT_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= thoughtStart && ri < thoughtEnd) {
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_THOUGHT_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= viewStart && ri < viewEnd) {
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_VIEW_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= arrangeStart && ri < arrangeEnd) {
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_OPTIONS_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ("POPUPMENU_ARRANGE_TEXT"))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= optionsStart && ri < optionsEnd) {
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_OPTIONS_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= windowStart && ri < windowEnd) {
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_WINDOW_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri == aboutIndex) {
                // The About row shows the constant itself after the Help label, not a looked-up
                // label.
                return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_HELP_TEXT")))
                        .append (menuConcatenator).append (ABOUT_EDITION_KEY).toString ();
            } else if (ri >= helpStart && ri < helpEnd) {
				return new StringBuffer (String.valueOf (resources.getLabel ("MAINMENU_HELP_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri >= toolbarStart && ri < toolbarEnd) {
				return new StringBuffer (String.valueOf (resources.getLabel ("TOOLBAR_TEXT")))
						.append (menuConcatenator).append (resources.getLabel ((String) entry.getKey ())).toString ();
			} else if (ri == focusSearchIndex) {
                return resources.getLabel (FOCUS_SEARCH_KEY);
            } else if (ri == focusNotesIndex) {
                return resources.getLabel (FOCUS_NOTES_KEY);
            } else if (ri == addChildIndex) {
                return resources.getLabel (ADD_CHILD_KEY);
            } else {

				// Rows in no range end here, such as the navigation rows and rows appended from a
				// CSV for names the table did not list; a null label shows "Unknown command".
				String value = resources.getLabel ((String) entry.getKey ());
				if (value == null) {
					return "Unknown command";
				} else {
					return value;
				}
			}
		} else {
            // An unbound row shows an empty cell.
            if (entry.getValue () == null) {
                return "";
            } else {
                return keyStrokeToText ((KeyStroke) entry.getValue ());
            }
        }
    }

    /**
     * KeyStroke.toString lists lower-case modifier words, then "pressed", then the key name, e.g.
     * "ctrl shift pressed S". The key name is the text after the last space. Each modifier found
     * is then put in front, so later tests end up leftmost: "S" becomes "Shift+S", then
     * "Ctrl+Shift+S".
     */
    public static String keyStrokeToText(KeyStroke keyStroke) {
		String kStr = keyStroke.toString();
		String resStr = kStr.substring(kStr.lastIndexOf(" ")+1);
		if (resStr.equals("META") || resStr.equals("ALT_GRAPH")
                || resStr.equals("CONTROL") || resStr.equals("ALT")
                || resStr.equals("SHIFT")) {
			// A stroke whose key is itself a modifier keeps only the modifier prefixes, e.g.
			// "Shift+".
			resStr = ""; //restrict the accels to have a main key
                }
		// These searches are case-sensitive and lower-case, so they never match the upper-case key
		// name. "alt " with its space, as "altGraph" holds "alt" too.
		if (kStr.indexOf("shift") >= 0) {
			resStr = new StringBuffer(SHIFT_MODIFIER).append("+").append(resStr).toString();
		}
		if (kStr.indexOf("ctrl") >= 0) {
			resStr = new StringBuffer(CTRL_MODIFIER).append("+").append(resStr).toString();
		}
		if (kStr.indexOf("alt ") >= 0) {
			resStr = new StringBuffer(ALT_MODIFIER).append("+").append(resStr).toString();
		}
		if (kStr.indexOf("altGraph") >= 0) {
			resStr = new StringBuffer(OPTION_MODIFIER).append("+").append(resStr).toString();
		}
		if (kStr.indexOf("meta") >= 0) {
			resStr = new StringBuffer(COMMAND_MODIFIER).append("+").append(resStr).toString();
		}
		return resStr;
	}

	/**
	 * Throws when not on Windows. Returns null when the hot-key row is unbound, otherwise its text
	 * as keyStrokeToText renders it.
	 */
	public String getWindowsHotKeyText() {
		if (!OperatingSystem.isWindows()) {
			throw new RuntimeException ("windows hotkey can only be set on Windows.");
		}
		KeyStroke hotkey = (KeyStroke) keyStrokes.get ("PERSONAL_BRAIN_HOT_KEY");
		if (hotkey == null) {
			return null;
		} else {
			return keyStrokeToText (hotkey);
		}
	}

	/**
	 * Null both for an unknown key and for an unbound one.
	 */
	public KeyStroke getKeyStroke (String key) {
		return (KeyStroke) keyStrokes.get (key);
	}

	public void refreshRows () {
		for (int i = 0; i < entries.length; i++) {
			Map.Entry entry = (Map.Entry) entries[i];
		}
	}

	/**
	 * Only actions added through putAction are found.
	 */
	public Action getAction (String key) {
		return actionMap.get (key);
	}

	/**
	 * Prefers the user's CSV and reads the shipped default only when the user's file is absent;
	 * with neither, the rows keep the strokes populateKeyStrokes gave. Both reads append names
	 * that are not yet in the table.
	 */
	public void loadAccelerators () {
		File acceleratorFile = new File (new StringBuffer (String.valueOf (App.getUserPath ()))
				.append (OperatingSystem.fileSeparator).append (ACCELERATORS_FILE_NAME).toString ());
		if (acceleratorFile.exists ()) {
			loadCsv (acceleratorFile, true);
		} else {
			//in case accelerators file has not been generated, load the incomplete default accelerators
			acceleratorFile = new File (new StringBuffer (String.valueOf (App.getResPath ()))
					.append (OperatingSystem.fileSeparator).append (DEFAULT_ACCELERATORS_FILE_NAME).toString ());
			if (acceleratorFile.exists ()) {
				loadCsv (acceleratorFile, true);
			}
		}
	    // loadCsv already rebuilds entries; this covers the case where no file was read.
	    entries = keyStrokes.entrySet ().toArray ();
	}

	/**
	 * True for five fixed virtual key codes. assignKeyStroke ignores strokes whose key code is one
	 * of them, so a stroke with one of these codes changes nothing.
	 */
	public boolean isModifierKey (int vk) {
		if (vk == 16 || vk == 17 || vk == 18 || vk == 65406 || vk == 157) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns null on success or when the stroke is ignored, otherwise the message to show; a null
	 * stroke clears the row. Checks run in order: a clash with any other row, then an unchangeable
	 * row, then a lone modifier. Only then is the stroke stored, and it can still return a warning
	 * after storing.
	 */
	public String assignKeyStroke (int index, KeyStroke keyStroke) {
		//find duplicates
		if (keyStroke != null) {
			for (int i = 0; i < entries.length; i++) {
				if (i != index) {
					if (keyStroke.equals (((Map.Entry) entries[i]).getValue ())){
						// The four fixed rows are named in the message by their raw key, the
						// others by their label.
						if (i != aboutIndex && i != focusSearchIndex && i != focusNotesIndex && i != addChildIndex) {
							return new StringBuffer (String.valueOf (resources.getLabel ("THE_ACCELERATOR_HAS_BEEN_TAKEN_BY"))).append (" \"")
									.append (resources.getLabel ((String) (((Map.Entry) entries[i]).getKey ())))
									.append ("\"").toString ();
						} else {
							return new StringBuffer (String.valueOf (resources.getLabel ("THE_ACCELERATOR_HAS_BEEN_TAKEN_BY"))).append (" \"")
									.append (((Map.Entry) entries[i]).getKey ())
									.append ("\"").toString ();
						}
					}

				}
			}
		}
		// Checked after the clash test, so a clashing stroke on an unchangeable row reports the
		// clash.
		if (unchangeableRows.contains (new Integer (index))) {
			return resources.getLabel ("THE_ACCELERATOR_IS_UNCHANGEABLE");
		} else {
			if (keyStroke != null && isModifierKey (keyStroke.getKeyCode ())) {
				return null;
			}
			// Putting an existing key keeps its position, so row indices and ranges stay valid;
			// entries is rebuilt to hold the new value.
			keyStrokes.put (((Map.Entry) entries[index]).getKey (), keyStroke);
			entries = keyStrokes.entrySet ().toArray ();
			// A stroke with no modifiers whose character is a letter or digit is kept but answered
			// with a warning. Strokes built from a key code alone carry CHAR_UNDEFINED and get no
			// warning.
			if (keyStroke != null && keyStroke.getModifiers () == 0) {
				char ch = keyStroke.getKeyChar ();
				if (ch != KeyEvent.CHAR_UNDEFINED && (Character.isDigit (ch) || Character.isLetter (ch))) {
					return resources.getLabel ("SINGLE_CHAR_NOT_RECOMMENDED");
				}
			}
			return null;
		}
	}

	/**
	 * Rebuilds every row with its built-in stroke, dropping loaded and assigned ones; no CSV is
	 * read again.
	 */
	public void reset () {
		populateKeyStrokes();
	}

	/**
	 * Inverse of keyStrokeToText: "Ctrl+Shift+S" becomes "ctrl shift pressed S", with the key name
	 * taken after the last '+'. KeyStroke.getKeyStroke returns null for text it cannot parse, such
	 * as "Ctrl+" with no key, so such a row ends up unassigned. A name not already present is
	 * appended after the last row when createNewOneIfAbsent is true, and skipped when it is false.
	 */
	private void putParsedKeyStroke(String name, String keys, boolean createNewOneIfAbsent) {
		// Modifier words are found anywhere in the text, so their order does not matter; "Option"
		// does not contain "Alt", so the two stay apart.
		String keyName = keys.substring(keys.lastIndexOf('+')+1);
		String modifier = "";
		if (keys.indexOf (ALT_MODIFIER) >= 0) {
			modifier += "alt ";
		}
		if (keys.indexOf (CTRL_MODIFIER) >= 0) {
			modifier += "ctrl ";
		}
		if (keys.indexOf (SHIFT_MODIFIER) >= 0) {
			modifier += "shift ";
		}
 		if (keys.indexOf (OPTION_MODIFIER) >= 0) {
			modifier += "altGraph ";
		}
		if (keys.indexOf (COMMAND_MODIFIER) >= 0) {
			modifier += "meta ";
		}
		// "pressed" goes before the key name, giving e.g. "ctrl shift pressed S".
		if (createNewOneIfAbsent || keyStrokes.containsKey (name)) {
			keyStrokes.put (name, KeyStroke.getKeyStroke (modifier + "pressed " + keyName));
		}
	}

	/**
	 * Each line is "label,key,keys": the key is taken between the first and last comma, and the
	 * label is never used. Example: "Print,MAINMENU_FILE_PRINT_TEXT,Ctrl+P" binds
	 * MAINMENU_FILE_PRINT_TEXT to ctrl P. Blank lines are skipped.
	 */
	public void loadCsv (File csvFile, boolean createIfAbsent) {
		BufferedReader br = null;
		try {
			br = new BufferedReader (new InputStreamReader (new FileInputStream (csvFile)));
			String aLine;
			while ((aLine = br.readLine ()) != null) {
				if (aLine != null && aLine.trim ().length () != 0) {
					int commaPos1 = aLine.indexOf (',');
					int commaPos2 = aLine.lastIndexOf (',');
					String key = aLine.substring (commaPos1 + 1, commaPos2);

					putParsedKeyStroke(key, aLine.substring (commaPos2 + 1), createIfAbsent);
				}
			}
		} catch (Exception e) {
			// Any exception ends reading at the failing line. A line with fewer than two commas
			// makes substring throw, for example. Rows already read keep their strokes.
			e.printStackTrace ();
		} finally {
			// Rebuilt in finally, so entries matches the map even after a failed read.
			entries = keyStrokes.entrySet ().toArray ();
			if (br != null) {
				try {
					br.close ();
				} catch (Exception e) {
					e.printStackTrace ();
				}
			}
		}

	}

	/** Reads a user-chosen file: only actions the program knows are bound. */
	public void loadCsv (File csvFile) {
		loadCsv (csvFile, false);
	}

	/** The row last bound through bind, which the preferences table selects again. */
	public int getSelectedRowNumber () {
		return selectedRowNumber;
	}

	/** Takes the rows again and marks the point that restore goes back to (a preferences dialog opening). */
	public void refresh () {
		setRollbackPoint ();
		refreshRows ();
	}

	/** Goes back to the point marked by refresh; nothing when none was marked. */
	public void restore () {
		if (backup != null) {
			rollback ();
		}
	}

	/**
	 * Same as bind, so it also records the selected row.
	 */
	public String setKeyStroke (int index, KeyStroke keyStroke) {
		return bind (index, keyStroke);
	}

	/** The stroke bound to the action key, null when none. */
	public KeyStroke find (String key) {
		return getKeyStroke (key);
	}

	/** Reads the accelerators the program ships with, as loadDefaultCsv, creating missing rows or not. */
	public void loadDefaults (boolean createIfAbsent) {
		File defaults = new File (new StringBuffer (String.valueOf (App.getResPath ()))
				.append (OperatingSystem.fileSeparator).append (DEFAULT_ACCELERATORS_FILE_NAME).toString ());
		if (defaults.exists ()) {
			loadCsv (defaults, createIfAbsent);
		}
	}

	/**
	 * Records the row before assigning, so the selection moves even when the assignment is
	 * refused.
	 */
	public String bind (int index, KeyStroke keyStroke) {
		selectedRowNumber = index;
		return assignKeyStroke (index, keyStroke);
	}

	/**
	 * Unlike bind, leaves selectedRowNumber as it was.
	 */
	public String setAccelerator (int index, KeyStroke keyStroke) {
		return assignKeyStroke (index, keyStroke);
	}

	/**
	 * Goes back to the built-in rows, with the navigation rows getting their fixed strokes again.
	 */
	public void clearBindings () {
		reset ();
	}

	public void clear () {
		reset ();
	}

	public void load (File csvFile, boolean createIfAbsent) {
		loadCsv (csvFile, createIfAbsent);
	}

	/**
	 * Only bound rows are written.
	 */
	public void save (File csvFile) {
		saveCsv (csvFile);
	}

	/** Reads the accelerators the program ships with. */
	public void loadDefaultCsv () {
		File defaults = new File (new StringBuffer (String.valueOf (App.getResPath ()))
				.append (OperatingSystem.fileSeparator).append (DEFAULT_ACCELERATORS_FILE_NAME).toString ());
		if (defaults.exists ()) {
			loadCsv (defaults, true);
		}
	}

	/**
	 * A new key is appended after the last row, outside every section range.
	 */
	public void putKeyStroke (String key, KeyStroke keyStroke) {
		keyStrokes.put (key, keyStroke);
		entries = keyStrokes.entrySet ().toArray ();
	}

	public void putAction (String key, Action action) {
		actionMap.put (key, action);
	}

	/**
	 * Clears the input map and the action handler's shortcuts first, so calling it after each
	 * change drops strokes that are no longer bound. Toolbar rows with a stroke also go to the
	 * action handler. Menu rows, from hotKeyEnd to menuEnd, are skipped for the input map, which
	 * therefore gets the hot key, toolbar rows, fixed commands and later rows. Unbound rows are
	 * skipped entirely.
	 */
	public void bindToInputMap (InputMap inputMap) {
		inputMap.clear ();
		mainWindow.getActionHandler().clearShortcuts ();
        inputMapsFor:
        for (int i = 0; i < entries.length; i++) {
			//add buttons to toolbar:
			if (((Map.Entry) entries[i]).getValue () != null) {
				// Toolbar rows lie past menuEnd, so they reach the input map below as well.
				if(i >= toolbarStart && i < toolbarEnd){
					mainWindow.getActionHandler().setShortcut((String) ((Map.Entry) entries[i]).getKey (), (KeyStroke) ((Map.Entry) entries[i]).getValue ());
				}
				if (i >= hotKeyEnd && i < menuEnd) {
					continue inputMapsFor;
				}
                if(i == aboutIndex) {
                    inputMap.put ((KeyStroke) (((Map.Entry) entries[i])
                            .getValue ()), ABOUT_EDITION_KEY);
                } else if (i == focusSearchIndex) {
                    inputMap.put ((KeyStroke) (((Map.Entry) entries[i])
                            .getValue ()), FOCUS_SEARCH_KEY);
                } else if (i == focusNotesIndex) {
                    inputMap.put ((KeyStroke) (((Map.Entry) entries[i])
                            .getValue ()), FOCUS_NOTES_KEY);
                } else if (i == addChildIndex) {
                    inputMap.put ((KeyStroke) (((Map.Entry) entries[i])
                            .getValue ()), ADD_CHILD_KEY);
                } else if (i == hotKeyIndex) {
                    // the Windows hot key is bound to the search focus action
                    inputMap.put ((KeyStroke) (((Map.Entry) entries[i]).getValue ()),
                            FOCUS_SEARCH_KEY);
                } else {
					// The input map entry names the row's label text rather than its resource key,
					// so an action must be registered under that text to fire; a missing label
					// leaves the row out.
					String item = null;
					String key = (String) ((Map.Entry) entries[i]).getKey ();
					try {
						item = resources.getLabel (key);
					} catch (MissingResourceException e) {
						System.err.println (new StringBuffer ("Missing resource when ")
								.append ("loading acceleratorMap: ").append (key)
								.append (" - this will be ignored").toString ());
					}
					if (item != null) {
						inputMap.put ((KeyStroke) (((Map.Entry) entries[i]).getValue ()), item);
					}
				}
			}
		}
	}

	public ActionMap getActionMap () {
		return actionMap;
	}

	/**
	 * Rebuilds the rows in menu order, taking each section's start and exclusive end from the map
	 * size before and after its puts. Conditional rows shift every later index: the hot key and
	 * Window items on Windows, the import rows guarded by WindowsOSHelper and AttachmentActions,
	 * Exit and Preferences off Mac, and one Thought row on Mac. Indices must therefore come from
	 * these fields.
	 */
	private void populateKeyStrokes () {
		keyStrokes.clear ();
		//Add hot key for windows
		if (OperatingSystem.isWindows ()) {
			hotKeyIndex = keyStrokes.size ();
			keyStrokes.put ("PERSONAL_BRAIN_HOT_KEY", null);
		}


		// With the hot-key row present File starts at 1; otherwise both are 0.
		hotKeyEnd = fileStart = keyStrokes.size ();
		keyStrokes.put ("MAINMENU_FILE_NEW_BRAIN_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_OPEN_BRAIN_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_IMPORT_BRN_FILE_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_RENAME_BRAIN_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_CREATE_BRAINZIP_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_CLOSE_BRAIN_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_PRINT_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_PRINT_SETUP_TEXT", null);
		//import
		importStart = keyStrokes.size();
		keyStrokes.put("MAINMENU_FILE_IMPORT_FOLDER_TEXT", null);
		if (OperatingSystem.isWindows () && WindowsOSHelper.isInternetExplorerAvailable()) {
			keyStrokes.put ("MAINMENU_FILE_IMPORT_IE_FAVORITES_TEXT", null);
		}
		// This import row is added only when getFirefoxDir finds an existing folder at build time.
		File firefoxDir = AttachmentActions.getFirefoxDir ();
		if (firefoxDir != null && firefoxDir.exists()) {
			keyStrokes.put("MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_TEXT", null);
		}
		keyStrokes.put("MAINMENU_FILE_IMPORT_PB_XML_FILE_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_IMPORT_WORD_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_IMPORT_MINDMANAGER_XML_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_IMPORT_OPML_XML_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_IMPORT_FREEMIND_XML_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_IMPORT_OWL_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_IMPORT_CANCEL_IMPORT", null);
		//export
		importEnd = exportStart = keyStrokes.size();
		keyStrokes.put ("MAINMENU_FILE_EXPORT_XML_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_EXPORT_HTML_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_EXPORT_PB_XML_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_EXPORT_PBA_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_EXPORT_FOLDERS_TEXT", null);
		keyStrokes.put ("MAINMENU_FILE_EXPORT_CANCEL_EXPORT_TEXT", null);
		//utilities
		exportEnd = utilitiesStart = keyStrokes.size();
		keyStrokes.put("MAINMENU_FILE_UTILITIES_STATISTICS_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_TEXT", null);
		keyStrokes.put("MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT", null);
		utilitiesEnd = keyStrokes.size ();
		// Exit sits after utilitiesEnd but before fileEnd, so it reads as a plain File item.
		if (!OperatingSystem.isMac ()) {
			keyStrokes.put ("MAINMENU_FILE_EXIT_TEXT", null);
		}

		fileEnd = editStart = keyStrokes.size ();

		keyStrokes.put ("MAINMENU_EDIT_COPY_THOUGHT_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_COPY_AS_TEXT_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_ADD_TO_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_REMOVE_FROM_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_CLEAR_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_REMEMBER_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_DELETE_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_FORGET_SELECTION_TEXT", null);
		keyStrokes.put ("DIALOG_SELECTION_PRIVACY", null);
		keyStrokes.put ("MAINMENU_EDIT_UNLINK_SELECTION_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_TEXT", null);
		editEnd = thoughtStart = keyStrokes.size();

		keyStrokes.put ("MAINMENU_THOUGHT_CREATE_CHILD_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_CREATE_PARENT_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_CREATE_JUMP_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_CREATE_PIN_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_REMOVE_PIN_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_SET_HOME_TEXT", null);
		keyStrokes.put("MAINMENU_THOUGHT_OPEN_ATTACHMENT_TEXT", null);
		if (OperatingSystem.isMac()) {
			keyStrokes.put("MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT", null);
		}
		keyStrokes.put("MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_TEXT", null);
		keyStrokes.put("MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT", null);
		keyStrokes.put("MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_TEXT", null);
		keyStrokes.put("MAINMENU_THOUGHT_DELETE_ATTACHMENT_TEXT", null);
		keyStrokes.put("MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT", null);
		keyStrokes.put("MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_TEXT", null);
		keyStrokes.put("MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_TEXT", null);

		// This key was already put in the Edit section; re-putting it keeps its Edit position, so
		// it adds no row here and the Thought range is one row shorter than its puts.
		keyStrokes.put ("MAINMENU_EDIT_COPY_THOUGHT_TEXT", null);
		keyStrokes.put ("MAINMENU_EDIT_DUPLICATE_THOUGHT_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_REMEMBER_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_DELETE_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_FORGET_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_RENAME_TEXT", null);
		keyStrokes.put ("MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_TEXT", null);
		thoughtEnd = viewStart = keyStrokes.size();

		keyStrokes.put ("MAINMENU_VIEW_NORMAL_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_OUTLINE_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_LAST_EXPANDED_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_NEW_EXPANDED_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_EXPAND_ALL_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_COLLAPSE_ALL_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_PRESENTATION_MODE_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_SHOW_TOOLBAR_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_SAVE_EXPANDED_VIEW_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_TEXT", null);
		keyStrokes.put ("MAINMENU_VIEW_MANAGE_SAVED_VIEWS_TEXT", null);
		// Arrange and Options share their start, with Arrange's items first.
		arrangeStart = optionsStart = viewEnd = keyStrokes.size();
		keyStrokes.put ("POPUPMENU_ARRANGE_NAME_TEXT", null);
		keyStrokes.put ("POPUPMENU_ARRANGE_TYPE_TEXT", null);
		keyStrokes.put ("POPUPMENU_ARRANGE_ACTIVE_DATE_TEXT", null);
		keyStrokes.put ("POPUPMENU_ARRANGE_MODIFIED_DATE_TEXT", null);
		keyStrokes.put ("POPUPMENU_ARRANGE_CREATION_DATE_TEXT", null);
		arrangeEnd = keyStrokes.size();
		keyStrokes.put("MAINMENU_OPTIONS_FILTER_THOUGHTS_TEXT", null);
		keyStrokes.put ("MAINMENU_OPTIONS_WANDER_TEXT", null);
		keyStrokes.put("MAINMENU_OPTIONS_ADVANCED_SEARCH_TEXT", null);
		keyStrokes.put("MAINMENU_OPTIONS_WEB_SEARCH_TEXT", null);
		keyStrokes.put ("MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_TEXT", null);
		keyStrokes.put ("MAINMENU_OPTIONS_SAVE_THEME_TEXT", null);
		keyStrokes.put ("MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_TEXT", null);
		keyStrokes.put("MAINMENU_OPTIONS_SELECT_WALLPAPER_TEXT", null);
		keyStrokes.put("MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_TEXT", null);
		keyStrokes.put("MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_TEXT", null);
		keyStrokes.put("MAINMENU_OPTIONS_SPELLCHECK_TEXT", null);
		if (!OperatingSystem.isMac ()) {
			keyStrokes.put ("MAINMENU_OPTIONS_PREFERENCES_TEXT", null);
		}
		optionsEnd = windowStart = keyStrokes.size();

		// Off Windows no Window items exist and the Window range is empty.
		if (OperatingSystem.isWindows ()) {
			keyStrokes.put ("MAINMENU_WINDOW_ALWAYS_ON_TOP_TEXT", null);
			keyStrokes.put ("MAINMENU_WINDOW_FLOAT_TEXT", null);
			keyStrokes.put("MAINMENU_WINDOW_AUTO_HIDE_LEFT_TEXT", null);
			keyStrokes.put("MAINMENU_WINDOW_AUTO_HIDE_RIGHT_TEXT", null);
			keyStrokes.put("MAINMENU_WINDOW_AUTO_HIDE_TOP_TEXT", null);
			keyStrokes.put("MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_TEXT", null);
		}
		windowEnd = helpStart = keyStrokes.size ();

		keyStrokes.put ("MAINMENU_HELP_TIPS_TEXT", null);
		keyStrokes.put ("MAINMENU_HELP_GETTING_STARTED_TEXT", null);
		keyStrokes.put ("MAINMENU_HELP_VISIT_EVNOREX_TEXT", null);
		keyStrokes.put ("MAINMENU_HELP_CHECK_FOR_UPDATES_TEXT", null);
		// About sits inside Help, so helpEnd comes after it.
		aboutIndex = keyStrokes.size();
		keyStrokes.put (ABOUT_EDITION_KEY, null);

		// menuEnd closes every menu section; the toolbar rows follow it.
		helpEnd = toolbarStart = menuEnd = keyStrokes.size();
		keyStrokes.put("MAINTOOLBAR_BUTTON_BACK_TEXT", null);
		keyStrokes.put("MAINTOOLBAR_BUTTON_FORWARD_TEXT", null);
		keyStrokes.put("MAINTOOLBAR_BUTTON_HOME_TEXT", null);
		keyStrokes.put("MAINTOOLBAR_BUTTON_EXPAND_TEXT", null);
		keyStrokes.put("MAINTOOLBAR_BUTTON_COLLAPSE_TEXT", null);
		keyStrokes.put("MAINTOOLBAR_BUTTON_FILTER_TEXT", null);
		keyStrokes.put("MAINTOOLBAR_BUTTON_SEARCH_TEXT", null);
		toolbarEnd = keyStrokes.size();

        // These three rows follow the toolbar and lie in no section range.
        focusSearchIndex = keyStrokes.size();
        keyStrokes.put(FOCUS_SEARCH_KEY, null);
        focusNotesIndex = keyStrokes.size();
        keyStrokes.put(FOCUS_NOTES_KEY, null);
        addChildIndex = keyStrokes.size();
        keyStrokes.put(ADD_CHILD_KEY, null);

        // Records the index the next put will take, so each navigation row that follows becomes
        // unchangeable with its fixed stroke.
        addUnchangeableRow ();
		keyStrokes.put ("NAVIGATE_UP", KeyStroke.getKeyStroke (KeyEvent.VK_UP, 0));

		addUnchangeableRow ();
		keyStrokes.put ("NAVIGATE_DOWN", KeyStroke.getKeyStroke (KeyEvent.VK_DOWN, 0));

		addUnchangeableRow ();
		keyStrokes.put ("NAVIGATE_LEFT", KeyStroke.getKeyStroke (KeyEvent.VK_LEFT, 0));

		addUnchangeableRow ();
		keyStrokes.put ("NAVIGATE_RIGHT", KeyStroke.getKeyStroke (KeyEvent.VK_RIGHT, 0));

		addUnchangeableRow ();
		keyStrokes.put ("EXPAND_COLLAPSE_THOUGHT", KeyStroke.getKeyStroke (KeyEvent.VK_SPACE, 0));

		addUnchangeableRow ();
		keyStrokes.put ("FORGET_DELETE_THOUGHT", KeyStroke.getKeyStroke (KeyEvent.VK_DELETE, 0));

		entries = keyStrokes.entrySet ().toArray ();
	}

    /**
     * True only for the four fixed constants; saveCsv writes their key in place of a label.
     */
    public static boolean isFixedCommand (String key) {
        return ABOUT_EDITION_KEY.equals (key)
                || FOCUS_SEARCH_KEY.equals (key)
                || FOCUS_NOTES_KEY.equals (key)
                || ADD_CHILD_KEY.equals (key);
    }

	/**
	 * Must run just before the matching put, since it reads the current size.
	 */
	private void addUnchangeableRow () {
		unchangeableRows.add (new Integer (keyStrokes.size ()));
	}

	/**
	 * Writes one "label,key,keys" line per bound row in row order. Unbound rows are left out, so
	 * loading the file leaves them as they were. The first column is the label, or the key itself
	 * for fixed commands. A file that cannot be opened is reported and nothing is written.
	 */
	public void saveCsv (File csvFile) {
		PrintStream ps = null;
		try {
			ps = new PrintStream (new FileOutputStream (csvFile));
			for (int i = 0; i < entries.length; i++) {
				Map.Entry entry = (Map.Entry) entries[i];
				if (entry.getValue () != null) {
                    String key = (String) entry.getKey ();
                    if (!isFixedCommand(key)) {
                        key = resources.getLabel (key);
                    }
                    ps.println (new StringBuffer (String.valueOf (key)).append (",")
                            .append (entry.getKey ()).append (",")
                            .append (keyStrokeToText ((KeyStroke)
                            entry.getValue ())).toString ());
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace ();
		} finally {
			if (ps != null) {
				ps.close ();
			}
		}
	}
}
