/*
 * Callback that commitChanges calls for each imported bean before asking hasErrors whether to
 * commit.
 */
package gw.api.admin;

import entity.KeyableBean;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface PCImportDataValidation {

  void validate(KeyableBean bean) throws Exception;

  boolean hasErrors();
}
