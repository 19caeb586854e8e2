// Stand-in for the host platform's ProductSelectionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class ProductSelectionInternal {
  public void setProductCode(String s) {
  }
}
