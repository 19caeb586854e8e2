/*
 * Supports a bean import by acting as a domain graph whose archiving hooks return null, do
 * nothing, or give fixed answers, while the import-specific work goes through the graph and a list
 * of bean handlers. findEntityById records the graph element it looked up in _currentElement, and
 * getEffDatedBranchContext resolves that element's branch. setIdOnBean records branches by
 * database ID before passing every bean to the handlers. So a branch must get its ID before any
 * eff-dated bean under it asks for its branch context, or that call throws.
 */
package gw.beantransfer.impl;

import com.elnovio.commons.entity.type2.IEntityTypeInternal;
import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDatedBranch;
import entity.KeyableBean;
import entity.RootInfo;

import gw.api.beantransfer.BeanTransferException;
import gw.api.importing.ImportingUtil;
import gw.api.importing.graph.Element;
import gw.beantransfer.BeanImportHandler;
import gw.beantransfer.BeanTransferUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import typekey.ArchiveFinalStatus;

public class BeanImportGraphSupport<T extends RootInfo> extends DomainGraphSupport<T> implements IGosuClassObject
{
  /**
   * Import graph that supplies elements by public ID for findEntityById and by element ID for the
   * branch lookup.
   */
  BeanImportGraph _graph;
  /**
   * Branches keyed by the database ID given to setIdOnBean; getEffDatedBranchContext reads it
   * through the branch element's database-ID attribute.
   */
  Map<String, EffDatedBranch> _branchByDatabaseID = new HashMap<>();
  /**
   * Last element looked up by findEntityById, so the branch context always refers to the most
   * recent lookup.
   */
  Element _currentElement;

  /**
   * Handlers asked in list order; findEntityById treats null as an empty list.
   */
  List<BeanImportHandler> _beanHandlers;

  /**
   * Attribute on an eff-dated element that holds the graph element ID of its branch element.
   */
  final static String BRANCH_VALUE_ATTRIB = "BranchValue";

  /**
   * Resolves the type argument that getIntrinsicType applies to this class's runtime type.
   */
  final LazyTypeResolver typeParam;

  static
  {
    GosuClassPathThing.init();
  }

  public BeanImportGraphSupport(LazyTypeResolver resolver, BeanImportGraph graph, List<BeanImportHandler> beanHandlers)
  {
    super();
    this.typeParam = resolver;
    _graph = graph;
    _beanHandlers = beanHandlers;
  }

  private static IType rootInfoType() {
    return TypeSystem.getByFullName("entity.RootInfo", "_default_");
  }

  public BeanImportGraphSupport(BeanImportGraph graph, List<BeanImportHandler> beanHandlers)
  {
    // Defaults the type argument to entity.RootInfo in the "_default_" module, resolved only when
    // first needed.
    this(new LazyTypeResolver(BeanImportGraphSupport::rootInfoType), graph, beanHandlers);
  }

  /**
   * This hook and the archiving hooks after it return null or do nothing here.
   */
  public ILinkPropertyInfo getLinkFromRootInfoToRoot()
  {
    return null;
  }

  public String getInformationalString(RootInfo rootInfo)
  {
    return null;
  }

  public Query<T> getQueryOnRootInfoForArchivingProcess()
  {
    return null;
  }

  public void updateRootInfoObjectOnArchive(RootInfo rootInfo) {
  }

  public String getDomainGraphName()
  {
    return null;
  }

  public IEntityType getRootInfoType()
  {
    return null;
  }

  @Override
  public IEntityType getRootType()
  {
    return null;
  }

  public IEntityPropertyInfo getPublicIDOfRootProperty()
  {
    return null;
  }

  protected List<Pair<IEntityType, List<Key>>> getRootInfoIdsToPurge(T rootInfo)
  {
    return null;
  }

  protected void filterExceptionsToUnreachableTables(Set<String> tablesNotVisited) {

  }

  /**
   * Every duplicate bean is accepted.
   */
  public boolean duplicateIsOkay(KeyableBean bean) {
    return true;
  }

  /**
   * The database copy is never overridden.
   */
  public boolean overrideDatabase(KeyableBean bean) {
    return false;
  }

  public void goToPage(RootInfo rootInfo) {

  }

  public EffDatedBranch getEffDatedBranchContext()
  {
    // With no lookup yet, there is no element and so no branch context.
    if (_currentElement == null)
    {
      return null;
    }
    IEntityType type = BeanTransferUtil.getEntityIntrinsicType(_currentElement.getEntityTypeName());
    IEntityTypeInternal entityType = InternalMethods.asIEntityTypeInternal(type);
    // Types that are not eff-dated, or that resolve to no internal entity type, have no branch
    // context.
    if (entityType != null ? entityType.isEffDated() : false)
    {
      String BranchValueID = _currentElement.getAttribute(BRANCH_VALUE_ATTRIB);
      // Follows the branch pointer: for example, BranchValue "e7" gives element e7, whose
      // database-ID attribute "101" is the key into _branchByDatabaseID.
      BeanImportGraph.BeanImportElement branchElement = _graph.getElement(BranchValueID);
      String branchDBIDValue = branchElement.getAttribute(ImportingUtil.DATABASE_ID_ATTRIB);
      EffDatedBranch branch = _branchByDatabaseID == null ? null : _branchByDatabaseID.get(branchDBIDValue);
      if (branch == null)
      {
        // A branch that setIdOnBean has not recorded yet ends the import for this bean instead of
        // returning null.
        throw new BeanTransferException(String.format("Branch not found for the following bean (EntityType, Database ID): (%s, %s)", new String[]{type == null ? null : type.getName(), branchDBIDValue}));
      }
      return branch;
    }
    else
    {
      return null;
    }
  }

  protected Set<ILinkPropertyInfo> getKnownLinksFromOutsideOfDomainPointingToDomain()
  {
    return null;
  }

  @SuppressWarnings( "unchecked" )
  public Optional<KeyableBean> findEntityById(IEntityType intrinsicType, String id)
  {
    // Done before the handlers run, so the element is recorded even when no handler finds a bean.
    _currentElement = _graph.getElementByPublicId(intrinsicType, id);

    KeyableBean foundBean = null;

    // a null handler list is treated as empty
    if (_beanHandlers != null)
    {
      for (BeanImportHandler beanImportHandler : _beanHandlers)
      {
        KeyableBean bean = beanImportHandler.findEntityById(intrinsicType, id);

        // Handlers must agree: if A returns ID 5, B returns null and C returns ID 5, the result is
        // ID 5; if C returned ID 6 this throws.
        if (bean != null && foundBean != null)
        {
          Key bean1ID = bean == null ? null : bean.getID();
          Key bean2ID = foundBean == null ? null : foundBean.getID();
          // IDs match when they are the same reference or equal; two null IDs also match.
          if (bean1ID != bean2ID && !(bean1ID != null && bean2ID != null && bean1ID.equals(bean2ID)))
          {
            throw new BeanTransferException("More than one handler returned a different result.");
          }
        }
        else if (foundBean == null)
        {
          // The first non-null bean becomes the answer, and every later non-null bean is checked
          // against it.
          foundBean = bean;
        }
      }
    }

    return foundBean == null
           ? Optional.<KeyableBean>empty()
           : Optional.of(foundBean);
  }

  public void setIdOnBean(KeyableBean bean, String databaseID)
  {
    // Bean and ID are wrapped in one-element arrays that SetIdBlock reads.
    final KeyableBean[] beanArray = new KeyableBean[]{bean};
    final String[] idArray = new String[]{databaseID};

    // Branches are recorded before the handlers run, so later branch-context lookups can find them
    // by this database ID.
    if (beanArray[0] instanceof EffDatedBranch)
    {
      _branchByDatabaseID.put(idArray[0], !(beanArray[0] instanceof EffDatedBranch) && beanArray[0] != null
                                          ? (EffDatedBranch) TypeAsTransformer.coerceValue(
          beanArray[0],
          TypeSystem.getByFullName("entity.EffDatedBranch", "_default_"),
          RuntimeCoercer.instance())
                                          : (EffDatedBranch) beanArray[0]);
    }

    // Each handler receives the same bean and ID, in list order.
    CoreIterableEnhancement.each(_beanHandlers, new SetIdBlock(beanArray, idArray));
  }

  @Override
  public void applicationPostRestore(RootInfo info, ArchiveFinalStatus status, List<String> cause)
  {
    // Calls handlePostImport on each handler; info, status and cause are not passed on.
    CoreIterableEnhancement.each(_beanHandlers,  new PostRestoreBlock());
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[]{this.typeParam.get()});
  }

  /**
   * Block that passes the shared bean and ID to one handler at a time.
   */
  public class SetIdBlock extends Procedure1 {
    private final KeyableBean[] beanArray;

    private final String[] idArray;

    public SetIdBlock(KeyableBean[] beans, String[] ids) {
      super();
      this.beanArray = beans;
      this.idArray = ids;
    }

    @Override
    public final void invoke(java.lang.Object o) {
      BeanImportHandler handler = (BeanImportHandler)o;

      handler.setIdOnBean(this.beanArray[0], this.idArray[0]);
    }
  }

  /**
   * Block that triggers post-import handling on one handler.
   */
  public class PostRestoreBlock extends Procedure1 {
    @Override
    public final void invoke(java.lang.Object o) {
      BeanImportHandler handler = (BeanImportHandler)o;

      handler.handlePostImport();
    }
  }

}
