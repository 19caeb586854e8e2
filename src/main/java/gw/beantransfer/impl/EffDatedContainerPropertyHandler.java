/*
 * Links eff-dated branches to their containers during import. When a container gets its database
 * ID, it is stored under the document ID of its graph element. When a branch gets its ID, the
 * branch type's container link names an attribute on the branch element that holds that document
 * ID. The stored container is then set on the branch. A container must therefore get its ID before
 * its branches; otherwise the lookup finds nothing and null is set. Other beans are ignored.
 */
package gw.beantransfer.impl;

import com.elnovio.commons.entity.type2.IEntityTypeInternal;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDatedBranch;
import entity.EffDatedContainer;
import entity.KeyableBean;

import gw.beantransfer.BeanImportHandler;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.Map;

public class EffDatedContainerPropertyHandler implements BeanImportHandler, IGosuClassObject
{
  BeanImportGraph _graph;

  /**
   * Containers keyed by the document ID of their graph element, filled when containers get their
   * IDs.
   */
  Map<String, EffDatedContainer> _effDatedContainerByID = new HashMap<>();

  static
  {
    GosuClassPathThing.init();
  }

  public EffDatedContainerPropertyHandler(BeanImportGraph graph)
  {
    _graph = graph;
  }

  @Override
  @SuppressWarnings( "unchecked" )
  public void setIdOnBean(KeyableBean bean, String databaseID)
  {
    if (bean instanceof EffDatedContainer)
    {
      IEntityType intrinsicType = (EffDatedContainer) bean == null ? null : ((EffDatedContainer) bean).getIntrinsicType();
      // The graph element is found by the container's type and the database ID just assigned.
      BeanImportGraph.BeanImportElement element = _graph.getElementByDatabaseId(intrinsicType, databaseID);
      String docID = element == null ? null : element.getDocID();
      _effDatedContainerByID.put(docID, !(bean instanceof EffDatedContainer) && bean != null
                                        ? (EffDatedContainer) TypeAsTransformer.coerceValue(
          bean,
          TypeSystem.getByFullName("entity.EffDatedContainer", "_default_"),
          RuntimeCoercer.instance())
                                        : (EffDatedContainer) bean);
    }
    else if (bean instanceof EffDatedBranch)
    {
      // Branch path: read the container reference from the branch's element and set it on the
      // branch.
      IEntityType intrinsicType = (EffDatedBranch) bean == null ? null : ((EffDatedBranch) bean).getIntrinsicType();
      IEntityTypeInternal branchEntityType = InternalMethods.asIEntityTypeInternal(intrinsicType);
      // Link property from this branch type to its container; its name is also the attribute to
      // read on the branch element.
      ILinkPropertyInfo property = branchEntityType == null ? null : branchEntityType.getEffDatedContainerProperty();
      BeanImportGraph.BeanImportElement element = _graph.getElementByDatabaseId(intrinsicType, databaseID);
      String effDatedContainerID = element.getAttribute(property == null ? null : property.getName());
      // For example, attribute value "c3" finds the container stored under "c3"; if none was
      // stored yet, null is written to the link.
      EffDatedContainer effDatedContainer = _effDatedContainerByID == null ? null : _effDatedContainerByID.get(effDatedContainerID);
      (!(bean instanceof EffDatedBranch) && bean != null
       ? (EffDatedBranch) TypeAsTransformer.coerceValue(
           bean,
           TypeSystem.getByFullName("entity.EffDatedBranch", "_default_"),
           RuntimeCoercer.instance())
       : (EffDatedBranch) bean).setFieldValue(property, effDatedContainer);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
