package com.evnorex.personal.model.attribute;

/**
 * The attributes that every brain carries for its calendar events (created with the brain, named
 * "..._Event"), looked up by name once and kept.
 */
public class AttributeHelper {

	private static final String DUE_DATE = "dueDate_Event";
	private static final String LAST_END_DATE = "eventLastEndDate_Event";
	private static final String PERCENT_COMPLETE = "percentComplete_Event";
	private static final String REPEAT_TYPE = "repeatType_Event";
	private static final String PRIORITY = "priority_Event";
	private static final String REMINDER_DATE = "reminderDate_Event";
	private static final String START_DATE = "startDate_Event";
	private static final String STATUS = "status_Event";
	private static final String REPEAT_OPTION = "eventRepeatOption_Event";
	private static final String WHERE_TEXT = "whereText_Event";

	private final AttributeManager manager;
	private final java.util.Map types = new java.util.HashMap();

	public AttributeHelper(AttributeManager manager) {
		this.manager = manager;
	}

	private synchronized Attribute type(String name) {
		Attribute attribute = (Attribute) types.get(name);
		if (attribute == null) {
			attribute = manager.getAttributeByName(name);
			if (attribute != null) {
				types.put(name, attribute);
			}
		}
		return attribute;
	}

	/** Date that places an event on the calendar: its start date. */
	public Attribute getEventDateKey() {
		return type(START_DATE);
	}

	public Attribute getRepeatTypeKey() {
		return type(REPEAT_TYPE);
	}

	public Attribute getReminderDateKey() {
		return type(REMINDER_DATE);
	}

	public Attribute getLocationType() {
		return type(WHERE_TEXT);
	}

	public Attribute getStartDateType() {
		return type(START_DATE);
	}

	public Attribute getLastEventDateType() {
		return type(LAST_END_DATE);
	}

	public Attribute getDueDateType() {
		return type(DUE_DATE);
	}

	/** The reminder date, which snoozing moves on. */
	public Attribute getSnoozedUntilType() {
		return type(REMINDER_DATE);
	}

	public Attribute getReminderDateType() {
		return type(REMINDER_DATE);
	}

	/** The event's state is its repeat choice (0 none, 1 daily ... 4 yearly: the event dialog's list). */
	public Attribute getStateType() {
		return type(REPEAT_TYPE);
	}

	public Attribute getPercentCompleteType() {
		return type(PERCENT_COMPLETE);
	}

	/** The event's status field is saved as its priority (see EventManager.saveEvent). */
	public Attribute getStatusType() {
		return type(PRIORITY);
	}

	public Attribute getPriorityType() {
		return type(PRIORITY);
	}

	/** The event's stage is saved as its status (see EventManager.saveEvent). */
	public Attribute getStageType() {
		return type(STATUS);
	}

	/** The event's recurrence is its percent complete (the event dialog sets it so). */
	public Attribute getRecurrenceType() {
		return type(PERCENT_COMPLETE);
	}

	public Attribute getOptionsType() {
		return type(REPEAT_OPTION);
	}

	/** UpdateEventCommand's reminderOffset is the repeat type that EventManager.updateEvent passes. */
	public Attribute getReminderOffsetType() {
		return type(REPEAT_TYPE);
	}

	/** UpdateEventCommand's detailText is the repeat options string that EventManager.updateEvent passes. */
	public Attribute getDetailType() {
		return type(REPEAT_OPTION);
	}
}
