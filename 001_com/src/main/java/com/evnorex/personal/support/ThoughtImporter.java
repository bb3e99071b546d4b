/*
 * Turns an indented text outline, taken from the clipboard or passed in, into thoughts in the
 * editor's document, reading the same lines in two passes. The quick pass finds existing thoughts
 * with the same name as each plain line and asks the user which to use, storing the answers in
 * answers and the candidate lists in pendingLevels. The second pass takes both lists from the
 * front to create new thoughts or link existing ones, with a stack of ancestors chosen by indent
 * level. Lines naming a file, a URL or a marked body attach to their parent thought, and other
 * marked lines are linked only after every line is done. An ImportThread shows progress across
 * both passes.
 */
package com.evnorex.personal.support;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.ClipboardManager;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.view.ItemCellRenderer;
import com.evnorex.personal.view.LocalizedStrings;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ThoughtImporter {
    private static final String delimiter;
    private final String dialogTitle;
    /**
     * Instance initializers can read the static messages here because the static block assigns it
     * when the class loads, before any constructor runs.
     */
    private final String titleStart = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    private final String titleEnd = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    private static LocalizedStrings messages;
    DocumentFacade editor;
    private static final String placeholder;
    static final Logger log;
    private static final String indentMarker;
    /**
     * Created fresh for each import, this maps a line name to the option the user picked, so a
     * name that repeats later in the quick pass is not asked about again.
     */
    private Hashtable<String, String> resolvedChoices;
    /**
     * Dialog answers in the order they were given during the quick pass; the second pass removes
     * them from index 0.
     */
    private List<String> answers;
    /**
     * One candidate Vector for each plain line of the quick pass; the second pass removes them
     * from index 0, so the quick pass must run first.
     */
    private List<Vector<Thought>> pendingLevels;
    private final short clipboardScope;
    private final short textScope;

    // Builds the options offered when a line matches existing thoughts
    private String[] buildChoices(String leafText, Vector<Thought> leaves, boolean repeatedLeaf) {
        // Options are built in this order: one per candidate that has describing text, then the
        // optional repeat option, then three fixed options. With two described candidates and
        // repeatedLeaf false, that gives 2 + 3 = 5 options.
        List choices = new ArrayList();
        for (int i = 0; i < leaves.size(); ++i) {
            String text;
            Thought thought = leaves.get(i);
            // The relation text comes first; the parent text is only the fallback when the
            // relations format to an empty string.
            if ((text = ItemCellRenderer.formatRelations(this.editor, thought)).length() == 0) {
                text = ItemCellRenderer.formatParents(this.editor, thought);
            }
            if (text.length() != 0) {
                text = thought.getName() + StringDecryptor.decryptXorString("") + text;
            }
            // A candidate whose relation and parent text are both empty adds no option at all.
            if (text.length() == 0) continue;
            // replaceAll reads its first argument as a regular expression, and in the replacement
            // string `$` and backslash have special meaning, so leafText is inserted under those
            // rules.
            choices.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
                    .replaceAll(StringDecryptor.decryptXorString(""), leafText)
                    + StringDecryptor.decryptXorString("") + text);
        }
        if (repeatedLeaf) {
            String text = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
                    .replaceAll(StringDecryptor.decryptXorString(""), leafText);
            choices.add(text);
        }
        choices.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
                .replaceAll(StringDecryptor.decryptXorString(""), leafText));
        choices.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        choices.add(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        String[] answers = new String[choices.size()];
        for (int i = 0; i < answers.length; ++i) {
            answers[i] = (String) choices.get(i);
        }
        return answers;
    }

    // Creates a new thought for the line below the parent of the given level
    private Thought resolveParent(List<Thought> ancestors, String text, int level) {
        // The label is the text before the separator. The note is whatever follows the separator,
        // or null when there is none.
        String label = ThoughtImporter.extractName(text);
        String note = textAfterSeparator(text);
        Thought parent = null;
        Thought thought = null;
        // A line at level n hangs under ancestors[n-1]. When the indent jumps deeper than the
        // stack, the index is clamped to the last entry: with two ancestors and level 4, index 3
        // becomes 1.
        if (level > 0) {
            log.debug(StringDecryptor.decryptXorString("") + level);
            log.debug(StringDecryptor.decryptXorString("") + ancestors.size());
            int index = level - 1;
            if (index >= ancestors.size()) {
                index = ancestors.size() - 1;
            }
            parent = ancestors.get(index);
        } else {
            // A line at level 0 goes under the thought currently active in the main frame, not
            // under the root at ancestors[0].
            parent = Launcher.getMainFrame().getActiveThought();
        }
        thought = this.editor.createNode(parent.getItem(), label, (byte) 1, true);
        if (note != null) {
            this.editor.setLabel(thought.getItem(), note);
        }
        // Records the new thought as the ancestor for any deeper lines that follow.
        placeAtLevel(ancestors, thought, level);
        return thought;
    }

    // Links an existing thought below the parent of the given level
    private void linkToParent(List<Thought> ancestors, Thought thought, int level) {
        Thought parent = null;
        if (level > 0) {
            // There is no clamp here, unlike resolveParent. A level beyond the stack size throws,
            // and parseOutline's catch then ends the pass.
            parent = ancestors.get(level - 1);
        } else {
            parent = Launcher.getMainFrame().getActiveThought();
        }
        // Passes the parent and existing items to getRelation with the same byte flag that
        // createNode receives.
        this.editor.getRelation(parent.getItem(), thought.getItem(), (byte) 1);
        placeAtLevel(ancestors, thought, level);
    }

    /**
     * Cuts the stack to `level` entries, then fills it with the thought until it holds level+1
     * entries. [root,A,B] at level 1 becomes [root,T]. [root] at level 3 becomes [root,T,T,T], so
     * a following line at any level up to 4 finds T as its parent.
     */
    private static void placeAtLevel(List<Thought> ancestors, Thought thought, int level) {
        ThoughtImporter.truncate(ancestors, level);
        int size = ancestors.size();
        while (size <= level) {
            ancestors.add(thought);
            ++size;
        }
    }

    // Select the correct thought from the list
    private static Thought pickThought(Vector<Thought> thoughts, String[] options, String chosenOption, boolean takeFirst) {
        // Under takeFirst (repeat-all), the first candidate is used. Otherwise the candidate at
        // the index of the matching option is used, and the result is null when no option equals
        // chosenOption.
        Thought selectedThought = null;
        if (takeFirst) {
            selectedThought = thoughts.get(0);
        } else {
            for (int i = 0; i < options.length; ++i) {
                if (chosenOption.equals(options[i])) {
                    selectedThought = thoughts.get(i);
                    break;
                }
            }
        }
        return selectedThought;
    }

    // The first pass collects the user's choices, the second one applies them
    private void importOutline(String text, short scope) {
        // Nothing is imported for null text or when the user declines the outline check.
        if (text == null) {
            return;
        }
        if (!this.isImportable(text)) {
            return;
        }
        this.resolvedChoices = new Hashtable<String, String>();
        String title = null;
        // Scope 0 comes from the clipboard and 1 from importText. Any other value leaves the title
        // null.
        if (scope == 0) {
            title = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        } else if (scope == 1) {
            title = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        }
        // The progress total covers both passes: text that splits into 4 pieces gives (4 + 1) * 2
        // = 10 steps.
        ImportThread importThread = new ImportThread(title, StringDecryptor.decryptXorString(""),
                (text.split(StringDecryptor.decryptXorString("")).length + 1) * 2);
        importThread.start();

        // Wait until the progress thread is running
        while (importThread.isNotStarted()) {
            try {
                Thread.sleep(100L);
            } catch (Exception e) {
                log.error(StringDecryptor.decryptXorString(""), e);
            }
        }

        // The first pass only collects choices. The second pass, which changes the document, runs
        // only if the first was not cancelled and did not throw.
        boolean success = this.parseOutline(text, true, importThread);
        if (success) {
            this.parseOutline(text, false, importThread);
        }
    }

    // Links the thoughts collected for later to their parents
    private void linkPendingNodes(Hashtable<String, com.evnorex.common.node.Node2> nodeMap, Hashtable<String, List<com.evnorex.common.node.Node2>> pendingParents) {
        // Each deferred name is handled for every parent recorded for it. When a thought of that
        // name was imported, its item is linked under the parent. Otherwise a new node is created,
        // and because created nodes are not added to nodeMap, a name with three parents gets three
        // separate new nodes.
        Enumeration<String> enumeration = pendingParents.keys();
        while (enumeration.hasMoreElements()) {
            String name = enumeration.nextElement();
            List<com.evnorex.common.node.Node2> parents = pendingParents.get(name);
            for (int n = 0; n < parents.size(); ++n) {
                com.evnorex.common.node.Node2 parent = parents.get(n);
                com.evnorex.common.node.Node2 existing = nodeMap.get(name);
                if (existing != null) {
                    this.editor.getRelation(parent, existing, (byte) 1);
                } else {
                    this.editor.createNode(parent, ThoughtImporter.extractName(name), (byte) 1, true);
                }
            }
        }
    }

    // Import data from the clipboard
    public void importFromClipboard() {
        ClipboardManager clipboardManager = new ClipboardManager();
        String body = clipboardManager.getClipboardText();
        // Scope 0 selects the clipboard title. A null clipboard text ends in importOutline without
        // any effect.
        this.importOutline(body, (short) 0);
    }

    // Remove leading spaces from a string
    private String trimLeadingSpaces(String line) {
        // Counts only the space character, so tabs stay. A line made only of spaces is returned
        // unchanged because count equals its length: "  a" becomes "a", while "   " stays "   ".
        int count = 0;
        for (int i = 0; i < line.length() && line.charAt(i) == ' '; ++i) {
            ++count;
        }
        if (count > 0 && count < line.length()) {
            line = line.substring(count);
        }
        return line;
    }

    // Get the text after a separator in the string
    private static String textAfterSeparator(String line) {
        String result = null;
        int index = line.indexOf(StringDecryptor.decryptXorString(""));
        if (index != -1) {
            // Skips exactly one character past the match and trims the rest. Returning null tells
            // callers there is no note.
            result = line.substring(index + 1).trim();
        }
        return result;
    }

    // Extract the name before the separator in the line
    private static String extractName(String line) {
        String name = line;
        // When the trimmed line starts with the marker, one leading character is dropped. The name
        // is then cut at the first separator and trimmed.
        if (line.trim().startsWith(StringDecryptor.decryptXorString(""))) {
            name = name.substring(1, name.length()).trim();
        }
        int index = name.indexOf(StringDecryptor.decryptXorString(""));
        if (index != -1) {
            name = name.substring(0, index);
        }
        return name.trim();
    }

    // Asks for confirmation when the text does not look like an outline
    private boolean isImportable(String text) {
        String[] lines = text.split(StringDecryptor.decryptXorString(""));
        boolean containsHeader = false;
        int totalWords = 0;
        // A line counts as a header when the marker sits at position 0 or 1. Every line adds the
        // number of pieces its trimmed text splits into.
        for (int i = 0; i < lines.length; ++i) {
            if (lines[i].startsWith(StringDecryptor.decryptXorString(""))
                    || lines[i].length() > 1 && lines[i].substring(1).startsWith(StringDecryptor.decryptXorString(""))) {
                containsHeader = true;
            }
            String[] words = lines[i].trim().split(StringDecryptor.decryptXorString(""));
            totalWords += words.length;
        }
        // Integer division is used. 12 lines with 36 words give an average of 3, but without a
        // header they exceed 10 lines, so the user is asked. 5 lines with 30 words give an average
        // of 6, so the user is always asked.
        if (totalWords / lines.length <= 4 && (containsHeader || lines.length <= 10)) {
            return true;
        }
        int response = Launcher.askYesNo(
                messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), 0);
        // Only a response of 1 stops the import. Any other response, including closing the dialog
        // in whatever way askYesNo reports it, goes on.
        return response != 1;
    }

    // Add text to the clipboard
    public static void copyToClipboard(String text) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Clipboard clipboard = toolkit.getSystemClipboard();
        ClipboardHelper clipboardHelper = new ClipboardHelper(clipboard);
        clipboardHelper.copyText(text);
    }

    // Imports the given text
    public void importText(String text) {
        // Scope 1 selects the title for text passed in directly.
        this.importOutline(text, (short) 1);
    }

    // Removes all entries from the given level on
    private static void truncate(List<Thought> ancestors, int level) {
        // Removes entries from index `level` onward until the size equals level: a stack of 4 at
        // level 1 keeps only index 0.
        if (ancestors.size() <= level) {
            return;
        }
        while (level < ancestors.size()) {
            ancestors.remove(level);
        }
    }

    // Parse the outline content
    private boolean parseOutline(String text, boolean quickScan, ImportThread importThread) {
        // importedThoughts maps each name created or linked in the second pass to its item.
        // pendingParents maps each deferred name to the parent items it should hang under.
        Hashtable<String, com.evnorex.common.node.Node2> importedThoughts = new Hashtable<String, com.evnorex.common.node.Node2>();
        Hashtable<String, List<com.evnorex.common.node.Node2>> pendingParents = new Hashtable<String, List<com.evnorex.common.node.Node2>>();
        List<String> possibleRepeats = new ArrayList<String>();
        List<Thought> parents = new ArrayList<Thought>();
        boolean repeatCurrent = false;
        boolean repeatAll = false;
        // The root sits at index 0 of the stack until a line at level 0 replaces it through
        // placeAtLevel.
        parents.add(Launcher.getMainFrame().getRootNode());
        // Only the quick pass resets the shared lists. The second pass must find them as the quick
        // pass left them.
        if (quickScan) {
            this.answers = new ArrayList<String>();
            this.pendingLevels = new ArrayList<Vector<Thought>>();
        }
        // If the first separator leaves the text in one piece, the text is split again with a
        // second separator.
        String[] lines = text.split(StringDecryptor.decryptXorString(""));
        if (lines.length == 1) {
            lines = text.split(StringDecryptor.decryptXorString(""));
        }
        try {
            for (int n = 0; n < lines.length; ++n) {
                String numberText = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                if (!quickScan) {
                    numberText = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                }
                // The message shows the line number n+1 out of lines.length+1.
                importThread.setMessage(numberText + StringDecryptor.decryptXorString("") + (n + 1)
                        + StringDecryptor.decryptXorString("")
                        + messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
                        + StringDecryptor.decryptXorString("") + (lines.length + 1));

                // Indent parsing logic
                int level = 0;
                // Each leading marker adds one level, with spaces skipped between markers. A
                // second kind of marker then adds levels without skipping spaces. A line starting
                // with two markers has level 2.
                String line = this.trimLeadingSpaces(lines[n]);
                while (line.startsWith(StringDecryptor.decryptXorString(""))) {
                    ++level;
                    line = line.replaceFirst(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
                    line = this.trimLeadingSpaces(line);
                }
                while (line.startsWith(StringDecryptor.decryptXorString(""))) {
                    ++level;
                    line = line.replaceFirst(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
                }

                line = line.trim();
                // Blank lines are skipped before advance, so they add no progress step in either
                // pass.
                if (line.length() <= 0) continue;  // Skip empty lines

                String name = extractName(line);
                File file = new File(name);
                // A name that is an existing file is exported into the parent item in the second
                // pass. Here level 0 uses parents.get(0), not the active thought.
                if (file.isFile()) {
                    // Handle file import
                    if (!quickScan) {
                        Thought node = level == 0 ? parents.get(0) : parents.get(level - 1);
                        this.editor.exportWith(node.getItem(), file, false, false);
                        Launcher.getMainFrame().refreshNode(node.getId(), false);
                    }
                } else if (SubtitleFileUtil.isValidUrl(name)) {
                    // Handle URL import
                    if (!quickScan) {
                        Thought node = level == 0 ? parents.get(0) : parents.get(level - 1);
                        // The whole line and a title taken from it are passed for the parent item.
                        this.editor.applyChange(node.getItem(), line, SubtitleFileUtil.extractTitle(line, false), false);
                        Launcher.getMainFrame().refreshNode(node.getId(), false);
                    }
                } else if (name.trim().startsWith(StringDecryptor.decryptXorString(""))) {
                    if (!quickScan) {
                        // The text after the marker becomes the content of the parent item.
                        String body = name.trim().substring(StringDecryptor.decryptXorString("").length());
                        Thought node = level == 0 ? parents.get(0) : parents.get(level - 1);
                        this.editor.setContent(node.getItem(), body);
                        Launcher.getMainFrame().refreshNode(node.getId(), false);
                    }
                } else if (line.startsWith(StringDecryptor.decryptXorString("")) && !quickScan) {
                    // Collected here and linked once all thoughts exist
                    com.evnorex.common.node.Node2 parent = null;
                    // Deferred lines take their parent now, with the active thought at level 0,
                    // but are linked only after every thought exists.
                    if (level == 0) {
                        parent = Launcher.getMainFrame().getActiveThought().getItem();
                    } else {
                        Thought parentThought = parents.get(level - 1);
                        parent = parentThought.getItem();
                    }
                    // A name can collect several parents, and the same parent may be added more
                    // than once.
                    List<com.evnorex.common.node.Node2> parentList = pendingParents.get(name);
                    if (parentList == null) {
                        parentList = new ArrayList<com.evnorex.common.node.Node2>();
                    }
                    parentList.add(parent);
                    pendingParents.put(name, parentList);
                } else {
                    Thought thought = null;
                    Vector possible = null;
                    if (quickScan) {
                        // Scan for existing thoughts
                        com.evnorex.common.node.Node2[] existingIds = this.editor.findIds(name);
                        possible = new Vector();
                        if (existingIds != null) {
                            for (com.evnorex.common.node.Node2 cloud : existingIds) {
                                Thought existing = this.editor.findOrCreate(cloud, false, false);
                                possible.add(existing);
                            }
                        }
                        this.pendingLevels.add(possible);
                    } else {
                        possible = this.pendingLevels.remove(0);
                    }
                    // Only exact, case-sensitive name matches remain. This changes the same Vector
                    // that pendingLevels holds, so the second pass receives it already filtered.
                    ThoughtImporter.retainNamed(possible, name);
                    if (possible.size() > 0) {
                        String userChoice = null;
                        boolean hasRepeat = possibleRepeats.contains(name);
                        String[] choices = null;
                        // An option already picked for this name earlier in the import is reused
                        // without asking again.
                        userChoice = this.resolvedChoices.get(name);
                        choices = this.buildChoices(name, possible, hasRepeat);

                        // Handle user interaction for duplicate selection
                        if (quickScan && !repeatCurrent && !repeatAll && userChoice == null) {
                            String message = this.titleStart + StringDecryptor.decryptXorString("") + name
                                    + StringDecryptor.decryptXorString("") + this.titleEnd;
                            userChoice = (String) Launcher.askInputDialog(message, this.dialogTitle, 3, choices, choices[0]);
                            this.answers.add(userChoice);
                            // Cancelling the dialog stops the progress thread and returns false,
                            // so importOutline skips the second pass.
                            if (userChoice == null) {
                                importThread.setFinished(true);
                                return false;
                            }
                            // Each flag lasts for the rest of the pass and suppresses all later
                            // dialogs. An ordinary pick is stored under the name instead.
                            if (userChoice.equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
                                repeatCurrent = true;
                            } else if (userChoice.equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
                                repeatAll = true;
                            } else {
                                this.resolvedChoices.put(name, userChoice);
                            }
                        } else if (!quickScan) {
                            if (!repeatCurrent && !repeatAll) {
                                // Without a flag, each matched line in the second pass consumes
                                // the next stored answer and sets the same flags from it as the
                                // quick pass did.
                                userChoice = this.answers.remove(0);
                                if (userChoice.equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
                                    repeatCurrent = true;
                                } else if (userChoice.equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
                                    repeatAll = true;
                                }
                            }
                            // A new thought is created under repeat-current or when the answer is
                            // the create option. Otherwise an existing thought is picked and
                            // linked.
                            if (repeatCurrent
                                    || userChoice != null
                                    && userChoice.equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
                                thought = this.resolveParent(parents, line, level);
                            } else {
                                thought = ThoughtImporter.pickThought(possible, choices, userChoice, repeatAll);
                                this.linkToParent(parents, thought, level);
                            }
                        }
                    } else if (!quickScan) {
                        // A line with no same-named thought always becomes a new thought in the
                        // second pass.
                        thought = this.resolveParent(parents, line, level);
                    }
                    if (!quickScan) {
                        // Records the name's item so deferred lines with the same name link to it
                        // rather than creating a copy.
                        String key = thought.getName();
                        com.evnorex.common.node.Node2 value = thought.getItem();
                        importedThoughts.put(key, value);
                    }
                    // Each handled plain line advances progress once per pass.
                    importThread.advance();
                }
            }
            if (!quickScan) {
                // Deferred links need every imported thought, so they run only after the last
                // line.
                this.linkPendingNodes(importedThoughts, pendingParents);
                importThread.setFinished(true);
                Launcher.getMainFrame().refreshView();
            }
            return true;
        } catch (Exception exception) {
            log.error(StringDecryptor.decryptXorString(""), exception);
            if (importThread != null) {
                importThread.setFinished(true);
            }
        }
        return false;
    }

    // Method to remove non-matching thoughts from the list
    private static void retainNamed(Vector<Thought> thoughts, String name) {
        // Walks backwards so that removing an entry does not shift the elements still to be
        // checked.
        for (int i = thoughts.size() - 1; i >= 0; --i) {
            if (!thoughts.get(i).getName().equals(name)) {
                thoughts.remove(i);
            }
        }
    }

    public ThoughtImporter(DbProvider provider) {
        this.dialogTitle = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        // Stays null until the first quick pass creates the list.
        this.pendingLevels = null;
        this.clipboardScope = 0;
        this.textScope = 1;
        this.editor = new DocumentFacade(provider);
    }

    public static boolean hasImportableClipboard() {
        ClipboardManager clipboardManager = new ClipboardManager();
        String s = clipboardManager.getClipboardText();
        // Null or blank clipboard text cannot be imported.
        if (s == null || s.trim().length() == 0) {
            return false;
        }
        // The text is lowercased and rewritten with a regular expression, then rejected if it
        // contains the decrypted substring.
        s = s.toLowerCase().replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        if (s.indexOf(StringDecryptor.decryptXorString("")) != -1) {
            return false;
        }
        return true;
    }

    static {
        delimiter = StringDecryptor.decryptXorString("");
        // This runs once when the class loads, so every instance shares one localized string
        // source.
        messages = LocalizedStrings.getInstance();
        placeholder = StringDecryptor.decryptXorString("");
        log = LoggerFactory.getLogger(ThoughtImporter.class);
        indentMarker = StringDecryptor.decryptXorString("");
    }
}
