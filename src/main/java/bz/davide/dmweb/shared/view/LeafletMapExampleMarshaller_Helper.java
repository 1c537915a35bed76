/*
 * Registers, for eight view and state classes, a marshaller that writes an object's fields into a
 * Structure by name, keyed by the class's fully qualified name. Each marshaller opens a structure,
 * writes fields, then closes it, unless it is called as a continuation. Subclass marshallers first
 * call their superclass's marshaller with continuation set to true and the same item, so inherited
 * fields and own fields end up in one structure. Nested objects and list elements go back through
 * internalMarschall with a fresh child structure, sharing the same identity memo and index array
 * across the whole graph.
 */
package bz.davide.dmweb.shared.view;

import bz.davide.dmxmljson.marshalling.Array;
import bz.davide.dmxmljson.marshalling.ClassMarshaller;
import bz.davide.dmxmljson.marshalling.Marshaller;
import bz.davide.dmxmljson.marshalling.Structure;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
* Helper class that registers a class marshaller for each
* serialisable view class used by LeafletMapExampleMarshaller.
*/
@SuppressWarnings("all")

public class LeafletMapExampleMarshaller_Helper extends Marshaller {

    /**
     * All registration happens in the constructor, so every marshaller below is in the map as soon
     * as an instance exists; subclasses reach it through the protected access.
     */
    protected LeafletMapExampleMarshaller_Helper() {
        // Writes the widget state: two listener lists, an I18NData object and an integer sequence,
        // in alphabetical order of field name.
        putClassMarshaller("bz.davide.dmweb.shared.view.DMWidgetSerializationData",
            new ClassMarshaller() {
                @Override
                public void marshall(Object entity, String expectedClassFQName,
                      Structure item, IdentityHashMap<Object, Structure> memo, long[] index, boolean continuation) throws Exception {
                    // A continuation call writes into a structure its caller already opened, so
                    // the reference check, memo entry and open are skipped and only fields are
                    // written.
                    if(!continuation) {
                        // When isReference reports true, nothing else is written for this entity,
                        // so its fields appear at most once through this path.
                        if(isReference(item, entity, memo, index)) {
                            return;
                        }
                        // The entity goes into the identity memo before any field is written, so
                        // nested calls that receive the same memo already see it, including ones
                        // that reach back to this object.
                        memo.put(entity, item);
                        // Both the declared type and the runtime type are passed, shortened, so a
                        // field declared as a supertype still records the concrete class it holds.
                        item.open(shortName(expectedClassFQName), shortName(entity.getClass().getName()), null);
                    }
                    Object o;


                    o = ((DMWidgetSerializationData)entity).attachHandlers;
                    if(o != null) {
                        // The raw cast means the field must hold an ArrayList; any other List type
                        // would throw ClassCastException here.
                        ArrayList o2 = ((ArrayList)o);
                        // The array is sized from size() before iterating, and every element, null
                        // or not, takes exactly one item slot, so the written length matches. For
                        // example, a list of [listener, null] gives two items, the second a null
                        // value.
                        Array itemAttachHandlers = item.property("attachHandlers").array(o2.size());
                        for(Object item2 : o2) {
                            if(item2 == null)
                                itemAttachHandlers.item().nullValue();
                            else {
                                // The element's runtime class name selects the marshaller, while
                                // AttachListener is passed as the declared element type;
                                // continuation is false, so the element gets its own open and
                                // close.
                                internalMarschall(item2, item2.getClass().getName(), "bz.davide.dmweb.shared.view.AttachListener", itemAttachHandlers.item().structure(), memo, index, false);
                            }
                        }
                    }
                    else {
                        // A null list is written as a null property rather than omitted, which
                        // keeps it distinct from an empty list, written as a zero-length array.
                        item.property("attachHandlers").nullValue();
                    }

                    o = ((DMWidgetSerializationData)entity).domReady;
                    if(o != null) {
                        ArrayList o2 = ((ArrayList)o);
                        Array itemDomReady = item.property("domReady").array(o2.size());
                        for(Object item2 : o2) {
                            if(item2 == null)
                                itemDomReady.item().nullValue();
                            else {
                                internalMarschall(item2, item2.getClass().getName(), "bz.davide.dmweb.shared.view.AttachListener", itemDomReady.item().structure(), memo, index, false);
                            }
                        }
                    }
                    else {
                        item.property("domReady").nullValue();
                    }

                    // Nested objects are written as child structures through internalMarschall
                    // with the shared memo, so an I18NData instance also referenced elsewhere in
                    // the graph is subject to the same reference check.
                    o = ((DMWidgetSerializationData)entity).i18n;
                    if(o == null)
                        item.property("i18n").nullValue();
                    else
                        internalMarschall(o, o.getClass().getName(), "bz.davide.dmweb.shared.i18n.I18NData", item.property("i18n").structure(), memo, index, false);

                    // The field is cast to Integer, so it must be a boxed Integer; a null value
                    // becomes a null property instead of a number.
                    o = ((DMWidgetSerializationData)entity).idseq;
                    if(o == null)
                        item.property("idseq").nullValue();
                    else
                        item.property("idseq").integer((Integer)o);

                    // Close mirrors the open above: only the call that opened the structure closes
                    // it, so continuation calls leave it open for their caller.
                    if(!continuation) {
                        item.close();
                    }
                }

            }
        );

        // Writes only mapWidget, whose declared type is LeafletMapView, so marshalling a listener
        // can recurse into the full map view, including its attach handler lists.
        putClassMarshaller("bz.davide.dmweb.shared.view.LeafletMapAttachListener",
            new ClassMarshaller() {
                @Override
                public void marshall(Object entity, String expectedClassFQName,
                      Structure item, IdentityHashMap<Object, Structure> memo, long[] index, boolean continuation) throws Exception {
                    if(!continuation) {
                        if(isReference(item, entity, memo, index)) {
                            return;
                        }
                        memo.put(entity, item);
                        item.open(shortName(expectedClassFQName), shortName(entity.getClass().getName()), null);
                    }
                    Object o;


                    // When the map view holds this same listener in its attachHandlers, the memo
                    // entry made above is already present by the time the recursion reaches the
                    // listener again.
                    o = ((LeafletMapAttachListener)entity).mapWidget;
                    if(o == null)
                        item.property("mapWidget").nullValue();
                    else
                        internalMarschall(o, o.getClass().getName(), "bz.davide.dmweb.shared.view.LeafletMapView", item.property("mapWidget").structure(), memo, index, false);

                    if(!continuation) {
                        item.close();
                    }
                }

            }
        );

        // Writes inherited fields first through the parent parameters marshaller, then adds
        // styleName to the same item.
        putClassMarshaller("bz.davide.dmweb.shared.view.DivView$InitParameters",
            new ClassMarshaller() {
                @Override
                public void marshall(Object entity, String expectedClassFQName,
                      Structure item, IdentityHashMap<Object, Structure> memo, long[] index, boolean continuation) throws Exception {
                    if(!continuation) {
                        if(isReference(item, entity, memo, index)) {
                            return;
                        }
                        memo.put(entity, item);
                        item.open(shortName(expectedClassFQName), shortName(entity.getClass().getName()), null);
                    }
                    // The parent is looked up by its fixed class name, not the runtime class, and
                    // "N/A" is passed as the expected type; the continuation path never reads the
                    // expected type, since it is used only in the open call that continuation
                    // skips.
                    internalMarschall(entity, "bz.davide.dmweb.shared.view.AbstractHtmlElementView$InitParameters", "N/A", item, memo, index, true);

                    Object o;


                    // A non-null styleName is cast to String and written as a string value.
                    o = ((DivView.InitParameters)entity).styleName;
                    if(o == null)
                        item.property("styleName").nullValue();
                    else
                        item.property("styleName").string((String)o);

                    if(!continuation) {
                        item.close();
                    }
                }

            }
        );

        // The parameter chain is three levels deep: LeafletMapView$InitParameters continues into
        // DivView$InitParameters, which writes styleName after continuing into
        // AbstractHtmlElementView$InitParameters, which writes nothing. Only the five map fields
        // below are added here.
        putClassMarshaller("bz.davide.dmweb.shared.view.LeafletMapView$InitParameters",
            new ClassMarshaller() {
                @Override
                public void marshall(Object entity, String expectedClassFQName,
                      Structure item, IdentityHashMap<Object, Structure> memo, long[] index, boolean continuation) throws Exception {
                    if(!continuation) {
                        if(isReference(item, entity, memo, index)) {
                            return;
                        }
                        memo.put(entity, item);
                        item.open(shortName(expectedClassFQName), shortName(entity.getClass().getName()), null);
                    }
                    // The same item is passed down, so styleName lands in the same structure as
                    // height and the other map fields, before them.
                    internalMarschall(entity, "bz.davide.dmweb.shared.view.DivView$InitParameters", "N/A", item, memo, index, true);

                    Object o;


                    // height, initialZoom and width are Integer fields written with integer();
                    // initialLat and initialLon are Double fields written with decimal(). Mixing
                    // these up would throw ClassCastException.
                    o = ((LeafletMapView.InitParameters)entity).height;
                    if(o == null)
                        item.property("height").nullValue();
                    else
                        item.property("height").integer((Integer)o);

                    // A null coordinate is written as a null property, not as zero, so an unset
                    // latitude stays distinguishable from 0.0.
                    o = ((LeafletMapView.InitParameters)entity).initialLat;
                    if(o == null)
                        item.property("initialLat").nullValue();
                    else
                        item.property("initialLat").decimal((Double)o);

                    o = ((LeafletMapView.InitParameters)entity).initialLon;
                    if(o == null)
                        item.property("initialLon").nullValue();
                    else
                        item.property("initialLon").decimal((Double)o);

                    o = ((LeafletMapView.InitParameters)entity).initialZoom;
                    if(o == null)
                        item.property("initialZoom").nullValue();
                    else
                        item.property("initialZoom").integer((Integer)o);

                    o = ((LeafletMapView.InitParameters)entity).width;
                    if(o == null)
                        item.property("width").nullValue();
                    else
                        item.property("width").integer((Integer)o);

                    if(!continuation) {
                        item.close();
                    }
                }

            }
        );

        // DivView adds no fields of its own; the marshaller only delegates to
        // AbstractHtmlElementView. A continuation call into it therefore just forwards further.
        putClassMarshaller("bz.davide.dmweb.shared.view.DivView",
            new ClassMarshaller() {
                @Override
                public void marshall(Object entity, String expectedClassFQName,
                      Structure item, IdentityHashMap<Object, Structure> memo, long[] index, boolean continuation) throws Exception {
                    if(!continuation) {
                        if(isReference(item, entity, memo, index)) {
                            return;
                        }
                        memo.put(entity, item);
                        item.open(shortName(expectedClassFQName), shortName(entity.getClass().getName()), null);
                    }
                    // For a top-level DivView this writes attachHandlers, childs, clickHandlers,
                    // eventBits and id inside the structure opened just above.
                    internalMarschall(entity, "bz.davide.dmweb.shared.view.AbstractHtmlElementView", "N/A", item, memo, index, true);

                    if(!continuation) {
                        item.close();
                    }
                }

            }
        );

        // The element chain is LeafletMapView, then DivView, then AbstractHtmlElementView. The
        // base fields are written first, and initParameters is written last.
        putClassMarshaller("bz.davide.dmweb.shared.view.LeafletMapView",
            new ClassMarshaller() {
                @Override
                public void marshall(Object entity, String expectedClassFQName,
                      Structure item, IdentityHashMap<Object, Structure> memo, long[] index, boolean continuation) throws Exception {
                    if(!continuation) {
                        if(isReference(item, entity, memo, index)) {
                            return;
                        }
                        memo.put(entity, item);
                        item.open(shortName(expectedClassFQName), shortName(entity.getClass().getName()), null);
                    }
                    // The delegation goes to DivView, which forwards to AbstractHtmlElementView,
                    // so both intermediate levels run with continuation true and none of them
                    // opens or closes the item.
                    internalMarschall(entity, "bz.davide.dmweb.shared.view.DivView", "N/A", item, memo, index, true);

                    Object o;


                    // The parameters are written as a nested structure whose declared type is
                    // LeafletMapView$InitParameters. Its runtime class name picks the marshaller,
                    // which then runs the parameter chain.
                    o = ((LeafletMapView)entity).initParameters;
                    if(o == null)
                        item.property("initParameters").nullValue();
                    else
                        internalMarschall(o, o.getClass().getName(), "bz.davide.dmweb.shared.view.LeafletMapView$InitParameters", item.property("initParameters").structure(), memo, index, false);

                    if(!continuation) {
                        item.close();
                    }
                }

            }
        );

        // No fields are written at this level, so a top-level call produces an opened and
        // immediately closed structure, and a continuation call does nothing.
        putClassMarshaller("bz.davide.dmweb.shared.view.AbstractHtmlElementView$InitParameters",
            new ClassMarshaller() {
                @Override
                public void marshall(Object entity, String expectedClassFQName,
                      Structure item, IdentityHashMap<Object, Structure> memo, long[] index, boolean continuation) throws Exception {
                    if(!continuation) {
                        if(isReference(item, entity, memo, index)) {
                            return;
                        }
                        memo.put(entity, item);
                        item.open(shortName(expectedClassFQName), shortName(entity.getClass().getName()), null);
                    }

                    if(!continuation) {
                        item.close();
                    }
                }

            }
        );

        // The base marshaller for all element views shown here writes three lists, an Integer
        // eventBits and a String id, which subclasses reach through continuation calls.
        putClassMarshaller("bz.davide.dmweb.shared.view.AbstractHtmlElementView",
            new ClassMarshaller() {
                @Override
                public void marshall(Object entity, String expectedClassFQName,
                      Structure item, IdentityHashMap<Object, Structure> memo, long[] index, boolean continuation) throws Exception {
                    if(!continuation) {
                        if(isReference(item, entity, memo, index)) {
                            return;
                        }
                        memo.put(entity, item);
                        item.open(shortName(expectedClassFQName), shortName(entity.getClass().getName()), null);
                    }
                    Object o;


                    // attachHandlers elements are declared as AttachListener, the same declared
                    // type used for DMWidgetSerializationData's lists.
                    o = ((AbstractHtmlElementView)entity).attachHandlers;
                    if(o != null) {
                        ArrayList o2 = ((ArrayList)o);
                        Array itemAttachHandlers = item.property("attachHandlers").array(o2.size());
                        for(Object item2 : o2) {
                            if(item2 == null)
                                itemAttachHandlers.item().nullValue();
                            else {
                                internalMarschall(item2, item2.getClass().getName(), "bz.davide.dmweb.shared.view.AttachListener", itemAttachHandlers.item().structure(), memo, index, false);
                            }
                        }
                    }
                    else {
                        item.property("attachHandlers").nullValue();
                    }

                    // Each child is marshalled under its runtime class name with Node as the
                    // declared type. This is how a view tree is walked, for example a DivView
                    // child containing a LeafletMapView.
                    o = ((AbstractHtmlElementView)entity).childs;
                    if(o != null) {
                        ArrayList o2 = ((ArrayList)o);
                        Array itemChilds = item.property("childs").array(o2.size());
                        for(Object item2 : o2) {
                            if(item2 == null)
                                itemChilds.item().nullValue();
                            else {
                                // Each child gets continuation false and its own structure, so the
                                // child's marshaller does its own memo registration, open and
                                // close.
                                internalMarschall(item2, item2.getClass().getName(), "bz.davide.dmweb.shared.view.Node", itemChilds.item().structure(), memo, index, false);
                            }
                        }
                    }
                    else {
                        item.property("childs").nullValue();
                    }

                    // Click handler elements are declared as DMClickHandler; null entries still
                    // take a slot as a null value.
                    o = ((AbstractHtmlElementView)entity).clickHandlers;
                    if(o != null) {
                        ArrayList o2 = ((ArrayList)o);
                        Array itemClickHandlers = item.property("clickHandlers").array(o2.size());
                        for(Object item2 : o2) {
                            if(item2 == null)
                                itemClickHandlers.item().nullValue();
                            else {
                                internalMarschall(item2, item2.getClass().getName(), "bz.davide.dmweb.shared.view.DMClickHandler", itemClickHandlers.item().structure(), memo, index, false);
                            }
                        }
                    }
                    else {
                        item.property("clickHandlers").nullValue();
                    }

                    // eventBits must be a boxed Integer; it is written as a plain integer value.
                    o = ((AbstractHtmlElementView)entity).eventBits;
                    if(o == null)
                        item.property("eventBits").nullValue();
                    else
                        item.property("eventBits").integer((Integer)o);

                    // id must be a String when non-null.
                    o = ((AbstractHtmlElementView)entity).id;
                    if(o == null)
                        item.property("id").nullValue();
                    else
                        item.property("id").string((String)o);

                    // At this level the item is closed only when AbstractHtmlElementView itself
                    // opened it. Under a subclass, the outermost marshaller closes it after
                    // writing its own fields.
                    if(!continuation) {
                        item.close();
                    }
                }

            }
        );

    }
}
