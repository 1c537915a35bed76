/*
 * Builds a LeafletMapExample centred on Bolzano with three points of interest and marshals it to
 * JSON. It prints the text, unmarshals it back and prints each point from the restored attach
 * listener. The last line shows whether the child map and the listener's map came back as one
 * shared object.
 */
package bz.davide.dmweb.shared.view.example;

import bz.davide.dmweb.shared.view.LeafletMapView;
import bz.davide.dmxmljson.json.JSONStructureReader;
import bz.davide.dmxmljson.json.JSONStructureWriter;

/** Marshals a LeafletMapExample to JSON, prints it, reads it back and prints what came back. */
public class LeafletMapExampleMain
{
    public static void main(String[] args) throws Exception
    {
        LeafletMapExample.InitParameters initParameters = new LeafletMapExample.InitParameters();
        initParameters.title = "Bolzano";
        initParameters.map = new LeafletMapView.InitParameters();
        initParameters.map.initialLat = 46.4983;
        initParameters.map.initialLon = 11.3548;
        initParameters.map.initialZoom = 14;
        initParameters.map.width = 800;
        initParameters.map.height = 600;
        initParameters.pois = new POI[] { poi("Walther Square", 46.4981, 11.3546), poi("Bolzano Cathedral", 46.4977, 11.3531), poi("Museion", 46.4970, 11.3472) };

        JSONStructureWriter writer = new JSONStructureWriter();
        // The example constructor builds its child map from initParameters.map, so map has to be
        // set before this call.
        new LeafletMapExampleMarshaller().marshall(new LeafletMapExample(initParameters), writer);
        String json = writer.toString();
        System.out.println(json);

        LeafletMapExample back = (LeafletMapExample) new LeafletMapExampleUnmarshaller().unmarshall(new JSONStructureReader(json));
        // Index 0 is the example's own listener: the DivView constructor adds none, and the map's
        // listener goes into the map view's list, not this one.
        LeafletMapExampleAttachListener listener = (LeafletMapExampleAttachListener) back.getAttachHandlers().get(0);
        for (POI poi : listener.pois)
            System.out.println("POI " + poi.name + " at " + poi.lat + ", " + poi.lon);
        // Prints true only if the unmarshaller resolved both references to one instance rather
        // than creating two maps.
        System.out.println("The child map and the listener's map are one object: " + (back.getChilds().get(0) == listener.leafletMap));
    }

    static POI poi(String name, double lat, double lon)
    {
        POI poi = new POI();
        poi.name = name;
        poi.lat = lat;
        poi.lon = lon;
        return poi;
    }
}
