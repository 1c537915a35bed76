package bz.davide.dmweb.shared.view.example;

/** A point of interest that the example marks on its map. */
public class POI
{
    public double lat;
    public double lon;
    public String name;
}
