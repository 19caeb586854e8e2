/*
 * Extends the account-synced field base with three settings for future (pending) updates: the
 * update entity's field name, the name of its is-null flag field, and the update entity's type. A
 * constructor sets them once and the getters only return them. Reading and writing field values
 * stays in the base class.
 */
package gw.api.domain.account;

import gw.lang.reflect.IType;

public abstract class AbstractDateAwareAccountSyncedFieldImpl<S extends AccountSyncable, T>
    extends AbstractAccountSyncedFieldImpl<S,T>
    implements DateAwareAccountSyncedField<S, T>
{
  private String _updateEntityFieldName;
  private String _updateEntityIsNullFieldName;
  private IType _updateEntityType;

  public AbstractDateAwareAccountSyncedFieldImpl(String accountEntityFieldName, String policyEntityFieldName, String updateEntityFieldName, String updateEntityIsNullFieldName, IType updateEntityType) {
    super(accountEntityFieldName, policyEntityFieldName);
    _updateEntityFieldName = updateEntityFieldName;
    _updateEntityIsNullFieldName = updateEntityIsNullFieldName;
    _updateEntityType = updateEntityType;
  }

  /**
   * For a field named Phone, this gives account field Phone, policy field PhoneInternal, update
   * field Phone and flag field PhoneIsNull.
   */
  public AbstractDateAwareAccountSyncedFieldImpl(String fieldName, IType updateEntityType) {
    this(fieldName, fieldName + "Internal", fieldName, fieldName + "IsNull", updateEntityType);
  }
  
  @Override
  public String getPendingUpdateFieldName() {
    return _updateEntityFieldName;
  }

  @Override
  public String getPendingUpdateFieldIsNullName() {
    return _updateEntityIsNullFieldName;
  }

  @Override
  public IType getPendingUpdateType() {
    return _updateEntityType;
  }
}
