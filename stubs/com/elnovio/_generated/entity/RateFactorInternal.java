// Stand-in for the host platform's RateFactorInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Modifier;
import gw.api.domain.RateFactorAdapter;
import java.math.BigDecimal;

public class RateFactorInternal implements RateFactorAdapter {
  public Modifier getModifier() {
    return null;
  }

  public void setAssessment(BigDecimal bigDecimal) {
  }

  public void setPatternCode(String s) {
  }
}
