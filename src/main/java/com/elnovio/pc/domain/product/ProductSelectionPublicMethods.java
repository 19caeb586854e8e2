/*
 * Domain methods published to Gosu for a product selection: it exposes its Product as a read-write
 * property and can start a Submission for a given account and producer selection.
 */
package com.elnovio.pc.domain.product;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Account;
import entity.ProducerSelection;
import entity.Submission;

import gw.api.productmodel.Product;
import gw.lang.PublishInGosu;

/**
 * Extend the generated ProductSelectionPublicMethods to add public methods.
 */
@PublishInGosu
@EntityInterface (InterfaceVisibility.DOMAIN)
public interface ProductSelectionPublicMethods {

  public Submission createSubmission(Account account, ProducerSelection producerSelection);

  public Product getProduct();
  public void setProduct(Product product);

}
