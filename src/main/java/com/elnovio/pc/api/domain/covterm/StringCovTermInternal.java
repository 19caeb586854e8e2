/*
 * Coverage term holding a String; display shows the stored text unchanged.
 */
package com.elnovio.pc.api.domain.covterm;

import entity.Clause;

import gw.api.domain.covterm.StringCovTerm;
import gw.api.productmodel.GenericCovTermPattern;
import gw.lang.PublishInGosu;

@PublishInGosu
public class StringCovTermInternal
    extends GenericCovTermInternal<String>
    implements StringCovTerm {

  public StringCovTermInternal(GenericCovTermPattern pattern, Clause coverage) {
    super(pattern, coverage);
  }

  @Override
  public String getDisplayValue() {
    // Unlike the generic term, an unset value displays as null rather than an empty string.
    return (String) this.innerGetValue();
  }
}
