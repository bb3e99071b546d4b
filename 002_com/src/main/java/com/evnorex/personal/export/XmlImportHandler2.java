/*
 * Imports one exported document into the personal data store. The constructor converts the source
 * file (a zipped archive, a legacy file or a plain file) with an XSLT stylesheet chosen by mode.
 * It counts the elements of the result for a progress display, then asks the user to confirm and
 * parses the result on a background thread, with this handler receiving the events. startElement
 * and endElement set flags for the section being read and gather field text into instance fields.
 * Closing tags then create pages, items, attachments, events and links, with keyStack holding the
 * parent of each new page. endDocument resolves the cross-page links and the order values that can
 * only be settled once every page exists.
 */
package com.evnorex.personal.export;

import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.dates.HtmlText;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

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
 * Converts an import file to XML with an XSLT stylesheet, then parses the
 * result and imports its pages, links, attachments and events.
 */
public final class XmlImportHandler2 extends DefaultHandler {
    
    static final Logger log = LoggerFactory.getLogger(XmlImportHandler2.class);
    
    private static final String defaultKey = StringDecryptor.decrypt("");
    
    private static final String emptyText = StringDecryptor.decrypt("");
    
    private static final String DEFAULT_NAME = StringDecryptor.decrypt("");
    
    private static final String EMPTY_KEY = StringDecryptor.decrypt("");
    
    /**
     * Level value that makes commitPage append the body text to the notes of the current parent
     * instead of creating a page. It is set by one closing tag in endElement, and by
     * collectPageField when a level cannot be parsed. It differs from -1, the "not yet set" value.
     */
    private static final int ROOT_LEVEL = -10;
    
    /**
     * Static, so one reader is shared by all instances. It is assigned only in zipped mode, and
     * commitPage reads it only when isZipped is true.
     */
    private static XmlSettingsReader settingsReader = null;
    
    /**
     * parseDate tries primaryDateFormat first and falls back to fallbackDateFormat only when the
     * first parse throws.
     */
    private static SimpleDateFormat fallbackDateFormat, primaryDateFormat;
    
    static {
        primaryDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
        fallbackDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
    }
    
    /**
     * Number of pages closed so far. advanceProgress increments it and shows it next to
     * pendingCount.
     */
    int counter = 0;
    
    /**
     * Stylesheet file name, picked in the constructor by the first mode flag that is true.
     * convertXml appends it to the application data directory.
     */
    private String prefix = null;
    
    private final EncodedStrings resources = EncodedStrings.getInstance();
    
    /**
     * Told through onResult after flushAttachments has extracted at least one attachment into a
     * node.
     */
    private MainFrame listener = null;
    
    private PersonalFacade repository = null;
    
    /**
     * Extracts each collected attachment into the page node. processedNames is passed along so
     * that extraction state is kept across all pages of one import.
     */
    private final FileImporter attachmentStore = new FileImporter(Launcher.getMainWindow());
    
    /**
     * Folder where prepareWorkspace unpacks a zipped source. attachFile and the key-value copy in
     * commitPage read files relative to it.
     */
    private File tempDir = null;
    
    /**
     * Section flags driven by startElement and endElement. aborted is set when the user closes a
     * conflict dialog without choosing, and from then on both callbacks return at once for the
     * rest of the document.
     */
    private boolean aborted = false, inRoot = false, inItem = false, inPage = false,
        inFolder = false, inQueueItem = false, inAttachments = false;
    
    /**
     * Six answers for the conflict dialogs in commitField and commitPage. Indices 0 to 2 cause the
     * dialog to be shown again at the next conflict, while 3 to 5 are remembered and applied
     * silently. 0 and 3 keep the existing entry, 1 and 4 create a separate one, and 2 and 5 skip
     * the record.
     */
    private final Object[] choices = new Object[]{
        resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""))};
    
    /**
     * Remembered answer for page conflicts in commitPage. It is kept apart from choice, which
     * serves only the root-section conflicts in commitField.
     */
    private Object choiceValue = null;
    
    /**
     * Depth of the page being read; -1 means no level element has been seen yet. trimKeyStack uses
     * it to pop the stack back to the page's parent.
     */
    private int level = -1;
    
    /**
     * Fields of the page currently being read. commitPage consumes them and resetPageState clears
     * them. pageText becomes the note body, and bodyText the title.
     */
    private String pageName = null, bodyText = null, pageText = StringDecryptor.decrypt(""),
        fieldName = null, keyValueName = null;
    
    /**
     * Pairs gathered by storeKeyValue. For each pair, commitPage copies the file named by the
     * value from tempDir into the node folder under the key's name, and rewrites references to it
     * in pageText.
     */
    private Hashtable keyValues = new Hashtable();
    
    private String urlText = null;
    
    /**
     * Raw content of one page element, either encoded data or a short reference to a file.
     * saveAttachment writes it as the page's note file.
     */
    private StringBuilder contentBuffer = null;
    
    /**
     * Attachment paths joined by a separator as collectPageField appends them. copyAttachments
     * splits this text again, and commitPage calls it only while the text is non-empty.
     */
    private String pathText = StringDecryptor.decrypt("");
    
    /**
     * File given by a page element whose text does not start with the URL prefix. In legacy mode
     * saveAttachment copies it as the page file.
     */
    private File sourceDir = null;
    
    private String parentName = null, lastTitle = null;
    
    private Date dueDate = null, endDate = null, timestamp = null;
    
    /**
     * recordCount goes to setState when positive. order is stored per node in pendingItems.
     * parentId, when not -1, selects a node that applyPageProperties links to.
     */
    private int recordCount = 0, revisionCount = 0, order = 0, parentId = -1;
    
    /**
     * Key of an item that commitField created earlier. applyPageProperties links the page to that
     * item when keyMap holds it.
     */
    private String targetKey = null;
    
    private int orderValue = -1, skipCount = 0;
    
    /**
     * Maps each regular page node to its order value. It is a LinkedHashMap, so endDocument
     * assigns the values in the same order the pages were committed.
     */
    private Map pendingItems = new LinkedHashMap();
    
    /**
     * keyStack has the current parent at its head and is seeded with the root node in the
     * constructor. commitPage pushes each regular page and endElement pops it when the page
     * closes. queue chains queue items, and each new one is linked from the current head.
     */
    private LinkedList keyStack = new LinkedList(), queue = new LinkedList();
    
    private int offset = 0;
    
    /**
     * Text of the element being read. It is emptied at every start tag and after every end tag, so
     * it holds only the text since the last tag.
     */
    private StringBuilder textBuffer = new StringBuilder();
    
    /**
     * Parent folder of a legacy source file. commitPage resolves the relative file names in legacy
     * note text against it.
     */
    private File baseDir = null;
    
    /**
     * Link sets of pages that had extra targets, each stamped with the key of its page.
     * endDocument resolves them once every page exists.
     */
    private List linkLists = new ArrayList();
    
    private ExtraLinksInfo extraLinks = new ExtraLinksInfo();
    
    /**
     * Maps a page name to the key the page was stored under. This is the page name itself, or the
     * generated label when a separate node was created. endDocument uses it to find link targets.
     */
    private Map fileToKeyMap = new HashMap();
    
    private final Hashtable<String, Boolean> processedNames = new Hashtable<>();
    
    /**
     * Fields of the root section. commitField fills them from two element names and consumes them
     * on a third.
     */
    private String fileKey = StringDecryptor.decrypt(""), pageKey = null;
    
    private Object choice = null;
    
    /**
     * Items created by commitField, keyed by item key, so that later pages can link to them
     * through targetKey.
     */
    private HashMap keyMap = new HashMap();
    
    /**
     * Fields of one attachment element. resetFileState clears them at the start of each section,
     * and attachFile consumes them at its end.
     */
    String attachmentName = null;
    
    Date modifiedTime = null, dateValue = null;
    
    StringBuilder bodyBuffer = null;
    
    String fileName = null;
    
    /**
     * Files written by attachFile for the page being read. flushAttachments hands them to the node
     * when the page is committed, then starts a fresh list.
     */
    List attachments = new ArrayList();
    
    private String title = null;
    
    private Date eventStart = null, eventEnd = null;
    
    private int revisionOrder = 0;
    
    /**
     * Events built by addRevision. They are bound to the next page that commitPage commits, then
     * the list is replaced.
     */
    private List pendingEntries = new ArrayList();
    
    /**
     * Fields of one link record in an attachments section, cleared by resetItemState when each
     * record starts.
     */
    private String parentKey = null, childKey = null, rawValue = null, description = null;
    
    /**
     * Total for the progress display, counted by XmlElementCounter over the converted file before
     * parsing begins.
     */
    int pendingCount = 0;
    
    private EventRepository2 eventRepository;
    
    /**
     * commitPage appends one entry per page that gets past its early returns. The entry is true
     * when the user chose to skip the page. endElement reads only the last entry, and pops
     * keyStack only when it is false, because a skipped page was never pushed.
     */
    private List flagStack;
    
    /**
     * workDir is the file that convertXml transforms: the source itself, a normalized legacy copy,
     * or an entry inside the unpacked archive. outputFile is the converted XML that gets parsed.
     * sourceFile is kept only in zipped mode, for resolving relative links.
     */
    private File workDir, outputFile, sourceFile;
    
    private boolean isZipped, isLegacy, useFallbackDates, skipUnchanged;
    
    /**
     * Progress display. endDocument cancels it and starts a second one for the final ordering
     * pass.
     */
    private ProgressWorker writer;
    
    private Date lastEnd, startDate, createdDate;
    
    /**
     * Splits the trimmed text on a fixed separator and reports true when there are more than ten
     * parts. For example, eleven parts return true and exactly ten return false. commitPage then
     * cuts such a title with firstSegments.
     */
    private boolean hasLongText(String text) {
        
        if (text.trim().split(StringDecryptor.decrypt("")).length > 10) {
            
            return true;
        }
        
        return false;
    }
    
    /**
     * The import mode selects the date handling. Zipped mode rewrites the value and parses it with
     * its own pattern. Legacy mode reads epoch milliseconds, so "1000" is one second past the
     * epoch. Only useFallbackDates tries the two shared formats, so in any other mode every date
     * is null. Any failure yields null, which later skips the date.
     */
    private Date parseDate(String value) {
        
        try {
            
            Date date2;
            SimpleDateFormat formatter;
            
            // Each call builds a new formatter for the zipped pattern rather than using a shared
            // static one.
            if (isZipped) {
                
                value = value.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                
                formatter = new SimpleDateFormat(StringDecryptor.decrypt(""));
                
                return formatter.parse(value);
                
            } else if (isLegacy) {
                
                return new Date(Long.parseLong(value.trim()));
                
            } else if (!useFallbackDates) {
                
                return null;
            }
            // When the primary format throws, the fallback is tried. Only when both fail does the
            // result become null.
            try {
                return primaryDateFormat.parse(value);
                
            } catch (Exception e1) {
                try {
                    date2 = fallbackDateFormat.parse(value);
                    
                } catch (Exception e2) {
                    
                    return null;
                }
            }
            return date2;
            
        } catch (Exception e) {
            // This catches what the mode branches throw, such as a NumberFormatException from a
            // non-numeric legacy value.
            log.error(StringDecryptor.decrypt(""), e);
            return null;
        }
    }
    
    /**
     * Writes the stylesheet result of source into a fresh temporary file kept in outputFile.
     * Failures are only logged, so parsing then runs against whatever the file holds, which may be
     * nothing.
     */
    private void convertXml(File source) {
        
        outputFile = MapExporter.createTempFile();
        
        log.info(StringDecryptor.decrypt("") + outputFile.getAbsolutePath());
        
        TransformerFactory tFactory;
        Transformer transformer;
        
        try {
            
            tFactory = TransformerFactory.newInstance();
            
            // the import file may name no outside DTD or entity; the stylesheet below is opened directly
            tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            
            // The stylesheet is read through a SAXSource so that an explicit character encoding
            // can be set for it on the next line.
            InputSource in = new InputSource(new FileInputStream(Launcher.getAppDataDir() +
                StringDecryptor.decrypt("") + prefix));
            
            in.setEncoding(StringDecryptor.decrypt(""));
            
            transformer = tFactory.newTransformer(new SAXSource(in));
            
            // The stylesheet is applied to the converted file and the result is written to
            // outputFile, which the constructor counts and parses next.
            transformer.transform(new StreamSource(source),
                new StreamResult(new FileOutputStream(outputFile)));
            
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
    }
    
    /**
     * Receives every closing tag of the root section, and ignores any name other than the three it
     * knows. Two of them store the page key and file key; the third creates an item from them.
     * With no page key, the file key is reset and nothing is made. If a node already exists under
     * the file key, it is renamed when it has an access date; otherwise the user is asked what to
     * do.
     */
    private void commitField(String qName) {
        
        String value = textBuffer.toString();
        
        if (qName.equals(StringDecryptor.decrypt(""))) {
            
            pageKey = value;
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            fileKey = value;
            
            // The file key is normalized through PathUtils before any lookup.
            if (fileKey != null) {
                
                fileKey = PathUtils.normalize(fileKey);
            }
        } else if (!qName.equals(StringDecryptor.decrypt(""))) {
            return;
        }
        if (pageKey == null) {
            fileKey = StringDecryptor.decrypt("");
            return;
        }
        // This looks the node up under the file key, not the page key.
        com.evnorex.common.node.Node2 node = repository.lookupNode(fileKey, true);
        com.evnorex.model.Item item = null;
        
        boolean isLinked = false;
        
        if (node != null) {
            
            // A node counts as linked when the repository returns an access date for it. Such a
            // node is renamed without asking the user.
            isLinked = repository.getAccessDate(node) != null;
            item = repository.getItem(node, false, false);
        }
        if (item != null) {
            
            if (isLinked) {
                
                item.setName(pageKey);
                
                repository.setTitle(item.getNode(), pageKey);
                
            } else {
                
                String message = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                String title = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                
                message = message.replaceAll(StringDecryptor.decrypt(""), pageKey);
                
                // The first conflict offers answer 0 as the preselected choice.
                if (choice == null) {
                    choice = choices[0];
                }
                if (choice.equals(choices[0]) ||
                    choice.equals(choices[1]) ||
                    choice.equals(choices[2])) {
                    
                    // The dialog is shown only while the remembered answer is one of the first
                    // three. After answer 3, 4 or 5, later conflicts reuse it without asking.
                    choice = Launcher.askInput(message, title, 1,
                        choices, choice);
                    
                    // A closed dialog returns null, which sets aborted and ends all further
                    // handling of the document.
                    if (choice == null) {
                        
                        aborted = true;
                        return;
                    }
                }
                if (choice.equals(choices[0]) || choice.equals(choices[3])) {
                    
                    item.setName(pageKey);
                    
                    repository.setTitle(item.getNode(), pageKey);
                    
                } else if (choice.equals(choices[1]) || choice.equals(choices[4])) {
                    
                    // Emptying the file key keeps the new item below from receiving the existing
                    // value.
                    fileKey = StringDecryptor.decrypt("");
                    
                } else if (choice.equals(choices[2]) || choice.equals(choices[5])) {
                    
                    // Skip: both keys are cleared and no item is created.
                    pageKey = null;
                    
                    fileKey = StringDecryptor.decrypt("");
                    
                    return;
                }
            }
        }
        // Reached after a rename as well, so that path also creates a new item named after the
        // page key.
        item = repository.createItem(null, pageKey, (byte) 0, false);
        
        // The file key is stored only when it is longer than one character, so an emptied key is
        // never written.
        if (fileKey.length() > 1) {
            
            repository.setValue(item.getNode(), fileKey);
            
        }
        keyMap.put(item.getKey(), item);
        
        pageKey = null;
        
        fileKey = StringDecryptor.decrypt("");
    }
    
    /**
     * startElement never creates data itself. It sets the section flags and resets field state so
     * that the matching endElement sees only this element's values. The one exception is the page
     * start below, which first commits any page still held.
     */
    @Override
    public void startElement(String uri, String localName, String qName,
        Attributes attributes) throws SAXException {
        
        if (aborted) {
            return;
        }
        // The buffer is cleared before the root check, so even nested root-section elements start
        // from empty text.
        textBuffer.setLength(0);
        
        super.startElement(uri, localName, qName, attributes);
        
        if (qName.equals(StringDecryptor.decrypt(""))) {
            
            inRoot = true;
            
        } else {
            
            // Inside the root section, the start tags of child elements change no flags; only
            // their closing tags matter, through commitField.
            if (inRoot) {
                return;
            }
            if (qName.equals(StringDecryptor.decrypt(""))) {
                
                inItem = true;
                
            } else if (inItem && qName.equals(StringDecryptor.decrypt(""))) {
                
                inQueueItem = true;
                
            } else if (inItem && qName.equals(StringDecryptor.decrypt(""))) {
                
                // This commits a page whose state is still held before the new one starts.
                // commitPage returns at once when bodyText is null, so a page already committed by
                // its closing tag is not stored twice.
                commitPage();
                
                resetPageState();
                
            } else if (inItem && qName.equals(StringDecryptor.decrypt(""))) {
                
                inFolder = true;
                
                resetFileState();
                
            } else if (inItem && qName.equals(StringDecryptor.decrypt(""))) {
                
                inPage = true;
                
                resetRevisionState();
                
            } else if (inItem && qName.equals(StringDecryptor.decrypt(""))) {
                
                inAttachments = true;
                
                // Opening this section inside an item also clears the fields of the previous link
                // record.
                resetItemState();
                
            } else if (qName.equals(StringDecryptor.decrypt(""))) {
                
                // This attachments section appears outside any item; its records are handled by
                // the last branch of endElement.
                inAttachments = true;
                
            } else if (inAttachments && qName.equals(StringDecryptor.decrypt(""))) {
                
                // Each record inside an attachments section starts with empty link fields.
                resetItemState();
            }
        }
    }
    
    /**
     * Resets the state for a new event.
     */
    private void resetRevisionState() {
        
        title = null;
        eventStart = eventEnd = null;
        revisionOrder = 0;
    }
    
    /**
     * Returns the first ten delimited segments of the text, or the text
     * itself when it has fewer segments.
     */
    private String firstSegments(String text) {
        
        // value2 keeps the untouched input for the early return in the catch block.
        String value2 = text, value = StringDecryptor.decrypt("");
        
        try {
            
            // Each pass moves one segment, with its separator, from text to value. When fewer than
            // ten separators remain, indexOf returns -1 and substring throws, so the whole input
            // is returned. For example, text with nine separators returns unchanged, while text
            // with ten returns its first ten segments. commitPage calls this only after
            // hasLongText has seen more than ten parts.
            for (int i = 0; i < 10; ++i ) {
                
                value += text.substring(0, text.indexOf(StringDecryptor.decrypt(""))) + StringDecryptor.decrypt("");
                
                text = text.substring(text.indexOf(StringDecryptor.decrypt("")) + 1, text.length());
            }
            
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
            
            return value2;
        }
        
        return value.trim();
    }
    
    /**
     * Builds a calendar entry from the event fields of the current section. If neither date
     * parsed, nothing is added. If only one parsed, it serves as both start and end. The entry is
     * held in pendingEntries until commitPage binds it to the page node.
     */
    private void addRevision() {
        
        ScheduleEntry entry;
        
        if (eventStart == null && eventEnd == null) {
            
            return;
        }
        if (eventStart == null) {
            
            eventStart = eventEnd;
            
        } else if (eventEnd == null) {
            
            eventEnd = eventStart;
        }
        entry = new ScheduleEntry(null, eventRepository, null);
        
        entry.setTitle(title);
        
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        
        start.setTime(eventStart);
        end.setTime(eventEnd);
        
        // Only the minute field is changed. For example, 10:47 becomes 10:30 and 10:12 becomes
        // 10:00.
        int min1 = start.get(Calendar.MINUTE);
        int min2 = end.get(Calendar.MINUTE);
        
        // round both times down to the half hour
        if (min1 > 29) {
            
            start.set(Calendar.MINUTE, 30);
            
        } else {
            
            start.set(Calendar.MINUTE, 0);
        }
        if (min2 > 29) {
            
            end.set(Calendar.MINUTE, 30);
            
        } else {
            
            end.set(Calendar.MINUTE, 0);
        }
        
        // In zipped mode an event with a blank title takes the title of the page being read.
        if (entry.getTitle().trim().equals(StringDecryptor.decrypt("")) && isZipped) {
            
            entry.setTitle(bodyText);
        }
        // The rounded end time serves as both deadline and original date; the rounded start is the
        // scheduled date.
        entry.setScheduledDate(start.getTime(), true);
        entry.setDeadline(end.getTime());
        entry.setOriginalDate(end.getTime());
        
        // The order value from the event section is stored as the entry's progress.
        entry.setProgress(revisionOrder);
        
        pendingEntries.add(entry);
    }
    
    /**
     * Applies the page's optional properties after its node exists. isLinked here is the caller's
     * test that the page was stored under a key other than its own name, and only then is the due
     * date written. The timestamp, a positive state and a parent id are applied only when set. A
     * parentId of -1 and a targetKey missing from keyMap each skip their links.
     */
    private void applyPageProperties(com.evnorex.model.Item item, boolean isLinked) {
        
        com.evnorex.common.node.Node2 node = item.getNode();
        
        int localId;
        com.evnorex.model.Item parentItem;
        
        if (isLinked && dueDate != null) {
            
            repository.setDate(node, dueDate);
        }
        if (timestamp != null) {
            
            repository.setTimestamp(node, timestamp);
        }
        if (recordCount > 0) {
            
            repository.setState(node, recordCount);
        }
        if (parentId != -1) {
            
            // The parent id is appended to a fixed prefix to form the name whose local id is
            // looked up and linked to.
            String key = StringDecryptor.decrypt("") +
                String.valueOf(parentId);
            localId = repository.getIdByName(key);
            
            repository.linkTo(localId, node);
        }
        if (targetKey != null && (parentItem = (com.evnorex.model.Item)keyMap.get(targetKey)) != null) {
            repository.link(item, parentItem);
        }
    }
    
    /**
     * Decodes the buffered text with the MIME decoder, which accepts line breaks inside the data,
     * and writes the bytes to file. It returns false if decoding or writing fails, in which case a
     * partly written file may remain. Errors while closing are only logged, and true is still
     * returned.
     */
    private boolean decodeBase64ToFile(File file, StringBuilder text) {
        
        FileOutputStream out = null;
        BufferedOutputStream out2 = null;
        DataOutputStream out3 = null;
        
        try {
            
            Base64.Decoder decoder = Base64.getMimeDecoder();
            
            byte[] data = decoder.decode(text.toString().trim());
            
            out = new FileOutputStream(file);
            out2 = new BufferedOutputStream(out);
            out3 = new DataOutputStream(out2);
            
            out3.write(data, 0, data.length);
            
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
            
            return false;
            
        } finally {
            // The wrappers are closed from the outermost inward, so buffered bytes are flushed
            // before the file stream closes.
            try {
                if (out3 != null) {
                    out3.close();
                }
                if (out2 != null) {
                    out2.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                log.error(StringDecryptor.decrypt(""), e);
            }
        }
        
        return true;
    }
    
    /**
     * Fills the two placeholders of the progress text with the incremented counter and the total.
     * For example, the third page out of 120 counted elements shows 3 and 120.
     */
    private void advanceProgress() {
        
        String text = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        text = text.replaceAll(StringDecryptor.decrypt(""), 
            String.valueOf(++counter));
        
        text = text.replaceAll(StringDecryptor.decrypt(""), 
            String.valueOf(pendingCount));
        
        writer.refresh();
        
        writer.setMessage(text);
    }
    
    /**
     * Each of the two pair elements stores its value and then calls this method. The first call
     * returns because the other half is still null. The second call stores the pair only if both
     * halves are non-blank, then clears both, so the two elements may arrive in either order.
     */
    private void storeKeyValue() {
        
        if (keyValueName == null || fieldName == null) {
            
            return;
        }
        if (keyValueName.trim().length() > 0 &&
            fieldName.trim().length() > 0) {
            
            keyValues.put(fieldName, keyValueName);
        }
        keyValueName = null;
        
        fieldName = null;
    }
    
    /**
     * Captures characters between elements in the XML file.
     * @param ch The characters to append to text buffer.
     * @param start The start offset into the character array.
     * @param length The length of character array to append to text buffer.
     * @throws org.xml.sax.SAXException
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        
        super.characters(ch, start, length);
        // A parser may deliver one element's text over several calls, so each chunk is appended
        // rather than replacing the buffer.
        textBuffer.append(new String(ch, start, length));
    }
    
    /**
     * Resets the state for a new page.
     */
    private void resetPageState() {
        
        // Attachments, pending events and extra links are not reset here; commitPage consumes them
        // and replaces those lists itself.
        pageName = bodyText = null;
        level = -1;
        urlText = null;
        
        contentBuffer = null;
        
        pathText = StringDecryptor.decrypt("");
        sourceDir = null;
        pageText = StringDecryptor.decrypt("");
        keyValueName = null;
        fieldName = null;
        keyValues = new Hashtable();
        
        parentName = lastTitle = null;
        
        dueDate = endDate = timestamp = null;
        // order and parentId return to their "unset" values, 0 and -1, which applyPageProperties
        // and commitPage test for.
        recordCount = revisionCount = order = skipCount = 0;
        lastEnd = startDate = createdDate = null;
        parentId = -1;
        targetKey = null;
    }
    
    /**
     * Counts the lines of outputFile that contain a fixed text once each line is lowercased. On a
     * read error it returns the count reached so far.
     */
    private int countMatchingLines() {
        
        BufferedReader reader = null;
        int count = 0;
        String line = null;
        
        try {
            
            reader = new BufferedReader(new FileReader(outputFile));
            
            while ((line = reader.readLine()) != null) {
                
                if (line.toLowerCase().indexOf(StringDecryptor.decrypt("")) != -1) {
                    
                    ++count;
                }
            }
            
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        
        return count;
    }
    
    /**
     * Removes entries from the head until the stack holds no more than level nodes, so the new
     * head is the page's parent. For example, with level 2 and a stack of four nodes, the two
     * heads are dropped. It is called only when level is above zero, so it never empties the
     * stack.
     */
    private void trimKeyStack() {
        
        for (; level < keyStack.size(); keyStack.removeFirst());
        
    }
    
    /**
     * Unpacks the source archive into a fixed folder under the data root, then points workDir at
     * one named entry inside it, which convertXml will transform. An unpack failure is only
     * logged, and workDir is still replaced.
     */
    private void prepareWorkspace() {
        
        tempDir = new File(Launcher.getDataRoot(), StringDecryptor.decrypt(""));
        
        try {
            
            ZipUtils.unzip(workDir, tempDir, null);
            
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        
        workDir = new File(tempDir, StringDecryptor.decrypt(""));
    }
    
    /**
     * Writes one attachment into the folder named by a system property. The name is checked
     * against that folder first, and a name whose canonical path falls outside it is dropped. If
     * fileName begins with a fixed prefix, its first nine characters are removed and the file is
     * copied from tempDir under the rest. Otherwise the buffered content is decoded.
     */
    private void attachFile() {
        
        File file;
        
        String attachmentDir = System.getProperty(StringDecryptor.decrypt(""));
        
        file = new File(attachmentDir, attachmentName);
        
        if (!isWithin(new File(attachmentDir, "."), file)) {
            return;
        }
        
        if (fileName != null && fileName.startsWith(StringDecryptor.decrypt(""))) {
            
            fileName = fileName.substring(9);
            
            try {
                FileUtils.copyFile(new File(tempDir, fileName), file);
                
            } catch (IOException e) {
                log.error(StringDecryptor.decrypt(""), e);
            }
            
        } else {
            decodeBase64ToFile(file, bodyBuffer);
        }
        // The file is listed even when copying or decoding failed, so flushAttachments will still
        // try to extract it.
        attachments.add(file);
    }
    
    /**
     * Canonical paths resolve "." and ".." segments as well as links before the comparison. The
     * added separator keeps a sibling folder such as "dir2" from passing as inside "dir". If
     * either path cannot be resolved, the answer is false.
     */
    private static boolean isWithin(File dir, File file) {
        
        try {
            String base = dir.getCanonicalPath();
            
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
            
        } catch (IOException e) {
            return false;
        }
    }
    
    /**
     * For each path in pathText, keeps only its last segment and looks for that name in the
     * application data folder with a fixed prefix and suffix. Legacy mode uses a different pair.
     * If the file is missing, one rewritten form of the name is tried. Found files are copied into
     * the node folder without keeping their dates; files not found are skipped.
     */
    private void copyAttachments(com.evnorex.common.node.Node2 node) {
        
        String[] paths = pathText.split(StringDecryptor.decrypt(""));
        int slashIndex;
        String path;
        
        for (int i = 0; i < paths.length; ++i) {
            
            path = paths[i];
            
            if ((slashIndex = path.lastIndexOf(StringDecryptor.decrypt(""))) != -1) {
                path = path.substring(slashIndex + 1, path.length());
            }
            // Empty segments, which come from leading or doubled separators in pathText, are
            // skipped.
            if (path.length() < 1) {
                continue;
            }
            File file = new File(Launcher.getAppDataDir() + StringDecryptor.decrypt("") +
                path + StringDecryptor.decrypt(""));
            
            if (isLegacy) {
                file = new File(Launcher.getAppDataDir() + StringDecryptor.decrypt("") +
                    path + StringDecryptor.decrypt(""));
            }
            if (!file.exists()) {
                String name = file.getName();
                name = name.replaceAll(StringDecryptor.decrypt(""), 
                    StringDecryptor.decrypt(""));
                file = new File(file.getParentFile(), name);
            }
            if (!file.exists()) {
                continue;
            }
            File file2 = new File(repository.getFolderPath(node) +
                FileDialogs.separator + file.getName());
            
            try {
                FileUtils.copyFile(file, file2, false);
                
            } catch (Exception e) {
                log.error(StringDecryptor.decrypt(""), e);
            }
        }
    }
    
    /**
     * Keeps the lowest 24 bits, since 16777215 is 0xFFFFFF. For example, 0x1ABCDEF becomes
     * 0xABCDEF.
     */
    private long toLow24Bits(long val) {
        
        return val & 16777215L;
    }
    
    /**
     * Attaches the page's external link. One leading and one trailing fixed character are stripped
     * first. In zipped mode the text is also resolved as a path next to the source file. That file
     * is imported when it exists, or when the text is not a valid URL. Otherwise a valid URL is
     * attached under a name taken from it. In other modes only the URL path can apply.
     */
    private void linkExternal(com.evnorex.common.node.Node2 node) {
        
        File linkFile = null;
        URL url = null;
        
        if (urlText.startsWith(StringDecryptor.decrypt(""))) {
            urlText = urlText.substring(1);
        }
        if (urlText.endsWith(StringDecryptor.decrypt("")) && urlText.length() > 0) {
            urlText = urlText.substring(0, urlText.length() - 1);
        }
        
        // A malformed URL leaves url null, which only steers the choice below.
        try {
            url = new URL(urlText);
        } catch (Exception e) {
        }
        
        if (isZipped) {
            linkFile = new File(PathUtils.resolvePath(
                sourceFile.getParentFile().getAbsolutePath(), urlText));
        }
        if (linkFile != null && (url == null || linkFile.exists())) {
            
            repository.importFile(node, linkFile, false, false);
            
        } else if (url != null) {
            
            String name = CacheFileUtils.extractName(urlText, false);
            repository.attachUrl(node, urlText, name, false);
        }
    }
    
    /**
     * Writes the page's note file into the node folder. In zipped mode a short reference is copied
     * from beside the unpacked entry, and any other content is decoded from the buffer; both
     * register the file as the node's note file. In legacy mode the file in sourceDir is copied,
     * keeping its date.
     */
    private void saveAttachment(com.evnorex.common.node.Node2 node) {
        
        File pageFile = new File(repository.getFolderPath(node) + FileDialogs.separator +
            StringDecryptor.decrypt("") +
            StringDecryptor.decrypt(""));
        
        if (!pageFile.getParentFile().exists()) {
            pageFile.getParentFile().mkdirs();
        }
        if (isZipped) {
            
            // Content under 500 characters that ends with a fixed suffix is treated as a file
            // reference, not as encoded data. Only its last path segment is used, resolved against
            // the unpacked folder.
            if (contentBuffer.length() < 500 &&
                contentBuffer.toString().endsWith(StringDecryptor.decrypt(""))) {
                
                String pathText = contentBuffer.toString();
                
                pathText = workDir.getParent() + StringDecryptor.decrypt("") +
                    pathText.substring(pathText.lastIndexOf(StringDecryptor.decrypt("")) + 1,
                    pathText.length());
                
                try {
                    FileUtils.copyFile(new File(pathText), pageFile);
                    
                    repository.setNoteFile(node, pageFile.getAbsolutePath());
                    
                    // After a successful copy the method returns. On failure it falls through and
                    // decodes the reference text instead.
                    return;
                    
                } catch (Exception e) {
                    log.error(StringDecryptor.decrypt(""), e);
                }
            }
            decodeBase64ToFile(pageFile, contentBuffer);
            
            repository.setNoteFile(node, pageFile.getAbsolutePath());
            
        } else if (isLegacy) {
            
            try {
                FileUtils.copyFile(sourceDir, pageFile, true);
                
            } catch (Exception e) {
                log.error(StringDecryptor.decrypt(""), e);
            }
        }
    }
    
    /**
     * Captures the closing element of the XML file.
     * @param uri Ignored in this implementation.
     * @param localName Ignored in this implementation.
     * @param qName The closing element name.
     * @throws org.xml.sax.SAXException
     */
    @Override
    public void endElement(
        String uri, String localName,
        String qName) throws SAXException {
        
        // Dispatches each closing tag by section. The branch order matters: the root section comes
        // first, then the folder and event sections, whose fields would otherwise be read as page
        // fields. Every branch works on the text gathered since the last tag.
        if (aborted) {
            return;
        }
        
        if (inRoot) {
            
            // Every closing tag of the root section goes to commitField, which ignores names it
            // does not know. The root's own closing tag ends the section.
            commitField(qName);
            
            if (qName.equals(StringDecryptor.decrypt(""))) {
                
                inRoot = false;
                
            }
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            inItem = false;
            
        } else if (inItem && qName.equals(StringDecryptor.decrypt(""))) {
            
            inQueueItem = false;
            
        } else if (inFolder) {
            
            // Inside a folder section, fields are gathered until the section's own closing tag
            // writes the attachment.
            if (qName.equals(StringDecryptor.decrypt(""))) {
                
                attachFile();
                
                inFolder = false;
                
            } else {
                
                collectAttachmentField(qName);
            }
            
        } else if (inPage) {
            
            // Inside an event section, fields are gathered until its closing tag turns them into a
            // pending entry.
            if (qName.equals(StringDecryptor.decrypt(""))) {
                
                addRevision();
                
                inPage = false;
                
            } else {
                
                collectRevisionField(qName);
            }
            
        } else if (inItem && qName.equals(StringDecryptor.decrypt(""))) {
            
            // The page's closing tag commits the page and updates progress, then undoes the push
            // commitPage made. Queue items drop the head of the queue. Regular pages pop keyStack,
            // except in skipUnchanged mode or when the last flag shows the user skipped the page.
            commitPage();
            
            resetPageState();
            
            advanceProgress();
            
            Boolean boolval = (Boolean)flagStack.get(flagStack.size() - 1);
            
            if (inQueueItem) {
                
                if (queue.size() > 0) {
                    
                    queue.removeFirst();
                }
            } else if (!skipUnchanged && !boolval.booleanValue()) {
                
                keyStack.removeFirst();
                
            }
            
        } else if (inItem && inAttachments) {
            
            // In legacy mode the section's closing tag hands the gathered record to extraLinks.
            // Otherwise each field goes to collectItemField, and the section ends on its own
            // closing tag.
            if (isLegacy && qName.equals(StringDecryptor.decrypt(""))) {
                
                registerExtraLinks();
                
                inAttachments = false;
                
            } else {
                collectItemField(qName);
                
                if (qName.equals(StringDecryptor.decrypt(""))) {
                    
                    inAttachments = false;
                }
            }
            
        } else if (inItem) {
            
            // This tag's text is appended to bodyText and committed at ROOT_LEVEL, which adds it
            // to the current parent's notes. collectPageField then still runs for the same tag.
            if (qName.equals(StringDecryptor.decrypt(""))) {
                
                if (bodyText == null) {
                    
                    bodyText = StringDecryptor.decrypt("");
                }
                bodyText += textBuffer.toString();
                
                level = ROOT_LEVEL;
                
                commitPage();
                
                resetPageState();
            }
            collectPageField(qName);
            
        } else if (inAttachments && qName.equals(StringDecryptor.decrypt(""))) {
            
            // The attachments section outside items ends here; its records were handled by the
            // next branch.
            inAttachments = false;
            
        } else if (inAttachments) {
            
            collectItemField(qName);
        }
        
        // Clearing here keeps a child element's text from being read again as part of the parent's
        // text at the parent's closing tag.
        textBuffer.setLength(0);
    }
    
    private void resetFileState() {
        
        attachmentName = null;
        modifiedTime = dateValue = null;
        bodyBuffer = null;
        fileName = null;
    }
    
    private void copyTimeOfDay() {
        
        // Looks up both nodes of the current record by parentKey and childKey, then links them
        // with type 3. When rawValue is present, it is read as hex and cut to 24 bits, and the
        // result is assigned to that link. For example, "1F" gives 31. The fields must therefore
        // appear before the tag that triggers this call.
        com.evnorex.common.node.Node2 node = repository.lookupNode(parentKey, false),
            node2 = repository.lookupNode(childKey, false);
        
        repository.linkNodes(node, node2, (byte) 3);
        
        if (description != null) {
            description.trim().length();
        }
        if (rawValue != null && rawValue.trim().length() > 0) {
            
            long hexValue = parseHexLong(rawValue);
            int orderValue = (int)hexValue;
            repository.assignRecord(repository.getLinkId(node, node2), orderValue, true);
        }
    }
    
    /**
     * Runs after the last tag, when every page has a key. It first links each stored parent to the
     * targets it named, with type 3, mapping each target name through fileToKeyMap. Names with no
     * stored key, or parents that cannot be found, are passed over. It then assigns each regular
     * page's order value to all of its links, in commit order.
     */
    @Override
    public void endDocument() throws SAXException {
        
        for (int i = 0; i < linkLists.size(); ++i) {
            
            ExtraLinksInfo info = (ExtraLinksInfo)linkLists.get(i);
            
            List targets = info.getTargets();
            
            com.evnorex.common.node.Node2 node = repository.lookupNode(info.getParentName(), false);
            
            for (int j = 0; j < targets.size(); ++j) {
                
                String key = (String)targets.get(j);
                
                if ((key = (String)fileToKeyMap.get(key)) != null && key.trim().length() > 0 && node != null) {
                    
                    com.evnorex.common.node.Node2 target = repository.lookupNode(key, false);
                    
                    repository.linkNodes(node, target, (byte) 3);
                }
            }
        }
        Iterator iter = pendingItems.keySet().iterator();
        
        // The page-count progress is replaced by a second display with a total of 0 for the
        // ordering pass.
        writer.cancel(true);
        
        writer = new ProgressWorker(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
            resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0);
        writer.start();
        
        while (iter.hasNext()) {
            
            com.evnorex.common.node.Node2 node = (com.evnorex.common.node.Node2)iter.next();
            
            int value = (Integer)pendingItems.get(node);
            
            int[] ids = repository.getLinkIds(node);
            
            for (int j = 0; j < ids.length; ++j) {
                
                // Every link of the node receives the same order value that was recorded when the
                // page was committed.
                repository.assignRecord(ids[j], value, true);
            }
        }
        writer.cancel(true);
    }
    
    /**
     * Adds the current record to the link set of the page being read. commitPage stamps the set
     * with the page key and starts a new one.
     */
    private void registerExtraLinks() {
        
        extraLinks.addTarget(childKey);
        
        extraLinks.addSource(description);
    }
    
    /**
     * Construction does all of the setup on the calling thread: mode flags, the workspace, the
     * stylesheet name, conversion, counting and progress. Only the confirmation and the parse run
     * on the new thread. The parse thread is the only one that drives the handler's callbacks.
     */
    public XmlImportHandler2(MainFrame listener,
        File sourceFile,
        boolean isZipped,
        boolean isLegacy,
        boolean useFallbackDates,
        boolean skipUnchanged) {
        
        this.listener = listener;
        
        repository = new PersonalFacade(listener);
        
        eventRepository = repository.getSettingsStore();
        
        flagStack = new ArrayList();
                
        workDir = sourceFile;
        
        // A legacy source is parsed from a normalized copy. Its original folder is kept in baseDir
        // for resolving relative file names.
        if (isLegacy) {
            
            baseDir = sourceFile.getParentFile();
            
            workDir = TextFiles.normalizeFile(sourceFile);
        }
        this.isZipped = isZipped;
        this.isLegacy = isLegacy;
        this.useFallbackDates = useFallbackDates;
        this.skipUnchanged = skipUnchanged;
        
        // The first true flag, in the order zipped, legacy, fallback dates, skip unchanged,
        // selects the stylesheet.
        if (isZipped) {
            
            prefix = StringDecryptor.decrypt("");
            
            this.sourceFile = sourceFile;
            
            // Only a source whose name ends with a fixed extension is unpacked; any other
            // zipped-mode source is converted as it is.
            if (sourceFile.getName().endsWith(StringDecryptor.decrypt(""))) {
                
                prepareWorkspace();
            }
            // Settings come from a fixed info file under the data root when it exists, otherwise
            // from the source file itself.
            File infoFile = new File(Launcher.getDataRoot() + StringDecryptor.decrypt(""));
            
            if (infoFile.exists()) {
                
                settingsReader = new XmlSettingsReader(infoFile);
                
            } else {
                
                settingsReader = new XmlSettingsReader(sourceFile);
            }
            int count = 0;
            
            // wait until the settings reader has finished parsing
            try {
                while (true) {
                    
                    Thread.sleep(200);
                    
                    if (settingsReader.isParsing()) {
                        // The loop polls every 200 ms for at most 80000 rounds, which is 16000
                        // seconds or about four and a half hours, then continues even if parsing
                        // has not finished.
                        if (count++ < 80000) {
                            continue;
                        }
                    }
                    break;
                }
                
            } catch (Exception e) {
                log.error(StringDecryptor.decrypt(""), e);
            }
            
        } else if (isLegacy) {
            
            prefix = StringDecryptor.decrypt("");
            
        } else if (useFallbackDates) {
            
            prefix = StringDecryptor.decrypt("");
            
        } else if (skipUnchanged) {
            
            prefix = StringDecryptor.decrypt("");
        }
        
        log.info(StringDecryptor.decrypt("") + sourceFile.getAbsolutePath());
        
        // Conversion must finish before the element count and the parse, because both read
        // outputFile.
        convertXml(workDir);
        
        // The root node is the first parent. Pages without a deeper level are linked under it.
        keyStack.addFirst(Launcher.getMainWindow().getSettings().getRootNode());
        
        // Inside the anonymous Thread, this would refer to the thread, so the handler is captured
        // here for parser.parse.
        XmlImportHandler2 instance = this;
        
        XmlElementCounter elementCounter = new XmlElementCounter(outputFile);
        pendingCount = elementCounter.getCount();
        
        String text = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        text = text.replaceAll(StringDecryptor.decrypt(""), String.valueOf(counter));
        text = text.replaceAll(StringDecryptor.decrypt(""), String.valueOf(pendingCount));
        
        writer = new ProgressWorker(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
            text, pendingCount);
        writer.start();
        
        new Thread() {
            
            @Override
            public void run() {
                
                SAXParserFactory spf;
                SAXParser parser;
                
                boolean parserFlag = false;
                
                try {
                    String message, title;
                    title = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    message = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    try {
                        // The one-second pause comes before the confirmation dialog is shown.
                        Thread.sleep(1000);
                        
                    } catch (Exception e) {
                        log.error(StringDecryptor.decrypt(""), e);
                    }
                    
                    if (JOptionPane.showConfirmDialog(Launcher.getMainWindow(),
                        message, title, JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
                        
                        // Declining stops the import before any task pause or parsing, so only the
                        // progress display needs cancelling.
                        writer.cancel(true);
                        
                        return;
                    }
                    // Background tasks for the session storage are paused while parsing, and
                    // re-enabled below whether the parse ends normally or with an error.
                    TaskManager.of(repository.getEditorHost()).pause(
                        repository.getEditorHost().getSession().getStorage());
                    
                    parserFlag = true;
                    
                    spf = SAXParserFactory.newInstance();
                    // External general and parameter entities are turned off, so the converted
                    // file cannot pull in outside content.
                    spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    parser = spf.newSAXParser();
                    parser.parse(outputFile, instance);
                    
                } catch (Exception e) {
                    String message2 = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    
                    // A parse error gets its own message, distinct from other failures.
                    if (e instanceof SAXParseException) {
                        message2 = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    }
                    JOptionPane.showMessageDialog(Launcher.getMainWindow(),
                        message2,
                        resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                        JOptionPane.ERROR_MESSAGE);
                    
                    if (parserFlag) {
                        TaskManager.of(repository.getEditorHost()).enable();
                    }
                    Launcher.getMainWindow().refreshToolbar();
                    
                    writer.cancel(true);
                    
                    log.error(StringDecryptor.decrypt(""), e);
                            
                    Launcher.getMainWindow().applyStyle(e.getMessage());
                }
                if (parserFlag) {
                    
                    TaskManager.of(repository.getEditorHost()).enable();
                }
            }
        }.start();
    }
    
    /**
     * Resets the state for a new item.
     */
    private void resetItemState() {
        
        parentKey = null;
        
        childKey = null;
        rawValue = null;
        
        description = null;
    }
    
    /**
     * Stores the collected page data.
     */
    private void commitPage() throws SAXException {
        
        try {
            // Returns without effect when no body text was gathered. This makes the extra calls
            // from startElement harmless.
            if (bodyText == null) {
                
                return;
            }
            // A root-level body adds no node; it is appended, with a fixed suffix, to the notes of
            // the current parent.
            if (level == ROOT_LEVEL) {
                
                com.evnorex.common.node.Node2 node = (com.evnorex.common.node.Node2)keyStack.getFirst();
                
                String text = repository.getNotes(node) + bodyText + StringDecryptor.decrypt("");
                
                repository.setNote(node, text, true, true);
                
                return;
            }
            // For a positive level the stack is trimmed to the parent first. A level of 0 or -1
            // keeps the current head as parent.
            if (level > 0) {
                
                trimKeyStack();
            }
            String zipName = null;
            
            // In zipped mode the settings reader may map the page name to a text, which then
            // replaces the page text.
            if (isZipped && (zipName = settingsReader.getValue(pageName)) != null) {
                
                pageText = zipName;
            }
            // A title of more than ten segments is moved in full to the front of the page text,
            // and the title keeps only its first ten segments.
            if (hasLongText(bodyText)) {
                
                if (isLegacy) {
                    pageText = TextFiles.appendTail(bodyText, pageText);
                } else {
                    pageText = bodyText + StringDecryptor.decrypt("") + pageText;
                }
                bodyText = firstSegments(bodyText);
            }
            if (isLegacy) {
                
                pageText = StringEscapeUtils.unescapeXml(pageText);
            }
            com.evnorex.common.node.Node2 node = null;
            
            // A false flag is pushed before conflict handling. It is swapped for true only if the
            // user chooses to skip.
            flagStack.add(new Boolean(false));
            
            node = repository.lookupNode(pageName, true);
            
            boolean isLinked = false;
            
            if (node != null) {
                
                isLinked = repository.getAccessDate(node) != null;
                
                // A linked node that findNode also finds by name is cleared and treated as absent,
                // so a new node is made without asking.
                if (isLinked) {
                    
                    com.evnorex.common.node.Node2 node2 = repository.findNode(pageName);
                    
                    if (node2 != null) {
                        
                        repository.clearNode(node2);
                        
                        node = null;
                    }
                }
            }
            boolean wasSkipped = false;
            
            String messageText, titleText, key2 = null;
            
            com.evnorex.model.Item item = null;
            
            if (node != null) {
                
                String shownText = bodyText;
                
                if (bodyText == null || bodyText.trim().length() < 1) {
                    
                    shownText = StringDecryptor.decrypt("");
                }
                messageText = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                titleText = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                
                try {
                    messageText = StringUtils.replace(messageText,
                        StringDecryptor.decrypt(""), shownText);
                    
                } catch (Exception e) {
                    log.error(StringDecryptor.decrypt(""), e);
                }
                if (choiceValue == null) {
                    
                    choiceValue = choices[0];
                }
                Object choice2 = choiceValue;
                
                // The dialog is shown for unlinked conflicts while the remembered answer is one of
                // the first three. A null answer aborts the whole import.
                if (!isLinked && (choiceValue == choices[0] || choiceValue == choices[1] || choiceValue == choices[2])) {
                    
                    choice2 = Launcher.askInput(messageText, titleText, 1, choices, choiceValue);
                    
                    if (choice2 == null) {
                        
                        aborted = true;
                        return;
                    }
                    choiceValue = choice2;
                }
                // Keeping the existing node uses the page name as its key. The node's title is
                // then updated further down.
                if (isLinked || choice2 == choices[0] || choice2 == choices[3]) {
                    
                    key2 = pageName;
                    
                } else if (choice2 == choices[1] || choice2 == choices[4]) {
                    
                    // A separate node is created instead. Its generated label becomes its key, and
                    // the page name is not stored on it.
                    node = null;
                    wasSkipped = true;
                    
                } else if (choice2 == choices[2] || choice2 == choices[5]) {
                    
                    // Skip: the flag becomes true and the method returns before any push, so
                    // endElement leaves keyStack alone.
                    flagStack.remove(flagStack.size() - 1);
                    
                    flagStack.add(new Boolean(true));
                    
                    return;
                }
            }
            boolean clearText = false;
            
            if (node == null) {
                
                // A blank title is replaced by a default text. clearText marks that case so that,
                // in legacy mode, a title can be taken from the note afterwards.
                if (bodyText == null || bodyText.trim().length() < 1) {
                    
                    bodyText = StringDecryptor.decrypt("");
                    clearText = true;
                }
                item = repository.createItem(null, bodyText, (byte)0, false);
                
                node = item.getNode();
                
                if (wasSkipped || pageName == null) {
                    
                    key2 = repository.getNodeLabel(node);
                    
                } else {
                    
                    repository.setValue(node, pageName);
                    
                    key2 = pageName;
                }
                
            } else {
                
                log.info(StringDecryptor.decrypt("") + pageName);
                
                repository.setTitle(node, bodyText);
            }
            // Link targets gathered for this page are handed to endDocument under the page's key.
            // A fresh set then starts for the next page.
            if (!extraLinks.hasNoTargets()) {
                
                extraLinks.setParentName(key2);
                
                linkLists.add(extraLinks);
            }
            extraLinks = new ExtraLinksInfo();
            
            String zipPath;
            
            String pathText2;
            
            for (Iterator iter = keyValues.keySet().iterator(); iter.hasNext(); ) {
                
                pathText2 = (String)iter.next();
                
                zipPath = (String)keyValues.get(pathText2);
                
                // Key-value files go into a fixed subfolder of the node folder. A name whose
                // canonical path leaves that folder is skipped.
                File dir = new File(repository.getFolderPath(node)
                    + StringDecryptor.decrypt("") + StringDecryptor.decrypt(""));
                
                if (!dir.exists()) {
                    
                    dir.mkdirs();
                }
                try {
                    File file = new File(dir, pathText2);
                    
                    if (!isWithin(dir, file)) {
                        continue;
                    }
                    
                    FileUtils.copyFile(new File(tempDir + StringDecryptor.decrypt("") + zipPath), file);
                    
                    // References to the key in the page text are rewritten to the copied file's
                    // absolute path.
                    pageText = StringUtils.replace(pageText,
                        StringDecryptor.decrypt("") + pathText2 + StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + file.getAbsolutePath() + StringDecryptor.decrypt(""));
                    
                } catch (Exception e) {
                    log.error(StringDecryptor.decrypt(""), e);
                }
            }
            if (pageText.trim().length() > 0) {
                
                // In legacy mode, the text following each fixed separator begins with a file name,
                // up to a second fixed text. Each such name is replaced by its path resolved
                // against baseDir.
                if (isLegacy) {
                    
                    int pos2;
                    String fileName;
                    String[] names;
                    
                    names = pageText.split(StringDecryptor.decrypt(""));
                    pageText = names[0];
                    
                    for (int i = 1; i < names.length; ++i) {
                        
                        pos2 = names[i].indexOf(StringDecryptor.decrypt(""));
                        fileName = names[i].substring(0, pos2);
                        
                        pageText += StringDecryptor.decrypt("")
                            + PathUtils.resolvePath(baseDir.getAbsolutePath(), fileName)
                            + names[i].substring(pos2);
                    }
                }
                repository.setNote(node, pageText, true, true);
                
                // For a default title in legacy mode, the first line of the stored note's plain
                // text longer than one character becomes the title.
                if (clearText && isLegacy) {
                    
                    String path = HtmlText.toPlainText(repository.getNotes(node));
                    String drive = null;
                    
                    String[] names = path.split(StringDecryptor.decrypt(""));
                    
                    for (int i = 0; i < names.length; ++i) {
                        
                        if (names[i].trim().length() > 1) {
                            
                            drive = names[i].trim();
                            
                            break;
                        }
                    }
                    if (drive != null) {
                        
                        repository.setTitle(node, drive);
                    }
                }
            }
            
            // When the page is the root node, its text is also loaded into the open editor.
            if (Launcher.getMainWindow().getSettings().getRootNode().equals(node)) {
                
                Launcher.getMainWindow().getToolbarController().getEditor().setDocument(pageText);
            }
            fileToKeyMap.put(pageName, key2);
            
            int[] ids;
            
            // Existing record files of the node are removed before this page's attachments are
            // added.
            if ((ids = repository.getRecordIds(node)) != null) {
                
                for (int i = 0; i < ids.length; ++i) {
                    
                    repository.removeFile(ids[i]);
                }
            }
            flushAttachments(node);
            
            for (int i = 0; i < pendingEntries.size(); ++i) {
                
                ScheduleEntry entry = (ScheduleEntry)pendingEntries.get(i);
                
                entry.setCalendar(node);
                
                eventRepository.toCalendarEntry(entry);
            }
            // Events are bound to this node only, so a new list starts for the next page.
            pendingEntries = new ArrayList();
            
            if (urlText != null && urlText.trim().length() > 0) {
                
                if (isLegacy || isZipped) {
                    
                    linkExternal(node);
                }
            }
            if (contentBuffer != null || sourceDir != null) {
                
                saveAttachment(node);
            }
            if (pathText.length() > 0) {
                
                copyAttachments(node);
            }
            item = repository.getItem(node, false, false);
            
            // The flag is true only when the page was stored under a key other than its name, and
            // only then is the due date applied.
            applyPageProperties(item, !key2.equals(pageName));
            
            // A queue item is linked from the previous queue head and becomes the new head. A
            // regular page is linked under the current parent, becomes the parent for deeper
            // pages, and has its order recorded for endDocument.
            if (inQueueItem) {
                
                if (queue.size() > 0) {
                    
                    repository.linkNodes((com.evnorex.common.node.Node2)queue.getFirst(), node, (byte) 1);
                }
                queue.addFirst(node);
                
            } else {
                
                pendingItems.put(node, new Integer(order));
                
                repository.linkNodes((com.evnorex.common.node.Node2)keyStack.getFirst(), node, (byte) 1);
                
                keyStack.addFirst(node);
            }
        } catch (Exception e) {
            // Any failure is logged and parsing continues, so a page may be left partly imported.
            log.error(StringDecryptor.decrypt(""), e);
        }
    }
    
    /**
     * Extracts each file written by attachFile into the node, then notifies the listener once if
     * there was at least one. The list is replaced so the next page starts empty.
     */
    private void flushAttachments(com.evnorex.common.node.Node2 node) {
        
        for (int i = 0; i < attachments.size(); ++i) {
            
            File f = (File)attachments.get(i);
            
            attachmentStore.extractArchive(node, f, this.processedNames);
        }
        
        if (attachments.size() > 0) {
            
            listener.onResult(node, true);
        }
        attachments = new ArrayList();
    }
    
    /**
     * Stores one field of a link record by tag name. One tag name instead runs copyTimeOfDay with
     * the fields gathered so far. Another logs an error but still stores its text as parentKey.
     */
    private void collectItemField(String qName) {
        
        String value = textBuffer.toString();
        
        if (qName.equals(StringDecryptor.decrypt(""))) {
            
            parentKey = value;
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            childKey = value;
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            log.error(StringDecryptor.decrypt(""));
            
            parentKey = value;
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            rawValue = value;
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            description = value;
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            copyTimeOfDay();
            
        }
    }
    
    /**
     * Collects the fields of an attachment element.
     * @param qName The closing element name.
     */
    private void collectAttachmentField(String qName) {
        
        // Two different tag names both set modifiedTime; whichever closes later wins.
        if (qName.equals(StringDecryptor.decrypt(""))) {
            
            attachmentName = textBuffer.toString();
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            modifiedTime = parseDate(textBuffer.toString());
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            modifiedTime = parseDate(textBuffer.toString());
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            bodyBuffer = new StringBuilder(textBuffer.toString());
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            fileName = textBuffer.toString();
        }
    }
    
    /**
     * Parses base 16 and keeps the low 24 bits. For example, "1000001" is 16777217, which becomes
     * 1. Text that is not hex throws NumberFormatException to the caller.
     */
    private long parseHexLong(String value) {
        
        return toLow24Bits(Long.parseLong(value, 16));
    }
    
    /**
     * Stores one page field by tag name. The content tag keeps its text untrimmed, in a separate
     * buffer, and returns first. A name of two characters or fewer after trimming is ignored.
     */
    private void collectPageField(String qName) throws SAXException {
        
        if (qName.equals(StringDecryptor.decrypt(""))) {
            
            contentBuffer = new StringBuilder(textBuffer.toString());
            
            return;
        }
        String value = textBuffer.toString();
        
        if (qName.equals(StringDecryptor.decrypt("")) &&
            value.trim().length() > 2) {
            
            pageName = value;
            
            if (pageName != null) {
                
                PathUtils.normalize(pageName);
                
            }
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            bodyText = value.trim();
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            pathText += StringDecryptor.decrypt("") + value;
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            // Text that starts, ignoring case, with a fixed prefix is kept as a link; any other
            // text is taken as a file path for saveAttachment.
            if (value.toLowerCase().startsWith(StringDecryptor.decrypt(""))) {
                
                urlText = value;
                
            } else {
                
                sourceDir = new File(value);
            }
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            try {
                // An explicit level is stored one higher than given. For example, 2 becomes 3.
                // Unparsable text leaves level unchanged.
                level = Integer.parseInt(value.trim()) + 1;
                
            } catch (Exception e) {
            }
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            // This tag sets the level only while none is known yet. Its last character is read as
            // a digit, so text ending in "3" gives 3. A non-digit gives ROOT_LEVEL.
            if (level >= 0) {
                return;
            }
            try {
                value = value.trim();
                level = Integer.parseInt(value.substring(value.length() - 1));
                
            } catch (Exception e) {
                log.error(StringDecryptor.decrypt(""), e);
                level = ROOT_LEVEL;
            }
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            urlText = value;
            
        } else if (qName.equals(StringDecryptor.decrypt("")) &&
            value.trim().length() > 0) {
            
            if (value.trim().length() < 0) {
                return;
            }
            
            try {
                if (isLegacy) {
                    
                    // In legacy mode the first character is dropped before the hex value is read.
                    value = value.substring(1);
                }
                recordCount = (int)parseHexLong(value);
                
            } catch (Exception e) {
                log.error(StringDecryptor.decrypt(""), e);
            }
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            revisionCount = (int)(parseHexLong(value));
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            order = (int)parseHexLong(value);
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            log.debug(StringDecryptor.decrypt("") + value);
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            try {
                // Only the last character is read, as a decimal digit; for example, text ending in
                // "7" gives 7. applyPageProperties then appends that number to a fixed name.
                parentId = Integer.parseInt(value.substring(value.length() - 1));
                
            } catch (Exception e) {
                log.error(StringDecryptor.decrypt(""), e);
            }
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            targetKey = value;
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            pageText = value.
                replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            fieldName = value;
            
            fieldName = fieldName.replaceAll(StringDecryptor.decrypt(""), 
                StringDecryptor.decrypt(""));
            
            storeKeyValue();
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            keyValueName = value;
            
            keyValueName = keyValueName.replaceAll(StringDecryptor.decrypt(""), 
                StringDecryptor.decrypt(""));
            
            storeKeyValue();
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            dueDate = parseDate(value);
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            timestamp = parseDate(value);
        }
    }
    
    /**
     * Stores one field of an event section. Start and end go through parseDate, so in some modes
     * both can be null, and addRevision then adds nothing. The order is read in decimal;
     * unparsable text keeps the earlier value.
     */
    private void collectRevisionField(String qName) {
        
        String value = textBuffer.toString();
        
        if (qName.equals(StringDecryptor.decrypt(""))) {
            
            title = value;
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            eventStart = parseDate(value);
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            eventEnd = parseDate(value);
            
        } else if (qName.equals(StringDecryptor.decrypt(""))) {
            
            try {
                revisionOrder = Integer.parseInt(value);
                
            } catch (Exception e) {
                log.error(StringDecryptor.decrypt(""), e);
            }
        }
    }
    
    /**
     * One page's extra link set. Targets and sources are added in pairs by registerExtraLinks, and
     * the page key is set by commitPage. endDocument reads only the targets and the key.
     */
    private final class ExtraLinksInfo {
        
        private List targets;
        
        private String parentName = null;
        
        private List sources;
        
        public List getSources() {
            
            return sources;
        }
        
        public void addTarget(String name) {
            
            targets.add(name);
        }
        
        public void addSource(String name) {
            
            sources.add(name);
        }
        
        public List getTargets() {
            
            return targets;
        }
        
        public void setParentName(String name) {
            
            parentName = name;
        }
        
        private ExtraLinksInfo() {
            
            targets = new ArrayList();
            sources = new ArrayList();
        }
        
        /**
         * commitPage keeps the set only when this returns false, that is, when at least one target
         * was added.
         */
        public boolean hasNoTargets() {
            
            if (targets.size() == 0) {
                return true;
            }
            return false;
        }
        
        public String getParentName() {
            
            return parentName;
        }
    }
}
