// Stand-in for an HTTP library internal, only the members the decompiled islands call.
package com;

public class VolleyError extends Exception {
}
