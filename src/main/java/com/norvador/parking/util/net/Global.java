/*
 * Holds one app-wide mutable static CARID string, which starts empty until code assigns it.
 */
package com.norvador.parking.util.net;

public class Global {
    public static String CARID="";
}
