// VTM's CanvasAdapter under a second name: the same class as MapFactory (scale factor, text scale).
package com;

public abstract class AppData extends MapFactory {
}
