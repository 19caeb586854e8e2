package gw.api.contact;

import gw.lang.PublishInGosu;

/**
 * Declares nothing itself; methods added to AddlInterestDetailJavaMethods become visible through
 * it.
 */
@PublishInGosu
public interface AddlInterestDetailMethods extends AddlInterestDetailJavaMethods {
  /* This interface simply publishes inherited methods (that need publishing) into Gosu */
}
