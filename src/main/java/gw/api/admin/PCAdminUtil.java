/*
 * Deletes entity flow masks inside a new transaction bundle by wrapping a Procedure1 block in a
 * Transaction.BlockRunnable adapter. deleteDataFlowMasks boxes the array,
 * Transaction.runWithNewBundle calls BlockRunnableProxy.run with the bundle, and run forwards that
 * bundle to DeleteFlowMasksBlock.invoke. invoke adds each mask to the bundle before removing it.
 * Each class runs GosuClassPathThing.init in a static initializer and reports its Gosu type
 * through getIntrinsicType.
 */
package gw.api.admin;

import entity.EntityFlowMaskData;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.transaction.Transaction;

public class PCAdminUtil extends BaseAdminUtil implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public PCAdminUtil() {
  }

  public static void deleteDataFlowMasks(EntityFlowMaskData[] data) {
    // The array becomes the only element of an outer array, which is why the block reads it back
    // as datas[0].
    BlockRunnableProxy proxy = new BlockRunnableProxy(new DeleteFlowMasksBlock(new EntityFlowMaskData[][] {data}));
    Transaction.runWithNewBundle(proxy);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  public static class DeleteFlowMasksBlock extends Procedure1 {
    private final EntityFlowMaskData[][] datas;

    static {
      GosuClassPathThing.init();
    }

    public DeleteFlowMasksBlock(EntityFlowMaskData[][] datas) {
      super();
      this.datas = datas;
    }

    // Removes every mask in the captured array within the given bundle
    @Override
    public final void invoke(Object bundle) {
      Bundle bundle1 = (Bundle) bundle;
      // A null input array removes no mask.
      if (datas[0] != null) {
        for (EntityFlowMaskData mask : datas[0]) {
          mask = bundle1.add(mask);
          mask.remove();
        }
      }
    }
  }

  public static class BlockRunnableProxy implements Transaction.BlockRunnable, IGosuClassObject {
    static {
      GosuClassPathThing.init();
    }

    public BlockRunnableProxy(IBlock brock) {
      this._block = brock;
    }

    final IBlock _block;

    @Override
    public String toString() {
      return _block.toString();
    }

    @Override
    public void run(Bundle param1) {
      // The bundle is passed as the block's only argument, which is what
      // DeleteFlowMasksBlock.invoke casts back to Bundle.
      _block.invokeWithArgs(new Object[]{param1});
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }

    static final String TYPE_NAME = "gw.transaction.Transaction.BlockRunnable";
  }
}
