/*
 * Converts a rate table argument source to and from an AvailableAttributePresenter, the
 * root-and-path value shown for picking an input attribute. The getter first tries to reuse a
 * presenter offered by the value provider of the first column in the source's match op. It keeps
 * the first presenter whose root and path equal the source's, as decided by
 * AvailableAttributeMatcher. When no provider applies or nothing matches, it builds a fresh
 * presenter with a dotted label. The setter writes a presenter's root, path and modifier flag back
 * onto the source, or clears them.
 */
package gw.rating.flow;

import entity.CalcRoutineParameterSet;
import entity.RateTableArgumentSource;
import entity.RateTableArgumentSourceSet;
import entity.RateTableColumn;
import entity.RateTableMatchOp;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.rating.rtm.RateTableMatchOpEnhancement;
import gw.rating.rtm.util.AvailableAttributePresenter;
import gw.rating.rtm.valueprovider.RateTableCellValueProvider;
import gw.rating.rtm.valueprovider.RateTableCellValueProviderFactory;

import java.util.List;

import typekey.CalcRoutineParamName;

public class RateTableArgumentSourceEnhancement 
{
  // Marks the type this enhancement applies to
  private static RateTableArgumentSource ENHANCED$TYPE;
  static { GosuClassPathThing.init(); }

  /**
   * Resolved lazily as the element type that CoreArrayEnhancement.first needs when reading the
   * column array.
   */
  private static IType rateTableColumnType() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }

  // Matches an available attribute with the same root and path as the argument source
  public static class AvailableAttributeMatcher extends Function1  {
    static { GosuClassPathThing.init(); }

    /**
     * The source every candidate is compared to; a null source compares as a null root and a null
     * path.
     */
    private final RateTableArgumentSource argumentSource;

    public AvailableAttributeMatcher(RateTableArgumentSource argumentSource)  {
      this.argumentSource = argumentSource;
    }

    @Override
    public final Object invoke( Object a ) {
      // Objects.equals treats two nulls as equal, so a candidate with root X and path "a.b"
      // matches a source with root X and argument source "a.b", and a null candidate matches a
      // source with no root and no path.
      AvailableAttributePresenter $that = (AvailableAttributePresenter)a;
      CalcRoutineParamName root = $that==null ? (CalcRoutineParamName) null : $that.getRoot();
      CalcRoutineParamName sourceRoot = argumentSource==null ? (CalcRoutineParamName) null : argumentSource.getRoot();
      if (!java.util.Objects.equals(root, sourceRoot)) {
        return false;
      }
      String path = $that==null ? (String) null : $that.getPath();
      String sourcePath = argumentSource==null ? (String) null : argumentSource.getArgumentSource();
      return java.util.Objects.equals(path, sourcePath);
    }

  }
  public static AvailableAttributePresenter getArgumentSourceWrapper( RateTableArgumentSource  $this ) {
    // Only the case where both root and path are missing yields null; a source with just one of
    // them still gets a presenter.
    if (((( $this==null ? (CalcRoutineParamName) null : $this.getRoot() ) ==null) && (( $this==null ? (String) null : $this.getArgumentSource() ) ==null))) {
      return null;
    }
    RateTableMatchOp op = $this==null ? (RateTableMatchOp) null : $this.getParameter();
    RateTableColumn[] columns = op==null ? (RateTableColumn[]) null : op.getParams();
    RateTableColumn param = (RateTableColumn) CoreArrayEnhancement.first(columns, new LazyTypeResolver(RateTableArgumentSourceEnhancement::rateTableColumnType));
    // The provider lookup happens only when the first column names a value provider; otherwise the
    // code goes straight to building a presenter.
    if ((param==null ? (String) null : param.getValueProvider()) != null) {
      RateTableCellValueProvider valueProvider = RateTableCellValueProviderFactory.getValueProvider(param);
      RateTableMatchOp parameter = $this==null ? (RateTableMatchOp) null : $this.getParameter();
      PolicyLinePattern pattern = parameter==null ? (PolicyLinePattern) null : RateTableMatchOpEnhancement.getLineOfBusiness(parameter);
      RateTableArgumentSourceSet sourceSet = $this==null ? (RateTableArgumentSourceSet) null : $this.getArgumentSourceSet();
      // The line of business and the set's calc routine parameter set are passed through even when
      // null; they narrow which attributes the provider offers.
      List availAttributes = valueProvider.availableAttributes(pattern, sourceSet==null ? (CalcRoutineParameterSet) null : sourceSet.getCalcRoutineParameterSet());
      // firstWhere yields the first matching presenter in provider order; with no match the code
      // falls through and builds a new one.
      AvailableAttributePresenter availAttributePresenter = (AvailableAttributePresenter) CoreIterableEnhancement.firstWhere(availAttributes, new AvailableAttributeMatcher($this));
      if (availAttributePresenter != null) {
        return availAttributePresenter;
      }
    }
    CalcRoutineParamName root = $this==null ? (CalcRoutineParamName) null : $this.getRoot();
    String argumentSource = $this==null ? (String) null : $this.getArgumentSource();
    // Label example: root display name "Policy" with path "Coverage" gives "Policy.Coverage",
    // while an empty or null path gives just "Policy", with no trailing dot.
    boolean hasArgumentSource = argumentSource != null && CoreStringEnhancement.isHasContent(argumentSource);
    String label = new StringBuilder()
        .append(root==null ? (String) null : root.getDisplayName())
        .append(hasArgumentSource ? "." + argumentSource : "")
        .toString();
    Boolean isModifier = $this==null ? (Boolean) null : $this.isIsModifier();
    // A null modifier flag on the source becomes false in the presenter.
    return new AvailableAttributePresenter(root, argumentSource, isModifier == null ? false : isModifier.booleanValue(), label);
  }
  /**
   * $this is dereferenced without a check, so it must not be null; a null presenter resets root
   * and path to null and the modifier flag to false, not null.
   */
  public static void setArgumentSourceWrapper( RateTableArgumentSource  $this, AvailableAttributePresenter aap ) {
   if ((aap != null)) {
     $this.setRoot( aap==null ? (CalcRoutineParamName) null : aap.getRoot() );
     $this.setArgumentSource( aap==null ? (String) null : aap.getPath() );
     $this.setIsModifier( aap==null ? (Boolean) null : aap.isIsModifier() );
   }
   else {
     $this.setRoot( (CalcRoutineParamName) null );
     $this.setArgumentSource( (String) null );
     $this.setIsModifier( false );
   }
  }

}
