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
 * The stand-in has no table metadata, so a graph names no in-graph types. A root bean's instance
 * is the root (with its pinnable descendants, for a destruction root) and, over and over, every
 * other bean in the store that links (a getter returning it) to a bean already in the instance.
 */
public class TableGraph {
  public java.util.Set<IEntityType> getAllInGraphTypes() {
    return java.util.Collections.emptySet();
  }

  public boolean isTypeInGraph(IEntityType iEntityType) {
    return false;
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
    List<KeyableBean> candidates = new ArrayList<>();
    for (Object bean : BeanStore.all()) {
      if (bean instanceof KeyableBean && !beans.contains(bean) && !(pinnable && bean instanceof DestructionRootPinnable)) {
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
