/*
 * Turns the field values on a DocumentSearchCriteria owner into restrictions on a Document query,
 * and passes that owner to the document finder in performSearch. The related-to setters write
 * account, policy, job or policy period onto the owner, first clearing each of those fields not
 * marked fixed. addCriteria then reads the owner fields back and adds joins, a date range, ID
 * lists, type lists and producer-code security to the given TableObject. initNew and addCriteria
 * share one criteria definition, looked up lazily and cached in a field.
 */
package com.elnovio.pc.domain.document.impl;

import com.elnovio.commons.util.Relop;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.document.impl.DocumentSearchCriteriaImpl;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.service.search.config.CriteriaDef;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.AccountProducerCode;
import entity.Contingency;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.DocumentSearchPolicyPeriodWrapper;
import entity.DocumentSearchTypeWrapper;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.User;

import gw.api.database.DBDateRange;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.domain.linkedobject.LinkedObjectSearchUtils;
import gw.api.util.TypeUtil;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import typekey.DocumentType;
import typekey.StringCriterionMode;

public class DocumentSearchCriteriaCoreExtMethodsImpl
    extends DocumentSearchCriteriaImpl
    implements DocumentSearchCriteriaCoreExtMethods
{
  /**
   * Filled by the first getCriteriaDef call that finds a definition and reused after that.
   */
  private CriteriaDef _criteriaDef;

  public DocumentSearchCriteriaCoreExtMethodsImpl(DocumentSearchCriteria owner) {
    super(owner);
  }


  /**
   * Holds the last value passed to setRelatedTo, including null and values of types the setters do
   * not recognise.
   */
  private Object _relatedTo = null;
  /**
   * Flags tell resetRelatedToVariables which owner fields to keep. Account starts out fixed, so a
   * related-to change does not clear the owner's account, and no method here sets a flag back to
   * false.
   */
  private boolean _isFixedAccount = true;
  private boolean _isFixedJob = false;
  private boolean _isFixedPolicy = false;
  private boolean _isFixedPolicyPeriod = false;

  /**
   * Lets the criteria definition fill in the owner after the parent has initialised it; with no
   * definition, only the parent's setup runs.
   */
  public void initNew()
  {
    super.initNew();
    CriteriaDef def = getCriteriaDef();
    if (def != null)
      def.initializeCriteria(getOwner());
  }

  /**
   * Options come from the owner's current policy, so they change after setRelatedTo or
   * setFixedContextWith.
   */
  public Object[] getRelatedToOptions()
  {
    return LinkedObjectSearchUtils. getRelatedToOptions(getPolicy());
  }

  public Object[] getRelatedToOptionsForPolicyFile(PolicyPeriod pr){
    return LinkedObjectSearchUtils. getRelatedToOptionsForPolicyFile(pr);
  }

  public Object[] getRelatedToOptionsForAccount() {
    return LinkedObjectSearchUtils. getRelatedToOptionsForAccount(getAccount());
  }

  public Object getRelatedTo()
  {
    return _relatedTo;
  }

  /**
   * Sets the given object as context and marks it fixed, so that it is kept when the related-to object changes.
   */
  public void setFixedContextWith(Object value){
    // Null only clears the unfixed fields, because none of the instanceof branches below match
    // null.
    if (value == null) {
      resetRelatedToVariables();
    }

    // The first matching type wins, and its flag stays set so later resets keep it. Example:
    // setFixedContextWith(job) followed by setRelatedTo(policy) keeps the job and the account,
    // clears the policy period, then sets the policy.
    if (value instanceof Job) {
      setJob((Job) value);
      _isFixedJob = true;
    }
    else if (value instanceof Policy) {
      setPolicy((Policy) value);
      _isFixedPolicy = true;
    }
    else if (value instanceof PolicyPeriod) {
      setPolicyPeriod((PolicyPeriod) value);
      _isFixedPolicyPeriod = true;
    }
    else if (value instanceof Account) {
      setAccount((Account) value);
      _isFixedAccount = true;
    }
  }

  public void setRelatedTo(Object value)
  {
    _relatedTo = value;

    // Clearing before assigning means a switch from a policy to a job drops the old policy unless
    // it is fixed; a value of any other type just clears the unfixed fields.
    resetRelatedToVariables();

    if (value == null) {
      return;
    }

    if (value instanceof Job) {
      setJob((Job)value);
    }
    else if (value instanceof Policy) {
      setPolicy((Policy) value);
    }
    else if (value instanceof PolicyPeriod) {
      setPolicyPeriod((PolicyPeriod)value);
    }
    else if (value instanceof Account) {
      setAccount((Account)value);
    }
  }

  private void resetRelatedToVariables() {
    if (!_isFixedAccount) {
      setAccount(null);
    }
    if (!_isFixedJob) {
      setJob(null);
    }
    if (!_isFixedPolicyPeriod) {
      setPolicyPeriod(null);
    }
    if (!_isFixedPolicy) {
      setPolicy(null);
    }
  }

  public void addCriteria( TableObject to )
  {
    super.addCriteria(to);
    getCriteriaDef().addToRestriction(to,getOwner());

    // This type check runs after the parent and the criteria definition have already added their
    // restrictions to the query.
    if (!(TypeUtil.isNominallyOrStructurallyAssignable(Document.TYPE.get(), to.getPrimaryObjectType())))
      throw new IllegalArgumentException(
          "DocumentSearchCriteria requires a TableObject with primary type Document");

    // A temporary policy stops the search with a message the user can see, before any owner field
    // is turned into a restriction.
    if ((getPolicy() != null)&& InternalMethods.internal(getPolicy()).isTemporary())
      throw new UserDisplayableException(new DisplayKey("Java.Policy.Documents.ExternalPolicy"));

    // The name or ID entered is matched as a prefix.
    addNameOrIDCriterion(to, StringCriterionMode.TC_STARTSWITH);

    Date dateFrom = getDateFrom();
    Date dateTo = getDateTo();

    // Either bound may be null. A document whose modified date is set is judged by that date
    // alone, so one created inside the range but modified after it is left out.
    if ( dateFrom != null || dateTo != null ) {
      //the predicate is (modified not null and modified between date) or (modified is null and created between date)
      Restriction nested = to.getRestriction().createAndRestriction();

      Restriction modifiedNotNull = nested.createOrRestriction();
      modifiedNotNull.compare(Document.DATEMODIFIED_PROP.get(), Relop.NE_RELOP, null, false);
      modifiedNotNull.compareRange(Document.DATEMODIFIED_PROP.get(), new DBDateRange(dateFrom, dateTo, true), true );

      Restriction modifiedNull = nested.createOrRestriction();
      modifiedNull.compare(Document.DATEMODIFIED_PROP.get(), Relop.EQ_RELOP, null, false);
      modifiedNull.compareRange(Document.CREATETIME_PROP.get(), new DBDateRange(dateFrom, dateTo, true), true);
    }

    // Account, policy, job and contingency each add their own join on their link, compared by ID,
    // whenever the owner field is set.
    if ( getAccount() != null ) {
      to.join((ILinkPropertyInfo) Document.ACCOUNT_PROP.get()).getRestriction().compareEquals(Account.ID_PROP.get(), getAccount().getID(), true);
    }

    if ( getPolicy() != null ) {
      to.join((ILinkPropertyInfo) Document.POLICY_PROP.get()).getRestriction().compareEquals(Policy.ID_PROP.get(), getPolicy().getID(), true);
    }

    if ( getJob() != null ) {
      to.join((ILinkPropertyInfo) Document.JOB_PROP.get()).getRestriction().compareEquals(Job.ID_PROP.get(), getJob().getID(), true);
    }

    // IDs go into a single IN list; an empty set adds no clause at all, so no empty IN list is
    // ever produced.
    Collection<PolicyPeriod> policyPeriods = getPolicyPeriods();

    if ( !policyPeriods.isEmpty() ) {
      Object [] policyPeriodIDs = policyPeriods.stream()
          .map(PolicyPeriod::getID)
          .toArray();
      to.getRestriction().compareValueListWithInClause(Document.POLICYPERIOD_PROP.get(), policyPeriodIDs);
    }


    if ( getContingency() != null ) {
      to.join((ILinkPropertyInfo) Document.CONTINGENCY_PROP.get()).getRestriction().compareEquals(Contingency.ID_PROP.get(), getContingency().getID(), true);
    }

    Collection<DocumentType> documentTypes = getDocumentTypes();

    if ( !documentTypes.isEmpty() ) {
      // The same IN rule applies to the merged set of document types.
      to.getRestriction().compareValueListWithInClause(Document.TYPE_PROP.get(), documentTypes.toArray());
    }

    // Producer-code security is applied last, on top of every filter the user chose.
    applyProducerCodeRestrictions( to );
  }

  public IQueryBeanResult<Document> performSearch()
  {
    return PCDependencies.getDocumentFinder().searchForDocuments(getOwner());
  }

  /**
   * No checks are made; every criteria object passes.
   */
  public boolean validate()
  {
    return true;
  }

  /**
   * The lookup uses this object's own type and Document. A null result is not cached, so later
   * calls look it up again.
   */
  private CriteriaDef getCriteriaDef() {
    if (_criteriaDef == null) {
      _criteriaDef = PLDependencies.getSearchConfiguration().
          findCriteriaDef(getIntrinsicType(), Document.TYPE.get());
    }
    return _criteriaDef;
  }

  protected void applyProducerCodeRestrictions(TableObject to) {
    // only apply if there is a current user
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    // Users without producer-code security, and calls with no current user, get no extra
    // restriction.
    if (currentUser != null && currentUser.isUseProducerCodeSecurity()) {
      // only return documents for policies or accounts for which a user has the authority to view
      ArrayList<ProducerCode> codes = new ArrayList<ProducerCode>();
      // Codes are kept in a list, so a code that is both inherited and additional appears twice in
      // the IN lists.
      codes.addAll(currentUser.getInheritedProducerCodes());
      codes.addAll(currentUser.getAdditionalProducerCodes());
      QueryImpl matchingPolicies = Queries.createQuery(Policy.TYPE.get())
          .compareIn(Policy.PRODUCERCODEOFSERVICE_PROP.get(), codes).getRawQuery();
      gw.api.database.Restriction<Bean> matchingAccounts = Queries.createQuery(AccountProducerCode.TYPE.get())
          .compareIn(AccountProducerCode.PRODUCERCODE_PROP.get(), codes);

      // A document with a policy passes only if that policy's producer code of service is one of
      // the user's codes. A document with no policy falls back to its account, which must have an
      // account producer code from the list.
      Restriction producerCodeRoot = to.getRestriction().createAndRestriction();
      Restriction isPolicyNullUseAccount = producerCodeRoot.createOrRestriction();
      isPolicyNullUseAccount.compareEquals(Document.POLICY_PROP.get(), null, false);
      isPolicyNullUseAccount.joinQueryAsSubselect(
          Document.ACCOUNT_PROP.get(), AccountProducerCode.ACCOUNT_PROP.get(),
          (Query) matchingAccounts.getRawQuery());

      producerCodeRoot.createOrRestriction().joinQueryAsSubselect(
          Document.POLICY_PROP.get(), (Query) matchingPolicies);
    }
  }

  private void setPolicy(Policy value){
    // Policy, job and policy period are written through the owner's internal methods, while the
    // account is set directly on the owner.
    InternalMethods.internal(getOwner()).setPolicy(value);
  }

  private void setJob(Job value){
    InternalMethods.internal(getOwner()).setJob(value);
  }

  private void setPolicyPeriod(PolicyPeriod value){
    InternalMethods.internal(getOwner()).setPolicyPeriod(value);
  }

  private Date getDateFrom(){
    return getOwner().getDateFrom();
  }

  private Date getDateTo(){
    return getOwner().getDateTo();
  }

  private Account getAccount(){
    return getOwner().getAccount();
  }

  private Policy getPolicy(){
    return getOwner().getPolicy();
  }

  private Job getJob(){
    return getOwner().getJob();
  }

  /**
   * Wrapper periods and the owner's single period are merged into a set, so a period present in
   * both counts once; the result is empty when neither is present.
   */
  private Collection<PolicyPeriod> getPolicyPeriods(){
    Set<PolicyPeriod> policyPeriods = new HashSet<>();
    if (getOwner().getPolicyPeriodWrappers().length > 0) {
      policyPeriods.addAll(Arrays.stream(getOwner().getPolicyPeriodWrappers())
          .map(DocumentSearchPolicyPeriodWrapper::getPolicyPeriod)
          .collect(Collectors.toList()));
    }

    if (getOwner().getPolicyPeriod() != null) {
      policyPeriods.add(getOwner().getPolicyPeriod());
    }

    return policyPeriods;
  }

  private void setAccount(Account account) {
    getOwner().setAccount(account);
  }

  private Contingency getContingency(){
    return getOwner().getContingency();
  }

  private Collection<DocumentType> getDocumentTypes(){

    // Wrapper types and the single type field are combined the same way, so duplicates collapse.
    Set<DocumentType> docTypes = new HashSet<>();
    if (getOwner().getTypeWrappers().length > 0) {
      docTypes.addAll(Arrays.stream(getOwner().getTypeWrappers())
          .map(DocumentSearchTypeWrapper::getDocumentType)
          .collect(Collectors.toList()));
    }

    if (getOwner().getType() != null ) {
      docTypes.add(getOwner().getType());
    }

    return docTypes;
  }
}
