package gw.rating.rtm.domain.table;

import entity.RateTableColumn;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.rating.rtm.RateTableColumnEnhancement;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.valueprovider.RateTableCellValueProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rate Cell possessing multiselect functionality for String typed columns.
 */
public class MultiSelectCell extends ValueProviderCell implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  protected MultiSelectCell(RateTableColumn column, PersistenceAdapter persistenceAdapter) {
    super(column, persistenceAdapter);

    // A null stored value starts as an empty selection, otherwise the packed codes are unpacked
    // into the working list.
    _multiValue = _cellValue == null ?
        new ArrayList<String>() :
        RateTableColumnEnhancement.unpackMultiSelectString((String) _cellValue);
  }

  /**
   * Returns the multi-select values.
   * @return list of multi-select values
   */
  public List<String> getMultiValue() {
    return _multiValue;
  }

  /**
   * Toggles the specified menu selection.
   * @param menuItemMenuValue the menu value
   */
  @Override
  public void toggle(String menuItemMenuValue) {
    //check the status of the menu's checked box
    //inside the helper method - 'isChecked'.
    //if it's currently checked, uncheck it.
    //if it's currently unchecked, check it.

    String menuValue = displayValueMap.get(menuItemMenuValue); // convert to code name
    // displayValueMap is filled only by getMenuValues, so that must run first or the code lookup
    // yields null.
    if (isChecked(menuItemMenuValue)) {
      // Removes only the first matching occurrence.
      _multiValue.remove(menuValue);
    } else {
      _multiValue.add(menuValue); // add the code name
    }
    // Repacks the list and persists it through setValue, and an emptied selection is stored as
    // null.
    this.setValue(getBoundedCell());
  }

  /**
   * Checks if the specified menu item value is checked.
   * @param menuItemMenuValue the menu item value
   * @return true if checked
   */
  @Override
  public boolean isChecked(String menuItemMenuValue) {
    String menuValue = displayValueMap.get(menuItemMenuValue); // convert to code name
    return (_multiValue.contains(menuValue));
  }

  /**
   * Extracts a value from a string representation of an excel cell
   * @param str value in excel format
   * @return formatted cell
   */
  @Override
  public String extractValueFromExcelString(String str) {
    // The Excel text is unpacked, each code is trimmed and converted to a public ID, and the
    // result is repacked.
    var list = RateTableColumnEnhancement.unpackMultiSelectString(str);
    List<String> results = CoreIterableEnhancement.map(list, new CodeToPublicIdConverter());
    return RateTableColumnEnhancement.packMultiSelectValues(results);
  }

  public class CodeToPublicIdConverter extends Function1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object e) {
      return _valueProvider.convertCodeIdentifierToPublicID( ( (String) e).trim());
    }
  }

  @Override
  public String getExportValue() {
    var multiValues = getMultiValue();
    // This reverses extractValueFromExcelString by converting public IDs back to codes.
    var publicIDExportValue = CoreIterableEnhancement.map(multiValues, new PublicIdToCodeConverter());
    return CoreIterableEnhancement.join(publicIDExportValue, RateTableColumnEnhancement.getMULTI_VALUE_SEPARATOR());
  }

  public class PublicIdToCodeConverter extends Function1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object value) {
      return _valueProvider.convertPublicIDToCodeIdentifier( (String) value );
    }
  }

  @Override
  public boolean cellValueContainsCode (Set<String> codes) {
    // True when every selected code is in codes, so an empty selection always returns true.
    return codes.containsAll(_multiValue);
  }

  /**
   * Returns a String representation of the cell value.  Note that this may return null.
   * @param valueProvider the value provider
   * @return string representation of the cell value
   */
  public String getValueCheckedByAllowedValues(RateTableCellValueProvider valueProvider) {
    //If the CellValue is not in the list provided by the valueProvider, it becomes null.
    var allowedCellValueList = PCExtensionInterfacesEnhancement.getIRateTableCellExtensions()
        .getValueRange(ClassLazyTypeResolver.String, this, valueProvider);
    // A single value outside the allowed range clears the whole cell, not just that value.
    if( !allowedCellValueList.containsAll(_multiValue) ) setValue((String) null);
    return this.getValue();
  }

  /**
   * Displays multi-values selected beautifully
   *
   * @param vp ValueProvider
   * @return String containing the joined values for display outside of table
   */
  public String displayMultiValue(RateTableCellValueProvider vp) {
    String results;
    if (_multiValue == null) {
      results =  "";
    } else {
      results = CoreIterableEnhancement.join(CoreIterableEnhancement.map(_multiValue, new ValueDisplayer(vp)), ", ");
    }
    return results;
  }

  public class ValueDisplayer extends Function1 {
    private final RateTableCellValueProvider vp;

    static {
      GosuClassPathThing.init();
    }

    public ValueDisplayer(RateTableCellValueProvider vp) {this.vp = vp;}

    @Override
    public final Object invoke(Object value) {
      return vp.valueByCode(getAdapter(), (String) value);
    }
  }

  /**
   * Display strings longer than 20 characters are cut to 20 and "..." is added, so a 25-character
   * string becomes 23 characters.
   */
  static final int MULTI_VALUE_DISPLAY_WIDTH = 20;

  /**
   * Displays multi-values selected beautifully, but truncates them to the right length.
   *
   * @param vp ValueProvider
   * @return String containing the joined values for display inside the table
   */
  public String displayMultiValueReadOnly(RateTableCellValueProvider vp) {
    var displayString = displayMultiValue(vp);
    if (displayString.length() > MULTI_VALUE_DISPLAY_WIDTH) {
      displayString = displayString.substring(0, MULTI_VALUE_DISPLAY_WIDTH) + "...";
    }
    return displayString;
  }

  /*
     This gives the list of values that will be shown in MultiSelectCell. A Map is used in order to help maintain
     the mapping between what the end users sees and what is stored in the cell. The keys of the Map are actually
     the values displayed, with the values being those that are stored
  */
  public List<String> getMenuValues(RateTableCellValueProvider vp) {
    String[] myList = vp.getValues(this.getAdapter());
    boolean empty = false;
    // A null list does not count as empty, so it still falls through, resets displayValueMap and
    // returns an empty list.
    if (myList == null) {
      empty = false;
    } else {
      empty = CoreArrayEnhancement.isIsEmpty(myList);
    }

    // An empty array returns early and leaves the previous displayValueMap in place.
    if (empty) {
      return new ArrayList<String>();
    }

    var lst = new ArrayList<String>();
    displayValueMap = new HashMap<String, String>();
    String value = ""; // displayed menu value

    if (myList != null) {
      for (String menuVal : myList) {
        value = vp.valueByCode(this.getAdapter(), menuVal);
        // When the label differs from the code, the item shows as "Label (code)", for example
        // "Gold (G)", and otherwise as the bare code.
        if (value != null && !value.equals(menuVal)) {
          value = value + " (" + menuVal + ")";
        } else {
          value = menuVal;
        }
        lst.add(value);
        // Keys are display strings, so a repeated display string keeps only the last code.
        displayValueMap.put(value, menuVal);
      }
    }
    return lst;
  }

  /**
   * Returns the multi-select values as a packed string.
   * @return packed string
   */
  @Override
  public String getValue() {
    return (String) super.getValue();
  }

  /**
   * Sets the value of the cell
   * @param val the value to be set
   */
  @Override
  public void setValue(String val) {
    // A null value gives an empty selection.
    _multiValue = (val == null) ?
        new ArrayList<String>() :
        RateTableColumnEnhancement.unpackMultiSelectString(val);
    // The stored value is repacked from the list rather than kept as given, and an empty selection
    // stores null.
    _cellValue = _multiValue.isEmpty() ? null : getBoundedCell();

    // A null column passes a null field name to the persistence adapter.
    _persistenceAdapter.setFieldValue(_column == null ? null : _column.getPhysicalColumnName(), (String) _cellValue);
  }

  /**
   * Returns a set of the multi-select values.
   * @return set of multi-select values
   */
  @Override
  public Set<String> getValueSet() {
    // Duplicate codes collapse into a single set entry.
    return CoreIterableEnhancement.toSet(_multiValue, ClassLazyTypeResolver.String);
  }

  /**
   * Returns the multi-select values joined with ", "
   * @return string containing the joined values
   */
  @Override
  public String getDisplayValue() {
    return (CoreIterableEnhancement.join(_multiValue, ", "));
  }

  /*
   * Packs the working list into the stored cell format.
   */
  String getBoundedCell() {
    var cellValues = CoreIterableEnhancement.toList(_multiValue, ClassLazyTypeResolver.String);
    return RateTableColumnEnhancement.packMultiSelectValues(cellValues);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /* Working list of the selected codes */
  List<String> _multiValue = null;

  /* Maintains mapping between what the end user sees in the table and what is actually stored */
  Map<String, String> displayValueMap = new HashMap<String, String>();
}
