package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import java.util.ArrayList;
import java.util.List;
import unnamed.StringDecryptor;

public class PageCreateTask extends SyncTask4 {
	/**
	 * Constructs a task instance with the given name.
	 */
	protected PageCreateTask(String name, Integer majorId, String title,
			String text, Integer priority, DatabaseManager triple) {
		super(name, triple);
		
		this.context3 = triple;
		this.parentId = majorId;
		this.page = null;
		this.title = title;
		this.content = TextLimits.truncate(text, 256);
		this.mode = priority;
		this.done = false;
	}

	/**
	 * Constructs a task instance.
	 */
	public PageCreateTask(Integer majorId, String title, String text,
			Integer priority, DatabaseManager triple) {
		this(StringDecryptor.decrypt(""), majorId, title, text, priority, triple);
	}

	/**
	 * @see SyncTask4#execute2()
	 */
	@Override
	public boolean execute2() throws Exception {
		if (done) {
			return initModels();
		}
		
		boolean result = false;
		int pageId;

		if (parentId != null && parentId.intValue() > 0) {
			if (content != null && content.length() > 0) {
				if (mode != null) {
					if (title == null || title.trim().length() <= 0) {
						title = MessageBuilder.buildDefault();
					}
					
					// Look up a page for the parent, title, content and mode;
					// create a new node if none is found.
					pageId = context.queryInt(MessageBuilder.withCaSuffix(),
							new Object[] {parentId, title, content, mode});
					
					if (pageId <= 0) {
						pageId = new ModelStore(context).createNode(title, false);
					}
					
					if (pageId > 0) {
						page = ValueHelper.createNumber(pageId);	
						
						if (mode.intValue() != 2 &&
								context.getProgress() != null) {
							context.getProgress().setStatus(page,
									0, 1, 1);	
						}
						
						logDebug(new StringBuilder(
								StringDecryptor.decrypt("")).append(getName()).append(
								StringDecryptor.decrypt("")).append(page).append(
								StringDecryptor.decrypt("")).append(title).append(
								StringDecryptor.decrypt("")).append(content).append(
								StringDecryptor.decrypt("")).toString());
						result = true;	
					}
					
				}
				
			}	
			
		}
		
		return result;
	}

	/**
	 * @see
	 * com.evnorex.personal.sync.task.SyncTask4#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		boolean result = false;
		ModelStore store;

		store = new ModelStore(context3);
		
		if (store.isWritable(page)) {
			mode = new Integer(2);	
		} else if (store.isReadable(page)) {
			mode = new Integer(1);
		}
		
		List group;

		group = new ArrayList();
		
		group.add(page);
		
		subTask = new BatchTask(group, mode, context);
		
		if (subTask.execute2()) {
			logDebug(new StringBuilder(StringDecryptor.decrypt(""))
					.append(getName()).append(StringDecryptor.decrypt(""))
					.append(page).append(StringDecryptor.decrypt(""))
					.append(title).append(StringDecryptor.decrypt(""))
					.append(content).append(StringDecryptor.decrypt("")).toString());
			result = true;
		}
		
		TaskManager.getPolicy().commit();
		
		if (result) {
			done = true;
		}
		
		return result;
	}

	/**
	 * Redoes the task by reverting the sub-task created in revert().
	 */
	private boolean initModels() throws Exception {
		boolean result = false;
		
		if (subTask.revert()) {
			logDebug(new StringBuilder(StringDecryptor.decrypt(""))
					.append(getName()).append(StringDecryptor.decrypt(""))
					.append(page).append(StringDecryptor.decrypt(""))
					.append(title).append(StringDecryptor.decrypt(""))
					.append(content).append(StringDecryptor.decrypt("")).toString());
			result = true;
		}
		
		return result;
	}

	/**
	 * @return the page
	 */
	public Node2 getPage() {
		return page;
	}

	private static final String LABEL = StringDecryptor.decrypt("");

	// The identifier of the parent node of the page
	private Integer parentId;

	// The title of the new node
	private String title;

	// The content of the new page, at most 256 characters
	private String content;

	// The database connection used to check the page's access
	private DatabaseManager context3;
	
	// Access mode of the page
	private Integer mode;

	// Set once revert has succeeded; the next execute redoes it
	private boolean done;
	
	// The identifier of the created page
	private Node2 page;

	// The task created by revert for the page
	SyncTask4 subTask;
	
}
