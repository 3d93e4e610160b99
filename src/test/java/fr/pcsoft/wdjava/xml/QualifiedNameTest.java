/*
 * Pins QualifiedName's equality: namespace and local name compare without regard to case, the
 * prefix is ignored, and null parts behave like empty ones, with hashCode agreeing in each case.
 */
package fr.pcsoft.wdjava.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class QualifiedNameTest {

    @Test
    public void namesEqualIgnoringCaseAndPrefix() {
        QualifiedName name = new QualifiedName("urn:Shop", "Item", "p");
        QualifiedName same = new QualifiedName("URN:shop", "ITEM", "q");

        assertEquals(name, same);
        // Equal objects must share a hash code, or they would misbehave as HashMap keys.
        assertEquals(name.hashCode(), same.hashCode());
        assertNotEquals(name, new QualifiedName("urn:other", "Item", "p"));
    }

    @Test
    public void nullPartsEqualEmptyParts() {
        QualifiedName name = new QualifiedName(null, null, null);

        assertEquals(new QualifiedName(""), name);
        assertEquals(new QualifiedName("").hashCode(), name.hashCode());
    }
}
