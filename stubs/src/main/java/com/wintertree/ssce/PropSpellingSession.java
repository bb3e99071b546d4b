// Stand-in for the Wintertree spelling engine's session configured from properties
// (com.wintertree.ssce.PropSpellingSession). Properties named by an option number ("Option.16384=true")
// set that option.
package com.wintertree.ssce;

import java.util.Enumeration;
import java.util.Properties;

public class PropSpellingSession extends SpellingSession {
    private final Properties properties;

    public PropSpellingSession() {
        this(new Properties());
    }

    public PropSpellingSession(Properties properties) {
        this.properties = properties;
        for (Enumeration e = properties.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            if (name.startsWith("Option.")) {
                try {
                    setOption(Integer.parseInt(name.substring(7)), Boolean.valueOf(properties.getProperty(name)).booleanValue());
                } catch (NumberFormatException ex) {
                    // not an option number
                }
            }
        }
    }

    public Properties getProperties() {
        return properties;
    }
}
