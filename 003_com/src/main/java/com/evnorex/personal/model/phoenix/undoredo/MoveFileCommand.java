/*
 * Moves a file by copying it and then deleting the source, with each step done by its own undoable
 * command. execute runs the copy and then the delete; if the delete fails, it undoes the copy.
 * undo reverses the delete first and then the copy. After a successful undo, execute replays the
 * same two commands in their original order. The two step fields are shared state: the first
 * execute sets them, and undo and redo reuse them.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.view.MainFrame;

import java.io.File;

class MoveFileCommand extends UndoableCommand {

	private static final String MOVE_FILE_TITLE = "Move File";
	/**
	 * This replace flag is handed to CopyFileCommand by the constructors that do not take one.
	 */
	private static final boolean DEFAULT_REPLACE_EXISTING = false;
	
	protected File sourceFile;
	protected File targetFile;
	protected boolean replaceExisting;
	
	protected CopyFileCommand copyStep;
	protected DeleteFileCommand deleteStep;
	
	protected boolean redoable;
	private MainFrame mainFrame;
	
	/**
	 * This constructor is protected so a subclass can give its own title; every public constructor
	 * ends here with MOVE_FILE_TITLE.
	 */
	protected MoveFileCommand (final String commandTitle, final File sourceFile, final File targetFile,
										final boolean replaceExisting, final MainFrame mainFrame) {
		
		super (commandTitle, mainFrame);
		this.mainFrame = mainFrame;
		
		this.sourceFile = sourceFile;
		this.targetFile = targetFile;
		this.replaceExisting = replaceExisting;
		
		copyStep = null;
		deleteStep = null;
		
		redoable = false;
	}
	
	public MoveFileCommand (final File sourceFile, final File targetFile,
									final boolean replaceExisting, final MainFrame mainFrame) {
		
		this (MOVE_FILE_TITLE, sourceFile, targetFile, replaceExisting, mainFrame);
	}
	
	public MoveFileCommand (final File sourceFile, final File targetFile, final MainFrame mainFrame) {
		
		this (sourceFile, targetFile, MoveFileCommand.DEFAULT_REPLACE_EXISTING, mainFrame);
	}
	
	/**
	 * A null path stays null instead of becoming a File, so the File constructor is never called
	 * with null.
	 */
	public MoveFileCommand (final String sourceFile, final String targetFile,
									final boolean replaceExisting, final MainFrame mainFrame) {
		
		this ((sourceFile == null) ? null : (new File (sourceFile)),
					(targetFile == null) ? null : (new File (targetFile)),
					replaceExisting, mainFrame);
	}
	
	public MoveFileCommand (final String sourceFile, final String targetFile, final MainFrame mainFrame) {
		
		this (sourceFile, targetFile, MoveFileCommand.DEFAULT_REPLACE_EXISTING, mainFrame);
	}
	
	public boolean execute () throws Exception {
		
		if (redoable)
		{
			return redo ();
		}
		
		boolean executed = false;
		
		// A failed copy clears copyStep, so the delete below is skipped and execute returns false.
		copyStep = new CopyFileCommand (sourceFile, targetFile, replaceExisting, mainFrame);
		if (! copyStep.execute ())
		{
			copyStep = null;
		}
		
		if (copyStep != null)
		{
			// The source is deleted only after the copy succeeded, so a failed copy never removes
			// the source.
			deleteStep = new DeleteFileCommand (sourceFile, false, mainFrame);
			if (! deleteStep.execute ())
			{
				deleteStep = null;
			}
			
			if (deleteStep != null)
			{
				log (new StringBuffer ("~")
									.append (getCommandName ())
									.append (": [")
									.append (sourceFile)
									.append ("]")
									.append (" [")
									.append (targetFile)
									.append ("]")
									.toString ());
				
				executed = true;
			}
		}
		
		// This is the rollback path. A failed delete has already set deleteStep to null, so only
		// the copy is undone and the source remains.
		if (! executed)
		{
			if (deleteStep != null)
			{
				deleteStep.undo ();
				deleteStep = null;
			}
			
			if (copyStep != null)
			{
				copyStep.undo ();
				copyStep = null;
			}
		}
		
		return executed;
	}

	public boolean undo () throws Exception {
		
		boolean unexecuted = false;
		
		// Order matters here: the delete is undone first to bring the source back, and the copy is
		// undone only if that worked. If the delete undo succeeds but the copy undo fails, undo
		// returns false and the source is already back.
		if ((deleteStep != null) && deleteStep.undo ())
		{
			if ((copyStep != null) && copyStep.undo ())
			{
				log (new StringBuffer ("~[Undo]")
									.append (getCommandName ())
									.append (": [")
									.append (sourceFile)
									.append ("]")
									.append (" [")
									.append (targetFile)
									.append ("]")
									.toString ());
				
				unexecuted = true;
			}
		}
		
		if (unexecuted)
		{
			redoable = true;
		}
		
		return unexecuted;
	}

	private boolean redo () throws Exception {
		
		boolean reexecuted = false;
		
		// Redo replays the stored commands rather than new ones, copy first and then delete; if
		// the copy fails, the delete is skipped.
		if ((copyStep != null) && copyStep.execute ())
		{
			if ((deleteStep != null) && deleteStep.execute ())
			{
				log (new StringBuffer ("~[Redo]")
									.append (getCommandName ())
									.append (": [")
									.append (sourceFile)
									.append ("]")
									.append (" [")
									.append (targetFile)
									.append ("]")
									.toString ());
				
				reexecuted = true;
			}
		}
		
		return reexecuted;
	}
}
