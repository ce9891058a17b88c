package com.orange.maison.connectee;

/**
 * What the data binding compiler generates for this app: the ids of the binding variables the
 * bindings accept in setVariable (2 and 45 are the values the bindings test).
 */
public class BR {
    public static final int _all = 0;
    public static final int ambiance = 2;
    public static final int clickListener = 3;
    public static final int model = 4;
    public static final int pelteTix = 45;
}
