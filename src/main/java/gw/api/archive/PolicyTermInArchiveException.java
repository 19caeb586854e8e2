package gw.api.archive;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.PolicyTerm;

/**
 * Exception thrown when a PolicyTerm cannot be accessed because it
 * has been archived.
 */
public class PolicyTermInArchiveException extends UserDisplayableException {

  /**
   * The term's display name goes into the localized message, so term must not be null.
   */
  public PolicyTermInArchiveException(PolicyTerm term) {
    super(new DisplayKey("Java.Archiving.PolicyTermInArchive").localize(term.getDisplayName()));
  }
}
