/*
 * Keeps an ordered table of keyboard bindings and serves it as a two-column Swing table model,
 * with a label in column 0 and a formatted stroke in column 1. populateDefaults fills an
 * insertion-ordered map with action keys in a fixed order, mostly unbound, and records row indices
 * that mark where each group begins and ends. loadDefaults then overlays saved bindings from a
 * file. Every change rebuilds the rowEntries array, so row numbers match the map's iteration
 * order, and every recorded index assumes that order. conflictMessage checks a proposed stroke
 * before storing it; applyToInputMap and dispatchKeyEvent then route bound strokes to an InputMap,
 * the main window's action handler, SuggestionPopup, or actions registered with putAction.
 */
package com.evnorex.personal.archive2;

import com.evnorex.tooltip.SuggestionPopup;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class DataSourceObject extends AbstractTableModel {

    /**
     * First row of the block filled from keyNames; indexOfStroke searches from here up to
     * keyNamesEnd and reports offsets relative to this row.
     */
    private int firstEditableRow;
    public static final String TEXT_KEY_1 = StringDecryptor.decrypt("");
    public static final String TEXT_KEY_2 = StringDecryptor.decrypt("");
    /**
     * Actions keyed by the same strings as strokeMap and filled through putAction;
     * dispatchKeyEvent runs the action whose key matches the pressed stroke's row.
     */
    private ActionMap actionMap;
    /**
     * Exclusive end of the rows that dispatchKeyEvent and containsStroke search. It equals
     * globalSectionStart, so the global rows and every row after them are left to applyToInputMap.
     */
    private int shortcutEnd;
    private int fourthPostKeyRow;
    public static final String TEXT_KEY_3 = StringDecryptor.decrypt("");
    private int menuStart;
    /**
     * A LinkedHashMap iterates in insertion order, which makes a key's position its table row.
     * Putting an existing key again keeps its position, so rebinding never moves a row, while a
     * new key is appended at the end. A null value means the row is unbound.
     */
    private LinkedHashMap strokeMap = new LinkedHashMap();
    public static final String TEXT_KEY_4 = StringDecryptor.decrypt("");
    private int firstPostKeyRow;
    private int seventhSectionStart;
    private int seventhSectionEnd;
    public static final String TEXT_KEY_5 = StringDecryptor.decrypt("");
    private int secondBoundRow;
    public static final String TEXT_KEY_6 = StringDecryptor.decrypt("");
    private int leadThirdGroupEnd;
    private int secondSectionStart;
    public static final String TEXT_KEY_7 = StringDecryptor.decrypt("");
    private int secondGlobalRow;
    private int leadSecondGroupStart;
    private int keyNamesEnd;
    private int firstShortcutRow;
    private int sixthSectionStart;
    /**
     * Row indices recorded by markSectionStart for the rows that get fixed default strokes;
     * conflictMessage refuses to change any row listed here.
     */
    private Vector sectionStarts = new Vector();
    private int leadSecondGroupEnd;
    private int fifthSectionStart;
    /**
     * Snapshot of strokeMap's entries in row order. Every method that adds or replaces map
     * contents rebuilds it, so its length and order stay in line with getRowCount and the recorded
     * indices.
     */
    private Object[] rowEntries;
    public static final String TEXT_KEY_8 = StringDecryptor.decrypt("");
    public static final String TEXT_KEY_9 = StringDecryptor.decrypt("");
    private int lastSectionFinalRow;
    /**
     * Shared text lookup used to turn keys into display labels; the static initializer assigns it
     * before any lookup in that block.
     */
    private static EncodedStrings encodedStrings;
    private int lastSectionGroupStart;
    public static final String TEXT_KEY_10 = StringDecryptor.decrypt("");
    private int sixthExtraRow;
    public static final String TEXT_KEY_11 = StringDecryptor.decrypt("");
    private int thirdSectionEnd;
    private MainFrame mainWindow;
    private int sixthSectionSplit;
    /**
     * Single row whose column 0 text depends on the current license level reported by
     * LicenseManager.
     */
    private int licenseLevelRow;
    private int thirdPostKeyRow;
    public static final String TEXT_KEY_12 = StringDecryptor.decrypt("");
    private static final String PRIVATE_TEXT_KEY_1 = StringDecryptor.decrypt("");
    /**
     * applyToInputMap copies the strokes in this row and the next two tracked rows into
     * SuggestionPopup.
     */
    private int popupFirstKeyRow;
    public static final String TEXT_KEY_13 = StringDecryptor.decrypt("");
    private int thirdSectionTailRow;
    private int popupSecondKeyRow;
    private int globalSectionEnd;
    private int fifthExtraRow;
    private int thirdSectionStart;
    public static final String TEXT_KEY_14 = StringDecryptor.decrypt("");
    public static final String TEXT_KEY_15 = StringDecryptor.decrypt("");
    public static final String TEXT_KEY_16 = StringDecryptor.decrypt("");
    public static final String TEXT_KEY_17 = StringDecryptor.decrypt("");
    private int eighthSectionEnd;
    private int fourthExtraRow;
    private int seventhExtraRow;
    /**
     * The three lead groups lie inside [leadSectionStart, leadSectionEnd). cellText tests them
     * first, so their rows get a three-part label and the rest of the lead section gets a two-part
     * one.
     */
    private int leadFirstGroupStart;
    public static final String TEXT_KEY_18 = StringDecryptor.decrypt("");
    public static final String TEXT_KEY_19 = StringDecryptor.decrypt("");
    private static final String PRIVATE_TEXT_KEY_2 = StringDecryptor.decrypt("");
    private int optionalSectionEnd;
    public static final String TEXT_KEY_20 = StringDecryptor.decrypt("");
    private int secondSectionEnd;
    public static final String TEXT_KEY_21 = StringDecryptor.decrypt("");
    private int lastSectionGroupEnd;
    private int lastSectionEnd;
    private int optionalSectionStart;
    private int secondSectionTailRow;
    static final Logger logger = LoggerFactory.getLogger(DataSourceObject.class);
    public static final String TEXT_KEY_22 = StringDecryptor.decrypt("");
    private int fifthSectionEnd;
    private int firstExtraRow;
    public static final String TEXT_KEY_23 = StringDecryptor.decrypt("");
    private int lastSectionFirstRow;
    private int leadSectionEnd;
    private int secondPostKeyRow;
    public static final String TEXT_KEY_24 = StringDecryptor.decrypt("");
    /**
     * Key codes that isSystemReserved refuses when pressed with no modifiers on the alternate
     * platform.
     */
    public static int[] systemKeyCodes;
    /**
     * Key codes that isConflictingKey refuses when pressed with only the platform shortcut
     * modifier.
     */
    public static int[] conflictKeyCodes;
    public static final String TEXT_KEY_25 = StringDecryptor.decrypt("");
    public static final String TEXT_KEY_26 = StringDecryptor.decrypt("");
    /**
     * Rows in [globalSectionStart, globalSectionEnd), together with firstGlobalRow and
     * secondGlobalRow, are registered with the main window's action handler instead of the
     * InputMap.
     */
    private int globalSectionStart;
    /**
     * applyToInputMap binds this row, and secondBoundRow, to fixed action names instead of the
     * row's own key.
     */
    private int firstBoundRow;
    private int menuBoundRow;
    private int menuEnd;
    private int popupThirdKeyRow;
    private int lastSectionSecondGroupStart;
    /**
     * Indexed by key code minus 65. Any entry other than a space marks that letter as taken for
     * conflictMessage's Alt check.
     */
    public char[] letterKeys;
    private int leadFirstGroupEnd;
    private int leadThirdGroupStart;
    private int firstGlobalRow;
    private int lastSectionStart;
    private int secondSectionMiddleRow;
    /**
     * Set equal to sixthSectionStart. Rows before sixthSectionSplit match cellText's earlier
     * three-part test, so only rows from the split to sixthSectionEnd reach the two-part branch.
     */
    private int sixthSectionFallbackStart;
    /**
     * Assigned only on the alternate platform, where one extra row is inserted at index 0 ahead of
     * every other row.
     */
    private int platformExtraRow;
    private int eighthExtraRow;
    /**
     * Keys for the editable block; populateDefaults inserts them in array order starting at
     * firstEditableRow.
     */
    public static final String[] keyNames;
    private int thirdExtraRow;
    public static final String TEXT_KEY_27 = StringDecryptor.decrypt("");
    private int lastSectionSecondGroupEnd;
    /**
     * Search text mapped to replacement text. getValueAt applies every pair, in insertion order,
     * to each cell.
     */
    public static LinkedHashMap displayOverrides;
    private int eighthSectionStart;
    private int sixthSectionEnd;
    public static final String TEXT_KEY_28 = StringDecryptor.decrypt("");
    public static final String TEXT_KEY_29 = StringDecryptor.decrypt("");
    /**
     * Copy of the bindings taken by backup(); null until backup() has been called, and
     * restoreBackup throws in that case.
     */
    private LinkedHashMap backupMap;
    private int secondExtraRow;
    private int leadSectionStart;
    public static final String TEXT_KEY_30 = StringDecryptor.decrypt("");

    /**
     * Builds the raw text of a cell. For column 0 it picks a label by testing, in order, which
     * recorded row range contains the row, and joins category labels and the key's own label with
     * a separator. The first matching test wins, so nested ranges are tested before the ranges
     * that enclose them. For example, a row between leadSectionStart and leadFirstGroupStart fails
     * the three group tests and gets the two-part lead label. Column 1 shows the formatted stroke.
     */
    public Object cellText(int row, int column) {
        Map.Entry entry = (Map.Entry) rowEntries[row];
        // Text placed between the label parts of every composite label.
        String separator = StringDecryptor.decrypt("");
        if (column == 0) {
            if (row >= this.leadFirstGroupStart && row < this.leadFirstGroupEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.leadSecondGroupStart && row < this.leadSecondGroupEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.leadThirdGroupStart && row < this.leadThirdGroupEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.leadSectionStart && row < this.leadSectionEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.secondSectionStart && row < this.secondSectionEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.thirdSectionStart && row < this.thirdSectionEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.menuStart && row < this.menuEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.fifthSectionStart && row < this.fifthSectionEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.sixthSectionStart && row < this.sixthSectionSplit) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.sixthSectionFallbackStart && row < this.sixthSectionEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.optionalSectionStart && row < this.optionalSectionEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            // This row is tested before the eighth-section range, which also contains it, so it
            // shows the license text rather than the eighth-section label.
            if (row == this.licenseLevelRow) {
                String levelText = null;
                int level = LicenseManager.getLicenseLevel();
                // Levels 0, 1 and 2 each select their own text to append after the row's label.
                if (level == 0) {
                    levelText = encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                } else if (level == 1) {
                    levelText = encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                } else if (level == 2) {
                    levelText = encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                }
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + levelText;
            }
            if (row >= this.eighthSectionStart && row < this.eighthSectionEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.seventhSectionStart && row < this.seventhSectionEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            if (row >= this.globalSectionStart && row < this.globalSectionEnd) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            // Inside the last section, the first row, the two groups and the final row get
            // three-part labels; every other row in the section gets the two-part label.
            if (row >= this.lastSectionStart && row < this.lastSectionEnd) {
                if (row == this.lastSectionFirstRow) {
                    return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
                }
                if (row >= this.lastSectionGroupStart && row < this.lastSectionGroupEnd) {
                    return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
                }
                if (row >= this.lastSectionSecondGroupStart && row < this.lastSectionSecondGroupEnd) {
                    return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
                }
                if (row == this.lastSectionFinalRow) {
                    return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
                }
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + separator + encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            }
            // Rows outside every tested range, such as the extra rows, the keyNames block and the
            // fixed-stroke rows, show only their own label, or a fixed fallback string when the
            // lookup gives null.
            String text = encodedStrings.getStringWithoutMnemonic((String) entry.getKey());
            if (text == null) {
                return StringDecryptor.decrypt("");
            }
            return text;
        }
        // Any column other than 0 shows the stroke, and an unbound row shows a fixed fallback text
        // instead of calling formatStroke with null.
        if (entry.getValue() == null) {
            return StringDecryptor.decrypt("");
        }
        return formatStroke((KeyStroke) entry.getValue());
    }

    /**
     * Validates a proposed stroke for a row and returns null once it is accepted, or a message
     * saying why it is refused. Checks run in a fixed order: an Alt letter clash, a duplicate on
     * another row, a fixed row, a bare modifier key, an unmodified or Shift-only letter or digit,
     * a platform shortcut clash, and a system-reserved key. A null stroke skips every stroke test
     * except the fixed-row test and is stored, which unbinds the row.
     */
    public String conflictMessage(int row, KeyStroke keyStroke) {
        if (keyStroke != null) {
            // Value 8 is the old-style Alt mask. Because normalizeModifiers removes the extended
            // bits first, a stroke carrying both Alt bits (8|512 = 520) still compares as 8.
            if (!FileDialogs.isSwingPlatform() && normalizeModifiers(keyStroke.getModifiers()) == 8 && isLetterBound(keyStroke.getKeyCode())) {
                return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            }
            // The row being edited is skipped, so assigning a row its current stroke is not a
            // duplicate; the first other row holding an equal stroke is named in the message.
            for (int other = 0; other < this.rowEntries.length; other++) {
                if (other != row && keyStroke.equals(((Map.Entry) this.rowEntries[other]).getValue())) {
                    return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + encodedStrings.getStringWithoutMnemonic((String) ((Map.Entry) this.rowEntries[other]).getKey()) + StringDecryptor.decrypt("");
                }
            }
        }
        // Vector.contains compares with equals, so a freshly boxed Integer matches a recorded
        // index of the same value.
        if (this.sectionStarts.contains(new Integer(row))) {
            return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        }
        // A lone Shift, Ctrl, Alt, AltGr or Meta press returns null without touching the map, so
        // the row keeps its old binding.
        if (keyStroke != null && isReservedKeyCode(keyStroke.getKeyCode())) {
            return null;
        }
        if (keyStroke != null) {
            int modifiers = normalizeModifiers(keyStroke.getModifiers());
            if (modifiers == 0 || modifiers == 1) {
                int keyCode = keyStroke.getKeyCode();
                boolean found = false;
                for (int code : new int[0]) {
                    if (code == keyCode) {
                        found = true;
                    }
                }
                // Key codes 65 to 90 are A to Z and 48 to 57 are 0 to 9. For example, Shift+A
                // gives modifiers 1 and code 65 and is refused, while Ctrl+A gives modifiers 2 and
                // passes this test.
                if (found || ((keyCode >= 65 && keyCode <= 90) || (keyCode >= 48 && keyCode <= 57))) {
                    return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                }
            }
        }
        if (keyStroke != null && isConflictingKey(keyStroke)) {
            return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        }
        if (keyStroke != null && isSystemReserved(keyStroke)) {
            return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        }
        // Replacing the value of an existing key keeps its row position; the snapshot is rebuilt
        // so the table sees the new stroke.
        this.strokeMap.put(((Map.Entry) this.rowEntries[row]).getKey(), keyStroke);
        this.rowEntries = this.strokeMap.entrySet().toArray();
        return null;
    }

    // Clears the extended *_DOWN_MASK modifier bits, keeping only the old-style masks.
    private static int normalizeModifiers(int modifiers) {
        // The masks cleared are Ctrl (128), Alt (512), Shift (64), Meta (256) and AltGr (8192).
        // Each bit is tested before the XOR, so a bit that is absent is never set. For example,
        // Ctrl+Shift carrying both mask styles, 2|1|128|64 = 195, becomes 3.
        if ((modifiers & 128) != 0) {
            modifiers ^= 128;
        }
        if ((modifiers & 512) != 0) {
            modifiers ^= 512;
        }
        if ((modifiers & 64) != 0) {
            modifiers ^= 64;
        }
        if ((modifiers & 256) != 0) {
            modifiers ^= 256;
        }
        if ((modifiers & 8192) != 0) {
            modifiers ^= 8192;
        }
        return modifiers;
    }

    /**
     * The install-directory file takes precedence: when it exists, only it is read and the
     * per-user file is ignored; otherwise the per-user file is read if present. The bindings load
     * over the defaults, so populateDefaults must run first.
     */
    public void loadDefaults() {
        File file = new File(Launcher.getInstallDir() + FileDialogs.separator + StringDecryptor.decrypt(""));
        if (file.exists()) {
            loadFromFile(file, true);
        } else {
            loadIfPresent(true);
        }
        // loadIfPresent may read nothing, so the snapshot is rebuilt here in every case.
        this.rowEntries = this.strokeMap.entrySet().toArray();
    }

    /**
     * True only for the modifier keys themselves, which cannot serve as a shortcut on their own.
     */
    public boolean isReservedKeyCode(int keyCode) {
        if (keyCode == KeyEvent.VK_SHIFT || keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_ALT_GRAPH || keyCode == KeyEvent.VK_META) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds a stroke from saved text. The key name is whatever follows the last '+' (code 43),
     * or the whole text when there is none. A fixed prefix is extended once for each modifier word
     * found, and the result is parsed by KeyStroke.getKeyStroke(String), which gives null for text
     * it cannot parse, so such a line leaves its key unbound. A key not already in the map is
     * appended as a new row.
     */
    private void putParsedBinding(String key, String strokeText, boolean override) {
        String keyName = strokeText.substring(strokeText.lastIndexOf(43) + 1);
        String prefix = StringDecryptor.decrypt("");
        if (strokeText.indexOf(StringDecryptor.decrypt("")) >= 0) {
            prefix = prefix + StringDecryptor.decrypt("");
        }
        if (strokeText.indexOf(StringDecryptor.decrypt("")) >= 0) {
            prefix = prefix + StringDecryptor.decrypt("");
        }
        if (strokeText.indexOf(StringDecryptor.decrypt("")) >= 0) {
            prefix = prefix + StringDecryptor.decrypt("");
        }
        if (strokeText.indexOf(StringDecryptor.decrypt("")) >= 0) {
            prefix = prefix + StringDecryptor.decrypt("");
        }
        if (strokeText.indexOf(StringDecryptor.decrypt("")) >= 0) {
            prefix = prefix + StringDecryptor.decrypt("");
        }
        this.strokeMap.put(key, KeyStroke.getKeyStroke(prefix + StringDecryptor.decrypt("") + keyName));
    }

    public ActionMap getActionMap() {
        return this.actionMap;
    }

    /**
     * Writes one info header, then one debug line for each bound row in row order; unbound rows
     * are skipped.
     */
    public void logBindings() {
        logger.info(StringDecryptor.decrypt(""));
        for (int i = 0; i < this.rowEntries.length; i++) {
            Map.Entry entry = (Map.Entry) this.rowEntries[i];
            if (entry.getValue() != null) {
                logger.debug(StringDecryptor.decrypt("") + entry.getKey() + StringDecryptor.decrypt("") + entry.getValue());
            }
        }
    }

    /**
     * Replaces the live map with the map taken by backup() and rebuilds the snapshot, so the table
     * shows the saved bindings again.
     */
    public void restoreBackup() {
        if (this.backupMap == null) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        this.strokeMap = this.backupMap;
        this.rowEntries = this.strokeMap.entrySet().toArray();
    }

    /**
     * Looks up one fixed key directly; it gives null while that key is unbound.
     */
    public KeyStroke getFirstStroke() {
        return (KeyStroke) this.strokeMap.get(StringDecryptor.decrypt(""));
    }

    /**
     * Gives null both for an unbound key and for a key that is not in the map.
     */
    public KeyStroke getStroke(String key) {
        return (KeyStroke) this.strokeMap.get(key);
    }

    /**
     * saveToFile writes a key matching this one as its own label instead of looking it up.
     */
    public static boolean isUntranslatedKey(String key) {
        return StringDecryptor.decrypt("").equals(key);
    }

    /**
     * Refuses strokes the platform or Swing claims for itself. Tab and Shift+Tab are refused
     * everywhere, as Swing uses them for focus traversal by default. On the alternate platform,
     * F10, the context-menu key and the Windows key are refused when unmodified, and the
     * context-menu key with Shift. On the Swing platform, Meta+Q is refused.
     */
    private static boolean isSystemReserved(KeyStroke keyStroke) {
        int keyCode = keyStroke.getKeyCode();
        int modifiers = normalizeModifiers(keyStroke.getModifiers());
        if ((modifiers == 0 || modifiers == 1) && keyCode == KeyEvent.VK_TAB) {
            return true;
        }
        if (FileDialogs.isAlternatePlatform()) {
            if (modifiers == 0) {
                for (int i = 0; i < systemKeyCodes.length; i++) {
                    if (keyStroke.getKeyCode() == systemKeyCodes[i]) {
                        return true;
                    }
                }
            }
            // This test reads the raw modifiers, so it checks both the old Shift mask (1) and the
            // extended one (64).
            if (keyStroke.getKeyCode() == KeyEvent.VK_CONTEXT_MENU && ((keyStroke.getModifiers() & 1) != 0 || (keyStroke.getModifiers() & 64) != 0)) {
                return true;
            }
        }
        if (FileDialogs.isSwingPlatform() && modifiers == 4 && keyCode == KeyEvent.VK_Q) {
            return true;
        }
        return false;
    }

    @Override
    public int getRowCount() {
        // Equals rowEntries.length as long as the snapshot was rebuilt after the last change.
        return this.strokeMap.size();
    }

    /**
     * populateDefaults must run before loadDefaults, because it clears the map; the other order
     * would discard the loaded bindings.
     */
    public DataSourceObject(MainFrame mainWindow2) {
        this.actionMap = new ActionMap();
        this.mainWindow = mainWindow2;
        populateDefaults();
        loadDefaults();
    }

    /**
     * Records the current map size, which is the index the next put will get, so it must be called
     * just before the fixed-stroke put it marks. For example, with 120 rows present the next row
     * is 120.
     */
    private void markSectionStart() {
        this.sectionStarts.add(new Integer(this.strokeMap.size()));
    }

    /**
     * Maps VK_A (65) upward onto letterKeys. For example, VK_C (67) reads index 2, and codes below
     * 65 or past the array's end give false.
     */
    private boolean isLetterBound(int keyCode) {
        if (keyCode < 65 || keyCode >= 65 + this.letterKeys.length) {
            return false;
        }
        if (this.letterKeys[keyCode - 65] != ' ') {
            return true;
        }
        return false;
    }

    /**
     * Resets every row to its default and rebuilds the indices; bindings loaded earlier are
     * discarded and no file is read.
     */
    public void reload() {
        populateDefaults();
    }

    @Override
    public String getColumnName(int column) {
        if (column == 0) {
            // Column 0 holds the action label and any other column the stroke, matching cellText.
            return EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        }
        return EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    }

    /**
     * Each non-blank line is split on its first and last commas: the text between them is the key
     * and the text after the last comma is the stroke, so a label before the first comma must not
     * contain a comma. The file is read with the platform's default charset.
     */
    public void loadFromFile(File file, boolean override) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                if (line != null && line.trim().length() != 0) {
                    int firstComma = line.indexOf(44);
                    int lastComma = line.lastIndexOf(44);
                    // A line with no comma gives indexOf and lastIndexOf of -1, so substring(0,
                    // -1) throws, as does a line with one comma. The exception is caught and
                    // logged, and the remaining lines are skipped.
                    putParsedBinding(line.substring(firstComma + 1, lastComma), line.substring(lastComma + 1), override);
                }
            }
        } catch (Exception e) {
            logger.error(StringDecryptor.decrypt(""), e);
        } finally {
            // The snapshot is rebuilt even after a failure, so bindings read before the bad line
            // still appear.
            this.rowEntries = this.strokeMap.entrySet().toArray();
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                logger.error(StringDecryptor.decrypt(""), e);
            }
        }
    }

    /**
     * Writes one line for each bound row in row order, made of the label, the key and the
     * formatted stroke joined by separators; unbound rows are omitted.
     */
    public void saveToFile(File file) {
        PrintStream printStream = null;
        try {
            // PrintStream does not throw on write errors, so only a file that cannot be opened is
            // reported, through the FileNotFoundException handler.
            printStream = new PrintStream(new FileOutputStream(file));
            for (int i = 0; i < this.rowEntries.length; i++) {
                Map.Entry entry = (Map.Entry) this.rowEntries[i];
                if (entry.getValue() != null) {
                    String label = (String) entry.getKey();
                    // Labels are looked up for every key except the one isUntranslatedKey matches,
                    // which is written as it stands.
                    if (!isUntranslatedKey(label)) {
                        label = encodedStrings.getStringWithoutMnemonic(label);
                    }
                    printStream.println(label + StringDecryptor.decrypt("") + entry.getKey() + StringDecryptor.decrypt("") + formatStroke((KeyStroke) entry.getValue()));
                }
            }
        } catch (FileNotFoundException e) {
            logger.error(StringDecryptor.decrypt(""), e);
        } finally {
            if (printStream != null) {
                printStream.close();
            }
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Every displayOverrides pair is applied in turn, so a later replacement also sees text
        // produced by an earlier one.
        String text = (String) cellText(row, column);
        Iterator it = displayOverrides.keySet().iterator();
        while (it.hasNext()) {
            String search = (String) it.next();
            text = StringUtils.replace(text, search, (String) displayOverrides.get(search));
        }
        return text;
    }

    /**
     * The per-user bindings file lives in the app-data directory, with a name that depends on
     * whether the Swing platform is active.
     */
    private static File getBindingsFile() {
        if (FileDialogs.isSwingPlatform()) {
            return new File(Launcher.getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt(""));
        }
        return new File(Launcher.getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt(""));
    }

    /**
     * Searches only the dispatch range [firstShortcutRow, shortcutEnd); a null stroke never
     * matches.
     */
    public boolean containsStroke(KeyStroke keyStroke) {
        if (keyStroke == null) {
            return false;
        }
        for (int row = this.firstShortcutRow; row < this.shortcutEnd; row++) {
            KeyStroke bound = (KeyStroke) ((Map.Entry) this.rowEntries[row]).getValue();
            if (bound != null && keyStroke.equals(bound)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a stroke from the event's key code and modifiers and runs the action of the first row
     * in the dispatch range bound to an equal stroke. It returns true on any match, even when the
     * action throws or no action is registered under that key, since the resulting exception is
     * caught and logged. Actions are called with a null event.
     */
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        KeyStroke keyStroke = KeyStroke.getKeyStroke(keyEvent.getKeyCode(), keyEvent.getModifiers());
        for (int row = this.firstShortcutRow; row < this.shortcutEnd; row++) {
            KeyStroke bound = (KeyStroke) ((Map.Entry) this.rowEntries[row]).getValue();
            if (bound != null && keyStroke.equals(bound)) {
                try {
                    this.actionMap.get(((Map.Entry) this.rowEntries[row]).getKey()).actionPerformed(null);
                    return true;
                } catch (Exception e) {
                    logger.error(StringDecryptor.decrypt(""), e);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes a shallow copy of the current bindings. KeyStroke instances are immutable, so later
     * rebinding of the live map does not alter the copy.
     */
    public void backup() {
        this.backupMap = new LinkedHashMap();
        this.backupMap.putAll(this.strokeMap);
    }

    // Rows are added in groups; the recorded sizes mark where each group begins and ends.
    private void populateDefaults() {
        // All recorded indices depend on the platform checks below. For example, on the alternate
        // platform the extra row at 0 shifts every later row by one.
        this.strokeMap.clear();
        if (FileDialogs.isAlternatePlatform()) {
            this.platformExtraRow = this.strokeMap.size();
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
        }
        this.leadSectionStart = this.strokeMap.size();
        // The dispatch range starts at the lead section, so the alternate platform's extra row 0
        // is left out of it.
        this.firstShortcutRow = this.leadSectionStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        // Without the alternate platform, leadSectionStart is 0 and this group starts at 12, after
        // the twelve rows above.
        this.leadFirstGroupStart = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        // This row is added only when both conditions hold, and it falls inside the first lead
        // group, moving every later index by one.
        if (FileDialogs.isAlternatePlatform() && SystemIntegration.isInstalled()) {
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
        }
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.leadSecondGroupStart = this.strokeMap.size();
        // Each range is half-open, so the end of one group is the start of the next.
        this.leadFirstGroupEnd = this.leadSecondGroupStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.leadThirdGroupStart = this.strokeMap.size();
        this.leadSecondGroupEnd = this.leadThirdGroupStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.leadThirdGroupEnd = this.strokeMap.size();
        // This row lies after the third lead group but before leadSectionEnd, so cellText gives it
        // the two-part lead label.
        if (!FileDialogs.isSwingPlatform()) {
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
        }
        this.secondSectionStart = this.strokeMap.size();
        this.leadSectionEnd = this.secondSectionStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.secondSectionMiddleRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.secondSectionTailRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.thirdSectionStart = this.strokeMap.size();
        this.secondSectionEnd = this.thirdSectionStart;
        // These single rows are tracked one at a time: the two bound rows get fixed InputMap
        // action names, the two global rows go to the action handler, and the three popup rows
        // feed SuggestionPopup.
        this.firstBoundRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.secondBoundRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.firstGlobalRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.secondGlobalRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.popupFirstKeyRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.popupSecondKeyRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.popupThirdKeyRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.thirdSectionTailRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        // Appended only on the Swing platform, inside the third section.
        if (FileDialogs.isSwingPlatform()) {
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
        }
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.menuStart = this.strokeMap.size();
        this.thirdSectionEnd = this.menuStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        // applyToInputMap binds this last menu row to a fixed action name.
        this.menuBoundRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.fifthSectionStart = this.strokeMap.size();
        this.menuEnd = this.fifthSectionStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        // These two rows are skipped on the alternate platform, so the fifth section there is two
        // rows shorter.
        if (!FileDialogs.isAlternatePlatform()) {
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
        }
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.sixthSectionStart = this.strokeMap.size();
        // The fallback start equals the section start, so rows from sixthSectionSplit to
        // sixthSectionEnd get the two-part label.
        this.sixthSectionFallbackStart = this.sixthSectionStart;
        this.fifthSectionEnd = this.sixthSectionStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.sixthSectionSplit = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        if (!FileDialogs.isSwingPlatform()) {
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
        }
        // Without the alternate platform the optional section is empty, with its start equal to
        // its end, so cellText's test for it never matches.
        this.optionalSectionStart = this.strokeMap.size();
        this.sixthSectionEnd = this.optionalSectionStart;
        if (FileDialogs.isAlternatePlatform()) {
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
        }
        this.seventhSectionStart = this.strokeMap.size();
        this.optionalSectionEnd = this.seventhSectionStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.eighthSectionStart = this.strokeMap.size();
        this.seventhSectionEnd = this.eighthSectionStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        // The license row sits inside the eighth section, which ends after it.
        this.licenseLevelRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.globalSectionStart = this.strokeMap.size();
        this.eighthSectionEnd = this.globalSectionStart;
        // Everything from the global section onward lies outside the dispatch range.
        this.shortcutEnd = this.globalSectionStart;
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.globalSectionEnd = this.strokeMap.size();
        this.firstExtraRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.secondExtraRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.thirdExtraRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.fourthExtraRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.fifthExtraRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.sixthExtraRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.seventhExtraRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.eighthExtraRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        // The editable block holds the keyNames entries in array order, ten rows.
        this.firstEditableRow = this.strokeMap.size();
        for (int i = 0; i < keyNames.length; i++) {
            this.strokeMap.put(keyNames[i], null);
        }
        this.keyNamesEnd = this.strokeMap.size();
        this.firstPostKeyRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.secondPostKeyRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.thirdPostKeyRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.fourthPostKeyRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        // The last section contains a first row, two two-row groups and a final row, each tested
        // individually by cellText and, for the first and final rows, by applyToInputMap.
        this.lastSectionStart = this.strokeMap.size();
        this.lastSectionFirstRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.lastSectionGroupStart = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.lastSectionGroupEnd = this.strokeMap.size();
        this.lastSectionSecondGroupStart = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.lastSectionSecondGroupEnd = this.strokeMap.size();
        this.lastSectionFinalRow = this.strokeMap.size();
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        this.lastSectionEnd = this.strokeMap.size();
        // Each of the eight fixed rows is marked before its put. They default to Up, Down, Left,
        // Right, Space, Delete, Enter and Shift+Enter (modifier 1), and conflictMessage refuses to
        // rebind any of them.
        markSectionStart();
        this.strokeMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
        markSectionStart();
        this.strokeMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
        markSectionStart();
        this.strokeMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
        markSectionStart();
        this.strokeMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
        markSectionStart();
        this.strokeMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
        markSectionStart();
        this.strokeMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
        markSectionStart();
        this.strokeMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        markSectionStart();
        this.strokeMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 1));
        // This unbound row follows the fixed rows without being marked, so it can still be
        // rebound.
        this.strokeMap.put(StringDecryptor.decrypt(""), null);
        // Appended last and only when Launcher reports the modern version, so no recorded index
        // moves.
        if (Launcher.isModernVersion()) {
            this.strokeMap.put(StringDecryptor.decrypt(""), null);
        }
        // Rebuilt here so the table and every index-based lookup see the freshly populated map.
        this.rowEntries = this.strokeMap.entrySet().toArray();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // The table is display-only; bindings change through conflictMessage or setStroke.
        return false;
    }

    public Action getAction(String key) {
        return this.actionMap.get(key);
    }

    /**
     * Turns a stroke's toString text into display text. It keeps the text after the last
     * delimiter, maps several key names to one shared name, then prepends a label for each
     * modifier word present. Each label is prepended, so the modifier checked last appears first
     * in the result. The stroke must be non-null.
     */
    public static String formatStroke(KeyStroke keyStroke) {
        String text = keyStroke.toString();
        String keyName = text.substring(text.lastIndexOf(StringDecryptor.decrypt("")) + 1);
        if (keyName.equals(StringDecryptor.decrypt("")) || keyName.equals(StringDecryptor.decrypt("")) || keyName.equals(StringDecryptor.decrypt("")) || keyName.equals(StringDecryptor.decrypt("")) || keyName.equals(StringDecryptor.decrypt(""))) {
            keyName = StringDecryptor.decrypt("");
        }
        if (text.indexOf(StringDecryptor.decrypt("")) >= 0) {
            keyName = StringDecryptor.decrypt("") + keyName;
        }
        if (text.indexOf(StringDecryptor.decrypt("")) >= 0) {
            keyName = StringDecryptor.decrypt("") + keyName;
        }
        if (text.indexOf(StringDecryptor.decrypt("")) >= 0) {
            keyName = StringDecryptor.decrypt("") + keyName;
        }
        if (text.indexOf(StringDecryptor.decrypt("")) >= 0) {
            keyName = StringDecryptor.decrypt("") + keyName;
        }
        if (text.indexOf(StringDecryptor.decrypt("")) >= 0) {
            keyName = StringDecryptor.decrypt("") + keyName;
        }
        return keyName;
    }

    private static boolean isConflictingKey(KeyStroke keyStroke) {
        // The shortcut modifier is the old Ctrl mask (2), or the Meta mask (4) on the Swing
        // platform.
        int shortcutMask = 2;
        if (FileDialogs.isSwingPlatform()) {
            shortcutMask = 4;
        }
        int modifiers = normalizeModifiers(keyStroke.getModifiers());
        int keyCode = keyStroke.getKeyCode();
        // For example, on a non-Swing platform Ctrl+Shift+C gives normalized modifiers 3, equal to
        // 2|1, and is refused; Ctrl+C alone gives 2 and goes on to the conflictKeyCodes check.
        if (modifiers == (shortcutMask | 1) && keyCode == KeyEvent.VK_C) {
            return true;
        }
        if (modifiers == (shortcutMask | 1) && keyCode == KeyEvent.VK_O) {
            return true;
        }
        // Only an exact match of the shortcut modifier is checked against conflictKeyCodes, so
        // adding Alt or Shift passes this test.
        if (modifiers == shortcutMask) {
            for (int i = 0; i < conflictKeyCodes.length; i++) {
                if (keyCode == conflictKeyCodes[i]) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int getColumnCount() {
        // Two columns, label and stroke, matching cellText and getColumnName.
        return 2;
    }

    /**
     * Returns the offset of the first editable row bound to an equal stroke, from 0 to
     * keyNames.length - 1, or -1 when none matches. For example, a match at firstEditableRow + 3
     * gives 3. The stroke must be non-null, since equals is called on it.
     */
    public int indexOfStroke(KeyStroke keyStroke) {
        for (int row = this.firstEditableRow; row < this.keyNamesEnd; row++) {
            if (keyStroke.equals(((Map.Entry) this.rowEntries[row]).getValue())) {
                return row - this.firstEditableRow;
            }
        }
        return -1;
    }

    /**
     * Stores the stroke without any of conflictMessage's checks; an unknown key is appended as a
     * new row.
     */
    public void setStroke(String key, KeyStroke keyStroke) {
        this.strokeMap.put(key, keyStroke);
        this.rowEntries = this.strokeMap.entrySet().toArray();
    }

    /**
     * Rebuilds all routing from the current bindings. The InputMap and the handler's shortcuts are
     * cleared first so removed bindings disappear. Global rows go to the handler, tracked rows get
     * fixed action names, and rows outside the dispatch range get their own key as action name.
     * Bound rows inside the dispatch range that are not tracked get no InputMap entry, as
     * dispatchKeyEvent handles them.
     */
    public void applyToInputMap(InputMap inputMap) {
        inputMap.clear();
        this.mainWindow.getActionHandler().clearShortcuts();
        for (int i = 0; i < this.rowEntries.length; i++) {
            if (((Map.Entry) this.rowEntries[i]).getValue() != null) {
                if ((i >= this.globalSectionStart && i < this.globalSectionEnd) || i == this.firstGlobalRow || i == this.secondGlobalRow) {
                    this.mainWindow.getActionHandler().setShortcut((String) ((Map.Entry) this.rowEntries[i]).getKey(), (KeyStroke) ((Map.Entry) this.rowEntries[i]).getValue());
                } else if (i == this.firstBoundRow) {
                    inputMap.put((KeyStroke) ((Map.Entry) this.rowEntries[i]).getValue(), StringDecryptor.decrypt(""));
                } else if (i == this.secondBoundRow) {
                    inputMap.put((KeyStroke) ((Map.Entry) this.rowEntries[i]).getValue(), StringDecryptor.decrypt(""));
                } else if (i == this.lastSectionFirstRow) {
                    inputMap.put((KeyStroke) ((Map.Entry) this.rowEntries[i]).getValue(), StringDecryptor.decrypt(""));
                } else if (i == this.lastSectionFinalRow) {
                    inputMap.put((KeyStroke) ((Map.Entry) this.rowEntries[i]).getValue(), StringDecryptor.decrypt(""));
                } else if (i == this.menuBoundRow) {
                    inputMap.put((KeyStroke) ((Map.Entry) this.rowEntries[i]).getValue(), StringDecryptor.decrypt(""));
                } else if (i < this.firstShortcutRow || i >= this.shortcutEnd) {
                    String label = null;
                    String key = (String) ((Map.Entry) this.rowEntries[i]).getKey();
                    // A key whose label lookup throws MissingResourceException or gives null is
                    // logged or skipped and left out of the InputMap.
                    try {
                        label = encodedStrings.getStringWithoutMnemonic(key);
                    } catch (MissingResourceException e) {
                        logger.error(StringDecryptor.decrypt("") + key + StringDecryptor.decrypt(""));
                    }
                    if (label != null) {
                        inputMap.put((KeyStroke) ((Map.Entry) this.rowEntries[i]).getValue(), key);
                    }
                }
            }
        }
        // Popup strokes are copied even when null, so unbinding a popup row also clears it in
        // SuggestionPopup. These indices must be valid, so populateDefaults has to have run.
        SuggestionPopup.modeOneKey = (KeyStroke) ((Map.Entry) this.rowEntries[this.popupFirstKeyRow]).getValue();
        SuggestionPopup.modeTwoKey = (KeyStroke) ((Map.Entry) this.rowEntries[this.popupSecondKeyRow]).getValue();
        SuggestionPopup.modeThreeKey = (KeyStroke) ((Map.Entry) this.rowEntries[this.popupThirdKeyRow]).getValue();
    }

    /**
     * When the per-user file is absent, nothing changes and the snapshot is not rebuilt.
     */
    public void loadIfPresent(boolean override) {
        File bindingsFile = getBindingsFile();
        if (bindingsFile.exists()) {
            loadFromFile(bindingsFile, override);
        }
    }

    /**
     * dispatchKeyEvent finds the action only when this key equals a strokeMap key.
     */
    public void putAction(String key, Action action) {
        this.actionMap.put(key, action);
    }

    static {
        // Ten keys, which populateDefaults turns into the ten-row editable block.
        keyNames = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
        // Assigned before the displayOverrides lookups below; instance methods also rely on it
        // being set.
        encodedStrings = EncodedStrings.getInstance();
        // Insertion order fixes the order in which getValueAt applies the replacements.
        displayOverrides = new LinkedHashMap();
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        // These pairs map to fixed text rather than to a looked-up label.
        displayOverrides.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        displayOverrides.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        displayOverrides.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        displayOverrides.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        displayOverrides.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        displayOverrides.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        displayOverrides.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        displayOverrides.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        displayOverrides.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        displayOverrides.put(StringDecryptor.decrypt(""), encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        // isConflictingKey compares against this array only when the modifiers equal the shortcut
        // mask.
        conflictKeyCodes = new int[]{};
        // F10, the context-menu key and the Windows key, refused by isSystemReserved when
        // unmodified on the alternate platform.
        systemKeyCodes = new int[]{KeyEvent.VK_F10, KeyEvent.VK_CONTEXT_MENU, KeyEvent.VK_WINDOWS};
    }
}
