/*
 * Abstract base class with no fields or methods beyond an empty public constructor.
 */
package com.norvador.parking.util.bean;

public abstract class EntityBean {
    public EntityBean() {
    }
}
