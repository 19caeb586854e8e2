/*
 * Declares the internal accessor contract for a link between one account and one producer code,
 * plus inherited retire, extract and frozen-set-member contracts.
 */
package com.elnovio._generated.entity;

import entity.Account;
import entity.ProducerCode;

import gw.internal.gosu.parser.ExtendedProperty;
import gw.pl.persistence.core.Key;

/**
 * An internal interface for AccountProducerCode
 */
public interface AccountProducerCodeInternal extends RetireableInternal, ExtractableInternal, FrozenSetMemberInternal {
  @ExtendedProperty
  public Account getAccount();

  public void setAccount(Account value);

  /**
   * Each reference also has key accessors, so the link can be read or set by ID as well as by
   * entity.
   */
  public Key getAccountID();

  public void setAccountID(Key value);

  @ExtendedProperty
  public ProducerCode getProducerCode();

  public void setProducerCode(ProducerCode value);

  public Key getProducerCodeID();

  public void setProducerCodeID(Key value);

}
