// Stand-in for the Play services measurement enum of expression operators (only name() is used).
package com.google.android.gms.internal.measurement;

public enum zzbl {
    ADD, AND, APPLY, ASSIGN, EQUALS, GET, NOT, OR, SUBTRACT
}
