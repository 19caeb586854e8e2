// Stand-in for the host platform's BeanCacheControl: only the members this code base calls.
package gw.api.database;

public class BeanCacheControl {
  public static Object LOAD_USING_AND_UPDATE_GLOBAL_CACHE;
}
