/*
 * Gives every screen type the same update-only strategy. An import may change existing beans, but
 * any request to create or delete one is refused with an exception.
 */
package gw.exportimport.entityimport;

import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * The default import strategies: an import updates the beans it finds and neither creates nor
 * deletes beans of any type.
 */
public class ImportStrategyRegistry implements IImportStrategyRegistryExtensions, IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * A single stateless instance is returned to every caller, so no per-type strategy objects are
   * created.
   */
  private static final EntityImportStrategy UPDATE_ONLY = new UpdateOnlyStrategy();

  @Override
  public EntityImportStrategy getStrategy(IType aScreenType) {
    return UPDATE_ONLY;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  static class UpdateOnlyStrategy implements EntityImportStrategy<KeyableBean, KeyableBean> {
    @Override
    public boolean isAllowCreate() {
      return false;
    }

    @Override
    public boolean isAllowDelete() {
      return false;
    }

    @Override
    public void deleteEntity(KeyableBean entity) {
      // Deletion is refused even if a caller ignores isAllowDelete; the message names the bean it
      // was asked to delete.
      throw new UnsupportedOperationException("An import deletes no " + entity);
    }

    @Override
    public KeyableBean createEntity(PolicyPeriod branch, KeyableBean owner) {
      // Creation is likewise refused, whatever branch and owner are passed.
      throw new UnsupportedOperationException("An import creates no beans");
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
