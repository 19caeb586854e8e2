// Stand-in for the host platform's DocumentSearchCriteriaInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Document;

import com.elnovio.pl.system.database.Query;

import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

public class DocumentSearchCriteriaInternal {
  public void setJob(Job job) {
    ((entity.KeyableBean) this).setFieldValue("Job", job);
  }

  public void setPolicy(Policy policy) {
    ((entity.KeyableBean) this).setFieldValue("Policy", policy);
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriod", policyPeriod);
  }

  public Query<Document> findDocuments() {
    return null;
  }
}
