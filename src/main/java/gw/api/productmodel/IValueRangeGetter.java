/*
 * Supplies an array of keyable beans as an allowed value range.
 */
package gw.api.productmodel;

import entity.KeyableBean;

public interface IValueRangeGetter {

  public KeyableBean[] getValueRange();
}
