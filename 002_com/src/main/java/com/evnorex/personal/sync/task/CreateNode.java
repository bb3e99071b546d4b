/*
 * Builds a page with one of two tasks chosen by mode, then attaches the source node to it and
 * optionally caches it. Each step's task is kept so revert can undo them in reverse order. The
 * cache step is optional, and its failure does not fail the task. After a successful revert, done
 * makes the next execute2 rerun the kept steps through reopen.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Creates a page and then, depending on the source node, either loads a
 * container onto the new page or links the source to it. Optionally the
 * page is also stored in the cache. If a required step fails, the steps
 * already done are reverted.
 */
public class CreateNode extends SyncTask4
{
	protected Integer ownerId;
	private String path;
	protected Node2 source;
	protected String label;
	protected Integer limit;
	protected ContainerLoadTask imageStep;
	protected SyncPairTask2 fileStep;
	protected CacheStoreTask cacheStep;
	protected boolean cacheEnabled;
	protected PageCreateTask fetchTask;
	protected Integer mode;
	protected Node2 result;
	protected boolean done;
	private DatabaseManager callback;

	public CreateNode(Integer id, String path, Node2 source, String label, Integer limit, boolean flag, DatabaseManager context)
	{
		// Public form with mode 0, so a PageCreateTask builds the page.
		this(tag, id, path, source, label, limit, new Integer(0), flag, context);
	}

	protected CreateNode(String name, Integer id, String path, Node2 source, String label, Integer limit, Integer mode, boolean flag, DatabaseManager context)
	{
		super(name, context);
		this.callback = context;
		this.ownerId = id;
		this.path = path;

		if (path != null)
		{
			// A non-null path is passed through PathUtils.sanitize; a null path stays null.
			this.path = PathUtils.sanitize(this.path);
		}

		this.source = source;
		result = null;
		// The label passes through TextLimits.truncate with a limit of 256.
		this.label = TextLimits.truncate(label, 256);
		this.limit = limit;
		this.mode = mode;
		this.cacheEnabled = flag;
		fetchTask = null;
		imageStep = null;
		fileStep = null;
		cacheStep = null;
		done = false;
	}

	@Override
	public boolean execute2() throws Exception
	{
		if(done)
		{
			return reopen();
		}

		boolean ok = false;
		// Mode 1 builds the page with a SyncTask; every other mode uses a PageCreateTask, which
		// also receives the path.
		if (mode.intValue() != 1)
		{
			fetchTask = new PageCreateTask(ownerId, path, label, mode, callback);
		}
		else
		{
			fetchTask = new SyncTask(ownerId, label, callback);
		}

		if (fetchTask != null)
		{
			if (!fetchTask.execute2())
			{
				fetchTask = null;
			}

			if (fetchTask != null)
			{
				result = fetchTask.getPage();
				if (result != null)
				{
					ok = true;
				}

				// A null source only creates the page. A string-typed source loads a container
				// onto the page. Any other source that isn't a placeholder is linked through
				// SyncPairTask2, and a placeholder is skipped.
				if (ok && source != null)
				{
					if (ValueHelper.isStringType(source))
					{
						imageStep = new ContainerLoadTask(new Integer(ValueHelper.toStringTypeInt(source)), result, context);
						if (!imageStep.execute2())
						{
							(imageStep) = null;
							ok = false;
						}
					}
					else if (!ValueHelper.isPlaceholder(source))
					{
						// the link type depends on the source's type and on the mode
						int taskType = 0;
						// A source of kind 1 gives type 1. Otherwise mode 2 gives 3, mode 0 keeps
						// 0, and mode 1 gives 2 or 1 from a second kind lookup.
						if(pModel.getKindOf(ValueHelper.toIntChecked(source)) == 1)
						{
							taskType = 1;
						}
						else if (mode.intValue() == 2)
						{
							taskType = 3;
						}
						else if (mode.intValue() == 1)
						{
							if(pModel.getKindOf(ValueHelper.toIntChecked(source)) == 1)
							{
								taskType = 2;
							}
							else
							{
								taskType = 1;
							}
						}
						
					        fileStep = new SyncPairTask2(ownerId, source, result, limit, taskType, context, false);
						if (!fileStep.execute2())
						{
							(fileStep) = null;
							ok = false;
						}
					}
				}

				// Caching runs only after the earlier steps succeeded. Its failure just drops
				// cacheStep and leaves ok true.
				if (ok && cacheEnabled)
				{
					cacheStep = new CacheStoreTask(result, context);
					if (!cacheStep.execute2())
					{
						(cacheStep) = null;
					}
				}
			}
		}

		if (ok)
		{
			logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") +
					 result + StringDecryptor.decrypt("") + label + StringDecryptor.decrypt(""));
		}
		else
		{
			// Undo order is cache, container, link, then the page itself, so the page goes last
			// after everything attached to it.
			if (cacheStep != null)
			{
				cacheStep.revert();
				(cacheStep) = null;
			}

			if (imageStep != null)
			{
				imageStep.revert();
				(imageStep) = null;
			}

			if (fileStep != null)
			{
				fileStep.revert();
				(fileStep) = null;
			}

			if (fetchTask != null)
			{
				fetchTask.revert();
				(fetchTask) = null;
			}
		}

		return ok;
	}

	private boolean reopen() throws Exception
	{
		boolean ok = false;
		// The redo needs the page task to run again. A failed optional step is dropped without
		// failing the redo, while a failed page task returns false.
		if(fetchTask != null)
		{
			if(fetchTask.execute2())
			{
				if(imageStep != null)
				{
					if(!imageStep.execute2())
					{
						imageStep = null;
					}
				}

				if(fileStep != null)
				{
					if(!fileStep.execute2())
					{
						fileStep = null;
					}
				}

				if(cacheStep != null)
				{
					if(!cacheStep.execute2())
					{
						cacheStep = null;
					}
				}

				logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") +
						 result + StringDecryptor.decrypt("") + label + StringDecryptor.decrypt(""));
				ok = true;
			}
		}
		return ok;
	}

	/**
	 * Same value as getNode and getNodeId: the created page, or null until execute2 has obtained
	 * one.
	 */
	public Node2 initModels()
	{
		return result;
	}

	public Node2 getNode()
	{
		return result;
	}

	public Node2 getNodeId()
	{
		return result;
	}

	@Override
	public boolean revert() throws Exception
	{
		boolean ok = false;

		// Attached steps are reverted before the page. A step whose revert fails is dropped, so a
		// later reopen won't rerun it.
		if (cacheStep != null)
		{
			if(!cacheStep.revert())
			{
				cacheStep = null;
			}
		}

		if (imageStep != null)
		{
			if(!imageStep.revert())
			{
				imageStep = null;
			}
		}

		if (fileStep != null)
		{
			if(!fileStep.revert())
			{
				fileStep = null;
			}
		}

		if (fetchTask != null)
		{
			// Only the page task's revert decides the result; failures of the other steps don't
			// change it.
			if (fetchTask.revert())
			{
				logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + result
						 + StringDecryptor.decrypt("") + label + StringDecryptor.decrypt(""));
				ok = true;
			}
		}

		if (ok)
		{
			done = true;
		}

		return ok;
	}

	public CreateNode(Integer id, String path, Node2 source, String label, Integer limit, Integer mode, boolean flag, DatabaseManager context)
	{ this(tag, id, path, source, label, limit, mode, flag, context); }

	private static final String tag = EncodedStrings.getInstance().getStringWithoutMnemonic(
			StringDecryptor.decrypt(""));

}
