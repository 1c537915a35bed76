package bz.davide.dmweb.shared.view.example;

import bz.davide.dmweb.shared.view.AttachListener;
import bz.davide.dmweb.shared.view.LeafletMapView;

/** Marks the points of interest on the example's map once the page is attached. */
public class LeafletMapExampleAttachListener implements AttachListener
{
    LeafletMapView leafletMap;
    POI[] pois;

    /** For unmarshalling: leaves every field empty. */
    public LeafletMapExampleAttachListener()
    {
    }

    public LeafletMapExampleAttachListener(LeafletMapView leafletMap, POI[] pois)
    {
        this.leafletMap = leafletMap;
        this.pois = pois;
    }
}
