/*
 * Class with no fields or methods, so its instances carry no data.
 */
package com.norvador.parking.dataModel;

public class TuiJianData {
}
