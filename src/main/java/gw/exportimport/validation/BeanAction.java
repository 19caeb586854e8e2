package gw.exportimport.validation;

/**
 * What an import did to a bean, as counted in its summary log.
 */
public enum BeanAction {
  Read, Insert, Update, Delete
}
