// Stand-in for the host platform's ArchivedPropertyType: only the members this code base calls.
package gw.api.archiving.upgrade;

public class ArchivedPropertyType {
  public static Object REFERENCE;
  public static Object REGULAR;
  public static Object TYPEKEY;
}
