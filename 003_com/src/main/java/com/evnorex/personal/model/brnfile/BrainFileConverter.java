/*
 * Imports a brain file into the current session. convertBrain builds a converter, and loadBrain
 * parses the file on a worker thread while the calling thread polls the parser's stage to show
 * progress. importBrain then writes the parsed data through PhoenixAPI in four passes over the
 * parsed thoughts: thoughts, then links and pins, then RTF notes read from the side directory,
 * then file and URL attachments, advancing a thought set status from 0 to 4 as each pass ends. A
 * Hashtable filled in the first pass maps each original thought number to its new ThoughtId, and
 * later passes find their targets only through it. Afterwards an IndexEvent is handed to the
 * SearchListener so the new thoughts get indexed.
 */
package com.evnorex.personal.model.brnfile;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.html.text.HtmlToText;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.cache.RichTextConverter;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.brainfile.BrainInfo;
import com.evnorex.brainfile.BrainParser;
import com.evnorex.brainfile.Settings;
import com.evnorex.brainfile.ThoughtInfo;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.events.AttachmentEvents;
import com.evnorex.personal.search.ActivityLog;
import com.evnorex.personal.search.event.IndexEvent;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.notes.NotesImageSaver;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.search.SearchListener;
import com.evnorex.personal.view.PhoenixThoughtRepProperties;
import com.evnorex.personal.view.UiTextKeys;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.io.FileUtils;

/**
 * Each instance is bound to one brain file, its data directory and the thought the import hangs
 * under; the brainData filled by loadBrain is then read by dumpThoughts and importBrain.
 */
public class BrainFileConverter {
	
	// Conversion related stuff
	final BrainParser brainReader = new BrainParser();
	
	File brainFile = null;
	/**
	 * Side directory holding notes and attachment files, derived from the brain file path in the
	 * constructor.
	 */
	File brainDataDir = null;
	String userId = null;
	/**
	 * Existing thought that importBrain links the imported home thought to.
	 */
	ThoughtId sourceThought = null;

	/**
	 * Static flag changed only through setConverting; none of the conversion steps in this class
	 * read or write it.
	 */
	private static boolean converting = false;
	
	// Some constants
	public static String NOTES_FILE_NAME = "notes.rtf";
	
	/**
	 * Written by the parser thread in loadBrain; null until a parse succeeds, and importBrain and
	 * dumpThoughts return early while it is null.
	 */
	BrainInfo brainData = null;
	
	// Phoenix stuff
	private PhoenixAPI phoenix = null;

	/** Creates a BrainFileConverter. */
	public BrainFileConverter(BrainSession session,String brnPath, String userId, ThoughtId sourceThought) throws Exception {
		brainFile = new File(brnPath);
		this.phoenix = new PhoenixAPI(session);
		this.userId = userId;
		// Drops the last four characters and appends _brn, so notes/Work.brn gives notes/Work_brn;
		// a path shorter than four characters makes substring throw
		// StringIndexOutOfBoundsException.
		this.brainDataDir = new File(new StringBuffer(brnPath.substring(0, brnPath.length() - 4)).append("_brn").toString());
		// Only the brain file itself must exist; a missing data directory is allowed and makes the
		// notes pass skip its scan.
		if (!brainFile.exists()) {
			throw new Exception("Brain file does not exist");
		}
		this.sourceThought = sourceThought;
	}

	
	/**
	 * Parses the brain file on a separate thread and blocks the caller until that thread ends,
	 * refreshing the corner message from the parser's progress counters every 200 ms. Throws
	 * IllegalStateException when the thread ends without producing brain info, for example when
	 * parse throws inside it.
	 */
	public void loadBrain() {
		String[] args = new String[2];
		args[0] = userId;
		args[1] = brainFile.getPath();
		// Settings is built from a two-element argument array in command-line form: the user id
		// first, then the brain file path.
		final Settings settings = new Settings(args);
		settings.parse();
		
		// Initiate parsing in another thread
		brainData = null;
		Thread parser = new Thread(new Runnable() {
			public void run() {
				// brainReader is final so the anonymous Runnable can use it; the polling loop
				// below reads its passStage and counters while this runs.
				brainReader.parse(settings, brainFile);
				brainData = brainReader.getBrainInfo();
			}
		});
		parser.start();

		// Poll until parsing has finished, reporting the current parse stage
		UiTextKeys languageManager = UiTextKeys.getInstance();
		// Polls every 200 ms until the parser thread finishes. passStage 0–5 selects the
		// progress text, and any other value shows nothing new.
		while (parser.isAlive()) {
			switch(brainReader.passStage)  {
				case 0 : {
					String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_READING_THOUGHTS_TEXT");
					cornerMessage = languageManager.replaceText(cornerMessage,"THOUGHT_COUNT", Integer.toString(brainReader.recordIndex));
					cornerMessage = languageManager.replaceText(cornerMessage,"TOTAL_THOUGHTS", Integer.toString(brainReader.blockCount));
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
				}
				case 1 : {
					String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_READING_LINKS_TEXT");
					cornerMessage = languageManager.replaceText(cornerMessage,"THOUGHT_COUNT", Integer.toString(brainReader.secondPassIndex));
					cornerMessage = languageManager.replaceText(cornerMessage,"TOTAL_THOUGHTS", Integer.toString(brainReader.blockCount));
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
				}
				case 2 : {
					String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_VALIDATING_LINKS_TEXT");
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
				}
				case 3 : {
					String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_READING_PINS_TEXT");
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
				}
				case 4 : {
					String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_READING_NOTES_AND_ATTACHMENTS_TEXT");
					cornerMessage = languageManager.replaceText(cornerMessage,"THOUGHT_COUNT", Integer.toString(brainReader.fileIndex));
					cornerMessage = languageManager.replaceText(cornerMessage,"TOTAL_THOUGHTS", Integer.toString(brainReader.fileCount));
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
				}
				case 5 : {
					String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_FINISHING_DATA_PREPARATIONS_TEXT");
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
				}
				default :
					break;
			}
			// InterruptedException is swallowed, so an interrupt only cuts one wait short and the
			// loop keeps polling until the parser thread dies.
			try {
				Thread.sleep(200);
			}
			catch (InterruptedException iex) {
				// ignore it
			}
		}
		
		// brainData is cleared before the thread starts, so a value left from an earlier call
		// cannot make a failed parse look successful.
		if (brainData == null) {
			throw new IllegalStateException("Brain file could not be parsed");
		}
		System.out.println("Loaded Brain " + brainData.name);
		System.out.println("  Number of thoughts: " + brainData.thoughts.size());
		System.out.println("  Home thought num: " + brainData.homeThoughtNum);
		if (brainData.homeThoughtNum == 0) {
			// fix for brains with bad home thought num
			brainData.homeThoughtNum = 1;
			System.out.println("  Home thought num reset to 1.");
		}
	}
	
	/**
	 * Debug listing of the parsed thoughts to standard output, in orderedThoughts order with
	 * 1-based numbering, plus the full attachment path and the notes file name where present.
	 */
	public void dumpThoughts() {
		if (brainData == null) {
			return;
		}
		for (int i = 0; i < brainData.thoughts.size(); i++) {
			ThoughtInfo thtInfo = (ThoughtInfo)brainData.orderedThoughts.elementAt(i);
			String thtName = new String(thtInfo.name);
			System.out.println("Thought "  + (i+1) + ": id=" + thtInfo.id + " name=" + thtName);
			if (thtInfo.location != null) {
				String location = new String(thtInfo.location);
				System.out.println("  Location=" + brainDataDir.getPath() + OperatingSystem.FILE_SEPARATOR + location);
			}
			if (thtInfo.notesFile != null) {
				String notes = new String(thtInfo.notesFile);
				System.out.println("  Notes=" + notes);
			}
		}
		
	}
	
	/**
	 * Writes the parsed brain into the session and returns the new ThoughtId of the home thought,
	 * or null when loadBrain has not set brainData. Inside the thought, link, notes and attachment
	 * loops a failing item is logged and reported, and the loop moves on to the next one.
	 */
	public ThoughtId importBrain() throws IOException {
		if (brainData == null) {
			return null;
		}
		
		// Create the ThoughtSet
		int importId = phoenix.createThoughtSet(brainData.name, "PersonalBrain");
		phoenix.updateThoughtSetStatus(importId, 0);
		
		// Hashtable to map id's in loaded data to Phoenix thought ids
		Hashtable phoenixLookup = new Hashtable();		
		UiTextKeys languageManager = UiTextKeys.getInstance();

		// Step 1 - create thoughts
		int thoughtCount = 0;
		ThoughtId homeId = null;
		// Change listeners stay off for the whole import and are turned back on in the finally
		// block even if a pass throws.
		phoenix.enableChangeListeners(false);
		try {
		for (int i = 0; i < brainData.thoughts.size(); i++) {
			try {
				ThoughtInfo thtInfo = (ThoughtInfo)brainData.orderedThoughts.elementAt(i);
				String name = new String(thtInfo.name);

				Thought t = phoenix.createThought(null, name, (byte) 0, false);
				// Checkpoints at i = 0, 1000, 2000 and so on, so a 2500-thought brain checkpoints
				// three times in this pass.
				if (i % 1000 == 0) {
					phoenix.checkpoint();
				}
				
				// Determine the type of the thought
				String typeName = brainReader.getTypeName(thtInfo.type, 0);
				if (!StringUtils2.isEmpty(typeName)) {
					// lookup whether there is a thought with that name
					Vector types = phoenix.findThoughtType(typeName);
					Thought type = null;
					if (types.size() == 0) {
						// need to create the thought
						String typeColor = brainReader.getTypeColor(thtInfo.type, 0);
						type = createThoughtType(typeName, typeColor);
					}
					else {
						type = (Thought)(types.get(0));
					}
					phoenix.setThoughtType(t,type);
				}
				
				// These parser fields are compared as text ignoring case, so only the value true
				// enables auto-collapse or forgetting.
				if (thtInfo.autoCollapse.equalsIgnoreCase("true")) {
					phoenix.setThoughtACType(t.getId(), 1);
				}
				if (thtInfo.forgotten.equalsIgnoreCase("true")) {
					phoenix.forgetThought(t.getId());
				}
				// modified and created are passed to Date as millisecond values.
				phoenix.setThoughtModified(t.getId(), new Date(thtInfo.modified));
				phoenix.setThoughtCreated(t.getId(), new Date(thtInfo.created));
				if (thtInfo.meta != null) {
					phoenix.setThoughtKeywords(t.getId(), new String(thtInfo.meta));
				}
				// Keys are the thought numbers from the file boxed as Integer; the home link, the
				// later passes and the pins all resolve thoughts through this table, and the loops
				// skip lookups that return null.
				phoenixLookup.put(new Integer(thtInfo.id), t.getId());
				
				// Give feedback to user
				thoughtCount++;
				String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_CREATING_THOUGHTS_TEXT");
				cornerMessage = languageManager.replaceText(cornerMessage,"THOUGHT_COUNT", Integer.toString(thoughtCount));
				cornerMessage = languageManager.replaceText(cornerMessage,"TOTAL_THOUGHTS", Integer.toString(brainData.thoughts.size()));
				App.getMainWindow().showCornerMessage(cornerMessage);
				
				phoenix.setThoughtSet(t.getId(), importId);
			}
			catch (Exception ex) {
				System.err.println("error during thought creation");
				ex.printStackTrace();
				showStatus(languageManager.getLabel("CONVERTER_BRNFILE_CREATING_THOUGHTS_ERROR_TEXT"));
			}
		}
		
		// Link the imported home thought to the source thought
		homeId = (ThoughtId)phoenixLookup.get(new Integer(brainData.homeThoughtNum));
		phoenix.createLink(sourceThought, homeId, (byte) 1, false, false);
		activateThought(homeId, true);
		phoenix.updateThoughtSetStatus(importId, 1);
		showStatus(languageManager.getLabel("CONVERTER_BRNFILE_FINISHED_CREATING_THOUGHTS_TEXT"));

		// Step 2 - create relations
		System.currentTimeMillis();
		int linksCreated = 0;
		for (int i = 0; i < brainData.thoughts.size(); i++) {
			try {
				ThoughtInfo tht = (ThoughtInfo)brainData.orderedThoughts.elementAt(i);
				ThoughtId sourceId = (ThoughtId)phoenixLookup.get(new Integer(tht.id));
				if (sourceId != null) {
					// create the links of this thought
					activateThought(sourceId,false);
					String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_CREATING_LINKS_TEXT");
					cornerMessage = languageManager.replaceText(cornerMessage,"THOUGHT_COUNT", Integer.toString(i));
					cornerMessage = languageManager.replaceText(cornerMessage,"TOTAL_THOUGHTS", Integer.toString(brainData.thoughts.size()));
					App.getMainWindow().showCornerMessage(cornerMessage);
					Link link = null;
					// Each relation is stored on both thoughts in the file, so the tht.id > rel.id
					// test creates it only from the higher-numbered side: for thoughts 5 and 3 the
					// link is made while processing 5 and skipped while processing 3. Parents,
					// children and jumps pass link kinds 1, 2 and 3 to createLink.
					for (int r = 0; r < tht.parents.length; r++) {
						ThoughtInfo rel = (ThoughtInfo)brainData.thoughts.get(new Integer(tht.parents[r]));
						if ((rel != null) && (tht.id > rel.id)) {
							ThoughtId destId =(ThoughtId)phoenixLookup.get(new Integer(rel.id)); 
							if (destId != null) {
								link = phoenix.createLink(sourceId, destId, (byte) 1, false, false);
								linksCreated++;
								// In all three loops the type array may be shorter than the
								// relation array; a missing entry or a type of 0 leaves the link
								// untyped.
								if (tht.parentTypes.length > r) {
									int linkType = tht.parentTypes[r];
									if (linkType != 0) {
										applyLinkType(link, linkType);
									}
								}
							}
						}
					}
					for (int r = 0; r < tht.children.length; r++) {
						ThoughtInfo rel = (ThoughtInfo)brainData.thoughts.get(new Integer(tht.children[r]));
						if ((rel != null) && (tht.id > rel.id)) {
							ThoughtId destId =(ThoughtId)phoenixLookup.get(new Integer(rel.id)); 
							if (destId != null) {
								link = phoenix.createLink(sourceId, destId, (byte) 2, false, false);
								linksCreated++;
								if (tht.childTypes.length > r) {
									int linkType = tht.childTypes[r];
									if (linkType != 0) {
										applyLinkType(link, linkType);
									}
								}
							}
						}
					}
					for (int r = 0; r < tht.jumps.length; r++) {
						ThoughtInfo rel = (ThoughtInfo)brainData.thoughts.get(new Integer(tht.jumps[r]));
						if ((rel != null) && (tht.id > rel.id)) {
							ThoughtId destId =(ThoughtId)phoenixLookup.get(new Integer(rel.id)); 
							if (destId != null) {
								link = phoenix.createLink(sourceId, destId, (byte) 3, false, false);
								linksCreated++;
								if (tht.jumpTypes.length > r) {
									int linkType = tht.jumpTypes[r];
									if (linkType != 0) {
										applyLinkType(link, linkType);
									}
								}

							}
						}
					}
				}
				// Same checkpoint cadence as step 1, counted on the thought index.
				if (i % 1000 == 0) {
					phoenix.checkpoint();
				}
			}
			catch (Exception ex) {
				System.err.println("error during link creation");
				ex.printStackTrace();
				showStatus(languageManager.getLabel("CONVERTER_BRNFILE_CREATING_LINKS_ERROR_TEXT"));
			}
		}

		// Pins are stored as original thought numbers and are resolved through the lookup table
		// before being pinned in the main window.
		for (int pin = 0; pin < brainData.pins.size(); pin++) {
			ThoughtId pinId = (ThoughtId)phoenixLookup.get((Integer)brainData.pins.get(pin));
			App.getMainWindow().pinThought(pinId);
		}

		phoenix.updateThoughtSetStatus(importId, 2);
		showStatus(languageManager.getLabel("CONVERTER_BRNFILE_FINISHED_CREATING_LINKS_TEXT"));

		// Step 3 - set rtf notes

		// scan the brain data directory for rtf notes files
		if (brainDataDir.exists()) {
			// The filter keeps names that start with 00 and end in .rtf in any letter case; each
			// kept name, minus its last four characters, is then read as a hexadecimal thought
			// number.
			String[] notesFiles = brainDataDir.list(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					if (name.toLowerCase().endsWith(".rtf") && name.startsWith("00")) {
						return true;	
					}
					else {
						return false;
					}
				}
			});
			RichTextConverter basicConverter = new RichTextConverter();
			for (int i = 0; i < notesFiles.length; i++)  {
				try {		
					String notesLocation = new StringBuffer(brainDataDir.getPath()).append(OperatingSystem.FILE_SEPARATOR).append(notesFiles[i]).toString();
					String thtString = notesFiles[i].substring(0, notesFiles[i].length()-4);
					// Example: 0000001A.rtf gives 0000001A, which parses to thought 26; a name
					// that is not hexadecimal throws NumberFormatException, which the outer
					// handler reports for that file.
					Integer origThtNum = new Integer(Integer.parseInt(thtString, 16));
					ThoughtInfo thtInfo = (ThoughtInfo)brainData.thoughts.get(origThtNum);
					if (thtInfo != null) {
						try {
							String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_CREATING_NOTES_TEXT");
							cornerMessage = languageManager.replaceText(cornerMessage,"THOUGHT_COUNT", Integer.toString(thtInfo.id));
							cornerMessage = languageManager.replaceText(cornerMessage,"TOTAL_THOUGHTS", Integer.toString(brainData.thoughts.size()));
							App.getMainWindow().showCornerMessage(cornerMessage);
							ThoughtId id =(ThoughtId)phoenixLookup.get(new Integer(thtInfo.id));
							if (id != null) {
								activateThought(id, false);								
								File notesFile = new File(notesLocation);
								String html = basicConverter.convertFile(notesFile);
								HtmlToText textConvert = new HtmlToText(html);
								String text = textConvert.getText();
								// A note is kept when its plain text has any non-whitespace
								// character or its file is over 1024 bytes, so a large note with
								// blank text is still imported; otherwise the file is skipped.
								if (NotesImageSaver.hasNonWhitespace(text) || notesFile.length() > 1024) {
									Thought tht = phoenix.getThought(id, true);
									phoenix.replaceHTMLNotes(tht.getId(), html, false, true);
									
									// Besides the HTML notes set above, the original RTF is copied
									// into the thought's attachment folder under NOTES_FILE_NAME
									// and attached.
									String folder = phoenix.getAttachmentPath(tht.getId());
									File copy = new File(new StringBuffer(String.valueOf(folder)).append(OperatingSystem.FILE_SEPARATOR).append(NOTES_FILE_NAME).toString());
									FileUtils.copyFile(notesFile, copy);
									phoenix.addAttachment(tht.getId(), copy, true, false);
								}
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				catch (Exception ex) {
					System.err.println("error during notes creation");
					ex.printStackTrace();
					showStatus(languageManager.getLabel("CONVERTER_BRNFILE_CREATING_NOTES_ERROR_TEXT"));
				}
			}
		}
		phoenix.updateThoughtSetStatus(importId, 3);
		showStatus(languageManager.getLabel("CONVERTER_BRNFILE_FINISHED_CREATING_NOTES_TEXT"));

		// Step 4 - attachments
		for (int i = 0; i < brainData.thoughts.size(); i++) {
			// Each thought is first tried as a file attachment through resolveAttachmentLocation;
			// only when that yields null is its location tried as a URL.
			ThoughtInfo tht = (ThoughtInfo)brainData.orderedThoughts.elementAt(i);
			String cornerMessage = languageManager.getLabel("CONVERTER_BRNFILE_CREATING_ATTACHMENTS_TEXT");
			cornerMessage = languageManager.replaceText(cornerMessage,"THOUGHT_COUNT", Integer.toString(i));
			cornerMessage = languageManager.replaceText(cornerMessage,"TOTAL_THOUGHTS", Integer.toString(brainData.thoughts.size()));
			App.getMainWindow().showCornerMessage(cornerMessage);
			try {
				String location = resolveAttachmentLocation(tht);
				if (location != null) {
					ThoughtId id =(ThoughtId)phoenixLookup.get(new Integer(tht.id));
					if (id != null) {
						activateThought(id, false);
						File srcFile = new File(location);
						if (srcFile.exists()) {
							Thought thought = phoenix.getThought(id, true);
							if (thought == null) {
								System.err.println("thought is null for " + location + " tht " + tht.name + " id " + tht.id);
							}
							// Files inside the data directory are copied into the thought's
							// attachment folder and renamed after the sanitized thought name plus
							// the source extension; files elsewhere are attached in place with the
							// copy flag false.
							if (isInsideDataDir(srcFile)) {
								// source is a file in the brn directory - copy it
								String extension = FileNameUtils.getExtension(location);
								// make the file name safe to use
								String fileName = thought.getName();
								fileName = FileNameUtils.sanitizeFileName(fileName);
								String destPath = new StringBuffer(String.valueOf(phoenix.getAttachmentPath(id)))
										.append(OperatingSystem.FILE_SEPARATOR)
										.append(fileName)
										.append(extension)
										.toString();
								File destFile = new File(destPath);
								FileUtils.copyFile(srcFile, destFile);
								phoenix.addAttachment(thought.getId(), destFile, true, false);
								phoenix.setCachedIconPath(id);
							}
							else {
								phoenix.addAttachment(thought.getId(), srcFile, false, false);
								phoenix.setCachedIconPath(id);
							}
							PhoenixThoughtRepProperties.refreshThoughtRep(thought);
						}
					}
				}
				else {
					// it could be a URL location
					ThoughtId id =(ThoughtId)phoenixLookup.get(new Integer(tht.id));
					if (id != null) {
						location = getUrlLocation(tht);
						if (location != null) {
							if (location.startsWith("http://file://")) {
								location = location.substring(7);
							}
							Thought thought = phoenix.getThought(id, true);
							String name = AttachmentEvents.nameForLocation(location);
							phoenix.addURLAttachment(thought.getId(), location, name, false);
							phoenix.setCachedIconPath(id);
							PhoenixThoughtRepProperties.refreshThoughtRep(thought);
						}
					}
				}
			}
			catch (Exception ex) {
				System.err.println("error during attachment creation");
				ex.printStackTrace();
				showStatus(languageManager.getLabel("CONVERTER_BRNFILE_CREATING_ATTACHMENTS_ERROR_TEXT"));
			}
		}
		
		// OK we're finished
		phoenix.updateThoughtSetStatus(importId, 4);
		phoenix.updateThoughtSetFinished(importId);
		String progressMessage = languageManager.getLabel("CONVERTER_BRNFILE_CONVERSION_COMPLETE_TEXT");
		progressMessage = languageManager.replaceText(progressMessage, "TOTAL_THOUGHTS", Integer.toString(brainData.thoughts.size()));
		showStatus(progressMessage);
		
		// The main window reloads its thoughts once, after all passes, while listeners are still
		// disabled.
		App.getMainWindow().reloadThoughts(false);
		} finally {
		phoenix.enableChangeListeners(true);
		}
		
		// Start indexing immediately
		final ActivityLog indexingLog = new ActivityLog(phoenix.getBrainSession());
		indexingLog.open();
		indexingLog.log("Start indexing [" + new Date() + "]");
		indexingLog.close();
		// The event carries the log and this converter as its source and is passed straight to the
		// shared SearchListener.
		IndexEvent indexEvent = new IndexEvent(indexingLog, this, 0);
		SearchListener searchListener = SearchListener.getInstance();
		indexingLog.log("IndexEvent fired [" + indexEvent + "]");
		searchListener.handleSearchEvent(indexEvent);
		return homeId;
	}
	
	/**
	 * Sets a link's type from the parser's link-type number; the second argument 1 selects link
	 * types, where thoughts use 0. A link type of the same name is reused, otherwise one is
	 * created, and a resulting id of 0 removes any type from the link instead. Nothing happens
	 * when the parser has no name for the number.
	 */
	private void applyLinkType(Link link, int linkType) {
		String typeName = brainReader.getTypeName(linkType, 1);
		if (!StringUtils2.isEmpty(typeName)) {
			// lookup whether there is a link type with that name
			Vector types = phoenix.findLinkType(typeName);
			int typeId = 0;
			if (types.size() == 0) {
				// need to create the link type
				String typeColor = brainReader.getTypeColor(linkType, 1);
				typeId = createLinkType(typeName, typeColor);
			}
			else {
				typeId = ((Integer)(types.get(0))).intValue();
			}
			LinkProperties linkProperties = phoenix.getLinkProperties(link);
			if (typeId != 0) {
				phoenix._setLinkType(linkProperties.linkId, typeId, true);
			}
			else {
				phoenix._removeLinkType(linkProperties.linkId, true);
			}
		}
	}
	
	/**
	 * Builds a LinkProperties with the name and, when a color string is given, its parsed color,
	 * and returns the id that _createLinkType assigns. A color string that is not hexadecimal is
	 * printed and the type is created without a color.
	 */
	private int createLinkType(String typeName, String typeColor) {
		LinkProperties linkProps = new LinkProperties();
		if (!StringUtils2.isEmpty(typeColor)) {
			try {
				// zero padding prefix is required.
				while (typeColor.length() < 6) {
					typeColor = new StringBuffer("0").append(typeColor).toString();
				}				
				// Reverse the byte order (BGR to RGB)
				String fixedColor = new StringBuffer(typeColor.substring(4)).append(typeColor.substring(2,4)).append(typeColor.substring(0,2)).toString();
				// Example: FF pads to 0000FF, is reordered to FF0000 and parses to 16711680.
				linkProps.color = Integer.parseInt(fixedColor,16);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		linkProps.name = typeName;
		return phoenix._createLinkType(linkProps);
	}
	
	/**
	 * Creates a new thought to act as a type: it gets thought type 1, a label equal to its name,
	 * and a color from the parser's hex string, padded and reordered as in createLinkType.
	 */
	private Thought createThoughtType(String typeName, String typeColor) {
		// Create the thought
		Thought type = phoenix.createThought(null, typeName, (byte) 0, false);
		phoenix.setThoughtType(type.getId(), 1);
		phoenix.setThoughtLabel(type.getId(), typeName);
		if (!StringUtils2.isEmpty(typeColor)) {
			try {
				// zero padding prefix is required.
				while (typeColor.length() < 6) {
					typeColor = new StringBuffer("0").append(typeColor).toString();
				}				
				// Reverse the byte order (BGR to RGB)
				String fixedColor = new StringBuffer(typeColor.substring(4)).append(typeColor.substring(2,4)).append(typeColor.substring(0,2)).toString();
				phoenix.setThoughtColor(type.getId(), Integer.parseInt(fixedColor,16));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return type;
	}
	
	/**
	 * Prints the message with a timestamp to standard output and also shows it in the main
	 * window's message area.
	 */
	private void showStatus(String string) {
		Date now = new Date();
		String time = DateFormatter.format(now, false);
		System.out.println(time + " : " + string);
		App.getMainWindow().showMessage(string);
	}
	
	/**
	 * Time of the last selection made by activateThought, in milliseconds since the epoch.
	 */
	long lastActivationTime = 0;
	static final int ACTIVATION_INTERVAL_MS = 10000;
	static final boolean verbose = false;
	
	/**
	 * With alwaysActivate true, selects the thought in the main window unless it is already the
	 * active one, and records the time in lastActivationTime.
	 */
	private void activateThought(ThoughtId id, boolean alwaysActivate) {
		long now = System.currentTimeMillis();
		long time = now - lastActivationTime;
		if (alwaysActivate == false) {
			if ((time > ACTIVATION_INTERVAL_MS) && !App.getMainWindow().isBusy()) {
				// no periodic activation is performed
			}
		}
		else {
			// we need to make sure the thought is activated
			Thought active = App.getMainWindow().getActiveThought();
			if (!active.getId().equals(id)) {
				App.getMainWindow().selectThoughtInternal(id);
				lastActivationTime = now;
			}
		}
	}

	/**
	 * Turns a thought's stored location into a full file path, or returns null when there is none
	 * or it is a URL. A .lnk location is resolved as a Windows shortcut only on Windows and only
	 * when the shortcut exists inside the data directory; otherwise, and when resolving fails, the
	 * result is null. Other locations that are not URLs are joined to the data directory and
	 * returned only if they stay inside it.
	 */
	private String resolveAttachmentLocation(ThoughtInfo tht) {
		if (tht.location == null) {
			return null;
		}
		String location = new String(tht.location);
		if (location.toLowerCase().endsWith(".lnk")) {
			// .lnk extension - Windows shortcut
			location = new StringBuffer(brainDataDir.getPath()).append(OperatingSystem.FILE_SEPARATOR).append(location).toString();
			File linkFile = new File(location);
			if (linkFile.exists() && OperatingSystem.isWindows() && isInsideDataDir(linkFile)) {
				try {
					location = WindowsOSHelper.resolveShortcut(linkFile);
					final String root = "%SystemRoot%";
					// A %SystemRoot% token is replaced by the SystemRoot environment value: text
					// before the token is dropped and text after it is appended behind a
					// separator.
					if (location.indexOf(root) != -1) {
						location = new StringBuffer(String.valueOf(OperatingSystem.getEnvironmentVariable("SystemRoot")))
							.append(OperatingSystem.FILE_SEPARATOR).append(location.substring(location.indexOf(root)+root.length())).toString();						
					}
					return location;
				}
				catch (Exception ex) {
					System.err.println("Error resolving shortcut - setting as empty");
					ex.printStackTrace();
				}
			}
		}
		else {
			String urlLocation = normalizeUrl(location);
			if (urlLocation == null) {
				location = new StringBuffer(brainDataDir.getPath()).append(OperatingSystem.FILE_SEPARATOR).append(location).toString();
				if (!isInsideDataDir(new File(location))) {
					return null;
				}
				return location;
			}
		}		
		return null;
	}

	/**
	 * Compares canonical paths, so .. segments and symbolic links are resolved first; appending
	 * the separator keeps a sibling such as Work_brn2 from matching Work_brn. Any IOException
	 * counts as outside.
	 */
	private boolean isInsideDataDir(File file) {
		try {
			String base = brainDataDir.getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.equals(base) || path.startsWith(base + File.separator);
		}
		catch (IOException e) {
			return false;
		}
	}
	
	private String normalizeUrl(String location) {
		if (location.startsWith("www.") && (location.indexOf("\\") == -1)) {
			return new StringBuffer("http://").append(location).toString();
		}
		if (location.startsWith("http:") ||
			location.startsWith("https:") ||
			location.startsWith("mailto:") ||
			location.startsWith("ftp:") ||
			location.startsWith("outlook:") ||
			location.startsWith("ldap:") ||
			location.startsWith("news:") ||
			location.startsWith("gopher:") ||
			location.startsWith("telnet:") ||
			location.startsWith("data:") ||
			location.startsWith("notes:") ||
			location.startsWith("file:")) {
			return location;
		}
		return null;
	}
	
	/**
	 * URL form of the thought's location, used by the attachment pass when
	 * resolveAttachmentLocation returned null.
	 */
	private String getUrlLocation(ThoughtInfo tht) {
		if (tht.location == null) {
			return null;
		}
		String location = new String(tht.location);
		return normalizeUrl(location);
	}	
	
	/** Converts a brain file. */
	public static ThoughtId convertBrain(final BrainSession session, final String filePath, final String userId, final ThoughtId sourceThought) {
		ThoughtId ret = null;
		try {
			final UiTextKeys languageManager = UiTextKeys.getInstance();
			App.getMainWindow().setInputEnabled(false);
			
			BrainFileConverter converter = new BrainFileConverter(session, filePath, userId, sourceThought);
			converter.showStatus(languageManager.getLabel("CONVERTER_BRNFILE_STARTING_CONVERSION_TEXT"));
			converter.loadBrain();
			converter.showStatus(languageManager.getLabel("CONVERTER_BRNFILE_BRAIN_LOADED_TEXT"));
			ret = converter.importBrain();
			String message = null;
			if (converter.brainData.thoughts.size() > 2000) {
				message = languageManager.getLabel("CONVERTER_BRNFILE_COMPLETED_RESTART_TEXT");
				message = languageManager.replaceText(message, "TOTAL_THOUGHTS", Integer.toString(converter.brainData.thoughts.size()));
			}
			converter = null;
			System.gc();
			if (message != null) {
				App.getMainWindow().showMessage(message);
			}
			App.getMainWindow().setInputEnabled(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			App.getMainWindow().setInputEnabled(true);
		}
		return ret;
	}


	/**
	 * Static flag for callers; this class only stores and returns it.
	 */
	public static boolean isConverting() {
		return BrainFileConverter.converting;
	}


	public static void setConverting(boolean converting) {
		BrainFileConverter.converting = converting;
	}
	
}
