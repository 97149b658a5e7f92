// Stand-in for the Play services internal interface Result (an API call result), only the members the decompiled islands call.
package com;

public interface Result {
}
