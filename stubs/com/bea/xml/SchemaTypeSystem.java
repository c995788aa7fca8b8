// Stand-in for the class of the schema library the server ships: a compiled XML-schema type system.
package com.bea.xml;

public interface SchemaTypeSystem extends org.apache.xmlbeans.SchemaTypeSystem {
}
