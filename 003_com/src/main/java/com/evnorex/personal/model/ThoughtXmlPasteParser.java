/*
 * Imports brain XML, given as text or as a file path, under a parent thought by running a SAX
 * parse twice over the same input, each pass on its own instance and its own background thread.
 * The trial pass only reads the brain: it counts elements, records which two thoughts each link
 * joins, and asks every overwrite, copy or skip question, queuing each answer in the static
 * pendingAnswers list while the caller polls once a second until it ends. The real pass replays
 * those answers in the same order while it creates or updates thoughts, tags, attributes, entries,
 * reminders, attachments and links, mapping each source GUID to the GUID it got in this brain.
 * Static fields carry the counts, answers, cancel flag and link partner map from the first pass to
 * the second. endDocument and the thread's tail then restore timestamps, link loose thoughts to
 * the parent, end undo recording and refresh the window.
 */
package com.evnorex.personal.model;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.calendar.EventManager;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.util.HttpFetcher;
import com.evnorex.personal.model.attribute.Attribute;
import com.evnorex.personal.model.attribute.AttributeData;
import com.evnorex.personal.model.attribute.AttributeManager;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoRedoHelper;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.Tag;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;

import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.UnhandledException;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Acts as its own SAX handler: startElement sets a section flag or resets the fields of a record,
 * characters collects text, and endElement hands each closed element to the handler of the current
 * section, so all per-record state lives in instance fields.
 */
public class ThoughtXmlPasteParser extends DefaultHandler {
	/**
	 * Number of Thought start tags that hasFewThoughts must exceed before it returns true; with
	 * 10, the eleventh tag decides.
	 */
	private int thoughtCheckLimit = 10;
	PhoenixAPI api = null;
	private EventManager eventManager;
	private AttributeManager attributeManager;

	UiTextKeys uiTextKeys = UiTextKeys.getInstance();
	ProgressTracker progressTracker = null;
	/**
	 * Position within the current section for the "n of total" progress text; finishProgress sets
	 * it back to 0 when a section closes.
	 */
	private int stepCounter = 0;
	/**
	 * Set only when the real pass starts undo recording, so the endRecording calls in endDocument
	 * and in the parse thread are skipped when none was started.
	 */
	boolean undoRecorded = false;

	/**
	 * Shared by every instance; thought, attachment and link dates given as text must match this
	 * pattern, while attribute, attribute data and reminder dates are read as epoch milliseconds
	 * instead.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	/**
	 * Answers for link and link-type conflicts, at positions 0 overwrite, 1 skip, 2 always
	 * overwrite, 3 always skip; endLink compares the chosen label against these positions, so
	 * their order matters.
	 */
	private final String[] linkOptions = new String[] { 
				uiTextKeys.getLabel("INPUT_DIALOG_LINK_OPTIONS_OVERWRITE"),
				uiTextKeys.getLabel("INPUT_DIALOG_LINK_OPTIONS_SKIP"), 
				uiTextKeys.getLabel("INPUT_DIALOG_LINK_OPTIONS_ALWAYS_OVERWRITE"),
				uiTextKeys.getLabel("INPUT_DIALOG_LINK_OPTIONS_ALWAYS_SKIP") };

	/**
	 * Set only on the real pass; endDocument links the pasted thoughts to it.
	 */
	private ThoughtId parentId;
	// Maps newGUIDs by oldGUIDs.
	private Map newGuidByOldGuid;
	/**
	 * Maps a source link GUID to the integer id of the link or link type made or found for it;
	 * addLinkTypes reads it to join links to their types.
	 */
	private Map linkIdMap;// <String><Integer>
	/**
	 * Static so the real pass can read what the trial pass stored: each link's two source GUIDs
	 * are stored as partners of each other, and a thought of type 2 looks up its partner here.
	 */
	private static Map parentGuidMap;
	/**
	 * Keys are mixed: a tag GUID maps to the new tag's id, or to itself when the trial pass marks
	 * it as handled, and a tag name maps to the overwrite or skip label chosen for it, so a later
	 * tag with that name reuses the answer.
	 */
	private Map tagMap;// <String>
	/**
	 * One ThoughtInfo per thought kept by endThoughtField, in document order; endDocument works
	 * through them once every section has been read.
	 */
	private List thoughtInfos = new ArrayList();
	/**
	 * Both lists hold ThoughtIds and are replaced at the start of each pass and by
	 * resetThoughtLists, so after a paste they describe the real pass only; the modified list also
	 * holds every created thought.
	 */
	private static ArrayList createdThoughts;
	private static ArrayList modifiedThoughts;
	/**
	 * True only when the Source section names this brain's file root and GUID; it suppresses the
	 * conflict questions and changes how GUIDs, tags and link types are reused.
	 */
	private boolean sameBrain = false;

	/**
	 * Sticky answers for links between thoughts that were already linked; once either flag is set,
	 * no further link question is asked.
	 */
	private boolean alwaysOverwriteLinks = false;
	private boolean skipAllLinks = false;

	/**
	 * Text of the element being read; emptied at every start tag and after each handled end tag.
	 */
	private StringBuffer textBuffer = new StringBuffer();

	// source data
	private String sourceGuid = null;
	/**
	 * Root folder of the source brain, used as the base when copying a pasted thought's folder.
	 */
	private String sourceFileRoot = null;

	// answers offered when a pasted thought or tag already exists
	private final Object[] thoughtExistsOptions = new Object[] {
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_OVERWRITE_TEXT"),
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_CREATE_COPY_TEXT"),
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_SKIP_TEXT"),
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_OVERWRITE_TEXT"),
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_CREATE_COPY_TEXT"),
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_SKIP_TEXT") };

	/**
	 * Positions are 0 overwrite, 1 skip, 2 always overwrite, 3 always skip, reusing the thought
	 * labels; the tag code in endThoughtField compares against these positions.
	 */
	private final Object[] tagExistsOptions = new Object[] {
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_OVERWRITE_TEXT"),
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_SKIP_TEXT"),
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_OVERWRITE_TEXT"),
			uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_SKIP_TEXT") };

	/**
	 * Last answer to the thought-exists question, preselected in the next dialog; in
	 * thoughtExistsOptions, positions 0 to 2 are overwrite, copy and skip, and 3 to 5 their
	 * "always" forms, and once an "always" answer is stored no further dialog appears.
	 */
	private Object thoughtExistsChoice = null;
	private Object unusedChoice = null;
	/**
	 * Last answer to the tag-exists question; like thoughtExistsChoice it is preselected and stops
	 * the dialogs once an "always" answer is stored.
	 */
	private Object tagExistsChoice = null;
	/**
	 * Track the pasted thought with the latest activation date; the real pass selects it at the
	 * end and links it to the parent if it is not linked yet.
	 */
	private Date lastActivationDate = null;
	ThoughtId lastModifiedThought = null;

	/**
	 * Fields of the Thought being read, reset by startThought and consumed when its closing tag
	 * arrives.
	 */
	private String thoughtGuid = null;
	private String thoughtName = null;
	private String thoughtLabel = null;

	/**
	 * Fields of the Tag being read inside a Thought; startThought sets tagColor to null before any
	 * tag is read, so a Tag without a color element is built with a null color.
	 */
	private String tagGuid = null;
	private String tagName = null;
	private boolean tagDisplayed = true;
	private Integer tagColor = Tag.DEFAULT_COLOR;

	private List tags = null;

	private Date creationDate = null;
	private Date forgottenDate = null;
	private Date activationDate = null;
	/**
	 * A value of 0 is not applied by applyThoughtFields; types 1 and 2 also choose special
	 * branches in endThoughtField and endLink.
	 */
	private int thoughtType = 0;
	private int thoughtColor = 0;
	private int accessControlType = 0;

	/**
	 * Read from the Thought, carried in a ThoughtInfo and written back in endDocument.
	 */
	private Date linksModifiedDate;
	private Date realModifiedDate;
	private Date displayModifiedDate;

	// Entry
	private String entryGuid;
	/**
	 * Fields of the Entry being read; entryThoughtGuid already holds the mapped GUID, looked up
	 * when objectID closes.
	 */
	private String entryObjectId;
	private String entryThoughtGuid;
	private String entryBody;

	// Reminder
	private String reminderThoughtGuid;
	/**
	 * Fields of the Reminder being read; -10 in the int fields means the element was not given.
	 */
	private String reminderThoughtId;
	private String reminderName;
	private Date dueDate;
	private Date reminderDate;
	private int priority;
	private int percentComplete;
	private int status;

	// Attachment
	private String attachmentName;
	/**
	 * Fields of the Attachment being read; -10 in attachmentType and attachmentDataLength means
	 * the element was not given.
	 */
	private String attachmentEntryId;
	private int attachmentType;
	private String attachmentLocation;
	private long attachmentDataLength;
	private String attachmentFormat;
	private Date attachmentCreated;
	private Date attachmentModified;

	private int unusedCounter = 0;
	/**
	 * Trial-pass counters, both starting at 0: one gives each provisional thought its own
	 * temporary id, the other gives each temporary GUID its own number string.
	 */
	private int tempThoughtCounter = 0;

	private int tempGuidCounter = 0;

	/**
	 * Counted literally, so a Thought start tag written with attributes or extra spaces is not
	 * counted.
	 */
	private static final String THOUGHT_START_TAG = "<Thought>";
	/**
	 * System IDs starting with this prefix are served from the local resource folder by
	 * resolveEntity.
	 */
	private static final String DTD_URL_PREFIX = "http://www.vendor.example/dtd/";
	
	// Attribute
	private String attributeGuid;
	/**
	 * Fields of the Attribute being read; they are only filled on the real pass.
	 */
	private String attributeName;
	private Date attributeCreated;
	private Date attributeModified;
	private Date attributeDeleted;
	private boolean attributeDisplayed;
	private boolean attributeEditable;
	private int attributeOrder;
	private int attributeDataType;

	// AttributeData
	private String dataGuid;
	/**
	 * Fields of the AttributeData being read; dataThoughtGuid is the source GUID, mapped only when
	 * the record closes.
	 */
	private String dataThoughtGuid;
	private String dataValue;
	private Date dataCreated;
	private Date dataModified;
	private String dataAttributeGuid;
	private Date dataDeleted;

	// link
	private String linkIdA;
	/**
	 * Fields of the Link being read; idA and idB are source thought GUIDs.
	 */
	private String linkIdB;
	private String linkGuid;
	private int linkDirection;
	/**
	 * An empty value, set by startLink and kept when no linkTypeID element follows, makes
	 * addLinkTypes skip this link.
	 */
	private String linkTypeId;// temporary id used by linkType hashmap for
								// defining what linkType in linkTypehashmap
								// corresponds to it's value
	private String linkName;
	private String linkLabelForward;
	private String linkLabelBackward;
	private Date linkCreated;
	private Date linkModified;
	private Date linkDeleted;
	private Date linkFollowed;
	private int unusedLinkValue;
	/**
	 * A value of 0 means the element was not given; endLink sets these on a new link only when
	 * they are nonzero.
	 */
	private int linkColor;
	private int linkThickness;
	private int linkMeaning;


	/**
	 * Section flags set by startElement and cleared by endElement; they decide which handler
	 * receives each closing tag.
	 */
	private boolean inSource = false;
	private boolean inAttributes = false;
	private boolean inThoughts = false;
	private boolean inAttributeDatas = false;
	private boolean inEntries = false;
	private boolean inReminders = false;
	private boolean inAttachments = false;
	private boolean inLinks = false;
	private boolean inTag = false;

	private Date unusedDate1;
	private Date unusedDate2;

	/**
	 * Answers from the trial pass's dialogs in the order they were asked; the real pass removes
	 * them from the front, so both passes must reach the same questions in the same order or an
	 * answer lands on the wrong question or the list runs out.
	 */
	private static List pendingAnswers = null;
	/**
	 * Static so a cancel on either pass's thread is seen by the waiting outer constructor and
	 * makes every handler return at once.
	 */
	static boolean parseCancelled = false;
	private boolean trialRun;
	/**
	 * Set by the trial pass's endDocument or by a failed parse; the outer constructor polls it.
	 */
	static boolean parseDone;
	
	/**
	 * Totals counted on the trial pass and only read on the real one, to size maps and to show "n
	 * of total" progress.
	 */
	private static int thoughtCount;
	private static int propertyCount;
	private static int reminderCount;
	private static int attachmentCount;
	private static int linkCount;
	private static int attributeCount;

	/**
	 * Last answers to the link and link-type questions, preselected in the next dialog and
	 * starting at overwrite.
	 */
	private String linkChoice = linkOptions[0];
	private String linkTypeChoice = linkOptions[0];
	/**
	 * Sticky answers for link types that already exist; once either is set, no further link-type
	 * question is asked.
	 */
	private boolean alwaysOverwriteLinkTypes = false;
	private boolean skipAllLinkTypes = false;

	// LinkType
	private Hashtable linkTypeIdsByGuid = new Hashtable();
	
	
	/**
	 * Replaces both result lists with empty ones; a paste replaces them again at the start of each
	 * pass.
	 */
	public static void resetThoughtLists () {
		createdThoughts = new ArrayList();
		modifiedThoughts = new ArrayList();
	}
	
	/**
	 * A null parent means the home thought; the object built here does all the work in its
	 * constructors and is not kept.
	 */
	public static void startPaste(BrainSession session, String xmlInfo, ThoughtId parentId, boolean issueUndo, ProgressTracker progressTracker) {
		if (parentId == null) {
			parentId = session.getModel().getHomeThought();
		}
		new ThoughtXmlPasteParser(session, xmlInfo, parentId, issueUndo, progressTracker);
	}

	/** Pastes brain XML (the text, or the path of a file holding it) under parentId: see startPaste. */
	public static void importXml(BrainSession session, String xmlInfo, ThoughtId parentId, boolean issueUndo, ProgressTracker progressTracker) {
		startPaste(session, xmlInfo, parentId, issueUndo, progressTracker);
	}

	/**
	 * Drives the two passes: resets the shared statics, starts the trial pass, waits for it, and
	 * starts the real pass unless the trial was cancelled. The tracker passed in is stored on this
	 * coordinating instance only, so it is used here just to mark a cancelled paste as finished.
	 */
	private ThoughtXmlPasteParser(BrainSession brainSession, String xmlInfo, ThoughtId parentId, boolean issueUndo, ProgressTracker progressTracker) {

		api = new PhoenixAPI(brainSession);
		eventManager = brainSession.getModel().getEventStore();
		attributeManager = eventManager.getAttributeTable();

		try {
			// a trial run first collects all answers, then the real run applies them
			pendingAnswers = new ArrayList();
			parseCancelled = false;
			parseDone = false;
			this.progressTracker = progressTracker;

			// Zeroed here because only the trial pass increments these counters and the real pass
			// reads their totals.
			thoughtCount = 0;
			propertyCount = 0;
			reminderCount = 0;
			attachmentCount = 0;
			linkCount = 0;
			attributeCount = 0;
			
			new ThoughtXmlPasteParser(brainSession, xmlInfo, parentId, true, issueUndo);

			// Polls once a second while the trial pass runs on its own thread; it ends when
			// endDocument sets parseDone or a dialog, the undo question or a parse error sets
			// parseCancelled. A failed parse sets both, and the check below then stops the paste.
			while (!parseDone && !parseCancelled) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}



			if (parseCancelled && progressTracker != null) {
				progressTracker.setFinished(true);
				return;
			} else if (parseCancelled) {
				return;
			}

			// The real pass returns as soon as its thread starts, so this constructor, and
			// startPaste, return while the paste is still being applied.
			new ThoughtXmlPasteParser(brainSession, xmlInfo, parentId, false, issueUndo);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	// runs one parse pass, either the trial run or the real one
	private ThoughtXmlPasteParser(BrainSession brainSession, String xmlString, final ThoughtId parentId, boolean trialRun, boolean issueUndo) {

		api = new PhoenixAPI(brainSession);
		eventManager = brainSession.getModel().getEventStore();
		attributeManager = eventManager.getAttributeTable();

		try {
			this.trialRun = trialRun;

			// Null means xmlString itself is parsed as XML text.
			final File xmlFile = resolveXmlFile(xmlString);
			undoRecorded = false;
				// if there is a file, we don't know ahead of time whether or
				// not it's undoable
				// if there is not a file, it has to be big to not be undoable
			if (xmlFile != null || hasFewThoughts(xmlString) || !issueUndo) {
				if (issueUndo && trialRun) {
					String theTitle = uiTextKeys.getLabel("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT");
					String theQuestion = uiTextKeys.getLabel("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION");
					int option = App.showConfirmDialog(theQuestion, theTitle, JOptionPane.YES_NO_OPTION);
					if (option != JOptionPane.YES_OPTION) {
						parseCancelled = true;
						// Thrown to leave this constructor before the parse thread starts; the
						// catch at the end stays quiet because parseCancelled is already set.
						throw new UnhandledException("Paste cancelled by user", null);
					}
				}
				if (!trialRun) {
					CommandManager.getInstance(api.getBrainSession()).startRecording(api.getBrainSession().getModel());
					undoRecorded = true;
				}
			}


			// Saved before the real pass turns the clipboard setting off, and restored by the
			// parse thread when the paste finishes.
			boolean userCurrentlyUsingEspForclipboard = App.getMainWindow().userSettings.espClipboard;

			if (!trialRun) {
				// Notifications stay paused for the whole real pass; the thread resumes them and
				// then waits until all queued ones are processed.
				App.getMainWindow().applyDockSettings().pauseNotifications();
				App.getMainWindow().userSettings.espClipboard = false;
				HttpFetcher.setActive(true);

				// Each pass is a new instance whose tracker field starts null, so the real pass
				// creates and starts its own tracker here.
				if (progressTracker == null) {
					progressTracker = new ProgressTracker(uiTextKeys.getLabel("TELEPATHY_IMPORT_TITLE"), "", 10);
					progressTracker.start();
				}

				this.parentId = parentId;
			}

			// The trial pass builds the link partner map; the real pass keeps it and sizes its own
			// maps from the trial totals.
			if (trialRun) {
				newGuidByOldGuid = new HashMap();
				linkIdMap = new HashMap();
				parentGuidMap = new HashMap();
				entryThoughtMap = new HashMap();
				tagMap = new HashMap();
			} else {
				newGuidByOldGuid = new HashMap(thoughtCount);
				linkIdMap = new HashMap(linkCount);
				entryThoughtMap = new HashMap(propertyCount);
				tagMap = new HashMap();
			}
			// Each pass replaces the created and modified lists, so after the real pass they hold
			// only what it did.
			createdThoughts = new ArrayList();
			modifiedThoughts = new ArrayList();
			
			final ThoughtXmlPasteParser thisXMLThoughtsParser = this;

			// The parse runs on this thread, so the constructor returns immediately.
			new Thread(){
				public void run(){

					try {
						UndoRedoHelper.startProgress(UiTextKeys.getInstance().getLabel("UNDOREDO_PASTE_THOUGHTS"), App.getMainWindow());
						SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
						// external entities in pasted data are not resolved
						saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
						saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
						SAXParser saxParser = saxParserFactory.newSAXParser();


						if (xmlFile == null) {
							ByteArrayInputStream byteArrayInputStream;
							
							// Text is handed to the parser as UTF-8 bytes.
							byteArrayInputStream = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
							saxParser.parse(byteArrayInputStream, thisXMLThoughtsParser);
						} else {
							saxParser.parse(xmlFile, thisXMLThoughtsParser);
						}
						
					} catch (Exception e1) {
						// An exception after a cancel is ignored; any other failure shows an error
						// and sets both flags so the waiting constructor stops and no real pass
						// follows.
						if (parseCancelled) {
							return;
						} else {
							e1.printStackTrace();
							App.showMessageDialog(uiTextKeys.getLabel("TELEPATHY_IMPORT_ERROR_MESSAGE"));
							App.getMainWindow().showCornerMessage(e1.getMessage());
							parseDone = true;
							parseCancelled = true;
							if (progressTracker != null) {
								progressTracker.setFinished(true);
							}
						}

					} 
					
					// Reached on the real pass after a parse that ended without a cancel.
					if (!trialRun) {

						int x = App.getMainWindow().applyDockSettings().resumeNotifications();
						int y = 0;

						// Busy-waits, repeating the progress text, until the processed count
						// reaches the number resumeNotifications returned.
						while ((y = App.getMainWindow().applyDockSettings().getProcessedCount()) < x) {
							reportProgress(new StringBuffer(String.valueOf(uiTextKeys.getLabel("TELEPATHY_IMPORT_UPDATING_INDEXES"))).append(" ").append(y).append(" ").append(uiTextKeys.getLabel("OF")).append(" ").append(x).toString());
						}
						// finish progress
						finishProgress();
						if (undoRecorded) {
							CommandManager.getInstance(api.getBrainSession()).endRecording();
						}

						progressTracker.setFinished(true);

						showPasteSummary();


						App.getMainWindow().refreshSiblingView();

						// Selects the thought chosen by activation date in endThoughtField.
						App.getMainWindow().selectThoughtInternal(lastModifiedThought);

						HttpFetcher.setActive(false);
						App.getMainWindow().userSettings.espClipboard = userCurrentlyUsingEspForclipboard;
						UndoRedoHelper.updateUndoMenu(api.getBrainSession());
					}

				}
			}.start();

		} catch (Exception ex) {
			if (!parseCancelled)
				ex.printStackTrace();
		}
	}

	/**
	 * SAX may split one element's text over several calls, so text is appended here and read when
	 * the element closes.
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (parseCancelled) {
			return;
		}
		textBuffer.append(new String(ch, start, length));
	}

	/**
	 * Decodes XML entities twice on top of the parser's own decoding, so text that still reads
	 * "&amp;lt;" after parsing becomes "&lt;" and then "<".
	 */
	private String unescapeText(String in) {
		return StringEscapeUtils.unescapeXml(StringEscapeUtils.unescapeXml(in));
	}

	/**
	 * Clears the text buffer, then either turns on a section flag or, for a record element inside
	 * its section, resets that record's fields; Tag counts only inside Thoughts.
	 */
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		try {
			if (parseCancelled) {
				return;
			}
			textBuffer.setLength(0);

			if (uri == null)
				uri = "";
			if (localName == null)
				localName = "";
			if (name == null)
				name = "";

			if (name.equals("Source")) {
				inSource = true;
			} else if (name.equals("Attributes")) {
				inAttributes = true;
			} else if (inAttributes && name.equals("Attribute")) {
				startAttribute();
			} else if (name.equals("AttributeDatas")) {
				inAttributeDatas = true;
			} else if (inAttributeDatas && name.equals("AttributeData")) {
				startAttributeData();
			} else if (name.equals("Thoughts")) {
				inThoughts = true;
			} else if (inThoughts && name.equals("Thought")) {
				startThought();
			} else if (inThoughts && name.equals("Tag")) {
				inTag = true;
			} else if (name.equals("Entries")) {
				inEntries = true;
			} else if (inEntries && name.equals("Entry")) {
				startThoughtProperty();
			} else if (name.equals("Reminders")) {
				inReminders = true;
			} else if (inReminders && name.equals("Reminder")) {
				startReminder();
			} else if (name.equals("Attachments")) {
				inAttachments = true;
			} else if (inAttachments && name.equals("Attachment")) {
				startAttachment();
			} else if (name.equals("Links")) {
				inLinks = true;
			} else if (inLinks && name.equals("Link")) {
				startLink();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Routes a closing tag: a section end clears its flag and resets progress, other tags go to
	 * the current section's handler. Source, Attributes, Thoughts, Links and AttributeDatas reach
	 * their handlers on both passes; the trial pass returns before Entries, Reminders and
	 * Attachments, so those are read only on the real pass.
	 */
	public void endElement(String uri, String localName, String name) throws SAXException {
		if (parseCancelled)
			return;

		if (uri == null)
			uri = "";
		if (localName == null)
			localName = "";
		if (name == null)
			name = "";

		if (name.equals("Source")) {
			inSource = false;
			finishProgress();
		} else if (inSource) {
			readSourceField(name);
		} else if (name.equals("Attributes")) {
			inAttributes = false;
		} else if (inAttributes) {
			endAttributeField(name);
		} else if (name.equals("Thoughts")) {
			inThoughts = false;
			finishProgress();
		} else if (inThoughts) {
			endThoughtField(name);
		} else if (name.equals("Links")) {
			// Progress is reset before and after addLinkTypes so its step count starts from 1 and
			// the next section starts clean.
			finishProgress();
			if (!trialRun) {
				// link types are set once all links have been read
				addLinkTypes();
			}
			inLinks = false;
			finishProgress();
		} else if (inLinks) {
			endLink(name);
		} else if (name.equals("AttributeDatas")) {
			inAttributeDatas = false;
		} else if (inAttributeDatas) {
			endAttributeData(name);
		} else if (trialRun) {
			return;
		} else if (name.equals("Entries")) {
			inEntries = false;
			finishProgress();
		} else if (inEntries) {
			endEntry(name);
		} else if (name.equals("Reminders")) {
			inReminders = false;
			finishProgress();
		} else if (inReminders) {
			endReminder(name);
		} else if (name.equals("Attachments")) {
			inAttachments = false;
			finishProgress();
		} else if (inAttachments) {
			endAttachment(name);
		}

		textBuffer.setLength(0);
	}

	/**
	 * On the trial pass this only signals the waiting constructor. On the real pass it finishes
	 * each kept thought and then makes sure the pasted thoughts are linked to the parent.
	 */
	public void endDocument() throws SAXException {
		if (parseCancelled) {
			return;
		}

		super.endDocument();

		if (trialRun) {

			parseDone = true;
			return;
		}
		finishProgress();

		int x = 0;
		int y = thoughtInfos.size();
		// Uses the GUID each source thought was mapped to; a skipped thought maps to null and is
		// passed over.
		for (; x < y; x++) {

			reportProgress(new StringBuffer(String.valueOf(uiTextKeys.getLabel("TELEPATHY_IMPORT_UPDATING_THOUGHT"))).append(" ").append(x).append(" ").append(uiTextKeys.getLabel("OF")).append(" ").append(y).toString());
			ThoughtInfo ti = (ThoughtInfo) thoughtInfos.get(x);
			String thisGuid = ti.getGuid();
			String newGuid = (String) newGuidByOldGuid.get(thisGuid);
			Date lm = ti.getLinksModified();
			Date rm = ti.getRealModified();
			
			Date dm = ti.getDisplayModified();
			if (newGuid != null) {
				ThoughtId thoughtId = api.getThoughtByGUID(newGuid);
				
				// A thought with an event whose state is not 0 has it added to the event manager,
				// and the calendar and search views refresh.
				if (api.eventExists(thoughtId)) {
					Reminder event = api.getEvent(thoughtId);
					if (event.getState() != 0) {
						eventManager.addEvent(event);
					}
					App.getMainWindow().getCalendarPanel().refresh();
					MainFrame.getDynamicSearchManager().refresh();
				}
				if (thoughtId != null) {
					api.updateInheritingProperties(thoughtId);
					
					// These timestamps are written after every section has been applied, so they
					// are the last values set for the thought during the paste.
					if (lm != null)
						api.setThoughtLinksModified(thoughtId, lm);
					if (rm != null)
						api.setThoughtModified(thoughtId, rm);
					if (dm != null)
						api.setThoughtDisplayModified(thoughtId, dm);
				}
			}
		}
		
		finishProgress();

		// if none of the created thoughts has a link, link them all to the parent
		boolean foundLink = false;
		int[] linkIDs = null;
		for (x = 0; x < createdThoughts.size(); x++) {
			linkIDs = api.getLinks((ThoughtId)createdThoughts.get(x));
			if (linkIDs.length != 0) {
				foundLink = true;
				break;
			}
		}
		if (!foundLink) {
			for (x = 0; x < createdThoughts.size(); x++) {
				api.createLink(parentId, (ThoughtId)createdThoughts.get(x), (byte) 1, false, false);
			}
		}

   		// The thought chosen by activation date is also linked to the parent when getLinkID
   		// reports -1 for the pair.
   		if (parentId != null && api.getLinkID(parentId, lastModifiedThought) == -1) {
   			api.createLink(parentId, lastModifiedThought, (byte)1, false, false);
   		}
   		
		if (undoRecorded) {
			CommandManager.getInstance(api.getBrainSession()).endRecording();
		}

	}

	/**
	 * guid must close before fileRoot: the comparison runs when fileRoot closes, and with
	 * sourceGuid still null it is false, so sameBrain stays false.
	 */
	private void readSourceField(String name) {
		String chars = unescapeText(textBuffer.toString());
		if (name.equals("guid")) {
			sourceGuid = chars;
		} else if (name.equals("fileRoot")) {
			sourceFileRoot = chars;
			if (api.getFileRoot().equals(sourceFileRoot) && api.getBrainGUID().equals(sourceGuid)) {
				sameBrain = true;
			}
		}
	}

	/**
	 * Counts thoughts on the trial pass only, so the real pass shows "n of trial total". Every
	 * thought and tag field is reset so values from the previous thought do not carry over.
	 */
	private void startThought() {
		if (trialRun) thoughtCount++;
		reportProgress(new StringBuffer(String.valueOf(uiTextKeys.getLabel("TELEPATHY_IMPORT_PASTING_THOUGHT"))).append(" ").append(++stepCounter).append(" ").append(uiTextKeys.getLabel("OF")).append(" ").append(thoughtCount).toString());
		thoughtGuid = "";
		thoughtName = "";
		thoughtLabel = null;
		tags = new ArrayList();
		tagGuid = null;
		tagName = null;
		tagDisplayed = true;
		tagColor = null;
		creationDate = null;
		forgottenDate = null;
		activationDate = null;
		thoughtType = 0;
		thoughtColor = 0;
		accessControlType = 0;
		linksModifiedDate = null;
		realModifiedDate = null;
		displayModifiedDate = null;
	}


		/**
		 * Maps a source Entry GUID to the ThoughtId whose notes it filled; attachments find their
		 * thought through it, so an Attachment is dropped unless its Entry was applied first.
		 */
		private Map entryThoughtMap;

		/**
		 * Stores each child of a Thought, or of a Tag inside it, and on the closing Thought tag
		 * resolves conflicts, creates or reuses the thought, applies tags and, on the real pass,
		 * clears and refills its data. guid and name go to the tag while inTag is set; label,
		 * isDisplayed and the date fields are taken whether or not inTag is set.
		 */
		private void endThoughtField(String name) throws SAXException {
			String chars = unescapeText(textBuffer.toString());

			if (!inTag && name.equals("guid")) {
				thoughtGuid = chars;
			} else if (!inTag && name.equals("name")) {
				thoughtName = chars;
			} else if (name.equals("label")) {
				thoughtLabel = chars;
			} else if (name.equals("guid")) {
				tagGuid = chars;
			} else if (name.equals("name")) {
				tagName = chars;
			} else if (name.equals("isDisplayed")) {
				if (chars.equalsIgnoreCase("true")) {
					tagDisplayed = true;
				} else if (chars.equalsIgnoreCase("false")) {
					tagDisplayed = false;
				}
			} else if (inTag && name.equals("color")) {
				try {
					tagColor = new Integer(chars);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("Tag")) {
				// -1 is the id given to a tag read from the paste, which has none in this brain
				// yet.
				Tag tempTag = new Tag(-1, tagGuid, tagName, tagDisplayed, tagColor);
				tags.add(tempTag);
				inTag = false;
				tagGuid = null;
				tagName = null;
				tagDisplayed = true;
				tagColor = null;
			} else if (name.equals("creationDateTime")) {
				creationDate = parseDate(chars);
			} else if (name.equals("forgottenDateTime")) {
				forgottenDate = parseDate(chars);
			} else if (name.equals("activationDateTime")) {
				activationDate = parseDate(chars);
			} else if (name.equals("isType")) {
				thoughtType = Integer.parseInt(chars);
			} else if (name.equals("color")) {
				try {
					// Parsed as a long and masked to 32 bits so colors with the top bit set fit:
					// "FF00FF00" gives 4278255360, which becomes the int -16711936, whereas
					// Integer.parseInt with radix 16 would throw on that text.
					long Ltemp = Long.parseLong(chars, 16);

					thoughtColor = (int) (Ltemp & 0xffffffffL);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("accessControlType")) {
				try {
					accessControlType = Integer.parseInt(chars);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("linksModificationDateTime")) {
				try {
					linksModifiedDate = dateFormat.parse(chars);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (name.equals("realModificationDateTime")) {
				try {
					realModifiedDate = dateFormat.parse(chars);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("displayModificationDateTime")) {
				try {
					displayModifiedDate = dateFormat.parse(chars);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("Thought")) {


				try {
					// A type-2 thought is kept only if the partner recorded for it in
					// parentGuidMap was itself mapped; otherwise it is dropped before anything is
					// stored for it, so later data for it finds no mapping.
					if (thoughtType == 2) {
						Object object = parentGuidMap.get(thoughtGuid);
						Object theMappedGuid = newGuidByOldGuid.get(object);
						if (theMappedGuid == null) {
							return;
						}
					}

					// we save the thought
					displayModifiedDate = null;
					thoughtInfos.add(new ThoughtInfo(thoughtGuid, linksModifiedDate, realModifiedDate, null));

					// temporary guids, and thoughts of the same brain that are not types, always become new thoughts
					boolean tempGuid = thoughtGuid.startsWith("!") || (sameBrain && thoughtType!=1);

					ThoughtId existingThoughtId = null;
					// Thoughts with a temporary GUID are never looked up, so they never raise the
					// exists question.
					if (!tempGuid) {
						existingThoughtId = api.getThoughtByGUID(thoughtGuid);
					}

					Thought newThought = null;

					String newGuid = null;

					// An existing thought that is not type 2 needs an answer; within the same
					// brain a type-1 thought is always skipped without asking.
					if (existingThoughtId != null && thoughtType != 2) {
							String theQuestion;
							String description = uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_DESCRIPTION");
							String title = uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_TEXT");
							if (thoughtType == 1) {
								description = uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_DESCRIPTION");
								title = uiTextKeys.getLabel("INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_TEXT");
							}
							theQuestion = description.replaceAll("THOUGHT_NAME", Matcher.quoteReplacement(thoughtName));
							if (thoughtExistsChoice == null) {
								thoughtExistsChoice = thoughtExistsOptions[0];
							}
							Object theChoice = thoughtExistsChoice;
							if (sameBrain && thoughtType == 1) {
								theChoice = thoughtExistsOptions[2];
							} else if (thoughtExistsChoice.equals(thoughtExistsOptions[0]) || thoughtExistsChoice.equals(thoughtExistsOptions[1]) || thoughtExistsChoice.equals(thoughtExistsOptions[2])) {
								try {
									Thread.sleep(200);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								if (trialRun) {
									theChoice = App.showInputDialog(theQuestion, title, 1, thoughtExistsOptions, thoughtExistsChoice);
									if (theChoice == null) { //if 'x' or the 'cancel' button is pressed here
										parseCancelled = true; //skip the post-paste actions
										return;
									} else {
										pendingAnswers.add(theChoice);
									}
								} else {
									theChoice = pendingAnswers.remove(0);
								}
								if (theChoice == null) {
									parseCancelled = true;
									return;
								}
								thoughtExistsChoice = theChoice;
							}

							// Overwrite keeps the existing thought and its GUID; copy clears
							// existingThoughtId so a new thought with a fresh GUID is made below;
							// skip maps the source GUID to null, so later tags, entries, reminders
							// and attribute data for it find nothing.
							if (theChoice.equals(thoughtExistsOptions[0]) || theChoice.equals(thoughtExistsOptions[3])) {
								//overwrite
								newGuid = thoughtGuid;
							} else if (theChoice.equals(thoughtExistsOptions[1]) || theChoice.equals(thoughtExistsOptions[4])) {
								//create copy
								newGuid = null;
								tempGuid = true;
								existingThoughtId = null;
							} else if (theChoice.equals(thoughtExistsOptions[2]) || theChoice.equals(thoughtExistsOptions[5])) {
								//skip: the old guid maps to no thought
								newGuidByOldGuid.put(thoughtGuid, null);
								return;
							}
					} else if (thoughtType == 2) {
						tempGuid = true;
						existingThoughtId = null;
					}

					// The trial pass only builds an in-memory Thought with a temporary id, while
					// the real pass creates it through the API; either way it is listed as
					// created.
					if (existingThoughtId == null) {
						// create a new thought
						if (trialRun) {
							ThoughtId tempid = ThoughtIdConverter.fromTempId(tempThoughtCounter++);
							newThought = new Thought();
							newThought.setId(tempid);

						} else {
							newThought = api.createThought(null, this.thoughtName, (byte) 0, false);

						}
						existingThoughtId = newThought.getId();

						createdThoughts.add(existingThoughtId);

						// A non-temporary GUID is carried over: the real pass sets it on the new
						// thought, while the trial pass uses the temporary id's text instead.
						// Temporary GUIDs become a counter string on the trial pass and the GUID
						// the API assigned on the real pass.
						if (!tempGuid) {

								//set the thought's guid to the old guid
								if (trialRun) {
									newGuid = newThought.getId().toString();
								} else {
									api.setThoughtGUID(existingThoughtId, thoughtGuid);
									newGuid = thoughtGuid;
								}

						} else {

							if (trialRun) {
								newGuid = new StringBuffer().append(tempGuidCounter++).toString();
							} else {
								newGuid = api.getThoughtGUID(existingThoughtId);
							}
						}
					} else if (!trialRun) {
							// change the name
							api.setThoughtName(existingThoughtId, thoughtName);
					}
					// Later sections find the pasted thought through this mapping.
					newGuidByOldGuid.put(thoughtGuid, newGuid);

					// Every thought that gets this far is listed as modified, created ones
					// included: pasting 3 new thoughts and overwriting 2 reports 3 created and 5
					// modified.
					modifiedThoughts.add(existingThoughtId);

					// add tags
					for (int x = 0; x < tags.size(); x++) {
						if (newGuidByOldGuid.get(thoughtGuid) == null) {
							break;
						}
						ThoughtId thoughtId = api.getThoughtByGUID((String) newGuidByOldGuid.get(thoughtGuid));
						Tag temptag = (Tag) tags.get(x);
						final boolean tagmapGuidIsNull = tagMap.get(temptag.getGuid()) == null;
						Tag existingTag = api.getTagByName(temptag.getName());
						if (existingTag != null) {
							System.out.println(new StringBuffer("Exsisting tag name: ").append(existingTag.getName()).toString());
						}
						if (!sameBrain && tagmapGuidIsNull && existingTag != null) {

							if (tagExistsChoice == null) {
								tagExistsChoice = tagExistsOptions[0];
							}
							Object theChoice = tagExistsChoice;

							Object tagOverwriteChoice = null;

							// An answer stored earlier under the tag's name overrides the sticky
							// answer, so each clashing name is asked about once.
							if (tagMap.get(temptag.getName()) != null) {
								tagOverwriteChoice = tagMap.get(temptag.getName());
							}

							if (tagOverwriteChoice == null && (tagExistsChoice.equals(tagExistsOptions[0]) || tagExistsChoice.equals(tagExistsOptions[1]))){
								try {
									Thread.sleep(200);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								// The trial pass asks, queues the answer, records it under the
								// name and moves to the next tag; the real pass takes the next
								// queued answer.
								if (trialRun) {
									String theQuestion;

									String description = uiTextKeys.getLabel("INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_DESCRIPTION");
									String title = uiTextKeys.getLabel("INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_TEXT");
									theQuestion = description.replaceAll("TAG_NAME", Matcher.quoteReplacement(temptag.getName()));
									theChoice = App.showInputDialog(theQuestion, title, 1, tagExistsOptions, tagExistsChoice);
									if (theChoice == null) { //if 'x' or the 'cancel' button is pressed here
										parseCancelled = true; //skip the post-paste actions
										return;
									} else {
										tagExistsChoice = theChoice;
										pendingAnswers.add(theChoice);
										if (theChoice.equals(tagExistsOptions[0])) {
											tagMap.put(temptag.getName(), tagExistsOptions[0]);
										} else if (theChoice.equals(tagExistsOptions[1])) {
											tagMap.put(temptag.getName(), tagExistsOptions[1]);
										}
										continue;
									}
								} else {
									theChoice = pendingAnswers.remove(0);
									tagExistsChoice = theChoice;
								}
							} else {
								// With no question to ask, the trial pass marks the tag's GUID as
								// handled, so later thoughts carrying it skip this branch.
								if (trialRun) {
									tagMap.put(temptag.getGuid(), temptag.getGuid());
								}
							}
							if (tagOverwriteChoice != null) {
								theChoice = tagOverwriteChoice;
							}

							// Overwrite, at position 0 or 2, updates the existing tag's display
							// flag and color on the real pass; either outcome is stored under the
							// tag's name.
							if (theChoice.equals(tagExistsOptions[0]) || theChoice.equals(tagExistsOptions[2])) {
								if (!trialRun) {
									api.updateTag(existingTag.getId(), Tag.create(temptag.getName(), temptag.isDisplayed(), temptag.getColor()));
								}
								tagMap.put(temptag.getName(), tagExistsOptions[0]);
							} else if (theChoice.equals(tagExistsOptions[1]) || theChoice.equals(tagExistsOptions[3])) {
								tagMap.put(temptag.getName(), tagExistsOptions[1]);
							}
						} else if (!trialRun && !sameBrain && tagmapGuidIsNull && existingTag == null) {
							String id = null;
							id = api.insertTag(Tag.create(temptag.getName(), temptag.isDisplayed(), temptag.getColor()));
							tagMap.put(temptag.getGuid(), id);
						} else {
							if (sameBrain) {
								temptag = api.getTagByName(temptag.getName());
							}
						}
						// The tag is looked up by name again so a tag inserted or updated above is
						// the one attached.
						if (!trialRun) {
							Tag tagToAdd = api.getTagByName(temptag.getName());
							Vector o = api.getTags(thoughtId);
							boolean skip = false;
							if (tagToAdd != null) {
								for (int y=0;y<o.size();y++) {
									Tag tempTTag = (Tag) o.get(y);
									if (tagToAdd.getName().equalsIgnoreCase(tempTTag.getName())) {
										skip = true;
										break;
									}
								}
							}
							if (!skip) {
								api.setThoughtTag(tagToAdd.getId(), existingThoughtId);
							}
						}
					}
					if (!trialRun) {
					// apply other thought data
					applyThoughtFields(existingThoughtId, newThought != null);

					// && binds tighter than ||, so the first thought processed always becomes
					// lastModifiedThought; after that a thought replaces it only if it exists and
					// was activated later. With activations at 10, 9 and 11 o'clock, the third one
					// wins.
					if (api.thoughtExists(existingThoughtId) && activationDate != null && (lastActivationDate == null || lastActivationDate.compareTo(activationDate) < 0) || lastModifiedThought == null) {
						lastActivationDate = activationDate;
						lastModifiedThought = existingThoughtId;
					}
					// Clears the thought's current attachments, attribute data, events and notes;
					// the Attachments, AttributeDatas, Reminders and Entries sections add the
					// pasted ones.
					int[] attachments = api.getThoughtAttachmentsID(existingThoughtId);
					if (attachments != null) {
						for (int x = 0; x < attachments.length; x++) {
							api.deleteAttachment(attachments[x]);
						}
					}

					// delete any previous attribute data
					attributeManager.removeThoughtAttributes(existingThoughtId);

					// delete any previous event/reminder data
					List v = api.getEventsForThought(existingThoughtId);

					for (int x = 0; x < v.size(); x++) {
						Reminder r = (Reminder) v.get(x);
						api.deleteEvent(r);
					}

					api.deleteHTMLNotes(existingThoughtId);
					// Copies the source thought's folder, named by its GUID under the source file
					// root, to the folder named by the new GUID; isPlainName limits both names to
					// a single path element. A failed copy is logged and the paste goes on.
					File sourceFile = new File(sourceFileRoot, thoughtGuid);
					File destFile = new File(api.getFileRoot(), newGuid);
					try {
						if (isPlainName(thoughtGuid) && isPlainName(newGuid) && sourceFile.exists()) {
							FileUtils.copyDirectory(sourceFile, destFile, true);
						}
					} catch (Exception e) {
						System.out.println(new StringBuffer("Failed to copy thought folder ").append(sourceFile).append(" to ").append(destFile).toString());
						e.printStackTrace();
					}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

// Begin Attribute & AttributeData

		private void startAttribute() {
			attributeGuid = null;
			attributeName = null;
			attributeCreated = null;
			attributeModified = null;
			attributeDeleted = null;
			attributeDisplayed = false;
			attributeEditable = false;
			attributeOrder = 0;
		}

		/**
		 * Real pass only. Dates are epoch milliseconds; an empty deletedDateTime leaves the date
		 * null, while the creation and modification text must be numbers.
		 */
		private void endAttributeField(String name) {
			if (trialRun) {
				return;
			}

			String chars = unescapeText(textBuffer.toString());

			if (name.equals("guid")) {
				attributeGuid = chars;
			} else if (name.equals("name")) {
				attributeName = chars;
			} else if (name.equals("creationDateTime")) {
				attributeCreated = new Date(Long.parseLong(chars));
			} else if (name.equals("modificationDateTime")) {
				attributeModified = new Date(Long.parseLong(chars));
			} else if (name.equals("deletedDateTime")) {
				if (chars.trim().length() > 0)
					attributeDeleted = new Date(Long.parseLong(chars));
			} else if (name.equals("isDisplayed")) {
				if (chars.equalsIgnoreCase("true"))
					attributeDisplayed = true;
				else
					attributeDisplayed = false;
			} else if (name.equals("isEditable")) {
				if (chars.equalsIgnoreCase("true"))
					attributeEditable = true;
				else
					attributeEditable = false;
			} else if (name.equals("orderRank")) {
				attributeOrder = Integer.parseInt(chars);
			} else if (name.equals("dataType")) {
				attributeDataType = Integer.parseInt(chars);
			} else if (name.equals("Attribute")) {
				// +++++++++++++++++++++++++
				// Save the Attribute
				// +++++++++++++++++++++++++
				// the attribute is only created if it does not exist yet
				Attribute attr = attributeManager.getAttribute(attributeGuid);
				// Looked up by GUID, so an attribute already present keeps its own name and
				// settings.
				if (attr == null)
					attributeManager.createAttribute(attributeName, attributeGuid, attributeDataType, attributeDisplayed, attributeEditable);
			}
		}

		private void startAttributeData() {
		    if (trialRun) attributeCount++;
			dataGuid = null;
			dataThoughtGuid = null;
			dataValue = null;
			dataCreated = null;
			dataModified = null;
			dataAttributeGuid = null;
			dataDeleted = null;
		}

		/**
		 * Real pass only. On the closing AttributeData, the data is dropped if it names no
		 * thought, its attribute is unknown, or its thought was skipped. A thought whose mapped
		 * GUID differs from its source GUID was pasted as a copy or under a temporary GUID, so its
		 * data is always created anew; otherwise data with the same GUID is reused. Missing
		 * created or modified dates become the current time.
		 */
		private void endAttributeData(String name) {
			if (trialRun) {
				return;
			}
			String chars = unescapeText(textBuffer.toString());

			if (name.equals("guid")) {
				dataGuid = chars;
			} else if (name.equals("thoughtGuid")) {
				dataThoughtGuid = chars;
			} else if (name.equals("data")) {
				dataValue = chars;
			} else if (name.equals("creationDateTime")) {
				dataCreated = new Date(Long.parseLong(chars));
			} else if (name.equals("modificationDateTime")) {
				dataModified = new Date(Long.parseLong(chars));
			} else if (name.equals("deletedDateTime")) {
				dataDeleted = new Date(Long.parseLong(chars));
			} else if (name.equals("attributeGuid")) {
				dataAttributeGuid = chars;
			} else if (name.equals("AttributeData")) {
				// +++++++++++++++++++++++++++
				// Save the AttributeData
				// +++++++++++++++++++++++++++
				if (dataThoughtGuid == null)
					return;
				Attribute dataAttr = attributeManager.getAttribute(dataAttributeGuid); // the attribute this data belongs to
				String mappedDataThoughtGuid = (String) newGuidByOldGuid.get(dataThoughtGuid);
				if (dataAttr == null || mappedDataThoughtGuid == null)
					return;
				boolean isNewThought = !mappedDataThoughtGuid.equals(dataThoughtGuid);
				AttributeData ad = attributeManager.getAttributeData(dataGuid, dataAttributeGuid);
				// Update Status Bar
				reportProgress(uiTextKeys.getLabel("TELEPATHY_IMPORT_ADDING_ATTRIBUTE_DATA"));
				ThoughtId thoughtId = api.getThoughtByGUID(mappedDataThoughtGuid);
				if (isNewThought || ad == null) {
					ad = attributeManager.createAttributeData(dataAttr, thoughtId, dataValue);
				}
				if (dataCreated == null) 
					dataCreated = new Date();
				if (dataModified == null) 
					dataModified = new Date();					
					ad.setCreated(dataCreated);
				ad.setModified(dataModified);
				ad.setDeleted(dataDeleted);
				
				attributeManager.saveAttributeData(ad, dataAttr.getId());
			}
		}

// End Attribute & AttributeData

		private void startThoughtProperty() {
			// Entry progress restarts at 1 because finishProgress zeroed stepCounter when the
			// previous section closed.
			if (trialRun) propertyCount++;
			reportProgress(new StringBuffer(String.valueOf(uiTextKeys.getLabel("TELEPATHY_IMPORT_ADDING_THOUGHT_PROPERTY"))).append(" ").append(++stepCounter).append(" ").append(uiTextKeys.getLabel("OF")).append(" ").append(propertyCount).toString());
			entryGuid = null;
			entryObjectId = null;
			entryThoughtGuid = null;
			entryBody = null;
		}

		/**
		 * Real pass only. objectID is mapped as soon as it closes, so a skipped thought leaves
		 * entryThoughtGuid null and the entry is dropped. The body replaces the thought's notes.
		 */
		private void endEntry(String name) {
			String chars = unescapeText(textBuffer.toString());
			if (name.equals("guid")) {
				entryGuid = chars;
			} else if (name.equals("objectID")) {
				entryObjectId = chars;
				entryThoughtGuid = (String) newGuidByOldGuid.get(entryObjectId);
			} else if (name.equals("body")) {
				entryBody = chars;
			} else if (name.equals("Entry")) {
				// the entry belongs to the thought its old guid was mapped to
				ThoughtId entryThoughtId = null;
				if (entryThoughtGuid != null) {
					entryThoughtId = api.getThoughtByGUID(entryThoughtGuid);
					if (entryThoughtId != null) {
						entryThoughtMap.put(entryGuid, entryThoughtId);
						// The last flag passed to replaceHTMLNotes is false for a thought that has
						// an event and true otherwise.
						boolean html=true;
	                    if (api.eventExists(entryThoughtId)) {
	                        html = false;
	                    }
	                    if (entryBody != null) {
							api.replaceHTMLNotes(entryThoughtId, entryBody,true, html);
						}
					}
				}
			}
		}

		private void startReminder() {
			// Counts reminders on the trial pass only; the -10 values below are replaced only by
			// elements that are present.
			if (trialRun) reminderCount++;
			reportProgress(new StringBuffer(String.valueOf(uiTextKeys.getLabel("TELEPATHY_IMPORT_ADDING_REMINDER"))).append(" ").append(++stepCounter).append(" ").append(uiTextKeys.getLabel("OF")).append(" ").append(reminderCount).toString());
			reminderThoughtGuid = null;
			reminderThoughtId = null;
			reminderName = null;
			dueDate = null;
			reminderDate = null;
			priority = -10;
			percentComplete = -10;
			status = -10;

		}

		/**
		 * Real pass only. Dates are epoch milliseconds. A reminder whose thought was skipped or
		 * never pasted has no mapped GUID and is dropped; otherwise a new Reminder is built for
		 * the pasted thought, given each int value above -10, and saved.
		 */
		private void endReminder(String name) {
			String chars = unescapeText(textBuffer.toString());

			if (name.equals("thoughtGUID")) {
				reminderThoughtGuid = chars;
				reminderThoughtId = (String) newGuidByOldGuid.get(reminderThoughtGuid);
			} else if (name.equals("name")) {
				reminderName = chars;
			} else if (name.equals("dueDate")) {
				dueDate = new Date(Long.parseLong(chars));
			} else if (name.equals("reminderDate")) {
				reminderDate = new Date(Long.parseLong(chars));
			} else if (name.equals("priority")) {
				priority = Integer.parseInt(chars);
			} else if (name.equals("percentComplete")) {
				percentComplete = Integer.parseInt(chars);
			} else if (name.equals("status")) {
				status = Integer.parseInt(chars);
			} else if (name.equals("Reminder")) {
				if (reminderThoughtId == null) {
					return;
				}
				ThoughtId thoughtId = api.getThoughtByGUID(reminderThoughtId);
				Thought object = api.getThought(thoughtId);
				Reminder e = new Reminder(object, eventManager);
				e.setTitle(reminderName);
				e.setDueDate(dueDate);
				e.setSnoozedUntil(reminderDate);
				if (priority > -10)
					e.status = priority;
				if (percentComplete > -10) {
					e.setRecurrence(percentComplete);
				}
				if (status > -10) {
					e.setStage(status);
				}
				api.saveEvent(e);
			}
		}

		private void startAttachment() {
		    if (trialRun) attachmentCount++;
			reportProgress(new StringBuffer(String.valueOf(uiTextKeys.getLabel("TELEPATHY_IMPORT_ADDING_ATTACHMENT"))).append(" ").append(++stepCounter).append(" ").append(uiTextKeys.getLabel("OF")).append(" ").append(attachmentCount).toString());
			attachmentName = null;
			attachmentEntryId = null;
			attachmentType = -10;
			attachmentLocation = null;
			attachmentDataLength = -10;
			attachmentFormat = null;
			attachmentCreated = null;
			attachmentModified = null;
		}

		/**
		 * Real pass only. Creation and modification dates use the text date pattern; a blank
		 * modification date is left unset.
		 */
		private void endAttachment(String name) {
			String chars = unescapeText(textBuffer.toString());

			if (name.equals("name")) {
				attachmentName = chars;
			} else if (name.equals("attachmentEntryID")) {
				attachmentEntryId = chars;
			} else if (name.equals("attachmentType")) {
				attachmentType = Integer.parseInt(chars);
			} else if (name.equals("location")) {
				attachmentLocation = chars;
			} else if (name.equals("dataLength")) {
				try {
					attachmentDataLength = Long.parseLong(chars);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("format")) {
				attachmentFormat = chars;
			} else if (name.equals("creationDateTime")) {
				try {
					attachmentCreated = dateFormat.parse(chars);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("modificationDateTime")) {
				try {
					if (!chars.trim().equals("")) {
						attachmentModified = dateFormat.parse(chars);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("Attachment")) {
				File aFile = null;

				// Found through the Entry the attachment belongs to; without an applied Entry the
				// attachment is dropped.
				ThoughtId thoughtId = (ThoughtId)entryThoughtMap.get(attachmentEntryId);
				if (thoughtId == null) {
					return;
				}

				// types: 1 file in the thought folder, 2 other file, 3 URL
				if (attachmentType < 1 || attachmentType > 3) {
					System.out.println(new StringBuffer("Unsupported attachment type ").append(attachmentType).toString());
					return;
				}
				if (attachmentType == 1) {
					// Type 1 ignores the stored location and rebuilds it as the pasted thought's
					// GUID plus the file name, resolved under this brain's file root, where the
					// folder copied in endThoughtField may have placed it.
					attachmentLocation = new StringBuffer(String.valueOf(api.getThoughtGUID(thoughtId))).append("/").append(attachmentName).toString();
					aFile = new File(FileNameUtils.resolvePath(api.getFileRoot(), attachmentLocation));

				} else if (attachmentType == 2) {
					aFile = new File(attachmentLocation);
				}
				// && binds tighter than ||: a type-2 file's length is always read from disk, a
				// type-1 file's only when no valid dataLength was given.
				if (attachmentDataLength < 0 && attachmentType == 1 || attachmentType == 2 ) {
					attachmentDataLength = aFile.length();
				}
				if (attachmentFormat == null) {
					attachmentFormat = FileNameUtils.detectFormat(this.attachmentName);
				}
				if (attachmentCreated == null && (attachmentType == 1 || attachmentType == 2))
					attachmentCreated =  new Date(aFile.lastModified());
				if (attachmentModified == null &&(attachmentType == 1 || attachmentType == 2))
					attachmentModified = new Date(aFile.lastModified());

				// Types 1 and 2 differ only in the first flag passed to addAttachment; type 3
				// stores the location as a URL.
				switch (attachmentType) {
					case 1:
						api.addAttachment(thoughtId, aFile, true, false);
						break;

					case 2:
						api.addAttachment(thoughtId, aFile, false, false);
						break;

					case 3:

						api.addURLAttachment(thoughtId, attachmentLocation, this.attachmentName, false);
						break;
				}
			}
		}

		/**
		 * For each link that named a link type, looks up the ids stored in linkIdMap for the link
		 * and for the type's GUID; id 0 removes the link's type, any other id sets it, and an
		 * absent id is reported and skipped.
		 */
		private void addLinkTypes() {
			Enumeration linkTypeGuidsE = linkTypeIdsByGuid.keys();
			while (linkTypeGuidsE.hasMoreElements()){
				reportProgress(new StringBuffer(String.valueOf(uiTextKeys.getLabel("TELEPATHY_IMPORT_ADDING_LINK"))).append(" ").append(++stepCounter).toString());

				String loopLinkGuid = (String)linkTypeGuidsE.nextElement();
				String loopLinkType = (String) linkTypeIdsByGuid.get(loopLinkGuid);
				if (loopLinkType == null || loopLinkType.length() <= 0) {
					continue;
				}

				Integer ourLinkTypeIntID = (Integer) linkIdMap.get(loopLinkType);
				Integer ourLinkIntID = (Integer) linkIdMap.get(loopLinkGuid);
				if (ourLinkTypeIntID == null || ourLinkIntID == null) {
					System.out.println(" ** Warning ** - linkTypeID was not set (could not be found)");
					continue;
				}
				if (ourLinkTypeIntID.intValue() != 0)
					api._setLinkType(ourLinkIntID, ourLinkTypeIntID, true);
				else
					api._removeLinkType(ourLinkIntID, true);

			}
		}

		private void startLink() {
			// Counts links on the trial pass only; the zeros and nulls below also mean "not given"
			// to endLink.
			if (trialRun) linkCount++;
			reportProgress(new StringBuffer(String.valueOf(uiTextKeys.getLabel("TELEPATHY_IMPORT_ADDING_LINK"))).append(" ").append(++stepCounter).append(" ").append(uiTextKeys.getLabel("OF")).append(" ").append(linkCount).toString());
			linkIdA = null;
			linkIdB = null;
			linkGuid = null;
			linkDirection = 0;
			linkTypeId = "";
			linkName = null;
			linkLabelForward = null;
			linkLabelBackward = null;
			linkCreated = null;
			linkModified = null;
			linkDeleted = null;
			linkFollowed = null;
			unusedLinkValue = 0;

			linkColor = 0;
			linkThickness = 0;
			linkMeaning = 0;
		}

		/**
		 * Stores each Link child and, on the closing Link, either defines or matches a link type
		 * when both endpoints are absent, or links two thoughts. Endpoints are mapped to their
		 * pasted GUIDs first and fall back to the source GUID, so a link can attach to a thought
		 * already in this brain.
		 */
		private void endLink(String name) throws SAXException {
			String chars = unescapeText(textBuffer.toString());
			if (name.equals("idA")) {
				linkIdA = chars;
			} else if (name.equals("idB")) {
				linkIdB = chars;
			} else if (name.equals("guid")) {
				linkGuid = chars;
			} else if (name.equals("dir")) {
				linkDirection = Integer.parseInt(chars);
			} else if (name.equals("linkTypeID")) {
				linkTypeId = chars;
			} else if (name.equals("name")) {
				linkName = chars;
			} else if (name.equals("labelForward")) {
				linkLabelForward = chars;
			} else if (name.equals("labelBackward")) {
				linkLabelBackward = chars;
			} else if (name.equals("creationDateTime")) {
				try {
					linkCreated = dateFormat.parse(chars);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("modificationDateTime")) {
				try {
					linkModified = dateFormat.parse(chars);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("deletedDateTime")) {
				try {
					linkDeleted = dateFormat.parse(chars);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("followDateTime")) {
				try {
					linkFollowed = dateFormat.parse(chars);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (name.equals("isType")) {
				// isType is ignored for links
			} else if (name.equals("color")) {
				try {
					long Ltemp = Long.parseLong(chars, 16);

					linkColor = (int) (Ltemp & 0xffffffffL);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (name.equals("thickness")) {
				linkThickness = Integer.parseInt(chars);
			} else if (name.equals("meaning")) {
				linkMeaning = Integer.parseInt(chars);
			} else if (name.equals("Link")) {
				try {

					// Hashtable rejects null keys and values, so a Link without a guid element
					// throws here and the catch below drops it.
					linkTypeIdsByGuid.put(linkGuid,linkTypeId);
					String newLinkGuidA = (String) newGuidByOldGuid.get(linkIdA);
					String newLinkGuidB = (String) newGuidByOldGuid.get(linkIdB);

					// Only the trial pass records the two ends as partners; the real pass reads
					// them for type-2 thoughts.
					if (trialRun) {
						parentGuidMap.put(linkIdA, linkIdB);
						parentGuidMap.put(linkIdB, linkIdA);
					}

					if (newLinkGuidA == null) {
						newLinkGuidA = linkIdA;
					}
					if (newLinkGuidB == null) {
						newLinkGuidB = linkIdB;
					}

					ThoughtId guidAThoughtId = api.getThoughtByGUID(newLinkGuidA);
					ThoughtId guidBThoughtId = api.getThoughtByGUID(newLinkGuidB);

					boolean createLink = guidAThoughtId != null && guidBThoughtId != null;
					// When either end is a thought type, the other end, or end A when both are
					// types, must have been pasted; if it was, the real pass calls setThoughtType
					// on it with null, and if not, no link is made.
					if (createLink && (api.isThoughtType(guidAThoughtId) || api.isThoughtType(guidBThoughtId))) {
						ThoughtId typeThoughtId;
						String typeParentID;
						if (api.isThoughtType(guidBThoughtId)) {
							typeThoughtId = guidAThoughtId;
							typeParentID = linkIdA;
						} else {
							typeThoughtId = guidBThoughtId;
							typeParentID = linkIdB;
						}
						if (newGuidByOldGuid.get(typeParentID) == null) {
							createLink = false;
						} else {
							if (!trialRun) {
								api.setThoughtType(api.getThought(typeThoughtId, true), null);
							}
						}
					} else if (linkIdA == null && linkIdB == null) {
						createLink = true;
					}

					if (createLink) {
						boolean overwrite = false;
						boolean copy = false;

						// findLinkByGUID gives an existing link type's id or -1. An existing type
						// from another brain needs an answer unless an "always" answer was given;
						// in the same brain it is reused without asking. A new type, or one being
						// overwritten, is written on the real pass and its id recorded.
						if (guidAThoughtId == null && guidBThoughtId == null) {

							int linkTypeID = api.findLinkByGUID(linkGuid);

							if (linkTypeID != -1) {
								if (!sameBrain) {
									if (alwaysOverwriteLinkTypes || skipAllLinkTypes) {
										if (alwaysOverwriteLinkTypes) {
											overwrite = true;
										}
									} else {
										if (trialRun) {
											linkTypeChoice = (String) App.showInputDialog(new StringBuffer(String.valueOf(uiTextKeys.getLabel("INPUT_DIALOG_LINK_TYPE_MESSAGE"))).append(" ").append(linkName).toString(), uiTextKeys.getLabel("INPUT_DIALOG_LINK_TYPE_TITLE"), 1, linkOptions, linkTypeChoice);
											if (linkTypeChoice == null) { //if 'x' or the 'cancel' button is pressed here
												parseCancelled = true; //skip the post-paste actions
												return;
											}
											pendingAnswers.add(linkTypeChoice);
										} else {
											linkTypeChoice = (String) pendingAnswers.remove(0);
										}

										if (linkTypeChoice.equals(linkOptions[0])) {
											overwrite = true;
										} else if (linkTypeChoice.equals(linkOptions[2])) {
											alwaysOverwriteLinkTypes = true;
											overwrite = true;
										} else if (linkTypeChoice.equals(linkOptions[3])) {
											skipAllLinkTypes = true;
										}
									}
								}
								if (copy) {
									linkTypeID = -1;
								} else if (overwrite) {
									linkIdMap.put(linkGuid, new Integer(linkTypeID));
								} else {
									linkIdMap.put(linkGuid, new Integer(linkTypeID));
								}

							}
							if (linkTypeID == -1 || overwrite) {
								if (!trialRun) {
									LinkProperties props = new LinkProperties();
									props.color=linkColor;
									props.creationDateTime=linkCreated;
									props.deletedDateTime=linkDeleted;
									props.dir=linkDirection;
									props.followDateTime=linkFollowed;
									props.labelBackward=linkLabelBackward;
									props.labelForward=linkLabelForward;
									props.meaning=linkMeaning;
									props.modificationDateTime=linkModified;
									props.name=linkName;
									props.thickness=linkThickness;
									if (overwrite) {
										api.setLinkColor(linkTypeID, linkColor, true);
										api.setLinkThickness(linkTypeID, linkThickness, true);

										api.setLinkLabel(linkTypeID, linkName, true);
									} else {
										linkTypeID = api._createLinkType(props);

									}
									// A temporary GUID starting with "!", or any GUID within the
									// same brain, is not carried over to the link type.
									if (!linkGuid.startsWith("!") && !sameBrain) {
										api.setLinkGUID(linkTypeID, linkGuid, false);
									}
								}
								linkIdMap.put(linkGuid, new Integer(linkTypeID));
							}
						} else {

							// A question is asked only between thoughts from another brain that
							// both existed before this paste and are already linked; links
							// touching a thought created in this paste go ahead.
							int linkID = api.getLinkID(guidAThoughtId, guidBThoughtId);
							Thought guidAThought = api.getThought(guidAThoughtId);
							Thought guidBThought = api.getThought(guidBThoughtId);

							if (guidAThought != null && guidBThought != null && !sameBrain) {
								if (linkID > -1 && !createdThoughts.contains(guidAThoughtId) && !createdThoughts.contains(guidBThoughtId)) {
									if (!alwaysOverwriteLinks) {
										if (skipAllLinks) {
											return;
										} else {
											if (trialRun) {
												linkChoice = (String) App.showInputDialog(new StringBuffer(String.valueOf(uiTextKeys.getLabel("INPUT_DIALOG_LINK_MESSAGE"))).append(" \n").append(guidAThought.getName()).append(" --> ").append(guidBThought.getName()).toString(), uiTextKeys.getLabel("INPUT_DIALOG_LINK_TITLE"), 1, linkOptions, linkChoice);
												if (linkChoice == null) { //if 'x' or the 'cancel' button is pressed here
													parseCancelled = true; //skip the post-paste actions
													return;
												}
												pendingAnswers.add(linkChoice);
											} else {
												linkChoice = (String) pendingAnswers.remove(0);
											}

											if (linkChoice.equals(linkOptions[1])) {
												return;
											} else if (linkChoice.equals(linkOptions[2])) {
												alwaysOverwriteLinks = true;
											} else if (linkChoice.equals(linkOptions[3])) {
												skipAllLinks = true;
												return;
											}
										}
									}
								}
							}
							// The real pass creates the link, rereads its id, records it under the
							// link GUID for addLinkTypes, sets its label, and sets color,
							// thickness and meaning only when they are nonzero.
							if (!trialRun){
								api.createLink(guidAThoughtId, guidBThoughtId, (byte) linkDirection, true, false);

								linkID = api.getLinkID(guidAThoughtId, guidBThoughtId);
								linkIdMap.put(linkGuid, new Integer(linkID));

								api.setLinkLabel(linkID, linkName, true);
								if (linkColor != 0) {
									api.setLinkColor(linkID, linkColor, true);
								}
								if (linkThickness != 0) {
									api.setLinkThickness(linkID, linkThickness, true);
								}
								if (linkMeaning != 0) {
									api.setLinkMeaning(linkID, linkMeaning, true);
								}
							}

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * The creation date is set only on a newly created thought, so an overwritten thought
		 * keeps its own; zero type, color and access values and null dates leave the stored value
		 * as it is.
		 */
		private void applyThoughtFields(ThoughtId thoughtId, boolean newThought) {
			// apply other thought data

			if (thoughtLabel != null)
				api.setThoughtLabel(thoughtId, thoughtLabel);
			if (newThought && creationDate != null)
				api.setThoughtCreated(thoughtId, creationDate);
			if (forgottenDate != null)
				api.setThoughtForgotten(thoughtId, forgottenDate);
			if (activationDate != null) {
				api.setThoughtActivated(thoughtId, activationDate);
			}
			if (thoughtType != 0)
				api.setThoughtType(thoughtId, thoughtType);
			if (thoughtColor != 0)
				api.setThoughtColor(thoughtId, thoughtColor);
			if (accessControlType != 0)
				api.setThoughtACType(thoughtId, accessControlType);
		}

		/**
		 * Empty or absent text gives null; unparseable text is logged and also gives null, so one
		 * bad date does not stop the thought.
		 */
		private Date parseDate(final String chars) {
			if (chars==null || chars.length() == 0) {
				return null;
			}
			Date value = null;

			try {
				value = dateFormat.parse(chars);
				return value;
			} catch (ParseException ex) {
				System.out.println(new StringBuffer("Error parsing date ").append(chars).toString());
				ex.printStackTrace();
				return null;
			}
		}

		/**
		 * Silent on the trial pass and when no tracker is set.
		 */
		final void reportProgress(String text) {
			if (trialRun)
				return;
			if (progressTracker != null) {
				progressTracker.setMessage(text);
		  
			}
		}

		/**
		 * Ends a section: zeroes stepCounter so the next section's "n of total" starts at 1, and
		 * resets the tracker; does nothing on the trial pass.
		 */
		final void finishProgress() {
			if (trialRun)
				return;
			stepCounter = 0;
			if (progressTracker != null) {
				progressTracker.reset();
			}
		}

		/**
		 * Holds a pasted thought's source GUID and timestamps until endDocument, when the GUID can
		 * be mapped to the thought created or reused for it.
		 */
		private class ThoughtInfo {
			private String guid;

			private Date linksModified;
			private Date realModified;
			private Date displayModified;
			protected ThoughtInfo(final String guid, final Date linksModified, final Date realModified, Date displayModified){
				this.guid = guid;
				this.linksModified = linksModified;
				this.realModified = realModified;
				this.displayModified = displayModified;
				}

				protected String getGuid() {
					return guid;
				}

				protected Date getLinksModified(){return linksModified;}
				protected Date getRealModified(){return realModified;}
				protected Date getDisplayModified(){return displayModified;}
		}

		/**
		 * Fills the AMOUNT_CREATED and AMOUNT_MODIFIED placeholders of the message with the sizes
		 * of the static lists, shows it as a timed message and logs the same counts.
		 */
		final void showPasteSummary() {
			String message = null;
            UiTextKeys uiText = UiTextKeys.getInstance();
                message =
                        uiText.getLabel("MESSAGE_PASTED_THOUGHTS_CREATED_AND_MODIFIED_TEXT");
            message = message.replaceAll("AMOUNT_CREATED",
                    new StringBuffer().append(createdThoughts.size()).toString());
            message = message.replaceAll("AMOUNT_MODIFIED",
                    new StringBuffer().append(modifiedThoughts.size()).toString());
            App.getMainWindow().showTimedMessage(message);
            System.out.println(new StringBuffer("Completed pasting Thoughts. ").append(createdThoughts.size()).append(" created. ").append(modifiedThoughts.size()).append(" modified.").toString());
	}

	/**
	 * A string naming an existing file is used as that file. Otherwise it is treated as XML text:
	 * if it carries the BrainData doctype line and a BrainSourceLocation element, the file named
	 * there is returned without checking that it exists; anything else returns null, meaning the
	 * text itself is parsed.
	 */
	public static File resolveXmlFile(String xmlFile) {

		File file = new File(xmlFile);
		if (file.isFile()) {
			return file;
		} else {
			file = null;
		}
		if (xmlFile.indexOf("<!DOCTYPE BrainData SYSTEM \"http://www.vendor.example/dtd/BrainData1.dtd\">")== -1) {
			return null;
		} else if (xmlFile.indexOf("<BrainSourceLocation>") != -1 && xmlFile.indexOf("</BrainSourceLocation>") != -1) {
			String fileLocation = extractSourceLocation(xmlFile);
			file = new File(fileLocation);
			return file;
		} else {
			return null;
		}
	}

	/**
	 * Cuts the text after each match and counts literal tags: with thoughtCheckLimit at 10, text
	 * with 11 tags returns true on the eleventh, and text with 10 returns false.
	 */
	private boolean hasFewThoughts(String xmlInfo) { // true if the text holds more than thoughtCheckLimit thoughts
		int x = 0;
		int index;
		while ((index = xmlInfo.indexOf(THOUGHT_START_TAG)) != -1) {
			xmlInfo = xmlInfo.substring(index + THOUGHT_START_TAG.length());
			x++;
			if (x > thoughtCheckLimit)
				return true;
		}
		return false;
	}

	/**
	 * Returns the live static list, which the next paste or resetThoughtLists replaces.
	 */
	public static List getCreatedThoughts() {
		return createdThoughts;
	}

	public static List getModifiedThoughts() {
		return modifiedThoughts;
	}

	/**
	 * DTDs under the known prefix are read from the application's resource folder when a copy
	 * exists there; other entities, or a prefixed one with no local copy, go to the default
	 * handler. A SAXException passes through; other failures are logged and give null.
	 */
	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
		System.out.println(new StringBuffer("Resolving: ").append(systemId).toString());

		if (systemId.startsWith(DTD_URL_PREFIX)) {
			 //then use local version
			 String file = systemId.substring(DTD_URL_PREFIX.length());
			 File dtdFile = new File(App.getResPath() + "/" + file);
			 if (dtdFile.exists()) { //if the local file exists
				 System.out.println(new StringBuffer("Using local DTD for ").append(file).toString());
				 try {
					 return new InputSource(new FileReader(dtdFile));
				 } catch (Exception e) {
					 e.printStackTrace();
				 }
			}
		}



		try {

			return super.resolveEntity(publicId, systemId);
		} catch (Exception e) {
			if (e instanceof SAXException) {
				throw (SAXException)e;
			}
			else {
				e.printStackTrace();
				return null;
			}
		}
	}


	/**
	 * Accepts only a single path element: "abc" passes, while "", ".", ".." and "a/b", whose
	 * getName is "b", fail.
	 */
	private static boolean isPlainName(String name) {
		return name != null && name.length() > 0 && !name.equals(".") && !name.equals("..") && new File(name).getName().equals(name);
	}

	/**
	 * Returns the text between the first opening and the first closing BrainSourceLocation tags,
	 * untrimmed.
	 */
	private static String extractSourceLocation(String data) {
		data = data.substring(data.indexOf("<BrainSourceLocation>") + "<BrainSourceLocation>".length(), data.indexOf("</BrainSourceLocation>"));

		return data;
	}
}
