// Stand-in for the VTM enum VtmThemes: the built-in render themes.
package com;

public enum ThemeType {
    OSMARENDER
}
