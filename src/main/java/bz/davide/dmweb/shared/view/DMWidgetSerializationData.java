package bz.davide.dmweb.shared.view;

import bz.davide.dmweb.shared.i18n.I18NData;

import java.util.ArrayList;

/** What a page's widgets carry with them when they are serialised. */
public class DMWidgetSerializationData
{
    ArrayList<AttachListener> attachHandlers;
    ArrayList<AttachListener> domReady;
    I18NData i18n;
    int idseq;
}
