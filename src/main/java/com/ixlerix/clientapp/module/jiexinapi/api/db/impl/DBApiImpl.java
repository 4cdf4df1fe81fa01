/*
 * Keeps a key-value store in SQLite through xUtils: each entry is one TableModel row whose value
 * column holds the object serialized by JsonApiManager's JSON API. The overloads that take only an
 * object or a class map onto the string-key versions, using the fully qualified class name as the
 * key. Every operation fetches its DbManager afresh from getDbManager with the one static
 * DaoConfig. Database failures are caught and printed, then reported as false, null or an empty
 * list instead of being thrown.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.db.impl;

import com.ixlerix.clientapp.module.jiexinapi.api.db.IDBApi;
import com.ixlerix.clientapp.module.jiexinapi.api.db.table.TableModel;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Stores values as JSON in the TableModel table of zalvara.db. Writes and single-key reads are
 * synchronized on this instance; findAll and deleteAll are not.
 */
public class DBApiImpl implements IDBApi {

	/**
	 * Static, so every DBApiImpl instance opens the same database with the same settings.
	 */
	private static DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
			.setDbName("zalvara.db") // 创建数据库的名称
			.setAllowTransaction(true)//设置是否允许对数据库执行事务
			.setDbVersion(1)// 数据库版本号
			.setDbUpgradeListener(new DbManager.DbUpgradeListener() {
				@Override
				public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
					// 数据库版本更新
				}
			}); // 设置数据库升级监听
	/**
	 * Every query, insert and delete targets this table class, and save creates rows with its
	 * no-argument constructor.
	 */
	private Class<? extends TableModel> mEntryTable = TableModel.class;

	private DbManager.DaoConfig getDaoConfig() {
		return daoConfig;

	}

	/**
	 * 获取数据库
	 */
	@Override
	public DbManager getDbManager() {
		// Each call asks xUtils for the DbManager matching the shared config rather than holding
		// one in a field.
		return x.getDb(getDaoConfig());
	}

	@Override
	public <T> boolean save(T entity) {
		if (entity == null) {
			return false;
		}
		// The key is the runtime class name, so a subclass instance saved here is stored under the
		// subclass's name and is not found by get(BaseClass.class).
		return save(entity.getClass().getName(), entity);
	}

	@Override
	public synchronized <T> boolean delete(Class<T> key) {
		if (key == null) {
			return false;
		}
		// Removes the entry that save(entity) or save(name, value) stored under this class's fully
		// qualified name.
		return delete(key.getName());
	}

	@Override
	public <T> T get(Class<T> valueType) {
		if (valueType == null) {
			return null;
		}
		// Looks up the declared class's name, which matches only entries saved from objects of
		// exactly this class.
		return get(valueType.getName(), valueType);
	}

	@Override
	public synchronized <T> boolean save(String key, T entity) {
		if (entity == null) {
			return false;
		}
		try {
			// Acts as an upsert: an existing row for the key is overwritten, otherwise a new row
			// is inserted, so one key never gains a second row through this method.
			TableModel find = getDbManager().selector(mEntryTable).where("key", "=", key).findFirst();
			if (find == null) {
				// Needs an accessible no-argument constructor; if reflection fails, the catch
				// below returns false.
				TableModel create = mEntryTable.newInstance();
				create.setKey(key);
				create.setValue(JsonApiManager.getJsonApi().toJsonString(entity));
				getDbManager().save(create);
			} else {
				find.setValue(JsonApiManager.getJsonApi().toJsonString(entity));
				// Only the value column changes; the row keeps its key.
				getDbManager().update(find);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, from reflection, JSON conversion or the database, leaves the previous
			// value in place and reports false.
			return false;
		}
		return true;
	}

	@Override
	public synchronized boolean delete(String key) {
		try {
			// Deletes every row with this exact key and still returns true when nothing matched.
			getDbManager().delete(mEntryTable, WhereBuilder.b("key", "=", key));
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 根据key 获取实体对象
	 */
	@Override
	public synchronized <T> T get(String key, Class<T> valueType) {
		try {
			// A missing row gives null, the same result as a database error, so callers cannot
			// tell the two apart.
			TableModel find = getDbManager().selector(mEntryTable).where("key", "=", key).findFirst();
			if (find == null) {
				return null;
			}
			// Only DbException is caught, so an exception thrown while parsing the stored JSON
			// reaches the caller.
			return JsonApiManager.getJsonApi().parseObject(find.getValue(), valueType);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		// Reads the value stored as JSON; for example, after save("firstRun", false),
		// getBoolean("firstRun", true) returns false.
		Boolean aBoolean = get(key, Boolean.class);
		if (aBoolean != null) {
			return aBoolean.booleanValue();
		}
		return defaultValue;
	}

	/**
	 * 根据key模糊查询 返回查询到的List集合实体对象
	 */
	@Override
	public <T> List<T> findAll(String key, Class<T> clazz, boolean isLike) {
		String symble = "=";
		if (isLike) {
			// Turns an exact match into a substring match: "user" becomes "%user%" with LIKE,
			// which matches keys such as "user_1" and "olduser".
			key = "%" + key + "%";
			symble = "LIKE";
		}
		// The list is created before the query, so the caller gets an empty list, never null, when
		// nothing matches or the query fails.
		List<T> result = new ArrayList<T>();
		try {
			List<? extends TableModel> findAll = getDbManager().selector(mEntryTable).where("key", symble, key).findAll();
			if (findAll != null && findAll.size() > 0) {
				for (TableModel entry : findAll) {
					// Every matched row is parsed into the same clazz, so all matched keys must
					// hold JSON of that type.
					result.add(JsonApiManager.getJsonApi().parseObject(entry.getValue(), clazz));
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 模糊删除
	 */
	@Override
	public boolean deleteAll(String key, boolean isLike) {
		String symble = "=";
		if (isLike) {
			key = "%" + key + "%";
			symble = "LIKE";
		}
		try {
			// First selects the matching rows, then deletes them one by one below, each time by
			// that row's own key.
			List<? extends TableModel> findAll = getDbManager().selector(mEntryTable).where("key", symble, key).findAll();
			if (findAll != null && findAll.size() > 0) {
				for (TableModel entry : findAll) {
					getDbManager().delete(mEntryTable, WhereBuilder.b("key", symble, entry.getKey()));
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean close() {
		try {
			// Closes the DbManager that xUtils returns for the shared config.
			DbManager db = getDbManager();
			if (db != null) {
				db.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

	}

}
