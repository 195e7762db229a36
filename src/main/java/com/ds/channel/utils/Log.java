/*
 * Wraps android.util.Log so that every call is dropped unless a shared static flag is on; the flag
 * starts false and applies to the whole process. Overloads without a tag use the fixed TAG. The
 * Exception overloads append the exception's toString after a colon, not its stack trace.
 */
package com.ds.channel.utils;

public class Log {
  private static final String TAG = "ThirdSdkFlatform";

  /**
   * Public, so it can be set directly as well as through setDebug. It is not volatile, so a change
   * made on one thread is not guaranteed to be seen at once by other threads.
   */
  public static boolean isdebug;
  
  public static void setDebug(boolean debug) {
    isdebug = debug;
  }
  
  public static boolean isDebug() { return isdebug; }

  public static void d(String message) {
    if (isDebug())
      android.util.Log.d(TAG, message);
  }

  public static void d(String tag, String message) {
    if (isDebug())
      android.util.Log.d(tag, message);
  }

  /**
   * Example: d("net", "load failed", new IOException("timeout")) logs "load
   * failed:java.io.IOException: timeout" under the tag net.
   */
  public static void d(String tag, String message, Exception exception)
  {
    if (isDebug())
      android.util.Log.d(tag, message + ":" + exception);
  }

  public static void e(String message)
  {
    if (isDebug())
      android.util.Log.e(TAG, message);
  }

  public static void e(String tag, String message) {
    if (isDebug())
      android.util.Log.e(tag, message);
  }

  public static void e(String tag, String message, Exception exception)
  {
    if (isDebug())
      android.util.Log.e(tag, message + ":" + exception);
  }

  /**
   * Passes the throwable itself, so Android prints its stack trace. An argument whose static type
   * is Exception resolves to the more specific Exception overload above and prints only its
   * toString; cast it to Throwable to reach this one.
   */
  public static void e(String tag, String message, Throwable throwable)
  {
    if (isDebug())
      android.util.Log.e(TAG, message, throwable);
  }

  public static void i(String message)
  {
    if (isDebug())
      android.util.Log.i(TAG, message);
  }

  public static void i(String tag, String message) {
    if (isDebug())
      android.util.Log.i(tag, message);
  }

  public static void i(String tag, String message, Exception exception)
  {
    if (isDebug())
      android.util.Log.i(tag, message + ":" + exception);
  }

  public static void v(String message)
  {
    if (isDebug())
      android.util.Log.v(TAG, message);
  }

  public static void v(String tag, String message) {
    if (isDebug())
      android.util.Log.v(tag, message);
  }

  public static void v(String tag, String message, Exception exception)
  {
    if (isDebug())
      android.util.Log.v(tag, message + ":" + exception);
  }

  public static void w(String message)
  {
    if (isDebug())
      android.util.Log.w(TAG, message);
  }

  public static void w(String tag, String message) {
    if (isDebug())
      android.util.Log.w(tag, message);
  }

  public static void w(String tag, String message, Exception exception)
  {
    if (isDebug())
      android.util.Log.w(tag, message + ":" + exception);
  }
}
