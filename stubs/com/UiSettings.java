// Stand-in for the Google Maps SDK class UiSettings: wraps the settings delegate callers reach.
package com;

public final class UiSettings {
    public final UiSettingsDelegate delegate;

    public UiSettings(UiSettingsDelegate delegate) {
        this.delegate = delegate;
    }
}
