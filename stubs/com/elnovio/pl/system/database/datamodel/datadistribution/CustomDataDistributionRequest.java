// Stand-in for the host platform's CustomDataDistributionRequest: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel.datadistribution;

import gw.entity.IEntityType;
import typekey.DataDistributionType;

public class CustomDataDistributionRequest {
  public CustomDataDistributionRequest(String s1, String s2, String s3, String[] ss, Class[] clazzs, DataDistributionType dataDistributionType, int i, IEntityType iEntityType) {
  }
}
