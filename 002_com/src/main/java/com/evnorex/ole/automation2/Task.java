/*
 * Typed IDispatch contract for a task record. Most fields pair a setter with a getter or is-method
 * on the same type: category, due date, priority, status, completion, description and note. Every
 * call can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Task extends IDispatch {

    /**
     * Computed by a method call when the interface initializes, so it is not a compile-time
     * constant.
     */
    final static String IID = unnamed.StringDecryptor.decrypt("");

    void setDescription(BStr description) throws ComException;

    void setCategoryText(BStr categoryText) throws ComException;

    AlignMode getProjectItems() throws ComException;

    WorkbookDispatch2 getSubtasks() throws ComException;

    /**
     * Writes a ComWindowState, the same type that getCategoryName returns.
     */
    void setCategory(final ComWindowState categoryEnum) throws ComException;

    IDispatch getAssignee() throws ComException;

    /**
     * Writes an OrderEnum, the type that getDueDateValue returns.
     */
    void setDueDate(OrderEnum dateEnum) throws ComException;

    Document5 getParentTask() throws ComException;

    BStr getNoteText() throws ComException;

    OfficeConstants getSchedule() throws ComException;

    void reopen() throws ComException;

    void setComplete(VariantBool isComplete) throws ComException;

    AlignmentEnum3 getPriorityValue() throws ComException;

    BStr getTitleText() throws ComException;

    OrderEnum getDueDateValue() throws ComException;

    IDispatch getOwnerObject() throws ComException;

    /**
     * Writes a BStr that getNoteText reads back as a BStr.
     */
    void setNote(BStr noteText) throws ComException;

    void setPriority(AlignmentEnum3 priorityEnum) throws ComException;

    BStr getDescription() throws ComException;

    /**
     * Writes an AlignMode, the type that getProjectItems returns.
     */
    void setStatus(AlignMode statusEnum) throws ComException;

    ComWindowState getCategoryName() throws ComException;

    VariantBool isComplete() throws ComException;
}
