/*
 * Declares finder queries that return the documents attached to an account, policy, job or policy
 * period. It also declares a general search driven by a DocumentSearchCriteria object.
 */
package com.elnovio.pc.domain.document;

import com.elnovio.pl.domain.document.DocumentFinderBase;

import entity.Account;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.database.IQueryBeanResult;

public interface DocumentFinder extends DocumentFinderBase {
  IQueryBeanResult<Document> findDocumentsByAccount(Account account);
  IQueryBeanResult<Document> findDocumentsByPolicy(Policy policy);
  IQueryBeanResult<Document> findDocumentsByJob(Job job);
  IQueryBeanResult<Document> findDocumentsByPolicyPeriod(PolicyPeriod policyPeriod);
  /**
   * Results are lazy query results rather than lists, so the caller decides how many rows to load.
   */
  IQueryBeanResult<Document> searchForDocuments(DocumentSearchCriteria documentSearchCriteria);
}
