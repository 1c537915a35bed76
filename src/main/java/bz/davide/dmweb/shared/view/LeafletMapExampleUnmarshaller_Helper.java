/*
 * Registers, for several view and parameter classes, three entries keyed by binary class name: a
 * checker that rejects an instance whose constructor already set a field, a factory that builds an
 * instance and runs that checker, and an unmarshaller that copies properties from a Structure into
 * the instance. A subclass's unmarshaller first passes the same structure to its superclass's
 * unmarshaller by name and then reads its own properties; a subclass's checker likewise calls its
 * superclass's checker. Object properties either resolve a refId through the shared identities map
 * or build a new instance and recurse. Each unmarshaller records its structure's id before reading
 * properties, so later references, including back-references, resolve to the same object.
 */
package bz.davide.dmweb.shared.view;

import bz.davide.dmweb.shared.i18n.I18NData;
import bz.davide.dmxmljson.unmarshalling.Array;
import bz.davide.dmxmljson.unmarshalling.ClassUnmarshaller;
import bz.davide.dmxmljson.unmarshalling.EmptyFieldChecker;
import bz.davide.dmxmljson.unmarshalling.InstanceFactory;
import bz.davide.dmxmljson.unmarshalling.Structure;
import bz.davide.dmxmljson.unmarshalling.Unmarshaller;
import bz.davide.dmxmljson.unmarshalling.Value;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Only the constructor does work: it fills the inherited emptyObjectCheck map and the factory and
 * unmarshaller registries. Keys use the binary name with '$' for nested classes, for example
 * "bz.davide.dmweb.shared.view.LeafletMapView$InitParameters", because that is what
 * getClass().getName() returns at the recursive calls below.
 */
public class LeafletMapExampleUnmarshaller_Helper extends Unmarshaller
{
    /**
     * Registration order inside this constructor does not matter for the chained checkers, because
     * each checker looks up its superclass checker only when check runs, not when it is put into
     * the map.
     */
    protected LeafletMapExampleUnmarshaller_Helper()
    {
        // A property missing from the input leaves its field untouched, so these checks ensure
        // such a field stays null or 0 instead of keeping a value chosen by the constructor.
        emptyObjectCheck.put("bz.davide.dmweb.shared.view.DMWidgetSerializationData", new EmptyFieldChecker< DMWidgetSerializationData>()
            {
                @Override
                public void check(DMWidgetSerializationData ret) {
                    if (ret.attachHandlers != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.DMWidgetSerializationData.attachHandlers");
                    if (ret.domReady != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.DMWidgetSerializationData.domReady");
                    if (ret.i18n != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.DMWidgetSerializationData.i18n");
                    // The primitive int field is compared with its default 0, since it cannot be
                    // null.
                    if (ret.idseq != 0)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.DMWidgetSerializationData.idseq");
                }
            });
        
        // The factory builds with the no-argument constructor and checks the fresh object before
        // returning it, so a constructor that presets a field fails here, before any data is read.
        putInstanceFactory("bz.davide.dmweb.shared.view.DMWidgetSerializationData", new InstanceFactory()
            {
                public Object newInstance() throws Exception {
                    DMWidgetSerializationData ret;
                    ret = new DMWidgetSerializationData();
                    ((EmptyFieldChecker < DMWidgetSerializationData>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.DMWidgetSerializationData"))
                        .check(ret);
                    // The returned object is still empty; its fields are filled only when the
                    // matching class unmarshaller runs on it.
                    return ret;
                }
            });
        
        // The identities map is shared across the whole recursive call tree, so an id registered
        // here can be used by any structure read later in the same pass.
        putClassUnmarshaller("bz.davide.dmweb.shared.view.DMWidgetSerializationData", new ClassUnmarshaller()
            {
                public void unmarshall(Structure structure, Object obj, HashMap<String,Object> identities) throws Exception {
                    Value value;
                    // The structure is opened before getId and the property reads and closed only
                    // after the last property, so every read happens inside this open/close pair.
                    structure.open();
                    String id = structure.getId();
                    // The id is stored before any property is read, so a nested structure further
                    // down that carries this id as its refId receives this very object, which
                    // keeps cycles intact.
                    if (id!=null) identities.put(id,obj);

                    // Three cases per property: absent (property returns null) leaves the field as
                    // constructed, an explicit null sets it to null, and anything else is read as
                    // an array.
                    if ((value = structure.property("attachHandlers"))!=null) { if (value.isNull()) ((DMWidgetSerializationData)obj).attachHandlers = null; else {
                        // The list is presized to the array length; items are read with nextItem
                        // until it returns null, which ends the loop.
                        Array arr = value.array(); arr.open(); ArrayList list = new ArrayList(arr.length());
                        while ((value = arr.nextItem())!=null) {
							// Null array items are kept as null entries so list positions match
							// the input positions.
							if (value.isNull()) list.add(null);
							else {
								Structure tmpStructure = value.structure();
								String refid = tmpStructure.getRefId();
								// A refId is looked up in identities; since this is a HashMap, a
								// refId whose object has not been registered yet adds a null
								// entry.
								if (refid!=null) list.add(identities.get(refid));
								else {
									// "AttachListener" is passed to getRuntimeClassName together
									// with the item's structure; the resulting name selects the
									// factory used by newInstance.
									Object o = newInstance(tmpStructure.getRuntimeClassName("AttachListener"));             
	                                // The unmarshaller is chosen by the created object's own class
	                                // name, not by the declared element type, so a subclass
	                                // instance is filled by its own registered unmarshaller, which
	                                // in turn chains to its superclasses.
	                                internalUnmarschall(tmpStructure, o.getClass().getName(), o, identities);             
	                                list.add(o);
								}
							}
						}
                        // The field is assigned only after the array is fully read and closed, so
                        // it never holds a partly filled list.
                        arr.close(); ((DMWidgetSerializationData)obj).attachHandlers = list;
                    } }
                    
                    // domReady is read with the same array logic and element type name as
                    // attachHandlers, into its own list.
                    if ((value = structure.property("domReady"))!=null) { if (value.isNull()) ((DMWidgetSerializationData)obj).domReady = null; else {
                        Array arr = value.array(); arr.open(); ArrayList list = new ArrayList(arr.length());
                        while ((value = arr.nextItem())!=null) {
							if (value.isNull()) list.add(null);
							else {
								Structure tmpStructure = value.structure();
								String refid = tmpStructure.getRefId();
								if (refid!=null) list.add(identities.get(refid));
								else {
									Object o = newInstance(tmpStructure.getRuntimeClassName("AttachListener"));             
	                                internalUnmarschall(tmpStructure, o.getClass().getName(), o, identities);             
	                                list.add(o);
								}
							}
						}
                        arr.close(); ((DMWidgetSerializationData)obj).domReady = list;
                    } }
                    
                    // A single object property follows the same absent/null/reference/new-instance
                    // cases as array items, without the list.
                    if ((value = structure.property("i18n"))!=null) { if (value.isNull()) ((DMWidgetSerializationData)obj).i18n = null; else {
                        String refid = value.structure().getRefId();
                        if (refid!=null) ((DMWidgetSerializationData)obj).i18n = (I18NData)identities.get(refid);
                        else {
                            // The instance is created from the runtime class name, then filled by
                            // the unmarshaller registered for its actual class, and only then cast
                            // and stored.
                            Object o = newInstance(value.structure().getRuntimeClassName("I18NData"));             
                            internalUnmarschall(value.structure(), o.getClass().getName(), o, identities);
                            ((DMWidgetSerializationData)obj).i18n = (I18NData)o;
                        }
                    } }
                    
                    // A primitive field cannot hold null, so an explicit null is rejected with an
                    // exception, while an absent property leaves idseq at 0.
                    if ((value = structure.property("idseq"))!=null) { if (value.isNull()) throw new RuntimeException("Impossibile value for primitive type"); else ((DMWidgetSerializationData)obj).idseq = (int)value.integer(); }
                    
                    // Closing here pairs with the open above; subclass unmarshallers open and
                    // close the same structure again after this returns.
                    structure.close();
                }
            });
        
        
        // LeafletMapAttachListener has one checked reference field and no superclass checker call.
        emptyObjectCheck.put("bz.davide.dmweb.shared.view.LeafletMapAttachListener", new EmptyFieldChecker< LeafletMapAttachListener>()
            {
                @Override
                public void check(LeafletMapAttachListener ret) {
                    if (ret.mapWidget != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.LeafletMapAttachListener.mapWidget");
                }
            });
        
        // Same build-then-check pattern as the other factories, for LeafletMapAttachListener.
        putInstanceFactory("bz.davide.dmweb.shared.view.LeafletMapAttachListener", new InstanceFactory()
            {
                public Object newInstance() throws Exception {
                    LeafletMapAttachListener ret;
                    ret = new LeafletMapAttachListener();
                    ((EmptyFieldChecker < LeafletMapAttachListener>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.LeafletMapAttachListener"))
                        .check(ret);
                    return ret;
                }
            });
        
        // Besides its own id, this unmarshaller reads only mapWidget.
        putClassUnmarshaller("bz.davide.dmweb.shared.view.LeafletMapAttachListener", new ClassUnmarshaller()
            {
                public void unmarshall(Structure structure, Object obj, HashMap<String,Object> identities) throws Exception {
                    Value value;
                    structure.open();
                    String id = structure.getId();
                    if (id!=null) identities.put(id,obj);

                    // mapWidget is often reached through a refId when the listener sits inside the
                    // attachHandlers of the view it points to, since that view registered its id
                    // before reading its own attachHandlers.
                    if ((value = structure.property("mapWidget"))!=null) { if (value.isNull()) ((LeafletMapAttachListener)obj).mapWidget = null; else {
                        String refid = value.structure().getRefId();
                        // The cast to LeafletMapView is applied to whatever identities holds for
                        // the refId, so a refId pointing to an object of another class fails here
                        // with a ClassCastException.
                        if (refid!=null) ((LeafletMapAttachListener)obj).mapWidget = (LeafletMapView)identities.get(refid);
                        else {
                            Object o = newInstance(value.structure().getRuntimeClassName("LeafletMapView"));             
                            internalUnmarschall(value.structure(), o.getClass().getName(), o, identities);
                            ((LeafletMapAttachListener)obj).mapWidget = (LeafletMapView)o;
                        }
                    } }
                    
                    structure.close();
                }
            });
        
        
        // After its own styleName check, this checker runs the
        // AbstractHtmlElementView$InitParameters checker, which checks no fields.
        emptyObjectCheck.put("bz.davide.dmweb.shared.view.DivView$InitParameters", new EmptyFieldChecker< DivView.InitParameters>()
            {
                @Override
                public void check(DivView.InitParameters ret) {
                    if (ret.styleName != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.DivView$InitParameters.styleName");
                    ((EmptyFieldChecker< AbstractHtmlElementView.InitParameters>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.AbstractHtmlElementView$InitParameters"))
                        .check(ret);
                }
            });
        
        // Same build-then-check pattern, for DivView.InitParameters.
        putInstanceFactory("bz.davide.dmweb.shared.view.DivView$InitParameters", new InstanceFactory()
            {
                public Object newInstance() throws Exception {
                    DivView.InitParameters ret;
                    ret = new DivView.InitParameters();
                    ((EmptyFieldChecker < DivView.InitParameters>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.DivView$InitParameters"))
                        .check(ret);
                    return ret;
                }
            });
        
        // Subclass unmarshallers follow a fixed order: the superclass part first, then the class's
        // own properties.
        putClassUnmarshaller("bz.davide.dmweb.shared.view.DivView$InitParameters", new ClassUnmarshaller()
            {
                public void unmarshall(Structure structure, Object obj, HashMap<String,Object> identities) throws Exception {
                    // The superclass unmarshaller opens, reads and closes the structure itself,
                    // and records the id too, so the structure is opened once per level of the
                    // class chain.
                    internalUnmarschall(structure, "bz.davide.dmweb.shared.view.AbstractHtmlElementView$InitParameters", obj, identities);
                    Value value;
                    structure.open();
                    String id = structure.getId();
                    // Registering the id again maps it to the same object already stored by the
                    // superclass step, so the second put changes nothing.
                    if (id!=null) identities.put(id,obj);

                    // A string property is copied as is; an explicit null clears it and an absent
                    // one leaves it null from construction.
                    if ((value = structure.property("styleName"))!=null) { if (value.isNull()) ((DivView.InitParameters)obj).styleName = null; else ((DivView.InitParameters)obj).styleName = value.string(); }
                    
                    structure.close();
                }
            });
        
        
        // All five fields are primitives, so each is compared with 0 or 0.0; the chain then
        // continues to the DivView and AbstractHtmlElementView parameter checkers.
        emptyObjectCheck.put("bz.davide.dmweb.shared.view.LeafletMapView$InitParameters", new EmptyFieldChecker< LeafletMapView.InitParameters>()
            {
                @Override
                public void check(LeafletMapView.InitParameters ret) {
                    // For example, a constructor that set height to 300 would make every
                    // newInstance of this class throw here.
                    if (ret.height != 0)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.LeafletMapView$InitParameters.height");
                    if (ret.initialLat != 0.0)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.LeafletMapView$InitParameters.initialLat");
                    if (ret.initialLon != 0.0)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.LeafletMapView$InitParameters.initialLon");
                    if (ret.initialZoom != 0)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.LeafletMapView$InitParameters.initialZoom");
                    if (ret.width != 0)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.LeafletMapView$InitParameters.width");
                    ((EmptyFieldChecker< DivView.InitParameters>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.DivView$InitParameters"))
                        .check(ret);
                }
            });
        
        // Same build-then-check pattern, for LeafletMapView.InitParameters.
        putInstanceFactory("bz.davide.dmweb.shared.view.LeafletMapView$InitParameters", new InstanceFactory()
            {
                public Object newInstance() throws Exception {
                    LeafletMapView.InitParameters ret;
                    ret = new LeafletMapView.InitParameters();
                    ((EmptyFieldChecker < LeafletMapView.InitParameters>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.LeafletMapView$InitParameters"))
                        .check(ret);
                    return ret;
                }
            });
        
        // The chain for this class runs LeafletMapView$InitParameters, then
        // DivView$InitParameters, then AbstractHtmlElementView$InitParameters, each reading only
        // its own properties.
        putClassUnmarshaller("bz.davide.dmweb.shared.view.LeafletMapView$InitParameters", new ClassUnmarshaller()
            {
                public void unmarshall(Structure structure, Object obj, HashMap<String,Object> identities) throws Exception {
                    // Delegating to DivView$InitParameters fills styleName, which in turn
                    // delegates further up before this method reads the map-specific numbers.
                    internalUnmarschall(structure, "bz.davide.dmweb.shared.view.DivView$InitParameters", obj, identities);
                    Value value;
                    structure.open();
                    String id = structure.getId();
                    if (id!=null) identities.put(id,obj);

                    // Integer properties are read with integer() and cast to int; as with every
                    // primitive here, an explicit null throws and an absent value leaves 0.
                    if ((value = structure.property("height"))!=null) { if (value.isNull()) throw new RuntimeException("Impossibile value for primitive type"); else ((LeafletMapView.InitParameters)obj).height = (int)value.integer(); }
                    // Latitude and longitude are read with decimal() into double fields, with the
                    // same null rule.
                    if ((value = structure.property("initialLat"))!=null) { if (value.isNull()) throw new RuntimeException("Impossibile value for primitive type"); else ((LeafletMapView.InitParameters)obj).initialLat = value.decimal(); }
                    if ((value = structure.property("initialLon"))!=null) { if (value.isNull()) throw new RuntimeException("Impossibile value for primitive type"); else ((LeafletMapView.InitParameters)obj).initialLon = value.decimal(); }
                    if ((value = structure.property("initialZoom"))!=null) { if (value.isNull()) throw new RuntimeException("Impossibile value for primitive type"); else ((LeafletMapView.InitParameters)obj).initialZoom = (int)value.integer(); }
                    if ((value = structure.property("width"))!=null) { if (value.isNull()) throw new RuntimeException("Impossibile value for primitive type"); else ((LeafletMapView.InitParameters)obj).width = (int)value.integer(); }
                    
                    structure.close();
                }
            });
        
        
        // DivView adds no checked fields of its own; its checker only forwards to the
        // AbstractHtmlElementView checker.
        emptyObjectCheck.put("bz.davide.dmweb.shared.view.DivView", new EmptyFieldChecker< DivView>()
            {
                @Override
                public void check(DivView ret) {
                    ((EmptyFieldChecker< AbstractHtmlElementView>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.AbstractHtmlElementView"))
                        .check(ret);
                }
            });
        
        // Same build-then-check pattern, for DivView.
        putInstanceFactory("bz.davide.dmweb.shared.view.DivView", new InstanceFactory()
            {
                public Object newInstance() throws Exception {
                    DivView ret;
                    ret = new DivView();
                    ((EmptyFieldChecker < DivView>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.DivView"))
                        .check(ret);
                    return ret;
                }
            });
        
        // DivView has no own properties, so after the superclass part this unmarshaller only opens
        // the structure, registers the id and closes it.
        putClassUnmarshaller("bz.davide.dmweb.shared.view.DivView", new ClassUnmarshaller()
            {
                public void unmarshall(Structure structure, Object obj, HashMap<String,Object> identities) throws Exception {
                    // All of attachHandlers, childs, clickHandlers, eventBits and id for a DivView
                    // are filled by this call to the AbstractHtmlElementView unmarshaller.
                    internalUnmarschall(structure, "bz.davide.dmweb.shared.view.AbstractHtmlElementView", obj, identities);
                    structure.open();
                    String id = structure.getId();
                    if (id!=null) identities.put(id,obj);

                    
                    
                    structure.close();
                }
            });
        
        
        // The LeafletMapView checker tests initParameters and then runs the DivView checker, which
        // reaches the AbstractHtmlElementView checker.
        emptyObjectCheck.put("bz.davide.dmweb.shared.view.LeafletMapView", new EmptyFieldChecker< LeafletMapView>()
            {
                @Override
                public void check(LeafletMapView ret) {
                    if (ret.initParameters != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.LeafletMapView.initParameters");
                    ((EmptyFieldChecker< DivView>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.DivView"))
                        .check(ret);
                }
            });
        
        // Same build-then-check pattern, for LeafletMapView.
        putInstanceFactory("bz.davide.dmweb.shared.view.LeafletMapView", new InstanceFactory()
            {
                public Object newInstance() throws Exception {
                    LeafletMapView ret;
                    ret = new LeafletMapView();
                    ((EmptyFieldChecker < LeafletMapView>) emptyObjectCheck.get("bz.davide.dmweb.shared.view.LeafletMapView"))
                        .check(ret);
                    return ret;
                }
            });
        
        // The inherited element state is read first, so the view's id is already in identities
        // before initParameters is read.
        putClassUnmarshaller("bz.davide.dmweb.shared.view.LeafletMapView", new ClassUnmarshaller()
            {
                public void unmarshall(Structure structure, Object obj, HashMap<String,Object> identities) throws Exception {
                    // The class chain here is LeafletMapView, then DivView, then
                    // AbstractHtmlElementView.
                    internalUnmarschall(structure, "bz.davide.dmweb.shared.view.DivView", obj, identities);
                    Value value;
                    structure.open();
                    String id = structure.getId();
                    if (id!=null) identities.put(id,obj);

                    // initParameters follows the same absent, null, refId or new-instance cases as
                    // the other single object properties.
                    if ((value = structure.property("initParameters"))!=null) { if (value.isNull()) ((LeafletMapView)obj).initParameters = null; else {
                        String refid = value.structure().getRefId();
                        if (refid!=null) ((LeafletMapView)obj).initParameters = (LeafletMapView.InitParameters)identities.get(refid);
                        else {
                            // A new parameter object gets its fields from the unmarshaller of its
                            // actual class, which for LeafletMapView$InitParameters runs the whole
                            // three-level chain described above.
                            Object o = newInstance(value.structure().getRuntimeClassName("LeafletMapView$InitParameters"));             
                            internalUnmarschall(value.structure(), o.getClass().getName(), o, identities);
                            ((LeafletMapView)obj).initParameters = (LeafletMapView.InitParameters)o;
                        }
                    } }
                    
                    structure.close();
                }
            });
        
        
        // This checker tests no fields; it exists so the DivView$InitParameters checker has a
        // superclass checker to call.
        emptyObjectCheck.put("bz.davide.dmweb.shared.view.AbstractHtmlElementView$InitParameters", new EmptyFieldChecker< AbstractHtmlElementView.InitParameters>()
            {
                @Override
                public void check(AbstractHtmlElementView.InitParameters ret) {
                    
                }
            });
        
        // This factory returns null instead of an object, so no instance is created under this
        // name; this entry's checker and unmarshaller are reached only through the subclass
        // chains.
        putInstanceFactory("bz.davide.dmweb.shared.view.AbstractHtmlElementView$InitParameters", new InstanceFactory()
            {
                public Object newInstance() throws Exception {
                    
                    return null;
                }
            });
        
        // The top of the parameter chain has no superclass call and no properties; it only
        // registers the id of the structure.
        putClassUnmarshaller("bz.davide.dmweb.shared.view.AbstractHtmlElementView$InitParameters", new ClassUnmarshaller()
            {
                public void unmarshall(Structure structure, Object obj, HashMap<String,Object> identities) throws Exception {
                    
                    // Even without properties, the open/close pair is kept so the structure is
                    // handled the same way at every level.
                    structure.open();
                    String id = structure.getId();
                    if (id!=null) identities.put(id,obj);

                    
                    
                    structure.close();
                }
            });
        
        
        // These are the checks shared by every element view through the chained checkers;
        // eventBits is the only primitive and is compared with 0.
        emptyObjectCheck.put("bz.davide.dmweb.shared.view.AbstractHtmlElementView", new EmptyFieldChecker< AbstractHtmlElementView>()
            {
                @Override
                public void check(AbstractHtmlElementView ret) {
                    if (ret.attachHandlers != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.AbstractHtmlElementView.attachHandlers");
                    if (ret.childs != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.AbstractHtmlElementView.childs");
                    if (ret.clickHandlers != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.AbstractHtmlElementView.clickHandlers");
                    if (ret.eventBits != 0)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.AbstractHtmlElementView.eventBits");
                    if (ret.id != null)
                        throw new RuntimeException("The constructor initialized the field bz.davide.dmweb.shared.view.AbstractHtmlElementView.id");
                }
            });
        
        // Like the parameter base above, this factory returns null, so AbstractHtmlElementView
        // objects are only filled here as part of a subclass instance.
        putInstanceFactory("bz.davide.dmweb.shared.view.AbstractHtmlElementView", new InstanceFactory()
            {
                public Object newInstance() throws Exception {
                    
                    return null;
                }
            });
        
        // This is the top of the view chain and has no superclass call; it reads all element-level
        // properties of the object passed in.
        putClassUnmarshaller("bz.davide.dmweb.shared.view.AbstractHtmlElementView", new ClassUnmarshaller()
            {
                public void unmarshall(Structure structure, Object obj, HashMap<String,Object> identities) throws Exception {
                    Value value;
                    structure.open();
                    String id = structure.getId();
                    if (id!=null) identities.put(id,obj);

                    // attachHandlers uses the same array logic as in DMWidgetSerializationData:
                    // null items are kept, refIds are resolved, and other items are built from
                    // their runtime class.
                    if ((value = structure.property("attachHandlers"))!=null) { if (value.isNull()) ((AbstractHtmlElementView)obj).attachHandlers = null; else {
                        Array arr = value.array(); arr.open(); ArrayList list = new ArrayList(arr.length());
                        while ((value = arr.nextItem())!=null) {
							if (value.isNull()) list.add(null);
							else {
								Structure tmpStructure = value.structure();
								String refid = tmpStructure.getRefId();
								if (refid!=null) list.add(identities.get(refid));
								else {
									Object o = newInstance(tmpStructure.getRuntimeClassName("AttachListener"));             
	                                internalUnmarschall(tmpStructure, o.getClass().getName(), o, identities);             
	                                list.add(o);
								}
							}
						}
                        arr.close(); ((AbstractHtmlElementView)obj).attachHandlers = list;
                    } }
                    
                    // Children are read recursively: each new child is filled by the unmarshaller
                    // of its own class, so a nested subtree is read fully before the next sibling.
                    if ((value = structure.property("childs"))!=null) { if (value.isNull()) ((AbstractHtmlElementView)obj).childs = null; else {
                        Array arr = value.array(); arr.open(); ArrayList list = new ArrayList(arr.length());
                        while ((value = arr.nextItem())!=null) {
							if (value.isNull()) list.add(null);
							else {
								Structure tmpStructure = value.structure();
								String refid = tmpStructure.getRefId();
								if (refid!=null) list.add(identities.get(refid));
								else {
									// "Node" is the element type name handed to
									// getRuntimeClassName for child items, the same way
									// "AttachListener" is used for handler items.
									Object o = newInstance(tmpStructure.getRuntimeClassName("Node"));             
	                                internalUnmarschall(tmpStructure, o.getClass().getName(), o, identities);             
	                                list.add(o);
								}
							}
						}
                        arr.close(); ((AbstractHtmlElementView)obj).childs = list;
                    } }
                    
                    // clickHandlers follows the same pattern, with "DMClickHandler" as the element
                    // type name.
                    if ((value = structure.property("clickHandlers"))!=null) { if (value.isNull()) ((AbstractHtmlElementView)obj).clickHandlers = null; else {
                        Array arr = value.array(); arr.open(); ArrayList list = new ArrayList(arr.length());
                        while ((value = arr.nextItem())!=null) {
							if (value.isNull()) list.add(null);
							else {
								Structure tmpStructure = value.structure();
								String refid = tmpStructure.getRefId();
								if (refid!=null) list.add(identities.get(refid));
								else {
									Object o = newInstance(tmpStructure.getRuntimeClassName("DMClickHandler"));             
	                                internalUnmarschall(tmpStructure, o.getClass().getName(), o, identities);             
	                                list.add(o);
								}
							}
						}
                        arr.close(); ((AbstractHtmlElementView)obj).clickHandlers = list;
                    } }
                    
                    // eventBits is an int; an explicit null throws, and an absent value leaves the
                    // 0 that the checker requires after construction.
                    if ((value = structure.property("eventBits"))!=null) { if (value.isNull()) throw new RuntimeException("Impossibile value for primitive type"); else ((AbstractHtmlElementView)obj).eventBits = (int)value.integer(); }
                    
                    // The element id is a plain string field, read with the same null rule as
                    // styleName.
                    if ((value = structure.property("id"))!=null) { if (value.isNull()) ((AbstractHtmlElementView)obj).id = null; else ((AbstractHtmlElementView)obj).id = value.string(); }
                    
                    // After this close, control returns to the subclass unmarshaller that called
                    // this one, which opens the structure again for its own properties.
                    structure.close();
                }
            });
        
    }
}
