/*
 * Keeps a per-thread set of contact tokens, each identified by an external app, a link ID and a
 * type. setToken adds a token to the calling thread's set, isTokenSet builds an equal probe token
 * and tests membership, and clearAllTokens empties the set. Tokens set on one thread are not
 * visible on another. Set membership depends on equals and hashCode, which both use all three
 * fields.
 */
package gw.contact;

import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashSet;
import java.util.Set;

public class ContactTokenThreadLocal implements IGosuClassObject {
  String _externalApp;
  String _linkId;
  IType _type;
  /**
   * Shared by all instances, but ThreadLocal gives each thread its own set, created empty by
   * initialValue on first access.
   */
  static TokenSetThreadLocal _threadLocal;

  static {
    GosuClassPathThing.init();
    _threadLocal = new ContactTokenThreadLocal.TokenSetThreadLocal();
  }

  protected ContactTokenThreadLocal(String theExternalApp, String theLinkId, IType aType) {
    this._externalApp = theExternalApp;
    this._linkId = theLinkId;
    this._type = aType;
  }

  /**
   * A null link ID is rejected, while the app and type may be null. Adding a token equal to one
   * already present leaves the set unchanged.
   */
  public static void setToken(String appStr, String link, IType aType) {
    if (link == null) {
      throw new IllegalArgumentException("Must have a non-null link id to create a contact token");
    } else {
      ContactTokenThreadLocal newToken = new ContactTokenThreadLocal(appStr, link, aType);
      Set set = (Set) _threadLocal.get();
      set.add(newToken);
    }
  }

  public static boolean isTokenSet(String appStr, String link, IType aType) {
    ContactTokenThreadLocal newToken = new ContactTokenThreadLocal(appStr, link, aType);
    Set set = (Set) _threadLocal.get();
    return set.contains(newToken);
  }

  /**
   * Returns false for a null set. The set created by initialValue is never null, so normally this
   * reports whether the current thread holds no tokens.
   */
  public static boolean areTokensEmpty() {
    Set set = (Set) _threadLocal.get();
    return set == null ? false : set.isEmpty();
  }

  /**
   * Empties only the calling thread's set; other threads keep their tokens.
   */
  public static void clearAllTokens() {
    _threadLocal.get().clear();
  }

  protected static Set<ContactTokenThreadLocal> getSet() {
    return (Set) _threadLocal.get();
  }

  public String getExternalApp() {
    return this._externalApp;
  }

  public String getLinkId() {
    return this._linkId;
  }

  public IType getTokenType() {
    return this._type;
  }

  @Override
  public String toString() {
    StringBuilder output = new StringBuilder();
    output.append((Object) "ExternalApp:");
    output.append((Object) this.getExternalApp());
    output.append((Object) " LinkId:");
    output.append((Object) this.getLinkId());
    output.append((Object) " TokenType:");
    output.append((Object) this.getTokenType());
    return output.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      // Requires the other object's Gosu runtime type to equal this class's type exactly. A null
      // argument is compared as the void type and so never matches.
      IType otherType = o == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(o);
      IType thisType = TypeSystem.getByFullName("gw.contact.ContactTokenThreadLocal", "_default_");
      if (otherType != thisType && (otherType == null || thisType == null || !otherType.equals(thisType))) {
        return false;
      } else {
        ContactTokenThreadLocal other;
        if (o instanceof ContactTokenThreadLocal || o == null) {
          other = (ContactTokenThreadLocal) o;
        } else {
          other = (ContactTokenThreadLocal) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.contact.ContactTokenThreadLocal", "_default_"), RuntimeCoercer.instance());
        }

        // A field pair counts as equal when both values are null or when equals holds; the first
        // differing field ends the check with false.
        boolean differs = this.getExternalApp() != null ? !this.getExternalApp().equals(other == null ? (String) null : other.getExternalApp()) : (other == null ? (String) null : other.getExternalApp()) != null;
        if (differs) {
          return false;
        } else {
          differs = this.getLinkId() != null ? !this.getLinkId().equals(other == null ? (String) null : other.getLinkId()) : (other == null ? (String) null : other.getLinkId()) != null;
          if (differs) {
            return false;
          } else {
            differs = this.getTokenType() != null ? !this.getTokenType().equals(other == null ? (IType) null : other.getTokenType()) : (other == null ? (IType) null : other.getTokenType()) != null;
            return differs ? false : true;
          }
        }
      }
    }
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, with a null field contributing 0, so equal tokens hash
    // alike. Example: with all three fields null the result is 17 times 31 cubed, 506447.
    int result = 17;
    boolean hasValue = this.getExternalApp() != null;
    int next = hasValue ? 31 * result + this.getExternalApp().hashCode() : 31 * result + 0;
    result = next;
    hasValue = this.getLinkId() != null;
    next = hasValue ? 31 * result + this.getLinkId().hashCode() : 31 * result + 0;
    result = next;
    hasValue = this.getTokenType() != null;
    next = hasValue ? 31 * result + this.getTokenType().hashCode() : 31 * result + 0;
    result = next;
    return result;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  public static class TokenSetThreadLocal extends ThreadLocal<Set<ContactTokenThreadLocal>> implements IGosuClassObject {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public Set<ContactTokenThreadLocal> initialValue() {
      return new HashSet<>();
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
