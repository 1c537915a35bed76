/*
 * Checks two rules of the Leaflet map example's unmarshaller. First, an object met several times
 * comes back from a JSON round trip as one shared instance. Second, a root whose "@class" names no
 * class the unmarshaller can build fails with a message naming that class.
 */
package bz.davide.dmweb.shared.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import bz.davide.dmweb.shared.i18n.I18NData;
import bz.davide.dmweb.shared.view.example.LeafletMapExampleMarshaller;
import bz.davide.dmweb.shared.view.example.LeafletMapExampleUnmarshaller;
import bz.davide.dmxmljson.json.JSONStructureReader;
import bz.davide.dmxmljson.json.JSONStructureWriter;

import java.util.ArrayList;

import org.junit.Test;

public class LeafletMapExampleUnmarshallerRulesTest
{
    /**
     * Marshalls obj into JSON text and unmarshalls that text, so a test sees only what survives
     * the written form.
     */
    private static Object roundTrip(Object obj) throws Exception
    {
        JSONStructureWriter writer = new JSONStructureWriter();
        new LeafletMapExampleMarshaller().marshall(obj, writer);
        return new LeafletMapExampleUnmarshaller().unmarshall(new JSONStructureReader(writer.toString()));
    }

    @Test
    public void serializationDataKeepsOneInstanceOfAListenerMetTwice() throws Exception
    {
        DMWidgetSerializationData data = new DMWidgetSerializationData();
        LeafletMapAttachListener listener = new LeafletMapAttachListener();
        data.attachHandlers = new ArrayList<AttachListener>();
        data.attachHandlers.add(listener);
        // One listener sits in three places: twice here and once in domReady. The round trip must
        // give one instance back in all three, not equal copies.
        data.attachHandlers.add(listener);
        data.domReady = new ArrayList<AttachListener>();
        data.domReady.add(listener);
        data.i18n = new I18NData();
        data.idseq = 7;

        DMWidgetSerializationData back = (DMWidgetSerializationData) roundTrip(data);
        assertTrue(back.attachHandlers.get(0) instanceof LeafletMapAttachListener);
        assertSame(back.attachHandlers.get(0), back.attachHandlers.get(1));
        assertSame(back.attachHandlers.get(0), back.domReady.get(0));
        assertTrue(back.i18n instanceof I18NData);
        assertEquals(7, back.idseq);
    }

    @Test
    public void unknownAndAbstractClassesFailNamingTheClass()
    {
        final LeafletMapExampleUnmarshaller unmarshaller = new LeafletMapExampleUnmarshaller();
        // The root's "@class" is a short name with no package. An unregistered name and an
        // abstract class must each throw rather than return null.
        Exception unknown = assertThrows(Exception.class, () -> unmarshaller.unmarshall(new JSONStructureReader("{\"@class\":\"SatelliteView\"}")));
        assertTrue(unknown.getMessage().contains("SatelliteView"));
        Exception abstractRoot = assertThrows(Exception.class, () -> unmarshaller.unmarshall(new JSONStructureReader("{\"@class\":\"AbstractHtmlElementView\"}")));
        assertTrue(abstractRoot.getMessage().contains("AbstractHtmlElementView"));
    }
}
