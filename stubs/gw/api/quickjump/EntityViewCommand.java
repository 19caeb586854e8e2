// Stand-in for the host platform's EntityViewCommand: only the members this code base calls.
package gw.api.quickjump;

import gw.api.database.IQueryBeanResult;
import gw.pl.persistence.core.Bean;

public class EntityViewCommand {
  private final String _displayName;
  private final gw.entity.IEntityType _entityType;
  private final gw.entity.IColumnPropertyInfo _numberProperty;
  private final Object _permission;
  private final String _locationName;

  protected EntityViewCommand(String displayName, gw.entity.IEntityType entityType, gw.entity.IColumnPropertyInfo numberProperty, Object permission, String locationName) {
    _displayName = displayName;
    _entityType = entityType;
    _numberProperty = numberProperty;
    _permission = permission;
    _locationName = locationName;
  }

  protected Bean findEntity(String accountNumber) {
    return null;
  }

  protected String getCommandDisplaySuffix() {
    return null;
  }

  protected IQueryBeanResult<? extends Object> getQueryProcessor(String partialAccountNumber) {
    return null;
  }

  protected void handleEntityNotFound(String name) {
  }

  public boolean isPermitted() {
    return false;
  }
}
