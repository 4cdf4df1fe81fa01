/*
 * Declares one method through which an implementer supplies a car id as an int.
 */
package com.zalvara.edun.app.car.vh;

public interface IOBD {
    int provideCarId();
}
