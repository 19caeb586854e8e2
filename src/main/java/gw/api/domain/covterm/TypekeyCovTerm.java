/*
 * Typekey cov terms hold a value of type key T, while getPattern returns a typekey pattern that is
 * not parameterized by T.
 */
package gw.api.domain.covterm;

import gw.api.productmodel.TypekeyCovTermPattern;
import gw.entity.TypeKey;
import gw.lang.PublishInGosu;

@PublishInGosu
public interface TypekeyCovTerm<T extends TypeKey> extends CovTerm {

  public T getValue();
  public void setValue(T theValue);
  // Narrowed return type
  @Override
  public TypekeyCovTermPattern getPattern();
}
