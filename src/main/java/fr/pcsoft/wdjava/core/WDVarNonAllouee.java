/*
 * Single shared marker for an unallocated variable; the private constructor keeps ref the only
 * instance, so identity comparison works.
 */
package fr.pcsoft.wdjava.core;

/**
 * The value of a variable that has not been allocated yet.
 */
public final class WDVarNonAllouee extends WDObjet {

    /**
     * The shared unallocated reference.
     */
    public static final WDVarNonAllouee ref = new WDVarNonAllouee();

    private WDVarNonAllouee() {
    }
}
