/*
 * Coverage term whose value of type T is stored on the clause as-is through the inherited
 * accessors, with unchecked casts on read. The string methods store and return the raw value, so
 * subtypes holding non-String values override them to parse and format.
 */
package com.elnovio.pc.api.domain.covterm;

import entity.Clause;

import gw.api.domain.covterm.GenericCovTerm;
import gw.api.productmodel.CovTermPattern;
import gw.lang.PublishInGosu;

@PublishInGosu
public class GenericCovTermInternal<T>
    extends CovTermInternal
    implements GenericCovTerm<T> {

  public GenericCovTermInternal(CovTermPattern pattern, Clause coverage) {
    super(pattern, coverage);
  }

  @Override
  public String getDisplayValue() {
    T value = (T) this.innerGetValue();
    return value == null ? "" : value.toString();
  }

  @Override
  public T getValue() {
    return (T) this.innerGetValue();
  }

  public void setValue(T value) {
    this.innerSetValue(value);
  }

  @Override
  public void setValueFromString(String value) {
    this.innerSetValue(value);
  }

  @Override
  public String getValueAsString() {
    return (String) this.innerGetValue();
  }
}
