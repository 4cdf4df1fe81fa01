/*
 * Wraps one SQLite database behind a process-wide singleton that keeps a key-indexed table of
 * records. a(boolean) must be called first to open the database field d_3 for writing or reading,
 * and a() closes it. The query, insert, update and count methods then use d_3. Every database call
 * catches its own exceptions and returns a neutral value instead (0, false, null or a partly
 * filled record). All public instance methods are synchronized on the singleton, so calls from
 * different threads run one at a time.
 */
package cn.jiguang.c.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class c
{
  /**
   * Projection for b(String); a(Cursor) reads the result by these positions, so the order here and
   * the indexes there must change together.
   */
  public static final String[] a;
  private static c e;
  /**
   * Lock object guarding creation of the singleton e.
   */
  private static Object f;
  private static final String[] z;
  private Context b;
  private SQLiteDatabase d_3;
  private d c;
  
  static
  {
    // String table: each character is XOR-ed with a repeating five-value key;
    // the first 23 entries form z, the last one is the second query column
    String[] encoded = {
      "", "", "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "", "", ""
    };
    // Only the first 23 decoded strings go into z; the 24th is kept apart as the column at
    // projection index 1.
    String[] decoded = new String[23];
    String extraColumn = null;
    for (int position = 0; position < encoded.length; position++)
    {
      char[] chars = encoded[position].toCharArray();
      int index = 0;
      do
      {
        int key;
        switch (index % 5)
        {
        case 0: 
          key = 66;
          break;
        case 1: 
          key = 103;
          break;
        case 2: 
          key = 26;
          break;
        case 3: 
          key = 59;
          break;
        default: 
          key = 111;
        }
        chars[index] = (char) (chars[index] ^ key);
        index++;
      } while (index < chars.length);
      String value = new String(chars).intern();
      if (position < decoded.length) {
        decoded[position] = value;
      } else {
        extraColumn = value;
      }
    }
    z = decoded;
    String[] columns = new String[12];
    columns[0] = z[8];
    columns[1] = extraColumn;
    columns[2] = z[9];
    columns[3] = z[10];
    columns[4] = z[14];
    columns[5] = z[5];
    columns[6] = z[2];
    columns[7] = z[1];
    columns[8] = z[11];
    columns[9] = z[13];
    columns[10] = z[4];
    columns[11] = z[12];
    a = columns;
    f = new Object();
  }
  
  /**
   * Keeps the first caller's Context and builds the helper d that supplies the writable and
   * readable databases.
   */
  private c(Context context)
  {
    this.b = context;
    c = new d(context);
  }
  
  /**
   * The Context from later calls is ignored once the instance exists.
   */
  public static c a(Context context)
  {
    synchronized (f)
    {
      if (e == null) {
        e = new c(context);
      }
    }
    return e;
  }
  
  /**
   * A failure is logged and leaves d_3 unchanged, so the caller must check the returned flag
   * before querying.
   */
  private synchronized boolean e()
  {
    boolean opened = false;
    try
    {
      d_3 = c.getWritableDatabase();
      opened = true;
    }
    catch (Exception ex)
    {
      cn.jiguang.d.d.i(z[15], new StringBuilder(z[19]).append(ex.getMessage()).toString());
    }
    return opened;
  }
  
  private synchronized boolean f()
  {
    boolean opened = false;
    try
    {
      d_3 = c.getReadableDatabase();
      opened = true;
    }
    catch (Exception ex)
    {
      cn.jiguang.d.d.i(z[15], new StringBuilder(z[16]).append(ex.getMessage()).toString());
    }
    return opened;
  }
  
  /**
   * Fills a new record from cursor columns 1 to 11, skipping the key at column 0; a failure
   * partway still returns the record with the fields set so far. A null or empty cursor returns
   * null.
   */
  public final synchronized e a(Cursor cursor)
  {
    if (cursor != null && cursor.getCount() != 0)
    {
      e record = new e();
      try
      {
        record.a(cursor.getString(1));
        record.b(cursor.getString(2));
        record.c(cursor.getString(3));
        record.d(cursor.getString(4));
        record.e(cursor.getString(5));
        record.a(cursor.getInt(6));
        record.b(cursor.getInt(7));
        record.c(cursor.getInt(8));
        record.d(cursor.getInt(9));
        record.e(cursor.getInt(10));
        record.f(cursor.getInt(11));
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
      cn.jiguang.d.d.e(z[15], record.toString());
      return record;
    }
    cn.jiguang.d.d.c(z[15], z[21]);
    return null;
  }
  
  /**
   * d_3 keeps pointing at the closed database, so a(boolean) must run again before any further
   * query.
   */
  public final synchronized void a()
  {
    if (d_3 != null) {
      d_3.close();
    }
  }
  
  /**
   * Reads the int in the first column of the first row. An empty result makes getInt throw, which
   * is caught, so the result stays 0.
   */
  public final synchronized int b(boolean useFirstColumn)
  {
    String column = useFirstColumn ? z[1] : z[2];
    String sql = new StringBuilder(z[3]).append(column).append(z[0]).toString();
    int result = 0;
    Cursor cursor = null;
    try
    {
      cursor = d_3.rawQuery(sql, null);
      if (cursor != null)
      {
        cursor.moveToFirst();
        result = cursor.getInt(0);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    finally
    {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }
  
  /**
   * true opens for writing through e(), false opens for reading through f().
   */
  public final synchronized boolean a(boolean writable)
  {
    if (writable) {
      return e();
    }
    return f();
  }
  
  /**
   * The caller owns the returned cursor and must close it; it is already at the first row, or null
   * when the query threw.
   */
  public final synchronized Cursor b(String key)
  {
    Cursor cursor = null;
    try
    {
      String selection = new StringBuilder(z[6]).append(key).append("").toString();
      cursor = d_3.query(true, z[7], a, selection, null, null, null, null, null);
      if (cursor != null) {
        cursor.moveToFirst();
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return cursor;
  }
  
  /**
   * Runs the fixed statement z[20]; errors are only printed.
   */
  public final synchronized void b()
  {
    String sql = z[20];
    try
    {
      d_3.execSQL(sql);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * Runs the fixed query z[18]; the cursor goes to the caller as in b(String).
   */
  public final synchronized Cursor c()
  {
    String sql = z[18];
    Cursor cursor = null;
    try
    {
      cursor = d_3.rawQuery(sql, null);
      if (cursor != null) {
        cursor.moveToFirst();
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return cursor;
  }
  
  /**
   * Runs the fixed query z[17], with the same cursor ownership as c().
   */
  public final synchronized Cursor d()
  {
    String sql = z[17];
    Cursor cursor = null;
    try
    {
      cursor = d_3.rawQuery(sql, null);
      if (cursor != null) {
        cursor.moveToFirst();
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return cursor;
  }
  
  // New rows start with 1 in column z[1] and 0 in column z[12]; the second and sixth numbers are not stored
  public final synchronized long a(String key, String firstText, String secondText, String thirdText, String fourthText, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, int fifthNumber, int sixthNumber)
  {
    // Stays 0 if insert throws; SQLiteDatabase.insert itself returns -1 when the row cannot be
    // added.
    long rowId = 0L;
    ContentValues values = new ContentValues();
    // Nothing is put for the column at projection index 1, so new rows hold no value there.
    values.put(z[8], key);
    values.put(z[9], firstText);
    values.put(z[10], secondText);
    values.put(z[14], thirdText);
    values.put(z[5], fourthText);
    values.put(z[2], Integer.valueOf(firstNumber));
    values.put(z[1], Integer.valueOf(1));
    values.put(z[11], Integer.valueOf(thirdNumber));
    values.put(z[13], Integer.valueOf(fourthNumber));
    values.put(z[4], Integer.valueOf(fifthNumber));
    values.put(z[12], Integer.valueOf(0));
    try
    {
      rowId = d_3.insert(z[7], null, values);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return rowId;
  }
  
  /**
   * Returns true only when the first column of the first row is non-zero; an empty result or an
   * exception gives false.
   */
  public final synchronized boolean a(String key)
  {
    String sql = new StringBuilder(z[22]).append(key).append("").toString();
    Cursor cursor = null;
    boolean exists = false;
    try
    {
      cursor = d_3.rawQuery(sql, null);
      if (cursor != null)
      {
        cursor.moveToFirst();
        if (cursor.getInt(0) != 0) {
          exists = true;
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    finally
    {
      if (cursor != null) {
        cursor.close();
      }
    }
    return exists;
  }
  
  /**
   * Overwrites all eleven columns, including the key, on rows matching the z[6] selection; true
   * only when at least one row changed.
   */
  public final synchronized boolean b(String key, String firstText, String secondText, String thirdText, String fourthText, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, int fifthNumber, int sixthNumber)
  {
    String whereClause = new StringBuilder(z[6]).append(key).append("").toString();
    ContentValues values = new ContentValues();
    values.put(z[8], key);
    values.put(z[9], firstText);
    values.put(z[10], secondText);
    values.put(z[14], thirdText);
    values.put(z[5], fourthText);
    values.put(z[2], Integer.valueOf(firstNumber));
    values.put(z[1], Integer.valueOf(secondNumber));
    values.put(z[11], Integer.valueOf(thirdNumber));
    values.put(z[13], Integer.valueOf(fourthNumber));
    values.put(z[4], Integer.valueOf(fifthNumber));
    values.put(z[12], Integer.valueOf(sixthNumber));
    boolean updated = false;
    try
    {
      if (d_3.update(z[7], values, whereClause, null) > 0) {
        updated = true;
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return updated;
  }
}
