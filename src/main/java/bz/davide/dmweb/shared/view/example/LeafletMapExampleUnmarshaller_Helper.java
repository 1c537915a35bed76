/*
 * Registers unmarshalling support for LeafletMapExample, its InitParameters,
 * LeafletMapExampleAttachListener and POI, each under its class's binary name as a string key.
 * Each class gets three entries: an empty-field checker, an instance factory that builds the
 * object and runs that checker, and a class unmarshaller that copies the structure's properties
 * into the object's fields. All unmarshallers share one identities map. An object with an id is
 * stored there before its fields are read, so later refid references resolve to that same
 * instance.
 */
package bz.davide.dmweb.shared.view.example;

import bz.davide.dmweb.shared.view.LeafletMapView;
import bz.davide.dmxmljson.unmarshalling.Array;
import bz.davide.dmxmljson.unmarshalling.ClassUnmarshaller;
import bz.davide.dmxmljson.unmarshalling.EmptyFieldChecker;
import bz.davide.dmxmljson.unmarshalling.InstanceFactory;
import bz.davide.dmxmljson.unmarshalling.Structure;
import bz.davide.dmxmljson.unmarshalling.Value;

import java.util.HashMap;

public class LeafletMapExampleUnmarshaller_Helper extends bz.davide.dmweb.shared.i18n.LeafletMapExampleUnmarshaller_Helper {

   protected LeafletMapExampleUnmarshaller_Helper()
   {
super();
    // The unmarshaller below leaves a field untouched when its property is missing. This checker
    // makes sure such a field stays null rather than keeping a value the no-arg constructor set.
    // After its own three fields, it hands the same object to the checker stored under the DivView
    // InitParameters key, which checks the inherited fields.
    emptyObjectCheck.put("bz.davide.dmweb.shared.view.example.LeafletMapExample$InitParameters" , new EmptyFieldChecker<bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters>() {

							@Override public void check(bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters ret)
    {
        if (ret.map != null)
            throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.example.LeafletMapExample$InitParameters.map");
        if (ret.pois != null)
            throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.example.LeafletMapExample$InitParameters.pois");
        if (ret.title != null)
            throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.example.LeafletMapExample$InitParameters.title");
        ((EmptyFieldChecker) emptyObjectCheck.get("bz.davide.dmweb.shared.view.DivView$InitParameters")).check(ret);
    }
}
);         
// Builds a fresh InitParameters with the no-arg constructor and validates it before returning. A
// constructor that pre-fills map, pois or title makes this throw a RuntimeException instead of
// yielding an object.
putInstanceFactory("bz.davide.dmweb.shared.view.example.LeafletMapExample$InitParameters" , new InstanceFactory () {

							                   public Object newInstance() throws Exception 
    {
        bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters ret = new bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters();
        ((EmptyFieldChecker) emptyObjectCheck.get("bz.davide.dmweb.shared.view.example.LeafletMapExample$InitParameters")).check(ret);
        return ret;
    }
}
);         
// Reads one LeafletMapExample InitParameters from a structure into an object already made by the
// matching factory.
putClassUnmarshaller("bz.davide.dmweb.shared.view.example.LeafletMapExample$InitParameters" , new ClassUnmarshaller () {

							public void unmarshall(Structure structure, Object obj, HashMap <String, Object> identities) throws Exception
    {
        // Inherited DivView InitParameters fields are read first, from the same structure and
        // object, before this class opens the structure for its own three properties.
        internalUnmarschall(structure, "bz.davide.dmweb.shared.view.DivView$InitParameters", obj, identities);
        Array arr;
        Value value;
        String refid;
        Object tmpo;
        Structure tmpStructure;
                        
        // The id is recorded right after opening and before any property is read. A nested object
        // that points back to this one by refid can then find it in identities.
        structure.open();
        String id = structure.getId();
        if (id != null)
            identities.put(id, obj);

        // There are three cases: a missing property (null from property) leaves the field alone,
        // an explicit null sets it to null, and anything else is read as a nested structure.
        if ((value = structure.property("map")) != null)
            {
                if (value.isNull())
                    ((bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters)obj).map = null;
                else
                    {
                        // A refid means the object was already read elsewhere in the document and
                        // is reused, not rebuilt. A refid not yet in the HashMap gives null here,
                        // with no error.
                        refid = value.structure().getRefId();
                        if (refid != null)
                            ((bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters)obj).map = (LeafletMapView.InitParameters)identities.get(refid);
                        else
                            {
                                // The short declared type name is passed to getRuntimeClassName,
                                // and the object is created from the name it returns. The fill
                                // call then uses the created object's actual class name, so a
                                // subclass recorded in the structure gets its own unmarshaller.
                                tmpo = newInstance(value.structure().getRuntimeClassName("LeafletMapView$InitParameters"));
                                internalUnmarschall(value.structure(),tmpo.getClass().getName(),tmpo,identities);
                                ((bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters)obj).map = (LeafletMapView.InitParameters)tmpo;
                            }
                    }
            }
        if ((value = structure.property("pois")) != null)
            {
                if (!value.isNull())
                    {
                        // A non-null pois value must be an array. Its items are read in order,
                        // exactly arr.length() of them, into a POI array sized up front.
                        arr = value.array();
                        arr.open();
                        // An empty array yields a zero-length POI array, not null. For three items
                        // where the middle one is null, the result is {poi, null, poi}.
                        bz.davide.dmweb.shared.view.example.POI[] array = new bz.davide.dmweb.shared.view.example.POI[arr.length()];
                        for (int i = 0; i < array.length; ++i)
                            {
                                value = arr.nextItem();
                                if (value.isNull())
                                    array[i] = null;
                                else
                                    {
                                        tmpStructure = value.structure();
                                        // Each item gets the same handling as a single reference:
                                        // a refid reuses an instance already in identities, and
                                        // otherwise a new POI, or the subclass named by the
                                        // structure, is created and filled.
                                        refid = tmpStructure.getRefId();
                                        if (refid != null)
                                            array[i] = (bz.davide.dmweb.shared.view.example.POI)identities.get(refid);
                                        else
                                            {
                                                tmpo = newInstance(tmpStructure.getRuntimeClassName("POI"));
                                                internalUnmarschall(tmpStructure,tmpo.getClass().getName(),tmpo,identities);
                                                array[i] = (bz.davide.dmweb.shared.view.example.POI)tmpo;
                                            }
                                    }
                            }
                        // The array is closed only after every counted item has been consumed, and
                        // the field is set only once the whole array has been built.
                        arr.close();
                        ((bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters)obj).pois = array;
                    }
                else
                    ((bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters)obj).pois = null;
            }
        // A present, non-null title is taken as the value's string form; a missing title keeps the
        // constructor's null.
        if ((value = structure.property("title")) != null)
            {
                if (value.isNull())
                    ((bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters)obj).title = null;
                else
                    {
                        ((bz.davide.dmweb.shared.view.example.LeafletMapExample.InitParameters)obj).title = value.string();
                    }
            }

        // Every open on this structure is paired with this close, after all properties are read.
        structure.close();
    }
}
);  
// LeafletMapExample declares no fields of its own to check, so the check is fully delegated to the
// DivView checker.
emptyObjectCheck.put("bz.davide.dmweb.shared.view.example.LeafletMapExample" , new EmptyFieldChecker<bz.davide.dmweb.shared.view.example.LeafletMapExample>() {

							@Override public void check(bz.davide.dmweb.shared.view.example.LeafletMapExample ret)
    {

        ((EmptyFieldChecker) emptyObjectCheck.get("bz.davide.dmweb.shared.view.DivView")).check(ret);
    }
}
);         
putInstanceFactory("bz.davide.dmweb.shared.view.example.LeafletMapExample" , new InstanceFactory () {

							                   public Object newInstance() throws Exception 
    {
        bz.davide.dmweb.shared.view.example.LeafletMapExample ret = new bz.davide.dmweb.shared.view.example.LeafletMapExample();
        ((EmptyFieldChecker) emptyObjectCheck.get("bz.davide.dmweb.shared.view.example.LeafletMapExample")).check(ret);
        return ret;
    }
}
);         
// LeafletMapExample has no own properties. Its unmarshaller only reads the DivView part and
// records the id so references to this view resolve.
putClassUnmarshaller("bz.davide.dmweb.shared.view.example.LeafletMapExample" , new ClassUnmarshaller () {

							public void unmarshall(Structure structure, Object obj, HashMap <String, Object> identities) throws Exception
    {
        // The DivView unmarshaller runs before this one opens the structure, so both calls open
        // and close the same structure in turn.
        internalUnmarschall(structure, "bz.davide.dmweb.shared.view.DivView", obj, identities);
                        
        structure.open();
        String id = structure.getId();
        if (id != null)
            identities.put(id, obj);

        structure.close();
    }
}
);  
// This checker checks only leafletMap and pois and does not chain to any other checker, since its
// unmarshaller reads no parent class.
emptyObjectCheck.put("bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener" , new EmptyFieldChecker<bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener>() {

							@Override public void check(bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener ret)
    {
        if (ret.leafletMap != null)
            throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener.leafletMap");
        if (ret.pois != null)
            throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener.pois");
    }
}
);         
putInstanceFactory("bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener" , new InstanceFactory () {

							                   public Object newInstance() throws Exception 
    {
        bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener ret = new bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener();
        ((EmptyFieldChecker) emptyObjectCheck.get("bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener")).check(ret);
        return ret;
    }
}
);         
// Unlike the two classes above, this unmarshaller makes no parent call and reads leafletMap and
// pois directly.
putClassUnmarshaller("bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener" , new ClassUnmarshaller () {

							public void unmarshall(Structure structure, Object obj, HashMap <String, Object> identities) throws Exception
    {
        Array arr;
        Value value;
        String refid;
        Object tmpo;
        Structure tmpStructure;
                        
        structure.open();
        String id = structure.getId();
        if (id != null)
            identities.put(id, obj);

        // leafletMap uses the same missing/null/refid/new-instance logic as the map field above.
        // The short name LeafletMapView is the fallback for the runtime class lookup.
        if ((value = structure.property("leafletMap")) != null)
            {
                if (value.isNull())
                    ((bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener)obj).leafletMap = null;
                else
                    {
                        refid = value.structure().getRefId();
                        if (refid != null)
                            ((bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener)obj).leafletMap = (LeafletMapView)identities.get(refid);
                        else
                            {
                                tmpo = newInstance(value.structure().getRuntimeClassName("LeafletMapView"));
                                internalUnmarschall(value.structure(),tmpo.getClass().getName(),tmpo,identities);
                                ((bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener)obj).leafletMap = (LeafletMapView)tmpo;
                            }
                    }
            }
        // pois is read the same way as in InitParameters. A null item stays null, and an item with
        // a refid reuses the POI registered under that id.
        if ((value = structure.property("pois")) != null)
            {
                if (!value.isNull())
                    {
                        arr = value.array();
                        arr.open();
                        bz.davide.dmweb.shared.view.example.POI[] array = new bz.davide.dmweb.shared.view.example.POI[arr.length()];
                        for (int i = 0; i < array.length; ++i)
                            {
                                value = arr.nextItem();
                                if (value.isNull())
                                    array[i] = null;
                                else
                                    {
                                        tmpStructure = value.structure();
                                        refid = tmpStructure.getRefId();
                                        if (refid != null)
                                            array[i] = (bz.davide.dmweb.shared.view.example.POI)identities.get(refid);
                                        else
                                            {
                                                tmpo = newInstance(tmpStructure.getRuntimeClassName("POI"));
                                                internalUnmarschall(tmpStructure,tmpo.getClass().getName(),tmpo,identities);
                                                array[i] = (bz.davide.dmweb.shared.view.example.POI)tmpo;
                                            }
                                    }
                            }
                        arr.close();
                        ((bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener)obj).pois = array;
                    }
                else
                    ((bz.davide.dmweb.shared.view.example.LeafletMapExampleAttachListener)obj).pois = null;
            }

        structure.close();
    }
}
);  
// lat and lon are primitive doubles, so "empty" here means 0.0 rather than null. A constructor
// that sets them to 0.0 or -0.0 still passes, because both compare equal to 0.0.
emptyObjectCheck.put("bz.davide.dmweb.shared.view.example.POI" , new EmptyFieldChecker<bz.davide.dmweb.shared.view.example.POI>() {

							@Override public void check(bz.davide.dmweb.shared.view.example.POI ret)
    {
        if (ret.lat != 0.0)
            throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.example.POI.lat");
        if (ret.lon != 0.0)
            throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.example.POI.lon");
        if (ret.name != null)
            throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.example.POI.name");
    }
}
);         
putInstanceFactory("bz.davide.dmweb.shared.view.example.POI" , new InstanceFactory () {

							                   public Object newInstance() throws Exception 
    {
        bz.davide.dmweb.shared.view.example.POI ret = new bz.davide.dmweb.shared.view.example.POI();
        ((EmptyFieldChecker) emptyObjectCheck.get("bz.davide.dmweb.shared.view.example.POI")).check(ret);
        return ret;
    }
}
);         
// POI is a leaf: it has only two numbers and a string, with no nested structures or arrays.
putClassUnmarshaller("bz.davide.dmweb.shared.view.example.POI" , new ClassUnmarshaller () {

							public void unmarshall(Structure structure, Object obj, HashMap <String, Object> identities) throws Exception
    {
        Value value;
                        
        structure.open();
        String id = structure.getId();
        if (id != null)
            identities.put(id, obj);

        // A null lat cannot be stored in a double, so it is rejected with an exception. A missing
        // lat leaves the field at 0.0.
        if ((value = structure.property("lat")) != null)
            {
                if (value.isNull())
                    throw new RuntimeException("Impossibile value for primitive type");
                else
                    {
                        ((bz.davide.dmweb.shared.view.example.POI)obj).lat = value.decimal();
                    }
            }
        // lon follows the same rule as lat: an explicit null throws, a missing property leaves
        // 0.0, and any other value is read with decimal().
        if ((value = structure.property("lon")) != null)
            {
                if (value.isNull())
                    throw new RuntimeException("Impossibile value for primitive type");
                else
                    {
                        ((bz.davide.dmweb.shared.view.example.POI)obj).lon = value.decimal();
                    }
            }
        // name, unlike the two coordinates, accepts an explicit null because its field is a
        // reference type.
        if ((value = structure.property("name")) != null)
            {
                if (value.isNull())
                    ((bz.davide.dmweb.shared.view.example.POI)obj).name = null;
                else
                    {
                        ((bz.davide.dmweb.shared.view.example.POI)obj).name = value.string();
                    }
            }

        // The structure is closed after the three properties. The POI is now complete and, if it
        // had an id, already reachable by refid from later items.
        structure.close();
    }
}
);                
   }
}
