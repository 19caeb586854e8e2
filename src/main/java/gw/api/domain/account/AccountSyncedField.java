package gw.api.domain.account;

import entity.KeyableBean;

import gw.lang.PublishInGosu;

/**
 * This API is used to set and get values to synced fields on
 * Policy and Account Entities. When storing and retrieving values use this
 * API instead of having separate logic on each of the Policy and Account
 * Entities.
 * <p>
 * <strong>Warning:</strong> This is a beta API. WE MAY CHANGE THIS API IN THE FUTURE!
 */
@PublishInGosu
public interface AccountSyncedField<S extends AccountSyncable, T> {

  /**
   * Returns the name of the field on the Policy Entity graph that is the target
   * of the getValue / setValue methods.
   */
  public abstract String getPolicyEntityFieldName();

  /**
   * @return the name of the Account entity field that this Account-Policy synced field updates
   */
  public abstract String getAccountEntityFieldName();

  /**
   * Gets the AccountSyncable instance's Account's entity underlying field value.
   * If the AccountSyncable is not yet fully synced to an Account Entity then
   * gets the equivalent Policy entity field value.
   *
   * @param entity the AccountSyncable instance
   * @return the field value
   */
  public T getValue(S entity);

  /**
   * Utility method to get the Account Entity for the field.
   * @param entity the AccountSyncable instance
   * @return the account entity
   */
  public KeyableBean getAccountEntity(S entity);

  /**
   * Gets the Account's entity underlying field value.
   *
   * @param entity the AccountSyncable instance
   * @return the field value
   */
  public T getAccountEntityFieldValue(S entity);

  /**
   * Checks if the Account's entity underlying field value has been changed.
   *
   * @param entity the AccountSyncable instance
   * @return true if the value has been changed, otherwise false
   */
  public boolean isAccountEntityFieldChanged(S entity);

  /**
   * Gets the AccountSyncable instance's Policy entity underlying field value.
   *
   * @param entity the AccountSyncable instance
   * @return the field value
   */
  public T getPolicyEntityFieldValue(S entity);

  /**
   * Checks if the Policy's entity underlying field value has been changed. A new
   * Policy entity whose field value matches the Account's corresponding field
   * is not considered changed.
   *
   * @param entity the AccountSyncable instance
   * @return true if the value has been changed, otherwise false
   */
  public boolean isPolicyEntityFieldChanged(S entity);

  /**
   * Sets the Policy and Account entity underlying field value.
   *
   * @param entity the AccountSyncable instance
   * @param value  the new value
   */
  public void setValue(S entity, T value);


  /**
   * Sets the AccountSyncable instance's underlying Account's entity
   * field value and sets the temporary LastUpdateTime on the entity
   * equivalent to the Bundle's EditEffectiveDate.
   *
   * @param entity the AccountSyncable instance
   * @param value  the new value
   */
  public void setAccountEntityFieldValue(S entity, T value);
  
  /**
   * Sets the AccountSyncable instance's underlying Policy Entity's field value.
   *
   * @param entity the AccountSyncable instance
   * @param value  the new value
   */
  public void setPolicyEntityFieldValue(S entity, T value);

  /**
   * Copies the current associated Account field value into the Policy field
   * value.
   *
   * @param entity the AccountSyncable instance being copied
   */
  public void copyFromAccountToPolicy(S entity);

  /**
   * Tests whether the value in the Account Entity and the Policy Entity match.
   *
   * @param entity the AccountSyncable instance being compared
   * @return true if the corresponding Policy and Account values are the same,
   * otherwise false
   */
  public boolean checkIfAccountAndPolicyEntityFieldValuesMatch(S entity);
}
