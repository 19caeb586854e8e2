// Stand-in for the host platform's bean base class: a bean's string form is its display name, as the platform's is.
package com.elnovio.pl.persistence.code;

public class StandInBean {
  @Override
  public String toString() {
    String name = this instanceof gw.pl.persistence.core.Bean ? ((gw.pl.persistence.core.Bean) this).getDisplayName() : null;
    return name != null ? name : super.toString();
  }
}
