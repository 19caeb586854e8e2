/*
 * Builds and maintains the in-memory set of product model objects and answers lookups on it.
 * `loadProductModelSkeletonFromFiles` replaces the index map, turns each top-level node from the
 * node loader into an object, registers that object and everything its `getAllObjects` returns,
 * then locks the map. Single-file loads and the add and remove methods follow the same pattern:
 * unlock the map, change it, relock it. All queries delegate to the ProductModelIndexMap, so they
 * see only what was registered through this loader.
 */
package com.elnovio.pc.api.productmodel;

import com.google.common.base.Preconditions;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoader;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelNode;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.xml.parser2.PLXMLNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductModelLoader {

  /**
   * Not final because each full load replaces it.
   */
  private ProductModelIndexMap _entities = new ProductModelIndexMap();
  private final ProductModelNodeLoader _nodeLoader;

  public ProductModelLoader() {
    this(PCTypeloaderDependencies.getProductModelNodeLoader());
  }

  public ProductModelLoader(ProductModelNodeLoader nodeLoader) {
    // A null node loader fails here at construction rather than at first use.
    _nodeLoader = Preconditions.checkNotNull(nodeLoader);
  }

  public void loadProductModelSkeletonFromFiles() {
    // references these classes so they are loaded before the nodes are processed
    AuditSchedulePatternInternal.class.getFields();
    CovTermPatternInternal.class.getFields();
    OfferingSelectionInternal.class.getFields();
    CovTermSelectionInternal.class.getFields();
    ScheduledItemPropertyPatternInternal.class.getFields();

    // A new map means a reload discards every object registered before it.
    _entities = new ProductModelIndexMap();

    for (ProductModelNode node : _nodeLoader.getTopLevelNodes()) {
      processNode(node);
    }
    // Locked only after every top-level node has been processed.
    _entities.lock();
  }

  public Set<Class> getAllProductModelClasses() {
    return _entities.getAllProductModelClasses();
  }

  public <T extends ProductModelClass>String getPublicIdByCodeIdentifier(String codeId, Class<T> clazz) {
    return _entities.getPublicIdByCodeIdentifier(codeId, clazz);
  }

  public List<ProductModelObjectBase> loadSingleProductModelFile(File file) {
    List<ProductModelObjectBase> productModelObjects = new ArrayList<>();
    ProductModelNode importNode = _nodeLoader.loadSingleProductModelFile(file);
    // An `import` element wraps several objects; each child becomes its own object in the returned
    // list. Any other root is a single object.
    if (importNode.getElementName().equals("import")) {
      for (PLXMLNode child : importNode.getChildren()) {
        productModelObjects.add(processNode(new ProductModelNode(child)));
      }
    }
    else {
      productModelObjects.add(processNode(importNode));
    }
    return productModelObjects;
  }

  public ProductModelObjectBase processNode(ProductModelNode child) {
    ProductModelObjectBase object = createAndInitializePattern(child);
    List<ProductModelClass> productModelSkeletonBaseList = object.getAllObjects();
    // Registers every object `getAllObjects` returns, not only the top-level one.
    addProductModelElements(productModelSkeletonBaseList);
    return object;
  }

  public static ProductModelObjectBase createAndInitializePattern(ProductModelNode child) {
    // The element name decides which concrete class is created; its fields are then filled from
    // the node.
    ProductModelObjectBase object = ProductModelObjectBase.constructNewInstance(child.getElementName());
    object.initFieldsReflectively(child);
    return object;
  }

  public <T extends ProductModelClass> Collection<? extends T> getAllInstances(Class<T> cls) {
    return _entities.getAllEntities(cls);
  }

  public void addProductModelElement(ProductModelClass element) {
    // The map is kept locked between changes, so every mutation unlocks it first and relocks it
    // afterwards.
    _entities.unlock();
    _entities.put(element);
    _entities.lock();
  }

  public void addProductModelElements(Collection<ProductModelClass> elements) {
    _entities.unlock();
    for (ProductModelClass element : elements) {
      _entities.put(element);
    }
    _entities.lock();
  }

  public <T extends ProductModelClass>T getPattern(String publicId, Class<T> clazz) {
    return _entities.getByPublicId(publicId, clazz);
  }

  public <V, O extends ProductModelClass> List<? extends O> getPatterns(ProductModelField<V, O> field, Object value, Class<O> clazz) {
    return _entities.getByField(field, value, clazz);
  }

  public <T extends ProductModelClass>T getPatternByCodeIdentifier(String codeId, Class<T> clazz) {
    // Two steps, both in the index for `clazz`: code identifier to public ID, then public ID to
    // object.
    String publicId = getPublicIdByCodeIdentifier(codeId, clazz);
    return _entities.getByPublicId(publicId, clazz);
  }

  public void removeProductModelElement(ProductModelClass object) {
    _entities.unlock();
    _entities.remove(object);
    _entities.lock();
  }

  public void removeProductModelElements(Collection<ProductModelClass> elements) {
    _entities.unlock();
    for (ProductModelClass element : elements) {
      _entities.remove(element);
    }
    _entities.lock();
  }

  public <T extends ProductModelClass> Set<Class<T>> getProductModelClassesThatImplement(Class<T> implementedClass) {
    Set<Class<T>> productModelClasses = new HashSet<>();
    for (Class productModelClass : getAllProductModelClasses()) {
      // Interface keys are skipped, so the result holds only class keys assignable to
      // `implementedClass`, which can include abstract superclasses as well as concrete classes.
      if (!productModelClass.isInterface() && implementedClass.isAssignableFrom(productModelClass)) {
        // Unchecked assignment from the raw key type.
        Class<T> parametrizedClass = productModelClass;
        productModelClasses.add(parametrizedClass);
      }
    }

    return productModelClasses;
  }
}
