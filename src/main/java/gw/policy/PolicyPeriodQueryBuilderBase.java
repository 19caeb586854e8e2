/*
 * Builds a database query over policy periods from optional criteria that callers set through
 * chained with* methods, and adds those criteria only when the framework calls doRestrictQuery
 * with the query to restrict. Each setter only records a value, and unset (null) criteria add no
 * restriction. Nested query builders for job, policy, contact role, term and named-insured contact
 * restrict joined or subselected tables. A lazily joined Policy table is shared between the policy
 * criteria and the producer-code security path, so the join appears once. Producer filtering
 * either follows a user's producer-code security, which can force empty results, or compares the
 * given producer and code directly.
 */
package gw.policy;

import com.elnovio.pc.domain.AbstractProducerCodePermissionHandler;
import com.elnovio.pc.domain.SecureSearchUtil;
import com.elnovio.pl.system.security.PermissionKey;

import entity.KeyableBean;
import entity.Organization;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.UWCompany;
import entity.User;

import gw.api.database.BooleanExpression;
import gw.api.database.DBDateRange;
import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;
import gw.config.CommonServices;
import gw.contact.ContactQueryBuilder;
import gw.contact.PolicyContactRoleQueryBuilder;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.job.JobQueryBuilder;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure1;
import gw.lang.parser.coercers.TypeVariableCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import gw.search.EntityQueryBuilder;
import gw.search.StringColumnRestrictor;
import gw.util.concurrent.LocklessLazyVar;

import java.util.Date;

import org.slf4j.Logger;

import typekey.CalculationMethod;
import typekey.Jurisdiction;
import typekey.PolicyPeriodStatus;

/**
 * T is the row type the query yields and B is the concrete builder type each setter casts itself
 * to, so a subclass can chain setters without losing its own type.
 */
public abstract class PolicyPeriodQueryBuilderBase<T extends KeyableBean, B extends PolicyPeriodQueryBuilderBase> extends EntityQueryBuilder<T> implements IGosuClassObject
{
  /**
   * A null as-of date means no date-in-force filter; otherwise see addAsOfDateRestrictions.
   */
  Date _asOfDate;
  /**
   * The Boolean criteria are three-state: null skips the filter, while true or false compare the
   * column for equality.
   */
  Boolean _assignedRisk;
  Jurisdiction _baseState;
  /**
   * Holds the range set by withEditEffectiveDateWithin; a range covering all time is skipped when
   * the query is restricted.
   */
  DBDateRange _editEffectiveDateDateRange;
  PolicyPeriod _excludedPolicyPeriod;
  Boolean _mostRecentModel;
  /**
   * A primitive that defaults to false, so the version filter is off unless a caller turns it on.
   */
  boolean _onlyJobSelectedVersion = false;
  String _policyNumber;
  /**
   * Paired with _policyNumber and used only when the number is non-blank; withPolicyNumber sets it
   * to Equals.
   */
  StringColumnRestrictor _policyNumberRestrictor;
  /**
   * Matched with an IN comparison; null skips the filter and a one-element array comes from
   * withPolicyPeriodStatus.
   */
  PolicyPeriodStatus[] _policyPeriodStatuses;
  CalculationMethod _refundCalcMethod;
  UWCompany _uwcompany;
  /**
   * The nested builders for job, policy, contact role, term and contact each get a table of their
   * own entity to restrict, and each applies only when non-null.
   */
  JobQueryBuilder _job;
  PolicyQueryBuilder _policy;
  PolicyContactRoleQueryBuilder _policyContactRole;
  PolicyTermQueryBuilder _policyTerm;
  ContactQueryBuilder _primaryNamedInsuredContactDenorm;
  Organization _producer;
  ProducerCode _producerCode;
  /**
   * The user and permission are read only on the producer path, and the security branch is taken
   * only when this user has producer-code security turned on.
   */
  User _producerCodeSecurityUser;
  PermissionKey _producerCodeSecurityPermission;
  /**
   * Set at the start of doRestrictQuery, and every add* method and the Policy join read it, so
   * none of them can run before that assignment.
   */
  ISelectQueryBuilder<Bean> _baseQueryBuilder;
  /**
   * Created once per builder; after its first get() it keeps the same Policy join for the life of
   * this builder.
   */
  PolicyTableVar _policyTable;
  static Logger _logger = PCLoggerCategory.SEARCH;
  /**
   * The two resolvers are stored so that setters and getIntrinsicType can look up T and B at run
   * time.
   */
  final LazyTypeResolver typeParamT;
  final LazyTypeResolver typeParamB;
  
  public PolicyPeriodQueryBuilderBase(LazyTypeResolver typeParamT, LazyTypeResolver typeParamB)
  {
    // The superclass gets a resolver for the row type only: resolveTypeParam reads typeParamT and
    // ignores typeParamB.
    super(new LazyTypeResolver(() -> resolveTypeParam(typeParamT, typeParamB)));
    this._policyTable = new PolicyTableVar();
    this.typeParamT = typeParamT;
    this.typeParamB = typeParamB;
  }

  private static IType resolveTypeParam(LazyTypeResolver typeParamT, LazyTypeResolver typeParamB) {
    return (IType) typeParamT.get();
  }

  /**
   * With no type arguments, T resolves to KeyableBean and B to this base class.
   */
  public PolicyPeriodQueryBuilderBase()
  {
    this(new LazyTypeResolver(PolicyPeriodQueryBuilderBase::keyableBeanType), new SimpleTypeLazyTypeResolver("gw.policy.PolicyPeriodQueryBuilderBase", "_default_"));
  }

  private static IType keyableBeanType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  private static IType producerCodeType() {
    return TypeSystem.getByFullName("entity.ProducerCode", "_default_");
  }

  /**
   * Builds a query of producer codes whose Organization equals the given producer; each call makes
   * a new query, and the producer path calls it twice so each subselect gets its own query.
   */
  protected static Query<ProducerCode> makeProducerCodeQuery(Organization producer)
  {
    final Query<ProducerCode> producerCodeQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(PolicyPeriodQueryBuilderBase::producerCodeType), TypeSystem.getByFullName("entity.ProducerCode", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(producerCodeQuery, new PropertyReference(TypeSystem.getByFullName("entity.ProducerCode", "_default_"), "Organization"), Relop.Equals, producer);
    return producerCodeQuery;
  }

  /**
   * Every setter overwrites any earlier value and returns this builder cast to B, so calls chain,
   * e.g. withBaseState(s).withUWCompany(c).
   */
  public PolicyPeriodQueryBuilderBase withAsOfDate(Date value)
  {
    this._asOfDate = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withAssignedRisk(Boolean value)
  {
    this._assignedRisk = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withBaseState(Jurisdiction value)
  {
    this._baseState = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  /**
   * Both dates go into one DBDateRange, replacing any earlier range.
   */
  public PolicyPeriodQueryBuilderBase withEditEffectiveDateWithin(Date value1, Date value2)
  {
    this._editEffectiveDateDateRange = new DBDateRange(value1, value2, true);
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withExcludedPolicyPeriod(PolicyPeriod value)
  {
    this._excludedPolicyPeriod = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withMostRecentModel(Boolean value)
  {
    this._mostRecentModel = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  /**
   * Passing false turns the filter off again, because the field is reset.
   */
  public PolicyPeriodQueryBuilderBase withOnlyJobSelectedVersion(boolean value)
  {
    this._onlyJobSelectedVersion = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  /**
   * Exact-match shorthand; a null or blank number still adds no restriction when the query is
   * built.
   */
  public PolicyPeriodQueryBuilderBase withPolicyNumber(String value)
  {
    return this.withPolicyNumberRestricted(value, StringColumnRestrictor.Equals);
  }

  public PolicyPeriodQueryBuilderBase withPolicyNumberRestricted(String value, StringColumnRestrictor restrictor)
  {
    this._policyNumber = value;
    this._policyNumberRestrictor = restrictor;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  /**
   * A null status clears the status filter instead of making a one-element array that holds null.
   */
  public PolicyPeriodQueryBuilderBase withPolicyPeriodStatus(PolicyPeriodStatus value)
  {
    return withPolicyPeriodStatuses(value == null ? null : new PolicyPeriodStatus[]{value});
  }

  public PolicyPeriodQueryBuilderBase withPolicyPeriodStatuses(PolicyPeriodStatus[] values)
  {
    this._policyPeriodStatuses = values;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withRefundCalcMethod(CalculationMethod value)
  {
    this._refundCalcMethod = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withUWCompany(UWCompany value)
  {
    this._uwcompany = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withJob(JobQueryBuilder value)
  {
    this._job = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withPolicy(PolicyQueryBuilder value)
  {
    this._policy = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withPolicyContactRole(PolicyContactRoleQueryBuilder value)
  {
    this._policyContactRole = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withPolicyTerm(PolicyTermQueryBuilder value)
  {
    this._policyTerm = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withPrimaryNamedInsuredContactDenorm(ContactQueryBuilder value)
  {
    this._primaryNamedInsuredContactDenorm = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withProducer(Organization value)
  {
    this._producer = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  public PolicyPeriodQueryBuilderBase withProducerCode(ProducerCode value)
  {
    this._producerCode = value;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  /**
   * Records who is searching and for which permission; whether security applies is decided later,
   * from the user's own producer-code-security flag.
   */
  public PolicyPeriodQueryBuilderBase withProducerCodeSecurityFor(User userValue, PermissionKey permissionValue)
  {
    this._producerCodeSecurityUser = userValue;
    this._producerCodeSecurityPermission = permissionValue;
    return (PolicyPeriodQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
  }

  @Override
  protected void doRestrictQuery(ISelectQueryBuilder<Bean> selectQueryBuilder)
  {
    // Stored first so that the add* helpers and the lazily joined Policy table below act on this
    // query.
    this._baseQueryBuilder = selectQueryBuilder;
    // Each block below adds its restriction only when its criterion is set, so a builder with
    // nothing set leaves the query as it is.
    if(this._asOfDate != null)
    {
      this.addAsOfDateRestrictions();
    }

    if(this._assignedRisk != null)
    {
      GWISimpleQueryBuilderCoreEnhancement.compare(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "AssignedRisk"), Relop.Equals, this._assignedRisk);
    }

    if(this._baseState != null)
    {
      GWISimpleQueryBuilderCoreEnhancement.compare(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "BaseState"), Relop.Equals, this._baseState);
    }

    // A range covering all time would not narrow anything, so the comparison is left out.
    if(this._editEffectiveDateDateRange != null && !this._editEffectiveDateDateRange.isAllTime())
    {
      GWISimpleQueryBuilderCoreEnhancement.compare(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "EditEffectiveDate"), this._editEffectiveDateDateRange);
    }

    // Excludes the given period by comparing IDs with NotEquals.
    if(this._excludedPolicyPeriod != null)
    {
      GWISimpleQueryBuilderCoreEnhancement.compare(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "ID"), Relop.NotEquals, this._excludedPolicyPeriod == null ? (Key)null : this._excludedPolicyPeriod.getID());
    }

    // Narrows to period IDs that some owned Jobpolicyperiod row points to; see
    // addOnlyJobSelectedVersionRestrictions.
    if(this._onlyJobSelectedVersion)
    {
      this.addOnlyJobSelectedVersionRestrictions();
    }

    if(this._mostRecentModel != null)
    {
      GWISimpleQueryBuilderCoreEnhancement.compare(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "MostRecentModel"), Relop.Equals, this._mostRecentModel);
    }

    // Null and blank numbers are both skipped; the comparison itself comes from the stored
    // restrictor, which is applied to the incoming query builder, the same object as
    // _baseQueryBuilder.
    if(this._policyNumber == null?false:CoreStringEnhancement.isNotBlank(this._policyNumber))
    {
      this._policyNumberRestrictor.restrict(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "PolicyNumber"), this._policyNumber);
    }

    // An IN over the given array; an empty array is passed through as it stands.
    if(this._policyPeriodStatuses != null)
    {
      GWISimpleQueryBuilderCoreEnhancement.compareIn(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Status"), this._policyPeriodStatuses);
    }

    if(this._refundCalcMethod != null)
    {
      GWISimpleQueryBuilderCoreEnhancement.compare(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "RefundCalcMethod"), Relop.Equals, this._refundCalcMethod);
    }

    if(this._uwcompany != null)
    {
      GWISimpleQueryBuilderCoreEnhancement.compare(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "UWCompany"), Relop.Equals, this._uwcompany);
    }

    // The nested-builder restrictions come after the column filters; each is guarded by a
    // protected isShouldAdd* check that a subclass can override along with the matching add*
    // method.
    if(this.isShouldAddJobRestrictions())
    {
      this.addJobRestrictions();
    }

    if(this.isShouldAddPolicyRestrictions())
    {
      this.addPolicyRestrictions();
    }

    if(this.isShouldAddPolicyContactRoleRestrictions())
    {
      this.addPolicyContactRoleRestrictions();
    }

    if(this.isShouldAddPolicyTermRestrictions())
    {
      this.addPolicyTermRestrictions();
    }

    if(this.isShouldAddPrimaryNamedInsuredContactDenormRestrictions())
    {
      this.addPrimaryNamedInsuredContactDenormRestrictions();
    }

    // Producer filtering runs last and may call forceEmpty, which makes the query return no rows
    // whatever the filters above matched.
    if(this.isShouldAddProducerAndProducerCodeRestrictions())
    {
      this.addProducerAndProducerCodeRestrictions();
    }

  }

  private IType jobPolicyPeriodType() {
    return TypeSystem.getByFullName("entity.Jobpolicyperiod", "_default_");
  }

  // Keeps only periods whose ID appears as the ForeignEntity of a Jobpolicyperiod row that has an owner.
  protected void addOnlyJobSelectedVersionRestrictions()
  {
    final Query<?> subQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::jobPolicyPeriodType), TypeSystem.getByFullName("entity.Jobpolicyperiod", "_default_"));
    GWISimpleQueryBuilderCoreEnhancement.compare(subQuery, new PropertyReference(TypeSystem.getByFullName("entity.Jobpolicyperiod", "_default_"), "Owner"), Relop.NotEquals, (Object) null);
    GWISimpleQueryBuilderCoreEnhancement.subselect(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "ID"), InOperation.CompareIn, subQuery, new PropertyReference(TypeSystem.getByFullName("entity.Jobpolicyperiod", "_default_"), "ForeignEntity"));
  }

  /**
   * Finds periods in force on the as-of date: PeriodStart <= d, PeriodEnd > d, and
   * CancellationDate null or > d, where d is the end of the as-of day.
   */
  protected void addAsOfDateRestrictions()
  {
    // Using the end of the day makes a period that starts later on the as-of day still match; e.g.
    // an as-of of 09:00 with a period starting at 15:00 the same day gives PeriodStart <=
    // end-of-day. The one-element array lets the nested blocks share this value.
    final Date[] normalizedAsOfDate = new Date[]{DateUtil.endOfDay(this._asOfDate)};
    GWISimpleQueryBuilderCoreEnhancement.compare(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "PeriodStart"), Relop.LessThanOrEquals, normalizedAsOfDate[0]);
    GWISimpleQueryBuilderCoreEnhancement.compare(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "PeriodEnd"), Relop.GreaterThan, normalizedAsOfDate[0]);
    // Adds an AND group whose block opens an OR group, so the two CancellationDate tests are ORed
    // with each other and ANDed with the date comparisons above.
    this._baseQueryBuilder.and(new BooleanExpressionProxy<Bean>(new AsOfDateAndBlock(normalizedAsOfDate)));
  }

  protected boolean isShouldAddJobRestrictions()
  {
    return this._job != null;
  }

  protected void addJobRestrictions()
  {
    // Joins PolicyPeriod.Job and hands the job table to the nested job builder for its
    // restrictions.
    Table jobTable = GWIQueryBuilderCoreEnhancement.join(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Job"));
    this._job.restrictQuery(jobTable);
  }

  protected boolean isShouldAddPolicyRestrictions()
  {
    return this._policy != null;
  }

  protected void addPolicyRestrictions()
  {
    // Uses the shared lazy Policy join, so a later producer-security restriction on Policy acts on
    // the same joined table.
    this._policy.restrictQuery((Table)this._policyTable.get());
  }

  protected boolean isShouldAddPolicyContactRoleRestrictions()
  {
    return this._policyContactRole != null;
  }

  /**
   * Matches a period when any period of the same Policy has a contact role that meets the nested
   * builder's criteria, rather than needing the role on this period itself.
   */
  protected void addPolicyContactRoleRestrictions()
  {
    // Restricts Policy to the Policy values of an inner PolicyPeriod subselect, so the
    // restrictions that follow apply to those inner periods.
    Table nameSearchPolicyPeriodTable = GWISimpleQueryBuilderCoreEnhancement.subselect(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"), InOperation.CompareIn, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"));

    // Keeps only inner periods whose ID appears as the Branch of a PolicyContactRole; the returned
    // table is that contact-role subselect.
    Table policyContactRole = GWISimpleQueryBuilderCoreEnhancement.subselect(nameSearchPolicyPeriodTable, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "ID"), InOperation.CompareIn, new PropertyReference(TypeSystem.getByFullName("entity.PolicyContactRole", "_default_"), "Branch"));

    this._policyContactRole.restrictQuery(policyContactRole);
  }

  protected boolean isShouldAddPolicyTermRestrictions()
  {
    return this._policyTerm != null;
  }

  protected void addPolicyTermRestrictions()
  {
    Table policyTermTable = GWIQueryBuilderCoreEnhancement.join(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "PolicyTerm"));
    this._policyTerm.restrictQuery(policyTermTable);
  }

  protected boolean isShouldAddPrimaryNamedInsuredContactDenormRestrictions()
  {
    return this._primaryNamedInsuredContactDenorm != null;
  }

  /**
   * Like the contact-role path, this matches a period when any period of the same Policy has a
   * PNIContactDenorm contact meeting the nested contact builder's criteria.
   */
  protected void addPrimaryNamedInsuredContactDenormRestrictions()
  {
    final Table nameSearchPolicyPeriodTable = GWISimpleQueryBuilderCoreEnhancement.subselect(this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"), InOperation.CompareIn, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"));

    // Joins the inner periods to their denormalized primary-named-insured contact and hands that
    // contact table to the nested builder.
    Table contactTable = GWIQueryBuilderCoreEnhancement.join(nameSearchPolicyPeriodTable, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "PNIContactDenorm"));

    this._primaryNamedInsuredContactDenorm.restrictQuery(contactTable);
  }

  /**
   * True when producer-code security is on for the searching user, or when a producer code or a
   * producer was given.
   */
  protected boolean isShouldAddProducerAndProducerCodeRestrictions()
  {
    User user = this._producerCodeSecurityUser;
    // A null user gives null here, and null is treated as false below, so with no user only the
    // producer and code decide.
    Boolean useProducerCodeSecurity = user == null ? (Boolean)null : user.isUseProducerCodeSecurity();
    return (useProducerCodeSecurity == null?false:useProducerCodeSecurity.booleanValue()) || this._producerCode != null || this._producer != null;
  }

  /**
   * Chooses one of two paths with the same test as the check above: the security path when the
   * user's flag is true, otherwise direct comparison with the given producer or code.
   */
  protected void addProducerAndProducerCodeRestrictions()
  {
    User user = this._producerCodeSecurityUser;
    Boolean useProducerCodeSecurity = user == null ? (Boolean)null : user.isUseProducerCodeSecurity();
    if(useProducerCodeSecurity == null?false:useProducerCodeSecurity.booleanValue())
    {
      this.addProducerCodeSecurityRestrictions();
    }
    else
    {
      this.addNormalProducerCodeRestrictions();
    }

  }

  private IType securityProducerCodeType() {
    return TypeSystem.getByFullName("entity.ProducerCode", "_default_");
  }

  private IType producerCodeFilterType() {
    return TypeSystem.getByFullName("entity.ProducerCode", "_default_");
  }

  private IType policyTypeForSecurity() {
    return TypeSystem.getByFullName("entity.Policy", "_default_");
  }

  /**
   * Narrows the user's permitted producer codes by the given producer and code and then restricts
   * periods to them. E.g. a user with codes A, B and C and a producer owning A and B leaves A and
   * B; code B then gives just B, while code C forces empty results.
   */
  protected void addProducerCodeSecurityRestrictions()
  {
    final AbstractProducerCodePermissionHandler permissionHandler = SecureSearchUtil.getPermissionHandler(this._producerCodeSecurityPermission);
    // When the permission has no producer-code handler, only a warning is logged and no producer
    // restriction is added.
    if(permissionHandler == null)
    {
      _logger.warn(this._producerCodeSecurityPermission + " does not apply to producer codes.");
    }
    else
    {
      // Held in a one-element array so that RecordCodesOrBlock reads the final narrowed list
      // through the same reference.
      final ProducerCode[][] producerCodesOfCodes = new ProducerCode[][]{(ProducerCode[]) CoreIterableEnhancement.toTypedArray(SecureSearchUtil.getProducerCodes(this._producerCodeSecurityUser, permissionHandler), new LazyTypeResolver(this::securityProducerCodeType))};
      if(this._producer != null)
      {
        // Keeps only the codes whose Organization matches the given producer; see
        // ProducerOrgFilter.
        producerCodesOfCodes[0] = (ProducerCode[]) CoreArrayEnhancement.where(producerCodesOfCodes[0], new LazyTypeResolver(this::producerCodeFilterType), new ProducerOrgFilter());
      }

      // When the requested code is among the allowed codes, the list shrinks to that one code; the
      // check that follows then still finds it, so no empty result is forced.
      if(this._producerCode != null && CoreArrayEnhancement.contains(producerCodesOfCodes[0], this._producerCode))
      {
        producerCodesOfCodes[0] = new ProducerCode[]{this._producerCode};
      }

      // The requested code is missing from the user's allowed codes, or was filtered out because
      // it belongs to another producer, so the whole query is made to return nothing.
      if(this._producerCode != null && !CoreArrayEnhancement.contains(producerCodesOfCodes[0], this._producerCode))
      {
        _logger.warn(CommonServices.getCoercionManager().makeStringFrom(this._producerCodeSecurityUser) + " does not have access to producer code (" + CommonServices.getCoercionManager().makeStringFrom(this._producerCode) + ") or it does not belong to producer (" + CommonServices.getCoercionManager().makeStringFrom(this._producer) + "); returning empty results");
        this._baseQueryBuilder.forceEmpty();
      }
      else if(permissionHandler == null ? false : permissionHandler.isAllowedForProducerCodeOfRecord())
      {
        // When the handler allows matching on producer code of record, a period matches if its
        // ProducerCodeOfRecord is one of the codes or its Policy has a ProducerCodeOfService among
        // them; the OR is built by RecordCodesOrBlock.
        Query[] policyQuery = new Query[]{GWQueryCoreEnhancement.make(new LazyTypeResolver(this::policyTypeForSecurity), TypeSystem.getByFullName("entity.Policy", "_default_"))};
        GWISimpleQueryBuilderCoreEnhancement.compareIn(policyQuery[0], new PropertyReference(TypeSystem.getByFullName("entity.Policy", "_default_"), "ProducerCodeOfService"), producerCodesOfCodes[0]);
        this._baseQueryBuilder.or(new BooleanExpressionProxy<Bean>(new RecordCodesOrBlock(producerCodesOfCodes, policyQuery)));
      }
      else
      {
        // Otherwise only the policy's ProducerCodeOfService is tested, through the shared Policy
        // join.
        GWISimpleQueryBuilderCoreEnhancement.compareIn((Table)this._policyTable.get(), new PropertyReference(TypeSystem.getByFullName("entity.Policy", "_default_"), "ProducerCodeOfService"), producerCodesOfCodes[0]);
      }

    }
  }

  /**
   * Applies the given producer code or producer without user security; a code that belongs to a
   * different producer forces empty results and stops here.
   */
  protected void addNormalProducerCodeRestrictions()
  {
    if(this._producerCode != null && this._producer != null)
    {
      // Treats the two organizations as the same when they are the same reference or equal by
      // equals; a code with no organization counts as a mismatch.
      if((this._producerCode == null ? (Organization)null : this._producerCode.getOrganization()) != this._producer && ((this._producerCode == null ? (Organization)null : this._producerCode.getOrganization()) == null || this._producer == null || !(this._producerCode == null ? (Organization)null : this._producerCode.getOrganization()).equals(this._producer)))
      {
        _logger.warn("Producer code (" + CommonServices.getCoercionManager().makeStringFrom(this._producerCode) + ") does not belong to producer (" + CommonServices.getCoercionManager().makeStringFrom(this._producer) + "); returning empty results");
        this._baseQueryBuilder.forceEmpty();
        return;
      }
    }

    // A code, when given, takes precedence over the producer, since a matching code already
    // implies the producer.
    if(this._producerCode != null)
    {
      this.addProducerCodeRestrictions();
    }
    else if(this._producer != null)
    {
      this.addProducerRestrictions();
    }

  }

  private IType policyTypeForProducerCode() {
    return TypeSystem.getByFullName("entity.Policy", "_default_");
  }

  /**
   * A period matches when its ProducerCodeOfRecord is the given code or its Policy has that code
   * as ProducerCodeOfService; this query supplies the policy side.
   */
  protected void addProducerCodeRestrictions()
  {
    final Query[] policyQuery = new Query[]{GWQueryCoreEnhancement.make(new LazyTypeResolver(this::policyTypeForProducerCode), TypeSystem.getByFullName("entity.Policy", "_default_"))};
    GWISimpleQueryBuilderCoreEnhancement.compare(policyQuery[0], new PropertyReference(TypeSystem.getByFullName("entity.Policy", "_default_"), "ProducerCodeOfService"), Relop.Equals, this._producerCode);
    // The OR group is filled by ProducerCodeOrBlock, which subselects Policy IDs from the query
    // built above.
    this._baseQueryBuilder.or(new BooleanExpressionProxy<Bean>(new ProducerCodeOrBlock(policyQuery)));
  }

  private IType policyTypeForProducer() {
    return TypeSystem.getByFullName("entity.Policy", "_default_");
  }

  /**
   * A period matches when its ProducerCodeOfRecord is one of the producer's codes, or its Policy's
   * ProducerCodeOfService is one of them.
   */
  protected void addProducerRestrictions()
  {
    final Query[] policyQuery = new Query[]{GWQueryCoreEnhancement.make(new LazyTypeResolver(this::policyTypeForProducer), TypeSystem.getByFullName("entity.Policy", "_default_"))};
    // The block is given the array holding the same Query object that the next statement
    // restricts, so both refer to one policy query.
    this._baseQueryBuilder.or(new BooleanExpressionProxy<Bean>(new ProducerOrBlock(policyQuery)));
    // Restricts the policy query to policies whose ProducerCodeOfService is the ID of one of the
    // producer's codes, through a fresh producer-code query.
    GWISimpleQueryBuilderCoreEnhancement.subselect(policyQuery[0], new PropertyReference(TypeSystem.getByFullName("entity.Policy", "_default_"), "ProducerCodeOfService"), InOperation.CompareIn, makeProducerCodeQuery(this._producer), new PropertyReference(TypeSystem.getByFullName("entity.ProducerCode", "_default_"), "ID"));
  }

  /**
   * Reports the runtime type parameterized with the resolved T and B rather than the raw class.
   */
  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this).getParameterizedType((IType) this.typeParamT.get(), (IType) this.typeParamB.get());
  }

  /**
   * Fills an OR group with two alternatives: the period's ProducerCodeOfRecord equals the outer
   * builder's code, or its Policy is in the policy query.
   */
  public class ProducerCodeOrBlock extends Procedure1
  {
    private final Query[] policyQuery;

    public ProducerCodeOrBlock(Query[] value)
    {
      this.policyQuery = value;
    }

    @Override
    public final void invoke(Object o)
    {
      Restriction orRestriction = (Restriction) o;
      GWISimpleQueryBuilderCoreEnhancement.compare(orRestriction, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "ProducerCodeOfRecord"), Relop.Equals, PolicyPeriodQueryBuilderBase.this._producerCode);
      // The policy query is read through the array at call time, so it sees the same Query object
      // that the caller restricted.
      GWISimpleQueryBuilderCoreEnhancement.subselect(orRestriction, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"), InOperation.CompareIn, this.policyQuery[0], new PropertyReference(TypeSystem.getByFullName("entity.Policy", "_default_"), "ID"));
    }
  }

  /**
   * Filter for CoreArrayEnhancement.where: returns true for a producer code whose Organization is
   * the outer builder's producer.
   */
  public class ProducerOrgFilter extends Function1
  {
    @Override
    public final Object invoke(Object o)
    {
      ProducerCode producerCode = (ProducerCode) o;
      // The same reference matches at once; otherwise the next line compares by equals, and a null
      // code or organization gives false.
      if((producerCode == null ? (Organization)null : producerCode.getOrganization()) == PolicyPeriodQueryBuilderBase.this._producer)
      {
        return true;
      }
      else
      {
        return ((producerCode == null ? (Organization)null : producerCode.getOrganization()) == null || PolicyPeriodQueryBuilderBase.this._producer == null || !(producerCode == null ? (Organization)null : producerCode.getOrganization()).equals(PolicyPeriodQueryBuilderBase.this._producer)?false:true);
      }
    }
  }

  /**
   * Fills an OR group for the security path: ProducerCodeOfRecord in the permitted codes, or
   * Policy in the policy query limited to those codes.
   */
  public class RecordCodesOrBlock extends Procedure1
  {
    private final ProducerCode[][] producerCodes;
    private final Query[] policyQuery;

    public RecordCodesOrBlock(ProducerCode[][] localValue0, Query[] value1)
    {
      this.producerCodes = localValue0;
      this.policyQuery = value1;
    }

    @Override
    public final void invoke(Object o)
    {
      Restriction orRestriction = (Restriction) o;
      // Reads the code list through the shared one-element array, so it uses the list as the
      // security method last narrowed it.
      GWISimpleQueryBuilderCoreEnhancement.compareIn(orRestriction, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "ProducerCodeOfRecord"), this.producerCodes[0]);
      GWISimpleQueryBuilderCoreEnhancement.subselect(orRestriction, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"), InOperation.CompareIn, this.policyQuery[0], new PropertyReference(TypeSystem.getByFullName("entity.Policy", "_default_"), "ID"));
    }
  }

  // Joins the Policy table on first use so the join is added to the query only once.
  public class PolicyTableVar extends LocklessLazyVar<Table<Bean>>
  {
    @Override
    protected Table<Bean> init()
    {
      // Must not run before doRestrictQuery has set _baseQueryBuilder, because the join is made
      // against that builder.
      Table<Bean> policyTable = GWIQueryBuilderCoreEnhancement.join(PolicyPeriodQueryBuilderBase.this._baseQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"));
      return policyTable;
    }
  }

  /**
   * The innermost as-of group: CancellationDate is null or later than the normalized as-of date,
   * so uncancelled periods and periods cancelled after that date both match.
   */
  public class AsOfDateOrBlock extends Procedure1
  {
    private final Date[] normalizedAsOfDate;

    public AsOfDateOrBlock(Date[] value)
    {
      this.normalizedAsOfDate = value;
    }

    @Override
    public final void invoke(Object o)
    {
      Restriction orRestriction = (Restriction) o;
      // Two comparisons on an OR restriction, so either alone is enough.
      GWISimpleQueryBuilderCoreEnhancement.compare(orRestriction, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "CancellationDate"), Relop.Equals, (Object) null);
      GWISimpleQueryBuilderCoreEnhancement.compare(orRestriction, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "CancellationDate"), Relop.GreaterThan, this.normalizedAsOfDate[0]);
    }
  }

  /**
   * Bridges the AND group added in addAsOfDateRestrictions to the OR group in AsOfDateOrBlock,
   * passing the same date array on.
   */
  public class AsOfDateAndBlock extends Procedure1
  {
    private final Date[] normalizedAsOfDate;

    public AsOfDateAndBlock(Date[] value)
    {
      this.normalizedAsOfDate = value;
    }

    @Override
    public final void invoke(Object o)
    {
      Restriction andRestriction = (Restriction) o;
      andRestriction.or(new BooleanExpressionProxy<Bean>(new AsOfDateOrBlock(this.normalizedAsOfDate)));
    }
  }

  /**
   * Fills an OR group for the producer path: ProducerCodeOfRecord in the producer's codes, or
   * Policy in the policy query.
   */
  public class ProducerOrBlock extends Procedure1
  {
    private final Query[] policyQuery;

    public ProducerOrBlock(Query[] value)
    {
      this.policyQuery = value;
    }

    @Override
    public final void invoke(Object o)
    {
      Restriction orRestriction = (Restriction) o;
      // Builds a new producer-code query for this subselect, separate from the one used on the
      // policy query.
      GWISimpleQueryBuilderCoreEnhancement.subselect(orRestriction, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "ProducerCodeOfRecord"), InOperation.CompareIn, makeProducerCodeQuery(PolicyPeriodQueryBuilderBase.this._producer), new PropertyReference(TypeSystem.getByFullName("entity.ProducerCode", "_default_"), "ID"));
      GWISimpleQueryBuilderCoreEnhancement.subselect(orRestriction, new PropertyReference(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), "Policy"), InOperation.CompareIn, this.policyQuery[0], new PropertyReference(TypeSystem.getByFullName("entity.Policy", "_default_"), "ID"));
    }
  }

  /**
   * Adapts a one-argument block into a BooleanExpression, so the and/or calls above can take
   * blocks written as inner classes.
   */
  public static class BooleanExpressionProxy<T extends Bean> implements BooleanExpression<T>, IGosuClassObject
  {
    final IBlock _block;
    static final String TYPE_NAME = "gw.api.database.BooleanExpression<gw.pl.persistence.core.Bean>";

    public BooleanExpressionProxy(IBlock block)
    {
      this._block = block;
    }

    @Override
    public String toString()
    {
      return this._block.toString();
    }

    @Override
    public void execute(Restriction<T> param0)
    {
      // Hands the restriction to the block as its only argument; each block above casts it back to
      // Restriction.
      this._block.invokeWithArgs(new Object[]{param0});
    }

    @Override
    public IType getIntrinsicType()
    {
      return GosuRuntimeMethods.getType(this);
    }

  }
}
