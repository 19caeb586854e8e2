package com.elnovio.pc.domain.product;

import entity.ProducerCode;
import entity.ProducerCodeRole;
import entity.Role;
import entity.User;

import gw.api.database.IQueryBeanResult;

/**
 * Extend the generated Finder to add private methods.
 */
public interface ProducerCodeFinder
{
  // Add any private methods you need for your own internal use here.


  /**
   * Find {@link ProducerCode}s
   *
   * @return the {@link ProducerCode}s found
   */
  public IQueryBeanResult<ProducerCode> findProducerCodes();

  /**
   * Find {@link ProducerCode}s by a user in the producer association
   *
   * @param producer the user in the producer association
   * @return the {@link ProducerCode}s found
   */
  public IQueryBeanResult<ProducerCode> findProducerCodesByProducerUser(User producer);

  /**
   * Find an {@link ProducerCode} identified by its code
   *
   * @param producerCode the producer code to find
   * @return the {@link ProducerCode} found
   */
  public ProducerCode findProducerCodeByCode(String producerCode);

  /**
   * Find {@link ProducerCode}s in which the code contains the given partial code
   *
   * @param partialCode the producer code to find
   * @return the {@link ProducerCode} found
   */
  public IQueryBeanResult<ProducerCode> findProducerCodesByPartialCode(String partialCode);

  /**
   * Find {@link ProducerCodeRole}s by given role
   *
   * @param role the role to find
   * @return the {@link ProducerCodeRole}s found
   */
  public IQueryBeanResult<ProducerCodeRole> findProducerCodeRolesByRole(Role role);
}
