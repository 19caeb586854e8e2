/*
 * Describes a message history record as typed properties: send, lock, retry and acknowledgement
 * times, counters, status and error details, event and payload text, and links to an account,
 * contact, policy, policy period and user. Every getter has a setter of the same type. Each linked
 * entity is exposed twice, as the entity and as a Key, and the two forms have independent setters.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.domain.messaging.MessageHistoryPublicMethods;
import com.elnovio.pl.system.bundle.RemoveCallback;

import entity.Account;
import entity.Contact;
import entity.Policy;
import entity.PolicyPeriod;
import entity.User;

import gw.internal.gosu.parser.ExtendedProperty;
import gw.pl.persistence.core.Key;

import java.math.BigDecimal;
import java.util.Date;

import typekey.ErrorCategory;

public interface MessageHistoryInternal extends KeyableBeanInternal, MessageHistoryPublicMethods, RemoveCallback {
  @ExtendedProperty
  public Account getAccount();

  public Key getAccountID();

  /**
   * @deprecated
   */
  @Deprecated
  @ExtendedProperty
  public String getAckCode();

  /**
   * Counters such as this one, along with DuplicateCount, RetryCount, DestinationID, SendOrder and
   * Status, are boxed Integers, so they allow null and auto-unboxing a null into an int throws
   * NullPointerException.
   */
  @ExtendedProperty
  public Integer getAckCount();

  @ExtendedProperty
  public Date getAckedTime();

  @ExtendedProperty
  public Date getAfterSendTime();

  @ExtendedProperty
  public Date getBeforeSendLockTime();

  @ExtendedProperty
  public Date getBeforeSendLockedTime();

  @ExtendedProperty
  public Date getBeforeSendTime();

  /**
   * isBound and isLateBound return Boolean rather than boolean, so a condition like if
   * (record.isBound()) throws NullPointerException when the value is null.
   */
  @ExtendedProperty
  public Boolean isBound();

  @ExtendedProperty
  public Contact getContact();

  public Key getContactID();

  @ExtendedProperty
  public Date getCreationTime();

  @ExtendedProperty
  public String getDescription();

  @ExtendedProperty
  public Integer getDestinationID();

  @ExtendedProperty
  public Integer getDuplicateCount();

  @ExtendedProperty
  public ErrorCategory getErrorCategory();

  @ExtendedProperty
  public String getErrorDescription();

  @ExtendedProperty
  public String getEventName();

  @ExtendedProperty
  public String getEventRootKey();

  @ExtendedProperty
  public String getKeyMap();

  @ExtendedProperty
  public Boolean isLateBound();

  @ExtendedProperty
  public Integer getLockingColumn();

  /**
   * @deprecated
   */
  @Deprecated
  @ExtendedProperty
  public String getMessageCode();

  @ExtendedProperty
  public String getObjectKey();

  /**
   * @deprecated
   */
  @Deprecated
  @ExtendedProperty
  public Integer getOptionalInt();

  /**
   * @deprecated
   */
  @Deprecated
  @ExtendedProperty
  public BigDecimal getOptionalMoney();

  /**
   * @deprecated
   */
  @Deprecated
  @ExtendedProperty
  public String getOptionalString();

  /**
   * OrigMsgId is the only Long-typed property here, while the other whole-number properties are
   * Integers, so copying it into one of them needs an explicit narrowing conversion.
   */
  @ExtendedProperty
  public Long getOrigMsgId();

  /**
   * Payload, KeyMap and EventRootKey are typed as String, so any structure inside them is not
   * checked by this interface.
   */
  @ExtendedProperty
  public String getPayload();

  /**
   * @deprecated
   */
  @Deprecated
  @ExtendedProperty
  public Policy getPolicy();

  /**
   * Unlike getPolicy above, the Key form of the policy link and its setter are not deprecated.
   */
  public Key getPolicyID();

  @ExtendedProperty
  public PolicyPeriod getPolicyPeriod();

  public Key getPolicyPeriodID();

  @ExtendedProperty
  public Date getQueryTime();

  @ExtendedProperty
  public Integer getRetryCount();

  @ExtendedProperty
  public Date getRetryTime();

  @ExtendedProperty
  public Date getSendLockTime();

  @ExtendedProperty
  public Date getSendLockedTime();

  @ExtendedProperty
  public Integer getSendOrder();

  @ExtendedProperty
  public Date getSendTime();

  @ExtendedProperty
  public String getSenderRefID();

  /**
   * Status is a plain Integer rather than a typekey like ErrorCategory, so the compiler does not
   * restrict which codes can be stored.
   */
  @ExtendedProperty
  public Integer getStatus();

  @ExtendedProperty
  public String getTraceabilityID();

  @ExtendedProperty
  public User getUser();

  public Key getUserID();

  /**
   * The entity and Key setters for one link, such as setAccount and setAccountID, are declared
   * separately, and nothing in this interface ties one to the other.
   */
  public void setAccount(Account param);

  public void setAccountID(Key param);

  /**
   * 
   * @deprecated
   */
  @Deprecated
  public void setAckCode(String param);

  public void setAckCount(Integer param);

  public void setAckedTime(Date param);

  public void setAfterSendTime(Date param);

  public void setBeforeSendLockTime(Date param);

  public void setBeforeSendLockedTime(Date param);

  public void setBeforeSendTime(Date param);

  public void setBound(Boolean param);

  public void setContact(Contact param);

  public void setContactID(Key param);

  public void setCreationTime(Date param);

  public void setDescription(String param);

  public void setDestinationID(Integer param);

  public void setDuplicateCount(Integer param);

  public void setErrorCategory(ErrorCategory param);

  public void setErrorDescription(String param);

  public void setEventName(String param);

  public void setEventRootKey(String param);

  public void setKeyMap(String param);

  public void setLateBound(Boolean param);

  public void setLockingColumn(Integer param);

  /**
   * 
   * @deprecated
   */
  @Deprecated
  public void setMessageCode(String param);

  public void setObjectKey(String param);

  /**
   * 
   * @deprecated
   */
  @Deprecated
  public void setOptionalInt(Integer param);

  /**
   * 
   * @deprecated
   */
  @Deprecated
  public void setOptionalMoney(BigDecimal param);

  /**
   * 
   * @deprecated
   */
  @Deprecated
  public void setOptionalString(String param);

  public void setOrigMsgId(Long param);

  public void setPayload(String param);

  /**
   * 
   * @deprecated
   */
  @Deprecated
  public void setPolicy(Policy param);

  public void setPolicyID(Key param);

  public void setPolicyPeriod(PolicyPeriod param);

  public void setPolicyPeriodID(Key param);

  public void setQueryTime(Date param);

  public void setRetryCount(Integer param);

  public void setRetryTime(Date param);

  public void setSendLockTime(Date param);

  public void setSendLockedTime(Date param);

  public void setSendOrder(Integer param);

  public void setSendTime(Date param);

  public void setSenderRefID(String param);

  public void setStatus(Integer param);

  public void setTraceabilityID(String param);

  public void setUser(User param);

  public void setUserID(Key param);
}
