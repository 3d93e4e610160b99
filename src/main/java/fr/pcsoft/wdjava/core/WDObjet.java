package fr.pcsoft.wdjava.core;

/**
 * Base of the framework's values: every project variable is held as a WDObjet.
 */
public abstract class WDObjet {
}
