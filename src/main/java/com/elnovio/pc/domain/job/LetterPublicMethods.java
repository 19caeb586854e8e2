/*
 * Publishes one domain-visible letter operation to Gosu, which takes an array of jobs to add.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Job;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface LetterPublicMethods {
  public void addJobs(Job[] jobArrayParam);
}
