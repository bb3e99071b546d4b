package com.evnorex.personal.view.actions;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.Tag;

import java.util.Vector;

/**
 * State of a tag over the selected thoughts, for the selection's tag menu: 0 when none of them
 * carries it, 1 when some do, 2 when all do (clicking the tag then takes it off them all).
 */
public class TagMenu {

    private TagMenu() {
    }

    public static int getCheckState(int tagKey) {
        Thought[] thoughts = App.getMainWindow().getSelectedThoughts();
        if (thoughts.length == 0) {
            return 0;
        }
        PhoenixAPI phoenixApi = PhoenixAPI.getInstance(App.getMainWindow());
        int tagged = 0;
        for (int i = 0; i < thoughts.length; i++) {
            Vector tags = phoenixApi.getTags(thoughts[i].getId());
            for (int t = 0; tags != null && t < tags.size(); t++) {
                if (((Tag) tags.get(t)).getKey() == tagKey) {
                    tagged++;
                    break;
                }
            }
        }
        if (tagged == 0) {
            return 0;
        }
        return tagged == thoughts.length ? 2 : 1;
    }
}
