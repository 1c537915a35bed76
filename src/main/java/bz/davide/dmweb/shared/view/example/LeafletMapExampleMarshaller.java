package bz.davide.dmweb.shared.view.example;

/** Writes the Leaflet map example's views: marshall(object, structure). */
public class LeafletMapExampleMarshaller extends LeafletMapExampleMarshaller_Helper
{
    public LeafletMapExampleMarshaller()
    {
    }
}
