// Stand-in for the host platform's TableGraph: a root's beans, worked out from the beans in the store and their links.
package com.elnovio.pl.domain.archiving;

import com.elnovio.pl.domain.extract.impl.EntityGraphInstance;
import com.elnovio.pl.system.bundle.BeanStore;
import entity.DestructionRootPinnable;
import entity.KeyableBean;
import gw.entity.IEntityType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A graph's in-graph types are worked out from the entity metadata as the graph's support defines
 * them: from the root type, each type that an in-graph type holds in an array, or that has a link
 * to an in-graph type the support visits, unless the support retains it. A root bean's instance
 * is the root (with its pinnable descendants, for a destruction root) and, over and over, every
 * other bean in the store that links (a getter returning it) to a bean already in the instance;
 * in the archiving graph (a period's), no bean of another graph's root type, such as its job (its
 * effective-dated fields, notes and documents are in it). A purge-only graph's instance takes every
 * such bean: the program purges a policy's jobs and a job's periods with them.
 */
public class TableGraph {
  private final DomainGraphSupport<?> _support;
  private Set<IEntityType> _inGraphTypes;

  public TableGraph() {
    this(null);
  }

  TableGraph(DomainGraphSupport<?> support) {
    _support = support;
  }

  public synchronized Set<IEntityType> getAllInGraphTypes() {
    if (_inGraphTypes == null) {
      _inGraphTypes = new LinkedHashSet<>();
      if (_support != null && _support.getRootType() != null) {
        _inGraphTypes.add(_support.getRootType());
        Set<IEntityType> all = com.elnovio.commons.metadata.MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes();
        for (boolean grew = true; grew; ) {
          grew = false;
          for (IEntityType type : all) {
            if (!_inGraphTypes.contains(type) && !_support.retainEntity(type) && isOwnedByGraph(type)) {
              _inGraphTypes.add(type);
              grew = true;
            }
          }
        }
      }
    }
    return java.util.Collections.unmodifiableSet(_inGraphTypes);
  }

  /** Whether an in-graph type holds the type in an array, or the type links to an in-graph type by a link the support visits. */
  private boolean isOwnedByGraph(IEntityType type) {
    for (IEntityType owner : _inGraphTypes) {
      for (java.util.Iterator<gw.entity.IEntityPropertyInfo> it = owner.getEntityProperties(); it.hasNext(); ) {
        gw.entity.IEntityPropertyInfo property = it.next();
        gw.lang.reflect.IType feature = property.getFeatureType();
        if (property instanceof gw.entity.IArrayPropertyInfo && feature != null && feature.isArray() && feature.getComponentType() == type) {
          return true;
        }
      }
    }
    for (java.util.Iterator<gw.entity.IEntityPropertyInfo> it = type.getEntityProperties(); it.hasNext(); ) {
      gw.entity.IEntityPropertyInfo property = it.next();
      if (property instanceof gw.entity.ILinkPropertyInfo && _inGraphTypes.contains(property.getFeatureType())
          && _support.visitLink(type, (gw.entity.ILinkPropertyInfo) property)) {
        return true;
      }
    }
    return false;
  }

  public boolean isTypeInGraph(IEntityType iEntityType) {
    return getAllInGraphTypes().contains(iEntityType);
  }

  public EntityGraphInstance loadGraphInstance(KeyableBean keyableBean) {
    Set<KeyableBean> beans = new LinkedHashSet<>();
    beans.add(keyableBean);
    // A destruction root's graph holds its pinnable descendants (the program's hierarchy), and
    // the other beans of the graph are those that are no destruction roots themselves.
    boolean pinnable = keyableBean instanceof DestructionRootPinnable;
    if (pinnable) {
      beans.addAll((List) ((DestructionRootPinnable) keyableBean).getPinnableDescendants());
    }
    boolean typed = _support != null && _support == com.elnovio.pl.system.dependency.PLDependencies.getDomainGraphSupport();
    List<KeyableBean> candidates = new ArrayList<>();
    for (Object bean : BeanStore.all()) {
      if (bean instanceof KeyableBean && !beans.contains(bean) && !(pinnable && bean instanceof DestructionRootPinnable)
          && (!typed || !isOfAnotherGraphsRoot(((KeyableBean) bean).getIntrinsicType()))) {
        candidates.add((KeyableBean) bean);
      }
    }
    for (boolean grew = true; grew; ) {
      grew = false;
      for (KeyableBean bean : candidates) {
        if (!beans.contains(bean) && linksTo(bean, beans)) {
          beans.add(bean);
          grew = true;
        }
      }
    }
    return new EntityGraphInstance(beans);
  }

  /** Whether the type is the root type of another domain graph, or a subtype of one (a period's job is the Job graph's). */
  private boolean isOfAnotherGraphsRoot(IEntityType type) {
    for (DomainGraphSupport<?> graph : com.elnovio.pl.domain.archiving.impl.DomainGraphRegistryImpl.getInstance().getPurgeOnlyDomainGraphs()) {
      if (graph != _support && graph.getRootType() != null && graph.getRootType().isAssignableFrom(type)) {
        return true;
      }
    }
    return false;
  }

  /** Whether one of the bean's links points at a bean of the set. */
  private static boolean linksTo(KeyableBean bean, Set<KeyableBean> beans) {
    for (Method getter : bean.getClass().getMethods()) {
      if (getter.getParameterCount() == 0 && !Modifier.isStatic(getter.getModifiers()) && getter.getName().startsWith("get")
          && KeyableBean.class.isAssignableFrom(getter.getReturnType())) {
        try {
          Object value = getter.invoke(bean);
          if (value != null && beans.contains(value)) {
            return true;
          }
        } catch (ReflectiveOperationException | RuntimeException e) {
          // a getter that cannot answer for this bean is no link
        }
      }
    }
    return false;
  }
}
