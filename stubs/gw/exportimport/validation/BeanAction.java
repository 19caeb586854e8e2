// Stand-in for the host platform's BeanAction: only the members this code base calls.
package gw.exportimport.validation;

public class BeanAction {
  public static Object Read;
}
