package gw.plugin.jobnumbergen;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Job;

import gw.lang.PublishInGosu;

/**
 * Produces the job number string for the given job.
 */
@PublishInGosu
public interface IJobNumberGenPlugin extends InternalPlugin {
  /**
   * Plugin method for generating a new job number for a job.
   *
   * @param job The job to generate a number for.
   */
  public String genNewJobNumber(Job job);
}
