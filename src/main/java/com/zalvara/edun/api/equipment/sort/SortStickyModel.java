/*
 * List entry carrying only a label string for a sticky row.
 */
package com.zalvara.edun.api.equipment.sort;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class SortStickyModel implements MultiItemEntity {

	/**
	 * Stores the given name unchanged.
	 */
	public SortStickyModel(String name) {
		this.stickyName = name;
	}

	public String stickyName;

	/**
	 * Returns 0 regardless of stickyName.
	 */
	@Override
	public int getItemType() {
		return 0;
	}
}
