// Stand-in for the Play services task listeners (success, failure, cancel), only the members the decompiled islands call.
package com;

public interface TaskListener {
    void onSuccess(Object result);

    void onFailure(Exception failure);

    void onCanceled();
}
