package bz.davide.dmweb.shared.view;

/** What a view can hold among its childs. */
public interface Node
{
}
