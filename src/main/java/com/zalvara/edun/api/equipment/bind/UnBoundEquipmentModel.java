package com.zalvara.edun.api.equipment.bind;

public class UnBoundEquipmentModel {
}
