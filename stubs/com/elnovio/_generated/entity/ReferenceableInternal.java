// Stand-in for the host platform's ReferenceableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface ReferenceableInternal {
  default void setReferenced(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("Referenced", booleanValue);
  }
}
