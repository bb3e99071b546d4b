package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.calendar.EventManager;
import com.evnorex.personal.model.attribute.Attribute;
import com.evnorex.personal.model.attribute.AttributeData;
import com.evnorex.personal.model.attribute.AttributeHelper;
import com.evnorex.personal.model.attribute.AttributeManager;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Makes a calendar event: a thought of type 2 named by the title, a child of the source thought,
 * with its description as notes and one value of each event attribute (the ones
 * UpdateEventCommand changes later). Undo takes the values, the notes and the thought away again;
 * execute after undo puts them back.
 */
public final class InsertEventCommand extends UndoableCommand {

	private static final String INSERT_EVENT_TITLE = UiTextKeys.getInstance().getLabel("UNDOREDO_INSERT_REMINDER_TEXT");
	/** Thoughts with isType 2 are events (see RemoveThoughtCommand). */
	private static final int EVENT_TYPE = 2;
	/** Link direction of the source thought to the event: child. */
	private static final Integer CHILD = new Integer(1);

	private MainFrame mainFrame;
	private Integer brainId;
	private ThoughtId sourceThought;
	private String title;
	private String location;
	private String description;
	private Date startDate;
	private Date dueDate;
	private Date reminderDate;
	private Integer repeatType;
	private Integer priority;
	private Integer percentComplete;
	private String options;
	private Integer status;
	private Date lastEventDate;

	private CreateThoughtCommand thoughtCommand;
	private AddEntryCommand entryCommand;
	private List values;

	public InsertEventCommand(Integer brainID, ThoughtId sourceThought, String title, String location,
			String description, Date startDate, Date dueDate, Date reminderDate, Integer repeatType,
			Integer priority, Integer percentComplete, String options, Integer status, Date lastEventDate,
			MainFrame mainFrame) {
		super(INSERT_EVENT_TITLE, mainFrame);
		this.mainFrame = mainFrame;
		this.brainId = brainID;
		this.sourceThought = sourceThought;
		this.title = title;
		this.location = location;
		this.description = description;
		this.startDate = startDate;
		this.dueDate = dueDate;
		this.reminderDate = reminderDate;
		this.repeatType = repeatType;
		this.priority = priority;
		this.percentComplete = percentComplete;
		this.options = options;
		this.status = status;
		this.lastEventDate = lastEventDate;
	}

	/** The id of the event thought, or null before it was made. */
	public ThoughtId getEventId() {
		return thoughtCommand == null ? null : thoughtCommand.getCreatedId();
	}

	public boolean execute() throws Exception {
		if (thoughtCommand == null) {
			thoughtCommand = new CreateThoughtCommand(getTitle(), brainId, sourceThought, title, CHILD,
					new Integer(0), sourceThought != null, EVENT_TYPE, mainFrame);
		}
		if (!thoughtCommand.execute()) {
			return false;
		}
		ThoughtId eventId = thoughtCommand.getCreatedId();
		if (entryCommand == null) {
			entryCommand = new AddEntryCommand(brainId, eventId, description == null ? "" : description, mainFrame);
		}
		if (!entryCommand.execute()) {
			entryCommand = null;
		}
		EventManager events = eventStore();
		AttributeManager manager = events.getAttributeManager();
		if (values == null) {
			AttributeHelper keys = events.getAttributeHelper();
			values = new ArrayList();
			addValue(manager, keys.getLocationType(), eventId, location);
			addValue(manager, keys.getStartDateType(), eventId, startDate);
			addValue(manager, keys.getDueDateType(), eventId, dueDate);
			addValue(manager, keys.getReminderDateType(), eventId, reminderDate);
			addValue(manager, keys.getReminderOffsetType(), eventId, repeatType);
			addValue(manager, keys.getPriorityType(), eventId, priority);
			addValue(manager, keys.getPercentCompleteType(), eventId, percentComplete);
			addValue(manager, keys.getDetailType(), eventId, options);
			addValue(manager, keys.getStageType(), eventId, status);
			addValue(manager, keys.getLastEventDateType(), eventId, lastEventDate);
		}
		for (int i = 0; i < values.size(); i++) {
			AttributeData data = (AttributeData) values.get(i);
			data.setStatus(0);
			manager.saveAttributeData(data, data.getAttributeId());
		}
		log("~" + getTitle() + ": " + eventId + " [" + sourceThought + "]");
		events.updateEvent(PhoenixAPI.getInstance(mainFrame).getEvent(eventId));
		return true;
	}

	/** Keeps a new value of the attribute for the event; an attribute the brain lacks is skipped. */
	private void addValue(AttributeManager manager, Attribute attribute, ThoughtId eventId, Object value) {
		if (attribute == null) {
			return;
		}
		if (value instanceof Integer) {
			value = new Double(((Integer) value).doubleValue());
		}
		AttributeData data = manager.createAttributeData(attribute, eventId, null);
		data.setValue(value);
		values.add(data);
	}

	public boolean undo() throws Exception {
		ThoughtId eventId = getEventId();
		if (eventId == null) {
			return false;
		}
		EventManager events = eventStore();
		// the values go for good: the thought's row they point to is deleted below
		events.getAttributeManager().deleteThoughtAttributes(eventId);
		events.removeFromList(eventId);
		if (entryCommand != null) {
			entryCommand.undo();
		}
		boolean unexecuted = thoughtCommand.undo();
		if (unexecuted) {
			log("~[Undo]" + getTitle() + ": " + eventId);
		}
		return unexecuted;
	}

	private EventManager eventStore() {
		return PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase().getEventStore();
	}
}
