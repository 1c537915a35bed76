/*
 * Marker interface with no methods, for the handlers kept in a view's clickHandlers list.
 */
package bz.davide.dmweb.shared.view;

public interface DMClickHandler
{
}
