/*
 * Mutable Gosu-visible holder for a generated document's bytes, file name and MIME type; the
 * setters do no validation.
 */
package gw.plugin.document.production.dto;

import gw.lang.PublishInGosu;

@PublishInGosu
public class DocumentContent {
  private byte[] _content;
  private String _documentName;
  private String _mimeType;

  /**
   * Returns the same array that setData stored, so changes to it show through this object.
   */
  public byte[] getData() {
    return _content;
  }

  public void setData(byte[] content) {
    _content = content;
  }

  public String getName() {
    return _documentName;
  }

  public void setName(String documentName) {
    _documentName = documentName;
  }

  public String getMimeType() {
    return _mimeType;
  }

  public void setMimeType(String mimeType) {
    _mimeType = mimeType;
  }

}
