/*
 * A div view for a map that keeps its init parameters and registers an attach listener pointing
 * back to this view.
 */
package bz.davide.dmweb.shared.view;

public class LeafletMapView extends DivView
{
    InitParameters initParameters;

    /** For unmarshalling: leaves every field empty. */
    public LeafletMapView()
    {
    }

    public LeafletMapView(InitParameters initParameters)
    {
        super(initParameters);
        this.initParameters = initParameters;
        // attachHandlers exists only because super(initParameters) created it; on an instance from
        // the no-argument constructor it would be null.
        attachHandlers.add(new LeafletMapAttachListener(this));
    }

    public static class InitParameters extends DivView.InitParameters
    {
        public int height;
        public int width;
        public int initialZoom;
        public double initialLat;
        public double initialLon;
    }
}
