/*
 * Extends workflow search criteria with policy-level filters: policy number, job number, product
 * and job type. The product is stored as its public ID in the owner's product code field.
 * addCriteria turns each filter that is set into joins and equality restrictions that reach from
 * the workflow table through its policy period.
 */
package com.elnovio.pc.domain.workflow.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.workflow.impl.WorkflowSearchCriteriaImpl;
import com.elnovio.pl.system.database.TableObject;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;
import entity.WorkflowSearchCriteria;

import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;
import gw.entity.ILinkPropertyInfo;

import org.apache.commons.lang.StringUtils;

import typekey.Job;

public class WorkflowSearchCriteriaCoreExtMethodsImpl extends WorkflowSearchCriteriaImpl implements WorkflowSearchCriteriaCoreExtMethods {
  public WorkflowSearchCriteriaCoreExtMethodsImpl(WorkflowSearchCriteria owner) {
    super(owner);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  protected WorkflowSearchCriteria getOwner() {
    return super.getOwner();
  }

  @Override
  public void addCriteria(TableObject tableObject) {
    super.addCriteria(tableObject);
    String policyNumber = getPolicyNumber();
    String jobNumber = getJobNumber();
    Product product = getProduct();
    Job jobType = getJobType();
    // The policy period join is added only when at least one filter is set; StringUtils.isEmpty
    // counts both null and the empty string as unset, so a value of " " still filters.
    if (!(StringUtils.isEmpty(policyNumber) && StringUtils.isEmpty(jobNumber) && product == null && jobType == null)) {
      TableObject policyPeriodTableObject = tableObject.join((ILinkPropertyInfo) PolicyPeriodWorkflow.POLICYPERIOD_PROP.get());
      if (!StringUtils.isEmpty(policyNumber)) {
        policyPeriodTableObject.getRestriction().compareEquals(PolicyPeriod.POLICYNUMBER_PROP.get(), policyNumber, true);
      }
      if (!StringUtils.isEmpty(jobNumber)) {
        // Job number and job type each join Job separately from the policy period, so setting both
        // adds two joins to the query.
        TableObject jobTableObject = policyPeriodTableObject.join((ILinkPropertyInfo) PolicyPeriod.JOB_PROP.get());
        jobTableObject.getRestriction().compareEquals(entity.Job.JOBNUMBER_PROP.get(), jobNumber, true);
      }
      if (product != null) {
        TableObject policyTableObject = policyPeriodTableObject.join((ILinkPropertyInfo) PolicyPeriod.POLICY_PROP.get());
        // Product is matched through the policy's product code, which is the same public ID that
        // setProduct stores, so a product set here carries straight into the query.
        policyTableObject.getRestriction().compareEquals(Policy.PRODUCTCODE_PROP.get(), product.getPublicID(), true);
      }
      if (jobType != null) {
        TableObject jobTableObject = policyPeriodTableObject.join((ILinkPropertyInfo) PolicyPeriod.JOB_PROP.get());
        jobTableObject.getRestriction().compareEquals(entity.Job.SUBTYPE_PROP.get(), jobType, true);
      }
    }
  }

  @Override
  public Product getProduct() {
    // Nothing is cached here: the product is looked up from the stored code on every call.
    return ProductLookup.getByPublicID(getProductCode());
  }

  @Override
  public void setProduct(Product product) {
    if (product == null) {
      setProductCode(null);
    } else {
      setProductCode(product.getPublicID());
    }
  }

  private String getPolicyNumber() {
    return getOwner().getPolicyNumber();
  }

  private String getJobNumber() {
    return getOwner().getJobNumber();
  }

  private Job getJobType() {
    return getOwner().getJobType();
  }

  private String getProductCode() {
    return getOwner().getProductCode();
  }

  private void setProductCode(String value) {
      InternalMethods.asWorkflowSearchCriteriaInternal(getOwner()).setProductCode(value);
  }
}
