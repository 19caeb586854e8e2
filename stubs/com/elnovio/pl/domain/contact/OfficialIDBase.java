// Stand-in for the host platform's OfficialIDBase: only the members this code base calls.
package com.elnovio.pl.domain.contact;

public class OfficialIDBase {
  public Object getOfficialIDType() {
    return null;
  }

  public Object getState() {
    return null;
  }
}
