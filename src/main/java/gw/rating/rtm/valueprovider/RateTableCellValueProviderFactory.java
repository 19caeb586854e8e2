package gw.rating.rtm.valueprovider;

import entity.RateTableColumn;

import gw.rating.rtm.domain.table.RateTableCell;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import typekey.RateTableDataType;

/**
 * Makes the value provider a rate table column names in its value provider setting. A boolean
 * column without one gets the boolean provider, any other column the unbound provider.
 */
public class RateTableCellValueProviderFactory {
  private final Map<RateTableColumn, RateTableCellValueProvider> _providers = new HashMap<RateTableColumn, RateTableCellValueProvider>();

  public static RateTableCellValueProvider getValueProvider(RateTableColumn column) {
    String setting = column == null ? null : column.getValueProvider();
    if (setting == null || setting.trim().isEmpty()) {
      return RateTableDataType.TC_BOOLEAN.equals(column == null ? null : column.getColumnType())
          ? new BooleanValueProvider(column) : new UnboundValueProvider(column);
    }
    Parser parsed = Parser.parse(setting);
    RateTableCellValueProvider provider;
    try {
      Class<?> providerClass = Class.forName(parsed.getClassName());
      provider = (RateTableCellValueProvider) providerClass.getConstructor(RateTableColumn.class).newInstance(column);
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new IllegalArgumentException("Not a rate table value provider: " + setting, e);
    }
    provider.setArguments(parsed.getArguments());
    return provider;
  }

  /**
   * The provider of the cell's column, made once per column for this factory.
   */
  public RateTableCellValueProvider getValueProviderFor(RateTableCell<Comparable<Object>> cell) {
    RateTableColumn column = cell.getColumnDefinition();
    RateTableCellValueProvider provider = _providers.get(column);
    if (provider == null) {
      provider = getValueProvider(column);
      _providers.put(column, provider);
    }
    return provider;
  }
}
