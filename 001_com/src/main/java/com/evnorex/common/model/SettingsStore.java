package com.evnorex.common.model;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;

/**
 * The settings text of the open brain, as its database keeps it.
 */
public final class SettingsStore {

    private final DbSession session;

    public SettingsStore(DbSession session) {
        this.session = session;
    }

    /** @return the stored settings XML of the brain the session is connected to, or null. */
    public String loadText() {
        return session.queryStringInt(TextFormatter.starText(), session.getStatus());
    }
}
