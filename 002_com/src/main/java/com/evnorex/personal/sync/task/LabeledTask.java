package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;

/**
 * A link change (see Link2Task) made under the name of its subclass.
 */
public class LabeledTask extends Link2Task {

    protected LabeledTask(String name, Node2 link, boolean unsetOnly, Object first, Object second,
                          String datum, Object third, Object fourth, Object fifth, Object sixth,
                          Integer relationType, boolean reverse, DatabaseManager context) {
        super(name, link, unsetOnly, first, second, datum, third, fourth, fifth, sixth,
                relationType, reverse, context);
    }
}
