/*
 * Keeps the "PersonalEngine" search index in step with brain content: thoughts, labels, tags,
 * reminders, notes, attachments and links. Each index method fetches the engine by name, reads the
 * item through the shared PhoenixAPI, wraps it in a document object and adds it. Each remove
 * method deletes by collection name, key and document kind, without reading the item first.
 * Exceptions from the engine calls are caught, printed and reported as a false return rather than
 * rethrown. When a LogFile is passed, the step text is printed before the work and a bracketed
 * result is printed after it, so both land on one log line.
 */
package com.evnorex.personal.indexing;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.search.ActivityLog;
import com.evnorex.personal.search.broken.BrokenFile;
import com.evnorex.personal.search.broken.BrokenFileRegistry;
import com.evnorex.personal.search.broken.BrokenUrl;
import com.evnorex.personal.search.broken.BrokenUrlRegistry;
import com.evnorex.personal.search.format.HtmlNoteParser;
import com.evnorex.personal.search.format.TimestampFormatter;
import com.evnorex.personal.view.Tag;
import com.evnorex.searchengine.SearchEngine;
import com.evnorex.searchengine.util.LogFile;

import java.io.File;
import java.io.Reader;
import java.net.URL;
import java.util.Date;
import java.util.Vector;

/**
 * One shared indexer per process. It is built from the session given to the first getInstance
 * call, and every later call returns that same object whatever session it passes.
 */
public class ThoughtIndexer {

  public static final String THOUGHT_ID = "ThoughtID";
  public static final String PRIORITY = "Priority";

  public static final String DATE = "Date";

  public static final String CONTENT = "Content";

  public static final String LOCATION = "Location";

  public static final String LAST_MODIFIED = "LastModified";

  public static final String SIZE = "Size";

  public static final String URL_FLAG = "UrlFlag";

  protected static final String FILES = "Files";

  /**
   * Stays null until the first getInstance call creates the indexer.
   */
  protected static ThoughtIndexer instance = null;

  /**
   * Source of every thought, label, tag, note, attachment and link lookup in this class.
   */
  protected PhoenixAPI phoenix;

  /**
   * Receives a "Writing ..." line at the start of each index request, before the engine is even
   * looked up; removals do not write here.
   */
  protected ActivityLog log;

  /**
   * Protected so that callers outside the package or subclasses go through getInstance.
   */
  protected ThoughtIndexer(BrainSession session) {
    this.phoenix = PhoenixAPI.getInstance(session);
    this.log = new ActivityLog(session);
  }

  /**
   * Synchronized so that two threads racing on the first call cannot create two instances.
   */
  public static synchronized ThoughtIndexer getInstance(BrainSession session) {
    if ( instance == null )
      instance = new ThoughtIndexer(session);
    return instance;
  }

  /**
   * Returns true only when the engine is present, the thought exists and loads as non-null, and
   * addDocument returns without throwing; a failure at any of these steps gives false.
   */
  public boolean indexThought(ThoughtId thoughtID, LogFile logFile) {
    this.log.log("Writing thought " + thoughtID);
    // A null engine skips all of the work and returns false.
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      boolean thoughtExists = this.phoenix.thoughtExists(thoughtID);
      if ( thoughtExists ) {
        Thought thought = this.phoenix.getThought(thoughtID);
        if ( thought != null ) {
          try {
            if ( logFile != null )
              logFile.print("Indexing thought " + thoughtID + " - " + thought.getName() + " ");
            // The whole thought goes into one ThoughtDocument; the two false flags are passed
            // unchanged to the engine.
            searchEngine.addDocument(new ThoughtDocument(thought), false, false);
            if ( logFile != null )
              logFile.println("[Success]");
            return true;
          } catch ( Exception e ) {
            if ( logFile != null )
              logFile.println("[Error: " + e.getMessage() + "]");
            // The error is printed to standard output even when a log file was given.
            System.out.println(e.getMessage());
            e.printStackTrace();
          }
        }
      }
    }
    return false;
  }

  /**
   * Same as the logging overload, with logging turned off.
   */
  public boolean indexThought(ThoughtId thoughtID) {
    return indexThought(thoughtID, null);
  }

  /**
   * Deletes the "Thought" document keyed by the id string in "PersonalThoughts". Label, Keywords
   * and Link documents share that collection and are told apart only by the third argument. A null
   * id throws inside the try block, so the method returns false.
   */
  public boolean removeThoughtFromIndex(ThoughtId thoughtID, LogFile logFile) {
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      try {
        if ( logFile != null )
          logFile.print("Removing thought " + thoughtID + " from index ");
        searchEngine.removeDocument("PersonalThoughts", thoughtID.toString(), "Thought");
        if ( logFile != null )
          logFile.println("[Success]");
        return true;
      } catch ( Exception e ) {
        if ( logFile != null )
          logFile.println("[Error: " + e.getMessage() + "]");
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    }
    return false;
  }

  public boolean removeThoughtFromIndex(ThoughtId thoughtID) {
    return removeThoughtFromIndex(thoughtID, null);
  }

  /**
   * The label is indexed as its own LabelDocument, separate from the thought document, so a change
   * to the label alone only needs this call.
   */
  public boolean indexThoughtLabel(ThoughtId thoughtID, LogFile logFile) {
    this.log.log("Writing thought label " + thoughtID);
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      boolean thoughtExists = this.phoenix.thoughtExists(thoughtID);
      if ( thoughtExists ) {
        Thought thought = this.phoenix.getThought(thoughtID);
        if ( thought != null ) {
          String label = this.phoenix.getThoughtLabel(thoughtID);
          // A null, empty or whitespace-only label returns false without touching the index, so
          // any label document already there is left in place.
          if ( label != null && label.trim().length() > 0 ) {
            try {
              if ( logFile != null ) {
                logFile.print("Indexing thought label " + thoughtID + " - " + label + " ");
              }
              searchEngine.addDocument(new LabelDocument(thought, label), false, false);
              if ( logFile != null )
                logFile.println("[Success]");
              return true;
            } catch ( Exception e ) {
              if ( logFile != null )
                logFile.println("[Error: " + e.getMessage() + "]");
              System.out.println(e.getMessage());
              e.printStackTrace();
            }
          }
        }
      }
    }
    return false;
  }

  public boolean indexThoughtLabel(ThoughtId thoughtID) {
    return indexThoughtLabel(thoughtID, null);
  }

  public boolean removeThoughtLabelFromIndex(ThoughtId thoughtID, LogFile logFile) {
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      try {
        if ( logFile != null )
          logFile.print("Removing thought label " + thoughtID + " from index ");
        searchEngine.removeDocument(
          "PersonalThoughts", thoughtID.toString(), "Label");
        if ( logFile != null )
          logFile.println("[Success]");
        return true;
      } catch ( Exception e ) {
        if ( logFile != null )
          logFile.println("[Error: " + e.getMessage() + "]");
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    }
    return false;
  }

  public boolean removeThoughtLabelFromIndex(ThoughtId thoughtID) {
    return removeThoughtLabelFromIndex(thoughtID, null);
  }

  /**
   * Joins all tag names with "; " into one keywords string. For example, the tags "work" and
   * "home" become "work; home", while a single tag has no separator.
   */
  public boolean indexThoughtTags(ThoughtId thoughtID, LogFile logFile) {
    this.log.log("Writing thought tags " + thoughtID);
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      boolean thoughtExists = this.phoenix.thoughtExists(thoughtID);
      if ( thoughtExists ) {
        Thought thought = this.phoenix.getThought(thoughtID);
        if ( thought != null ) {
          String keywords = "";
          Vector tags = this.phoenix.getTags(thoughtID);
          for ( int ii = 0; ii < tags.size(); ii++ ) {
            // The separator goes before every name except the first, so the string has no leading
            // or trailing "; ".
            if ( ii > 0 )
              keywords += "; ";
            Tag tag = (Tag)tags.get(ii);
            keywords += tag.getName();
          }
          // A thought with no tags, or only tags with empty names, gives an empty string and
          // returns false.
          if ( keywords.length() > 0 ) {
            try {
              if ( logFile != null )
                logFile.print("Indexing thought tags " + thoughtID + " - " + keywords + " ");
              searchEngine.addDocument(new KeywordsIndexable(thought, keywords), false, false);
              if ( logFile != null )
                logFile.println("[Success]");
              return true;
            } catch ( Exception e ) {
              if ( logFile != null )
                logFile.println("[Error: " + e.getMessage() + "]");
              System.out.println(e.getMessage());
              e.printStackTrace();
            }
          }
        }
      }
    }
    return false;
  }

  public boolean indexThoughtTags(ThoughtId thoughtID) {
    return indexThoughtTags(thoughtID, null);
  }

  /**
   * Removes the "Keywords" document, the kind written by indexThoughtTags, from
   * "PersonalThoughts".
   */
  public boolean removeThoughtTagsFromIndex(ThoughtId thoughtID, LogFile logFile) {
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      try {
        if ( logFile != null )
          logFile.print("Removing thought tags " + thoughtID + " from index ");
        searchEngine.removeDocument(
          "PersonalThoughts", thoughtID.toString(), "Keywords");
        if ( logFile != null )
          logFile.println("[Success]");
        return true;
      } catch ( Exception e ) {
        if ( logFile != null )
          logFile.println("[Error: " + e.getMessage() + "]");
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    }
    return false;
  }

  public boolean removeThoughtTagsFromIndex(ThoughtId thoughtID) {
    return removeThoughtTagsFromIndex(thoughtID, null);
  }

  /**
   * Unlike the other index methods, this one does not check that a thought exists. It needs a
   * non-null id and a non-null Reminder from getEvent. The document key is the event id string,
   * and the reminder's own thought field is attached to it.
   */
  public boolean indexThoughtEvent(ThoughtId eventId, LogFile logFile) {
    this.log.log("Writing thought event " + eventId);
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      if ( eventId != null ) {
        Reminder event = this.phoenix.getEvent(eventId);
        if ( event != null ) {
          try {
            if ( logFile != null )
              logFile.print(
                "Indexing thought reminder " + event.getParent() + " - " + event.getTitle() + " ");
            searchEngine.addDocument(new ReminderIndexable(eventId.toString(), event.thought, event), false, false);
            if ( logFile != null )
              logFile.println("[Success]");
            return true;
          } catch ( Exception e ) {
            if ( logFile != null )
              logFile.println("[Error: " + e.getMessage() + "]");
            System.out.println(e.getMessage());
            e.printStackTrace();
          }
        }
      }
    }
    return false;
  }

  public boolean indexThoughtEvent(ThoughtId eventId) {
    return indexThoughtEvent(eventId, null);
  }

  /**
   * Indexes the plain text of the thought's notes under the given note id. The HTML is fetched per
   * thought, so noteID only serves as the document key and must be positive.
   */
  public boolean indexThoughtNote(ThoughtId thoughtID, int noteID, LogFile logFile) {
    this.log.log("Writing thought notes " + thoughtID + "." + noteID);
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      boolean thoughtExists = this.phoenix.thoughtExists(thoughtID);
      if ( thoughtExists && noteID > 0 ) {
        String notesHTML = null;
        String notes = null;
        // A failure while fetching or converting the notes is printed and leaves notes null, which
        // makes the method return false with nothing logged to logFile.
        try {
          notesHTML = this.phoenix.getHTMLNotes(thoughtID);
          notes = HtmlNoteParser.toText(notesHTML);
        } catch ( Exception e ) {
          System.out.println(e.getMessage());
          e.printStackTrace();
        }
        // Indexing goes ahead only when text was produced and the raw HTML is not blank.
        if ( notes != null && notesHTML.trim().length() > 0 ) {
          try {
            if ( logFile != null )
              logFile.print("Indexing thought notes " + thoughtID + "." + noteID + " ");
            searchEngine.addDocument(
              new NoteDocument(thoughtID, noteID, notes), false, false);
            if ( logFile != null )
              logFile.println("[Success]");
            return true;
          } catch ( Exception e ) {
            if ( logFile != null )
              logFile.println("[Error: " + e.getMessage() + "]");
            System.out.println(e.getMessage());
            e.printStackTrace();
          }
        }
      }
    }
    return false;
  }

  public boolean indexThoughtNote(ThoughtId thoughtID, int noteID) {
    return indexThoughtNote(thoughtID, noteID, null);
  }

  /**
   * Note documents live in "PersonalContent", keyed by the note id alone; the thought id only
   * appears in the log line.
   */
  public boolean removeThoughtNoteFromIndex(ThoughtId thoughtID, int noteID, LogFile logFile) {
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      try {
        if ( logFile != null )
          logFile.print(
            "Removing thought notes " + thoughtID + "." + noteID + " from index ");
        searchEngine.removeDocument(
          "PersonalContent", Integer.toString(noteID), "Note");
        if ( logFile != null )
          logFile.println("[Success]");
        return true;
      } catch ( Exception e ) {
        if ( logFile != null )
          logFile.println("[Error: " + e.getMessage() + "]");
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    }
    return false;
  }

  public boolean removeThoughtNoteFromIndex(ThoughtId thoughtID, int noteID) {
    return removeThoughtNoteFromIndex(thoughtID, noteID, null);
  }

  /**
   * Indexes one attachment. A local file or a URL is optionally turned into text through
   * TextFolder, and a document is always added with the name, path, timestamp, size and URL flag,
   * whether or not text was produced. Returns false when the thought is missing, the id is not
   * positive, or any uncaught step throws.
   */
  public boolean indexThoughtAttachment(ThoughtId thoughtID, int attachmentID, LogFile logFile) {
    this.log.log("Writing thought attachment " + thoughtID + "." + attachmentID);
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      boolean thoughtExists = this.phoenix.thoughtExists(thoughtID);
      if ( thoughtExists && attachmentID > 0 ) {
        try {
          String attachmentName = this.phoenix.getAttachmentName(attachmentID);
          if ( logFile != null ) {
            logFile.println(
              "Indexing thought attachment " + thoughtID + "." + attachmentID + " - " + attachmentName);
            // Nested step lines are indented by two. Both exits from the try block, the return
            // true and the catch, take the indent back.
            logFile.setIndent(logFile.getIndent() + 2);
          }
          String attachmentPath = null;
          String attachmentFullPath = null;
          String lastModified = null;
          String size = null;
          boolean urlFlag = false;
          // A non-null file means a local attachment. A null file means the attachment is a URL,
          // and lastModified and size then stay null.
          File file = this.phoenix.getThoughtFile(attachmentID);
          if ( file != null ) {
            // Absolute paths are used as they are. A relative path "doc.pdf" with brain folder
            // "/b" becomes "/b/Files/doc.pdf" on disk, while attachmentPath keeps the relative
            // form for the document.
            if ( file.isAbsolute() ) {
              attachmentPath = file.getAbsolutePath();
              attachmentFullPath = attachmentPath;
            } else {
              // relative attachment paths live under the brain's "Files" folder
              String brainFolder = this.phoenix.getBrainFolderPath();
              String filesFolder = brainFolder + File.separator + "Files";
              attachmentPath = file.getPath();
              attachmentFullPath = filesFolder + File.separator + attachmentPath;
            }
            File f = new File(attachmentFullPath);
            // Timestamp and byte length are read from the resolved file, not from the File
            // returned by PhoenixAPI, because a relative path there would resolve against the
            // working directory.
            lastModified = new TimestampFormatter(f.lastModified()).format();
            size = Long.toString(f.length());
          } else {
            attachmentPath = this.phoenix.getThoughtURL(attachmentID);
            attachmentFullPath = attachmentPath;
            urlFlag = true;
          }
          Reader reader = null;
          File fileToConvert = null;
          // The user settings decide whether local files and URLs get text conversion at all. When
          // they are switched off, fileToConvert stays null and only metadata is indexed.
          UserSettings userSettings = App.getMainWindow().userSettings;
          if ( !urlFlag ) {
            if ( userSettings.indexFileAttachments ) {
              fileToConvert = new File(attachmentFullPath);
              BrokenFileRegistry brokenFiles = BrokenFileRegistry.getInstance();
              BrokenFile brokenFile = new BrokenFile(fileToConvert);
              // A file still listed in the broken-file registry is skipped, so a file that stays
              // registered from a conversion is not converted again on later runs.
              if ( brokenFiles.contains(brokenFile) ) {
                System.out.println(
                  ("~BrokenFile not indexed: " + brokenFile.getFile().getAbsolutePath()));
                fileToConvert = null;
              }
            }
          } else {
            if ( userSettings.indexUrlAttachments ) {
              WebSpider webSpider = WebSpider.getInstance(this.phoenix.getBrainSession());
              if ( webSpider != null ) {
                if ( logFile != null )
                  logFile.print(
                    "Downloading attachment " + attachmentName + " from " + attachmentFullPath + " ");
                try {
                  // The URL is downloaded to a local file through WebSpider. That copy is deleted
                  // further down on every path that reaches the size check.
                  fileToConvert = webSpider.download(new URL(attachmentFullPath));
                  if ( logFile != null )
                    logFile.println("[Success]");
                } catch ( Exception e ) {
                  // A failed download is recorded as a broken URL together with the thought's int
                  // id, the URL, the message and the current time. Indexing then continues with
                  // metadata only.
                  BrokenUrlRegistry brokenURLs = BrokenUrlRegistry.getInstance(
                    this.phoenix.getBrainSession());
                  BrokenUrl brokenURL =
                    new BrokenUrl(Integer.toString(ThoughtIdConverter.toInt(thoughtID)),
                                                 attachmentFullPath,
                                                 e.getMessage(), new Date());
                  brokenURLs.add(brokenURL);
                  if ( logFile != null ) {
                    logFile.println("[Error: " + e.getMessage() + "]");
                  }
                  System.out.println(e.getMessage());
                  e.printStackTrace();
                }
              }
            }
          }
          TextFolder textFolder = TextFolder.getInstance(this.phoenix.getBrainSession());
          // Converts only non-empty files within the size limit, which is given in megabytes. For
          // example, a maximumFileSize of 10 allows up to 10 * 1024 * 1024 = 10485760 bytes.
          if ( fileToConvert != null && fileToConvert.length() > 0 && fileToConvert.length() <= userSettings.maximumFileSize * 1024 * 1024 ) {
            if ( logFile != null )
              logFile.print(
                "Converting attachment " + attachmentName + " to " + "txt" + File.separator + attachmentID + ".txt" + " ");
            BrokenFileRegistry brokenFiles = BrokenFileRegistry.getInstance();
            BrokenFile brokenFile = new BrokenFile(fileToConvert);
            // the local file stays registered while it is being converted
            if ( !urlFlag )
              brokenFiles.register(brokenFile);
            try {
              // Writes the text under the attachment id and returns a Reader over it. If
              // conversion fails, reader stays null and the attachment is indexed without content.
              reader = textFolder.convert(fileToConvert, Integer.toString(attachmentID));
              if ( logFile != null )
                logFile.println("[Success]");
            } catch ( Exception e ) {
              if ( logFile != null )
                logFile.println("[Error: " + e.getMessage() + "]");
              System.out.println(e.getMessage());
              e.printStackTrace();
            }
            // The registration is undone whether conversion succeeded or threw, and the downloaded
            // copy is deleted once it has been read into text.
            if ( !urlFlag )
              brokenFiles.remove(brokenFiles.find(brokenFile));
            if ( urlFlag )
              fileToConvert.delete();
          } else {
            // When nothing is converted, any earlier text file for this id is deleted, so stale
            // content cannot be picked up. A download that was empty or too large is also deleted
            // here.
            if ( textFolder.find(Integer.toString(attachmentID)) != null ) {
              textFolder.delete(Integer.toString(attachmentID));
            }
            if ( urlFlag && fileToConvert != null )
              fileToConvert.delete();
          }
          if ( logFile != null ) {
            if ( reader != null ) {
              logFile.print(
                "Indexing converted attachment " + "txt" + File.separator + attachmentID + ".txt" + " ");
            } else {
              logFile.print("Indexing attachment " + attachmentName + " ");
            }
          }
          // The document gets attachmentPath, which is relative or a URL, rather than the full
          // disk path. Reader may be null.
          searchEngine.addDocument(
            new AttachmentIndexable(thoughtID, attachmentID,
                                   attachmentName,
                                   attachmentPath,
                                   lastModified,
                                   size,
                                   urlFlag,
                                   reader), false, false);
          if ( logFile != null ) {
            logFile.println("[Success]");
            logFile.setIndent(logFile.getIndent() - 2);
          }
          return true;
        } catch ( Exception e ) {
          if ( logFile != null ) {
            logFile.println("[Error: " + e.getMessage() + "]");
            logFile.setIndent(logFile.getIndent() - 2);
          } else {
            System.out.println(e.getMessage());
            e.printStackTrace();
          }
        }
      }
    }
    return false;
  }

  public boolean indexThoughtAttachment(ThoughtId thoughtID, int attachmentID) {
    return indexThoughtAttachment(thoughtID, attachmentID, null);
  }

  /**
   * Deletes the converted text file first, then the "Attachment" document in "PersonalContent". A
   * failure to delete the text is logged and does not stop the index removal. The return value
   * reflects only removeDocument.
   */
  public boolean removeThoughtAttachmentFromIndex(ThoughtId thoughtID, int attachmentID, LogFile logFile) {
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      if ( logFile != null ) {
        logFile.println(
          "Removing thought attachment " + thoughtID + "." + attachmentID + " from index");
        logFile.setIndent(logFile.getIndent() + 2);
      }
      TextFolder textFolder = TextFolder.getInstance(this.phoenix.getBrainSession());
      try {
        if ( logFile != null )
          logFile.print(
            "Deleting converted attachment " + "txt" + File.separator + attachmentID + ".txt" + " ");
        textFolder.delete(Integer.toString(attachmentID));
        if ( logFile != null )
          logFile.println("[Success]");
      } catch ( Exception e ) {
        if ( logFile != null )
          logFile.println("[Error: " + e.getMessage() + "]");
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
      try {
        if ( logFile != null )
          logFile.print("Removing attachment " + attachmentID + " ");
        searchEngine.removeDocument(
          "PersonalContent", Integer.toString(attachmentID), "Attachment");
        if ( logFile != null ) {
          logFile.println("[Success]");
          logFile.setIndent(logFile.getIndent() - 2);
        }
        return true;
      } catch ( Exception e ) {
        if ( logFile != null ) {
          logFile.println("[Error: " + e.getMessage() + "]");
          logFile.setIndent(logFile.getIndent() - 2);
        }
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    }
    return false;
  }

  public boolean removeThoughtAttachmentFromIndex(ThoughtId thoughtID, int attachmentID) {
    return removeThoughtAttachmentFromIndex(thoughtID, attachmentID, null);
  }

  /**
   * Indexes a link by its name between its first two thoughts. Returns false when the link has
   * fewer than two thoughts, when both ids have the same string form, when there are no
   * properties, or when the name is blank.
   */
  public boolean indexLink(ThoughtId thoughtID, int linkID) {
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      Vector vector = this.phoenix.getLinkThoughtIDs(linkID);
      if ( vector != null ) {
        // only the first two thoughts of the link are used
        ThoughtId thoughtID1 = null;
        ThoughtId thoughtID2 = null;
        // Takes the first two elements and stops. For example, [A, B, C] gives A and B, while [A]
        // leaves thoughtID2 null and [A, A] fails the equality test.
        for ( int ii = 0; ii < vector.size(); ii++ ) {
          if ( thoughtID1 == null ) {
            thoughtID1 = (ThoughtId)vector.get(ii);
          } else if ( thoughtID2 == null ) {
            thoughtID2 = (ThoughtId)vector.get(ii);
          } else {
            break;
          }
        }
        if ( thoughtID1 != null && thoughtID2 != null && !(thoughtID1.toString()).equals(
          thoughtID2.toString()) ) {
          LinkProperties linkPropertiesInfo = this.phoenix.getLinkProperties(linkID);
          if ( linkPropertiesInfo != null ) {
            String linkName = linkPropertiesInfo.name;
            if ( linkName != null && linkName.trim().length() > 0 ) {
              try {
                // The document carries both thought ids and the link id; linkName is what makes
                // the link searchable.
                searchEngine.addDocument(
                  new LinkDocument(thoughtID1, thoughtID2, linkID,
                                                 linkName), false, false);
                return true;
              } catch ( Exception e ) {
                System.out.println(e.getMessage());
                e.printStackTrace();
              }
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Recomputes the two end thoughts the same way as indexLink, because the "Link" document key is
   * built from those thoughts by LinkDocument.getKey and not from linkID. The link must therefore
   * still be readable through PhoenixAPI when this is called.
   */
  public boolean removeLinkFromIndex(ThoughtId thoughtID, int linkID) {
    SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
    if ( searchEngine != null ) {
      Vector vector = this.phoenix.getLinkThoughtIDs(linkID);
      if ( vector != null ) {
        // only the first two thoughts of the link are used
        ThoughtId thoughtID1 = null;
        ThoughtId thoughtID2 = null;
        for ( int ii = 0; ii < vector.size(); ii++ ) {
          if ( thoughtID1 == null ) {
            thoughtID1 = (ThoughtId)vector.get(ii);
          } else if ( thoughtID2 == null ) {
            thoughtID2 = (ThoughtId)vector.get(ii);
          } else {
            break;
          }
        }
        if ( thoughtID1 != null && thoughtID2 != null && !(thoughtID1.toString()).equals(
          thoughtID2.toString()) ) {
          try {
            // The key comes from the thoughts in the same order as when indexed, so it matches the
            // document that indexLink added.
            searchEngine.removeDocument(
              "PersonalThoughts", LinkDocument.getKey(thoughtID1, thoughtID2), "Link");
            return true;
          } catch ( Exception e ) {
            System.out.println(e.getMessage());
            e.printStackTrace();
          }
        }
      }
    }
    return false;
  }

}
