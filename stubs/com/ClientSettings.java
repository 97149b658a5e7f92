// Stand-in for the Play services internal ClientSettings, only the members the decompiled islands call.
package com;

public class ClientSettings {
}
