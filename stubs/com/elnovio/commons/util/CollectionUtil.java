// Stand-in for the host platform's CollectionUtil: only the members this code base calls.
package com.elnovio.commons.util;

import entity.EffDated;
import entity.KeyableBean;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.util.Predicate;
import gw.xml.parser2.PLXMLNode;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtil {
  public static List asList(Serializable serializable) {
    return null;
  }

  public static List buildListFromIterator(Iterator<Object> iterator) {
    return null;
  }

  public static Set<KeyableBean> buildSetFromIterator(Iterator<Object> iterator) {
    return null;
  }

  public static EffDated find(List<EffDated> list, Predicate<EffDated> predicate) {
    return null;
  }

  public static List<? extends EffDated> getFilteredAndSortedItems(ArrayList<EffDated> arrayList, gw.internal.ext.org.apache.commons.collections.Predicate predicate, Comparator<EffDated> comparator) {
    return null;
  }

  public static Map partition(Object o, CollectionUtil.Partitioner<? extends Object, ? extends Object> partitioner) {
    return null;
  }

  public static Collection select(Collection<? extends Object> collection, Predicate<? extends Object> predicate) {
    return null;
  }

  public static Collection transform(Collection<? extends Object> collection, Transformer<? extends Object, ? extends KeyableBean> transformer) {
    return null;
  }

  public static List<PLXMLNode> transformList(List<Object> list, Transformer<Object, PLXMLNode> transformer) {
    return null;
  }

  public static class Partitioner<T, U> {
    public Key partitionKey(EffDated bean) {
      return null;
    }

    public IEntityType partitionKey(Key key) {
      return null;
    }

    public Object partitionKey(Object input) {
      return null;
    }
  }
}
