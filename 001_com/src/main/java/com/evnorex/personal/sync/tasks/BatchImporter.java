/*
 * Imports a batch of files into one target node, walking parallel arrays of ids, paths and types
 * by index and reporting progress through an ImportThread. Unless quiet, it first installs a
 * TaskGroup on the session's queue so that tasks submitted during the import gather into it, and
 * it clears that group at the end. Each entry goes to the BackupState's importFile or importFileAs
 * according to its type string. Files that fail are collected, retried in passes when there are
 * several, and whatever still fails is reported in an alert.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.filelist.FileListPanel;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecoder;

public final class BatchImporter {

	  /**
	   * These are parallel arrays: ids.length sets how many entries are imported, and paths and
	   * types are read at the same index, so they must be at least that long.
	   */
	  private final int[] ids;
	  private final String[] paths;
	  private final String[] types;
	  private LocalizedStrings messages = LocalizedStrings.getInstance();
	  static final Logger logger;
	  /**
	   * Used only in the retry progress text, as the count reported done after each late success.
	   */
	  private final int total;
	  private final BackupState importer;
	  private final FileListPanel resolver;
	  private final DbSession session;
	  private final Node2 target;
	  private final boolean quiet;

	  static
	  {
	    logger = LoggerFactory.getLogger(BatchImporter.class);
	  }

	  public BatchImporter(final DbSession session, final BackupState importer, final int[] ids, final Node2 target, final String[] paths, final String[] types, final int total, final boolean quiet, final FileListPanel resolver)
	  {
	    this.session = session;
	    this.importer = importer;
	    this.ids = ids;
	    this.target = target;
	    this.paths = paths;
	    this.types = types;
	    this.total = total;
	    this.quiet = quiet;
	    this.resolver = resolver;
	  }

	  public boolean importFiles() throws Exception
	  {
	    if (!this.quiet)
	    {
	      // The group closes itself once 600000 tasks have been added to it (see
	      // TaskGroup.addTask); otherwise it stays open until clearGate at the end, since no
	      // timeout is given.
	      String message = this.messages.getStringWithoutMnemonic(StringDecoder.decode(""));
	      TaskGroup.submitThreshold(message, Integer.valueOf(600000), this.session);
	    }
	    String message = StringDecoder.decode("");
	    final ImportThread thread = new ImportThread(StringDecoder.decode(""), StringDecoder.decode(""), this.ids.length);
	    thread.start();
	    try
	    {
	      // Pauses 200 ms after starting the progress thread; an interrupt here is only logged and
	      // the import goes on.
	      Thread.sleep(200L);
	    }
	    catch (InterruptedException e)
	    {
	      logger.error(StringDecoder.decode(""), e);
	    }
	    final List<File> failures = new ArrayList<File>();
	    for (int i = 0; i < this.ids.length; ++i)
	    {
	      message = this.messages.getStringWithoutMnemonic(StringDecoder.decode(""));
	      // The shown position skips earlier failures: at i = 2 with one failure so far, the text
	      // reads 2 of ids.length. replaceFirst treats the decoded placeholder as a regular
	      // expression.
	      message = message.replaceFirst(StringDecoder.decode(""), String.valueOf(i + 1 - failures.size()));
	      message = message.replaceFirst(StringDecoder.decode(""), String.valueOf(this.ids.length));
	      final String chMessage = message;
	      try
	      {
	        // invokeAndWait blocks until the message is set on the event dispatch thread, and it
	        // throws an Error if called from that thread, so the direct call covers that case.
	        if (!EventQueue.isDispatchThread())
	        {
	          EventQueue.invokeAndWait(new Runnable()
	          {
	            @Override
				public void run()
	            {
	              thread.setMessage(chMessage);
	            }
	          });
	        }
	        else
	        {
	          thread.setMessage(chMessage);
	        }
	      }
	      catch (InterruptedException e)
	      {
	        logger.error(StringDecoder.decode(""), e);
	      }
	      catch (InvocationTargetException e2)
	      {
	        logger.error(StringDecoder.decode(""), e2);
	      }
	      final String path = this.paths[i];
	      final String type = this.types[i];
	      final String info = this.resolver.nameAt(this.ids[i]);
	      // Success stays true for the importFileAs branch, whose result is not checked, and for a
	      // type that matches no branch, so those entries also advance the progress.
	      boolean success = true;
	      if (type.equals(StringDecoder.decode("")))
	      {
	        BatchImporter.logger.debug(StringDecoder.decode("") + path + StringDecoder.decode(""));
	        success = this.importer.importFile(this.target, path, this.quiet, false);
	      }
	      else if (type.equals(StringDecoder.decode("")))
	      {
	        BatchImporter.logger.debug(StringDecoder.decode("") + path + StringDecoder.decode(""));
	        success = this.importer.importFile(this.target, path, this.quiet, false);
	      }
	      else if (type.equals(StringDecoder.decode("")))
	      {
	        BatchImporter.logger.debug(StringDecoder.decode("") + path + StringDecoder.decode(""));
	        this.importer.importFileAs(this.target, path, info, this.quiet);
	      }
	      if (success)
	      {
	        thread.advance();
	      }
	      else
	      {
	        // Kept as a File so the retry pass can re-import it by canonical path and the alert
	        // can show its bare name.
	        failures.add(new File(path));
	      }
	    }
	    // A single failure is reported right away, without a retry pass.
	    if (failures.size() == 1)
	    {
	      message = this.messages.getStringWithoutMnemonic(StringDecoder.decode(""));
	      message = message.replace(StringDecoder.decode(""), failures.get(0).getName());
	      Launcher.showAlert(message);
	    }
	    else if (failures.size() > 1)
	    {
	      // retry the failed files until a pass imports none of them
	      int successCount = 0;
	      do
	      {
	        successCount = 0;
	        // Walks backwards so that remove(i) only shifts entries already visited in this pass;
	        // a path that cannot be made canonical is logged and left in the list.
	        for (int i = failures.size() - 1; i >= 0; --i)
	        {
	          try
	          {
	            final String path2 = failures.get(i).getCanonicalPath();
	            final boolean result = this.importer.importFile(this.target, path2, this.quiet, false);
	            if (result)
	            {
	              failures.remove(i);
	              ++successCount;
	              message = this.messages.getStringWithoutMnemonic(StringDecoder.decode(""));
	              // With total 10 and two files still failing after this removal, the text reports
	              // 8 of ids.length.
	              message = message.replaceFirst(StringDecoder.decode(""), String.valueOf(this.total - failures.size()));
	              message = message.replaceFirst(StringDecoder.decode(""), String.valueOf(this.ids.length));
	              final String tryMessage = message;
	              try
	              {
	                if (!EventQueue.isDispatchThread())
	                {
	                  EventQueue.invokeAndWait(new Runnable()
	                  {
	                    @Override
						public void run()
	                    {
	                      thread.advance();
	                      thread.setMessage(tryMessage);
	                    }
	                  });
	                }
	                else
	                {
	                  thread.advance();
	                  thread.setMessage(tryMessage);
	                }
	              }
	              catch (InterruptedException e3)
	              {
	                BatchImporter.logger.error(StringDecoder.decode(""), e3);
	              }
	              catch (InvocationTargetException e2)
	              {
	                BatchImporter.logger.error(StringDecoder.decode(""), e2);
	              }
	            }
	          }
	          catch (IOException e4)
	          {
	            BatchImporter.logger.error(StringDecoder.decode(""), e4);
	          }
	        }
	      }
	      while (successCount > 0);
	    }
	    // Reports what is left after the retries: one file by its name, several by their count.
	    if (failures.size() == 1)
	    {
	      message = this.messages.getStringWithoutMnemonic(StringDecoder.decode(""));
	      message = message.replace(StringDecoder.decode(""), failures.get(0).getName());
	      Launcher.showAlert(message);
	    }
	    else if (failures.size() > 1)
	    {
	      message = this.messages.getStringWithoutMnemonic(StringDecoder.decode(""));
	      message = message.replace(StringDecoder.decode(""), String.valueOf(failures.size()));
	      Launcher.showAlert(message);
	    }
	    thread.setDone(true);
	    if (!this.quiet)
	    {
	      TaskGroup.clearGate(this.session);
	    }
	    // Returns true whatever failed; failures reach the user only through the alerts.
	    return true;
	  }
	}
