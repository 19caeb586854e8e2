/*
 * Computes a Base64 SHA-1 fingerprint of values reachable from a root bean along dot-separated
 * paths supplied by getFieldList. The constructor checks each path against the bean's type first.
 * computeHash later reads the same paths, feeding each value's UTF-8 text into one digest in list
 * order while the default locale and language are active. UpdateDigestBlock, wrapped in
 * BlockRunnable, does that read and shares the digest through a one-element array.
 */
package gw.riskassessment;

import gw.api.util.LocaleUtil;
import gw.entity.IEntityType;
import gw.entity.TypeKey;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure0;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IIntrinsicTypeReferenceEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.ReflectUtil;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.util.GWRunnable;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public abstract class RiskAssessmentDataHasher implements DataHasher, IGosuClassObject {

  /**
   * Root bean that every path is read from; it is read again on each computeHash call.
   */
  entity.KeyableBean _bean;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Adapts a block to a GWRunnable.
   */
  public static class BlockRunnable implements GWRunnable, IGosuClassObject {

    final IBlock _block;
    static final String $REDRUM;

    static {
      GosuClassPathThing.init();
      $REDRUM = "gw.pl.util.GWRunnable";
    }

    public BlockRunnable(IBlock block) {
      _block = block;
    }

    @Override()
    public String toString() {
      return _block.toString();
    }

    @Override()
    public void run() {
      _block.invokeWithArgs(new Object[0]);
    }

    @Override()
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Validation runs here, so getFieldList is called before any subclass constructor body or field
   * initializer runs; the list must not depend on subclass state.
   */
  public RiskAssessmentDataHasher(entity.KeyableBean rootBean) {
    _bean = rootBean;
    verifyFieldList((rootBean == null ? (IEntityType) null : rootBean.getIntrinsicType()));
  }

  public abstract List<String> getFieldList();

  protected void verifyFieldList(gw.entity.IEntityType rootType) {
    ArrayList<String> invalidFieldPaths = new ArrayList();
    ArrayList<String> nonPrimitiveFieldPaths = new ArrayList();
    // Each path is resolved one segment at a time from the root type; for example "Account.Name"
    // finds Account on the root type, then Name on Account's type.
    for (Iterator paths = ForEachStatementTransformer.makeIterator(getFieldList(), true); paths != null && paths.hasNext();) {
      String path = (String) paths.next();
      gw.lang.reflect.ITypeInfo typeInfo = (rootType == null ? (gw.lang.reflect.ITypeInfo) null : rootType.getTypeInfo());
      for (String element : path.split("\\.")) {
        gw.lang.reflect.IPropertyInfo pi = typeInfo.getProperty(element);
        if (pi == null) {
          invalidFieldPaths.add(path);
          // The rest of the path cannot be resolved
          typeInfo = null;
          break;
        }
        typeInfo = (((pi == null ? (gw.lang.reflect.IType) null : IIntrinsicTypeReferenceEnhancement.getType(pi))) == null ? (gw.lang.reflect.ITypeInfo) null : ((((pi == null ? (gw.lang.reflect.IType) null : IIntrinsicTypeReferenceEnhancement.getType(pi))) == null ? (gw.lang.reflect.ITypeInfo) null : ((gw.lang.reflect.IType) ((pi == null ? (gw.lang.reflect.IType) null : IIntrinsicTypeReferenceEnhancement.getType(pi)))).getTypeInfo())));
      }
      // After the loop typeInfo describes the last property's type; an entity type there means the
      // path ends at a bean rather than a value.
      if (((typeInfo == null ? (gw.lang.reflect.IType) null : typeInfo.getOwnersType())) instanceof gw.entity.IEntityType) {
        nonPrimitiveFieldPaths.add(path);
      }
    }
    // Invalid paths are reported first, and the message also lists the entity-ending paths found
    // in the same pass.
    if (((invalidFieldPaths == null) ? (Boolean) null : CoreIterableEnhancement.isHasElements(invalidFieldPaths, ClassLazyTypeResolver.String)) == true) {
      String invalidFields = CoreIterableEnhancement.join(CoreIterableEnhancement.union(invalidFieldPaths, ClassLazyTypeResolver.String, nonPrimitiveFieldPaths), ", ");
      throw new IllegalStateException("Config has invalid paths: " + invalidFields);
    }
    if (((nonPrimitiveFieldPaths == null) ? (Boolean) null : CoreIterableEnhancement.isHasElements(nonPrimitiveFieldPaths, ClassLazyTypeResolver.String)) == true) {
      throw new IllegalStateException("Path elements must end at a primitive value, not an entity: " + CoreIterableEnhancement.join(nonPrimitiveFieldPaths, ", "));
    }
  }

  @Override()
  public String computeHash() {
    // A fresh digest is made for each call and held in a one-element array so UpdateDigestBlock
    // can update it.
    final MessageDigest[] digester = { createHashInstance() };
    // Reading under the default locale and language keeps locale-sensitive toString output, and so
    // the hash, from varying with the caller's locale.
    LocaleUtil.runAsCurrentLocaleAndLanguage(LocaleUtil.getDefaultLocale(), LocaleUtil.getDefaultLanguage(), new BlockRunnable(new UpdateDigestBlock(digester)));
    // The 20-byte SHA-1 result encodes to 28 Base64 characters.
    String base64HashString = Base64.encodeBase64String(digester[0].digest()).trim();
    return base64HashString;
  }

  public class UpdateDigestBlock extends Procedure0 {

    private final MessageDigest[] digester;

    public UpdateDigestBlock(final MessageDigest[] digester) {
      this.digester = digester;
    }

    @Override()
    public final void invoke() {
      // Fields are fed in list order, so reordering the list changes the hash even when the values
      // are the same.
      RiskAssessmentDataHasher.this.updateDigestFromFields(digester[0], RiskAssessmentDataHasher.this._bean, RiskAssessmentDataHasher.this.getFieldList());
    }
  }

  protected MessageDigest createHashInstance() {
    try {
      return MessageDigest.getInstance("SHA-1");
    } catch (NoSuchAlgorithmException e) {
      throw sneakyThrow(e);
    }
  }

  protected void updateDigestFromFields(MessageDigest digester, entity.KeyableBean rootBean, List<String> fieldPaths) {
    for (Iterator paths = ForEachStatementTransformer.makeIterator(fieldPaths, true); paths != null && paths.hasNext();) {
      String path = (String) paths.next();
      digester.update(RiskAssessmentDataHasher.this.getFromBean(rootBean, path));
    }
  }

  /**
   * A null at any segment yields an empty array, so that path adds nothing to the digest.
   */
  protected byte[] getFromBean(entity.KeyableBean rootBean, String dotPath) {
    try {
      Object value = (rootBean);
      for (String element : dotPath.split("\\.")) {
        value = value == null ? null : ReflectUtil.getProperty((value), element);
        if (value == null) {
          return new byte[0];
        }
      }
      // Typelist values contribute their code rather than their toString text.
      if (value instanceof TypeKey) {
        value = ((TypeKey) value).getCode();
      }
      return value.toString().getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw sneakyThrow(e);
    }
  }

  @Override()
  public gw.lang.reflect.IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at each call, so the checked exception escapes
    // undeclared; the return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
