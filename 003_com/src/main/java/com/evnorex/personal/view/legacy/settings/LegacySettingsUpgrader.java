package com.evnorex.personal.view.legacy.settings;

import com.evnorex.bfc.view.BrainContext;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.settings.BrainSettings;

/**
 * Carries the settings of a brain made by an older version over: the settings kept with the brain
 * are read with the current reader (which takes the options, colors and pins whatever group they
 * sit in) and stored again in the current layout. A brain without settings is left as it is.
 */
public final class LegacySettingsUpgrader {

    private LegacySettingsUpgrader() {
    }

    public static void upgrade(BrainDatabase brain) {
        if (brain == null) {
            return;
        }
        String xml = brain.getSettingsXml();
        if (StringUtils2.isEmpty(xml)) {
            return;
        }
        BrainSettings settings = new BrainSettings(new BrainContext(), brain);
        if (settings.loadSettings(xml)) {
            brain.setSettingsXml(settings.toXml(true));
        }
    }
}
