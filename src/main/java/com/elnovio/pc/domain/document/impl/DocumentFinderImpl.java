/*
 * Implements document lookups by building a DocumentSearchCriteria for one account, policy, job or
 * policy period. It runs that criteria through the inherited searchForDocuments. performDBSearch
 * turns criteria into a query result, and init registers an instance as the platform's document
 * finder.
 */
package com.elnovio.pc.domain.document.impl;

import com.elnovio.pc.domain.document.DocumentFinder;
import com.elnovio.pl.domain.document.impl.DocumentFinderBaseImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Account;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.database.IQueryBeanResult;
import gw.api.domain.document.PublicDocumentFinder;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;

public class DocumentFinderImpl extends DocumentFinderBaseImpl implements DocumentFinder, PublicDocumentFinder {
  /**
   * Replaces the finder held by PLDependencies with a new instance, so later platform lookups use
   * this class.
   */
  public static void init() {
    PLDependencies.setDocumentFinder(new DocumentFinderImpl());
  }

  /**
   * This calls the queryBuilder in the DocumentSearchCriteria.
   */
  @Override
  public IQueryBeanResult<Document> performDBSearch(Object o) {
    // Any argument that is not a DocumentSearchCriteria, including null, yields null rather than a
    // query.
    if(o != null && o instanceof DocumentSearchCriteria) {
      DocumentSearchCriteria searchCriteria = (DocumentSearchCriteria) o;
      Query<Document> q = InternalMethods.asDocumentSearchCriteriaInternal(searchCriteria).findDocuments();
      // Returns the query's processor cast to the bean-result type expected by callers.
      return (IQueryBeanResult<Document>)q.getProcessor();
    }
    return null;
  }

  @Override
  public IQueryBeanResult<Document> findDocumentsByAccount(Account account) {
    // Criteria is created in the account's bundle, or in a fresh bundle when that bundle is
    // read-only (see getCorrectBundle).
    DocumentSearchCriteria criteria = new DocumentSearchCriteria(getCorrectBundle(account));
    criteria.setAccount(account);

    return searchForDocumentsByCriteria(criteria);
  }

  /**
   * Single private funnel for all four finders into the inherited searchForDocuments.
   */
  private IQueryBeanResult<Document> searchForDocumentsByCriteria(DocumentSearchCriteria criteria) {

    return searchForDocuments(criteria);
  }

  @Override 
  public IQueryBeanResult<Document> findDocumentsByPolicy(Policy policy) {
    DocumentSearchCriteria criteria = new DocumentSearchCriteria(getCorrectBundle(policy));
    criteria.setPolicy(policy);

    return searchForDocumentsByCriteria(criteria);
  }

  @Override
  public IQueryBeanResult<Document> findDocumentsByJob(Job job) {
    DocumentSearchCriteria criteria = new DocumentSearchCriteria(getCorrectBundle(job));
    criteria.setJob(job);

    return searchForDocumentsByCriteria(criteria);
  }

  @Override
  public IQueryBeanResult<Document> findDocumentsByPolicyPeriod(PolicyPeriod policyPeriod) {
    DocumentSearchCriteria criteria = new DocumentSearchCriteria(getCorrectBundle(policyPeriod));
    criteria.setPolicyPeriod(policyPeriod);

    return searchForDocumentsByCriteria(criteria);
  }

  private Bundle getCorrectBundle(BundleProvider provider) {
    // a read-only bundle can't take the new criteria, so use a fresh bundle instead
    return provider.getBundle().isReadOnly() ? new EntityBundleImpl() : provider.getBundle();
  }

}
