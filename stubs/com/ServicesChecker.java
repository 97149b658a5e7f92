// Stand-in for the Play services availability check under the name other callers use.
package com;

public class ServicesChecker extends PlayServicesAvailability {
}
