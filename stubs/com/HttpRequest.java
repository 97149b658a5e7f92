// Stand-in for an Audience Network internal, only the members the decompiled islands call; shows no ad.
package com;

public class HttpRequest {
}
