/*
 * Callbacks that EventDispatcher calls on each registered listener other than the sender, one
 * method per group of flag values, passing the message being delivered.
 */
package com.evnorex.event;

import java.util.EventListener;

public interface PageListener extends EventListener {
	void onFinish(Message obj);

	void onExport(Message ev);

	void onDelete(Message ev);

	void onMove(Message evt);

	void onPrint(Message msg);

	void onPageUpdate(Message msg);

	void onPaste(Message msg);

	void onRefresh(Message msg);

	void onDataChanged(Message obj);

	void onPreview(Message obj);

	void onCancel(Message msg);

	void onCopy(Message msg);

	void onFocus(Message msg);

	void onSave(Message obj);

	void onScroll(Message msg);

	/**
	 * Receives flag values 53, 63 and 65; after an abort, a 53 message arrives here with code 262.
	 */
	void onOpen(Message msg);

	void onHover(Message obj);

	void onSelect(Message msg);

	void onLock(Message msg);

	void onClose(Message msg);

	void onTimeout(Message obj);

	void onEdit(Message ev);

	void onResize(Message ev);
}
