/*
 * Finds which calc routines use a rate table argument source set and which rate books use those
 * routines. Both lookups pick calc step operands whose table code equals the code of the set's
 * rate table definition and whose argument source set code equals the set's own code. The status
 * path maps matching operands to their steps and then to routines, dropping duplicate routines. It
 * turns each routine into the set of its rate books' statuses with RoutineBookStatuses and merges
 * those sets with SetUnion. The two boolean checks differ only in whether draft books count. The
 * routine-list path instead joins routines to steps and operands under the same filter.
 */
package gw.rating.flow;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;
import entity.RateBook;
import entity.RateTableArgumentSourceSet;
import entity.RateTableDefinition;

import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.internal.gosu.ir.transform.expression.AbstractMemberExpansionTransformer;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Function2;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import typekey.RateBookStatus;

public class RateTableArgumentSourceSetEnhancement 
{
  // Marks the type this enhancement applies to
  private static RateTableArgumentSourceSet ENHANCED$TYPE;
  static { GosuClassPathThing.init(); }

  /**
   * Lazy type handles like this one supply element types to the collection and query helpers
   * below.
   */
  private static IType rateBookStatusType() {
    return TypeSystem.getByFullName("typekey.RateBookStatus", "_default_");
  }

  private static IType calcStepDefinitionOperandType() {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_");
  }

  private static IType calcRoutineDefinitionType() {
    return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
  }

  // True for every rate book status other than draft
  public static class NotDraftStatus extends Function1  {
    static { GosuClassPathThing.init(); }

    public NotDraftStatus()  {

    }

    @Override
    public final Object invoke( Object r ) {
      RateBookStatus $this = (RateBookStatus)r;
      // Objects.equals keeps this null-tolerant: a null status is not equal to draft, so it counts
      // as not draft and yields true.
      return !java.util.Objects.equals($this, RateBookStatus.TC_DRAFT);
    }

  }
  /**
   * Worked cases: statuses {Draft, Active} give true, {Draft} gives false, and an empty set gives
   * false because no element matches.
   */
  public static boolean isUsedInPromotedBookViaRoutine( RateTableArgumentSourceSet  $this ) {
    Set<RateBookStatus> bookStatuses = statusesOfRateBooksReferencingRoutine($this);
    return CoreIterableEnhancement.hasMatch(bookStatuses, new NotDraftStatus());
  }
  /**
   * Each call runs a fresh database query; the result is a set, so a status shared by many books
   * appears once.
   */
  static Set<RateBookStatus> statusesOfRateBooksReferencingRoutine( RateTableArgumentSourceSet  $this ) {
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(RateTableArgumentSourceSetEnhancement::calcStepDefinitionOperandType),
        TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"));
    RateTableDefinition definition = $this==null ? (RateTableDefinition) null : $this.getRateTableDefinition();
    Restriction tableCodeQuery = GWISimpleQueryBuilderCoreEnhancement.compare(query,
        new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "TableCode"),
        Relop.Equals, definition==null ? (String) null : definition.getTableCode());
    // The second comparison is applied to the restriction that the first one returned, so an
    // operand must match both the table code and the set code.
    Restriction stepOperandsQuery = GWISimpleQueryBuilderCoreEnhancement.compare(tableCodeQuery,
        new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "ArgumentSourceSetCode"),
        Relop.Equals, $this==null ? (String) null : $this.getCode());
    IQueryBeanResult stepOperands = stepOperandsQuery.select();
    ArrayList steps = new ArrayList<>();
    Iterator iterator = ForEachStatementTransformer.makeIterator(stepOperands, false);
    if (iterator != null) {
      while (iterator.hasNext()) {
        CalcStepDefinitionOperand op = (CalcStepDefinitionOperand) iterator.next();
        // One entry is added per matching operand, so a step with several matching operands
        // appears several times, and a null step is kept as a null entry.
        steps.add(op==null ? (CalcStepDefinition) null : op.getCalcStep());
      }
    }
    CalcStepDefinition[] stepArray = (CalcStepDefinition[]) AbstractMemberExpansionTransformer.listToArray(steps, CalcStepDefinition.class);
    CalcRoutineDefinition[] routines;
    if (stepArray == null) {
      routines = new CalcRoutineDefinition[0];
    } else {
      routines = new CalcRoutineDefinition[stepArray.length];
      for (int i = 0; i < stepArray.length; i++) {
        CalcStepDefinition step = stepArray[i];
        // Steps become their routines position by position, so a null step gives a null routine at
        // the same index.
        routines[i] = step==null ? (CalcRoutineDefinition) null : step.getCalcRoutineDefinition();
      }
    }
    // Turning the array into a set removes repeated routines, so each routine's books are read
    // once; for example, three operands in two steps of one routine leave a single routine.
    Set routineDefinitions = CoreArrayEnhancement.toSet(routines, new LazyTypeResolver(RateTableArgumentSourceSetEnhancement::calcRoutineDefinitionType));
    List routineBookStatusSets = CoreIterableEnhancement.map(routineDefinitions, new RoutineBookStatuses());
    // Folding from an empty HashSet means that when no routine is found the result is an empty set
    // rather than null.
    Set<RateBookStatus> routineBookStatuses = (Set) CoreIterableEnhancement.reduce(routineBookStatusSets, (Set) new HashSet<RateBookStatus>(), new SetUnion());
    return routineBookStatuses;
  }
  /**
   * Unlike the promoted check, any status counts here, drafts included; a null status set is read
   * as false.
   */
  public static boolean isUsedInAnyRateBookViaRateRoutine( RateTableArgumentSourceSet  $this ) {
    Set<RateBookStatus> bookStatuses = statusesOfRateBooksReferencingRoutine($this);
    Boolean hasElements = bookStatuses==null ? (Boolean) null
        : CoreIterableEnhancement.isHasElements(bookStatuses, new LazyTypeResolver(RateTableArgumentSourceSetEnhancement::rateBookStatusType));
    return hasElements == null ? false : hasElements.booleanValue();
  }

  // Combines two sets of rate book statuses
  public static class SetUnion extends Function2  {
    static { GosuClassPathThing.init(); }

    public SetUnion()  {

    }

    private IType rateBookStatusType() { return TypeSystem.getByFullName("typekey.RateBookStatus", "_default_"); }

    @Override
    public final Object invoke( Object first, Object second ) {
      Set firstCast = (Set)first;
      Set secondCast = (Set)second;
      // Each step of the fold combines the statuses gathered so far with the next routine's
      // statuses.
      return CoreIterableEnhancement.union(firstCast, new LazyTypeResolver(this::rateBookStatusType), secondCast);
    }

  }
  public static List<CalcRoutineDefinition> getReferencingRateRoutines( RateTableArgumentSourceSet  $this ) {
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(RateTableArgumentSourceSetEnhancement::calcRoutineDefinitionType),
        TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_"));
    // Routines are reached by joining steps on their CalcRoutineDefinition reference and then
    // operands on their CalcStep reference; the filters apply to the operand table.
    Table stepTable = GWIQueryBuilderCoreEnhancement.join(query,
        new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_"), "CalcRoutineDefinition"));
    Table operandTable = GWIQueryBuilderCoreEnhancement.join(stepTable,
        new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "CalcStep"));
    RateTableDefinition definition = $this==null ? (RateTableDefinition) null : $this.getRateTableDefinition();
    Restriction tableCodeQuery = GWISimpleQueryBuilderCoreEnhancement.compare(operandTable,
        new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "TableCode"),
        Relop.Equals, definition==null ? (String) null : definition.getTableCode());
    IQueryBeanResult result = GWISimpleQueryBuilderCoreEnhancement.compare(tableCodeQuery,
        new PropertyReference(TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_"), "ArgumentSourceSetCode"),
        Relop.Equals, $this==null ? (String) null : $this.getCode()).select();
    return CoreIterableEnhancement.toList(result, new LazyTypeResolver(RateTableArgumentSourceSetEnhancement::calcRoutineDefinitionType));
  }
  /**
   * A null set gives false, not true; otherwise the result is true only when the join query
   * returns no routine.
   */
  public static Boolean isNotUsedByRateRoutines( RateTableArgumentSourceSet  $this ) {
    List<CalcRoutineDefinition> routines = $this==null ? (List<CalcRoutineDefinition>) null : getReferencingRateRoutines($this);
    return routines==null ? false : routines.isEmpty();
  }

  // Maps a routine definition to the set of statuses of the rate books using it
  public static class RoutineBookStatuses extends Function1  {
    static { GosuClassPathThing.init(); }

    public RoutineBookStatuses()  {

    }

    private IType rateBookStatusType() { return TypeSystem.getByFullName("typekey.RateBookStatus", "_default_"); }

    @Override
    public final Object invoke( Object d ) {
      CalcRoutineDefinition $this = (CalcRoutineDefinition)d;
      // When a routine is null, its book array is null and it maps to an empty status set.
      RateBook[] books = $this==null ? (RateBook[]) null : CalcRoutineDefinitionEnhancement.getRateBooks( $this );
      RateBookStatus[] statuses;
      if (books == null) {
        statuses = new RateBookStatus[0];
      } else {
        statuses = new RateBookStatus[books.length];
        for (int i = 0; i < books.length; i++) {
          RateBook book = books[i];
          statuses[i] = book==null ? (RateBookStatus) null : book.getStatus();
        }
      }
      // Duplicate statuses collapse, so two active books and one draft book give {Active, Draft}.
      return CoreArrayEnhancement.toSet(statuses, new LazyTypeResolver(this::rateBookStatusType));
    }

  }

}
