package gw.api.archive;

import com.elnovio.pl.system.locale.DisplayKey;

import entity.PolicyTerm;

import gw.api.webservice.exception.SOAPSenderException;

/**
 * Exception thrown when a PolicyTerm cannot be accessed because it
 * has been archived.
 */
public class PolicyTermInArchiveSOAPException extends SOAPSenderException{

  /**
   * Uses the same display key as PolicyTermInArchiveException, but for web service callers.
   */
  public PolicyTermInArchiveSOAPException(PolicyTerm term) {
    super(new DisplayKey("Java.Archiving.PolicyTermInArchive").localize(term.getDisplayName()));
  }
}
