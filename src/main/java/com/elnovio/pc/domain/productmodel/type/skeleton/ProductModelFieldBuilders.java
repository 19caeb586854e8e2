package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelDisplayKey;
import gw.api.productmodel.ProductModelField;

/**
 * Makes the fields of one product model class.
 *
 * @param <O> the class that owns the fields made
 */
public class ProductModelFieldBuilders<O extends ProductModelClass> {

  private final Class<O> _owningType;

  public ProductModelFieldBuilders(Class<O> owningType) {
    _owningType = owningType;
  }

  public <V> ProductModelField<V, O> field(String name, Class<V> valueClass) {
    return fieldBuilder(name, valueClass).build();
  }

  public <V> ProductModelField<V, O> requiredField(String name, Class<V> valueClass) {
    return fieldBuilder(name, valueClass).isRequired().build();
  }

  public ProductModelDisplayKey<O> displayKey(String name, DisplayKeyPathBlock pathBlock) {
    return new ProductModelDisplayKey<O>(_owningType, name, false, pathBlock);
  }

  public ProductModelDisplayKey<O> requiredDisplayKey(String name, DisplayKeyPathBlock pathBlock) {
    return new ProductModelDisplayKey<O>(_owningType, name, true, pathBlock);
  }

  /**
   * An array of child objects; parentProperty names the field of each child that points back to
   * its owner.
   */
  public <A extends ProductModelClass> ProductModelArrayField<A, O> array(String name, Class<A> elementClass, String parentProperty) {
    return new ProductModelArrayField<A, O>(_owningType, name, false, elementClass, parentProperty, ProductModelObjectBase.DEFAULT_PRIORITY);
  }

  /**
   * A link field, indexed so that the objects linking to a given one can be found.
   */
  public <L extends ProductModelClass> ProductModelLinkField<L, O> link(String name, Class<L> linkedClass) {
    return linkBuilder(name, linkedClass).isIndexed().build();
  }

  public <L extends ProductModelClass> LinkFieldBuilder<L, O> linkBuilder(String name, Class<L> linkedClass) {
    return new LinkFieldBuilder<L, O>(_owningType, name, linkedClass);
  }

  public <V> FieldBuilder<V, O> fieldBuilder(String name, Class<V> valueClass) {
    return new FieldBuilder<V, O>(_owningType, name, valueClass);
  }

  /**
   * Makes a field with options beyond those of {@link #field} and {@link #requiredField}.
   */
  public static class FieldBuilder<V, O extends ProductModelClass> {
    private final Class<O> _owningType;
    private final String _name;
    private final Class<V> _valueClass;
    private boolean _indexed;
    private boolean _unique;
    private boolean _required;
    private boolean _storedAsChild;
    private int _priority = ProductModelObjectBase.DEFAULT_PRIORITY;

    FieldBuilder(Class<O> owningType, String name, Class<V> valueClass) {
      _owningType = owningType;
      _name = name;
      _valueClass = valueClass;
    }

    public FieldBuilder<V, O> isIndexed() {
      _indexed = true;
      return this;
    }

    public FieldBuilder<V, O> isUnique() {
      _unique = true;
      return this;
    }

    public FieldBuilder<V, O> isRequired() {
      _required = true;
      return this;
    }

    /**
     * The value is written as the text of a child element rather than as an attribute (used for
     * scripts).
     */
    public FieldBuilder<V, O> storedAsChild() {
      _storedAsChild = true;
      return this;
    }

    public FieldBuilder<V, O> withPriority(int priority) {
      _priority = priority;
      return this;
    }

    public ProductModelField<V, O> build() {
      return new ProductModelField<V, O>(_owningType, _name, _valueClass, _indexed, _unique, _required, _storedAsChild, _priority);
    }
  }

  /**
   * Makes a link field with options beyond those of {@link #link}.
   */
  public static class LinkFieldBuilder<L extends ProductModelClass, O extends ProductModelClass> {
    private final Class<O> _owningType;
    private final String _name;
    private final Class<L> _linkedClass;
    private boolean _indexed;

    LinkFieldBuilder(Class<O> owningType, String name, Class<L> linkedClass) {
      _owningType = owningType;
      _name = name;
      _linkedClass = linkedClass;
    }

    public LinkFieldBuilder<L, O> isIndexed() {
      _indexed = true;
      return this;
    }

    public ProductModelLinkField<L, O> build() {
      return new ProductModelLinkField<L, O>(_owningType, _name, _linkedClass, _indexed);
    }
  }
}
