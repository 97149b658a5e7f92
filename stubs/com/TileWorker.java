// Stand-in for the VTM class TileLoader: one worker that loads tiles.
package com;

public class TileWorker {
}
