/*
 * Base for typed copiers that hold an EffDated bean and forward the untyped interface calls to
 * typed methods through unchecked casts. A full copy here performs only the basic-field copy.
 */
package gw.api.copier;

import entity.EffDated;

public abstract class AbstractEffDatedCopyable<T extends EffDated> implements EffDatedCopyable {
  protected T _bean;

  protected AbstractEffDatedCopyable(T bean) {
    _bean = bean;
  }

  protected void copyFromBean(T source) {
    copyBasicFieldsFromBean(source);
  }

  public abstract void copyBasicFieldsFromBean(T source);

  @Override
  public void copyFromBeanUntyped(EffDated source) {
    copyFromBean((T) source);
  }

  @Override
  public void copyBasicFieldsFromBeanUntyped(EffDated source) {
    copyBasicFieldsFromBean((T) source);
  }
}
