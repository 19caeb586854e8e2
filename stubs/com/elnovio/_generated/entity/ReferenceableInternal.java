// Stand-in for the host platform's ReferenceableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class ReferenceableInternal {
  public void setReferenced(Boolean booleanValue) {
  }
}
