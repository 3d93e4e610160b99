/*
 * Seven platform measures answered through getInfoPlateforme; the project test indexes its
 * expected values by this declaration order.
 */
package fr.pcsoft.wdjava.core.application;

/**
 * The platform measures a project answers through WDProjet.getInfoPlateforme.
 */
public enum EWDInfoPlateforme {
    DPI_ECRAN,
    HAUTEUR_ACTION_BAR,
    HAUTEUR_BARRE_BAS,
    HAUTEUR_BARRE_SYSTEME,
    HAUTEUR_BARRE_TITRE,
    HAUTEUR_ECRAN,
    LARGEUR_ECRAN
}
