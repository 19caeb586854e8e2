/*
 * Builds the database query behind a note search from the fields of the owning criteria entity,
 * and holds two search choices of its own: the "related to" object and the allowed security types.
 * setRelatedTo turns the chosen object into job and policy values on the owner, and addCriteria
 * reads account, policy, job and contingency keys back from the owner. addCriteria starts from
 * getInitialNoteQuery, which applies the inherited criteria and an optional date window, then
 * narrows the result by keys, security type and the current user's producer codes. When an account
 * is given, it unions a second query for that account's notes that have no policy.
 */
package com.elnovio.pc.domain.note.impl;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.note.impl.NoteSearchCriteriaImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.Editable;
import entity.Job;
import entity.Note;
import entity.NoteSearchCriteria;
import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.User;

import gw.api.database.BooleanExpression;
import gw.api.database.DBDateRange;
import gw.api.database.IQuery;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.api.domain.linkedobject.LinkedObjectSearchUtils;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import typekey.SortByRange;

public class NoteSearchCriteriaCoreExtMethodsImpl extends NoteSearchCriteriaImpl implements NoteSearchCriteriaCoreExtMethods {
    public NoteSearchCriteriaCoreExtMethodsImpl(NoteSearchCriteria owner) {
        super(owner);
    }

    @Override
    protected NoteSearchCriteria getOwner() {
        return super.getOwner();
    }

    /**
     * New criteria sort descending by default.
     */
    public void initNew() {
        setSortAscending(false);
    }

    /**
     * Holds the object last passed to setRelatedTo exactly as given, even when it is neither a Job
     * nor a Policy.
     */
    Object _relatedTo = null;
    /**
     * Null means addCriteria applies no security-type filter, and a non-null array limits both
     * branches of the union to its values.
     */
    Object[] _securityTypes = null;

    @Override
    public Object[] getRelatedToOptions() {
        return LinkedObjectSearchUtils.getRelatedToOptions(getPolicy());
    }

    @Override
    public Object[] getRelatedToOptionsForAccount() {
        return LinkedObjectSearchUtils.getRelatedToOptionsForAccount(getAccount());
    }

    @Override
    public Object[] getRelatedToOptionsForPolicyFile(PolicyPeriod pr) {
        return LinkedObjectSearchUtils.getRelatedToOptionsForPolicyFile(pr);
    }

    @Override
    public Object getRelatedTo() {
        return _relatedTo;
    }

    /**
     * Policy and job are cleared first so an earlier choice does not carry over. For example,
     * switching from a Job to a Policy leaves the job null. A value of any other type, or null,
     * leaves both cleared while _relatedTo still holds it.
     */
    @Override
    public void setRelatedTo(Object value) {
        _relatedTo = value;

        setPolicy(null);
        setJob(null);

        if (value instanceof Job) {
            Job job = (Job) value;
            setJob(job);
            // Choosing a job also sets that job's policy, so the policy key filter agrees with the
            // job filter.
            setPolicy(job.getPolicy());
        } else if (value instanceof Policy) {
            Policy policy = (Policy) value;
            setPolicy(policy);
        }
    }

    @Override
    public Object[] getSecurityTypes() {
        return _securityTypes;
    }

    @Override
    public void setSecurityTypes(Object[] value) {
        _securityTypes = value;
    }

    @Override
    public SortByRange[] getSortByRange() {
        // Copies the SortByRange typekey list into an array of exactly the list's size.
        List<SortByRange> keys = SortByRange.TYPE.get().getTypeKeys(false);
        return keys.toArray(new SortByRange[ keys.size () ]);
    }

    /**
     * Called once or twice by addCriteria, so both branches of a union share the inherited
     * criteria and the same date window. With neither date set, no date restriction is added.
     */
    private Query < Note > getInitialNoteQuery() {
        Query < Note > noteQuery = Queries.createQuery(Note.TYPE.get());

        addCriteria(noteQuery.getRawQuery().getPrimaryTableObject());

        Date from = getDateFrom();
        Date to = getDateTo();

        // Match on the authoring date when present, otherwise on the create time
        if (from != null || to !=null){
            // The outer or combines two and-groups, so a note passes when either group holds. Each
            // group pairs a null test on the authoring date with a range test, so a given note can
            // satisfy only one of the two groups.
            noteQuery.or(new BooleanExpression<Note>() {
                @Override
                public void execute(Restriction<Note> restriction) {
                    restriction.and(
                            new BooleanExpression<Note> () {
                                @Override
                                public void execute(
                                        Restriction restriction) {
                                    restriction.compare ( Note.AUTHORINGDATE_PROP.get (),
                                            Relop.NotEquals,
                                            null );
                                    restriction.compare(Note.AUTHORINGDATE_PROP.get(),
                                            new DBDateRange(from, to, true));
                                }
                            });
                    restriction.and(
                            new BooleanExpression<Note> () {
                                @Override
                                public void execute(
                                        Restriction restriction) {
                                    restriction.compare ( Note.AUTHORINGDATE_PROP.get (),
                                            Relop.Equals,
                                            null );
                                    restriction.compare(Editable.CREATETIME_DYNPROP.get(Note.TYPE.get ()),
                                            new DBDateRange(from, to, true));
                                }
                            });
                }
            });
        }

        return noteQuery;
    }

    /**
     * Example: with account A and policy P set, the main query keeps notes where account = A and
     * policy = P. It is unioned with notes where account = A and policy is null. The result is P's
     * notes plus A's notes that are attached to no policy. Without an account key, the main query
     * is returned alone.
     */
    @Override
    public IQuery addCriteria (){
        Query < Note > noteQuery = getInitialNoteQuery();
        Key accountID = getAccountID();
        Query < Note > noteQueryForAccount = null;

        if ( accountID != null ) {
            // The account filter is applied to the main query as well, so with no policy or job
            // key it returns every note for the account.
            noteQuery.compare ( Note.ACCOUNT_PROP.get (), Relop.Equals, accountID );
            // Account-level notes that are not attached to any policy
            noteQueryForAccount =  getInitialNoteQuery();
            noteQueryForAccount.compare ( Note.ACCOUNT_PROP.get (), Relop.Equals, accountID );
            noteQueryForAccount.compare ( Note.POLICY_PROP.get (), Relop.Equals, null );
        }

        Key policyID = getPolicyID();
        if ( policyID != null ) {
            noteQuery.compare ( Note.POLICY_PROP.get (), Relop.Equals, policyID );
        }

        Key jobID = getJobID();
        if ( jobID != null ) {
            noteQuery.compare ( Note.JOB_PROP.get (), Relop.Equals, jobID );
        }

        Key contingencyID = getContingencyID();
        if ( contingencyID != null ) {
            noteQuery.compare ( Note.CONTINGENCY_PROP.get (), Relop.Equals, contingencyID );
        }

        // The security-type filter is applied to both queries so that the union cannot bring back
        // notes of other types.
        if (getSecurityTypes() != null) {
            noteQuery.compareIn(Note.SECURITYTYPE_PROP.get(), Arrays.asList ( getSecurityTypes() ));
            if (noteQueryForAccount != null) {
                noteQueryForAccount.compareIn(Note.SECURITYTYPE_PROP.get(), Arrays.asList ( getSecurityTypes() ));
            }
        }

        // Producer code limits go only on the main query; the account-only branch selects notes
        // with no policy to join against.
        applyProducerCodeRestrictions(noteQuery);

        if (noteQueryForAccount != null){
            return noteQuery.union(noteQueryForAccount);
        }
        return noteQuery;
    }

  /**
   * Makes a change only when there is a current user and that user has producer code security
   * turned on. In that case it joins Note to Policy and keeps notes whose policy's producer code
   * of service is among the user's inherited and additional codes. Otherwise the query is left as
   * it was. In both cases the same query object is returned.
   */
  protected Query applyProducerCodeRestrictions(Query query)
  {
    User user = PLDependencies.getCommonDependencies().getCurrentUser();
    if( ( user != null ) && ( user.isUseProducerCodeSecurity() ) )
    {
      Table policyTable = query.join( (ILinkPropertyInfo) Note.POLICY_PROP.get());
      // A code present in both lists appears twice, which does not change the result of an IN
      // comparison.
      ArrayList<ProducerCode> userProducerCodes = new ArrayList<ProducerCode>();
      userProducerCodes.addAll( user.getInheritedProducerCodes() );
      userProducerCodes.addAll( user.getAdditionalProducerCodes() );
      policyTable.compareIn( Policy.PRODUCERCODEOFSERVICE_PROP.get(),
                                        userProducerCodes );
    }

    return query;
  }

    /**
     * Passes the owner entity, not this object, to the note finder, which runs the search.
     */
    @Override
    public IQueryBeanResult<Note> performSearch() {
        return PCDependencies.getNoteFinder().findNotesByCriteria(getOwner());
    }

    public boolean validate() {
        return true;
    }

    /**
     * These private helpers reach the owner's fields. Setters and key getters go through
     * InternalMethods.internal on the owner.
     */
    private void setSortAscending(java.lang.Boolean value) {
        InternalMethods.internal(getOwner()).setSortAscending(value);
    }

    private Policy getPolicy() {
        return getOwner().getPolicy();
    }

    private Account getAccount() {
        return getOwner().getAccount();
    }

    private void setJob(Job value) {
        InternalMethods.internal(getOwner()).setJob(value);
    }

    private void setPolicy(Policy value) {
        InternalMethods.internal(getOwner()).setPolicy(value);
    }

    private java.util.Date getDateFrom() {
        return getOwner().getDateFrom();
    }

    private java.util.Date getDateTo() {
        return getOwner().getDateTo();
    }

    /**
     * A null key from any of these getters means addCriteria adds no filter for that field.
     */
    private Key getAccountID() {
        return InternalMethods.internal(getOwner()).getAccountID();
    }

    private Key getPolicyID() {
        return InternalMethods.internal(getOwner()).getPolicyID();
    }

    private Key getJobID() {
        return InternalMethods.internal(getOwner()).getJobID();
    }

    private Key getContingencyID() {
        return InternalMethods.internal(getOwner()).getContingencyID();
    }
}
