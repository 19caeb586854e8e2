package gw.api.diff;

import entity.KeyableBean;

import gw.entity.IEntityPropertyInfo;
import gw.lang.PublishInGosu;

/**
 * Route from the root of the difference to the changed field.
 */
@PublishInGosu
public class DiffPathElement {

  /** The field that changed. */
  private IEntityPropertyInfo _property;

  /** The object holding the field that changed from the previous version. */
  private KeyableBean _bean;

  /**
   * Both values are stored as given, with no null check, so either getter can return null.
   */
  public DiffPathElement(KeyableBean bean, IEntityPropertyInfo property) {
    _property = property;
    _bean = bean;
  }

  /**
   * Which field changed.
   * @return  The edge's field.
   */
  public IEntityPropertyInfo getProperty() {
    return _property;
  }

  /**
   * Which object had this edge's field that changed.
   * @return  The object holding the field.
   */
  public KeyableBean getBean() {
    return _bean;
  }

}
