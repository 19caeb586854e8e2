/*
 * Declares job lookups beyond PublicJobFinder: by type with user or group, misassigned jobs and
 * desktop policy changes in a group, and by account and product. Submissions and issuances can
 * also be found by number. List lookups return query results, while number lookups return one
 * entity.
 */
package com.elnovio.pc.domain.job;

import entity.Account;
import entity.Group;
import entity.Issuance;
import entity.Submission;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.productmodel.Product;

/**
 * Methods for finding Jobs.
 */
public interface JobFinder extends PublicJobFinder {
  IQueryBeanResult<entity.Job> findJobsOfTypesByUser(typekey.Job[] jobType, User user);
  IQueryBeanResult<entity.Job> findJobsOfTypeByGroup(typekey.Job jobType, Group group);
  IQueryBeanResult<entity.Job> findMisassignedJobsOfType(typekey.Job jobType, Group group);
  IQueryBeanResult<entity.Job> findMisassignedDesktopPolicyChangesFor(Group group);
  IQueryBeanResult<entity.Job> findJobsByAccountAndProduct(Account account, Boolean recentOnly, typekey.Job jobType, Product product, User user);
  Submission findSubmissionByNumber(String number);
  Issuance findIssuanceByNumber(String number);
}
