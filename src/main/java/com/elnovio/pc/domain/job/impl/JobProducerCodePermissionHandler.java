/*
 * Extends the shared producer-code permission logic for Job objects, passing a fixed false flag
 * plus the caller's key, statuses and permissions to the base constructor. Only the producer code
 * of service on the job's policy is supplied, and asking for producer codes of record throws
 * IllegalStateException.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.AbstractProducerCodePermissionHandler;

import entity.Job;
import entity.ProducerCode;

import java.util.Collection;
import java.util.Collections;

import typekey.ProducerStatus;
import typekey.SystemPermissionType;

/**
 * Class representing SystemPermissionType determination logic for Producercodes related to a Job for access to its related
 * contents (Policy Info, Policy Activities, etc.)
 */
public class JobProducerCodePermissionHandler extends AbstractProducerCodePermissionHandler {

  public JobProducerCodePermissionHandler( String key, String subtypeCodeExtension, String description,
                                           ProducerStatus[] allowedProducerStatuses, SystemPermissionType... perm ) {
    super(key, subtypeCodeExtension, description, false, allowedProducerStatuses, perm);
  }

  @Override
  protected Collection<ProducerCode> getProducerCodesOfService( Object obj ) {
    // Wraps the one producer code in a one-element set; the cast means obj must be a Job.
    return Collections.singleton( ((Job) obj).getPolicy().getProducerCodeOfService() );
  }

  @Override
  protected Collection<ProducerCode> getProducerCodesOfRecord( Object obj ) {
    throw new IllegalStateException( "Should not be using producer of record on job" );
  }
}
