/*
 * Implements the page listener callbacks as empty methods, so any message passed to an instance is
 * dropped.
 */
package com.evnorex.event.listeners;

import com.evnorex.event.Message;
import com.evnorex.event.PageListener;

/**
 * Can be registered wherever a PageListener is required when no reaction to page messages is
 * wanted; none of its methods reads or changes the message.
 */
public final class NullToolObserver implements PageListener {

    @Override
    public void onClose(Message message) {
    }

    @Override
    public void onTimeout(Message message) {
    }

    @Override
    public void onCancel(Message message) {
    }

    @Override
    public void onFinish(Message message) {
    }

    @Override
    public void onScroll(Message message) {
    }

    @Override
    public void onEdit(Message message) {
    }

    @Override
    public void onDataChanged(Message message) {
    }

    @Override
    public void onExport(Message message) {
    }

    @Override
    public void onDelete(Message message) {
    }

    @Override
    public void onPrint(Message message) {
    }

    @Override
    public void onOpen(Message message) {
    }

    @Override
    public void onSelect(Message message) {
    }

    @Override
    public void onPaste(Message message) {
    }

    @Override
    public void onSave(Message message) {
    }

    @Override
    public void onCopy(Message message) {
    }

    @Override
    public void onFocus(Message message) {
    }

    @Override
    public void onPreview(Message message) {
    }

    @Override
    public void onMove(Message message) {
    }

    @Override
    public void onPageUpdate(Message message) {
    }

    @Override
    public void onLock(Message message) {
    }

    @Override
    public void onRefresh(Message message) {
    }

    @Override
    public void onResize(Message message) {
    }

    @Override
    public void onHover(Message message) {
    }

    /**
     * Holds no state, so every instance behaves the same.
     */
    public NullToolObserver() {
    }
}
