/*
 * Carries vehicle info as a serializable, nullable map of string fields.
 */
package com.yymobile.core.unionvehicle

import java.io.Serializable

class UnionVehicleViewModel {

    class VehicleDebrisInfo(val carInfos: Map<String, String>?) : Serializable
}
