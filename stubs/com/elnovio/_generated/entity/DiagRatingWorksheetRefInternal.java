// Stand-in for the host platform's DiagRatingWorksheetRefInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class DiagRatingWorksheetRefInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setReferencedID(Long longValue) {
    ((entity.KeyableBean) this).setFieldValue("ReferencedID", longValue);
  }

  public void setReferencedType(String s) {
    ((entity.KeyableBean) this).setFieldValue("ReferencedType", s);
  }
}
