package com.evnorex.ui;

import com.evnorex.event.Message;
import com.evnorex.event.PageListener;
import com.evnorex.model.Item;

import unnamed.StringDecryptor;

public final class SceneHandler implements PageListener {
	private ViewController controller;
	private PopupMenuController commandHandler;

	@Override
	public void onPreview(Message e) {
	}

	@Override
	public void onOpen(Message e) {
		String menuID = StringDecryptor.decrypt("");

		//
		// Figure out the right menu...
		//
		switch (e.getSecondaryMode()) {
		case 259:
			menuID = StringDecryptor.decrypt("");
			break;
		case 260:
			menuID = StringDecryptor.decrypt("");
			break;
		}

		switch (e.getCode()) {
		case 262:
			menuID += StringDecryptor.decrypt("");
			break;
		case 263:
			menuID += StringDecryptor.decrypt("");
			break;
		}
		switch (e.getPriority()) {
		case 264:
			menuID += StringDecryptor.decrypt("") + e.getAnchor().getText();
			break;
		case 265:
			menuID += StringDecryptor.decrypt("") + e.getAnchor().getText();
			break;
		case 272:
			menuID += StringDecryptor.decrypt("") + e.getTertiary().getText() + StringDecryptor.decrypt("")
					+ e.getPrimary().getText();
			break;
		}

		//
		// Re-Initialize the magic items...
		//
		Item anchor = e.getAnchor();
		Item tertiary = e.getTertiary();
		Item primary = e.getPrimary();

		switch (e.getSecondaryMode()) {
		case 259:
			switch (e.getPriority()) {
			case 264:
				commandHandler.showPopup(264, e, anchor, null);
				break;
			case 265:
				switch (e.getKind()) {
				case 279:
					commandHandler.showPopup(279, e, anchor, controller.getDataSource().getCurrentNode());
					break;
				case 280:
					commandHandler.showPopup(280, e, anchor, controller.getDataSource().getCurrentNode());
					break;
				default:
					commandHandler.showPopup(265, e, anchor, null);
					break;
				}
				break;
			case 272:
				commandHandler.showPopup(272, e, tertiary, primary);
				break;
			default:
				if (e.getKind() != 280 && e.getKind() != 279)
					commandHandler.showPopup(273, e, null, null);
				break;
			}
			break;
		}
	}

	@Override
	public void onLock(Message e) {
	}

	@Override
	public void onSave(Message e) {
	}

	@Override
	public void onHover(Message e) {
	}

	@Override
	public void onMove(Message e) {
	}

	@Override
	public void onScroll(Message e) {
	}

	@Override
	public void onDelete(Message e) {
	}

	@Override
	public void onEdit(Message e) {
	}

	@Override
	public void onExport(Message e) {
	}

	@Override
	public void onClose(Message e) {
	}

	@Override
	public void onCopy(Message e) {
	}

	@Override
	public void onPaste(Message e) {
	}

	@Override
	public void onSelect(Message e) {
	}

	@Override
	public void onFinish(Message e) {
	}

	@Override
	public void onRefresh(Message e) {
	}

	@Override
	public void onPageUpdate(Message e) {
	}

	@Override
	public void onDataChanged(Message e) {
	}

	@Override
	public void onTimeout(Message e) {
	}

	@Override
	public void onCancel(Message e) {
	}

	@Override
	public void onResize(Message e) {
	}

	@Override
	public void onPrint(Message e) {
	}

	@Override
	public void onFocus(Message e) {

	}

	public SceneHandler(ViewController v) {
		controller = v;

		commandHandler = new PopupMenuController(v);
	}

	private void forwardStatus(String s) {
		if (controller != null)
			controller.setStatus(s);
	}
}
