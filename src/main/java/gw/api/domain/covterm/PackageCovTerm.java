/*
 * Package cov terms select a package of their own self-bounded type T, which getPackageValue,
 * setPackageValue and the narrowed getPattern all share.
 */
package gw.api.domain.covterm;

import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.PackageCovTermPattern;
import gw.lang.PublishInGosu;

@PublishInGosu
public interface PackageCovTerm<T extends PackageCovTerm<T>> extends CovTerm {

  public CovTermPack<T> getPackageValue();
  public void setPackageValue(CovTermPack<T> packageValue);

  // Narrowed return type
  @Override
  public PackageCovTermPattern<T> getPattern();
}
