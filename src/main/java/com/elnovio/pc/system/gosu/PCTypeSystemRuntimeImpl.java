/*
 * Gives the type system runtime hooks into the policy product model. It resolves coverage term
 * options, packages and patterns by code, and it builds property accessors and a method handler
 * that read clauses, policy lines, coverage symbols, notes, building improvements and building
 * sides from a context object. Each accessor casts its context to the expected entity on every
 * read, and accessors tied to a pattern look it up by public ID each time. All property accessors
 * but the coverage symbol selected one throw on setValue. A single instance is installed through
 * init.
 */
package com.elnovio.pc.system.gosu;

import com.elnovio.pc.api.productmodel.ClausePatternInternal;
import com.elnovio.pc.api.productmodel.OptionCovTermPatternInternal;
import com.elnovio.pc.api.productmodel.PackageCovTermPatternInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelNode;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;

import entity.Building;
import entity.Coverable;
import entity.CoverageSymbolGroup;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.PolicyLinePatternLookup;
import gw.api.productmodel.ProductModelClass;
import gw.entity.TypeKey;
import gw.lang.reflect.IMethodCallHandler;
import gw.lang.reflect.IPropertyAccessor;

import typekey.BuildingImprType;
import typekey.BuildingSideType;
import typekey.CoverageSymbolType;
import typekey.NoteTopicType;

public class PCTypeSystemRuntimeImpl implements PCTypeSystemRuntime {
  /**
   * Private, so the only place this class creates an instance is init.
   */
  private PCTypeSystemRuntimeImpl() {
  }

  public static void init() {
    // Registers a new runtime instance with PCTypeloaderDependencies.
    PCTypeloaderDependencies.setTypeSystemRuntime(new PCTypeSystemRuntimeImpl());
  }

  public Object getCovTermOpt(ProductModelNode optionCovTermPattern, String covTermCode) {
    // Re-resolves the node through its code identifier to the internal pattern, casts it to the
    // public option pattern type, and asks it for the option matching covTermCode.
    return ((OptionCovTermPattern) OptionCovTermPatternInternal.getByCodeIdentifier(optionCovTermPattern.getCodeIdentifier())).getCovTermOpt(covTermCode);
  }

  public Object getCovTermPack(ProductModelNode packageCovTermPattern, String covTermCode) {
    return ((PackageCovTermPattern) PackageCovTermPatternInternal.getByCodeIdentifier(packageCovTermPattern.getCodeIdentifier())).getCovTermPack(covTermCode);
  }

  public Object getPattern(String code, Class<?> objectClass) {
    // The cast to a ProductModelClass subtype is unchecked, so a wrong class is not rejected at
    // this line.
    return PCDependencies.getProductModel().getPattern(code, (Class<? extends ProductModelClass>) objectClass);
  }

  public Object getPatternByCodeIdentifier(String codeIdentifier, Class<?> objectClass) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, (Class<? extends ProductModelClass>) objectClass);
  }

  /**
   * The clause pattern is looked up by public ID on each getValue call rather than once, and the
   * context must be a Coverable or the cast throws ClassCastException.
   */
  public IPropertyAccessor createGetClausePropertyAccessor(final String clausePatternPublicID) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((ClausePatternInternal) ClausePatternLookup.getByPublicID(clausePatternPublicID)).getClause((Coverable) ctx);
      }

      public void setValue(Object ctx, Object value) {
        throw new UnsupportedOperationException();
      }
    };
  }

  public IPropertyAccessor createHasClausePropertyAccessor(final String clausePatternPublicID) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((ClausePatternInternal) ClausePatternLookup.getByPublicID(clausePatternPublicID)).hasClause((Coverable) ctx);
      }

      public void setValue(Object ctx, Object value) {
        throw new UnsupportedOperationException();
      }
    };
  }

  /**
   * The context must be a PolicyPeriod. getValue returns the line for the pattern found by public
   * ID, while the has-line accessor below asks only whether that line exists.
   */
  public IPropertyAccessor createGetPolicyLinePropertyAccessor(final String policyLinePatternPublicID) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((PolicyPeriod) ctx).getLine(PolicyLinePatternLookup.getByPublicID(policyLinePatternPublicID));
      }

      public void setValue(Object ctx, Object value) {
        throw new UnsupportedOperationException();
      }
    };
  }

  public IPropertyAccessor createHasPolicyLinePropertyAccessor(final String policyLinePatternPublicID) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((PolicyPeriod) ctx).getLineExists(PolicyLinePatternLookup.getByPublicID(policyLinePatternPublicID));
      }

      public void setValue(Object ctx, Object value) {
        throw new UnsupportedOperationException();
      }
    };
  }

  /**
   * The stored TypeKey is cast to CoverageSymbolType on each read, so a key of another type fails
   * only when getValue runs, not when the accessor is created.
   */
  public IPropertyAccessor createCoverageSymbolPropertyAccessor(final TypeKey coverageSymbolType) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((CoverageSymbolGroup) ctx).getCoverageSymbolByType((CoverageSymbolType) coverageSymbolType);
      }

      public void setValue(Object ctx, Object value) {
        throw new UnsupportedOperationException();
      }
    };
  }

  public IPropertyAccessor createCoverageSymbolSelectedPropertyAccessor(final TypeKey coverageSymbolType) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((CoverageSymbolGroup)ctx).isCoverageSymbolTypeSelected((CoverageSymbolType) coverageSymbolType);
      }
      // Writes the selected flag; value is cast to Boolean, so any other type throws
      // ClassCastException.
      public void setValue(Object ctx, Object value) {
        ((CoverageSymbolGroup) ctx).setCoverageSymbolTypeSelected((CoverageSymbolType) coverageSymbolType, (Boolean) value);
      }
    };
  }

  public IPropertyAccessor createCoverageSymbolAvailablePropertyAccessor(final TypeKey coverageSymbolType) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((CoverageSymbolGroup)ctx).isCoverageSymbolTypeAvailable((CoverageSymbolType) coverageSymbolType);
      }
      public void setValue(Object ctx, Object value) {
        throw new UnsupportedOperationException();
      }
    };
  }

  public IPropertyAccessor createPolicyNotesPropertyAccessor(final NoteTopicType topicType) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((Policy) ctx).getNotes(topicType);
      }
      public void setValue(Object ctx, Object value) {
        throw new UnsupportedOperationException();
      }
    };
  }
  /**
   * The handler ignores args and creates a new note on the context Policy, using the captured
   * topic type.
   */
  public IMethodCallHandler createNewNoteMethodCallHandler(final NoteTopicType topicType) {
    return new IMethodCallHandler() {
      public Object handleCall(Object ctx, Object... args) {
        return ((Policy) ctx).newNote(topicType);
      }
    };
  }

  public IPropertyAccessor createBuildingImprovementPropertyAccessor(final TypeKey improvementType) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((Building) ctx).getBuildingImprovement((BuildingImprType) improvementType);
      }
      public void setValue(Object ctx, Object value) {
        throw new UnsupportedOperationException();
      }
    };
  }

  /**
   * As with the improvement accessor, the side key is cast to BuildingSideType on each read, and
   * the context must be a Building.
   */
  public IPropertyAccessor createBuildingSidePropertyAccessor(final TypeKey side) {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return ((Building) ctx).getBuildingSide((BuildingSideType) side);
      }
      public void setValue(Object ctx, Object value) {
        throw new UnsupportedOperationException();
      }
    };
  }
}
