package gw.api.job;

import com.elnovio.pl.web.controller.UserDisplayableException;

import gw.lang.PublishInGosu;

/**
 * The base "user-displayable" exception that can be thrown during Job creation or job starting operations.
 */
@PublishInGosu
public class JobStateException extends UserDisplayableException {

  /**
   * The message goes unchanged to the user-displayable base exception, so write it for the user to
   * read.
   */
  public JobStateException(String message) {
    super(message);
  }
}
