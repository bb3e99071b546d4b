/*
 * Gives a brain session whose edits to thoughts, links, link types, entries and attachments are
 * each wrapped in an undoable command. Each command runs through the command manager looked up by
 * the brain GUID, and the window is handed to every command. The brain data itself lives in the
 * brain database reached through the window's PhoenixAPI instance; methods that need it fail with
 * IllegalStateException when none is open. Edit methods catch every exception, print it, and
 * report failure through a default return such as null, false, 0 or -1. The two attachment
 * location methods skip the commands and write SQL through the database's statement cache.
 */
package com.evnorex.personal.model.phoenix;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.ThoughtGeneratorStore;
import com.evnorex.store.phoenix.AttachmentReader;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.DatabaseConnection;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.ThoughtStore;
import com.evnorex.personal.model.phoenix.undoredo.AddEntryCommand;
import com.evnorex.personal.model.phoenix.undoredo.AddExternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.AddInternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.AddUrlAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.ChangeUrlAttachmentLocationCommand;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.phoenix.undoredo.CopyToTemplatesCommand;
import com.evnorex.personal.model.phoenix.undoredo.CreateLinkCommand;
import com.evnorex.personal.model.phoenix.undoredo.CreateLinkTypeCommand;
import com.evnorex.personal.model.phoenix.undoredo.CreateThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.DeleteLinkCommand;
import com.evnorex.personal.model.phoenix.undoredo.DeleteLinkTypeCommand;
import com.evnorex.personal.model.phoenix.undoredo.MoveFileIntoBrainCommand;
import com.evnorex.personal.model.phoenix.undoredo.MoveFileOutOfBrainCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveAttachmentByIdCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveAttachmentByLocationCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveEntryCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveLinkColorCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveLinkLabelCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveLinkThicknessCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveLinkTypeCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveThoughtColorCommand;
import com.evnorex.personal.model.phoenix.undoredo.RenameExternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.RenameInternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.RenameUrlAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetDescriptionCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetLinkColorCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetLinkLabelCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetLinkThicknessCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetLinkTypeCommand;
import com.evnorex.personal.model.phoenix.undoredo.UndoableCommand;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds no brain data of its own besides the ID, GUID, view and attachment store; every database
 * access goes back through the session registered with the window's PhoenixAPI.
 */
public class PhoenixBrain implements ThoughtGeneratorStore, ThoughtStore, BrainSession
{
	private static final String DATABASE_URL_SUFFIX = "_db/brain;LOCK_MODE=3;USER=sa;PASSWORD=YOUR_DB_PASSWORD";
	private static final String DRIVER_CLASS_NAME = "org.h2.Driver";
	/**
	 * Passed to each command that creates rows (links, link types, entries, attachments, thoughts)
	 * and used as the brain filter when searching attachment locations.
	 */
	private int brainID;
	/**
	 * Key for CommandManager.getInstance, so every edit made here through execute goes to the
	 * manager found under this GUID.
	 */
	private String brainGUID;
	/**
	 * Handed to every command and also used to look up the PhoenixAPI instance in getDatabase and
	 * addInitListener.
	 */
	MainFrame brainView;
	private boolean dirty = false;
	private List pendingEvents = Collections.synchronizedList(new LinkedList());
	private HashMap cache = new HashMap();
	/**
	 * Starts as null; replaceAttachmentLocations reloads it only when it is non-null.
	 */
	private AttachmentReader attachmentStore = null;

	// Holds a thought ID together with three integer values.
	private static class ThoughtInfo
	{
		ThoughtId thoughtID;
		int index;
		int depth;
		int order;

		ThoughtInfo()
		{
		}
	}

	/**
	 * The brain database of the window's brain, the other half of this brain: it holds the data,
	 * the connection and the generations. Null when no brain database is open.
	 */
	public BrainDatabase getDatabase()
	{
		PhoenixAPI api = PhoenixAPI.getInstance(brainView);
		BrainSession session = api == null ? null : api.getBrainSession();
		// Returning null when the registered session is this object keeps getDatabase from calling
		// itself through session.getDatabase() without end.
		return session == null || session == this ? null : session.getDatabase();
	}

	/**
	 * Same result as getDatabase, including null when no brain database is open.
	 */
	public BrainDatabase getModel()
	{
		return getDatabase();
	}

	public Brain getBrain()
	{
		BrainDatabase database = getDatabase();
		// Null carries through: with no database the result is null rather than an exception.
		return database == null ? null : database.getBrain();
	}

	public void addInitListener(PhoenixAPI.InitListener listener)
	{
		PhoenixAPI api = PhoenixAPI.getInstance(brainView);
		// Without a PhoenixAPI instance for the window the listener is dropped silently and will
		// never be called.
		if (api != null)
			api.addInitListener(listener);
	}

	public Generation fetchAll(ThoughtId[] ids) throws Exception
	{
		// Unlike the edit methods, this lets both the IllegalStateException from openDatabase and
		// any fetch error reach the caller.
		return openDatabase().fetchAll(ids);
	}

	/** The prepared statements of the brain database's connection. */
	private DatabaseConnection getStatementCache()
	{
		// Goes through openDatabase, so without an open brain this throws IllegalStateException,
		// which the two SQL methods below catch and print.
		return openDatabase().getStatementCache();
	}

	private BrainDatabase openDatabase()
	{
		BrainDatabase database = getDatabase();
		// Turns the null from getDatabase into an IllegalStateException, so callers fail at once
		// with a clear message instead of a NullPointerException later.
		if (database == null)
			throw new IllegalStateException("No brain is open");
		return database;
	}

	/**
	 * The command is built and run at once; a failure is printed and otherwise ignored, so the
	 * caller gets no signal that the color was kept.
	 */
	public void removeThoughtColor(ThoughtId thoughtID)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand removeThoughtColorCmd = new RemoveThoughtColorCommand(
				thoughtID, brainView);
			commandManager.execute(removeThoughtColorCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public void setLinkLabel(int linkID, String label, boolean twoWay)
	{
		// Only two-way properties are handled: with twoWay false a warning goes to standard error
		// and no command is built or run, so nothing changes. The same guard opens every link
		// property method down to removeLinkTypeDirect.
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to set link label - one way properties are not supported");
			return;
		}

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// The int arguments are boxed because the command constructors take Integer objects.
			UndoableCommand setLinkLabelCmd = new SetLinkLabelCommand(new Integer(
				linkID), label, brainView);
			commandManager.execute(setLinkLabelCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

	}

	public void removeLinkLabel(int linkID, boolean twoWay)
	{
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to set link label - one way properties are not supported");
			return;
		}

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand removeLinkLabelCmd = new RemoveLinkLabelCommand(new Integer(
				linkID), brainView);
			commandManager.execute(removeLinkLabelCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * colorIdx is passed on unchanged as an Integer; no range check is made here, so any limit is
	 * up to the command.
	 */
	public void setLinkColor(int linkID, int colorIdx, boolean twoWay)
	{
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to set link color - one way properties are not supported");
			return;
		}

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand setLinkColorCmd = new SetLinkColorCommand(new Integer(
				linkID), new Integer(colorIdx), brainView);
			commandManager.execute(setLinkColorCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public void removeLinkColor(int linkID, boolean twoWay)
	{
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to remove link color - one way properties are not supported");
			return;
		}

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand removeLinkColorCmd = new RemoveLinkColorCommand(new Integer(
				linkID), brainView);
			commandManager.execute(removeLinkColorCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * thicknessIdx is boxed and passed on unchecked, as colorIdx is in setLinkColor.
	 */
	public void setLinkThickness(int linkID, int thicknessIdx, boolean twoWay)
	{
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to set link thickness - one way properties are not supported");
			return;
		}

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand setLinkThicknessCmd = new SetLinkThicknessCommand(
				new Integer(linkID), new Integer(thicknessIdx), brainView);
			commandManager.execute(setLinkThicknessCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public void removeLinkThickness(int linkID, boolean twoWay)
	{
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to set link thickness - one way properties are not supported");
			return;
		}

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand removeLinkThicknessCmd = new RemoveLinkThicknessCommand(
				new Integer(linkID), brainView);
			commandManager.execute(removeLinkThicknessCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * direction is a byte widened to Integer before it reaches the command, so a negative byte
	 * keeps its sign: -1 becomes Integer -1.
	 */
	public void createLink(ThoughtId thought1, ThoughtId thought2,
			byte direction, int linkTypeID, boolean ignored)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand createLinkCmd = new CreateLinkCommand(new Integer(
				brainID), thought1, thought2, new Integer(direction), new Integer(
				linkTypeID), brainView);
			commandManager.execute(createLinkCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Identifies the link by its two thoughts rather than by a link ID.
	 */
	public void deleteLink(ThoughtId thought1, ThoughtId thought2)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand deleteLinkCmd = new DeleteLinkCommand(thought1, thought2,
				brainView);
			commandManager.execute(deleteLinkCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Goes through the command manager; setLinkTypeDirect below builds the same command but runs
	 * it without the manager.
	 */
	public void setLinkType(int linkID, int newTypeID, boolean twoWay)
	{
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to set link type - one way properties are not supported");
			return;
		}

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand setLinkTypeCommand = new SetLinkTypeCommand(new Integer(
				linkID), new Integer(newTypeID), brainView);
			commandManager.execute(setLinkTypeCommand);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}		
	}

	/**
	 * Calls perform on the command itself instead of CommandManager.execute, so the change never
	 * passes through the command manager; the twoWay guard and the error handling match
	 * setLinkType.
	 */
	public void setLinkTypeDirect(int linkID, int newTypeID, boolean twoWay)
	{
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to set link type - one way properties are not supported");
			return;
		}

		try
		{
			UndoableCommand setLinkTypeCommand = new SetLinkTypeCommand(new Integer(
				linkID), new Integer(newTypeID), brainView);
			setLinkTypeCommand.perform();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}		
	}

	public void removeLinkType(int linkID, boolean twoWay)
	{
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to remove link type - one way properties are not supported");
			return;
		}

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand removeLinkTypeCmd = new RemoveLinkTypeCommand(new Integer(
				linkID), brainView);
			commandManager.execute(removeLinkTypeCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Same bypass as setLinkTypeDirect: perform is called directly rather than through the command
	 * manager.
	 */
	public void removeLinkTypeDirect(int linkID, boolean twoWay)
	{
		if (!twoWay)
		{
			System.err
				.println(" ** warning ** failed to remove link type - one way properties are not supported");
			return;
		}

		try
		{
			UndoableCommand removeLinkTypeCmd = new RemoveLinkTypeCommand(new Integer(
				linkID), brainView);
			removeLinkTypeCmd.perform();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * Returns 0 both when execute reports failure and when an exception is thrown; otherwise the
	 * ID the command assigned, read after it has run.
	 */
	public int createLinkType(String name, int color, int thickness)
	{
		int result = 0;
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand createLinkTypeCmd = new CreateLinkTypeCommand(new Integer(
				brainID), name, new Integer(color), new Integer(thickness), brainView);
			if (commandManager.execute(createLinkTypeCmd))
			{
				// The cast holds because the command was built as a CreateLinkTypeCommand just
				// above.
				result = ((CreateLinkTypeCommand) createLinkTypeCmd).getCreatedID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Fills a null creation or modification time on the caller's LinkProperties object with the
	 * current time, so the object is changed even when the creation later fails.
	 */
	public int createLinkTypeFromInfo(LinkProperties info)
	{
		if (info.creationDateTime == null)
		{
			info.creationDateTime = new Date();
		}

		if (info.modificationDateTime == null)
		{
			info.modificationDateTime = new Date();
		}

		int result = 0;
		try
		{
			
			String name = info.name;
			int color = info.color;
			int thickness = info.thickness;

			UndoableCommand createLinkTypeCmd = new CreateLinkTypeCommand(new Integer(
				brainID), name, new Integer(color), new Integer(thickness), brainView);
			// Runs perform directly, bypassing the command manager; only name, color and thickness
			// from info reach the command, and 0 is returned on failure as in createLinkType.
			if (createLinkTypeCmd.perform())
			{
				result = ((CreateLinkTypeCommand) createLinkTypeCmd).getCreatedID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * The link type is addressed by its type ID, not by a link ID.
	 */
	public void deleteLinkType(int linkTypeID)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand deleteLinkTypeCmd = new DeleteLinkTypeCommand(
				new Integer(linkTypeID), brainView);
			commandManager.execute(deleteLinkTypeCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Returns the note ID the command reports after a successful execute, or -1 when execute
	 * returns false, when an exception is thrown, or when getNoteId itself yields null.
	 */
	public int addEntry(ThoughtId thoughtID, String text)
	{
		Integer entryID = null;
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			AddEntryCommand addEntryCmd = new AddEntryCommand(new Integer(brainID),
				thoughtID, text, brainView);
			if (commandManager.execute(addEntryCmd))
			{
				entryID = addEntryCmd.getNoteId();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return (entryID != null ? entryID.intValue() : -1);
	}

	/**
	 * Replaces the text of an existing entry through SetDescriptionCommand, addressed by thought
	 * and entry ID.
	 */
	public void updateEntry(ThoughtId thoughtID, int entryID, String text)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand updateEntryCmd = new SetDescriptionCommand(thoughtID,
				new Integer(entryID), text, brainView);
			commandManager.execute(updateEntryCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * brainID goes to the command along with the thought and entry ID.
	 */
	public void removeEntry(ThoughtId thoughtID, int entryID)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand removeEntryCmd = new RemoveEntryCommand(
				new Integer(brainID), thoughtID, new Integer(entryID),
				brainView);
			commandManager.execute(removeEntryCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Returns the new attachment ID, or null when execute returns false or throws.
	 */
	public Integer addUrlAttachment(ThoughtId idThought, String label, String url)
	{
		Integer result = null;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			AddUrlAttachmentCommand addUrlAttachmentCommand = new AddUrlAttachmentCommand(
				new Integer(brainID), idThought, label, url, brainView);

			if (commandManager.execute(addUrlAttachmentCommand))
			{
				result = addUrlAttachmentCommand.getAttachmentID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * The file is handed to the command as given; the result is the new attachment ID or null on
	 * any failure.
	 */
	public Integer addInternalAttachment(ThoughtId thoughtID, String label,
			File attachmentFile)
	{
		Integer attachmentID = null;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			AddInternalAttachmentCommand addInternalAttachmentCommand = 
				new AddInternalAttachmentCommand(new Integer(brainID), thoughtID,
					label, attachmentFile, brainView);

			if (commandManager.execute(addInternalAttachmentCommand))
			{
				attachmentID = addInternalAttachmentCommand.getAttachmentID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return attachmentID;
	}

	/**
	 * The file name is wrapped in a File before it reaches the command; building a File checks
	 * nothing about the path, so a missing file surfaces only inside the command.
	 */
	public Integer addExternalAttachment(ThoughtId thoughtID, String label,
			String fileName)
	{
		Integer attachmentID = null;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			AddExternalAttachmentCommand addExternalAttachmentCommand = 
				new AddExternalAttachmentCommand(new Integer(brainID), thoughtID,
					label, new File(fileName), brainView);

			if (commandManager.execute(addExternalAttachmentCommand))
			{
				attachmentID = addExternalAttachmentCommand.getAttachmentID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return attachmentID;
	}

	/**
	 * Removes by the attachment's numeric ID, whereas removeAttachmentByLocation below finds it by
	 * its stored location string.
	 */
	public void removeAttachmentByID(ThoughtId thoughtID, int attachmentID)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand removeCmd = new RemoveAttachmentByIdCommand(
				thoughtID, new Integer(attachmentID), brainView);
			commandManager.execute(removeCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public void removeAttachmentByLocation(ThoughtId thoughtID,
			String attachmentLocation)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand removeCmd = new RemoveAttachmentByLocationCommand(
				thoughtID, attachmentLocation, brainView);
			commandManager.execute(removeCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Runs the copy as a command; the caller gets no result, and a failure is only printed.
	 */
	public void copyToTemplates(File source, File target)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			CopyToTemplatesCommand copyCmd = new CopyToTemplatesCommand(source,
				target, brainView);
			commandManager.execute(copyCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when execute reports success; an exception also yields false.
	 */
	public boolean moveFileOutOfBrain(ThoughtId thoughtID, File source, File target)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			MoveFileOutOfBrainCommand moveCmd = new MoveFileOutOfBrainCommand(new Integer(
				brainID), thoughtID, source, target, brainView);
			if (commandManager.execute(moveCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Mirror of moveFileOutOfBrain with MoveFileIntoBrainCommand, using the same brainID, thought
	 * and file arguments.
	 */
	public boolean moveFileIntoBrain(ThoughtId thoughtID, File source, File target)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			MoveFileIntoBrainCommand moveCmd = new MoveFileIntoBrainCommand(
				new Integer(brainID), thoughtID, source, target, brainView);
			if (commandManager.execute(moveCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * The boolean comes from execute alone; any exception while building or running the command
	 * yields false.
	 */
	public boolean renameInternalAttachment(ThoughtId thoughtID, File source,
			File target)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand renameCmd = new RenameInternalAttachmentCommand(
				thoughtID, source, target, brainView);

			if (commandManager.execute(renameCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	public boolean renameExternalAttachment(ThoughtId thoughtID, File source,
			File target)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand renameCmd = new RenameExternalAttachmentCommand(
				thoughtID, source, target, brainView);

			if (commandManager.execute(renameCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Both name and location go to the command; true means execute reported success.
	 */
	public boolean renameUrlAttachment(ThoughtId thoughtID, String name,
			String location)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand renameCmd = new RenameUrlAttachmentCommand(thoughtID,
				name, location, brainView);
			if (commandManager.execute(renameCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * The attachment is found by its old location for this thought and given newLocation; the
	 * result is false on failure or exception.
	 */
	public boolean changeUrlAttachmentLocation(ThoughtId thoughtID, String oldLocation,
			String newLocation)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand changeLocationCmd = new ChangeUrlAttachmentLocationCommand(
				thoughtID, oldLocation, newLocation, brainView);
			if (commandManager.execute(changeLocationCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Writes the new location of one attachment row with a direct SQL update, without building a
	 * command or going through the command manager.
	 */
	public boolean updateAttachmentLocation(int attachmentID, String location)
	{
		boolean result = false;

		PooledStatement ps = null;
		ResultSet rs = null;

		try
		{
			String sql = SqlQueries.setAttachmentLocationSql();

			ps = getStatementCache().prepare(sql, true);
			// new File(location).getPath() normalizes the string as java.io.File does, so the
			// stored form can differ from the argument: on a Unix system "a//b/" is stored as
			// "a/b". Parameter 1 is the location and 2 the attachment ID.
			ps.getStatement().setString(1, new File(location).getPath());
			ps.getStatement().setInt(2, attachmentID);
			ps.getStatement().executeUpdate();
			// result becomes true once executeUpdate returns, even when no row had that ID and
			// zero rows changed.
			result = true;
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (rs != null)
				{
					rs.close();
				}
				// The statement is released in every case so it returns to the cache; an error
				// while releasing is printed and does not change result.
				ps.release();
			}
			catch (Exception e)
			{
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Finds this brain's attachments whose location contains old and rewrites each one through
	 * updateAttachmentLocation, returning how many of those updates reported success.
	 */
	public int replaceAttachmentLocations(String old, String current)
	{
		int result = 0;

		PooledStatement ps = null;
		ResultSet rs = null;

		try
		{
			String sql = SqlQueries.getAttachmentsByLocationLikeSql();

			ps = getStatementCache().prepare(sql, false);
			// Parameter 1 limits the search to rows of this brain's ID.
			ps.getStatement().setInt(1, brainID);
			// backslash is the LIKE escape character, so it is doubled
			ps.getStatement().setString(2, "%" + old.replaceAll("\\\\", "\\\\\\\\") + "%");

			// With old = C:\docs the pattern becomes %C:\\docs%, which LIKE with a backslash
			// escape reads as a literal C:\docs anywhere in the location.
			rs = ps.getStatement().executeQuery();

			while (rs.next())
			{
				int attachmentID = rs.getInt("id");
				String before = rs.getString("location");

				if (updateAttachmentLocation(attachmentID, before.replace(old,
					current)))
				{
					// Only updates that return true add to the count, so a row whose update throws
					// is skipped and the loop goes on.
					++result;
				}
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (rs != null)
				{
					rs.close();
				}
				// Releases the query statement after the loop; the update statements were already
				// released one by one in updateAttachmentLocation.
				ps.release();
			}
			catch (Exception e)
			{
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}

		// The attachment store, when one is set, is reloaded only if at least one row was
		// rewritten, so its view matches the new locations. A run that changes nothing leaves it
		// untouched.
		if (result > 0 && attachmentStore != null)
		{
			attachmentStore.reload();
		}

		return result;
	}

	public ThoughtId createThought(ThoughtId sourceId, String name,
			byte relationshipType, boolean linkToSource)
	{
		// Returns the new thought's ID, or null when execute returns false or throws;
		// relationshipType is widened to Integer and linkToSource is passed through unchanged.
		ThoughtId result = null;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			CreateThoughtCommand createCmd = new CreateThoughtCommand(new Integer(
				brainID), sourceId, name, new Integer(relationshipType), new Integer(
				0), linkToSource, brainView);
			if (commandManager.execute(createCmd))
			{
				result = createCmd.getThoughtID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}


}
