// Stand-in for the host platform's PurgedRootInfoInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;
import typekey.PurgeType;

public class PurgedRootInfoInternal {
  public void setPurgeDate(Date date) {
  }

  public void setPurgeType(PurgeType purgeType) {
  }

  public void setPurgedEntityPublicID(String s) {
  }

  public void setPurgedEntityType(String entityTypeName) {
  }
}
