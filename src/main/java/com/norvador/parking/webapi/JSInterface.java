/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvador.parking.webapi;

public class JSInterface {
}
