/*
 * Gathers a set of thoughts and, unless only the thoughts are wanted, their super types, adjacent
 * links and super links, then the entries and attachments of the final thought set. It gives every
 * collected item a GUID and serializes everything into an indented UTF-8 XML temp file, which is
 * then offered through the AWT Transferable interface. generateXml runs the stages in a fixed
 * order (collect ids, assign GUIDs, write), because the write methods look up GUIDs in the
 * hashtables that the earlier stages fill. The id vectors and GUID tables are instance state
 * shared by all stages, and the optional progress tracker gets a message per item and a nextStage
 * call after most stages. Output over a line cap is handed out as a short XML document that names
 * the temp file instead of holding its text, and isBrainDataXml recognises either form by its
 * DOCTYPE line.
 */
package com.evnorex.personal.model;

import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.model.phoenix.ThoughtRecord;
import com.evnorex.personal.model.phoenix.EntryProperties;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtProperties;
import com.evnorex.personal.model.settings.XmlElementWriter;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.datatransfer.GlobalFlavor;
import com.evnorex.personal.view.Tag;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * getTransferData and getXmlText read xmlBuffer, which starts as null and is only filled by
 * wrapXmlFile at the end of generateXml, so generateXml must have produced XML before the text is
 * requested.
 */
public class BrainXmlTransferable implements Transferable
{
       
        /**
         * System identifier used in three places that must agree: the DOCTYPE the serializer
         * writes, the DOCTYPE of the file-reference document built in wrapXmlFile, and the string
         * isBrainDataXml searches for. Changing it means text produced with the old value is no
         * longer recognised.
         */
        public static final String DTD_URL = "http://www.mindmaps.example/dtd/MapData1.dtd";

        /**
         * Root element name, also part of the DOCTYPE line that isBrainDataXml matches.
         */
        public static final String ROOT_ELEMENT = "BrainData";
        
        /**
         * These tags wrap the absolute path of the temp file in the reference document that
         * wrapXmlFile builds when the XML has too many lines to keep in memory.
         */
        public static final String SOURCE_LOCATION_OPEN_TAG = "<BrainSourceLocation>";
        public static final String SOURCE_LOCATION_CLOSE_TAG = "</BrainSourceLocation>";
        
        /**
         * May be null; every use below is guarded by a null check.
         */
        private ProgressTracker progress;
        /**
         * Holds ThoughtId objects. generateXml replaces it with a clone of the caller's vector, so
         * the super types appended later do not change the caller's vector.
         */
        private Vector thoughtIds = new Vector(); // thoughts that need to be
														// copied
        private Vector linkIds = new Vector(); // links that need to be copied
        /**
         * Holds Integer entry ids, deduplicated by collectEntries.
         */
        private Vector entryIds = new Vector(); // entries that need to be copied
        /**
         * Holds Integer attachment ids, gathered only from entries collected in the same pass.
         */
        private Vector attachmentIds = new Vector();  // attachments that need to be copied
        /**
         * Despite the note, the keys put here by assignThoughtGuids are ThoughtId objects, not
         * ints.
         */
        private Hashtable thoughtGuids = new Hashtable(); // guids for all of the
        										// Thoughts touched by this slicing,
        										// key is thoughtId, value is Guid               
        
        private Hashtable linkGuids = new Hashtable(); // key is linkId, value is Guid
        private Hashtable guidTable = new Hashtable();
       
        private Hashtable entryGuids = new Hashtable(); // guids for all of the
        										// Entries touched by this copy operation,
        										// key is entryId, value is Guid               
        
        private Hashtable attachmentGuids = new Hashtable(); // guids for all of the
        										// Attachments touched by this copy operation,
        										// key is attachmentId, value is Guid               
        
        private PhoenixAPI phoenixApi;
        // the XML text handed out as transfer data
        private StringBuffer xmlBuffer = null;
        
        /**
         * Shared localizer; every progress message and option label is looked up through it
         * without mnemonic markers.
         */
        private UiStringKeys localizer = UiStringKeys.getInstance();

        // localized text
        private String ofText;
        private final String[] linkOptions = {
    					localizer.getTextWithoutMnemonic("INPUT_DIALOG_LINK_OPTIONS_OVERWRITE"),
    					localizer.getTextWithoutMnemonic("INPUT_DIALOG_LINK_OPTIONS_SKIP"),
    					localizer.getTextWithoutMnemonic("INPUT_DIALOG_LINK_OPTIONS_ALWAYS_OVERWRITE"),
    					localizer.getTextWithoutMnemonic("INPUT_DIALOG_LINK_OPTIONS_ALWAYS_SKIP"),
    	};
      
        

        /**
         * The tracker may be null, in which case no progress is reported. The data API and the
         * localized word used in "i of n" messages are fetched once here and reused by every
         * stage.
         */
        public BrainXmlTransferable(ProgressTracker progress)
        {
                this.progress = progress;
				phoenixApi = PhoenixAPI.getInstance();

				// Joined into counters such as "<prefix> 3 <of> 10" for the third of ten items.
				ofText = localizer.getTextWithoutMnemonic("OF");
        }

        /**
         * Generates the XML to be copied for the Thoughts with the specified
         * IDs.
         * 
         * @param ids
         *                the IDs of the Thoughts that need to be copied.  
         */
        public void generateXml(Vector ids, boolean justTheThoughts)
        {
        		// The elapsed milliseconds are printed to standard output when generation ends.
        		long start = System.currentTimeMillis();
        		
                // The clone becomes the working set. addSuperThoughts appends to it and every
                // later stage iterates it.
                thoughtIds = (Vector) ids.clone();
                // unless only the thoughts are wanted, the super types come along too
                if (!justTheThoughts)
                        addSuperThoughts();
                // collectLinks rebuilds linkIds from the current thought set, so it must run after
                // addSuperThoughts to include the links of the super types. addSuperLinks then
                // needs the links collected here.
                collectLinks(justTheThoughts);
                if (!justTheThoughts)
                    addSuperLinks();
                // Entries, and through them attachments, are gathered for the final thought set,
                // including any super types added above.
                collectEntries();
                if (progress!=null)
                    progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_GATHERING_INFORMATION"));
                
                // GUIDs are assigned only after every id set is final, because each assign method
                // walks one vector and writeXml resolves references through the resulting tables.
                assignThoughtGuids();
                assignLinkGuids();
                assignEntryGuids();
                assignAttachmentGuids();
                if (progress!=null)
                    progress.nextStage();
                // Writes the temp file and fills xmlBuffer. On failure xmlBuffer keeps whatever it
                // held before.
                writeXml();
                System.out.println ("generated XML for copy in "+(System.currentTimeMillis()-start));
        }

        /**
         * Adds the super Links to the collected Links. Super Links are those
         * Links that belong to the Links' supers.
         */
        private void addSuperLinks()
        {
                // The loop walks a snapshot, so the bound stays at the number of links collected
                // before this call, and ids appended below are not looked up again in this pass.
                Vector ids = (Vector) linkIds.clone();
                int idsSize = ids.size();
                for ( int i = 0; i < idsSize; i++) 
                {
                        if (progress!=null)
                            progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_COPYING_LINK_TYPE")+" "+(i+1)+" "+ofText+" "+idsSize);
                        Integer linkId = (Integer) ids.get(i);
                        // The elements returned are cast to Link, so the API must return Link
                        // objects here.
                        Vector superLinkTypes = phoenixApi.getLinkSuperTypes(linkId, true);
                        for ( int j = 0; j < superLinkTypes.size(); j++) 
                        {
                                Link superLinkType = (Link) superLinkTypes.get(j);
                                // The id of the super link is read from attribute "lID" of
                                // property "pDP". A missing property, a missing attribute or the
                                // value 0 adds nothing. The value must be an Integer, or the cast
                                // throws.
                                ThoughtProperty displayProperty = superLinkType.getProperty("pDP");
                                PropertyAttribute atr = null;
                                Integer superViaLinkID = null;
                                if (null != displayProperty)
                                {
	                                atr = displayProperty.getAttribute("lID");
	                                if (null != atr)
	                                {
		                                superViaLinkID = (Integer) atr.getValue();
	                                }
                                }
                                // For example, an "lID" of 0 adds nothing, while an "lID" of 42
                                // not yet present is appended once.
                                if (superViaLinkID != null && superViaLinkID.intValue() != 0)
                                {
	                                // Vector.contains compares with Integer.equals, so a boxed id
	                                // matches by value and duplicates are avoided.
	                                if (!linkIds.contains(superViaLinkID))
	                                {
	                                    linkIds.add(superViaLinkID);
	                                }
                                }
                        }
                }
                if (progress!=null)
                    progress.nextStage();
        }

        /**
         * Adds the super Thoughts to the collected Thoughts. Super Thoughts are
         * those Thoughts that belong to the Thoughts' supers.
         */
        private void addSuperThoughts()
        {
                // The snapshot keeps the loop to the originally requested thoughts. Super types
                // appended below are not expanded again in this pass.
                Vector ids = (Vector) thoughtIds.clone();
                int idsSize = ids.size();
                for ( int i = 0; i < idsSize; i++) 
                {
                        if (progress!=null)
                            progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_COPYING_THOUGHT_TYPE")+" "+(i+1)+" "+ofText+" "+idsSize);
                        ThoughtId thoughtId = (ThoughtId) ids.get(i);
                        // The elements returned are cast to Thought, and only their ThoughtIds are
                        // kept.
                        Vector superThoughtTypes = phoenixApi.getThoughtSuperTypes(thoughtId, true);
                        for ( int j = 0; j < superThoughtTypes.size(); j++) 
                        {
                                Thought superThoughtType = (Thought) superThoughtTypes.get(j);
                            	
                                ThoughtId id = superThoughtType.getThoughtId();
                                // Duplicate detection goes through ThoughtId.equals via
                                // Vector.contains, so a super type shared by several thoughts is
                                // added once.
                                if (!thoughtIds.contains(id))
                                {
                                        thoughtIds.add(id);
                                }
                        }
                }
                if (progress!=null)
                    progress.nextStage();
        }

        /**
         * Identify all the Links adjacent to all the specified Thoughts.
         */
        private void collectLinks(boolean justTheThoughts)
        {
                // Initial capacity is three links per thought, and the vector grows by the thought
                // count. For example, 10 thoughts give a capacity of 30 with steps of 10. Any
                // earlier contents of linkIds are discarded.
                linkIds = new Vector(thoughtIds.size() * 3, thoughtIds.size());
                int thoughtIdSize = thoughtIds.size();
                for ( int i = 0; i < thoughtIdSize; i++) 
                {
                        if (progress!=null)
                            progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_COPYING_THOUGHT")+" "+(i+1)+" "+ofText+" "+thoughtIdSize);
                        // Each thought's adjacent link ids come back as a plain int array and are
                        // boxed below for deduplication.
                        ThoughtId id = (ThoughtId) thoughtIds.elementAt(i);
                        // get the Links for this ID
                        int[] ids = phoenixApi.getLinks(id);
                        for ( int j = 0; j < ids.length; j++) 
                        {
                        		// When every adjacent link is wanted, each id is kept. When only
                        		// the thoughts are wanted, one property lookup per link is made
                        		// and links with meaning 0 are dropped. For example, meanings 0, 1
                        		// and 2 keep the last two.
                        		if (!justTheThoughts)
                        		{
	                                Integer toAdd = new Integer(ids[j]);
	                                if (!linkIds.contains(toAdd))
	                                {
	                                        linkIds.add(toAdd);
	                                }
                        		}
                        		else
                        		{
                        			// only links with a non-zero meaning
                        			LinkProperties info = phoenixApi.getLinkProperties(ids[j]);
                        			if (info.meaning != 0) 
                        			{
		                                Integer toAdd = new Integer(ids[j]);
		                                if (!linkIds.contains(toAdd))
		                                {
		                                        linkIds.add(toAdd);
		                                }
                        			}
                        		}
                        } 
                }
                if (progress!=null)
                    progress.nextStage();
        }

        /**
         * Identify all the Entries adjacent to all the specified Thoughts.
         */
        private void collectEntries()
        {
                // Both vectors are rebuilt from scratch, sized by the thought count.
                entryIds = new Vector(thoughtIds.size());
                attachmentIds = new Vector(thoughtIds.size(), thoughtIds.size());
                int thoughtIdSize = thoughtIds.size();
                for (int i = 0; i < thoughtIds.size(); i++) 
                {
                        if (progress!=null)
                            progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_ATTACHMENTS_AND_ENTRIES")+" "+(i+1)+" "+ofText+" "+thoughtIdSize);
                        ThoughtId id = (ThoughtId) thoughtIds.elementAt(i);
                        // get the Entries for this ID
                        int[] ids = phoenixApi.getThoughtEntryIDs(id);
                        for ( int j = 0; j < ids.length; j++) 
                        {
                                Integer toAdd = new Integer(ids[j]);
                                // Attachments are only fetched the first time an entry is seen, so
                                // an entry shared by two thoughts is expanded once.
                                if (!entryIds.contains(toAdd))
                                {
                                    entryIds.add(toAdd);
                                    // get the attachments for this entry
                                    int[] aids = phoenixApi.getEntryAttachmentIDs(toAdd);
                                    for (int j2 = 0; j2 < aids.length; j2++) 
                                    {
                                            Integer attachToAdd = new Integer(aids[j2]);
                                            // An attachment reachable from several entries is
                                            // still listed once.
                                            if (!attachmentIds.contains(attachToAdd))
                                            {
                                                attachmentIds.add(attachToAdd);
                                            }
                                    }
                                }
                        } 
                }
                if (progress!=null)
                    progress.nextStage();
        }

		/**
		 * Picks a random GUID-based ".txt" name in java.io.tmpdir and creates the empty file. It
		 * retries on a name collision or a creation exception, and returns null once about twenty
		 * attempts have failed.
		 */
		public static File createTempFile() {
			int amountOfTries = 0;
			File xmlFile = null;
			while (xmlFile == null) {
				String xmlFileName = new GuidFactory().toString() + ".txt";
				xmlFile = new File(System.getProperty("java.io.tmpdir"),
						xmlFileName);
				// The counter only advances on a collision, thanks to the short-circuit &&. After
				// twenty collisions the test fails with the counter at 21, so the next branch
				// returns null.
				if (xmlFile.exists() && amountOfTries++ < 20)
				{
					xmlFile = null;
				}
				else if (amountOfTries >= 20)
				{
					System.out.println ("Unable to create temp file.");
					return null;
				}
				else
				{
					try
					{
						xmlFile.createNewFile();
					}
					catch (Exception ex)
					{
						System.out.println ("Exception: Unable to create temp file");
						xmlFile = null;
						// A failed creation counts toward the same limit of twenty as a collision.
						amountOfTries++;
						ex.printStackTrace();
					}
				}
			}
			return xmlFile;
		}
        
        private void writeXml()
        {
                File xmlFile = null;
                OutputStreamWriter outputStreamWriter = null;
                try
                {
					// The file created here is either deleted by wrapXmlFile after its text is
					// buffered, or kept and referenced by path when the text is too long.
					xmlFile = createTempFile();

					// The writer's UTF-8 charset must match the encoding given to OutputFormat, so
					// the encoding declared in the XML header agrees with the bytes on disk.
					outputStreamWriter = new OutputStreamWriter(
							new FileOutputStream(xmlFile), "UTF-8");
					// A Serializer object and a Formatter object
					OutputFormat outputFormat = new OutputFormat("XML", "UTF-8", true);
					outputFormat.setIndent(2);
					outputFormat.setIndenting(true);
					// A null public id with the DTD as system id produces a SYSTEM-only DOCTYPE
					// naming ROOT_ELEMENT.
					outputFormat.setDoctype(null, DTD_URL);
					XMLSerializer serializer = new XMLSerializer(outputStreamWriter,
							outputFormat);
					// From here on, the SAX events sent through XmlElementWriter are serialized
					// straight into the temp file.
					ContentHandler contentHandler = serializer.asContentHandler();
                        
					contentHandler.startDocument();
	                XmlElementWriter xmlSettings = new XmlElementWriter(contentHandler);
                        
					// Sections are written in a fixed order: Source, Thoughts, Links, Entries,
					// Attachments, Reminders. All GUID tables are already filled, so
					// cross-references resolve.
					xmlSettings.startElement(ROOT_ELEMENT);
					// identifies the brain the data was copied from
					xmlSettings.startElement("Source");
					xmlSettings.writeElement("guid", phoenixApi.getBrainGUID());
					xmlSettings.writeElement("name", phoenixApi.getBrainName());
					xmlSettings.writeElement("fileRoot", phoenixApi.getFileRoot());
					// The copy time is the moment of writing, not the moment ids were collected.
					xmlSettings.writeElement("timeCopied", new Date());
					xmlSettings.endElement("Source");
					
                    xmlSettings.startElement("Thoughts");
                    for ( int i = 0; i < thoughtIds.size(); i++) 
                    {
                        ThoughtId id = (ThoughtId) thoughtIds.get(i);
                        writeThought(xmlSettings,id);
                    }
                    xmlSettings.endElement("Thoughts");
                    xmlSettings.startElement("Links");
                    // Link GUIDs are written from linkGuids, so each link id written here was
                    // assigned one in assignLinkGuids.
                    int idSize = linkIds.size();
                    for ( int i = 0; i < idSize; i++) 
                    {
                        if (progress!=null)
                            progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_GETTING_LINK")+" "+(i+1)+" "+ofText+" "+idSize);
                        Integer id = (Integer) linkIds.get(i);
                        writeLink(xmlSettings,id);
                    }
                    if (progress!=null)
                        progress.nextStage();
                    xmlSettings.endElement("Links");
                    xmlSettings.startElement("Entries");
                    idSize = entryIds.size();
                    for ( int i = 0; i < idSize; i++) 
                    {
                        if (progress!=null)
                            progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_GETTING_ENTRY")+" "+(i+1)+" "+ofText+" "+idSize);
                        Integer id = (Integer) entryIds.get(i);
                        writeEntry(xmlSettings,id);
                    }
                    if (progress!=null)
                        progress.nextStage();
                    xmlSettings.endElement("Entries");
                    xmlSettings.startElement("Attachments");
                    idSize = attachmentIds.size();
                    for ( int i = 0; i < idSize; i++) 
                    {
                        if (progress!=null)
                            progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_GETTING_ATTACHMENT")+" "+(i+1)+" "+ofText+" "+idSize);
                        Integer id = (Integer) attachmentIds.get(i);
                        writeAttachment(xmlSettings,id);
                    }
                    if (progress!=null)
                        progress.nextStage();
                    xmlSettings.endElement("Attachments");
                    xmlSettings.startElement("Reminders");
                    if (progress!=null)
                        progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_GETTING_REMINDERS"));
                    // Reminders are not collected up front. They are fetched per thought while
                    // writing, and each is tagged with its thought's GUID so it can be reattached
                    // on import.
                    for ( int i = 0; i < thoughtIds.size(); i++) 
                    {
                        ThoughtId thoughtId = (ThoughtId) thoughtIds.get(i);
                        List remindersVector = phoenixApi.getEventsForThought(thoughtId) ;
                        for (int x = 0;x < remindersVector.size();x++)
                        {
                           Reminder reminder = (Reminder) remindersVector.get(x) ;
                           // getThoughtGuid returns the GUID stored in thoughtGuids for this
                           // thought, which assignThoughtGuids set even when the brain had none.
                           writeReminder(xmlSettings,getThoughtGuid(thoughtId),reminder) ;
                        }
                    }
                    if (progress!=null)
                        progress.nextStage();
                    xmlSettings.endElement("Reminders");
                    xmlSettings.endElement(ROOT_ELEMENT);
                    contentHandler.endDocument();
                    // The writer is closed before wrapXmlFile reads the file, so every buffered
                    // byte is on disk when it is read back.
                    outputStreamWriter.close();

					wrapXmlFile(xmlFile);
                }
                catch (Exception ex)
                {
                        // A failure here is printed, and the writer and temp file are released.
                        // xmlBuffer keeps its previous value, which is null if no XML was
                        // generated before.
                        ex.printStackTrace();
                        if (outputStreamWriter != null)
                        {
                                try
                                {
                                        outputStreamWriter.close();
                                }
                                catch (Exception closeEx)
                                {
                                }
                        }
                        if (xmlFile != null)
                                xmlFile.delete();
                }
        }

        private void writeThoughtTag (XmlElementWriter xmlSettings, String thoughtGUID, Tag tag)
        throws SAXException
        {        
            xmlSettings.startElement ("ThoughtTag");
            xmlSettings.writeElement("tagGuid", tag.getGuid());
            xmlSettings.writeElement("tagName", tag.getName());
            xmlSettings.writeElement("tagVisibleInPlex", tag.isVisibleInPlex());
            xmlSettings.writeElement("tagGuid", tag.getColor().toString()); 
            xmlSettings.startElement ("ThoughtTag");
        }
        
        /**
         * Writes a Reminder to the xmlSettings element
         */
        private void writeReminder (XmlElementWriter xmlSettings, String thoughtGUID, Reminder reminder)
        throws SAXException
        {        
            xmlSettings.startElement ("Reminder");
            xmlSettings.writeElement("thoughtGUID", thoughtGUID);
            xmlSettings.writeElement("name", reminder.getTitle());
            if (reminder.getDueDate() != null)
                xmlSettings.writeElement("dueDate", reminder.getDueDate().getTime()); 
            if (reminder.getSnoozedUntil() != null)
                xmlSettings.writeElement("reminderDate", reminder.getSnoozedUntil().getTime()); 
            xmlSettings.writeElement("priority", reminder.status); 
            xmlSettings.writeElement("percentComplete", reminder.getRecurrence()); 
            xmlSettings.writeElement("status", reminder.getStage()); 
            xmlSettings.endElement("Reminder");
        }

        private void writeAttachment (XmlElementWriter xmlSettings, Integer useID) 
        throws SAXException
        {
        	// Attachment properties come back as a ThoughtRecord, and its fields are mapped to
        	// element names one to one as written below.
        	ThoughtRecord info = phoenixApi.getAttachmentProperties(useID);
        	xmlSettings.startElement("Attachment");
            xmlSettings.writeElement("guid", info.title);
            xmlSettings.startElement("AttachmentEntries");
            // Each listed entry is written by its GUID from entryGuids. getEntryGuid returns null
            // for an entry id not collected in this copy.
            int[] entryIDs = phoenixApi.getEntryIDsForAttachment(info.kind);
            for (int i = 0; i < entryIDs.length; i++) 
            {
                String guid = getEntryGuid(entryIDs[i]);
                xmlSettings.writeElement("attachmentEntryID", guid);
            }
            xmlSettings.endElement("AttachmentEntries");
            xmlSettings.writeElement("name", info.uuid);
            xmlSettings.writeElement("attachmentType", info.sortOrder);
            xmlSettings.writeElement("location", info.owner);
            xmlSettings.writeElement("dataLength", info.flags);
            xmlSettings.writeElement("format", info.note);
            // Each date element is written only when its value is non-null.
            if (info.createdDate != null)
                xmlSettings.writeElement("creationDateTime", info.createdDate);
            if (info.modifiedDate != null)
                xmlSettings.writeElement("modificationDateTime", info.modifiedDate);
            if (info.accessedDate != null)
                xmlSettings.writeElement("deletedDateTime", info.accessedDate); 
            xmlSettings.endElement("Attachment");
        }
        
        private void writeEntry (XmlElementWriter xmlSettings, Integer useID) 
        throws SAXException
        {
        	// The element gets the GUID assigned in assignEntryGuids for the requested id, while
        	// the thought list is looked up through the id held in the entry's properties.
        	xmlSettings.startElement("Entry");
            EntryProperties info = phoenixApi.getEntryProperties(useID);
                xmlSettings.writeElement("guid", getEntryGuid(useID.intValue()));
                xmlSettings.startElement("EntryObjects");
                ThoughtId thtIDs[] = phoenixApi.getThoughtIDsForEntry(info.id);
                // A null array from the API is treated as empty, and the EntryObjects element is
                // still written. Each thought is written as object type 0 with its thought GUID.
                for (int i = 0; thtIDs != null && i < thtIDs.length; i++) 
                {
                	xmlSettings.startElement("EntryObject");
                    xmlSettings.writeElement("objectType", 0);
                    xmlSettings.writeElement("objectID", getThoughtGuid(thtIDs[i]));
                	xmlSettings.endElement("EntryObject");
                }
                xmlSettings.endElement("EntryObjects");
                String text = info.notes;
                // A null body becomes an empty string, so the body element is always present.
                if (text == null)
                    text = "";
                xmlSettings.writeElement("body", text);
                if (info.createdDate != null)
                    xmlSettings.writeElement("creationDateTime", info.createdDate);
                if (info.modifiedDate != null)
                    xmlSettings.writeElement("modificationDateTime", info.modifiedDate);
                if (info.deletedDate != null)
                    xmlSettings.writeElement("deletedDateTime", info.deletedDate); 
            xmlSettings.endElement("Entry");
        }
        
        /**
         * Writes the Link definition.
         */
        private void writeLink(XmlElementWriter xmlSettings, Integer useID)
                throws SAXException
        {
        		
                // A link with a non-zero hidden flag writes nothing, although it was still given a
                // GUID in assignLinkGuids.
                LinkProperties info = phoenixApi.getLinkProperties(useID.intValue());
                if (info.hidden != 0)
                    return;
                // links of meaning 1 are skipped unless both thoughts have a guid
                if (info.meaning == 1)
				{
					// A null GUID from either endpoint lookup makes the method return before any
					// Link element is started.
					if (getThoughtGuidById(info.idA) == null
							|| getThoughtGuidById(info.idB) == null
							)
					{
                    	return;
					}
				}
                xmlSettings.startElement("Link");
                xmlSettings.writeElement("guid", getLinkGuid(useID.intValue()));	
                // A numeric endpoint id wins. Otherwise a non-empty foreign string id is resolved.
                // With idA 0 and an empty or null foreignIdA, no idA element is written at all.
                // The same holds for idB.
                if (info.idA != 0)
                	xmlSettings.writeElement("idA", getThoughtGuidById(info.idA));
                else if (info.foreignIdA != null && info.foreignIdA.length() > 0)
                	xmlSettings.writeElement("idA", getThoughtGuidByString(info.foreignIdA));
                if (info.idB != 0)
                	xmlSettings.writeElement("idB", getThoughtGuidById(info.idB));
                else if (info.foreignIdB != null && info.foreignIdB.length() > 0)
                	xmlSettings.writeElement("idB", getThoughtGuidByString(info.foreignIdB));
                xmlSettings.writeElement("dir", info.dir);
                xmlSettings.writeElement("name", info.name); 
                xmlSettings.writeElement("labelForward", info.labelForward);           
                xmlSettings.writeElement("labelBackward", info.labelBackward);
                if (info.creationDateTime != null)
                        xmlSettings.writeElement("creationDateTime", info.creationDateTime);
                if (info.modificationDateTime != null)
                        xmlSettings.writeElement("modificationDateTime", info.modificationDateTime);
                if (info.deletedDateTime != null)
                        xmlSettings.writeElement("deletedDateTime", info.deletedDateTime);
                if (info.followDateTime != null)
                    xmlSettings.writeElement("followDateTime", info.followDateTime);
                // The int flag is written as a boolean: 0 gives false, any other value gives true.
                xmlSettings.writeElement("isType", (info.isType != 0));
                // The color is written in hex without a prefix. For example, 255 becomes "ff", and
                // a negative value such as -1 becomes the eight digits "ffffffff".
                xmlSettings.writeElement("color", Integer.toHexString(info.color));
             	xmlSettings.writeElement("thickness", info.thickness);
             	xmlSettings.writeElement("meaning", info.meaning);
             
                // The link type is written by its GUID from linkGuids, which is null when that
                // type's id was not among the collected links.
                xmlSettings.writeElement("linkTypeID",  getLinkGuid(info.linkTypeId));
                xmlSettings.endElement("Link");
        }

        /**
         * Writes the Thought definition.
         */
        private void writeThought(XmlElementWriter xmlSettings, ThoughtId thoughtID)
                throws SAXException
        {
                xmlSettings.startElement("Thought");

                // The GUID comes from thoughtGuids, so it is the one assigned for this copy even
                // when the brain had none stored.
                xmlSettings.writeElement("guid",
                                getThoughtGuid(thoughtID));
                
                ThoughtProperties info = phoenixApi.getThoughtProperties(thoughtID);
				xmlSettings.writeElement("name", info.name);
                
                xmlSettings.writeElement("label", info.label);
				
				{
					// Tags are written inline inside the Thought element. The same progress
					// message is set once per tag, and a null tag color leaves out the tagColor
					// element.
					Vector tagsVector = phoenixApi.getTags (thoughtID);
					for (int x=0;x<tagsVector.size();x++)
					{
						if (progress!=null)
							progress.setMessage(localizer.getTextWithoutMnemonic("TELEPATHY_IMPORT_GETTING_TAGS"));

						xmlSettings.startElement("Tag");
						Tag tag = (Tag)tagsVector.get(x);
						xmlSettings.writeElement("tagId", tag.getId());
						xmlSettings.writeElement("tagGuid", tag.getGuid());
						xmlSettings.writeElement("tagName", tag.getName());					
						xmlSettings.writeElement("tagVisibleInPlex", tag.isVisibleInPlex());	
						if (tag.getColor() != null)
							xmlSettings.writeElement("tagColor", tag.getColor().intValue());	
						xmlSettings.endElement("Tag");
					}
				}
         
				// Each date element is written only when the property is non-null.
				if (info.creationDate != null)
                    xmlSettings.writeElement("creationDateTime", info.creationDate);
                if (info.realModificationDate != null)
                    xmlSettings.writeElement("realModificationDateTime", info.realModificationDate);
                if (info.displayModificationDate != null)
                    xmlSettings.writeElement("displayModificationDateTime", info.displayModificationDate);
                if (info.forgottenDate != null)
                    xmlSettings.writeElement("forgottenDateTime", info.forgottenDate);
                if (info.deletedDate != null)
                    xmlSettings.writeElement("deletedDateTime", info.deletedDate);
                if (info.activationDate != null)
                    xmlSettings.writeElement("activationDateTime", info.activationDate);       
                if (info.linksModificationDate != null)
                    xmlSettings.writeElement("linksModificationDateTime", info.linksModificationDate);
                xmlSettings.writeElement("isType", (info.isType != 0));
                // Hex as for links, for example 4096 becomes "1000".
                xmlSettings.writeElement("color", Integer.toHexString(info.color));
            	xmlSettings.writeElement("accessControlType", info.accessControlType);
                xmlSettings.endElement("Thought");
        }

        /**
         * Generates a thoughtGuid for every ThoughtId we're slicing
         */
        private void assignThoughtGuids()
        {
            // Each call makes a fresh table. A stored GUID is reused, and a thought without one
            // gets a new random GUID that lives only in this copy's XML.
            thoughtGuids = new Hashtable(thoughtIds.size());
            for (int i = 0; i < thoughtIds.size();i++)
            {
                ThoughtId id = (ThoughtId)thoughtIds.elementAt(i);
                String guid = phoenixApi.getThoughtGUID(id);
                if (guid == null)
                    guid = new GuidFactory().toString();
                thoughtGuids.put(id, guid);
            }
        }

        /**
         * return the thoughtGuid corresponding to the specified thoughtId 
         */
        private String getThoughtGuid(ThoughtId id)
        {
                // Thoughts outside the collected set, such as link endpoints, fall back to the
                // GUID stored by the API without generating one, so the result can be null.
                if (!thoughtGuids.containsKey(id))
                {
                    return phoenixApi.getThoughtGUID(id);
                }
				else
					return (String)thoughtGuids.get(id);
        }

		/**
		 * Numeric ids from link properties are first turned into a ThoughtId, then resolved like
		 * any other thought.
		 */
		private String getThoughtGuidById(int idNum)
		{
			return getThoughtGuid(phoenixApi.getThoughtID(idNum));
		}

		/**
		 * Foreign string ids are resolved the same way through the API's string lookup.
		 */
		private String getThoughtGuidByString(String idString)
		{
			return getThoughtGuid(phoenixApi.getThoughtID(idString));
		}

        /**
         * Generates a linkGuid for every linkID we're slicing
         */
        private void assignLinkGuids()
        {
            // Same rule as thought GUIDs: a stored GUID is kept, otherwise a random one is made,
            // and the table is rebuilt on each call.
            linkGuids = new Hashtable(linkIds.size());
            for (int i = 0; i < linkIds.size();i++)
            {
                Integer id = (Integer)linkIds.elementAt(i);
                String guid = phoenixApi.getLinkGUID(id);
                if (guid == null)
                    guid = new GuidFactory().toString();
                linkGuids.put(id, guid);
            }
        }
        
        /**
         * Generates a entryGuid for every entryID we're slicing
         */
        private void assignEntryGuids()
        {
            // Entries follow the same reuse-or-generate rule, keyed by boxed Integer id.
            entryGuids = new Hashtable(entryIds.size());
            for (int i = 0; i < entryIds.size();i++)
            {
                Integer id = (Integer)entryIds.elementAt(i);
                String guid = phoenixApi.getEntryGUID(id);
                if (guid == null)
                    guid = new GuidFactory().toString();
                entryGuids.put(id, guid);
            }
        }
        
        /**
         * Generates a attachmentGuid for every attachmentID we're slicing
         */
        private void assignAttachmentGuids()
        {
            // Attachments follow the same reuse-or-generate rule, keyed by boxed Integer id.
            attachmentGuids = new Hashtable(attachmentIds.size());
            for (int i = 0; i < attachmentIds.size();i++)
            {
                Integer id = (Integer)attachmentIds.elementAt(i);
                String guid = phoenixApi.getAttachmentGUID(id);
                if (guid == null)
                    guid = new GuidFactory().toString();
                attachmentGuids.put(id, guid);
            }
        }
        
        /**
         * return the linkGuid corresponding to the specified linkId
         */
        private String getLinkGuid(int idNum)
        {
            // Lookup boxes the int. Integer.equals compares by value, so the new object matches
            // keys boxed during collection. An uncollected id gives null.
            return (String)linkGuids.get(new Integer(idNum));
        }

        /**
         * return the entryGuid corresponding to the specified entryId
         */
        private String getEntryGuid(int idNum)
        {
            // Returns null for an entry id that was not collected in this copy.
            return (String)entryGuids.get(new Integer(idNum));
        }

        // BEGIN TRANSFERABLE INTERFACE IMPLEMENTATION
        DataFlavor[] dataFlavors = null;

        /**
         * The array is rebuilt on every query and always holds the single flavor
         * GlobalFlavor.BRAIN_XML.
         */
        private void updateFlavors()
        {
                Vector flavors = new Vector();
                flavors.add(GlobalFlavor.BRAIN_XML);
                dataFlavors = (DataFlavor[]) flavors.toArray(new DataFlavor[0]);
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.datatransfer.Transferable#getTransferDataFlavors()
         */
        public DataFlavor[] getTransferDataFlavors()
        {
                updateFlavors();
                return dataFlavors;
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * java.awt.datatransfer.Transferable#isDataFlavorSupported(java.awt.datatransfer
         * .DataFlavor)
         */
        public boolean isDataFlavorSupported(DataFlavor flavor)
        {
                updateFlavors();
                // A null flavor, or an empty list, answers false without comparing anything.
                if (dataFlavors == null || dataFlavors.length <= 0 || flavor == null)
                {
                        return false;
                }
                for ( int i = 0; i < dataFlavors.length; i++) 
                {
                        if (dataFlavors[i].equals(flavor))
                        {
                                return true;
                        }
                }
                return false;
        }
        
        /**
         * Buffers the temp file's text when it has at most MAX_MEM_LINES lines and deletes the
         * file. Otherwise it keeps the file and buffers a small document holding its absolute
         * path.
         */
        private void wrapXmlFile(File xmlFile)
		{
			System.out.println("Location: "+xmlFile.getAbsolutePath());
			if (xmlFile == null)
				return;
			try
			{
				BufferedReader xmlFileReader = new BufferedReader(new InputStreamReader(
						new FileInputStream(xmlFile), "UTF-8"));

				xmlBuffer = new StringBuffer();
				String myLine = null;
				int lc = 0;
				final int MAX_MEM_LINES = 16250; // caps how many lines are kept in memory
				// The line is read before the counter test, so for an over-long file the loop
				// exits holding a non-null line. With the cap of 16250, a 16250-line file ends on
				// a null read and is buffered whole, while a 16251-line file stops on its last
				// line.
				while (((myLine = xmlFileReader.readLine()) != null)
						&& (lc++ < MAX_MEM_LINES))
				{
					myLine = new String(myLine.getBytes("UTF-8"),"UTF-8");
					
					// Every kept line gets a "\n", so the buffered text uses "\n" line ends
					// whatever the file used.
					xmlBuffer.append(myLine + "\n");
				}
				xmlFileReader.close();

				// A non-null line here means the cap was hit, which selects the reference form.
				if (myLine != null)
				{
					// too large to keep in memory: replace the buffer with a reference to the file
					xmlBuffer.setLength(0); // reset
					// The reference document repeats the same DOCTYPE line that isBrainDataXml
					// searches for, so it is recognised like a full copy. The temp file must stay
					// on disk for whoever reads the path.
					xmlBuffer.append ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");			
					xmlBuffer.append ("<!DOCTYPE "+ROOT_ELEMENT+" SYSTEM \""+DTD_URL+"\">\n");
					xmlBuffer.append ("<"+ROOT_ELEMENT+">\n");
					xmlBuffer.append ("\t"+SOURCE_LOCATION_OPEN_TAG + xmlFile.getAbsolutePath() + SOURCE_LOCATION_CLOSE_TAG);
					xmlBuffer.append ("\n</"+ROOT_ELEMENT+">");
					
				}
				else
				{
					// In the in-memory case the file is no longer needed once its text is
					// buffered.
					xmlFile.delete();
				}
				
			}
			catch (Exception ex)
			{
				// On a read failure the stack trace is printed, and xmlBuffer may hold only part
				// of the text.
				ex.printStackTrace();
			}
		}

		/**
		 * Only the brain XML flavor returns data: either the full XML or the file-reference
		 * document. Any other flavor returns null rather than throwing.
		 */
		public Object getTransferData(DataFlavor flavor)
        {
				if (flavor.equals(GlobalFlavor.BRAIN_XML))
                {
						return xmlBuffer.toString();
                }                
                return null;
        }
		
		/**
		 * Returns the same text as getTransferData for the brain XML flavor.
		 */
		public String getXmlText()
		{
			return xmlBuffer.toString();
		}
		
		/**
		 * Recognises text by a substring search for the exact DOCTYPE line anywhere in it, so both
		 * the full XML and the file-reference form match. Text that StringUtils2.isEmpty rejects
		 * gives false.
		 */
		public static boolean isBrainDataXml(String xml)
		{
			if ( StringUtils2.isEmpty( xml ) )
				return false;

			String docTypeString = "<!DOCTYPE "+BrainXmlTransferable.ROOT_ELEMENT+" SYSTEM \""+BrainXmlTransferable.DTD_URL+"\">" ;

			if( xml.indexOf( docTypeString ) != -1 )
					return true;
			
			return false;
		}       
}
