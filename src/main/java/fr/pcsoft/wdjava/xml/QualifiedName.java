/*
 * Represents an immutable XML-style name of namespace URI, local name and prefix. Each constructor
 * turns null into an empty string, so equals and hashCode can call string methods on the URI and
 * local name without null checks.
 */
package fr.pcsoft.wdjava.xml;

public class QualifiedName{
  private final static String DEFAULT_NS = "";
  private final static String DEFAULT_LOCAL = "";

  private final String namespaceUri;
  private final String localName;
  private final String prefix;
  
  public QualifiedName(String uri, String localName)
  {
    this(uri, localName, "");
  }
  
  public QualifiedName(String uri, String localName, String prefix)
  {
    this.namespaceUri = uri == null ? DEFAULT_NS : uri;
    this.localName = localName == null ? DEFAULT_LOCAL : localName;
    this.prefix = prefix == null ? "" : prefix;
  }
    
  /**
   * A name built from the local name alone gets the empty namespace and an empty prefix.
   */
  public QualifiedName(String localName)
  {
    this(DEFAULT_NS, localName);
  }
  
  // Equality ignores case and the prefix
  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof QualifiedName)) {
      return false;
    }
    QualifiedName n = (QualifiedName)o;
    return this.namespaceUri.equalsIgnoreCase(n.namespaceUri) && this.localName.equalsIgnoreCase(n.localName);
  }

  public final String getPrefix() {
    return prefix;
  }
  
  @Override
  public int hashCode() {
    // Lowercasing both parts before hashing lets names that equals treats as equal, such as "Item"
    // and "ITEM", produce the same hash.
    int h = namespaceUri.toLowerCase().hashCode();
    h = localName.toLowerCase().hashCode() ^ h;
    return h;
  }
  
  public final String getNamespaceUri()
  {
    return(namespaceUri);
  }
  
  public final String getLocalName()
  {
    return(localName);
  }
}
