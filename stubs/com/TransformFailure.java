// Stand-in for the Play services internal failed transform result, only the members the decompiled islands call.
package com;

public class TransformFailure implements TransformResult {
}
