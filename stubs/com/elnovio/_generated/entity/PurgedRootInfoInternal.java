// Stand-in for the host platform's PurgedRootInfoInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;
import typekey.PurgeType;

public class PurgedRootInfoInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setPurgeDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("PurgeDate", date);
  }

  public void setPurgeType(PurgeType purgeType) {
    ((entity.KeyableBean) this).setFieldValue("PurgeType", purgeType);
  }

  public void setPurgedEntityPublicID(String s) {
    ((entity.KeyableBean) this).setFieldValue("PurgedEntityPublicID", s);
  }

  public void setPurgedEntityType(String entityTypeName) {
    ((entity.KeyableBean) this).setFieldValue("PurgedEntityType", entityTypeName);
  }
}
