/*
 * Declares what the type loaders ask of the running application; an implementation is registered
 * through PCTypeloaderDependencies.setTypeSystemRuntime, and type loaders call it to resolve
 * patterns and to get the accessors and handlers that back generated members.
 */
package com.elnovio.pc.system.gosu;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelNode;

import gw.entity.TypeKey;
import gw.lang.reflect.IMethodCallHandler;
import gw.lang.reflect.IPropertyAccessor;

import typekey.NoteTopicType;

/**
 * What the PC type loaders ask of the running application: product model patterns by code, and
 * the accessors and call handlers behind the properties and methods they add to entity types.
 */
public interface PCTypeSystemRuntime {

  /**
   * Takes the option cov term pattern as a product model node plus an option code.
   */
  public Object getCovTermOpt(ProductModelNode optionCovTermPattern, String covTermCode);

  public Object getCovTermPack(ProductModelNode packageCovTermPattern, String covTermCode);

  /**
   * The two lookups differ in the key, a code or a code identifier; objectClass names the kind of
   * pattern wanted.
   */
  public Object getPattern(String code, Class<?> objectClass);

  public Object getPatternByCodeIdentifier(String codeIdentifier, Class<?> objectClass);

  /**
   * Each accessor is built for one pattern, named by its public ID.
   */
  public IPropertyAccessor createGetClausePropertyAccessor(String clausePatternPublicID);

  public IPropertyAccessor createHasClausePropertyAccessor(String clausePatternPublicID);

  public IPropertyAccessor createGetPolicyLinePropertyAccessor(String policyLinePatternPublicID);

  public IPropertyAccessor createHasPolicyLinePropertyAccessor(String policyLinePatternPublicID);

  /**
   * The three coverage symbol accessors are each built for one coverage symbol typekey.
   */
  public IPropertyAccessor createCoverageSymbolPropertyAccessor(TypeKey coverageSymbolType);

  public IPropertyAccessor createCoverageSymbolSelectedPropertyAccessor(TypeKey coverageSymbolType);

  public IPropertyAccessor createCoverageSymbolAvailablePropertyAccessor(TypeKey coverageSymbolType);

  public IPropertyAccessor createPolicyNotesPropertyAccessor(NoteTopicType topicType);

  /**
   * Returns a method call handler rather than a property accessor, built for one note topic type.
   */
  public IMethodCallHandler createNewNoteMethodCallHandler(NoteTopicType topicType);

  public IPropertyAccessor createBuildingImprovementPropertyAccessor(TypeKey improvementType);

  public IPropertyAccessor createBuildingSidePropertyAccessor(TypeKey side);
}
