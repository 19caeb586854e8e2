package gw.api.diff.expression;

import entity.KeyableBean;

/**
 * Strategy for finding an entity's parent; SelfParentEntitySupplier is the identity case.
 */
public interface IParentEntitySupplier {

    /** Returns the parent of the given entity. */
    public KeyableBean getParentEntity(KeyableBean entity);
}
