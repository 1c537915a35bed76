/*
 * Checks how the Leaflet map example is written as JSON and read back. The map is a child of the
 * page and is held by two listeners; it is written in full once and referred to by id everywhere
 * else. Unmarshalling must rebuild that shared graph and write back identical text, and a null for
 * a primitive field must be refused.
 */
package bz.davide.dmweb.shared.view.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import bz.davide.dmweb.shared.view.LeafletMapView;
import bz.davide.dmxmljson.json.JSONStructureReader;
import bz.davide.dmxmljson.json.JSONStructureWriter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class LeafletMapExampleMarshallingTest
{
    private static String marshall(Object obj) throws Exception
    {
        JSONStructureWriter writer = new JSONStructureWriter();
        new LeafletMapExampleMarshaller().marshall(obj, writer);
        return writer.toString();
    }

    private static String exampleJson() throws Exception
    {
        LeafletMapExample.InitParameters initParameters = new LeafletMapExample.InitParameters();
        initParameters.map = new LeafletMapView.InitParameters();
        initParameters.map.initialLat = 46.5;
        initParameters.map.initialLon = 11.35;
        initParameters.map.initialZoom = 13;
        initParameters.map.width = 640;
        initParameters.map.height = 480;
        // The middle point is null, so the null item must keep its place: three items go in, three
        // come out, and index 1 is null.
        initParameters.pois = new POI[] { LeafletMapExampleMain.poi("Castle", 46.51, 11.36), null, LeafletMapExampleMain.poi("Bridge", 46.49, 11.34) };
        return marshall(new LeafletMapExample(initParameters));
    }

    @Test
    public void marshalWritesTheMapOnceAndRefersToItAfter() throws Exception
    {
        String json = exampleJson();
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        assertEquals("LeafletMapExample", root.get("@class").getAsString());
        // The map is written in full where it is first met, inside the first attach listener. The
        // child list and the map's own listener then carry only an "@ref" to its "@id".
        JsonObject listener = root.getAsJsonArray("attachHandlers").get(0).getAsJsonObject();
        JsonObject map = listener.getAsJsonObject("leafletMap");
        assertEquals(13, map.getAsJsonObject("initParameters").get("initialZoom").getAsInt());
        String id = map.get("@id").getAsString();
        assertEquals(id, root.getAsJsonArray("childs").get(0).getAsJsonObject().get("@ref").getAsString());
        assertEquals(id, map.getAsJsonArray("attachHandlers").get(0).getAsJsonObject().getAsJsonObject("mapWidget").get("@ref").getAsString());
        // With limit -1, split keeps empty end pieces, so pieces minus one counts occurrences; one
        // occurrence gives two pieces. Exactly one shows the map's parameters were written only
        // once.
        assertEquals(1, json.split("initParameters", -1).length - 1);
    }

    @Test
    public void unmarshalGivesBackTheSameGraph() throws Exception
    {
        String json = exampleJson();
        LeafletMapExample back = (LeafletMapExample) new LeafletMapExampleUnmarshaller().unmarshall(new JSONStructureReader(json));
        LeafletMapExampleAttachListener listener = (LeafletMapExampleAttachListener) back.getAttachHandlers().get(0);
        // This must be the same instance, not an equal copy: the "@ref" in childs resolves to the
        // map built from the listener's entry.
        assertSame(back.getChilds().get(0), listener.leafletMap);
        assertEquals(3, listener.pois.length);
        assertEquals("Bridge", listener.pois[2].name);
        // A delta of 0 needs the exact double back from the JSON decimal.
        assertEquals(46.49, listener.pois[2].lat, 0);
        assertNull(listener.pois[1]);
        // the map's parameters and its own listener, which holds the same map, write back as they were read
        assertEquals(json, marshall(back));
    }

    @Test
    public void unmarshalRefusesNullForAPrimitiveField()
    {
        final LeafletMapExampleUnmarshaller unmarshaller = new LeafletMapExampleUnmarshaller();
        Exception poi = assertThrows(RuntimeException.class, () -> unmarshaller.unmarshall(new JSONStructureReader("{\"@class\":\"POI\",\"lat\":null,\"lon\":11.35}")));
        assertEquals("Impossibile value for primitive type", poi.getMessage());
        // The nested class goes by its short binary name with '$'. Its int field must fail with
        // the same message as the double lat.
        Exception map = assertThrows(RuntimeException.class, () -> unmarshaller.unmarshall(new JSONStructureReader("{\"@class\":\"LeafletMapView$InitParameters\",\"initialZoom\":null}")));
        assertEquals(poi.getMessage(), map.getMessage());
    }
}
