package gw.plugin.diff.display;

import entity.KeyableBean;

import gw.api.diff.DiffAdd;
import gw.api.diff.DiffItem;
import gw.api.diff.DiffProperty;
import gw.api.diff.DiffRemove;
import gw.api.diff.DiffWindow;
import gw.api.diff.node.AbstractDiffItemDiffTreeNode;
import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.AddDiffTreeNode;
import gw.api.diff.node.ChangeDiffTreeNode;
import gw.api.diff.node.IDiffItemTreeNode;
import gw.api.diff.node.RemoveDiffTreeNode;
import gw.api.domain.DisplayKeyResolver;
import gw.api.locale.DisplayKey;
import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IPropertyAccessor;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;

/**
 * A default rendering for a conflict node exposing the core components thereof. 
 * <p/>
 * This node provides the following functionality:
 * <ul>
 *   <li>Includes <code>value1</code> and <code>value2</code> to indicate the value of the property corresponding to the respective value.</li>
 *   <li>It renders additions, removals and property changes through a delegate node</li>
 * </ul>
 * <p/>
 * The node has no parent and does not keep children.
 */
public class DefaultConflictDisplayNode extends AbstractDiffItemDiffTreeNode implements IDiffItemTreeNode<AbstractOrderedDiffTreeNode>, IGosuClassObject
{
  AbstractDiffItemDiffTreeNode _delegateNode;

  public static int DEFAULT_SORT = 1000;

  static
  {
    GosuClassPathThing.init();
  }

  /**
   * Creates the node with an empty description and the default sort order.
   *
   * @param item The DiffItem represented by this node.
   * @param effectiveDate The date that determines the effective dated range.
   */
  public DefaultConflictDisplayNode( DiffItem item, Date effectiveDate )
  {
    // DEFAULT_SORT is not final, so this reads whatever value it holds at construction time.
    this( item, "", effectiveDate, DEFAULT_SORT);
  }

  public DefaultConflictDisplayNode( DiffItem item, String description, Date effectiveDate, int theSortOrder )
  {
    super( item, description, effectiveDate, theSortOrder );
    String NA = DisplayKey.get( "Java.Diff.NotApplicable" );

    // A null item or bean falls back to the void type, so the type name lookup does not fail.
    KeyableBean itemBean = item == null ? null : item.getBean();
    IType itemBeanType = itemBean == null ? TypeSystem.get( void.class ) : GosuRuntimeMethods.typeof( itemBean );
    String sItemName = DisplayKey.get("Web.Differences.DiffItemDisplay.DefaultName", itemBeanType == null ? null : itemBeanType.getDisplayName(), itemBean == null ? null : itemBean.getDisplayName());
    // The delegate comes from the first matching DiffItem subtype, in this order. A null item
    // reaches the last branch. Every branch assigns the delegate.
    if (item instanceof DiffAdd)
      _delegateNode = new AddDiffTreeNode( (DiffAdd)item, sItemName, effectiveDate, theSortOrder );
    else if( item instanceof DiffRemove )
      _delegateNode = new RemoveDiffTreeNode( (DiffRemove) item, sItemName, effectiveDate, theSortOrder );
    else if( item instanceof DiffProperty ) {
      DiffProperty dp = (DiffProperty) item;
      IPropertyInfo pi = dp.getPropertyInfo();
      IPropertyAccessor pia = pi == null ? null : pi.getAccessor();
      String value1 = NA;
      String value2 = NA;
      // Whenever the based-on or effective-dated bean is set, the property info must be present,
      // because its accessor is used here without a null check.
      if( dp.getBasedOn() != null ) {
        Object valueOld = pia.getValue( dp.getBasedOn() );
        // An absent bean and a null property value both show as the not-applicable text.
        value1 = ( valueOld == null ) ? NA : valueOld.toString();
      }
      if( dp.getEffDatedBean() != null ) {
        Object valueNew = pia.getValue( dp.getEffDatedBean() );
        value2 = ( valueNew == null ) ? NA : valueNew.toString();
      }
      IPropertyInfo namedInfo = dp.getPropertyInfo();
      String pName = namedInfo == null ? null : namedInfo.getName();
      KeyableBean dpBean = dp.getBean();
      IType dpBeanType = dpBean == null ? TypeSystem.get( void.class ) : GosuRuntimeMethods.typeof( dpBean );
      // Only entity types are looked up for a localized property name. Other types keep the raw
      // name, which is null when there is no property info.
      if (dpBeanType instanceof IEntityType) {
        //Scan for an entity display name for our property.  If it is not properly localized, default to original name found above.
        String displayPropName = DisplayKeyResolver.getInstance().getPropertyDisplayName( (IEntityType) dpBeanType, dp.getPropertyInfo() );
        pName = displayPropName == null ? pName : displayPropName;
      }

      // The label joins the item name and the property name through the same display key that
      // built the item name.
      String sPropName = DisplayKey.get("Web.Differences.DiffItemDisplay.DefaultName", sItemName, pName);
      _delegateNode = new ChangeDiffTreeNode( ( DiffProperty ) item, sPropName, effectiveDate,
                                              value1, value2, theSortOrder );
    }
    else if (item instanceof DiffWindow)
      _delegateNode = new ChangeDiffTreeNode( (DiffWindow) item, sItemName, effectiveDate, NA, NA, theSortOrder );
    else
      _delegateNode = new ChangeDiffTreeNode( item, sItemName, effectiveDate, NA, NA, theSortOrder );
  }

  @Override
  public boolean getIsTitle()
  {
    return false;
  }

  @Override
  public String getValue1()
  {
    return _delegateNode == null ? null : _delegateNode.getValue1();
  }

  @Override
  public String getValue2()
  {
    return _delegateNode == null ? null : _delegateNode.getValue2();
  }

  /**
   * This node is always a root and keeps no children. Its label and values come only from the
   * delegate.
   */
  @Override
  public AbstractDiffItemDiffTreeNode getParent()
  {
    return null;
  }

  @Override
  public void addChild( AbstractOrderedDiffTreeNode child2 )
  {
    // children are ignored
  }

  @Override
  public String getLabel()
  {
    return _delegateNode == null ? null : _delegateNode.getLabel();
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }

}
