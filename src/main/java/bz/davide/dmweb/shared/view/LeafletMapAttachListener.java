package bz.davide.dmweb.shared.view;

/** Shows the Leaflet map in its view once the view is attached. */
public class LeafletMapAttachListener implements AttachListener
{
    LeafletMapView mapWidget;

    /** For unmarshalling: leaves every field empty. */
    public LeafletMapAttachListener()
    {
    }

    public LeafletMapAttachListener(LeafletMapView mapWidget)
    {
        this.mapWidget = mapWidget;
    }
}
