package gw.api.domain.account;

import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;

/**
 * Extension to {@link AccountSyncedField} with support for Future Updates.
 * <p>
 * <strong>Warning:</strong> This is a beta API. WE MAY CHANGE THIS API IN THE FUTURE!
 * @param <S> Parent entity of the field
 * @param <T> Resolved field type
 */
@PublishInGosu
public interface DateAwareAccountSyncedField<S extends AccountSyncable, T> extends AccountSyncedField<S, T> {

  /**
   * Names the pending-update value field and its is-null flag field, and the entity type that
   * holds them.
   */
  public String getPendingUpdateFieldName();
  public String getPendingUpdateFieldIsNullName();
  public IType getPendingUpdateType();
}
