package gw.exportimport.entityimport;

import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Essential object that tells the import process how to handle a specific type of entity.  In particular, it tells the import whether it is allowed
 * to create and delete entities of such, and provide hooks for deleting an existing entity and creating a new child entity.
 */
public interface EntityImportStrategy<T extends KeyableBean, P extends KeyableBean> extends IGosuClassObject {

  /**
   * Initializing this constant runs begin$, so the Gosu class path is set up whenever this
   * interface is initialized.
   */
  boolean begin$ = begin$();

  // Makes sure the Gosu class path is set up before the interface is used
  static boolean begin$() {
    GosuClassPathThing.init();
    // The value is always true and exists only so the call can serve as a field initializer.
    return true;
  }

  /**
   * Returns true if the import process is allowed to attempt to create entities of this type.  If true, the import system will create the
   * new entity and then invoke createEntity to allow you to specify the parent.
   */
  public boolean isAllowCreate();

  /**
   * Indicates whether or not entities of this type are allowed to be removed during an import process.  If true, the import system will then
   * invoke deleteEntity where you can verify that this entity is in fact allowed to be removed.
   */
  public boolean isAllowDelete();

  /**
   * Invoked when the import process is attempting to delete an entity.
   *
   * @param entity The entity being deleted
   */
  public void deleteEntity(KeyableBean entity);

  /**
   * @param branch The current effective dated branch (effective dated entity)
   * @param owner The current parent object (either another entity or a bean of some other sort).  Note that this may be null for the initial
   * page of import, which will be the root for that entity type...
   * @return a new entity of this type.
   */
  public KeyableBean createEntity(PolicyPeriod branch, KeyableBean owner);
}
