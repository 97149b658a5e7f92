// Stand-in for the Play services internal Feature as a register method lists it, only the members the decompiled islands call.
package com;

public class ApiFeature {
}
