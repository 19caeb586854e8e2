// Stand-in for the host platform's FormInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class FormInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setBasedOnValue(Object o) {
    ((entity.KeyableBean) this).setFieldValue("BasedOnValue", o);
  }
}
