package com.elnovio.pc.domain;

import com.google.common.collect.ImmutableSet;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.ObjectPermissionKey;
import com.elnovio.pl.system.security.PermissionCache;

import entity.ProducerCode;
import entity.User;

import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bean;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import typekey.ProducerStatus;
import typekey.SystemPermissionType;

/**
 * Checks whether a user has a permission on an entity through the producer codes related to that entity.
 */
public abstract class AbstractProducerCodePermissionHandler extends ObjectPermissionKey {

  private final String _description;
  private final Set<SystemPermissionType> _permissions;

  private boolean _allowedForProducerCodeOfRecord = false;
  private Set<ProducerStatus> _allowedProducerStatuses = new HashSet<ProducerStatus>();

  /**
   * ACTIVE is always allowed, whatever the caller passes, and the set drops duplicate statuses. A
   * null status array throws in the loop below.
   */
  public AbstractProducerCodePermissionHandler(String key, String objectType, String description, 
      boolean allowedForProducerCodeOfRecord, ProducerStatus[] allowedProducerStatuses,
      SystemPermissionType ... permissions) {
    super(key, objectType, permissions);

    // Be sure to add ProducerStatus 'active' to the caller's parameter
    _allowedProducerStatuses.add(ProducerStatus.TC_ACTIVE);
    for (ProducerStatus status : allowedProducerStatuses) {
      _allowedProducerStatuses.add(status);
    }
    _description = description;
    _allowedForProducerCodeOfRecord = allowedForProducerCodeOfRecord;
    // The permissions are copied into an immutable set, so later changes to the caller's array
    // have no effect here.
    _permissions = ImmutableSet.copyOf(permissions);
  }

  public Set<ProducerStatus> getAllowedProducerStatuses() {
    return _allowedProducerStatuses;
  }

  public IType getEntityType() {
    return TypeSystem.getByFullName("entity." + _objectType);
  }

  /**
   * Logs the handler and its required permissions at warn level on every call. The caller gets
   * only the generic localized message.
   */
  public String getExceptionMessage() {
    PCLoggerCategory.SECURITY.warn("User doesn't have '" + _description + "' on " + getEntityType().getRelativeName()
        + " requires one of: " + _permissions);
    return new DisplayKey("Java.Error.Permission.Insufficient").localize();
  }

  /**
   * Checks run in this order. A null object gives false and an object of the wrong type throws.
   * Unrestricted users pass. A user needs at least one of the permissions system-wide. Users
   * without producer code security then pass. Everyone else needs a qualifying producer code of
   * service, or of record when that is allowed.
   */
  public boolean hasPermission(final User userBase, Object acctOrPol) {
    if (!validateObject(acctOrPol) || (userBase == null)) {
      return false;
    }
    if (userBase.isUnrestrictedUser()) {
      return true;
    } else if (!checkUserPermission(userBase)) {
      return false;
    } else if (!userBase.isUseProducerCodeSecurity()) {
      return true;
    }

    // Check that the user has one or more producer codes that are active and ones that he/she is assigned as 'user' with one
    // or more of the target permission
    Collection<ProducerCode> producerCodes = PCDependencies.getUserProducerCodePermissionCache()
        .getProducerCodesForUserPermissions(userBase.getID(), _allowedProducerStatuses, _permissions);
    // No qualifying codes returns false before skipProducerCodeCheck runs, so a subclass's special
    // case helps only users who hold at least one such code.
    if (producerCodes.isEmpty()) {
      return false;
    }

    // Check special cases
    if (skipProducerCodeCheck(acctOrPol)) {
      return true;
    }

    // Allowed by the "producer code of service"?
    for (ProducerCode pcOfService : getProducerCodesOfService(acctOrPol)) {
      // The code must be among the user's qualifying codes, and the user must also hold a
      // permission on that specific code.
      if (producerCodes.contains(pcOfService)) {
        if (hasProducerCodePermission(userBase, pcOfService)) {
          return true;
        }
      }
    }

    // Allowed by the "producer code on record"?
    if (_allowedForProducerCodeOfRecord) {
      // Check against the producer code on record
      for (ProducerCode pcOfRecord : getProducerCodesOfRecord(acctOrPol)) {
        if (producerCodes.contains(pcOfRecord)) {
          if (hasProducerCodePermission(userBase, pcOfRecord)) {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * Holding any one of the handler's permissions on the code is enough.
   */
  private boolean hasProducerCodePermission(final User user, ProducerCode pc) {
    Set<SystemPermissionType> permSet = PCDependencies.getUserProducerCodePermissionCache()
        .getUserProducerCodePermissions(user.getID(), pc.getID());

    for (SystemPermissionType permKey : _permissions) {
      if (permSet.contains(permKey)) {
        return true;
      }
    }

    return false;
  }

  public Set<SystemPermissionType> getRelatedPermissions() {
    return _permissions;
  }

  public String getDescription() {
    return _description;
  }

  public boolean isAllowedForProducerCodeOfRecord() {
    return _allowedForProducerCodeOfRecord;
  }

  /**
   * Gets the producer code of service from the account/policy. This must be a collection because some entities can
   * have more than one.
   */
  protected abstract Collection<ProducerCode> getProducerCodesOfService(Object acctOrPol);

  /**
   * Gets the producer code of record from the account/policy. It is simpler for the called not have to deal with nulls
   * so that's abstracted as a collection rather than the entity itself.
   */
  protected abstract Collection<ProducerCode> getProducerCodesOfRecord(Object acctOrPol);

  /**
   * Null returns false, but a non-null object of another type throws IllegalArgumentException.
   */
  protected boolean validateObject(Object o) {
    if (o == null) {
      return false;
    } else if (o instanceof Bean && TypeUtil.isNominallyOrStructurallyAssignable(getEntityType(), ((Bean) o).getIntrinsicType())) {
      return true;
    } else {
      throw new IllegalArgumentException("The argument to hasPermission on a '" + getDescription() + "' must be a " + _objectType);
    }
  }

  /**
   * Subclass hook for objects that need no producer code check. The default never skips.
   */
  protected boolean skipProducerCodeCheck(Object acctOrPol) {
    return false;
  }

  /**
   * Any one of the handler's permissions held system-wide is enough.
   */
  private boolean checkUserPermission(User userBase) {
    PermissionCache userCache = PLDependencies.getPermissionCache();

    for(SystemPermissionType perm : _permissions) {
     if( userCache.hasPermission(userBase.getID(), perm)) {
       return true;
     }
    }

    return false;
  }
}
