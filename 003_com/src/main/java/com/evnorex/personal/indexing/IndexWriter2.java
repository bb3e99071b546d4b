package com.evnorex.personal.indexing;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.search.ActivityLog;
import com.evnorex.personal.search.broken.BrokenFile;
import com.evnorex.personal.search.broken.BrokenFileRegistry;
import com.evnorex.personal.search.broken.BrokenUrl;
import com.evnorex.personal.search.broken.BrokenUrlRegistry;
import com.evnorex.personal.search.format.HtmlNoteParser;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Tag;
import com.evnorex.searchengine.SearchEngine;
import com.evnorex.searchengine.util.LogFile;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import java.io.File;
import java.io.Reader;
import java.net.URL;
import java.util.Date;
import java.util.Vector;

/**
 * Writes thoughts, labels, tags, reminders, notes, attachments and links into the search index
 */
public class IndexWriter2
{
    public static final String THOUGHT_ID = "ThoughtID";
    public static final String PRIORITY = "Priority";
    public static final String DATE = "Date";
    public static final String CONTENT = "Content";
    public static final String LOCATION = "Location";
    public static final String URL_FLAG = "UrlFlag";

    /**
     * Subfolder of the brain folder under which relative attachment paths are opened in
     * indexThoughtAttachment.
     */
    protected static final String FILES_FOLDER = "Files";

    /**
     * Created lazily by getInstance; the protected constructor keeps other packages from calling
     * new, apart from subclasses.
     */
    protected static IndexWriter2 instance = null;

    /** The log of the indexing runs. */
    protected static final ActivityLog log = new ActivityLog(IndexWriter2.class);

    /**
     * Singleton constructor, use getInstance()
     */
    protected IndexWriter2()
    {
    }

    /**
     * Gets IndexWriter instance
     */
    public static synchronized IndexWriter2 getInstance()
    {
        // This logs on every call, not only when the instance is first created.
        log.log("Loading IndexWriter");

        // create the one-and-only IndexWriter object
        if (instance == null)
            instance = new IndexWriter2();

        // return the one-and-only IndexWriter object
        return instance;
    }

    /**
     * Index thought
     *
     * @param thoughtID Thought ID
     * @param logFile   Log file (may be null)
     */
    public boolean indexThought(ThoughtId thoughtID, LogFile logFile)
    {
        // Returns true only when the engine is open, the thought exists, getThought returns it and
        // addDocument completes without throwing. Every other path returns false, including a
        // caught exception, which is logged and printed but never rethrown.
        log.log("Writing thought " + thoughtID);

        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // get phoenix api instance
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();

            // check whether thought exists
            boolean thoughtFound = phoenixAPI.thoughtExists(thoughtID);

            // if found
            if (thoughtFound)
            {
                // get thought
                Thought thought = phoenixAPI.getThought(thoughtID);

                // if thought found
                if (thought != null)
                {
                    // try to index thought
                    try
                    {
                        // write log
                        if (logFile != null)
                            logFile.write("Indexing thought " + thoughtID + " - " + thought.getName() + " ");

                        // index thought
                        se.addDocument(new ThoughtDocument(thought), false, false);

                        // write log
                        if (logFile != null)
                            logFile.writeLine("[Success]");

                        return true;
                    }
                    catch (Exception ex)
                    {
                        // write log
                        if (logFile != null)
                            logFile.writeLine("[Error: " + ex.getMessage() + "]");

                        // print stack trace
                        System.out.println(ex.getMessage());
                        ex.printStackTrace();
                    }
                }
            }
        }

        return false;
    }

    /**
     * Index thought
     *
     * @param thoughtID Thought ID
     */
    public boolean indexThought(ThoughtId thoughtID)
    {
        // Passing null only turns off file logging, since every log call is guarded; exceptions
        // are still printed to stdout.
        return indexThought(thoughtID, null);
    }

    /**
     * Remove thought from index
     *
     * @param thoughtID Thought ID
     */
    public boolean removeThoughtFromIndex(ThoughtId thoughtID, LogFile logFile)
    {
        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // try to remove thought from index
            try
            {
                // write log
                if (logFile != null)
                    logFile.write("Removing thought " + thoughtID + " from index ");

                // remove thought from index
                se.removeDocument("PersonalThoughts", thoughtID.toString(), "Thought");

                // write log
                if (logFile != null)
                    logFile.writeLine("[Success]");

                // Reaching here only means removeDocument did not throw; it does not show that a
                // matching document existed. Only the "Thought" document is removed. Label, tags,
                // reminders, notes, attachments and links are separate documents and need their
                // own remove calls. A null ID fails inside the try and returns false.
                return true;
            }
            catch (Exception ex)
            {
                // write log
                if (logFile != null)
                    logFile.writeLine("[Error: " + ex.getMessage() + "]");

                // print stack trace
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Remove thought from index
     *
     * @param thoughtID Thought ID to remove from index
     */
    public boolean removeThoughtFromIndex(ThoughtId thoughtID)
    {
        return removeThoughtFromIndex(thoughtID, null);
    }

    //==============================================================================
    // Operations with thought labels
    //==============================================================================

    /**
     * Index thought label
     *
     * @param thoughtID Thought ID
     */
    public boolean indexThoughtLabel(ThoughtId thoughtID, LogFile logFile)
    {
        // A null or whitespace-only label returns false without touching the index, so an earlier
        // Label document for this thought stays as it was.
        log.log("Writing thought label " + thoughtID);

        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // get phoenix api instance
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();

            // check whether thought exists
            boolean thoughtFound = phoenixAPI.thoughtExists(thoughtID);

            // if found
            if (thoughtFound)
            {
                // get thought
                Thought thought = phoenixAPI.getThought(thoughtID);

                // if thought found
                if (thought != null)
                {

                    // get thought label
                    String thoughtLabel = phoenixAPI.getThoughtLabel(thoughtID);

                    // if thought label found
                    if ((thoughtLabel != null) && (thoughtLabel.trim().length() > 0))
                    {
                        // try to index thought label
                        try
                        {
                            // write log
                            if (logFile != null)
                                logFile.write("Indexing thought label " + thoughtID + " - " + thoughtLabel + " ");

                            // index thought label
                            se.addDocument(new LabelDocument(thought, thoughtLabel), false, false);

                            // write log
                            if (logFile != null)
                                logFile.writeLine("[Success]");

                            return true;
                        }
                        catch (Exception ex)
                        {
                            // write log
                            if (logFile != null)
                                logFile.writeLine("[Error: " + ex.getMessage() + "]");

                            // print stack trace
                            System.out.println(ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Index thought label
     *
     * @param thoughtID Thought ID
     */
    public boolean indexThoughtLabel(ThoughtId thoughtID)
    {
        return indexThoughtLabel(thoughtID, null);
    }

    /**
     * Remove thought label from index
     *
     * @param thoughtID Thought ID
     */
    public boolean removeThoughtLabelFromIndex(ThoughtId thoughtID, LogFile logFile)
    {
        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // try to remove thought label from index
            try
            {
                // write log
                if (logFile != null)
                    logFile.write("Removing thought label " + thoughtID + " from index ");

                // remove thought label from the index
                se.removeDocument("PersonalThoughts", thoughtID.toString(), "Label");

                // write log
                if (logFile != null)
                    logFile.writeLine("[Success]");

                // Label documents use the same thought ID key as the Thought document in
                // "PersonalThoughts"; only the "Label" type string separates them.
                return true;
            }
            catch (Exception ex)
            {
                // write log
                if (logFile != null)
                    logFile.writeLine("[Error: " + ex.getMessage() + "]");

                // print stack trace
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Remove thought label from index
     *
     * @param thoughtID Thought ID
     */
    public boolean removeThoughtLabelFromIndex(ThoughtId thoughtID)
    {
        return removeThoughtLabelFromIndex(thoughtID, null);
    }

    //==============================================================================
    // Operations with thought tags
    //==============================================================================

    /**
     * Index thought tags
     *
     * @param thoughtID Thought ID
     */
    public boolean indexThoughtTags(ThoughtId thoughtID, LogFile logFile)
    {
        // Tag texts are joined with "; " into one Keywords document: tags "work" and "home" give
        // "work; home". With no tags the string stays empty and the method returns false, leaving
        // any earlier Keywords document in place.
        log.log("Writing thought tags " + thoughtID);

        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // get phoenix api instance
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();

            // check whether thought exists
            boolean thoughtFound = phoenixAPI.thoughtExists(thoughtID);

            // if found
            if (thoughtFound)
            {
                // get thought
                Thought thought = phoenixAPI.getThought(thoughtID);

                // if thought found
                if (thought != null)
                {
                    // get tags
                    Vector tags = phoenixAPI.getTags(thoughtID);

                    // create keywords string
                    String keywords = "";

                    // add tag texts to the keywords
                    for (int ii = 0; ii < tags.size(); ii++)
                    {
                        // if keywords already has at least one tag, add semicolon
                        if (ii > 0)
                            keywords += "; ";

                        // add tag text
                        keywords += (((Tag) tags.get(ii)).getName());
                    }

                    // if keywords found
                    if (keywords.length() > 0)
                    {
                        // try to index thought tags
                        try
                        {
                            // write log
                            if (logFile != null)
                                logFile.write("Indexing thought tags " + thoughtID + " - " + keywords + " ");

                            // index thought tags
                            se.addDocument(new KeywordsIndexable(thought, keywords), false, false);

                            // write log
                            if (logFile != null)
                                logFile.writeLine("[Success]");

                            return true;
                        }
                        catch (Exception ex)
                        {
                            // write log
                            if (logFile != null)
                                logFile.writeLine("[Error: " + ex.getMessage() + "]");

                            // print stack trace
                            System.out.println(ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Index thought tags
     *
     * @param thoughtID Thought ID
     */
    public boolean indexThoughtTags(ThoughtId thoughtID)
    {
        return indexThoughtTags(thoughtID, null);
    }

    /**
     * Remove thought tags from index
     *
     * @param thoughtID Thought ID
     */
    public boolean removeThoughtTagsFromIndex(ThoughtId thoughtID, LogFile logFile)
    {
        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // try to remove thought tags from index
            try
            {
                // write log
                if (logFile != null)
                    logFile.write("Removing thought tags " + thoughtID + " from index ");

                // remove thought tags from the index
                se.removeDocument("PersonalThoughts", thoughtID.toString(), "Keywords");

                // write log
                if (logFile != null)
                    logFile.writeLine("[Success]");

                // Keywords removal uses the thought ID key with type "Keywords", in the same index
                // as the Thought and Label documents.
                return true;
            }
            catch (Exception ex)
            {
                // write log
                if (logFile != null)
                    logFile.writeLine("[Error: " + ex.getMessage() + "]");

                // print stack trace
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Remove thought tags from index
     *
     * @param thoughtID Thought ID
     */
    public boolean removeThoughtTagsFromIndex(ThoughtId thoughtID)
    {
        return removeThoughtTagsFromIndex(thoughtID, null);
    }

    //==============================================================================
    // Operations with thought reminder
    //==============================================================================

    /**
     * Index thought reminder
     *
     * @param thoughtID Thought ID
     * @param reminderID Reminder ID (negative for non-existent one)
     */
    public boolean indexThoughtReminder(ThoughtId thoughtID, int reminderID, LogFile logFile)
    {
        // Only a reminder ID above zero is looked up. Zero is treated like a negative ID and
        // returns false, as does a reminder that getEvent cannot find.
        log.log("Writing thought reminder " + thoughtID + "." + reminderID);

        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // get phoenix api instance
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();

            // check whether thought exists
            boolean thoughtFound = phoenixAPI.thoughtExists(thoughtID);

            // if found
            if (thoughtFound)
            {
                // get thought
                Thought thought = phoenixAPI.getThought(thoughtID);

                // if reminder is positive and thought is valid
                if ((thought != null) && (reminderID > 0))
                {
                    // get reminder
                    Reminder reminder = phoenixAPI.getEvent(ThoughtIdConverter.fromInt(reminderID));

                    // if reminder is found
                    if (reminder != null)
                    {
                        // try to index thought reminder
                        try
                        {
                            // write log
                            if (logFile != null)
                                logFile.write("Indexing thought reminder " + thoughtID + "." + reminderID + " - " + reminder.getTitle() + " ");

                            // index thought reminder
                            se.addDocument(new ReminderIndexable(Integer.toString(reminderID), thought, reminder), false, false);

                            // write log
                            if (logFile != null)
                                logFile.writeLine("[Success]");

                            return true;
                        }
                        catch (Exception ex)
                        {
                            // write log
                            if (logFile != null)
                                logFile.writeLine("[Error: " + ex.getMessage() + "]");

                            // print stack trace
                            System.out.println(ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Index thought reminder
     *
     * @param thoughtID Thought ID
     * @param reminderID Reminder ID (negative for non-existent one)
     */
    public boolean indexThoughtReminder(ThoughtId thoughtID, int reminderID)
    {
        return indexThoughtReminder(thoughtID, reminderID, null);
    }

    /**
     * Remove reminder from index
     *
     * @param thoughtID Thought ID
     * @param reminderID Reminder ID
     */
    public boolean removeThoughtReminderFromIndex(ThoughtId thoughtID, int reminderID, LogFile logFile)
    {
        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // try to remove thought reminder from index
            try
            {
                // write log
                if (logFile != null)
                    logFile.write("Removing thought reminder " + thoughtID + "." + reminderID + " from index ");

                // remove thought reminder from the index
                se.removeDocument("PersonalThoughts", Integer.toString(reminderID), "Reminder");

                // write log
                if (logFile != null)
                    logFile.writeLine("[Success]");

                // The index key is the reminder ID alone; thoughtID only reaches the log.
                return true;
            }
            catch (Exception ex)
            {
                // write log
                if (logFile != null)
                    logFile.writeLine("[Error: " + ex.getMessage() + "]");

                // print stack trace
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Remove reminder from index
     *
     * @param thoughtID Thought ID
     * @param reminderID Reminder ID
     */
    public boolean removeThoughtReminderFromIndex(ThoughtId thoughtID, int reminderID)
    {
        return removeThoughtReminderFromIndex(thoughtID, reminderID, null);
    }

    //==============================================================================
    // Operations with thought notes
    //==============================================================================

    /**
     * Index thought notes
     *
     * @param thoughtID Thought ID
     * @param noteID Note ID (non-positive for non-existent note)
     */
    public boolean indexThoughtNotes(ThoughtId thoughtID, int noteID, LogFile logFile)
    {
        // Notes are fetched for the whole thought by getHTMLNotes. noteID only serves as the index
        // key and must be above zero, or the method returns false.
        log.log("Writing thought notes " + thoughtID + "." + noteID);

        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // get phoenix api instance
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();

            // check whether thought exists
            boolean thoughtFound = phoenixAPI.thoughtExists(thoughtID);

            // if found
            if (thoughtFound && (noteID > 0))
            {
                // create html notes and notes text
                String htmlNotes = null;
                // Both stay null when fetching or converting throws. That error is printed and
                // swallowed, and the check below then makes the method return false. Emptiness is
                // judged on the HTML, not on the converted text, so non-blank HTML that converts
                // to an empty string still produces a Note document.
                String notes = null;

                // try to get html and plain text of notes
                try
                {
                    // get html notes
                    htmlNotes = phoenixAPI.getHTMLNotes(thoughtID);

                    // get notes text
                    notes = HtmlNoteParser.toText(htmlNotes);
                }
                catch (Exception ex)
                {
                    // print exception call stack trace
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                }

                // if notes found
                if ((notes != null) && (htmlNotes.trim().length() > 0))
                {
                    // try to index thought notes
                    try
                    {
                        // write log
                        if (logFile != null)
                            logFile.write("Indexing thought notes " + thoughtID + "." + noteID + " ");

                        // index thought notes
                        se.addDocument(new NoteDocument(thoughtID, noteID, notes), false, false);

                        // write log
                        if (logFile != null)
                            logFile.writeLine("[Success]");

                        return true;
                    }
                    catch (Exception ex)
                    {
                        // write log
                        if (logFile != null)
                            logFile.writeLine("[Error: " + ex.getMessage() + "]");

                        // print stack trace
                        System.out.println(ex.getMessage());
                        ex.printStackTrace();
                    }
                }
            }
        }

        return false;
    }

    /**
     * Index thought notes
     *
     * @param thoughtID Thought ID
     * @param noteID Note ID (non-positive for non-existent note)
     */
    public boolean indexThoughtNotes(ThoughtId thoughtID, int noteID)
    {
        return indexThoughtNotes(thoughtID, noteID, null);
    }

    /**
     * Remove thought notes from index
     *
     * @param thoughtID Thought ID
     * @param noteID Note ID
     */
    public boolean removeThoughtNotesFromIndex(ThoughtId thoughtID, int noteID, LogFile logFile)
    {
        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // try to remove thought notes from index
            try
            {
                // write log
                if (logFile != null)
                    logFile.write("Removing thought notes " + thoughtID + "." + noteID + " from index ");

                // remove thought notes from the index
                se.removeDocument("PersonalContent", Integer.toString(noteID), "Note");

                // write log
                if (logFile != null)
                    logFile.writeLine("[Success]");

                // Notes and attachments live in "PersonalContent", keyed by their own note or
                // attachment ID. Thought, label, tag, reminder and link documents live in
                // "PersonalThoughts".
                return true;
            }
            catch (Exception ex)
            {
                // write log
                if (logFile != null)
                    logFile.writeLine("[Error: " + ex.getMessage() + "]");

                // print stack trace
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Remove thought notes from index
     *
     * @param thoughtID Thought ID
     * @param noteID Note ID
     */
    public boolean removeThoughtNotesFromIndex(ThoughtId thoughtID, int noteID)
    {
        return removeThoughtNotesFromIndex(thoughtID, noteID, null);
    }

    //==============================================================================
    // Operations with thought attachments
    //==============================================================================

    /**
     * Index thought attachment
     *
     * @param thoughtID Thought ID
     * @param attachmentID Attachment ID (non-positive for nonexistent one)
     */
    public boolean indexThoughtAttachment(ThoughtId thoughtID, int attachmentID, LogFile logFile)
    {
        // The steps run in this order: resolve where the attachment lives, get its bytes from the
        // local file or a download, convert them to text in TextFolder, then index. The document
        // is added even when no content could be fetched or converted; contentReader is then null,
        // and only name, location and URL flag are stored. Returns false only when the engine is
        // closed, the thought is missing, attachmentID is not above zero, or something outside the
        // inner try blocks throws.
        log.log("Writing thought attachment " + thoughtID + "." + attachmentID);

        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // get phoenix api instance
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();

            // check whether thought exists
            boolean thoughtFound = phoenixAPI.thoughtExists(thoughtID);

            // if found
            if (thoughtFound && (attachmentID > 0))
            {
                // try to index thought attachment
                try
                {
                    // get attachment name
                    String attachmentName = phoenixAPI.getAttachmentName(attachmentID);

                    // write log
                    if (logFile != null)
                    {
                        // Nested steps are logged two columns deeper. Both the success path and
                        // the outer catch take the two back, so any new exit after this point must
                        // do the same.
                        logFile.writeLine("Indexing thought attachment " + thoughtID + "." + attachmentID + " - " + attachmentName);
                        logFile.setIndent(logFile.getIndent() + 2);
                    }

                    // get attachment properties
                    String location = null;
                    // location is what the document stores. identifierLocation is the full path or
                    // URL used to open or download the content. The two differ only for relative
                    // files.
                    String identifierLocation = null;
                    boolean urlFlag = false;

                    // get attachment file
                    File file = phoenixAPI.getThoughtFile(attachmentID);

                    // if attachment found
                    if (file != null)
                    {
                        // if file is absolute
                        if (file.isAbsolute())
                        {
                            // get location
                            location = file.getAbsolutePath();
                            identifierLocation = location;
                        }
                        else
                        {
                            // get brain folder
                            String brainFolder = phoenixAPI.getBrainFolderPath();

                            // get brain files folder
                            String filesFolder = brainFolder + File.separator + FILES_FOLDER;

                            // get location
                            location = file.getPath();
                            // A relative path is stored as given but opened under the brain's
                            // Files folder. With '/' as separator, brain folder /data/brain and
                            // path docs/a.pdf give location docs/a.pdf and identifierLocation
                            // /data/brain/Files/docs/a.pdf.
                            identifierLocation = filesFolder + File.separator + location;
                        }
                    }
                    else
                    {
                        // mark that url is found
                        urlFlag = true;

                        // get url location
                        location = phoenixAPI.getThoughtURL(attachmentID);
                        // No file means the attachment is treated as a URL. urlFlag carries that
                        // choice into the content step, the cleanup step and the document.
                        identifierLocation = location;
                    }

                    // create attachment text reader
                    Reader contentReader = null;

                    // create content file
                    File contentFile = null;

                    // get user settings
                    App.getMainWindow();
                    // The result of getMainWindow is not used; the settings come from the static
                    // MainFrame.brainSettings read after it. maximumFileSize counts megabytes: a
                    // setting of 5 admits files of 1 to 5 * 1024 * 1024 = 5242880 bytes, and empty
                    // files are never converted.
                    UserSettings brainSettings = MainFrame.brainSettings;

                    // if file found
                    if (!urlFlag)
                    {
                        // if ordinary file indexing enabled
                        if (brainSettings.indexFileAttachments)
                        {
                            // set content file to identifier location
                            contentFile = new File(identifierLocation);

                            // get broken files
                            BrokenFileRegistry brokenFiles = BrokenFileRegistry.getInstance();

                            // create broken file
                            BrokenFile bf = new BrokenFile(contentFile);

                            // if broken file
                            if (brokenFiles.contains(bf))
                            {
                                // write message about broken file
                                System.out.println("~BrokenFile not indexed: " + bf.getFile().getAbsolutePath());

                                // set content file to null
                                contentFile = null;
                            }
                        }
                    }

                    // url is found
                    else
                    {
                        // if remote file indexing is enabled
                        if (brainSettings.indexUrlAttachments)
                        {
                            // get web spider instance
                            WebSpider spider = WebSpider.getInstance(phoenixAPI.getBrainSession());

                            // if it is found
                            if (spider != null)
                            {
                                // write log
                                if (logFile != null)
                                    logFile.write("Downloading attachment " + attachmentName + " from " + identifierLocation + " ");

                                // try to download remote file
                                try
                                {
                                    // download file
                                    contentFile = spider.download(new URL(identifierLocation));

                                    // write log
                                    if (logFile != null)
                                        logFile.writeLine("[Success]");
                                }

                                // catch exceptions
                                catch (Exception ex)
                                {
                                    // register broken URL
                                    BrokenUrlRegistry brokenURLs = BrokenUrlRegistry.getInstance();

                                    // create broken URL item
                                    BrokenUrl item = new BrokenUrl(Integer.toString(ThoughtIdConverter.toInt(thoughtID)), identifierLocation, ex.getMessage(), new Date());

                                    // add broken URL
                                    brokenURLs.add(item);

                                    // write log
                                    if (logFile != null)
                                        logFile.writeLine("[Error: " + ex.getMessage() + "]");

                                    // print exception stack trace
                                    System.out.println(ex.getMessage());
                                    // A failed download is recorded in BrokenUrlRegistry with the
                                    // thought's integer ID, the URL, the message and the current
                                    // time. contentFile stays null, so the attachment is still
                                    // indexed, only without content.
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                    // get text folder instance
                    TextFolder textFolder = TextFolder.getInstance(phoenixAPI.getBrainSession());

                    // if attachment content file is found and it is not too big
                    if ((contentFile != null) && (contentFile.length() > 0) && (contentFile.length() <= brainSettings.maximumFileSize * 1024 * 1024))
                    {
                        // write log indicating that attachment is being converted
                        if (logFile != null)
                            logFile.write("Converting attachment " + attachmentName + " to " + "txt" + File.separator + attachmentID + ".txt" + " ");

                        // get broken files
                        BrokenFileRegistry brokenFiles = BrokenFileRegistry.getInstance();

                        // create file converter broken file
                        BrokenFile bf = new BrokenFile(contentFile);

                        // if not url
                        if (!urlFlag)
                        {
                            // file converter is about to be used, mark the file as broken
                            brokenFiles.register(bf);
                        }

                        // try to convert file
                        try
                        {
                            // convert file and return content reader
                            contentReader = textFolder.convert(contentFile, Integer.toString(attachmentID));

                            // write log
                            if (logFile != null)
                                logFile.writeLine("[Success]");
                        }
                        catch (Exception ex)
                        {
                            // write log
                            if (logFile != null)
                                logFile.writeLine("[Error: " + ex.getMessage() + "]");

                            // print exception stack trace
                            System.out.println(ex.getMessage());
                            // Conversion errors stop here, so the broken mark below is still
                            // cleared and the attachment is still indexed without content. A local
                            // file is marked broken before convert and unmarked after. If a run
                            // ends inside convert, the mark remains, and the isBroken check above
                            // skips that file on later runs. Downloaded files are never marked;
                            // they are deleted once conversion is done.
                            ex.printStackTrace();
                        }

                        // if not url
                        if (!urlFlag)
                        {
                            // file conversion finished, remove the broken mark
                            brokenFiles.remove(brokenFiles.find(bf));
                        }

                        // if file was url
                        if (urlFlag)
                        {
                            // delete temporary (downloaded) file
                            contentFile.delete();
                        }
                    }
                    else
                    {
                        // delete temporary (downloaded) file that was not converted
                        if (urlFlag && (contentFile != null))
                            contentFile.delete();

                        // if attachment is not indexed, but converted file exists
                        if (textFolder.find(Integer.toString(attachmentID)) != null)
                        {
                            // delete converted file
                            textFolder.delete(Integer.toString(attachmentID));
                        }
                    }

                    // write log
                    if (logFile != null)
                    {
                        // log depending on converted attachment
                        if (contentReader != null)
                            logFile.write("Indexing converted attachment " + "txt" + File.separator + attachmentID + ".txt" + " ");
                        else
                            logFile.write("Indexing attachment " + attachmentName + " ");
                    }

                    // index thought attachment
                    se.addDocument(new AttachmentIndexable(thoughtID, attachmentID, attachmentName, location, urlFlag, contentReader), false, false);

                    // write log
                    if (logFile != null)
                    {
                        logFile.writeLine("[Success]");
                        logFile.setIndent(logFile.getIndent() - 2);
                    }

                    // True even when the download or the conversion failed; in that case the
                    // document was added with a null content reader.
                    return true;
                }
                catch (Exception ex)
                {
                    // write log
                    if (logFile != null)
                    {
                        // Here errors go to the log file when there is one, and to stdout only
                        // when there is not.
                        logFile.writeLine("[Error: " + ex.getMessage() + "]");
                        logFile.setIndent(logFile.getIndent() - 2);
                    }
                    else
                    {
                        // print stack trace
                        System.out.println(ex.getMessage());
                        ex.printStackTrace();
                    }
                }
            }
        }

        return false;
    }

    /**
     * Index thought attachment
     *
     * @param thoughtID Thought ID
     * @param attachmentID Attachment ID (non-positive for nonexistent one)
     */
    public boolean indexThoughtAttachment(ThoughtId thoughtID, int attachmentID)
    {
        return indexThoughtAttachment(thoughtID, attachmentID, null);
    }

    /**
     * Remove thought attachment from index
     *
     * @param thoughtID Thought ID
     * @param attachmentID Attachment ID
     */
    public boolean removeThoughtAttachmentFromIndex(ThoughtId thoughtID, int attachmentID, LogFile logFile)
    {
        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // write log
            if (logFile != null)
            {
                // The indent is raised by two for the steps below. Only the index-removal try
                // restores it, on success or on failure.
                logFile.writeLine("Removing thought attachment " + thoughtID + "." + attachmentID + " from index");
                logFile.setIndent(logFile.getIndent() + 2);
            }

            // get text folder instance
            TextFolder textFolder = TextFolder.getInstance(PhoenixAPI.getInstance().getBrainSession());

            // try to delete converted file of the attachment
            try
            {
                // write log
                if (logFile != null)
                    logFile.write("Deleting converted attachment " + "txt" + File.separator + attachmentID + ".txt" + " ");

                // delete converted file
                textFolder.delete(Integer.toString(attachmentID));

                // write log
                if (logFile != null)
                    logFile.writeLine("[Success]");
            }
            catch (Exception ex)
            {
                // write log
                if (logFile != null)
                    logFile.writeLine("[Error: " + ex.getMessage() + "]");

                // print stack trace
                System.out.println(ex.getMessage());
                // A failed delete of the converted text is logged and does not stop removal of the
                // index document.
                ex.printStackTrace();
            }

            // try to remove thought attachment from index
            try
            {
                // write log
                if (logFile != null)
                    logFile.write("Removing attachment " + attachmentID + " ");

                // remove thought attachment from the index
                se.removeDocument("PersonalContent", Integer.toString(attachmentID), "Attachment");

                // write log
                if (logFile != null)
                {
                    logFile.writeLine("[Success]");
                    logFile.setIndent(logFile.getIndent() - 2);
                }

                // True only when removeDocument returned. The outcome of the converted-text delete
                // does not affect the result.
                return true;
            }
            catch (Exception ex)
            {
                // write log
                if (logFile != null)
                {
                    logFile.writeLine("[Error: " + ex.getMessage() + "]");
                    logFile.setIndent(logFile.getIndent() - 2);
                }

                // print stack trace
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Remove thought attachment from index
     *
     * @param thoughtID Thought ID
     * @param attachmentID Attachment ID
     */
    public boolean removeThoughtAttachmentFromIndex(ThoughtId thoughtID, int attachmentID)
    {
        return removeThoughtAttachmentFromIndex(thoughtID, attachmentID, null);
    }

    //==============================================================================
    // Operations with links
    //==============================================================================

    /**
     * Index link
     *
     * @param thoughtID Thought ID
     * @param linkID Link ID
     */
    public boolean indexLink(ThoughtId thoughtID, int linkID)
    {
        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // get phoenix api instance
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();

            // get thought ids
            Vector thoughtIDs = phoenixAPI.getLinkThoughtIDs(linkID);

            // if thought keys are found
            if (thoughtIDs != null)
            {
                // create thought IDs
                ThoughtId thoughtID1 = null;
                // Only the first two IDs of the vector are used, and any further ones are ignored.
                // Fewer than two IDs, or two with the same string form, make the method return
                // false, so a link from a thought to itself is never indexed.
                ThoughtId thoughtID2 = null;

                // retrieve thought IDs
                for (int ii = 0; ii < thoughtIDs.size(); ii++)
                {
                    // A null entry leaves the slot empty, so the next entry fills it.
                    if (thoughtID1 == null)
                        thoughtID1 = (ThoughtId) thoughtIDs.get(ii);
                    else
                    {
                        if (thoughtID2 == null)
                            thoughtID2 = (ThoughtId) thoughtIDs.get(ii);
                        else
                            break;
                    }
                }

                // if thought keys are correct
                if ((thoughtID1 != null) && (thoughtID2 != null) && !(thoughtID1.toString().equals(thoughtID2.toString())))
                {
                    // get link properties
                    LinkProperties lp = phoenixAPI.getLinkProperties(linkID);

                    // if link properties are found
                    if (lp != null)
                    {
                        // get link name
                        String linkName = lp.name;

                        // if link name is found
                        if ((linkName != null) && (linkName.trim().length() > 0))
                        {
                            // Link methods take no LogFile, so errors go to stdout only. A null or
                            // blank link name returns false before this point.
                            try
                            {
                                // index link
                                se.addDocument(new LinkDocument(thoughtID1, thoughtID2, linkID, linkName), false, false);

                                return true;
                            }
                            catch (Exception ex)
                            {
                                // print stack trace
                                System.out.println(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Remove link from index
     *
     * @param thoughtID Thought ID
     * @param linkID Link ID
     */
    public boolean removeLinkFromIndex(ThoughtId thoughtID, int linkID)
    {
        // get search engine
        SearchEngine se = SearchEngine.getEngine("PersonalEngine");

        // if engine opened
        if (se != null)
        {
            // get phoenix api instance
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();

            // get thought ids
            Vector thoughtIDs = phoenixAPI.getLinkThoughtIDs(linkID);

            // if thought keys are found
            if (thoughtIDs != null)
            {
                // create thought IDs
                ThoughtId thoughtID1 = null;
                // Endpoints are picked exactly as in indexLink, so the removal key matches the one
                // built there. The thoughtID argument is not read in either method.
                ThoughtId thoughtID2 = null;

                // retrieve thought IDs
                for (int ii = 0; ii < thoughtIDs.size(); ii++)
                {
                    if (thoughtID1 == null)
                        thoughtID1 = (ThoughtId) thoughtIDs.get(ii);
                    else
                    {
                        if (thoughtID2 == null)
                            thoughtID2 = (ThoughtId) thoughtIDs.get(ii);
                        else
                            break;
                    }
                }

                // if thought keys are correct
                if ((thoughtID1 != null) && (thoughtID2 != null) && !(thoughtID1.toString().equals(thoughtID2.toString())))
                {
                    // The key is LinkDocument.toIndexId of the two endpoints, in the order
                    // getLinkThoughtIDs returns them, not the link ID. Removal does not need the
                    // link name or properties.
                    try
                    {
                        // remove link from index
                        se.removeDocument("PersonalThoughts", LinkDocument.toIndexId(thoughtID1, thoughtID2), "Link");

                        return true;
                    }
                    catch (Exception ex)
                    {
                        // print stack trace
                        System.out.println(ex.getMessage());
                        ex.printStackTrace();
                    }
                }
            }
        }

        return false;
    }
}
