// Stand-in for the host platform's RetireableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface RetireableInternal {
  default void setMasterAdmin(Boolean param) {
  }
}
