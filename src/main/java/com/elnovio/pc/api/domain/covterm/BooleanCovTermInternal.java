/*
 * Coverage term holding a Boolean, stored on the clause through the inherited accessors. Display
 * text is a localized true or false label, or empty when no value is set.
 */
package com.elnovio.pc.api.domain.covterm;

import com.elnovio.pl.system.locale.DisplayKey;

import entity.Clause;

import gw.api.domain.covterm.BooleanCovTerm;
import gw.api.productmodel.GenericCovTermPattern;
import gw.lang.PublishInGosu;

@PublishInGosu
public class BooleanCovTermInternal
    extends GenericCovTermInternal<Boolean>
    implements BooleanCovTerm {

  public BooleanCovTermInternal(GenericCovTermPattern pattern, Clause coverage) {
    super(pattern, coverage);
  }

  @Override
  public String getDisplayValue() {
    return this.innerGetValue() == null
            ? ""
            : ((Boolean) this.innerGetValue()).booleanValue()
                ? new DisplayKey("Java.NameValueView.Boolean.True").localize()
                : new DisplayKey("Java.NameValueView.Boolean.False").localize();
  }

  /**
   * @return  Whether this boolean term pattern has a value of true, false is no value.
   */
  public boolean isSelected() {
    // Stricter than the base check, which accepts any non-null value: here a stored false counts
    // as unselected, just like no value.
    return Boolean.TRUE.equals(getValue());
  }

  @Override
  public void setValueFromString(String value) {
    // Boolean.valueOf yields TRUE only for "true" in any letter case; any other text, including
    // null, stores FALSE rather than clearing the value.
    this.innerSetValue(Boolean.valueOf(value));
  }

  @Override
  public String getValueAsString() {
    Boolean value = (Boolean) this.innerGetValue();
    return value == null ? null : value.toString();
  }
}
