/*
 * Framework integer value holding an int that starts at 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A 4-byte integer value, 0 when made.
 */
public class WDEntier4 extends WDObjet {

    private int m_nValeur = 0;
}
