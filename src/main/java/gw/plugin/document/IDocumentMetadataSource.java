/*
 * Exposes IDocumentMetadataSourceBase to Gosu without adding any members.
 */
package gw.plugin.document;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface IDocumentMetadataSource extends IDocumentMetadataSourceBase {

}
