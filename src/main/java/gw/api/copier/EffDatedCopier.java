/*
 * Concrete copier for any EffDated bean, inheriting its behavior from BaseEffDatedCopier.
 */
package gw.api.copier;

import entity.EffDated;

public class EffDatedCopier extends BaseEffDatedCopier<EffDated> {
  public EffDatedCopier(EffDated bean) {
    super(bean);
  }
}
