/*
 * Collects the settings of one product model class through chained calls and then hands them all
 * to a new ProductModelInfo in build. Each with method stores its arguments and returns the same
 * builder. Settings never given keep their defaults: false for the flags, null for the single
 * values and an empty list for each list. A later call overwrites a scalar setting, while the list
 * settings only grow.
 */
package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.api.productmodel.OfferingSelection;
import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.pl.persistence.type.EntityTypeReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the {@link ProductModelInfo} of a product model class; each class's {@code init()} builds
 * one and adds it to the {@link ProductModelClassRegistry}.
 */
public class ProductModelInfoBuilder<T extends ProductModelObjectBase> {

  private final Class<T> _productModelClass;
  private final String _builderName;
  private boolean _abstract;
  private String _globalCacheId;
  private EntityTypeReference<?> _lookupTypeBase;
  private String _lookupBuilderName;
  private LookupTableSource _lookupTableSource;
  private StandardFileSource _fileSource;
  private ProductModelField _parentField;
  /**
   * Every withParentField call appends here, so two calls leave both sets of array fields in the
   * list, duplicates included.
   */
  private final List<ProductModelArrayField> _parentArrayFields = new ArrayList<ProductModelArrayField>();
  private final List<ProductModelField> _transientFields = new ArrayList<ProductModelField>();
  private boolean _lockedInProduction;
  private final List<ProductModelField> _lockedFields = new ArrayList<ProductModelField>();
  private Class<?> _offeringSelectionClass;
  private ProductModelField _offeringSelectionField;
  private ProductModelLinkField _foreignKeyField;

  /**
   * Only the class and its builder name are fixed here; every other setting is optional.
   */
  public ProductModelInfoBuilder(Class<T> productModelClass, String builderName) {
    _productModelClass = productModelClass;
    _builderName = builderName;
  }

  public ProductModelInfoBuilder<T> withAbstract(boolean isAbstract) {
    _abstract = isAbstract;
    return this;
  }

  public ProductModelInfoBuilder<T> withGlobalCacheId(String globalCacheId) {
    _globalCacheId = globalCacheId;
    return this;
  }

  /**
   * Sets the lookup type, its builder name and its table source together, so a later call replaces
   * all three at once.
   */
  public ProductModelInfoBuilder<T> withLookupType(EntityTypeReference<? extends Object> lookupType, String lookupBuilderName,
                                                   LookupTableSource lookupTableSource) {
    _lookupTypeBase = lookupType;
    _lookupBuilderName = lookupBuilderName;
    _lookupTableSource = lookupTableSource;
    return this;
  }

  public ProductModelInfoBuilder<T> withFileSource(StandardFileSource fileSource) {
    _fileSource = fileSource;
    return this;
  }

  /**
   * The field holding the parent object and, optionally, the parent's array fields that hold this
   * object.
   */
  public ProductModelInfoBuilder<T> withParentField(ProductModelField<?, ?> parentField, ProductModelArrayField<?, ?>... parentArrayFields) {
    _parentField = parentField;
    // Called with no array fields, this only sets the parent field and leaves the list as it was.
    _parentArrayFields.addAll(Arrays.asList(parentArrayFields));
    return this;
  }

  /**
   * Appends, so fields from several calls add up rather than replace each other.
   */
  public ProductModelInfoBuilder<T> withTransientFields(ProductModelField<?, ?>... fields) {
    _transientFields.addAll(Arrays.asList(fields));
    return this;
  }

  public ProductModelInfoBuilder<T> withLockedInProduction(boolean lockedInProduction) {
    _lockedInProduction = lockedInProduction;
    return this;
  }

  public ProductModelInfoBuilder<T> withLockedFields(ProductModelField<?, ?>... fields) {
    _lockedFields.addAll(Arrays.asList(fields));
    return this;
  }

  /**
   * For a product model class: the offering selection class that selects it, matched by the given
   * field of this class.
   */
  public ProductModelInfoBuilder<T> withOfferingSelectionClass(Class<? extends OfferingSelection> selectionClass,
                                                               ProductModelField<?, ?> field) {
    // Writes the same two fields as withOfferingSelectionBaseType, so whichever of the two is
    // called last decides what the info holds.
    _offeringSelectionClass = selectionClass;
    _offeringSelectionField = field;
    return this;
  }

  /**
   * For an offering selection class: the product model class it selects, matched by the given field
   * of the selection.
   */
  public ProductModelInfoBuilder<T> withOfferingSelectionBaseType(Class<? extends ProductModelClass> baseType,
                                                                  ProductModelField<?, ?> field) {
    _offeringSelectionClass = baseType;
    _offeringSelectionField = field;
    return this;
  }

  public ProductModelInfoBuilder<T> withhForeignKeyField(ProductModelLinkField<?, ?> foreignKeyField) {
    _foreignKeyField = foreignKeyField;
    return this;
  }

  public ProductModelInfo<T> build() {
    // The builder's own lists go in as they are, and ProductModelInfo wraps them in unmodifiable
    // views rather than copying them. Call build last, because a with call made afterwards would
    // still change the lists the built info returns.
    return new ProductModelInfo<T>(_productModelClass, _builderName, _abstract, _globalCacheId, _lookupTypeBase,
        _lookupBuilderName, _lookupTableSource, _fileSource, _parentField, _parentArrayFields, _transientFields,
        _lockedInProduction, _lockedFields, _offeringSelectionClass, _offeringSelectionField, _foreignKeyField);
  }
}
