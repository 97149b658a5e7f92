// Stand-in for the VTM class XmlThemeBuilder: a SAX handler for a render theme file. It takes the
// attributes of the <rendertheme> root (base-text-scale, map-background); style rules are not read
// because nothing is drawn.
package com;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class RenderThemeHandler extends DefaultHandler {
    public final ThemeType themeType;
    public final String relativePathPrefix;
    public LabelStyler theme;

    private float baseTextScale = 1.0f;
    private int mapBackground = 0xffffffff;

    public RenderThemeHandler(ThemeType themeType, String relativePathPrefix) {
        this.themeType = themeType;
        this.relativePathPrefix = relativePathPrefix;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = localName != null && !localName.isEmpty() ? localName : qName;
        if (!"rendertheme".equals(name)) {
            return;
        }
        String scale = attributes.getValue("base-text-scale");
        if (scale != null) {
            baseTextScale = Float.parseFloat(scale);
        }
        String background = attributes.getValue("map-background");
        if (background != null) {
            mapBackground = AppUtil.parseColor(background);
        }
    }

    @Override
    public void endDocument() {
        theme = new LabelStyler(new RenderRule[0], baseTextScale, mapBackground);
    }
}
