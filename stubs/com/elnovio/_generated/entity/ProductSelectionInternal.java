// Stand-in for the host platform's ProductSelectionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class ProductSelectionInternal extends com.elnovio.pl.persistence.code.StandInBean {
  /** Writes the selection bean's own field value (the bean is an entity.ProductSelection). */
  public void setProductCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("ProductCode", s);
  }
}
