package com.evnorex.personal.outlook.api;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

/**
 * Outlook type-library interface; the classes of com.evnorex.personal.outlook implement it.
 */
public interface View2 extends IDispatch {
    Application getApplication() throws ComException;
    ClassProperty getParentClass() throws ComException;
    Session getSession() throws ComException;
    IDispatch getParent() throws ComException;
    void reset() throws ComException;
    View4 saveAs(BStr Name, SaveOption SaveOption) throws ComException;
    void clear() throws ComException;
    void apply() throws ComException;
    void save() throws ComException;
    BStr getLanguage() throws ComException;
    void setLanguage(BStr Language) throws ComException;
    VariantBool getLockUserChanges() throws ComException;
    void setLockUserChanges(VariantBool LockUserChanges) throws ComException;
    BStr getName() throws ComException;
    void setName(BStr Name) throws ComException;
    SaveOption getSaveOption() throws ComException;
    VariantBool getStandard() throws ComException;
    ViewType getViewType() throws ComException;
    BStr getXML() throws ComException;
    void setXML(BStr XML) throws ComException;
    void setDateValue(Date dateValue) throws ComException;
    BStr getFilter() throws ComException;
    void setFilter(BStr Filter) throws ComException;
    BStr getStartField() throws ComException;
    void setStartField(BStr StartField) throws ComException;
    BStr getEndField() throws ComException;
    void setEndField(BStr EndField) throws ComException;
    CalendarViewMode getCalendarViewMode() throws ComException;
    void setCalendarViewMode(CalendarViewMode CalendarViewMode) throws ComException;
    DayWeekTimeScale getDayWeekTimeScale() throws ComException;
    void setDayWeekTimeScale(DayWeekTimeScale DayWeekTimeScale) throws ComException;
    VariantBool getMonthShowEndTime() throws ComException;
    void setMonthShowEndTime(VariantBool MonthShowEndTime) throws ComException;
    VariantBool getBoldDatesWithItems() throws ComException;
    void setBoldDatesWithItems(VariantBool BoldDatesWithItems) throws ComException;
    ViewFont getDayWeekTimeFont() throws ComException;
    ViewFont getDayWeekFont() throws ComException;
    ViewFont getMonthFont() throws ComException;
    AutoFormatRules getAutoFormatRules() throws ComException;
    Int32 getDaysInMultiDayMode() throws ComException;
    void setDaysInMultiDayMode(Int32 DaysInMultiDayMode) throws ComException;
    Variant getDisplayedDates() throws ComException;
    VariantBool getBoldSubjects() throws ComException;
    void setBoldSubjects(VariantBool BoldSubjects) throws ComException;
}
