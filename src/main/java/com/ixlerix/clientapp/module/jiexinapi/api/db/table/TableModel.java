/*
 * An xUtils table row with three columns; each row holds one key and its value.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.db.table;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 键值表：key 为类名或自定义键，value 为 JSON
 */
@Table(name = "TableModel")
public class TableModel {

	/**
	 * autoGen lets the database assign the id on insert, so a new row needs no id from the caller.
	 */
	@Column(name = "id", isId = true, autoGen = true)
	private int id;

	@Column(name = "key")
	private String key;

	@Column(name = "value")
	private String value;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
