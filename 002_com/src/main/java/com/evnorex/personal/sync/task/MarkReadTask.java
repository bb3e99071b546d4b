package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

public final class MarkReadTask extends TargetedTask {

	/**
	 * Constructs a task instance.
	 */
	public MarkReadTask(Integer id, Node2 nodeId, Integer nodeId2,
			DatabaseManager triple) {
		super(LABEL, nodeId, triple);

		this.priority = id;
		this.pageIndex = nodeId2;
	}

	/**
	 * @see com.evnorex.personal.sync.task.SyncTask4#execute2()
	 */
	@Override
	public boolean execute2() throws Exception {
		
		boolean result = false;
		Node2 major;
		
		major = node;
		
		if (pModel.isRoot(major)) {
			major = ValueHelper.createHandleCopy(
					ValueHelper.toIntChecked(major));
		}
		
		TaskManager.getPolicy().select(major);
		complete();

		context.update(MessageBuilder.emptyFb(),
				new Object[] { Integer.valueOf(ValueHelper.isIntegerRef(
						node) ? 1 : 0), node, pageIndex, priority});

		context.update(MessageBuilder.footer(),
				new Object[] { Integer.valueOf(retryCount), pageIndex});

		logDebug(new StringBuilder(StringDecryptor.decrypt(""))
				.append(getName()).append(StringDecryptor.decrypt(""))
				.append(pageIndex).append(StringDecryptor.decrypt(""))
				.append(node).append(StringDecryptor.decrypt("")).toString());
		
		result = true;
		prepare();
		
		onCancel();
		
		return result;
	}

	/**
	 * @see com.evnorex.personal.sync.task.undo.TargetedTask#onSuccess()
	 */
	@Override
	protected void onSuccess() {
		super.onSuccess();
		setHistoryState(true);
	}

	/**
	 * @see com.evnorex.personal.sync.task.undo.TargetedTask#onFailure()
	 */
	@Override
	protected void onFailure() {
		super.onFailure();
		setHistoryState(false);
	}

	/**
	 * @see com.evnorex.personal.sync.task.undo.TargetedTask#onCancel()
	 */
	@Override
	protected void onCancel() {
		super.onCancel();
		setHistoryState(false);
	}

	/**
	 * Sets the progress status of the node and marks it read.
	 * 
	 * @param success
	 *            Indicates whether the task completed successfully.
	 */
	private void setHistoryState(boolean success) {
		
		if (success) {
			context.getProgress().setStatus(node, pageIndex
					.intValue(), 1,
					2);	
		} else {
			context.getProgress().setStatus(node, pageIndex
					.intValue(), 3,
					2);	
		}
			
		cModel.markRead(node);
	}

	// Last value passed to the first update
	private Integer priority;
	
	// Localized task name
	private static final String LABEL = EncodedStrings
			.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

	// The page index passed to the updates and the progress status
	private Integer pageIndex;

}
