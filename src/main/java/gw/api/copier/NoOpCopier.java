package gw.api.copier;

import entity.EffDated;

/**
 * An copier that copies nothing, for use when creating sub bean copiers that don't snapshot any data
 */
public class NoOpCopier implements EffDatedCopyable {
  public NoOpCopier() {
  }

  /**
   * Both methods ignore their argument, so any bean, even null, is accepted.
   */
  @Override
  public void copyFromBeanUntyped(EffDated bean) {
  }

  @Override
  public void copyBasicFieldsFromBeanUntyped(EffDated bean) {
  }
}
