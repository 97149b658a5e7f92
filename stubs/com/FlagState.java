// Stand-in for the Play services internal measurement flag holder, only the members the decompiled islands call.
package com;

public class FlagState {
}
