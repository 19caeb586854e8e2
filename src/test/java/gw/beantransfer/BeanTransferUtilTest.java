/*
 * Checks that runWithRestoreBeanTransferBundle gives the import function a bundle whose new beans
 * count as being restored. It returns the function's result as the root and commits only when the
 * function returns normally. When the function throws, the exception reaches the caller, and the
 * bean made before the throw is not found afterwards in the shared read-only bundle.
 */
package gw.beantransfer;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.api.archive.PCArchivingUtilInternal;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;

import entity.PolicyTerm;
import entity.RootInfo;

import gw.lang.function.IFunction1;
import gw.pl.persistence.core.Bundle;

import org.junit.jupiter.api.Test;

class BeanTransferUtilTest {

  @Test
  void importsInARestoreBundleThatIsCommittedOnlyWhenTheImportSucceeds() {
    // One-element arrays let the lambdas pass the created bean back out, since captured locals
    // must be effectively final.
    PolicyTerm[] imported = new PolicyTerm[1];
    RootInfo root = BeanTransferUtil.runWithRestoreBeanTransferBundle((IFunction1<Object, Bundle>) bundle -> {
      imported[0] = new PolicyTerm(bundle);
      assertTrue(PCArchivingUtilInternal.getInstance().isRestoring(imported[0]));
      return imported[0];
    });
    assertSame(imported[0], root);
    // Found through the shared read-only bundle, so the import was committed.
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(imported[0].getID()));

    PolicyTerm[] failed = new PolicyTerm[1];
    assertThrows(IllegalStateException.class, () -> BeanTransferUtil.runWithRestoreBeanTransferBundle((IFunction1<Object, Bundle>) bundle -> {
      failed[0] = new PolicyTerm(bundle);
      throw new IllegalStateException("import failed");
    }));
    // failed[0] was set before the throw, so its ID is known even though the import failed.
    assertNull(ReadOnlyBundle.getSharedInstance().loadBean(failed[0].getID()));
  }
}
