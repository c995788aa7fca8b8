// Stand-in for the application server's class: tracks which beans refer to which. Nothing here records a reference.
package weblogic.descriptor.internal;

import java.util.ArrayList;
import java.util.List;

public class ReferenceManager {
  public void registerBean(AbstractDescriptorBean bean, boolean resolve) {
  }

  public void unregisterBean(AbstractDescriptorBean bean) {
  }

  /** The beans that refer to this one: none, since no reference is recorded. */
  public List getResolvedReferences(AbstractDescriptorBean bean) {
    return new ArrayList();
  }
}
