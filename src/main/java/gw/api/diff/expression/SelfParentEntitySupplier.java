package gw.api.diff.expression;

import entity.KeyableBean;

/**
 * Simple special case IParentEntitySupplier implementation that simply returns the input paramater.
 *
 */
public class SelfParentEntitySupplier implements IParentEntitySupplier {
  /**
   * Stateless, so one shared instance serves all callers. The constructor is private.
   */
  public static final SelfParentEntitySupplier INSTANCE = new SelfParentEntitySupplier();

  private SelfParentEntitySupplier() {

  }

  /**
   * Each entity is its own parent. Null comes back as null.
   */
  public KeyableBean getParentEntity(KeyableBean entity) {
    return entity;
  }
}
