/*
 * Adapts a FileDefinition to the ProductModelFileDefinition contract, exposing the wrapped
 * definition's entity types and turning them into cache-key iterators through the product model.
 */
package com.elnovio.pc.domain.systables.file.impl;

import com.elnovio.pc.domain.systables.FileDefinition;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.productmodel.file.ProductModelFileDefinition;
import com.elnovio.pc.system.productmodel.file.PublicIdCacheKeyIterator;

import gw.entity.IEntityType;

import java.util.List;

public class SystemTableFileDefinition implements ProductModelFileDefinition {
  private FileDefinition _definition;

  public SystemTableFileDefinition(FileDefinition definition) {
    _definition = definition;
  }

  @Override
  public PublicIdCacheKeyIterator getPublicIdCacheKeysToWriteInOrder(String publicId) {
    // The publicId argument is ignored: every id gets an iterator over the same types, as the
    // product model resolves them from the definition's full entity type list.
    List<IEntityType> allTypes = _definition.getAllEntityTypes();
    return new PublicIdCacheKeyIterator(PCDependencies.getProductModel().resolveTypes(allTypes));
  }

  public List<IEntityType> getEntityTypes() {
    return _definition.getAllEntityTypes();
  }
}
