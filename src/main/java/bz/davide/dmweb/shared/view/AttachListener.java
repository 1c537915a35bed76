package bz.davide.dmweb.shared.view;

/** Called when a view is attached to the page. */
public interface AttachListener
{
}
