package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelField;
import gw.pl.persistence.type.EntityTypeReference;

import java.util.Collections;
import java.util.List;

/**
 * What the product model knows about one product model class: its parent field, the fields that
 * are transient or locked in production, its lookup entity type and lookup table, the directory
 * its objects are read from, and how offerings select it. Built by {@link ProductModelInfoBuilder}
 * and kept by the {@link ProductModelClassRegistry}.
 */
public class ProductModelInfo<T extends ProductModelObjectBase> {

  private final Class<T> _productModelClass;
  private final String _builderName;
  private final boolean _abstract;
  private final String _globalCacheId;
  private final EntityTypeReference<?> _lookupTypeBase;
  private final String _lookupBuilderName;
  private final LookupTableSource _lookupTableSource;
  private final StandardFileSource _fileSource;
  private final ProductModelField _parentField;
  private final List<ProductModelArrayField> _parentArrayFields;
  private final List<ProductModelField> _transientFields;
  private final boolean _lockedInProduction;
  private final List<ProductModelField> _lockedFields;
  private final Class<?> _offeringSelectionClass;
  private final ProductModelField _offeringSelectionField;
  private final ProductModelLinkField _foreignKeyField;

  ProductModelInfo(Class<T> productModelClass, String builderName, boolean isAbstract, String globalCacheId,
                   EntityTypeReference<?> lookupTypeBase, String lookupBuilderName, LookupTableSource lookupTableSource,
                   StandardFileSource fileSource, ProductModelField parentField, List<ProductModelArrayField> parentArrayFields,
                   List<ProductModelField> transientFields, boolean lockedInProduction, List<ProductModelField> lockedFields,
                   Class<?> offeringSelectionClass, ProductModelField offeringSelectionField,
                   ProductModelLinkField foreignKeyField) {
    _productModelClass = productModelClass;
    _builderName = builderName;
    _abstract = isAbstract;
    _globalCacheId = globalCacheId;
    _lookupTypeBase = lookupTypeBase;
    _lookupBuilderName = lookupBuilderName;
    _lookupTableSource = lookupTableSource;
    _fileSource = fileSource;
    _parentField = parentField;
    _parentArrayFields = Collections.unmodifiableList(parentArrayFields);
    _transientFields = Collections.unmodifiableList(transientFields);
    _lockedInProduction = lockedInProduction;
    _lockedFields = Collections.unmodifiableList(lockedFields);
    _offeringSelectionClass = offeringSelectionClass;
    _offeringSelectionField = offeringSelectionField;
    _foreignKeyField = foreignKeyField;
  }

  public Class<T> getProductModelClass() {
    return _productModelClass;
  }

  public String getBuilderName() {
    return _builderName;
  }

  public boolean isAbstract() {
    return _abstract;
  }

  public String getGlobalCacheId() {
    return _globalCacheId;
  }

  /**
   * The lookup entity type holding the availability of objects of this class, or null when the
   * class has no lookups.
   */
  public EntityTypeReference<?> getLookupTypeBase() {
    return _lookupTypeBase;
  }

  public String getLookupBuilderName() {
    return _lookupBuilderName;
  }

  public LookupTableSource getLookupTableSource() {
    return _lookupTableSource;
  }

  public StandardFileSource getFileSource() {
    return _fileSource;
  }

  public ProductModelField getParentField() {
    return _parentField;
  }

  public List<ProductModelArrayField> getParentArrayFields() {
    return _parentArrayFields;
  }

  public List<ProductModelField> getTransientFields() {
    return _transientFields;
  }

  public boolean isLockedInProduction() {
    return _lockedInProduction;
  }

  public List<ProductModelField> getLockedFields() {
    return _lockedFields;
  }

  /**
   * The class of the offering selection of this class (or the product model class an offering
   * selection class selects), or null.
   */
  public Class<?> getOfferingSelectionClass() {
    return _offeringSelectionClass;
  }

  public ProductModelField getOfferingSelectionField() {
    return _offeringSelectionField;
  }

  public ProductModelLinkField getForeignKeyField() {
    return _foreignKeyField;
  }
}
