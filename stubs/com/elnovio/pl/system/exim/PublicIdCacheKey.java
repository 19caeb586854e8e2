// Stand-in for the host platform's PublicIdCacheKey: only the members this code base calls.
package com.elnovio.pl.system.exim;

import gw.entity.IEntityType;
import java.util.Objects;

/** A bean's entity type and public ID; two keys of the same type and public ID are equal. */
public class PublicIdCacheKey {
  private final IEntityType _type;
  private final String _publicId;

  public PublicIdCacheKey(IEntityType iEntityType, String s) {
    _type = iEntityType;
    _publicId = s;
  }

  public Object getPublicId() {
    return _publicId;
  }

  public Object getType() {
    return _type;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PublicIdCacheKey k && Objects.equals(_type, k._type) && Objects.equals(_publicId, k._publicId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_type, _publicId);
  }
}
