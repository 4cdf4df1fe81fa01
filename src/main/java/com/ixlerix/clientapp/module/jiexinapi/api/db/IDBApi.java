/*
 * Contract for a key-value object store, as DBApiImpl fulfils it: objects are kept under a string
 * key or their class name, with exact or substring key matching for bulk reads and deletes.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.db;

import java.util.List;

import org.xutils.DbManager;

public interface IDBApi {

	/**
	 * Exposes the underlying xUtils DbManager so callers can run queries of their own.
	 */
	DbManager getDbManager();

	<T> boolean save(T entity);

	<T> boolean save(String key, T value);

	boolean delete(String key);

	<T> boolean delete(Class<T> value);

	<T> T get(String key, Class<T> valueType);

	<T> T get(Class<T> valueType);

	/**
	 * Returns defaultValue when no Boolean is stored under key.
	 */
	boolean getBoolean(String key, boolean defaultValue);

	<T> List<T> findAll(String key, Class<T> clazz, boolean isLike);

	/**
	 * With isLike true, key matches any stored key that contains it.
	 */
	boolean deleteAll(String key, boolean isLike);

	boolean close();

}
