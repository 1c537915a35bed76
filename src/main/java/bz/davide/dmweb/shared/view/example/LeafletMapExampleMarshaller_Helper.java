/*
 * Registers, in its constructor, one marshaller per class name; each writes an object's fields
 * into a Structure tree. A marshaller first checks the identity map, so an object already written
 * becomes a reference and is not written again. It opens a structure only for the object itself,
 * not for a superclass step, then writes fields in a fixed order and closes the structure.
 * Inherited fields come from calling internalMarschall on the parent class name with superClass
 * true, so they go into the same open structure. Nested objects and array items recurse through
 * internalMarschall with their runtime class name and the declared type name.
 */
package bz.davide.dmweb.shared.view.example;

import bz.davide.dmxmljson.marshalling.Array;
import bz.davide.dmxmljson.marshalling.ClassMarshaller;
import bz.davide.dmxmljson.marshalling.Structure;

import java.util.IdentityHashMap;

public class LeafletMapExampleMarshaller_Helper extends bz.davide.dmweb.shared.i18n.LeafletMapExampleMarshaller_Helper {

    /**
     * All registrations happen here, so every listed class can be marshalled as soon as an
     * instance exists.
     */
    protected LeafletMapExampleMarshaller_Helper() 
    {
putClassMarshaller("bz.davide.dmweb.shared.view.example.LeafletMapExample$InitParameters" , new ClassMarshaller () {

							public void marshall(Object obj, String compileTimeClassName, Structure structure, IdentityHashMap <Object, Structure> identities, long [] seq, boolean superClass) throws Exception
    {
        Object o;
        // When superClass is true, a subclass marshaller has already done the reference check and
        // opened the structure, so repeating either would write a second reference or nest a
        // second structure.
        if (!superClass) {
            if (isReference(structure, obj, identities, seq))
                return;
            // The object is recorded before its fields are written, so a cycle leading back to it
            // ends as a reference instead of recursing forever.
            identities.put(obj, structure);
            structure.open(shortName(compileTimeClassName), shortName(obj.getClass().getName()), null);   
        }

        // The parent's fields are written first, into this same structure; "N/A" is passed because
        // there is no declared field type for a superclass step.
        internalMarschall(obj, "bz.davide.dmweb.shared.view.DivView$InitParameters", "N/A", structure, identities, seq, true);
        // A null map is written as an explicit null, so the property is present in the output
        // either way.
        o = ((LeafletMapExample.InitParameters)obj).map;
        if (o == null)
            structure.property("map").nullValue();
        else
            internalMarschall(o, o.getClass().getName(), "bz.davide.dmweb.shared.view.LeafletMapView$InitParameters", structure.property("map").structure(), identities, seq, false);
        o = ((LeafletMapExample.InitParameters)obj).pois;
        // The array is sized from the Java array, and null items stay as null entries so positions
        // are kept; for example, three POIs with the middle one null give a three-item array with
        // null at index 1.
        if (o != null) {
            POI []a = (POI[])o;
            Array aa = structure.property("pois").array(a.length);
            for (Object o1 : a)  {
            if (o1 == null) aa.item().nullValue();
            else internalMarschall(o1, o1.getClass().getName(), "bz.davide.dmweb.shared.view.example.POI", aa.item().structure(), identities, seq, false);
            }

        } else
            structure.property("pois").nullValue();
        o = ((LeafletMapExample.InitParameters)obj).title;
        if (o == null)
            structure.property("title").nullValue();
        else
            structure.property("title").string((String)o);

        // The structure is closed only when this call opened it, which keeps open and close paired
        // across superclass calls.
        if (!superClass)
            structure.close();
    }                       
}
);
// This marshaller adds no fields of its own and writes only the DivView fields.
putClassMarshaller("bz.davide.dmweb.shared.view.example.LeafletMapExample" , new ClassMarshaller () {

							public void marshall(Object obj, String compileTimeClassName, Structure structure, IdentityHashMap <Object, Structure> identities, long [] seq, boolean superClass) throws Exception
    {
        if (!superClass) {
            if (isReference(structure, obj, identities, seq))
                return;
            identities.put(obj, structure);
            structure.open(shortName(compileTimeClassName), shortName(obj.getClass().getName()), null);   
        }

        internalMarschall(obj, "bz.davide.dmweb.shared.view.DivView", "N/A", structure, identities, seq, true);

        if (!superClass)
            structure.close();
    }                       
}
);
putClassMarshaller("bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener" , new ClassMarshaller () {

							public void marshall(Object obj, String compileTimeClassName, Structure structure, IdentityHashMap <Object, Structure> identities, long [] seq, boolean superClass) throws Exception
    {
        Object o;
        if (!superClass) {
            if (isReference(structure, obj, identities, seq))
                return;
            identities.put(obj, structure);
            structure.open(shortName(compileTimeClassName), shortName(obj.getClass().getName()), null);   
        }

        // A non-null leafletMap is marshalled under its runtime class, so a subclass keeps its own
        // fields, while LeafletMapView is passed as the declared type.
        o = ((LeafletMapExampleAttachListener)obj).leafletMap;
        if (o == null)
            structure.property("leafletMap").nullValue();
        else
            internalMarschall(o, o.getClass().getName(), "bz.davide.dmweb.shared.view.LeafletMapView", structure.property("leafletMap").structure(), identities, seq, false);
        o = ((LeafletMapExampleAttachListener)obj).pois;
        if (o != null) {
            POI []a = (POI[])o;
            Array aa = structure.property("pois").array(a.length);
            for (Object o1 : a)  {
            if (o1 == null) aa.item().nullValue();
            else internalMarschall(o1, o1.getClass().getName(), "bz.davide.dmweb.shared.view.example.POI", aa.item().structure(), identities, seq, false);
            }

        } else
            structure.property("pois").nullValue();

        if (!superClass)
            structure.close();
    }                       
}
);
putClassMarshaller("bz.davide.dmweb.shared.view.example.POI" , new ClassMarshaller () {

							public void marshall(Object obj, String compileTimeClassName, Structure structure, IdentityHashMap <Object, Structure> identities, long [] seq, boolean superClass) throws Exception
    {
        Object o;
        if (!superClass) {
            if (isReference(structure, obj, identities, seq))
                return;
            identities.put(obj, structure);
            structure.open(shortName(compileTimeClassName), shortName(obj.getClass().getName()), null);   
        }

        // Coordinates are cast to Double and written as decimals; a null coordinate becomes an
        // explicit null rather than being left out.
        o = ((POI)obj).lat;
        if (o == null)
            structure.property("lat").nullValue();
        else
            structure.property("lat").decimal((Double)o);
        o = ((POI)obj).lon;
        if (o == null)
            structure.property("lon").nullValue();
        else
            structure.property("lon").decimal((Double)o);
        o = ((POI)obj).name;
        if (o == null)
            structure.property("name").nullValue();
        else
            structure.property("name").string((String)o);

        if (!superClass)
            structure.close();
    }                       
}
);

    }
}
