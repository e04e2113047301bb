/*
 * Callbacks for the outcome of city picking: a pick with its position, a locate request, or a
 * cancellation.
 */
package com.norvador.parking.view.CityPicker.adapter;

import com.norvador.parking.view.CityPicker.model.City;

/**
 * 城市选择回调
 */
public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
