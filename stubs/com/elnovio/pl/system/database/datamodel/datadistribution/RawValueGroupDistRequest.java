// Stand-in for the host platform's RawValueGroupDistRequest: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel.datadistribution;

import gw.entity.IEntityPropertyInfo;

public class RawValueGroupDistRequest {
  public RawValueGroupDistRequest(IEntityPropertyInfo[] iEntityPropertyInfos, String s1, String s2) {
  }
}
