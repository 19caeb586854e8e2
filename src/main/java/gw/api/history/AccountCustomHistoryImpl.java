/*
 * Creates custom history events tied to one account. createCustomHistoryEvent fills in the
 * account, the current user, the current date and the custom type. If a description callable was
 * given, it runs that callable through DescriptionBlock wrapped in RunnableProxy, with the
 * account's primary language made current, so the text is built in that language. The description
 * is written onto the same History object that the method returns.
 */
package gw.api.history;

import entity.Account;
import entity.History;
import entity.User;

import gw.api.community.PublicUserUtil;
import gw.api.util.LocaleUtil;
import gw.i18n.ILocale;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure0;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.util.GWRunnable;
import gw.util.GWBaseDateCoreEnhancement;

import java.util.concurrent.Callable;

import typekey.CustomHistoryType;
import typekey.HistoryType;
import typekey.LanguageType;

public class AccountCustomHistoryImpl extends AbstractCustomHistoryImpl implements IGosuClassObject {
  Account account;

  static {
    GosuClassPathThing.init();
  }

  public AccountCustomHistoryImpl(Account account) {
    this.account = account;
  }

  @Override
  public History createCustomHistoryEvent(CustomHistoryType type, Callable<String> callable) {
    // Single-element arrays let DescriptionBlock read the callable and write onto the very History
    // returned below.
    final Callable[] description = new Callable[]{callable};
    final History[] history = new History[]{new History(account)};
    history[0].setAccount(account);
    PublicUserUtil util = User.util;
    // When no user utility is available, the event carries a null user.
    history[0].setUser(util == null ? (User) null : util.getCurrentUser());
    history[0].setEventTimestamp(GWBaseDateCoreEnhancement.getCurrentDate());
    history[0].setType(HistoryType.TC_CUSTOM);
    history[0].setCustomType(type);

    // A null callable leaves the description unset and skips the language switch entirely.
    if (description[0] != null) {
      // A null account passes a null language to toLanguage.
      ILocale locale = LocaleUtil.toLanguage(account == null ? (LanguageType) null : account.getPrimaryLanguage());
      LocaleUtil.runAsCurrentLanguage(locale, new RunnableProxy(new DescriptionBlock(description, history)));
    }

    return history[0];
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Runs the description callable and stores its text on history[0]. It is called through
   * RunnableProxy.run while the account's language is current.
   */
  public class DescriptionBlock extends Procedure0 {

    private final Callable[] description;
    private final History[] history;

    static {
      GosuClassPathThing.init();
    }

    public DescriptionBlock(Callable[] description, History[] history) {
      super();
      this.description = description;
      this.history = history;
    }

    @Override
    public final void invoke() {
      {
        try {
          history[0].setDescription((String) description[0].call());
        } catch (Throwable e) {
          // Any exception from the callable, checked or not, propagates unchanged instead of being
          // wrapped.
          throw rethrow(e);
        }
      }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave without a throws clause. The
     * RuntimeException return type exists only so callers can write throw, because the method
     * never returns normally.
     */
    private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T{ 
      throw (T) throwable;
    }


  }

  /**
   * Adapts a Gosu block to GWRunnable so it can be passed to runAsCurrentLanguage. run invokes the
   * block with no arguments, and toString reports the block's own text.
   */
  public static class RunnableProxy implements GWRunnable, IGosuClassObject {
    final IBlock _block;

    static final String RUNNABLE_NAME = GWRunnable.class.getName();

    static {
      GosuClassPathThing.init();
    }

    public RunnableProxy(IBlock block) {
      _block = block;
    }

    @Override
    public String toString() {
      return _block.toString();
    }

    @Override
    public void run() {
      _block.invokeWithArgs(new Object[]{});
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }

  }

}
