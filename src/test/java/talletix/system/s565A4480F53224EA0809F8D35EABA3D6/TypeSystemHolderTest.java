/*
 * Checks that TypeSystemHolder's type system resolves the url-template-config document and that
 * its url-template element type has exactly three element properties, including name and value.
 */
package talletix.system.s565A4480F53224EA0809F8D35EABA3D6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.junit.Test;

public class TypeSystemHolderTest {
  private static final String NAMESPACE = "http://beehive.apache.org/netui/2004/server/url-template-config";

  @Test
  public void typeSystemFindsTheUrlTemplateConfigDocument() {
    QName root = new QName(NAMESPACE, "url-template-config");
    SchemaType document = TypeSystemHolder.typeSystem.findDocumentType(root);
    assertNotNull(document);
    // Ties the found document type back to the very type system the lookup ran on.
    assertEquals(TypeSystemHolder.typeSystem, document.getTypeSystem());

    SchemaType config = document.getElementProperty(root).getType();
    SchemaType template = config.getElementProperty(new QName(NAMESPACE, "url-template")).getType();
    // The count also covers a third element property that the checks below do not name.
    assertEquals(3, template.getElementProperties().length);
    assertNotNull(template.getElementProperty(new QName(NAMESPACE, "name")));
    assertNotNull(template.getElementProperty(new QName(NAMESPACE, "value")));
  }
}
