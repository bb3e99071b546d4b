/*
 * Adapts a ScheduleEntry to a PageEntry. The name comes from the entry's key, and the description
 * joins its title, subject and notes. getChild serves three named values, calendar, status label
 * and end date, matching the three keys from getNames.
 */
package com.evnorex.personal.cache2;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.date.CompactDate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SessionResource implements PageEntry {
	
	protected ScheduleEntry owner;
	
	final static Logger log = LoggerFactory.getLogger(SessionResource.class);
	
	@Override
	public String getName() {
		return this.owner.getKey().toString();
	}
	
	@Override
	public TemplateValue getChild(String name) {
		if (name != null) {
			try {
				if (name.equals(unnamed.z.c(""))) {
					// A missing calendar still yields a value, built from a constant string, so
					// callers for this key never get null.
					if (this.owner.getCalendar() != null)
						return new TemplateValue(unnamed.z.c(""), this.owner.getCalendar().toString());
					else
						return new TemplateValue(unnamed.z.c(""), unnamed.z.c(""));
				}
				else if (name.equals(unnamed.z.c(""))) {
					String status;
					// Status -1 and 1 each get their own label. Every other value, including 0,
					// gets the third label.
					if (this.owner.status == -1)
						status = unnamed.z.c("");
					else if (this.owner.status == 1)
						status = unnamed.z.c("");
					else
						status = unnamed.z.c("");
					return new TemplateValue(unnamed.z.c(""), status);
				}
				else if (name.equals(unnamed.z.c("")))
					return new TemplateValue(unnamed.z.c(""), 
							(new CompactDate(this.owner.getEnd())).toString());
				else
					return null;
			}
			catch (Exception x) {
				// Errors while reading the schedule entry are logged and turned into null.
				log.error(unnamed.z.c(""), x);
				return null;
			}
		}
		else
			return null;
	}
	
	@Override
	public Object getObject() {
		return unnamed.z.c("");
	}
		
	@Override
	public String getPageName() {
		return unnamed.z.c("");
	}
	
	@Override
	public String getDescription() {
		String note = this.owner.getNotes();
		// String concatenation turns null notes, title or subject into the text "null" instead of
		// failing.
		return this.owner.getEventTitle() + unnamed.z.c("") + this.owner.getSubject() + unnamed.z.c("") + note;
	}
	
	@Override
	public String getPrefix() {
		return unnamed.z.c("");
	}
	
	
	@Override
	public String[] getNames() {
		// Fixed at three keys, one per branch in getChild.
		String[] results = new String[3];
		results[0] = unnamed.z.c("");
		results[1] = unnamed.z.c("");
		results[2] = unnamed.z.c("");
		return results;
	}
	
	public SessionResource(ScheduleEntry reminder) {
		this.owner = reminder;
	}
}
