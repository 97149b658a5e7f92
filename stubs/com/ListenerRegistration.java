// Stand-in for the Play services internal RegistrationMethods (register method of a listener), only the members the decompiled islands call.
package com;

public class ListenerRegistration {
    public RegisterMethod registerMethod;

    /** The register method of a listener (RegisterListenerMethod). */
    public static class RegisterMethod {
        public ListenerHandle listenerHandle;
        public ApiFeature[] requiredFeatures;
        public boolean autoResolveMissingFeatures;
    }
}
