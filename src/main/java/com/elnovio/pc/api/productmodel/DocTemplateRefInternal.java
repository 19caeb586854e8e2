/*
 * Product-model reference from a product to a document template file, registered at startup with
 * PRODUCT as its transient parent and with PRODUCT and DOCUMENT_TEMPLATE_TYPE locked. Instances
 * are ordered and displayed by template file name, read through static field accessors.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.DocTemplateRef;
import gw.api.productmodel.Product;

import typekey.DocumentTemplateType;

public class DocTemplateRefInternal extends ProductModelObjectBase implements Comparable<DocTemplateRef>, DocTemplateRef {

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withParentField(PRODUCT)
        .withTransientFields(PRODUCT)
        .withLockedInProduction(true)
        .withLockedFields(PRODUCT, DOCUMENT_TEMPLATE_TYPE)
        .build()
        );
  }

  /**
   * Ordering uses only the template file, so two refs naming the same file compare equal whatever
   * their template type; null handling is left to the inherited compare.
   */
  public int compareTo(DocTemplateRef o) {
    return compare(getTemplateFile(), o.getTemplateFile());
  }

  public String getDisplayName() {
    return getTemplateFile();
  }

  public DocumentTemplateType getDocumentTemplateType() {
    return DOCUMENT_TEMPLATE_TYPE.get(this);
  }

  public String getTemplateFile() {
    return TEMPLATE_FILE.get(this);
  }

  public Product getProduct() {
    return PRODUCT.get(this);
  }

  private static ProductModelInfoBuilder<DocTemplateRefInternal> info() {
    return new ProductModelInfoBuilder<DocTemplateRefInternal>(
        DocTemplateRefInternal.class, "DocTemplateRefBuilder");
  }
}
