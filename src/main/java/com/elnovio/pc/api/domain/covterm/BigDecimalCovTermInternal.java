/*
 * Coverage term holding a BigDecimal, stored on the clause through the inherited generic
 * accessors. Strings are parsed with the BigDecimal constructor and produced with toString, so
 * "12.50" round-trips with its scale of 2.
 */
package com.elnovio.pc.api.domain.covterm;

import com.elnovio.pl.system.util.NumberFormatUtil;

import entity.Clause;

import gw.api.domain.covterm.BigDecimalCovTerm;
import gw.api.productmodel.GenericCovTermPattern;
import gw.lang.PublishInGosu;

import java.math.BigDecimal;

@PublishInGosu
public class BigDecimalCovTermInternal
    extends GenericCovTermInternal<BigDecimal>
    implements BigDecimalCovTerm {

  public BigDecimalCovTermInternal(GenericCovTermPattern pattern, Clause coverage) {
    super(pattern, coverage);
  }

  @Override
  public String getDisplayValue() {
    return NumberFormatUtil.render(getValue());
  }

  @Override
  public void setValueFromString(String value) {
    if (value != null) {
      // Malformed text throws NumberFormatException here; null skips parsing and clears the value
      // instead.
      setValue(new BigDecimal(value));
    }
    else {
      this.innerSetValue(null);
    }
  }

  @Override
  public String getValueAsString() {
    BigDecimal value = (BigDecimal) this.innerGetValue();
    return value == null ? null : value.toString();
  }
}
