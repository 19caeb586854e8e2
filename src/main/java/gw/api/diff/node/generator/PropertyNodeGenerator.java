/*
 * Builds change nodes that show one property's old and new value, reading the old value from the
 * based-on bean and the new one from the entity. Overrides for labels, values and sort order, and
 * the set of excluded properties, must be registered before nodes are generated. Without an
 * override, labels fall back from coverage-term or schedule labels to the type's display name and
 * then to a name built from the property name. Each node is attached under the parent entity's
 * node but is not stored in the node map.
 */
package gw.api.diff.node.generator;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Clause;
import entity.KeyableBean;
import entity.ScheduledItem;

import gw.api.diff.DiffDisplayUtil;
import gw.api.diff.DiffProperty;
import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.expression.PropertyLabelExpression;
import gw.api.diff.expression.PropertyValueExpression;
import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.ChangeDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;
import gw.api.domain.DisplayKeyResolver;
import gw.api.domain.Schedule;
import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.SchedulePropertyInfo;
import gw.api.productmodel.ScheduleTypeKeyPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.TypeKey;
import gw.lang.reflect.IPropertyInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropertyNodeGenerator extends AbstractNodeGenerator
implements IPropertyNodeGenerator {
  /**
   * All four tables are keyed by the property info object, and lookups use that object's equals
   * and hashCode.
   */
  Map<IPropertyInfo, PropertyLabelExpression> _labelOverrides = new HashMap<IPropertyInfo, PropertyLabelExpression>();
  Map<IPropertyInfo, PropertyValueExpression> _valueOverrides = new HashMap<IPropertyInfo, PropertyValueExpression>();
  Map<IPropertyInfo, Integer> _sortOrderOverrides = new HashMap<IPropertyInfo, Integer>();
  Set<IPropertyInfo> _excludedProperties = new HashSet<IPropertyInfo>();

  public PropertyNodeGenerator(int sortOrder, IKeyedNodeGenerator parent, IParentEntitySupplier parentEntitySupplier) {
    super(sortOrder, parent, parentEntitySupplier);
  }

  /**
   * Overrides the label and value expressions for this property.
   *
   * @param sortOrder  Relative sort order of the entity in its parent
   * @param labelExpression  May be null to leave the label text alone
   * @param valueExpression  May be null to leave the value alone
   */
  public void overrideDisplay(IEntityPropertyInfo prop, PropertyLabelExpression labelExpression, PropertyValueExpression valueExpression, int sortOrder) {
    // A null expression leaves any earlier override for the property in place, but the sort order
    // is replaced on every call.
    if (labelExpression != null) {
      _labelOverrides.put(prop, labelExpression);
    }
    if (valueExpression != null) {
      _valueOverrides.put(prop, valueExpression);
    }
    _sortOrderOverrides.put(prop, sortOrder);
  }

  /**
   * Excludes the given property from consideration for diff display.  This should be used in cases where a property
   * is just never needed to be displayed (most obviously, ID and foreign keys).
   *
   * @param prop  Property to exclude
   */
  public void excludeProperty(IEntityPropertyInfo prop) {
    _excludedProperties.add(prop);
  }

  public ChangeDiffTreeNode createChangeNode(final KeyableBean entity, final KeyableBean basedOn, final IPropertyInfo prop,
      Map<DiffTreeNodeKey, AbstractOrderedDiffTreeNode> nodeMap, final Date effDate) {
    // An excluded property yields null, so callers must allow for no node.
    if (_excludedProperties.contains(prop)) {
      return null;
    }

    // The node is never added to nodeMap, so calling again for the same property creates a second
    // change node under the same parent.
    return createNodeWithCreator(entity, effDate, nodeMap, new IValueCreator<ChangeDiffTreeNode>() {
      public ChangeDiffTreeNode createValue() {
        DiffProperty diffProperty = new DiffProperty(entity, basedOn, prop);
        return new ChangeDiffTreeNode(diffProperty, getPropertyLabel(entity, prop), effDate, getPropertyValueAsString(basedOn, prop),
            getPropertyValueAsString(entity, prop), getSortOrderValue(prop));
      }
    });
  }

  /**
   * Any label override is applied to the new entity, not to the based-on bean.
   */
  public String getPropertyLabel(KeyableBean entity, IPropertyInfo prop) {
    PropertyLabelExpression labelExpression = _labelOverrides.get(prop);
    String propertyLabel = null;
    if (labelExpression == null) {
      propertyLabel = getDefaultPropertyLabel(entity, prop);
    } else {
      propertyLabel = labelExpression.getLabelText(entity);
    }

    return propertyLabel;
  }

  public String getPropertyValueAsString(KeyableBean entity, IPropertyInfo prop) {
    PropertyValueExpression valueExpression = _valueOverrides.get(prop);
    if (valueExpression == null) {
      String result = getDefaultPropertyValueAsString(entity, prop);
      return result;
    } else {
      return valueExpression.getValueText(entity);
    }
  }

  /**
   * Uses the per-property sort order if one was registered, and otherwise the generator's own sort
   * order.
   */
  int getSortOrderValue(IPropertyInfo prop) {
    Integer sortOrder = _sortOrderOverrides.get(prop);
    if (sortOrder == null) {
      return getSortOrder();
    } else {
      return sortOrder;
    }
  }


  /**
   * Tries the sources in order and stops at the first non-null result. For a Clause it uses the
   * coverage-term pattern label, and for a ScheduledItem the schedule column label. Next it tries
   * the type's property display name, and last a name split from the camel-case property name.
   */
  private static String getDefaultPropertyLabel(KeyableBean entity, IPropertyInfo prop) {
    String display = null;
    if (entity instanceof Clause) {
      display = getCovTermPatternPropDisplay((Clause) entity, prop);
    } else if (entity instanceof ScheduledItem) {
      display = getScheduledItemPropDisplay((ScheduledItem) entity, prop);
    }

    if (display == null) {
      display = getPropertyDisplayName(entity.getIntrinsicType(), prop);
    }

    if (display == null) {
      display = getPrettifiedName(prop);
    }

    return display;
  }

  /**
   * Properties are matched by reference. The availability column gives a localized label that
   * wraps the pattern's display name, and the coverage column gives the plain display name.
   */
  private static String getCovTermPatternPropDisplay(Clause clause, IPropertyInfo prop) {
    List<? extends CovTermPattern> covTermPatterns = clause.getPattern().getCovTerms();
    for (CovTermPattern covTermPattern : covTermPatterns) {
      if (((CovTermPatternInternal)covTermPattern).getAvailabilityColumnProperty() == prop) {
        return new DisplayKey("Java.Diff.CovTermAvl").localize(new Object[]{covTermPattern.getDisplayName()});
      }
      if (covTermPattern.getCoverageColumnProperty() == prop) {
        return covTermPattern.getDisplayName();
      }
    }
    return null;
  }


  private static String getScheduledItemPropDisplay(ScheduledItem scheduledItem, IPropertyInfo prop) {
    String result = null;

    IEntityType itemType = scheduledItem.getIntrinsicType();
    String propName = prop.getName();
    IPropertyInfo propertyFromItem = itemType.getTypeInfo().getProperty(propName);

    // A name that the item's type does not resolve, or resolves to a property with another name,
    // is treated as a common property and gets no schedule label.
    if (propertyFromItem == null || !propName.equals(propertyFromItem.getName())) {
      //Common property
    } else {
      Schedule parent = scheduledItem.getScheduleParent();
      SchedulePropertyInfo[] propertyInfos = parent.getPropertyInfos();
      for (SchedulePropertyInfo propertyInfo : propertyInfos) {
        if (propertyInfo.getPropertyInfo().getName().equals(propName)) {
          result = propertyInfo.getLabel();
          break;
        }
      }
    }



    if (result == null) {
      getPropertyDisplayName(scheduledItem.getIntrinsicType(), prop);
    }

    // A null result makes getDefaultPropertyLabel fall back to the type's property display name.
    return result;
  }

  static String getPropertyDisplayName(IEntityType type, IPropertyInfo prop) {
    return DisplayKeyResolver.getInstance().getPropertyDisplayName(type, prop);
  }

  private static String getPrettifiedName(IPropertyInfo prop) {
    String propertyName = prop.getName();
    // Adds a space before each capital that follows a non-capital. For example, "PolicyNumber"
    // becomes "Policy Number".
    String initialResult = propertyName.replaceAll("([^A-Z])([A-Z])", "$1 $2");
    // Splits a capital run from a following capitalized word, as in "HTMLPage" to "HTML Page". It
    // also splits a letter from a following non-letter, as in "Code2" to "Code 2". Groups that did
    // not take part in the match add nothing to the replacement.
    return initialResult.replaceAll(
        "([A-Z]+)([A-Z][a-z]+)" +
            "|([a-z])([^ a-z])" +
            "|([A-Z])([^ A-Za-z])",
            "$1$3$5 $2$4$6");
  }

  /**
   * Special cases come first. For a Clause, the display value of the coverage term is used when
   * its pattern is the same instance as the one matched to the property. For a scheduled type-key
   * column, the display name of the type key whose code equals the raw value is used. Anything
   * else falls through to the generic rendering below.
   */
  private static String getDefaultPropertyValueAsString(KeyableBean entity, IPropertyInfo prop) {
    if (entity instanceof Clause) {
      CovTermPattern covTermPattern = getMatchingCovTermPattern((Clause) entity, prop);
      if (covTermPattern != null) {
        CovTerm[] covTerms = ((Clause) entity).getCovTerms();
        for (CovTerm covTerm : covTerms) {
          if (covTerm.getPattern() == covTermPattern) {
            return covTerm.getDisplayValue();
          }
        }
      }
    }
    if (entity instanceof ScheduledItem) {
      for (SchedulePropertyInfo schedulePropertyInfo : ((ScheduledItem)entity).getScheduleParent().getPropertyInfos()) {
        IEntityPropertyInfo propertyInfo = schedulePropertyInfo.getPropertyInfo();
        String columnName = propertyInfo.getName();
        if (columnName.equals(prop.getName())) {
          if (schedulePropertyInfo instanceof ScheduleTypeKeyPropertyInfo) {
            List<TypeKey> valueRanges = schedulePropertyInfo.getValueRange();
            for (TypeKey typeKey : valueRanges) {
              String code = typeKey.getCode();
              Object value = prop.getAccessor().getValue(entity);
              if (code.equals(value)) {
                return typeKey.getDisplayName();
              }
            }
          }
        }
      }

    }
    Object value = getPropertyValue(entity, prop);
    if (value == null) {
      return null;
    } else if (value == Boolean.TRUE) {
      return new DisplayKey("Java.NameValueView.Boolean.True").localize();
    } else if (value == Boolean.FALSE) {
      return new DisplayKey("Java.NameValueView.Boolean.False").localize();
    } else if (value instanceof Date) {
      String dateStringValue = DiffDisplayUtil.formatDateForDiffDisplay((Date) value);
      // The formatter returns "#Error" for an unusable date format, and this is turned into an
      // error the user can see.
      if (dateStringValue.equals("#Error")) {
        throw new UserDisplayableException(new DisplayKey("Java.Diff.Error.InvalidDefaultDiffDateFormat").localize());
      }
      return dateStringValue;
    } else {
      return value.toString();
    }
  }

  private static Object getPropertyValue(KeyableBean entity, IPropertyInfo prop) {
    Object value;
    // Entity property infos are read through getFieldValue, and other properties through their
    // reflective accessor.
    if (prop instanceof IEntityPropertyInfo) {
      value = entity.getFieldValue((IEntityPropertyInfo) prop);
    } else {
      value = prop.getAccessor().getValue(entity);
    }
    return value;
  }

  /**
   * Only the coverage column is matched here, not the availability column, so availability
   * properties render through the generic value path.
   */
  private static CovTermPattern getMatchingCovTermPattern(Clause clause, IPropertyInfo prop) {
    List<? extends CovTermPattern> covTermPatterns = clause.getPattern().getCovTerms();
    for (CovTermPattern covTermPattern : covTermPatterns) {
      if (covTermPattern.getCoverageColumnProperty() == prop) {
        return covTermPattern;
      }
    }
    return null;
  }
}
