package bz.davide.dmweb.shared.view.example;

import bz.davide.dmweb.shared.view.DivView;
import bz.davide.dmweb.shared.view.LeafletMapView;

/** A page with a Leaflet map that marks its points of interest once attached. */
public class LeafletMapExample extends DivView
{
    /** For unmarshalling: leaves every field empty. */
    public LeafletMapExample()
    {
    }

    public LeafletMapExample(InitParameters initParameters)
    {
        super(initParameters);
        LeafletMapView leafletMap = new LeafletMapView(initParameters.map);
        childs.add(leafletMap);
        attachHandlers.add(new LeafletMapExampleAttachListener(leafletMap, initParameters.pois));
    }

    public static class InitParameters extends DivView.InitParameters
    {
        public LeafletMapView.InitParameters map;
        public POI[] pois;
        public String title;
    }
}
