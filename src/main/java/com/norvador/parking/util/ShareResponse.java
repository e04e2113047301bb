/*
 * Single-method callback; callers invoke success() with no arguments to report an outcome.
 */
package com.norvador.parking.util;

public interface ShareResponse {
    void success();
}
