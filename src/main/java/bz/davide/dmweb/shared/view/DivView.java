/*
 * A div view that adds nothing to the base class; its InitParameters add a style name, which the
 * constructor does not read.
 */
package bz.davide.dmweb.shared.view;

public class DivView extends AbstractHtmlElementView
{
    /** For unmarshalling: leaves every field empty. */
    public DivView()
    {
    }

    public DivView(InitParameters initParameters)
    {
        super(initParameters);
    }

    public static class InitParameters extends AbstractHtmlElementView.InitParameters
    {
        public String styleName;
    }
}
