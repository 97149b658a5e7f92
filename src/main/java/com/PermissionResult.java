package com;

/**
 * Answer for one permission: whether it is granted and, if not, whether a rationale may still be
 * shown (false means the system will not ask again).
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
