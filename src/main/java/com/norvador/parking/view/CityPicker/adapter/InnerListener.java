/*
 * Callbacks for reporting a picked city with its position, or a locate request.
 */
package com.norvador.parking.view.CityPicker.adapter;

import com.norvador.parking.view.CityPicker.model.City;

public interface InnerListener {
    void dismiss(int position, City data);
    void locate();
}
