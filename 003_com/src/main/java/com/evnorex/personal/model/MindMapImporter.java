package com.evnorex.personal.model;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.calendar.EventManager;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.export.XmlElementCounter;
import com.evnorex.personal.date.HtmlText;
import com.evnorex.personal.importer.FileNormalizer;
import com.evnorex.personal.events.AttachmentEvents;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.UiTextKeys;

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
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.Base64;

/**
 * 	When a brain to import into is selected this does the job of importing the brain into the selected brain
 * This is done via using SAX to parse the XML ontained from the transformed XML.
 *
 */
public class MindMapImporter extends DefaultHandler
{
	ProgressTracker progressDialog;
	int totalThoughts = 0;
	int processedThoughts = 0;
	
	private static final String mindManagerXsl = "MindManager.xsl";
	private static final String freeMindXsl = "FreeMind.xsl";
	private static final String opmlXsl = "OPML.xsl";
	private static final String wordXsl = "Word.xsl";
	private static final String owlXsl = "Owl.xsl";
	private String xslName = null;
	private boolean isMindManager;
	private boolean isFreeMind;
	private boolean isOpml;
	private boolean isWord;
	// Generic Strings
	final UiTextKeys strings = UiTextKeys.getInstance();
	PhoenixAPI phoenixApi = null;
	private EventManager brainConfig;
	private final AttachmentActions attachmentActions;
	private File inputFile;
	private File extractDir = null;
	File tempXmlFile;
	
	// Reads the notes of a MindManager document
	private static MindManagerDocument mindManagerDocument = null;
	//Track if something has to be skipped (Used with paste replace and overwrite)
	private List thoughtSkipFlags;
	private boolean importCancelled = false;
	private final Object[] overwriteOptions = {strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_OVERWRITE_TEXT"),
			strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_CREATE_COPY_TEXT"),
			strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_SKIP_TEXT"),
			strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_OVERWRITE_TEXT"),
			strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_CREATE_COPY_TEXT"),
			strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_SKIP_TEXT")};
	private Object rememberedChoice = null;

	public MindMapImporter(BrainSession session, File inputFile, final boolean aIsMindManager, final boolean aIsFreeMind, final boolean aIsOpml, final boolean aIsWord)
	{
		this.attachmentActions = new AttachmentActions(App.getMainWindow());
		phoenixApi = new PhoenixAPI(session);
		this.brainConfig = session.getModel().getEventStore();
		this.thoughtSkipFlags = new ArrayList();
		this.inputFile = inputFile;

		// Finds the files base directory
		if (aIsFreeMind)
		{
			// Find the file's basis
			this.baseDir = inputFile.getParentFile();
			this.inputFile = FileNormalizer.cleanFile(this.inputFile);
		}

		this.isMindManager = aIsMindManager;
		this.isFreeMind = aIsFreeMind;
		this.isOpml = aIsOpml;
		this.isWord = aIsWord;
		if (this.isMindManager)
		{
			xslName = mindManagerXsl;
			if (inputFile.getName().endsWith(".mmap"))
			{
				this.extractMindManagerFile();
			}
			mindManagerDocument = new MindManagerDocument(new File(App.getTempPath() + "/mindManagerImport/Document.xml"));

			// Checks to see if the thread is finished and then resumes, but it won't do this more than 80000 times.
			// Each iteration pause is 200ms
			int counter = 0;
			try
			{
				do
				{
					Thread.sleep(200);
				}
				while (mindManagerDocument.isBusy() && (counter++ < 80000));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		} 
		else if (isFreeMind)
		{
			xslName = freeMindXsl;
		} 
		else if (isOpml)
		{
			xslName = opmlXsl;
		} 
		else if (isWord)
		{
			xslName = wordXsl;
		}
		System.out.println("File location: " + inputFile.getAbsolutePath());
		//Transform the xml file into the xml the brain uses for importing
		transformToXml(this.inputFile);
		// The home Thought is the first parent
		parentThoughts.addFirst(this.phoenixApi.getHomeThoughtID());

		final MindMapImporter thisMindManagerXmlImport = this;

		final XmlElementCounter xslThoughtsCounter = new XmlElementCounter(tempXmlFile);
		totalThoughts = xslThoughtsCounter.getCount();

		String progessTrackerText = strings.getLabel("XML_IMPORT_TEXT");
		progessTrackerText = progessTrackerText.replaceAll("XXX", "" + this.processedThoughts);
		progessTrackerText = progessTrackerText.replaceAll("YYY", "" + this.totalThoughts);
		this.progressDialog = new ProgressTracker(strings.getLabel("XML_IMPORT_TITLE"), progessTrackerText, this.totalThoughts);
		this.progressDialog.start();

		new Thread()
		{
			public void run()
			{
				boolean disabledUndo = false;
				try
				{
					final String dialogTitle = strings.getLabel("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT");
					final String dialogMessage = strings.getLabel("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION");
					try
					{
						Thread.sleep(1000);
					}
					catch (Exception e1)
					{
						e1.printStackTrace();
					}
					final int userOption = JOptionPane.showConfirmDialog(App.getMainWindow(), dialogMessage, dialogTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (userOption != JOptionPane.YES_OPTION)
					{
						MindMapImporter.this.progressDialog.setFinished(true);
						return;
					}
					CommandManager.getInstance(
							MindMapImporter.this.phoenixApi.getBrainSession()).disableUndo();
					disabledUndo = true;

					// Import the file
					final SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
					saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					final SAXParser saxParser = saxParserFactory.newSAXParser();
					saxParser.parse(tempXmlFile, thisMindManagerXmlImport);
				}
				catch (final Exception e1)
				{
					JOptionPane
							.showMessageDialog(
									App.getMainWindow(),
									MindMapImporter.this.strings.getLabel("TELEPATHY_IMPORT_ERROR_MESSAGE"),
									MindMapImporter.this.strings.getLabel("TELEPATHY_IMPORT_ERROR_TITLE"),
									JOptionPane.ERROR_MESSAGE);
					if (disabledUndo)
					{
						CommandManager.getInstance(
								MindMapImporter.this.phoenixApi.getBrainSession()).enable();
					}
					App.getMainWindow().refreshView();
					MindMapImporter.this.progressDialog.setFinished(true);
					e1.printStackTrace();
					App.getMainWindow().showError(e1.getMessage(), true);
				}
				if (disabledUndo)
				{
					CommandManager.getInstance(MindMapImporter.this.phoenixApi.getBrainSession()).enable();
				}
			}
		}.start();

	}

	/**
	 * This puts the text(XML) into the text buffer
	 */
	public void characters(char ch[], int start, int length) throws SAXException
	{
		super.characters(ch, start, length);
		textBuffer.append(new String(ch, start, length));
	}

	private boolean inIsType = false;
	private boolean inThoughtsSection = false;
	private boolean inReminder = false;
	private boolean inAttachment = false;
	private boolean inFloatingTopics = false;
	private boolean inRelationships = false;

	/**
	 * This parses the XML and determines what action to perform
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
	{
		if (importCancelled)
		{
			return;
		}

		textBuffer.setLength(0);
		super.startElement(namespaceURI, localName, qName, atts);

		if (qName.equals("isType"))
		{
			inIsType = true;
		}
		else if (inIsType)
		{
			return;
		}
		else if (qName.equals("Thoughts"))
		{
			inThoughtsSection = true;
		}
		else if (inThoughtsSection && qName.equals("FloatingTopics"))
		{
			inFloatingTopics = true;
		}
		else if (inThoughtsSection && qName.equals("Thought"))
		{
			saveThought();
			resetThoughtState();
		}
		else if (inThoughtsSection && qName.equals("attachment"))
		{
			inAttachment = true;
			resetAttachmentState();
		}
		else if (inThoughtsSection && qName.equals("reminder"))
		{
			inReminder = true;
			resetReminderState();
		}
		else if (qName.equals("Relationships"))
		{
			inRelationships = true;
		}
		else if (inRelationships && qName.equals("relationship"))
		{
			this.resetRelationshipState();
		}
	}

	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
		if (importCancelled)
		{
			return;
		}
		
		if (inIsType)
		{
			processThoughtType(qName);
			if (qName.equals("isType"))
			{
				inIsType = false;
			}
		}
		else if (qName.equals("Thoughts"))
		{
			inThoughtsSection = false;
		}
		else if (inThoughtsSection && qName.equals("FloatingTopics"))
		{
			inFloatingTopics = false;
		}
		else if (inAttachment)
		{
			if (qName.equals("attachment"))
			{
				saveAttachmentFile();
				inAttachment = false;
			}
			else
			{
				readAttachmentField(qName);
			}
		}
		else if (inReminder)
		{
			// get readings from reminder
			if (qName.equals("reminder"))
			{
				createReminder();
				inReminder = false;
			}
			else
			{
				readReminderField(qName);
			}
		}
		// Process end of Thought
		else if (inThoughtsSection && qName.equals("Thought"))
		{
			saveThought();
			resetThoughtState();
			updateProgress();

			Boolean skipped = (Boolean) thoughtSkipFlags.get(thoughtSkipFlags.size() - 1);
			if (inFloatingTopics)
			{
				if (floatingParents.size() > 0)
				{
					floatingParents.removeFirst();
				}
			}
			else if (!isWord && !skipped)
			{
				parentThoughts.removeFirst();
			}
		}
		else if (inThoughtsSection)
		{
			applyThoughtField(qName);
		}
		else if (inRelationships && qName.equals("Relationships"))
		{
			inRelationships = false;
		}
		else if (inRelationships)
		{
			readRelationshipField(qName);
		}
		textBuffer.setLength(0);
	}

	public void endDocument() throws SAXException
	{
		final Iterator linkTypeColorIterator = linkColors.keySet().iterator();
		this.progressDialog.setFinished(true);
		this.progressDialog = new ProgressTracker(this.strings.getLabel("XML_IMPORT_TITLE"), this.strings
				.getLabel("XML_IMPORT_LINKING_THOUGHTS"), 0);
		this.progressDialog.start();
		while (linkTypeColorIterator.hasNext())
		{
			final ThoughtId thoughtId = (ThoughtId) linkTypeColorIterator.next();
			final int linkColorInt = (Integer) linkColors.get(thoughtId);
			final int[] linksArray = this.phoenixApi.getLinks(thoughtId);
			for (int x = 0; x < linksArray.length; x++)
			{
				this.phoenixApi.setLinkColor(linksArray[x], linkColorInt, true);
			}
		}
		this.progressDialog.setFinished(true);
	}
	
	private String typeGuid = "";
	private String typeName = null;
	private Object typeChoice = null;
	private HashMap thoughtTypes = new HashMap();
	
	//************************************************/
	//******************Process Type******************/
	//************************************************/
	private void processThoughtType(final String qName)
	{
		final String currentCharactersString = this.textBuffer.toString();
		if (qName.equals("name"))
		{
			this.typeName = currentCharactersString;
		}
		else if (qName.equals("guid"))
		{
			this.typeGuid = currentCharactersString;
		}
		else if (qName.equals("isType"))
		{
			// ignore
		}
		else
		{
			return;
		}
		if (this.typeName == null)
		{
			this.typeGuid = "";
			return;
		}

		Thought thoughtType = this.phoenixApi.getThought(this.phoenixApi.getThoughtByGUID(this.typeGuid));
		if (thoughtType != null)
		{
			String message = this.strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_DESCRIPTION");
			final String messageTitle = this.strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_TEXT");
			message = message.replaceAll("THOUGHT_NAME", this.typeName);
			if (this.typeChoice == null)
			{
				this.typeChoice = this.overwriteOptions[0];
			}
			if (this.typeChoice.equals(this.overwriteOptions[0]) || this.typeChoice.equals(this.overwriteOptions[1]) || this.typeChoice.equals(this.overwriteOptions[2]))
			{
				this.typeChoice = App.showInputDialog(message, messageTitle, JOptionPane.YES_NO_CANCEL_OPTION, this.overwriteOptions, this.typeChoice);
				if (this.typeChoice == null)
				{
					this.importCancelled = true;
					return;
				}
			}
			if (this.typeChoice.equals(this.overwriteOptions[0]) || this.typeChoice.equals(this.overwriteOptions[3]))
			{
				thoughtType.setName(this.typeName);
				this.phoenixApi.setThoughtName(thoughtType.getId(), this.typeName);
			}
			else if (this.typeChoice.equals(this.overwriteOptions[1]) || this.typeChoice.equals(this.overwriteOptions[4]))
			{
				this.typeGuid = "";
			}
			else if (this.typeChoice.equals(this.overwriteOptions[2]) || this.typeChoice.equals(this.overwriteOptions[5]))
			{
				this.typeName = null;
				this.typeGuid = "";
				return;
			}
		}
		thoughtType = this.phoenixApi.createThoughtType(this.typeName);
		if (this.typeGuid.length() > 1)
		{
			this.phoenixApi.setThoughtGUID(thoughtType.getId(), this.typeGuid);
		}
		this.thoughtTypes.put(thoughtType.getName(), thoughtType);
		// cleanup
		this.typeName = null;
		this.typeGuid = "";
	}



	private void applyThoughtField(final String qName) throws SAXException
	{
		// Check to see if we have the image
		if (qName.equals("thoughtImage"))
		{
			this.thoughtImageData = new StringBuffer(this.textBuffer.toString());
			return;
		}

		final String currentCharactersString = this.textBuffer.toString();
		if (qName.equals("guid") && currentCharactersString.trim().length() > 2)
		{
			this.thoughtGuid = currentCharactersString;
		}
		else if (qName.equals("name"))
		{
			this.thoughtName = currentCharactersString;
		}
		else if (qName.equals("icon"))
		{
			final String previousIcons = this.iconNames;
			this.iconNames = new StringBuffer(String.valueOf(previousIcons)).append(";").append(currentCharactersString).toString();
		}
		else if (qName.equals("nodeRichContent"))
		{
			final String content = StringEscapeUtils.unescapeXml(currentCharactersString);
			this.thoughtName = HtmlText.htmlToText(content);
			if (this.thoughtName.length() == 0)
			{
				this.thoughtImageFile = new File(FileNameUtils.join(this.baseDir.getAbsolutePath(), NoteUtils
						.toFileName(currentCharactersString)));
				this.thoughtName = this.thoughtImageFile.getName();
			}
		}
		else if (qName.equals("thoughtImageFile"))
		{
			// This thought image is a URL or a file
			if (currentCharactersString.toLowerCase().startsWith("http:"))
			{
				this.thoughtUrl = currentCharactersString;
			}
			else
			{
				this.thoughtImageFile = new File(currentCharactersString);
			}
		}
		else if (qName.equals("level"))
		{
			this.thoughtLevel = Integer.parseInt(currentCharactersString.trim()) + 1;
		}
		else if (qName.equals("thoughtUrl"))
		{
			this.thoughtUrl = currentCharactersString;
		}
		else if (qName.equals("thoughtTextColor"))
		{
			String hexColor = currentCharactersString;
			if (this.isFreeMind)
			{
				hexColor = hexColor.substring(1);
			}
			this.textColor = (int) this.parseColor(hexColor);
		}
		else if (qName.equals("thoughtColor"))
		{
			this.thoughtColor = (int) this.parseColor(currentCharactersString);
		}
		else if (qName.equals("thoughtLinksColor"))
		{
			this.linksColor = (int) this.parseColor(currentCharactersString);
		}
		else if (qName.equals("linkColor"))
		{
			System.out.println("color: " + currentCharactersString);
		}
		else if (qName.equals("taskPriority"))
		{
			try
			{
				this.taskPriority = Integer.parseInt(currentCharactersString.substring(currentCharactersString.length() - 1));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (qName.equals("thoughtTypeName"))
		{
			this.thoughtTypeName = currentCharactersString;
		}
		else if (qName.equals("notes"))
		{
			this.thoughtNotes = currentCharactersString;
		}
		else if (qName.equals("notesImageName"))
		{
			this.notesImageName = currentCharactersString;
			this.notesImageName = this.notesImageName.replaceAll("mmnotes:\\/\\/", "");
			this.registerNotesImage();
		}
		else if (qName.equals("notesImageLocation"))
		{
			this.notesImageLocation = currentCharactersString;
			this.notesImageLocation = this.notesImageLocation.replaceAll("mmarch:\\/\\/", "");
			this.registerNotesImage();
		}
		else if (qName.equals("creationDateTime"))
		{
			this.creationDate = this.parseDate(currentCharactersString);
		}
		else if (qName.equals("activationDateTime"))
		{
			this.activationDate = this.parseDate(currentCharactersString);
		}
	}

	/**
	 * Creates or updates the Thought that was read, links it to its parent and applies its collected data.
	 */
	private void saveThought() throws SAXException
	{
		try
		{
			// Can't make a Thought without a name
			if (this.thoughtName == null)
			{
				return;
			}
			if (this.thoughtLevel > 0)
			{
				// Ensure the level is correct
				this.popParentsToLevel();
			}

			if (this.isMindManager)
			{
				final String fullNotes = mindManagerDocument.getNotes(this.thoughtGuid);
				if (fullNotes != null)
				{
					this.thoughtNotes = fullNotes;
				}
			}
			if (this.isLongNote(this.thoughtName))
			{
				if (this.isFreeMind)
				{
					this.thoughtNotes = FileNormalizer.appendTail(this.thoughtName, this.thoughtNotes);
				}
				else
				{
					this.thoughtNotes = this.thoughtName + "\n\n" + this.thoughtNotes;
				}
				this.thoughtName = this.firstTenWords(this.thoughtName);
			}
			if (this.isFreeMind)
			{
				this.thoughtNotes = StringEscapeUtils.unescapeXml(this.thoughtNotes);
			}

			Thought newThought = null;
			ThoughtId currentThoughtId = null;
			String newThoughtGuid = null;
			this.thoughtSkipFlags.add(new Boolean(false));
			currentThoughtId = this.phoenixApi.getThoughtByGUID(this.thoughtGuid);
			if (currentThoughtId != null)
			{
				// Ask permition if Thought already exists
				String message = this.strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_DESCRIPTION");
				final String messageTitle = this.strings.getLabel("INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_TEXT");
				message = message.replaceAll("THOUGHT_NAME", this.thoughtName);
				if (this.rememberedChoice == null)
				{
					this.rememberedChoice = this.overwriteOptions[0];
				}
				Object selectedValue = this.rememberedChoice;
				if (this.rememberedChoice == this.overwriteOptions[0] || this.rememberedChoice == this.overwriteOptions[1] || this.rememberedChoice == this.overwriteOptions[2])
				{
					selectedValue = App.showInputDialog(message, messageTitle, JOptionPane.YES_NO_CANCEL_OPTION, this.overwriteOptions, this.rememberedChoice);
					// User hit cancel
					if (selectedValue == null)
					{
						this.importCancelled = true;
						return;
					}
					this.rememberedChoice = selectedValue;
				}
				if (selectedValue == this.overwriteOptions[0] || selectedValue == this.overwriteOptions[3])
				{
					newThoughtGuid = this.thoughtGuid;
				}
				else if (selectedValue == this.overwriteOptions[1] || selectedValue == this.overwriteOptions[4])
				{
					currentThoughtId = null;
					this.thoughtGuid = null;
				}
				else if (selectedValue == this.overwriteOptions[2] || selectedValue == this.overwriteOptions[5])
				{
					// The check at the end of the Thought needs the skip flag on the top of the stack,
					// so the false that was just added is replaced with a true to skip this Thought.
					this.thoughtSkipFlags.remove(this.thoughtSkipFlags.size() - 1);
					this.thoughtSkipFlags.add(new Boolean(true));
					return;
				}
			}
			if (currentThoughtId == null)
			{
				if (this.thoughtName == null || this.thoughtName.trim().length() < 1)
				{
					this.thoughtName = "Unamed";
				}
				newThought = phoenixApi.createThought(null, this.thoughtName, (byte) 0, false);
				currentThoughtId = newThought.getId();
				if (this.thoughtGuid != null)
				{
					this.phoenixApi.setThoughtGUID(currentThoughtId, this.thoughtGuid);
					newThoughtGuid = this.thoughtGuid;
				}
				else
				{
					newThoughtGuid = this.phoenixApi.getThoughtGUID(currentThoughtId);
				}
			}
			else
			{
				System.out.println("  Updating existing Thought for GUID " + this.thoughtGuid);
				this.phoenixApi.setThoughtName(currentThoughtId, this.thoughtName);
			}

			final Iterator notesImagesIterator = this.notesImages.keySet().iterator();
			while (notesImagesIterator.hasNext())
			{
				final String key = (String) notesImagesIterator.next();
				final String value = (String) notesImages.get(key);
				final File notesFolder = new File(this.phoenixApi.getAttachmentPath(currentThoughtId) + "/"
						+ "PersonalBrain Notes");
				if (!notesFolder.exists())
				{
					notesFolder.mkdirs();
				}
				try
				{
					final File newImageLocation = new File(notesFolder, key);
					if (!isInsideFolder(notesFolder, newImageLocation))
					{
						continue;
					}
					FileUtils.copyFile(new File(this.extractDir + "/" + value), newImageLocation);
					this.thoughtNotes = StringUtils.replace(this.thoughtNotes, "src=\"" + key + "\"",
							"src=\"file:///" + newImageLocation.getAbsolutePath() + "\"");
				}
				catch (final Exception e)
				{
					e.printStackTrace();
				}
			}
			this.phoenixApi.replaceHTMLNotes(currentThoughtId, thoughtNotes, true, true);
			if (this.phoenixApi.getHomeThoughtID().equals(currentThoughtId))
			{
				App.getMainWindow().getNotesPanel().getEditor().setDocument(thoughtNotes);
			}

			this.guidMap.put(this.thoughtGuid, newThoughtGuid);
			// Delete the existing attachments
			int[] attachmentIDs = this.phoenixApi.getThoughtAttachmentsID(currentThoughtId);
			if (attachmentIDs != null)
			{
				for (int a = 0; a < attachmentIDs.length; a++)
				{
					this.phoenixApi.deleteAttachment(attachmentIDs[a]);
				}
			}
			this.attachFiles(currentThoughtId);
			for (int x = 0; x < reminders.size(); x++)
			{
				final Reminder event = (Reminder) reminders.get(x);
				event.thought = this.phoenixApi.getThought(currentThoughtId);
				this.phoenixApi.saveEvent(event);
			}
			this.reminders = new ArrayList();
			if (this.thoughtUrl != null)
			{
				this.addUrlAttachment(currentThoughtId);
			}
			if (this.thoughtImageData != null || this.thoughtImageFile != null)
			{
				this.saveThoughtImage(currentThoughtId);
			}
			if (this.iconNames.length() > 0)
			{
				this.copyIcons(currentThoughtId);
			}
			this.applyThoughtSettings(this.phoenixApi.getThought(currentThoughtId), newThought != null);
			if (this.inFloatingTopics)
			{
				if (this.floatingParents.size() > 0)
				{
					this.phoenixApi.createLink((ThoughtId) this.floatingParents.getFirst(), currentThoughtId, (byte) 1, false, true);
				}
				this.floatingParents.addFirst(currentThoughtId);
			}
			else
			{
				// Apply the link color rules
				this.linkColors.put(currentThoughtId, new Integer(this.linksColor));
				// This Thought has a parent so link it
				this.phoenixApi.createLink((ThoughtId) this.parentThoughts.getFirst(), currentThoughtId, (byte) 1, false, true);
				// Add our Thought to the stack
				this.parentThoughts.addFirst(currentThoughtId);
			}
		}
		catch(final Exception e)
		{
			e.printStackTrace();
			throw new SAXException(e);
		}
	}

	/**
	 * Applies the saved Thought settings after having created the Thought initially.
	 * 
	 * @param currentThought
	 *            The Thought to apply the completed settings to.
	 */
	private void applyThoughtSettings(final Thought currentThought, final boolean isNewThought)
	{
		final ThoughtId thoughtId = currentThought.getId();
		if (isNewThought && this.creationDate != null)
		{
			this.phoenixApi.setThoughtCreated(thoughtId, this.creationDate);
		}
		if (this.activationDate != null)
		{
			this.phoenixApi.setThoughtActivated(thoughtId, this.activationDate);
		}
		if (this.textColor != 0)
		{
			this.phoenixApi.setThoughtColor(thoughtId, this.textColor);
		}
		if (this.taskPriority != -1)
		{
			this.phoenixApi.setThoughtKeywords(thoughtId, "Priority-" + this.taskPriority);
		}
		if (this.thoughtTypeName != null)
		{
			final Thought thoughtType = (Thought) this.thoughtTypes.get(this.thoughtTypeName);
			if (thoughtType != null)
			{
				this.phoenixApi.setThoughtType(currentThought, thoughtType);
			}
		}
	}

	/**
	 * Resets the state of the data objects used for holding Thought information.
	 */
	private void resetThoughtState()
	{
		this.thoughtGuid = null;
		this.thoughtName = null;
		this.thoughtLevel = -1;
		this.thoughtUrl = null;
		this.thoughtImageData = null;
		this.iconNames = "";
		this.thoughtImageFile = null;
		this.thoughtNotes = "";
		this.notesImageLocation = null;
		this.notesImageName = null;
		this.notesImages = new Hashtable();

		this.pendingString = null;
		this.pendingText = null;
		this.creationDate = null;
		this.pendingDate = null;
		this.activationDate = null;
		this.textColor = 0;
		this.thoughtColor = 0;
		this.linksColor = 0;
		this.pendingInt = 0;
		this.thoughtDate = null;
		this.pendingStartDate = null;
		this.pendingEndDate = null;
		this.taskPriority = -1;
		this.thoughtTypeName = null;
	}

	String attachmentName = null;
	Date fileCreated = null;
	Date fileModified = null;
	StringBuffer attachmentData = null;
	List attachmentFiles = new ArrayList();

	private void resetAttachmentState()
	{
		this.attachmentName = null;
		this.fileCreated = null;
		this.fileModified = null;
		this.attachmentData = null;
	}

	private void readAttachmentField(final String qName)
	{
		if (qName.equals("attachmentName"))
		{
			this.attachmentName = this.textBuffer.toString();
		}
		else if (qName.equals("fileCreated"))
		{
			this.fileCreated = this.parseDate(this.textBuffer.toString());
		}
		else if (qName.equals("fileModified"))
		{
			this.fileModified = this.parseDate(this.textBuffer.toString());
		}
		else if (qName.equals("attachmentData"))
		{
			this.attachmentData = new StringBuffer(this.textBuffer.toString());
		}
	}

	private void saveAttachmentFile()
	{
		final File tempDir = new File(System.getProperty("java.io.tmpdir"));
		final File newFile = new File(tempDir, attachmentName);
		try
		{
			if (!isInsideFolder(tempDir, newFile))
			{
				return;
			}
		}
		catch (final IOException e)
		{
			e.printStackTrace();
			return;
		}
		this.writeDecodedFile(newFile, attachmentData);
		this.attachmentFiles.add(newFile);
	}

	private static boolean isInsideFolder(final File folder, final File file) throws IOException
	{
		String folderPath = folder.getCanonicalPath();
		if (!folderPath.endsWith(File.separator))
		{
			folderPath = folderPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(folderPath);
	}

	private void attachFiles(final ThoughtId thoughtId)
	{
		final Thought currentThought = this.phoenixApi.getThought(thoughtId);
		for (int x = 0; x < this.attachmentFiles.size(); x++)
		{
			final File currentFile = (File) this.attachmentFiles.get(x);
			this.phoenixApi.addAttachment(thoughtId, currentFile, true, false);
			attachmentActions.attachFile(currentThought, currentFile);
		}
		// Update the image file
		if (this.attachmentFiles.size() > 0)
		{
			this.phoenixApi.resetIconPathBasedOnAttachments(thoughtId);
		}
		this.attachmentFiles = new ArrayList();
	}

	/*********************************
	 **** Process Reminder methods ****
	 ********************************* 
	 */
	private String reminderName = null;
	private Date reminderStart = null;
	private Date reminderEnd = null;
	private int reminderPercent = 0;
	private List reminders = new ArrayList();

	private void resetReminderState()
	{
		this.reminderName = null;
		this.reminderStart = null;
		this.reminderEnd = null;
		this.reminderPercent = 0;
	}

	private void readReminderField(final String qName)
	{
		final String currentCharacterString = this.textBuffer.toString();
		// find what we need to
		if (qName.equals("reminderName"))
		{
			this.reminderName = currentCharacterString;
		}
		else if (qName.equals("reminderStartDate"))
		{
			this.reminderStart = this.parseDate(currentCharacterString);
		}
		else if (qName.equals("reminderEndDate"))
		{
			this.reminderEnd = this.parseDate(currentCharacterString);
		}
		else if (qName.equals("reminderPercentComplete"))
		{
			try
			{
				this.reminderPercent = Integer.parseInt(currentCharacterString);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private void createReminder()
	{
		// make an event
		if (this.reminderStart == null && this.reminderEnd == null)
		{
			return;
		}
		else if (this.reminderStart == null)
		{
			this.reminderStart = this.reminderEnd;
		}
		else if (this.reminderEnd == null)
		{
			this.reminderEnd = this.reminderStart;
		}

		// Do some conversion as we are only on the half hour
		final Reminder newReminder = new Reminder(this.brainConfig);
		newReminder.setTitle(this.reminderName);
		final Calendar reminderStartDateCalendar = Calendar.getInstance();
		final Calendar reminderEndDateCalendar = Calendar.getInstance();
		reminderStartDateCalendar.setTime(this.reminderStart);
		reminderEndDateCalendar.setTime(this.reminderEnd);
		int startMinute = reminderStartDateCalendar.get(Calendar.MINUTE);
		int endMinute = reminderEndDateCalendar.get(Calendar.MINUTE);
		if (startMinute > 29)
		{
			reminderStartDateCalendar.set(Calendar.MINUTE, 30);
		}
		else
		{
			reminderStartDateCalendar.set(Calendar.MINUTE, 0);
		}
		if (endMinute > 29)
		{
			reminderEndDateCalendar.set(Calendar.MINUTE, 30);
		}
		else
		{
			reminderEndDateCalendar.set(Calendar.MINUTE, 0);
		}
		// see if we need to set the title
		if (newReminder.getTitle().trim().equals("") && this.isMindManager)
		{
			newReminder.setTitle(this.thoughtName);
		}
		// slap in the times
		newReminder.setStartDate(reminderStartDateCalendar.getTime());
		newReminder.setDueDate(reminderEndDateCalendar.getTime());
		// snooze it until the due date
		newReminder.setSnoozedUntil(reminderEndDateCalendar.getTime());
		newReminder.setRecurrence(this.reminderPercent);
		this.reminders.add(newReminder);
	}

	private String relationFromGuid = null;
	private String relationToGuid = null;
	private String relationColor = null;

	private void resetRelationshipState()
	{
		this.relationFromGuid = null;
		this.relationToGuid = null;
		this.relationColor = null;
	}

	private void readRelationshipField(final String qName)
	{
		final String charactersString = this.textBuffer.toString();
		if (qName.equals("guidA"))
		{
			this.relationFromGuid = charactersString;
		}
		else if (qName.equals("guidB"))
		{
			this.relationToGuid = charactersString;
		}
		else if (qName.equals("guidC"))
		{
			System.out.println("Should not be here");
			this.relationFromGuid = charactersString;
		}
		else if (qName.equals("linkColor"))
		{
			this.relationColor = charactersString;
		}
		else if (qName.equals("relationship"))
		{
			this.createRelationshipLink();
		}
	}

	private void createRelationshipLink()
	{
		final ThoughtId idA = this.phoenixApi.getThoughtByGUID(this.relationFromGuid);
		final ThoughtId idB = this.phoenixApi.getThoughtByGUID(this.relationToGuid);
		this.phoenixApi.createLink(idA, idB, (byte) 3, false, true);
		if (this.relationColor != null && this.relationColor.trim().length() > 0)
		{
			this.phoenixApi.setLinkColor(this.phoenixApi.getLinkID(idA, idB), (int) this.parseColor(this.relationColor), true);
		}
	}

	/**
	 * Saves the image of a Thought as its icon file, either from the MindManager data or from the FreeMind image file.
	 */
	private void saveThoughtImage(final ThoughtId thoughtId)
	{
		final File imageFile = new File(this.phoenixApi.getAttachmentPath(thoughtId) + OperatingSystem.FILE_SEPARATOR
				+ "EvnoRexIcon" + ".png");
		if (!imageFile.getParentFile().exists())
		{
			imageFile.getParentFile().mkdirs();
		}

		if (this.isMindManager)
		{
			if ((this.thoughtImageData.length() < 500) && this.thoughtImageData.toString().endsWith(".bin"))
			{
				String fileName = this.thoughtImageData.toString();
				fileName = this.inputFile.getParent() + "/bin/" + fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
				try
				{
					FileUtils.copyFile(new File(fileName), imageFile);
					this.phoenixApi.resetIconPathBasedOnAttachments(thoughtId);
					return;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			// Write the file
			this.writeDecodedFile(imageFile, this.thoughtImageData);
			// Reload the icon
			this.phoenixApi.resetIconPathBasedOnAttachments(thoughtId);
		}
		else if (this.isFreeMind)
		{
			try
			{
				FileUtils.copyFile(this.thoughtImageFile, imageFile, true);
			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private void copyIcons(final ThoughtId thoughtId)
	{
		final String[] iconNames = this.iconNames.split(";");
		for (int x = 0; x < iconNames.length; x++)
		{
			String currentIcon = iconNames[x];
			// if this has a colon in it from an opml file - name should follow the colon
			int startPoint = currentIcon.lastIndexOf(":");
			if (startPoint != -1)
			{
				currentIcon = currentIcon.substring(startPoint + 1, currentIcon.length());
			}
			if (currentIcon.length() >= 1)
			{
				// Check to see if this is one of our supported icons
				File iconFile = new File(App.getResPath() + "/images2/icons/" + currentIcon + ".ico");
				if (this.isFreeMind)
				{
					// If freemind - let's try with .PNG
					iconFile = new File(App.getResPath() + "/images2/icons/" + currentIcon + ".png");
				}
				if (!iconFile.exists())
				{
					// The - may have caused this to miss - remove it and we may be able to find it
					String newName = iconFile.getName().replaceAll("-", "");
					iconFile = new File(iconFile.getParentFile(), newName);
				}
				if (iconFile.exists())
				{
					// The icon could be ours
					final File imageFile = new File(this.phoenixApi.getAttachmentPath(thoughtId) + OperatingSystem.FILE_SEPARATOR
							+ iconFile.getName());
					try
					{
						FileUtils.copyFile(iconFile, imageFile, false);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void addUrlAttachment(final ThoughtId thoughtId)
	{
		final String urlName = AttachmentEvents.getUrlName(this.thoughtUrl);
		this.phoenixApi.addURLAttachment(thoughtId, this.thoughtUrl, urlName, false);
	}

	private File baseDir = null;
	private Date thoughtDate = null;
	private ThoughtId currentThoughtId = null;
	private int thoughtLevel = -1;
	private String thoughtGuid = null;
	private String thoughtName = null;
	private String thoughtNotes = "";
	private String notesImageName = null;
	private String notesImageLocation = null;
	private Hashtable notesImages = new Hashtable();
	private String thoughtUrl = null;
	private StringBuffer thoughtImageData = null;
	private String iconNames = "";
	private File thoughtImageFile = null;

	private String pendingString = null;
	private String pendingText = null;
	private Date creationDate = null;
	private Date pendingDate = null;
	private Date activationDate = null;
	private int textColor = 0;
	private int thoughtColor = 0;
	private int linksColor = 0;
	private int taskPriority = -1;
	private String thoughtTypeName = null;
	private int pendingLevel = -1;
	private int pendingInt = 0;
	private Date pendingStartDate;
	private Date pendingEndDate;
	private Date pendingPercentDate = null;
	/**
	 * Holds the ids and link colors of Thoughts - utilized because we don't have all the Thoughts when setting the color in
	 * the xml.
	 */
	private Map linkColors = new LinkedHashMap();
	/**
	 * Stack of the parent Thoughts, the most recent first.
	 */
	private LinkedList parentThoughts = new LinkedList();
	private LinkedList floatingParents = new LinkedList();
	private int pendingCount = 0;
	/**
	 * A string buffer for what we grabbed between elements - a grabbag for Thought data.
	 */
	private StringBuffer textBuffer = new StringBuffer();
	private Map guidMap = new HashMap();

	/**
	 * Formats the dates retrieved from OPML
	 */
	private static SimpleDateFormat dateFormatWithZone = new SimpleDateFormat("EEE', 'dd' 'MMM' 'yyyy' 'HH:mm:ss' 'Z");
	private static SimpleDateFormat dateFormatYear = new SimpleDateFormat("EEE', 'dd' 'MMM' '20yy' 'HH:mm:ss' 'Z");

	private Date parseDate(String timeString)
	{
		try
		{
			if (this.isMindManager)
			{
				timeString = timeString.replaceAll("T", "");
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
				return simpleDateFormat.parse(timeString);
			}
			else if (this.isFreeMind)
			{
				return new Date(Long.parseLong(timeString.trim()));
			}
			else if (this.isOpml)
			{
				try
				{
					return dateFormatWithZone.parse(timeString.toString());
				}
				catch (Exception e1)
				{
					return dateFormatYear.parse(timeString.toString());
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Takes the RGB color value and this will return the numeric value.
	 * 
	 * @param colorString
	 *            A String containing a RGB hex color value.
	 * @return A long containing the numeric value of the color.
	 */
	private long parseColor(final String colorString)
	{
		return this.toRgb(Long.parseLong(colorString, 16));
	}

	/**
	 * Keeps only the RGB bits of a color value.
	 * 
	 * @param color
	 *            The value to be converted to RGB
	 * @return The value after the conversion.
	 */
	private long toRgb(final long color)
	{
		return color & (255 + (255 << 8) + (255 << 16));
	}

	/**
	 * This will transform an XML file into another one so it can be imported
	 * 
	 * @param xmlFile
	 */
	private void transformToXml(final File xmlFile)
	{
		this.tempXmlFile = BrainXmlExporter.createTempXmlFile();
		System.out.println("Temp file location: " + this.tempXmlFile.getAbsolutePath());
		try
		{
			final TransformerFactory transformerFactory = TransformerFactory.newInstance();
			// Load MindManager xls
			final InputSource inputSource = new InputSource(new FileInputStream(App.getResPath() + "/import/" + xslName));
			inputSource.setEncoding("UTF-8");
			final Transformer transformer = transformerFactory.newTransformer(new SAXSource(inputSource));
			// Read the source file without resolving external entities
			final SAXParserFactory sourceParserFactory = SAXParserFactory.newInstance();
			sourceParserFactory.setNamespaceAware(true);
			sourceParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sourceParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			sourceParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			final SAXSource source = new SAXSource(sourceParserFactory.newSAXParser().getXMLReader(), new InputSource(xmlFile.toURI().toString()));
			// Convert to an xml - plain and simple
			try (FileOutputStream xmlOut = new FileOutputStream(this.tempXmlFile))
			{
				transformer.transform(source, new StreamResult(xmlOut));
			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the number of Thoughts in an opml file by counting the occurrances of a <thought> token in an xml document
	 * (temp.xml).
	 * 
	 * @return The number of times a <thought> token is found. This matches th number of Thoughts.
	 */
	private int countThoughts()
	{
		int amount = 0;
		String nextLine = null;
		try
		{
			final BufferedReader bufferedReader = new BufferedReader(new FileReader(this.tempXmlFile));
			while ((nextLine = bufferedReader.readLine()) != null)
			{
				if (nextLine.toLowerCase().indexOf("<thought>") != -1)
				{
					amount++;
				}
			}
			return amount;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return amount;
	}

	/**
	 * Decoded the Base64 encoded data and saves it to a file
	 * 
	 * @param fileName
	 *            The file to write (and overwite) the data to.
	 * @param fileData
	 *            The StringBuffer containing the digests for the file to be written.
	 * @return write() A boolean to tell user if the decoding was successful or not.
	 */
	private boolean writeDecodedFile(final File fileName, final StringBuffer fileData)
	{
		try
		{
			// Convert the data to a byte array using the Base64 decoder.
			final Base64.Decoder base64 = Base64.getMimeDecoder();
			final byte[] data = base64.decode(fileData.toString().trim());

			// Write the file.
			final FileOutputStream fOut = new FileOutputStream(fileName);
			final BufferedOutputStream bOut = new BufferedOutputStream(fOut);
			final DataOutputStream dOut = new DataOutputStream(bOut);
			dOut.write(data, 0, data.length);
			dOut.close();
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Looks through the names of thoughts to see if it is too long - If more than 10 words then the text is probally a
	 * Long note
	 * 
	 * @param n
	 *            A string that contains the name for the current thought
	 * @return boolean True = long note
	 */
	private boolean isLongNote(final String n)
	{
		final String[] tempStringArray = n.trim().split(" ");
		if (tempStringArray.length > 10)
		{
			return true;
		}
		return false;
	}

	/**
	 * Processes the Image Source text and sets the proper variables. The image source is the location of the image to be
	 * used so that Thought names are named properly.
	 * 
	 * @param imageLocationString
	 *            A String containing the location/source of the image to be used.
	 */
	private void readImageSource(String imageLocationString)
	{
		// Frist remove the source bit
		imageLocationString = imageLocationString.substring(imageLocationString.indexOf("\"") + 1, imageLocationString.length());
		// Then remove the last quote
		imageLocationString = imageLocationString.substring(0, imageLocationString.indexOf("\""));
		// Strip leading relative path parts
		try
		{
			while (imageLocationString.startsWith("../"))
			{
				imageLocationString = imageLocationString.substring(3, imageLocationString.length());
			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
		this.thoughtImageFile = new File(imageLocationString);
		// Remove the extension
		final int index = this.thoughtImageFile.getName().lastIndexOf(".");
		if (index != -1)
		{
			// We have an extension not "just one dot"
			this.thoughtName = this.thoughtImageFile.getName().substring(0, index);
		}
		else
		{
			this.thoughtName = this.thoughtImageFile.getName();
		}
		// This file no longer exits - save processing this image
		if (!this.thoughtImageFile.exists())
		{
			this.thoughtImageFile = null;
		}
	}

	/**
	 * Removes parent Thoughts from the stack until it is no deeper than the level of the current Thought.
	 */
	private void popParentsToLevel()
	{
		while (this.thoughtLevel < this.parentThoughts.size())
		{
			this.parentThoughts.removeFirst();
		}
	}

	/**
	 * Returns a String containing the first ten words of the given String. Large thought names are will sometimes be
	 * swapped to a note, this also means this is a "long note" and needs to be processed as such.
	 * 
	 * @param n
	 *            The String which is being converted in to a "long note".
	 * @return String Returns a String containing the first ten words of the given String.
	 */
	private String firstTenWords(String n)
	{
		final String originalName = n;
		String newName = "";
		try
		{
			for (int x = 0; x < 10; x++)
			{
				newName = newName + n.substring(0, n.indexOf(" ")) + " ";
				n = n.substring(n.indexOf(" ") + 1, n.length());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return originalName;
		}
		return newName.trim();
	}

	private void extractMindManagerFile()
	{
		// Export the zip to a temp subfolder
		this.extractDir = new File(App.getTempPath(), "mindManagerImport");
		try
		{
			ZipUtils.unzip(this.inputFile, this.extractDir, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The extracted document is the one to import
		this.inputFile = new File(this.extractDir, "Document.xml");
	}

	private void registerNotesImage()
	{
		if (this.notesImageLocation == null || this.notesImageName == null)
		{
			return;
		}
		else if (this.notesImageLocation.trim().length() > 0 && this.notesImageName.trim().length() > 0)
		{
			this.notesImages.put(this.notesImageName, this.notesImageLocation);
		}
		this.notesImageLocation = null;
		this.notesImageName = null;
	}

	private void updateProgress()
	{
		String progessTrackerText = this.strings.getLabel("XML_IMPORT_TEXT");
		this.processedThoughts++;
		progessTrackerText = progessTrackerText.replaceAll("XXX", "" + this.processedThoughts);
		progessTrackerText = progessTrackerText.replaceAll("YYY", "" + this.totalThoughts);
		this.progressDialog.reset();
		this.progressDialog.setMessage(progessTrackerText);
	}

}
