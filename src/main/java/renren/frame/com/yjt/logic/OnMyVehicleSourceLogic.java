/*
 * Callbacks for the actions an owner can take on their own vehicle source: delete, edit, publish
 * or return it.
 */
package renren.frame.com.yjt.logic;

import renren.frame.com.yjt.entity.SbdVehicleSourceBean;

public interface OnMyVehicleSourceLogic {
    void onDelete(SbdVehicleSourceBean vehicleSource);

    void onUpdate(SbdVehicleSourceBean vehicleSource);

    void onPublish(SbdVehicleSourceBean vehicleSource);

    void onReturn(SbdVehicleSourceBean vehicleSource);
}
