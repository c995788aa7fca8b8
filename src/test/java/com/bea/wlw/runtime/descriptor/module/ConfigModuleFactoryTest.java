/*
 * Tests ConfigModuleFactory end to end. Each test deploys a url-template config bean through the
 * factory the way the server does: it sets the current application name, inits the factory with a
 * CustomModuleContext, creates the module, then prepares and activates it. It then looks the bean
 * up or listens to it the way a web app does, through a DescriptorBeanId built from a
 * WebAppServletContext. The deploy and webAppId helpers must be given the same application and web
 * module names for a lookup to find the bean. Updates go through the update helper's two-phase
 * prepare and activate.
 */
package com.bea.wlw.runtime.descriptor.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBean;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanImpl;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBean;

import weblogic.application.ApplicationAccess;
import weblogic.application.CustomModuleContext;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.deploy.api.spi.config.DescriptorParser;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateListener;
import weblogic.descriptor.BeanUpdateRejectedException;
import weblogic.descriptor.Descriptor;
import weblogic.descriptor.DescriptorBean;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;
import weblogic.servlet.internal.WebAppServletContext;

public class ConfigModuleFactoryTest {

  /**
   * Appends each phase it is told about to heard, in call order. With reject set, prepareUpdate
   * records "prepare" and then throws BeanUpdateRejectedException, which the updates test expects
   * to abandon the update and bring a rollback call.
   */
  static class WebAppListener implements BeanUpdateListener {
    final List<String> heard = new ArrayList<String>();
    boolean reject;

    public void prepareUpdate(BeanUpdateEvent event) throws BeanUpdateRejectedException {
      heard.add("prepare");
      if (reject) {
        throw new BeanUpdateRejectedException("not now");
      }
    }

    public void activateUpdate(BeanUpdateEvent event) {
      heard.add("activate");
    }

    public void rollbackUpdate(BeanUpdateEvent event) {
      heard.add("rollback");
    }
  }

  /**
   * Builds a fresh editable config holding a single template named home with the given value. Both
   * the deployed bean and each proposed update come from here, so an update only ever changes
   * home's value.
   */
  static UrlTemplateConfigBean config(String homeValue) {
    UrlTemplateConfigBean config =
        (UrlTemplateConfigBean) DescriptorParser.getWLSEditableDescriptorBean(UrlTemplateConfigBean.class);
    config.createUrlTemplate("home").setValue(homeValue);
    return config;
  }

  /** Deploys the bean as the server does, in the given web module (null: at application level). */
  static Module deploy(String application, String webModule, DescriptorBean bean) throws ModuleException {
    // Set before the factory is created, as the server does; lookups through webAppId must use
    // this same application name to find the bean.
    ApplicationAccess.getApplicationAccess().setCurrentApplicationName(application);
    ConfigModuleFactory factory = new ConfigModuleFactory();
    // A null webModule makes this an application-level deployment, which the scopes test expects
    // to be refused for a config bean.
    factory.init(new CustomModuleContext(webModule, bean));
    Module module = factory.createModule(new CustomModuleBean("WEB-INF/url-template-config.xml"));
    // The server's order is prepare then activate; the tests undo it in reverse, with deactivate
    // then unprepare.
    module.prepare();
    module.activate();
    return module;
  }

  static DescriptorBeanId webAppId(String application, String webModule) {
    return new DescriptorBeanId(new WebAppServletContext(application, webModule), UrlTemplateConfigBean.class);
  }

  /**
   * Runs the two-phase descriptor update. prepareUpdate compares the deployed descriptor with a
   * proposed one carrying the new home value, and activateUpdate applies it. A listener's
   * rejection during prepare escapes from here as BeanUpdateRejectedException, before
   * activateUpdate is reached.
   */
  static void update(UrlTemplateConfigBean deployed, String homeValue) throws Exception {
    Descriptor descriptor = ((DescriptorBean) deployed).getDescriptor();
    descriptor.prepareUpdate(((DescriptorBean) config(homeValue)).getDescriptor());
    descriptor.activateUpdate();
  }

  @Test
  public void webAppFindsTheDeployedBeanUntilUnprepare() throws Exception {
    UrlTemplateConfigBean config = config("/index.jsp");
    Module module = deploy("shop", "store.war", (DescriptorBean) config);
    // assertSame: the web app gets the very bean that was deployed, while another web module of
    // the same application finds nothing.
    assertSame(config, ConfigModuleFactory.getDescriptorBean(webAppId("shop", "store.war")));
    assertNull(ConfigModuleFactory.getDescriptorBean(webAppId("shop", "admin.war")));

    module.deactivate();
    module.unprepare();
    // Once the module is unprepared, the same lookup returns null again.
    assertNull(ConfigModuleFactory.getDescriptorBean(webAppId("shop", "store.war")));
  }

  @Test
  public void beansDeployedOutsideTheirScopeAreRefused() {
    try {
      // A config bean deployed at application level, with a null web module, must throw
      // ModuleException.
      deploy("scopes", null, (DescriptorBean) config("/index.jsp"));
      fail("a web-scoped bean at application level must be refused");
    } catch (ModuleException expected) {
    }
    try {
      // UrlTemplateBeanImpl is treated as application-scoped, so deploying it inside store.war
      // must fail as well.
      deploy("scopes", "store.war", new UrlTemplateBeanImpl());
      fail("an application-scoped bean in a web module must be refused");
    } catch (ModuleException expected) {
    }
    // Neither refused deployment may leave a bean behind for the web app to find.
    assertNull(ConfigModuleFactory.getDescriptorBean(webAppId("scopes", "store.war")));
  }

  @Test
  public void updatesReachTheWebAppsListener() throws Exception {
    UrlTemplateConfigBean config = config("/index.jsp");
    Module module = deploy("updates", "store.war", (DescriptorBean) config);
    WebAppListener listener = new WebAppListener();
    ConfigModuleFactory.registerBeanUpdateListener(webAppId("updates", "store.war"), listener);

    update(config, "/start.jsp");
    assertEquals("/start.jsp", config.lookupUrlTemplate("home").getValue());
    // With no rejection the listener hears prepare then activate, and the deployed bean itself
    // carries the new value.
    assertEquals(List.of("prepare", "activate"), listener.heard);

    listener.reject = true;
    listener.heard.clear();
    try {
      // With reject set, prepareUpdate throws and the exception leaves update, so activateUpdate
      // never runs.
      update(config, "/other.jsp");
      fail("the listener's rejection must abandon the update");
    } catch (BeanUpdateRejectedException expected) {
    }
    assertEquals("/start.jsp", config.lookupUrlTemplate("home").getValue());
    // The value stays at /start.jsp, and the listener hears rollback right after its own rejected
    // prepare.
    assertEquals(List.of("prepare", "rollback"), listener.heard);

    // Deactivated but not yet unprepared. reject is cleared so that a listener still being called
    // would not throw; the empty heard list then shows that no event reached it.
    module.deactivate();
    listener.reject = false;
    listener.heard.clear();
    update(config, "/after.jsp");
    assertTrue(listener.heard.isEmpty());
    module.unprepare();
  }

  @Test
  public void updateWithNoListenerGoesThrough() throws Exception {
    UrlTemplateConfigBean config = config("/index.jsp");
    Module module = deploy("quiet", "store.war", (DescriptorBean) config);
    // No listener is registered for this id, and the update must still be applied, as seen through
    // the web app's own lookup.
    update(config, "/start.jsp");
    UrlTemplateBean home = ((UrlTemplateConfigBean) ConfigModuleFactory.getDescriptorBean(webAppId("quiet", "store.war")))
        .lookupUrlTemplate("home");
    assertEquals("/start.jsp", home.getValue());
    module.deactivate();
    module.unprepare();
  }
}
