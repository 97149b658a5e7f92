// Stand-in for the Play services internal StatusExceptionMapper, only the members the decompiled islands call.
package com;

public class ApiExceptionMapper {
}
