/*
 * Stores and reads single int, String, long and boolean values in one SharedPreferences file
 * through static calls. Every accessor first rejects a null Context with a log message, then calls
 * b(Context) to open or refresh the shared handle, and only then reads or writes. Writes are
 * dropped and reads return the caller's default when the Context is null. The handle lives in one
 * static field with no locking, so all callers share the same instance.
 */
package cn.jiguang.c.a;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.c.a_2;

public final class b
{
  private static final String[] z;
  /**
   * Shared preferences handle used by every accessor; it stays null until the first call with a
   * non-null Context.
   */
  private static SharedPreferences a;
  
  static
  {
    // String table: each character is XOR-ed with a repeating five-value key
    String[] encoded = { "", "", "", "" };
    // Entries are used by index: z[0] and z[1] as log arguments, z[2] as the null-Context message
    // and z[3] as the preferences file name.
    String[] decoded = new String[encoded.length];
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
          key = 79;
          break;
        case 1: 
          key = 115;
          break;
        case 2: 
          key = 57;
          break;
        case 3: 
          key = 65;
          break;
        default: 
          key = 60;
        }
        chars[index] = (char) (chars[index] ^ key);
        index++;
      } while (index < chars.length);
      decoded[position] = new String(chars).intern();
    }
    z = decoded;
  }
  
  /**
   * A null Context logs twice (once in a(Context), then here) and stores nothing; apply() updates
   * memory at once and writes to disk in the background, so nothing reports a disk failure.
   */
  public static void a(Context context, String key, int value)
  {
    if (a(context))
    {
      b(context);
      SharedPreferences.Editor editor = a.edit();
      editor.putInt(key, value);
      editor.apply();
      return;
    }
    cn.jiguang.d.d.g(z[1], z[0]);
  }
  
  public static void a(Context context, String key, String value)
  {
    if (a(context))
    {
      b(context);
      SharedPreferences.Editor editor = a.edit();
      editor.putString(key, value);
      editor.apply();
      return;
    }
    cn.jiguang.d.d.g(z[1], z[0]);
  }
  
  public static void a(Context context, String key, long value)
  {
    if (a(context))
    {
      b(context);
      SharedPreferences.Editor editor = a.edit();
      editor.putLong(key, value);
      editor.apply();
      return;
    }
    cn.jiguang.d.d.g(z[1], z[0]);
  }
  
  public static void a(Context context, String key, boolean value)
  {
    if (a(context))
    {
      b(context);
      SharedPreferences.Editor editor = a.edit();
      editor.putBoolean(key, value);
      editor.apply();
      return;
    }
    cn.jiguang.d.d.g(z[1], z[0]);
  }
  
  /**
   * Gate for every public method: only a null Context fails, and it is logged with z[2] before the
   * caller's own message.
   */
  private static boolean a(Context context)
  {
    if (context == null)
    {
      cn.jiguang.d.d.h(z[1], z[2]);
      return false;
    }
    return true;
  }
  
  /**
   * Returns defaultValue for a null Context or a missing key; SharedPreferences throws
   * ClassCastException if the key holds a value of another type.
   */
  public static int b(Context context, String key, int defaultValue)
  {
    if (a(context))
    {
      b(context);
      return a.getInt(key, defaultValue);
    }
    cn.jiguang.d.d.g(z[1], z[0]);
    return defaultValue;
  }
  
  public static String b(Context context, String key, String defaultValue)
  {
    if (a(context))
    {
      b(context);
      return a.getString(key, defaultValue);
    }
    cn.jiguang.d.d.g(z[1], z[0]);
    return defaultValue;
  }
  
  public static long b(Context context, String key, long defaultValue)
  {
    if (a(context))
    {
      b(context);
      return a.getLong(key, defaultValue);
    }
    cn.jiguang.d.d.g(z[1], z[0]);
    return defaultValue;
  }
  
  // Opens the preferences (mode 4 = multi-process) when not yet loaded, or reloads them while a_2.m is unset
  private static void b(Context context)
  {
    if (a != null)
    {
      if (a_2.m == null) {
        // The handle is reopened on every call while a_2.m is null, using the Context of the
        // current caller.
        a = context.getSharedPreferences(z[3], 4);
      }
    }
    else {
      a = context.getSharedPreferences(z[3], 4);
    }
  }
  
  /**
   * Same pattern as the other getters: check Context, refresh the handle, then read with the
   * default as fallback.
   */
  public static boolean b(Context context, String key, boolean defaultValue)
  {
    if (a(context))
    {
      b(context);
      return a.getBoolean(key, defaultValue);
    }
    cn.jiguang.d.d.g(z[1], z[0]);
    return defaultValue;
  }
}
