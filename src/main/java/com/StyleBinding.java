/*
 * Immutable pair of a StyleSet and a StyleConfig.StyleKind, both set once in the constructor.
 */
package com;

public class StyleBinding {
    public final StyleSet styleSet;
    public final StyleConfig.StyleKind styleKind;

    public StyleBinding(StyleSet styleSet, StyleConfig.StyleKind styleKind) {
        this.styleSet = styleSet;
        this.styleKind = styleKind;
    }
}
