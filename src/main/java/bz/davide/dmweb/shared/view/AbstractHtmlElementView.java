/*
 * Base for element views: it holds lists of attach handlers, child nodes and click handlers, plus
 * event bits and an id. The no-argument constructor leaves the lists null for unmarshalling. The
 * InitParameters constructor creates them empty, and subclasses rely on that when they add to
 * them.
 */
package bz.davide.dmweb.shared.view;

import java.util.ArrayList;

public abstract class AbstractHtmlElementView implements Node
{
    protected ArrayList<AttachListener> attachHandlers;
    protected ArrayList<Node> childs;
    protected ArrayList<DMClickHandler> clickHandlers;
    protected int eventBits;
    protected String id;

    /** For unmarshalling: leaves every field empty. */
    protected AbstractHtmlElementView()
    {
    }

    /**
     * initParameters is not read here; only the three lists are created.
     */
    protected AbstractHtmlElementView(InitParameters initParameters)
    {
        attachHandlers = new ArrayList<AttachListener>();
        childs = new ArrayList<Node>();
        clickHandlers = new ArrayList<DMClickHandler>();
    }

    public ArrayList<AttachListener> getAttachHandlers()
    {
        return attachHandlers;
    }

    public ArrayList<Node> getChilds()
    {
        return childs;
    }

    public abstract static class InitParameters
    {
    }
}
