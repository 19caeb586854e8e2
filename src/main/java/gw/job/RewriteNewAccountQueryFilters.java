/*
 * Narrows a PolicyPeriod query by dropping periods whose policy has another period that matches a
 * subquery. Each public method builds a PolicyPeriod subquery and attaches it as a Policy NOT IN
 * subselect on the caller's query. The nested block class and proxy class turn a block into the
 * BooleanExpression that Query.or expects.
 */
package gw.job;

@java.lang.SuppressWarnings( { "unused", "deprecation", "overloads", "static-access", "UnusedDeclaration", "unchecked", "cast", "rawtypes" } )
public class RewriteNewAccountQueryFilters implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  // Adapts a block to BooleanExpression<PolicyPeriod>. execute hands the restriction to the block,
  // and toString delegates to the block.
  @java.lang.SuppressWarnings( { "unused", "deprecation", "overloads", "static-access", "UnusedDeclaration", "unchecked", "cast", "rawtypes" } )
  public static class ProxyFor__8748975975387820262 implements gw.api.database.BooleanExpression<entity.PolicyPeriod>, gw.lang.reflect.gs.IGosuClassObject
  {
    static {
      gw.lang.reflect.gs.GosuClassPathThing.init();
    }
    
    static final java.lang.String $REDRUM = "gw.api.database.BooleanExpression<entity.PolicyPeriod>";
    
    final gw.lang.function.IBlock _block;
    
    public ProxyFor__8748975975387820262(  gw.lang.function.IBlock brock)
    {
      super();
      this._block = brock;
    }
    
    public java.lang.String toString()
    {
      return this._block.toString();
    }
    // invokeWithArgs takes its arguments as an array, so cond is wrapped in a one-element
    // Restriction array; block_0_ receives it as r.
    public void execute(  gw.api.database.Restriction<entity.PolicyPeriod> cond)
    {
      this._block.invokeWithArgs(new gw.api.database.Restriction[]{cond});
    }
        
    public gw.lang.reflect.IType getIntrinsicType() {
      return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
    }

  }
  
  
  // Supplies the PolicyPeriod type to the LazyTypeResolver passed to make, alongside the same type
  // looked up directly.
  private static gw.lang.reflect.IType policyPeriodType() { return gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_");}
  
  // Excludes outer periods whose policy has another in-force period starting on or after the outer
  // period's start whose cancellation date is null or differs from its own start.
  public static void createSubselectForNextTermsAreCanceled(  gw.api.database.Query<entity.PolicyPeriod> pQuery)
  {
    // policy period must start on or later than the new term
    gw.api.database.Query[] termSubQuery = new gw.api.database.Query[]{gw.api.database.GWQueryCoreEnhancement.make( new gw.lang.reflect.LazyTypeResolver( () -> policyPeriodType()),  gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_") )};
    // The property info yields the outer query's column name; if the lookup gives null, null is
    // passed as the name.
    gw.lang.reflect.IPropertyInfo periodStartInfo = new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "PeriodStart").getPropertyInfo();
    // Correlates the subquery with the outer row: the inner PeriodStart must be at least the outer
    // PeriodStart. For example, an outer start of day 100 matches inner starts of day 100, 120 and
    // so on, but not day 90.
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(termSubQuery[0], new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "PeriodStart"), gw.api.database.Relop.GreaterThanOrEquals, gw.api.database.GWISimpleQueryBuilderCoreEnhancement.getColumnRef(pQuery, periodStartInfo == null ? null : periodStartInfo.getName()));
    gw.lang.reflect.IPropertyInfo idInfo = new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "ID").getPropertyInfo();
    // Without this test, the outer row would always match itself through the start comparison and
    // would exclude its own policy.
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(termSubQuery[0], new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "ID"), gw.api.database.Relop.NotEquals, gw.api.database.GWISimpleQueryBuilderCoreEnhancement.getColumnRef(pQuery, idInfo == null ? null : idInfo.getName()));
    gw.api.policy.period.PolicyPeriodQueryFilters.inForce(termSubQuery[0]);
    // termSubQuery is a one-element array so that block_0_ can hold the same reference and read
    // the subquery's columns inside the or group.
    termSubQuery[0].or(new ProxyFor__8748975975387820262(new block_0_(termSubQuery)));
    // Keeps an outer period only when no period of the same policy appears in the subquery.
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.subselect(pQuery, new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"), gw.api.database.InOperation.CompareNotIn, termSubQuery[0], new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"));
  }
  
  // Supplies the PolicyPeriod type for the subquery built in
  // createSubselectHasNoActiveJobsExceptAudits.
  private static gw.lang.reflect.IType policyPeriodTypeForSubquery() { return gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_");}
  @java.lang.SuppressWarnings( { "unused", "deprecation", "overloads", "static-access", "UnusedDeclaration", "unchecked", "cast", "rawtypes" } )
  public static class block_0_ extends gw.lang.function.Procedure1
  {
    static {
      gw.lang.reflect.gs.GosuClassPathThing.init();
    }
    
    // This is the same array the caller built, so termSubQuery[0] is the query this restriction
    // belongs to.
    private final gw.api.database.Query[] termSubQuery;
    
    public block_0_(  gw.api.database.Query[] termSubQuery1) {
      super();
      this.termSubQuery = termSubQuery1;
    }
    
    // Reached through the proxy's execute. Procedure1 passes the argument as an Object, so it is
    // cast back to Restriction.
    public final void invoke(  java.lang.Object r)
    {
       gw.api.database.Restriction pre = (gw.api.database.Restriction)r;
      
      // period has no cancellation date, or ...
      gw.api.database.Restriction cancellationRestriction = gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(pre, new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "CancellationDate"), gw.api.database.Relop.Equals, (java.lang.Object) null);
      // ... its cancellation date differs from the start of the term
      gw.lang.reflect.IPropertyInfo periodStartInfo = new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "PeriodStart").getPropertyInfo();
      // The column ref is taken from termSubQuery[0], so each candidate's cancellation date is
      // compared with its own PeriodStart, not the outer row's.
      gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(cancellationRestriction, new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "CancellationDate"), gw.api.database.Relop.NotEquals, gw.api.database.GWISimpleQueryBuilderCoreEnhancement.getColumnRef(termSubQuery[0], periodStartInfo == null ? null : periodStartInfo.getName()));
    }
  }
  
  // The subquery selects periods whose status is in the Open filter and whose job subtype is not
  // Audit. It is not correlated with the outer row, so an outer period that is itself open with a
  // non-audit job also excludes its own policy.
  public static void createSubselectHasNoActiveJobsExceptAudits(  gw.api.database.Query<entity.PolicyPeriod> pQuery)
  {
    // No open jobs except audits
    gw.api.database.Query termSubQuery = gw.api.database.GWQueryCoreEnhancement.make( new gw.lang.reflect.LazyTypeResolver( () -> policyPeriodTypeForSubquery()),  gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_") );
    
    // Coerces the PolicyPeriodStatus typekey type to an ITypeList so that its keys can be fetched
    // by the filter name Open.
    gw.entity.ITypeList statusTypeList = (gw.entity.ITypeList) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(gw.lang.reflect.TypeSystem.getByFullName("typekey.PolicyPeriodStatus", "_default_"), gw.lang.reflect.TypeSystem.getByFullName("gw.entity.ITypeList", "_default_").getParameterizedType(new gw.lang.reflect.IType[]{gw.lang.reflect.TypeSystem.getByFullName("gw.entity.TypeKey", "_default_")}), gw.lang.parser.coercers.RuntimeCoercer.instance());
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compareIn(termSubQuery, new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Status"), statusTypeList.getTypeKeysByFilterName("Open").toArray());
    // The join returns a handle on the Job table, so the following subtype test applies to the
    // period's job row rather than to the period.
    gw.api.database.Table jobTable = gw.api.database.GWIQueryBuilderCoreEnhancement.join(termSubQuery, new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Job"));
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(jobTable, new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.Job", "_default_"), "Subtype"),  gw.api.database.Relop.NotEquals, typekey.Job.TC_AUDIT);
    
    // Keeps an outer period only when its policy has no period in the subquery.
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.subselect(pQuery, new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"), gw.api.database.InOperation.CompareNotIn, termSubQuery, new gw.lang.reflect.features.PropertyReference( gw.lang.reflect.TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"));
  }
      
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

}
