package gw.api.util;

import gw.api.system.PLConfigParameters;
import gw.api.system.StringParameterKey;
import gw.api.system.database.SequenceUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Creates external IDs from database sequences.
 */
public class ExternalIDUtil implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * mintNewExternalID
   *
   * @param sequenceKey Sequence Key to be used while generating external ID
   * @return new ExternalID Number
   * <p/>
   * requests the next sequence number and concatenates it with the configured
   * public ID prefix string, separated by a colon
   */
  public static String mintNewExternalID(String sequenceKey) {
    // The result has the form prefix:number. For example, prefix "pc" and sequence value 42 give
    // "pc:42". A null prefix is appended by StringBuilder as the text "null".
    StringParameterKey key = PLConfigParameters.PublicIDPrefix;
    return new StringBuilder().append(key == null ? null : key.getValue()).append(":")
                              .append(SequenceUtil.next(1L, sequenceKey)).toString();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
