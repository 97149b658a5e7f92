// Stand-in for the Play services internal GmsClient callbacks base, only the members the decompiled islands call.
package com;

public class GmsCallbacksBase {
}
