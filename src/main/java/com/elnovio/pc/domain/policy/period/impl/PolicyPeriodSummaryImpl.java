/*
 * Copies a snapshot of a policy period's fields into the owning summary entity and reads some of
 * them back. populateFromPolicyPeriod pulls values from the period and from its policy, account,
 * term and product. It writes each value through a private setter that goes through
 * InternalMethods.internal(getOwner()), so the values land on the owner entity, not on this proxy.
 * getProduct turns the stored product code back into a product, and isTermArchived tests the
 * stored archive state. Because the summary holds copies, it matches the period only as of the
 * last populate call.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.pc.domain.policy.period.PolicyPeriodSummaryPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractKeyableBeanProxy;

import entity.Account;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyPeriodSummary;
import entity.ProducerCode;

import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;
import gw.pl.persistence.core.Key;

import typekey.PolicyPeriodStatus;
import typekey.PolicyTermArchiveState;

/**
 * Provides access to specific policy term and period fields, copied from a policy period.
 */
public class PolicyPeriodSummaryImpl extends AbstractKeyableBeanProxy implements PolicyPeriodSummaryPublicMethods {

  /**
   * Creates a new instance of this class as a proxy for the given owner.
   *
   * @param owner the entity for which this is the proxy
   */
  public PolicyPeriodSummaryImpl(PolicyPeriodSummary owner) {
   super(owner);
  }
  
  /**
   * Returns the entity for which this is the proxy, with a narrower type than inherited.
   */
  @Override
  protected PolicyPeriodSummary getOwner() {
    return (PolicyPeriodSummary) super.getOwner();
  }

  @Override
  public void populateFromPolicyPeriod(PolicyPeriod policyPeriod) {
    // Each navigation below (policy, account, producer of record, policy term, product) must be
    // non-null. A null throws NullPointerException partway through, and any fields already written
    // stay written.
    setPolicyNumber(policyPeriod.getPolicyNumber());
    Policy policy = policyPeriod.getPolicy();
    Account account = policy.getAccount();
    setAccountNumber(account.getAccountNumber());
    setInsuredDisplayName(policyPeriod.getPrimaryInsuredName());
    setProducerName(policyPeriod.getProducerOfRecord().getName());
    setEditEffectiveDate(policyPeriod.getEditEffectiveDate());
    setPeriodStart(policyPeriod.getPeriodStart());
    setPeriodEnd(policyPeriod.getPeriodEnd());
    setPolicyTermArchiveState(policyPeriod.getPolicyTerm().getPolicyTermArchiveState());
    // Only the product's public ID is kept; getProduct uses it to look the product up again.
    Product product = policy.getProduct();
    setProductCode(product.getPublicID());
    setStatus(policyPeriod.getStatus());
    setCancellationDate(policyPeriod.getCancellationDate());
    setProducerCodeOfRecord(policyPeriod.getProducerCodeOfRecord());
     setProducerCodeOfService(policyPeriod.getPolicy().getProducerCodeOfService());
     setProducerCodeOfRecord(policyPeriod.getProducerCodeOfRecord());
     // The job ID is read through the period's internal view and stored as a key, not as a
     // reference to the job.
     setJobID(InternalMethods.internal(policyPeriod).getJobID());
    setBranchName(policyPeriod.getBranchName());
    setBranchNumber(policyPeriod.getBranchNumber());
    // Period ID is written through the generic field setter with the property descriptor, since
    // this class has no typed setter for it.
    setFieldValue(PolicyPeriodSummary.PERIODID_PROP.get(), policyPeriod.getPeriodId());
    // Stores the period's own database key, so the summary can find the row it was copied from.
    setPolicyPeriodId(policyPeriod.getID());
    setModelNumber(policyPeriod.getModelNumber());
  }

  @Override
  public Product getProduct() {
    // Resolves the product on every call from the stored public ID.
    return ProductLookup.getByPublicID(getProductCode());
  }

  @Override
  public Boolean isTermArchived() {
    // The reference comparison means every state other than not-archived counts as archived,
    // including a null state, which returns true.
    return getOwner().getPolicyTermArchiveState() != PolicyTermArchiveState.TC_NOTARCHIVED;
  }

  /**
   * Each private setter below follows the same pattern: it writes to the owner through its
   * internal view.
   */
  private void setPolicyNumber(String value) {
    InternalMethods.internal(getOwner()).setPolicyNumber(value);
  }

  private void setAccountNumber(String value) {
    InternalMethods.internal(getOwner()).setAccountNumber(value);
  }

  private void setInsuredDisplayName(String value) {
    InternalMethods.internal(getOwner()).setInsuredDisplayName(value);
  }

  private void setProducerName(String value) {
    InternalMethods.internal(getOwner()).setProducerName(value);
  }

  private void setEditEffectiveDate(java.util.Date value) {
    InternalMethods.internal(getOwner()).setEditEffectiveDate(value);
  }

  private void setPeriodStart(java.util.Date value) {
    InternalMethods.internal(getOwner()).setPeriodStart(value);
  }

  private void setPeriodEnd(java.util.Date value) {
    InternalMethods.internal(getOwner()).setPeriodEnd(value);
  }

  private void setPolicyTermArchiveState(PolicyTermArchiveState value) {
    InternalMethods.internal(getOwner()).setPolicyTermArchiveState(value);
  }

  private void setProductCode(String value) {
    InternalMethods.internal(getOwner()).setProductCode(value);
  }

  private void setStatus(PolicyPeriodStatus value) {
    InternalMethods.internal(getOwner()).setStatus(value);
  }

  private void setCancellationDate(java.util.Date value) {
    InternalMethods.internal(getOwner()).setCancellationDate(value);
  }

  private void setProducerCodeOfService(ProducerCode value) {
    InternalMethods.internal(getOwner()).setProducerCodeOfService(value);
  }

  private void setProducerCodeOfRecord(ProducerCode value) {
    InternalMethods.internal(getOwner()).setProducerCodeOfRecord(value);
  }

  private void setJobID(Key value) {
    InternalMethods.internal(getOwner()).setJobID(value);
  }

  private void setBranchName(String value) {
    InternalMethods.internal(getOwner()).setBranchName(value);
  }

  private void setBranchNumber(Integer value) {
    InternalMethods.internal(getOwner()).setBranchNumber(value);
  }

  private void setPolicyPeriodId(Key value) {
    InternalMethods.internal(getOwner()).setPolicyPeriodId(value);
  }

  private void setModelNumber(Integer value) {
    InternalMethods.internal(getOwner()).setModelNumber(value);
  }

  private String getProductCode() {
    // Reads from the owner entity rather than from a cached value, so it reflects the last
    // populate.
    return getOwner().getProductCode();
  }
}
