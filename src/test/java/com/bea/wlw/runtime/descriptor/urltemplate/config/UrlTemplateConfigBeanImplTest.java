/*
 * Unit tests for the url-template-config bean tree. A UrlTemplateConfigBeanImpl root holds
 * templates (name, value) and ref groups, and each group holds refs (key, template name). The
 * static helpers newConfig, template, ref, sampleConfig and hash build and fingerprint trees, and
 * DescriptorUpdateTest and UrlTemplateConfigDConfigTest reuse them. The tests cover editing,
 * trimming and refusal of blank strings, lookups, destroy rules, the validation state, validation,
 * copying, the CRC32 hash, and the schema helpers that map XML element names to property indexes.
 * Refusals are expected as IllegalArgumentException and checked through assertRefused.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.zip.CRC32;

import org.junit.Test;

import weblogic.deploy.api.spi.config.DescriptorParser;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.Munger;

public class UrlTemplateConfigBeanImplTest {

  /**
   * Gets an editable root from the descriptor parser, as the server holds one after reading; the
   * cast requires the returned bean to be the Impl class.
   */
  static UrlTemplateConfigBeanImpl newConfig() {
    return (UrlTemplateConfigBeanImpl) DescriptorParser.getWLSEditableDescriptorBean(UrlTemplateConfigBean.class);
  }

  static UrlTemplateBean template(UrlTemplateConfigBean config, String name, String value) {
    UrlTemplateBean template = config.createUrlTemplate(name);
    template.setValue(value);
    return template;
  }

  /**
   * The template name is set through a cast to UrlTemplateRefBeanImpl; every setTemplateName call
   * in these tests goes through that cast.
   */
  static UrlTemplateRefBean ref(UrlTemplateRefGroupBean group, String key, String templateName) throws Exception {
    UrlTemplateRefBean ref = group.createUrlTemplateRef(key);
    ((UrlTemplateRefBeanImpl) ref).setTemplateName(templateName);
    return ref;
  }

  /** A config with two templates and a group of two refs. */
  static UrlTemplateConfigBeanImpl sampleConfig() throws Exception {
    // Shared fixture: home=/index.jsp and about=/about.jsp, plus group main with refs start->home
    // and info->about.
    UrlTemplateConfigBeanImpl config = newConfig();
    template(config, "home", "/index.jsp");
    template(config, "about", "/about.jsp");
    UrlTemplateRefGroupBean group = config.createUrlTemplateRefGroup("main");
    ref(group, "start", "home");
    ref(group, "info", "about");
    return config;
  }

  static long hash(AbstractDescriptorBean bean) {
    // Hashes the whole tree through the root's helper into a fresh CRC32; two trees with the same
    // content give the same number.
    return ((UrlTemplateConfigBeanImpl.Helper) bean._getHelper()).computeHashValue(new CRC32());
  }

  @Test
  public void editsTemplatesGroupsAndRefs() throws Exception {
    UrlTemplateConfigBeanImpl config = newConfig();
    UrlTemplateBean home = template(config, "home", "/index.jsp");
    UrlTemplateBean about = template(config, "about", "/about.jsp");
    // getUrlTemplates returns the templates in creation order.
    assertArrayEquals(new Object[] {home, about}, config.getUrlTemplates());
    assertSame(about, config.lookupUrlTemplate("about"));
    // Destroying home removes it from both the array and the lookup.
    config.destroyUrlTemplate(home);
    assertArrayEquals(new Object[] {about}, config.getUrlTemplates());
    assertNull(config.lookupUrlTemplate("home"));

    UrlTemplateRefGroupBean group = config.createUrlTemplateRefGroup("main");
    assertSame(group, config.lookupUrlTemplateRefGroup("main"));
    UrlTemplateRefBean start = ref(group, "start", "home");
    UrlTemplateRefBean info = ref(group, "info", "about");
    assertSame(info, group.lookupUrlTemplateRef("info"));
    assertEquals("home", group.lookupUrlTemplateRef("start").getTemplateName());
    group.destroyUrlTemplateRef(start);
    assertArrayEquals(new Object[] {info}, group.getUrlTemplateRefs());
    config.destroyUrlTemplateRefGroup(group);
    // With the last group gone, getUrlTemplateRefGroups returns an empty array, not null.
    assertEquals(0, config.getUrlTemplateRefGroups().length);
    assertNull(config.lookupUrlTemplateRefGroup("main"));
  }

  @Test
  public void namesValuesAndKeysAreTrimmedAndBlankOnesRefused() throws Exception {
    UrlTemplateConfigBeanImpl config = newConfig();
    // Names, values, keys and template names are trimmed on create and set: "  home " becomes home
    // and " /index.jsp " becomes /index.jsp.
    UrlTemplateBean template = template(config, "  home ", " /index.jsp ");
    assertEquals("home", template.getName());
    assertEquals("/index.jsp", template.getValue());
    UrlTemplateRefGroupBean group = config.createUrlTemplateRefGroup(" main ");
    assertEquals("main", group.getName());
    UrlTemplateRefBean ref = ref(group, " start ", " home ");
    assertEquals("start", ref.getKey());
    assertEquals("home", ref.getTemplateName());

    // Blank or null strings are refused with IllegalArgumentException for each kind of bean,
    // whether on create or on set.
    assertRefused(() -> config.createUrlTemplate("   "));
    assertRefused(() -> config.createUrlTemplate(null));
    assertRefused(() -> template.setValue(""));
    assertRefused(() -> config.createUrlTemplateRefGroup(" "));
    assertRefused(() -> group.setName(null));
    assertRefused(() -> group.createUrlTemplateRef(""));
    assertRefused(() -> ((UrlTemplateRefBeanImpl) ref).setTemplateName(" "));
    // Refused calls leave the tree as it was: no half-created template, group or ref, and home
    // keeps its value.
    assertEquals(1, config.getUrlTemplates().length);
    assertEquals(1, config.getUrlTemplateRefGroups().length);
    assertEquals(1, group.getUrlTemplateRefs().length);
    assertEquals("/index.jsp", template.getValue());
  }

  @Test
  public void lookupOfAnUnknownNameGivesNull() {
    UrlTemplateConfigBeanImpl config = newConfig();
    assertNull(config.lookupUrlTemplate("home"));
    UrlTemplateRefGroupBean group = config.createUrlTemplateRefGroup("main");
    assertNull(config.lookupUrlTemplateRefGroup("other"));
    assertNull(group.lookupUrlTemplateRef("start"));
  }

  @Test
  public void destroyLeavesAForeignBeanAloneAndRefusesAnotherConfigsBean() {
    UrlTemplateConfigBeanImpl config = newConfig();
    UrlTemplateBean home = template(config, "home", "/index.jsp");
    // Destroying a detached bean that no config owns is ignored without error.
    config.destroyUrlTemplate(new UrlTemplateBeanImpl());
    config.destroyUrlTemplateRefGroup(new UrlTemplateRefGroupBeanImpl());
    assertArrayEquals(new Object[] {home}, config.getUrlTemplates());

    UrlTemplateConfigBeanImpl other = newConfig();
    UrlTemplateBean foreign = template(other, "home", "/other.jsp");
    UrlTemplateRefGroupBean foreignGroup = other.createUrlTemplateRefGroup("main");
    // A bean owned by another config is refused, and neither config changes.
    assertRefused(() -> config.destroyUrlTemplate(foreign));
    assertRefused(() -> config.destroyUrlTemplateRefGroup(foreignGroup));
    assertArrayEquals(new Object[] {foreign}, other.getUrlTemplates());
    assertArrayEquals(new Object[] {home}, config.getUrlTemplates());
  }

  @Test
  public void validationStateIsUnknownUntilSetAndKeptOnceSet() {
    UrlTemplateConfigBeanImpl config = newConfig();
    assertEquals(UrlTemplateValidationState.UNKNOWN, config.getValidationState());
    assertFalse(config.isValidationStateSet());
    config.setValidationState(UrlTemplateValidationState.VALID);
    assertEquals(UrlTemplateValidationState.VALID, config.getValidationState());
    assertTrue(config.isValidationStateSet());
    // Setting null reads back as UNKNOWN rather than null.
    config.setValidationState(null);
    assertEquals(UrlTemplateValidationState.UNKNOWN, config.getValidationState());
  }

  @Test
  public void validationRefusesIncompleteBeans() throws Exception {
    UrlTemplateConfigBeanImpl config = sampleConfig();
    // The sample's beans are all complete, so none of these _validate calls may throw.
    for (UrlTemplateBean template : config.getUrlTemplates()) {
      ((UrlTemplateBeanImpl) template)._validate();
    }
    UrlTemplateRefGroupBeanImpl group = (UrlTemplateRefGroupBeanImpl) config.lookupUrlTemplateRefGroup("main");
    group._validate();
    for (UrlTemplateRefBean ref : group.getUrlTemplateRefs()) {
      ((UrlTemplateRefBeanImpl) ref)._validate();
    }

    // Each new bean lacks one required part: a template with no value, a ref with no template name
    // and a group with no refs. _validate must refuse each one with IllegalArgumentException.
    UrlTemplateBeanImpl noValue = (UrlTemplateBeanImpl) config.createUrlTemplate("empty");
    assertRefused(noValue::_validate);
    UrlTemplateRefBeanImpl noTemplateName = (UrlTemplateRefBeanImpl) group.createUrlTemplateRef("loose");
    assertRefused(noTemplateName::_validate);
    UrlTemplateRefGroupBeanImpl noRefs = (UrlTemplateRefGroupBeanImpl) config.createUrlTemplateRefGroup("none");
    assertRefused(noRefs::_validate);
  }

  @Test
  public void copyOfAConfigIsEqualAndHashesTheSame() throws Exception {
    UrlTemplateConfigBeanImpl config = sampleConfig();
    config.setValidationState(UrlTemplateValidationState.VALID);
    // createCopy gives a deep copy: new template instances carrying the same values, refs,
    // validation state and hash.
    UrlTemplateConfigBeanImpl copy = (UrlTemplateConfigBeanImpl) config._getHelper().createCopy(config);

    assertNotSame(config.lookupUrlTemplate("home"), copy.lookupUrlTemplate("home"));
    assertEquals("/index.jsp", copy.lookupUrlTemplate("home").getValue());
    assertEquals("/about.jsp", copy.lookupUrlTemplate("about").getValue());
    UrlTemplateRefGroupBean group = copy.lookupUrlTemplateRefGroup("main");
    assertEquals("home", group.lookupUrlTemplateRef("start").getTemplateName());
    assertEquals("about", group.lookupUrlTemplateRef("info").getTemplateName());
    assertEquals(UrlTemplateValidationState.VALID, copy.getValidationState());
    assertEquals(hash(config), hash(copy));
  }

  @Test
  public void hashFollowsValuesAndTemplateNamesButNotChildOrder() throws Exception {
    UrlTemplateConfigBeanImpl config = sampleConfig();
    // Holds the same templates and refs as the sample, created in the opposite order.
    UrlTemplateConfigBeanImpl reordered = newConfig();
    template(reordered, "about", "/about.jsp");
    template(reordered, "home", "/index.jsp");
    UrlTemplateRefGroupBean group = reordered.createUrlTemplateRefGroup("main");
    ref(group, "info", "about");
    UrlTemplateRefBean start = ref(group, "start", "home");
    // Equal hashes show that child order does not enter the hash.
    assertEquals(hash(config), hash(reordered));

    ((UrlTemplateRefBeanImpl) start).setTemplateName("about");
    // Pointing ref start at about instead of home changes the hash.
    assertNotEquals(hash(config), hash(reordered));
    ((UrlTemplateRefBeanImpl) start).setTemplateName("home");
    // With the template name restored, only home's value now differs, and that alone changes the
    // hash.
    reordered.lookupUrlTemplate("home").setValue("/start.jsp");
    assertNotEquals(hash(config), hash(reordered));
  }

  @Test
  public void schemaHelpersMapElementsToProperties() {
    // SchemaHelper2 maps element names to property indexes both ways: url-template is 0,
    // url-template-ref-group is 1 and validation-state is 2. An unknown name, such as the plural
    // url-templates, gives -1.
    UrlTemplateConfigBeanImpl.SchemaHelper2 config = new UrlTemplateConfigBeanImpl.SchemaHelper2();
    assertEquals("url-template-config", config.getRootElementName());
    String[] configElements = {"url-template", "url-template-ref-group", "validation-state"};
    for (int i = 0; i < configElements.length; i++) {
      assertEquals(i, config.getPropertyIndex(configElements[i]));
      assertEquals(configElements[i], config.getElementName(i));
    }
    assertEquals(-1, config.getPropertyIndex("url-templates"));
    // Index 0 is an array, index 1 a configurable bean child and index 2 a plain value; the root
    // has no key.
    assertTrue(config.isArray(0) && config.isBean(1) && config.isConfigurable(1));
    assertFalse(config.isArray(2) || config.isBean(2) || config.isConfigurable(2) || config.hasKey());
    // Each bean property of the root has the schema helper of its child type.
    assertTrue(config.getSchemaHelper(0) instanceof UrlTemplateBeanImpl.SchemaHelper2);
    assertTrue(config.getSchemaHelper(1) instanceof UrlTemplateRefGroupBeanImpl.SchemaHelper2);

    UrlTemplateBeanImpl.SchemaHelper2 template = new UrlTemplateBeanImpl.SchemaHelper2();
    String[] templateElements = {"name", "value", "ignore-verify"};
    for (int i = 0; i < templateElements.length; i++) {
      assertEquals(i, template.getPropertyIndex(templateElements[i]));
      assertEquals(templateElements[i], template.getElementName(i));
    }
    // name, at index 0, is the template's only key element.
    assertTrue(template.hasKey() && template.isKey(0));
    assertFalse(template.isKey(1) || template.isArray(0));
    assertArrayEquals(new String[] {"name"}, template.getKeyElementNames());

    UrlTemplateRefGroupBeanImpl.SchemaHelper2 group = new UrlTemplateRefGroupBeanImpl.SchemaHelper2();
    // In a group, index 0 (name) is the key and index 1 (url-template-ref) is an array of ref
    // beans.
    assertEquals(1, group.getPropertyIndex("url-template-ref"));
    assertEquals("url-template-ref", group.getElementName(1));
    assertTrue(group.isArray(1) && group.isBean(1) && group.isKey(0));
    assertTrue(group.getSchemaHelper(1) instanceof UrlTemplateRefBeanImpl.SchemaHelper2);
    assertArrayEquals(new String[] {"name"}, group.getKeyElementNames());

    UrlTemplateRefBeanImpl.SchemaHelper2 ref = new UrlTemplateRefBeanImpl.SchemaHelper2();
    // A ref is keyed by key at index 0; template-name at index 1 is not a key.
    assertEquals(0, ref.getPropertyIndex("key"));
    assertEquals(1, ref.getPropertyIndex("template-name"));
    assertEquals("template-name", ref.getElementName(1));
    assertTrue(ref.isKey(0) && ref.hasKey());
    assertFalse(ref.isKey(1));
    assertArrayEquals(new String[] {"key"}, ref.getKeyElementNames());
  }

  @Test
  public void keyElementCountsOnlyAtTheBeansOwnPath() throws Exception {
    UrlTemplateConfigBeanImpl config = sampleConfig();
    UrlTemplateBeanImpl template = (UrlTemplateBeanImpl) config.lookupUrlTemplate("home");
    // _isPropertyAKey checks both the element name and the full path: name counts only under
    // url-template, not under url-template-ref-group, and value never counts.
    assertTrue(template._isPropertyAKey(new Munger.ReaderEventInfo("name", "url-template-config/url-template/name")));
    assertFalse(template._isPropertyAKey(
        new Munger.ReaderEventInfo("name", "url-template-config/url-template-ref-group/name")));
    assertFalse(template._isPropertyAKey(new Munger.ReaderEventInfo("value", "url-template-config/url-template/value")));

    UrlTemplateRefGroupBeanImpl group = (UrlTemplateRefGroupBeanImpl) config.lookupUrlTemplateRefGroup("main");
    assertTrue(group._isPropertyAKey(new Munger.ReaderEventInfo("name", "url-template-config/url-template-ref-group/name")));
    UrlTemplateRefBeanImpl ref = (UrlTemplateRefBeanImpl) group.lookupUrlTemplateRef("start");
    assertTrue(ref._isPropertyAKey(
        new Munger.ReaderEventInfo("key", "url-template-config/url-template-ref-group/url-template-ref/key")));
    // A key element under the wrong path is not a key for the ref, and neither is template-name on
    // the ref's own path.
    assertFalse(ref._isPropertyAKey(new Munger.ReaderEventInfo("key", "url-template-config/url-template/key")));
    assertFalse(ref._isPropertyAKey(new Munger.ReaderEventInfo("template-name",
        "url-template-config/url-template-ref-group/url-template-ref/template-name")));
  }

  /**
   * Lets assertRefused take lambdas and method references that throw checked exceptions.
   */
  interface Action {
    void run() throws Exception;
  }

  /**
   * Passes only if the action throws IllegalArgumentException. If nothing is thrown the test
   * fails, and any other exception is wrapped in an AssertionError so it is reported as a failure
   * rather than counted as a pass.
   */
  static void assertRefused(Action action) {
    try {
      action.run();
      fail("expected IllegalArgumentException");
    } catch (IllegalArgumentException expected) {
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
