/*
 * Adds organization behaviour on top of the base implementation. initNew gives a new organization
 * a Company contact with an empty primary Address. Producer and terminated status come from the
 * BusinessType category and the ProducerStatus, and hasOnlyOneGroup counts groups through the
 * group finder. Validation goes to a ValidatableImpl built around the same owner: validate takes
 * the delegate's result and adds a load-save rejection for a producer with no producer status, and
 * the reject methods hand their arguments straight to the delegate.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.domain.community.impl.OrganizationImpl;
import com.elnovio.pl.domain.validation.impl.ValidatableImpl;
import com.elnovio.pl.domain.validation.impl.ValidatableInternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Address;
import entity.Company;
import entity.Group;
import entity.KeyableBean;
import entity.Organization;

import gw.api.database.IQueryBeanResult;
import gw.api.validation.ValidationResult;

import typekey.BusinessType;
import typekey.BusinessTypeCategory;
import typekey.ProducerStatus;
import typekey.ValidationLevel;

public class OrganizationCoreExtMethodsImpl extends OrganizationImpl implements OrganizationCoreExtMethods, ValidatableInternalMethods {
    /**
     * There is one delegate per instance, created in the constructor; validate and every reject
     * method share it, so their rejections gather on the same validation result.
     */
    private final ValidatableImpl _validatableDelegate;

    public OrganizationCoreExtMethodsImpl( Organization owner )
    {
        super( owner );
        _validatableDelegate = new ValidatableImpl( owner );
    }

    @Override
    protected Organization getOwner()
    {
        return super.getOwner();
    }

    @Override
    public void initNew()
    {
        super.initNew();
        // The contact and its address are created in this entity's bundle, so they belong to the
        // same bundle as the organization they are attached to.
        Company company = new Company( getBundle() );
        Address address = new Address( getBundle() );
        company.setPrimaryAddress( address );
        getOwner().setContact( company );
    }

    @Override
    public boolean isProducer()
    {
        BusinessType businessType = getOwner().getType();
        // A null type gives false; otherwise the type counts as a producer when it carries the
        // producer category.
        return businessType != null && businessType.hasCategory( BusinessTypeCategory.TC_PRODUCER );
    }

    @Override
    public boolean isTerminated()
    {
        // The producer check comes first, so a non-producer whose status happens to be TERMINATED
        // still returns false.
        return isProducer() && ProducerStatus.TC_TERMINATED.equals( this.getProducerStatus() );
    }

    @Override
    public boolean hasOnlyOneGroup() {
        // The order of checks matters: a temporary organization returns true even if it is a
        // carrier, and a carrier returns false without running a query.
        if ( this.isTemporary() ) {
          return true;
        }
      if ( getOwner().isCarrier() ) {
          return false;
        }
        IQueryBeanResult<Group> queryProcessor =
                PLDependencies.getGroupFinder().findAllGroupsByOrganization(getOwner().getID());
        // getCount runs the query; only exactly one group gives true, so an organization with zero
        // or with two groups gives false.
        return queryProcessor.getCount() == 1;
    }

    @Override
    public ValidationResult validate() {
        ValidationResult result = this._validatableDelegate.validate();
        // The producer check adds its rejection to the result the delegate already built, so both
        // sets of failures are returned together.
        if(this.isProducer() && this.getProducerStatus() == null) {
            String errorMessage = new DisplayKey( "Java.Invariant.Organization.ProducerNeedsProducerStatus" ).localize( new Object[]{this.getOwner()});
            // The rejection is recorded against the owner's ID under "Organization" at load-save
            // level, with the localized message naming the organization.
            result.reject(this.getOwner().getID(), null, "Organization", ValidationLevel.TC_LOADSAVE, errorMessage, null, null, null);
        }

        return result;
    }


    private ProducerStatus getProducerStatus() {
        return getOwner().getProducerStatus();
    }

    //region Validatable delegation
    @Override
    public void setValidationResult(ValidationResult result) {
      // Stores the result in the shared delegate, which is the one validate later reads from and
      // adds to.
      _validatableDelegate.setValidationResult(result);
    }

    public ValidationResult getValidationResult() {
      return _validatableDelegate.getValidationResult();
    }

    public void rejectSubFieldWithFlowStep(KeyableBean relatedBean, String strRelativeFieldPath, ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason, String flowStepId) {
      _validatableDelegate.rejectSubFieldWithFlowStep(relatedBean, strRelativeFieldPath, errorLevel, strErrorReason, warningLevel, strWarningReason, flowStepId);
    }

    public void reject(ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason) {
      _validatableDelegate.reject(errorLevel, strErrorReason, warningLevel, strWarningReason);
    }

    public void rejectField(String strRelativeFieldPath, ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason) {
      _validatableDelegate.rejectField(strRelativeFieldPath, errorLevel, strErrorReason, warningLevel, strWarningReason);
    }

    public void rejectSubField(KeyableBean relatedBean, String strRelativeFieldPath, ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason) {
      _validatableDelegate.rejectSubField(relatedBean, strRelativeFieldPath, errorLevel, strErrorReason, warningLevel, strWarningReason);
    }

    public void rejectWithFlowStep(ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason, String flowStepId) {
      _validatableDelegate.rejectWithFlowStep(errorLevel, strErrorReason, warningLevel, strWarningReason, flowStepId);
    }

    public void rejectFieldWithFlowStep(String strRelativeFieldPath, ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason, String flowStepId) {
      _validatableDelegate.rejectFieldWithFlowStep(strRelativeFieldPath, errorLevel, strErrorReason, warningLevel, strWarningReason, flowStepId);
    }
    //endregion
}
