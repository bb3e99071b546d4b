/*
 * Imports a mind-map file into the current brain, in one of four input formats chosen by the
 * constructor flags. The constructor picks an XSL stylesheet, transforms the source into a
 * temporary intermediate XML file, and starts a background thread that SAX-parses that file with
 * this object as the handler. Element callbacks gather text in elementText and fill per-thought,
 * attachment, reminder, relationship and thought-type fields. Those fields become PhoenixAPI calls
 * when the matching element closes. Tree structure comes from a stack of thought IDs seeded with
 * the active thought, plus a separate stack for floating topics. Once the document ends, each tree
 * thought's recorded links colour is applied to all of its links.
 */
package com.evnorex.personal.model;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.support.FileNameUtil;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.export.XmlElementCounter;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.view.UiStringKeys;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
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
import org.apache.commons.lang.StringUtils;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.Base64;

/**
 * Each instance holds the parse state for a single input file. The constructor does all setup and
 * starts the parse itself, and nothing in the class resets the stacks or maps for a second
 * document.
 */
public class MindManagerXmlImporter extends DefaultHandler{

    /**
     * Advanced once per closed Thought element by updateProgress. endDocument swaps it for a fresh
     * tracker that covers the link-colouring phase.
     */
    ProgressTracker progressDialog;    
    /**
     * Taken from XmlElementCounter over the transformed temp file before parsing starts. It is
     * used only as the progress step total and in the progress text.
     */
    int totalThoughtCount = 0;
    int importedThoughtCount = 0;
    
    private final static String mindManagerXsl = "MindManager.xsl";
    private final static String freeMindXsl = "FreeMind.xsl";
    private final static String opmlXsl = "OPML.xsl";
    private final static String wordXsl = "Word.xsl";
    private final static String owlXsl = "Owl.xsl";
    private String xslFileName = null;
    private boolean isMindManagerFile;
    private boolean isFreeMindFile;
    private boolean isOpmlFile;
    private boolean isWordFile;
    final UiStringKeys resources = UiStringKeys.getInstance();
    
    private final PhoenixAPI phoenixApi = PhoenixAPI.getInstance();    
    private final AttachmentActions attachmentHelper = new AttachmentActions(App.getMainWindow());
    private File inputFile;
    File tempXmlFile;
    
    /**
     * Static, so every instance shares it. saveThought reads full notes from it by GUID, but only
     * when isMindManagerFile is set.
     */
    private static MindManagerDocument mindManagerDocument = null;
    /**
     * Holds one Boolean per thought that reached the GUID lookup in saveThought, in save order.
     * endElement reads only the last entry to decide whether the closing Thought pushed itself
     * onto parentThoughts.
     */
    private List thoughtSkipFlags;
    /**
     * Set when the user closes an overwrite dialog without choosing. From then on startElement and
     * endElement ignore every remaining event, but the parser still reads to the end and
     * endDocument still runs.
     */
    private boolean importAborted = false;
        
    //thought type flag
    private boolean inThoughtType = false;
        
    //thought flags
    private boolean inThoughts = false;
    private boolean inReminder = false;
    private boolean inAttachment = false;
    private boolean inFloatingTopics = false;
    
    private boolean inRelationships = false;
    /**
     * Indexes 0 to 2 are one-time answers, which make the dialog appear again at the next
     * conflict. Indexes 3 to 5 are the matching "always" answers, which are reused without asking.
     * Both handlers treat index n and n+3 alike when acting on the choice.
     */
    private final Object[] overwriteOptions = {resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_OVERWRITE_TEXT"),
                                                resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_CREATE_COPY_TEXT"),
                                                resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_SKIP_TEXT"),
                                                resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_OVERWRITE_TEXT"),
                                                resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_CREATE_COPY_TEXT"),
                                                resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_SKIP_TEXT")};
    /**
     * Last answer given for a thought GUID conflict, preselected in the next dialog.
     * handleThoughtType keeps its own separate answer in overwriteAnswer.
     */
    private Object overwriteChoice = null;
    private Date lastChoiceDate = null;
    
    private ThoughtId thoughtId = null;
    /**
     * Holds the file's level plus one, or -1 when no level element was read. Only values above
     * zero make saveThought call trimLevelStack.
     */
    private int thoughtLevel = -1;
    private String thoughtGuid = null;    
    private String thoughtName = null;
    private String thoughtNotes = "";
    private String notesImageName = null;
    private String notesImageLocation = null;
    /**
     * Maps notes image names to locations relative to baseFolder. linkNotesImage fills it, and
     * saveThought uses it to copy images and rewrite src attributes in the notes.
     */
    private Hashtable notesImages = new Hashtable();
    private String thoughtUrl = null;
    /**
     * Holds either base64 image data or, for isMindManagerFile imports, a short reference ending
     * in .bin. saveThoughtImage tells the two apart by length and suffix.
     */
    private StringBuffer thoughtImageData = null;
    /**
     * Each icon is appended with a leading semicolon, so icons a and b give ";a;b". copyIcons
     * skips the empty piece before the first semicolon.
     */
    private String iconNames = "";
    /**
     * Set only by parseNotesImage, and only when the referenced file exists. saveThoughtImage
     * copies it for isFreeMindFile imports.
     */
    private File notesImageFile = null;
    private String thoughtLinkTarget = null;
    private String thoughtSourceName = null;
    private Date creationDate = null;
    private Date modificationDate = null;
    private Date activationDate = null;
    /**
     * Colour fields hold 24-bit values from parseColor. applyThoughtProperties treats 0 as "not
     * set" for the text colour.
     */
    private int thoughtTextColor = 0;
    private int thoughtColor = 0;
    private int thoughtLinksColor = 0;
    /**
     * -1 means no priority was read, so no Priority keyword is written.
     */
    private int taskPriority = -1;
    private String thoughtTypeName = null;
    private int levelOffset = -1;
    private int thoughtCounter = 0;
    
    private Date startDate;
    private Date endDate;
    private Date percentDate;
    
    
    /**
     * Insertion-ordered map from each non-floating imported thought to its links colour.
     * endDocument reads it after every link exists.
     */
    private Map thoughtColors = new LinkedHashMap();
    /**
     * Stack with the current parent at the head. saveThought links each tree thought to the head
     * and then pushes it. The end of its Thought element pops it again, unless the thought was
     * skipped or isWordFile is set; for Word input, levels alone prune the stack through
     * trimLevelStack.
     */
    private LinkedList parentThoughts = new LinkedList();
    /**
     * Works like parentThoughts for floating topics, except it starts empty. The first floating
     * topic therefore gets no parent link.
     */
    private LinkedList floatingParents = new LinkedList();
    private int importCounter = 0;
    /**
     * Cleared at every start and end tag. When an element ends it holds only the text since the
     * previous tag, which for a leaf element is its whole content.
     */
    private StringBuffer elementText = new StringBuffer();
    /**
     * Set only by unzipMindManagerFile. saveThought resolves notes image locations against it.
     */
    private File baseFolder = null;

    //too allow lookup of imported topics once they have been reassigned new guids
    private Map importedGuidMap = new HashMap();

    /**
     * The format flags are checked in the order MindManager, FreeMind, OPML, Word, and the first
     * true flag picks the stylesheet. The constructor returns once the parse thread has started,
     * so the import itself finishes later.
     */
    public MindManagerXmlImporter(File inputFile, boolean isMindManagerFile, boolean isFreeMindFile, boolean isOpmlFile, boolean isWordFile){
        thoughtSkipFlags = new ArrayList();
        this.inputFile = inputFile;
        this.isMindManagerFile = isMindManagerFile;
        this.isFreeMindFile = isFreeMindFile;
        this.isOpmlFile = isOpmlFile;
        this.isWordFile = isWordFile;
        if(isMindManagerFile){
            this.xslFileName = mindManagerXsl;
            // A .mmap input is unpacked first. inputFile then points at the extracted
            // Document.xml, which is the file the stylesheet transforms.
            if(inputFile.getName().endsWith(".mmap")){
                unzipMindManagerFile();
            }
            // The document is opened on the fixed extraction path. The loop then polls isLoading
            // every 200 ms for up to about 80000 polls (roughly 4.4 hours), blocking the
            // constructor's caller until loading ends.
            mindManagerDocument = new MindManagerDocument(new File(App.getTempPath() + "/mindManagerImport/Document.xml"));
            int counter = 0;
            try{
                do{
                    Thread.sleep(200);
                } while((mindManagerDocument.isLoading()) && (counter++ < 80000));
            }catch(Exception e1){
                e1.printStackTrace();
            }
        }else if(isFreeMindFile){
            this.xslFileName = freeMindXsl;
        }else if(isOpmlFile){
            this.xslFileName = opmlXsl;
        }else if(isWordFile){
            this.xslFileName = wordXsl;
        }
        System.out.println("File location: " + inputFile.getAbsolutePath());
        
        // Captured for the anonymous Thread below, where "this" would mean the thread object
        // rather than the handler.
        final MindManagerXmlImporter thisMindManagerXmlImport = this;
        // This must run before XmlElementCounter and the parse thread, since both read
        // tempXmlFile.
        transformToTempXml(this.inputFile);

        //select currently highlighted thought first
        parentThoughts.addFirst(phoenixApi.getActiveThoughtID());
        
        //count number of thoughts and show the progress
        XmlElementCounter xslThoughtsCounter = new XmlElementCounter(tempXmlFile);
        // The total is counted on the transformed file, so it follows the intermediate format
        // rather than the source file, and it sets the progress step count.
        totalThoughtCount = xslThoughtsCounter.getCount();
        String progessTrackerText = resources.getTextWithoutMnemonic("XML_IMPORT_TEXT");
        // XXX becomes the imported count, 0 at this point, and YYY the total. With a total of 42
        // the text shows 0 and 42.
        progessTrackerText = progessTrackerText.replaceAll("XXX", importedThoughtCount + "");
        progessTrackerText = progessTrackerText.replaceAll("YYY", totalThoughtCount + "");
        progressDialog = new ProgressTracker(resources.getTextWithoutMnemonic("XML_IMPORT_TITLE"), progessTrackerText, totalThoughtCount);
        progressDialog.start();
            
        // The thread waits one second, then asks the user to confirm an import that cannot be
        // undone. It returns without parsing on any answer other than OK, leaving the started
        // progress tracker running.
        new Thread() {

            public void run() {
                boolean disabledUndo = false;
                try {
                    String dialogTitle =
                        resources.getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT");
                    String dialogMessage =
                        resources.getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION");
                    try{
                        Thread.sleep(1000);
                    }catch(Exception e1){
                        e1.printStackTrace();
                    }
                    int userOption = JOptionPane.showConfirmDialog(App.getMainWindow(), dialogMessage,
                                                                   dialogTitle, JOptionPane.YES_NO_OPTION,
                                                                   JOptionPane.QUESTION_MESSAGE);
                    if (userOption != JOptionPane.OK_OPTION) {
                        return;
                    }
                    // Undo stays disabled for the whole parse. The disabledUndo check after the
                    // try block turns it back on whether the parse ends normally or by an
                    // exception.
                    CommandManager.getInstance().disableUndo();
                    disabledUndo = true;
                    SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                    SAXParser saxParser = saxParserFactory.newSAXParser();
                    // All handler callbacks run on this thread. A SAXException thrown from
                    // saveThought, or any exception from parseColor, ends the parse and lands in
                    // the catch below.
                    saxParser.parse(tempXmlFile, thisMindManagerXmlImport);   
                }catch(Exception e1){
                    // On any failure the user sees a generic import error, the main window
                    // refreshes, the progress tracker is closed, and the exception message is
                    // shown through showError as well.
                    JOptionPane.showMessageDialog(App.getMainWindow(), 
                                                  resources.getTextWithoutMnemonic("TELEPATHY_IMPORT_ERROR_MESSAGE"),
                                                  resources.getTextWithoutMnemonic("TELEPATHY_IMPORT_ERROR_TITLE"), 
                                                  JOptionPane.ERROR_MESSAGE);
                    if(disabledUndo)
                        CommandManager.getInstance().enableUndo();
                    App.getMainWindow().refresh();
                    progressDialog.setFinished(true);
                    e1.printStackTrace();
                    App.getMainWindow().showError(e1.getMessage(), true);
                }
                    
                if (disabledUndo) 
                CommandManager.getInstance().enableUndo();
            }
        }.start();
        
    }
    
    /**
     * SAX may deliver one element's text in several chunks, so the chunks are appended rather than
     * assigned.
     */
    public void characters(char[] ch, int start, int length) throws SAXException{
        super.characters(ch, start, length);
        elementText.append(new String(ch, start, length));
    }
        
    /**
     * Only sets section flags and resets per-item state; field values are read later in
     * endElement. Inside ThoughtType, every start tag after the opening one returns early, so
     * nested tags never change the other flags.
     */
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException{
        if(importAborted){
            return;
        }
        elementText.setLength(0);
        super.startElement(uri, localName, name, attributes);
        if(name.equals("ThoughtType")){
            inThoughtType = true;
        }else if(inThoughtType){
            return;
        }else if(name.equals("Thoughts")){
          inThoughts = true;
        }else if((inThoughts) && (name.equals("FloatingTopics"))){
            inFloatingTopics = true;
        }else if((inThoughts) && (name.equals("Thought"))){
            // Starting a child Thought saves the enclosing thought with what it has read so far,
            // so the parent already exists and heads the stack before its children are linked. The
            // parent's own end tag then finds no name, because state was reset here, and saves
            // nothing.
            saveThought();
            resetThoughtState();
        }else if((inThoughts) && (name.equals("attachment"))){
            // Starts collecting a new attachment; its fields are filled by readAttachmentElement
            // as children end.
            inAttachment = true;
            resetAttachmentState();
        }else if((inThoughts) && (name.equals("reminder"))){
            // Also replaces the reminders list, see resetReminderState.
            inReminder = true;
            resetReminderState();
        }else if(name.equals("Relationships")){
            inRelationships = true;
        }else if((inRelationships) && (name.equals("relationship"))){
            // Clears the previous relationship's GUIDs and colour, so values never carry over
            // between relationship elements.
            resetRelationshipState();
        }
    }
    
    /**
     * Branch order decides routing. ThoughtType content comes first, then attachment and reminder
     * children, and only then is a generic element inside Thoughts passed to readThoughtElement.
     * Children of an attachment or reminder are therefore never read as fields of the thought.
     */
    public void endElement(String uri, String localName, String name) throws SAXException{
        if(importAborted){
            return;
        }
        if(inThoughtType){
            // Every end tag inside ThoughtType is passed on, including the closing ThoughtType tag
            // itself.
            handleThoughtType(name);
            if(name.equals("ThoughtType")){
                inThoughtType = false;
            }
        }else if(name.equals("Thoughts")){
            inThoughts = false;
        }else if((inThoughts) && (name.equals("FloatingTopics"))){
            inFloatingTopics = false;
        }
        else if(inAttachment){
            if(name.equals("attachment")){
                saveAttachmentFile();
                inAttachment = false;
            }else{
                readAttachmentElement(name);
            }
        }
        else if(inReminder){
            if(name.equals("reminder")){
                saveReminder();
                inReminder = false;
            }else{
                readReminderElement(name);
            }
        }else if((inThoughts) && (name.equals("Thought"))){
            // Saves the thought if it still holds a name, which happens when it had no child
            // Thought. Progress then advances once for this Thought element either way.
            saveThought();
            resetThoughtState();
            updateProgress();
            // Reads the flag added by the latest save that reached the GUID lookup. This needs at
            // least one such save to have happened, because get(-1) on an empty list throws.
            Boolean skipped = (Boolean)thoughtSkipFlags.get(thoughtSkipFlags.size() - 1);
            if(inFloatingTopics){                
                // Floating topics pop only while their stack is non-empty, so an extra end tag
                // cannot underflow it.
                if(floatingParents.size() >0)
                    floatingParents.removeFirst();
            }else if(!isWordFile){
                // A skipped thought never pushed itself, so nothing is popped for it.
                if(!skipped){
                    parentThoughts.removeFirst();
                }
            }
        }else if(inThoughts){
            readThoughtElement(name);
        }else if((inRelationships) && (name.equals("Relationships"))){            
            inRelationships = false;
        }else if(inRelationships){
            readRelationshipElement(name);
        }
        // Cleared after every end tag, so text between a child's end and the parent's next tag
        // does not leak into the parent's next value.
        elementText.setLength(0);
    }
     
    /**
     * Runs after every thought and relationship exists, so getLinks sees each tree thought's final
     * links. Every link of such a thought gets its stored colour, whether it leads to the parent,
     * a child or a relationship target. A thought later in insertion order overwrites the colour
     * of a link it shares with an earlier one.
     */
    public void endDocument() throws SAXException {        
        Iterator linkTypeColorIterator = thoughtColors.keySet().iterator();        
        progressDialog.setFinished(true);
        progressDialog = new ProgressTracker(resources.getTextWithoutMnemonic("XML_IMPORT_TITLE"), resources.getTextWithoutMnemonic("XML_IMPORT_LINKING_THOUGHTS"), 0);
        progressDialog.start();
        
        while (linkTypeColorIterator.hasNext()) {
            ThoughtId thoughtId = (ThoughtId)linkTypeColorIterator.next();
            // Thoughts without a thoughtLinksColor element were stored with 0, and that value is
            // applied as well.
            int linkColorInt = (Integer)thoughtColors.get(thoughtId);
            int[] linksArray = phoenixApi.getLinks(thoughtId);
            for(int x =0; x< linksArray.length; x++){
                phoenixApi.setLinkColor(linksArray[x], linkColorInt, true);       
            }
        }
        progressDialog.setFinished(true);
        }
    
    private String thoughtTypeGuid = "";
    private String thoughtTypeName2 = null;
    private Object overwriteAnswer = null;
    /**
     * Holds thought types created during this import, keyed by name. applyThoughtProperties looks
     * up each thought's thoughtTypeName here, so a type name that does not appear in this file's
     * ThoughtType section sets no type.
     */
    private HashMap thoughtTypes = new HashMap();
    
    /**
     * Called for each end tag inside ThoughtType. It stores name and guid values, resolves GUID
     * conflicts with the user, and creates the thought type.
     */
    private void handleThoughtType(String name){
        String currentCharactersString = elementText.toString();
        if (name.equals("name")) {
            thoughtTypeName2 = currentCharactersString;
        } else if (name.equals("guid")) {
            thoughtTypeGuid = currentCharactersString;
        } else if (!name.equals("ThoughtType")) {
            return;
        }

        // The method continues past the name and guid branches. Ending a name element goes
        // straight on to lookup and creation. Ending a guid element while no name is held clears
        // that guid and returns.
        if(thoughtTypeName2 == null){
            thoughtTypeGuid = "";
            return;
        }
        

        //check if thoughttype exist by guid, if not create
        Thought thoughtType = phoenixApi.getThought(phoenixApi.getThoughtByGUID(thoughtTypeGuid));
        // An existing type with this GUID triggers the overwrite, copy or skip prompt.
        if(thoughtType != null){
            String message = resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_DESCRIPTION");
            String messageTitle = resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_TEXT");
            message = message.replaceAll("THOUGHT_NAME", this.thoughtTypeName2);
            // With no earlier answer the dialog preselects the first option. A one-time answer
            // (index 0 to 2) shows the dialog again, while an "always" answer skips it.
            if (this.overwriteAnswer == null) {
                overwriteAnswer = overwriteOptions[0];
            }
            if ((this.overwriteAnswer.equals(overwriteOptions[0])) || (this.overwriteAnswer.equals(overwriteOptions[1])) ||
                (this.overwriteAnswer.equals(overwriteOptions[2]))) {
                overwriteAnswer = App.showInputDialog(message, messageTitle, 1,
                                                                              this.overwriteOptions, this.overwriteAnswer);
                // Closing the dialog without a choice sets importAborted, and the rest of the file
                // is then ignored.
                if (this.overwriteAnswer == null) {
                       this.importAborted = true;
                       return;
                   }
            }
            // Overwrite renames the existing type and then, like Copy, falls through to
            // createThoughtType below. Copy clears the guid so the new type keeps its generated
            // one. Skip drops the pending name and returns without creating anything.
            if ((this.overwriteAnswer.equals(overwriteOptions[0])) || (this.overwriteAnswer.equals(overwriteOptions[3]))) {
                thoughtType.setName(this.thoughtTypeName2);
                phoenixApi.setThoughtName(thoughtType.getId(), this.thoughtTypeName2);                
            }else if ((this.overwriteAnswer.equals(overwriteOptions[1])) || (this.overwriteAnswer.equals(overwriteOptions[4]))) {
                this.thoughtTypeGuid = "";
            }else if((this.overwriteAnswer.equals(overwriteOptions[2])) || (this.overwriteAnswer.equals(overwriteOptions[5]))) {
                this.thoughtTypeName2 = null;
                this.thoughtTypeGuid = "";
                return;
            }

        }
        //create thought type
        thoughtType = phoenixApi.createThoughtType(this.thoughtTypeName2);
        // A guid of one character or none is not applied, and the new type keeps the GUID it was
        // created with.
        if(thoughtTypeGuid.length() > 1){
            //keep the imported guid
            phoenixApi.setThoughtGUID(thoughtType.getId(), this.thoughtTypeGuid);
        }
        // Keyed by the created type's name, which is how thoughtTypeName values in Thought
        // elements find it.
        this.thoughtTypes.put(thoughtType.getName(), thoughtType);
        this.thoughtTypeName2 = null;
        this.thoughtTypeGuid = "";
    }
    
    /**
     * Called on the end tag of each Thought child that is not inside an attachment or reminder. It
     * copies that element's text into the matching per-thought field.
     */
    private void readThoughtElement(String tagName) throws SAXException{
        if(tagName.equals("thoughtImage")){
            // The text is kept untrimmed; writeBase64File trims it before decoding.
            thoughtImageData = new StringBuffer(elementText.toString());
            return;
        }
        String currentCharactersString = elementText.toString();
        // A guid with two or fewer non-blank characters is ignored, leaving thoughtGuid null, so a
        // new thought created by saveThought gets a generated GUID.
        if(tagName.equals("guid") && (currentCharactersString.trim().length() > 2)){
            this.thoughtGuid = currentCharactersString;
        }else if(tagName.equals("name")) {
            // For isFreeMindFile input, a name holding an HTML img tag is replaced by the image
            // file's base name, and the image path is kept.
            if(this.isFreeMindFile && currentCharactersString.startsWith("<html><img src=\"")){
                parseNotesImage(currentCharactersString);
            }else{
                this.thoughtName = currentCharactersString;
            }
        }else  if(tagName.equals("icon")){
            String previousIcons = this.iconNames;
            this.iconNames = previousIcons + ";" + currentCharactersString;
        }else  if(tagName.equals("level")){
            // Stored one higher than the file's value. Level 0 becomes 1, so trimLevelStack leaves
            // only the seeded active thought as parent.
            this.thoughtLevel = Integer.parseInt(currentCharactersString.trim()) + 1;
        }else if(tagName.equals("thoughtUrl")){
            this.thoughtUrl = currentCharactersString;
        }else  if(tagName.equals("thoughtTextColor")){
            // A malformed hex value throws out of endElement and ends the parse.
            this.thoughtTextColor = (int) parseColor(currentCharactersString);
        }else if(tagName.equals("thoughtColor")){
            this.thoughtColor = (int) parseColor(currentCharactersString);
        }else if(tagName.equals("thoughtLinksColor")){
            this.thoughtLinksColor = (int) parseColor(currentCharactersString);
        }else if(tagName.equals("linkColor")){
             System.out.println("color: " + currentCharactersString);   
        }else if(tagName.equals("taskPriority")){
            try{
                // Only the last character is parsed, so "prio3" gives 3 and later the keyword
                // Priority-3. A non-digit last character is printed and leaves -1.
                this.taskPriority = Integer.parseInt(currentCharactersString.substring(currentCharactersString.length()-1));
            }catch(Exception e1){
                e1.printStackTrace();
            }
        }else if(tagName.equals("thoughtTypeName")){
            this.thoughtTypeName = currentCharactersString;
        }else  if(tagName.equals("notes")){
            this.thoughtNotes = currentCharactersString;
        }else  if(tagName.equals("notesImageName")){
            this.notesImageName = currentCharactersString;
            this.notesImageName =this.notesImageName.replaceAll("mmnotes:\\/\\/", "");
            linkNotesImage();
        }else if(tagName.equals("notesImageLocation")){
            this.notesImageLocation = currentCharactersString;
            this.notesImageLocation = this.notesImageLocation.replaceAll("mmarch:\\/\\/", "");
            linkNotesImage();
        }else if(tagName.equals("creationDateTime")){
            // parseDate returns null on failure, which leaves the date unset.
            this.creationDate = parseDate(currentCharactersString);      
        }else if(tagName.equals("activationDateTime")){
            this.activationDate = parseDate(currentCharactersString);      
        }
        
    }
    
    /**
     * Creates or updates one thought from the collected state and links it into the tree. Any
     * exception is wrapped in a SAXException, which stops the parse.
     */
    private void saveThought()throws SAXException{
        try{
            // A Thought with no name yet is not saved and adds no skip flag; a parent saved when
            // its first child began is one such case.
            if((this.thoughtName == null)){
                return;
            }
            // Cuts parentThoughts back so its head is the latest thought one level up, before this
            // thought is linked to it.
            if(this.thoughtLevel > 0){
                trimLevelStack();
            }
            
            // When MindManagerDocument holds notes for this GUID, they replace the notes read from
            // the transformed XML.
            if(this.isMindManagerFile){
                String fullNotes = mindManagerDocument.getNotes(this.thoughtGuid);
                if(fullNotes != null){
                    this.thoughtNotes = fullNotes;
                }
            }
            
            // Names of more than ten words keep only their first ten, and the full name is put at
            // the front of the notes so no text is lost.
            if(hasLongName(this.thoughtName)){
                this.thoughtNotes = this.thoughtName + "\n\n" + this.thoughtNotes;
                this.thoughtName = takeLeadingWords(this.thoughtName);
            }
            
            ThoughtId currentThoughtId = null;
            // Added before the conflict check; the Skip branch swaps it for true so endElement
            // knows nothing was pushed.
            this.thoughtSkipFlags.add(new Boolean(false));//Initialize new thought as NOT skipped
            
            // A match means a thought with this GUID already exists in the brain, which brings up
            // the overwrite prompt.
            currentThoughtId = phoenixApi.getThoughtByGUID(this.thoughtGuid);
                Thought newThought = null;
                String newThoughtGuid = null;
                
                if(currentThoughtId != null){
                    String message = resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_DESCRIPTION");
                    String messageTitle = resources.getTextWithoutMnemonic("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_TEXT");
                    message = message.replaceAll("THOUGHT_NAME", this.thoughtName);
                    if (overwriteChoice == null) {
                        overwriteChoice = overwriteOptions[0];
                    }
                    Object selectedValue = overwriteChoice;
                    // Compared by reference, so only the objects in overwriteOptions match. A
                    // one-time answer shows the dialog again, and an "always" answer is reused
                    // silently.
                    if (overwriteChoice == overwriteOptions[0] || overwriteChoice == overwriteOptions[1] ||
                            overwriteChoice == overwriteOptions[2]) {
                            selectedValue =
                                App.showInputDialog(message, messageTitle, 1,
                                                                           overwriteOptions, overwriteChoice);
                        // Closing the dialog without a choice stops the rest of the import.
                        if(selectedValue == null){
                           importAborted = true; 
                           return;
                        }
                        overwriteChoice = selectedValue;
                    }
                    // Overwrite keeps the existing thought and its GUID. It is renamed below, and
                    // its notes, attachments and properties are replaced.
                    if ((selectedValue == overwriteOptions[0]) || (selectedValue == overwriteOptions[3])) {
                        newThoughtGuid = thoughtGuid;
                        //use current thought
                    } else if ((selectedValue == overwriteOptions[1]) ||
                               (selectedValue == overwriteOptions[4])) {
                        // Copy forgets the match and the GUID, so a new thought with a generated
                        // GUID is created below.
                        currentThoughtId = null;
                        thoughtGuid = null;
                    }else if((selectedValue == overwriteOptions[2]) ||
                             (selectedValue == overwriteOptions[5])){
                        // Skip returns before linking or pushing. Later children then link to the
                        // skipped thought's parent, which is still at the head of the stack.
                        this.thoughtSkipFlags.remove(thoughtSkipFlags.size()-1);
                        this.thoughtSkipFlags.add(new Boolean(true));
                        return;
                    }
                }
                if(currentThoughtId == null){                    
                    // The parent is left null here; the thought is linked at the end of this
                    // method.
                    newThought = phoenixApi.createThought(null, this.thoughtName, (byte) 0, false);
                    currentThoughtId = newThought.getId();
                    //generate new GUID if not present
                    if(this.thoughtGuid != null){
                        // The imported GUID is kept, so later relationships and re-imports of the
                        // same file can find this thought.
                        phoenixApi.setThoughtGUID(currentThoughtId, this.thoughtGuid);
                        newThoughtGuid = this.thoughtGuid;
                    }else{
                        newThoughtGuid = phoenixApi.getThoughtGUID(currentThoughtId);
                    }
                }else{
                    System.out.println("  Updating existing Thought for GUID " + this.thoughtGuid);
                    phoenixApi.setThoughtName(currentThoughtId, thoughtName);
                }
            
            Iterator notesImagesIterator = this.notesImages.keySet().iterator();
            while(notesImagesIterator.hasNext()){
                String key = (String) notesImagesIterator.next();
                String value = (String) notesImages.get(key);
                File notesFolder = new File(phoenixApi.getAttachmentPath(currentThoughtId) + "/" + "PersonalBrain Notes");
                if(!notesFolder.exists()){
                    notesFolder.mkdirs();
                }

                try{
                    File newImageLocation = new File(notesFolder, key);
                    if(!isInsideFolder(notesFolder, newImageLocation)){
                        continue;
                    }
                    FileUtils.copyFile(new File(baseFolder + "/" + value), newImageLocation);
                    thoughtNotes = StringUtils.replace(thoughtNotes, "src=\"" + key + "\"", "src=\"file:///" + newImageLocation.getAbsolutePath() + "\"");
                }catch(Exception e1){
                    e1.printStackTrace();
                }
            }
            // Notes are written only after the image src rewrites above.
            phoenixApi.replaceHTMLNotes(currentThoughtId, this.thoughtNotes, true, true);

            //now update thought frame if applicable
            if(phoenixApi.getActiveThoughtID().equals(currentThoughtId)){
                // Keeps the open notes editor in step when the imported thought is the active one,
                // for example when Overwrite matched the active thought's GUID.
                App.getMainWindow().getNotesPanel().getEditor().setDocument(thoughtNotes);
            }
            
            importedGuidMap.put(this.thoughtGuid, newThoughtGuid);
            //-- clean up any existing attachments first in case of update
            int[] attachmentIDs = phoenixApi.getThoughtAttachmentsID(currentThoughtId);
            // Existing attachments are deleted before attachFiles runs, so an overwritten thought
            // keeps only the files queued from this import.
            if(attachmentIDs != null){
                for(int index=0; index<attachmentIDs.length; index++){
                    phoenixApi.deleteAttachment(attachmentIDs[index]);                       
                }  
            }
            attachFiles(currentThoughtId);
            
            // The thought ID did not exist when these reminders were read, so they are bound to
            // the thought and saved only now.
            for(int x=0; x<reminders.size(); x++){
                Reminder newReminder = (Reminder)reminders.get(x);
                newReminder.thought = phoenixApi.getThought(currentThoughtId);
                phoenixApi.saveEvent(newReminder);                
            }
            
            if(this.thoughtUrl != null)            
                addUrlAttachment(currentThoughtId);
            // Called when either image source is present; saveThoughtImage chooses by format.
            if((this.thoughtImageData != null) || (this.notesImageFile != null))
                saveThoughtImage(currentThoughtId);
            if(this.iconNames.length() > 0)
                copyIcons(currentThoughtId);
            
            // newThought is non-null only when a thought was created, which limits the
            // creation-date update to new thoughts.
            applyThoughtProperties(phoenixApi.getThought(currentThoughtId), newThought != null);
            
            // Floating topics are not entered in thoughtColors, so endDocument leaves their links
            // uncoloured.
            if(inFloatingTopics){
                if(floatingParents.size()>0)
                phoenixApi.createLink((ThoughtId)floatingParents.getFirst(), currentThoughtId, (byte)0x01, false, true);
                floatingParents.addFirst(currentThoughtId);
            }else{
                // Recorded so endDocument can colour this thought's links once all links exist.
                this.thoughtColors.put(currentThoughtId, new Integer(thoughtLinksColor));
                // Links from the head of the stack, then makes this thought the parent for its
                // children.
                phoenixApi.createLink((ThoughtId)parentThoughts.getFirst(), currentThoughtId, (byte)0x01, false, true);
                parentThoughts.addFirst(currentThoughtId);
            }
        }catch(Exception e1){
                e1.printStackTrace();
                throw new SAXException(e1);
            }
    }
    
    /**
     * Writes optional properties onto the saved thought. Each one is skipped when its field still
     * holds the reset value: null dates, text colour 0, priority -1, or no type name.
     */
    private void applyThoughtProperties(Thought currentThought, boolean isNewThought){
        ThoughtId thoughtId = currentThought.getId();
        // Creation dates are not changed on existing thoughts that were overwritten.
        if(isNewThought && (this.creationDate != null)){
            phoenixApi.setThoughtCreated(thoughtId, this.creationDate);
        }
        if(this.activationDate != null){
            phoenixApi.setThoughtActivated(thoughtId, this.activationDate);
        }
        
        if(this.thoughtTextColor != 0){
            phoenixApi.setThoughtColor(thoughtId, this.thoughtTextColor);
        }
        
        // Written as keywords, for example taskPriority 2 gives "Priority-2".
        if(this.taskPriority != -1){
            phoenixApi.setThoughtKeywords(thoughtId, "Priority-" + this.taskPriority);
        }
        // Only types created earlier in this import can match.
        if(this.thoughtTypeName != null){
            Thought thoughtType = (Thought)this.thoughtTypes.get(this.thoughtTypeName);
            if(thoughtType != null){
                phoenixApi.setThoughtType(currentThought, thoughtType);
            }
        }
    }
    
    /**
     * Runs after every saveThought call. pendingAttachments and reminders are not touched here.
     */
    private void resetThoughtState(){
        this.thoughtGuid = null;
        this.thoughtName = null;
        this.thoughtLevel = -1;
        this.thoughtUrl = null;
        this.thoughtImageData = null;
        this.iconNames = "";
        this.notesImageFile = null;
        this.thoughtNotes = "";
        this.notesImageLocation = null;
        this.notesImageName = null;
        this.notesImages = new Hashtable();
        this.thoughtLinkTarget = null;
        this.thoughtSourceName = null;
        this.creationDate = null;
        this.modificationDate = null;
        this.activationDate = null;
        this.thoughtTextColor = 0;
        this.thoughtColor = 0;
        this.thoughtLinksColor = 0;
        this.thoughtCounter = 0;
        this.startDate = null;
        this.endDate = null;
        this.percentDate = null;
        this.taskPriority = -1;
        this.thoughtTypeName = null;        
    }
    
    
    /**
     * Filled from the children of one attachment element. saveAttachmentFile turns them into a
     * temp file queued in pendingAttachments for the next saved thought.
     */
    String attachmentName = null;
    Date attachmentDate = null;
    Date attachmentModified = null;
    StringBuffer attachmentData = null;
    List pendingAttachments = new ArrayList();
    
    private void resetAttachmentState(){
        attachmentName = null;
        attachmentDate = null;
        attachmentModified = null;
        attachmentData = null;
    }
    
    /**
     * Both fileCreated and fileModified write attachmentDate, so whichever comes later in the
     * element wins.
     */
    private void readAttachmentElement(String name){
        if(name.equals("attachmentName")){
            attachmentName = elementText.toString();
        }else if(name.equals("fileCreated")){
            attachmentDate = parseDate(elementText.toString());
        }else if(name.equals("fileModified")){
            attachmentDate = parseDate(elementText.toString());
        }else if(name.equals("attachmentData")){
            attachmentData = new StringBuffer(elementText.toString());
        }
    }
    
    /**
     * Decodes the attachment into the system temp folder under its own name, refusing names that
     * resolve outside that folder. An existing file with that name is overwritten. The file stays
     * queued until attachFiles runs for the next saved thought.
     */
    private void saveAttachmentFile(){
        File tempFolder = new File(System.getProperty("java.io.tmpdir"));
        File newFile = new File(tempFolder, attachmentName);
        try{
            if(!isInsideFolder(tempFolder, newFile)){
                return;
            }
        }catch(IOException e1){
            e1.printStackTrace();
            return;
        }
        writeBase64File(newFile, attachmentData);
        pendingAttachments.add(newFile);
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. The trailing
     * separator stops folder /tmp from matching /tmpx/a, and a file equal to the folder itself
     * returns false.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException{
        String base = folder.getCanonicalPath();
        if(!base.endsWith(File.separator)){
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }
    
    /**
     * Each queued file goes both to PhoenixAPI.addAttachment and to the AttachmentActions helper.
     * The icon path is reset once if any file was added. The queue is then replaced, so each file
     * is attached to exactly one thought.
     */
    private void attachFiles(ThoughtId thoughtId){
        Thought currentThought = phoenixApi.getThought(thoughtId);
        for(int x=0; x<pendingAttachments.size(); x++){
            File currentFile = (File)pendingAttachments.get(x);
            phoenixApi.addAttachment(thoughtId, currentFile,true,false);
            attachmentHelper.attachFile(currentThought, currentFile);  
        }
        if(pendingAttachments.size()>0){
            phoenixApi.resetIconPathBasedOnAttachments(thoughtId);
        }
        pendingAttachments= new ArrayList();
    }
    
    /**
     * Fields for the reminder being read; saveReminder turns them into a Reminder in the reminders
     * list.
     */
    private String reminderName = null;
    private Date reminderStartDate = null;
    private Date reminderEndDate = null;
    private int reminderPercent = 0;
    private List reminders = new ArrayList();
    
    /**
     * Also replaces the reminders list, so after any reminder start it holds at most the single
     * reminder added when that element ends.
     */
    private void resetReminderState(){
        this.reminderName = null;
        this.reminderStartDate = null;
        this.reminderEndDate = null;
        this.reminderPercent = 0;
        this.reminders = new ArrayList();
    }
    
    /**
     * A percent value that fails to parse is printed and leaves the earlier value, which is 0
     * after a reset.
     */
    private void readReminderElement(String name){
        String currentCharacterString = elementText.toString();
        if(name.equals("reminderName")){
            this.reminderName = currentCharacterString;
        }else if(name.equals("reminderStartDate")){
            this.reminderStartDate = parseDate(currentCharacterString);
        }else if(name.equals("reminderEndDate")){
            this.reminderEndDate = parseDate(currentCharacterString);
        }else if(name.equals("reminderPercentComplete")){
            try{
                this.reminderPercent = Integer.parseInt(currentCharacterString);
            }catch(Exception e1){
                e1.printStackTrace();
            }
        }
    }
    
    /**
     * Drops the reminder when neither date parsed. When only one date is present it is used for
     * both start and due.
     */
    private void saveReminder(){
        if((this.reminderStartDate == null) && (this.reminderEndDate == null)){
            return;
        }
        if(this.reminderStartDate == null){
            this.reminderStartDate = this.reminderEndDate;
        }else if(this.reminderEndDate == null){
            this.reminderEndDate = this.reminderStartDate;
        }
        
        Reminder newReminder = new Reminder(phoenixApi.getBrainSession().getModel().getEventStore());
        newReminder.setTitle(this.reminderName);        
        
        Calendar reminderStartDateCalendar = Calendar.getInstance();
        Calendar reminderEndDateCalendar = Calendar.getInstance();
        reminderStartDateCalendar.setTime(this.reminderStartDate);
        reminderEndDateCalendar.setTime(this.reminderEndDate);
        int startMinute = reminderStartDateCalendar.get(Calendar.MINUTE);
        int endMinute = reminderEndDateCalendar.get(Calendar.MINUTE);
        // Minutes are rounded down to the half hour: minute 47 becomes 30 and minute 12 becomes 0.
        // Hours and seconds stay as parsed.
        if(startMinute > 29){
            reminderStartDateCalendar.set(Calendar.MINUTE, 30);
        }else{
            reminderStartDateCalendar.set(Calendar.MINUTE, 0);
        }
        if(endMinute > 29){
            reminderEndDateCalendar.set(Calendar.MINUTE, 30);
        }else{
            reminderEndDateCalendar.set(Calendar.MINUTE, 0);
        }
        
        // For isMindManagerFile input, a blank title falls back to the thought's name if that was
        // read before the reminder.
        if(newReminder.getTitle().trim().equals("") && this.isMindManagerFile){
            newReminder.setTitle(this.thoughtName);
        }
        newReminder.setStartDate(reminderStartDateCalendar.getTime());
        newReminder.setDueDate(reminderEndDateCalendar.getTime());
        // The snooze time is set to the due time, and the percent value is passed to
        // setRecurrence.
        newReminder.setSnoozedUntil(reminderEndDateCalendar.getTime());
        newReminder.setRecurrence(this.reminderPercent);
        
        // Bound to its thought later, in saveThought, once the thought has an ID.
        this.reminders.add(newReminder);
    }
    
    /**
     * GUID pair and colour text for the relationship being read; they are reset at each
     * relationship start.
     */
    private String linkSourceGuid = null;
    private String linkTargetGuid = null;
    private String linkColorText =  null;
    private void resetRelationshipState(){
        linkSourceGuid = null;
        linkTargetGuid = null;
        linkColorText =  null;
    }
    
    /**
     * guidC is stored as the source, exactly like guidA.
     */
    private void readRelationshipElement(String name){
        String charactersString = elementText.toString();
        if(name.equals("guidA")){
            this.linkSourceGuid = charactersString;            
        }else if(name.equals("guidB")){
            this.linkTargetGuid = charactersString;            
        }else if(name.equals("guidC")){
            System.out.println("Should not be here");
            this.linkSourceGuid = charactersString; 
        }else if(name.equals("linkColor")){
            linkColorText = charactersString;
        }else if(name.equals("relationship")){
            // The closing relationship tag reaches here because endElement routes every end tag
            // inside Relationships, except Relationships itself, to this method.
            createRelationship();
        }
    }
    
    /**
     * Both GUIDs are resolved through getThoughtByGUID. They therefore match existing brain
     * thoughts, including thoughts this import created or kept under their imported GUIDs.
     */
    private void createRelationship(){
        ThoughtId idA = phoenixApi.getThoughtByGUID(linkSourceGuid);
        ThoughtId idB = phoenixApi.getThoughtByGUID(linkTargetGuid);
        
        // Passes link type 0x03, where tree links in saveThought use 0x01.
        phoenixApi.createLink(idA, idB, (byte)0x03, false, true);
        // A blank or missing colour leaves the link's colour unchanged.
        if((linkColorText != null)&&(linkColorText.trim().length()>0)){
            phoenixApi.setLinkColor(phoenixApi.getLinkID(idA, idB), (int)parseColor(linkColorText), true);
        }
    }
    
    /**
     * Writes the thought's icon image as a fixed-name PNG in its attachment folder, creating the
     * folder if needed.
     */
    private void saveThoughtImage(ThoughtId thoughtId){
        File imageFile = new File(phoenixApi.getAttachmentPath(thoughtId) + OperatingSystem.FILE_SEPARATOR + "EvnoRexIcon" + ".png");
        if(!imageFile.getParentFile().exists()){
            imageFile.getParentFile().mkdirs();
        }
        // For isMindManagerFile input, text shorter than 500 characters that ends in .bin is a
        // file reference. Its last path segment is looked up in a bin folder beside inputFile, so
        // "x/y.bin" becomes "<parent>/bin/y.bin".
        if(this.isMindManagerFile){
            //check if a filename reference or actual data set
            if((this.thoughtImageData.length() < 500) && (this.thoughtImageData.toString().endsWith(".bin"))){
                //copy bin file
                String fileName = this.thoughtImageData.toString();
                fileName = this.inputFile.getParent() + "/bin/" + fileName.substring(fileName.lastIndexOf("/")+1, fileName.length());
                try{
                    FileUtils.copyFile(new File(fileName), imageFile);
                    phoenixApi.resetIconPathBasedOnAttachments(thoughtId);
                    return;
                }catch(Exception e1){
                    e1.printStackTrace();
                }
            }
            // Also reached when copying the .bin reference fails; the same text is then handed to
            // writeBase64File.
            writeBase64File(imageFile, this.thoughtImageData);
            phoenixApi.resetIconPathBasedOnAttachments(thoughtId);
        }else if(this.isFreeMindFile){
            try{
                FileUtils.copyFile(notesImageFile, imageFile, true);
            }catch(Exception e1){
                e1.printStackTrace();
            }
        }
    }
  
    /**
     * Takes the part after the last colon of each icon name, so "set:flag-red" becomes "flag-red".
     * It looks for flag-red.ico under the resource icons folder, and if that is absent tries
     * flagred.ico. A found icon is copied into the attachment folder under that file name; a
     * missing one is skipped silently.
     */
    private void copyIcons(ThoughtId thoughtId){
        String[] iconNames = this.iconNames.split(";");
        for(int x=0; x< iconNames.length; x++){
            String currentIcon = iconNames[x];
            int startPoint = currentIcon.lastIndexOf(":");
            if (startPoint != -1) {
                currentIcon = currentIcon.substring(startPoint+1, currentIcon.length());
            }
            //copy icon to attachment folder
            if(currentIcon.length() < 1)
                continue;
            
            File iconFile = new File(App.getResPath() + "/images2/icons/" + currentIcon + ".ico");
            if(!iconFile.exists()){
                //check if name has dashes in it
                String newName = iconFile.getName().replaceAll("-", "");
                iconFile = new File(iconFile.getParentFile(), newName);
            }
            if(iconFile.exists()){
                File imageFile = new File(phoenixApi.getAttachmentPath(thoughtId) + OperatingSystem.FILE_SEPARATOR + iconFile.getName());
                try{
                    FileUtils.copyFile(iconFile, imageFile, false);
                }catch(Exception e1){
                    e1.printStackTrace();
                }
            }
        }
    }
    
    /**
     * The attachment's display name is derived from the URL by FileNameUtil.
     */
    private void addUrlAttachment(ThoughtId thoughtId){
        String urlName = FileNameUtil.getNameFromUrl(thoughtUrl);
        phoenixApi.addURLAttachment(thoughtId, thoughtUrl, urlName, false);
    }
    
    /**
     * Parses base-16 text and keeps the low 24 bits, so "FF336699" gives 0x336699. Non-hex text
     * throws NumberFormatException to the caller.
     */
    private long parseColor(String colorString){
        return maskColor(Long.parseLong(colorString, 0x10));
    }
    
    /**
     * Drops every bit above the low 24, so any byte before the six hex RGB digits is discarded.
     */
    private long maskColor(long color) {
        return color & 0x00ffffff;
    }
        
    /**
     * Applies the format's stylesheet from the resource import folder to xmlFile and writes the
     * result to a new temp file.
     */
    private void transformToTempXml(File xmlFile){
        tempXmlFile = BrainXmlExporter.createTempXmlFile();
        System.out.println("Temp file location: " + tempXmlFile.getAbsolutePath());
        try {
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            try{
                // A factory that rejects this attribute throws IllegalArgumentException, which is
                // ignored so the transform still runs.
                transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            }catch(IllegalArgumentException unsupported){
                //attribute not supported by this transformer factory
            }
            
            InputSource inputSource = new InputSource(new FileInputStream( App.getResPath() + "/import/" + xslFileName)); 
            inputSource.setEncoding("UTF-8");
            Transformer transformer = transformerFactory.newTransformer(new SAXSource(inputSource));
            // try-with-resources closes the output even when transform throws.
            try(FileOutputStream xmlOut = new FileOutputStream(tempXmlFile)){
                transformer.transform(new StreamSource(xmlFile), new StreamResult(xmlOut));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    
    /**
     * Shared by all instances. The second pattern is tried only when the first throws; it expects
     * a literal 20 followed by a two-digit year.
     */
    private static SimpleDateFormat rfcDateFormat = new SimpleDateFormat("EEE', 'dd' 'MMM' 'yyyy' 'HH:mm:ss' 'Z");
    private static SimpleDateFormat rfcDateFormatYear2000 = new SimpleDateFormat("EEE', 'dd' 'MMM' '20yy' 'HH:mm:ss' 'Z");
    /**
     * Parses by input format. isWordFile input, or any parse failure, yields null, which leaves
     * the date unset.
     */
    private Date parseDate(String timeString){
        try{
            if(this.isMindManagerFile){
                // Every T is removed, joining the date and time parts to fit the
                // yyyy-MM-ddHH:mm:ss pattern.
                timeString = timeString.replaceAll("T", "");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
                return simpleDateFormat.parse(timeString);
            }else if(this.isFreeMindFile){                
                // The value is parsed with Integer.parseInt as milliseconds since the epoch. Text
                // outside the int range throws and the method returns null.
                return new Date(Integer.parseInt(timeString.trim()));
            }else if(this.isOpmlFile){
               try{
                   return rfcDateFormat.parse(timeString);
               }catch(Exception e){
                   return rfcDateFormatYear2000.parse(timeString);
               }
            }
        }catch(Exception e1){
            e1.printStackTrace();
        }
        return null;
    }
    
    private int countThoughtsInFile(){
        int amount = 0;
        String nextLine = null;
        try{
            BufferedReader bufferedReader = new BufferedReader(new FileReader(tempXmlFile));
            while((nextLine = bufferedReader.readLine()) != null){
                if(nextLine.toLowerCase().indexOf("<thought>") != -1){
                    amount++;
                }
                
            }
            return amount;
        }catch(Exception e1){
            e1.printStackTrace();
        }
        return amount;
    }

    /**
     * The MIME decoder skips line breaks and other characters outside the base64 alphabet. Returns
     * false and writes nothing if decoding or opening the file fails.
     */
    private boolean writeBase64File(File fileName, StringBuffer fileData){
        try{
            Base64.Decoder base64= Base64.getMimeDecoder();
            byte[] data = base64.decode(fileData.toString().trim());
            FileOutputStream fOut = new FileOutputStream(fileName);
            BufferedOutputStream bOut = new BufferedOutputStream(fOut);
            DataOutputStream dOut = new DataOutputStream(bOut);
            dOut.write(data, 0, data.length);
            dOut.close();
            return true;
        }catch(Exception e1){
            e1.printStackTrace();
            return false;
        }
    }
    
    /**
     * Splits on single spaces, so a double space adds an empty piece to the count. Eleven or more
     * pieces count as long.
     */
    private boolean hasLongName(String name){
        String[] tempStringArray = name.trim().split(" ");
        if(tempStringArray.length>10){
            return true;
        }
        return false;
    }
    
    /**
     * Takes the text between the first two quotes, so `<html><img src="../img/pic.png">` gives
     * "../img/pic.png". It strips every leading "../", leaving "img/pic.png", and names the
     * thought "pic".
     */
    private void parseNotesImage(String imageLocationString){
        imageLocationString = imageLocationString.substring(imageLocationString.indexOf("\"")+1, imageLocationString.length());
        imageLocationString = imageLocationString.substring(0, imageLocationString.indexOf("\""));
        try{
            while(imageLocationString.startsWith("../")){
                imageLocationString = imageLocationString.substring(3, imageLocationString.length());
            }
        }catch(Exception e1){
            e1.printStackTrace();
        }
        // A relative path resolves against the process working directory.
        notesImageFile = new File(imageLocationString);
        int index = notesImageFile.getName().lastIndexOf(".");
        if(index != -1){
            thoughtName = notesImageFile.getName().substring(0, index);
        }else{
            thoughtName = notesImageFile.getName();
        }
        // When the file is missing, no image is saved, but the derived name stays.
        if(!notesImageFile.exists()){
            notesImageFile = null;
        }
    }
  
    /**
     * Pops entries until the stack size equals thoughtLevel. A thought at file level 2
     * (thoughtLevel 3) keeps three entries, so its parent is the latest thought at file level 1.
     */
    private void trimLevelStack(){
        while(thoughtLevel < parentThoughts.size()){
            parentThoughts.removeFirst();
        }
    }
    
    /**
     * Keeps the first ten space-separated words. If fewer than ten spaces exist, indexOf returns
     * -1, substring throws, and the original text is returned. hasLongName guarantees enough
     * spaces for callers in saveThought.
     */
    private String takeLeadingWords(String text){
        String originalName = text;
        String newName ="";
        try{
            for(int x=0; x<10; x++){
                newName += text.substring(0, text.indexOf(" ")) + " ";                
                text = text.substring(text.indexOf(" ") +1, text.length());
            }
        }catch(Exception e1){
            e1.printStackTrace();
            return originalName;
        }
        return newName.trim();
    }
    
    //MINDMANAGER ONLY METHOD
    private void unzipMindManagerFile(){
        // The extraction folder also becomes baseFolder, against which notes image locations are
        // resolved.
        baseFolder = new File(App.getTempPath(), "mindManagerImport");        
        try{
            ZipUtils.unzip(inputFile, baseFolder, null);
        }catch(Exception e1){
            e1.printStackTrace();
        }
        inputFile = new File(baseFolder, "Document.xml");
    }
    
    /**
     * Runs after either half of a name and location pair is read, and waits while the other half
     * is still null. Once both are present they are stored if neither is blank, and both are
     * cleared for the next pair.
     */
    private void linkNotesImage(){
        if((this.notesImageLocation == null) || (this.notesImageName == null))
            return;
        if((this.notesImageLocation.trim().length()>0) && (this.notesImageName.trim().length()>0)){
            this.notesImages.put(notesImageName, notesImageLocation);
        }
        notesImageLocation = null;
        notesImageName = null;
    }
    
    /**
     * Called once per Thought end tag, including parents whose final save did nothing, so the
     * count follows Thought elements.
     */
    private void updateProgress(){   
        String progessTrackerText = resources.getTextWithoutMnemonic("XML_IMPORT_TEXT");
        this.importedThoughtCount++;
        progessTrackerText = progessTrackerText.replaceAll("XXX", this.importedThoughtCount + "");
        progessTrackerText = progessTrackerText.replaceAll("YYY", this.totalThoughtCount + "");
        this.progressDialog.nextStage();
        this.progressDialog.setMessage(progessTrackerText);
    }
    
}
