package com.bea.wlw.runtime.descriptor.module;

import com.bea.wlw.runtime.descriptor.WebAppScopedDescriptor;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import weblogic.application.ApplicationAccess;
import weblogic.application.CustomModuleContext;
import weblogic.application.CustomModuleFactory;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.application.config.ConfigModuleCallbackHandler;
import weblogic.application.config.DefaultModule;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateFailedException;
import weblogic.descriptor.BeanUpdateListener;
import weblogic.descriptor.BeanUpdateRejectedException;
import weblogic.descriptor.DescriptorBean;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;
import weblogic.logging.NonCatalogLogger;

/**
 * the ConfigModuleFactory provides the ability to match up DescriptorBeans with their registered update listeners.
 * It acts as a CallbackHandler that owns the lifecycle of the descriptor bean.  The interface WebAppScopedDescriptor
 * can be implemented to allow a bean with the same type to live in multiple web apps without collision.
 */
public final class ConfigModuleFactory extends CustomModuleFactory implements ConfigModuleCallbackHandler,
                                                                              BeanUpdateListener {
  private static NonCatalogLogger logger = new NonCatalogLogger("WlwConfigModule");

  private CustomModuleContext customModuleContext;
  private String appName;
  private String webAppUri;

  /**
   * Static, so shared by every factory instance. The key is app, web-app URI and the bean's
   * package, so each module holds one bean per package.
   */
  private static final Map<DescriptorBeanId, DescriptorBean> beanMap =
    new ConcurrentHashMap<DescriptorBeanId, DescriptorBean>();

  /**
   * Listeners are held weakly, so registering one does not keep it alive. Once it is collected,
   * updates for that id go to nobody without any error. Each id holds one listener.
   */
  private static final Map<DescriptorBeanId, WeakReference<BeanUpdateListener>> updateListenerMap =
    new ConcurrentHashMap<DescriptorBeanId, WeakReference<BeanUpdateListener>>();

  /**
   * webAppUri is null for an application-level module, and prepare relies on that null to tell app
   * scope from web scope.
   */
  public void init(CustomModuleContext customModuleContext) {
    this.customModuleContext = customModuleContext;
    appName = ApplicationAccess.getApplicationAccess().getCurrentApplicationName();
    webAppUri = customModuleContext.getParentModuleUri();
  }

  /**
   * Create a module associated with this moduleBean, using this factory as its callback handler.
   */
  public Module createModule(CustomModuleBean moduleBean) {
    logger.info("create module: " + moduleBean.getUri());
    return new DefaultModule(customModuleContext, moduleBean, this, null, true, true);
  }

  // Static interface for WLW to use
  public static DescriptorBean getDescriptorBean(DescriptorBeanId beanId) {
    return beanMap.get(beanId);
  }

  /**
   * A later registration for an equal id replaces the earlier one. Registration does not need the
   * bean to be prepared yet; only the ids must match.
   */
  public static void registerBeanUpdateListener(DescriptorBeanId beanId, BeanUpdateListener listener) {
    logger.debug("register bean update listener: " + listener);
    updateListenerMap.put(beanId, new WeakReference<BeanUpdateListener>(listener));
  }

  // CallbackHandler implementation

  /**
   * Prepare the bean
   *
   * @param descriptorUri       name of the descriptor
   * @param descriptorNamespace namespace of the descriptor
   * @param descriptorBean      the DescriptorBean encapsulated in the descriptor
   * @throws ModuleException when a failure is encountered during preparation of the bean
   */
  public void prepare(String descriptorUri, String descriptorNamespace, DescriptorBean descriptorBean) throws
                                                                                                       ModuleException {
    // The id is built from the bean class's package, so another bean class in the same package
    // maps to the same id.
    DescriptorBeanId descriptorBeanId = new DescriptorBeanId(appName, webAppUri, descriptorBean.getClass());

    // check if webApp-scoped or app-scoped (given that we're in a web-app)
    boolean isWebOnlyBean = descriptorBean instanceof WebAppScopedDescriptor;
    boolean isWebModule   = webAppUri != null;

    // Exactly one being true is a mismatch: a web-scoped bean outside a web app, or an app-scoped
    // bean inside one.
    if (isWebOnlyBean ^ isWebModule) {
      // looks like the bean is web-scoped, but the descriptor is in the application,
      // or the bean is app-scoped, but in a web application descriptor
      // throw an exception to alert the user of their error
      throw new ModuleException((isWebOnlyBean ? "WebApp" : "Application") + " descriptor deployed to " + ((isWebModule)?"WebApp":"Application") + " bean: " + descriptorBean.getClass().getName());
    }

    logger.info("register: " + descriptorBeanId);
    // A second bean with an equal id in the same module replaces the first.
    beanMap.put(descriptorBeanId, descriptorBean);
  }

  /**
   * Removes the bean from the registry.
   */
  public void unprepare(String descriptorUri, String descriptorNamespace, DescriptorBean descriptorBean) {
    // The id must be rebuilt from the same appName and webAppUri as in prepare, or the removal
    // misses the entry.
    DescriptorBeanId descriptorBeanId = new DescriptorBeanId(appName, webAppUri, descriptorBean.getClass());
    logger.info("deregister: " + descriptorBeanId);
    beanMap.remove(descriptorBeanId);
  }

  /**
   * Starts listening for updates of the bean.
   */
  public void activate(String descriptorUri, String descriptorNamespace, DescriptorBean descriptorBean) {
    logger.info("activate descriptor: " + descriptorUri + " " + descriptorBean.getClass().getName());
    // This factory registers itself, not the WLW listener. Events reach that listener only through
    // the updateListenerMap lookup.
    descriptorBean.addBeanUpdateListener(this);
  }

  /**
   * Stops listening for updates of the bean.
   */
  public void deactivate(String descriptorUri, String descriptorNamespace, DescriptorBean descriptorBean) {
    logger.info("deactivate descriptor: " + descriptorUri + " " + descriptorBean.getClass().getName());
    descriptorBean.removeBeanUpdateListener(this);
  }

  // BeanUpdateListener implementation

  /**
   * Prepare for an update of the bean. Delegates to its registered listener.
   *
   * @param event the BeanUpdateEvent for the bean
   * @throws BeanUpdateRejectedException raised when the registered listener rejects the update
   */
  public void prepareUpdate(BeanUpdateEvent event) throws BeanUpdateRejectedException {
    DescriptorBean proposedBean = event.getProposedBean();
    // The id comes from the proposed bean. With no live listener, nothing can reject, so the
    // update goes ahead.
    DescriptorBeanId beanId = new DescriptorBeanId(appName, webAppUri, proposedBean.getClass());
    logger.info("prepareUpdate descriptor: " + beanId);

    WeakReference<BeanUpdateListener> ref = updateListenerMap.get(beanId);
    if (ref != null) {
      BeanUpdateListener listener = ref.get();
      if (listener != null) {
        listener.prepareUpdate(event);
      }
    }
  }

  /**
   * Activate the bean. Delegates to its registered listener.
   *
   * @param event the BeanUpdateEvent
   * @throws weblogic.descriptor.BeanUpdateFailedException
   *          raised when the update operation outlined by {@link weblogic.descriptor.BeanUpdateEvent} fails
   */
  public void activateUpdate(BeanUpdateEvent event) throws BeanUpdateFailedException {
    DescriptorBean proposedBean = event.getProposedBean();
    // With no live listener the update is accepted and no one is told.
    DescriptorBeanId beanId = new DescriptorBeanId(appName, webAppUri, proposedBean.getClass());
    logger.info("activateUpdate descriptor: " + beanId);

    WeakReference<BeanUpdateListener> ref = updateListenerMap.get(beanId);
    if (ref != null) {
      BeanUpdateListener listener = ref.get();
      if (listener != null) {
        listener.activateUpdate(event);
      }
    }
  }

  /**
   * Roll back the bean.  Delegates to its registered listener.
   *
   * @param event the BeanUpdateEvent
   */
  public void rollbackUpdate(BeanUpdateEvent event) {
    DescriptorBean proposedBean = event.getProposedBean();
    // With no live listener there is nothing to roll back and the call returns quietly.
    DescriptorBeanId beanId = new DescriptorBeanId(appName, webAppUri, proposedBean.getClass());
    logger.info("rollbackUpdate descriptor: " + beanId);

    WeakReference<BeanUpdateListener> ref = updateListenerMap.get(beanId);
    if (ref != null) {
      BeanUpdateListener listener = ref.get();
      if (listener != null) {
        listener.rollbackUpdate(event);
      }
    }
  }

}
