package com.evnorex.personal.notes;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.db.format.HtmlCleaner;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.fileops.FileCopier;
import com.evnorex.personal.util.HttpFetcher;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.naming.NamingException;

import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

/**
 * The Class NotesImageSaver saves a thought's notes on a background thread.
 * It localizes notes images and file references and saves them
 * out as the current notes contents.
 */
public class NotesImageSaver extends Thread {

	/** The img tag. */
	private static final String IMG_TAG = "<img";
	
	/** The downloaded image prefix. */
	private static final String DOWNLOADED_IMAGE_PREFIX = "downloadedimagefile";
	
	/** The copied image prefix. */
	private static final String COPIED_IMAGE_PREFIX = "copiedlocalimagefile";
	
	/** The brain false attr. */
	private static final String BRAIN_FALSE_ATTR = "brain=\"false\"";
	
	/** The file counter. */
	private static int fileCounter = 0;
	
	/** The thought. */
	private Thought thought;
	
	/** The notes content. */
	private String notesContent;
	
	/** The original notes. */
	private String originalNotes;
	
	/** The cancelled. */
	private volatile boolean cancelled;
	
	private boolean autoSave;

	/** The thought whose notes were last checked for content. */
	private static Thought currentThought;

	/**
	 * Instantiates a new notes image saver.
	 *
	 * @param thoughtOwnerOfNotes the thought owner of notes
	 * @param notesContent the notes content
	 */
	public NotesImageSaver(Thought thoughtOwnerOfNotes, String notesContent, boolean autoSave) {
		this.thought = thoughtOwnerOfNotes;
		this.notesContent = originalNotes = notesContent;
		this.cancelled = false;
		this.autoSave = autoSave;
	}

	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	public void run() {
		if (cancelled) {
			return; // no sense starting if we've been cancelled
		}

		boolean savedToDatabase = false;
		boolean fullSave = false;
		String notesContent = this.notesContent.trim();
		String previousNotes = "";
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(thought);
		
		if (phoenixAPI != null) {
			try {
				previousNotes = phoenixAPI.getHTMLNotes(thought.getId());
			}
			catch (Exception e) {
				System.out.println(e.getMessage()); e.printStackTrace();
			}
		}
		
		if (isEmptyNotes(thought, notesContent)) {
			if (cancelled) {
				return;
			}
			if (phoenixAPI != null) {
				phoenixAPI.deleteHTMLNotes(thought.getId());
			}
			return;
		}
		
		while (!fullSave) {
		
			Brain brain = App.getMainWindow().getCurrentBrain();
			
			// if autosave, and there is no brain or its active thought is this one,
			// just save the notes into the database once and keep waiting
			if (autoSave && (brain == null || brain.getActiveThought().equals(thought))) {
				if (!savedToDatabase) {
					try {
						String currentNotes = notesContent.toString();
						if (!(bodiesEqual(previousNotes, currentNotes))) {
							if (cancelled) {
			 					return;
			 				}
							if (phoenixAPI != null) {
				 				phoenixAPI.replaceHTMLNotes(thought.getId(), currentNotes, true, true);
							}
						}
					}
					catch (Exception e) {
						System.out.println(e.getMessage()); e.printStackTrace();
					}
					
					savedToDatabase = true;
				}
			}
			
			// otherwise save the notes, then localize images and
			// file references and save the processed notes
			else {
				try {
					String currentNotes = notesContent;
					if (!(bodiesEqual(previousNotes, currentNotes))) {
				
						if (cancelled) {
		 					return;
		 				}
						if (phoenixAPI != null) {
				 			phoenixAPI.replaceHTMLNotes(thought.getId(), currentNotes, true, true);
						}
					 		
					 	if (MainFrame.userSettings.saveImagesLocally) {
					 		if( cancelled ) {
			 					return;
			 				}
					 		notesContent = localizeImages(notesContent);
					 	}
					 	if( cancelled ) {
				 			return;
				 		}
					 	notesContent = rewriteFileReferences(thought, notesContent);
					 	if( cancelled ) {
				 			return;
				 		}
						if (phoenixAPI != null && !notesContent.equals(currentNotes)) {
							phoenixAPI.replaceHTMLNotes(thought.getId(), notesContent, true, true);
						}
					}
				}
	 			catch (Exception e) {
	 				System.out.println(e.getMessage()); e.printStackTrace();
	 			}
	 			fullSave = true;
			}
		
			try {
				// Wait one second before attempting again.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Gets the save state.
	 *
	 * @param thtId the thought id
	 * @return -1 if the id is not the last checked thought, 1 if its notes have content, else 0
	 */
	public static int getSaveState (ThoughtId thtId) {
		if ((currentThought == null) || (!thtId.equals(currentThought.getId()))) {
			return -1;
		} else if (hasContent) {
			return 1;
		} else {
			return 0;
		}
	}
	
	/** The has content. */
	static boolean hasContent = false;
	
    /** The Constant GIF87_MAGIC, GIF89_MAGIC, JPEG_MAGIC, PNG_MAGIC. */
    private static final String GIF87_MAGIC = "474946383761";
    private static final String GIF89_MAGIC = "474946383961";
    private static final String JPEG_MAGIC  = "ffd8ff";
    private static final String PNG_MAGIC   = "89504e470d0a1a0a";

    /**
     * Checks if is empty notes.
     *
     * @param thought the thought
     * @param content the content
     * @return true, if is empty notes
     */
    private boolean isEmptyNotes(Thought thought, String content) {
    	
		currentThought = thought;
		
		if (!hasEmbeddedMedia(content)) {
	    	HtmlCleaner textConvert = new HtmlCleaner(content);
			String text = textConvert.getText();
			if (!hasNonWhitespace(text)) {
				hasContent = false;
				return true;
			}
		}
		hasContent = true;
		return false;
    }
    
    /**
     * Checks for embedded media.
     *
     * @param html the html
     * @return true, if successful
     */
    public static boolean hasEmbeddedMedia(String html) {
    	
    	if (html.toLowerCase().indexOf("<img") != -1) {
    		return true;
    	}
    	if (html.toLowerCase().indexOf("<object") != -1) {
    		return true;
    	}
    	if (html.toLowerCase().indexOf("<embed") != -1) {
    		return true;
    	}
    	if (html.toLowerCase().indexOf("<script") != -1) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Checks for non whitespace.
     *
     * @param text the text
     * @return true, if successful
     */
    public static boolean hasNonWhitespace(String text) {
    	
		if (text == null) {
			return false;
		}
		
		text = text.trim();
		int size = text.length();
		for (int i = 0; i < size; i++) {
			char ch = text.charAt(i);
			if ((ch != ' ') && (ch != '\n') && (ch != '\r') 
					&& (ch != '\t') && (ch != '\u00A0')) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Localize images.
	 *
	 * @param content the content
	 * @return the string
	 */
	private String localizeImages(String content) {
		
		//normalize upper case IMG tags so that split finds them
		content = content.replaceAll("<IMG", IMG_TAG);
		
		String[] imageArray = content.split(IMG_TAG);
		if (imageArray.length == 0) {
			return content;
		}
		
		PhoenixAPI pa = null;
		pa = PhoenixAPI.getInstance(thought);
		
		
		// Find/make the notes directory if necessary.
		File notesFolder = new File(pa.getAttachmentPath(thought.getId()) + "/" + "PersonalBrain Notes");
		if (!notesFolder.exists()) {
			notesFolder.mkdirs();
		}
	
		for (int x = 1; x < imageArray.length; x++) {
		
			if (cancelled) {
				return content;
			}
			
			//remove the <img from the image string, we added it back in at the end
			String imageStringLocation = imageArray[x];
			
			//unescape &#38; to &
			imageStringLocation = StringUtils.replace(imageStringLocation, "&#38;", "&");
			
			String originalImageLocation = imageArray[x];

				if (originalImageLocation.indexOf(BRAIN_FALSE_ATTR) != -1) {
					continue; // Already tagged as failed, skip it
				}
				
				try {
					int imageContentEnd = imageStringLocation.indexOf(">");
					imageStringLocation = imageStringLocation.substring(0, imageContentEnd);
					String[] imageLocationsArray = extractImageSources(imageStringLocation);
					for (int y = 0; y < imageLocationsArray.length; y++) {
			
						if (cancelled) {
							return content;
						}
						
						if (imageLocationsArray[y].toLowerCase().startsWith("http")) {
							String imageExtension = "";
							boolean gotImageExtension = true;
							int fileExtensionLocation = imageLocationsArray[y].lastIndexOf(".");
							if (fileExtensionLocation != -1) {
								imageExtension = imageLocationsArray[y].substring(fileExtensionLocation).trim();
								if (imageExtension.length() > 5 || imageExtension.indexOf("/") != -1 || imageExtension.indexOf("?") != -1 ||
										imageExtension.indexOf("\\") != -1 || imageExtension.indexOf("&") != -1 || imageExtension.indexOf("=") != -1 ||
										imageExtension.indexOf("%") != -1 || imageExtension.indexOf("-") != -1 || imageExtension.indexOf(";") != -1 || 
										imageExtension.indexOf("#") != -1) {
									gotImageExtension = false;
									imageExtension = "";
								}
							}
							
							// Download the file.
							
							GetMethod method = HttpFetcher.executeGet(imageLocationsArray[y]);
							byte[] imageResponseBodyBytes;
							try {
								imageResponseBodyBytes = method.getResponseBody();
							}
							finally {
								try {
									method.releaseConnection();
								}
								catch(Exception releaseException){
									releaseException.printStackTrace();
								}
							}
							
							if(!gotImageExtension) {
								imageExtension = detectImageExtension(imageResponseBodyBytes);
								if(imageExtension == null) {
									throw new NamingException("Unable to get image extension");
								}
							}
							
							File imageFile = new File(notesFolder, DOWNLOADED_IMAGE_PREFIX + fileCounter++ + imageExtension.toLowerCase());
							while (imageFile.exists()) {
								imageFile = new File(notesFolder, DOWNLOADED_IMAGE_PREFIX + fileCounter++ + imageExtension.toLowerCase());
							}
							FileOutputStream fos = new FileOutputStream(imageFile);
							try {
								fos.write(imageResponseBodyBytes);
								fos.flush();
							}
							finally {
								fos.close();
							}
							if(!imageFile.exists()){
								throw new Exception("Unable to create the file");
							}
							
							imageArray[x] = StringUtils.replace(imageArray[x], StringUtils.replace(imageLocationsArray[y], "&", "&#38;"), ("file:///" + imageFile.getAbsolutePath()));
						}
						else if (imageLocationsArray[y].toLowerCase().startsWith("file:///") && imageLocationsArray[y].lastIndexOf(".") != -1) {
							String originalFileLocation = imageLocationsArray[y].substring("file:///".length());
							originalFileLocation = originalFileLocation.replaceAll("%20", " ");
							if(new File(originalFileLocation).exists() && !originalFileLocation.startsWith(notesFolder.getAbsolutePath())) {
								// Satisfied that the file exists on the user's local system
								String fileExtensionWithDot = imageLocationsArray[y].substring(imageLocationsArray[y].lastIndexOf("."));
								String targetFileLocation = "" + notesFolder + OperatingSystem.fileSeparator + COPIED_IMAGE_PREFIX + fileCounter++ + fileExtensionWithDot;
								while (new File(targetFileLocation).exists()) {
									targetFileLocation = "" + notesFolder + OperatingSystem.fileSeparator + COPIED_IMAGE_PREFIX + fileCounter++ + fileExtensionWithDot;
								}
								FileCopier.copyFile(originalFileLocation, targetFileLocation);
								imageArray[x] = StringUtils.replace(imageArray[x], StringUtils.replace(imageLocationsArray[y], "&", "&#38;"), ("file:///" + targetFileLocation));
							}
						}
					}
				}
				catch (Exception e) {
					// Tag the image with brain=false so that we don't attempt
						// to process it again and again in case of errors
						e.printStackTrace();
						imageArray[x] = (" " + BRAIN_FALSE_ATTR + " ") + originalImageLocation;
				}
		}
		
		// Stitch the IMG tags back together.
		content = imageArray[0];
		for (int x = 1; x < imageArray.length; x++) {
			content += IMG_TAG + imageArray[x];
		}
		return content;
	}

	/**
	 * Copies files referenced by file:// links into the notes folder, points the
	 * links at the notes folder and moves unused notes files to the temp folder.
	 *
	 * @param thought the thought
	 * @param notesContent the notes content
	 * @return the rewritten notes content
	 */
	private String rewriteFileReferences(Thought thought, String notesContent) {
		// We search for all references to file:// links in the notes content.
		Vector fileRefs = new Vector();
		Vector prefixes = new Vector();
		Vector fileNames = new Vector();
		String suffix = new String(notesContent);
		while (true) {
			int start = suffix.indexOf("\"file://");
			if (start == -1) {
				break;
			}
			// Split the notes...
			String prefix = suffix.substring(0, start);
			suffix = suffix.substring(start);
			int end = suffix.indexOf("\"", 1);
			if (end == -1) {
				System.err.println("Notes contained invalid file:// references and was not parsed.");
				return notesContent;
			}
			String fileRef = suffix.substring(0, end + 1);
			String fileName = fileRef.replaceAll("\\\\", "/");
			fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
			fileName = fileName.substring(0, fileName.length() - 1);
			suffix = suffix.substring(end + 1);
			prefixes.add(prefix);
			fileRefs.add(fileRef);
			fileNames.add(fileName);
		}
		PhoenixAPI pa = null;
		pa = PhoenixAPI.getInstance(this.thought);

		File notesFolder = new File(pa.getAttachmentPath(thought.getId()) + "/" + "PersonalBrain Notes");
		File tempFolder = new File(System.getProperty("java.io.tmpdir"));
		
		for (int i = 0; i < fileRefs.size(); i++) {
			String fileName = (String)fileNames.get(i);
			if (!fileName.equalsIgnoreCase("notes.css")) {
				File localFile = new File(notesFolder, fileName);
				if (!localFile.exists()) {
					File specFile = null;
					String path = (String)fileRefs.get(i);
					path = path.substring(7, path.length() - 1); //remove the quoted file:/ prefix and closing quote
					for (;path.startsWith("/");) {
						path = path.substring(1);
					}
					specFile = new File(path);
					if (!specFile.exists()) {
						specFile = new File("/" + path);
					}
					if (!specFile.exists()) {
						specFile = new File(tempFolder, fileName);
					}
					if (specFile.exists()) {
						try {
							System.out.println("Copy notes file " + specFile.getAbsolutePath() + " to local folder");
							FileUtils.copyFile(specFile, localFile);
						} catch (IOException ex) {
							System.out.println("Error while attempting to copy notes file " + specFile.getAbsolutePath() + " to local folder");
							ex.printStackTrace();
						}
					}
				}
			}
		}
		
		StringBuffer contentBuffer = new StringBuffer();
		for (int i = 0; i < fileRefs.size(); i++) {
			contentBuffer.append((String)prefixes.get(i));
			String fileName = (String)fileNames.get(i);
			File fileNameFile = new File(pa.getAttachmentPath(thought.getId()) + "/" + 
					"PersonalBrain Notes" +	"/" + fileName);
			if (!fileName.equalsIgnoreCase("notes.css") &&
					fileNameFile.exists()) {
				contentBuffer.append("\"");
				contentBuffer.append("<!--thoughtBaseURL-->" + "PersonalBrain Notes" + "/" + (String)fileNames.get(i) );
				contentBuffer.append("\"");
			}
			else {
				contentBuffer.append((String)fileRefs.get(i));
			}
		}
		contentBuffer.append(suffix);
		String ret = contentBuffer.toString();
		File[] notesFiles = notesFolder.listFiles();
		if (notesFiles != null) {
			for (int i = 0; i < notesFiles.length; i++) {
				String name = notesFiles[i].getName();
				if (ret.indexOf(name) == -1) {
					File tempFile = new File(tempFolder, name);
					if (tempFile.exists()) {
						// a copy already exists in the OS temp dir
						boolean success = notesFiles[i].delete();
						System.out.println("Deleting unused notes file (already in temp): " + name + " success: " + success);
					}
					else {
						boolean success = notesFiles[i].renameTo(tempFile);
						System.out.println("Moving unused notes file to temp: " + name + " success: " + success);
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Returns the thought we saved notes for.
	 *
	 * @return the thought
	 */
	protected Thought getThought() {
		return thought;
	}
	
	/**
	 * Cancels saving of the notes on this thought.
	 * If saving is already complete, for this thought's notes, calling
	 * this method has no effect.
	 */
	public void cancel() {
		cancelled = true;
	}
	
	/**
	 * Finds the GIF, JPEG, or PNG extension if we don't know it.
	 *
	 * @param imageBytes the image bytes
	 * @return the string
	 */
	private String detectImageExtension(byte imageBytes[]) {
		String extension = null;
		String first8Bytes = "";
		for(int x = 0; x < 8 && x < imageBytes.length; x++) {
			String hexValue = Integer.toHexString(0x100 | (imageBytes[x] & 0xFF)).substring(1);
			first8Bytes += hexValue;
		}
		if(first8Bytes.startsWith(GIF87_MAGIC) || first8Bytes.startsWith(GIF89_MAGIC)) {
			extension = ".gif";
		}
		else if(first8Bytes.startsWith(JPEG_MAGIC)) {
			extension = ".jpeg";
		}
		else if(first8Bytes.startsWith(PNG_MAGIC)) {
			extension = ".png";
		}
		return extension;
	}

	/**
	 * Extracts the src values from the contents of an img tag.
	 *
	 * @param imageLocation the image location
	 * @return the string[]
	 */
	private String[] extractImageSources(String imageLocation) {
		
		//sometimes people put spaces before/after the = sign in the html, confusing our parsing
		imageLocation = imageLocation.replaceAll("= ", "=");
		imageLocation = imageLocation.replaceAll(" =", "=");
		
		String[] locationsArray = imageLocation.split("src=");
		for (int x = 0; x < locationsArray.length; x++) {
			locationsArray[x] = locationsArray[x].trim();
			int firstSpaceLocation = locationsArray[x].indexOf(" ");
			if (firstSpaceLocation != -1) {
				locationsArray[x] = locationsArray[x].substring(0, firstSpaceLocation);
			}
			locationsArray[x] = locationsArray[x].replaceAll("\"","");
			locationsArray[x] = locationsArray[x].replaceAll("'","");
			
			int index = locationsArray[x].indexOf(")");
			if (index != -1) {
				locationsArray[x] = locationsArray[x].substring(0, index);
			}
			
			index = locationsArray[x].indexOf(";");
			if (index != -1) {
				locationsArray[x] = locationsArray[x].substring(0, index);
			}
		}
		return locationsArray;
	}
	
	/**
	 * Gets the notes content this saver was created with.
	 *
	 * @return the original notes
	 */
	protected String getOriginalNotes() {
		return originalNotes;
	}
	
	/**
	 * Compares the contents between the body tags of two HTML documents.
	 *
	 * @param htmlA the html a
	 * @param htmlB the html b
	 * @return true, if the bodies are equal
	 */
	private boolean bodiesEqual (String htmlA, String htmlB) {
		
		if ((htmlA == null) || (htmlB == null)) {
			return false;
		}

		String bodyA = "";
		String bodyB = "";
		
		int k1 = htmlA.toLowerCase().indexOf("<body");
		int k2 = htmlA.toLowerCase().indexOf("</body>");
		if ((k1 != -1) && (k2 != -1)) {
			bodyA = htmlA.substring(htmlA.indexOf(">", k1) + 1, k2);
		}
		
		int k3 = htmlB.toLowerCase().indexOf("<body");
		int k4 = htmlB.toLowerCase().indexOf("</body>");
		if ((k3 != -1) && (k4 != -1)) {
			bodyB = htmlB.substring(htmlB.indexOf(">", k3) + 1, k4);
		}
		
		return bodyA.equals(bodyB);
	}

	public Thought getThoughtOwner() {
		return getThought();
	}
}
