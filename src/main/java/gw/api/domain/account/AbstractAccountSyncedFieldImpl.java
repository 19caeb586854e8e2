package gw.api.domain.account;

import entity.EffDated;

import org.apache.commons.lang.ObjectUtils;

/**
 * Base for a field kept on both a policy entity and an account entity. Both sides are read and
 * written by field name, and subclasses supply the account entity through getAccountEntity.
 */
public abstract class AbstractAccountSyncedFieldImpl<S extends AccountSyncable, T> implements AccountSyncedField<S, T> {
  private String _accountEntityFieldName;
  private String _policyEntityFieldName;
  /**
   * @param accountEntityFieldName the field name to be accessed for the Entity that stores it on the Account graph.
   * @param policyEntityFieldName  the field name to be accessed for the Entity that stores it on the Policy graph.
   */
  public AbstractAccountSyncedFieldImpl(String accountEntityFieldName, String policyEntityFieldName)
  {
    _accountEntityFieldName = accountEntityFieldName;
    _policyEntityFieldName = policyEntityFieldName;
  }

  public AbstractAccountSyncedFieldImpl(String baseFieldName)
  {
    // The policy field name gets the suffix "Internal": "Foo" maps to account field "Foo" and
    // policy field "FooInternal".
    this(baseFieldName, baseFieldName + "Internal");
  }

  @Override
  public String getPolicyEntityFieldName()
  {
    return _policyEntityFieldName;
  }

  @Override
  public String getAccountEntityFieldName()
  {
    return _accountEntityFieldName;
  }
    
  @Override
  public T getValue(S entity) {
    // A synced entity reads the account value, and an unsynced one reads its own policy value.
    if (entity.isSyncedToAccount()) {
      return getAccountEntityFieldValue(entity);
    } 
    else {
      return getPolicyEntityFieldValue(entity);
    }
  }

  @Override
  public T getAccountEntityFieldValue(S entity) {
    return (T) getAccountEntity(entity).getFieldValue(_accountEntityFieldName);
  }

  @Override
  public boolean isAccountEntityFieldChanged(S entity) {
    return getAccountEntity(entity).isFieldChanged(_accountEntityFieldName);
  }
  
  @Override
  public T getPolicyEntityFieldValue(S entity) {
    // Every S passed in must be an EffDated entity, or this cast throws ClassCastException.
    return (T) ((EffDated) entity).getFieldValue(_policyEntityFieldName);
  }

  @Override
  public boolean isPolicyEntityFieldChanged(S entity) {
    Object policyFieldValue = getPolicyEntityFieldValue(entity);
    Object accountFieldValue = getAccountEntityFieldValue(entity);
    boolean hasFieldChanged = ((EffDated) entity).isFieldChanged(_policyEntityFieldName);
    // A new policy entity whose value equals the account value counts as unchanged.
    // ObjectUtils.equals treats two nulls as equal.
    boolean newFieldMatchesAccount = ((EffDated) entity).isNew() &&
        ObjectUtils.equals(policyFieldValue, accountFieldValue);
    return hasFieldChanged && !newFieldMatchesAccount;
  }

  @Override
  public void setValue(S entity, T value) {
    // The policy value is always written. The account value is written only when
    // shouldSetAccountEntityField allows it.
    setPolicyEntityFieldValue(entity, value);
    if (shouldSetAccountEntityField(entity)) {
      setAccountEntityFieldValue(entity, value);
    }
  }

  /**
   * Helper to determine whether setValue should also set the value on the
   * Account entity:
   * <ul>
   * <li>If the Account Entity is new, set it</li>
   * <li>If the AccountSyncable is synced to an Account, set it</li>
   * <li>In all other cases, don't set it</li>
   * </ul>
   * @param entity the AccountSyncable instance being set
   * @return whether the AccountSyncable's Account Entity should be set
   */
  protected boolean shouldSetAccountEntityField(S entity) {
    return getAccountEntity(entity).isNew() || entity.isSyncedToAccount();
  }
  
  @Override
  public void setAccountEntityFieldValue(S entity, T value) {
    getAccountEntity(entity).setFieldValue(_accountEntityFieldName, value);
    // Every account write also stamps TemporaryLastUpdateTime with the branch edit effective date.
    setTemporaryLastUpdateTime(entity);
  }

  /**
   * Helper to set a temporary LastUpdateTime on the _account's_ entity, using
   * the edit effective date of the AccountSyncable's branch.
   * @param entity the AccountSyncable instance
   */
  protected void setTemporaryLastUpdateTime(S entity) {
    getAccountEntity(entity).setFieldValue("TemporaryLastUpdateTime", ((EffDated) entity).getBranchUntyped().getEditEffectiveDate());
  }

  @Override
  public void setPolicyEntityFieldValue(S entity, T value) {
    ((EffDated) entity).setFieldValue(_policyEntityFieldName, value);
  }
  
  @Override
  public void copyFromAccountToPolicy(S entity) {
    ((EffDated) entity).setFieldValue(_policyEntityFieldName, getAccountEntityFieldValue(entity));    
  }

  @Override
  public boolean checkIfAccountAndPolicyEntityFieldValuesMatch(S entity) {
    // Null-safe comparison, so both values null counts as a match.
    return ObjectUtils.equals(getAccountEntityFieldValue(entity), getPolicyEntityFieldValue(entity));
  }

  @Override
  public String toString() {
    return getClass() + ": " + _accountEntityFieldName + " -- " + _policyEntityFieldName;
  }
}
