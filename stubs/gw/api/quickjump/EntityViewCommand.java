// Stand-in for the host platform's EntityViewCommand: only the members this code base calls.
package gw.api.quickjump;

import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.web.navigation.Destination;
import gw.api.database.IQueryBeanResult;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A quick-jump command that opens the file of an entity found by its number: the subclass finds
 * the entity and lists the numbers that start with what was typed.
 */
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

  /** Where the command goes for its number: the file of the entity it finds; null when the entity is not found. */
  public Destination evaluate(String[] args) {
    String number = args.length == 0 ? "" : args[0];
    Bean entity = findEntity(number);
    if (entity == null) {
      handleEntityNotFound(number);
      return null;
    }
    return new Destination(_locationName, new Object[]{entity});
  }

  /** The numbers of the entities whose number starts with the prefix. */
  public List<String> complete(String prefix) {
    List<String> numbers = new ArrayList<>();
    for (Object entity : getQueryProcessor(prefix)) {
      numbers.add(String.valueOf(BeanStore.valueOf(entity, _numberProperty)));
    }
    return numbers;
  }
}
