// Stand-in for the VTM class GLUtils: only its logger is used.
package com;

public class GlUtils {
    public static final Logger log = LoggerFactory.getLogger(GlUtils.class);
}
