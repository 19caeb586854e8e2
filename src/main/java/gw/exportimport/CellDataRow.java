package gw.exportimport;

import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.exportimport.entityimport.EntityImportStrategy;
import gw.exportimport.resolver.CellDataConversionException;
import gw.exportimport.validation.BeanAction;
import gw.exportimport.validation.ImportValidationResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cells of one row of an imported sheet. The row names its bean by public ID in the entity-id
 * column; a row without one, or whose bean is not in the period, creates a new bean under the
 * parent named in the parent-entity-id column. The action column may ask for the bean to be
 * deleted. Every other cell is imported into the bean through its column's resolver.
 */
public class CellDataRow implements IGosuClassObject {

  /** The action-column text that deletes the row's bean. */
  public static final String DELETE_ACTION = "Delete";

  static {
    GosuClassPathThing.init();
  }

  private final int _uiRowIndex;
  private final List<CellData> _cells;
  private final ImportMetaData _metaData;
  private KeyableBean _bean;
  private BeanAction _beanAction;

  public CellDataRow(int uiRowIndex, List<CellData> cells, ImportMetaData metaData) {
    _uiRowIndex = uiRowIndex;
    _cells = new ArrayList<>(cells);
    _metaData = metaData;
  }

  /**
   * The row number as the user sees it in the sheet.
   */
  public Integer getUIRowIndex() {
    return _uiRowIndex;
  }

  public List<CellData> getCells() {
    return _cells;
  }

  /**
   * Imports the row into the period: finds, creates or deletes its bean and sets the bean's
   * fields. A test run only checks the row: it converts the cells, flagging what is wrong, and
   * changes no bean, since a bean that its test bundle loads is the one the period's bundle holds.
   *
   * @return the public ID named in the row, or null when it names none
   */
  public String processAllData(PolicyPeriod policyPeriod, boolean test) {
    if (test) {
      _metaData.setTest();
    } else {
      _metaData.setImport();
    }
    ImportValidationResult validationResult = _metaData.getValidationResult();
    validationResult.setCurrentRow(_uiRowIndex);

    String publicID = textOf(findCell(ColumnRole.ENTITY_ID));
    String parentID = textOf(findCell(ColumnRole.PARENT_ENTITY_ID));
    String action = textOf(findCell(ColumnRole.ACTION));
    IType entityType = _metaData.getEntityInfo().getEntityType();
    EntityImportStrategy strategy = PCExtensionInterfacesEnhancement.getIImportStrategyRegistryExtensions().getStrategy(entityType);

    KeyableBean bean = null;
    if (publicID != null) {
      bean = _metaData.hasNewParentEntityWithPublicID(publicID)
          ? _metaData.getNewParentEntityByPublicID(publicID)
          : PublicIdEntityFinder.findBean(policyPeriod, publicID, entityType);
    }

    if (DELETE_ACTION.equalsIgnoreCase(action)) {
      if (bean == null) {
        validationResult.flag(_uiRowIndex, "No " + entityType.getRelativeName() + " " + publicID + " to delete", null);
      } else if (strategy == null || !strategy.isAllowDelete()) {
        validationResult.flag(_uiRowIndex, entityType.getRelativeName() + " may not be deleted by an import", null);
      } else if (!test) {
        strategy.deleteEntity(bean);
        remember(bean, BeanAction.Delete);
      }
      return publicID;
    }

    BeanAction beanAction = BeanAction.Update;
    if (bean == null) {
      if (strategy == null || !strategy.isAllowCreate()) {
        validationResult.flag(_uiRowIndex, entityType.getRelativeName() + " " + publicID + " is not in the policy and may not be created by an import", null);
        return publicID;
      }
      KeyableBean parent = findParent(policyPeriod, parentID);
      bean = test ? null : strategy.createEntity(policyPeriod, parent);
      if (publicID != null) {
        _metaData.setNewParentEntityByPublicID(publicID, bean);
      }
      beanAction = BeanAction.Insert;
    }

    for (CellData cell : _cells) {
      ColumnInfo column = cell.getColumnInfo();
      if (column == null || column.isFlagsAction() || column.isFlagsEntityId() || column.isFlagsParentEntityId()) {
        continue;
      }
      if (test) {
        check(cell, bean);
      } else {
        cell.importBeanValue(bean, _metaData, getDependentData(column));
      }
    }
    remember(bean, beanAction);
    return publicID;
  }

  /**
   * Counts what the last import of this row did to its bean in the summary log.
   */
  public void registerBeanEvents() {
    if (_bean != null && _beanAction != null) {
      _metaData.getValidationResult().getSummaryLog().registerBeanAction(_beanAction);
    }
  }

  private void remember(KeyableBean bean, BeanAction action) {
    _bean = bean;
    _beanAction = action;
  }

  private KeyableBean findParent(PolicyPeriod policyPeriod, String parentID) {
    if (parentID == null) {
      return null;
    }
    if (_metaData.hasNewParentEntityWithPublicID(parentID)) {
      return _metaData.getNewParentEntityByPublicID(parentID);
    }
    IType parentType = _metaData.getEntityInfo().getParentEntityType();
    return parentType == null ? null : PublicIdEntityFinder.findBean(policyPeriod, parentID, parentType);
  }

  // The cells this column depends on, under the purpose the column gives each.
  private Map<String, CellData> getDependentData(ColumnInfo column) {
    Map<String, CellData> dependentData = new HashMap<>();
    Map<String, ColumnInfo> dependentOn = column.getDependentOn();
    if (dependentOn != null) {
      for (Map.Entry<String, ColumnInfo> entry : dependentOn.entrySet()) {
        for (CellData cell : _cells) {
          if (entry.getValue().equals(cell.getColumnInfo())) {
            dependentData.put(entry.getKey(), cell);
          }
        }
      }
    }
    return dependentData;
  }

  // Converts the cell, with the cells it depends on, as its import would; the resolver flags what
  // cannot be converted.
  private void check(CellData cell, KeyableBean bean) {
    Map<String, Object> dependents = new HashMap<>();
    try {
      for (Map.Entry<String, CellData> entry : getDependentData(cell.getColumnInfo()).entrySet()) {
        dependents.put(entry.getKey(), entry.getValue().convertCellData(bean, _metaData));
      }
      cell.getColumnInfo().getResolver().calculateCellValue(bean, cell, _metaData, dependents);
    } catch (CellDataConversionException e) {
      // flagged by the resolver
    }
  }

  private enum ColumnRole { ENTITY_ID, PARENT_ENTITY_ID, ACTION }

  private CellData findCell(ColumnRole role) {
    for (CellData cell : _cells) {
      ColumnInfo column = cell.getColumnInfo();
      if (column != null
          && (role == ColumnRole.ENTITY_ID && column.isFlagsEntityId()
              || role == ColumnRole.PARENT_ENTITY_ID && column.isFlagsParentEntityId()
              || role == ColumnRole.ACTION && column.isFlagsAction())) {
        return cell;
      }
    }
    return null;
  }

  private static String textOf(CellData cell) {
    return cell == null || cell.isEmpty() ? null : cell.getData().trim();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
