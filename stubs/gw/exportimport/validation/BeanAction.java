// Stand-in for the host platform's BeanAction: only the members this code base calls.
package gw.exportimport.validation;

public enum BeanAction {
  Read, Insert, Update, Delete
}
