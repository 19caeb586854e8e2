package com.elnovio.pc.domain.product;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.CommissionPlan;
import entity.Group;
import entity.Organization;
import entity.ProducerCode;
import entity.ProducerCodeRole;
import entity.Role;
import entity.User;
import entity.UserProducerCode;

import gw.lang.PublishInGosu;

import java.util.Set;

import typekey.Currency;

/**
 * Extend the generated ProducerCodePublicMethods to add public methods.
 */
@PublishInGosu
@EntityInterface (InterfaceVisibility.DOMAIN)
public interface ProducerCodePublicMethods {

  /**
   * Producer code added event.
   */
  public static final String PRODUCERCODEADDED_EVENT = "ProducerCodeAdded";

  /**
   * Producer code changed event.
   */
  public static final String PRODUCERCODECHANGED_EVENT = "ProducerCodeChanged";

  /**
   * Get all users associated with this {@link ProducerCode}
   *
   * @return the users
   */
  public User[] getAllUsers();

  /**
   * Get the {@link UserProducerCode} associated with the given user
   *
   * @param user the user
   * @return the {@link UserProducerCode}
   */
  public UserProducerCode getUserProducerCodeFor(User user);

  /**
   * Get the {@link UserProducerCode}s associated with the given user
   *
   * @param user the user
   * @return the {@link UserProducerCode}s
   */
  public UserProducerCode[] getUserProducerCodesFor(User user);

  /**
   * Get all {@link UserProducerCode}s associated with the given role
   *
   * @param role the role
   * @return an array of UserProducerCode objects or null if no user can belong to the role
   */
  public UserProducerCode[] getUserProducerCodesFor(Role role);

  /**
   * Adds the user producer code role.
   *
   * @param user the user
   * @param role the role
   * @return the user producer code
   */
  public UserProducerCode addUserProducerCodeRole(User user, Role role);

  /**
   * Add the given user.
   *
   * @param user the user
   * @return true if the user was added
   */
  public boolean addUser(User user);

  /**
   * Remove the given user.
   *
   * @param user the user
   * @return true if the user was removed
   */
  public boolean removeUser(User user);

	/**
	 * Checks if is available for a user.
	 *
	 * @param user the user
	 * @return true if the given user is available; false otherwise
	 */
  public boolean isAvailableFor(User user);

  /**
   * Sets the user availability.
   *
   * @param user the user
   * @param availability the availability
   */
  public void setUserAvailability(User user, Boolean availability);
    
  /**
   * Adds the role.
   *
   * @param role the role to add
   * @return the producer code role
   */
  public ProducerCodeRole addRole(Role role);

  /**
   * Remove the given role.
   *
   * @param role the role to remove
   * @return true if the role was removed
   */
  public boolean removeRole(Role role);

  /**
   * Adds the group.
   *
   * @param group the group to add
   * @return true if the group was added
   */
  public boolean addGroup(Group group);

  /**
   * Removes the group.
   *
   * @param group the group
   * @return true if the group was removed
   */
  public boolean removeGroup(Group group);

  /**
   * Gets all groups
   *
   * @return a set of all the Groups associated with this {@link ProducerCode}
   */
  public Set getAllGroups();
    
  /**
   * Gets the commission plan ids.
   *
   * @return the commission plan ids
   */
    public Set<String> getCommissionPlanIDs();

    /**
     * Update commission plan id.
     *
     * @param currency the currency
     * @param commissionPlanID the commission plan id
     */
    public void updateCommissionPlanID(Currency currency,String commissionPlanID);

  /**
   * Adds a currency and its associated commission plan.
   * 
   * @param currency the currency
   */
  public void addCommissionPlanForCurrency(Currency currency);
    
  /**
   * Remove the given currency and its associated commission plan.
   * 
   * @param currency the currency
   * @return true if the currency (and commission plan) was removed
   */
  public boolean removeCurrency(Currency currency);

  /**
   * Get the set of all currencies having commission plans associated with this ProducerCode.
   * 
   * @return a set of Currencys
   */
  public Set<Currency> getAllCurrencies();
    
  /**
   * Gets the commission plan for customer currency
   *
   * @param currencyCode the customer currency code
   * @return the commission plan
   */
  public CommissionPlan findCommissionPlanByCurrency(Currency currencyCode);

    /**
     * Gets the organization with update.
     *
     * @return the organization with update
     */
    public Organization getOrganizationWithUpdate();

    /**
     * Sets the organization with update.
     *
     * @param value the new organization with update
     */
    public void setOrganizationWithUpdate(Organization value);

    /**
     * Gets the parent with update.
     *
     * @return the parent with update
     */
    public ProducerCode getParentWithUpdate();

    /**
     * Sets the parent with update.
     *
     * @param parent the new parent with update
     */
    public void setParentWithUpdate(ProducerCode parent);

    /**
     * Gets the available roles.
     *
     * @return an array of {@link Role}s to which the producer code can be added
     */
    public Role[] getAvailableRoles();

}
