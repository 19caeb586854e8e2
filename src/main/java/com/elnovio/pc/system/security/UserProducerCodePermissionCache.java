/*
 * Startable contract that looks up producer codes by user id, producer statuses and permissions,
 * and returns the permissions for a user id and producer code id pair.
 */
package com.elnovio.pc.system.security;

import com.elnovio.pl.system.dependency.Startable;

import entity.ProducerCode;

import gw.pl.persistence.core.Key;

import java.util.Set;

import typekey.ProducerStatus;
import typekey.SystemPermissionType;

public interface UserProducerCodePermissionCache
  extends Startable
{
  Set<ProducerCode> getProducerCodesForUserPermissions( Key userId, Set<ProducerStatus> statuses, Set<SystemPermissionType> permissions );

  Set<SystemPermissionType> getUserProducerCodePermissions( Key userId, Key producerCodeId );
}
