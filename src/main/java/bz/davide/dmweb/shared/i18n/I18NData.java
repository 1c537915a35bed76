package bz.davide.dmweb.shared.i18n;

/** The translations that a page's widgets carry with them. */
public class I18NData
{
}
