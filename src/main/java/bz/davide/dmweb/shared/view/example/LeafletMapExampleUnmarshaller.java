package bz.davide.dmweb.shared.view.example;

/** Reads the Leaflet map example's views back: unmarshall(structure). */
public class LeafletMapExampleUnmarshaller extends LeafletMapExampleUnmarshaller_Helper
{
    public LeafletMapExampleUnmarshaller()
    {
    }
}
