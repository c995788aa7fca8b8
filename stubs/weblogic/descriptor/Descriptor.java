// Stand-in for the application server's class: the tree a root bean heads, and its update cycle.
package weblogic.descriptor;

import java.util.ArrayList;
import java.util.List;

import weblogic.descriptor.internal.AbstractDescriptorBean;

public class Descriptor {
  private final DescriptorBean rootBean;
  private List<BeanUpdateEvent> pending = new ArrayList<BeanUpdateEvent>();

  public Descriptor(DescriptorBean rootBean) {
    this.rootBean = rootBean;
  }

  public DescriptorBean getRootBean() {
    return rootBean;
  }

  /**
   * Diffs this tree against the proposed one and asks the root bean's listeners to accept each
   * change. When one refuses, they all hear rollbackUpdate and the refusal is thrown.
   */
  public void prepareUpdate(Descriptor proposed) throws BeanUpdateRejectedException {
    AbstractDescriptorBean root = (AbstractDescriptorBean) rootBean;
    pending = root._getHelper().diff((AbstractDescriptorBean) proposed.getRootBean());
    try {
      for (BeanUpdateEvent event : pending) {
        for (BeanUpdateListener listener : root.getBeanUpdateListeners()) {
          listener.prepareUpdate(event);
        }
      }
    } catch (BeanUpdateRejectedException e) {
      rollbackUpdate();
      throw e;
    }
  }

  /** Applies the prepared changes to this tree, then tells the listeners. */
  public void activateUpdate() throws BeanUpdateFailedException {
    List<BeanUpdateEvent> events = pending;
    pending = new ArrayList<BeanUpdateEvent>();
    for (BeanUpdateEvent event : events) {
      ((AbstractDescriptorBean) event.getSourceBean())._getHelper().applyUpdates(event);
    }
    for (BeanUpdateEvent event : events) {
      for (BeanUpdateListener listener : ((AbstractDescriptorBean) rootBean).getBeanUpdateListeners()) {
        listener.activateUpdate(event);
      }
    }
  }

  /** Drops the prepared changes, telling the listeners. */
  public void rollbackUpdate() {
    List<BeanUpdateEvent> events = pending;
    pending = new ArrayList<BeanUpdateEvent>();
    for (BeanUpdateEvent event : events) {
      for (BeanUpdateListener listener : ((AbstractDescriptorBean) rootBean).getBeanUpdateListeners()) {
        listener.rollbackUpdate(event);
      }
    }
  }
}
