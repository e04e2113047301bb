/*
 * Holds two UI dimensions, 720 by 1080, which are mutable static fields that any code may
 * reassign.
 */
package com.norvador.parking.config;

public class AppConfig {

    public static int UI_WIDTH = 720;
    public static int UI_HEIGHT = 1080;


}
