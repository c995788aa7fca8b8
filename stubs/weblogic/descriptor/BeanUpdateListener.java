// Stand-in for the application server's class: hears the update cycle of a deployed descriptor.
package weblogic.descriptor;

public interface BeanUpdateListener {
  void prepareUpdate(BeanUpdateEvent event) throws BeanUpdateRejectedException;

  void activateUpdate(BeanUpdateEvent event) throws BeanUpdateFailedException;

  void rollbackUpdate(BeanUpdateEvent event);
}
