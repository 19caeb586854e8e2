/*
 * Supplies a shared less-than predicate for sorting rate table rows, exposed as the static
 * validationSorter. The predicate walks both rows' cells twice, over the shorter row's length. The
 * first pass compares cells whose match operation does not create a range match and whose column
 * is not multi-select. The second pass compares the remaining cells. The first non-zero cell
 * comparison decides the result, so range and multi-select cells only break ties left by the plain
 * cells.
 */
package gw.rating.rtm.util;

import entity.RateTableColumn;
import entity.RateTableMatchOp;
import entity.RateTableMatchOpDefinition;

import gw.api.util.TypeUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.Function2;
import gw.lang.function.IFunction2;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.domain.table.RateTableRow;
import gw.rating.rtm.matchop.MatchOperationFactory;

import java.util.List;

public class RateTableRowSorters implements IGosuClassObject {
  /**
   * Created once in the static initializer and shared by all callers; the sorter keeps no fields,
   * so calls do not affect each other.
   */
  public static IFunction2 validationSorter;

  static {
    GosuClassPathThing.init();
    validationSorter = new RateTableRowSorters.ValidationSorter();
  }
  
  public RateTableRowSorters () {}

  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }

  // Orders rows by their non-range, single-select cells first, then by their range or multi-select cells.
  public static class ValidationSorter extends Function2 {
    static {
      GosuClassPathThing.init();
    }
    
    public ValidationSorter () {
      super();
    }
    
    /**
     * Returns Boolean true when row1 should come before row2 and false otherwise, so two rows that
     * compare equal give false in both directions. A row1 with an empty parameter list is never
     * placed first.
     */
    @Override
    public final Object invoke (Object arg1, Object arg2) {
      RateTableRow row1 = (RateTableRow) arg1;
      RateTableRow row2 = (RateTableRow) arg2;
      if (row2 == null) {
        throw new NullPointerException() ;
      }
      if ((row1 == null ? (List)null : row1.getParameters()).size() == 0) {
        return Boolean.FALSE;
      }
  
      // Only the first len_0 cells are compared: with 3 cells against 2, the third cell of the
      // longer row is ignored, and rows that differ only there compare as equal.
      final int len_0 = Math.min((row1 == null ? (List)null : row1.getParameters()).size(), (row2 == null ? (List)null : row2.getParameters()).size());
  
      List<RateTableCell> parameter2 = (row2 == null ? (List)null : row2.getParameters());
  
      {
        for (int idx = 0; idx < len_0; idx++) {
          List<RateTableCell> parameters = (row1 == null ? (List)null : row1.getParameters());
          RateTableCell param1 = parameters == null ? (RateTableCell)null : parameters.get(idx);
          RateTableMatchOp matchOp = param1 == null ? (RateTableMatchOp)null : param1.getMatchOp();
          RateTableMatchOpDefinition definition = matchOp == null ? (RateTableMatchOpDefinition)null : matchOp.getMatchOpDefinition();
          MatchOperationFactory factory = MatchOperationFactory.getFactoryByName(definition == null ? (String)null : definition.getImplClass());
          // Resolves StatelessRangeMatch by name and checks whether the factory's created type is
          // assignable to it; cells that pass are left for the second loop.
          if (!TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.getByFullName("gw.rating.rtm.matchop.StatelessRangeMatch", "_default_"), factory == null ? (IType)null : factory.getCreatesType())) {
            RateTableColumn column = param1 == null ? (RateTableColumn)null : param1.getColumnDefinition();
            Boolean multiSelect = column == null ? (Boolean)null : column.isMultiSelect();
            // A null multi-select flag counts as single-select.
            if (!(multiSelect == null ? false : multiSelect.booleanValue())) {
              final int retval = param1.compareTo(parameter2 == null ? (RateTableCell)null : parameter2.get(idx));
              if (retval != 0) {
                // For example, a compareTo result of -1 yields true and +1 yields false, while 0
                // falls through to the next cell.
                return retval < 0;
              }
            }
          }
        }
      }
  
      List<RateTableCell> parameter1 = (row1 == null ? (List)null : row1.getParameters());
  
      {
        for (int idx = 0; idx < len_0; idx++) {
          RateTableCell param1 = parameter1 == null ? (RateTableCell)null : parameter1.get(idx);
          RateTableMatchOp matchOp = param1 == null ? (RateTableMatchOp)null : param1.getMatchOp();
          RateTableMatchOpDefinition definition = matchOp == null ? (RateTableMatchOpDefinition)null : matchOp.getMatchOpDefinition();
          MatchOperationFactory factory = MatchOperationFactory.getFactoryByName(definition == null ? (String)null : definition.getImplClass());
          // Inverse filter of the first loop: plain single-select cells are skipped here because
          // they already compared equal above.
          if (!TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.getByFullName("gw.rating.rtm.matchop.StatelessRangeMatch", "_default_"), factory == null ? (IType)null : factory.getCreatesType())) {
            RateTableColumn column = param1 == null ? (RateTableColumn)null : param1.getColumnDefinition();
            Boolean multiSelect = column == null ? (Boolean)null : column.isMultiSelect();
            if (!(multiSelect == null ? false : multiSelect.booleanValue())) {
              continue;
            }
          }
          final int retval = param1.compareTo(parameter2 == null ? (RateTableCell)null : parameter2.get(idx));
          if (retval != 0) {
            return retval < 0;
          }
        }
      }
      // Every compared cell was equal, so row1 is not strictly before row2.
      return false;
    }
    
  }
  
  
}
