/*
 * Empty class with no fields or methods.
 */
package com.zalvara.edun.api.equipment.add;

public class AddEquipmentModel {
}
