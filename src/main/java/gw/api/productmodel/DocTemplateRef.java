/*
 * Describes a product-model record that ties a product to a document template type and a template
 * file. Each of the three is declared as a required field through its own
 * ProductModelFieldBuilders instance and is read back by the matching getter.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import typekey.DocumentTemplateType;

/**
 * Each field descriptor is keyed by this interface's class and the record's column name.
 */
public interface DocTemplateRef extends ProductModelClass {

  /**
   * Field<Product>
   */
  static final ProductModelField<Product, DocTemplateRef> PRODUCT = new ProductModelFieldBuilders<>(DocTemplateRef.class).requiredField("Product", Product.class);
  /**
   * Field<DocumentTemplateType>
   */
  static final ProductModelField<DocumentTemplateType, DocTemplateRef> DOCUMENT_TEMPLATE_TYPE = new ProductModelFieldBuilders<>(DocTemplateRef.class).requiredField("DocumentTemplateType", DocumentTemplateType.class);
  /**
   * Field<java.lang.String>
   */
  static final ProductModelField<java.lang.String, DocTemplateRef> TEMPLATE_FILE = new ProductModelFieldBuilders<>(DocTemplateRef.class).requiredField("TemplateFile", java.lang.String.class);

  public DocumentTemplateType getDocumentTemplateType();

  public java.lang.String getTemplateFile();

  public Product getProduct();
}
