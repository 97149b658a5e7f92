package com;

/**
 * Status-bar callbacks of the route screen. The screen's layout already leaves room for the
 * status bar, so nothing has to change once the bar settings are applied.
 */
public class PanelCallbacks implements ActivityState.Callbacks {

    @Override
    public void onApplied(ActivityState state) {
    }
}
