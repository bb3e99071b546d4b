/*
 * Imports a tree of nodes from an XML file into the document behind a DocumentFacade, driven by
 * SAX callbacks. The constructor picks a stylesheet by mode, transforms the source into a temp XML
 * file and counts its elements for a progress dialog. A background thread then asks for
 * confirmation, activates a TaskQueue session and parses the temp file with this handler.
 * startElement and endElement set the section flags and let characters gather text in textBuffer;
 * per-node fields build up until commitNode creates or updates a node, and resetNodeState clears
 * them. endDocument resolves the deferred links and applies the collected node orders.
 */
package com.evnorex.personal.importer;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.personal.date.HtmlText;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.reminder.EventStore;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.support.ZipUtil;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.Base64;

import unnamed.StringDecryptor;

/**
 * Main handler to import from an XML file.
 */
public final class ImportHandler extends DefaultHandler {
    /**
     * Shared logger; many helpers below log a failure here and return, so that parsing carries on
     * with the next element.
     */
    static final Logger log = LoggerFactory.getLogger(ImportHandler.class);

    /**
     * Supplies the dialog titles, progress texts and option labels used throughout the import.
     */
    private final Messages resources = Messages.getInstance();

    /**
     * Main window given to the constructor; attachFiles calls onResult on it once a node has had
     * files attached.
     */
    private MainFrame frame = null;

    /**
     * Facade that every node lookup, creation, relation and content write goes through; the
     * constructor builds it from frame before anything else.
     */
    private DocumentFacade writer = null;
    
    /**
     * Asset store taken from the writer and handed to each Task built in addTimeSpanEntry.
     */
    private EventStore settings;

    /**
     * Attaches the queued embedded files to a node; each call also receives seenFiles, which lives
     * for the whole import.
     */
    private final BackupState fileCopier = new BackupState(
            Launcher.getMainFrame());

    // Skipped nodes support
    // True while inside a node section that is not attached while parsing
    private boolean inSkipped = false;
    
    /**
     * One Boolean per committed node, pushed by commitNode: false by default and swapped to true
     * when the user skips the node; endElement reads the last entry to decide whether nodeStack is
     * popped.
     */
    private List skipStack;
      
    private int nodeCount = 0;
    
    /**
     * progressCount rises by one in updateProgress each time a node element closes; totalCount
     * comes from XmlElementCounter in the constructor and is both the dialog maximum and the
     * second number shown in the progress text.
     */
    int progressCount = 0, totalCount = 0;

    // True while inside the node tree
    private boolean inNode = false;

    // True while inside a task element
    private boolean inTask = false;

    // True while inside an embedded file element
    private boolean inTaskGroup = false;
    
    // True while inside a child group
    private boolean inGroup = false;

    // True while inside a description element
    private boolean inDescription = false;

    // Choices offered when a node already exists
    private final Object[] dialogChoices = new Object[] {
            resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) };

    /**
     * Last answer to commitNode's conflict prompt, reused as the dialog default; the dialog only
     * opens again while this equals one of the first three choices, so picking one of the last
     * three applies that answer to every later conflict. Choices 0 and 3 reuse the existing node,
     * 1 and 4 create a new one, 2 and 5 skip it.
     */
    private Object choiceState = null;

    /**
     * Answer used by applyNodeText's prompt; it is kept apart from choiceState and falls back to
     * the first choice when still null.
     */
    private Object currentChoice = null;

    // area for an embedded file
    String fileKey = null;

    /**
     * Filled from either of two date elements inside an embedded-file group; cleared by
     * clearFileFields at the start of each group.
     */
    Date eventDate = null;

    Date dateAlt = null;

    /**
     * Base64 text of an embedded file, decoded by writeBase64File in saveEmbeddedFile unless
     * fileName points to a file in workingDir.
     */
    StringBuilder fileContent = null;

    /**
     * Name read for an embedded file; when it starts with a fixed prefix, saveEmbeddedFile cuts
     * the first 9 characters and copies the rest from workingDir.
     */
    String fileName = null;

    // mapping from XML name to destination file name
    private Hashtable fileNameMap = new Hashtable<>();

    // area for post-processing url
    private String linkUrl = null;

    // area for post-processing attachmentFile
    private File attachmentFile = null;

    // area for post-processing notes
    private StringBuilder noteBuffer = null;

    private static final String defaultLabel = StringDecryptor
            .decryptXorString("");

    // node key (link name)
    private String nodeKey = null;

    private static final String defaultText = StringDecryptor
            .decryptXorString("");

    // node text (node title)
    private String nodeText = null;

    // Description text that might be processed for images
    private String descriptionText = StringDecryptor.decryptXorString("");

    // document text of the node
    private String documentXml = StringDecryptor.decryptXorString("");

    /**
     * One half of a file-name pair; storePendingFile maps currentName to pendingFileName in
     * fileNameMap once both are set, whichever element arrives second.
     */
    private String currentName = null;

    /**
     * Other half of the pair: the file's name under workingDir, copied into the node's attachment
     * folder by commitNode.
     */
    private String pendingFileName = null;

    private String colorName = null, styleName = null;

    /**
     * Low 24 bits of a hex value; applyNodeAttributes passes it to setState only when it is
     * greater than zero.
     */
    private int iconMask = 0;
    
    /**
     * Parsed as 24-bit hex in applyElementValue and cleared for each node in resetNodeState.
     */
    private int bitFlags = 0;

    /**
     * createdDate is applied only when the node's final name differs from its XML key; lastDate is
     * applied whenever it is set.
     */
    private Date createdDate = null, fileDate = null, lastDate = null;

    /**
     * -1 means no folder; otherwise the last digit of the element text, appended to a fixed name
     * to find the view index set as the node's parent.
     */
    private int folderId = -1;

    // mapping from xml node unique id to actual node instance
    private HashMap nodesByKey = new HashMap<>();

    // id of node to draw this node next to
    private String targetNodeId = null;

    private int lastIndex = -1;

    // stack of the nodes the current node is attached to
    private LinkedList nodeStack = new LinkedList<>();

    /**
     * Passed to every attachFile call, so any state the copier keeps in it is shared across all
     * nodes of one import.
     */
    final Hashtable<String, Boolean> seenFiles = new Hashtable<>();

    // stack for child group usages
    private LinkedList groupStack = new LinkedList<>();

    /**
     * Tree depth of the node being read: -1 means unset, SPECIAL_LEVEL means the text is appended
     * to the top node, and popNodes trims nodeStack down to this many entries.
     */
    private int nodeLevel = -1;

    /**
     * Order value parsed from hex; commitNode stores it in nodeOrder for nodes outside a group,
     * and endDocument applies it.
     */
    private int priority = 0;

    /**
     * Character data since the last start or end tag; cleared in startElement and at the end of
     * endElement, so each handler sees only the text of the leaf element that just closed.
     */
    private StringBuilder textBuffer = new StringBuilder();

    /**
     * Parent folder of the source in directory mode; commitNode resolves relative image references
     * in documentXml against it.
     */
    private File baseDirectory = null;

    // nodes to make links to later
    private List linkInfos = new ArrayList<>();

    /**
     * Links collected for the current node; commitNode moves it into linkInfos when it holds
     * pending links and then starts a fresh one.
     */
    private ExtraLinksInfo extraLinks = new ExtraLinksInfo();

    // map from XML node key to the name of the imported node
    private Map linkTargets = new HashMap<>();

    /**
     * Selects planned handling: its stylesheet, archive unpacking, notes from the checker, date
     * format, URL resolution and note files.
     */
    private boolean isPlanned;

    /**
     * Selects directory handling: a cleaned source file, epoch-millisecond dates, unescaped
     * content and image paths resolved against baseDirectory.
     */
    private boolean directoryMode;

    // transformed XML file
    private File tempXmlFile;

    // file to process
    private File sourceFile;

    // planned XML file
    private File sourceXmlFile;

    // temporary working directory for planned XML files
    private File workingDir = null;

    // stylesheet used to transform the source
    private String xmlSuffix = null;

    /**
     * Built in the constructor for the parse phase and replaced in endDocument by a second dialog
     * for the ordering phase.
     */
    private ImportThread progressDialog;

    // Set this when the user cancels the import process
    private boolean aborted = false;

    /**
     * Name read in a skipped section; applyNodeText normalizes it with PathUtil and resets it
     * after each use.
     */
    private String nodeLabel = StringDecryptor.decryptXorString("");

    /**
     * Title read in a skipped section; applyNodeText does nothing until it is set and clears it
     * once handled.
     */
    private String pendingNodeName = null;

    /**
     * Only in this mode does parseDate try isoDateFormat and then fallbackDateFormat.
     */
    private boolean useFallbackDates;
    
    /**
     * When true, endElement leaves nodeStack alone after a node closes, so later siblings stay
     * under the same parent unless popNodes trims the stack.
     */
    private boolean keepFiles;
    
    //Task stuff
    List pendingFiles = new ArrayList<>();
    
    /**
     * Times read inside a task element; addTimeSpanEntry copies one into the other when only one
     * is present.
     */
    private Date eventStart = null, eventEnd = null;
    
    private String eventTitle = null;
    
    /**
     * Read from a task element and passed to Task.setProgress; stays 0 when the text isn't a
     * number.
     */
    private int sequenceNumber = 0;
    
    /**
     * Tasks built before the node they belong to is committed; commitNode sets each task's group
     * to the new node and then starts an empty list.
     */
    private List eventLinks = new ArrayList<>();
    
    //Task pre linking
    private String taskStartText = null, startText = null, linkMask = null, notesText = null;

    /**
     * Runs once parsing ends, even after a cancel. First, for each ExtraLinksInfo, the node named
     * by getName is looked up; each pending key is mapped through linkTargets from XML key to
     * imported name, and a type-3 relation is made when both sides exist. Keys missing from
     * linkTargets or blank are skipped. Then the parse dialog is closed, a new one with a zero
     * maximum is opened, and every node in nodeOrder, in commit order, gets its priority through
     * setRange on each of its ids.
     */
    @Override
    public void endDocument() throws SAXException {
        // Process the extraLinks array;
        // For each name in the array:
        // Create a link from the name to the hash value

        for (int i = 0; i < linkInfos.size(); i++) {
            ExtraLinksInfo linkInfo = (ExtraLinksInfo) linkInfos.get(i);
            List pendingLinks = linkInfo.getPendingLinks();

            // Looked up once per entry; when this is null, none of that entry's pending links are
            // created.
            Node2 for1 = writer.findNode(linkInfo.getName(),
                    false);

            for (int j = 0; j < pendingLinks.size(); j++) {
                String linkTargetKey = (String) pendingLinks.get(j);

                Node2 for2 = null;
                // The stored key is the XML key; linkTargets turns it into the name the node
                // really got during commitNode.
                linkTargetKey = (String) linkTargets.get(linkTargetKey);
                
                if ((linkTargetKey != null) && (linkTargetKey.trim().length() > 0)
                        && (null != for1)) {
                    for2 = writer.findNode(linkTargetKey, false);
                    // Relation type 3 is used here and in applyLinkAttributes for links between
                    // nodes, while parent links use type 1.
                    writer.getRelation(for1, for2, (byte) 3);
                }
            }
        }

        // Now set the node order
        Iterator itr = nodeOrder.keySet().iterator();
        // The parse-phase dialog is finished before the ordering phase opens its own.
        progressDialog.finish(true);
        
        progressDialog = new ImportThread(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                resources
                        .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                0);
        progressDialog.start();

        while (itr.hasNext()) {
            Node2 node = (Node2) itr.next();
            int order = ((Integer) nodeOrder.get(node)).intValue();

            // A node can have several ids, and each one gets the same order value.
            int[] ids = writer.getIdsOf(node);

            for (int i = 0; i < ids.length; i++) {
                writer.setRange(ids[i], order, true);
            }
        }
        progressDialog.finish(true);
    }

    /**
     * Removes entries from the front of nodeStack until its size is at most nodeLevel. For
     * example, with [c, b, a, root] and nodeLevel 2, c and b are removed and the next node is
     * related to a; when nodeLevel is at least the size, nothing is removed.
     */
    private void popNodes() {
        while (nodeLevel < nodeStack.size()) {
            nodeStack.removeFirst();
        }
    }

    /**
     * Builds a Task from the fields of one task element. It is not linked to a node here;
     * commitNode sets its group later. Only start and end minutes are rounded, to :00 or :30;
     * seconds are left as they are.
     */
    private void addTimeSpanEntry() {
        if (eventStart == null && eventEnd == null) {
            // We don't want empty events
            return;
        }

        // With only one time present, the task starts and ends at the same instant.
        if (eventStart == null) {
            eventStart = eventEnd;
        } else if (eventEnd == null) {
            eventEnd = eventStart;
        }

        Task tr = new Task(null, settings, null);

        tr.setTitle(eventTitle);

        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        
        
        startTime.setTime(eventStart);
        endTime.setTime(eventEnd);
        
        int firstMin = startTime.get(Calendar.MINUTE);
        int secondMin = endTime.get(Calendar.MINUTE);
        
        // Rounds down to the half hour: 10:44 becomes 10:30 and 10:29 becomes 10:00.
        if (firstMin > 29) {
            startTime.set(Calendar.MINUTE, 30);
        } else {
            startTime.set(Calendar.MINUTE, 0);
        }
        
               
        if (secondMin > 29) {
            endTime.set(Calendar.MINUTE, 30);
        } else {
            endTime.set(Calendar.MINUTE, 0);
        }
        
        // In planned mode, when the trimmed title equals a fixed string, the current node text
        // becomes the task title.
        if (tr.getTitle().trim().equals(StringDecryptor.decryptXorString("")) && isPlanned) tr.setTitle(nodeText);
        tr.updateDate(startTime.getTime(), true);
        tr.setDueDate(endTime.getTime());
        // The rounded end time serves as both due date and deadline.
        tr.setDeadline(endTime.getTime());
        tr.setProgress(sequenceNumber);

        eventLinks.add(tr);
    }

    /**
     * Called before each link so that values from the previous link don't carry over into the next
     * one.
     */
    private void resetPendingLinks() {
        taskStartText = null;
        startText = null;
        linkMask = null;
        notesText = null;   
    }
    
    /**
     * Runs when a link element closes inside a description: the nodes named by taskStartText and
     * startText get a type-3 relation, and a non-blank linkMask is parsed as 24-bit hex and set as
     * flags on the relation that compareNodes returns.
     */
    private void applyLinkAttributes() {
        Node2 startNode = writer.findNode(taskStartText, false);
        Node2 endNode = writer.findNode(startText, false);
        
        writer.getRelation(startNode, endNode, (byte)3);
        
        if (null != notesText) {
            notesText.trim().length();
        }
        
        if (null != linkMask && linkMask.trim().length() > 0) {
            writer.setLinkFlags(writer.compareNodes(startNode, endNode), (int) parseHexLong(linkMask), true);
        }
    }

    /**
     * Handles closing elements inside a skipped section. Two element names set pendingNodeName and
     * nodeLabel, a third only triggers processing, and any other returns. Once a title is known,
     * the node found by nodeLabel is either retitled or the user is asked what to do. Then getItem
     * yields the link for the title, the label becomes its name when longer than one character,
     * and the link is stored in nodesByKey for later targetNodeId lookups.
     */
    private void applyNodeText(String qName) {
        String text = textBuffer.toString();

        if (qName.equals(StringDecryptor.decryptXorString(""))) {
            pendingNodeName = text;
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            nodeLabel = text;

            if (null != nodeLabel)
                nodeLabel = PathUtil.normalize(nodeLabel);

        } else if (!qName.equals(StringDecryptor.decryptXorString(""))) {
            return;
        }

        // Without a title nothing can be created, so the label is dropped and the next element
        // starts clean.
        if (pendingNodeName == null) {
            nodeLabel = StringDecryptor.decryptXorString("");
            return;
        }

        Node2 node = writer.findNode(nodeLabel, true);
        Thought link = null;

        boolean nodeExists = false;

        if (null != node) {
            // A node with a created date counts as already present and is retitled without asking.
            nodeExists = (writer.getCreated(node) != null);
            link = writer.findOrCreate(node, false, false);

        }

        if (link != null) {
            // Prompt user...
            if (nodeExists) {
                link.setTitle(pendingNodeName);
                writer.sendMessage(link.getNode(), pendingNodeName);
            } else {
                String title = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                String msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

                // Replace with the node's actual name
                title = title.replaceAll(StringDecryptor.decryptXorString(""), pendingNodeName);

                if (null == currentChoice) {
                    currentChoice = dialogChoices[0];
                }

                // The prompt appears only while choiceState is one of the first three choices; the
                // answer goes into currentChoice only and does not change choiceState.
                if (choiceState.equals(dialogChoices[0])
                        || choiceState.equals(dialogChoices[1])
                        || choiceState.equals(dialogChoices[2])) {
                    currentChoice = Launcher.askInputDialog(title, msg,
                            JOptionPane.INFORMATION_MESSAGE, dialogChoices, choiceState);

                    // Closing the dialog sets aborted, and every later start and end callback
                    // returns at once.
                    if (currentChoice == null) {
                        aborted = true;
                        return;
                    }
                }

                if (currentChoice.equals(dialogChoices[0])
                        || currentChoice.equals(dialogChoices[3])) {
                    link.setTitle(pendingNodeName);
                    writer.sendMessage(link.getNode(), pendingNodeName);
                } else if (currentChoice.equals(dialogChoices[1])
                        || currentChoice.equals(dialogChoices[4])) {
                    // Keeps the title but drops the label, so the node isn't renamed below.
                    nodeLabel = StringDecryptor.decryptXorString("");
                } else if (currentChoice.equals(dialogChoices[2])
                        || currentChoice.equals(dialogChoices[5])) {
                    // Skips this entry entirely; nothing is created or stored.
                    pendingNodeName = null;
                    nodeLabel = StringDecryptor.decryptXorString("");
                    return;
                }
            }
        }

        link = writer.getItem(pendingNodeName);

        // Labels of zero or one character are not applied as the node name.
        if (nodeLabel.length() > 1) {
            writer.setNodeName(link.getNode(), nodeLabel);
        }

        nodesByKey.put(link.getKey(), link);

        pendingNodeName = null;
        nodeLabel = StringDecryptor.decryptXorString("");

    }

    /**
     * Advances the dialog and fills the two placeholders in the progress text with progressCount
     * and totalCount, for example 3 and 120.
     */
    private void updateProgress() {
        String msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        progressCount ++;
        msg = msg.replaceAll(StringDecryptor.decryptXorString(""), Integer.toString(progressCount));
        msg = msg.replaceAll(StringDecryptor.decryptXorString(""), Integer.toString(totalCount));
        progressDialog.advance();
        progressDialog.setMessage(msg);
    }

    /**
     * Attaches linkUrl to the node. In planned mode the text is resolved against the source XML's
     * folder; that file is exported to the node when it exists or when the text isn't a URL, and
     * otherwise the URL is stored with a title from SubtitleFileUtil. Outside planned mode only
     * text that parses as a URL is stored, and anything else is dropped.
     */
    private void attachUrl(Node2 sourceNode) {
        File f = null;
        URL url = null;

        // When the text starts with a given string, its first character is cut.
        if (linkUrl.startsWith(StringDecryptor.decryptXorString("")))
            linkUrl = linkUrl.substring(1);
        
        if (linkUrl.endsWith(StringDecryptor.decryptXorString("")))
            linkUrl = linkUrl.substring(0, linkUrl.length());

        // A parse failure leaves url null, which in planned mode means the text is treated as a
        // file path.
        try {
            url = new URL(linkUrl);
        } catch (Exception ex1) {
            // Ignore
        }

        if (isPlanned) {
            f = new File(PathUtil.resolve(
                    sourceXmlFile.getParentFile().getAbsolutePath(), linkUrl));
        }

        if (f != null) {
            if (url == null || f.exists()) {
                
                writer.exportWith(sourceNode, f, false, false);
            } else if (url != null) {
                String label = SubtitleFileUtil.extractTitle(
                        linkUrl, false);
                writer
                        .applyChange(sourceNode, linkUrl, label,
                                false);
            }
        } else if (url != null) {
            String label = SubtitleFileUtil
                    .extractTitle(linkUrl, false);
            writer.applyChange(sourceNode, linkUrl, label, false);
        }
    }

    /**
     * Parses base-16 text and keeps the low 24 bits: "1FF000010" gives 0x1FF000010, masked to
     * 0x10, which is 16. Text that isn't hex throws NumberFormatException to the caller.
     */
    private long parseHexLong(String hex) {
        return maskTo24Bits(Long.parseLong(hex, 16));
    }

    /**
     * Unpacks the source archive into a fixed folder under the app temp dir and points sourceFile
     * at a fixed file inside it. A failed unzip is only logged, and sourceFile is still changed.
     * workingDir is also where commitNode and saveEmbeddedFile copy files from.
     */
    private void moveToWorkingCopy() {
        // Try to process it as a zip file
        workingDir = new File(Launcher.ensureTempDir(), StringDecryptor.decryptXorString(""));
        try {
            ZipUtil.unzip(sourceFile, workingDir, null);
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString(""), ex);
        }
        // sourceXmlFile still holds the archive path, so attachUrl and the checker keep using the
        // original location.
        sourceFile = new File(workingDir, StringDecryptor.decryptXorString(""));
    }

    /**
     * Called at the start of each embedded-file group so fields from the previous file can't leak
     * into the next.
     */
    private void clearFileFields() {
        fileKey = null;
        eventDate = null;
        dateAlt = null;
        fileContent = null;
        fileName = null;
    }

    /**
     * Shortens a long title to its first 10 separator-delimited pieces, each followed by a joining
     * string, then trimmed. If fewer separators are found, indexOf returns -1, substring throws,
     * and the original text comes back unchanged.
     */
    private String trimPathPrefix(String path) {
        String returnValue = path;

        // Rebuild the text from its first 10 segments
        String newPath = StringDecryptor.decryptXorString("");

        int i;

        try {
            for (i = 0; i < 10; i++) {
                newPath = newPath + path.substring(0, path.indexOf(StringDecryptor.decryptXorString("")))
                        + StringDecryptor.decryptXorString("");
                path = path.substring(path.indexOf(StringDecryptor.decryptXorString("")) + 1,
                        path.length());
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString(""), ex);
            return returnValue;
        }

        return newPath.trim();
    }

    /**
     * The order of the branches matters: a skipped section takes priority, then the end of the
     * node tree, a group, an embedded file, a task, a node element, a description, and finally any
     * other node field. textBuffer is cleared after every branch.
     */
    @Override
    public void endElement(String namespaceURI, String sName, String qName)
            throws SAXException {
        // Skip this element if the import was cancelled
        if (aborted)
            return;

        // Inside a skipped section every closing element goes to applyNodeText, and only the
        // section's own closing element ends it.
        if (inSkipped) {
            applyNodeText(qName);

            if (qName.equals(StringDecryptor.decryptXorString(""))) {
                inSkipped = false;
            } 
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            inNode = false;
        } else if (inNode && qName.equals(StringDecryptor.decryptXorString(""))) {
            inGroup = false;
        } else if (inTaskGroup) {
            // Inside an embedded-file group, child elements fill the file fields, and the group's
            // own end writes the file and queues it for the next commit.
            if (qName.equals(StringDecryptor.decryptXorString(""))) {
                saveEmbeddedFile();
                inTaskGroup = false;
            } else {
                readDateField(qName);
            }
        } else if (inTask) {
            // Inside a task element, child elements fill the event fields, and the task's end
            // builds the Task.
            if (qName.equals(StringDecryptor.decryptXorString(""))) {
                addTimeSpanEntry();
                inTask = false;
            } else {
                applyEventValue(qName);
            }
        } else if (inNode && (qName.equals(StringDecryptor.decryptXorString("")))) {
            // Closing a node element commits it, clears its fields and advances the progress
            // dialog.
            commitNode();
            resetNodeState();
            updateProgress();
            
            
            // This local reads the flag commitNode last pushed; a skipped node was never pushed
            // onto nodeStack, so it must not be popped either.
            boolean inSkipped = ((Boolean) skipStack.get(skipStack.size() - 1)).booleanValue();
            // Inside a group the group stack is popped instead of nodeStack; with keepFiles set,
            // nodeStack stays as it is.
            if (inGroup) {
                if (groupStack.size() > 0) {
                    groupStack.removeFirst();
                }
            } else if (!keepFiles) {
                if (!inSkipped) nodeStack.removeFirst();
            }
        } else if (inNode && inDescription) {
            // In directory mode one closing element inside a description records a deferred link
            // via applyExtraLinks instead of going through applyTagValue.
            if (directoryMode && qName.equals(StringDecryptor.decryptXorString(""))) {
                applyExtraLinks();
                inDescription = false;
            } else {
                applyTagValue(qName);
                if (qName.equals(StringDecryptor.decryptXorString(""))) {
                    inDescription = false;
                }
            }
        } else if (inNode) {
            if (qName.equals(StringDecryptor.decryptXorString(""))) {
             
                // This element's text is appended to nodeText and committed at SPECIAL_LEVEL,
                // which adds it to the content of the node on top of nodeStack rather than
                // creating a node.
                if (nodeText == null) {
                    nodeText = StringDecryptor.decryptXorString("");
                }

                String val = nodeText;
                nodeText = val + textBuffer.toString();
                nodeLevel = SPECIAL_LEVEL;
                commitNode();
                resetNodeState();
            }
            // Runs even after the special commit above, against the node fields that
            // resetNodeState has just cleared.
            applyElementValue(qName);
        } else if (inDescription && qName.equals(StringDecryptor.decryptXorString(""))) {
            inDescription = false;
        } else if (inDescription) {
            applyTagValue(qName);
        }

        textBuffer.setLength(0);
    }

    /**
     * Keeps the low three bytes: 0x12345678 becomes 0x345678.
     */
    private long maskTo24Bits(long value) {
        return value & 0x00ffffff;
    }

    /**
     * Maps the children of a link element to the pending link fields; two element names both set
     * taskStartText, one of them also logging an error, and the closing link element applies the
     * collected values through applyLinkAttributes.
     */
    private void applyTagValue(String qName) {
        String value = textBuffer.toString();

        if (qName.equals(StringDecryptor.decryptXorString(""))) {
            taskStartText = value;
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            startText = value;
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            log.error(StringDecryptor.decryptXorString(""));
            taskStartText = value;
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            linkMask = value;
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            notesText = value;
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            applyLinkAttributes();
        }
    }

    /**
     * Picks a format by mode. Planned mode strips a pattern and parses with a fixed format.
     * Directory mode reads epoch milliseconds, so "1000" is one second after the epoch. Fallback
     * mode tries isoDateFormat and then fallbackDateFormat and returns null if both fail. In any
     * other mode, or on an error (which is logged), the result is null.
     */
    private Date parseDate(String data) {
        Date retval = null;

        try {
            if (isPlanned) {
                // Take out the junk
                String date = data
                        .replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));

                SimpleDateFormat format = new SimpleDateFormat(
                        StringDecryptor.decryptXorString(""));
                retval = format.parse(date);
            } else if (directoryMode) {
                // The date is in ms
                retval = new Date(Long.parseLong(data.trim()));
            } else if (useFallbackDates) {
                try {
                    retval = isoDateFormat.parse(data);
                } catch (Exception ex) {
                    try {
                        retval = fallbackDateFormat.parse(data);
                    } catch (Exception ex2) {
                        return null;
                    }
                }
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString(""), ex);
        }

        return retval;
    }

    /**
     * Called at the start of each task element so each Task starts from empty fields and sequence
     * 0.
     */
    private void clearDateFields() {
        eventTitle = null;
        eventStart = null;
        eventEnd = null;
        sequenceNumber = 0;
    }

    /**
     * Decodes data with the MIME base64 decoder, which skips line breaks and other characters
     * outside the base64 alphabet, and writes the bytes to file. Returns false when decoding or
     * writing fails, including a null data; a partly written file may remain. Errors while closing
     * are logged, and true is still returned.
     */
    private boolean writeBase64File(File file, StringBuilder data) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        DataOutputStream dos = null;

        try {
            Base64.Decoder decoder = Base64.getMimeDecoder();
            byte[] bytes = decoder.decode(data.toString().trim());

            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            dos = new DataOutputStream(bos);

            dos.write(bytes, 0, bytes.length);
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString(""), ex);
            return false;
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }

                if (bos != null) {
                    bos.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (Exception ex) {
                log.error(StringDecryptor.decryptXorString(""), ex);
            }
        }

        return true;
    }

    /**
     * Applies the collected attributes to a node. applyDate is false when the node's name equals
     * its XML key, so the created date is set only on nodes that took another name. When
     * targetNodeId is found in nodesByKey, which applyNodeText fills, replaceNode is called with
     * that link.
     */
    private void applyNodeAttributes(Thought link, boolean applyDate) {
        Node2 node = link.getNode();
        if (applyDate) {
            if (createdDate != null) {
                writer.setCreatedDate(node, createdDate);
            }
        }

        if (lastDate != null) {
            writer.setNodeDate(node, lastDate);
        }

        if (iconMask > 0) {
            writer.setState(node, iconMask);
        }

        if (folderId != -1) {
            // For folderId 3, the view is looked up by the fixed prefix followed by "3".
            String name = StringDecryptor.decryptXorString("") + folderId;
            int index = writer.getViewIndex(name);
            writer.setParent(index, node);
        }

        if (null != targetNodeId) {
            Thought tempLink = (Thought) nodesByKey
                    .get(targetNodeId);

            if (tempLink != null) {
                writer.replaceNode(link, tempLink);
            }
        }
    }

    /**
     * Reads the fields of an embedded-file group; two different element names both set eventDate.
     */
    private void readDateField(String qName) {
        if (qName.equals(StringDecryptor.decryptXorString(""))) {
            fileKey = textBuffer.toString();
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            eventDate = parseDate(textBuffer.toString());
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            eventDate = parseDate(textBuffer.toString());
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            fileContent = new StringBuilder(textBuffer.toString());
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            fileName = textBuffer.toString();
        }
    }

    private static final String emptyText = StringDecryptor
            .decryptXorString("");

    /**
     * Runs the mode's stylesheet, found under the app root dir by xmlSuffix, over the source and
     * writes the result to a new temp file that the counter and the parser read later. A failure
     * is only logged, so the temp file may be empty or partial.
     */
    private void transformXml(File file) {
        tempXmlFile = PersonalDataExporter.createTempFile();

        log.info(StringDecryptor.decryptXorString("") + tempXmlFile.getAbsolutePath());

        try {
            TransformerFactory factory = TransformerFactory.newInstance();
            // the import file may name no outside DTD or entity; the stylesheet below is opened directly
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");

            InputSource input = new InputSource(new FileInputStream(
                    Launcher.getRootDir() + StringDecryptor.decryptXorString("") + xmlSuffix));
            // The encoding is set on the stylesheet input, not on the document being transformed.
            input.setEncoding(StringDecryptor.decryptXorString(""));

            Transformer transformer = factory
                    .newTransformer(new SAXSource(input));
            transformer.transform(new StreamSource(file), new StreamResult(
                    new FileOutputStream(tempXmlFile)));
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString(""), ex);
        }
    }

    private static final String defaultValue = StringDecryptor
            .decryptXorString("");

    /**
     * Static, so one instance serves every handler; used only when useFallbackDates is on.
     */
    private static SimpleDateFormat isoDateFormat = new SimpleDateFormat(
            StringDecryptor.decryptXorString(""));

    private static SimpleDateFormat fallbackDateFormat = new SimpleDateFormat(
            StringDecryptor.decryptXorString(""));

    /**
     * Stores the pair only once both halves are present and neither is blank, then clears both, so
     * a blank pair is dropped and the next pair starts fresh; the order in which the halves arrive
     * doesn't matter.
     */
    private void storePendingFile() {
        if (pendingFileName == null || currentName == null)
            return;

        if (pendingFileName.trim().length() > 0
                && currentName.trim().length() > 0) {
            fileNameMap.put(currentName, pendingFileName);
        }

        pendingFileName = null;
        currentName = null;
    }

    /**
     * Called after each commit. fileNameMap gets a new table so the files of the committed node
     * aren't copied again. eventLinks, pendingFiles and extraLinks are not touched here;
     * commitNode and attachFiles reset them.
     */
    private void resetNodeState() {
        nodeKey = null;
        nodeText = null;
        nodeLevel = -1;
        linkUrl = null;
        noteBuffer = null;
        descriptionText = StringDecryptor.decryptXorString("");
        attachmentFile = null;
        documentXml = StringDecryptor.decryptXorString("");
        pendingFileName = null;
        currentName = null;
        fileNameMap = new Hashtable<>();
        colorName = null;
        styleName = null;
        createdDate = null;
        fileDate = null;
        lastDate = null;
        iconMask = 0;
        bitFlags = 0;
        priority = 0;
        depth = 0;
        dateTimeA = null;
        startDate = null;
        endDate = null;
        folderId = -1;
        targetNodeId = null;
    }

    /**
     * Turns the collected fields into a node. It returns early when there is no title, appends
     * text for SPECIAL_LEVEL, trims nodeStack by level, moves a long title into the content and
     * settles conflicts with an existing node. Then it creates or retitles the node, queues links,
     * copies files, sets the content, attaches tasks, URL, notes and images, and relates the node
     * to its parent or group. Any exception is logged, and the rest of that node is skipped.
     */
    private void commitNode() throws SAXException {
        try {
            // If there is no title, skip it
            if (nodeText == null) {
                return;
            }

            if (nodeLevel == SPECIAL_LEVEL) {
                // Append the text to the node on top of the stack
                Node2 head = (Node2) nodeStack.getFirst();
                String docText = writer.readContent(head)
                        + nodeText + StringDecryptor.decryptXorString("");
                writer.updateTitle(head, docText, true, true);
                return;
            }

            // A level of 0 or less leaves the stack alone, so the node goes under the current
            // head.
            if (nodeLevel > 0) {
                // This normalizes the stack
                popNodes();
            }

            if (isPlanned) {
                // In planned mode, notes the checker holds for this key replace the content read
                // from the XML.
                String nodeDocXml = checker.getNotes(nodeKey);

                if (null != nodeDocXml) {
                    documentXml = nodeDocXml;
                }
            }

            // A title of more than 10 pieces is kept whole in the content, after it in directory
            // mode and before it otherwise, and trimPathPrefix shortens the title.
            if (isLongText(nodeText)) {
                if (directoryMode) {
                    documentXml = FileNormalizer.appendTail(nodeText, documentXml);
                } else {
                    documentXml = nodeText
                            + StringDecryptor.decryptXorString("") + documentXml;
                }

                nodeText = trimPathPrefix(nodeText);
            }

            if (directoryMode) {
                // Directory-mode content arrives escaped, so entities such as "&amp;" become "&"
                // here.
                documentXml = StringEscapeUtils.unescapeXml(documentXml);
            }

            Node2 subnode = null;
            String usedName = null;

            //Push to the stack, by default.
            //The stack is popped if skipped.
            skipStack.add(new Boolean(false));
            
            subnode = writer.findNode(nodeKey, true);

            boolean exists = false;

            // A node that has a created date is not asked about: if a node by that name is found
            // it is unlinked and a new one is created; if not, the existing node is reused.
            if (null != subnode) {
                exists = (writer.getCreated(subnode) != null);
                
                if (exists) {
                    Node2 node = writer.findNodeByName(nodeKey);

                    if (null != node) {
                        // Unlink it
                        writer.unlinkNode(node);
                        subnode = null;
                    }
                }
            }

            // Set when the existing node is replaced by a new one
            boolean overriding = false;

            if (null != subnode) {

                String skippedMessage = nodeText;
                // A blank title is shown in the dialog as a fixed placeholder.
                if (null == nodeText || nodeText.trim().length() < 1) {
                    skippedMessage = StringDecryptor.decryptXorString("");
                }

                String title = resources
                        .getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                String msg = resources
                        .getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

                // Put the node text into the title
                try {
                    title = StringUtils.replace(
                                    title,
                                    StringDecryptor.decryptXorString(""), skippedMessage);
                } catch (Exception ex) {
                    log.error(StringDecryptor.decryptXorString(""), ex);
                }

                if (choiceState == null) {
                    choiceState = dialogChoices[0];
                }

                Object choice = choiceState;
                
                // Choices are compared by identity, which holds because both the dialog and
                // choiceState take them from dialogChoices.
                if (!exists && (choiceState == dialogChoices[0]
                        || choiceState == dialogChoices[1]
                        || choiceState == dialogChoices[2])) {
                    choice = Launcher.askInputDialog(title, msg,
                            JOptionPane.INFORMATION_MESSAGE, dialogChoices,
                            choiceState);

                    // Cancelling sets aborted, so later callbacks return at once; endDocument
                    // still runs.
                    if (choice == null) {
                        aborted = true;
                        return;
                    }

                    choiceState = choice;
                }

                // Choices 0 and 3, and any node that already had a created date, fall to the else
                // branch and reuse the existing node under its XML key.
                if (!exists && choice != dialogChoices[0]
                        && choice != dialogChoices[3]) {
                    if (choice != dialogChoices[1]
                            && choice != dialogChoices[4]) {
                        if (choice == dialogChoices[2]
                                || choice == dialogChoices[5]) {
                            // Don't import attached node, but
                            // keep everything else
                            skipStack.remove(skipStack.size() - 1);
                            skipStack.add(new Boolean(true));
                            return;
                        }
                    } else {
                        // Replace the existing node with a new one
                        subnode = null;
                        overriding = true;
                    }
                } else {
                    usedName = nodeKey;
                }
            
            }
            
            // True if the new node got a placeholder title
            boolean untitled = false;

            // Create new attached node
            if (null == subnode) {
                // A blank title gets a fixed placeholder and is flagged so that directory mode can
                // later take a title from the content.
                if (nodeText == null || nodeText.trim().length() < 1) {
                    nodeText = StringDecryptor.decryptXorString("");
                    untitled = true;
                }

                Thought link = writer.createNode(null, nodeText, 
                        (byte) 0, false);
                subnode = link.getNode();

                // A new node takes its XML key as its name, unless it replaces an existing node or
                // has no key; then the writer's own label is used.
                if (!overriding && nodeKey != null) {
                    writer.setNodeName(subnode, nodeKey);
                    usedName = nodeKey;
                } else {
                    usedName = writer.getLabel(subnode);
                }
            } else {
                // A reused node only gets its title updated.
                log.info(StringDecryptor.decryptXorString("") + nodeKey);
                writer.sendMessage(subnode, nodeText);
            }

            // Only a node with pending links is queued for endDocument, under the name it really
            // got.
            if (!extraLinks.isEmpty()) {
                extraLinks.setName(usedName);
                linkInfos.add(extraLinks);
            }

            // Re-initialize the array
            extraLinks = new ExtraLinksInfo();

            // Import queued up files
            for (Iterator itr = fileNameMap.keySet().iterator(); itr.hasNext();) {
                // Each queued pair copies workingDir's usedFile into the node's attachment folder
                // as systemFile, then rewrites the content's references from the old name to the
                // copy's absolute path. A name that resolves outside the folder, such as "../x",
                // is rejected by isWithin; the exception is logged and only that file is skipped.
                String systemFile = (String) itr.next();
                String usedFile = (String) fileNameMap.get(systemFile);

                File attDir = new File(writer.getFileLabel(subnode) + StringDecryptor.decryptXorString("")
                        + StringDecryptor.decryptXorString(""));

                // Make sure that the directory is created, otherwise
                // nothing will work correctly...
                if (!attDir.exists()) {
                    // The folder must exist before FileUtils.copyFile can write into it.
                    attDir.mkdirs();
                }

                File newFile = null;

                try {
                    newFile = new File(attDir, systemFile);

                    if (!isWithin(attDir, newFile)) {
                        throw new IOException("File name leaves the attachment folder: " + systemFile);
                    }

                    FileUtils.copyFile(new File(workingDir + StringDecryptor.decryptXorString("")
                            + usedFile), newFile);

                    documentXml = StringUtils.replace(documentXml, StringDecryptor
                            .decryptXorString("")
                            + systemFile
                            + StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")
                            + newFile.getAbsolutePath()
                            + StringDecryptor.decryptXorString(""));

                } catch (Exception ex) {
                    log.error(StringDecryptor.decryptXorString(""), ex);
                }
            }

            // Set the text now
            if (documentXml.trim().length() > 0) {
                // In directory mode the content is split at each image reference; every piece
                // after the first starts with a relative path ending at a closing string, and that
                // path is resolved against baseDirectory. For example, "pics/a.png" becomes the
                // base folder's pics/a.png. A piece without the closing string makes substring
                // throw, and the outer catch ends this commit.
                if (directoryMode) {
                    // Resolve the image references against the base directory
                    String[] references = documentXml
                            .split(StringDecryptor.decryptXorString(""));
                    documentXml = references[0];

                    // Need to skip the first one
                    for (int i = 1; i < references.length; i++) {
                        int index = references[i]
                                .indexOf(StringDecryptor.decryptXorString(""));

                        String remainder = references[i].substring(0, index);

                        documentXml += StringDecryptor.decryptXorString("")
                                + PathUtil.resolve(baseDirectory.getAbsolutePath(), remainder)
                                + references[i].substring(index);
                    }
                }

                writer.updateTitle(subnode, documentXml, true, true);

                // An untitled node in directory mode takes the first content line with more than
                // one trimmed character as its title.
                if (untitled && directoryMode) {
                    // Use the first non-empty line of the document as the title
                    String data = HtmlText
                            .htmlToText(writer.readContent(subnode));
                    String label = null;
                    String split[] = data.split(StringDecryptor.decryptXorString(""));

                    for (int i = 0; i < split.length; i++) {
                        if (split[i].trim().length() > 1) {
                            label = split[i].trim();
                            break;
                        }
                    }

                    if (null != label) {
                        writer.sendMessage(subnode, label);
                    }
                }
            }

            // If the imported node is the one open in the main window, the editor is given the new
            // content too.
            if (Launcher.getMainFrame().getConfig().getCurrentNode()
                    .equals(subnode)) {
                Launcher.getMainFrame().getToolbarController().getEditor()
                        .setDocument(documentXml);
            }

            // Lets endDocument turn XML keys into the names the nodes really got.
            linkTargets.put(nodeKey, usedName);

            // Each id from getRelatedIds goes to deleteFileAt before the queued files are
            // attached.
            int[] linkIds = writer.getRelatedIds(subnode);

            if (null != linkIds) {
                for (int i = 0; i < linkIds.length; i++) {
                    writer.deleteFileAt(linkIds[i]);
                }
            }

            // Attaches the embedded files that were queued while this node was read.
            attachFiles(subnode);

            for (int i = 0; i < eventLinks.size() ; i++) {
                Task event = (Task) eventLinks.get(i);
               
                // Tasks read before this commit belong to this node.
                event.setGroup(subnode);               
                writer.getNodeOf(event);
            }
            
            eventLinks = new ArrayList<>();
            
            // URLs are handled only in directory or planned mode.
            if (linkUrl != null && linkUrl.trim().length() > 0
                    && (directoryMode || isPlanned)) {
                attachUrl(subnode);
            }

            // Runs when a note text or an attached file was read for this node.
            if (noteBuffer != null || attachmentFile != null) {
                writeNoteFile(subnode);
            }

            // Copies images named in the description into the node's folder.
            if (descriptionText.length() > 0) {
                copyLinkedImages(subnode);
            }

            // The created date is applied only when the node's name isn't its XML key.
            applyNodeAttributes(writer.findOrCreate(subnode, false, false), !usedName.equals(nodeKey));

            // Add the node the the stack
            if (inGroup) {
                // Add a relation between the first
                // item on the stack
                // and this item
                if (groupStack.size() > 0) {
                    // Inside a group, the new node is related to the node on top of the group
                    // stack and then pushed there; group nodes skip nodeOrder and nodeStack.
                    writer.getRelation((Node2) groupStack.getFirst(),
                            subnode, (byte) 1);
                }

                groupStack.addFirst(subnode);
                return;
            }

            // Set up the node for desired ordering
            nodeOrder.put(subnode, new Integer(priority));

            // Add a link between this node and the previous one
            writer.getRelation((Node2) nodeStack.getFirst(),
                    subnode, (byte) 1);

            // Pushing the node makes it the parent of deeper nodes until popNodes or endElement
            // removes it.
            nodeStack.addFirst(subnode);
            return;
        } catch (Exception ex2) {
            log.error(StringDecryptor.decryptXorString(""), ex2);
        }
    }

    /**
     * Writes the node's note to a fixed file in its folder. In planned mode, text under 500
     * characters ending in a given string is taken as a file name: its last segment is looked up
     * next to the source file and copied. If the copy fails or the text isn't a name, the text is
     * decoded as base64 instead; either way the file is registered with setNoteFile. In directory
     * mode attachmentFile is copied, keeping its date.
     */
    private void writeNoteFile(Node2 node) {
        // Write it to a file
        File file = new File(writer.getFileLabel(node)
                + FileDialogs.separator + StringDecryptor.decryptXorString("")
                + StringDecryptor.decryptXorString(""));

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        if (isPlanned) {
            if (noteBuffer.length() < 500
                    && noteBuffer.toString().endsWith(StringDecryptor.decryptXorString(""))) {
                // This is probably a file name
                String value = noteBuffer.toString();
                value = sourceFile.getParent() + StringDecryptor.decryptXorString("")
                        + value.substring(value.lastIndexOf(StringDecryptor.decryptXorString("")) + 1,
                                value.length());

                try {
                    FileUtils.copyFile(new File(value), file);
                    Launcher.getMainFrame().getInitState().getNotes()
                            .setNoteFile(node, file.getAbsolutePath());
                    return;
                } catch (Exception ex1) {
                    log.error(StringDecryptor.decryptXorString(""), ex1);
                    // Write it with base64;
                }
            }

            writeBase64File(file, noteBuffer);
            Launcher.getMainFrame().getInitState().getNotes()
                    .setNoteFile(node, file.getAbsolutePath());
        } else if (directoryMode) {
            try {
                FileUtils.copyFile(attachmentFile, file, true);
            } catch (Exception ex1) {
                log.error(StringDecryptor.decryptXorString(""), ex1);
            }
        }
    }

    /**
     * startText is queued as a pending link resolved in endDocument; only pending links count in
     * isEmpty.
     */
    private void applyExtraLinks() {
        extraLinks.addPendingLink(startText);
        extraLinks.addLink(notesText);
    }

    /*
     * Writes the current embedded file to the temp directory and queues it
     */
    private void saveEmbeddedFile() {
        // The target lives in the folder named by a system property, under the file's XML key.
        String tempDir = System.getProperty(StringDecryptor.decryptXorString(""));
        File noteBottom = new File(tempDir, fileKey);

        // A key that resolves outside that folder is logged and the file is not queued.
        if (!isWithin(new File(tempDir != null ? tempDir : ""), noteBottom)) {
            log.error("Embedded file name leaves the temporary folder: " + fileKey);
            return;
        }

        // With the fixed prefix the first 9 characters are cut, and the rest is a path inside
        // workingDir to copy; otherwise fileContent is decoded.
        if (fileName != null && fileName.startsWith(StringDecryptor.decryptXorString(""))) {
            fileName = fileName.substring(9);

            try {
                FileUtils.copyFile(new File(workingDir, fileName),
                        noteBottom);
            } catch (IOException ex) {
                log.error(StringDecryptor.decryptXorString(""), ex);
            }
        } else {
            writeBase64File(noteBottom, fileContent);
        }

        // Queued for attachFiles at the next commit; a file whose copy or decode failed is queued
        // as well.
        pendingFiles.add(noteBottom);
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. A separator is
     * added to the base, so "/tmp/ab" doesn't count as inside "/tmp/a", and dir itself isn't
     * inside dir. Returns false when a path can't be resolved.
     */
    private static boolean isWithin(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException ex) {
            return false;
        }
    }

    private boolean isLongText(String data) {
        // True when the trimmed text splits into more than 10 pieces; empty trailing pieces are
        // dropped by split.
        if (data.trim().split(StringDecryptor.decryptXorString("")).length > 10)
            return true;

        return false;
    }

  

    /**
     * Each piece of descriptionText names an image; its last path segment is looked up under the
     * app root dir with a prefix and suffix that depend on the mode. A missing file is retried
     * with a character replaced in its name. Files found are copied into the node's folder,
     * overwriting any file of the same name, without keeping their dates.
     */
    private void copyLinkedImages(Node2 subnode) {
        // Copy the images referenced in the description
        // to the attachment location of the node
        String[] namz = descriptionText.split(StringDecryptor.decryptXorString(""));

        for (int i = 0; i < namz.length; i++) {
            int value = namz[i].lastIndexOf(StringDecryptor.decryptXorString(""));
            String name = namz[i];

            if (value != -1) {
                name = name.substring(value + 1, name.length());
            }

            // Empty pieces, such as the leading one descriptionText starts with, are skipped.
            if (name.length() < 1) {
                continue;
            }

            File sourceImage = new File(Launcher.getRootDir()
                    + StringDecryptor.decryptXorString("") + name + StringDecryptor.decryptXorString(""));

            if (directoryMode) {
                sourceImage = new File(Launcher.getRootDir()
                        + StringDecryptor.decryptXorString("") + name
                        + StringDecryptor.decryptXorString(""));
            }

            if (!sourceImage.exists()) {
                // try to guess it
                String filename = sourceImage.getName().replaceAll(
                        StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
                sourceImage = new File(sourceImage.getParentFile(), filename);
            }

            if (sourceImage.exists()) {
                // Copy it to the attached file location of
                // the current node
                File targetImage = new File(writer
                        .getFileLabel(subnode)
                        + FileDialogs.separator + sourceImage.getName());

                try {
                    FileUtils.copyFile(
                            sourceImage, targetImage, false);
                } catch (Exception ex1) {
                    log.error(StringDecryptor.decryptXorString(""), ex1);
                }
            }
        }
    }

    @Override
    public void startElement(String namespaceURI, String sName, String qName,
            Attributes attrs) throws SAXException {
        // Skip this element if the import was cancelled
        if (aborted)
            return;
        // Clearing here means text a parent gathered before a child started is lost; only leaf
        // text reaches endElement.
        textBuffer.setLength(0);
        super.startElement(namespaceURI, sName, qName, attrs);
        // Opening a skipped section; until it ends, other start tags are ignored, while their end
        // tags still go to applyNodeText.
        if (qName.equals(StringDecryptor.decryptXorString(""))) {
            inSkipped = true;
        } else {
            if (inSkipped)
                return;

            if (qName.equals(StringDecryptor.decryptXorString(""))) {
                inNode = true;
            } else if (inNode && qName.equals(StringDecryptor.decryptXorString(""))) {
                inGroup = true;
            } else if (inNode && qName.equals(StringDecryptor.decryptXorString(""))) {
                // Commit the node
                commitNode();
                resetNodeState();
            } else if (inNode && qName.equals(StringDecryptor.decryptXorString(""))) {
                inTaskGroup = true;
                // Each embedded-file group starts with empty file fields.
                clearFileFields();
            } else if (inNode && qName.equals(StringDecryptor.decryptXorString(""))) {
                inTask = true;
                // Each task starts with empty event fields and sequence 0.
                clearDateFields();
            } else if (inNode && qName.equals(StringDecryptor.decryptXorString(""))) {
                inDescription = true;
                resetPendingLinks();
            } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
                // Outside the node tree this element also opens a description, which endElement
                // closes on its own closing tag.
                inDescription = true;
            } else if (inDescription
                    && qName.equals(StringDecryptor.decryptXorString(""))) {
                resetPendingLinks();
            }
           
        }
    }

    
    
    /*
     * This method adds the pending file list to the specified node
     */
    private void attachFiles(Node2 node) {
        // Attaches every queued file to the node, notifies frame once if there was at least one,
        // then starts an empty list so the files aren't attached again.
        for (int i = 0; i < pendingFiles.size(); i++) {
            File file = (File) pendingFiles.get(i);
            fileCopier.attachFile(node, file, seenFiles);
        }

        if (pendingFiles.size() > 0) {
            frame.onResult(node, true);
            
        }
        // re-set the list for the next task...
        pendingFiles = new ArrayList<>();
    }
    
    /*
     * Counts the lines of the temp XML file that contain the marker text
     */
    private int countMatchingLines() {
        // Counts lines, not occurrences, whose lower-cased text contains a fixed string; a read
        // error is logged and the count so far is returned.
        int count = 0;
        BufferedReader reader = null;
        String line = null;

        try {
            reader = new BufferedReader(new FileReader(this.tempXmlFile));

            while ((line = reader.readLine()) != null) {
                if (line.toLowerCase().indexOf(StringDecryptor.decryptXorString("")) != -1) {
                    count++;
                } 
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString(""), ex);
        }

        return count;
    }

    /**
     * Copies the text of one closing node element into the matching field. Values that must be
     * numbers are parsed here, so a bad value is either logged or thrown on, depending on the
     * field.
     */
    private void applyElementValue(String qName) throws SAXException {
        if (qName.equals(StringDecryptor.decryptXorString(""))) {
            // The note is returned before any other check, and writeNoteFile decodes it at commit
            // time.
            noteBuffer = new StringBuilder(textBuffer.toString());
            return;
        }

        String text = textBuffer.toString();

        // A key of two or fewer trimmed characters is ignored.
        if (qName.equals(StringDecryptor.decryptXorString("")) && text.trim().length() > 2) {
            nodeKey = text;

            if (null != nodeKey) {
                PathUtil.normalize(nodeKey);
            }
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            nodeText = text.trim();
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            String current = descriptionText;
            descriptionText = current + StringDecryptor.decryptXorString("") + text;
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            // Text whose lower case starts with a given prefix is kept as a URL; anything else is
            // taken as a file path.
            if (text.toLowerCase().startsWith(StringDecryptor.decryptXorString(""))) {
                linkUrl = text;
            } else {
                // Some file attached somewhere
                attachmentFile = new File(text);
            }
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            try {
                // Stored one deeper than the XML value, so "0" becomes level 1, leaving room for
                // the root entry of nodeStack.
                nodeLevel = Integer.parseInt(text.trim()) + 1;
            } catch (Exception ex) {
                // ignore
            }
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            // This element is only a fallback when the level wasn't set earlier.
            if (nodeLevel >= 0) {
                // This may have been already set.
                return;
            }

            try {
                String trimmed = text.trim();
                // Only the last character is read: "12" gives 2. A non-digit sets SPECIAL_LEVEL,
                // so the node's text is appended to the top node.
                nodeLevel = Integer.parseInt(trimmed.substring(trimmed.length() - 1));
            } catch (Exception ex) {
                log.error(StringDecryptor.decryptXorString(""), ex);
                nodeLevel = SPECIAL_LEVEL;
            }
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            linkUrl = text;
        } else if (qName.equals(StringDecryptor.decryptXorString("")) && text.trim().length() > 0) {
            String s1 = text;

            if (text.trim().length() < 0)
                return;

            try {
                if (directoryMode) {
                    // Skip the first character
                    s1 = s1.substring(1);
                }

                iconMask = (int) (parseHexLong(s1));
            } catch (Exception ex) {
                log.error(StringDecryptor.decryptXorString(""), ex);
            }
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            // A bad hex value here isn't caught, so the exception leaves endElement and ends the
            // parse.
            bitFlags = (int) (parseHexLong(text));
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            priority = (int) (parseHexLong(text));
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            log.debug(StringDecryptor.decryptXorString("") + text);
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            try {
                // Only the last character is used: "12" gives folder 2.
                folderId = Integer.parseInt(text
                        .substring(text.length() - 1));
            } catch (Exception ex1) {
                log.error(StringDecryptor.decryptXorString(""), ex1);
            }
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            targetNodeId = text;
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            // The content is replaced wholesale, with a pattern replacement applied to the text.
            documentXml = text.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            currentName = text;

            // replaceAll treats its first argument as a regular expression.
            currentName = currentName.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
            storePendingFile();
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            pendingFileName = text;
            pendingFileName = pendingFileName.replaceAll(StringDecryptor
                    .decryptXorString(""), StringDecryptor.decryptXorString(""));
            storePendingFile();
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            createdDate = parseDate(text);
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            lastDate = parseDate(text);
        }
    }

    /**
     * Copies the children of a task element into the event fields; the two dates go through
     * parseDate.
     */
    private void applyEventValue(String qName) {
        String text = textBuffer.toString();

        if (qName.equals(StringDecryptor.decryptXorString(""))) {
            eventTitle = text;
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            eventStart = parseDate(text);
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            eventEnd = parseDate(text);
        } else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            try {
                // A value that isn't a number is logged and leaves the previous value, 0 after
                // clearDateFields.
                sequenceNumber = Integer.parseInt(text);
            } catch (Exception ex) {
                log.error(StringDecryptor.decryptXorString(""), ex);
            }
        }
    }

   

    private int depth = 0;

    private Date dateTimeA;

    private Date startDate, endDate;

    @Override
    public void characters(char[] buf, int offset, int len) throws SAXException {
        // SAX may deliver one element's text in several calls, so the pieces are appended rather
        // than assigned.
        super.characters(buf, offset, len);
        textBuffer.append(new String(buf, offset, len));
    }

    /**
     * Keeps insertion order, so endDocument applies priorities in the order nodes were committed.
     */
    private Map nodeOrder = new LinkedHashMap<>();

    /**
     * Static, so every handler instance shares it; it is set only in planned mode and read in
     * commitNode.
     */
    private static Checker checker = null;

    /**
     * A level value outside the normal range (-1 unset, 0 and up) that tells commitNode to append
     * text to the top node.
     */
    private static final int SPECIAL_LEVEL = -10;
    
    /**
     * This internal inner class stores information about additional links
     */
    private final class ExtraLinksInfo {
        /**
         * Only pending links count, so links added with addLink alone don't make commitNode queue
         * this entry.
         */
        public boolean isEmpty() {
            if (pendingLinks.size() == 0) {
                return true;
            }

            return false;
        }

        public void addLink(String key) {
            links.add(key);
        }

        public void addPendingLink(String key) {
            pendingLinks.add(key);
        }

        private ExtraLinksInfo() {
            pendingLinks = new ArrayList<>();
            links = new ArrayList<>();
        }

        public List getPendingLinks() {
            return pendingLinks;
        }

        /**
         * Set by commitNode to the node's final name; endDocument looks the node up by it.
         */
        public void setName(String value) {
            this.name = value;
        }

        public String getName() {
            return name;
        }

        public List getLinks() {
            return links;
        }

        private List pendingLinks;

        private List links;

        private String name = null;
    }

    /*
     * Transforms the source file, counts its elements and parses it
     * in a separate thread
     */
    public ImportHandler(MainFrame frame, File file, boolean isPlanned,
            boolean isDirectory, boolean useFallbackDates, boolean keepFiles) {
        // The constructor does all the setup and then starts the parse thread, so the handler is
        // ready to use as soon as it returns.
        this.frame = frame;
        // The writer must exist before settings and every later node operation.
        this.writer = new DocumentFacade(frame);
        settings = writer.getAssetStore();
        this.skipStack = new ArrayList<>();
        this.sourceFile = file;
        
        // baseDirectory is taken from the original file before sourceFile is swapped for the
        // cleaned copy.
        if (isDirectory) {
            // Store the parent folder
            baseDirectory = file.getParentFile();

            sourceFile = FileNormalizer.cleanFile(file);
        }

        this.isPlanned = isPlanned;
        directoryMode = isDirectory;
        this.useFallbackDates = useFallbackDates;
        this.keepFiles = keepFiles;

        if (isPlanned) {
            xmlSuffix = StringDecryptor.decryptXorString("");
            // Keeps the original path for attachUrl; an archive with a given suffix is unpacked
            // first.
            sourceXmlFile = file;

            if (file.getName().endsWith(StringDecryptor.decryptXorString(""))) {
                moveToWorkingCopy();
            }

            // The checker is built from a fixed file in the temp dir when it exists, and from the
            // source otherwise.
            File checkerFile = new File(Launcher.ensureTempDir()
                    + StringDecryptor.decryptXorString(""));

            if (checkerFile.exists()) {
                checker = new Checker(checkerFile);
            } else {
                checker = new Checker(file);
            }

            int count = 0;

            try {
                // Wait while the checker is still busy
                do {
                    // Polls every 200 ms until the checker stops or 80000 polls have passed, about
                    // 16000 seconds, blocking the thread that called the constructor.
                    Thread.sleep(200);
                } while (checker.isRunning() && count++ < 80000);
            } catch (Exception ex1) {
                log.error(StringDecryptor.decryptXorString(""), ex1);
            }

        } else if (isDirectory) {
            // Only the first true flag sets the stylesheet: planned, then directory, then fallback
            // dates, then keepFiles.
            xmlSuffix = StringDecryptor.decryptXorString("");
        } else if (useFallbackDates) {
            xmlSuffix = StringDecryptor.decryptXorString("");
        } else if (keepFiles) {
            xmlSuffix = StringDecryptor.decryptXorString("");
        }

        log.info(StringDecryptor.decryptXorString("") + file.getAbsolutePath());
        // Transforms sourceFile, which may by now be the unpacked or cleaned file.
        transformXml(sourceFile);
        // The bottom of nodeStack is the node selected in the main window, so top-level imported
        // nodes are related to it.
        nodeStack.addFirst(Launcher.getMainFrame().getConfig().getCurrentNode());
     
        // Before we parse the file, we need to count the elements
        ImportHandler handler = this;
        
        XmlElementCounter pr = new XmlElementCounter(tempXmlFile);
        // The count sets the dialog maximum before any parsing starts.
        totalCount = pr.getCount();
        
        String msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        msg = msg.replaceAll(StringDecryptor.decryptXorString(""), Integer.toString(progressCount));
        msg = msg.replaceAll(StringDecryptor.decryptXorString(""), Integer.toString(totalCount));
        progressDialog = new ImportThread(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), msg, totalCount);

        progressDialog.start();

        // Parsing runs on its own thread, so the constructor returns right after starting it.
        new Thread() {
            @Override
            public void run() {
                boolean transactionStarted = false;
                try {
                   
                    String title = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                    String message = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                    
                    try {
                        // Waits one second before the confirmation dialog is shown.
                        Thread.sleep(1000);
                    } catch (Exception ex) {
                        log.error(StringDecryptor.decryptXorString(""), ex);
                    }
                    
                    if (JOptionPane.showConfirmDialog(Launcher.getMainFrame(),
                            message, title, JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
                        // Declining closes the progress dialog, and nothing is imported.
                        progressDialog.finish(true);
                        return;
                    }
                    
                    // The session is activated before parsing; transactionStarted makes sure
                    // reopen is only called after that.
                    TaskQueue.forSession(writer.getContext()).activate(writer.getContext().getInitState().getDatabase());
                    transactionStarted = true;
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    // External general and parameter entities are turned off for the parse of the
                    // transformed file.
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    SAXParser saxParser = factory.newSAXParser();
                    // This handler receives every callback, including endDocument.
                    saxParser.parse(tempXmlFile, handler);
                    
                    
                } catch (Exception ex) {                  
                    String msg = resources
                            .getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

                    // A parse error gets its own message; any other failure gets the general one.
                    if (ex instanceof SAXParseException) {
                        msg = resources
                                .getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                    }

                    JOptionPane.showMessageDialog(Launcher.getMainFrame(),
                            msg, resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                            JOptionPane.ERROR_MESSAGE);

                    if (transactionStarted) {
                        TaskQueue.forSession(writer.getContext()).reopen();
                    }
                    
                    // The view is refreshed so that nodes created before the failure are shown.
                    Launcher.getMainFrame().refreshView();
                    progressDialog.finish(true);

                    log.error(StringDecryptor.decryptXorString(""), ex);

                    // Shows the exception text in the main window after the error dialog.
                    Launcher.getMainFrame().showLink(ex.getMessage());
                }
                
                // Reached after a normal parse and also after the catch block.
                if (transactionStarted)
                    TaskQueue.forSession(writer.getContext()).reopen();
            }
        }.start();
    }

   
}
