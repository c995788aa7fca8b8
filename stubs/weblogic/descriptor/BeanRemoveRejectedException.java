// Stand-in for the application server's class: a bean that other beans still refer to can't be removed.
package weblogic.descriptor;

import java.util.List;

import weblogic.descriptor.internal.AbstractDescriptorBean;

public class BeanRemoveRejectedException extends BeanUpdateRejectedException {
  public BeanRemoveRejectedException(AbstractDescriptorBean bean, List references) {
    super("Cannot remove " + bean + ": it is referred to by " + references);
  }
}
