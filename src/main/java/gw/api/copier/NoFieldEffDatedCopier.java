package gw.api.copier;

import entity.EffDated;

/**
 * An copier that copies nothing, for use when creating sub bean copiers that don't snapshot any data
 */
public class NoFieldEffDatedCopier<T extends EffDated> extends AbstractEffDatedCopyable<T> {
  protected NoFieldEffDatedCopier(T bean) {
    super(bean);
  }

  /**
   * Empty, so copyFromBean leaves the target unchanged.
   */
  @Override
  public void copyBasicFieldsFromBean(T source) {
  }
}
