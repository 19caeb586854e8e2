/*
 * Adds a value getter and setter typed by T to the common cov term.
 */
package gw.api.domain.covterm;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface GenericCovTerm<T> extends CovTerm {

  public T getValue();
  public void setValue(T value);
}
