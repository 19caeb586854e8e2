package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;

import gw.entity.ILinkPropertyInfo;

import java.util.Map;

/**
 * Represent a bean that can refer to another domain graph.
 */
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface RefersOutOfDomainGraph {
  /**
   * Links from this bean to beans outside its own domain graph, keyed by link property.
   */
  void recordExternalReferences();
  Map<ILinkPropertyInfo, KeyableBean> getReferencedBeans();
}
