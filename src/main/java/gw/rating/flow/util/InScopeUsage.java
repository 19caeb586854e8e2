/*
 * Describes a value that a rating calculation routine can refer to: a root parameter name, a path
 * under it, a type, a modifier flag, an optional coverage term pattern and a writability flag, all
 * held by the base class. Static factories build anonymous subclasses that differ mainly in how
 * they label themselves for display. Entity fields and coverages show the root joined with the
 * path, while modifiers and coverage terms format a display key from the friendly root and the
 * pattern's name. Coverage term value usages run visitors over the pattern to derive the bean
 * path, the value type and a display suffix.
 */
package gw.rating.flow.util;

import com.google.common.base.Preconditions;

import gw.api.locale.DisplayKey;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.ModifierPattern;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.ProductModelTypeHelper;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pc.rating.flow.util.InScopeUsageBase;

import java.math.BigDecimal;

import typekey.CalcRoutineParamName;
import typekey.ModifierDataType;

public abstract class InScopeUsage extends InScopeUsageBase implements IGosuClassObject {

  /**
   * The incoming type is converted with ProductModelTypeHelper.getEntityType before it reaches the
   * base, so factories can pass product model property types directly.
   */
  InScopeUsage(String root, String path, IType type, boolean isModifier, CovTermPattern pattern, boolean isWritable) {
    super(root, path, ProductModelTypeHelper.getEntityType(type), isModifier, pattern, isWritable);
  }

  /**
   * Unlike the other factories, this one passes the caller's isModifier and isWritable through; it
   * sets no coverage term pattern, and its display name is just the root with path.
   */
  public static InScopeUsage makeUsageForEntityField(String root, String path, IType type, boolean isModifier, boolean isWritable) {
    return new InScopeUsage(root, path, type, isModifier, (CovTermPattern) null, isWritable) {
      @Override
      public String getDisplayName() {
        return this.getRootWithPath();
      }

      public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
      }
    };
  }

  /**
   * The path stored in the base is the pattern's public ID, while the path shown to users is its
   * code identifier; a null pattern gives a null path and null data type.
   */
  public static InScopeUsage makeUsageForModifierPattern(final String root, final ModifierPattern pattern) {
    ModifierDataType dataType = pattern == null ? null : pattern.getModifierDataType();
    IType type = TypeMaps.modifierTypeToRateFlowType(dataType);
    ModifierDataType currentDataType = pattern == null ? null : pattern.getModifierDataType();
    // Only the typekey data type counts as a list, and then the mapped type is replaced by the
    // pattern's type list.
    boolean isList = currentDataType == ModifierDataType.TC_TYPEKEY || currentDataType != null && currentDataType.equals(ModifierDataType.TC_TYPEKEY);
    if (isList) {
      type = pattern == null ? null : pattern.getTypeListAsTypeList();
    }
    // Modifier usages are always flagged as modifiers and are never writable.
    return new InScopeUsage(root, pattern == null ? null : pattern.getPublicID(), type, true, (CovTermPattern) null, false) {
      @Override
      public String getDisplayName() {
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.RootedPath", this.getUserFriendlyRoot(), this.getUserFriendlyPath());
      }

      public String getUserFriendlyPath() {
        return pattern == null ? null : pattern.getCodeIdentifier();
      }

      public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
      }
    };
  }

  /**
   * Not writable, and not a modifier; the friendly path pairs the root with path and the coverage
   * pattern found by using the type's relative name as a public ID.
   */
  public static InScopeUsage makeUsageForCoverage(final String root, String pathRelativeToRoot, IType coverageType) {
    return new InScopeUsage(root, pathRelativeToRoot, coverageType, false, (CovTermPattern) null, false) {
      @Override
      public String getDisplayName() {
        return this.getRootWithPath();
      }

      public String getUserFriendlyPath() {
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.CoverageFieldNameLabel", this.getRootWithPath(), ClausePatternLookup.getCoveragePatternByPublicID(coverageType == null ? null : coverageType.getRelativeName()));
      }

      public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
      }
    };
  }

  public static InScopeUsage makeUsageForCoverageCovTerm(String root, CovTermPattern pattern) {
    // The path is the code identifier followed by "Term", so an identifier X gives XTerm; with a
    // null pattern string concatenation yields the text nullTerm.
    String path = (pattern == null ? null : pattern.getCodeIdentifier()) + "Term";
    return new InScopeUsage(root, path, pattern == null ? null : pattern.getPropertyType(), false, pattern, false) {
      @Override
      public String getDisplayName() {
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeCovTermMenuLabel", this.getUserFriendlyRoot(), this.getCovTermPattern() == null ? null : this.getCovTermPattern().getDisplayName());
      }

      public String getUserFriendlyPath() {
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeCovTermFieldNameLabel", this.getRootWithPath(), this.getCovTermPattern() == null ? null : this.getCovTermPattern().getDisplayName());
      }

      public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
      }
    };
  }

  /**
   * Delegates to CovTermValueVisitor, which picks the bean path for the pattern's kind; a null
   * pattern throws NullPointerException at acceptVisitor.
   */
  static String makeCovTermPath(CovTermPattern pattern) {
    CovTermValueVisitor visitor = new CovTermValueVisitor();
    pattern.acceptVisitor(visitor);
    return visitor == null ? null : visitor.getBeanPath();
  }

  public static InScopeUsage makeUsageForOptionCovTermNumericValue(final String root, OptionCovTermPattern optionCovTermPattern) {
    StringBuilder builder = new StringBuilder();
    // The path is the code identifier plus "Term.OptionValue.Value", and the type is BigDecimal
    // whatever the option's values are.
    builder.append(optionCovTermPattern == null ? null : optionCovTermPattern.getCodeIdentifier());
    builder.append("Term.OptionValue.Value");
    String path = builder.toString();
    IType type = TypeSystem.get(BigDecimal.class);
    // An option pattern that is not already a CovTermPattern is converted with the Gosu runtime
    // coercer; otherwise it is cast directly and null stays null.
    final CovTermPattern pattern = !(optionCovTermPattern instanceof CovTermPattern) && optionCovTermPattern != null
        ? (CovTermPattern) TypeAsTransformer.coerceValue(optionCovTermPattern, TypeSystem.getByFullName("gw.api.productmodel.CovTermPattern", "_default_"), RuntimeCoercer.instance())
        : (CovTermPattern) optionCovTermPattern;
    return new InScopeUsage(root, path, type, false, pattern, false) {
      @Override
      public String getDisplayName() {
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeCovTermNumericValueMenuLabel", this.getUserFriendlyRoot(), this.getCovTermPattern() == null ? null : this.getCovTermPattern().getDisplayName());
      }

      public String getUserFriendlyPath() {
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeCovTermNumericFieldNameLabel", this.getRootWithPath(), this.getCovTermPattern() == null ? null : this.getCovTermPattern().getDisplayName());
      }

      public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
      }
    };
  }

  /**
   * Path and type each come from a separate visitor pass over the pattern, so the pattern must be
   * non-null; the suffix is computed once here and captured by both label methods.
   */
  public static InScopeUsage makeUsageForCoverageTermValue(final String policyLineRoot, final CovTermPattern pattern) {
    String path = makeCovTermPath(pattern);
    final String suffix = getCovTermOptionDisplaySuffix(pattern, path);
    return new InScopeUsage(policyLineRoot, path, getCovTermOptionValueType(pattern), false, pattern, false) {
      @Override
      public String getDisplayName() {
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeCovTermValueMenuLabel", this.getUserFriendlyRoot(), this.getCovTermPattern() == null ? null : this.getCovTermPattern().getDisplayName(), suffix);
      }

      public String getUserFriendlyPath() {
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeCovTermValueFieldNameLabel", this.getRootWithPath(), this.getCovTermPattern() == null ? null : this.getCovTermPattern().getDisplayName(), suffix);
      }

      public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
      }
    };
  }

  /**
   * Uses the same visitor as makeCovTermPath but reads the value type instead of the bean path.
   */
  static IType getCovTermOptionValueType(CovTermPattern pattern) {
    CovTermValueVisitor visitor = new CovTermValueVisitor();
    pattern.acceptVisitor(visitor);
    return visitor == null ? null : visitor.getType();
  }

  public static String getCovTermOptionDisplaySuffix(CovTermPattern pattern, String beanPath) {
    // The visitor receives both the code suffix and the value suffix texts plus the bean path, and
    // chooses which suffix fits the pattern.
    CovTermValueDisplaySuffixVisitor visitor = new CovTermValueDisplaySuffixVisitor(DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeCovTermCodeSuffix"), DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeCovTermValueSuffix"), beanPath);
    pattern.acceptVisitor(visitor);
    return visitor == null ? null : visitor.getSuffix();
  }

  public String getUserFriendlyDataType() {
    // Maps the base's feature type to the rate flow type's friendly name through TypeMaps.
    IType type = this.getFeatureType();
    return TypeMaps.toRateFlowTypeFriendlyName(type);
  }

  public String getUserFriendlyRoot() {
    // The raw root is looked up as a CalcRoutineParamName code, and its display name is returned;
    // a null lookup result gives null.
    CalcRoutineParamName paramName = CalcRoutineParamName.get(this.getRoot());
    return paramName == null ? null : paramName.getDisplayName();
  }

  public String getRootWithPath() {
    // Throws IllegalStateException only when root and path are both null.
    Preconditions.checkState(this.getPath() != null || this.getRoot() != null, "Both root and path may not be null");
    // A path with content is shown through the RootedPath key alongside the friendly root; a null
    // or empty path shows the friendly root alone, so root "x" with empty path displays just x's
    // parameter name.
    return ((this.getPath() == null ? false : (!CoreStringEnhancement.isHasContent(this.getPath()) ? false : true))) ? DisplayKey.get("Web.Rating.Flow.CalcRoutine.RootedPath", this.getUserFriendlyRoot(), this.getPath()) : this.getUserFriendlyRoot();
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }


  static {
    // Runs Gosu class path setup once when the class loads, before any factory is used.
    GosuClassPathThing.init();
  }
}
