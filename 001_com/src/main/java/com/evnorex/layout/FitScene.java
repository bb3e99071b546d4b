package com.evnorex.layout;

import com.evnorex.c.ui.MapController;

/**
 * The scene of the wide mode (MapController.MODE_WIDE), which the controller picks for views at
 * least zoomInWidth wide: it lays out the four slots as MapTool does.
 */
public class FitScene extends MapTool
{
    public FitScene(MapController controller)
    {
        super(controller);
    }
}
