package gw.rating.rtm.domain;

import entity.RateTableColumn;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A persistence adapter for rows of one factor-row entity type that are held apart from their
 * entity until saveEntityData writes them to it.
 */
public abstract class EntityProcessingPersistenceAdapter implements PersistenceAdapter, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  protected final IType _beanType;

  protected EntityProcessingPersistenceAdapter(IType beanType) {
    _beanType = beanType;
  }

  public IType getBeanType() {
    return _beanType;
  }

  /**
   * The value held for the column.
   */
  public abstract Object getFieldValue(RateTableColumn column);

  /**
   * Writes the held values to the entity, creating it on the first save.
   */
  public abstract void saveEntityData();

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
