/*
 * Exports a chosen set of thoughts as BrainData XML and offers the result as clipboard content.
 * exportThoughts first widens the given thought ids with the parents of their events and their
 * super types, then collects links, super links, entries and attachments into id vectors. It then
 * maps each collected id to a GUID, streams the whole document to a new temp file and loads it
 * back into the output buffer. The id vectors and GUID maps are shared state that later steps
 * read, so the collect, build and write steps must run in that order. getXml and getTransferData
 * only have content after exportThoughts has run.
 */
package com.evnorex.personal.model;

import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.model.attribute.AttributeData;
import com.evnorex.personal.model.attribute.AttributeManager;
import com.evnorex.personal.model.attribute.Attribute;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtRecord;
import com.evnorex.personal.model.phoenix.EntryProperties;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.model.phoenix.ThoughtProperties;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.view.datatransfer.GlobalFlavor;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.settings.BaseSettings;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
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
 * Transferable that gathers thoughts, links, entries and attachments into BrainData XML.
 */

public class BrainXmlExporter implements Transferable {
    /**
     * Used both in the doctype that the serializer writes and in the reference document built in
     * wrapXmlFile; isBrainData matches against the latter form.
     */
    public final static String DTD_URL = "http://www.vendor.example/dtd/BrainData1.dtd";
    public final static String ROOT_ELEMENT = "BrainData";
    /**
     * These tags wrap the absolute path of the temp file when the document is too long to hold in
     * memory.
     */
    public final static String SOURCE_LOCATION_OPEN = "<BrainSourceLocation>";
    public final static String SOURCE_LOCATION_CLOSE = "</BrainSourceLocation>";

    /**
     * May be null; every use in this class checks for null first, so exporting works without
     * progress reporting.
     */
    private ProgressTracker progressTracker;
    /**
     * ThoughtId objects in output order. The collect steps append to this vector, and writeXml
     * writes thoughts and attribute data in this same order.
     */
    private Vector thoughtIds = new Vector();
    /**
     * Integer link ids, without duplicates. collectLinks replaces this vector, so any earlier
     * content is dropped.
     */
    private Vector linkIds = new Vector();
    private Vector entryIds = new Vector();
    private Vector attachmentIds = new Vector();
    /**
     * Maps ThoughtId to GUID string. buildThoughtGuids fills it, and thoughtGuid reads it.
     */
    private Hashtable thoughtGuids = new Hashtable();
    private Hashtable linkGuids = new Hashtable();
    private Hashtable otherGuids = new Hashtable();
    private Hashtable entryGuids = new Hashtable();
    private Hashtable attachmentGuids = new Hashtable();
    private PhoenixAPI phoenixApi;
    private AttributeManager attributeManager;
    /**
     * Stays null until a write finishes and wrapXmlFile has filled it; getXml and getTransferData
     * read it.
     */
    private StringBuffer output = null;
    private UiTextKeys resources = UiTextKeys.getInstance();
    /**
     * Localized word placed between the two counts in every "i of n" progress message.
     */
    private String ofLabel;

    private final String[] linkOptions = {resources.getLabel("INPUT_DIALOG_LINK_OPTIONS_OVERWRITE"),
        resources.getLabel("INPUT_DIALOG_LINK_OPTIONS_SKIP"),
        resources.getLabel("INPUT_DIALOG_LINK_OPTIONS_ALWAYS_OVERWRITE"),
        resources.getLabel("INPUT_DIALOG_LINK_OPTIONS_ALWAYS_SKIP")
    };

    /**
     * Every piece of brain data is read through the PhoenixAPI built on this session; attribute
     * definitions and values come from the session's attribute table.
     */
    public BrainXmlExporter(BrainSession brainSession, ProgressTracker progressTrackerHelper) {
        progressTracker = progressTrackerHelper;
        phoenixApi = new PhoenixAPI(brainSession);
        attributeManager = brainSession.getModel().getEventStore().getAttributeTable();
        ofLabel = resources.getLabel("OF");
    }

    /**
     * This method gathers up the ids of all the items we want to be in the xml
     * document and then writes the xml document to a temporary file and
     * keeps its content for the clipboard.
     */
    public void exportThoughts(Vector ids, boolean ignoreLinks) {
        // Used only for the elapsed-time line printed at the end.
        long start = System.currentTimeMillis();
        // Works on a copy, so the ids added below never change the caller's vector.
        thoughtIds = (Vector) ids.clone();
        // Event parents are added before super types, so the super types of those parents are
        // collected too.
        collectEventThoughts();
        // When links are ignored, super types and super links are not added, and collectLinks
        // keeps only links whose meaning is not 0.
        if (ignoreLinks == false) {
            collectSuperThoughts();
        }
        // Links are collected only after the thought set is final, so links of added thoughts are
        // included.
        collectLinks(ignoreLinks);
        if (ignoreLinks == false) {
            collectSuperLinks();
        }
        // Entries, and the attachments of those entries, are found for the whole final thought
        // set.
        collectEntries();

        if (progressTracker != null) {
            progressTracker.setMessage(resources.getLabel("TELEPATHY_IMPORT_GATHERING_INFORMATION"));
        }
        // The GUID maps must exist before writeXml, because every GUID written to the XML is
        // looked up in them.
        buildThoughtGuids();
        buildLinkGuids();
        buildEntryGuids();
        buildAttachmentGuids();
        if (progressTracker != null) {
            progressTracker.complete();
        }

        writeXml();
        // Prints the export time in milliseconds.
        System.out.println(new StringBuffer("generated XML for copy in ").append(System.currentTimeMillis() - start).toString());
    }

    private void collectSuperLinks() {
        // The loop runs over a snapshot, so link ids added here are not themselves scanned for
        // super types.
        Vector ids = (Vector) linkIds.clone();
        int idsSize = ids.size();
        for (int i = 0; i < idsSize; i++) {
            if (progressTracker != null) {
                progressTracker.setMessage(new StringBuffer(String.valueOf(resources.getLabel("TELEPATHY_IMPORT_COPYING_LINK_TYPE")))
                    .append(" ").append(i + 1).append(" ").append(ofLabel).append(" ").append(idsSize).toString());
            }
            Vector superLinkTypes = phoenixApi.getLinkSuperTypes((Integer) ids.get(i), true);
            for (int linkIndex = 0; linkIndex < superLinkTypes.size(); linkIndex++) {
                Link superLinkType = (Link) superLinkTypes.get(linkIndex);
                // A link id is read from the "lID" attribute of each super type's "pDP" property.
                // The id is skipped when the property or attribute is missing, when it is 0, or
                // when it is already collected.
                ThoughtProperty displayProperty = superLinkType.getProperty("pDP");
                PropertyAttribute atr = null;
                Integer linkId = null;
                if (displayProperty != null) {
                    atr = displayProperty.getAttribute("lID");
                    if (atr != null) {
                        linkId = (Integer) atr.getValue();
                    }
                }
                if ((linkId != null) && (linkId.intValue() != 0) && !linkIds.contains(linkId)) {
                    linkIds.add(linkId);
                }
            }
        }
        if (progressTracker != null) {
            progressTracker.complete();
        }
    }

    private void collectSuperThoughts() {
        // Walks a snapshot: super types added in this loop are not asked for their own super types
        // inside this method.
        Vector ids = (Vector) thoughtIds.clone();
        int idsSize = ids.size();
        for (int i = 0; i < idsSize; i++) {
            if (progressTracker != null) {
                progressTracker.setMessage(new StringBuffer(String.valueOf(resources.getLabel("TELEPATHY_IMPORT_COPYING_THOUGHT_TYPE")))
                    .append(" ").append(i + 1).append(" ").append(ofLabel).append(" ").append(idsSize).toString());
            }
            Vector superThoughtTypes = phoenixApi.getThoughtSuperTypes((ThoughtId) ids.get(i), true);
            for (int thoughtIndex = 0; thoughtIndex < superThoughtTypes.size(); thoughtIndex++) {
                Thought superThoughtType = (Thought) superThoughtTypes.get(thoughtIndex);
                ThoughtId id = superThoughtType.getId();
                // Contains is a linear search, so the cost of adding to the set grows with the
                // number of collected thoughts.
                if (!thoughtIds.contains(id)) {
                    thoughtIds.add(id);
                }
            }
        }
    }

    /**
     * include the thoughts of the events attached to the thoughts
     */
    private void collectEventThoughts() {
        // Only the thoughts present on entry are scanned. A parent added here is not scanned
        // again, so events reach one level deep.
        Vector ids = (Vector) thoughtIds.clone();
        int idsSize = ids.size();
        for (int i = 0; i < idsSize; i++) {
            List eventList = phoenixApi.getEventsForThought((ThoughtId) ids.get(i));
            for (int x = 0; x < eventList.size(); x++) {
                Reminder event = (Reminder) eventList.get(x);
                // Each event's parent joins the thought set once, even when several events share
                // it.
                if (!thoughtIds.contains(event.getParent())) {
                    thoughtIds.add(event.getParent());
                }
            }
        }
        if (progressTracker != null) {
            progressTracker.complete();
        }
    }

    /**
     * get ids of relevant links to the thoughts
     */
    private void collectLinks(boolean justTheThoughts) {
        // initial capacity and increment sized to limit vector growth
        linkIds = new Vector(thoughtIds.size() * 3, thoughtIds.size());
        int thoughtIdSize = thoughtIds.size();
        for (int i = 0; i < thoughtIdSize; i++) {
            if (progressTracker != null) {
                progressTracker.setMessage(new StringBuffer(String.valueOf(resources.getLabel("TELEPATHY_IMPORT_COPYING_THOUGHT")))
                    .append(" ").append(i + 1).append(" ").append(ofLabel).append(" ").append(thoughtIdSize).toString());
            }
            ThoughtId id = (ThoughtId) thoughtIds.elementAt(i);
            // With justTheThoughts false every link of the thought is kept. With it true, each
            // link's properties are fetched, and the link is kept only when its meaning is not 0.
            int ids[] = phoenixApi.getLinks(id);
            for (int c = 0; c < ids.length; c++) {
                if (!justTheThoughts) {
                    Integer toAdd = new Integer(ids[c]);
                    if (!linkIds.contains(toAdd)) {
                        linkIds.add(toAdd);
                    }
                } else {
                    LinkProperties info = phoenixApi.getLinkProperties(ids[c]);
                    if (info.meaning != 0) {
                        Integer toAdd = new Integer(ids[c]);
                        if (!linkIds.contains(toAdd)) {
                            linkIds.add(toAdd);
                        }
                    }
                }
            }
        }

        if (progressTracker != null) {
            progressTracker.complete();
        }
    }

    private void collectEntries() {
        // Replaces the entry and attachment vectors, so results from an earlier export are
        // dropped.
        entryIds = new Vector(thoughtIds.size());
        // initial capacity and increment sized to limit vector growth
        attachmentIds = new Vector(thoughtIds.size(), thoughtIds.size());
        int thoughtIdSize = thoughtIds.size();
        for (int i = 0; i < thoughtIds.size(); i++) {
            if (progressTracker != null) {
                progressTracker.setMessage(new StringBuffer(String.valueOf(resources.getLabel("TELEPATHY_IMPORT_ATTACHMENTS_AND_ENTRIES")))
                    .append(" ").append(i + 1).append(" ").append(ofLabel).append(" ").append(thoughtIdSize).toString());
            }
            ThoughtId id = (ThoughtId) thoughtIds.elementAt(i);
            int ids[] = phoenixApi.getThoughtEntryIDs(id);
            for (int c = 0; c < ids.length; c++) {
                Integer toAdd = new Integer(ids[c]);
                // An entry shared by several thoughts is added once, and its attachments are
                // looked up only on that first sighting.
                if (!entryIds.contains(toAdd)) {
                    entryIds.add(toAdd);
                    //get the attachments
                    int[] attachmentIDs = phoenixApi.getEntryAttachmentIDs(toAdd);
                    for (int attachmentIndex = 0; attachmentIndex < attachmentIDs.length;
                        attachmentIndex++) {
                        Integer attachToAdd = new Integer(attachmentIDs[attachmentIndex]);
                        // Attachments shared between entries are also kept only once.
                        if (!attachmentIds.contains(attachToAdd)) {
                            attachmentIds.add(attachToAdd);
                        }
                    }
                }
            }
        }
        if (progressTracker != null) {
            progressTracker.complete();
        }
    }

    /**
     * Creates an empty file in the system temp directory, named with a fresh GUID and a ".txt"
     * suffix, and returns it.
     */
    public static File createTempXmlFile() {
        int amountOfTries = 0;
        File xmlFile = null;
        while (xmlFile == null) {
            // A new GUID is made on each pass, so a retry tries a different name.
            String xmlFileName = new StringBuffer(String.valueOf(new GuidFactory().toString())).append(".txt").toString();
            xmlFile = new File(System.getProperty("java.io.tmpdir"), xmlFileName);
            // The counter advances when a generated name already exists and when createNewFile
            // fails (xmlFile is then cleared). Once 20 names have been tried that way, the next
            // pass returns null whether or not its own name exists, so callers must handle a null
            // file.
            if (xmlFile.exists() && (amountOfTries++ < 20)) {
                xmlFile = null;
            } else if (amountOfTries >= 20) {
                System.out.println("Unable to create temp file.");
                return null;
            } else {
                try {
                    xmlFile.createNewFile();
                } catch (Exception ex) {
                    System.out.println("Exception: Unable to create temp file");
                    xmlFile = null;
                    amountOfTries++;
                    ex.printStackTrace();
                }
            }
        }
        return xmlFile;
    }


    /**
     * Writes the document in a fixed section order: Source, Attributes, Thoughts, Links,
     * AttributeDatas, Entries, Attachments. Each section repeats the order of its id vector.
     */
    private void writeXml() {
        File xmlFile = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            // createTempXmlFile may return null; the FileOutputStream constructor then throws, and
            // the catch block below handles it.
            xmlFile = createTempXmlFile();
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(xmlFile), "UTF-8");
            OutputFormat outputFormat = new OutputFormat("XML", "UTF-8", true);
            outputFormat.setIndent(2);
            outputFormat.setIndenting(true);
            // Only a system id is given, so the doctype names BrainData with the DTD_URL system
            // identifier.
            outputFormat.setDoctype(null, DTD_URL);

            XMLSerializer serializer = new XMLSerializer(outputStreamWriter, outputFormat);
            ContentHandler contentHandler = serializer.asContentHandler();
            contentHandler.startDocument();
            // Every element and attribute below goes through this BaseSettings wrapper into the
            // SAX handler, which streams it to the file.
            BaseSettings xmlSettings = new BaseSettings(contentHandler);
            xmlSettings.startElement(ROOT_ELEMENT);
            xmlSettings.startElement("Source");
            xmlSettings.writeAttribute("guid", phoenixApi.getBrainGUID());
            xmlSettings.writeAttribute("name", phoenixApi.getBrainName());
            xmlSettings.writeAttribute("fileRoot", phoenixApi.getFileRoot());
            // Records when the copy was made.
            xmlSettings.writeAttribute("timeCopied", new Date());
            xmlSettings.endElement("Source");

            // Every attribute definition known to the attribute manager is written here, not only
            // the ones used by exported thoughts.
            writeAttributes(xmlSettings);

            xmlSettings.startElement("Thoughts");
            for (int i = 0; i < thoughtIds.size(); i++) {
                ThoughtId id = (ThoughtId) thoughtIds.get(i);
                writeThought(xmlSettings, id);
            }
            xmlSettings.endElement("Thoughts");

            xmlSettings.startElement("Links");
            int linkIdSize = linkIds.size();
            for (int i = 0; i < linkIdSize; i++) {
                if (progressTracker != null) {
                    progressTracker.setMessage(new StringBuffer(String.valueOf(resources.getLabel("TELEPATHY_IMPORT_GETTING_LINK"))).append(" ").append(i + 1).append(" ").append(ofLabel).append(" ").append(linkIdSize).toString());
                }
                Integer id = (Integer) linkIds.get(i);
                writeLink(xmlSettings, id);
            }
            if (progressTracker != null) {
                progressTracker.complete();
            }
            xmlSettings.endElement("Links");

            xmlSettings.startElement("AttributeDatas");
            for (int i = 0; i < thoughtIds.size(); i++) {
                ThoughtId id = (ThoughtId) thoughtIds.get(i);
                // Each value list is written with its owning thought's GUID, so an importer can
                // join values to thoughts.
                writeAttributeDataArray(xmlSettings, attributeManager.getAttributeData(id), thoughtGuid(id));
            }
            xmlSettings.endElement("AttributeDatas");

            xmlSettings.startElement("Entries");
            int entrySize = entryIds.size();
            for (int i = 0; i < entrySize; i++) {
                if (progressTracker != null) {
                    progressTracker.setMessage(new StringBuffer(String.valueOf(resources.getLabel("TELEPATHY_IMPORT_GETTING_ENTRY"))).append(" ").append(i + 1).append(" ").append(ofLabel).append(" ").append(entrySize).toString());
                }
                Integer id = (Integer) entryIds.get(i);
                writeEntry(xmlSettings, id);
            }
            if (progressTracker != null) {
                progressTracker.complete();
            }
            xmlSettings.endElement("Entries");

            xmlSettings.startElement("Attachments");
            int attachmentSize = attachmentIds.size();
            for (int i = 0; i < attachmentSize; i++) {
                if (progressTracker != null) {
                    progressTracker.setMessage(new StringBuffer(String.valueOf(resources.getLabel("TELEPATHY_IMPORT_GETTING_ATTACHMENT"))).append(" ").append(i + 1).append(" ").append(ofLabel).append(" ").append(attachmentSize).toString());
                }
                Integer id = (Integer) attachmentIds.get(i);
                writeAttachment(xmlSettings, id);
            }
            if (progressTracker != null) {
                progressTracker.complete();
            }
            xmlSettings.endElement("Attachments");
            xmlSettings.endElement(ROOT_ELEMENT);
            contentHandler.endDocument();
            // The writer must be closed, so all content is flushed, before wrapXmlFile reads the
            // file back.
            outputStreamWriter.close();
            //load the xml into memory, or only a reference to the file if it is too long
            wrapXmlFile(xmlFile);
        } catch (Exception ex) {
            // On any failure the writer is closed and the partial file is deleted. output is not
            // set by this call, so it keeps its earlier value.
            ex.printStackTrace();
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (Exception closeEx) {
                    closeEx.printStackTrace();
                }
            }
            if (xmlFile != null) {
                xmlFile.delete();
            }
        }
    }

    private void writeAttachment(BaseSettings xmlSettings, Integer id) throws SAXException {
        // The attachment's data comes from a ThoughtRecord; each XML attribute is taken from the
        // record field named on its line.
        ThoughtRecord info = phoenixApi.getAttachmentProperties(id);
        xmlSettings.startElement("Attachment");

        xmlSettings.writeAttribute("guid", info.title);
        xmlSettings.startElement("AttachmentEntries");
        // Each entry that holds this attachment is written by its entry GUID. Entries outside this
        // export give null, because entryGuid only knows collected entries.
        int[] entryIDs = phoenixApi.getEntryIDsForAttachment(info.kind);
        for (int i = 0; i < entryIDs.length; i++) {
            String guid = entryGuid(entryIDs[i]);
            xmlSettings.writeAttribute("attachmentEntryID", guid);
        }
        xmlSettings.endElement("AttachmentEntries");
        xmlSettings.writeAttribute("name", info.uuid);
        xmlSettings.writeAttribute("attachmentType", info.sortOrder);
        xmlSettings.writeAttribute("location", info.owner);
        xmlSettings.writeAttribute("dataLength", info.flags);
        xmlSettings.writeAttribute("format", info.note);
        // Date attributes are written only when a value is present, so an importer must treat
        // absent dates as unset.
        if (info.createdDate != null) {
            xmlSettings.writeAttribute("creationDateTime", info.createdDate);
        }
        if (info.modifiedDate != null) {
            xmlSettings.writeAttribute("modificationDateTime", info.modifiedDate);
        }
        if (info.accessedDate != null) {
            xmlSettings.writeAttribute("deletedDateTime", info.accessedDate);
        }
        xmlSettings.endElement("Attachment");
    }

    private void writeEntry(BaseSettings xmlSettings, Integer id) throws SAXException {
        xmlSettings.startElement("Entry");

        EntryProperties info = phoenixApi.getEntryProperties(id);
        // The GUID comes from the map built by buildEntryGuids, so entryIds must include this id,
        // which collectEntries ensures.
        xmlSettings.writeAttribute("guid", entryGuid(id.intValue()));

        //copy the thought ids for this entry
        xmlSettings.startElement("EntryObjects");
        // A null array from the API is treated as no thoughts; each thought is written as an
        // EntryObject with objectType 0 and its thought GUID.
        ThoughtId[] thtIDs = phoenixApi.getThoughtIDsForEntry(info.id);
        for (int i = 0; (thtIDs != null) && (i < thtIDs.length); i++) {
            xmlSettings.startElement("EntryObject");
            xmlSettings.writeAttribute("objectType", 0);
            xmlSettings.writeAttribute("objectID", thoughtGuid(thtIDs[i]));
            xmlSettings.endElement("EntryObject");
        }
        xmlSettings.endElement("EntryObjects");

        String text = info.notes;
        // A missing note body is written as an empty string, so the body attribute is always
        // present.
        if (text == null) {
            text = "";
        }
        xmlSettings.writeAttribute("body", text);
        if (info.createdDate != null) {
            xmlSettings.writeAttribute("creationDateTime", info.createdDate);
        }
        if (info.modifiedDate != null) {
            xmlSettings.writeAttribute("modificationDateTime", info.modifiedDate);
        }
        if (info.deletedDate != null) {
            xmlSettings.writeAttribute("deletedDateTime", info.deletedDate);
        }
        xmlSettings.endElement("Entry");
    }

    private void writeLink(BaseSettings xmlSettings, Integer id) throws SAXException {
        LinkProperties info = phoenixApi.getLinkProperties(id.intValue());
        // Deleted links are left out completely, and no Link element is started for them.
        if (info.isDeleted != 0) {
            return;
        }
        // A link with meaning 1 is left out when either of its thought ends has no GUID, either in
        // the export map or from the API.
        if ((info.meaning == 1) &&
            ((thoughtGuidFromId(info.idA) == null) ||
                (thoughtGuidFromId(info.idB) == null))) {
            return;
        }

        xmlSettings.startElement("Link");
        xmlSettings.writeAttribute("guid", linkGuid(id.intValue()));
        // A non-zero numeric end is a local thought. Otherwise a non-empty foreign id string is
        // resolved instead. When neither applies, the attribute is not written.
        if (info.idA != 0) {
            xmlSettings.writeAttribute("idA", thoughtGuidFromId(info.idA));
        } else if ((info.foreignIdA != null) && (info.foreignIdA.length() > 0)) {
            xmlSettings.writeAttribute("idA", thoughtGuidFromString(info.foreignIdA));
        }

        if (info.idB != 0) {
            xmlSettings.writeAttribute("idB", thoughtGuidFromId(info.idB));
        } else if ((info.foreignIdB != null) && (info.foreignIdB.length() > 0)) {
            xmlSettings.writeAttribute("idB", thoughtGuidFromString(info.foreignIdB));
        }

        xmlSettings.writeAttribute("dir", info.dir);
        xmlSettings.writeAttribute("name", info.name);
        xmlSettings.writeAttribute("labelForward", info.labelForward);
        xmlSettings.writeAttribute("labelBackward", info.labelBackward);
        if (info.creationDateTime != null) {
            xmlSettings.writeAttribute("creationDateTime", info.creationDateTime);
        }
        if (info.modificationDateTime != null) {
            xmlSettings.writeAttribute("modificationDateTime", info.modificationDateTime);
        }
        if (info.deletedDateTime != null) {
            xmlSettings.writeAttribute("deletedDateTime", info.deletedDateTime);
        }
        if (info.followDateTime != null) {
            xmlSettings.writeAttribute("followDateTime", info.followDateTime);
        }
        // Example: isType 0 is written as false and any other value as true; color 255 is written
        // as "ff".
        xmlSettings.writeAttribute("isType", (info.isType != 0));
        xmlSettings.writeAttribute("color", Integer.toHexString(info.color));
        xmlSettings.writeAttribute("thickness", info.thickness);
        xmlSettings.writeAttribute("meaning", info.meaning);
        // The link type id is mapped with linkGuid, which yields null unless that id is also among
        // the collected links.
        xmlSettings.writeAttribute("linkTypeID", linkGuid(info.linkTypeId));
        xmlSettings.endElement("Link");
    }

    private void writeAttributes(BaseSettings xmlSettings) {
        Attribute[] attributes = attributeManager.getAttributes();
        try {
            xmlSettings.startElement("Attributes");
            for (int x = 0; x < attributes.length; x++) {
                xmlSettings.startElement("Attribute");
                // A deleted date is written as epoch milliseconds, and as an empty string when the
                // attribute is not deleted.
                String deletedDateString = "";
                Date deletedDate = attributes[x].getDeletedDate();
                if (deletedDate != null) {
                    deletedDateString = new StringBuffer().append(deletedDate.getTime()).toString();
                }
                xmlSettings.writeAttribute("guid", attributes[x].getGuid());
                xmlSettings.writeAttribute("name", attributes[x].getName());
                // Creation and modification dates are written as epoch milliseconds and must not
                // be null here.
                xmlSettings.writeAttribute("creationDateTime", attributes[x].getCreatedDate().getTime());
                xmlSettings.writeAttribute("modificationDateTime", attributes[x].getModifiedDate().getTime());
                xmlSettings.writeAttribute("deletedDateTime", deletedDateString);
                xmlSettings.writeAttribute("isDisplayed", attributes[x].isDisplayed());
                xmlSettings.writeAttribute("isEditable", attributes[x].isEditable());
                xmlSettings.writeAttribute("orderRank", attributes[x].getOrderRank());
                xmlSettings.writeAttribute("dataType", attributes[x].getDataType());
                xmlSettings.endElement("Attribute");
            }
            xmlSettings.endElement("Attributes");
        } catch (SAXException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the thought's attribute values one by one; each item handles its own SAX errors, so
     * one failure does not stop the rest.
     */
    private void writeAttributeDataArray(BaseSettings xmlSettings,
        AttributeData[] attributeData,
        String ownerThoughtGuid) {
        for (int x = 0; x < attributeData.length; x++) {
            writeAttributeDataItem(xmlSettings, attributeData[x], ownerThoughtGuid);
        }
    }

    private void writeAttributeDataItem(BaseSettings xmlSettings,
        AttributeData attributeData,
        String ownerThoughtGuid) {
        try {
            Attribute attribute = attributeManager.getAttribute(attributeData.getAttributeId());
            // Stays null when the value is not deleted, unlike writeAttributes, which writes an
            // empty string.
            String attributeDataDeletedString = null;
            // Non-timestamp values are written with toString. Timestamps are replaced below with
            // epoch milliseconds, so 1970-01-01T00:00:01Z becomes "1000".
            String attributeDataDataString = attributeData.getData().toString();
            Date attributeDataDeleteDate = attributeData.getDeletedDate();
            if (attributeDataDeleteDate != null) {
                attributeDataDeletedString = new StringBuffer().append(attributeDataDeleteDate.getTime()).toString();
            }
            if (attributeData.getData() instanceof java.sql.Timestamp) {
                Date dataDate = (Date) attributeData.getData();
                attributeDataDataString = new StringBuffer(String.valueOf(dataDate.getTime())).toString();
            }
            xmlSettings.startElement("AttributeData");
            xmlSettings.writeAttribute("guid", attributeData.getGuid());
            xmlSettings.writeAttribute("thoughtGuid", ownerThoughtGuid);
            // The attribute definition is looked up by id, so only its GUID is repeated here, not
            // its full definition.
            xmlSettings.writeAttribute("attributeGuid", attribute.getGuid());
            xmlSettings.writeAttribute("data", attributeDataDataString);
            xmlSettings.writeAttribute("creationDateTime", new StringBuffer(String.valueOf(attributeData.getCreatedDate().getTime())).toString());
            xmlSettings.writeAttribute("modificationDateTime", new StringBuffer(String.valueOf(attributeData.getModifiedDate().getTime())).toString());
            xmlSettings.writeAttribute("deletedDateTime", attributeDataDeletedString);
            xmlSettings.endElement("AttributeData");
        } catch (SAXException ex) {
            ex.printStackTrace();
        }

    }

    private void writeThought(BaseSettings xmlSettings, ThoughtId id) throws SAXException {
        xmlSettings.startElement("Thought");
        // The GUID is written before the properties are read, so it always comes from the export
        // map.
        xmlSettings.writeAttribute("guid", thoughtGuid(id));
        ThoughtProperties info = phoenixApi.getThoughtProperties(id);

        xmlSettings.writeAttribute("name", info.name);
        xmlSettings.writeAttribute("label", info.label);

        // Tags are nested as Tag child elements inside the Thought element.
        Vector tagsVector = phoenixApi.getTags(id);
        for (int x = 0; x < tagsVector.size(); x++) {
            if (progressTracker != null) {
                progressTracker.setMessage(resources.getLabel("TELEPATHY_IMPORT_GETTING_TAGS"));
            }
            xmlSettings.startElement("Tag");
            Tag tag = (Tag) tagsVector.get(x);
            xmlSettings.writeAttribute("guid", tag.getGuid());
            xmlSettings.writeAttribute("name", tag.getName());
            xmlSettings.writeAttribute("isDisplayed", tag.isDisplayed());
            // A tag's color is written only when it is set, as a decimal int, unlike the thought
            // color below, which is written in hex.
            if (tag.getColor() != null) {
                xmlSettings.writeAttribute("color", tag.getColor().intValue());
            }
            xmlSettings.endElement("Tag");
        }

        if (info.creationDate != null) {
            xmlSettings.writeAttribute("creationDateTime", info.creationDate);
        }
        if (info.realModificationDate != null) {
            xmlSettings.writeAttribute("realModificationDateTime", info.realModificationDate);
        }
        if (info.displayModificationDate != null) {
            xmlSettings.writeAttribute("displayModificationDateTime", info.displayModificationDate);
        }
        if (info.forgottenDate != null) {
            xmlSettings.writeAttribute("forgottenDateTime", info.forgottenDate);
        }
        if (info.deletedDate != null) {
            xmlSettings.writeAttribute("deletedDateTime", info.deletedDate);
        }
        if (info.activationDate != null) {
            xmlSettings.writeAttribute("activationDateTime", info.activationDate);
        }
        if (info.linksModificationDate != null) {
            xmlSettings.writeAttribute("linksModificationDateTime", info.linksModificationDate);
        }
        xmlSettings.writeAttribute("isType", info.isType);
        xmlSettings.writeAttribute("color", Integer.toHexString(info.color));
        xmlSettings.writeAttribute("accessControlType", info.accessControlType);
        xmlSettings.endElement("Thought");
    }

    private void buildThoughtGuids() {
        // Thoughts with no stored GUID get a freshly generated one. It is kept only in this map
        // and stays the same throughout this export.
        thoughtGuids = new Hashtable(thoughtIds.size());
        for (int i = 0; i < thoughtIds.size(); i++) {
            ThoughtId id = (ThoughtId) thoughtIds.elementAt(i);
            String guid = phoenixApi.getThoughtGUID(id);
            if (guid == null) {
                guid = (new GuidFactory()).toString();
            }
            thoughtGuids.put(id, guid);
        }
    }

    /**
     * Ids outside the export, such as the far end of a link, fall back to the GUID stored in the
     * brain, which may be null.
     */
    private String thoughtGuid(ThoughtId id) {
        if (!thoughtGuids.containsKey(id)) {
            return phoenixApi.getThoughtGUID(id);
        } else {
            return (String) thoughtGuids.get(id);
        }
    }

    /**
     * Turns a numeric thought id into a ThoughtId and resolves it with the same map-then-API
     * lookup.
     */
    private String thoughtGuidFromId(int idNum) {
        return thoughtGuid(PhoenixAPI.getThoughtID(idNum));
    }

    /**
     * Same lookup for a thought id given in string form, such as a link's foreign end.
     */
    private String thoughtGuidFromString(String idString) {
        return thoughtGuid(PhoenixAPI.getThoughtID(idString));
    }

    private void buildLinkGuids() {
        // As with thoughts, links without a stored GUID get a generated one for this export.
        linkGuids = new Hashtable(linkIds.size());
        for (int i = 0; i < linkIds.size(); i++) {
            Integer id = (Integer) linkIds.elementAt(i);
            String guid = phoenixApi.getLinkGUID(id);
            if (guid == null) {
                guid = (new GuidFactory()).toString();
            }
            linkGuids.put(id, guid);
        }
    }

    /**
     * Entries without a stored GUID also get a generated one, so entryGuid returns non-null for
     * every collected entry.
     */
    private void buildEntryGuids() {
        entryGuids = new Hashtable(entryIds.size());
        for (int i = 0; i < entryIds.size(); i++) {
            Integer id = (Integer) entryIds.elementAt(i);
            String guid = phoenixApi.getEntryGUID(id);
            if (guid == null) {
                guid = (new GuidFactory()).toString();
            }
            entryGuids.put(id, guid);
        }
    }

    /**
     * Attachments without a stored GUID get a generated one as well.
     */
    private void buildAttachmentGuids() {
        attachmentGuids = new Hashtable(attachmentIds.size());
        for (int i = 0; i < attachmentIds.size(); i++) {
            Integer id = (Integer) attachmentIds.elementAt(i);
            String guid = phoenixApi.getAttachmentGUID(id);
            if (guid == null) {
                guid = (new GuidFactory()).toString();
            }
            attachmentGuids.put(id, guid);
        }
    }

    /**
     * Returns null for any link id that was not collected.
     */
    private String linkGuid(int idNum) {
        return (String) linkGuids.get(new Integer(idNum));
    }

    /**
     * Returns null for any entry id that was not collected.
     */
    private String entryGuid(int idNum) {
        return (String) entryGuids.get(new Integer(idNum));
    }

    //*** Transferable Implementation ***//
    DataFlavor[] flavors = null;

    /**
     * Rebuilt on every call. It holds the single XML flavor, so that flavor is the only one this
     * transferable offers.
     */
    private void initFlavors() {
        Vector flavorList = new Vector();
        flavorList.add(GlobalFlavor.xmlFlavor);     //xml
        flavors = (DataFlavor[]) flavorList.toArray(new DataFlavor[0]);
    }

    public DataFlavor[] getTransferDataFlavors() {
        initFlavors();
        return flavors;
    }

    /**
     * Returns true only for a non-null flavor equal to the XML flavor.
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        initFlavors();
        if ((flavors != null) && (flavors.length > 0) && (flavor != null)) {
            for (int i = 0; i < flavors.length; i++) {
                if (flavors[i].equals(flavor)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Keeps the whole file in memory when it is short. When it is long, output holds only a small
     * document that points to the file, and the file is kept.
     */
    private void wrapXmlFile(File xmlFile) {
        System.out.println(new StringBuffer("Location: ").append(xmlFile.getAbsolutePath()).toString());
        if (xmlFile == null) {
            return;
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(xmlFile), "UTF-8"));
            output = new StringBuffer();
            String next = null;
            // files longer than MAX_MEM_LINES are only referenced by their location
            int MAX_MEM_LINES = 16250;
            int lineCount = 0;
            // The line is read before the count is checked. Example: a file of exactly 16250 lines
            // ends with next null and stays in memory. A 16251st line leaves next non-null, which
            // selects the reference form.
            while ((next = bufferedReader.readLine()) != null && lineCount++ < MAX_MEM_LINES) {
                output.append(new StringBuffer(String.valueOf(next)).append("\n").toString());
            }
            bufferedReader.close();
            // The reference document has the same doctype as the full export, so isBrainData
            // accepts both forms. A reader must then open the file named in BrainSourceLocation.
            if (next != null) {
                output.setLength(0);
                output.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                output.append("<!DOCTYPE " + ROOT_ELEMENT + " SYSTEM \"" + DTD_URL + "\">\n");
                output.append("<" + ROOT_ELEMENT + ">\n");
                output.append(new StringBuffer("\t").append(SOURCE_LOCATION_OPEN).append(xmlFile.getAbsolutePath()).append(SOURCE_LOCATION_CLOSE).toString());
                output.append("\n</" + ROOT_ELEMENT + ">");
            } else {
                // Once the full content is in memory, the temp file is no longer needed and is
                // deleted.
                xmlFile.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the XML text as a String for the XML flavor, and null for any other flavor.
     */
    public Object getTransferData(DataFlavor flavor) {
        if (flavor.equals(GlobalFlavor.xmlFlavor)) {
            return output.toString();
        }
        return null;
    }

    public String getXml() {
        return output.toString();
    }

    /**
     * Recognizes BrainData by the exact doctype text built here. Empty input, as judged by
     * StringUtils2.isEmpty, gives false.
     */
    public static boolean isBrainData(String xml) {
        if (StringUtils2.isEmpty(xml)) {
            return false;
        }
        String docTypeString = "<!DOCTYPE " + ROOT_ELEMENT + " SYSTEM \"" + DTD_URL + "\">";
        if (xml.indexOf(docTypeString) != -1) {
            return true;
        }
        return false;
    }

}
