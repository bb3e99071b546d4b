package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.BrainXmlExporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import org.apache.commons.io.FileUtils;

/**
 * Writes a brain for a .pba archive: its thoughts (those not forgotten, or the selection) with their
 * links, notes and attachments as BrainData XML (see BrainXmlExporter), and, when files are included,
 * a copy of the files attached to each thought in a folder of the output folder named by the
 * thought's GUID. Private (hidden) thoughts are left out unless they are included.
 */
public class PbaExporter {
	private BrainDatabase brain;
	private File outputFolder;
	private boolean includeHidden;
	private boolean includeFiles;
	private boolean limitToSelection;
	private Vector selectedIds;

	PbaExporter(BrainDatabase brain, File outputFolder,
		boolean includeHidden, boolean includeFiles, boolean includeUrls, boolean includeNotes,
		int attachmentOption, boolean limitToSelection, Vector selectedIds)
	{
		this.brain = brain;
		this.outputFolder = outputFolder;
		this.includeHidden = includeHidden;
		this.includeFiles = includeFiles;
		this.limitToSelection = limitToSelection;
		this.selectedIds = selectedIds;
	}

	/** Saves an export's XML in the file; a long export, kept in a temporary file that its XML only names, is moved from there. */
	public static void saveXml(String xml, File xmlFile) throws IOException
	{
		int open = xml.indexOf(BrainXmlExporter.SOURCE_LOCATION_OPEN);
		if(open != -1)
		{
			// A long export is kept in a temporary file that the XML only names.
			int close = xml.indexOf(BrainXmlExporter.SOURCE_LOCATION_CLOSE, open);
			File source = new File(xml.substring(open + BrainXmlExporter.SOURCE_LOCATION_OPEN.length(), close).trim());
			FileUtils.copyFile(source, xmlFile);
			source.delete();
		}
		else
		{
			Writer out = new OutputStreamWriter(new FileOutputStream(xmlFile), "UTF-8");
			try
			{
				out.write(xml);
			}
			finally
			{
				out.close();
			}
		}
	}

	/**
	 * Writes the XML file (and the attached files); true when the XML was written, so the output
	 * folder can be zipped.
	 */
	boolean export(Thought homeThought, File xmlFile)
	{
		PhoenixAPI api = new PhoenixAPI(brain);
		Vector candidates = limitToSelection && selectedIds != null ? selectedIds : brain.getThoughtIds(false);
		if(homeThought != null && !limitToSelection && !candidates.contains(homeThought.getId()))
		{
			candidates.add(0, homeThought.getId());
		}
		Vector ids = new Vector();
		for(int i = 0; i < candidates.size(); i++)
		{
			ThoughtId id = (ThoughtId) candidates.get(i);
			Thought thought = api.getThought(id);
			if(thought == null || (!includeHidden && ThoughtFilter.isHidden(thought)))
			{
				continue;
			}
			ids.add(id);
		}

		String xml;
		try
		{
			BrainXmlExporter exporter = new BrainXmlExporter(brain, null);
			exporter.exportThoughts(ids, false);
			xml = exporter.getXml();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}

		try
		{
			saveXml(xml, xmlFile);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return false;
		}

		if(includeFiles)
		{
			for(int i = 0; i < ids.size(); i++)
			{
				ThoughtId id = (ThoughtId) ids.get(i);
				File[] files = brain.getAttachmentStore().getFiles(id);
				String guid = api.getThoughtGUID(id);
				if(files == null || files.length == 0 || guid == null)
				{
					continue;
				}
				File folder = new File(outputFolder, guid);
				for(int f = 0; f < files.length; f++)
				{
					if(!files[f].isFile())
					{
						continue;
					}
					try
					{
						FileUtils.copyFile(files[f], new File(folder, files[f].getName()), true);
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		return true;
	}
}
