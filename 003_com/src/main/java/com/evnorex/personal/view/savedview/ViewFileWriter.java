/*
 * Writes the XML text from the held BrainView's toString to a file, creating missing parent
 * directories or deleting an existing file first, so each save replaces the file's contents.
 */
package com.evnorex.personal.view.savedview;

import java.io.File;
import java.io.FileWriter;

public final class ViewFileWriter
{
	private BrainView brain;
	
	public ViewFileWriter(BrainView brain)
	{
		this.brain = brain;	
	}
	
	public void save(File viewFile)throws Exception
	{
		// A null view or file writes nothing and throws nothing.
		if(brain == null || viewFile == null)
			return;
			
		if(!viewFile.exists())
		{
			File parent = viewFile.getParentFile();
			if(!parent.exists())
				parent.mkdirs();
		}
		else
			viewFile.delete();
		viewFile.createNewFile();

		FileWriter out = null;
		try
		{
			out = new FileWriter(viewFile, false);
			out.write(brain.toString());
		}
		finally
		{
			if(out != null){out.close();out = null;}
		}
	}
}
