// Stand-in for the Play services TaskCompletionSource under a second name (the same class), only the members the decompiled islands call.
package com;

public class TaskCompletionSource2<T> extends TaskCompletionSource<T> {
}
