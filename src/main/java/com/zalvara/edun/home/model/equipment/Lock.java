/*
 * Has no fields, so parsing keeps no data from a lock entry; only the number of entries survives.
 */
package com.zalvara.edun.home.model.equipment;

/**
 * One lock listed under a lock equipment entry.
 */
public class Lock {

    public Lock() {
    }
}
