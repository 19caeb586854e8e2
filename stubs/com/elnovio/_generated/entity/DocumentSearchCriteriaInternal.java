// Stand-in for the host platform's DocumentSearchCriteriaInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Document;

import com.elnovio.pl.system.database.Query;

import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

public class DocumentSearchCriteriaInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setJob(Job job) {
    ((entity.KeyableBean) this).setFieldValue("Job", job);
  }

  public void setPolicy(Policy policy) {
    ((entity.KeyableBean) this).setFieldValue("Policy", policy);
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriod", policyPeriod);
  }

  /** The query of the documents that meet these criteria (the application's addCriteria). */
  public Query<Document> findDocuments() {
    gw.api.database.Query<Document> query = gw.api.database.Queries.createQuery(Document.TYPE.get());
    ((com.elnovio.pl.domain.document.impl.DocumentSearchCriteriaImpl) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this,
        "com.elnovio.pc.domain.document.impl.DocumentSearchCriteriaCoreExtMethods")).addCriteria(new com.elnovio.pl.system.database.TableObject(query));
    return query.getRawQuery();
  }
}
