package com.elnovio.pc.domain.job.group;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.bundle.InsertCallback;

import entity.Job;

import gw.lang.PublishInGosu;

import java.util.Date;

/**
 * The methods that are available in Gosu on object of type {@link entity.JobGroup}.
 */
@PublishInGosu
@EntityInterface( InterfaceVisibility.DOMAIN )
public interface JobGroupPublicMethods extends InsertCallback {

  /**
   * Add the given job to this job group.
   */
  public void addJob(Job job);

  /**
   * @return all jobs contained in this JobGroup.
   */
  public Job[] getJobs();

  public int getNumJobs();

  /**
   * @return earliest effective date for the jobs in this job group or <code>null</code> if the job group has no
   *         jobs.
   */
  public Date getFirstJobDate();

  /**
   * @return latest effective date for the jobs in this job group or <code>null</code> if the job group has no
   *         jobs.
   */
  public Date getLastJobDate();
}
