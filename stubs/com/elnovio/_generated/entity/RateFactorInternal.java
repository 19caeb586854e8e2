// Stand-in for the host platform's RateFactorInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Modifier;
import gw.api.domain.RateFactorAdapter;
import java.math.BigDecimal;

public class RateFactorInternal extends com.elnovio.pl.persistence.code.StandInBean implements RateFactorAdapter {
  public Modifier getModifier() {
    return (Modifier) ((entity.KeyableBean) this).getFieldValue("Modifier");
  }

  public void setAssessment(BigDecimal bigDecimal) {
    ((entity.KeyableBean) this).setFieldValue("Assessment", bigDecimal);
  }

  public void setPatternCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("PatternCode", s);
  }
}
