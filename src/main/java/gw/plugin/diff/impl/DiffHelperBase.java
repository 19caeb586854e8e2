/*
 * Supplies subclasses with fixed lists of entity types and property names for diff filtering. Each
 * protected final method builds a fresh ArrayList on every call, so a caller may change the list
 * it gets without affecting later calls. Entity types are looked up by full name through the Gosu
 * type system, which the static initializer prepares when the class loads.
 */
package gw.plugin.diff.impl;

import gw.entity.IEntityType;

/**
 * Suppressing all warnings hides the raw-type and unchecked-conversion warnings from returning raw
 * ArrayLists as typed lists.
 */
@SuppressWarnings("all")
public abstract class DiffHelperBase implements gw.lang.reflect.gs.IGosuClassObject {
  /**
   * Returns six entity types; the cast throws ClassCastException if a name resolves to a type that
   * is not an IEntityType.
   */
  protected final java.util.List<gw.entity.IEntityType> getTypesToFilterForDiffReasonsExceptIntegration() {
    java.util.ArrayList list = new java.util.ArrayList();
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.Cost", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.Transaction", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.Form", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.FormAssociation", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.FormEdgeTable", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.PCOfficialID", "_default_"));
    return list;
  }

  /**
   * Returns three entity types, built the same way as the list above but kept separate so callers
   * can apply each set on its own.
   */
  protected final java.util.List<gw.entity.IEntityType> getTypesToFilterForDiffReasonsExceptApplyChanges() {
    java.util.ArrayList list = new java.util.ArrayList();
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.UWIssue", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.LocationAnswer", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.PCAnswerDelegate", "_default_"));
    return list;
  }

  /**
   * Returns six entity types in a new list on each call.
   */
  protected final java.util.List<gw.entity.IEntityType> getRemoveReAddedTypesToFilter() {
    java.util.ArrayList list = new java.util.ArrayList();
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.Coverage", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyCondition", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.Exclusion", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.Modifier", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.CoverageSymbol", "_default_"));
    list.add((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyContactRole", "_default_"));
    return list;
  }

  /**
   * Property names are plain strings, so a misspelt name goes unchecked here.
   */
  protected final java.util.List<String> getPropertiesToAdd() {
    java.util.ArrayList list = new java.util.ArrayList();
    list.add("PolicyContactRoles");
    list.add("PolicyLocations");
    return list;
  }

  /**
   * Returns five property names; duplicates are not guarded against, so adding one twice puts it
   * in the list twice.
   */
  protected final java.util.List<String> getPropertiesToFilter() {
    java.util.ArrayList list = new java.util.ArrayList();
    list.add("ScheduleNumber");
    list.add("SyncedToAccount");
    list.add("ReferenceDateInternal");
    list.add("ValidationLevel");
    list.add("InitialCoveragesCreated");
    return list;
  }

  /**
   * Reports the Gosu runtime type of the actual subclass instance rather than of this abstract
   * base.
   */
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

  static {
    // Runs once at class load, before any of the type lookups above can be called.
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
}
