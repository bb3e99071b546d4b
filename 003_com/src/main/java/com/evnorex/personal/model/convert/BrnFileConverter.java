/*
 * Imports a legacy brain file and its companion "_brn" folder into the current thought store
 * through the api singleton. The static convertFile drives the run: it builds a converter, calls
 * loadBrain, which reads the file on a background thread while polling progress, then calls
 * convert. convert works in ordered phases: thoughts, then links, pins, notes and attachments. The
 * thought-set status moves from 0 to 4 as the phases end. The phases share phoenixLookup, which
 * maps each original thought number to its new id, so a thought that failed to be created is
 * skipped by every later phase. Search indexing starts last.
 */
package com.evnorex.personal.model.convert;

import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.html.text.HtmlToText;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.cache.RichTextConverter;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.legacy.brn.BrnBrain;
import com.evnorex.legacy.brn.BrnReader;
import com.evnorex.legacy.brn.BrnSettings;
import com.evnorex.legacy.brn.BrnThought;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.support.FileNameUtil;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.notes.NoteContentCheck;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.windows.WindowsShell;
import com.evnorex.personal.search.AppLog;
import com.evnorex.personal.search.event.IndexEvent;
import com.evnorex.personal.search.SearchListener;
import com.evnorex.personal.view.PhoenixThoughtRepProperties;
import com.evnorex.personal.view.UiStringKeys;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.io.FileUtils;

/**
 * Each instance handles one file: the constructor sets the paths, loadBrain fills brain, and
 * convert only works after loadBrain has succeeded.
 */
public class BrnFileConverter {
	
	/**
	 * The same reader that loads the file is queried again during conversion for type names and
	 * colors, so it must be the instance that read this brain.
	 */
	final BrnReader reader = new BrnReader();

	File brnFile = null;
	/**
	 * Sibling folder named after the file with its last four characters replaced by "_brn"; notes,
	 * shortcut files and relative attachment locations are resolved against it.
	 */
	File brnFolder = null;
	String homeName = null;
	/**
	 * Existing thought that the imported home thought gets linked under.
	 */
	ThoughtId sourceThought = null;
	
	/**
	 * Process-wide flag; in this class only setConverting changes it.
	 */
	private static boolean converting = false;
  
	/**
	 * Every imported RTF note is copied under this same name into its thought's attachment folder.
	 */
	public static String notesFileName = "notes.rtf";

	/**
	 * Written by the reader thread in loadBrain and polled by the calling thread, so volatile
	 * makes the write visible to the poll loop.
	 */
	volatile BrnBrain brain = null;

	/**
	 * Set in a finally block so the poll loop in loadBrain ends even when reading throws.
	 */
	private volatile boolean readFinished = false;

	private PhoenixAPI api = null;

	/**
	 * Returns null without touching the store when loadBrain has not produced a brain; otherwise
	 * returns the new id of the home thought, which is null if that thought was not created.
	 */
	public ThoughtId convert() throws IOException {
	
		if(brain == null)
			return null;
		
		// The import record's id is stamped onto every created thought, and its status is raised
		// after each phase.
		int importId = api.createThoughtSet(brain.name, "PersonalBrain");
		api.updateThoughtSetStatus(importId, 0);
		
		// Keys are Integer original thought numbers, values the new ThoughtIds; a missing key
		// means creation failed for that thought.
		Hashtable phoenixLookup = new Hashtable(); // lookup thoughts by id
		UiStringKeys languageManager = UiStringKeys.getInstance();
		
		int thoughtCount = 0;
		// Change listeners stay off for the bulk import and are turned back on after the
		// final refresh, or when the import fails.
		ThoughtId homeId = null;
		api.enableChangeListeners(false);
		try{
		
		// create thoughts for all the entries in the list
		// specify creation date after since all the linking actions may cause the dates to be updated
		for(int i = 0; i < brain.thoughts.size(); i ++){
			
			// Each thought has its own try block, so one failure skips only that thought and the
			// loop continues.
			try{
				BrnThought thtInfo = (BrnThought) brain.thoughts.elementAt(i);
				
				String name = new String(thtInfo.name);
				Thought newThought = api.createThought(null, name, (byte) 0, false);
				// Runs at i = 0, 1000, 2000 and so on, so the first thought also triggers a
				// checkpoint.
				if(i % 1000 == 0)
					api.checkpoint();
				
				// Kind 0 asks the reader for thought types; applyLinkType uses kind 1 for link
				// types.
				String typeName = reader.getTypeName(thtInfo.type, 0);
				if(!StringUtils2.isEmpty(typeName)){
	
					// The first thought type with this name is reused; a new type thought, colored
					// from the reader, is created only when none is found.
					Vector types = api.findThoughtType(typeName);
					Thought type = null;
					if(types.size() == 0){
						
						String typeColor = reader.getTypeColor(thtInfo.type, 0);
						type = createTypeThought(typeName, typeColor);
					} else {     
						type = (Thought) types.get(0);
					}
					
					api.setThoughtType(newThought, type);
				}
				
				// The reader gives these flags as strings; only a case-insensitive "true" sets
				// them.
				if(thtInfo.acType.equalsIgnoreCase("true"))
					api.setThoughtACType(newThought.getId(), 1);
				if(thtInfo.forgotten.equalsIgnoreCase("true"))
					api.forgetThought(newThought.getId());
	
				// The stored values are passed to Date as milliseconds.
				api.setThoughtModified(newThought.getId(), new Date(thtInfo.modified));
				api.setThoughtCreated(newThought.getId(), new Date(thtInfo.created));
				
				if(thtInfo.keywords != null)
					api.setThoughtKeywords(newThought.getId(), new String(thtInfo.keywords));
				
				// Registered before the progress message and set tagging, so a later error still
				// leaves the thought usable by the later phases.
				phoenixLookup.put(new Integer(thtInfo.number), newThought.getId());
				
				thoughtCount ++;
	
		    	// The THOUGHT_COUNT and TOTAL_THOUGHTS placeholders in the localized text are
		    	// replaced with the running count and the brain size.
		    	String cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_CREATING_THOUGHTS_TEXT");
				cornerMessage = languageManager.replaceText(cornerMessage, "THOUGHT_COUNT", Integer.toString(thoughtCount));
				cornerMessage = languageManager.replaceText(cornerMessage, "TOTAL_THOUGHTS", Integer.toString(brain.thoughts.size()));

				App.getMainWindow().showCornerMessage(cornerMessage);
				
				// As the last step, this tag is missing on any thought whose earlier steps threw.
				api.setThoughtSet(newThought.getId(), importId);
			}catch(Exception ex){
				System.err.println("error during thought creation");
				ex.printStackTrace();
				showStatus(languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_CREATING_THOUGHTS_ERROR_TEXT"));
			}
		}
		
		// connect the source thought with the home thought
		homeId = (ThoughtId) phoenixLookup.get(new Integer(brain.homeThoughtNumber));
		// Link kind 1 is the same kind used below for parent entries.
		api.createLink(sourceThought, homeId, (byte) 1, false, false);
		
		// alwaysActivate is true here, so the home thought is selected right away if it is not
		// already active.
		activateThought(homeId, true);
		
		api.updateThoughtSetStatus(importId, 1);
		showStatus(languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_FINISHED_CREATING_THOUGHTS_TEXT"));
		
		System.currentTimeMillis();
		
		int linksCreated = 0;
		
		// Each BRN thought lists its parents, children and jumps by number. A link is made only
		// from the higher-numbered side: with thoughts 5 and 9 related, it is created while
		// processing 9 and skipped while processing 5, so each pair gets one link.
		for(int i = 0; i < brain.thoughts.size(); i ++){
			
			try{
				BrnThought tht = (BrnThought) brain.thoughts.elementAt(i);

				ThoughtId sourceId = (ThoughtId) phoenixLookup.get(new Integer(tht.number));
					
				if(sourceId != null){
					
					activateThought(sourceId, false);
					
					String cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_CREATING_LINKS_TEXT");
					cornerMessage = languageManager.replaceText(cornerMessage, "THOUGHT_COUNT", Integer.toString(i));
					cornerMessage = languageManager.replaceText(cornerMessage, "TOTAL_THOUGHTS", Integer.toString(brain.thoughts.size()));
					App.getMainWindow().showCornerMessage(cornerMessage);
					
					Link link = null;
					// parent-child
					for(int r = 0; r < tht.parents.length; r ++){

						// Numbers with no entry in thoughtsByNumber are ignored, as are targets
						// whose creation failed.
						BrnThought rel = (BrnThought) brain.thoughtsByNumber.get(new Integer(tht.parents[r]));
						
						// each link is created once, from the thought with the higher number
						if(rel != null && tht.number > rel.number){
							ThoughtId destId = (ThoughtId) phoenixLookup.get(new Integer(rel.number));
							
							if(destId != null){
								link = api.createLink(sourceId, destId, (byte) 1, false, false);
								linksCreated ++;
								// The type array may be shorter than the relation array; a missing
								// entry or a type of 0 leaves the link untyped.
								if(tht.parentLinkTypes.length > r){
									int linkType = tht.parentLinkTypes[r];
									if(linkType != 0)
										applyLinkType(link, linkType);
								}
							}
						}
					}

					// child-parent
					for(int r = 0; r < tht.children.length; r ++){

						BrnThought rel = (BrnThought) brain.thoughtsByNumber.get(new Integer(tht.children[r]));
						if(rel != null && tht.number > rel.number){
							ThoughtId destId = (ThoughtId) phoenixLookup.get(new Integer(rel.number));
							if(destId != null){
								
								// Kind 2 marks child entries, against kind 1 for parents and kind
								// 3 for jumps.
								link = api.createLink(sourceId, destId, (byte) 2, false, false);
								linksCreated ++;
								if(tht.childLinkTypes.length > r){
									int linkType = tht.childLinkTypes[r];
									if(linkType != 0)
										applyLinkType(link, linkType);
								}
							}
						}
					}

					// jump
					for(int r = 0; r < tht.jumps.length; r ++){

						BrnThought rel = (BrnThought) brain.thoughtsByNumber.get(new Integer(tht.jumps[r]));

						if(rel != null && tht.number > rel.number){
							ThoughtId destId = (ThoughtId) phoenixLookup.get(new Integer(rel.number));

							if(destId != null){
								link = api.createLink(sourceId, destId, (byte) 3, false, false);
								linksCreated ++;
								if(tht.jumpLinkTypes.length > r){
									int linkType = tht.jumpLinkTypes[r];
									if(linkType != 0)
										applyLinkType(link, linkType);
								}
							}
						}
					}
				}

				// Uses the outer index, so it runs even for thoughts that had no new id.
				if(i % 1000 == 0){
					api.checkpoint();
				}
				
			}catch(Exception ex){
				
				System.err.println("error during link creation");
				ex.printStackTrace();
				showStatus(languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_CREATING_LINKS_ERROR_TEXT"));
			}
		}
		
		// brain.pins holds Integer original numbers, which are mapped to new ids and pinned in
		// list order.
		for(int pin = 0; pin < brain.pins.size(); pin++){
			ThoughtId pinId = (ThoughtId) phoenixLookup.get((Integer) brain.pins.get(pin));
			App.getMainWindow().pinThought(pinId);
		}
		
		api.updateThoughtSetStatus(importId, 2);
		showStatus(languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_FINISHED_CREATING_LINKS_TEXT"));
		
		// Notes are read only from the companion folder; without it this phase is skipped.
		if(brnFolder.exists()){

			String[] notesFiles = brnFolder.list(new FilenameFilter()
					   { public boolean accept(File dir, String fileName){
						   if(fileName.toLowerCase().endsWith(".rtf") &&
								   fileName.startsWith("00"))	// a tht number has at least one leading zero
							   return true;
						   return false;
					   }}); 
				
			RichTextConverter basicConverter = new RichTextConverter();
			
			for (int i = 0; i < notesFiles.length; i++){
				
				try{
					// The file name minus ".rtf" is parsed as hex, e.g. "0000001A.rtf" gives
					// "0000001A", which is 26.
					String notesLocation = brnFolder.getPath() + BrowserLauncher.fileSeparator + notesFiles[i];
					
					// get thought number from file name
					String thtString = notesFiles[i].substring(0, notesFiles[i].length() - 4);
					// A name that is not hex throws here; the outer catch reports a notes error
					// and moves to the next file.
					Integer origThtNum = new Integer(Integer.parseInt(thtString, 16));
					
					BrnThought thtInfo = (BrnThought) brain.thoughtsByNumber.get(origThtNum);
					
					if(thtInfo != null){
						// Errors inside this block are only printed and show no status message.
						try{
							
			             	String cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_CREATING_NOTES_TEXT");
							cornerMessage = languageManager.replaceText(cornerMessage, "THOUGHT_COUNT", Integer.toString(thtInfo.number));
							cornerMessage = languageManager.replaceText(cornerMessage, "TOTAL_THOUGHTS", Integer.toString(brain.thoughts.size()));
							App.getMainWindow().showCornerMessage(cornerMessage);
							
							ThoughtId id = (ThoughtId) phoenixLookup.get(new Integer(thtInfo.number));
							if(id != null){
								
								activateThought(id, false);
								
								File notesFile = new File(notesLocation);
								// The RTF is turned into HTML for storage, and into plain text
								// only to test whether the note has content.
								String html = basicConverter.convertFile(notesFile);
								HtmlToText textConvert = new HtmlToText(html);
								String text = textConvert.getText();
								
								// A note with no text is still kept when the file is over 1024
								// bytes.
								if(NoteContentCheck.hasText(text)  || notesFile.length() > 1024){
									
									Thought tht = api.getThought(id, true);

									// The HTML becomes the thought's notes, and the original RTF
									// is also kept as an attachment under notesFileName.
									api.replaceHTMLNotes(tht.getId(), html, false);
									
									String folder = api.getAttachmentPath(tht.getId());
													
									File copy = new File(folder + BrowserLauncher.fileSeparator + notesFileName);
									FileUtils.copyFile(notesFile, copy);
			
									api.addAttachment(tht.getId(), copy, true, false);
								}
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}catch(Exception ex){
					
					System.err.println("error during notes creation");
					ex.printStackTrace();
					showStatus(languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_CREATING_NOTES_ERROR_TEXT"));
				}
			}
		}
		
		// Attachments come last. Each thought's location is first tried as a file path, and only
		// when that gives null is it tried as a URL.
		api.updateThoughtSetStatus(importId, 3);
		showStatus(languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_FINISHED_CREATING_NOTES_TEXT"));
		
		for(int i = 0; i < brain.thoughts.size(); i ++){
			
			BrnThought tht = (BrnThought) brain.thoughts.elementAt(i);
			
			String cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_CREATING_ATTACHMENTS_TEXT");
			cornerMessage = languageManager.replaceText(cornerMessage, "THOUGHT_COUNT", Integer.toString(i));
			cornerMessage = languageManager.replaceText(cornerMessage, "TOTAL_THOUGHTS", Integer.toString(brain.thoughts.size()));
			App.getMainWindow().showCornerMessage(cornerMessage);

			try{
				// load the attachment thoughts with their attachments
				String location = resolveLocation(tht);
				if(location != null){
				
					ThoughtId id = (ThoughtId) phoenixLookup.get(new Integer(tht.number));
					
					if(id != null){
				
						activateThought(id, false);
						
						File srcFile = new File(location);
						
						// File locations that do not exist are skipped without a message.
						if(srcFile.exists()){
							
							// attachment is filepath
							Thought thought = api.getThought(id, true);
							
							if(thought == null)
								System.err.println("thought is null for " + location + " tht " + tht.name + " id " + tht.number);
							
							// Files inside the folder are copied into the thought's attachment
							// folder, named from the sanitized thought name plus the source
							// extension; other files, such as shortcut targets, are attached where
							// they are.
							if(isInsideBrnFolder(srcFile)){
								
								String extension = FileNameUtils.getExtension(location);
								
								String fileName = thought.getName();
								fileName = FileNameUtils.sanitizeFileName(fileName);
								String destPath = api.getAttachmentPath(id) + BrowserLauncher.fileSeparator + fileName + extension;
								File destFile = new File(destPath);

								FileUtils.copyFile(srcFile, destFile);	   // now need to explicitly copy the file to attachments directory
								api.addAttachment(thought.getId(), destFile, true, false);
								api.setCachedIconPath(id);
								
							} else {

								api.addAttachment(thought.getId(), srcFile, false, false); // do not move file
								api.setCachedIconPath(id);
							}
							
							// Refreshes the thought's display after its attachment and icon path
							// change.
							PhoenixThoughtRepProperties.refresh(thought.getId());
						}
					}
					
				} else {
					
					ThoughtId id = (ThoughtId) phoenixLookup.get(new Integer(tht.number));
					if(id != null){

						location = resolveUrl(tht);
						if(location != null){

							if(location.startsWith("http://file://"))
								location = location.substring(7);
							
							// attachment is url
							Thought thought = api.getThought(id, true);
							String name = FileNameUtil.nameFromLocation(location);
							api.addURLAttachment(thought.getId(), location, name, false);
			                api.setCachedIconPath(id);
			                PhoenixThoughtRepProperties.refresh(thought.getId());
						}
					}
				}
			}catch(Exception ex){
				
				System.err.println("error during attachment creation");
				ex.printStackTrace();
				showStatus(languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_CREATING_ATTACHMENTS_ERROR_TEXT"));
			}
		}
		// Status 4 and the finished mark are set only when no exception has left the try block.
		api.updateThoughtSetStatus(importId, 4);
		api.updateThoughtSetFinished(importId);
		
		String progressMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_CONVERSION_COMPLETE_TEXT");
		progressMessage = languageManager.replaceText(progressMessage, "TOTAL_THOUGHTS", Integer.toString(brain.thoughts.size()));
		    
		showStatus(progressMessage);

		// The reload runs before the finally block turns change listeners back on.
		App.getMainWindow().reloadThoughts(false);
		}finally{
		// Runs on both the normal and the failing path, so listeners are never left off after an
		// import.
		api.enableChangeListeners(true);
		}

		// Reached only when convert did not throw, so indexing follows a completed import.
		AppLog.reset();
		AppLog.log("Start indexing [" + new Date() + "]");

		AppLog.flush();
			
		IndexEvent indexEvent = new IndexEvent(this, 0);
		
		SearchListener searchListener = SearchListener.getInstance();
		AppLog.log("IndexEvent fired [" + indexEvent + "]");
		
		searchListener.handleIndexEvent(indexEvent);

		return homeId;
	}
	
	/**
	 * An empty type name does nothing. A found or created type id is set on the link, and an id of
	 * 0 removes the link's type instead.
	 */
	private void applyLinkType(Link link, int linkType) {
		
		String typeName = reader.getTypeName(linkType, 1);
		if(!StringUtils2.isEmpty(typeName)){

			Vector types = api.findLinkType(typeName);
			int typeId = 0;
			if(types.size() == 0){

				String typeColor = reader.getTypeColor(linkType, 1);
				typeId = createLinkType(typeName, typeColor);
			} else {
				// findLinkType returns Integer ids, and the first match is used.
				typeId = ((Integer) (types.get(0))).intValue();
			}
			
			LinkProperties linkProperties = api.getLinkProperties(link);
			if(typeId != 0)
				api._setLinkType(linkProperties.linkId, typeId, true);
			else
				api._removeLinkType(linkProperties.linkId, true);
		}
	}
	
	/**
	 * The color is left-padded with zeros to six hex digits, then its outer byte pairs are
	 * swapped: "ff" becomes "0000ff" and then "ff0000".
	 */
	private int createLinkType(String typeName, String typeColor){
		
		LinkProperties props = new LinkProperties();
		if(!StringUtils2.isEmpty(typeColor)){
			try{
				
				while(typeColor.length() < 6)
					typeColor = "0" + typeColor;
				
				// swap the first and last byte of the hex color
				String fixedColor = typeColor.substring(4) + typeColor.substring(2, 4) + typeColor.substring(0, 2);	
				// When parsing fails, the type is still created, with its name and no color.
				props.color = Integer.parseInt(fixedColor, 16);
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
		}

		props.name = typeName;
		return api._createLinkType(props);
	}
	
	/**
	 * Creates a plain thought, marks it as a type and labels it with the name, then colors it
	 * using the same padding and byte swap as createLinkType.
	 */
	private Thought createTypeThought(String typeName, String typeColor){
		
		Thought type = api.createThought(null, typeName, (byte) 0, false);
		api.setThoughtType(type.getId(), true);
		api.setThoughtLabel(type.getId(), typeName);
		if(!StringUtils2.isEmpty(typeColor)){
			try{
				while(typeColor.length() < 6)
					typeColor = "0" + typeColor;
				
				// swap the first and last byte of the hex color
				String fixedColor = typeColor.substring(4) + typeColor.substring(2, 4) + typeColor.substring(0, 2);	
				api.setThoughtColor(type.getId(), Integer.parseInt(fixedColor, 16));
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
		}
		return type;
	}
	
	/**
	 * Writes a timestamped line to the console and shows the same text as progress in the main
	 * window.
	 */
	private void showStatus(String string){
		
		Date now = new Date();
		String time = DateFormatter.format(now, false);
		System.out.println(time + " : " + string);
		App.getMainWindow().showProgress(string);
	}
	
	/**
	 * Time in milliseconds of the last selection that activateThought made.
	 */
	long lastActivated = 0;
	
	static final int ACTIVATE_INTERVAL = 10000; // 10 seconds
	
	static final boolean verbose = false;
	
	/**
	 * Only the alwaysActivate path changes the selection, and only when the active thought differs
	 * from id; it then records the time in lastActivated.
	 */
	private void activateThought(ThoughtId id, boolean alwaysActivate) {
		
		long now = System.currentTimeMillis();
		long time = now - lastActivated;
		if(!alwaysActivate){
			if(time > ACTIVATE_INTERVAL){
				if(!App.getMainWindow().isBusy()){
	            }
			}
		} else {
			
			Thought active = App.getMainWindow().getActiveThought();
			if(!active.getId().equals(id)){
				
				App.getMainWindow().selectThoughtInternal(id);
		        lastActivated = now;
			}
		}
	}
	
	/**
	 * A ".lnk" location is resolved as a Windows shortcut inside the folder. Any other location is
	 * treated as a path relative to the folder unless asUrl recognises it. Null means the location
	 * is not a file to attach.
	 */
	private String resolveLocation(BrnThought tht){
		
		if(tht.location == null)
			return null;
		
		String location = new String(tht.location);

		if(location.toLowerCase().endsWith(".lnk")){
			
			location = brnFolder.getPath() + BrowserLauncher.fileSeparator + location;
			File linkFile = new File(location);
			// The shortcut must both exist and sit inside the folder after canonical resolution;
			// otherwise the method gives null.
			if(linkFile.exists() && isInsideBrnFolder(linkFile)){

				// resolve the shortcut to its target
				if(BrowserLauncher.isWindows()){	
				
					try{	
						location = WindowsShell.resolveShortcut(linkFile);
						
						// expand %SystemRoot% in the target path
						String root = "%SystemRoot%";
						// Everything up to and including the token is replaced by the SystemRoot
						// environment value plus a separator.
						if(location.indexOf(root) != -1){
							
							location = BrowserLauncher.getEnv("SystemRoot") + BrowserLauncher.fileSeparator + 
										location.substring(location.indexOf(root) + root.length());
						}
						
						return location;
						
					}catch(Exception ex){
						
						// After a failure, control falls through to the null return below.
						System.err.println("Error resolving shortcut - setting as empty");
						ex.printStackTrace();
					}
				}
			} else {
				return null;
			}
			return null;
		}
	
		// A relative path such as "docs/a.txt" is joined to the folder; one such as "../x" that
		// resolves outside it is rejected.
		if(asUrl(location) == null){
			location = brnFolder.getPath() + BrowserLauncher.fileSeparator + location;
			if(!isInsideBrnFolder(new File(location)))
				return null;
			
			return location;
		}
		return null;
	}
	
	/**
	 * Paths are compared in canonical form, so ".." segments cannot escape the folder. The added
	 * separator keeps a sibling like "foo_brn2" from passing as inside "foo_brn". An IOException
	 * counts as outside.
	 */
	private boolean isInsideBrnFolder(File file){
		
		try{
			String base = brnFolder.getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.equals(base) || path.startsWith(base + File.separator);
		}catch(IOException e){
			return false;
		}
	}
	
	private String asUrl(String location){

		if(location.startsWith("www.") && location.indexOf("\\") == -1)
			return "http://" + location;
		
		else if(location.startsWith("http:") ||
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
		   location.startsWith("file:")){
			
			return location;
		}
		return null;
	}
	
	/**
	 * Gives null when the thought has no location or asUrl does not recognise it.
	 */
	private String resolveUrl(BrnThought tht){
		
		if(tht.location == null)
			return null;
		
		String location = new String(tht.location);
		return asUrl(location);
	}
	
	/**
	 * Fails when the brain file is missing. The companion folder is not checked here; convert
	 * checks it before reading notes.
	 */
	public BrnFileConverter(String brnPath, String homeName, ThoughtId sourceThought) throws Exception{
		
		brnFile = new File(brnPath);
		api = PhoenixAPI.getInstance();
		this.homeName = homeName;
		
		// Drops the last four characters, so "x/My.brn" maps to "x/My_brn".
		brnFolder = new File(brnPath.substring(0, brnPath.length() - 4) + "_brn");
		if(!brnFile.exists())
			throw new Exception("Brain file does not exist");
		
		this.sourceThought = sourceThought;
	}

 	/**
 	 * The reader runs on its own thread while this thread polls reader.stage every 200 ms for
 	 * progress. It blocks until the reader finishes.
 	 */
 	public void loadBrain() {

		// The reader settings are built from the home name and the file path, then parsed before
		// the read starts.
		final BrnSettings settings = new BrnSettings(new String[] { homeName, brnFile.getPath() });
		settings.parse();
		
		// Both are reset before the thread starts, so the poll loop waits for this read and not an
		// earlier one.
		brain = null;
		readFinished = false;
		
		// create a new thread to execute the actual load operation
		(new Thread(new Runnable() {
	        public void run() {
	        	try{
	        	reader.read(settings, brnFile);
	            // brain is assigned only when read returns normally; when it throws, only
	            // readFinished is set.
	            brain = reader.getBrain();
	        	}finally{
	        		readFinished = true;
	        	}
	        }
		})).start();
		
		UiStringKeys languageManager = UiStringKeys.getInstance();
		
		// report the reader's progress until the brain is loaded
		while(brain == null && !readFinished){
			
			// Each reader stage from 0 to 5 maps to its own localized message; counts are shown
			// only for the stages that report them.
			switch(reader.stage){
			
				case 0:
					String cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_READING_THOUGHTS_TEXT");
					cornerMessage = languageManager.replaceText(cornerMessage, "THOUGHT_COUNT", Integer.toString(reader.thoughtsRead));
					cornerMessage = languageManager.replaceText(cornerMessage, "TOTAL_THOUGHTS", Integer.toString(reader.thoughtTotal));
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
					
				case 1:
					cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_READING_LINKS_TEXT");
					cornerMessage = languageManager.replaceText(cornerMessage, "THOUGHT_COUNT", Integer.toString(reader.linksRead));
					cornerMessage = languageManager.replaceText(cornerMessage, "TOTAL_THOUGHTS", Integer.toString(reader.thoughtTotal));
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
					
				case 2:
					cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_VALIDATING_LINKS_TEXT");
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
					
				case 3:
					cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_READING_PINS_TEXT");
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
					
				case 4:
					cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_READING_NOTES_AND_ATTACHMENTS_TEXT");
					cornerMessage = languageManager.replaceText(cornerMessage, "THOUGHT_COUNT", Integer.toString(reader.notesRead));
					cornerMessage = languageManager.replaceText(cornerMessage, "TOTAL_THOUGHTS", Integer.toString(reader.notesTotal));
					App.getMainWindow().showCornerMessage(cornerMessage);
					break;
					
				case 5:
					cornerMessage = languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_FINISHING_DATA_PREPARATIONS_TEXT");
					App.getMainWindow().showCornerMessage(cornerMessage);
				
			}
			
			// Sets the 200 ms polling interval; an interrupt just ends the current sleep early.
			try{Thread.sleep(200);}catch(InterruptedException iE){}
		}
		// A finished read with no brain means loading failed; convertFile catches this and
		// re-enables input.
		if(brain == null)
			throw new IllegalStateException("Brain could not be loaded");
		System.out.println("Loaded Brain " + brain.name);
		System.out.println("  Number of thoughts: " + brain.thoughts.size());
		System.out.println("  Home thought num: " + brain.homeThoughtNumber);
		
		// a home thought number of 0 means it was not set; default to thought #1
		if(brain.homeThoughtNumber == 0){
			brain.homeThoughtNumber = 1;
			System.out.println("  Home thought num reset to 1.");
		}
	}
	
	/**
	 * Debug dump to the console with a 1-based position, the original number, and any location and
	 * notes.
	 */
	public void printThoughts(){
		
		if(brain == null)
			return;

		for(int i = 0; i < brain.thoughts.size(); i ++){
			
			BrnThought thtInfo = (BrnThought) brain.thoughts.elementAt(i);
			String thtName = new String(thtInfo.name);
			System.out.println("Thought " + (i + 1) + ": id=" + thtInfo.number + " name=" + thtName);
			if(thtInfo.location != null){
				String location = new String(thtInfo.location);
				System.out.println("  Location=" + brnFolder.getPath() + BrowserLauncher.fileSeparator + location);
			}
			if(thtInfo.notes != null){
				String notes = new String(thtInfo.notes);
				System.out.println("  Notes=" + notes);
			}
		}
	}
	
	/**
	 * Convert a file and return a thought pointing to the converted structure
	 * 
	 * @param filePath
	 * @param homeName
	 * @param sourceThought - the thought at the top of the hierarchy which will contain the
	 * graph of the personal brain
	 */
	public static ThoughtId convertFile(String filePath, String homeName, ThoughtId sourceThought){
		
		// Every exception is caught here: it is printed, input is re-enabled, and null is
		// returned.
		ThoughtId ret = null;
		try{
			UiStringKeys languageManager = UiStringKeys.getInstance();
			
			App.getMainWindow().setInputEnabled(false);
			BrnFileConverter converter = new BrnFileConverter(filePath, homeName, sourceThought);

			converter.showStatus(languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_STARTING_CONVERSION_TEXT"));
			converter.loadBrain();
		
			converter.showStatus(languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_BRAIN_LOADED_TEXT"));

			ret = converter.convert();

			String message = null;
			// Imports of more than 2000 thoughts end with a localized restart message that
			// includes the thought count.
			if(converter.brain.thoughts.size() > 2000){
				message =  languageManager.getTextWithoutMnemonic("CONVERTER_BRNFILE_COMPLETED_RESTART_TEXT");
				message = languageManager.replaceText(message, "TOTAL_THOUGHTS", Integer.toString(converter.brain.thoughts.size()));
			}

			// The converter and its loaded brain are released and garbage collection is requested
			// before the final message.
			converter = null;
			System.gc();
			if(message != null)
				App.getMainWindow().showProgress(message);
			
			// put gui back to clickable mode
			App.getMainWindow().setInputEnabled(true);
			
		} catch(Exception ex){
			
			ex.printStackTrace();
			App.getMainWindow().setInputEnabled(true);
		}
		return ret;
	}
	
	/**
	 * Reads the static flag that setConverting writes.
	 */
	public static boolean isConverting() {
		return converting;
	}

	public static void setConverting(boolean converting) {
		BrnFileConverter.converting = converting;
	}
}
