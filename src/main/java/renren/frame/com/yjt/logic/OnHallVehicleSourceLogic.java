/*
 * Single callback that starts assembling from a vehicle source entry.
 */
package renren.frame.com.yjt.logic;

import renren.frame.com.yjt.entity.SbdVehicleSourceBean;

public interface OnHallVehicleSourceLogic {
    void onAssemble(SbdVehicleSourceBean vehicleSource);
}
